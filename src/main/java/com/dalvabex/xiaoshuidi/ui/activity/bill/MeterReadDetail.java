/*
 * Screen for entering a meter reading and saving it as a meter order, in one of two modes chosen
 * by the isFromBillDetail intent extra. In the default mode, dofirstRequest fetches the meter
 * record under tag 0, response_success parses it into MeterDetail, and setMeterData fills the
 * read-only fields; saving then sends a new order under tag 1. When the extra is true, initData
 * fills the form from the bill passed in the intent, nothing is fetched, and saving sends an edit
 * under tag 2 to that bill's id. One DatePickerDialog serves both date fields, and the picker's
 * tag tells onDateSet which field to fill.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class MeterReadDetail extends HanBaseActivity {
    LinearLayout ll_title;
    LinearLayout ll_content;
    TextView tvSave;
    DatePickerDialog dialog;
    TextView tv_read_time;
    TextView tvShouldSolveTime;
    /**
     * Zero means the id has not yet been taken from the intent; dofirstRequest reads the meter_id
     * extra only while this is still 0.
     */
    private int meter_id = 0;
    EditText etReadNum;
    EditText etRemarks;
    TextView isFenTang;
    private TextView tv_house_info;
    TextView tvETLength;
    private TextView tvRentName;
    private TextView tvBillCycle;
    private TextView fee_mode;
    private TextView fee_2type;
    private TextView per_read_num;
    private TextView per_read_time;
    private TextView fee_unit_name;
    /**
     * Set only in bill-edit mode by initData; the edit branch of the save click reads its id.
     */
    BillDetailBean.DataBean billBean;
    /**
     * Filled by the tag-0 response and null until that succeeds; the new-order save path checks
     * for null before building its request.
     */
    MeterDetail meterDetail;
    EditText etUnit;
    private ArrayAdapter<String> typeAdapter1;
    private AlertDialog zjTypeDialog1;
    /**
     * Snapshot of the reading text taken before each change, so watcher2 can put it back.
     */
    private String discountStr;
    /**
     * Limits etReadNum to at most two decimal places by rolling back any edit that gives more.
     * With "12.34" typed, adding 5 gives "12.345"; the fraction has 3 characters, so the text
     * reverts to "12.34" and the cursor moves to the end. The setText call re-enters this watcher,
     * but the restored text passes the check, so it stops after one round.
     */
    TextWatcher watcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            discountStr = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString().trim();
            if (!TextUtils.isEmpty(str) && str.contains(".")) {
                // split takes a regex, so the dot is escaped; with several dots only the segment
                // between the first and second dot is checked.
                String[] split = str.split("\\.");
                if (split.length > 1) {
                    String s1 = split[1];
                    if (!TextUtils.isEmpty(s1) && s1.length() > 2) {
                        etReadNum.setText(discountStr);
                        etReadNum.setSelection(etReadNum.length());
                    }
                }
            }
        }
    };
    /**
     * 备注输入
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the remark length against 100, e.g. 37 characters gives "37/100"; the count is
            // for display only.
            tvETLength.setText(s.length() + "/100");
        }


    };

    /**
     * Holds the meter record parsed from the "data" member of the tag-0 response; only
     * setMeterData and the save path read it.
     */
    private class MeterDetail {

        private int id;
        private String customer_name;
        private String location;
        private String fee_sort_name;
        private String fee_name;
        private int fee_type;
        private double unit_price;
        private String fee_unit;
        private double meter_current;
        private String meter_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getFee_sort_name() {
            return fee_sort_name;
        }

        public void setFee_sort_name(String fee_sort_name) {
            this.fee_sort_name = fee_sort_name;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public int getFee_type() {
            return fee_type;
        }

        public void setFee_type(int fee_type) {
            this.fee_type = fee_type;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public String getFee_unit() {
            return fee_unit;
        }

        public void setFee_unit(String fee_unit) {
            this.fee_unit = fee_unit;
        }

        public double getMeter_current() {
            return meter_current;
        }

        public void setMeter_current(double meter_current) {
            this.meter_current = meter_current;
        }

        public String getMeter_time() {
            return meter_time;
        }

        public void setMeter_time(String meter_time) {
            this.meter_time = meter_time;
        }
    }

    /**
     * A failed first fetch (tag 0) shows nothing and leaves the form blank; a failed new reading
     * (1) or edit (2) shows a message and closes the screen.
     */
    @Override
    public void response_error(int tag, String errorMsg) {
        LogUtil.log(tag, errorMsg);
        switch (tag) {
            case 0:
                break;
            case 1:
                show("抄表失败");
                finish();
                break;
            case 2:
                show("编辑失败");
                finish();
                break;
        }
    }

    @Override
    public void response_no_success(int rspCode, int tag, String errJson) {
        super.response_no_success(rspCode, tag, errJson);
        // The toast text is the msg field taken from the error body.
        show(JsonUtils.getJsonValue(errJson, "msg"));
    }

    @Override
    public void response_success(int tag, byte[] response) {
        // Decoded with the platform default charset.
        String json = new String(response);
        LogUtil.log(tag, json);
        switch (tag) {
            case 0:
                // Tag 0 parses the "data" member; a null result returns early, so setMeterData
                // never runs without a record.
                meterDetail = JsonUtils.fromJson(MeterDetail.class, json, "data");
                if (meterDetail == null)
                    return;
                setMeterData();
                break;
            case 1:
                show("抄表完成");
                finish();
                break;
            case 2:
                show("编辑完成");
                finish();
                break;
        }
    }

    /**
     * Captured when the activity is constructed; initListener uses it so the picker opens on that
     * day.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The tag is set by clickListener just before the dialog is shown: 0 for the due date,
            // 1 for the reading date.
            int tag = (int) view.getTag();

            // The picker's month is zero-based, hence +1; month and day are zero-padded, so month
            // index 2 and day 5 give "-03-05".
            String date = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "")
                    + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
            switch (tag) {
                case 0:
                    tvShouldSolveTime.setText(date);
                    break;
                case 1:
                    // A reading date earlier than the previous reading date is rejected, and the
                    // field keeps its old value.
                    if (CalendarUtil.compareInt(date, per_read_time.getText().toString()) < 0) {
                        show("当前读数时间不能小于上次读数时间");
                        return;
                    }
                    tv_read_time.setText(date);
                    // The bill cycle is rebuilt as previous reading date ~ new reading date.
                    tvBillCycle.setText(per_read_time.getText().toString() + "~" + date);
                    break;
            }
        }
    };
    /**
     * Time of the last accepted save, first set at construction, so a save within 300 ms of the
     * screen opening is also ignored.
     */
    Long curretTime = Calendar.getInstance().getTimeInMillis();
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.isFenTang:
                    // The adapter and the dialog are built on the first click and reused
                    // afterward.
                    if (typeAdapter1 == null) {
                        // Options come from the isfengtang string array; getView turns the text of
                        // each row grey.
                        typeAdapter1 = new ArrayAdapter<String>(v.getContext(), R.layout.item_list_popupwindow,
                                R.id.appartment_name, Arrays.asList(v.getContext().getResources().getStringArray(R.array.isfengtang))) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {

                                View inflate = super.getView(position, convertView, parent);
                                TextView view = inflate.findViewById(R.id.appartment_name);
                                view.setTextColor(Color.GRAY);
                                return inflate;
                            }
                        };
                    }
                    if (zjTypeDialog1 == null) {

                        zjTypeDialog1 = HintDialog.getListDialog(MeterReadDetail.this, "选择是否分摊", typeAdapter1,
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The chosen option's text is stored in the field itself;
                                        // save maps "是" to is_share 1 and anything else, including
                                        // an untouched field, to 0.
                                        isFenTang.setText(parent.getAdapter().getItem(position) + "");
                                        zjTypeDialog1.dismiss();
                                    }
                                });
                    }
                    zjTypeDialog1.show();

                    break;
                case R.id.tvSave:
                    // Required fields are checked in the order due date, reading, reading date;
                    // the first empty one shows its own hint as the message and stops the save.
                    if (tvShouldSolveTime.getText().toString().equals("")) {
                        show(tvShouldSolveTime.getHint().toString());
                        return;
                    }
                    if (etReadNum.getText().toString().equals("")) {
                        show(etReadNum.getHint().toString());
                        return;
                    }
                    if (tv_read_time.getText().toString().equals("")) {
                        show(tv_read_time.getHint().toString());
                        return;
                    }
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    LogUtil.log(Calendar.getInstance().getTimeInMillis() - curretTime);
                    // A second tap within 300 ms of the last accepted save is dropped, and only a
                    // tap that passes moves curretTime forward.
                    if (Calendar.getInstance().getTimeInMillis() - curretTime < 300) {
                        return;
                    }
                    curretTime = Calendar.getInstance().getTimeInMillis();
                    LogUtil.log("开始post请求");
                    // Edit mode sends the fields under tag 2 to the bill's own path, with no
                    // meter_id; success and failure both close the screen.
                    if (getIntent().getBooleanExtra("isFromBillDetail", false)) {
                        //from billDetail
                        map.put("ought_pay_time", tvShouldSolveTime.getText().toString());
                        map.put("meter_current", etReadNum.getText().toString());
                        map.put("meter_time", tv_read_time.getText().toString());
                        map.put("is_share", isFenTang.getText().toString().equals("是") ? "1" : "0");
                        map.put("comments", etRemarks.getText().toString());
                        put(2, null, map, "api/m4/roomcontracts/meterorders/" + billBean.getId(), true);
                    } else {
                        //from meter
                        if (meterDetail == null) {
                            show("数据加载失败");
                            dofirstRequest();
                            return;
                        }
                        map.put("meter_id", meterDetail.getId() + "");
                        map.put("ought_pay_time", tvShouldSolveTime.getText().toString());
                        map.put("meter_current", etReadNum.getText().toString());
                        map.put("meter_time", tv_read_time.getText().toString());
                        map.put("is_share", isFenTang.getText().toString().equals("是") ? "1" : "0");
                        map.put("comments", etRemarks.getText().toString());
                        // The new reading is sent under tag 1; the LinkedHashMap keeps the fields
                        // in insertion order.
                        post(1, null, map, "api/m4/roomcontracts/meterorders", true);
                    }

                    break;
                case R.id.tvShouldSolveTime:
                    // The tag on the shared picker tells onDateSet which field to fill.
                    dialog.getDatePicker().setTag(0);
                    dialog.show();
                    break;
                case R.id.tv_read_time:
                    dialog.getDatePicker().setTag(1);
                    dialog.show();
                    break;
            }
        }
    };

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {
        LogUtil.log(getIntent().getBooleanExtra("isFromBillDetail", false));
        // Bill-edit mode needs no fetch, because its data came through the intent in initData.
        if (!getIntent().getBooleanExtra("isFromBillDetail", false)) {
            // The id is read once, so a retry from the save path reuses it; if the extra is absent
            // it stays 0 and the request goes out with 0 in the path.
            if (meter_id == 0)
                meter_id = getIntent().getIntExtra("meter_id", 0);

            get(0, null, null, "api/m4/roomcontracts/meterorders/" + meter_id, false);
        }


    }

    @Override
    public void initView() {
        tv_house_info = findViewById(R.id.tv_house_info);
        tvRentName = findViewById(R.id.tvRentName);
        tvBillCycle = findViewById(R.id.tvBillCycle);
        fee_mode = findViewById(R.id.fee_mode);
        fee_2type = findViewById(R.id.fee_2type);
        per_read_num = findViewById(R.id.per_read_num);
        per_read_time = findViewById(R.id.per_read_time);
        fee_unit_name = findViewById(R.id.fee_unit_name);
        ll_title = findViewById(R.id.ll_title);
        ll_content = findViewById(R.id.ll_content);
        tvShouldSolveTime = findViewById(R.id.tvShouldSolveTime);
        tv_read_time = findViewById(R.id.tv_read_time);
        tvSave = findViewById(R.id.tvSave);
        etUnit = findViewById(R.id.etUnit);
        etReadNum = findViewById(R.id.etReadNum);
        etRemarks = findViewById(R.id.etRemarks);
        isFenTang = findViewById(R.id.isFenTang);
        //设置必填字段标准
        BaseActivity.setRed(ll_title, R.id.h1);
        BaseActivity.setRed(ll_content, R.id.h2, R.id.h3);
        tvETLength = findViewById(R.id.tvETLength);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (FrameLayout) findViewById(R.id.fl_read_meter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_read_detail;
    }

    @Override
    public void initListener() {
        etReadNum.addTextChangedListener(watcher2);
        tvShouldSolveTime.setOnClickListener(clickListener);
        tv_read_time.setOnClickListener(clickListener);
        tvSave.setOnClickListener(clickListener);
        isFenTang.setOnClickListener(clickListener);

        etRemarks.addTextChangedListener(watcher);
        // The picker opens on the date held in calendar, and the click handlers for both date
        // fields show this one instance.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Copies the fetched meter into the view fields and locks the unit price; the due date and
     * bill cycle are left for the user and the date picker to fill.
     */
    void setMeterData() {
        tv_house_info.setText(meterDetail.getLocation());
        tvRentName.setText(meterDetail.getCustomer_name());
        fee_mode.setText(meterDetail.getFee_sort_name());
        fee_2type.setText(meterDetail.getFee_name());
        // Doubles are turned into text by concatenation, so a reading of 120 shows as "120.0".
        per_read_num.setText(meterDetail.getMeter_current() + "");
        per_read_time.setText(meterDetail.getMeter_time());
        // Reads the field directly, which the activity may do with its own private inner class.
        fee_unit_name.setText(meterDetail.fee_unit);
        etUnit.setText(meterDetail.getUnit_price() + "");
        etUnit.setEnabled(false);
    }

    @Override
    public void initData() {
        // In edit mode the bill arrives as the meter_fee parcelable extra.
        if (getIntent().getBooleanExtra("isFromBillDetail", false)) {
            //设置已有信息
            billBean = getIntent().getParcelableExtra("meter_fee");
        }
        // Only the first entry of order_fees is read; every fee field below comes from it.
        if (billBean != null) {
            tv_house_info.setText(billBean.getLocation());
            tvRentName.setText(billBean.getCustomer_name());
            // The bill cycle shows that fee's previous reading date ~ current reading date.
            tvBillCycle.setText(billBean.getOrder_fees().get(0).getPre_meter_time() + "~" + billBean.getOrder_fees().get(0).getMeter_time());
            tvShouldSolveTime.setText(billBean.getOught_pay_time());
            fee_2type.setText(billBean.getOrder_fees().get(0).getFee_name());
            etUnit.setText(billBean.getOrder_fees().get(0).getUnit_price() + "");
            etUnit.setEnabled(false);
            per_read_num.setText(billBean.getOrder_fees().get(0).getPre_meter_current() + "");
            per_read_time.setText(billBean.getOrder_fees().get(0).getPre_meter_time());
            etReadNum.setText(billBean.getOrder_fees().get(0).getMeter_current() + "");
            // Places the cursor after the loaded reading.
            etReadNum.setSelection(etReadNum.getText().toString().length());
            tv_read_time.setText(billBean.getOrder_fees().get(0).getMeter_time() + "");
            fee_unit_name.setText(billBean.getOrder_fees().get(0).getFee_unit());
            // Comments are copied only when they are not empty.
            if (!billBean.getComments().equals(""))
                etRemarks.setText(billBean.getComments());
        }
    }
}
