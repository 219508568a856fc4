/*
 * Lists the fee items of a settlement, labelled as refunds or as charges according to isRefund,
 * and takes an actual amount and a remark for each item. Each amount edit and each deletion posts
 * the one shared RefreshFeeEvent on the default EventBus. Items whose isEnableDelete is true can
 * be removed, copy their typed amount into the billed amount, and get their cycle from a shared
 * bottom-sheet dialog with two DatePickers. That dialog is built on first use and reused.
 * currentBean and mtvCycle tell its OK button which item and which view to update.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshFeeEvent;
import com.dalvabex.xiaoshuidi.databinding.AdapterSettlementFeeBinding;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class SettlementFeeAdapter extends BaseBindingAdapter<ChangeRoomInfoBean.EvictionInfosBean.InsBean, AdapterSettlementFeeBinding> {
    /**
     * Lower bound for the start picker, taken from CalendarUtil.getTime. It stays 0 until
     * setMinStartDate gets a non-empty value.
     */
    private long minStartDate;
    private long maxEndDate;
    /**
     * Only switches label texts, and setRefund doesn't rebind, so it should be set before rows are
     * bound.
     */
    private boolean isRefund = false;
    /**
     * One instance is posted for every change, so it carries no data of its own.
     */
    private RefreshFeeEvent mRefreshFee = new RefreshFeeEvent();
    /**
     * Set when a row's cycle view is tapped and read by the dialog's OK handler, together with
     * mtvCycle.
     */
    private ChangeRoomInfoBean.EvictionInfosBean.InsBean currentBean;
    private BottomSheetDialog selectCycleDialog;
    private MyCustomView03 mtvCycle;
    /**
     * The bean currently bound to each row binding, read by that row's text watchers.
     */
    private final Map<AdapterSettlementFeeBinding, ChangeRoomInfoBean.EvictionInfosBean.InsBean> boundBeans = new WeakHashMap<>();

    public SettlementFeeAdapter(Context context) {
        super(context);
    }

    /**
     * Empty or null input is ignored. If the dialog already exists, its start picker gets the new
     * bound at once; otherwise the bound is applied when the dialog is built.
     */
    public void setMinStartDate(String minStartDate) {
        if (TextUtils.isEmpty(minStartDate)) {
            return;
        }
        this.minStartDate = CalendarUtil.getTime(minStartDate);
        if (null != selectCycleDialog) {
            ((DatePicker) selectCycleDialog.findViewById(R.id.picker_start_time)).setMinDate(this.minStartDate);
        }

    }

    /**
     * Works like setMinStartDate, but for the end picker's upper bound.
     */
    public void setMaxEndDate(String maxEndDate) {
        if (TextUtils.isEmpty(maxEndDate)) {
            return;
        }
        this.maxEndDate = CalendarUtil.getTime(maxEndDate);
        if (null != selectCycleDialog) {
            ((DatePicker) selectCycleDialog.findViewById(R.id.picker_end_time)).setMaxDate(this.maxEndDate);
        }

    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    @Override
    protected void onBindItem(AdapterSettlementFeeBinding binding, ChangeRoomInfoBean.EvictionInfosBean.InsBean bean, int position) {
        // A binding already in the map got its watchers on an earlier bind. Adding them again
        // would stack listeners and post one event per copy for every edit. The watchers read the
        // bean through the map, so a recycled row writes into the bean it currently shows.
        boolean hasWatchers = boundBeans.containsKey(binding);
        boundBeans.put(binding, bean);
        binding.setBean(bean);
        binding.tvFeeName.setText(bean.getE_type() + "\t" + (isRefund ? "应退金额" : "账单金额") + bean.getAmount() + "元");
        binding.tvFeeAmount.setText(isRefund ? "实退金额" : "收款金额");
        binding.mcvRealCycle.setTitle(isRefund ? "退款周期" : "收款周期");
        binding.mcvRealCycle.setHint(isRefund ? "请选择退款周期" : "请选择收款周期");
        if (!hasWatchers) {
            binding.etFee.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    ChangeRoomInfoBean.EvictionInfosBean.InsBean bean = boundBeans.get(binding);
                    // Empty or incomplete text counts as 0.
                    bean.setReal_amount(parseAmount(s));
                    // For deletable items, the typed amount also replaces the billed amount, and
                    // the title is redrawn to match.
                    if (bean.isEnableDelete()) {
                        bean.setAmount(parseAmount(s));
                        binding.tvFeeName.setText(bean.getE_type() + "\t" + (isRefund ? "应退金额" : "账单金额") + bean.getAmount() + "元");
                    }
                    // Posted on every text change, so listeners see each intermediate amount.
                    EventBus.getDefault().post(mRefreshFee);
                }
            });
            binding.mcvRemark.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    boundBeans.get(binding).setRemark(s.toString());
                }
            });
        }
        // Deletable items hide the bill-cycle view and offer delete plus a cycle picker. Other
        // items show the bill cycle, and their cycle view is inert.
        if (bean.isEnableDelete()) {
            binding.mctBillCycle.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getItems().remove(position);
                    EventBus.getDefault().post(mRefreshFee);
                }
            });
            binding.mcvRealCycle.setEndIconVisible(true);
            binding.mcvRealCycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records which bean and which view the shared dialog should fill before it
                    // opens.
                    currentBean = bean;
                    mtvCycle = binding.mcvRealCycle;
                    showDialogSelectCycle();

                }
            });
        } else {
            binding.mctBillCycle.setVisibility(View.VISIBLE);
            // Clears any listener left by a deletable item that this recycled row showed before.
            binding.mcvRealCycle.setOnClickListener(null);
            binding.mcvRealCycle.setEndIconVisible(false);
            binding.ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * "12.5" gives 12.5 and empty text gives 0. Text such as "." or "-" throws
     * NumberFormatException and also gives 0.
     */
    private static double parseAmount(Editable s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showDialogSelectCycle() {
        // Built once. The bounds read here are the field values at that moment, and later setter
        // calls adjust the live pickers.
        if (null == selectCycleDialog) {
            selectCycleDialog = new BottomSheetDialog(mContext);
            selectCycleDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
            DatePicker start = selectCycleDialog.findViewById(R.id.picker_start_time);
            DatePicker end = selectCycleDialog.findViewById(R.id.picker_end_time);
            start.setMinDate(minStartDate);
            end.setMaxDate(maxEndDate);
            selectCycleDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePicker startP = selectCycleDialog.findViewById(R.id.picker_start_time);
                    DatePicker endP = selectCycleDialog.findViewById(R.id.picker_end_time);
                    // DatePicker.getMonth is zero-based (0 to 11) and is passed to
                    // CalendarUtil.getdate as it is.
                    String startStr = CalendarUtil.getdate(startP.getYear(), startP.getMonth(), startP.getDayOfMonth());
                    String endStr = CalendarUtil.getdate(endP.getYear(), endP.getMonth(), endP.getDayOfMonth());
                    // A negative comparison result rejects the range with a toast and leaves the
                    // dialog open. Other results are accepted, so the range is stored on
                    // currentBean and shown as "start~end".
                    if (CalendarUtil.compareInt(endStr, startStr) < 0) {
                        Toast.makeText(mContext, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    StringBuilder date = new StringBuilder(startStr).append("~").append(endStr);
                    currentBean.setStart_time(startStr);
                    currentBean.setEnd_time(endStr);
                    mtvCycle.setText(date);
                    selectCycleDialog.dismiss();
                }
            });
            setMargin();
        }
        selectCycleDialog.show();
    }

    /**
     * Walks the DatePicker's own view tree, assuming its first child's first child is a
     * LinearLayout holding the NumberPicker columns. The casts fail if that layout differs. Each
     * column gets width 0, weight 1 and no side margins so the columns share the width equally,
     * then NewFdLayout.modifierNumberPicker is applied with the CCCCCC colour and the 0.5 dp
     * dimension.
     */
    private void setMargin() {
        DatePicker start = selectCycleDialog.findViewById(R.id.picker_start_time);
        DatePicker end = selectCycleDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> pickers = new ArrayList<>();
        pickers.add(start);
        pickers.add(end);
        for (DatePicker picker : pickers) {
            LinearLayout viewById = (LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);
            for (int i = 0; i < viewById.getChildCount(); i++) {
                if (viewById.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker numberPicker = (NumberPicker) viewById.getChildAt(i); // NumberPickers in a DatePicker are children
                    // of a horizontal linear layout
                    // Get rid of margins between pickers
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) numberPicker.getLayoutParams();
                    params.width = 0;
                    ((LinearLayout.LayoutParams) params).weight = 1;
                    ((LinearLayout.LayoutParams) params).leftMargin = 0;
                    ((LinearLayout.LayoutParams) params).rightMargin = 0;
                    numberPicker.setLayoutParams(params);
                    NewFdLayout.modifierNumberPicker(numberPicker, ContextCompat.getColor(mContext, R.color.c_CCCCCC), mContext.getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }

        }
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_settlement_fee;
    }
}
