/*
 * Shows a form that adds a roommate to a contract or, when the launching Intent carries a
 * ROOMMATE_DETAIL parcelable, edits that roommate, then sends it to the server through
 * MyRetrofitHelper. onCreate binds the views, starts an asynchronous fetch of fee templates into
 * feeTypes, builds the photo grid adapter and only then fills it from the passed roommate. A
 * checkbox reveals a bill section whose values are sent only when adding: a billing period picked
 * in a bottom sheet of two DatePickers, a due date from a DatePickerDialog, and incidental fee
 * rows added through AddZfItemView. onClick validates the form before httpAddRoommate builds the
 * request map, and contact picking uses request code 0x11 for both the permission request and the
 * picker result.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.roommate;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import android.support.design.widget.BottomSheetDialog;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcwidget.AddZfItemView;
import com.dalvabex.xiaoshuidi.mvcwidget.IncidentalFeeLinearlayout;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseUploadPhotoActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.jason.mylibrary.utils.RegexUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 添加同住人，编辑同住人（传递参数非null，说明是编辑）
 */
public class AddRoommateActivity extends BaseUploadPhotoActivity {

    public TextView title,add_zafei;
    private RecyclerView mRecyclerView;
    private ServiceDetailPhotoAdapter mAdapter;
    private MyCustomView01 mcvName, mcvPhone, mcvIdCardNumber;
    private MyCustomView03 mcvIdCardType, mcvDoorAuth;
    /**
     * Both popup menus are built lazily on first show and then reused, so each stays anchored to
     * the view it was first shown for.
     */
    private NoAnimationPopupMenu mMenuIdCardType, mMenuDoorAuthorizationType;

    /**
     * 0 手动发放
     * 1 自动发放
     */
    private int is_lock_authorization;

    /**
     * 是否显示门锁授权控件
     */
    private boolean isShowDoorAuth;

    private ContractInfoBean.ContractBean.RoommateBean mRoommateBean;

    /**
     * Created on the first tap of tvBillCycle and kept afterwards, so the two pickers keep their
     * last values between openings.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Holds one IncidentalFeeLinearlayout per added fee; getJosnFee and the duplicate check cast
     * every child to that type, so no other kind of view may be added here.
     */
    LinearLayout ll_zafei;
    /**
     * Fee templates from httpBillConfig; this stays null until that asynchronous request succeeds,
     * and while it is null or empty the add-fee button does nothing.
     */
    List<BillConfigBean.DataBean> feeTypes;
    /**
     * Serializes the fee rows in their on-screen order into the JSON string sent as order_fees;
     * with no rows JsonUtils.toJson receives an empty list.
     */
    private String getJosnFee() {
        List<BillDetailBean.DataBean.OrderFeesBean> orderFees = new ArrayList<>();
        for (int i = 0; i < ll_zafei.getChildCount(); i++) {
            IncidentalFeeLinearlayout layout = (IncidentalFeeLinearlayout) ll_zafei.getChildAt(i);
            BillDetailBean.DataBean.OrderFeesBean orderFee = layout.getFeeClass();
            orderFees.add(orderFee);
        }
        return JsonUtils.toJson(orderFees);
    }


