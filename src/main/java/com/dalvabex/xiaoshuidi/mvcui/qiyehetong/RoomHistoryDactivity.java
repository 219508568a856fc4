/*
 * Loads one room-booking history record and writes its fields into the screen. doFirstRequest
 * sends the record id taken from the launching intent, and the base activity routes the reply to
 * onResponseSuccess under request code 1. There each key of the response's data.detail object is
 * looked up as text inside ll_container, and the matching TextView is overwritten with the key's
 * value. Errors are shown as a message.
 */
package com.dalvabex.xiaoshuidi.mvcui.qiyehetong;

import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.utils.utils_hz.ViewUtlis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class RoomHistoryDactivity extends PythonBaseActivity {


    @Override
    public void doFirstRequest() {
        // Falls back to 0 when the launching intent carries no such extra; the value goes out as
        // the "id" parameter.
        int reservationHistoryRecordId = getIntent().getIntExtra("RESERVATION_HISTORY_RECORD_ID", 0);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", reservationHistoryRecordId);
        // Request code 1 routes the reply to case 1 of onResponseSuccess.
        request(newRequest(1, "GET", "api/m4/customer/roombookingdetail", map), true);
    }

    @Override
    public void initView() {


    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    AlertDialog dialog;

    @Override
    public void onResponseError(int requestCode, int error, String msg) {
        if (error != 0) {
            // For a nonzero error the message is resolved through JsonUtils.getDefaultValue with
            // the key "msg" and a fixed server-error fallback text.
            msg = JsonUtils.getDefaultValue(msg, "服务器错误", "msg");
        }
        show(msg);
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] result) {
        String string = new String(result);
        LogUtil.log(requestCode, string);
        switch (requestCode) {
            case 1:
                try {
                    JSONObject data = new JSONObject(string);
                    // optJSONObject returns null when "data" or "detail" is absent, so the chained
                    // call or the keys() call throws; the catch below absorbs it and no field is
                    // filled.
                    JSONObject detail = data.optJSONObject("data").optJSONObject("detail");

                    Iterator<String> keys = detail.keys();
                    ArrayList<View> views = new ArrayList<>();
                    LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // The layout acts as a template: a view whose text equals the JSON key
                        // marks where that value goes, and only the first match, if it is a
                        // TextView, is rewritten.
                        ViewUtlis.findViewByText(views, key, false, container);
                        if (!views.isEmpty() && views.get(0) instanceof TextView) {
                            ((TextView) views.get(0)).setText(MyTextHelper.value(detail.optString(key)));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 2:
                show("删除成功");
                finish();
                break;
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_room_history_dactivity;
    }

}
