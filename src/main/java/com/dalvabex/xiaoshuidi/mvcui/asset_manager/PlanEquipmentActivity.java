/*
 * Shows a fixed list of plan equipment that the caller passes in through the Intent extra
 * "list_data"; no network request is made, so the response callbacks are empty. Each row shows
 * code, name, manager, category and a status icon. A tap opens a detail screen: when the "obj"
 * extra is "4", it opens the inventory-asset detail keyed by inventory id and item id; otherwise
 * it opens the general asset detail keyed by equipment id.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.model.PlanDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;

import java.util.List;

public class PlanEquipmentActivity extends HanBaseActivity {

    RecyclerView rv_asset;
    private EasyAdapter<PlanDetailBean.EquipmentBean.EquipmentDataBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_equipment;
    }

    @Override
    public void initView() {
        rv_asset = (RecyclerView) findViewById(R.id.rv_asset);
        rv_asset.setLayoutManager(new LinearLayoutManager(this));
        // Vertical list with an 8-unit divider in c_F2F2F2 between rows.
        rv_asset.addItemDecoration(new CommonDividerItemDecoration(this,LinearLayoutManager.VERTICAL,R.color.c_F2F2F2,8));
    }

    @Override
    public ViewGroup getOverLayView() {
        return rv_asset;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The adapter is built with 0 and the no-message drawable, used when the list has no rows.
        mAdapter = new EasyAdapter<PlanDetailBean.EquipmentBean.EquipmentDataBean>(0,new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(),R.drawable.icon_no_message))){
            @Override
            public int getItemViewLayoutId(PlanDetailBean.EquipmentBean.EquipmentDataBean iconChooseModle) {
                return R.layout.item_plan_equipment;
            }

            @Override
            public void bindBean(ViewHodler holder, PlanDetailBean.EquipmentBean.EquipmentDataBean bean) {
                holder.addText(R.id.asset_code,String.valueOf(bean.getCode()))
                        .addText(R.id.asset_name,String.valueOf(bean.getName()))
                        .addText(R.id.asset_operator,String.valueOf(bean.getManager_name()))
                        .addText(R.id.asset_type,String.valueOf(bean.getCategory_name()));

                // Lost is the fallback icon for status names that are not listed. The "(手动修改)"
                // variants reuse the same icons as their plain counterparts, so normal, loss and
                // surplus look the same whether or not they were changed by hand.
                int id = R.drawable.asset_lost;
                switch (bean.getStatus()){
                    case "闲置":
                        id = R.drawable.asset_xianzhi;
                        break;
                    case "未盘":
                        id = R.drawable.asset_weipan;
                        break;
                    case "正常":
                        id = R.drawable.asset_normal;
                        break;
                    case "盘亏":
                        id = R.drawable.asset_pankui;
                        break;
                    case "盘盈":
                        id = R.drawable.asset_panying;
                        break;
                    case "维修":
                        id = R.drawable.asset_weixiu;
                        break;
                    case "报废":
                        id = R.drawable.asset_no_use;
                        break;
                    case "正常(手动修改)":
                        id = R.drawable.asset_normal;
                        break;
                    case "盘亏(手动修改)":
                        id = R.drawable.asset_pankui;
                        break;
                    case "盘盈(手动修改)":
                        id = R.drawable.asset_panying;
                        break;
                    case "盘点中":
                        id = R.drawable.asset_pandian;
                        break;
                    case "未开始":
                        id = R.drawable.asset_unstart;
                        break;
                    case "未用":
                        id = R.drawable.asset_weiyong;
                        break;
                    case "在用":
                        id = R.drawable.asset_using;
                        break;
                    case "遗失":
                        id = R.drawable.asset_lost;
                        break;
                }
                holder.setImageBackgroud(R.id.iv_status,getResources().getDrawable(id));
            }

            @Override
            public void onItemClick(View v, PlanDetailBean.EquipmentBean.EquipmentDataBean bean) {
                super.onItemClick(v, bean);
                Intent assetDetail = new Intent();
                assetDetail.putExtra("title","盘点资产详情");
                // Routing depends on the "obj" extra the caller set. For "4", the inventory-asset
                // detail needs both inventory_id and the item's own id. Any other value opens the
                // general asset detail with equipment_id and no_show_bottom set, so that screen
                // hides its bottom area. Switching on a String throws if the extra is absent.
                switch (getIntent().getStringExtra("obj")){
                    case "4":
                        assetDetail.setClass(v.getContext(),PdEquipmentDetailActivity.class).
                                putExtra("inventory_id",bean.getInventory_id()).
                                putExtra("asset_id",bean.getId());
                        break;
                    default:
                        assetDetail.setClass(v.getContext(),AssetDetailActivity.class).
                                putExtra("no_show_bottom",true).
                                putExtra("asset_id",bean.getEquipment_id());
                        break;
                }
                startActivity(assetDetail);
            }
        };
        rv_asset.setAdapter(mAdapter);
        // The list arrives already loaded as a Serializable extra; the cast assumes the caller
        // stored a List of EquipmentDataBean under "list_data".
        List<PlanDetailBean.EquipmentBean.EquipmentDataBean> data = (List<PlanDetailBean.EquipmentBean.EquipmentDataBean>) getIntent().getSerializableExtra("list_data");
        mAdapter.addData(data);
    }

    @Override
    public void response_success(int resultcode, byte[] result) {

    }

    @Override
    public void response_error(int result, String msg) {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {

    }

}
