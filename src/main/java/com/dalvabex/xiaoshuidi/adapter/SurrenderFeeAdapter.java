/*
 * Binds move-out fee rows (BillIntOutBean) and writes the user's edits of amounts, remarks and,
 * for prepaid rows, the billing cycle straight back into the bound bean. Two adapter-wide flags,
 * isRefund and isEnableEdit, choose refund or collection wording and whether remarks are editable,
 * while each bean's isEnableDelete and getCan_edit flags choose which controls its row offers.
 * Deletions and accepted amount edits post one shared RefreshFeeEvent on the default EventBus so
 * listeners can recompute totals. Cycle selection uses one lazily built bottom-sheet dialog whose
 * date bounds come from setMinStartDate and setMaxEndDate, and whose confirm button updates
 * whichever row opened it last.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.BillIntOutBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshFeeEvent;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurrenderFeeInfoBinding;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.greenrobot.eventbus.EventBus;

/**
 * 退租费用 adapter
 *
 */

public class SurrenderFeeAdapter extends BaseBindingAdapter<BillIntOutBean, AdapterSurrenderFeeInfoBinding> {

    public SurrenderFeeAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Read at bind time, so changing it affects only rows bound afterwards.
     */
    @Setter
    private boolean isRefund = false;//是否是退款

    @Setter
    @Getter
    private boolean isEnableEdit = false;//是否能编辑

    /**
     * Row bean and cycle view of the row that last opened the dialog; the shared dialog's confirm
     * handler writes to these.
     */
    private BillIntOutBean currentBean;
    private MyCustomView03 mtvCycle;
    private BottomSheetDialog selectCycleDialog;

    /**
     * Picker bounds in the form CalendarUtil.getTime returns; they stay 0 until the matching
     * setter gets a non-empty string.
     */
    private long minStartDate;
    private long maxEndDate;

    /**
     * A single event instance is reused for every post.
     */
    private RefreshFeeEvent mRefreshFee = new RefreshFeeEvent();

    /**
     * An empty or null string is ignored, keeping the earlier bound; if the dialog already exists,
     * its start picker is updated at once, otherwise showDialogSelectCycle applies the bound when
     * building it.
     */
    public void setMinStartDate(String sMinStartDate) {
        if (TextUtils.isEmpty(sMinStartDate)) {
            return;
        }
        minStartDate = CalendarUtil.getTime(sMinStartDate);
        if (selectCycleDialog != null) {
            DatePicker pickerStartTime = (DatePicker) selectCycleDialog.findViewById(R.id.picker_start_time);
            pickerStartTime.setMinDate(minStartDate);
        }

    }
    /**
     * Same as setMinStartDate, but for the end picker's maximum date.
     */
    public void setMaxEndDate(String sMaxEndDate) {
        if (TextUtils.isEmpty(sMaxEndDate)) {
            return;
        }
        maxEndDate = CalendarUtil.getTime(sMaxEndDate);
        if (selectCycleDialog != null) {
            DatePicker pickerEndTime = (DatePicker) selectCycleDialog.findViewById(R.id.picker_end_time);
            pickerEndTime.setMaxDate(maxEndDate);
        }
    }

    /**
     * Empty or null text gives 0, and text that is not a number, such as "." or "-", also gives 0;
     * "12.5" gives 12.5.
     */
    private static double parseAmount(Editable s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_surrender_fee_info;
    }

