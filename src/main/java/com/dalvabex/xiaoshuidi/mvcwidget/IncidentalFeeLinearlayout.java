/*
 * A LinearLayout row for entering one fee line of a bill. Each constructor inflates one of two
 * layouts and fills the labels from an OrderFeesBean. The user can then pick a collect/refund
 * type, a roommate who bears the fee, a payment cycle and a discount option through list dialogs.
 * Callers are expected to call setEdit before setBillConfigMeta, because the latter reads the edit
 * flag. getFeeClass or getFeeClass2 then write the entered values back into that same bean and
 * return it. The row removes itself from the parent it recorded when it was attached.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.BillRoommateBean;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IncidentalFeeLinearlayout extends LinearLayout implements View.OnClickListener {
    public Context mContext;
    public EditText edit_money;
    public TextView fee_type;
    public TextView fee_person;
    public TextView fee_type_name1;
    public TextView fee_type_name2;
    public EditText et_remark;
    /**
     * The bean shown by this row; both getFeeClass methods mutate and return this same instance
     * rather than a copy.
     */
    public BillDetailBean.DataBean.OrderFeesBean mOrderFee;
    /**
     * Text of the amount field just before each edit, kept so the watcher can roll back an input
     * with too many decimals.
     */
    private String discountStr;
    public ImageView delete;
    /**
     * Only set by the three-argument constructor; when null, tapping the fee bearer does nothing.
     */
    List<BillRoommateBean> mRoomateBeans;
    /**
     * Filled in onAttachedToWindow; the delete action removes the row from it, so deletion relies
     * on the row having been attached.
     */
    private ViewGroup parent;
    private ArrayAdapter<String> typeAdapter;
    private AlertDialog zjTypeDialog;
    private boolean isEdit;
    /**
     * These annotated views are assigned by ButterKnife.bind at the end of initView.
     */
    @BindView(R.id.lrg_discount)
    LinesRadioGroup mLrgDiscount;
    @BindView(R.id.mcv_discount)
    MyCustomView03 mcvDiscount;
    @BindView(R.id.et_discount)
    EditText mEtDiscount;
    @BindView(R.id.tv_discount_unit)
    TextView mTvDiscountUnit;
    @BindView(R.id.mcv_cycle)
    MyCustomView03 mcvCycle;
    /**
     * Both list dialogs are created lazily, the first time they are needed, and then reused.
     */
    private MyListDialog<ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean> mPaymentListDialog;
    private MyListDialog<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> mListDialogDiscount;
    private BillConfigBean.MetaBean mBillConfigMeta;

    /**
     * In edit mode, prefills the amount and discount fields from the bean and labels the discount
     * chooser as an amount; string concatenation turns the bean values into text.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit) {
            edit_money.setText(mOrderFee.getRaw_amount() + "");
            mEtDiscount.setText(mOrderFee.getDiscount_value() + "");
            mcvDiscount.setText("优惠金额");
        }
    }

    /**
     * A null meta leaves the cycle and discount controls hidden and unbound. The cycle picker is
     * shown only for new fees whose fee_sort is "cycle". In edit mode, only the discount container
     * is revealed; otherwise the discount dialog is built first and then the discount controls,
     * since initDiscount reads that dialog.
     */
    public void setBillConfigMeta(BillConfigBean.MetaBean billConfigMeta) {
        mBillConfigMeta = billConfigMeta;
        if (mBillConfigMeta != null) {
            mcvCycle.setOnClickListener(this);
            if (!isEdit && ("cycle".equals(mOrderFee.getFee_sort()))) {
                mcvCycle.setVisibility(VISIBLE);
            }
            if (mBillConfigMeta.isDiscount()) {
                if (isEdit) {
                    ((LinearLayout) mcvDiscount.getParent()).setVisibility(VISIBLE);
                } else {
                    initDialogDiscount();
                    initDiscount();
                }
            }
        }
    }

    public IncidentalFeeLinearlayout(Context context) {
        // Uses an empty bean, so the labels start from its unset values.
        this(context, new BillDetailBean.DataBean.OrderFeesBean());
    }

    /**
     * Inflates the layout without a bearer picker, which leaves fee_person null; getFeeClass2 and
     * setDefaultName therefore need the three-argument constructor.
     */
    public IncidentalFeeLinearlayout(Context context, final BillDetailBean.DataBean.OrderFeesBean myfee) {
        super(context, null);
        mContext = context;
        mOrderFee = myfee;
        View inflate = LayoutInflater.from(context).inflate(R.layout.inflate_fenduan_zafei, null);
        initView(inflate);
        addView(inflate);
    }

    /**
     * Variant whose layout has a fee bearer selector, fed by the given roommate list.
     */
    public IncidentalFeeLinearlayout(Context context, final BillDetailBean.DataBean.OrderFeesBean myfee, List<BillRoommateBean> RoomateBeans) {
        super(context, null);
        mContext = context;
        mOrderFee = myfee;
        mRoomateBeans = RoomateBeans;
        View inflate = LayoutInflater.from(context).inflate(R.layout.inflate_fenduan_zafei2, null);
        initView(inflate);
        fee_person = (TextView) inflate.findViewById(R.id.fee_person);
        fee_person.setOnClickListener(feeItemClickListener);
        addView(inflate);
    }

    //  初始化录入增费条
    private void initView(View inflate) {
        // Looks up the plain views by id, fills the sort name and fee name, and wires the click
        // and text listeners.
        delete = (ImageView) inflate.findViewById(R.id.delete_item);
        edit_money = (EditText) inflate.findViewById(R.id.edit_money);
        fee_type = (TextView) inflate.findViewById(R.id.fee_type);
        fee_type_name1 = (TextView) inflate.findViewById(R.id.fee_type_name1);
        fee_type_name2 = (TextView) inflate.findViewById(R.id.fee_type_name2);
        fee_type_name1.setText(mOrderFee.getFee_sort_name());
        fee_type_name2.setText(mOrderFee.getFee_name());
        et_remark = (EditText) inflate.findViewById(R.id.et_remark);
        // The flow-type label defaults to "收款" when the bean carries no name.
        fee_type.setText(mOrderFee.getFlow_type_name() == null ? "收款" : mOrderFee.getFlow_type_name());
        delete.setOnClickListener(feeItemClickListener);
        fee_type.setOnClickListener(feeItemClickListener);
        edit_money.addTextChangedListener(watcher);
        // Binding runs last, so the annotated fields are usable only once initView has finished.
        ButterKnife.bind(this, inflate);
    }

    private void initDialogDiscount() {
        // Starts with a single "amount" choice; the select listener copies the chosen name and
        // unit into the row's chooser and unit label.
        if (mListDialogDiscount == null) {
            List<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> list = new ArrayList<>();
            list.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("amount", "优惠金额", "元"));
            mListDialogDiscount = new MyListDialog<>(mContext, list);
            mListDialogDiscount.setOnSelectListener(new MyListDialog.OnSelectListener<ContractConfigBean.ConfigsBean.ContractConfigsBean
                    .DiscountChoicesBean>() {
                @Override
                public void selected(ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean bean) {
                    mcvDiscount.setText(mListDialogDiscount.getSelectedBean().getName());
                    mTvDiscountUnit.setText(mListDialogDiscount.getSelectedBean().getUnit());
                }
            });
        }
    }

    private void initDiscount() {
        // For cycle fees, the radio group decides which discount choices are offered. Index 0
        // offers only "amount"; index 1 offers "first" and "last"; any other index leaves the list
        // empty. After a refresh, the first entry is preselected.
        if ("cycle".equals(mOrderFee.getFee_sort())) { //周期性费用,初始化单选按钮
            ((LinearLayout) mcvDiscount.getParent()).setVisibility(VISIBLE);
            ((LinearLayout) mLrgDiscount.getParent()).setVisibility(VISIBLE);
            mcvDiscount.setOnClickListener(this);
            mLrgDiscount.setListener(new LinesRadioGroup.OncheckChangeListener() {
                @Override
                public void onCheckedChanged(LinesRadioGroup group, RadioButton checkedButton) {
                    List<ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean> list = new ArrayList<>();
                    int i = group.indexOfChild(checkedButton);
                    if (i == 0) {
                        LogT.i(" 周期性优惠");
                        list.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("amount", "优惠金额", "元"));
                    } else if (i == 1) {
                        LogT.i(" 一次性优惠");
                        list.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("first", "计入首期账单", "元"));
                        list.add(new ContractConfigBean.ConfigsBean.ContractConfigsBean.DiscountChoicesBean("last", "计入末期账单", "元"));
                    }
                    mListDialogDiscount.refreshListData(list);
                    // Guards the preselection so an empty list leaves the chooser text unchanged.
                    if (mListDialogDiscount.getList() != null && !mListDialogDiscount.getList().isEmpty() && mListDialogDiscount.getList().get(0) != null) {
                        mListDialogDiscount.setSelectedBean(mListDialogDiscount.getList().get(0));
                        mcvDiscount.setText(mListDialogDiscount.getSelectedBean().getName());
                        mTvDiscountUnit.setText(mListDialogDiscount.getSelectedBean().getUnit());
                    }
                }
            });
        } else if ("one".equals(mOrderFee.getFee_sort())) { //一次性费用
            ((LinearLayout) mcvDiscount.getParent()).setVisibility(VISIBLE);
            // For one-off fees, there is no radio group; the first entry already in the dialog
            // (the "amount" choice from initDialogDiscount) is preselected.
            if (mListDialogDiscount.getList() != null && !mListDialogDiscount.getList().isEmpty() && mListDialogDiscount.getList().get(0) != null) {
                mListDialogDiscount.setSelectedBean(mListDialogDiscount.getList().get(0));
                mcvDiscount.setText(mListDialogDiscount.getSelectedBean().getName());
                mTvDiscountUnit.setText(mListDialogDiscount.getSelectedBean().getUnit());
            }
        }
    }

    //  删除、选择承担方、选择收退类型的点击事件
    View.OnClickListener feeItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_item:
                    // The amount is zeroed before the row is removed from its parent.
                    edit_money.setText("0");
                    parent.removeView(IncidentalFeeLinearlayout.this);
                    break;
                case R.id.fee_person:
                    // Without a roommate list there is nothing to choose from, so the click is
                    // ignored.
                    if (mRoomateBeans == null) {
                        return;
                    }
                    DialogUtil.showSingleList(v.getContext(), "请选择费用承担方", mRoomateBeans, new DialogUtil.DialogItemClickListener<BillRoommateBean>() {
                        @Override
                        public void onItemClick(BillRoommateBean item, int position) {
                            fee_person.setText(item.getRoommate_name());
                            // The tag holds the roommate id, which getFeeClass2 copies into the
                            // bean.
                            fee_person.setTag(item.getRoommate_id());
                        }

                        @Override
                        public String getContent(BillRoommateBean item) {
                            return item.getRoommate_name();
                        }
                    });
                    break;
                case R.id.fee_type:
                    // Built once from the R.array.shoutui strings, with each entry's text drawn
                    // grey.
                    if (typeAdapter == null) {
                        typeAdapter = new ArrayAdapter<String>(mContext, R.layout.item_list_popupwindow, R.id.appartment_name
                                , Arrays.asList(mContext.getResources()
                                .getStringArray(R.array.shoutui))) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView textview = (TextView) view.findViewById(R.id.appartment_name);
                                textview.setTextColor(0xff888888);
                                return view;
                            }
                        };
                    }

                    if (zjTypeDialog == null) {
                        // Built once and reused; the cast requires the row to have been created
                        // with an Activity context.
                        zjTypeDialog = HintDialog.getListDialog((Activity) mContext, "选择收退类型", typeAdapter, new AdapterView.OnItemClickListener
                                () {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                fee_type.setText(parent.getAdapter().getItem(position) + "");
                                LogUtil.log("选择收退类型", position);
                                // Switching the type resets the amount to "0" and places the
                                // cursor after that single character.
                                edit_money.setText("0");
                                edit_money.setSelection(1);
                                zjTypeDialog.dismiss();
                            }
                        });
                    }
                    zjTypeDialog.show();
                    break;

            }
        }
    };

    //   限制金额输入最多两位小数
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            discountStr = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString().trim();
            if (!TextUtils.isEmpty(temp)) {
                Double post = 0.0;
                if (temp.contains(".")) {
                    String[] split = temp.split("\\.");
                    if (split.length > 1) {
                        String tempdouble = split[1];
                        if (!TextUtils.isEmpty(tempdouble)) {
                            if (tempdouble.length() > 2) {
                                edit_money.setText(discountStr);
                                edit_money.setSelection(edit_money.length());
                            }
                        }
                    }
                }
            }
        }
    };

    //  返回录入的账单对象
    public BillDetailBean.DataBean.OrderFeesBean getFeeClass() {
        // Flow type is 0 when the label reads "收款" and 1 for anything else. An empty amount, or a
        // lone decimal point, is stored as 0.
        mOrderFee.setFlow_type(fee_type.getText().toString().equals("收款") ? 0 : 1);
        mOrderFee.setRemark(et_remark.getText().toString());
        mOrderFee.setAmount(edit_money.getText().toString().equals("") || edit_money.getText().toString().equals(".") ? 0 : Double.parseDouble(edit_money.getText().toString()));
        // The returned object is the row's own bean, now updated in place.
        return mOrderFee;
    }

    //  返回录入的账单对象
    public BillDetailBean.DataBean.OrderFeesBean getFeeClass2() {
        // Dereferences the config meta and fee_person, so it needs setBillConfigMeta with a
        // non-null meta and the three-argument constructor. For a new fee with discounts, radio
        // index 0 gives sort "cycle" and type "amount". Any other index gives sort "once", type
        // "once", and the order code from the selected dialog entry, such as "first" or "last". In
        // edit mode, only the discount value is refreshed.
        if (mBillConfigMeta.isDiscount()) {
            if (!isEdit) {
                mOrderFee.setDiscount_sort(mLrgDiscount.indexOfChild(mLrgDiscount.getcheckedButton()) == 0 ? "cycle" : "once");
                if (mLrgDiscount.indexOfChild(mLrgDiscount.getcheckedButton()) != 0) {
                    mOrderFee.setDiscount_type("once");
                    mOrderFee.setDiscount_order(mListDialogDiscount.getSelectedBean().getCode());
                } else {
                    mOrderFee.setDiscount_type("amount");
                }
            }
            // An empty discount field, or a lone decimal point, is stored as 0.
            if (TextUtils.isEmpty(mEtDiscount.getText().toString()) || mEtDiscount.getText().toString().equals(".")) {
                mOrderFee.setDiscount_value(0);
            } else {
                mOrderFee.setDiscount_value(Double.parseDouble(mEtDiscount.getText().toString()));
            }
        }
        mOrderFee.setFlow_type(fee_type.getText().toString().equals("收款") ? 0 : 1);
        // The roommate id is overwritten only when a roommate was picked or defaulted, since only
        // those paths set the tag.
        if (fee_person.getTag() != null) {
            mOrderFee.setRoommate_id(fee_person.getTag().toString());
        }
        mOrderFee.setAmount(edit_money.getText().toString().equals("") || edit_money.getText().toString().equals(".") ? 0 : Double.parseDouble(edit_money.getText().toString()));
        return mOrderFee;
    }

    /**
     * A non-empty name fixes the bearer: the arrow drawable is removed and the picker is disabled.
     * No tag is set in that case, so the bean's roommate id is left as is. An empty name falls
     * back to the first roommate, if there is one.
     */
    public void setDefaultName(String name) {
        if (!name.isEmpty()) {
            fee_person.setText(name);
            fee_person.setCompoundDrawables(null, null, null, null);
            fee_person.setEnabled(false);
        } else {
            if (mRoomateBeans == null || mRoomateBeans.isEmpty() || mRoomateBeans.get(0) == null) {
                return;
            }
            fee_person.setText(mRoomateBeans.get(0).getRoommate_name());
            fee_person.setTag(mRoomateBeans.get(0).getRoommate_id());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // The parent captured below is the one used by the delete action.
        super.onAttachedToWindow();
        //  记住父布局, 用于删除时使用
        parent = (ViewGroup) getParent();
    }

    private void showDialogCycle() {
        // Built once from the payment cycle choices in the config meta; a selection shows its name
        // and stores its code as the fee's pay_method_f.
        if (mPaymentListDialog == null) {
            mPaymentListDialog = new MyListDialog<>(mContext, mBillConfigMeta.getContract_configs().getPayment_cycle_choices());
            mPaymentListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<ContractConfigBean.ConfigsBean.ContractConfigsBean
                    .PaymentCycleChoicesBean>() {
                @Override
                public void selected(ContractConfigBean.ConfigsBean.ContractConfigsBean.PaymentCycleChoicesBean bean) {
                    mcvCycle.setText(bean.getName());
                    mOrderFee.setPay_method_f(bean.getCode());
                }
            });
        }
        mPaymentListDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles the cycle and discount choosers; these views get this listener only in
        // setBillConfigMeta and initDiscount.
        switch (v.getId()) {
            case R.id.mcv_cycle:
                showDialogCycle();
                break;
            case R.id.mcv_discount:
                mListDialogDiscount.show();
                break;
            default:
                break;
        }
    }
}
