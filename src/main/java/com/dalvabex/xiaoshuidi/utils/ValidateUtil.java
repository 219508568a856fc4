/*
 * Static checks for server responses and form input: a response is usable when it parses to a JSON
 * object, and it succeeded when its "Status" is "1". Segmented contracts are checked segment by
 * segment against the whole contract's dates. The first problem found is reported through
 * T.showShort and stops the check, so callers act only on a true result.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.jason.mylibrary.utils.DateUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.T;

import java.util.Map;

import org.json.JSONObject;

/**
 * 数据校验Util
 */
public class ValidateUtil {

    /**
     * 判断是否接收到有效的服务器返回的字符串
     */
    public static boolean isResAvailable(String response) {
        if (response == null || TextUtils.isEmpty(response)) {
            return false;
        }
        JSONObject jObject = JsonUtil.getJSONObject(response);
        return jObject != null;
    }

    /**
     * 判断返回结果是否成功
     */
    public static boolean isReceiveSuccess(JSONObject jObject) {
        if (jObject == null) {
            return false;
        }
        String judgement = JsonUtil.getString(jObject, "Status");
        // Only the exact string "1" counts as success; any other status value gives false.
        return judgement.equals("1") ? true : false;
    }

    /**
     * 判断是否含有非空内容
     */
    public static boolean isContainContent(String content) {
        return content == null || TextUtils.isEmpty(content) ? false : true;
    }

    /**
     * 获取中文类型所对应的值
     */
    public static String getModeValue(String be) {
        // be must not be null, since switching on a null String throws NullPointerException;
        // unknown labels return the empty string, as "应收" does.
        switch (be) {
            case "全退":
                return "1";
            case "退部分":
                return "2";
            case "不退":
                return "0";
            case "应收":
                return "";
            case "应退":
                return "-";
        }
        return "";
    }

    /**
     * 校验分段合同是否合法
     */
    public static boolean isValidSectionContracts(Context mContext, Map<String, String> selections, String startTime, String endTime) {
        // An empty map means no segments were entered, which is accepted.
        if (selections.isEmpty()) {
            return true;
        }
        String starts = selections.get("start_time");
        String ends = selections.get("end_time");
        String fees = selections.get("month_rental");
        if (!TextUtils.isEmpty(starts) || !TextUtils.isEmpty(ends) || !TextUtils.isEmpty(fees)) {
            // Each non-empty value is taken to end with one trailing separator, which substring
            // drops before splitting: "a,b," becomes ["a","b"]; an empty value gives an empty
            // array.
            String[] mStarts = TextUtils.isEmpty(starts) ? new String[0] : starts.substring(0, starts.length() - 1).split(",");
            String[] mEnds = TextUtils.isEmpty(ends) ? new String[0] : ends.substring(0, ends.length() - 1).split(",");
            String[] mFees = TextUtils.isEmpty(fees) ? new String[0] : fees.substring(0, fees.length() - 1).split(",");
            // Looping to the longest list makes a segment missing a start, end or fee fail at its
            // own index: two starts, one end and two fees give count 2 and fail on segment 2's
            // end.
            int count = Math.max(mFees.length, Math.max(mStarts.length, mEnds.length));
            for (int i = 0; i < count; i++) {
                if (i >= mStarts.length || mStarts[i] == null || TextUtils.isEmpty(mStarts[i])) {
                    T.showShort(mContext, "请选择分段合同" + (i + 1) + "开始时间");
                    return false;
                }
                // Only the first segment must begin on the contract start, and only the last must
                // end on the contract end.
                if (i == 0 && DateUtil.getMargin(mStarts[i], startTime) != 0) {
                    T.showShort(mContext, "分段合同" + (i + 1) + "的开始时间必须和合同开始时间一致");
                    return false;
                }
                if (i >= mEnds.length || mEnds[i] == null || TextUtils.isEmpty(mEnds[i])) {
                    T.showShort(mContext, "请选择分段合同" + (i + 1) + "结束时间");
                    return false;
                }
                if (DateUtil.getMargin(mEnds[i], mStarts[i]) <= 0) {
                    T.showShort(mContext, "分段合同" + (i + 1) + mContext.getString(R.string.message_two_date_check));
                    return false;
                }
                if (i == count - 1 && DateUtil.getMargin(mEnds[i], endTime) != 0) {
                    T.showShort(mContext, "分段合同" + (i + 1) + "的结束时间必须和合同结束时间一致");
                    return false;
                }
                if (i >= mFees.length || mFees[i] == null || TextUtils.isEmpty(mFees[i])) {
                    T.showShort(mContext, "请填写分段合同" + (i + 1) + "金额");
                    return false;
                }
                // Segments must be contiguous: getMargin of this start against the previous end
                // must be exactly 1, so gaps and overlaps both fail.
                if (i > 0 && DateUtil.getMargin(mStarts[i], mEnds[i - 1]) != 1) {
                    T.showShort(mContext, "分段合同" + (i + 1) + "开始时间，必须是分段合同" + (i) + "结束时间的后一天");
                    return false;
                }
            }
        }
        return true;
    }
}
