/*
 * Collects a repair record for one asset and posts it. The base class runs initTitleBar, initView,
 * initListener and initData in that order, so the right-hand "提交" text is in place before the
 * title bar is built, and the views exist before the listeners are set. The asset comes from the
 * starting intent or from AssetListActivity via request code 11, and the two date fields are
 * filled by a date picker. Tapping "提交" checks the asset and the content, then posts the form with
 * request code 1. Success toasts and closes the screen; failure toasts the server's error text.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 资产维修: creates a repair record (api/v4/equipmentservice) for the asset in the extras "asset_id"
 * and "asset_name"; without them the asset is picked from the asset list. The fields are those the
 * repair detail and history screens show.
 */
public class ToAllocateActivity extends HanBaseActivity {

    TextView asset_name;
    EditText repair_reason;
    EditText repair_content;
    EditText repair_price;
    EditText repair_tel;
    TextView repair_start;
    TextView repair_end;
    EditText repair_remark;

    /**
     * 0 means no asset yet. It is set from the "asset_id" extra or from the picked AssetInfo, and
     * onRightClick refuses to submit while it is 0.
     */
    int asset_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_allocate;
    }

    @Override
    public void initTitleBar() {
        // The default goes into the intent because super.initTitleBar reads the right text from
        // this extra, so it must be set before that call; a caller's own text is kept.
        if (TextUtils.isEmpty(getIntent().getStringExtra("right_text"))) {
            getIntent().putExtra("right_text", "提交");
        }
        super.initTitleBar();
    }

    @Override
    public void initView() {
        asset_name = (TextView) findViewById(R.id.asset_name);
        repair_reason = (EditText) findViewById(R.id.repair_reason);
        repair_content = (EditText) findViewById(R.id.repair_content);
        repair_price = (EditText) findViewById(R.id.repair_price);
        repair_tel = (EditText) findViewById(R.id.repair_tel);
        repair_start = (TextView) findViewById(R.id.repair_start);
        repair_end = (TextView) findViewById(R.id.repair_end);
        repair_remark = (EditText) findViewById(R.id.repair_remark);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.scroll_view);
    }

    @Override
    public void initData() {
        asset_id = getIntent().getIntExtra("asset_id", 0);
        asset_name.setText(getIntent().getStringExtra("asset_name"));
    }

    @Override
    public void initListener() {
        asset_name.setOnClickListener(clickListener);
        repair_start.setOnClickListener(clickListener);
        repair_end.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.asset_name:
                    // An asset handed in by the caller stays fixed.
                    if (getIntent().getIntExtra("asset_id", 0) != 0) return;
                    // Request code 11 is the one onActivityResult checks; with any other code the
                    // picked asset would be dropped.
                    startActivityForResult(new Intent(v.getContext(), AssetListActivity.class)
                            .putExtra("title", "选择资产")
                            .putExtra(AssetListActivity.DATA_TYPE, 1), 11);
                    break;
                case R.id.repair_start:
                case R.id.repair_end:
                    pickDate((TextView) v);
                    break;
            }
        }
    };

    private void pickDate(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 0 and day 7 give "Y-01-07", where Y
                // is the year, with both parts zero-padded.
                target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without "obj", leaves the earlier asset and name in place.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            AssetInfo info = data.getParcelableExtra("obj");
            if (info != null) {
                asset_id = info.getId();
                asset_name.setText(info.getName());
            }
        }
    }

    @Override
    public void onRightClick(TextView tv_right) {
        super.onRightClick(tv_right);
        if (asset_id == 0) {
            show("请选择资产");
            return;
        }
        // Only the asset and the content are required; the other fields, including unpicked dates,
        // are sent as empty strings.
        if (TextUtils.isEmpty(repair_content.getText())) {
            show("请填写维修内容");
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("equipment", String.valueOf(asset_id));
        params.put("reason", repair_reason.getText().toString());
        params.put("service_description", repair_content.getText().toString());
        params.put("service_price", repair_price.getText().toString());
        params.put("actual_phone", repair_tel.getText().toString());
        params.put("service_start_date", repair_start.getText().toString());
        params.put("service_end_date", repair_end.getText().toString());
        params.put("remark", repair_remark.getText().toString());
        // No extra headers are sent; request code 1 is what response_success matches, and true
        // shows the loading window.
        post(1, null, params, "api/v4/equipmentservice", true);
    }

    @Override
    public void response_success(int what, byte[] bytes) {
        if (what == 1) {
            show("已提交维修");
            finish();
        }
    }

    @Override
    public void response_no_success(int what, int code, String body) {
        super.response_no_success(what, code, body);
        // getErrorMessage gives "" when the body has no errors entry, and show skips empty text,
        // so such failures show no toast.
        show(getErrorMessage(body));
    }

    @Override
    public void message(Message msg) {
    }
}
