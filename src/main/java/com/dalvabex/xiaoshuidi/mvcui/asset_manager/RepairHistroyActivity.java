/*
 * Lists every repair record of one asset and lets the user delete or finish each one.
 * dofirstRequest queries api/v4/equipmentservice with the asset_id extra as the equipment filter
 * (request 0). The reply replaces the contents of mList, which the adapter renders. Each row's
 * delete and finish buttons check a permission, store the row's id in operate_id and show a shared
 * confirmation dialog. The dialog listeners read operate_id to send request 1 (DELETE) or request
 * 2 (PATCH status 2), and either success reloads the whole list.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.RepairItem;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RepairHistroyActivity extends HanBaseActivity {
    TextView asset_name;
    RecyclerView rv_repair;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    List<RepairItem> mList = new ArrayList<>();
    private RecyclerViewAdapter mAdapter;
    public AlertDialog delete;
    /**
     * Id of the row whose delete or finish button was tapped last. Each reused dialog has one
     * fixed listener, so the id reaches that listener through this field.
     */
    int operate_id;
    public AlertDialog finish_dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_asset_histroy;
    }

    @Override
    public void dofirstRequest() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("equipment", getIntent().getIntExtra("asset_id", 0) + "");
        get(0, null, map, "api/v4/equipmentservice", true);
    }

    @Override
    public void message(Message msg) {
    }

    @Override
    public void response_error(int what, String error) {

        // Errors are only logged, and the list keeps its previous contents.
        LogUtil.log(what, error);
    }

    @Override
    public void response_success(int what, byte[] json) {
        String js = new String(json);
        switch (what) {
            case 0:
                List<RepairItem> list = JsonUtils.parseList(RepairItem.class, js, "data");
                // Clearing and refilling keeps the same list object the adapter was built with, so
                // notifyDataSetChanged shows the new rows.
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
            // After a delete or finish the list is fetched again rather than edited locally, so
            // row numbers and finish buttons are recomputed from the server's data.
            case 1://删除
            case 2://完结
                dofirstRequest();
                break;

        }
    }

    @Override
    public void initView() {
        asset_name = (TextView) findViewById(R.id.asset_name);
        rv_repair = (RecyclerView) findViewById(R.id.rv_repair);
        rv_repair.setLayoutManager(new LinearLayoutManager(this));
        rv_repair.addItemDecoration(new CommonDividerItemDecoration(this, RecyclerView.VERTICAL, R.color.c_F2F2F2, 8));

    }

    @Override
    public ViewGroup getOverLayView() {
        return rv_repair;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        asset_name.setText(getIntent().getStringExtra("asset_name"));
        mAdapter = new RecyclerViewAdapter<RepairItem>(this, R.layout.item_repair_histroy, mList) {
            @Override
            public void convert(RecyclerViewHolder holder, final RepairItem item, int position) {
                // The row title is the 1-based position, so the third row shows 3; numbers shift
                // after a delete and reload.
                holder.addText(R.id.repair_title, (position + 1) + "");
                holder.setText(R.id.repair_people, String.valueOf(item.getSponsor_name()))
                        .setText(R.id.repair_reason, String.valueOf(item.getReason_name()))
                        .setText(R.id.repair_content, String.valueOf(item.getService_description()))
                        .setText(R.id.repair_price, String.valueOf(item.getService_price()))
                        .setText(R.id.repair_status, String.valueOf(item.getStatus_name()))
                        .setText(R.id.repair_tel, String.valueOf(item.getActual_phone()))
                        .setText(R.id.repair_time, String.valueOf(item.getService_start_date() + "~" + item.getService_end_date() + "  " + item.getService_time()))
                        .setText(R.id.repair_remark, String.valueOf(item.getRemark()));
                // Status 2, the value the finish request sets, hides the finish button, and any
                // other status shows it. Both branches are set because row views are reused for
                // other items.
                if (item.getStatus() == 2)
                    holder.setViewVisible(R.id.repair_over, View.GONE);
                else
                    holder.setViewVisible(R.id.repair_over, View.VISIBLE);
                holder.setOnClickListener(R.id.repair_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyApp.permission.isDel_service()) {
                            show("无删除维修单权限");
                            return;
                        }
                        // Saved before the dialog is shown, because the dialog listener sends the
                        // request later using this field.
                        operate_id = item.getId();
                        // Created once with deleteDialogClick and reused for every row; only
                        // operate_id differs between uses.
                        if (delete == null)
                            delete = HintDialog.creatDialog(R.layout.dialog_alert_2, RepairHistroyActivity.this, "删除记录", "确定删除该条维修记录？", deleteDialogClick);
                        delete.show();
                    }
                });
                holder.setOnClickListener(R.id.repair_over, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyApp.permission.isFinish_service()) {
                            show("无结束维修单权限");
                            return;
                        }
                        operate_id = item.getId();
                        if (finish_dialog == null)
                            finish_dialog = HintDialog.creatDialog(R.layout.dialog_alert_2, RepairHistroyActivity.this, "完成维修", "确定完成该条维修单？", finishDialogClick);
                        finish_dialog.show();
                    }
                });
            }
        };
        rv_repair.setAdapter(mAdapter);
    }

    View.OnClickListener deleteDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only ok deletes, but every button dismisses the dialog.
            if (v.getId() == R.id.ok)
                delete(1, null, null, "api/v4/equipmentservice/" + operate_id, false);
            delete.dismiss();
        }
    };
    View.OnClickListener finishDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ok) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                // Marks the record finished by sending status 2 as a string form value.
                map.put("status", 2 + "");
                patch(2, null, map, "api/v4/equipmentservice/" + operate_id, false);
            }
            finish_dialog.dismiss();
        }
    };
}
