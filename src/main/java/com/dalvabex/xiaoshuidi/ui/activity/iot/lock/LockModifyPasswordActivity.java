/*
 * Edits an existing door-lock authorisation. The screen is filled from the password bean passed in
 * the Intent; the user changes the name, phone and validity dates, and for auth type 1 also the
 * password, then taps the end title to send. checkCorrectData checks the inputs in a fixed order
 * and stops at the first problem with a toast, and only when every check passes does
 * httpDoorLockModifyPassword post the merged values. The two date pickers are built on first tap
 * and then reused, and both write dates in the same yyyy-MM-dd format that the check later parses.
 * A successful send returns RESULT_OK to the caller and closes the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.DoorLockOperationBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordListBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LockModifyPasswordActivity extends BaseIotActivity {

    @BindView(R.id.mctv_user_name)
    MyCustomView01 mMctvUserName;
    @BindView(R.id.mctv_user_phone)
    MyCustomView01 mMctvUserPhone;
    @BindView(R.id.mctv_password)
    MyCustomView01 mMctvPassword;
    @BindView(R.id.tv_auto)
    TextView mTvAuto;
    @BindView(R.id.mctv_start_time)
    MyCustomView03 mMctvStartTime;
    @BindView(R.id.mctv_end_time)
    MyCustomView03 mMctvEndTime;
    /**
     * Read from the Intent in initData; its auth type decides whether the password group is shown,
     * checked and sent.
     */
    DoorLockPasswordListBean.DataBean mPsdBean;
    /**
     * Each stays null until its date field is tapped for the first time.
     */
    TimePickerView startPicker, endPicker;

    @Override
    protected void tvEndTitleOnClickListener() {
        // A tap on the end title sends only after every check in checkCorrectData passes.
        checkCorrectData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes into the bound views, so binding has to come first.
        ButterKnife.bind(this);
        initData();
    }

    public void checkCorrectData() {

        // The empty checks run on trimmed text, so input made only of spaces is refused; the first
        // field that fails stops the remaining checks.
        if (mMctvUserPhone.getText().trim().equals("")) {
            showToast("请输入手机号码");
            return;
        }
        if (mMctvUserName.getText().trim().equals("")) {
            showToast(mMctvUserName.getValueHint());
            return;
        }
        if (mMctvStartTime.getText().trim().equals("")) {
            showToast("请选择生效时间");
            return;
        }
        if (mMctvEndTime.getText().trim().equals("")) {
            showToast("请选择失效时间");
            return;
        }
        // Only a minimum length of 6 is checked, and only for auth type 1; other auth types skip
        // the password entirely.
        if (mPsdBean.getAuth_type() == 1 && mMctvPassword.getText().length() < 6) {
            showToast("请输入6位密码");
            return;
        }
        // If either date fails to parse, the exception is printed and the request is still sent.
        try {
            String cStime = mMctvStartTime.getText();
            String cEtime = mMctvEndTime.getText();
            Date dt1 = dateFormat.parse(cStime);
            Date dt2 = dateFormat.parse(cEtime);
            // Equal dates pass this test, so a window of a single day is allowed.
            if (dt2.before(dt1)) {
                showToast("结束时间不能比开始时间早");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogT.i("?");
        httpDoorLockModifyPassword();
    }

    public void initData() {
        // Every later step reads this bean, so the Intent must carry it under the key "data".
        mPsdBean = getIntent().getParcelableExtra("data");
        mMctvUserPhone.setValue(mPsdBean.getPhone());
        mMctvUserName.setValue(mPsdBean.getUser_name());
        mMctvStartTime.setText(mPsdBean.getStart_date());
        mMctvEndTime.setText(mPsdBean.getEnd_date());

        // The parent of the auto button is made visible, which reveals the whole group that holds
        // the button; this code never hides it.
        if (mPsdBean.getAuth_type() == 1) ((ViewGroup) mTvAuto.getParent()).setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_lock_edit_psd;
    }

    @Override
    public String setTitle() {
        return "修改授权";
    }

    @Override
    protected CharSequence setEndTitle() {
        return "发送";
    }

    /**
     * Shared by the picker callbacks and the check, so the text that one writes is the text the
     * other parses.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    TimePickerView getTimePicker(TimePickerView.OnTimeSelectListener listener) {

        // Each picker opens on the current date and is limited to the start and end calendars set
        // below.
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(2019, 1, 1);
        Calendar end = Calendar.getInstance();
        end.set(2100, 12, 31);

        // The six flags pair up with the six labels, so only year, month and day can be picked.
        return new TimePickerView.Builder(this, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确认").setContentSize(18)
                .setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .isCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE)
                .setBgColor(getResources().getColor(R.color.c_FFFFFF))
                .setDate(now).setRangDate(start, end)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false).build();
    }

    /**
     * Writes the chosen date into the start field as yyyy-MM-dd.
     */
    TimePickerView.OnTimeSelectListener startl = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            mMctvStartTime.setText(dateFormat.format(date));
        }
    };
    /**
     * Writes the chosen date into the end field in the same format.
     */
    TimePickerView.OnTimeSelectListener endl = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            mMctvEndTime.setText(dateFormat.format(date));
        }
    };


    @OnClick({R.id.tv_auto, R.id.mctv_start_time, R.id.mctv_end_time})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored here, in addition to the debouncing the binding class
        // adds.
        if (ViewUtil.isFastClickToClick(view)) return;

        switch (view.getId()) {
            case R.id.tv_auto:
                // random six-digit password
                mMctvPassword.setText(String.valueOf(new SecureRandom().nextInt(900000) + 100000));
                break;
            case R.id.mctv_start_time:
                if (startPicker == null) startPicker = getTimePicker(startl);
                // The isShowing check stops a picker that is already open from being shown a
                // second time.
                if (!startPicker.isShowing()) startPicker.show();
                break;
            case R.id.mctv_end_time:
                if (endPicker == null) endPicker = getTimePicker(endl);
                if (!endPicker.isShowing()) endPicker.show();
                break;
        }
    }

    private void httpDoorLockModifyPassword() {
        // deviceCode comes from the base class; the other entries combine the bean's fixed ids
        // with the edited fields.
        Map map = new HashMap();
        map.put("device_code", deviceCode);
        map.put("auth_type", mPsdBean.getAuth_type());
        map.put("third_passid", mPsdBean.getThird_passid());
        map.put("user_type", mPsdBean.getUser_type());
        map.put("user_name", mMctvUserName.getText());
        map.put("phone", mMctvUserPhone.getText());
        map.put("start_date", mMctvStartTime.getText());
        map.put("end_date", mMctvEndTime.getText());
        // The JSON is logged before the password is put into the map, so the logged text never
        // contains it.
        LogT.i("接口参数:" + new Gson().toJson(map));
        // Only auth type 1 sends a password, which matches the check in checkCorrectData.
        if (mPsdBean.getAuth_type() == 1) map.put("password", mMctvPassword.getText());

        MyRetrofitHelper.httpDoorLockModifyPassword(map, new MyObserver<DoorLockOperationBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockOperationBean bean) {
                // The toast shows the data field of the response.
                showToast(bean.getData());
                // Setting RESULT_OK tells the caller that the authorisation was changed.
                LockModifyPasswordActivity.this.setResult(RESULT_OK);
                finish();
            }
        });
    }


}
