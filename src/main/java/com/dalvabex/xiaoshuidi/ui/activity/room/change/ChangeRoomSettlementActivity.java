/*
 * Drives the room-change settlement screen: it fetches the contract's change-room info, lists fees
 * to collect and fees to refund in two RecyclerViews, and shows running totals. Both lists are
 * rebuilt from the server response on the first load and again whenever a new change date is
 * picked. Any RefreshFeeEvent recomputes the totals from the adapters' current rows. The user adds
 * fee rows through a two-column picker sheet and picks a reason, a date and a new room. Once
 * checkParams passes, the contract is rewritten to start the day after the change date and sent
 * with a settlement summary to ZukeHetongActivity, whose successful result closes this screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room.change;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.SettlementFeeAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementBean;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshFeeEvent;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel;
import com.dalvabex.xiaoshuidi.databinding.ActivityChangeRoomSettlementBinding;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.TimeUtils;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses contractId, apartmentId, apartmentName and roomName inherited from BaseTitleRoomActivity;
 * roomName is overwritten when a new room is picked.
 */
public class ChangeRoomSettlementActivity extends BaseTitleRoomActivity {
    @BindView(R.id.recyclerView_receivable)
    RecyclerView mRecyclerViewReceivable;
    @BindView(R.id.mcv_total)// 应收总金额
            MyCustomView03 mMcvReceivableTotal;
    @BindView(R.id.recyclerView_refundable)
    RecyclerView mRecyclerViewRefundable;
    @BindView(R.id.mcv_total_refundable) // 应退总金额
            MyCustomView03 mMcvRefundableTotal;
    /**
     * Filled by calculateTotal with the net amount and a smaller red note.
     */
    @BindView(R.id.tv_total_amount) TextView mTvTotal;// '实际收款20000.00元（结算费用结转到新房间账单）'
    @BindView(R.id.rb_ignore_record) // '仅登记，不操作费用账单'
            RadioButton mRbIgnoreRecord;// 仅登记，不操作费用账单单选框

    @BindView(R.id.mcv_change_room_type) // 换房类型
            MyCustomView03 mMcvChangeRoomType;
    @BindView(R.id.mct_change_room_date) // 换房日期
            MyCustomView03 mMctChangeRoomDate;
    @BindView(R.id.mcv_new_room) // '请选择新房间'
            MyCustomView03 mMcvNewRoom;
    @BindView(R.id.mcv_change_room_reason) // '请选择换房原因'
            MyCustomView03 mMcvChangeRoomReason;
    @BindView(R.id.mcv_remark) // 备注
            MyCustomView01 mMcvRemark;

