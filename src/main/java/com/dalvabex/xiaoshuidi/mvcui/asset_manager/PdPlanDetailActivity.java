/*
 * Shows one inventory plan fetched by the id intent extra, and lets the user delete it or run its
 * state actions after a permission check and a confirmation dialog. dofirstRequest loads the plan
 * with request code 0. response_success fills the text views, stores lookup data in view tags for
 * later clicks, and chooses which button row is visible. Delete and the three state actions each
 * send their own request code (10, 11, 12, 13). On success, delete closes the screen and the
 * others reload through dofirstRequest. Each dialog is created on first use, kept in a field and
 * reused.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.PlanDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 盘点计划详情
 */

public class PdPlanDetailActivity extends HanBaseActivity {

    /**
     * Filled by ButterKnife.bind in initView from the ids of the same names. They stay null until
     * then.
     */
    TextView inventory_code;
    TextView inventory_name;
    TextView inventory_area;
    TextView inventory_operator;
    TextView inventory_start;
    TextView inventory_end;
    TextView inventory_real_time;
    TextView inventory_num;
    TextView tv_note;
    TextView search_equipment;
    TextView search_area;
    TextView text_bianji;
    TextView text_xiafa;
    TextView text_chehui;
    TextView text_handle;

    @Override
    public void initView() {
        // Binding assigns the fields above and routes clicks on the six clickable views to
        // onViewClicked, with debouncing.
        ButterKnife.bind(this);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.ll_container);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {


    }

    /**
     * Request code 0 selects the detail branch in response_success. A missing id extra falls back
     * to 0, which is put into the path unchanged.
     */
    @Override
    public void dofirstRequest() {
        get(0, null, null, "api/v4/inventorylist/" + getIntent().getIntExtra("id", 0), true);
    }

