/*
 * Lets the user add or edit one contract fee line, which is either an incidental fee or a
 * meter-billed fee depending on the IS_INCIDENTAL extra, and returns the edited bean to the caller
 * as the activity result. The caller passes the contract config as JSON, and that config supplies
 * the choice lists for fee categories, fee names, quantity units, meter billing modes and meter
 * items. If an existing bean arrives in the intent, the screen edits that bean. Otherwise a new
 * bean is created and IS_ADD is set. Every dialog pick and every watched text edit writes straight
 * into the shared mFeeBean or mMeterFeeBean, so saving only has to package that bean.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

public class HtAddFeeActivity extends BaseTitleActivity {
    @BindView(R.id.mcv_fee_type)
    MyCustomView03 mMcvFeeType;
    @BindView(R.id.mcv_fee_name)
    MyCustomView03 mMcvFeeName;
    @BindView(R.id.tv_incidental_unit)
    TextView tvIncidentalUnit;
    @BindView(R.id.mcv_fee_num)
    MyCustomView01 mMcvFeeNum;
    @BindView(R.id.tv_incidental_num_unit)
    TextView tvIncidentalNumUnit;
    @BindView(R.id.mcv_fee_amount)
    MyCustomView01 mMcvFeeAmount;
    @BindView(R.id.mcv_fee_total)
    MyCustomView03 mMcvFeeTotal;
    @BindView(R.id.ll_Incidental)
    LinearLayout llIncidental;
    @BindView(R.id.mcv_settlement_mode)
    MyCustomView03 mMcvSettlementMode;
    @BindView(R.id.mcv_meter_type)
    MyCustomView03 mMcvMeterType;
    @BindView(R.id.mcv_unit_price)
    MyCustomView01 mMcvUnitPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.mcv_meter_reading_date)
    MyCustomView03 mMcvMeterReadingDate;
    @BindView(R.id.mcv_start_reading)
    MyCustomView01 mMcvStartReading;
    @BindView(R.id.tv_reading_unit)
    TextView tvReadingUnit;
    @BindView(R.id.ll_meter_bill)
    LinearLayout llMeterBill;
    @BindView(R.id.ll_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.tv_renew_deposit_tip)
    TextView mTvRenewDepositTip;
    private DatePickerDialog timedialog;
    /**
     * In incidental mode this holds the fee-category dialog, and in meter mode the billing-mode
     * dialog; onClick shows it for either view id because only one mode builds it.
     */
    private AlertDialog typedialog;
    /**
     * In incidental mode this is the fee-name dialog, and in meter mode the meter-item dialog.
     */
    private AlertDialog namedialog;
    /**
     * Parsed from CONTRACT_CONFIG_BEAN in initView; every list dialog reads its choices from it.
     */
    ContractConfigBean bean;
    private boolean isIncidental;
    private AlertDialog unitDialog;
    /**
     * The incidental fee being edited; dialog picks and setTotalMoney write into it, and it is the
     * bean returned on save when isIncidental is true.
     */
    private ContractInfoBean.ContractBean.FeeBean mFeeBean;
    /**
     * The meter fee being edited; text watchers, dialog picks and the date picker write into it,
     * and it is returned on save in meter mode.
     */
    private ContractInfoBean.ContractBean.MeterFeeBean mMeterFeeBean;
    /**
     * True only when the intent carried no bean to edit, so the caller can tell a new line from a
     * changed one.
     */
    private boolean isAdd;

    @Override
    public String setTitle() {
        // When the extra is missing or empty, the title falls back to the default.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "添加杂费";
        }
        return title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ht_add_fee;
    }

    @Override
    protected CharSequence setEndTitle() {
        return "保存";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // Only the bean for the active mode goes into the result, so the caller must read the key
        // that matches the IS_INCIDENTAL value it sent.
        Intent intent = new Intent();
        if (isIncidental) {
            intent.putExtra("INCIDENTAL_BEAN", mFeeBean);
        } else {
            intent.putExtra("METER_BILL_BEAN", mMeterFeeBean);
        }
        intent.putExtra("IS_ADD", isAdd);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are read before initView runs, because initView and initIncidentalBean branch
        // on them.
        isIncidental = getIntent().getBooleanExtra("IS_INCIDENTAL", false);
        isRenewContract = getIntent().getBooleanExtra("IS_RENEW_CONTRACT", false);
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, since every init step touches bound views.
        ButterKnife.bind(this);
        initView();
    }

    private boolean isRenewContract;

    public void initView() {
        String contractConfigString = getIntent().getStringExtra("CONTRACT_CONFIG_BEAN");
        LogT.i("contractConfigString ：" + contractConfigString);
        // Without the config JSON (or with "null", sent when the form's config failed to load)
        // nothing below runs and the screen closes, as no dialog is built to pick from.
        if (TextUtils.isEmpty(contractConfigString) || "null".equals(contractConfigString)) {
            showToast("数据异常");
            finish();
            return;
        }
        Gson gson = new Gson();
        bean = gson.fromJson(contractConfigString, ContractConfigBean.class);
        // Order matters here. initDialogFeeType creates incidentalNameAdapter, which initFeeName
        // hands to its dialog. initFeeUnit creates choicesUnitAdapter, which initIncidentalBean
        // fills when editing. Running these steps in another order would pass null adapters.
        if (isIncidental) {
            llIncidental.setVisibility(View.VISIBLE);
            initDialogFeeType("选择杂费类型");
            //初始化名称
            initFeeName();
            initFeeUnit();
            // The watchers are attached before initIncidentalBean so that filling the fields from
            // an existing bean recomputes the total. The amount is set before the count, so the
            // first call returns early on an empty count.
            mMcvFeeAmount.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    setTotalMoney();
                }
            });
            mMcvFeeNum.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    setTotalMoney();
                }
            });
            initIncidentalBean();
        } else {
            // This watcher is registered before initMeterBillBean and fires on the setText there,
            // after mMeterFeeBean is assigned, which copies the start reading into the bean. Empty
            // text stores 0; unparsable text leaves the previous value.
            mMcvStartReading.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        mMeterFeeBean.setMeter_current(TextUtils.isEmpty(s.toString()) ? 0 : Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
            llMeterBill.setVisibility(View.VISIBLE);
            initMeterType();
            initMeterName();
            // initMeterBillBean must run before initMeterReadingDate, which reads the bean's meter
            // time to set the picker's minimum date.
            initMeterBillBean();
            initMeterReadingDate();
        }
    }

    private void initIncidentalBean() {
        // A bean in the intent means edit mode; without one, the else branch builds a fresh bean.
        mFeeBean = getIntent().getParcelableExtra("INCIDENTAL_BEAN");
        if (mFeeBean != null) {
            LogT.i("编辑 添加杂费 界面");
            List<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean> fee_choices = bean.getConfigs().getFee_configs().getFee_choices();
            // Finds the config category whose display name matches the bean's and preloads its
            // name and unit choices, so the name and unit dialogs work without picking the
            // category again. If no category matches, both adapters stay empty.
            for (ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean s : fee_choices) {
                if (TextUtils.equals(s.getFee_sort_name(), mFeeBean.getFee_sort_name())) {
                    incidentalNameAdapter.addAll(s.getFee_type_choices());
                    choicesUnitAdapter.addAll(s.getFee_num_unit_choices());
                    break;
                }
            }
            LogT.i(" ：" + mFeeBean.toString());
            // Each setText on a watched field fires setTotalMoney, which re-parses the shown text
            // back into mFeeBean.
            mMcvFeeAmount.setText(mFeeBean.getUnit_price() + "");
            mMcvFeeType.setText(mFeeBean.getFee_sort_name());
            mMcvFeeName.setText(mFeeBean.getFee_type_name());
            tvIncidentalUnit.setText(mFeeBean.getFee_sort_unit());
            tvIncidentalNumUnit.setText(mFeeBean.getFee_num_unit());
            mMcvFeeNum.setText(mFeeBean.getFee_num() + "");
            // This compares against the periodic category's display name. It hides the quantity
            // row, and the setTotalMoney call below then pins the count to 1.
            if (mMcvFeeType.getText().equals("周期性费用")) {
                mLlAmount.setVisibility(View.GONE);
            }
            setTotalMoney();
            // When renewing, an existing deposit line is locked. Its pickers are disabled, its
            // fields are read-only, the unit icon is removed and the end title is cleared. The tip
            // shows the original deposit using the total just computed.
            if (isRenewContract && TextUtils.equals("deposit", mFeeBean.getFee_sort())) {
                mMcvFeeType.setEndIconVisible(false);
                mMcvFeeType.setEnabled(false);
                mMcvFeeName.setEndIconVisible(false);
                mMcvFeeName.setEnabled(false);
                mMcvFeeAmount.setEditable(false);
                mMcvFeeNum.setEditable(false);
                setEndTitle("");
                tvIncidentalNumUnit.setClickable(false);
                tvIncidentalNumUnit.setCompoundDrawables(null, null, null, null);
                mTvRenewDepositTip.setVisibility(View.VISIBLE);
                mTvRenewDepositTip.setText("原合同押金 " + mMcvFeeTotal.getText() + "元");
            }
        } else {
            // For a new line, the bean's id comes from its own hashCode(), and its unit defaults
            // to whatever the unit TextView currently shows.
            mFeeBean = new ContractInfoBean.ContractBean.FeeBean();
            mFeeBean.setId(mFeeBean.hashCode());
            mFeeBean.setFee_num_unit(tvIncidentalNumUnit.getText().toString());
            isAdd = true;
        }
    }

    private void initMeterBillBean() {
        mMeterFeeBean = getIntent().getParcelableExtra("METER_BILL_BEAN");
        // The watcher is added before the null check so the setText calls in the edit branch also
        // run through it; mMeterFeeBean is already assigned by then. Empty text stores 0;
        // unparsable text keeps the previous price.
        mMcvUnitPrice.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    mMeterFeeBean.setUnit_price(TextUtils.isEmpty(editable) ? 0 : Double.parseDouble(editable.toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        if (mMeterFeeBean != null) {
            mMcvSettlementMode.setText(mMeterFeeBean.getMeter_sort_name());
            mMcvMeterType.setText(mMeterFeeBean.getMeter_type_name());
            // Setting these texts fires the unit-price and start-reading watchers, which store the
            // parsed values back into the same bean.
            mMcvUnitPrice.setText(mMeterFeeBean.getUnit_price() + "");
            tvPriceUnit.setText(mMeterFeeBean.getMeter_type_unit());
            mMcvMeterReadingDate.setText(mMeterFeeBean.getMeter_time());
            mMcvStartReading.setText(mMeterFeeBean.getMeter_current() + "");
            tvReadingUnit.setText(mMeterFeeBean.getMeter_type_runit());
        } else {
            // For a new meter line, the id comes from the bean's own hashCode(), and isAdd marks
            // the result as an addition.
            mMeterFeeBean = new ContractInfoBean.ContractBean.MeterFeeBean();
            mMeterFeeBean.setId(mMeterFeeBean.hashCode());
            isAdd = true;
        }
    }

    /**
     * 设置总金额
     */
    private void setTotalMoney() {
        // When the quantity row is hidden (a periodic fee), the count is pinned to 1 so the total
        // equals the unit price. The setText fires the count watcher, which re-enters this method,
        // and the guard stops further recursion once the text is "1".
        if (mLlAmount.getVisibility() == View.GONE && !mMcvFeeNum.getText().equals("1")) {
            mMcvFeeNum.setText("1");
        }
        // If either field is empty, the bean and the displayed total keep their previous values.
        if (mMcvFeeAmount.getText().isEmpty() || mMcvFeeNum.getText().isEmpty()) {
            return;
        }
        // For example, price "120.5" and count "3" store 120.5 and 3 and show "361.5". A count
        // such as "1.5" fails Integer.parseInt after the price is stored, so the count and total
        // keep their old values.
        try {
            double unitPrice = Double.parseDouble(mMcvFeeAmount.getText());
            mFeeBean.setUnit_price(unitPrice);
            int feeNum = Integer.parseInt(mMcvFeeNum.getText());
            mFeeBean.setFee_num(feeNum);
            double totalPrice = unitPrice * feeNum;
            mMcvFeeTotal.setText(String.valueOf(totalPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化杂费类型弹窗
     */
    private void initDialogFeeType(String title) {
        // This adapter lists every fee category in the config. getView greys each row and
        // highlights the row whose toString matches the category text currently shown.
        ArrayAdapter<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean> adapter = new ArrayAdapter<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean>(
                this, R.layout.item_list_popupwindow, R.id.appartment_name,
                bean.getConfigs().getFee_configs().getFee_choices()) {
            /**
             * 选中项文字高亮，其余为灰色
             */
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_popItem = (TextView) view.findViewById(R.id.appartment_name);
                tv_popItem.setTextColor(Color.GRAY);
                if (TextUtils.equals(getItem(position).toString(), mMcvFeeType.getText())) {
                    tv_popItem.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textcolor_titlebar_right));
                }
                return view;
            }

        };

        // The name adapter starts empty and is filled when a category is picked or when an
        // existing fee is loaded.
        incidentalNameAdapter = new ArrayAdapter<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeTypeChoicesBean>(this,
                R.layout.item_list_popupwindow, R.id.appartment_name) {
            /**
             * 选中项文字高亮，其余为灰色
             */
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_popItem = (TextView) view.findViewById(R.id.appartment_name);
                tv_popItem.setTextColor(Color.GRAY);
                if (TextUtils.equals(getItem(position).toString(), mMcvFeeName.getText())) {
                    tv_popItem.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textcolor_titlebar_right));
                }
                return view;
            }

        };
        typedialog = HintDialog.getListDialog(mContext, title, adapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a category replaces the name and unit choice lists with that category's
                // own lists.
                ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean item = (ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean) parent.getAdapter().getItem(position);
                //刷新名称Adapter
                incidentalNameAdapter.clear();
                incidentalNameAdapter.addAll(item.getFee_type_choices());
                choicesUnitAdapter.clear();
                choicesUnitAdapter.addAll(item.getFee_num_unit_choices());
                // Only the "cycle" sort hides the quantity row. Any other sort shows it again, and
                // the setTotalMoney call that follows pins the count to 1 only while the row is
                // hidden.
                if ("cycle".equals(item.getFee_sort())) {
                    LogT.i("是周期性杂费，隐藏杂费数量");
                    mLlAmount.setVisibility(View.GONE);
                } else {
                    mLlAmount.setVisibility(View.VISIBLE);
                }
                setTotalMoney();
                //刷新名称TextView
                LogT.i("杂费类型type:" + item.getFee_sort_name());
                mMcvFeeType.setText(item.getFee_sort_name());
                mFeeBean.setFee_sort_name(item.getFee_sort_name());
                mFeeBean.setFee_sort(item.getFee_sort());
                tvIncidentalUnit.setText(item.getFee_sort_unit());
                mFeeBean.setFee_sort_unit(item.getFee_sort_unit());
                typedialog.dismiss();
            }
        });
    }

    ArrayAdapter<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeTypeChoicesBean> incidentalNameAdapter;

    /**
     * 初始化杂费名称弹窗
     */
    private void initFeeName() {
        // The dialog shares incidentalNameAdapter, so its rows always follow the adapter's current
        // contents without being rebuilt.
        if (namedialog == null)
            namedialog = HintDialog.getListDialog(mContext, "选择杂费项目", incidentalNameAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeTypeChoicesBean item = (ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeTypeChoicesBean) parent.getAdapter().getItem(position);
                    mMcvFeeName.setText(item.getName());
                    mFeeBean.setFee_type_name(item.getName());
                    mFeeBean.setFee_type(item.getCode());
                    namedialog.dismiss();
                }
            });
    }

    ArrayAdapter<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeNumUnitChoicesBean> choicesUnitAdapter;

    /**
     * 初始化杂费数量单位弹窗
     */
    private void initFeeUnit() {
        // The unit adapter starts empty. onClick refuses to open the unit dialog until a category
        // pick or an edited bean has filled it.
        choicesUnitAdapter = new ArrayAdapter<ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeNumUnitChoicesBean>(this,
                R.layout.item_list_popupwindow, R.id.appartment_name) {
            /**
             * 选中项文字高亮，其余为灰色
             */
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_popItem = (TextView) view.findViewById(R.id.appartment_name);
                tv_popItem.setTextColor(Color.GRAY);
                if (TextUtils.equals(getItem(position).toString(), mMcvFeeName.getText())) {
                    tv_popItem.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textcolor_titlebar_right));
                }
                return view;
            }

        };

        if (unitDialog == null)
            unitDialog = HintDialog.getListDialog(mContext, "选择数量单位", choicesUnitAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeNumUnitChoicesBean item = (ContractConfigBean.ConfigsBean.FeeConfigsBean.FeeChoicesBean.FeeNumUnitChoicesBean) parent.getAdapter().getItem(position);
                    tvIncidentalNumUnit.setText(item.getName());
                    mFeeBean.setFee_num_unit(item.getName());
                    unitDialog.dismiss();
                }
            });
    }

    /**
     * 初始化抄表类型弹窗
     */
    private void initMeterType() {
        // This lists the meter billing modes from the config. Rows are highlighted by comparing
        // them with the fee-type view's text.
        ArrayAdapter<ContractConfigBean.MeterConfigsBean.MeterSortChoicesBean> typeadapter = new ArrayAdapter<ContractConfigBean.MeterConfigsBean.MeterSortChoicesBean>(
                this, R.layout.item_list_popupwindow, R.id.appartment_name,
                bean.getMeter_configs().getMeter_sort_choices()) {
            /**
             * 选中项文字高亮，其余为灰色
             */
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_popItem = (TextView) view.findViewById(R.id.appartment_name);
                tv_popItem.setTextColor(Color.GRAY);
                if (TextUtils.equals(getItem(position).toString(), mMcvFeeType.getText())) {
                    tv_popItem.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textcolor_titlebar_right));
                }
                return view;
            }

        };

        typedialog = HintDialog.getListDialog(this, "选择计费类型", typeadapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the display name and the code of the chosen billing mode go into the bean.
                ContractConfigBean.MeterConfigsBean.MeterSortChoicesBean item = (ContractConfigBean.MeterConfigsBean.MeterSortChoicesBean) parent.getAdapter().getItem(position);
                mMcvSettlementMode.setText(item.getName());
                mMeterFeeBean.setMeter_sort_name(item.getName());
                mMeterFeeBean.setMeter_sort(item.getCode());
                typedialog.dismiss();
            }
        });
    }

    /**
     * 初始化抄表名称弹窗
     */
    private void initMeterName() {
        ArrayAdapter<ContractConfigBean.MeterConfigsBean.MeterTypeChoicesBean> nameadapter = new ArrayAdapter<ContractConfigBean.MeterConfigsBean.MeterTypeChoicesBean>(
                this, R.layout.item_list_popupwindow, R.id.appartment_name,
                bean.getMeter_configs().getMeter_type_choices()) {
            /**
             * 选中项文字高亮，其余为灰色
             */
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_popItem = (TextView) view.findViewById(R.id.appartment_name);
                tv_popItem.setTextColor(Color.GRAY);
                if (TextUtils.equals(getItem(position).toString(), mMcvFeeName.getText())) {
                    tv_popItem.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textcolor_titlebar_right));
                }
                return view;
            }

        };
        namedialog = HintDialog.getListDialog(this, "选择计费项目", nameadapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a meter item copies its price unit and reading unit into the labels and
                // into the bean, together with its name and code.
                ContractConfigBean.MeterConfigsBean.MeterTypeChoicesBean item = (ContractConfigBean.MeterConfigsBean.MeterTypeChoicesBean) parent.getAdapter().getItem(position);
                tvPriceUnit.setText(item.getUnit());
                mMcvMeterType.setText(item.toString());
                tvReadingUnit.setText(item.getRunit());
                mMeterFeeBean.setMeter_type_name(item.getName());
                mMeterFeeBean.setMeter_type(item.getCode());
                mMeterFeeBean.setMeter_type_runit(item.getRunit());
                mMeterFeeBean.setMeter_type_unit(item.getUnit());
                // Each price choice whose meter_type equals the item's code and whose price is
                // nonzero overwrites the unit price, so the last match wins. A price of 0 keeps
                // whatever is already entered. The setText also fires the unit-price watcher.
                if (bean.getMeter_configs().getMeter_price_choices() != null) {
                    for (ContractConfigBean.MeterConfigsBean.MeterPriceChoicesBean price : bean.getMeter_configs().getMeter_price_choices()) {
                        if (TextUtils.equals(price.getMeter_type(), item.getCode())) {
                            if (price.getPrice() != 0) {
                                LogT.i(" 单价price.getPrice()：" + price.getPrice());
                                mMcvUnitPrice.setText(String.valueOf(price.getPrice()));
                                mMeterFeeBean.setUnit_price(price.getPrice());
                            }
                        }
                    }
                }
                namedialog.dismiss();
            }
        });
    }

    /**
     * 初始抄表日期弹窗
     */
    private void initMeterReadingDate() {
        // The picked year, month and day are formatted by CalendarUtil.getdate, then shown in the
        // field and stored as the bean's meter time.
        timedialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String dateStr = CalendarUtil.getdate(i, i1, i2);
                        mMcvMeterReadingDate.setText(dateStr);
                        mMeterFeeBean.setMeter_time(dateStr);
                        timedialog.dismiss();
                    }
                }, 2018, 5, 10);
        // When the bean already has a meter time, the picker cannot go earlier than that date.
        if (!TextUtils.isEmpty(mMeterFeeBean.getMeter_time())) {
            timedialog.getDatePicker().setMinDate(CalendarUtil.getTime(mMeterFeeBean.getMeter_time()));
        }
        timedialog.setTitle("选择抄表日期");
        timedialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        timedialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                timedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Each time the dialog shows, the picker jumps to the date in the field, or to
                // today if the field is empty, replacing the date given in the constructor.
                int[] chars = CalendarUtil.getYmd(CalendarUtil.today());
                if (!TextUtils.isEmpty(mMcvMeterReadingDate.getText()))
                    chars = CalendarUtil.getYmd(mMcvMeterReadingDate.getText());
                timedialog.updateDate(chars[0], chars[1], chars[2]);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The fee-type and settlement-mode ids share typedialog, because only the active mode has
        // built it.
        switch (v.getId()) {
            case R.id.mcv_fee_type:
            case R.id.mcv_settlement_mode:
                typedialog.show();
                break;
            case R.id.mcv_fee_name:
                // If no name dialog exists, the type field's hint is shown as the prompt instead.
                if (namedialog == null) {
                    showToast(mMcvFeeType.getHint());
                } else {
                    namedialog.show();
                }
                break;
            case R.id.tv_incidental_num_unit:
                // With no unit choices loaded yet, the user is asked to pick a fee category first.
                if (choicesUnitAdapter.isEmpty()) {
                    showToast("暂无可选杂费项，可先选择杂费类型");
                } else {
                    unitDialog.show();
                }
                break;
            case R.id.mcv_meter_reading_date:
                timedialog.show();
                break;
            // The meter-item dialog is the namedialog built in initMeterName.
            case R.id.mcv_meter_type:
                namedialog.show();
                break;
        }
    }

}
