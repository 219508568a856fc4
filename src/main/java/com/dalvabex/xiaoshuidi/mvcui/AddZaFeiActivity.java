/*
 * Edits the incidental fee amounts of a BillDetailBean passed in the intent and returns the edited
 * bean to the caller. initTitleBar reads the extras. initView builds a HetongLinearLayout whose
 * inflation callback runs findViewC. findViewC turns the bean into JSON and fills one
 * EditZafeiViewGroup row for each ZafeiItem.nameMap entry that is kept. Tapping the right title
 * action copies each row's value back into the bean, clears both unit prices and finishes with
 * result code 273.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.BillDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.EditZafeiViewGroup;
import com.dalvabex.xiaoshuidi.mvcwidget.HetongLinearLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.ZafeiItem;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONObject;

public class AddZaFeiActivity extends HanBaseActivity {

    public static final String key_layout = "layoutid";
    public static final String key_isZuke = "type";
    public static final String RIGHT_TEXT = "保存";
    HetongLinearLayout inflate;//布局文件

    int layoutid;
    EditZafeiViewGroup zafeiViewGroup;
    boolean iszuke;
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    LinkedHashMap<String, String> map2 = new LinkedHashMap<>();

    @Override
    public void response_success(int requestType, byte[] data) {

    }

    @Override
    public void response_error(int requestType, String message) {
        LogUtil.log(requestType, message);
    }

    /**
     * Only successful results that carry extras reach the fee rows, so cancelled or empty results
     * leave the rows unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            zafeiViewGroup.onActivityResult(requestCode, resultCode, data);
        }
    }

    BillDetailBean detail;
    boolean isbianji;
    int id;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        LogUtil.log(getIntent().getExtras());
        TextView textView = (TextView) findViewById(R.id.title);
        // The layout that HetongLinearLayout inflates comes from the caller; without the extra the
        // id is 0.
        layoutid = getIntent().getIntExtra(key_layout, 0);
        isbianji = getIntent().getBooleanExtra("bianji", false);
        // detail and isbianji are set only here, and findViewC depends on both, so the caller must
        // pass the bean under "obj".
        detail = (BillDetailBean) getIntent().getSerializableExtra("obj");
        id = getIntent().getIntExtra("id", 0);
        iszuke = getIntent().getBooleanExtra("type", false);
        textView.setText("杂费信息编辑");
    }

    @Override
    public void initView() {
        (inflate = new HetongLinearLayout(this) {
            @Override
            public void onViewInflate() {
                findViewC(this);
            }

            @Override
            public boolean canGoforward() {
                return true;
            }

            @Override
            public boolean canGoback() {
                return false;
            }

            @Override
            public void editMode() {
            }

            @Override
            public void saveMode() {
            }
        }).setLayoutId(layoutid);
        root.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public ViewGroup getOverLayView() {
        return inflate;
    }

    @Override
    public void dofirstRequest() {

    }

    void findViewC(HetongLinearLayout view) {
        zafeiViewGroup = (EditZafeiViewGroup) view.findViewById(R.id.llIncidental);
        try {
            LogUtil.log(gson.toJson(detail));
            // Turning the bean into JSON with gson gives an object keyed by field names, so fee
            // fields can be looked up by the same names that nameMap stores as values.
            JSONObject obj = new JSONObject(gson.toJson(detail));
            Iterator<String> iterator = obj.keys();  //获取key的循环
            // Field names, such as water_fees, that may enter map; removing one of them below also
            // drops its row.
            LinkedHashSet<Object> set = new LinkedHashSet<Object>(ZafeiItem.nameMap.values());

            // In isbianji mode, water or power charged "by_meter" is removed here, so that fee
            // gets neither a value nor a row.
            if (isbianji) {
                if (detail.getWater_charge() != null && detail.getWater_charge().equals("by_meter")) {
                    set.remove("water_fees");
                }
                if (detail.getPower_charge() != null && detail.getPower_charge().equals("by_meter")) {
                    set.remove("power_fees");
                }
            }
            while (iterator.hasNext()) {

                String object = iterator.next();
                // Only fee fields are kept, and each value is stored as a string, so a double zero
                // is kept as "0.0".
                if (set.contains(object)) {
                    map.put(object, String.valueOf(obj.get(object)));
                }
            }

            // nameMap keys are the row labels and its values are the field names; rows are added
            // in nameMap's iteration order.
            for (Map.Entry<String, String> values : ZafeiItem.nameMap.entrySet()) {
                if (isbianji) {
                    if (
                            (values.getKey().equals("电费") && !set.contains("power_fees"))
                                    || (values.getKey().equals("水费") && !set.contains("water_fees"))
                            ) {
                        continue;
                    }
                }
                // Each row is shown in its result form, with the fixed-amount mode text and a 元
                // suffix.
                ZafeiItem items = zafeiViewGroup.addIncidentalType(values.getKey());
                items.bg.setVisibility(View.GONE);
                items.result_layout.setVisibility(View.VISIBLE);
                items.bg.setVisibility(View.GONE);
                items.result_layout.setVisibility(View.VISIBLE);
                items.houzui.setText("元");

                items.mode.setText("按固定费用计算");

                // When BillDetailActivity.isAdd is true, every row starts at 0. Otherwise "0.0"
                // shows as 0 and "150.5" shows as is. If a fee is missing from map, this line
                // throws, and the catch ends the loop, so the rows after it are not added.
                items.money.setText(BillDetailActivity.isAdd ? "0" : (map.get(values.getValue()).toString().equals("0.0") ? "0" : map.get(values.getValue()).toString()));
            }


        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
        LogUtil.log(map);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_hetong;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void message(Message message) {

    }

    @Override
    public void onRightClick(TextView textView) {
        super.onRightClick(textView);
        if (!inflate.canGoforward()) {
            return;
        }
        // Each value is read by field name from getZafeiValues(false) and parsed directly with
        // parseDouble, so every listed key must be present and numeric.
        detail.setWater_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("water_fees")));
        detail.setPower_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("power_fees")));
        detail.setInternet_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("internet_fees")));
        detail.setMaterial_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("material_fees")));
        detail.setService_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("service_fees")));
        detail.setCatv_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("catv_fees")));
        detail.setFree_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("free_fees")));
        detail.setOther_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("other_fees")));
        detail.setUpkeep_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("upkeep_fees")));
        detail.setProperty_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("property_fees")));
        detail.setGas_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("gas_fees")));
        detail.setCleaning_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("cleaning_fees")));
        detail.setSanitation_fees(Double.parseDouble(zafeiViewGroup.getZafeiValues(false).get("sanitation_fees")));
        // Both unit prices are set to zero on every save, whatever values they held before.
        detail.setPower_unit_price(0);
        detail.setWater_unit_price(0);

        Intent intent_result = new Intent();
        intent_result.putExtra("unpaidFeesBean", detail);
        // The caller gets the bean under "unpaidFeesBean" with result code 273, not RESULT_OK.
        setResult(273, intent_result);
        finish();
    }
}
