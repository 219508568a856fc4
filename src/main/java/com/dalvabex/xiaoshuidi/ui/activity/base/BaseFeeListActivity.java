/*
 * Base for settlement screens that list fees to collect and fees to refund, total them and build
 * the request fields for the result. A request through httpSurrenderOfTenancyInfo stores the
 * response in mBean, hands it to the subclass callback, refills both adapters and recomputes
 * totals. onClick ignores taps until mBean exists. Dialogs and popup menus add fee rows and set
 * the surrender date, reason, payment mode and bank. getSurrenderParams turns that state into
 * request fields, and checkParams validates the three required choices. Totals are recomputed on
 * each load and whenever a RefreshFeeEvent is posted.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.SettlementFeeAdapter;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshFeeEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFeeListActivity extends BaseUploadPhotoActivity {

    //应收款项收款stats
    private double receivableAmount = 0;
    private double receivableRealAmount = 0;

    //应退款项退款stats
    private double refundableAmount = 0;
    private double refundableRealAmount = 0;

    /**
     * Net real amount, collected minus refunded; a positive value is shown as money to collect,
     * zero or negative as money to refund.
     */
    protected double total;

    /**
     * Latest response from httpSurrenderOfTenancyInfo; null until the first success, and onClick
     * does nothing while it is null.
     */
    protected ChangeRoomInfoBean mBean;
    //使用统一的控件id,能够完全复用工具方法
    protected SettlementFeeAdapter mAdapterReceive;
    protected SettlementFeeAdapter mAdapterRefund;
    protected RecyclerView mRecyclerViewReceivable;
    protected RecyclerView mRecyclerViewRefundable;
    MyCustomView01 mMcvSurrenderNumber;
    MyCustomView01 mMcvBankCardNo;//银行卡号
    MyCustomView01 mMcvBankArea;//开户地址
    protected MyCustomView03 mMcvReceivableTotal;
    protected MyCustomView03 mMcvRefundableTotal;
    protected MyCustomView03 mMcvBankName;//所属银行
    protected MyCustomView03 mMcvSurrenderTime;
    protected MyCustomView03 mMcvSurrenderReason;
    protected MyCustomView03 mMcvPaymentMode;
    protected TextView mTvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so eventBusRefreshRoom receives events
        // only while the activity is alive.
        EventBus.getDefault().register(this);
        // Views are looked up here, so the layout must already be in place by this point.
        initFeeListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化收款,退款列表和统计金额
     */
    protected void initFeeListView() {
        // Each lookup tries the older id first and falls back to the camel-case id, so one field
        // serves both layout families.
        mRecyclerViewReceivable = findView(R.id.recycler_view_receivable, R.id.mRecyclerViewReceive);//应收款项
        mRecyclerViewRefundable = findView(R.id.recycler_view_refundable, R.id.mRecyclerViewRefund);//应退款项

        mMcvSurrenderNumber = findView(R.id.mcv_surrender_number, R.id.mcvSurrenderNumber);
        mMcvBankCardNo = findView(R.id.mcv_bank_card_no, R.id.mcvBankCardNo);//银行卡号
        mMcvBankArea = findView(R.id.mcv_bank_area, R.id.mcvBankArea);//开户地址


        mMcvReceivableTotal = findView(R.id.mcv_receivable_total, R.id.mcvReceivableTotal);//应收合计
        mMcvRefundableTotal = findView(R.id.mcv_refundable_total, R.id.mcvRefundableTotal);//应退合计
        mMcvBankName = findView(R.id.mcv_bank_name, R.id.mcvBankName);//所属银行
        mMcvSurrenderTime = findView(R.id.mcv_surrender_time, R.id.mcvSurrenderTime);//退租时间
        mMcvSurrenderReason = findView(R.id.mcv_surrender_reason, R.id.mcvSurrenderReason);//退租原因
        mMcvPaymentMode = findView(R.id.mcv_payment_mode, R.id.mcvPaymentMode);//交易方式


        mTvTotal = findView(R.id.tv_total, R.id.tvTotal);
    }

    /**
     * The settlement screens of the newer layouts (change room 2, surrender 2, clearing 2, surrender
     * approval) name the same views in camel case (mRecyclerViewReceive, tvTotal, ...).
     */
    private <T extends View> T findView(int id, int newerLayoutId) {
        // A null from the first id means the layout uses the other naming; if neither id exists,
        // the field stays null.
        T view = findViewById(id);
        return view != null ? view : this.<T>findViewById(newerLayoutId);
    }

    /**
     * Fills the receivable list; a null list is treated as empty, and the contract start and end
     * times become the adapter's min start and max end dates.
     */
    protected void initRecyclerViewReceive(List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> mList, String startTime, String endTime) {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // The RecyclerView is configured only on first use; later calls clear and reuse the
        // adapter, so the divider decoration is not stacked again on every reload.
        if (mAdapterReceive == null) {
            mRecyclerViewReceivable.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewReceivable.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.color.gray_f5f5f5, 2));
            mAdapterReceive = new SettlementFeeAdapter(mContext);
            mRecyclerViewReceivable.setAdapter(mAdapterReceive);
        } else {
            mAdapterReceive.getItems().clear();
        }

        mAdapterReceive.setMinStartDate(startTime);
        mAdapterReceive.setMaxEndDate(endTime);
        // Bounds are set before the rows are added, and the new rows fully replace the old ones.
        mAdapterReceive.getItems().addAll(mList);
    }

    /**
     * Same as initRecyclerViewReceive but for the refund list, which is also marked as a refund
     * list through setRefund(true).
     */
    protected void initRecyclerViewRefund(List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> mList, String startTime, String endTime) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapterRefund == null) {
            mRecyclerViewRefundable.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewRefundable.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.color.c_F5F5F5, 2));
            mAdapterRefund = new SettlementFeeAdapter(mContext);
            mRecyclerViewRefundable.setAdapter(mAdapterRefund);
        } else {
            mAdapterRefund.getItems().clear();
        }

        mAdapterRefund.setMinStartDate(startTime);
        mAdapterRefund.setMaxEndDate(endTime);
        mAdapterRefund.setRefund(true);
        mAdapterRefund.getItems().addAll(mList);
    }

    //应收款项:收款
    private void calculateReceivableAmount() {
        if (mAdapterReceive.getItems() == null) {
            return;
        }
        //初始化
        receivableAmount = 0;
        receivableRealAmount = 0;

        for (ChangeRoomInfoBean.EvictionInfosBean.InsBean bean : mAdapterReceive.getItems()) {
            receivableAmount = receivableAmount + bean.getAmount();
            receivableRealAmount = receivableRealAmount + bean.getReal_amount();
        }


        mMcvReceivableTotal.setText("应收金额" + keepTwoDecimals(receivableAmount) + "元" + "(实收金额" + keepTwoDecimals(receivableRealAmount) + "元)");
    }

    //应退款项:退款
    private void calculateRefundableAmount() {
        if (mAdapterRefund.getItems() == null) {
            return;
        }
        //初始化
        refundableAmount = 0;
        refundableRealAmount = 0;

        for (ChangeRoomInfoBean.EvictionInfosBean.InsBean bean : mAdapterRefund.getItems()) {
            refundableAmount = refundableAmount + bean.getAmount();
            refundableRealAmount = refundableRealAmount + bean.getReal_amount();
        }

        mMcvRefundableTotal.setText("应退金额" + keepTwoDecimals(refundableAmount) + "元" + "(实退金额" + keepTwoDecimals(refundableRealAmount) + "元)");
    }

    /**
     * Both sums must run first because total reads the real amounts they leave in the fields.
     * Example: 300 collected and 450 refunded give -150, shown as a refund of 150.00. A total of
     * exactly 0 takes the refund branch and shows 0.00.
     */
    protected void calculateTotal() {
        calculateReceivableAmount();//应收款项:收款
        calculateRefundableAmount();//应退款项:退款

        //实收减实退
        total = receivableRealAmount - refundableRealAmount;
        mTvTotal.setText((total > 0 ? "实际收款" + keepTwoDecimals(total) : "实际退款" + keepTwoDecimals(-total)) + "元");
    }

    /**
     * 小数保留两位
     */
    private String keepTwoDecimals(double money) {
        return String.format(Locale.CHINA, "%.2f", money);
    }

    //更新收到，退款
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshRoom(RefreshFeeEvent eventBus) {
        if (eventBus == null) {
            return;
        }
        calculateTotal();
    }

    /**
     * 增加杂费
     */
    protected boolean isRefund = false;
    /**
     * Created on the first showDialogAddFee call and reused afterwards.
     */
    private BottomSheetDialog addFeeDialog;

    /**
     * Created on the first showDialogSurrenderTime call; its minimum date comes from the tag of
     * the view passed that first time.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Shows a bottom sheet with two pickers: fee categories from configs and the fee types of the
     * selected category. Picker contents are filled only when the dialog is first created, from
     * the configs present then.
     */
    protected void showDialogAddFee() {
        ChangeRoomInfoBean.ConfigBean configs = mBean.getConfigs();
        if (configs == null) {
            showToast("无法添加杂费");
            return;
        }

        if (addFeeDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_xuanze_shoukuan_riqi, null);
            contentView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both pickers' values are indexes into the config lists, so the chosen
                    // positions map straight back to the category and type objects.
                    NumberPicker mFeeChoices = addFeeDialog.findViewById(R.id.mode);
                    NumberPicker mFeeTypeChoices = addFeeDialog.findViewById(R.id.date);

                    ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean feeChoice = configs.getFee_configs().getFee_choices().get(mFeeChoices.getValue());
                    ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeTypeChoicesBean feeTypeChoice = feeChoice.getFee_type_choices().get(mFeeTypeChoices.getValue());
                    addFeeDialog.dismiss();

                    // The new row takes the type's name and code and the category's sort, and is
                    // flagged deletable.
                    ChangeRoomInfoBean.EvictionInfosBean.InsBean insBean = new ChangeRoomInfoBean.EvictionInfosBean.InsBean();
                    insBean.setE_type(feeTypeChoice.getName());
                    insBean.setFee_type(feeTypeChoice.getCode());
                    insBean.setFee_sort(feeChoice.getFee_sort());
                    insBean.setEnableDelete(true);
                    // The row is only appended here; this handler does not recompute totals
                    // itself.
                    if (isRefund) {
                        mAdapterRefund.getItems().add(insBean);
                        LogT.i("退款:" + mAdapterRefund.getItems().size());
                    } else {
                        mAdapterReceive.getItems().add(insBean);
                        LogT.i("收款:" + mAdapterReceive.getItems().size());
                    }
                }
            });
            TextView mTvTitle = contentView.findViewById(R.id.tv_title);
            mTvTitle.setText("请选择杂费类型");

            NumberPicker mFeeChoices = contentView.findViewById(R.id.mode);
            NewFdLayout.modifierNumberPicker(mFeeChoices, ContextCompat.getColor(this, R.color.gray_E0E0E0), getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            NumberPicker mFeeTypeChoices = contentView.findViewById(R.id.date);
            NewFdLayout.modifierNumberPicker(mFeeTypeChoices, ContextCompat.getColor(this, R.color.gray_E0E0E0), getResources().getDimensionPixelOffset(R.dimen.dp0_5));

            List<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean> fee_choices = configs.getFee_configs().getFee_choices();

            // The type picker starts on the first category's types, matching the category picker's
            // initial value of 0.
            String[] feeTypeNames = MapUtils.fromList(fee_choices.get(0).getFee_type_choices());
            mFeeTypeChoices.setDisplayedValues(feeTypeNames);
            mFeeTypeChoices.setWrapSelectorWheel(false);
            mFeeTypeChoices.setMinValue(0);
            // Max is length minus one so each index maps to one displayed name; with a single
            // name, min and max are both 0.
            mFeeTypeChoices.setMaxValue(feeTypeNames.length - 1);
            mFeeTypeChoices.setValue(0);

            String[] feeNames = MapUtils.fromList(fee_choices);
            LogUtil.log(Arrays.toString(feeNames));
            mFeeChoices.setDisplayedValues(feeNames);
            mFeeChoices.setWrapSelectorWheel(false);
            mFeeChoices.setMinValue(0);
            mFeeChoices.setMaxValue(feeNames.length - 1);
            // Moving the category picker rebuilds the type picker through valueChangeListener.
            mFeeChoices.setOnValueChangedListener(valueChangeListener);
            mFeeChoices.setValue(0);

            addFeeDialog = new BottomSheetDialog(this);
            addFeeDialog.setContentView(contentView);
        }
        addFeeDialog.show();
    }

    /**
     * Reloads the type picker when the category picker moves, taking the category from mBean's
     * configs at the new index.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (picker.getId() == R.id.mode) {
                ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean feeChoice = mBean.getConfigs().getFee_configs().getFee_choices().get(newVal);
                NumberPicker date = addFeeDialog.findViewById(R.id.date);
                // Collapsing the range to 0..0 first keeps the picker from indexing past the end
                // of a shorter new name array; the real max is set only after the new names.
                date.setMinValue(0);
                date.setMaxValue(0);
                date.setValue(0);
                String[] feeTypeChoices = MapUtils.fromList(feeChoice.getFee_type_choices());
                date.setDisplayedValues(feeTypeChoices);
                date.setMinValue(0);
                date.setMaxValue(date.getDisplayedValues().length - 1);
            }
        }
    };

    /**
     * @请选择所属银行
     */
    protected void showDialogBank() {
        // Bank names come from the bank_type string array resource, and the chosen one is written
        // straight into the bank field.
        DialogUtil.showSingleList(mContext, "请选择所属银行", Arrays.asList(getResources().getStringArray(R.array.bank_type)), new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public String getContent(String data) {
                return data;
            }

            @Override
            public void onItemClick(String s, int position) {
                mMcvBankName.setText(s);
            }
        });
    }

    /**
     * @选择退租时间
     */
    protected void showDialogSurrenderTime(final View v) {
        // The dialog opens on today. A date before today is rejected with a toast, the date
        // already shown is ignored, and any other date updates the field and refetches the
        // settlement without a loading dialog.
        if (datePickerDialog == null) {
            int[] todayYMD = CalendarUtil.getYmd(CalendarUtil.today());
            datePickerDialog = new DatePickerDialog(mContext,
                    android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String date = CalendarUtil.getdate(year, monthOfYear, dayOfMonth);
                            //选择的时间不能小于当前时间
                            if (TimeUtils.getDateYMD(date) < TimeUtils.getDateYMD(CalendarUtil.today())) {
                                showToast("不能小于当前日期");
                                return;
                            }
                            if (TextUtils.equals(date, mMcvSurrenderTime.getText())) {
                                return;
                            }
                            mMcvSurrenderTime.setText(date);
                            //刷新退租信息
                            Map<String, Object> params = new HashMap<>();
                            params.put("contract_id", contractId);
                            params.put("eviction_time", date);
                            // The reload replaces mBean and both lists, so rows added by hand
                            // before the date change give way to the server's lists.
                            httpSurrenderOfTenancyInfo(params, false);
                        }
                    }, todayYMD[0], todayYMD[1], todayYMD[2]
            );
            // The clicked view's tag holds the earliest selectable date, parsed by
            // CalendarUtil.getTime, and is read only when the dialog is created.
            datePickerDialog.getDatePicker().setMinDate(CalendarUtil.getTime(String.valueOf(v.getTag())));
            datePickerDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
            datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Applied on show so the dialog window's background is transparent.
                    datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
            });
        }
        datePickerDialog.show();
    }

    /**
     * 交易方式的Popupmenu
     */
    private NoAnimationPopupMenu popupMenuPaymentMod;

    /**
     * Items use their list index as id and the choice name as title. Picking one only sets the
     * field text, which getSurrenderParams later matches back to a code. The menu is built once,
     * from the choices of the first call.
     */
    protected void showPopupMenuPaymentMode(final View view, List<ChangeRoomInfoBean.PayMethodChoicesBean> payMethodChoices) {
        if (popupMenuPaymentMod == null) {
            popupMenuPaymentMod = new NoAnimationPopupMenu(mContext, view, Gravity.END);
            if (payMethodChoices != null && !payMethodChoices.isEmpty()) {
                for (int i = 0; i < payMethodChoices.size(); i++) {
                    ChangeRoomInfoBean.PayMethodChoicesBean payMethodChoicesBean = payMethodChoices.get(i);
                    popupMenuPaymentMod.getMenu().add(1, i, 0, payMethodChoicesBean.getName());
                }
            }
            popupMenuPaymentMod.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    MyCustomView03 text = (MyCustomView03) view;
                    text.setText(item.getTitle().toString());
                    return false;
                }
            });
        }
        popupMenuPaymentMod.show();
    }

    /**
     * 退租原因的Popupmenu
     */
    private NoAnimationPopupMenu popupMenuReason;
    /**
     * Code of the chosen eviction reason, taken from the menu item id; it stays 0 until a reason
     * is picked.
     */
    protected int reasonId;

    protected void showPopupMenuReason(final View view, List<ChangeRoomInfoBean.EvictionReasonChoicesBean> choicesBeans) {
        if (popupMenuReason == null) {
            popupMenuReason = new NoAnimationPopupMenu(mContext, view, Gravity.END);
            if (choicesBeans != null && !choicesBeans.isEmpty()) {
                for (ChangeRoomInfoBean.EvictionReasonChoicesBean choicesBean : choicesBeans) {
                    // Unlike the payment menu, items here use the reason code as id, so a
                    // selection yields the code directly.
                    popupMenuReason.getMenu().add(1, choicesBean.getCode(), 0, choicesBean.getName());
                }
            }
            popupMenuReason.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    MyCustomView03 text = (MyCustomView03) view;
                    text.setText(item.getTitle().toString());
                    reasonId = item.getItemId();
                    return false;
                }
            });
        }
        popupMenuReason.show();
    }

    /**
     * @检测数据有效性
     */
    protected boolean checkParams() {

        if (TextUtils.isEmpty(mMcvSurrenderTime.getText())) {
            showToast("请选择退租时间");
            return false;
        }
        if (TextUtils.isEmpty(mMcvSurrenderReason.getText())) {
            showToast("请选择退租原因");
            return false;
        }
        if (TextUtils.isEmpty(mMcvPaymentMode.getText())) {
            showToast("请选择交易方式");
            return false;
        }
        return true;
    }

    /**
     * @获得网络请求所需要的参数
     */
    protected Map<String, Object> getSurrenderParams() {
        // Built fresh from the current views and adapter state on each call.
        Map<String, Object> params_tem = new HashMap<>();
        params_tem.put("contract_id", contractId);
        params_tem.put("eviction_reason", reasonId);
        params_tem.put("eviction_time", mMcvSurrenderTime.getText());
        // The remark view is looked up by id on each call, and its value is sent as a string.
        params_tem.put("comments", "" + ((MyCustomView01) findViewById(R.id.mcv_surrender_remark)).getValue());
        //增加payMethod
        for (ChangeRoomInfoBean.PayMethodChoicesBean choicesBean : mBean.getPay_method_choices()) {
            if (mMcvPaymentMode.getText().equals(choicesBean.getName())) {
                params_tem.put("pay_method", choicesBean.getCode());
                break;
            }
        }
        params_tem.put("trade_serial_no", "" + mMcvSurrenderNumber.getValue()); //退租流水号

        // Both fee lists are sent as JSON strings serialized by Gson, including rows added through
        // the add-fee dialog.
        params_tem.put("ins", new Gson().toJson(mAdapterReceive.getItems()));
        params_tem.put("outs", new Gson().toJson(mAdapterRefund.getItems()));

        params_tem.put("bank_card_no", "" + mMcvBankCardNo.getText());
        params_tem.put("bank_name", "" + mMcvBankName.getText());
        params_tem.put("bank_area", "" + mMcvBankArea.getText());

        // roommate_id is sent only when the launching intent carries it.
        if (getIntent().hasExtra("roommate_id")) {
            params_tem.put("roommate_id", getIntent().getIntExtra("roommate_id", 0));
        }

        return params_tem;
    }

    /**
     * isShowDialog is passed through to the request helper; the date picker passes false.
     */
    protected void httpSurrenderOfTenancyInfo(Map<String, Object> params, boolean isShowDialog) {
        MyRetrofitHelper.httpSurrenderOfTenancyInfo(params, isShowDialog, new MyObserver<ChangeRoomInfoBean>(mContext) {
            @Override
            protected void onSuccess(ChangeRoomInfoBean ca) {
                // mBean is replaced first so the subclass callback and onClick see the new
                // response. The lists are rebuilt next, and calculateTotal runs last because it
                // sums the adapters' new items.
                mBean = ca;
                httpSurrenderOfTenancyInfoCallback(ca);
                initRecyclerViewReceive(ca.getEviction_infos().getIns(), ca.getContract().getStart_time(), ca.getContract().getEnd_time());
                initRecyclerViewRefund(ca.getEviction_infos().getOuts(), ca.getContract().getStart_time(), ca.getContract().getEnd_time());
                calculateTotal();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped by ViewUtil before anything else is checked.
        if (ViewUtil.isFastClickToClick(view)) return;
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_receive:
                // isRefund must be set before showDialogAddFee, because the cached dialog reads it
                // when OK is tapped.
                isRefund = false;
                showDialogAddFee();
                break;
            case R.id.tv_add_refund:
                isRefund = true;
                showDialogAddFee();
                break;
            case R.id.mcv_surrender_time:
                showDialogSurrenderTime(view);
                break;
            case R.id.mcv_surrender_reason:
                showPopupMenuReason(view, mBean.getEviction_reason_choices());
                break;
            case R.id.mcv_payment_mode:
                showPopupMenuPaymentMode(view, mBean.getPay_method_choices());
                break;
            case R.id.mcv_bank_name:
                showDialogBank();
                break;
        }
    }

    /**
     * Called with each successful response after mBean is set and before the fee lists are
     * rebuilt.
     */
    public abstract void httpSurrenderOfTenancyInfoCallback(ChangeRoomInfoBean bean);

    /**
     * Settlement screens that take attachments (the surrender and change-room screens) upload
     * through BaseUploadPhotoActivity and override this; the others ignore upload results.
     */
    @Override
    protected void httpUploadPhotoSuccessCallback(UploadPhotoBean bean) {

    }
}
