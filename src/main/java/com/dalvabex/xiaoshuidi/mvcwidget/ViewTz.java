/*
 * Builds one editable fee row: a name, a billed amount shown with the 元 suffix, an entered real
 * amount, a note, and a date-range cycle chosen in a bottom sheet of two DatePickers. Without a
 * JSON record, typing into edit_m mirrors the amount into text_m. With a record from setObject,
 * the row is filled from its fields and the name and cycle are locked. setTag supplies a
 * ContentValues whose fee_name labels the row. getvalues later merges that tag, the cycle split on
 * "~", the record's fields and the entered amount and note into one ContentValues. The cycle
 * picker takes its bounds from tags R.id.tag1 and R.id.tag2 on the parent view.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.ContentValues;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ViewTz extends LinearLayout {
    private TextView text_name;
    private TextView text_m;
    private TextView tv_cycle_name;
    private TextView text_select_zd;
    private TextView tv_cycle;
    private EditText edit_m;
    private EditText edit_note;
    private JSONObject object;
    /**
     * Ignored once a record is set, so a loaded billed amount is not replaced by what the user
     * types. Otherwise text_m shows the edited amount with 元 appended.
     */
    private MyTextHelper.TextListener textListener = new MyTextHelper.TextListener() {

        @Override
        public void afterTextChanged(Editable s, TextView textView) {
            if (object != null) return;

            String value = MyTextHelper.value(String.valueOf(s), "0");
            text_m.setText(value.concat("元"));
        }
    };
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Keeps the end picker from going before the chosen start. It assumes the end picker is the
     * second child of the same LinearLayout as the start picker, and sets that picker's minimum to
     * the new start date.
     */
    private DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
            LinearLayout parent = (LinearLayout) datePicker.getParent();
            DatePicker endPi = (DatePicker) parent.getChildAt(1);
            endPi.setMinDate(CalendarUtil.getTime(CalendarUtil.getdate(i, i1, i2)));

        }
    };

    public ViewTz(Context context) {
        this(context, null);
    }

    public ViewTz(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setObject(JSONObject jsonObject, boolean isRefund, TextWatcher watcher) {
        object = jsonObject;

        // The watcher is attached before the null check, so it is added on every call, with or
        // without a record.
        edit_m.addTextChangedListener(watcher);
        LogT.i("isRefund:" + isRefund);

        tv_cycle_name.setText(isRefund ? "退款周期" : "收款周期");
        tv_cycle.setHint(isRefund ? "请选择退款周期" : "请选择收款周期");
        // With no record, only the labels change and the row stays editable.
        if (jsonObject == null) return;
        tv_cycle.setEnabled(false);
        tv_cycle.setCompoundDrawables(null, null, null, null);

        text_name.setCompoundDrawables(null, null, null, null);
        text_name.setEnabled(false);

        text_name.setText(new StringBuilder(jsonObject.optString("e_type")).append(":"));
        text_m.setText(new StringBuilder(jsonObject.optString("amount")).append("元"));
        edit_m.setText(MyTextHelper.value(jsonObject.optString("real_amount")));
        edit_note.setText(MyTextHelper.value(jsonObject.optString("remark")));
        tv_cycle.setText(MyTextHelper.value(jsonObject.optString("fee_cycle")));
        // The order-cycle row (the parent of text_select_zd) is shown only when the record has a
        // non-empty order_cycle; otherwise it is hidden.
        if (!TextUtils.isEmpty(jsonObject.optString("order_cycle"))) {
            ViewGroup viewGroup = (ViewGroup) text_select_zd.getParent();
            viewGroup.setVisibility(VISIBLE);
            text_select_zd.setText(MyTextHelper.value(jsonObject.optString("order_cycle")));
        } else {
            ViewGroup viewGroup = (ViewGroup) text_select_zd.getParent();
            viewGroup.setVisibility(GONE);
        }
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag == null) return;
        // Any non-null tag must be a ContentValues; another type throws ClassCastException here.
        ContentValues values = (ContentValues) tag;
        text_name.setText(values.getAsString("fee_name"));
    }

    public float[] getIntValues() {
        float[] values = new float[2];
        CharSequence text = text_m.getText();
        // Drops the last character, the 元 suffix, so text_m must be non-empty; e.g. "120.5元" gives
        // "120.5". Slot 0 holds the billed amount and slot 1 the entered one. Each stays 0 if its
        // text is empty or unparsable.
        String m = String.valueOf(text).substring(0, text_m.length() - 1);
        parseText(values, m, 0);
        CharSequence moneyText = edit_m.getText();
        parseText(values, String.valueOf(moneyText), 1);
        return values;
    }

    public ContentValues getvalues() {
        ContentValues values = new ContentValues();
        if (getTag() != null) {
            ContentValues tagvs = (ContentValues) getTag();
            // getTag returns the tag object itself, so fee_name is removed from it for any later
            // reader too.
            tagvs.remove("fee_name");
            values.putAll(tagvs);
            values.put("amount", String.valueOf(text_m.getText()).substring(0, text_m.length() - 1));
            String str = String.valueOf(tv_cycle.getText());
            // Only text of the form start~end yields two parts. The empty hint text splits into
            // one part and leaves both times out.
            String[] split = str.split("~");
            if (split.length == 2) {
                values.put("start_time", split[0]);
                values.put("end_time", split[1]);
            }
        }
        // This also changes the record passed to setObject. Keys added later win, so the record's
        // fields override the tag's, and real_amount and remark below override both.
        if (object != null) {
            object.remove("e_type");
            object.remove("order_cycle");
            values.putAll(MapUtils.fromJsonObject(object));
        }
        // When MyTextHelper.isEmpty reports the entry empty, "0" is stored instead.
        values.put("real_amount", MyTextHelper.isEmpty(edit_m.getText()) ? "0" : String.valueOf(edit_m.getText()));
        values.put("remark", String.valueOf(edit_note.getText()));
        return values;
    }

    private void parseText(float[] vs, CharSequence charSequence, int index) {
        if (!TextUtils.isEmpty(charSequence)) {
            try {
                // Rounds to two decimals through a formatted string, e.g. "3.14159" becomes 3.14.
                // Locale.CHINA keeps '.' as the decimal point, so the string parses back. A parse
                // failure is logged and the slot keeps its previous value.
                vs[index] = Float.parseFloat(String.format(Locale.CHINA, "%.2f", Float.parseFloat(String.valueOf(charSequence))));
            } catch (Exception e) {
                LogUtil.log(e.getMessage());
            }
        }
    }

    public ViewTz(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(context);
        // Inflates into this LinearLayout itself, so the findViewById calls below search the
        // inflated children.
        from.inflate(R.layout.view_ht_viewtz, this, true);
        text_name = findViewById(R.id.text_name);
        // clickListener is declared further down, but as a field initialiser it is already
        // assigned once super() returns, so it is non-null here.
        text_name.setOnClickListener(clickListener);
        tv_cycle = (TextView) findViewById(R.id.tv_cycle);
        tv_cycle.setOnClickListener(clickListener);
        tv_cycle_name = findViewById(R.id.tv_cycle_name);
        text_select_zd = (TextView) findViewById(R.id.text_select_zd);
        text_m = findViewById(R.id.text_m);
        edit_m = (EditText) findViewById(R.id.edit_m);
        // Wraps edit_m so that every change reaches textListener along with the edited view.
        edit_m.addTextChangedListener(new MyTextHelper.Watacher(edit_m, textListener));
        edit_note = (EditText) findViewById(R.id.edit_note);
    }

    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            switch (id) {
                // ok belongs to the bottom sheet, which registers this same listener on it.
                case R.id.ok:
                    DatePicker tart_time = bottomSheetDialog.findViewById(R.id.picker_start_time);
                    DatePicker end_time = bottomSheetDialog.findViewById(R.id.picker_end_time);
                    String star = CalendarUtil.getdate(tart_time.getYear(), tart_time.getMonth(), tart_time.getDayOfMonth());
                    String end = CalendarUtil.getdate(end_time.getYear(), end_time.getMonth(), end_time.getDayOfMonth());
                    // A negative result means the end is before the start: a toast is shown and
                    // the sheet stays open. An equal date is accepted.
                    int i = CalendarUtil.compareInt(end, star);
                    if (i < 0) {
                        Toast.makeText(getContext(), "结束时间要比开始时间大", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    StringBuilder timeText = new StringBuilder(star).append("~").append(end);
                    tv_cycle.setText(timeText);
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.text_name:
                    // Tapping the name deletes the row from its parent. setObject disables the
                    // name, so loaded rows cannot be removed this way.
                    if (getParent() == null) return;
                    ViewGroup group = (ViewGroup) getParent();
                    group.removeView(ViewTz.this);
                    break;
                case R.id.tv_cycle:

                    // The sheet is built and its pickers configured only once. Later taps reuse
                    // it, so earlier picks stay selected.
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new BottomSheetDialog(getContext());
                        bottomSheetDialog.setOnDismissListener(new OnDisListener());
                        bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                        bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(this);
                        setMargin();
                    }
                    bottomSheetDialog.show();
                    break;
            }
        }

    };


    private void setMargin() {

        DatePicker startPi = bottomSheetDialog.findViewById(R.id.picker_start_time);
        View rootView = (View) getParent();
        // String.valueOf on a missing tag gives "null", hence the comparisons with that text
        // below. The parent's tags must be set before the first tap on the cycle.
        String firstDay = String.valueOf(rootView.getTag(R.id.tag1));
        String lastDay = String.valueOf(rootView.getTag(R.id.tag2));
        if (!firstDay.equals("null")) {
            int[] startYmd = CalendarUtil.getYmd(firstDay);
            // init also registers dateChangedListener, so moving the start date raises the end
            // picker's minimum.
            startPi.init(startYmd[0], startYmd[1], startYmd[2], dateChangedListener);
            startPi.setMinDate(CalendarUtil.getTime(firstDay));
            startPi.setMaxDate(CalendarUtil.getTime(lastDay));

        } else {
            int[] startYmd = CalendarUtil.getYmd(CalendarUtil.today());
            startPi.init(startYmd[0], startYmd[1], startYmd[2], dateChangedListener);
        }
        DatePicker endPi = bottomSheetDialog.findViewById(R.id.picker_end_time);
        if (!lastDay.equals("null")) {
            int[] endYmd = CalendarUtil.getYmd(firstDay);
            endPi.updateDate(endYmd[0], endYmd[1], endYmd[2]);
            endPi.setMaxDate(CalendarUtil.getTime(lastDay));

        } else {
            int[] endYmd = CalendarUtil.getYmd(CalendarUtil.today());
            endPi.updateDate(endYmd[0], endYmd[1], endYmd[2]);
        }
        List<DatePicker> list = new ArrayList<>();
        list.add(startPi);
        list.add(endPi);
        // Relies on DatePicker's internal spinner layout, where the first child's first child
        // holds the NumberPickers. Each gets width 0 and weight 1 with no side margins, so the
        // columns share the width equally.
        for (DatePicker picker : list) {
            LinearLayout parent = (LinearLayout) picker.getChildAt(0);
            LinearLayout inParent = (LinearLayout) parent.getChildAt(0);
            for (int i = 0; i < inParent.getChildCount(); i++) {
                View childAt = inParent.getChildAt(i);
                if (childAt instanceof NumberPicker) {
                    NumberPicker numberPicker = (NumberPicker) childAt;
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) numberPicker.getLayoutParams();
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    numberPicker.setLayoutParams(layoutParams);
                    NewFdLayout.modifierNumberPicker(numberPicker, ContextCompat.getColor(getContext(), R.color.c_CCCCCC), getContext().getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View superGroup = (View) getParent();
        TextView t1 = (TextView) findViewById(R.id.text_type1);
        TextView t2 = (TextView) findViewById(R.id.text_type2);
        // The label texts depend on the container. ll_ins gives the bill and received labels,
        // ll_outs the due and actual refund labels, and any other parent keeps the layout's own
        // labels.
        if (superGroup.getId() == R.id.ll_ins) {
            t1.setText("账单金额");
            t2.setText("收款金额");

        } else if (superGroup.getId() == R.id.ll_outs) {
            t1.setText("应退金额");
            t2.setText("实退金额");

        }

    }

}
