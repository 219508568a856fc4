/*
 * Form row for one contract period: start date, end date, rent and a radio group of fixed
 * durations, used inside a FenduanHetongContainer as a numbered segment or elsewhere as a plain
 * contract. Choosing a duration or a start date recomputes the end date from the start. One
 * DatePickerDialog serves both date fields, told apart by a tag on its DatePicker. getvalue and
 * setValue exchange the same three strings, and canGoforward checks the required fields for the
 * HetongInterface flow.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HetongInterface;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.FenduanHetongContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FenduanLinearlayout extends LinearLayout implements HetongInterface {
    public final static int type_normal = 1;
    public final static int type_fenduan = 2;
    private int type = type_fenduan;

    public TextView title;
    public ImageView delete;
    public TextView tvstartDate;
    public TextView tvendDate;
    public EditText zujin1;
    public RadioGroup group;
    private LinearLayout zujinlayout;

    public FenduanLinearlayout(Context context) {
        this(context, null);
    }

    public FenduanLinearlayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.inflate_fenduan1, this, true);

        title = (TextView) findViewById(R.id.hetong_message);
        delete = (ImageView) findViewById(R.id.delete);
        tvstartDate = (TextView) findViewById(R.id.tvStartDate);
        tvstartDate.setOnClickListener(actionClickListener);
        tvendDate = (TextView) findViewById(R.id.tvEndDate);
        zujin1 = (EditText) findViewById(R.id.zujin1);
        group = (RadioGroup) findViewById(R.id.radioGroup);
        zujinlayout = (LinearLayout) findViewById(R.id.zujinlayout);
        BaseActivity.setRed(this,R.id.h1,R.id.h2,R.id.h3);


        // The listeners, format and calendar used here are field initializers, which Java runs
        // before this constructor body, so they already exist; the dialog opens at the creation
        // date.
        dialog = new DatePickerDialog(context, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Start defaults to today, and onTextChange then fills the end date from the checked
        // duration, or leaves it empty if none is checked.
        tvstartDate.setText(dateFormat.format(new Date()));
        calendar.setTime(new Date());
        onTextChange();

        if(type != type_fenduan){
            zujinlayout.setVisibility( GONE );
        }
    }

    /** 手动调用，以使自动填充结束日期 */
    public void onTextChange() {
        // Calls the check listener directly with the current id, so the end date is recomputed
        // even when the checked button has not changed; with none checked the id is -1 and the end
        // date is cleared.
        group.setOnCheckedChangeListener(null);
        groupCheckListener.onCheckedChanged(group,group.getCheckedRadioButtonId());
        group.setOnCheckedChangeListener(groupCheckListener);
        if(!tvendDate.hasOnClickListeners()){
            tvendDate.setOnClickListener(actionClickListener);
        }
    }

    View.OnClickListener actionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvStartDate:
                    // The tag tells dateSetListener which field gets the picked date: 1 for start,
                    // 2 for end.
                    dialog.getDatePicker().setTag(1);
                    dialog.show();
                    break;
                case R.id.tvEndDate:
                    dialog.getDatePicker().setTag(2);
                    dialog.show();
                    break;
                case R.id.delete:
                        // parent is set in onAttachedToWindow, which attaches this listener to
                        // delete only for type_fenduan rows at an index above 2.
                        parent.removeView(FenduanLinearlayout.this);
                    break;
            }
        }
    };

    /**
     * 获取分段合同数据
     */
    public List<String> getvalue() {
        // Dates are normalised with timeError and rent is trimmed, in the order start, end, rent.
        List<String> list = new ArrayList<>();
        list.add(timeError(tvstartDate.getText().toString()));
        list.add(timeError(tvendDate.getText().toString()));
        list.add(zujin1.getText().toString().trim());
        return list;
    }

    /**
     * 回填分段合同数据，顺序同getvalue：开始日期、结束日期、租金
     */
    public void setValue(List<String> value) {
        // Lists that are null or shorter than three are ignored, leaving the fields unchanged.
        if (value == null || value.size() < 3) {
            return;
        }
        tvstartDate.setText(timeError(value.get(0)));
        tvendDate.setText(timeError(value.get(1)));
        zujin1.setText(value.get(2));
    }

    /**
     * 用 - 拼接
     */
    public static String timeError(String string) {
        // Only strings with a dot and at least ten characters are rebuilt from characters 0–3, 5–6
        // and 8 onward joined by "-", so "yyyy.MM.dd" becomes "yyyy-MM-dd"; anything else,
        // including null or empty, returns unchanged.
        if(TextUtils.isEmpty(string)) return string;
        if (string.contains(".")&&string.length() >= 10) {
            String str[] = new String[3];
            str[0] = string.substring(0, 4);
            str[1] = string.substring(5, 7);
            str[2] = string.substring(8);

            LogUtil.log(Arrays.toString(str));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < str.length; i++) {
                stringBuilder.append(str[i]).append("-");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            string = stringBuilder.toString();
        }
        return string;
    }

    RadioGroup.OnCheckedChangeListener groupCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            try {
                // The end date is cleared first, so it stays empty when the start fails to parse
                // or no duration is checked.
                tvendDate.setText("");
                Date startTime = format.parse(tvstartDate.getText().toString());
                calendar.setTime(startTime);
                switch (checkedId) {
                    // Each case adds the period and then takes off one day, so a start on the 15th
                    // with one month ends on the 14th of the next month. Calendar clamps the month
                    // addition to the month's last day, so a start on the 31st before a 30-day
                    // month ends on the 29th. The twoMonth button adds three months.
                    case R.id.oneMonth://一个月
                        calendar.add(Calendar.MONTH, 1);//结束时间一个月后
                        calendar.add(Calendar.DAY_OF_MONTH, -1);//日期
                        break;
                    case R.id.twoMonth://三个月
                        calendar.add(Calendar.MONTH, 3);//结束时间三个月后
                        calendar.add(Calendar.DAY_OF_MONTH, -1);//日期
                        break;
                    case R.id.rbTime0://半年
                        calendar.add(Calendar.MONTH, 6);//六个月
                        calendar.add(Calendar.DAY_OF_MONTH, -1);//日期
                        break;
                    case R.id.rbTime1://一年
                        calendar.add(Calendar.YEAR, 1);//结束时间一年后
                        calendar.add(Calendar.DAY_OF_MONTH, -1);//日期
                        break;
                    case R.id.rbTime2://两年
                        calendar.add(Calendar.YEAR, 2);//结束时间两年后
                        calendar.add(Calendar.DAY_OF_MONTH, -1);//日期
                        break;
                    default:
                        LogUtil.log(group.getCheckedRadioButtonId(), "  radiogroup 没有选中的情况");
                        return;
                }
                Date endTime = calendar.getTime();
                String s = format.format(endTime);
                LogUtil.log("结束日期", s);
                tvendDate.setText(s);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtil.log("转换添加时间失败", e.getMessage());
            }
        }
    };

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();

    private ViewGroup parent;

    public boolean isInit() {
        return (TextUtils.isEmpty(tvendDate.getText()) &&TextUtils.isEmpty(tvstartDate.getText())&&TextUtils.isEmpty(zujin1.getText()));
    }


    public void setType(int type){
        this.type = type;
        zujinlayout.setVisibility(type == type_fenduan ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(this.type != type_fenduan){
            return;
        }
        parent = (ViewGroup) getParent();
        // The index counts every child of the parent, not only rows of this class; a row at index
        // 3 is titled 分段合同3 and is the first to show its delete button.
        title.setText("分段合同" + parent.indexOfChild(this));
        if (parent.indexOfChild(this) > 2) {
            delete.setOnClickListener(actionClickListener);
            delete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置开始时间
     *
     * @param value
     */
    public void setStartTime(String value) {
        // Empty input is logged and ignored; a value that fails to parse is logged and leaves the
        // start date unchanged.
        if (TextUtils.isEmpty(value)) {
            LogUtil.log("分段合同设置开始时间Bug",value);
            return;
        }
        if (value.contains(".") && value.length() >= 10) {
            String[] str = new String[3];
            str[0] = value.substring(0, 4);
            str[1] = value.substring(5, 7);
            str[2] = value.substring(8);

            LogUtil.log(Arrays.toString(str));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < str.length; i++) {
                stringBuilder.append(str[i]).append("-");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            value = stringBuilder.toString();
        }

        try {
            Date startime = format.parse(value);
            calendar.setTime(startime);
            // The start is set one day after the given value, so a value on the 14th makes this
            // row start on the 15th; the field is then locked against picking and the end date
            // recomputed.
            calendar.add(Calendar.DAY_OF_MONTH, 1);//日期
            value = format.format(calendar.getTime());
            tvstartDate.setText(value);
            tvstartDate.setClickable(false);
            onTextChange();
        } catch (Exception e) {
            LogUtil.log(e.getMessage(), value);
        }
    }


    public boolean checkFilled(TextView view) {
        if (view == null) return false;
        boolean empty = TextUtils.isEmpty(view.getText());
        ViewGroup parent = ((ViewGroup) getParent());
        String view_name;
        // The toast prefix names the row: inside a FenduanHetongContainer it gives the child
        // index, e.g. "分段合同第2个合同 ", under any other parent "普通合同 ", and with no parent nothing.
        if(parent != null){
            if(parent instanceof FenduanHetongContainer){
                view_name = "分段合同第" + parent.indexOfChild(FenduanLinearlayout.this) + "个合同 ";
            }else{
                view_name = "普通合同 ";
            }
        }else{
            view_name = "";
        }
        if (empty) {
            Toast.makeText(getContext(),view_name+ view.getHint(), Toast.LENGTH_SHORT).show();
        }
        return !empty;
    }

    @Override
    public boolean canGoback() {
        return false;
    }

    @Override
    public boolean canGoforward() {
        // Start and end are always required, rent only inside a FenduanHetongContainer; the &&
        // chain stops at the first empty field, so only one toast shows.
        boolean isParentFenduanContainer = ((ViewGroup) getParent()) instanceof FenduanHetongContainer;
        return  checkFilled(tvstartDate) && checkFilled(tvendDate) && (!isParentFenduanContainer || checkFilled(zujin1));
    }

    @Override
    public void editMode() {

    }

    @Override
    public void saveMode() {

    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String time;
            int out = (int) view.getTag();
            // The picker's month is 0-based, hence +1, and month and day are zero-padded: month 0
            // and day 5 give "year-01-05".
            time = year + "-" + ((month+1) < 10 ? ("0"+(month + 1)) : ((month + 1) + ""))
                    + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : (dayOfMonth + ""));
            switch (out) {
                case 1: {
                    tvstartDate.setText(time);
                    onTextChange();
                }
                break;
                case 2: {
                    try {
                        Date date1 = format.parse(time);
                        Date date2 = format.parse(tvstartDate.getText().toString());
                        // An end date earlier than the start is rejected with a toast and the
                        // field keeps its old value; a start that fails to parse also leaves it
                        // unchanged.
                        if (date1.before(date2)) {
                            Toast.makeText(getContext(), "结束日期不能比开始日期早", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    tvendDate.setText(time);
                    // A hand-picked end date matches no duration, so the check is cleared with the
                    // listener detached, because clearCheck would fire it with -1 and empty the
                    // end date just set.
                    group.setOnCheckedChangeListener(null);
                    group.clearCheck();
                    group.setOnCheckedChangeListener(groupCheckListener);
                }
                break;
            }
        }
    };

    DatePickerDialog dialog;
}
