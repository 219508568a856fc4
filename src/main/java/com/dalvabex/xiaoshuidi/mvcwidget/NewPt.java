/*
 * Builds the lease-terms form (rent, deposit, payment cycle, payment day and discount) and keeps
 * its fields consistent with each other. setConfig has to run before edit, a radio change in the
 * discount group or any selector dialog, because those read mContractConfigBean and the adapters
 * that setConfig builds. depositNum is shared state: it is the rent multiplier used to derive the
 * deposit, and it is set by setConfig, edit and the deposit dialog. Text watchers and the
 * payment-day picker call the registered listener so the host can redraw its bill preview.
 * getValues checks the form and packs it into ContentValues, or returns null on the first failed
 * check.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.globlisteners.OnDisListener;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 租赁基础信息
 */
public class NewPt extends LinearLayout implements View.OnClickListener {

    /**
     * Context passed in at construction; used for toasts and for building the list dialogs.
     */
    private Context mContext;
    MyCustomView01 mcvRent;//租金
    /**
     * Optional; refreshPreviewContractBill does nothing while this is null, and a later setter
     * call replaces it.
     */
    private RefreshPreviewContractBillListener mRefreshPreviewContractBillListener;
    EditText mEtDeposit;
    EditText etReceivableCycle;
    /**
     * Set by edit; when true, getValues rejects any deposit below the deposit of mContractBean.
     */
    boolean isRenewContract;
    /**
     * Items of the deposit dialog, in which the last position counts as the free-entry option.
     * setYaZhuJin empties it and refills it only when the config allows deposit changes.
     */
    List<ContractConfigBean.ConfigsBean.ContractConfigsBean.DepositChoicesBean> mYaJinItems = new ArrayList<>();
    MyCustomView03 mcvDeposit;//押金
    /**
     * Payment-cycle choices from the config, followed by an "其他" entry with code -1 that switches
     * the cycle field to manual entry.
     */
    private ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean> adapter;
    /**
     * Built on first use and reused afterwards; it stays bound to the same adapter instance, so
     * later refills of the adapter show up in it.
     */
    private AlertDialog alertDialog;
    MyCustomView03 mcvReceivableCycle;
    MyCustomView03 mcvReceivableDate;
    private AlertDialog youhui_dialog;
    MyCustomView03 mcvDiscount;
    EditText mEtDiscount;
    LinesRadioGroup mLrgNaturalMonth;
    /**
     * Months of rent that make up the deposit. 0 means the deposit is typed by hand, and the rent
     * watcher then leaves it alone.
     */
    private int depositNum;
    LinearLayout mLlNaturalMonth;
    private ContractConfigBean mContractConfigBean;
    LinesRadioGroup mLrgDiscount;
    TextView mTvDiscountUnit;
    /**
     * Its content depends on the discount radio group: the config's discount choices for index 0,
     * or the fixed first/last entries for index 1.
     */
    private ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> discountAdapter;
    /**
     * Selected discount option. getValues writes its code as discount_type for cyclic discounts or
     * as discount_order for one-time discounts, and returns no discount keys while this is null.
     */
    private ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean mDiscountChoicesBean;
    /**
     * Bottom sheet for the payment day, built once by bottomSheetDialogReceivableDate.
     */
    private BottomSheetDialog picker;
    /**
     * Stays null until edit runs or the picker is confirmed; while it is null, getValues fails
     * with the "请输入收款日期" tip.
     */
    private ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean selectedRentPayWayChoicesBean;
    private ContractInfoBean.ContractBean mContractBean;
    TextView tvRenewDepositTip;//续租提示

    /**
     * Only one listener is kept.
     */
    public void setRefreshPreviewContractBillListener(RefreshPreviewContractBillListener refreshPreviewContractBillListener) {
        mRefreshPreviewContractBillListener = refreshPreviewContractBillListener;
    }

    public NewPt(Context context) {
        this(context, null);
    }

