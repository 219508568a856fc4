/*
 * Shows one fee row read-only, with a plain TextView for the real amount and no picker or note.
 * setObject sets the cycle labels and, given a record, fills the name, the billed amount with 元,
 * the real amount and the cycle from evic_cycle. getIntValues parses the two amounts back as
 * floats. When the row is attached, the amount labels are chosen by the parent's id.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.util.Locale;

import org.json.JSONObject;

public class ViewTzSp extends LinearLayout {
    private TextView text_name;
    private TextView tv_cycle;
    private TextView tv_cycle_name;
    private TextView text_m;
    private TextView edit_m;


    public ViewTzSp(Context context) {
        this(context, null);
    }

    public ViewTzSp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setObject(JSONObject jsonObject, boolean isRefund) {
        tv_cycle_name.setText(isRefund ? "退款周期" : "收款周期");
        tv_cycle.setHint(isRefund ? "请选择退款周期" : "请选择收款周期");
        // Without a record, only the labels change.
        if (jsonObject == null) return;
        tv_cycle.setEnabled(false);
        tv_cycle.setCompoundDrawables(null, null, null, null);
        text_name.setCompoundDrawables(null, null, null, null);
        text_name.setEnabled(false);

        text_name.setText(new StringBuilder(jsonObject.optString("e_type")).append(":"));
        text_m.setText(new StringBuilder(jsonObject.optString("amount")).append("元"));
        edit_m.setText(MyTextHelper.value(jsonObject.optString("real_amount")));

        tv_cycle.setText(MyTextHelper.value(jsonObject.optString("evic_cycle")));
    }


    public float[] getIntValues() {
        float[] values = new float[2];
        CharSequence text = text_m.getText();
        // Strips the trailing 元 set by setObject, so text_m must hold at least one character. Slot
        // 0 is the billed amount and slot 1 the real one. Each stays 0 when its text is empty or
        // unparsable.
        String m = String.valueOf(text).substring(0, text_m.length() - 1);
        parseText(values, m, 0);
        CharSequence moneyText = edit_m.getText();
        parseText(values, String.valueOf(moneyText), 1);
        return values;
    }


    private void parseText(float[] vs, CharSequence charSequence, int index) {
        if (!TextUtils.isEmpty(charSequence)) {
            try {
                // Rounds to two decimals through a formatted string, e.g. "7.1234" gives 7.12. A
                // failure is logged and leaves the slot unchanged.
                vs[index] = Float.parseFloat(String.format(Locale.CHINA, "%.2f", Float.parseFloat(String.valueOf(charSequence))));
            } catch (Exception e) {
                LogUtil.log(e.getMessage());
            }
        }
    }


    public ViewTzSp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_ht_viewtz_sp, this, true);
        text_name = findViewById(R.id.text_name);
        tv_cycle_name = findViewById(R.id.tv_cycle_name);
        tv_cycle = (TextView) findViewById(R.id.tv_cycle);
        text_m = findViewById(R.id.text_m);
        edit_m = (TextView) findViewById(R.id.edit_m);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ll_ins selects the bill and received labels, ll_outs the refund labels, and other
        // parents keep the layout defaults.
        View superGroup = (View) getParent();
        TextView t1 = (TextView) findViewById(R.id.text_type1);
        TextView t2 = (TextView) findViewById(R.id.text_type2);
        if (superGroup.getId() == R.id.ll_ins) {
            t1.setText("账单金额");
            t2.setText("收款金额");

        } else if (superGroup.getId() == R.id.ll_outs) {
            t1.setText("应退金额");
            t2.setText("实退金额");

        }

    }


}