    @Override
    public void response_success(int what, byte[] bytes) {
        String s = new String(bytes);
        LogUtil.log(what, s);
        switch (what) {
            case 0:
                final String[] tag = {"data"};
                // If parsing yields null, every view keeps its previous content and no tags are
                // set.
                PlanDetailBean planDetailBean = JsonUtils.fromJson(PlanDetailBean.class, s, tag);
                if (planDetailBean != null) {
                    inventory_code.setText(planDetailBean.getCode());
                    inventory_name.setText(planDetailBean.getName());
                    inventory_area.setText(planDetailBean.getApartment_name());
                    // The apartment name is kept as search_area's tag. onViewClicked passes it on
                    // as apart_data, which PdHosueListActivity splits on commas.
                    search_area.setTag(planDetailBean.getApartment_name());
                    inventory_operator.setText(planDetailBean.getManager_name());
                    inventory_start.setText(planDetailBean.getStart_date());
                    inventory_end.setText(planDetailBean.getEnd_date());
                    inventory_real_time.setText(planDetailBean.getActual_end_time());
                    inventory_num.setText(String.valueOf(planDetailBean.getPlantotal()));
                    tv_note.setText(planDetailBean.getRemark());
                    // The equipment list goes into the default tag and the status into tag1.
                    // onViewClicked reads both when search_equipment is tapped.
                    search_equipment.setTag(planDetailBean.getEquipment().getEquipment_data());

                    search_equipment.setTag(R.id.tag1, planDetailBean.getStatus());
                    // Status 4 shows the container holding text_handle and hides the one holding
                    // text_bianji; any other status does the reverse. Because whole parent
                    // containers are toggled, anything else inside them is shown or hidden with
                    // them.
                    if (planDetailBean.getStatus() == 4) {
                        ((ViewGroup) text_bianji.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) text_handle.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        ((ViewGroup) text_bianji.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) text_handle.getParent()).setVisibility(View.GONE);

                    }

                    // Each button is enabled only when its action flag equals exactly 1; 0 or any
                    // other value disables it. This is separate from the permission checks, which
                    // onViewClicked runs again on every click.
                    text_bianji.setEnabled(planDetailBean.getAction().getCan_edit() == 1);
                    text_xiafa.setEnabled(planDetailBean.getAction().getCan_issue() == 1);
                    text_chehui.setEnabled(planDetailBean.getAction().getCan_recall() == 1);
                    text_handle.setEnabled(planDetailBean.getAction().getCan_handle() == 1);


                }
                break;
            // Codes 10 to 13 are the replies to the confirmation dialogs. After 11, 12 and 13 the
            // plan is reloaded so the status, row visibility and enabled flags reflect the change,
            // while 10 closes the screen.
            case 10:
                show("已删除");
                finish();
                break;
            case 11:
                show("已下发");
                dofirstRequest();
                break;
            case 12:
                show("已撤回");
                dofirstRequest();
                break;
            case 13:
                show("已盘亏处理");
                dofirstRequest();
                break;
        }
    }

    /**
     * Nothing is handled here. A failed action leaves its dialog already dismissed and the screen
     * as it was.
     */
    @Override
    public void response_error(int what, String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pd_plan_detail;
    }

    @Override
    public void message(Message msg) {

    }


    /**
     * The title bar's right action deletes the plan. It checks permission first and then shows the
     * confirmation dialog; only the dialog's ok button sends the request.
     */
    @Override
    public void onRightClick(TextView tvTitle) {
        super.onRightClick(tvTitle);
        if (!MyApp.permission.isDel_inventory()) {
            show("无该操作权限");
            return;
        }
        // The dialog is built once and reused. The isShowing check keeps a second tap from calling
        // show on a dialog that is already visible.
        if (unbind == null)
            unbind = HintDialog.creatDialog(R.layout.dialog_alert_2, this, null, "\n确定要删除此盘点单？\n", listener);
        if (unbind.isShowing()) return;
        unbind.show();
    }

    /**
     * Used by both onRightClick and listener. listener only runs from inside the dialog, so by
     * then the field is set.
     */
    AlertDialog unbind;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.cancel:
                    unbind.dismiss();
                    break;

                case R.id.ok:

                    unbind.dismiss();
                    delete(10, null, null, "api/v4/inventorylist/" + getIntent().getIntExtra("id", 0), true);
                    break;
            }
        }
    };
    AlertDialog unbind_handle;
    /**
     * Loss handling is a POST that carries the id in the form field inventory, not in the path as
     * the other actions do.
     */
    View.OnClickListener listener_handle = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.cancel:
                    unbind_handle.dismiss();
                    break;

                case R.id.ok:

                    unbind_handle.dismiss();
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    // Appending "" turns the int id into a String, the map's value type. A missing
                    // extra sends "0".
                    map.put("inventory", getIntent().getIntExtra("id", 0) + "");
                    post(13, null, map, "api/v4/inventorylist/loss_handle", true);
                    break;
            }
        }
    };

    AlertDialog unbind_xiafa;
    /**
     * Issue and recall send a PATCH to the same path and differ only in the action value (issue
     * here, recall below). Their codes 11 and 12 tell the replies apart.
     */
    View.OnClickListener listener_xiafa = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.cancel:
                    unbind_xiafa.dismiss();
                    break;

                case R.id.ok:
                    unbind_xiafa.dismiss();
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("action", "issue");
                    patch(11, null, map, "api/v4/inventorylist/" + getIntent().getIntExtra("id", 0), true);
                    break;
            }
        }
    };
    AlertDialog unbind_chehui;
    View.OnClickListener listener_chehui = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.cancel:
                    unbind_chehui.dismiss();
                    break;

                case R.id.ok:

                    unbind_chehui.dismiss();
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("action", "recall");
                    patch(12, null, map, "api/v4/inventorylist/" + getIntent().getIntExtra("id", 0), true);
                    break;
            }
        }
    };

    /**
     * Shared click handler for the six bound views. The fast-click check returns early on taps
     * that come too soon after an earlier one, on top of the binding's own debouncing.
     */
    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.search_equipment:
                // The tag is null until the detail has loaded, so a tap before then does nothing.
                // The list goes out as a Serializable extra, and the status from tag1 is sent in
                // its string form under obj.
                if (view.getTag() == null) return;
                List d = (List) view.getTag();
                startActivity(new Intent(view.getContext(), PlanEquipmentActivity.class).putExtra("list_data", (Serializable) d).putExtra("obj", view.getTag(R.id.tag1).toString()).putExtra("title", "盘点资产"));
                break;
            case R.id.search_area:
                // Unlike search_equipment, a missing tag here shows a message instead of returning
                // silently.
                if (view.getTag() == null) {
                    show("无区域");
                    return;
                }
                startActivity(new Intent(view.getContext(), PdHosueListActivity.class).putExtra("apart_data", view.getTag().toString()));
                break;
            case R.id.text_bianji:
                if (!MyApp.permission.isEdit_inventory()) {
                    show("无该操作权限");
                    return;
                }
                // Opens the edit screen with the same id, after its own permission check.
                startActivity(new Intent(view.getContext(), EditInventoryActivity.class).putExtra("title", "编辑盘点单").putExtra("id", getIntent().getIntExtra("id", 0)));
                break;
            case R.id.text_xiafa:
                if (!MyApp.permission.isIssue_inventory()) {
                    show("无该操作权限");
                    return;
                }
                // Issue, recall and loss handling follow the same pattern as delete: permission
                // check, a dialog built on first use, and no second show while it is visible.
                if (unbind_xiafa == null)
                    unbind_xiafa = HintDialog.creatDialog(R.layout.dialog_alert_2, this, null, "\n确定要下发此盘点单？\n", listener_xiafa);
                if (unbind_xiafa.isShowing()) return;
                unbind_xiafa.show();
                break;
            case R.id.text_chehui:
                if (!MyApp.permission.isRecall_inventory()) {
                    show("无该操作权限");
                    return;
                }
                if (unbind_chehui == null)
                    unbind_chehui = HintDialog.creatDialog(R.layout.dialog_alert_2, this, null, "\n确定要撤回此盘点单？\n", listener_chehui);
                if (unbind_chehui.isShowing()) return;
                unbind_chehui.show();
                break;
            case R.id.text_handle:
                if (!MyApp.permission.isInventory_loss()) {
                    show("无该操作权限");
                    return;
                }
                if (unbind_handle == null)
                    unbind_handle = HintDialog.creatDialog(R.layout.dialog_alert_2, this, null, "\n确定要盘亏此盘点单？\n", listener_handle);
                if (unbind_handle.isShowing()) return;
                unbind_handle.show();

                break;
        }
    }
}
