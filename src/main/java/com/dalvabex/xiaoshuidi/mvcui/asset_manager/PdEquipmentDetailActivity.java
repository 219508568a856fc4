/*
 * Shows one asset as recorded in a stocktake. The first request sends the "inventory_id" and
 * "asset_id" extras to equipment_detail. On success, the "data" object is parsed and every label
 * is filled as its content description followed by the value. Error and failed responses show the
 * server's "msg".
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.AssetDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 固定资产
 */

public class PdEquipmentDetailActivity extends HanBaseActivity {
    TextView asset_code;
    TextView asset_name;
    TextView asset_type;
    TextView asset_qixian;
    TextView asset_belong;
    TextView asset_location;
    TextView asset_fanwei;
    TextView asset_purchase_time;
    TextView asset_dingjia;
    TextView asset_baoxiu;
    TextView asset_company;
    TextView asset_pinpai;
    TextView asset_caigoujia;
    TextView asset_fuzeren;
    TextView asset_shouhou;
    TextView asset_unit;
    TextView asset_guige;
    TextView asset_remark;
    TextView pd_result;
    TextView pd_result_remark;
    ImageHorizontalScrollView asset_pic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pd_equipment_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (ViewGroup) findViewById(R.id.ll_container);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {
        // Missing extras are sent as "0"; the LinkedHashMap keeps inventory before equipment.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("inventory", getIntent().getIntExtra("inventory_id", 0) + "");
        hashMap.put("equipment", getIntent().getIntExtra("asset_id", 0) + "");
        get(0, null, hashMap, "api/v4/inventorylist/equipment_detail", true);
    }

    @Override
    public void response_error(int currentRequst, String response_content) {
        try {
            // Shows the "msg" field of the error body; any exception while reading or showing it
            // is ignored.
            show(JsonUtils.getJsonValue(response_content, "msg"));
        } catch (Exception e) {
        }
    }

    @Override
    public void response_no_success(int currentRequst, int error_code, String response_content) {
        try {
            show(JsonUtils.getJsonValue(response_content, "msg"));
        } catch (Exception e) {
        }

    }

    @Override
    public void response_success(int currentRequst, byte[] response_content) {
        String resp = new String(response_content);
        LogUtil.log(currentRequst, resp);
        switch (currentRequst) {
            case 0:
                // A null result leaves every label as the layout set it.
                AssetDetail assetDetail = JsonUtils.fromJson(AssetDetail.class, resp, "data");
                if (assetDetail == null) {
                    return;
                }
                init(assetDetail);
                break;
        }
    }

    /**
     * Each label's content description is its prefix. For example, a description "Code: " and code
     * "A01" give "Code: A01". The leading "" makes the line a string concatenation, so a null
     * value shows as "null".
     */
    private void init(AssetDetail assetDetail) {

        asset_code.setText("" + asset_code.getContentDescription() + assetDetail.getCode());
        asset_name.setText("" + asset_name.getContentDescription() + assetDetail.getName());
        asset_type.setText("" + asset_type.getContentDescription() + assetDetail.getCategory_name());
        // Shelf life gets a unit character appended after the number.
        asset_qixian.setText("" + asset_qixian.getContentDescription() + assetDetail.getShelf_life() + "月");
        asset_belong.setText("" + asset_belong.getContentDescription() + assetDetail.getOwn_name());
        asset_location.setText("" + asset_location.getContentDescription() + assetDetail.getRoom_position_name());
        asset_fanwei.setText("" + asset_fanwei.getContentDescription() + assetDetail.getPosition_name());
        asset_purchase_time.setText("" + asset_purchase_time.getContentDescription() + assetDetail.getPurchase_time());
        asset_dingjia.setText("" + asset_dingjia.getContentDescription() + assetDetail.getPrice());
        asset_baoxiu.setText("" + asset_baoxiu.getContentDescription() + assetDetail.getWarranty_time());
        asset_company.setText("" + asset_company.getContentDescription() + assetDetail.getSupplier_name());
        asset_pinpai.setText("" + asset_pinpai.getContentDescription() + assetDetail.getBrand());
        asset_caigoujia.setText("" + asset_caigoujia.getContentDescription() + assetDetail.getPurchase_price());
        asset_fuzeren.setText("" + asset_fuzeren.getContentDescription() + assetDetail.getManager_name());
        asset_shouhou.setText("" + asset_shouhou.getContentDescription() + assetDetail.getAfter_sales_tel());
        asset_unit.setText("" + asset_unit.getContentDescription() + assetDetail.getUnit());
        asset_guige.setText("" + asset_guige.getContentDescription() + assetDetail.getSpecification());
        asset_remark.setText("" + asset_remark.getContentDescription() + assetDetail.getRemark());
        pd_result.setText("" + pd_result.getContentDescription() + assetDetail.getStatus());
        pd_result_remark.setText("" + pd_result_remark.getContentDescription() + assetDetail.getInventory_remark());
        // pic_url holds entries separated by ";", each written as "number,text". For example,
        // "3,a.jpg;4,b.jpg" gives two pictures: (3, "a.jpg") and (4, "b.jpg"). A non-numeric first
        // part makes parseInt throw, and an entry without a comma makes split1[1] throw.
        if (assetDetail.getPic_url() != null && !assetDetail.getPic_url().equals("")) {
            asset_pic.clear();
            List<ImageHorizontalScrollView.Picture> lists = new ArrayList<>();
            String[] split = assetDetail.getPic_url().split(";");
            for (int i = 0; i < split.length; i++) {
                String[] split1 = split[i].split(",");
                lists.add(new ImageHorizontalScrollView.Picture(Integer.parseInt(split1[0]), split1[1]));
            }
            asset_pic.batchCreateImageView(lists, false);
        } else
            asset_pic.setVisibility(View.GONE);
    }
}
