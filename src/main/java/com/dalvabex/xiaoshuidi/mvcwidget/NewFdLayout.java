/*
 * Lays out a contract form with a deposit, a rent collection cycle, a rent collection date and a
 * list of lease segments, and turns that input into a ContentValues map. setConfig must run before
 * edit, the cycle dialog or the date sheet, because each of them reads mContractConfigBean or the
 * ArrayAdapter that setConfig fills. Edits to the deposit or cycle, segment callbacks and a
 * confirmed date all call refreshPreviewContractBill, which passes the change to an optional
 * listener. getValues checks the fields in a fixed order and returns null at the first check that
 * fails, showing a toast if asked.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.SegmentAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles clicks on the add-segment button and on the cycle and date rows itself, and routes each
 * to the matching dialog or list change.
 */
public class NewFdLayout extends LinearLayout implements View.OnClickListener {

    public static final float DAYS_OF_MIANZU = 30;
    public static final String SPLIT = "~";
    /**
     * Built on the first cycle click and reused after that, so it keeps the adapter and listener
     * it was created with.
     */
    AlertDialog        alertDialog;
    @BindView(R.id.mcv_deposit)
    MyCustomView01     mMcvDeposit;
    @BindView(R.id.recycler_view_segment)
    RecyclerView       mRecyclerViewSegment;
    @BindView(R.id.mcv_receivable_cycle)
    MyCustomView03     mcvReceivableCycle;
    @BindView(R.id.receivable_cycle)
    EditText           etReceivableCycle;
    @BindView(R.id.mcv_receivable_date)
    MyCustomView03     mcvReceivableDate;
    @BindView(R.id.tv_add_segment)
    TextView           mTvAddSegment;
    @BindView(R.id.tv_renew_deposit_tip)
    TextView           tvRenewDepositTip;
    @BindView(R.id.ll_natural_month)
    LinearLayout       mLlNaturalMonth;
    @BindView(R.id.lrg_natural_month)
    LinesRadioGroup    mLrgNaturalMonth;
    /**
     * Bottom sheet built on the first date click and reused, so reopening it shows the wheel
     * positions left from last time.
     */
    private BottomSheetDialog                                                              picker;
    private Context                                                                        mContext;
    private SegmentAdapter                                                                 mAdapter;
    private String                                                                         minStartDate;
    private String                                                                         maxEndDate;
    private ContractInfoBean.ContractBean                                                  mContractBean;
    private ContractConfigBean                                                             mContractConfigBean;
    /**
     * Holds the configured payment cycles followed by a "其他" entry with code -1. When segment pay
     * cycles are enabled, the same instance is also given to the segment adapter.
     */
    private ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean> adapter;
    /**
     * Null until edit or the date sheet's OK sets it. getValues refuses to build values while it
     * is null, and reads rent_pay_way and rent_pay_days from it.
     */
    private ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean       selectedRentPayWayChoicesBean;
    boolean isRenewContract;
    /**
     * Refills the day wheel whenever the mode wheel moves. Only the mode picker's id is handled.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (picker.getId() == R.id.mode) {
                ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean rentPayWayChoicesBean = mContractConfigBean.getConfigs()
                        .getContract_configs().getRent_pay_way_choices().get(newVal);
                NumberPicker numberPickerRentPayDays = (NumberPicker) NewFdLayout.this.picker.findViewById(R.id.date);
                // The range and value are shrunk to 0 before the new array goes in, so the current
                // value never points past a shorter list. For example, with value 20 on a 31-entry
                // list and a new 7-entry list, index 20 would be out of bounds without this reset.
                numberPickerRentPayDays.setMinValue(0);
                numberPickerRentPayDays.setMaxValue(0);
                numberPickerRentPayDays.setValue(0);
                numberPickerRentPayDays.setDisplayedValues(rentPayWayChoicesBean.getData());
                numberPickerRentPayDays.setMinValue(0);
                numberPickerRentPayDays.setMaxValue(numberPickerRentPayDays.getDisplayedValues().length - 1);
            }
        }
    };

    /**
     * Stores the bound for later add-segment clicks and passes it to the adapter at once. mAdapter
     * exists from construction onward, so the null check only matters during construction.
     */
    public void setMinStartDate(String minStartDate) {
        this.minStartDate = minStartDate;
        if (mAdapter != null) {
            mAdapter.setMinStartDate(minStartDate);
        }
    }

    public void setMaxEndDate(String maxEndDate) {
        this.maxEndDate = maxEndDate;
        if (mAdapter != null) {
            mAdapter.setMaxEndDate(maxEndDate);
        }
    }

