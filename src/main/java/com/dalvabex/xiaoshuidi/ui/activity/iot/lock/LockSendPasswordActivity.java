/*
 * Collects the data for a new door lock authorization and sends it. On start it fetches the
 * device's authorization types and turns each one, except 5 and 6, into a radio button whose view
 * id is the type number, so the group's checked id is the auth type itself. Name and phone are
 * typed or taken from the contacts picker, dates come from lazily built pickers, and type 1 needs
 * a six-digit password. The end-title button validates in checkCorrectData, which sends only when
 * all checks pass; success closes the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordTypeBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PxUtils;
import com.dalvabex.xiaoshuidi.utils.TimeUtils;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.jason.mylibrary.utils.KeyBoardUtil;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * description：下发授权
 */

public class LockSendPasswordActivity extends BaseIotActivity {

    TimePickerView endPicker;
    TimePickerView startPicker;
    @BindView(R.id.rg_group_user)
    RadioGroup rg_group_user;
    @BindView(R.id.rg_group_authorized)
    RadioGroup mRgAuthorizedType;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.tv_tongxun)
    TextView tvTongxun;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.input_starttime)
    TextView inputStarttime;
    @BindView(R.id.input_endtime)
    TextView inputEndtime;
    @BindView(R.id.tv_auto)
    TextView tv_auto;
    /**
     * Request code passed to requestPermissions when contacts access is missing.
     */
    private int request_Code = 257;//读取通讯录权限
    /**
     * Filled from the checked radio id in checkCorrectData; stays 0 if no type buttons were ever
     * added.
     */
    private int auth_type = 0;

    @Override
    protected void tvEndTitleOnClickListener() {
        // The end-title button ("发送") runs validation, and validation sends only when every check
        // passes.
        checkCorrectData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initRgAuthorizedType();
        httpDoorLockPasswordType();
    }

    @Override
    protected CharSequence setEndTitle() {
        return "发送";
    }

    @Override
    public String setTitle() {
        return "下发授权";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_down_psd;
    }

    /**
     * 选择通讯录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies from the contact picker started in intentToContact, and only those carrying
        // data, are handled.
        if (requestCode == 3 * 16 && data != null) {
            Uri uri = data.getData();
            String phoneNum = null;
            String contactName = null;
            ContentResolver cr = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                // 查询联系人的姓名和号码
                cursor = cr.query(uri,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null,
                        null,
                        null);
            }
            // If the cursor has several rows, the loop keeps the last row's name and number; with
            // no rows both stay null.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contactName = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNum = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
            }
            if (phoneNum != null) {
                // Dashes become spaces and then all spaces are removed, e.g. "123-456 789" gives
                // "123456789".
                phoneNum = phoneNum.replaceAll("-", " ").replaceAll(" ", "");
            }
            // Both fields are overwritten even when nothing was found; setText(null) leaves them
            // empty.
            name.setText(contactName);
            phone.setText(phoneNum);
        }

    }

    /**
     * Set when type 7 is selected and never set back to false here; from then on the start date
     * stays at today, and any picker built after that starts its range at the current date.
     */
    private boolean isOffline ;
    private void initRgAuthorizedType() {
        mRgAuthorizedType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogT.i("触发点击 ：");
                // Checked ids equal auth types, as set in addAuthorizedType. Type 1 shows the row
                // holding the generate button (tv_auto's parent); every other type hides it.
                if (checkedId == 1) {
                    ((ViewGroup) tv_auto.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((ViewGroup) tv_auto.getParent()).setVisibility(View.GONE);
                }
                // Type 7 fixes the start date to today; onViewClicked then ignores taps on the
                // start field.
                if (checkedId == 7){
                    isOffline = true;
                    inputStarttime.setText(CalendarUtil.today());
                }
            }
        });
    }


    /**
     * Used both to show picked dates and to parse them back in checkCorrectData, so both sides use
     * the same yyyy-MM-dd form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @OnClick({R.id.input_endtime, R.id.input_starttime, R.id.tv_tongxun, R.id.tv_auto})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any action.
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.input_starttime:
                if (isOffline) return;
                // The keyboard is closed first so it does not cover the picker.
                KeyBoardUtil.closeKeybord(et_psd, view.getContext());
                // The picker is built on first use and then reused, so its date range is fixed by
                // isOffline at that moment.
                if (startPicker == null) {
                    startPicker = getTimePicker(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            inputStarttime.setText(dateFormat.format(date));

                        }
                    });
                }
                if (!startPicker.isShowing()) {
                    startPicker.show();
                }
                break;
            case R.id.input_endtime:
                KeyBoardUtil.closeKeybord(et_psd, view.getContext());
                if (endPicker == null) {
                    endPicker = getTimePicker(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            inputEndtime.setText(dateFormat.format(date));

                        }
                    });
                }
                if (!endPicker.isShowing()) {
                    endPicker.show();
                }

                break;
            case R.id.tv_auto:
                //自动生成6位密码，开头不为0
                int v = 100000 + new SecureRandom().nextInt(900000);
                et_psd.setText(String.valueOf(v));
                break;
            case R.id.tv_tongxun:
                communication();
                break;

        }
    }

    public void checkCorrectData() {
        // The type is read only when buttons exist, so auth_type keeps its earlier value while the
        // type list has not loaded.
        if (mRgAuthorizedType.getChildCount() > 0) {
            // The checked button's id is its auth type; Android returns -1 when no button is
            // checked.
            auth_type = mRgAuthorizedType.getCheckedRadioButtonId();
            LogT.i("auth_type:" + auth_type);
        }

        // Checks run in screen order and stop at the first failure with a toast.
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            showToast("请输入用户姓名");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(inputStarttime.getText().toString().trim())) {
            showToast("请选择生效时间");
            return;
        }
        if (TextUtils.isEmpty(inputEndtime.getText().toString().trim())) {
            showToast("请选择失效时间");
            return;
        }
        // Only type 1 needs a typed password of at least six characters.
        if (auth_type == 1 && et_psd.getText().length() < 6) {
            showToast("请输入6位密码");
            return;
        }

        try {

            String starttime = inputStarttime.getText().toString().trim();
            String endtime = inputEndtime.getText().toString().trim();

            Date startdate = dateFormat.parse(starttime);
            Date enddate = dateFormat.parse(endtime);
            // The reference date for today comes from TimeUtils.getDateYMD applied to the current
            // time, and the checks below compare the picked dates against it.
            long timeYMD = TimeUtils.getDateYMD(System.currentTimeMillis());
            timeYMD = TimeUtils.getDateYMD(timeYMD);
            Date currentDate = new Date(timeYMD);

            LogT.i("startdate:" + startdate + ", currentDate:" + currentDate);

            // before is strict, so a start date equal to currentDate passes.
            if (startdate.before(currentDate)) {
                showToast("密码生效时间不能小于今天");
                return;
            }
            // An end date equal to the start passes; an earlier one fails.
            if (enddate.before(startdate)) {
                showToast("失效时间不能早于生效时间");
                return;
            }
            if (enddate.before(currentDate)) {
                showToast("密码失效时间不能早于今天");
                return;
            }
        } catch (Exception e) {
            // An unparsable date is only logged, and the send is skipped without a toast.
            LogUtil.log(e.getMessage());
            return;
        }
        // Reached only when every check passed.
        httpDoorLockSendPassword();
    }

    /**
     * 通讯录
     */
    public void communication() {
        // From API 23 on, contacts access is a runtime permission; when it is missing this only
        // asks for it and returns without opening the picker.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, request_Code);
                return;
            } else {
                intentToContact();
            }
        } else {
            intentToContact();
        }
    }

    private void intentToContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Opens a picker limited to phone entries; the chosen row's URI comes back to
        // onActivityResult under code 48.
        startActivityForResult(intent, 3 * 16);
    }

    TimePickerView getTimePicker(TimePickerView.OnTimeSelectListener listener) {
        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Non-offline types may pick dates from 2020 on; offline leaves startDate at the current
        // time, so earlier dates cannot be chosen.
        if (!isOffline) {
            startDate.set(2020, 1, 1);
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 31);
        // Only the year, month and day wheels are shown, and the picker opens on the current date.
        TimePickerView timePickerView = new TimePickerView.Builder(this, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.c_FFFFFF))//滚轮背景颜色 Night mode
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        return timePickerView;
    }

    /**
     * 动态添加门锁授权类型
     */
    private void addAuthorizedType(List<DoorLockPasswordTypeBean.AuthTypeChoicesBean> authTypeChoicesBeans) {
        for (int i = 0; i < authTypeChoicesBeans.size(); i++) {
            // Types 5 and 6 get no button.
            if (authTypeChoicesBeans.get(i).getAuth_type() != 5 && authTypeChoicesBeans.get(i).getAuth_type() != 6) {
                RadioButton rb = new RadioButton(mContext);
                rb.setBackgroundResource(R.drawable.ms_radiobutton_bg);
                rb.setButtonDrawable(null);
                LogT.i("authTypeChoicesBeans.get(i).getAuth_type_name():" + authTypeChoicesBeans.get(i).toString());
                rb.setText(authTypeChoicesBeans.get(i).getAuth_type_name());
                rb.setTextColor(getResources().getColorStateList(R.color.selector_radio_button_text_color));
                rb.setGravity(Gravity.CENTER);
                // The button id is the auth type, which checkCorrectData reads back through
                // getCheckedRadioButtonId.
                rb.setId(authTypeChoicesBeans.get(i).getAuth_type());
                // Only the first list entry is pre-checked; if that entry is type 5 or 6 it is
                // skipped, and no button starts checked.
                if(i==0){
                    rb.setChecked(true);
                }
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(PxUtils.dp2px(mContext,75), PxUtils.dp2px(mContext, 25));
                // A 10dp left margin separates every button after the first.
                if (i != 0) {
                    layoutParams.setMargins(PxUtils.dp2px(mContext, 10), 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                mRgAuthorizedType.addView(rb, layoutParams);
            }
        }
        LogT.i("mRgAuthorizedType.getChildCount():" + mRgAuthorizedType.getChildCount());
    }

    /**
     * 门锁授权
     */
    private void httpDoorLockSendPassword() {
        int user_type = 0;
        // user_type is the 1-based position of the first checked button in rg_group_user, e.g. the
        // second button gives 2; it stays 0 if none is checked.
        for (int i = 0; i < rg_group_user.getChildCount(); i++) {
            RadioButton chiledItem = (RadioButton) rg_group_user.getChildAt(i);

            if (chiledItem.isChecked()) {
                user_type = i + 1;
                break;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("device_code", deviceCode);
        params.put("auth_type", auth_type);
        params.put("user_type", user_type);
        params.put("user_name", name.getText().toString().trim());
        params.put("phone", phone.getText().toString().trim());
        params.put("start_date", inputStarttime.getText().toString().trim());
        params.put("end_date", inputEndtime.getText().toString().trim());
        LogT.i("接口参数:" + new Gson().toJson(params));
        // The password is added only for type 1, and after the log line, so it is not in the
        // logged parameters.
        if (auth_type == 1) {
            params.put("password", et_psd.getText().toString());
        }
        MyRetrofitHelper.httpDoorLockSendPassword(params, new MyObserver<DoorLockPasswordBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockPasswordBean t) {
                showToast("下发授权成功");
                // The screen closes only on success, so after a failure the form stays open with
                // its input.
                finish();
            }
        });
    }

    /**
     * 获取门锁授权类型
     */
    private void httpDoorLockPasswordType() {
        MyRetrofitHelper.httpDoorLockPasswordType(deviceCode, new MyObserver<DoorLockPasswordTypeBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockPasswordTypeBean t) {
                // Buttons are built only after this list arrives; until then checkCorrectData sees
                // an empty group.
                addAuthorizedType(t.getAuth_type_choices());

            }
        });
    }

}
