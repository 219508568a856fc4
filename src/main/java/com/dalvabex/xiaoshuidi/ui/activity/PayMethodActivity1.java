/*
 * Lets the user pick how a payment or collection date is set: either a number of days before the
 * bill's start, or a fixed day of the month. The "type" extra, read in initView, picks 收款 or 付款
 * wording and the day limit. The mode text set by the list dialog drives the rest: the watcher
 * shows or hides the matching input row, and onTitleBarClick picks which input to check. On save,
 * the choice is validated and returned as RESULT_OK with a display string and a MapModel. The day
 * of month from the date picker travels in the date view's tag.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.MapModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

// 收款或付款日期方式选择
public class PayMethodActivity1 extends PythonBaseActivity {
    public static final int CODE = 2305;
    /**
     * Set once in initView from the "type" extra; true selects 收款 wording and a 30-day cap, false
     * selects 付款 wording and a 60-day cap.
     */
    boolean isZuke;
    TextView mode, date, days;
    AlertDialog dialog;
    ArrayAdapter<String> adapter;
    DatePickerDialog datePickerDialog;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mode:
                    // The list dialog is built on the first tap and reused, so it keeps the
                    // adapter made in initView; the adapter's getView recolours rows from the
                    // current mode text each time they are drawn.
                    if (dialog == null) {
                        dialog = HintDialog.getListDialog(PayMethodActivity1.this, mode.getHint(), adapter, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Re-picking the current option only dismisses, so setText is not
                                // called and the watcher does not run again for the same text.
                                if (TextUtils.equals(adapter.getItem(position), mode.getText())) {
                                    dialog.dismiss();
                                    return;
                                }
                                mode.setText(adapter.getItem(position));
                                dialog.dismiss();
                            }
                        });
                    }
                    dialog.show();
                    break;
                case R.id.date:
                    if (datePickerDialog == null) {
                        // Today's date is used only when the picker is first created; later taps
                        // show the same reused dialog.
                        Calendar calendar = Calendar.getInstance();
                        LogUtil.log(calendar.toString());
                        datePickerDialog = new DatePickerDialog(PayMethodActivity1.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
                    }
                    datePickerDialog.show();
                    break;
            }
        }
    };
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            LogUtil.log(year, month, dayOfMonth);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // clear() removes the current time fields so only the picked year, month and day
            // remain; month comes zero-based from DatePicker, as Calendar.set expects, so no
            // adjustment is needed.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            date.setText(format.format(calendar.getTime()));
            // Only the day of month is kept as an Integer tag; on save it becomes fixed_pay_date
            // and the "号" label, so the year and month shown in the text are not returned.
            date.setTag(dayOfMonth);
        }
    };

    @Override
    public int getLayoutres() {
        return R.layout.activity_pay_method_1;
    }

    @Override
    public void initView() {
        isZuke = getIntent().getBooleanExtra("type", false);
        String title = isZuke ? "收款日期" : "付款日期";
        // The title and right_text extras are written into this activity's own intent and set with
        // setIntent, so later getIntent calls see them.
        Intent intent = getIntent();
        intent.putExtra("title", title).putExtra("right_text", "保存");
        setIntent(intent);
        ((TextView) findViewById(R.id.h3)).setText(isZuke ? "收款日期方式" : "付款日期方式");
        mode = (TextView) findViewById(R.id.mode);
        mode.setHint(isZuke ? "请选择收款日期方式" : "请选择付款日期方式");
        mode.addTextChangedListener(watcher);
        mode.setOnClickListener(clickListener);
        date = (TextView) findViewById(R.id.date);
        date.setOnClickListener(clickListener);
        days = (TextView) findViewById(R.id.days);

        // Options come from the pmArray string array; the row whose text equals the current mode
        // text is drawn in the title-bar accent colour, others in gray.
        adapter = new ArrayAdapter<String>(this, R.layout.item_list_popupwindow, R.id.appartment_name, Arrays.asList(resources.getStringArray(R.array.pmArray))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(R.id.appartment_name);
                if (TextUtils.equals(getItem(position), mode.getText())) {
                    tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.textcolor_titlebar_right));
                } else {
                    tv.setTextColor(Color.GRAY);
                }
                return view;
            }
        };
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onResponseError(int flag, int errorno, String strerror) {

    }

    @Override
    public void onResponseSuccess(int flag, byte[] data) {

    }

    @Override
    public void onTitleBarClick(int id) {
        super.onTitleBarClick(id);
        // Checks run in order (mode chosen, then the input for that mode, then the day cap), and
        // each failure shows a message and keeps the screen open.
        if (id == R.id.right_container) {
            if (TextUtils.isEmpty(mode.getText())) {
                show(mode.getHint());
                return;
            }
            Intent intent = new Intent();
            MapModel model = new MapModel<>();
            Map m = new LinkedHashMap<>();
            // Only the option equal to the adavance_days string takes the days branch; any other
            // option is treated as a fixed date.
            if (TextUtils.equals(mode.getText(), getString(R.string.adavance_days))) {
                if (TextUtils.isEmpty(days.getText())) {
                    show(isZuke ? "请填写提前收款天数" : "请填写提前付款天数");
                    return;
                }
                // Example: with isZuke true and days "45", 45 > 30 shows the cap message; with "5"
                // the label becomes "按账单开始时间提前收款/5天" and advanced_days is "5".
                int day = Integer.parseInt(String.valueOf(days.getText()));
                if (isZuke) {
                    if (day > 30) {
                        show(String.format("提前%s天数不能大于30天", "收款"));
                        return;
                    }
                } else {
                    if (day > 60) {
                        show(String.format("提前%s天数不能大于60天", "付款"));
                        return;
                    }
                }
                intent.putExtra("show", new StringBuffer(String.format("按账单开始时间提前%s", !isZuke ? "付款" : "收款")).append("/").append(day).append("天").toString());
                m.put("rent_pay_way", "advanced");
                m.put("advanced_days", String.valueOf(day));
            } else {
                if (TextUtils.isEmpty(date.getText())) {
                    show(String.format("请选择%s固定日期", !isZuke ? "付款" : "收款"));
                    return;
                }
                // Example: a picked day of 15 when paying gives "按固定日期付款/15号" and fixed_pay_date
                // "15".
                intent.putExtra("show", new StringBuffer(String.format("按固定日期%s", !isZuke ? "付款" : "收款")).append("/").append(String.valueOf(date.getTag())).append("号").toString());
                m.put("rent_pay_way", "fixed");
                m.put("fixed_pay_date", String.valueOf(date.getTag()));
            }
            // LinkedHashMap keeps rent_pay_way ahead of the days or date key in the returned map.
            model.setMap(m);
            intent.putExtra("map_model", model);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Row h1 is shown only for the advance-days option and h2 for every other mode text.
            if (TextUtils.equals(String.valueOf(s), getString(R.string.adavance_days))) {
                findViewById(R.id.h1).setVisibility(View.VISIBLE);
                findViewById(R.id.h2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.h1).setVisibility(View.GONE);
                findViewById(R.id.h2).setVisibility(View.VISIBLE);
            }
        }
    };
}