    private ActivityChangeRoomSettlementBinding mBinding;
    private SettlementFeeAdapter mAdapterReceive;
    private SettlementFeeAdapter mAdapterRefund;
    private DatePickerDialog mDatePickerDialog;
    /**
     * These four sums are recomputed from the adapters on each calculateTotal call; only the two
     * real amounts feed total.
     */
    private double receivableAmount = 0;         // 应收金额
    private double receivableRealAmount = 0;     // 实收金额
    private double refundableAmount = 0;         // 应退金额
    private double refundableRealAmount = 0;     // 实退金额
    /**
     * Net real amount, receivable minus refundable: a positive value is shown as a collection, and
     * zero or a negative value as a refund. It is also sent on as the settlement's total fee.
     */
    private double total;                        // 总合计
    private BottomSheetDialog addFeeDialog;      // 添加费用底部弹框
    private BottomSheetDialog selectCycleDialog;
    /**
     * Flipped on each tap and used as the source of the radio button's checked state.
     */
    private boolean isIgnoreRecord;
    /**
     * Set by the add button that opened the fee sheet; it decides which list the sheet's OK adds
     * its row to.
     */
    private boolean isRefund = false;
    /**
     * A RESULT_OK reply to this request finishes the activity.
     */
    private static int REQUEST_CODE_CREATE = 1004;
    /**
     * 0 means no room chosen yet, which checkParams rejects.
     */
    private int newRoomId;              // 新房间id
    /**
     * A result for this code carries the chosen room in the room_id and ROOM_NAME extras.
     */
    public static int REQUEST_CODE = 1003;
    private NoAnimationPopupMenu popupMenuReason; // 换房原因弹框
    /**
     * Latest fetched response; replaced on every successful fetch, and its contract is mutated in
     * place before the contract screen opens.
     */
    private ChangeRoomInfoBean mBean;
    /**
     * Code of the chosen reason, taken from the menu item id; 0 means none chosen.
     */
    private int reasonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Binds the view returned by getLayoutResView for data binding, alongside the ButterKnife
        // bindings made above.
        mBinding = DataBindingUtil.bind(getLayoutResView());
        mMctChangeRoomDate.setText(CalendarUtil.today());
        // The first fetch passes an empty end time; each later date pick refetches with the chosen
        // date.
        httpChangeRoomInfo("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act only on RESULT_OK, so a cancelled room pick keeps the previous room,
        // and an unsuccessful return from the contract screen leaves this one open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    // A missing extra defaults to 0, which checkParams treats as no room chosen.
                    newRoomId = data.getIntExtra("room_id", 0);
                    roomName = data.getStringExtra("ROOM_NAME");
                    mMcvNewRoom.setText(roomName);
                    LogT.i("newRoomId:" + newRoomId + ", roomName:" + roomName);
                }
            } else if (requestCode == REQUEST_CODE_CREATE) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that the bus stops delivering events to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * '应收费用'
     *
     * @param ins '将新增的收款费用'
     */
    private void initRecyclerViewReceive(List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> ins) {
        // A null list from the server becomes empty, so the adapter starts with no rows rather
        // than failing in addAll.
        if (ins == null) {
            ins = new ArrayList<>();
        }
        mRecyclerViewReceivable.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewReceivable.addItemDecoration(new CommonDividerItemDecoration(mContext,
                1, R.color.gray_f5f5f5, 2));
        // Runs on every fetch, so a new adapter replaces the old one and any rows added through
        // the fee sheet are dropped.
        mAdapterReceive = new SettlementFeeAdapter(mContext);
        // Hands the contract's start and end times to the adapter as date limits for its rows.
        mAdapterReceive.setMinStartDate(mBean.getContract().getStart_time());
        mAdapterReceive.setMaxEndDate(mBean.getContract().getEnd_time());
        mAdapterReceive.getItems().addAll(ins);
        mRecyclerViewReceivable.setAdapter(mAdapterReceive);
    }

    /**
     * 应退费用
     *
     * @param outs '将释放的账单金额'
     */
    private void initRecyclerViewRefund(List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> outs) {
        if (outs == null) {
            outs = new ArrayList<>();
        }
        mRecyclerViewRefundable.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewRefundable.addItemDecoration(new CommonDividerItemDecoration(mContext,
                1, R.color.c_F5F5F5, 2));
        mAdapterRefund = new SettlementFeeAdapter(mContext);
        mAdapterRefund.setMinStartDate(mBean.getContract().getStart_time());
        mAdapterRefund.setMaxEndDate(mBean.getContract().getEnd_time());
        // Marks this adapter as the refund list; otherwise it is set up the same way as the
        // receivable one.
        mAdapterRefund.setRefund(true);
        mAdapterRefund.getItems().addAll(outs);
        mRecyclerViewRefundable.setAdapter(mAdapterRefund);
    }

    private void httpChangeRoomInfo(String end_time) {
        MyRetrofitHelper.httpChangeRoomInfo(contractId,
                end_time, new MyObserver<ChangeRoomInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(ChangeRoomInfoBean bean) {
                        // The binding bean and view model come from the first response only; later
                        // date-driven refetches update mBean and the lists but not the bound view
                        // model.
                        if (mBinding.getBean() == null) {
                            mBinding.setBean(bean);
                            mBinding.setViewModel(new ChangeRoomSettlementViewModel(mContext,
                                    bean, apartmentId));
                        }
                        mBean = bean;

                        // ins feeds the receivable list and outs feeds the refundable one.
                        initRecyclerViewReceive(bean.getEviction_infos().getIns());
                        initRecyclerViewRefund(bean.getEviction_infos().getOuts());

                        // Totals are computed only after both adapters exist, because the sum
                        // methods read from them.
                        calculateTotal();
                    }
                });
    }

    /**
     * 计算总合计，显示公式：
     * 实际收款 xxx元（结算费用结转到新房间账单）
     * 实际退款 xxx元（结算费用结转到新房间账单）
     */
    private void calculateTotal() {
        // Order matters: each sum method refreshes the real-amount field that the subtraction
        // below reads.
        calculateReceivableAmount();
        calculateRefundableAmount();
        // For example, 21000 received and 1000 refunded give 20000, shown as 实际收款20000.00元; 500
        // against 800 gives -300, shown as 实际退款300.00元.
        total = receivableRealAmount - refundableRealAmount;

        // Zero falls into the refund branch and prints 实际退款0.00. A negative total is negated
        // first, so the refund amount prints without a minus sign.
        String format = (total > 0 ? "实际收款" + keepTwoDecimals(total) : "实际退款" + keepTwoDecimals(-total))
                + "元（结算费用结转到新房间账单）";
        SpannableString spannableString = new SpannableString(format);

        int red_F8534B = ContextCompat.getColor(mContext, R.color.red_F8534B);
        // The last 14 characters are exactly the full-width bracketed note, so only the note turns
        // red and shrinks to 80%; the amount and 元 keep the default style.
        spannableString.setSpan(new ForegroundColorSpan(red_F8534B),
                spannableString.length() - 14, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.8f),
                spannableString.length() - 14, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvTotal.setText(spannableString);
    }

    /**
     * 计算应收总金额
     * 应收金额42666.00元(实收金额21000.00元)
     */
    private void calculateReceivableAmount() {
        // A null item list returns early and leaves the previous sums in place instead of zeroing
        // them.
        if (mAdapterReceive.getItems() == null) {
            return;
        }
        // Resetting first keeps repeated calls from accumulating onto earlier sums.
        receivableAmount = 0;
        receivableRealAmount = 0;
        double currentAmount;
        double currentRealAmount;
        // Rows added through the fee sheet are included. For example, rows of 30000/15000 and
        // 12666/6000 give 应收金额42666.00元(实收金额21000.00元).
        for (ChangeRoomInfoBean.EvictionInfosBean.InsBean receive : mAdapterReceive.getItems()) {
            currentAmount = receive.getAmount();
            receivableAmount += currentAmount;
            currentRealAmount = receive.getReal_amount();
            receivableRealAmount += currentRealAmount;
        }
        mMcvReceivableTotal.setText("应收金额" + keepTwoDecimals(receivableAmount) +
                "元(实收金额" + keepTwoDecimals(receivableRealAmount) + "元)");
    }

    /**
     * 计算应退总金额
     */
    private void calculateRefundableAmount() {
        // Mirrors calculateReceivableAmount for the refund adapter, and its label uses full-width
        // brackets.
        if (mAdapterRefund.getItems() == null) {
            return;
        }
        refundableAmount = 0;
        refundableRealAmount = 0;
        double currentAmount;
        double currentRealAmount;
        for (ChangeRoomInfoBean.EvictionInfosBean.InsBean refund : mAdapterRefund.getItems()) {
            currentAmount = refund.getAmount();
            refundableAmount += currentAmount;
            currentRealAmount = refund.getReal_amount();
            refundableRealAmount += currentRealAmount;
        }
        mMcvRefundableTotal.setText("应退金额" + keepTwoDecimals(refundableAmount) +
                "元（实退金额" + keepTwoDecimals(refundableRealAmount) + "元）");
    }

    /**
     * 保留小数点后两位
     */
    private String keepTwoDecimals(double d) {
        // Locale.CHINA keeps '.' as the decimal mark, and %.2f adds no grouping; for example,
        // 20000 gives 20000.00 and -3.5 gives -3.50.
        return String.format(Locale.CHINA, "%.2f", d);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshRoom(RefreshFeeEvent refreshRoomEvent) {
        // Any non-null event triggers a recompute on the main thread; the event's contents are not
        // read.
        if (refreshRoomEvent != null) {
            calculateTotal();
        }
    }

    /**
     * 添加费用弹框
     */
    private void showDialogAddFee() {
        // The config comes from the current mBean, but the sheet is built only once, so later
        // fetches do not change its choices.
        ChangeRoomInfoBean.ConfigBean configs = mBean.getConfig();

        // If there is no config and no sheet yet, nothing is shown.
        if (configs != null && addFeeDialog == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_xuanze_shoukuan_riqi, null);
            view.findViewById(R.id.ok)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads both pickers at click time: the mode index selects a fee
                            // choice, and the date index selects one of that choice's fee types.
                            NumberPicker mode = addFeeDialog.findViewById(R.id.mode);
                            NumberPicker date = addFeeDialog.findViewById(R.id.date);

                            ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean feeChoicesBean =
                                    configs.getFee_configs()
                                           .getFee_choices()
                                           .get(mode.getValue());
                            ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeTypeChoicesBean
                                    feeTypeChoicesBean = feeChoicesBean.getFee_type_choices()
                                                                       .get(date.getValue());

                            addFeeDialog.dismiss();
                            // The new row carries the type name, code and sort but no period, so
                            // checkParams refuses to continue until its start and end times are
                            // set.
                            ChangeRoomInfoBean.EvictionInfosBean.InsBean insBean =
                                    new ChangeRoomInfoBean.EvictionInfosBean.InsBean();
                            insBean.setE_type(feeTypeChoicesBean.getName());
                            insBean.setFee_type(feeTypeChoicesBean.getCode());
                            insBean.setFee_sort(feeChoicesBean.getFee_sort());
                            insBean.setEnableDelete(true);
                            // Rows added here go straight into the adapter's list, so
                            // calculateTotal and the next step see them, but a later refetch drops
                            // them.
                            if (isRefund) {
                                mAdapterRefund.getItems()
                                              .add(insBean);
                                LogT.i("退款:" + mAdapterRefund.getItems()
                                                             .size());
                            } else {
                                mAdapterReceive.getItems()
                                               .add(insBean);
                                LogT.i("收款:" + mAdapterReceive.getItems()
                                                              .size());
                            }
                        }
                    });
            ((TextView) view.findViewById(R.id.tv_title)).setText("请选择杂费类型");
            //费用收款方式
            NumberPicker feeMode = view.findViewById(R.id.mode);
            NewFdLayout.modifierNumberPicker(feeMode,
                    ContextCompat.getColor(this, R.color.gray_E0E0E0),
                    getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            //收款种类
            NumberPicker feeDate = view.findViewById(R.id.date);
            NewFdLayout.modifierNumberPicker(feeDate,
                    ContextCompat.getColor(this, R.color.gray_E0E0E0),
                    getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            List<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean> fee_choices =
                    configs.getFee_configs()
                           .getFee_choices();

            // 默认显示第一种费用的类型
            String[] displayedValues1 = MapUtils.fromList(fee_choices.get(0)
                                                                     .getFee_type_choices());
            // An empty fee_choices list makes get(0) throw, and an empty type list gives a max
            // value of -1, which NumberPicker rejects.
            feeDate.setDisplayedValues(displayedValues1);
            // Wrapping is off, so the wheel stops at the first and last entries.
            feeDate.setWrapSelectorWheel(false);
            feeDate.setMinValue(0);
            feeDate.setMaxValue(displayedValues1.length - 1);
            feeDate.setValue(0);

            String[] displayedValues = MapUtils.fromList(fee_choices);
            LogUtil.log(Arrays.toString(displayedValues));
            feeMode.setDisplayedValues(displayedValues);
            feeMode.setWrapSelectorWheel(false);
            feeMode.setMinValue(0);
            feeMode.setMaxValue(displayedValues.length - 1);
            // The listener is attached before setValue(0), and a programmatic setValue does not
            // notify it; that is why the date column was filled explicitly above.
            feeMode.setOnValueChangedListener(valueChangeListener);
            feeMode.setValue(0);
            addFeeDialog = new BottomSheetDialog(this);
            addFeeDialog.setContentView(view);
        }
        if (addFeeDialog != null) {
            addFeeDialog.show();
        }
    }

    private NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Only a change in the mode column refills the other column; a change in the date
            // column needs no follow-up.
            if (picker.getId() == R.id.mode) {
                ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean feeChoicesBean = mBean.getConfig().getFee_configs().getFee_choices().get(newVal);

                NumberPicker date = addFeeDialog.findViewById(R.id.date);
                // Collapsing the range to one entry before swapping the displayed values keeps the
                // range from outgrowing a shorter new array. The column then resets to the first
                // type of the newly chosen fee.
                date.setMinValue(0);
                date.setMaxValue(0);
                date.setValue(0);
                date.setDisplayedValues(MapUtils.fromList(feeChoicesBean.getFee_type_choices()));
                date.setMinValue(0);
                date.setMaxValue(date.getDisplayedValues().length - 1);
            }
        }
    };

    private void showDatePickerDialog() {
        // The dialog is built once and reused, so it reopens on the date last picked.
        if (mDatePickerDialog == null) {
            int[] ymd = CalendarUtil.getYmd(CalendarUtil.today());
            mDatePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String end_time = CalendarUtil.getdate(year, month, dayOfMonth);
                            // The picker's minimum date already blocks past days; this check
                            // applies the same rule again to the formatted date string.
                            if (TimeUtils.getDateYMD(end_time) < TimeUtils.getDateYMD(CalendarUtil.today())) {
                                Toast.makeText(mContext, "不能小于当前日期", Toast.LENGTH_SHORT)
                                        .show();
                                return;
                            }
                            mMctChangeRoomDate.setText(end_time);
                            // Refetching with the chosen date rebuilds both fee lists, which
                            // discards hand-added rows, and then recomputes the totals.
                            httpChangeRoomInfo(end_time);
                        }
                    }, ymd[0], ymd[1], ymd[2]);
            mDatePickerDialog.getDatePicker()
                    .setMinDate(CalendarUtil.getTime(CalendarUtil.today()));
            mDatePickerDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDatePickerDialog.show();
    }

    private void showPopupMenuReason(final View view) {
        // The menu is built once, from the reason choices of the mBean current at the first tap,
        // and reused afterwards.
        if (popupMenuReason == null) {
            popupMenuReason = new NoAnimationPopupMenu(mContext, view, Gravity.END);
            if (mBean.getEviction_reason_choices() != null && !mBean.getEviction_reason_choices()
                                                                    .isEmpty()) {
                for (ChangeRoomInfoBean.EvictionReasonChoicesBean entity : mBean.getEviction_reason_choices()) {
                    // Each item's id is the reason code, so the clicked id can be stored directly
                    // as reasonId.
                    popupMenuReason.getMenu()
                                   .add(Menu.FIRST, entity.getCode(), Menu.NONE, entity.getName());
                }
            }
            popupMenuReason.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // 设置选择
                    MyCustomView03 myCustomView03 = (MyCustomView03) view;
                    // The anchor view is the tapped MyCustomView03 row, which then displays the
                    // chosen reason.
                    myCustomView03.setText(item.getTitle()
                                              .toString());
                    reasonId = item.getItemId();
                    return false;
                }
            });
        }

        popupMenuReason.show();
    }

    @Override
    @OnClick({R.id.tv_add_receive, R.id.tv_add_refund, R.id.rb_ignore_record,
            R.id.mcv_change_room_reason, R.id.mct_change_room_date,
            R.id.tv_next})
    public void onClick(View v) {
        // Returns early when ViewUtil reports a too-fast repeated tap.
        if (ViewUtil.isFastClickToClick(v)) return;

        switch (v.getId()) {
            case R.id.tv_add_receive:  // 添加收款费用
                isRefund = false;
                showDialogAddFee();
                break;
            case R.id.tv_add_refund:  // 添加退款费用
                isRefund = true;
                showDialogAddFee();
                break;
            case R.id.rb_ignore_record: // 仅登记，不操作费用账单单选框
                // A RadioButton cannot uncheck itself on tap, so the flag is flipped here and
                // pushed back to the button; this lets a second tap clear it.
                isIgnoreRecord = !isIgnoreRecord;
                mRbIgnoreRecord.setChecked(isIgnoreRecord);
                break;
            case R.id.mcv_change_room_reason: //选择换房原因
                showPopupMenuReason(v);
                break;
            case R.id.mct_change_room_date: //选择换房日期
                showDatePickerDialog();
                break;
            case R.id.tv_next:
                // The permission check runs before validation, so a user without permission gets
                // only this toast.
                if (!MyApp.permission.isCustomer_contract_create()) {
                    showToast("您没有创建租客合同的权限");
                    return;
                }
                if (checkParams()) {
                    // The day after the change date becomes the new contract's start, and its end
                    // time is cleared.
                    mBean.getContract()
                         .setStart_time(CalendarUtil.addDay(mMctChangeRoomDate.getText(), 1));
                    mBean.getContract()
                         .setEnd_time("");
                    ChangeRoomSettlementBean settlementBean = new ChangeRoomSettlementBean();
                    // The fee lists travel as JSON strings of the adapters' current rows,
                    // hand-added ones included.
                    settlementBean.setReceiveFee(new Gson().toJson(mAdapterReceive.getItems()));
                    settlementBean.setRefundFee(new Gson().toJson(mAdapterRefund.getItems()));
                    settlementBean.setTotalFee(total);
                    settlementBean.setReasonId(reasonId);
                    settlementBean.setChangeType(mMcvChangeRoomType.getText());
                    settlementBean.setRemark(mMcvRemark.getValue());
                    LogT.i("settlementBean:" + settlementBean.toString());
                    // This is set before the contract is serialised below, so the change travels
                    // inside CONTRACT_DETAIL.
                    mBean.getContract()
                         .getEdit_limit_fields()
                         .setStart_time(1);
                    Intent intent = new Intent();
                    intent.setClass(mContext, ZukeHetongActivity.class)
                            .putExtra("contract_id", contractId)
                            .putExtra("room_id", newRoomId)
                            .putExtra("ROOM_NAME", roomName)
                            .putExtra("apartment_name", apartmentName)
                            .putExtra("CONTRACT_DETAIL", new Gson().toJson(mBean.getContract()))
                            .putExtra("isOnlineSign", mBean.getContract()
                                                           .getSign_status() > 0)
                            .putExtra("IS_CHANGE_ROOM", true)
                            .putExtra("CHANGE_ROOM_SETTLEMENT", settlementBean)
                            .putExtra("title", "换房合同");
                    // A RESULT_OK reply to this request finishes this screen in onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_CREATE);
                }
                break;
        }
    }

    /**
     * 检验参数
     *
     * @return true 通过
     */
    private boolean checkParams() {
        // Checks run in screen order and stop at the first failure with a toast; 0 means unchosen
        // for both the room id and the reason id.
        if (TextUtils.isEmpty(mMcvChangeRoomType.getText())) {
            showToast("请选择换房类型");
            return false;
        } else if (newRoomId == 0) {
            showToast("请选择新房间");
            return false;
        } else if (reasonId == 0) {
            showToast("请选择换房原因");
            return false;
        } else if ((mBean == null
                || mAdapterReceive == null || mAdapterRefund == null)) {
            showToast("网络异常，请稍后重试");
            return false;
        }

        // Every row in both lists needs a start and an end time; the toast names the first
        // incomplete row by its e_type.
        for (ChangeRoomInfoBean.EvictionInfosBean.InsBean insBean : mAdapterReceive.getItems()) {
            if (TextUtils.isEmpty(insBean.getStart_time()) ||
                    TextUtils.isEmpty(insBean.getEnd_time())) {
                showToast("请选择" + insBean.getE_type() + "周期");
                return false;
            }
        }

        for (ChangeRoomInfoBean.EvictionInfosBean.InsBean insBean : mAdapterRefund.getItems()) {
            if (TextUtils.isEmpty(insBean.getStart_time()) ||
                    TextUtils.isEmpty(insBean.getEnd_time())) {
                showToast("请选择" + insBean.getE_type() + "周期");
                return false;
            }
        }

        return true;
    }

    private void initDebug() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_room_settlement;
    }

    @Override
    public String setTitle() {
        return "换房结算";
    }

}
