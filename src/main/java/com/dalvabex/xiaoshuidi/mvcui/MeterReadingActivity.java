/*
 * Meter-reading form for one bill passed as the "obj" extra. It shows the previous power and water
 * readings and hides each section whose charge type is not "by_meter". As the user types a new
 * reading, the fee is worked out as (new − previous) × unit price. Date pickers fill in the
 * reading times. The title bar's right button checks the inputs and sends a PATCH with request
 * code 3. On success, the fees go back in a result intent with code 0x202 and the screen closes.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.BillDetailBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.T;

import java.util.Calendar;
import java.util.LinkedHashMap;

public class MeterReadingActivity extends HanBaseActivity {

    /**
     * One dialog serves both time fields; the DatePicker's tag tells onDateSet which field to
     * fill.
     */
    DatePickerDialog dialog;//日期选择器
    /**
     * Taken when the activity is created, and used only as the dialog's starting date.
     */
    Calendar calendar = Calendar.getInstance();
    BillDetailBean billDetailBean;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            int tag = (int) view.getTag();
            // Month is zero-based and both parts are padded to two digits: month index 2 and day 5
            // become "-03-05".
            String timeStr = year + "-" + (month + 1 < 10 ? 0 + "" + (month + 1) : "" + (month + 1)) + "-" + (dayOfMonth < 10 ? 0 + "" + dayOfMonth : dayOfMonth + "");
            switch (tag) {
                case 0:
                    tvdianfeishijian.setText(timeStr);
                    break;
                case 1:
                    tvShuiTime.setText(timeStr);
                    break;
            }
        }
    };
    View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvdianfeishijian:
                    // The tag must be set before show, because onDateSet reads it back to choose
                    // the field.
                    dialog.getDatePicker().setTag(0);
                    dialog.show();
                    break;
                case R.id.tvShuiTime:
                    dialog.getDatePicker().setTag(1);
                    dialog.show();
                    break;
            }
        }
    };

    private TextView tvDushuBefore, tvTimeBefore, tvShuiBefore, tvShuiTime, tvShuiTimeBefore, tvdianfeishijian;
    private EditText etDushuNow,etDushuShuiNow;
    private TextView dianfei_simp, dianfei_total, shuifei_simp, shuifei_total;
    private LinearLayout dianfei_ll,shuifei_ll,llReadMeter;

    /**
     * 头部右边点击方法
     *
     * @param rightClickVie
     */
    @Override
    public void onRightClick(TextView rightClickVie) {
        super.onRightClick(rightClickVie);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Calling equals on the literal means a null charge type simply skips this section.
        if ("by_meter".equals(billDetailBean.getPower_charge())) {
            // For each section, the order of checks is reading first, then time. The first missing
            // value shows a message and nothing is sent.
            if (etDushuNow.getText().toString().equals("")) {
                T.showShort(this, "请输入电表读数!");
                return;
            } else {
                map.put("power_meter", etDushuNow.getText().toString());
                if (tvdianfeishijian.getText().toString().equals("")) {
                    T.showShort(this, "请选择电表抄表时间!");
                    return;
                }
                map.put("power_meter_time", tvdianfeishijian.getText().toString());
                // The fee comes from the last value computed by power_watcher, not from the text
                // field.
                map.put("power_fees", power_dushu + "");
            }
        }
        if ("by_meter".equals(billDetailBean.getWater_charge())) {
            if (etDushuShuiNow.getText().toString().equals("")) {
                T.showShort(this, "请输入水表读数!");
                return;
            } else {
                map.put("water_meter", etDushuShuiNow.getText().toString());
                if (tvShuiTime.getText().toString().equals("")) {
                    T.showShort(this, "请选择水表抄表时间!");
                    return;
                }
                map.put("water_meter_time", tvShuiTime.getText().toString());
                map.put("water_fees", water_dushu + "");
            }
        }
        // Request code 3 is the one the response callbacks check for. The bill id is appended to
        // the path.
        patch(3, null, map, "api/v1/meterroomorders/" + billDetailBean.getId(), true);
    }

    /**
     * 请求获取到的数据为字节数组 ,可用new String(data)转为String
     *
     * @param requestCode
     * @param data
     */
    @Override
    public void response_success(int requestCode, byte[] data) {
        if (requestCode == 3) {
            LogUtil.log(new String(data));
            T.showShort(this, "抄表完成!");
            // Both fees are returned even if a section was hidden; in that case the value may
            // still be null.
            Intent intent = new Intent().putExtra("water_dushu", water_dushu).putExtra("power_dushu", power_dushu);
            setResult(0x202, intent);
            this.finish();
        }
    }

    /**
     * 服务器异常
     *
     * @param responseCode
     * @param errorMsg
     */
    @Override
    public void response_error(int responseCode, String errorMsg) {
        if (responseCode == 3) {
            LogUtil.log(errorMsg);
            T.showShort(this, "抄表失败!请检测数据是否正常");
        }
    }

    /**
     * 请求得到响应，但不是2xx类型的响应
     *
     * @param requestCode
     * @param responseCode
     * @param errorMsg
     */
    @Override
    public void response_no_success(int requestCode, int responseCode, String errorMsg) {
        // This branch does not check the request code, so any non-2xx response shows the
        // meter-reading failure message.
        super.response_no_success(requestCode, responseCode, errorMsg);
        LogUtil.log(errorMsg);
        T.showShort(this, "抄表失败!请检测数据是否正常");
    }

    /**
     * 处理传过来的msg
     *
     * @param msg
     */
    @Override
    public void message(Message msg) {

    }

    /**
     * 读取传入的账单并初始化标题
     */
    @Override
    public void initTitleBar() {
        // The bill is read here, before the base title bar setup, so it is set before initData and
        // the watchers use it.
        billDetailBean = (BillDetailBean) getIntent().getSerializableExtra("obj");
        super.initTitleBar();
    }

    /**
     * 初始化布局界面。获取控件，设置适配器等
     */
    @Override
    public void initView() {
        shuifei_ll = (LinearLayout) findViewById(R.id.shuifei_ll);
        dianfei_ll = (LinearLayout)findViewById(R.id.dianfei_ll);
        llReadMeter =  (LinearLayout)findViewById(R.id.llReadMeter);
        dianfei_simp = (TextView) findViewById(R.id.dianfei_simp);
        dianfei_total = (TextView) findViewById(R.id.dianfei_total);
        tvdianfeishijian = (TextView) findViewById(R.id.tvdianfeishijian);
        tvDushuBefore = (TextView) findViewById(R.id.tvDushuBefore);
        tvTimeBefore = (TextView) findViewById(R.id.tvTimeBefore);
        shuifei_simp = (TextView) findViewById(R.id.shuifei_simp);
        shuifei_total = (TextView) findViewById(R.id.shuifei_total);
        tvShuiBefore = (TextView) findViewById(R.id.tvShuiBefore);
        tvShuiTime = (TextView) findViewById(R.id.tvShuiTime);
        tvShuiTimeBefore = (TextView) findViewById(R.id.tvShuiTimeBefore);
        etDushuNow = (EditText) findViewById(R.id.etDushuNow);
        etDushuShuiNow = (EditText) findViewById(R.id.etDushuShuiNow);
        // The dialog opens on the current date.
        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * if use the  globle fload view,we should return this viewgroup
     *
     * @return
     */
    @Override
    public ViewGroup getOverLayView() {
        return llReadMeter;
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        tvdianfeishijian.setOnClickListener(dateClickListener);
        tvShuiTime.setOnClickListener(dateClickListener);
        etDushuNow.addTextChangedListener(power_watcher);
        etDushuShuiNow.addTextChangedListener(water_watcher);
        // The phone keypad is shown so the user can enter digits and a decimal point without
        // switching keyboards.
        etDushuNow.setInputType(InputType.TYPE_CLASS_PHONE);
        etDushuShuiNow.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 填充数据
     */
    @Override
    public void initData() {
        try {
            tvDushuBefore.setText(billDetailBean.getPower_meter_pre() + "");
            tvTimeBefore.setText(billDetailBean.getPower_meter_time_pre());
            tvShuiBefore.setText(billDetailBean.getWater_meter_pre() + "");
            tvShuiTimeBefore.setText(billDetailBean.getWater_meter_time_pre());
            // A section is shown only when its charge type is "by_meter"; for any other type or
            // for null it is hidden.
            if (billDetailBean.getPower_charge() != null && billDetailBean.getPower_charge().equals("by_meter")) {
                dianfei_simp.setText("电费(" + billDetailBean.getPower_unit_price() + "元/度)");
            }else {
                dianfei_ll.setVisibility(View.GONE);
            }
            if (billDetailBean.getWater_charge() != null && billDetailBean.getWater_charge().equals("by_meter")) {
                shuifei_simp.setText("水费(" + billDetailBean.getWater_unit_price() + "元/度)");
            }else {
                shuifei_ll.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            show("请检测数据是否正常！");
            LogUtil.log(e.getMessage().toString());
        }
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_reading;
    }

    /**
     * Power fee for the reading now being typed; null until a number larger than the previous
     * reading has been parsed at least once.
     */
    Double power_dushu;

    TextWatcher power_watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Example: previous 120, typed 150, price 0.5 gives (150 − 120) × 0.5 = 15.0,
                // shown as "￥15.0".
                if (Double.parseDouble(s.toString()) > billDetailBean.getPower_meter_pre()) {
                    power_dushu = (Double.parseDouble(s.toString()) - billDetailBean.getPower_meter_pre()) * billDetailBean.getPower_unit_price();
                    dianfei_total.setText("￥" + power_dushu);
                } else {
                    // A reading at or below the previous one gives a fee of zero and a blank
                    // total.
                    power_dushu = 0.0;
                    dianfei_total.setText("");
                }
            } catch (NumberFormatException e) {
                LogUtil.log(e);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            clearAllRequest();
        }
    };
    /**
     * Water fee for the reading now being typed, worked out the same way as power_dushu.
     */
    Double water_dushu;
    TextWatcher water_watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
            if (Double.parseDouble(s.toString()) > billDetailBean.getWater_meter_pre()) {
                water_dushu = (Double.parseDouble(s.toString()) - billDetailBean.getWater_meter_pre()) * billDetailBean.getWater_unit_price();
                shuifei_total.setText("￥" + water_dushu);
            } else {
                // The total is cleared and water_dushu is reset to zero.
                water_dushu = 0.0;
                shuifei_total.setText("");
            }
            }catch (NumberFormatException e){
                LogUtil.log(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearAllRequest();
        }
    };
}