    /**
     * Runs after initView, which assigns every view used here; called earlier, these setters would
     * hit null fields.
     */
    private void initListener() {



        // 跳转添加杂费
        add_zafei.setOnClickListener(addIncidentalFeeClick);
        tvShouldSolveTime.setOnClickListener(dateFieldClick);
        tvBillCycle.setOnClickListener(dateFieldClick);
        tvSave.setOnClickListener(this::onClick);
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows ll_zafei2, the bill section; unchecking hides it but
                // keeps its entries, which onClick then skips in validation and httpAddRoommate
                // replaces with empty values.
                if (isChecked) {   //选中的时候
                    findViewById(R.id.ll_zafei2).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_zafei2).setVisibility(View.GONE);
                }
            }
        });
        etRemarks.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after each edit, e.g. seven typed characters show 7/100.
                tvETLength.setText(s.length() + "/100");
            }
        });
    }

    /**
     * Handles the billing-period field, the due-date field and the OK button inside the
     * billing-period sheet; the sheet's OK button is given this same listener, hence the R.id.ok
     * case.
     */
    View.OnClickListener dateFieldClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvBillCycle://账单周期
                    // The sheet is inflated and its pickers restyled only once; later taps just
                    // show it again.
                    if (null == bottomSheetDialog) {
                        bottomSheetDialog = new BottomSheetDialog(mContext);
                        bottomSheetDialog.setOnDismissListener(new OnDisListener());
                        bottomSheetDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
                        ((TextView) bottomSheetDialog.findViewById(R.id.title)).setText("账单周期");
                        bottomSheetDialog.findViewById(R.id.ok).setOnClickListener(this);
                        setMargin();//设置年月的间隔
                    }
                    bottomSheetDialog.show();
                    break;
                case R.id.tvShouldSolveTime://应收款日
                    // Tag 0 sends the picked date to tvShouldSolveTime in dateSetListener.
                    dialog.getDatePicker().setTag(0);
                    dialog.show();
                    break;
                case R.id.ok: //账单周期确定按钮
                    // Reads both pickers, formats them with CalendarUtil.getdate and rejects the
                    // pair when compareInt(end, start) is negative, returning before dismiss so
                    // the sheet stays open for correction.
                    DatePicker start = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
                    DatePicker end = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
                    String starttime = CalendarUtil.getdate(start.getYear(), start.getMonth(), start.getDayOfMonth());
                    String endtime = CalendarUtil.getdate(end.getYear(), end.getMonth(), end.getDayOfMonth());
                    if (CalendarUtil.compareInt(endtime, starttime) < 0) {
                        showToast("开始时间不能比结束时间早");
                        return;
                    }
                    // Writes start~end; httpAddRoommate later splits this text on ~ to get
                    // start_time and end_time, so the separator must stay the same in both places.
                    StringBuilder builder = new StringBuilder(starttime);
                    builder.append("~").append(endtime);
                    tvBillCycle.setText(builder);
                    bottomSheetDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * One dialog, created in initView and reused for every due-date pick; it opens on the date
     * held by calendar when the activity was created.
     */
    DatePickerDialog dialog;
    Calendar calendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The tag routes the picked date to a field; only tag 0, set by dateFieldClick before
            // showing, is handled.
            int flag = (Integer) view.getTag();
            // Month is zero-based so one is added, and month and day are padded to two digits:
            // monthOfYear 2 with dayOfMonth 5 yields the year followed by -03-05.
            String time = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");

            switch (flag) {
                case 0:
                    tvShouldSolveTime.setText(time);
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Reaches into each DatePicker's child views, expecting a LinearLayout whose first child
     * LinearLayout holds the spinners; every NumberPicker gets width 0 and weight 1 so they share
     * the row equally, loses its side margins, and is passed to NewFdLayout.modifierNumberPicker
     * with color c_CCCCCC and dimension dp0_5.
     */
    private void setMargin() {
        DatePicker mPicker_start_time = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_start_time);
        DatePicker mPicker_end_time = (DatePicker) bottomSheetDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> list = new ArrayList<>();
        list.add(mPicker_start_time);
        list.add(mPicker_end_time);
        for (DatePicker datePicker : list
        ) {
            LinearLayout ll_1 = (LinearLayout) datePicker.getChildAt(0);
            LinearLayout ll_2 = (LinearLayout) ll_1.getChildAt(0);
            for (int i = 0; i < ll_2.getChildCount(); i++) {
                View view = ll_2.getChildAt(i);
                if (ll_2.getChildAt(i) instanceof NumberPicker) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = 0;
                    layoutParams.weight = 1.0f;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    view.setLayoutParams(layoutParams);
                    NumberPicker picker = (NumberPicker) view;
                    NewFdLayout.modifierNumberPicker(picker, ContextCompat.getColor(mContext, R.color.c_CCCCCC),
                            getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }
        }
    }
    /**
     * Opens AddZfItemView with the fee templates and appends the confirmed fee as a new row unless
     * it is a duplicate.
     */
    View.OnClickListener addIncidentalFeeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until httpBillConfig has filled feeTypes with at least one template.
            if (feeTypes == null || feeTypes.size() < 1)//如果杂费模板为空
            {
                return;
            }
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            AddZfItemView newFragemnt = AddZfItemView.newInstance(feeTypes, new AddZfItemView.DialogFragmentDataImp() {
                @Override
                public void doItemConfirm(BillDetailBean.DataBean.OrderFeesBean fee) {//弹出选项，可以添加费用信息
                    // A fee counts as a duplicate when fee_sort concatenated with fee_type matches
                    // an existing row's, so the same type under a different sort is allowed.
                    List<String> fees = new ArrayList<>();//已经添加的item
                    //判断该费用是否已经存在
                    for (int i = 0; i < ll_zafei.getChildCount(); i++) {
                        IncidentalFeeLinearlayout linearlayout = (IncidentalFeeLinearlayout) ll_zafei.getChildAt(i);
                        BillDetailBean.DataBean.OrderFeesBean f = linearlayout.getFeeClass();
                        fees.add(f.getFee_sort() + f.getFee_type());
                    }
                    for (String s : fees) {
                        if (s.equals(fee.getFee_sort() + fee.getFee_type())) {
                            showToast("该费用类型已存在！");
                            return;
                        }
                    }

                    fees.add(fee.getFee_sort() + fee.getFee_type());
                    // indexOfChild returns -1 for a view not yet added, and addView with index -1
                    // appends, so new rows always go to the end.
                    IncidentalFeeLinearlayout linearlayout = new IncidentalFeeLinearlayout(mContext, fee);
                    LogUtil.log("信息：：", ll_zafei.indexOfChild(linearlayout));
                    ll_zafei.addView(linearlayout, ll_zafei.indexOfChild(linearlayout));
                }
            });
            // DialogFragment.show with a transaction commits that transaction itself under the tag
            // addZfItemView.
            newFragemnt.show(transaction, "addZfItemView");

        }
    };
    public EditText etRemarks;
    public TextView tvETLength, tvBillCycle, tvShouldSolveTime, tvSave,text_read_tel;
    CheckBox cb_select;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_roommate;
    }

    @Override
    public String setTitle() {
        // Edit mode is decided only by whether a roommate was passed in the Intent.
        return mRoommateBean == null ? "添加同住人" : "编辑同住人";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that mRoommateBean is already set whenever setTitle is
        // consulted; null means add mode.
        mRoommateBean = getIntent().getParcelableExtra("ROOMMATE_DETAIL");
        super.onCreate(savedInstanceState);
        mcvIdCardType = findViewById(R.id.mcv_id_card_type);
        // The shared layout gives it no onClick: the app's own roommate screen has no onClick(View).
        mcvIdCardType.setOnClickListener(this::onClick);
        mcvDoorAuth = findViewById(R.id.mcv_door_authorization);
        mcvName = findViewById(R.id.mcv_name);
        mcvPhone = findViewById(R.id.mcv_phone);
        mcvIdCardNumber = findViewById(R.id.mcv_id_card_number);
        mRecyclerView = findViewById(R.id.recycler_view);
        initView();
        initListener();
        // Defaults to false, so the door-lock row stays hidden unless the caller asks for it;
        // is_lock_authorization is still sent, as 0, while hidden.
        isShowDoorAuth = getIntent().getBooleanExtra("IS_SHOW_DOOR_AUTH", false);
        mcvDoorAuth.setVisibility(isShowDoorAuth ? View.VISIBLE : View.GONE);
        // Asynchronous: the fee templates arrive later in feeTypes, so the form is usable before
        // they do.
        httpBillConfig();
        // 这两个加载都是先后操作 否则数据混论
        initRecyclerView();
        initData();
    }

    /**
     * Binds the remaining views and builds the due-date dialog; it must run before initListener.
     */
    private void initView() {
        text_read_tel = findViewById(R.id.text_read_tel);
        add_zafei = findViewById(R.id.add_zafei);
        ll_zafei = findViewById(R.id.ll_zafei);
        etRemarks = (EditText) findViewById(R.id.etRemarks);
        tvETLength = (TextView) findViewById(R.id.tvETLength);
        cb_select = (CheckBox) findViewById(R.id.cb_select);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvShouldSolveTime = (TextView) findViewById(R.id.tvShouldSolveTime);
        tvBillCycle = (TextView) findViewById(R.id.tvBillCycle);

        dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * In edit mode prefills the form and the photo grid from mRoommateBean; in both modes it
     * appends the empty placeholder cell that opens the photo picker.
     */
    private void initData() {
        if (mRoommateBean != null) {
            mcvName.setText(mRoommateBean.getRoommate_name());
            mcvPhone.setText(mRoommateBean.getRoommate_phone());
            // Any idtype other than id is displayed with the passport label.
            mcvIdCardType.setText(mRoommateBean.getRoommate_idtype().equals("id") ? "身份证" : "护照");
            mcvIdCardNumber.setText(mRoommateBean.getRoommate_idnumber());

            etRemarks.setText(mRoommateBean.getRoommate_comment());
            // 证件图片格式为 "id,url;id,url"
            if (!TextUtils.isEmpty(mRoommateBean.getRoommate_idpictures())) {
                String[] ids = mRoommateBean.getRoommate_idpictures().split(";");
                for (String id : ids) {
                    String[] details = id.split(",");
                    // Each pair becomes a saved photo with a delete icon, e.g. 12,a.jpg;15,b.jpg
                    // gives two photos with ids 12 and 15.
                    mAdapter.getItems().add(new UploadPhotoBean(Integer.parseInt(details[0]), details[1], true));
                }
            }
        }
        // The placeholder goes after the saved photos; uploads are inserted at index 0, which
        // keeps it last.
        mAdapter.getItems().add(new UploadPhotoBean(true));//初始化时就保证Adapter数据源不为空
    }

    /**
     * Three-column grid; tapping the placeholder calls initExternalPermissions, tapping a real
     * photo opens the viewer over mAdapter.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 5));
        mAdapter = new ServiceDetailPhotoAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<UploadPhotoBean>() {
            @Override
            public void onItemClick(UploadPhotoBean item, int position) {
                if (item.isEmpty()) {
                    initExternalPermissions();
                } else {
                    showDialogPictureViewPager(mAdapter);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void httpUploadPhotoSuccessCallback(UploadPhotoBean data) {
        data.setShowDeleteIcon(true);
        mAdapter.getItems().add(0, data);
        if (mPictureViewPagerDialog != null) {
            mPictureViewPagerDialog.resetListData(mAdapter.getNotEmptyPictures());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.printIntent(data);
        // 0x11 is the contact-pick request started from onClick or onRequestPermissionsResult.
        switch (requestCode) {
            case 0x11:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data.getData() == null) {
                    showToast("读取联系人失败");
                    return;
                }
                Uri uri = data.getData();
                // Column order here fixes the indices read below: 0 is the number, 1 the display
                // name.
                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor phone = getContentResolver().query(uri, projection, null, null, null, null);
                if (phone == null) {
                    LogUtil.log("cursor  null");
                }
                if (null == phone) {
                    return;
                } else if (0 == phone.getCount()) {
                    showToast("读取联系人的功能需要权限");
                    phone.close();
                    return;
                }
                // Every row overwrites the two fields, so when the cursor holds several rows the
                // last one wins; spaces are removed from the number.
                phone.moveToPosition(-1);
                for (int i = 0; i < phone.getCount(); i++) {
                    phone.moveToPosition(i);
                    mcvName.setText(phone.getString(1));
                    mcvPhone.setText(MyTextHelper.deleteSpace(phone.getString(0)));
                }
                phone.close();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant for 0x11 the contact picker opens straight away; any other outcome, including
        // another request code, shows the permission toast.
        if (requestCode == 0x11 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(
                    "android.intent.action.PICK",
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 0x11);
        } else {
            showToast("读取联系人的功能需要权限");
        }
    }

    /**
     * Offers the two ID types; only the chosen title is written into the anchor, and
     * httpAddRoommate maps that text back to a type code through ZukeHetongActivity.zhengjians.
     */
    private void showPopupMenuIdCardType(final View anchor) {
        if (mMenuIdCardType == null) {
            mMenuIdCardType = new NoAnimationPopupMenu(mContext, anchor, Gravity.END);
            mMenuIdCardType.getMenu().add(1, 1001, 0, "身份证");
            mMenuIdCardType.getMenu().add(1, 1002, 0, "护照");
            mMenuIdCardType.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((MyCustomView03) anchor).setText(item.getTitle());
                    return false;
                }
            });
        }
        mMenuIdCardType.show();
    }

    /**
     * Item ids 0 and 1 are the is_lock_authorization values themselves, so the click stores the id
     * directly; until a choice is made the field keeps its default 0, manual.
     */
    private void showPopupMenuAuthorizationType(final View anchor) {
        if (mMenuDoorAuthorizationType == null) {
            mMenuDoorAuthorizationType = new NoAnimationPopupMenu(mContext, anchor, Gravity.END);
            mMenuDoorAuthorizationType.getMenu().add(1, 0, 0, "手动发放");
            mMenuDoorAuthorizationType.getMenu().add(1, 1, 0, "自动发放");
            mMenuDoorAuthorizationType.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((MyCustomView03) anchor).setText(item.getTitle());
                    is_lock_authorization = item.getItemId();
                    return false;
                }
            });
        }
        mMenuDoorAuthorizationType.show();
    }

    /**
     * On save, checks run in the order name and phone, ID number, then bill fields, stopping at
     * the first failure with a toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mcv_id_card_type:
                showPopupMenuIdCardType(mcvIdCardType);
                break;
            case R.id.mcv_door_authorization:
                showPopupMenuAuthorizationType(mcvDoorAuth);
                break;
            case R.id.text_read_tel:
                // Without READ_CONTACTS it asks first and onRequestPermissionsResult opens the
                // picker on grant; with it the picker opens directly, both under 0x11.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0x11);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.PICK");
                    intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 0x11);
                }
                break;
            case R.id.tvSave:
                // Name and phone are required. An ID number is optional, but when one is present
                // it must pass isIDCard, unless passport is selected.
                if (mcvName.getText().isEmpty() || mcvPhone.getText().isEmpty() ) {
                    showToast("请填写姓名或手机号");
                } else if (!mcvIdCardNumber.getText().isEmpty() && !"passport".equals(ZukeHetongActivity.zhengjians.get(mcvIdCardType.getText()))
                        && !RegexUtil.isIDCard(mcvIdCardNumber.getText())) {
                    showToast("请填写正确的身份证号");
                } else {
                    // The bill section is only validated while the checkbox is set: both dates and
                    // at least one fee row are required.
                    if (cb_select.isChecked()) {
                        if(tvBillCycle.getText().toString().isEmpty()||tvShouldSolveTime.getText().toString().isEmpty())
                        {
                            showToast("请填写收款日期或账单周期");
                            return;
                        }
                        if (!(ll_zafei.getChildCount() != 0) ) {
                            showToast("请添加杂费");
                            return;
                        }
                    }

                    httpAddRoommate();
                }
                break;
        }
    }

    /**
     * Builds one parameter map for both add and update; the bill fields are added only for a new
     * roommate, and the update call adds roommate_id instead.
     */
    private void httpAddRoommate() {

        final Map<String, Object> params = new HashMap<>();
        params.put("contract_id", contractId);//  合同ID（合同号）
        params.put("roommate_name", mcvName.getText());//   同住人名称
        params.put("roommate_phone", mcvPhone.getText());//    同住人手机号
        params.put("roommate_idtype", ZukeHetongActivity.zhengjians.get(mcvIdCardType.getText()));    //  同住人证件
        params.put("roommate_idnumber", mcvIdCardNumber.getText());//    证件号码
        params.put("roommate_comment", String.valueOf(etRemarks.getText()));//    同住人备注
        params.put("is_lock_authorization", is_lock_authorization);//  门锁授权方式，0手动发放，1自动发放
        // Joins the ids of real photos, skipping the placeholder, e.g. ids 12 and 15 give 12,15,
        // after the trailing comma is cut; with no photos the key is omitted.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            if (!mAdapter.getItems().get(i).isEmpty()) {
                builder.append(mAdapter.getItems().get(i).getId()).append(",");
            }
        }
        if (builder.length() > 1) {
            params.put("roommate_idpictures", builder.substring(0, builder.length() - 1));//    证件图片
        }


        // 编辑同住人不需要生成账单信息
        if (mRoommateBean == null) {
            // is_add_order 1 sends the two halves of the period, the due date and the fee JSON; 0
            // sends the same keys as empty strings.
            if (cb_select.isChecked()) {
                params.put("is_add_order", "1");
                params.put("start_time", tvBillCycle.getText().toString().split("~")[0]);
                params.put("end_time", tvBillCycle.getText().toString().split("~")[1]);
                params.put("ought_pay_time", tvShouldSolveTime.getText().toString());
                String josnFee = getJosnFee();

                params.put("order_fees", josnFee);
            } else {
                params.put("is_add_order", "0");
                params.put("start_time", "");
                params.put("end_time", "");
                params.put("ought_pay_time","");
                params.put("order_fees", "");



            }
            // On success a RefreshRoomEvent is posted through EventBus so subscribers can reload,
            // then the screen closes.
            MyRetrofitHelper.httpRoommateAdd(params, new MyObserver(mContext) {
                @Override
                protected void onSuccess(Object data) {
                    showToast("同住人添加完成");
                    EventBus.getDefault().post(new RefreshRoomEvent());
                    finish();
                }
            });
        } else {
            params.put("roommate_id", mRoommateBean.getRoommate_id());
            // Updates report back to the caller through setResult(RESULT_OK) instead of an event.
            MyRetrofitHelper.httpRoommateUpdate(params, new MyObserver(mContext) {
                @Override
                protected void onSuccess(Object data) {
                    showToast("同住人更新成功");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Stores the fee templates used by the add-fee dialog, replacing feeTypes whole on each
     * success.
     */
    private void httpBillConfig() {
        MyRetrofitHelper.httpBillConfig(new MyObserver<BillConfigBean>(mContext) {
            @Override
            protected void onSuccess(BillConfigBean data) {
                feeTypes = data.getData();
            }
        });
    }
}
