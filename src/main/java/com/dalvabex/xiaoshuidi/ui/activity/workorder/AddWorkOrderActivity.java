/*
 * Builds and submits a new work-order form whose request is chosen by the source radio group:
 * internal or tenant. onCreate reads the order type from the intent, wires the views, and presets
 * the service date and time. The tenant path queries contracts by phone into a popup menu, and the
 * internal path picks a room from a dialog. Both paths store the chosen id as the room view's tag,
 * and the source switch and phone watcher reset that tag to 0. Submitting validates the form,
 * sends one of two create requests, posts a home-page refresh event on success, and closes the
 * screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.WorkOrderContractStatusBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderInternalBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.dialog.WokOrderSelectRoomDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.jason.mylibrary.utils.RegexUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*新增工单
 * */
public class AddWorkOrderActivity extends BaseTitleActivity {
    @BindView(R.id.mTvSplit1)
    TextView mTvSplit1;
    @BindView(R.id.rb_2day1)
    RadioButton mRb2day1;
    @BindView(R.id.rb_other1)
    RadioButton mRbOther1;
    @BindView(R.id.serviceDate1)
    TextView mServiceDate1;
    @BindView(R.id.serviceDate2)
    TextView mServiceDate2;
    @BindView(R.id.mTvSplit2)
    TextView mTvSplit2;
    @BindView(R.id.rb_2day2)
    RadioButton mRb2day2;
    @BindView(R.id.rb_other2)
    RadioButton mRbOther2;
    @BindView(R.id.serviceTime1)
    TextView mServiceTime1;
    @BindView(R.id.serviceTime2)
    TextView mServiceTime2;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.etRemarks)
    EditText mEtRemarks;
    @BindView(R.id.beizhuTitle)
    TextView mBeizhuTitle;
    @BindView(R.id.mFlbeizhu)
    FrameLayout mFlbeizhu;
    @BindView(R.id.mRgSource)
    RadioGroup mRgSource;
    @BindView(R.id.mMcvName)
    MyCustomView01 mMcvName;
    @BindView(R.id.mMcvPhone)
    MyCustomView01 mMcvPhone;
    @BindView(R.id.mMcvContactPhone)
    MyCustomView01 mMcvContactPhone;
    @BindView(R.id.mcv_room)
    MyCustomView03 mMcvRoom;
    @BindView(R.id.mMcvServerType)
    MyCustomView03 mMcvServerType;
    @BindView(R.id.mLlContain)
    LinearLayout mLlContain;
    @BindView(R.id.rb_today1)
    RadioButton mRbToday1;
    @BindView(R.id.rb_tomorrow1)
    RadioButton mRbTomorrow1;
    @BindView(R.id.rg_service_date)
    RadioGroup mRgServiceDate;
    @BindView(R.id.rb_today2)
    RadioButton mRbToday2;
    @BindView(R.id.rb_tomorrow2)
    RadioButton mRbTomorrow2;
    @BindView(R.id.rg_service_time)
    RadioGroup mRgServiceTime;

    /**
     * Preset codes shared by setServiceDate and setServiceTime. For dates, DAY_AM and DAY_PM pass
     * offsets 1 and 2 to CalendarUtil.getDay and are bound to the tomorrow and 2day buttons. For
     * times they mean the 09:00–12:00 and 12:00–17:00 ranges.
     */
    private final static int DAY_TOTAL = 0;//当天全天
    private final static int DAY_AM = 1;//当天上午
    private final static int DAY_PM = 2;//当天下午
    private final static int DAY_OTHER = 3;//自选

    /**
     * Defaults to 1 when the intent has no WORK_ORDER_TYPE extra and is sent unchanged as
     * ticket_type. A value outside 1–4 leaves the service type label unset.
     */
    private int workOrderType;//工单类型 1维修 2保洁 3其他 4投诉
    /**
     * Looked up again in initView by the same ids as the bound fields, so both handles point at
     * the same views; the listeners and validation use these.
     */
    EditText etRemarks;
    TextView numberCount, serviceDate1, serviceDate2, serviceTime1, serviceTime2;
    RadioGroup rg_service_date, rg_service_time;
    /**
     * One date dialog serves both date fields; the tag set on its DatePicker before showing (1 or
     * 2) tells onDateSet which field to fill.
     */
    DatePickerDialog dialog;
    TimePickerDialog timePickerDialog1, timePickerDialog2;
    /**
     * popupMenu stays null until a contract query returns at least one contract, and showPopupMenu
     * treats null as no tenant phone entered yet.
     */
    private NoAnimationPopupMenu popupMenu, popupMenuServerType;//可对接合同
    private WokOrderSelectRoomDialog mWokOrderSelectRoomDialog;//选择内部房间dialog

    @Override
    public String setTitle() {
        return "新增工单";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        super.tvEndTitleOnClickListener();
        // The ViewUtil guard, given a 3000 ms window, can stop this handler before validation and
        // any create request is sent.
        if (!ViewUtil.blockClickToClick(tvEndTitle, 3000L)) return;
        if (!checkParams()) return;
        // The source decides both the endpoint and whether the room tag is sent as contract_id or
        // room_id.
        if (isInternalSource()) {
            httpWorkOrderCreateInternal();
        } else {
            httpWorkOrderCreate();
        }
    }

    @Override
    protected CharSequence setEndTitle() {
        return "提交";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        workOrderType = getIntent().getIntExtra("WORK_ORDER_TYPE", 1);
        // initView must run before initListener, because the listeners are attached to the handles
        // found in initView.
        initView();
        initListener();
        initData();
        initSource();
    }

    private void initView() {
        etRemarks = findViewById(R.id.etRemarks);
        numberCount = findViewById(R.id.count);
        serviceDate1 = findViewById(R.id.serviceDate1);
        serviceDate2 = findViewById(R.id.serviceDate2);
        serviceTime1 = findViewById(R.id.serviceTime1);
        serviceTime2 = findViewById(R.id.serviceTime2);
        rg_service_date = findViewById(R.id.rg_service_date);
        rg_service_time = findViewById(R.id.rg_service_time);
        if (workOrderType == 1) {
            mMcvServerType.setText("维修");
        } else if (workOrderType == 2) {
            mMcvServerType.setText("保洁");
        } else if (workOrderType == 3) {
            mMcvServerType.setText("其他");
        } else if (workOrderType == 4) {
            mMcvServerType.setText("投诉");
        }
        //测试用
        initDebug();
    }

    private void initListener() {
        serviceDate1.setOnClickListener(dataListener);
        serviceDate2.setOnClickListener(dataListener);
        serviceTime1.setOnClickListener(dataListener);
        serviceTime2.setOnClickListener(dataListener);
        // calendar is a field initializer, so it is already set when onCreate runs; the pickers
        // open at the date and time the activity was created.
        dialog = new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        timePickerDialog1 = new TimePickerDialog(this, timeSetListener1, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog2 = new TimePickerDialog(this, timeSetListener2, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog1.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        timePickerDialog2.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        rg_service_date.setOnCheckedChangeListener(serviceCheckedListener);
        rg_service_time.setOnCheckedChangeListener(serviceCheckedListener);
        // Only for the tenant source, each edit clears the room text and resets its tag to 0, so a
        // contract picked for one phone cannot be submitted with another. The contract query fires
        // only when the text is exactly 11 characters long; deleting and retyping the last digit
        // fires it again.
        mMcvPhone.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                //判断手机号码//判断是否有合同//设置pupuwindows
                if (!isInternalSource()) {
                    //说明是租客
                    mMcvRoom.setText(null);
                    mMcvRoom.setTag(0);
                    if (s.length() == 11) {
                        httpWorkOrderContractStatus(s.toString());
                    } else {
                        mMcvRoom.setHint("请选择房间");
                    }
                }
            }
        });
        etRemarks.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against 300, e.g. 42 characters gives "42/300". At 300 or more
                // characters every further change shows the warning toast again.
                numberCount.setText(s.length() + "/300");
                if (s.length() > 299) {
                    showToast("请注意字数");
                }
            }
        });
    }

    private void initData() {
        BaseActivity.setRed(getWindow().getDecorView(), R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.beizhuTitle);
        // Both dates start at today and the time range at 09:00–17:00, the same values the first
        // preset buttons produce.
        serviceDate1.setText(CalendarUtil.today());
        serviceDate2.setText(CalendarUtil.today());
        setServiceTime(DAY_TOTAL);
    }

    private void initSource() {
        mRgSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Name and phone are required only for tenants, and checkParams enforces them only
                // in that case. This only toggles their title marker.
                switch (checkedId) {
                    case R.id.rb_internal://内部
                        mMcvName.setTitleRedTag(false);
                        mMcvPhone.setTitleRedTag(false);
                        break;
                    case R.id.rb_tenant://租客
                        mMcvName.setTitleRedTag(true);
                        mMcvPhone.setTitleRedTag(true);
                        break;
                }
                //改变源之后，先清空房间
                mMcvRoom.setHint("请选择房间");
                mMcvRoom.setText(null);
                mMcvRoom.setTag(0);
                mMcvPhone.setText(null);
            }
        });
    }

    /**
     * 是否为内部
     */
    private boolean isInternalSource() {
        return mRgSource.getCheckedRadioButtonId() == R.id.rb_internal;
    }

    /**
     * 选择服务日期
     */
    private void setServiceDate(int type) {
        // Fixed presets make the date fields unclickable so the picker cannot override them.
        // DAY_OTHER enables them and writes placeholder texts that checkParams compares literally,
        // so changing these strings means changing checkParams too.
        String s1 = "";
        String s2 = "";
        switch (type) {
            case DAY_TOTAL:
                serviceDate1.setClickable(false);
                serviceDate2.setClickable(false);
                s1 = CalendarUtil.today();
                s2 = CalendarUtil.today();
                break;
            case DAY_AM:
                serviceDate1.setClickable(false);
                serviceDate2.setClickable(false);
                s1 = CalendarUtil.getDay(1);
                s2 = CalendarUtil.getDay(1);
                break;
            case DAY_PM:
                serviceDate1.setClickable(false);
                serviceDate2.setClickable(false);
                s1 = CalendarUtil.getDay(2);
                s2 = CalendarUtil.getDay(2);
                break;
            case DAY_OTHER:
                serviceDate1.setClickable(true);
                serviceDate2.setClickable(true);
                s1 = "开始日期";
                s2 = "结束日期";
                break;
        }
        serviceDate1.setText(s1);
        serviceDate2.setText(s2);
    }

    /**
     * 选择服务时刻
     */
    private void setServiceTime(int type) {
        // Same scheme as setServiceDate; e.g. DAY_PM writes 12:00 and 17:00 and locks both fields.
        // The DAY_OTHER placeholders are again matched literally in checkParams.
        String s1 = "";
        String s2 = "";
        switch (type) {
            case DAY_TOTAL:
                serviceTime1.setClickable(false);
                serviceTime2.setClickable(false);
                s1 = "09:00";
                s2 = "17:00";
                break;
            case DAY_AM:
                serviceTime1.setClickable(false);
                serviceTime2.setClickable(false);
                s1 = "09:00";
                s2 = "12:00";
                break;
            case DAY_PM:
                serviceTime1.setClickable(false);
                serviceTime2.setClickable(false);
                s1 = "12:00";
                s2 = "17:00";
                break;
            case DAY_OTHER:
                serviceTime1.setClickable(true);
                serviceTime2.setClickable(true);
                s1 = "开始时刻";
                s2 = "结束时刻";
                break;
        }
        serviceTime1.setText(s1);
        serviceTime2.setText(s2);
    }

    /**
     * ----------------------------------------时间选择----------------------------------------
     */
    View.OnClickListener dataListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only reached while a field is clickable, which setServiceDate and setServiceTime
            // allow only for the custom preset.
            switch (v.getId()) {
                case R.id.serviceDate1:
                    // The tag must be set before show, because onDateSet reads it back from the
                    // same picker to choose the target field.
                    dialog.getDatePicker().setTag(1);
                    dialog.show();
                    break;
                case R.id.serviceDate2:
                    dialog.getDatePicker().setTag(2);
                    dialog.show();
                    break;
                case R.id.serviceTime1:
                    timePickerDialog1.show();
                    break;
                case R.id.serviceTime2:
                    timePickerDialog2.show();
                    break;
            }
        }
    };

    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Months arrive zero-based, so one is added, and month and day are zero-padded: year
            // Y, monthOfYear 2, dayOfMonth 5 gives "Y-03-05". This yyyy-MM-dd text is sent as-is
            // and compared in checkParams.
            int tag = (int) view.getTag();
            String date = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1 + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
            switch (tag) {
                case 1:
                    serviceDate1.setText(date);
                    break;
                case 2:
                    serviceDate2.setText(date);
                    break;
            }
        }
    };
    //选择开始时刻
    TimePickerDialog.OnTimeSetListener timeSetListener1 = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute are set on a cleared calendar, and the formatter prints just
            // those two fields, so hour 9 and minute 5 become "09:05" whatever the date parts are.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(Calendar.YEAR, 0);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 0);
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            String time = sdf.format(cal.getTime());
            serviceTime1.setText(time);
        }
    };
    //选择结束时刻
    TimePickerDialog.OnTimeSetListener timeSetListener2 = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Same conversion as the start listener, writing to the end-time field.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(Calendar.YEAR, 0);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 0);
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            String time = sdf.format(cal.getTime());
            serviceTime2.setText(time);
        }
    };
    //服务日期和服务时刻类型
    RadioGroup.OnCheckedChangeListener serviceCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // One listener serves both groups: the group id picks date or time, and the checked
            // button picks the preset. today maps to DAY_TOTAL, tomorrow to DAY_AM, 2day to DAY_PM
            // and other to DAY_OTHER.
            switch (group.getId()) {
                case R.id.rg_service_date:
                    switch (checkedId) {
                        case R.id.rb_today1:
                            setServiceDate(DAY_TOTAL);
                            break;
                        case R.id.rb_tomorrow1:
                            setServiceDate(DAY_AM);
                            break;
                        case R.id.rb_2day1:
                            setServiceDate(DAY_PM);
                            break;
                        case R.id.rb_other1:
                            setServiceDate(DAY_OTHER);
                            break;
                    }
                    break;
                case R.id.rg_service_time:
                    switch (checkedId) {
                        case R.id.rb_today2:
                            setServiceTime(DAY_TOTAL);
                            break;
                        case R.id.rb_tomorrow2:
                            setServiceTime(DAY_AM);
                            break;
                        case R.id.rb_2day2:
                            setServiceTime(DAY_PM);
                            break;
                        case R.id.rb_other2:
                            setServiceTime(DAY_OTHER);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 显示内部选择房间
     */
    private void showDialogSelectRoom() {
        // The dialog is created once and reused. Its confirm callback stores the room name as text
        // and room_id as tag, which the internal request sends as room_id.
        if (mWokOrderSelectRoomDialog == null) {
            mWokOrderSelectRoomDialog = new WokOrderSelectRoomDialog(mContext);
            mWokOrderSelectRoomDialog.setConfirmListener(new WokOrderSelectRoomDialog.ConfirmListener() {
                @Override
                public void selectedRoom(WorkOrderInternalBean.DataBean data) {
                    mMcvRoom.setText(data.getRoom_name());
                    mMcvRoom.setTag(data.getRoom_id());
                }
            });
        }
        mWokOrderSelectRoomDialog.show();
    }

    /**
     * 显示外部房间
     */
    private void showPopupMenu() {
        // A null menu means no contract list was ever loaded, so the user is asked for the tenant
        // phone. The phone is then checked with RegexUtil.isMobile before the menu opens.
        if (popupMenu == null) {
            showToast("请输入租客手机号码");
            return;
        }
        if (!RegexUtil.isMobile(mMcvPhone.getValue())) {
            showToast("请填写正确的手机号码");
            return;
        }
        popupMenu.show();//不加这句不显示
        //点击事件 需要setOnMenuItemClickListener
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mMcvRoom.setText(item.getTitle());
                mMcvRoom.setTag(item.getItemId());
                return false;
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. The contact
     * phone is optional but must pass the mobile check when filled. The room is checked by its
     * text only.
     */
    private boolean checkParams() {
        if (!isInternalSource()) {//租客
            if (TextUtils.isEmpty(mMcvName.getValue())) {
                showToast("请填写租客姓名");
                return false;
            }
            if (TextUtils.isEmpty(mMcvPhone.getValue())) {
                showToast("请填写租客手机号");
                return false;
            }
        }
        if (!TextUtils.isEmpty(mMcvContactPhone.getValue())) {//联系方式
            if (!RegexUtil.isMobile(mMcvContactPhone.getValue())) {
                showToast("请填写正确的联系方式");
                return false;
            }
        }
        if (TextUtils.isEmpty(mMcvRoom.getText())) {
            showToast("请选择房间");
            return false;
        }
        if (TextUtils.isEmpty(etRemarks.getText())) {
            showToast("请填写服务内容");
            return false;
        }

        // The placeholders only appear under the custom preset, so this catches custom dates or
        // times that were never picked.
        if (serviceDate2.getText().toString().equals("结束日期") || (serviceDate1.getText().toString().equals("开始日期"))) {
            showToast("请填写服务日期");
            return false;
        }
        if (serviceTime2.getText().toString().equals("结束时刻") || (serviceTime1.getText().toString().equals("开始时刻"))) {
            showToast("请填写服务时刻");
            return false;
        }
        // Compares end to start through CalendarUtil.compareInt, and only a negative result is
        // rejected. Equal values pass, e.g. 09:00 to 09:00, as do the fixed presets, which write
        // the same date twice.
        if (CalendarUtil.compareInt(serviceDate2.getText(), serviceDate1.getText()) < 0) {
            showToast("结束日期不能小于开始日期");
            return false;
        }
        if (CalendarUtil.compareInt(serviceTime2.getText(), serviceTime1.getText()) < 0) {
            showToast("结束时刻不能小于开始时刻");
            return false;
        }

        return true;
    }

    /**
     * 添加工单-外部
     */
    private void httpWorkOrderCreate() {
        // Tenant request: the room tag is the contract id from the popup menu. service_time joins
        // both times with "~", e.g. "09:00~17:00".
        Map<String, Object> map = new HashMap<>();
        map.put("ticket_source", "tenant");
        map.put("ticket_type", workOrderType);
        map.put("customer_name", mMcvName.getValue());
        map.put("customer_phone", mMcvPhone.getValue());
        map.put("actual_phone", mMcvContactPhone.getValue());
        map.put("contract_id", mMcvRoom.getTag());
        map.put("service_description", etRemarks.getText().toString());
        map.put("service_start_date", serviceDate1.getText().toString());
        map.put("service_end_date", serviceDate2.getText().toString());
        map.put("service_time", serviceTime1.getText().toString() + "~" + serviceTime2.getText().toString());
        LogT.i("接口参数:"+new Gson().toJson(map));
        MyRetrofitHelper.httpWorkOrderCreate(map, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object data) {
                // On success the home page is told to refresh through EventBus before this screen
                // finishes.
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                showToast("添加成功");
                finish();
            }

            @Override
            protected void httpException(int code, String msg) {
                // A 500 response gets its own toast and calls setShowToast(false) on the observer;
                // other codes leave that flag as it is.
                if (code == 500) {
                    showToast("无提交权限或提交信息错误");
                    this.setShowToast(false);
                }
            }
        });
    }

    /**
     * 添加工单-内部
     */
    private void httpWorkOrderCreateInternal() {
        // Same fields as the tenant request, but ticket_source is internal and the tag is sent as
        // room_id. There is no special handling for error codes.
        Map<String, Object> map = new HashMap<>();
        map.put("ticket_source", "internal");
        map.put("ticket_type", workOrderType);
        map.put("customer_name", mMcvName.getValue());
        map.put("customer_phone", mMcvPhone.getValue());
        map.put("actual_phone", mMcvContactPhone.getValue());
        map.put("room_id", mMcvRoom.getTag());
        map.put("service_description", etRemarks.getText().toString());
        map.put("service_start_date", serviceDate1.getText().toString());
        map.put("service_end_date", serviceDate2.getText().toString());
        map.put("service_time", serviceTime1.getText().toString() + "~" + serviceTime2.getText().toString());
        LogT.i("接口参数:"+new Gson().toJson(map));
        MyRetrofitHelper.httpWorkOrderCreateInternal(map, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object data) {
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                showToast("添加成功");
                finish();
            }
        });
    }

    /**
     * 租客-通过手机查询合同
     */
    private void httpWorkOrderContractStatus(String phone) {
        // The result fills the tenant room menu, and all contract items live in menu group 1 so
        // they can be dropped together.
        MyRetrofitHelper.httpWorkOrderContractStatus(phone, new MyObserver<List<WorkOrderContractStatusBean>>(mContext) {
            @Override
            protected void onSuccess(List<WorkOrderContractStatusBean> data) {
                // With no contracts, the old group-1 items are removed but the menu object is
                // kept, so a later tap opens an empty menu rather than the phone prompt.
                if (data == null || data.isEmpty()) {
                    mMcvRoom.setHint("该用户无租务合同");
                    showToast("该用户无租务合同");
                    if (popupMenu != null) {
                        popupMenu.getMenu().removeGroup(1);
                    }
                    return;
                }
                // The menu is anchored to the room view at the end edge on first use; later
                // queries clear group 1 so items from an earlier phone do not remain.
                if (popupMenu == null) {
                    popupMenu = new NoAnimationPopupMenu(mContext, mMcvRoom, Gravity.END);
                } else {
                    popupMenu.getMenu().removeGroup(1);
                }
                //内容
                for (WorkOrderContractStatusBean popupMenuBean : data) {
                    // The contract id becomes the item id and the room location the title, which
                    // the click listener in showPopupMenu copies into the room view.
                    popupMenu.getMenu().add(1, popupMenuBean.getContract_id(), Menu.NONE, popupMenuBean.getRoom_location());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Skipped when ViewUtil reports a repeated fast click on the same view.
        if (ViewUtil.isFastClickToClick(v)) return;
        switch (v.getId()) {
            case R.id.mcv_room:
                // The room view opens the internal room dialog or the tenant contract menu,
                // following the current source.
                if (isInternalSource()) {
                    showDialogSelectRoom();
                } else {
                    showPopupMenu();
                }
                break;
        }
    }

    private void initDebug() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_work_order;
    }
}