    public NewPt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so this layout holds the inflated view. ButterKnife has to
     * bind before any listener is set, because the view fields are null until then. The text
     * watchers are attached before setConfig or edit fill the fields, so that filling also
     * triggers preview refreshes.
     */
    public NewPt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_new_pt, this, true);
        ButterKnife.bind(this, view);
        mcvDeposit.setOnClickListener(this);
        mcvReceivableCycle.setOnClickListener(this);
        mcvReceivableDate.setOnClickListener(this);
        mcvDiscount.setOnClickListener(this);

        addTextChangedListener();
        initDiscount();

    }


    /**
     * Index 0 of the radio group reloads the config's cyclic discount choices. Index 1 loads two
     * fixed one-time options in 元, with codes "first" and "last". The listener dereferences
     * discountAdapter and mContractConfigBean, so it must not fire before setConfig.
     */
    private void initDiscount() {
        mLrgDiscount.setListener(new LinesRadioGroup.OncheckChangeListener() {
            @Override
            public void onCheckedChanged(LinesRadioGroup group, RadioButton button) {
                if (group.indexOfChild(button) == 0) {
                    LogT.i(" 周期性优惠" );
                    discountAdapter.clear();
                    // 周期性优惠
                    if (mContractConfigBean.getConfigs().getContract_configs().getDiscount_choices() != null) {
                        discountAdapter.addAll(mContractConfigBean.getConfigs().getContract_configs().getDiscount_choices());
                    }
                } else if (group.indexOfChild(button) == 1) {
                    LogT.i(" 一次性优惠" );
                    discountAdapter.clear();
                    // 一次性优惠 ├ 计入首期账单 └ 计入末期账单
                    // first 首期 last 末期
                    discountAdapter.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("first", "计入首期账单", "元"));
                    discountAdapter.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("last", "计入末期账单", "元"));
                }
                // After a switch, the first entry becomes the selection and fills the label and
                // the unit. An empty adapter leaves the previous selection in place.
                if (!discountAdapter.isEmpty()&& discountAdapter.getItem(0)!=null) {
                    mDiscountChoicesBean = discountAdapter.getItem(0);
                    mcvDiscount.setText(mDiscountChoicesBean.getName());
                    mTvDiscountUnit.setText(mDiscountChoicesBean.getUnit());
                }
            }
        });
    }

    // 去掉每项末尾的 ".00" 或 ".0"
    public static String[] reverse(String[] array) {
        // Both suffix checks test the original string. For example, "12.00" becomes "12", "3.0"
        // becomes "3", and "2.50" stays as it is. Array order is kept.
        String[] newArray = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            String s = array[i];
            newArray[i] = s;
            if (s.endsWith(".00")) {
                newArray[i] = s.substring(0, s.length() - 3);
            }
            if (s.endsWith(".0")) {
                newArray[i] = s.substring(0, s.length() - 2);
            }
        }
        return newArray;
    }


    /**
     * Loads an existing contract into the form. The rent is set first, and this fires the rent
     * watcher, which overwrites the deposit with the old depositNum times the rent. The contract's
     * own depositNum and deposit are written afterwards, so the stored values win. This method
     * reads mContractConfigBean without a null check, so setConfig must come first.
     */
    public void edit(ContractInfoBean.ContractBean contractBean, boolean isRenewContract) {
        mContractBean = contractBean;
        this.isRenewContract = isRenewContract;
        ContractInfoBean.ContractBean.EditLimitFieldsBean editLimitFields = contractBean.getEdit_limit_fields();
        if (editLimitFields != null) {
            //不可修改
            if (editLimitFields.getDeposit() == 0) {
                LogT.i(" 押金不可修改 ");
                mEtDeposit.setEnabled(false);
            }
        }
        mcvRent.setText(String.valueOf(contractBean.getMonth_rental()));
        String depositType = contractBean.getDeposit_choice();
        mcvDeposit.setText(MyTextHelper.value(depositType));
        double deposit = contractBean.getDeposit();
        depositNum = contractBean.getDeposit_choice_code();
        LogT.i("押金:" + deposit + ",depositType:" + depositType + ",depositNum:" + depositNum);
        mEtDeposit.setText(String.valueOf(deposit));
        if (isRenewContract) {
            tvRenewDepositTip.setVisibility(VISIBLE);
            // Reads back the text written just above, which is String.valueOf of the double, so a
            // deposit of 3000 shows as "3000.0".
            tvRenewDepositTip.setText("原合同押金" + mEtDeposit.getText() + "元");//续租合同显示原押金
        }
        // The cycle field holds the numeric pay_method_f code, and getValues sends it unchanged. A
        // code of 1 shows the natural-month row only when the config enables it.
        etReceivableCycle.setText("" + contractBean.getPay_method_f());
        if (contractBean.getPay_method_f() == 1) {
            mLlNaturalMonth.setVisibility(mContractConfigBean.getConfigs().getContract_configs().isNatural_month_order() ? VISIBLE : GONE);
        }
        String text = null;
        // Looks up the display name for the contract's cycle code. When no config entry matches,
        // the label becomes "其他" and the field accepts typed digits. When an entry matches,
        // TYPE_NULL blocks typing because the code comes from the list.
        for (ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean paymentCycleChoicesBean : mContractConfigBean.getConfigs().getContract_configs().getPayment_cycle_choices()) {
            if (paymentCycleChoicesBean.getCode() == contractBean.getPay_method_f()) {
                text = paymentCycleChoicesBean.getName();
                break;
            }
        }
        if (TextUtils.isEmpty(text)) {
            etReceivableCycle.setInputType(InputType.TYPE_CLASS_NUMBER);
            text = "其他";
        } else {
            etReceivableCycle.setInputType(InputType.TYPE_NULL);
        }
        mcvReceivableCycle.setText(text);


        // Rebuilds the payment-day selection from the contract's stored fields, so getValues can
        // resubmit it without opening the picker. The label is name, then days, then unit; for
        // example, name "A", 5 days and unit "B" give "A5B".
        ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean selectedRentPayWayChoicesBean = new ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean();
        selectedRentPayWayChoicesBean.setCode(contractBean.getRent_pay_way());
        selectedRentPayWayChoicesBean.setName(contractBean.getRent_pay_way_name());
        selectedRentPayWayChoicesBean.setUnit(contractBean.getRent_pay_way_unit());
        selectedRentPayWayChoicesBean.setDay(contractBean.getRent_pay_days());
        int rentPayDays = contractBean.getRent_pay_days();
        StringBuilder sb = new StringBuilder(selectedRentPayWayChoicesBean.getName());
        sb.append(rentPayDays);
        sb.append(selectedRentPayWayChoicesBean.getUnit());
        mcvReceivableDate.setText(sb);
        this.selectedRentPayWayChoicesBean = selectedRentPayWayChoicesBean;
        // A discount is restored only when the config enables discounts and the contract has a
        // non-empty discount_type.
        if (mContractConfigBean.getConfigs().getContract_configs().isDiscount()) {
            if (!TextUtils.isEmpty(contractBean.getDiscount_type())) {
                mEtDiscount.setText(contractBean.getDiscount_value() + "");
                mTvDiscountUnit.setText(contractBean.getDiscount_type_unit());
                if ("once".equals(contractBean.getDiscount_sort())) {
                    // "once" 一次性优惠
                    RadioButton radioButton = (RadioButton) mLrgDiscount.getChildAt(1);
                    radioButton.callOnClick();
                    mcvDiscount.setText(contractBean.getDiscount_order_name());
                    // For one-time discounts, the bean's code is the stored discount_order, which
                    // getValues writes back under that key.
                    mDiscountChoicesBean = new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean(contractBean.getDiscount_order(),
                            contractBean.getDiscount_order_name(), contractBean.getDiscount_type_unit());
                } else {
                    // 周期性优惠
                    mcvDiscount.setText(contractBean.getDiscount_type_name());
                    // For cyclic discounts, the code is discount_type; getValues checks the values
                    // "amount" and "rate" against limits.
                    mDiscountChoicesBean = new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean(contractBean.getDiscount_type(),
                            contractBean.getDiscount_type_name(), contractBean.getDiscount_type_unit());
                }
            }
        }
    }

    /**
     * Attaches four watchers, and every one of them ends by asking the host to refresh the bill
     * preview.
     */
    private void addTextChangedListener() {
        // 监听租金变动
        mcvRent.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // An empty rent sets the deposit to "0" and skips the refresh here. The deposit
                // watcher still refreshes, because of that setText.
                if (s.toString().isEmpty()) {
                    mEtDeposit.setText("0");
                } else {
                    // A depositNum of 0 keeps a hand-typed deposit. Otherwise, rent "2500" with
                    // depositNum 2 gives the deposit "5000.0". Rent text that cannot be parsed
                    // leaves the deposit unchanged.
                    if (depositNum != 0) {
                        LogT.i(" 押金depositNum：" + depositNum);
                        try {
                            mEtDeposit.setText(String.valueOf(depositNum * Double.parseDouble(s.toString())));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    LogT.i("editYajin:" + mEtDeposit.getText());
                    // The deposit setText above has already fired one refresh, so a rent change
                    // can refresh twice.
                    refreshPreviewContractBill();
                }
            }
        });

        mEtDeposit.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPreviewContractBill();
            }
        });

        etReceivableCycle.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                refreshPreviewContractBill();

            }
        });

        mEtDiscount.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPreviewContractBill();
            }
        });
    }


    /**
     * Stores the config, shows or hides the discount rows, and builds each adapter once and then
     * fills it. It ends by selecting the deposit option through setYaZhuJin. Setting the rent
     * there fires the watchers, so the host's refresh can run during this call.
     */
    public void setConfig(ContractConfigBean contractConfigBean) {
        mContractConfigBean = contractConfigBean;
        ((LinearLayout) mcvDiscount.getParent()).setVisibility(mContractConfigBean.getConfigs().getContract_configs().isDiscount() ? VISIBLE : GONE);
        ((LinearLayout) mLrgDiscount.getParent()).setVisibility(mContractConfigBean.getConfigs().getContract_configs().isDiscount() ? VISIBLE : GONE);

        if (discountAdapter == null) {
            // Rows are grey. The row whose toString() equals the current discount label is drawn
            // in the highlight color.
            discountAdapter = new ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean>(getContext(), R.layout.item_list_popupwindow, R.id.appartment_name) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = view.findViewById(R.id.appartment_name);
                    tv.setTextColor(Color.GRAY);
                    if (TextUtils.equals(getItem(position).toString(), mcvDiscount.getText())) {
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                    }
                    return view;
                }
            };
        }
        if (mContractConfigBean.getConfigs().getContract_configs().getDiscount_choices() != null) {
            discountAdapter.addAll(mContractConfigBean.getConfigs().getContract_configs().getDiscount_choices());
        }
        if (adapter == null) {
            // Each row shows the choice's name, and the row whose name matches the current cycle
            // label is highlighted.
            adapter = new ArrayAdapter<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean>(getContext(), R.layout.item_list_popupwindow, R.id.appartment_name) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = view.findViewById(R.id.appartment_name);
                    tv.setTextColor(Color.GRAY);
                    tv.setText(getItem(position).getName());
                    if (TextUtils.equals(mcvReceivableCycle.getText(), getItem(position).getName())) {
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor_titlebar_right));
                    }
                    return view;
                }
            };
        }
        // Clearing first keeps repeated setConfig calls from stacking entries. The "其他" entry with
        // code -1 always goes last.
        adapter.clear();
        if (mContractConfigBean.getConfigs().getContract_configs().getPayment_cycle_choices() != null) {
            adapter.addAll(mContractConfigBean.getConfigs().getContract_configs().getPayment_cycle_choices());
        }
        adapter.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean("其他", -1));

        //押金选择配置初始化
        if (mContractConfigBean.getConfigs().getContract_configs().getDeposit_choices() != null && !mContractConfigBean.getConfigs().getContract_configs().getDeposit_choices().isEmpty()) {
            mYaJinItems.clear();
            mYaJinItems = mContractConfigBean.getConfigs().getContract_configs().getDeposit_choices();
        }
        // The config's default multiplier, which setYaZhuJin uses when it picks the shown option.
        depositNum = mContractConfigBean.getConfigs().getContract_configs().getDeposit_selected();
        setYaZhuJin();


    }

    //押金配置信息初始化
    public void setYaZhuJin() {
        // A non-zero room price becomes the rent, and this fires the rent watcher.
        RoomInfoBean.RoomBean room = mContractConfigBean.getRoom();

        List<ContractConfigBean.ConfigsBean.ContractConfigsBean.DepositChoicesBean> depositChoicesNew = mContractConfigBean.getConfigs().getContract_configs().getDeposit_choices_new();
        if (room != null && room.getPrice() != 0) {
            mcvRent.setText(String.valueOf(room.getPrice()));
        }
        mcvRent.setEnabled(!mContractConfigBean.getConfigs().getContract_configs().isForbid_rental_change());// 禁止修改租金
        mYaJinItems.clear();
        try {
            // depositNum works as a 1-based position in depositChoicesNew. With a value of 0, the
            // first choice's code is used instead. With 3 choices, depositNum 2 shows item 1, and
            // depositNum 5 falls back to item 0.
            if (depositNum == 0) {
                depositNum = depositChoicesNew.get(0).getCode();
            }
            if (depositChoicesNew.size() > depositNum - 1) {
                mcvDeposit.setText(depositChoicesNew.get(depositNum - 1).getName());
            } else {
                mcvDeposit.setText(depositChoicesNew.get(0).getName());
            }
            LogT.i("押金初始化配置 depositNum：" + depositNum + ",text_yajin:" + mcvDeposit.getText());

            // With a room price, the deposit is recomputed as price times depositNum. This
            // replaces the value that the rent watcher wrote a few lines earlier.
            if (room != null && room.getPrice() != 0) {
                mEtDeposit.setText(String.valueOf(room.getPrice() * depositNum));
                LogT.i("押金:" + mEtDeposit.getText());
            }
            // The dialog list is filled only when deposit changes are allowed. Otherwise it stays
            // empty, and tapping the deposit row shows "暂无其他的押金方式".
            if (!mContractConfigBean.getConfigs().getContract_configs().isForbid_deposit_change()) {
                mYaJinItems = depositChoicesNew;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEtDeposit.setEnabled(!mContractConfigBean.getConfigs().getContract_configs().isForbid_deposit_change());//禁止修改押金
        mcvDeposit.setEnabled(!mContractConfigBean.getConfigs().getContract_configs().isForbid_deposit_change());
    }


    /**
     * Checks the fields in a fixed order and returns null at the first failure. A tip is shown
     * only when showTips is true, so callers can validate silently. month_rental is stored as
     * typed, without a check.
     */
    public ContentValues getValues(boolean showTips) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("month_rental", String.valueOf(mcvRent.getText()));
        // 检查押金情况
        if (TextUtils.isEmpty(mEtDeposit.getText().toString())) {
            if (showTips) {
                Toast.makeText(mContext, "请输入押金", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        double deposit;
        try {
            deposit = Double.parseDouble(mEtDeposit.getText().toString());
        } catch (NumberFormatException e) {
            if (showTips) {
                Toast.makeText(mContext, "请输入押金", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        // 如果是续租合同，检查下押金，不能比之前的低
        if (mContractBean != null && isRenewContract && mContractBean.getDeposit() > deposit) {
            if (showTips) {
                Toast.makeText(mContext, "续租押金不能比原押金低", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        contentValues.put("deposit", deposit);
        if (TextUtils.isEmpty(mcvReceivableCycle.getText())) {
            if (showTips) {
                Toast.makeText(getContext(), "请选择收款周期", Toast.LENGTH_SHORT).show();
            }
            return null;
        } else {
            // Only "其他" needs a typed cycle, because a named choice has already written its code
            // into the field.
            if (TextUtils.isEmpty(etReceivableCycle.getText()) && (TextUtils.equals(mcvReceivableCycle.getText(), "其他"))) {
                if (showTips) {
                    Toast.makeText(getContext(), "请输入收款周期", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }
        contentValues.put("pay_method_f", etReceivableCycle.getText().toString());
        // natural_month_order is the index of the checked button. isShown is false if any ancestor
        // is hidden, so the key is sent only while the row is really visible.
        if (mLlNaturalMonth.isShown() && mLrgNaturalMonth.getcheckedButton() != null) {
            contentValues.put("natural_month_order", mLrgNaturalMonth.indexOfChild(mLrgNaturalMonth.getcheckedButton()));
        }
        if (selectedRentPayWayChoicesBean == null) {
            if (showTips) {
                Toast.makeText(getContext(), "请输入收款日期", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        contentValues.put("rent_pay_way", selectedRentPayWayChoicesBean.getCode());
        contentValues.put("rent_pay_days", selectedRentPayWayChoicesBean.getDay());
        // A discount that is not filled in is not an error: the values return without discount
        // keys.
        if (mcvDiscount.isShown()) {
            if (TextUtils.isEmpty(mcvDiscount.getText())||TextUtils.isEmpty(mEtDiscount.getText())||(mDiscountChoicesBean == null)) {
                return contentValues;
            }
            LogT.i(" 触发优惠 " );
            // Index 0 sends discount_sort "cycle" with the option code as discount_type. Any other
            // index sends "once" for both, plus the first/last code as discount_order.
            contentValues.put("discount_sort", mLrgDiscount.indexOfChild(mLrgDiscount.getcheckedButton()) == 0 ? "cycle" : "once");
            if (mLrgDiscount.indexOfChild(mLrgDiscount.getcheckedButton()) != 0) {
                contentValues.put("discount_type", "once");
                contentValues.put("discount_order", mDiscountChoicesBean.getCode());//一次性优惠顺序
            } else {
                contentValues.put("discount_type", mDiscountChoicesBean.getCode());
            }
            contentValues.put("discount_value", String.valueOf(mEtDiscount.getText()));

            double discountvalue = Double.parseDouble(String.valueOf(mEtDiscount.getText()));

            // An "amount" discount must be below the rent, so a discount of 3000 against a rent of
            // 3000 gives compare 0 and is rejected. A "rate" must be below 100, so 99.5 passes.
            if (TextUtils.equals(mDiscountChoicesBean.getCode(), "amount")) {
                if (Double.compare(discountvalue, Double.parseDouble(String.valueOf(mcvRent.getText()))) >= 0) {
                    if (showTips) {
                        Toast.makeText(getContext(), "优惠金额只能小于租金", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            } else if (TextUtils.equals(mDiscountChoicesBean.getCode(), "rate")) {
                if (Double.compare(discountvalue, 100) >= 0) {
                    if (showTips) {
                        Toast.makeText(getContext(), "优惠比例应小于100", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            }
        }
        return contentValues;
    }

    private void refreshPreviewContractBill() {
        if (mRefreshPreviewContractBillListener != null) {
            mRefreshPreviewContractBillListener.refresh();
        }
    }

    /**
     * The last item is the free-entry option: it unlocks the deposit field, clears it and sets
     * depositNum to 0, so later rent edits keep the typed amount. Any other item locks the field
     * and sets deposit = code × rent; for example, code 3 with rent "1500" gives "4500.0". onClick
     * shows this dialog only when the rent is non-empty, so the parse gets text.
     */
    private void showDialogSelectDeposit() {
        DialogUtil.showSingleList(mContext, "请选择押金方式", mYaJinItems, new DialogUtil.DialogItemClickListener<ContractConfigBean.ConfigsBean.ContractConfigsBean.DepositChoicesBean>() {
                    @Override
                    public void onItemClick(ContractConfigBean.ConfigsBean.ContractConfigsBean.DepositChoicesBean obj, int position) {
                        mcvDeposit.setText(obj.getName());
                        if (position == mYaJinItems.size() - 1) {
                            mEtDeposit.setEnabled(true);
                            mEtDeposit.setText(null);
                            depositNum = 0;
                        } else {
                            mEtDeposit.setEnabled(false);
                            depositNum = obj.getCode();
                            mEtDeposit.setText(String.valueOf(obj.getCode() * Double.parseDouble(mcvRent.getText().toString())));
                        }
                    }

                    @Override
                    public String getContent(ContractConfigBean.ConfigsBean.ContractConfigsBean.DepositChoicesBean obj) {
                        return obj.getName();
                    }
                }

        );
    }


    /**
     * A code of -1 ("其他") empties the field and allows digits. Other codes write the code and
     * block typing. Either setText fires a preview refresh. A code of 1 alone may show the
     * natural-month row, and only if the config enables it.
     */
    private void showDialogReceivableCycle() {
        if (alertDialog == null) {
            alertDialog = HintDialog.getListDialog(mContext, "收款周期", adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogT.i("收款周期 ：" + parent.getAdapter().getItem(position));
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean paymentCycleChoicesBean = (ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean) parent.getAdapter().getItem(position);
                    mcvReceivableCycle.setText(paymentCycleChoicesBean.getName());
                    etReceivableCycle.setText(((paymentCycleChoicesBean.getCode() == -1) ? "" : paymentCycleChoicesBean.getCode()) + "");
                    if (paymentCycleChoicesBean.getCode() == -1) {
                        etReceivableCycle.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        etReceivableCycle.setInputType(InputType.TYPE_NULL);
                    }
                    if (paymentCycleChoicesBean.getCode() == 1) {
                        mLlNaturalMonth.setVisibility(mContractConfigBean.getConfigs().getContract_configs().isNatural_month_order() ? VISIBLE : GONE);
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
     * Changing the selection updates the bean, the label and the unit. Its entries depend on which
     * radio button in the discount group is checked.
     */
    private void showDialogDiscount() {
        if (youhui_dialog == null) {
            youhui_dialog = HintDialog.getListDialog(mContext, "选择优惠方式", discountAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mDiscountChoicesBean = (ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean) parent.getAdapter().getItem(position);
                    mcvDiscount.setText(mDiscountChoicesBean.getName());
                    mTvDiscountUnit.setText(mDiscountChoicesBean.getUnit());
                    youhui_dialog.dismiss();
                }
            });
        }
        youhui_dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mcv_deposit: // 押金
                // Rent is required first, because the deposit dialog multiplies the chosen code by
                // the rent.
                if (TextUtils.isEmpty(mcvRent.getText())) {
                    Toast.makeText(v.getContext(), "请先填写租金金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mYaJinItems.isEmpty()) {
                    Toast.makeText(v.getContext(), "暂无其他的押金方式", Toast.LENGTH_SHORT).show();
                }
                showDialogSelectDeposit();
                break;
            case R.id.mcv_receivable_cycle: // 收款周期
                showDialogReceivableCycle();
                break;
            case R.id.mcv_receivable_date: // 收款日期
                bottomSheetDialogReceivableDate();

                break;
            case R.id.mcv_discount: // 选择优惠方式
                showDialogDiscount();
                break;
        }
    }


    /**
     * The left wheel lists the rent-pay-way choices, and the right wheel lists the day strings of
     * the chosen way. The sheet is built once, on the config present at the first call.
     */
    private void bottomSheetDialogReceivableDate() {
        if (picker == null) {
            View picker_layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_xuanze_shoukuan_riqi, null);
            picker_layout.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NumberPicker mode = picker.findViewById(R.id.mode);
                    NumberPicker date = picker.findViewById(R.id.date);
                    // The mode wheel's value is a direct index into rent_pay_way_choices, and the
                    // date wheel's value indexes its displayed strings.
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean selectedRentPayWayChoicesBean = mContractConfigBean.getConfigs().getContract_configs().getRent_pay_way_choices()
                            .get(mode.getValue());
                    String s = date.getDisplayedValues()[date.getValue()];
                    NewPt.this.selectedRentPayWayChoicesBean = selectedRentPayWayChoicesBean;
                    // setDay writes into the bean taken from the config list, and the day string
                    // must parse as an integer.
                    NewPt.this.selectedRentPayWayChoicesBean.setDay(Integer.parseInt(s));

                    StringBuilder sb = new StringBuilder(selectedRentPayWayChoicesBean.getName());
                    sb.append(s);
                    sb.append(selectedRentPayWayChoicesBean.getUnit());
                    LogUtil.log(sb);
                    mcvReceivableDate.setText(sb);
                    picker.dismiss();
                    refreshPreviewContractBill();
                }
            });
            NumberPicker mode = (NumberPicker) picker_layout.findViewById(R.id.mode);
            NewFdLayout.modifierNumberPicker(mode, ContextCompat.getColor(getContext(), R.color.c_E0E0E0)
                    , getContext().getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            NumberPicker date = (NumberPicker) picker_layout.findViewById(R.id.date);
            NewFdLayout.modifierNumberPicker(date, ContextCompat.getColor(getContext(), R.color.c_E0E0E0)
                    , getContext().getResources().getDimensionPixelOffset(R.dimen.dp0_5));
            List<ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean> chooseDateList = mContractConfigBean.getConfigs().getContract_configs().getRent_pay_way_choices();
            // The date wheel starts with the first way's days, which matches the mode value of 0
            // set below.
            ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean rentPayWayChoicesBean1 = chooseDateList.get(0);
            String[] newValues = rentPayWayChoicesBean1.getData();
            date.setDisplayedValues(newValues);
            date.setMinValue(0);
            date.setMaxValue(newValues.length - 1);
            date.setValue(0);
            String[] translate = MapUtils.fromList(chooseDateList);
            LogUtil.log(Arrays.toString(translate));
            mode.setDisplayedValues(translate);
            mode.setWrapSelectorWheel(false);
            mode.setMinValue(0);
            mode.setMaxValue(translate.length - 1);
            mode.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    ContractConfigBean.ConfigsBean.ContractConfigsBean.RentPayWayChoicesBean rentPayWayChoicesBean = mContractConfigBean.getConfigs().getContract_configs().getRent_pay_way_choices().get(newVal);
                    NumberPicker date = NewPt.this.picker.findViewById(R.id.date);
                    // The range shrinks to a single slot before the displayed values are swapped.
                    // NumberPicker rejects a displayed-values array shorter than the current
                    // range, so a way with fewer days than the previous one would fail without
                    // this step.
                    date.setMinValue(0);
                    date.setMaxValue(0);
                    date.setValue(0);
                    date.setDisplayedValues(rentPayWayChoicesBean.getData());
                    date.setMinValue(0);
                    date.setMaxValue(date.getDisplayedValues().length - 1);
                }
            });
            mode.setValue(0);
            picker = new BottomSheetDialog(getContext());
            picker.setOnDismissListener(new OnDisListener());
            picker.setContentView(picker_layout);
        }
        picker.show();
    }


    /**
     * 预览合同账单刷新回调接口，刷新合同账单
     */
    public interface RefreshPreviewContractBillListener {
        /**
         * Called after each change to rent, deposit, cycle field or discount value, and after the
         * payment day is confirmed.
         */
        void refresh();
    }

}
