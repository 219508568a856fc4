/*
 * Provides one removable fee-entry row and shared static tables of fee keys. nameMap links each
 * displayed fee name to a field key, and set lists the water, power and gas charge, unit price,
 * meter reading and meter time keys. Tapping the row's name removes the row from its parent.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class ZafeiItem extends LinearLayout{
    /**
     * A LinkedHashMap, so iterating gives the names in the order they are put below. It is public
     * and mutable.
     */
    public static LinkedHashMap<String, String> nameMap;
    public static LinkedHashSet<String> set;
    /**
     * These two names are not keys of nameMap.
     */
    public static final String key_yajin = "押金";
    public static final String key_zujin = "租金";
    public TextView zafeiName, mode,houzui,bg;
    public EditText money;
    public LinearLayout choose;
    public LinearLayout result_layout;

    static {
        nameMap = new LinkedHashMap<>(16);
        nameMap.put("水费", "water_fees");
        nameMap.put("电费", "power_fees");
        nameMap.put("燃气费", "gas_fees");
        nameMap.put("物业费", "property_fees");
        nameMap.put("服务费", "service_fees");
        nameMap.put("维修费", "upkeep_fees");
        nameMap.put("保洁费", "cleaning_fees");
        nameMap.put("材料费", "material_fees");
        nameMap.put("有线电视", "catv_fees");
        nameMap.put("宽带", "internet_fees");
        nameMap.put("卫生", "sanitation_fees");
        nameMap.put("其他", "other_fees");
        nameMap.put("优惠", "free_fees");
        // Holds 13 keys grouped by meter: water, then power (including public_meter_current), then
        // gas. Insertion order is kept.
        set = new LinkedHashSet<>(12);
        set.add("water_charge");
        set.add("water_unit_price");
        set.add("water_meter_current");
        set.add("water_meter_time");

        set.add("power_charge");
        set.add("power_unit_price");
        set.add("power_meter_current");
        set.add("public_meter_current");
        set.add("power_meter_time");

        set.add("gas_charge");
        set.add("gas_unit_price");
        set.add("gas_meter_current");
        set.add("gas_meter_time");


    }

    public ZafeiItem(Context context) {
        this(context, null);
    }
    public ZafeiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this row, and the public fields below expose its child views
        // for callers to fill.
        LayoutInflater.from(context).inflate(R.layout.inflate_zafei_layout, this, true);
        zafeiName = (TextView) findViewById(R.id.zafei_name);
        zafeiName.setOnClickListener(clickListener);
        mode = (TextView) findViewById(R.id.mode);
        money = (EditText) findViewById(R.id.money);
        houzui = (TextView) findViewById(R.id.houzui);
        bg = (TextView) findViewById(R.id.bg);
        choose = (LinearLayout) findViewById(R.id.choose_zafei_mode);
        result_layout = (LinearLayout) findViewById(R.id.result_layout);
    }

    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the name view uses this listener. The row must have a parent, since getParent
            // is cast and used directly.
            if (id == R.id.zafei_name) {
                ViewGroup parent = (ViewGroup) getParent();
                parent.removeView(ZafeiItem.this);
            }


        }

    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