    public NewFdLayout(Context context) {
        this(context, null);
    }

    public NewFdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_new_fd_layout, this, true));
        findViewById(R.id.tv_add_segment).setOnClickListener(this);
        mcvReceivableDate.setOnClickListener(this);
        mcvReceivableCycle.setOnClickListener(this);
        mcvReceivableDate.setOnClickListener(this);
        // Both watchers ask for a bill refresh on every text change, including changes made in
        // code by edit and by the cycle dialog.
        mMcvDeposit.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPreviewContractBill();
            }
        });
        etReceivableCycle.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPreviewContractBill();
            }
        });
        initRecyclerView();
    }

    /**
     * The listener is optional; when none is set, refreshPreviewContractBill does nothing.
     */
    public void setRefreshPreviewContractBillListener(NewPt.RefreshPreviewContractBillListener refreshPreviewContractBillListener) {
        mRefreshPreviewContractBillListener = refreshPreviewContractBillListener;
    }

    // Recolours and resizes the selection divider of a NumberPicker via reflection
    public static void modifierNumberPicker(NumberPicker picker, int color, int height) {
        // Looks up the field by its private name among NumberPicker's declared fields. If no field
        // has that name, the loop ends without any change, and a failed set is only printed.
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(picker, new ColorDrawable(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // A second pass sets the divider thickness, passed in as an int pixel value.
        for (Field field : fields) {
            if (field.getName().equals("mSelectionDividerHeight")) {
                field.setAccessible(true);
                try {
                    field.set(picker, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Blocks focus for the picker's child views, so its inner text field cannot take focus or
        // bring up the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Starts with two empty segment rows. getValues rejects any row without a start and end time,
     * so both rows must be filled or replaced by edit before values can be built.
     */
    private void initRecyclerView() {
        mAdapter = new SegmentAdapter(mContext);
        mAdapter.getItems().add(new ContractInfoBean.ContractBean.SegmentsBean());
        mAdapter.getItems().add(new ContractInfoBean.ContractBean.SegmentsBean());
        // Segment edits inside the adapter trigger the same bill refresh as this layout's own
        // fields.
        mAdapter.setRefreshPreviewContractBillListener(new NewPt.RefreshPreviewContractBillListener() {
            @Override
            public void refresh() {
                refreshPreviewContractBill();
            }
        });
        mRecyclerViewSegment.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration decoration = new CommonDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.color.gray_f5f5f5,
                2);
        mRecyclerViewSegment.addItemDecoration(decoration);
        mRecyclerViewSegment.setAdapter(mAdapter);
    }

    /**
     * Fills the form from an existing contract. mContractConfigBean is read directly below, so
     * setConfig must already have run.
     */
    public void edit(ContractInfoBean.ContractBean contractBean, boolean isRenewContract) {
        mContractBean = contractBean;
        this.isRenewContract = isRenewContract;
        ContractInfoBean.ContractBean.EditLimitFieldsBean edit_limit_fields = contractBean.getEdit_limit_fields();
        // The deposit is locked only when the limit bean exists and its deposit flag is 0.
        if (edit_limit_fields != null) {
            if (edit_limit_fields.getDeposit() == 0) {
                LogT.i(" 押金不可修改 ");
                mMcvDeposit.setEditable(false);
            }
        }
        mMcvDeposit.setText(contractBean.getDeposit() + "");
        // For a renewal, the tip shows the original deposit, and getValues later rejects any
        // deposit lower than it.
        if (isRenewContract) {
            tvRenewDepositTip.setVisibility(View.VISIBLE);
            tvRenewDepositTip.setText("原合同押金" + mMcvDeposit.getText() + "元");
        }
        // The default empty rows are replaced only when the contract has a segment list; a null
        // list keeps them.
        if (contractBean.getSegments() != null) {
            mAdapter.getItems().clear();
            mAdapter.getItems().addAll(contractBean.getSegments());
        }
        // Builds the selected rent pay way from the contract's own fields, so getValues has a code
        // and day without the date sheet ever being opened. The label joins name, day and unit;
        // name "N", day 5 and unit "U" give "N5U".
        ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean rentPayWayChoicesBean = new ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean();
        rentPayWayChoicesBean.setCode(contractBean.getRent_pay_way());
        rentPayWayChoicesBean.setName(contractBean.getRent_pay_way_name());
        rentPayWayChoicesBean.setUnit(contractBean.getRent_pay_way_unit());
        rentPayWayChoicesBean.setDay(contractBean.getRent_pay_days());
        int day = contractBean.getRent_pay_days();
        selectedRentPayWayChoicesBean = rentPayWayChoicesBean;
        mcvReceivableDate.setText(new StringBuilder(rentPayWayChoicesBean.getName()).append(day).append(rentPayWayChoicesBean.getUnit()));
        etReceivableCycle.setText(contractBean.getPay_method_f() + "");
        List<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean> payment_cycle_choices = mContractConfigBean.getConfigs()
                .getContract_configs()
                .getPayment_cycle_choices();
        String name = null;
        // Finds the cycle name by matching codes; if several entries match, the last one wins.
        for (ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean payment_cycle_choice : payment_cycle_choices) {
            if (payment_cycle_choice.getCode() == contractBean.getPay_method_f()) {
                name = payment_cycle_choice.getName();
            }
        }
        // With no match, the cycle counts as the custom "其他" choice and numeric typing is allowed.
        // With a match, TYPE_NULL stops typing because the code already fills the field.
        if (TextUtils.isEmpty(name)) {
            etReceivableCycle.setInputType(InputType.TYPE_CLASS_NUMBER);
            name = "其他";
        } else {
            etReceivableCycle.setInputType(InputType.TYPE_NULL);
        }
        mcvReceivableCycle.setText(name);
        // For cycle code 1, the natural-month row follows the config flag. For other codes, its
        // visibility is left as it was.
        if (contractBean.getPay_method_f() == 1) {
            mLlNaturalMonth.setVisibility(mContractConfigBean.getConfigs()
                    .getContract_configs().isNatural_month_order() ? VISIBLE : GONE);
        }
    }

    /**
     * Stores the config and fills the cycle list. The ArrayAdapter is created only once, but every
     * call appends the choices and the "其他" entry to it.
     */
    public void setConfig(ContractConfigBean contractConfigBean) {
        mContractConfigBean = contractConfigBean;
        if (adapter == null) {
            adapter = new ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean>(getContext(), R.layout
                    .item_list_popupwindow, R.id.appartment_name) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view.findViewById(R.id.appartment_name);
                    textView.setTextColor(Color.GRAY);
                    if (TextUtils.equals(mcvReceivableCycle.getText(), getItem(position).toString())) {
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                    }

                    return view;
                }
            };
        }
        if (contractConfigBean.getConfigs().getContract_configs().getPayment_cycle_choices() != null) {
            adapter.addAll(contractConfigBean.getConfigs().getContract_configs().getPayment_cycle_choices());
        }
        adapter.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean("其他", -1));

        // When each segment carries its own pay cycle, the top-level cycle row's parent is hidden.
        // mcvReceivableCycle.isShown() then returns false, and getValues skips the empty-cycle
        // check.
        if (contractConfigBean.getConfigs().getContract_configs().isContract_segment_pay_method_f()) {
            // 分段收租
            mAdapter.setReceivableCycleAdapter(adapter);
            ((LinearLayout) this.mcvReceivableCycle.getParent()).setVisibility(GONE);
        }
        if (mContractConfigBean.getConfigs().getContract_configs().isDiscount()) {
            // 优惠
            mAdapter.setDiscount_choices(contractConfigBean.getConfigs().getContract_configs().getDiscount_choices());
        }
    }

    /**
     * Checks run in order: deposit present and numeric, renewal deposit not lower than the
     * original, cycle chosen if shown, custom cycle entered, date chosen, and every segment with
     * both times. Any failure returns null, with a toast only when toast is true. For example, a
     * renewal with an original deposit of 2000 and 1500 entered fails, because 2000 > 1500.
     */
    public ContentValues getValues(boolean toast) {
        ContentValues contentValues = new ContentValues();
        if (TextUtils.isEmpty(mMcvDeposit.getText())) {
            if (toast) {
                Toast.makeText(mContext, "请输入押金", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        // Non-numeric deposit text is rejected the same way as an empty one.
        double deposit;
        try {
            deposit = Double.parseDouble(mMcvDeposit.getText());
        } catch (NumberFormatException e) {
            if (toast) {
                Toast.makeText(mContext, "请输入押金", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        if (mContractBean != null) {
            if (isRenewContract) {
                if (mContractBean.getDeposit() > deposit) {
                    if (toast) {
                        Toast.makeText(mContext, "续租押金不能比原押金低", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            }
        }
        // The deposit is stored as the raw text typed; the parsed double is used only for the
        // renewal comparison.
        contentValues.put("deposit", String.valueOf(mMcvDeposit.getText()));
        // isShown needs this row and all its ancestors to be visible. The stored value is the
        // checked button's child index, and the key is left out when no button is checked.
        if (mLlNaturalMonth.isShown()) {
            if (mLrgNaturalMonth.getcheckedButton() != null) {
                contentValues.put("natural_month_order", (mLrgNaturalMonth.indexOfChild(mLrgNaturalMonth.getcheckedButton())));
            }
        }
        if (mcvReceivableCycle.isShown()) {
            if (TextUtils.isEmpty(mcvReceivableCycle.getText())) {
                if (toast) {
                    Toast.makeText(this.getContext(), "请选择收款周期", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }
        // Empty cycle text is rejected only for the "其他" choice; a preset choice has already
        // written its code into the field.
        if (TextUtils.isEmpty(etReceivableCycle.getText()) && TextUtils.equals(mcvReceivableCycle.getText(), "其他")) {
            if (toast) {
                Toast.makeText(this.getContext(), "请输入收款周期", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        contentValues.put("pay_method_f", etReceivableCycle.getText().toString());
        if (selectedRentPayWayChoicesBean == null) {
            if (toast) {
                Toast.makeText(this.getContext(), "请输入收款日期", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        contentValues.put("rent_pay_way", selectedRentPayWayChoicesBean.getCode());
        contentValues.put("rent_pay_days", selectedRentPayWayChoicesBean.getDay());
        // Stops at the first segment missing either time, so a single blank row blocks the whole
        // form.
        for (ContractInfoBean.ContractBean.SegmentsBean segmentsBean : mAdapter.getItems()) {
            if (TextUtils.isEmpty(segmentsBean.getStart_time()) || TextUtils.isEmpty(segmentsBean.getEnd_time())) {
                if (toast) {
                    Toast.makeText(this.getContext(), "请输入正确的分段租赁时间", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }
        final Gson gson = new Gson();
        // Segments are sent as a Gson JSON array built from the adapter's current items.
        contentValues.put("segments", gson.toJson(mAdapter.getItems()));
        return contentValues;
    }

    public static final int FLAG_ZAFEI = 22;

    /**
     * Reads a result whose "obj2" extra holds the id of a row inside this layout, and returns null
     * when no such row exists. The row must have a LinearLayout with three TextViews as child 0
     * and a TextView as child 1. The list needs at least three entries: entries 0 to 2 go to the
     * inner texts and the last entry to the price. With exactly four entries, the price is entry
     * 3. The method returns null on every path.
     */
    public View onActivityResult(Intent data) {
        ArrayList<CharSequence> strings = data.getCharSequenceArrayListExtra(PythonBaseActivity.Key_ArrayList);
        LinearLayout linearLayout = (LinearLayout) findViewById(data.getIntExtra("obj2", 0));
        if (linearLayout == null) {
            return null;
        }

        // The raw list and the parcelable map are kept as tags on the row for later reading.
        linearLayout.setTag(strings);
        linearLayout.setTag(R.id.tag1, data.<Parcelable>getParcelableExtra(PythonBaseActivity.Key_Map));
        LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(0);
        TextView zfName = (TextView) linearLayout1.getChildAt(0);
        TextView zfDate = (TextView) linearLayout1.getChildAt(1);
        TextView zfTag = (TextView) linearLayout1.getChildAt(2);
        TextView zfPrice = (TextView) linearLayout.getChildAt(1);
        zfName.setText(strings.get(0));
        zfDate.setText(strings.get(1));
        zfTag.setText(strings.get(2));
        zfPrice.setText(strings.get(strings.size() - 1));
        data.hasExtra("obj3");
        return null;
    }

    private NewPt.RefreshPreviewContractBillListener mRefreshPreviewContractBillListener;

    private void refreshPreviewContractBill() {
        if (mRefreshPreviewContractBillListener != null) {
            mRefreshPreviewContractBillListener.refresh();
        }
    }

    /**
     * The cycle and date rows open their pickers. The add-segment button first passes the current
     * start and end bounds to the adapter and then appends an empty row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mcv_receivable_cycle:
                showDialogReceivableCycle();
                break;
            case R.id.tv_add_segment: {  // 添加租赁时间段的按钮
                // 设置 minStartDate  appendSegment
                mAdapter.setMinStartDate(minStartDate);
                mAdapter.setMaxEndDate(maxEndDate);
                mAdapter.getItems().add(new ContractInfoBean.ContractBean.SegmentsBean());
                break;
            }
            case R.id.mcv_receivable_date:
                bottomSheetDialogReceivableDate();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the cycle list from setConfig's adapter. The click listener is set only when the
     * dialog is first created.
     */
    private void showDialogReceivableCycle() {
        if (alertDialog == null) {
            alertDialog = HintDialog.getListDialog(mContext, "收款周期", adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogT.i("收款周期 ：" + parent.getAdapter().getItem(position));
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean item = (ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean) parent
                            .getAdapter()
                            .getItem(position);
                    mcvReceivableCycle.setText(item.getName());
                    // Code -1 (the "其他" entry) clears the field for manual numeric input; other
                    // codes write the code and block typing. Because setText fires the text
                    // watcher, every choice also refreshes the bill.
                    etReceivableCycle.setText((item.getCode() == -1 ? "" : "" + item.getCode()) + "");
                    if (item.getCode() == -1) {
                        etReceivableCycle.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        etReceivableCycle.setInputType(InputType.TYPE_NULL);
                    }
                    // The natural-month row can show only for code 1. Hiding it otherwise also
                    // keeps natural_month_order out of getValues.
                    if (item.getCode() == 1) { // 按自然月出账 按钮
                        mLlNaturalMonth.setVisibility(mContractConfigBean.getConfigs()
                                .getContract_configs().isNatural_month_order() ? VISIBLE : GONE);
                    } else {
                        mLlNaturalMonth.setVisibility(GONE);
                    }
                    alertDialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }

    /**
     * Builds a two-wheel sheet: the left wheel picks a rent pay way and the right wheel picks a
     * value from that way's data list.
     */
    private void bottomSheetDialogReceivableDate() {
        if (picker == null) {
            View pickerLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_xuanze_shoukuan_riqi, null);
            pickerLayout.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirms the choice. The day wheel's displayed string is parsed as an int,
                    // so every data entry must be an integer string or Integer.parseInt throws.
                    NumberPicker mode = (NumberPicker) picker.findViewById(R.id.mode);
                    NumberPicker date = (NumberPicker) picker.findViewById(R.id.date);
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean rentPayWayChoicesBean = mContractConfigBean.getConfigs()
                            .getContract_configs().getRent_pay_way_choices().get(mode.getValue());
                    String dataStr = date.getDisplayedValues()[date.getValue()];
                    // setDay is called on the bean taken from the config choices list, and that
                    // bean becomes the selection getValues reads.
                    selectedRentPayWayChoicesBean = rentPayWayChoicesBean;
                    selectedRentPayWayChoicesBean.setDay(Integer.parseInt(dataStr));
                    StringBuilder sb = new StringBuilder(rentPayWayChoicesBean.getName());
                    sb.append(dataStr).append(rentPayWayChoicesBean.getUnit());
                    LogUtil.log(sb);
                    mcvReceivableDate.setText(sb);
                    picker.dismiss();
                    refreshPreviewContractBill();
                }
            });
            NumberPicker mode = (NumberPicker) pickerLayout.findViewById(R.id.mode);
            modifierNumberPicker(mode, ContextCompat.getColor(getContext(), R.color.c_E0E0E0), getContext().getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            NumberPicker numberPickerRentPayDays = (NumberPicker) pickerLayout.findViewById(R.id.date);
            modifierNumberPicker(numberPickerRentPayDays, ContextCompat.getColor(getContext(), R.color.c_E0E0E0), getContext().getResources().getDimensionPixelOffset(R.dimen
                    .dp0_5));
            List<ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean> rentPayWayChoicesBeanList = mContractConfigBean.getConfigs()
                    .getContract_configs().getRent_pay_way_choices();
            // The day wheel starts with the first pay way's data, matching the mode wheel's
            // starting value of 0.
            String[] dataList = rentPayWayChoicesBeanList.get(0).getData();
            // Displayed values are set before the range, so the max value stays inside the new
            // array.
            numberPickerRentPayDays.setDisplayedValues(dataList);
            numberPickerRentPayDays.setMinValue(0);
            numberPickerRentPayDays.setMaxValue(dataList.length - 1);
            numberPickerRentPayDays.setValue(0);
            String[] values = MapUtils.fromList(rentPayWayChoicesBeanList);
            LogUtil.log(Arrays.toString(values));
            // The mode wheel does not wrap. Its listener is attached before setValue(0) so that
            // later user scrolls refill the day wheel.
            mode.setDisplayedValues(values);
            mode.setWrapSelectorWheel(false);
            mode.setMinValue(0);
            mode.setMaxValue(values.length - 1);
            mode.setOnValueChangedListener(valueChangeListener);
            mode.setValue(0);
            picker = new BottomSheetDialog(getContext());
            picker.setOnDismissListener(new OnDisListener());
            picker.setContentView(pickerLayout);
        }
        picker.show();
    }
}
