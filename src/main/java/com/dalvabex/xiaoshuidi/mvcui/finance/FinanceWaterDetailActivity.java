/*
 * Shows one finance flow record. On the first request it sends the fee id from the launching
 * intent to the finance flow detail endpoint, parses the nested detail object from the reply and
 * writes its fields into the text views bound in initView. Request tag 0 links the call in
 * dofirstRequest to the branch in response_success. Errors are only logged, and the base class
 * hooks for messages, listeners and initData are left empty.
 */
package com.dalvabex.xiaoshuidi.mvcui.finance;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.LinkedHashMap;

public class FinanceWaterDetailActivity extends HanBaseActivity {

    /**
     * Id of the record to load. 0 means it has not been read yet, and 0 is also what gets sent
     * when the intent carries no fee_id extra.
     */
    private int fee_id;
    @Override
    public void dofirstRequest() {
        // Reads the extra only while fee_id is still 0, so a repeated first request reuses the
        // same id.
        if (fee_id==0) fee_id= getIntent().getIntExtra("fee_id",0);

        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        // The id goes out as a string value, e.g. fee_id 37 becomes id=37.
        params.put("id",fee_id+"");

        get(0,null,params,"api/m4/finance/financeflowdetail",false);

    }


    @Override
    public void response_error(int requestTag, String result) {
        // A failure is only logged, so the views keep whatever text the layout gives them.
        LogUtil.log(requestTag,result);
    }

    @Override
    public void response_success(int requestTag, byte[] data) {
        // Decoded with the platform default charset, since no charset is passed.
        String result=new String(data);
        LogUtil.log(requestTag,result);
        if (requestTag==0){
            // The detail object sits under data then financeflowdetail in the reply, and fromGson
            // is given that key path to reach it.
            String path[]={"data","financeflowdetail"};
            IncomeDetail incomeDetail=fromGson(result, IncomeDetail.class,path);
            // A null parse result leaves every view untouched.
            if (incomeDetail!=null)setDetail(incomeDetail);
        }
    }

    /**
     * Copies the parsed record into the views, so it must run after initView has bound them.
     */
    void setDetail(IncomeDetail detail){
        // A record with no fee type name is labelled as a custom fee.
        tvTitle.setText((detail.getFee_type_name()==null)?"自定义费用":detail.getFee_type_name());
        // The amount is passed through AlgorithmUtil.getTwoDecimal and prefixed with the yuan
        // sign.
        tvTotalMoney.setText("￥"+ AlgorithmUtil.getTwoDecimal(detail.getAmount()));
        tvFinanceCode.setText(detail.getTransaction_id());
        tvHouseInfo.setText(detail.getTrade_info());
        tvFinancePeople.setText(detail.getTrader_name());
        tvMakePeople.setText(detail.getManagment_name());
        tvFinanceTo.setText(detail.getFlow_type_name());
        tvFinanceMethod.setText(detail.getPay_method_name());
        tvFinanceTime.setText(detail.getTrade_at());
        tvFinanceMonth.setText(detail.getFinance_month());
    }


    @Override
    public void message(Message msg) {

    }

    @Override
    public void initView() {
        tvTitle= (TextView) findViewById(R.id.tvTitle);
        tvTotalMoney= (TextView) findViewById(R.id.tvTotalMoney);
        tvFinanceCode= (TextView) findViewById(R.id.tvFinanceCode);
        tvHouseInfo= (TextView) findViewById(R.id.tvHouseInfo);
        tvFinancePeople= (TextView) findViewById(R.id.tvFinancePeople);
        tvMakePeople= (TextView) findViewById(R.id.tvMakePeople);
        tvFinanceTo= (TextView) findViewById(R.id.tvFinanceTo);
        tvFinanceMethod= (TextView) findViewById(R.id.tvFinanceMethod);
        tvFinanceTime= (TextView) findViewById(R.id.tvFinanceTime);
        // tvRentMoney and tvYaJin are bound here, but setDetail never writes them, so they keep
        // their layout text.
        tvRentMoney= (TextView) findViewById(R.id.tvRentMoney);
        tvYaJin= (TextView) findViewById(R.id.tvYaJin);
        tvFinanceMonth= (TextView) findViewById(R.id.tvFinanceMonth);
    }

    @Override
    public ViewGroup getOverLayView() {
        return (LinearLayout) findViewById(R.id.ll_finance_detail);
    }
    TextView tvTitle,tvTotalMoney,tvFinanceCode,tvHouseInfo,tvFinancePeople,tvMakePeople,tvFinanceTo,tvFinanceMethod,
            tvFinanceTime,tvRentMoney,tvYaJin,tvFinanceMonth;
    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_water_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Holder for the parsed detail object, filled by fromGson. trade_object, fee_cycle and id are
     * read from the reply but never shown by setDetail.
     */
    private class IncomeDetail {

        private String flow_type_name, finance_month;
        private String trade_info;
        private String trade_object;
        private String managment_name;
        private String trader_name;
        private String pay_method_name;
        /**
         * Kept as a double and only formatted for display in setDetail.
         */
        private double amount;
        private String fee_type_name;
        private String fee_cycle;
        private String trade_at;
        private String transaction_id;
        private int id;

        public String getFlow_type_name() {
            return flow_type_name;
        }

        public void setFlow_type_name(String flow_type_name) {
            this.flow_type_name = flow_type_name;
        }

        public String getFinance_month() {
            return finance_month;
        }

        public void setFinance_month(String finance_month) {
            this.finance_month = finance_month;
        }

        public String getTrade_info() {
            return trade_info;
        }

        public void setTrade_info(String trade_info) {
            this.trade_info = trade_info;
        }

        public String getTrade_object() {
            return trade_object;
        }

        public void setTrade_object(String trade_object) {
            this.trade_object = trade_object;
        }

        public String getManagment_name() {
            return managment_name;
        }

        public void setManagment_name(String managment_name) {
            this.managment_name = managment_name;
        }

        public String getTrader_name() {
            return trader_name;
        }

        public void setTrader_name(String trader_name) {
            this.trader_name = trader_name;
        }

        public String getPay_method_name() {
            return pay_method_name;
        }

        public void setPay_method_name(String pay_method_name) {
            this.pay_method_name = pay_method_name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getFee_type_name() {
            return fee_type_name;
        }

        public void setFee_type_name(String fee_type_name) {
            this.fee_type_name = fee_type_name;
        }

        public String getFee_cycle() {
            return fee_cycle;
        }

        public void setFee_cycle(String fee_cycle) {
            this.fee_cycle = fee_cycle;
        }

        public String getTrade_at() {
            return trade_at;
        }

        public void setTrade_at(String trade_at) {
            this.trade_at = trade_at;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
