/*
 * Shows one repair record of an asset and lets the user delete or finish it. On start it loads the
 * record for the asset_id extra as request 0, and response_success fills the text views from the
 * parsed data object. The asset name comes from the intent instead. Deleting from the title bar's
 * right action sends request 1, and finishing from the bottom button sends request 2. The bottom
 * button appears only when is_allocate is true. Each action checks a permission flag and asks for
 * confirmation in a dialog; on success the screen shows a toast and closes.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.LinkedHashMap;

public class RepairDetailActivity extends HanBaseActivity {
    TextView asset_name;
    TextView repair_people;
    TextView repair_reason;
    TextView repair_content;
    TextView repair_price;
    TextView repair_status;
    TextView repair_tel;
    TextView repair_time;
    TextView repair_remark;
    /**
     * Made visible and given a click handler only when the is_allocate extra is true.
     */
    LinearLayout tvSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    /**
     * Fetches api/v4/equipmentservice/<asset_id>; without the extra the id is 0. Request code 0 is
     * handled by case 0 of response_success.
     */
    @Override
    public void dofirstRequest() {
        get(0, null, null, "api/v4/equipmentservice/" + getIntent().getIntExtra("asset_id", 0), true);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int what, String error) {

    }

    @Override
    public void response_success(int what, byte[] json) {
        switch (what) {
            case 0:
                String js = new String(json);
                AllocateInfo info = JsonUtils.fromJson(AllocateInfo.class, js, "data");
                // If the data object cannot be parsed, every view keeps its current text.
                if (info == null)
                    return;
                // String.valueOf turns a null field into the text null rather than throwing.
                repair_people.setText(String.valueOf(info.getSponsor_name()));
                repair_reason.setText(String.valueOf(info.getReason_name()));
                repair_content.setText(String.valueOf(info.getService_description()));
                repair_price.setText(String.valueOf(info.getService_price()));
                repair_status.setText(String.valueOf(info.getStatus_name()));
                repair_tel.setText(String.valueOf(info.getActual_phone()));
                // Joins start and end dates with a tilde, then five spaces and the service time;
                // start A, end B and time C give A~B     C.
                repair_time.setText(String.valueOf(info.getService_start_date() + "~" + info.getService_end_date() + "     " + info.getService_time()));
                repair_remark.setText(String.valueOf(info.getRemark()));
                break;
            // A deleted or finished record is not reloaded; the screen just closes after the
            // toast.
            case 1:
                show("已删除");
                finish();
                break;
            case 2:
                show("已结束");
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        asset_name = (TextView) findViewById(R.id.asset_name);
        repair_people = (TextView) findViewById(R.id.repair_people);
        repair_reason = (TextView) findViewById(R.id.repair_reason);
        repair_content = (TextView) findViewById(R.id.repair_content);
        repair_price = (TextView) findViewById(R.id.repair_price);
        repair_status = (TextView) findViewById(R.id.repair_status);
        repair_tel = (TextView) findViewById(R.id.repair_tel);
        repair_time = (TextView) findViewById(R.id.repair_time);
        repair_remark = (TextView) findViewById(R.id.repair_remark);
        tvSave = (LinearLayout) findViewById(R.id.tvSave);
        // The finish action is offered only when the caller sets is_allocate.
        if (getIntent().getBooleanExtra("is_allocate", false)) {
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission is checked on every click, before any dialog is built.
                    if (!MyApp.permission.isFinish_service()) {
                        show("无结束维修单权限");
                        return;
                    }
                    // Built on the first click and reused afterwards; btnListener handles both of
                    // its buttons.
                    if (finish_dialog == null)
                        finish_dialog = HintDialog.creatDialog(R.layout.dialog_alert_2, RepairDetailActivity.this, "提示", "确定要结束该维修记录?", btnListener);
                    finish_dialog.show();
                }
            });
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.scroll_view);
    }

    View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the ok button sends the request, but any button closes the dialog.
            if (v.getId() == R.id.ok) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                // Finishing is a PATCH that sets status to the string 2, on the same record URL
                // used to load it.
                map.put("status", 2 + "");
                patch(2, null, map, "api/v4/equipmentservice/" + getIntent().getIntExtra("asset_id", 0), false);
            }
            finish_dialog.dismiss();
        }
    };
    AlertDialog finish_dialog;
    android.support.v7.app.AlertDialog delete_dialog;

    /**
     * The right title-bar action deletes the record after a permission check and a confirmation.
     * The delete goes out as request 1.
     */
    @Override
    public void onRightClick(TextView right) {
        super.onRightClick(right);
        if (!MyApp.permission.isDel_service()) {
            show("无删除维修单权限");
            return;
        }
        // Created on first use and shown again on later clicks.
        if (delete_dialog == null)
            delete_dialog = HintDialog.creatDialog(R.layout.dialog_alert_2, RepairDetailActivity.this, "提示", "确定要删除该维修记录?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.ok) {
                        delete(1, null, null, "api/v4/equipmentservice/" + getIntent().getIntExtra("asset_id", 0), false);
                    }
                    delete_dialog.dismiss();
                }
            });
        delete_dialog.show();
    }

    @Override
    public void initListener() {

    }

    /**
     * The asset name is taken from the launching intent, not from the loaded record.
     */
    @Override
    public void initData() {
        asset_name.setText(getIntent().getStringExtra("asset_name"));
    }
}
