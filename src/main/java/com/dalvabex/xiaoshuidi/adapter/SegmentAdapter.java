/*
 * Binds each rent segment of a contract to an editable row with a date range, a monthly rent, a
 * discount and, when configured, a receivable cycle. Text watchers and dialog handlers write
 * straight into the segment bean and then call the preview listener, so the bill preview can be
 * recomputed. The date, discount and cycle dialogs are each built on first use and shared by all
 * rows, so a row's click first stores its bean and binding in currentBean and mBinding, and the
 * dialog handlers act on those. Date picking works only after setMaxEndDate has given a contract
 * end, because the picker bounds come from the contract range.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSegmentBinding;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.mvcwidget.NewFdLayout;
import com.dalvabex.xiaoshuidi.mvcwidget.NewPt;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SegmentAdapter extends BaseBindingAdapter<ContractInfoBean.ContractBean.SegmentsBean, AdapterSegmentBinding> {
    /**
     * Called after every rent, discount or cycle edit, and only when it has been set.
     */
    private NewPt.RefreshPreviewContractBillListener mRefreshPreviewContractBillListener;

    public void setRefreshPreviewContractBillListener(NewPt.RefreshPreviewContractBillListener refreshPreviewContractBillListener) {
        mRefreshPreviewContractBillListener = refreshPreviewContractBillListener;
    }

    private long lastSegmentEndDate;
    //合同开始结束时间
    private long minStartDate;
    /**
     * Both are epoch milliseconds from CalendarUtil.getTime; 0 means not yet set, which
     * showDialogStartEnd checks for maxEndDate.
     */
    private long maxEndDate;

    /**
     * An empty string is ignored, so an earlier bound stays. If the dialog already exists, its
     * start picker's lower limit moves at once; otherwise the value is applied when
     * showDialogStartEnd builds the dialog.
     */
    public void setMinStartDate(String minStartDate) {
        if (TextUtils.isEmpty(minStartDate)) {
            return;
        }
        this.minStartDate = CalendarUtil.getTime(minStartDate);
        if (startEndDialog != null) {
            DatePicker picker = startEndDialog.findViewById(R.id.picker_start_time);
            picker.setMinDate(this.minStartDate);
        }
    }

    /**
     * Works like setMinStartDate, but for the end picker's upper limit.
     */
    public void setMaxEndDate(String maxEndDate) {
        if (TextUtils.isEmpty(maxEndDate)) {
            return;
        }
        this.maxEndDate = CalendarUtil.getTime(maxEndDate);
        if (startEndDialog != null) {
            DatePicker picker = startEndDialog.findViewById(R.id.picker_end_time);
            picker.setMaxDate(this.maxEndDate);
        }
    }

    /**
     * Parses the date with CalendarUtil.getTime and does nothing until the dialog has been built.
     */
    private void setStartDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        if (startEndDialog != null) {
            DatePicker picker = startEndDialog.findViewById(R.id.picker_start_time);
            picker.setMinDate(CalendarUtil.getTime(date));
        }
    }

    private void setEndDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        if (startEndDialog != null) {
            DatePicker picker = startEndDialog.findViewById(R.id.picker_end_time);
            picker.setMaxDate(CalendarUtil.getTime(date));
        }
    }

    /**
     * Narrows the start picker for the row being edited. It has no effect before the dialog
     * exists, which is why showDialogStartEnd builds the dialog before calling it.
     */
    private void setStartDate(long date) {
        if (startEndDialog != null) {
            DatePicker picker = startEndDialog.findViewById(R.id.picker_start_time);
            picker.setMinDate(date);
        }
    }

    private void setEndDate(long date) {
        if (startEndDialog != null) {
            DatePicker picker = startEndDialog.findViewById(R.id.picker_end_time);
            picker.setMaxDate(date);
        }
    }

    //收款周期下拉列表
    private ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean> receivableCycleAdapter;
    //优惠下拉列表
    private ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> discountAdapter;

    /**
     * Set this before rows are bound, because onBindItem wires the cycle row only when this
     * adapter is non-null.
     */
    public void setReceivableCycleAdapter(ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean> receivableCycleAdapter) {
        this.receivableCycleAdapter = receivableCycleAdapter;
    }

    private BottomSheetDialog startEndDialog;
    private DatePicker mDatePickerStartDate;
    private DatePicker mDatePickerEndDate;
    private AlertDialog alertDialog;
    private AlertDialog youhui_dialog;
    /**
     * Target row of the open dialog. Click listeners assign these just before a dialog is shown,
     * because the shared dialogs have no other way to know which row opened them.
     */
    private ContractInfoBean.ContractBean.SegmentsBean currentBean;
    private AdapterSegmentBinding mBinding;
    // The segment each row binding currently shows; watchers and listeners of earlier binds check it
    // and do nothing.
    private final Map<AdapterSegmentBinding, ContractInfoBean.ContractBean.SegmentsBean> boundBeans = new HashMap<>();
    /**
     * Kept so the discount type radio group can refill the shared list with these choices after a
     * switch to one-off discounts.
     */
    private List<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> discount_choices;

    /**
     * Appends to the shared list. Call it before rows are bound: initDiscount skips all discount
     * wiring while that list is empty.
     */
    public void setDiscount_choices(List<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> discount_choices) {
        this.discount_choices = discount_choices;
        if (discount_choices != null && !discount_choices.isEmpty()) {
            discountAdapter.addAll(discount_choices);
        }
    }

    public SegmentAdapter(Context mContext) {
        super(mContext);
        // Each list row uses item_list_popupwindow and shows the item's text in its
        // appartment_name view.
        discountAdapter = new ArrayAdapter<>(mContext, R.layout.item_list_popupwindow, R.id.appartment_name);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_segment;
    }

    @Override
    protected void onBindItem(AdapterSegmentBinding binding, final ContractInfoBean.ContractBean.SegmentsBean bean, final int position) {
        // Recorded before the new watchers are added, so any watchers left on this binding by
        // earlier binds see a different bean and return early.
        boundBeans.put(binding, bean);
        // The label is 1-based: position 0 shows "分段1".
        binding.tvIndex.setText("分段" + (position + 1));
        // The range and its length from CalendarUtil.compare are shown only when both dates exist.
        if (!TextUtils.isEmpty(bean.getStart_time()) && !TextUtils.isEmpty(bean.getEnd_time())) {
            binding.tvDateDetail.setText(CalendarUtil.compare(bean.getStart_time(), bean.getEnd_time()));
            binding.mcvSegmentDate.setText(bean.getStart_time() + "~" + bean.getEnd_time());
        } else {
            binding.mcvSegmentDate.setText("");
        }
        //分段租金
        binding.mcvRent.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (boundBeans.get(binding) != bean) {
                    return;
                }
                LogT.i(" 租金 ：" + 1);
                // An empty field stores 0, and so does text that does not parse as a number, such
                // as "12a". The preview is refreshed in both cases.
                if (TextUtils.isEmpty(s)) {
                    bean.setMonth_rental(0);
                } else {
                    try {
                        bean.setMonth_rental(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        bean.setMonth_rental(0);
                    }
                }
                refreshPreviewContractBill();
            }
        });
        // A rent of 0 counts as unset, and the field is cleared.
        if (bean.getMonth_rental() != 0) {
            // This runs after the watcher is registered, so it fires the watcher, which writes the
            // same value back and refreshes the preview. A double prints with a decimal point, so
            // 2500 shows as "2500.0".
            binding.mcvRent.setText(bean.getMonth_rental() + "");
        } else {
            binding.mcvRent.setText("");
        }
        //删除
        if (position > 1) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItems().remove(bean);
                }
            });
        } else {
            binding.ivDelete.setVisibility(View.GONE);
        }
        //分段日期
        binding.mcvSegmentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time position is passed on so the dialog can look up the previous
                // segment's end date.
                currentBean = bean;
                mBinding = binding;
                showDialogStartEnd(position);
            }
        });
        //优惠
        initDiscount(binding, bean);
        //收款周期
        if (receivableCycleAdapter != null) {
            // When no cycle adapter is set, the row keeps the visibility its layout gives it.
            binding.llReceivableCycle.setVisibility(View.VISIBLE);
            binding.etReceivableCycle.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (boundBeans.get(binding) != bean) {
                        return;
                    }
                    // An empty field stores 0; any other text is read as an integer cycle.
                    if (TextUtils.isEmpty(s)) {
                        bean.setPay_method_f(0);
                    } else {
                        bean.setPay_method_f(Integer.parseInt(s.toString()));
                    }
                    refreshPreviewContractBill();
                }
            });
            binding.mcvReceivableCycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the binding is stored here. The cycle dialog writes to this row's
                    // fields, and the watcher above copies the value into the bean.
                    mBinding = binding;
                    showDialogReceivableCycle();
                }
            });
        }
    }

    /**
     * Returns early when no discount choices are loaded, leaving the discount views as the layout
     * sets them. Otherwise it wires the discount picker, the amount watcher and the cycle/one-off
     * radio group, and then fills the views from the bean.
     */
    private void initDiscount(final AdapterSegmentBinding binding, final ContractInfoBean.ContractBean.SegmentsBean bean) {
        if (discountAdapter.isEmpty()) {
            return;
        }
        binding.mcvDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentBean = bean;
                mBinding = binding;
                showDialogDiscount();
            }
        });
        binding.etDiscount.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (boundBeans.get(binding) != bean) {
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    bean.setDiscount_value(0);
                } else {
                    try {
                        bean.setDiscount_value(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        bean.setDiscount_value(0);
                    }
                }
                refreshPreviewContractBill();
            }
        });
        ((LinearLayout) binding.lrgDiscount.getParent()).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.mcvDiscount.getParent()).setVisibility(View.VISIBLE);

        // As with rent, a discount of 0 counts as unset and the field is cleared.
        if (bean.getDiscount_value() != 0) {
            binding.etDiscount.setText(bean.getDiscount_value() + "");
        } else {
            binding.etDiscount.setText("");
        }
        binding.tvDiscountUnit.setText(bean.getDiscount_type_unit());
        // For a one-off discount, the label shows the order name and the second radio button is
        // clicked. That happens before setListener below, so the listener this bind installs does
        // not run for that click.
        if ("once".equals(bean.getDiscount_sort())) {
            binding.mcvDiscount.setText(bean.getDiscount_order_name());
            ((RadioButton) binding.lrgDiscount.getChildAt(1)).callOnClick();
        } else {
            binding.mcvDiscount.setText(bean.getDiscount_type_name());
        }
        //优惠类型单选
        binding.lrgDiscount.setListener(new LinesRadioGroup.OncheckChangeListener() {
            @Override
            public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedView) {
                if (boundBeans.get(binding) != bean) {
                    return;
                }
                if (group.indexOfChild(checkedView) == 0) {
                    LogT.i(" 周期性优惠");
                    discountAdapter.clear();
                    if (discount_choices != null) {
                        discountAdapter.addAll(discount_choices);
                    }
                    bean.setDiscount_sort("cycle");
                    // A cycle discount defaults to the first configured choice's code. A one-off
                    // discount defaults to order "first" (the first bill).
                    bean.setDiscount_type(discountAdapter.getItem(0).getCode());
                } else if (group.indexOfChild(checkedView) == 1) {
                    LogT.i(" 一次性优惠");
                    discountAdapter.clear();
                    discountAdapter.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("first", "计入首期账单", "元"));
                    discountAdapter.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("last", "计入末期账单", "元"));
                    bean.setDiscount_sort("once");
                    bean.setDiscount_type("once");
                    bean.setDiscount_order("first");
                }
                // Item 0 becomes the shown default. Its unit goes to the bean and to this row's
                // label, and its name goes to the picker field.
                if (!discountAdapter.isEmpty() && discountAdapter.getItem(0) != null) {
                    bean.setDiscount_type_unit(discountAdapter.getItem(0).getUnit());
                    binding.mcvDiscount.setText(discountAdapter.getItem(0).getName());
                    binding.tvDiscountUnit.setText(discountAdapter.getItem(0).getUnit());
                }
            }
        });
    }

    /**
     * 刷新实时账单预览
     */
    private void refreshPreviewContractBill() {
        if (null != mRefreshPreviewContractBillListener) {
            mRefreshPreviewContractBillListener.refresh();
        }
    }

    /**
     * 显示开始结束日期选择的底部弹出框
     */
    private void showDialogStartEnd(int position) {
        if(maxEndDate==0){
            Toast.makeText(mContext, "请选择合同结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (maxEndDate < minStartDate) {
            Toast.makeText(mContext, "合同结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (startEndDialog == null) {
            startEndDialog = new BottomSheetDialog(mContext);
            startEndDialog.setContentView(R.layout.dialog_xuanze_zunin_riqi_fd);
            DatePicker pickerStart = startEndDialog.findViewById(R.id.picker_start_time);
            DatePicker pickerEnd = startEndDialog.findViewById(R.id.picker_end_time);
            pickerStart.setMinDate(minStartDate);
            pickerEnd.setMaxDate(maxEndDate);

            startEndDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePicker pickerStart = startEndDialog.findViewById(R.id.picker_start_time);
                    DatePicker pickerEnd = startEndDialog.findViewById(R.id.picker_end_time);
                    String startDate = CalendarUtil.getdate(pickerStart.getYear(), pickerStart.getMonth(), pickerStart.getDayOfMonth());
                    String endDate = CalendarUtil.getdate(pickerEnd.getYear(), pickerEnd.getMonth(), pickerEnd.getDayOfMonth());
                    // Only an end date before the start date is rejected; a one-day segment with
                    // equal dates is accepted.
                    if (CalendarUtil.compareInt(endDate, startDate) < 0) {
                        Toast.makeText(mContext, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    StringBuilder result = new StringBuilder(startDate);
                    result.append("~").append(endDate);

                    currentBean.setStart_time(startDate);
                    currentBean.setEnd_time(endDate);
                    mBinding.mcvSegmentDate.setText(result);
                    // The stored text is split back at "~" so CalendarUtil.compare can give the
                    // segment's length for the detail line.
                    if (!TextUtils.isEmpty(result)) {
                        String[] split = String.valueOf(result).split("~");
                        LogUtil.log(Arrays.toString(split));
                        if (split.length != 2) return;
                        mBinding.tvDateDetail.setText(CalendarUtil.compare(split[0], split[1]));
                    }
                    startEndDialog.dismiss();
                }
            });
            // Runs only when the dialog is first built, because it restyles the pickers in place.
            setMargin();
        }
        //第一个分段
        if (position == 0) {
            setStartDate(minStartDate);
            // 24*60*60*1000L is 86,400,000 ms, which is one day. The first segment can start at
            // the contract start and end no later than the day before the contract end.
            setEndDate(this.maxEndDate - 24 * 60 * 60 * 1000L);
        } else {
            // A later segment needs the previous segment's end date. Without it, a toast is shown
            // and the dialog stays hidden.
            if (TextUtils.isEmpty(getItems().get(position - 1).getEnd_time())) {
                Toast.makeText(mContext, "请选择上一个分段的租赁时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // A later segment starts no earlier than the day after the previous segment ends, so
            // if that segment ends on day D, the earliest start is D+1. It may end as late as the
            // contract end.
            setStartDate(CalendarUtil.getTime(getItems().get(position - 1).getEnd_time()) + 24 * 60 * 60 * 1000);
            setEndDate(maxEndDate);
        }
        startEndDialog.show();
    }

    /**
     * Built once around the shared discountAdapter, so later changes to that list's contents show
     * up in this dialog. The chosen item's name and unit go to the views of the row stored in
     * mBinding.
     */
    private void showDialogDiscount() {
        if (youhui_dialog == null) {
            youhui_dialog = HintDialog.getListDialog(mContext, "选择优惠方式", discountAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean item = (ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean) parent.getAdapter().getItem(position);
                    mBinding.mcvDiscount.setText(item.getName());
                    mBinding.tvDiscountUnit.setText(item.getUnit());
                    // Only the code is written to the bean (the order for a one-off discount, else
                    // the type); the name and unit are written to the row's views.
                    if ("once".equals(currentBean.getDiscount_sort())) {
                        currentBean.setDiscount_order(item.getCode());
                    } else {
                        currentBean.setDiscount_type(item.getCode());
                    }
                    youhui_dialog.dismiss();
                }
            });
        }
        youhui_dialog.show();
    }

    /**
     * 显示收款周期
     */
    private void showDialogReceivableCycle() {
        if (alertDialog == null) {
            alertDialog = HintDialog.getListDialog(mContext, "收款周期", receivableCycleAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogT.i("收款周期 ：" + parent.getAdapter().getItem(position));
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean item = (ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean) parent.getAdapter().getItem(position);
                    mBinding.mcvReceivableCycle.setText(item.getName());
                    mBinding.etReceivableCycle.setText(item.getCode() != -1 ? item.getCode() + "" : "" + "");
                    if (item.getCode() == -1) {
                        mBinding.etReceivableCycle.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        mBinding.etReceivableCycle.setInputType(InputType.TYPE_NULL);
                    }
                    alertDialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }


    /**
     * Reaches into each DatePicker's own view tree: its first child, then that child's first
     * child, which is the row holding the spinners. Each NumberPicker there gets an equal share of
     * the width (width 0, weight 1) and no side margins, and NewFdLayout.modifierNumberPicker
     * restyles it with the given colour and a 0.5dp size.
     */
    private void setMargin() {
        DatePicker pickerStart = startEndDialog.findViewById(R.id.picker_start_time);
        DatePicker pickerEnd = startEndDialog.findViewById(R.id.picker_end_time);
        List<DatePicker> list = new ArrayList<>();
        list.add(pickerStart);
        list.add(pickerEnd);
        //遍历修改
        for (DatePicker dp : list) {
            LinearLayout llWeek = (LinearLayout) dp.getChildAt(0);
            LinearLayout frame = (LinearLayout) llWeek.getChildAt(0);
            for (int i = 0; i < frame.getChildCount(); i++) {
                if (frame.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker child = (NumberPicker) frame.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    child.setLayoutParams(layoutParams);
                    NewFdLayout.modifierNumberPicker(child, ContextCompat.getColor(mContext, R.color.c_CCCCCC), mContext.getResources().getDimensionPixelOffset(R.dimen.dp0_5));
                }
            }
        }
    }


}
