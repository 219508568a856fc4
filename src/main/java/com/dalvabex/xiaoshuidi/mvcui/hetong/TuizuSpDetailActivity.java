/*
 * Shows the detail of a tenancy-termination approval and lets the user approve or reject it.
 * initView binds labelled views into map and wires the click listener. onViewVisable then sends a
 * GET with request code 1 for the record named by the work_approved_id extra. Its response flows
 * through onResponseSuccess into handleObject, which fills the fields, income and expense rows,
 * totals and approval history. Approve and reject each open a confirmation dialog. Confirming
 * sends a POST with request code 49 and status 1 or 2; on success the screen posts refresh events
 * and closes.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.ViewTzSp;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TuizuSpDetailActivity extends PythonBaseActivity {
    /**
     * Relative endpoint paths handed to newRequest: the detail query and the approve/reject
     * submission.
     */
    private String URL_TUIZU_INFO = "api/m4/workbench/approveddetail";
    private String URL_SP = "api/m4/workbench/approvedprocess";
    /**
     * Maps each response field name to the view that shows it. The instance initializer fixes the
     * key order; initView replaces the null values with views.
     */
    LinkedHashMap<String, View> map = new LinkedHashMap<>();
    EditText edit_note;
    TextView length_show;
    /**
     * Shows the current note length against 100, e.g. 37 typed characters display "37/100". It
     * only counts and does not cut the text.
     */
    SimpleWatcher simpleWatacher = new SimpleWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            length_show.setText(s.length() + "/100");
        }
    };

    TextView real_in_amount;
    TextView text_in1;
    TextView text_in2;
    TextView text_out1;
    TextView text_out2;

    LinearLayout ll_ins;
    LinearLayout ll_outs;
    AlertDialog hint;
    AlertDialog hint_refused;

    /**
     * Intent flag; when true, initView hides the action row and the note card so the record is
     * read-only.
     */
    public static String IS_OPERATED = "is_operated";

    {
        map.put("display_name", null);
        map.put("customer_name", null);
        map.put("contract_cycle", null);
        map.put("customer_phone", null);
        map.put("eviction_time", null);
        map.put("eviction_reason", null);
        map.put("remark", null);
    }

    TextView text_time;

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        try {
            /* 请求退租单详细信息 */
            int work_approved_id = getIntent().getIntExtra("work_approved_id", 0);

            LinkedHashMap<String, Object> mmap = new LinkedHashMap<String, Object>();
            mmap.put("work_approved_id", work_approved_id);
            // Request code 1 routes the reply to the detail-parsing branch of onResponseSuccess
            // and onResponseError. A missing extra sends id 0.
            request(newRequest(1, "GET", URL_TUIZU_INFO, mmap), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initTitleBar() {
        // The title is written into the launching intent under "title" before the base class
        // builds the title bar.
        getIntent().putExtra("title", "退租合同详情");
        super.initTitleBar();
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_tuizu_sp_detail;
    }

    @Override
    public void initView() {
        // For records already handled, the approve/reject controls and the remark input are
        // hidden.
        if (getIntent().getBooleanExtra(IS_OPERATED, false)) {
            findViewById(R.id.ll_chuli).setVisibility(View.GONE);
            findViewById(R.id.card_note).setVisibility(View.GONE);
        }

        ArrayList<View> list = new ArrayList<View>();
        LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);
        String key = "";
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            key = keys.next();
            list.clear();
            // Matches views inside ll_container whose content description contains the key, so the
            // layout tags each field view with its JSON field name. Only the first match is kept.
            // A key with no match is logged and its map value stays null.
            ll_container.findViewsWithText(list, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (list.isEmpty()) {
                LogUtil.log(key, "error");
                continue;
            }
            map.put(key, list.get(0));
        }

        equipment_info = (TextView) findViewById(R.id.equipment_info);
        // One shared listener serves the asset link and both action buttons, dispatching on view
        // id.
        setliteners(cl, text_time, findViewById(R.id.text_pass), findViewById(R.id.text_refused), equipment_info);

        ll_ins = (LinearLayout) findViewById(R.id.ll_ins);
        ll_outs = (LinearLayout) findViewById(R.id.ll_outs);

        text_in1 = (TextView) findViewById(R.id.text_in1);
        text_in2 = (TextView) findViewById(R.id.text_in2);

        text_out1 = (TextView) findViewById(R.id.text_out1);
        text_out2 = (TextView) findViewById(R.id.text_out2);

        real_in_amount = (TextView) findViewById(R.id.real_in_amount);
        edit_note = (EditText) findViewById(R.id.edit_note);
        edit_note.addTextChangedListener(simpleWatacher);
        length_show = (TextView) findViewById(R.id.length_show);

    }

    TextView equipment_info;
    OnClickListener cl = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {

                case R.id.equipment_info:
                    // The tag is the equipment_list array set in handleObject. It stays null until
                    // the detail has loaded or when the response has no such array, and then the
                    // tap does nothing. Otherwise its JSON text is passed to the asset screen.
                    if (v.getTag() == null) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.setClass(v.getContext(), RoomAssetsActivity.class);
                    intent.putExtra("ROOM_ASSETS", v.getTag().toString());
                    intent.putExtra("is_tuizu", true);
                    startActivity(intent);
                    break;

                case R.id.text_pass:
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("\n").append("确定要通过此退租单?").append("\n");
                    // Each confirmation dialog is built once on first tap and reused afterwards.
                    // The remark is read from edit_note when OK is pressed, so later edits are
                    // still sent.
                    if (hint == null) {
                        hint = HintDialog.creatDialog(R.layout.dialog_alert_2, TuizuSpDetailActivity.this, null, buffer, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.cancel:
                                        hint.dismiss();
                                        break;
                                    case R.id.ok:
                                        LinkedHashMap<String, Object> mmap = new LinkedHashMap<String, Object>();
                                        mmap.put("work_approved_id", getIntent().getIntExtra("work_approved_id", 0));
                                        mmap.put("remark", edit_note.getText().toString());
                                        // Status 1 marks approval; the reject dialog sends the
                                        // same request with status 2. Both use request code 49, so
                                        // they share one success path.
                                        mmap.put("status", 1);
                                        request(newRequest(49, "POST", URL_SP, mmap), true);
                                        hint.dismiss();
                                        break;
                                }
                            }
                        });
                    }
                    hint.show();
                    break;
                case R.id.text_refused:
                    StringBuilder b = new StringBuilder();
                    b.append("\n").append("确定要驳回此退租单?").append("\n");
                    if (hint_refused == null) {
                        hint_refused = HintDialog.creatDialog(R.layout.dialog_alert_2, TuizuSpDetailActivity.this, null, b, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.cancel:
                                        hint_refused.dismiss();
                                        break;

                                    case R.id.ok:
                                        LinkedHashMap<String, Object> mmap = new LinkedHashMap<>();
                                        mmap.put("work_approved_id", getIntent().getIntExtra("work_approved_id", 0));
                                        mmap.put("remark", edit_note.getText().toString());
                                        mmap.put("status", 2);
                                        request(newRequest(49, "POST", URL_SP, mmap), true);
                                        hint_refused.dismiss();
                                        break;
                                }
                            }
                        });
                    }
                    hint_refused.show();
                    break;
            }
        }
    };

    @Override
    public void onResponseError(int requestCode, int errorCode, String msg) {
        switch (requestCode) {
            case 1:
            case 49:
                // With errorCode 0, msg is shown as is. Otherwise msg goes to
                // JsonUtils.getDefaultValue under the key "msg", with "服务器错误" ("server error") as
                // the fallback text.
                if (errorCode == 0) {
                    show(msg);
                } else {
                    show(JsonUtils.getDefaultValue(msg, "服务器错误", "msg"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the held view references when the screen is destroyed.
        map.clear();
        super.onDestroy();
    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] result) {
        // The body is decoded with the platform default charset before JSON parsing.
        String tres = new String(result);
        switch (requestCode) {
            case 1:
                try {
                    JSONObject json = new JSONObject(tres);
                    JSONObject data = json.optJSONObject("data");
                    // A response without a "data" object leaves the screen unfilled and skips the
                    // key logging.
                    if (data == null) {
                        return;
                    }
                    handleObject(data);
                    // Logs every top-level key of data with its value, after the views have been
                    // filled.
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        LogUtil.log(next, data.opt(next));
                    }

                } catch (Exception e) {
                    LogUtil.log(e.getMessage());
                    e.printStackTrace();
                }
                break;

            case 49:
                // After a successful approve or reject, listeners are told to reload the home
                // page, the house list and the approval list. The approval type is taken from the
                // APPROVAL_TYPE extra, defaulting to 1. The screen then closes.
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent());
                EventBus.getDefault().post(new RefreshApproval(getIntent().getIntExtra("APPROVAL_TYPE", 1)));

                show("操作成功");
                finish();
                break;
        }
    }

    private void settext(String value, TextView v) {
        // The view's tag is a label prefix, and only the value part is coloured. For a tag "Name:
        // " (6 chars) and value "Li", the text becomes "Name: Li" and the span covers indices 6 to
        // 8. String.valueOf turns a null tag into the text "null".
        String tag = String.valueOf(v.getTag());
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(tag)) {
            builder.append(tag);
        }

        builder.append(value);
        SpannableString string = new SpannableString(builder);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textcolor_3_black_1)),
                tag == null ? 0 : tag.length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        v.setText(string);
    }

    private void handleObject(JSONObject data) {
        JSONObject approved_data = data.optJSONObject("approved_data");
        if (approved_data != null) {

            JSONObject room = approved_data.optJSONObject("room");
            // Room name comes from the nested room object; the remaining fields are read directly
            // from approved_data. optString yields an empty string for missing keys.
            settext(room.optString("display_name"), (TextView) map.get("display_name"));


            settext(approved_data.optString("contract_cycle"), (TextView) map.get("contract_cycle"));
            settext(approved_data.optString("customer_name"), ((TextView) map.get("customer_name")));
            settext(approved_data.optString("customer_phone"), ((TextView) map.get("customer_phone")));
            settext(approved_data.optString("eviction_time"), ((TextView) map.get("eviction_time")));
            settext(approved_data.optString("eviction_reason"), ((TextView) map.get("eviction_reason")));
            settext(approved_data.optString("remark"), ((TextView) map.get("remark")));


        }

        /* 收入条目 */
        JSONArray ins = approved_data.optJSONArray("ins");
        // One ViewTzSp row is added per income entry; non-object array elements are skipped.
        // Inflating with attachToRoot false and then calling addView gives each row ll_ins layout
        // params. The boolean passed to setObject is false here and true for the expense rows
        // below.
        if (ins != null) {
            ViewTzSp tzSp = null;
            for (int i = 0; i < ins.length(); i++) {
                JSONObject in = ins.optJSONObject(i);
                if (in == null) {
                    continue;
                } else {
                    tzSp = (ViewTzSp) LayoutInflater.from(this).inflate(R.layout.view_ht_viewtz_sp_,
                            ll_ins, false);
                    tzSp.setObject(in, false);
                    ll_ins.addView(tzSp);
                }
            }
        }

        /* 支出条目 */
        JSONArray outs = approved_data.optJSONArray("outs");
        if (outs != null) {
            ViewTzSp tzSp = null;
            for (int i = 0; i < outs.length(); i++) {
                JSONObject in = outs.optJSONObject(i);
                if (in == null) {
                    continue;
                } else {
                    tzSp = (ViewTzSp) getLayoutInflater().inflate(R.layout.view_ht_viewtz_sp_,
                            ll_outs, false);
                    tzSp.setObject(in, true);
                    ll_outs.addView(tzSp);
                }
            }
        }

        /* 设备信息 */
        equipment_info.setTag(approved_data.optJSONArray("equipment_list"));

        // Each amount view's content description is the format pattern, and the amount string is
        // inserted into it. A missing amount inserts an empty string.
        text_in1.setText(String.format(Locale.CHINA, text_in1.getContentDescription().toString(), approved_data.optString("in_amount")));
        text_in2.setText(String.format(Locale.CHINA, text_in2.getContentDescription().toString(), approved_data.optString("in_real_amount")));

        text_out1.setText(String.format(Locale.CHINA, text_out1.getContentDescription().toString(), approved_data.optString("out_amount")));
        text_out2.setText(String.format(Locale.CHINA, text_out2.getContentDescription().toString(), approved_data.optString("out_real_amount")));

        // The larger side decides the label. For in_real_amount 500 and out_real_amount 1200.5,
        // the result is "实际退款：700.5" (refund of 700.5); for 1200.5 and 500 it is "实际收款：700.5"
        // (amount received). If either value is missing, optDouble gives NaN, the comparison is
        // false and the refund branch is used.
        real_in_amount.setText((approved_data.optDouble("in_real_amount") > approved_data.optDouble("out_real_amount"))
                ? "实际收款：" + netAmount(approved_data.optDouble("in_real_amount"), approved_data.optDouble("out_real_amount"))
                : "实际退款：" + netAmount(approved_data.optDouble("out_real_amount"), approved_data.optDouble("in_real_amount")));

        JSONArray approved_records = approved_data.optJSONArray("approved_records");
        NodeLayout node_layout = (NodeLayout) findViewById(R.id.node_layout);
        // Approval history goes to NodeLayout only when at least one record exists. Otherwise the
        // view two levels up, the card wrapping the node layout, is hidden.
        if (approved_records != null && approved_records.length() > 0) {
            node_layout.setArray(approved_records);
        } else {
            ViewGroup card = (ViewGroup) node_layout.getParent().getParent();
            card.setVisibility(View.GONE);
        }
    }


    /**
     * Returns a minus b as plain decimal text. BigDecimal.valueOf uses the shortest double text,
     * so 0.3 minus 0.1 yields "0.2" rather than 0.19999999999999998. NaN or infinite inputs, which
     * BigDecimal.valueOf rejects with NumberFormatException, fall back to plain double
     * subtraction, e.g. "NaN".
     */
    private static String netAmount(double a, double b) {
        if (Double.isNaN(a) || Double.isNaN(b) || Double.isInfinite(a) || Double.isInfinite(b)) {
            return String.valueOf(a - b);
        }
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toPlainString();
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