    /**
     * Each branch sets both enabled state and visibility explicitly, because row views are reused
     * and would otherwise keep another bean's setup.
     */
    @Override
    protected void onBindItem(AdapterSurrenderFeeInfoBinding binding, final BillIntOutBean bean, int position) {
        binding.setBean(bean);
        // isRefund switches the color and labels between refund wording and collection wording.
        binding.mctvName.setSolidColorRes(isRefund ? R.color.orange_FDAA65 : R.color.blue_307FFF);
        binding.tvRealAmount.setText(isRefund ? "退款金额" : "收款金额");
        binding.mcvRealCycle.setTitle(isRefund ? "退款周期" : "收款周期");
        binding.mcvRealCycle.setHint(isRefund ? "请选择退款周期" : "请选择收款周期");
        if (isEnableEdit) {//能编辑
            binding.mcvRemark.setHint("请输入备注信息");
            binding.mcvRemark.setEnabled(true);// 可用
            // Watchers are added on every bind and never removed here, so a reused row can carry
            // several; each checks that its own bean is still the bound one.
            binding.mcvRemark.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Without this check, typing in a reused row would also change beans bound to
                    // it earlier.
                    if (binding.getBean() != bean) {
                        return;
                    }
                    bean.setRemark(s.toString());
                }
            });
        } else {
            binding.mcvRemark.setHint("无");
            binding.mcvRemark.setEnabled(false);
        }

        // 预交
        if (bean.isEnableDelete()) {
            // Prepaid rows have no bill cycle but can be deleted, can have their cycle picked and
            // can have their amount typed in.
            binding.mcvBillCycle.setVisibility(View.GONE);// 账单不显示账单周期
            binding.tvDelete.setVisibility(View.VISIBLE);// 预交显示删除

            binding.tvDelete.setOnClickListener(new View.OnClickListener() {// 删除
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this row was bound, then posts the
                    // refresh event so listeners can recalculate.
                    getItems().remove(position);
                    EventBus.getDefault().post(mRefreshFee);
                }
            });
            binding.mcvRealCycle.setEndIconVisible(true);// 右侧箭头显示
            binding.mcvRealCycle.setOnClickListener(new View.OnClickListener() {// 选择周期
                @Override
                public void onClick(View v) {
                    // Stored in fields because the dialog is created only once and its confirm
                    // handler must know which row to update.
                    currentBean = bean;
                    mtvCycle = binding.mcvRealCycle;
                    showDialogSelectCycle();
                }
            });

            binding.etFee.setEnabled(true);// 输入金额
            binding.etFee.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (binding.getBean() != bean) {
                        return;
                    }
                    bean.setReal_amount(parseAmount(s));
                    // For prepaid rows the receivable amount follows the typed amount, so typing
                    // 300 sets both real_amount and amount to 300.0.
                    if (bean.isEnableDelete()) {//应收金额随之同步
                        bean.setAmount(parseAmount(s));
                    }
                    EventBus.getDefault().post(mRefreshFee);
                }
            });
        } else {
            // Overdue rows allow only lowering the amount; other non-prepaid rows are read-only.
            if (bean.getCan_edit()) {// 逾期款
                // The largest amount seen at bind time becomes the cap, so an overdue amount can
                // only be lowered.
                if (bean.getReal_amount() > bean.getOriginal_real_amount()) {
                    bean.setOriginal_real_amount(bean.getReal_amount());//保留原始值，退款金额不能超过原始值
                }
                binding.etFee.setEnabled(true);
                binding.etFee.addTextChangedListener(new SimpleWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (binding.getBean() != bean) {
                            return;
                        }
                        // With a cap of 500, typing 600 shows a toast, resets the text to the cap
                        // and returns before storing, so real_amount is not set to 600.
                        if (!TextUtils.isEmpty(s) && parseAmount(s) > bean.getOriginal_real_amount()) {
                            Toast.makeText(mContext, "退款金额需小于等于当前系统默认的退款金额", Toast.LENGTH_LONG).show();
                            binding.etFee.setText(bean.getOriginal_real_amount() + "");
                            return;
                        }
                        bean.setReal_amount(parseAmount(s));
                        EventBus.getDefault().post(mRefreshFee);
                    }
                });
            } else {
                binding.etFee.setEnabled(false);
            }
            binding.mcvBillCycle.setVisibility(View.VISIBLE);
            // Clears a cycle click handler left by a prepaid bean that was bound to this reused
            // row earlier.
            binding.mcvRealCycle.setOnClickListener(null);
            binding.mcvRealCycle.setEndIconVisible(false);// 右侧箭头不显示
            binding.tvDelete.setVisibility(View.GONE);// 非预交不显示删除
        }
    }

    private void showDialogSelectCycle() {
        // Built on first use and kept for later rows, so the listeners and layout tweaks below are
        // set up only once.
        if (selectCycleDialog == null) {
            selectCycleDialog = new BottomSheetDialog(mContext);
            selectCycleDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);

            DatePicker pickerStartTime = selectCycleDialog.findViewById(R.id.picker_start_time);
            DatePicker pickerEndTime = selectCycleDialog.findViewById(R.id.picker_end_time);

            // Applies the bounds stored so far; bounds set later reach the pickers through the
            // setters.
            pickerStartTime.setMinDate(minStartDate);
            pickerEndTime.setMaxDate(maxEndDate);

            selectCycleDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePicker pickerStartTime = selectCycleDialog.findViewById(R.id.picker_start_time);
                    DatePicker pickerEndTime = selectCycleDialog.findViewById(R.id.picker_end_time);

                    String startTime = CalendarUtil.getdate(pickerStartTime.getYear(), pickerStartTime.getMonth(), pickerStartTime.getDayOfMonth());
                    String endTime = CalendarUtil.getdate(pickerEndTime.getYear(), pickerEndTime.getMonth(), pickerEndTime.getDayOfMonth());

                    // Only a negative result blocks the choice, so the dialog stays open; other
                    // results are accepted.
                    int compare = CalendarUtil.compareInt(endTime, startTime);
                    if (compare < 0) {
                        Toast.makeText(mContext, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    StringBuilder cycle = new StringBuilder();
                    cycle.append(startTime).append("~").append(endTime);

                    // Written to the bean in CalendarUtil.getdate's string form, and shown in the
                    // row as start~end.
                    currentBean.setStart_time(startTime);
                    currentBean.setEnd_time(endTime);
                    mtvCycle.setText(cycle);//显示周期

                    selectCycleDialog.dismiss();
                }
            });
            // Done once, when the dialog is created, since the dialog is reused.
            setMargin();
        }
        selectCycleDialog.show();
    }

    /**
     * Restyles both date pickers so their number columns are equally wide, with no side margins
     * and with a thin grey divider.
     */
    private void setMargin() {
        DatePicker pickerStartTime = selectCycleDialog.findViewById(R.id.picker_start_time);
        DatePicker pickerEndTime = selectCycleDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> pickerList = new ArrayList<>();
        pickerList.add(pickerStartTime);
        pickerList.add(pickerEndTime);
        for (DatePicker datePicker : pickerList) {
            // Relies on the spinner-style DatePicker tree: the first child is a LinearLayout, and
            // its first child holds the column NumberPickers; any other structure fails the casts.
            LinearLayout mSpinners = (LinearLayout) datePicker.getChildAt(0);
            LinearLayout mPickers = (LinearLayout) mSpinners.getChildAt(0);
            for (int i = 0; i < mPickers.getChildCount(); i++) {
                if (mPickers.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker nop = (NumberPicker) mPickers.getChildAt(i);

                    //去除数字一列的间隔，各列等宽
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) nop.getLayoutParams();
                    // Zero width with weight 1 splits the row evenly among the columns.
                    param.width = 0;
                    param.weight = 1;
                    param.leftMargin = 0;
                    param.rightMargin = 0;
                    nop.setLayoutParams(param);
                    //修改分割线样式
                    NewFdLayout.modifierNumberPicker(nop, ContextCompat.getColor(mContext, R.color.c_CCCCCC), mContext.getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }

            }
        }

    }
}
