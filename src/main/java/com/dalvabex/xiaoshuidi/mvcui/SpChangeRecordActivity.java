/*
 * Shows one approved change record of a bill, read from the launching Intent under the key
 * "billBean", as a short list of cards: "更改内容" for the changed values and "原来内容" for the original
 * ones. initView binds the header text views, initListener finds the RecyclerView and gives it a
 * vertical linear layout, and initData reads the parcelable, fills the header and builds the
 * cards. initData uses fields set by the other two hooks, so they must already have run. Meter
 * bills show a reading, a reading time and a share flag on each card. Other bills show a numbered
 * text list of fee lines on each card.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.model.BaseModel;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All content comes from the Intent extra. The request and message callbacks are empty, so the
 * list is built once in initData and nothing refreshes it later.
 */
public class SpChangeRecordActivity extends HanBaseActivity {

    /**
     * Found in initListener rather than initView; initData sets its adapter, so initListener must
     * run before initData.
     */
    RecyclerView rvPre;
    private RecyclerViewAdapter mAdapter;
    /**
     * Null when the Intent carries no "billBean" extra; initData then returns early and the header
     * and list stay empty.
     */
    BillDetailBean.DataBean billDetail;
    TextView tv_recycle, tv_account, tv_title;
    LinearLayout ll_meter;

    @Override
    public void initView() {
        tv_recycle = findViewById(R.id.tv_recycle);
        tv_account = findViewById(R.id.tv_account);
        tv_title = findViewById(R.id.tv_title);
        ll_meter=findViewById(R.id.ll_meter);
    }

    @Override
    public ViewGroup getOverLayView() {
        // The container handed to the base activity is the screen's root layout, ll_change_record.
        return (LinearLayout) findViewById(R.id.ll_change_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sp_change_record;
    }

    @Override
    public void initListener() {
        rvPre = findViewById(R.id.rvPre);
        // A RecyclerView draws nothing without a layout manager, so this must be attached before
        // initData calls setAdapter.
        rvPre.setLayoutManager(new LinearLayoutManager(this));

    }


    @Override
    public void dofirstRequest() {

    }

    @Override
    public void initData() {
        // getParcelableExtra returns null when the key is absent, which the next line handles.
        billDetail = this.getIntent().getParcelableExtra("billBean");
        if (billDetail == null) return;
        // The header shows the operation time, operator name and operation type of the approved
        // change, taken from approved_data.data.
        tv_recycle.setText(billDetail.getApproved_data().getData().getOperate_time());
        tv_account.setText(billDetail.getApproved_data().getData().getOperate_name());
        tv_title.setText(billDetail.getApproved_data().getData().getOperate_type());

        // Cards are added new first, then old, and the adapter draws them in list order, so the
        // changed card sits above the original one.
        List<MeterDetail> detailList = new ArrayList<>();
        // Nothing is built unless order_fees exists and its old list has at least one entry;
        // otherwise the list stays empty and no adapter is ever set.
        if (billDetail.getApproved_data().getData().getOperate_content().getOrder_fees()!=null &&
                billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().size()>0){
            // Bills whose rent order type is "meter" get reading cards; every other type gets the
            // fee-list cards in the else branch.
            if (billDetail.getRent_order_type().equals("meter")){
                // The changed card is added only when the new list has entries, so the meter
                // branch yields one or two cards. Only element 0 of each list is read.
                if (billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().size() > 0) {
                // Flag 1 marks the changed card. A missing ought_pya_time or order_cycle becomes
                // "", which the adapter treats as "hide this row".
                MeterDetail meterDetail = new MeterDetail(1, billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time().getNewX(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle().getNewX(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(0).isIs_share(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(0).getMeter_cuttent(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(0).getMeter_time());
                detailList.add(meterDetail);
                }
               // Flag 0 marks the original card, which is always added in this branch because the
               // outer check guarantees the old list has an element 0.
               MeterDetail meterDetail_2 = new MeterDetail(0, billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time().getOld(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle().getOld(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(0).isIs_share(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(0).getMeter_cuttent(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(0).getMeter_time());
                detailList.add(meterDetail_2);
                // Both branches bind the same item_meter_record layout and differ only in what
                // goes into pre_info.
                mAdapter = new RecyclerViewAdapter<MeterDetail>(this, R.layout.item_meter_record, detailList) {
                    @Override
                    public void convert(RecyclerViewHolder holder, MeterDetail meterDetail, int position) {
                        // Flag 0 gives the title "原来内容"; any other value gives "更改内容".
                        holder.setText(R.id.pre_title, meterDetail.detailFlag == 0 ? "原来内容" : "更改内容");
                        // Null and "" both count as empty, so the cycle text view is set to GONE
                        // instead of showing a blank line.
                        if (meterDetail.cycleTime == null || meterDetail.cycleTime.equals("")) {
                            holder.setTextVisible(R.id.pre_recycle, View.GONE);
                        } else {
                            holder.setText(R.id.pre_recycle, meterDetail.cycleTime);
                        }
                        // Only a non-empty due time is shown, with the "应处理时间：" prefix.
                        if (meterDetail.shouldTime == null || meterDetail.shouldTime.equals("")) {
                            holder.setTextVisible(R.id.pre_should_time, View.GONE);
                        } else holder.setText(R.id.pre_should_time, "应处理时间：" + meterDetail.shouldTime);
                        // The reading is a double, so string concatenation prints its decimal
                        // form. For example, a reading of 12.5 at time T with sharing on renders
                        // as "抄表读数12.5 抄表时间T" followed by a new line and "分摊". A reading of 12
                        // prints as "12.0".
                        holder.setText(R.id.pre_info, "抄表读数" + meterDetail.meterCurrent + " 抄表时间" + meterDetail.meterTime + (meterDetail.isShare ? "\n分摊" : "\n不分摊"));
                    }
                };
                rvPre.setAdapter(mAdapter);
            }else {
                // For non-meter bills, each fee in the new list becomes one numbered line. Five
                // fields are joined by two spaces each.
                StringBuilder newString = new StringBuilder();
                for (int i = 0; i < billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().size(); i++) {
                    // Numbering starts at 1. With two fees the text reads "1.…\n2.…\n", and it
                    // keeps the trailing new line.
                    newString.append((i + 1) + ".");
                    // A null field is replaced by "" but its separators are still appended, so the
                    // remaining fields keep their positions on the line.
                    newString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getFee_sort_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getFee_sort_name());
                    newString.append("  ");
                    newString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getFee_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getFee_name());
                    newString.append("  ");
                    newString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getFlow_type_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getFlow_type_name());
                    newString.append("  ");
                    newString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getAmount() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getAmount());
                    newString.append("  ");
                    newString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getIs_share_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getNewX().get(i).getIs_share_name());
                    newString.append("\n");
                }
                // The four-argument constructor stores the built text in content. The meter fields
                // keep their defaults, which this branch's adapter never reads.
                MeterDetail meterDetail_new = new MeterDetail(1, billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time().getNewX(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle().getNewX(), newString.toString());
                detailList.add(meterDetail_new);
                // The loop covers the whole old list. A new list that is empty but present still
                // produces a changed card whose content is "".
                StringBuilder oldString = new StringBuilder();
                for (int i = 0; i < billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().size(); i++) {
                    oldString.append((i + 1) + ".");
                    oldString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getFee_sort_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getFee_sort_name());
                    oldString.append("  ");
                    oldString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getFee_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getFee_name());
                    oldString.append("  ");
                    oldString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getFlow_type_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getFlow_type_name());
                    oldString.append("  ");
                    oldString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getAmount() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getAmount());
                    oldString.append("  ");
                    oldString.append(billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getIs_share_name() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_fees().getOld().get(i).getIs_share_name());
                    oldString.append("\n");
                }
                // Flag 0 again marks the original card, built the same way from the old values.
                MeterDetail meterDetail_old = new MeterDetail(0, billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOught_pya_time().getOld(),
                        billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle() == null ? "" : billDetail.getApproved_data().getData().getOperate_content().getOrder_cycle().getOld(), oldString.toString());
                detailList.add(meterDetail_old);


                // This adapter differs from the meter one only in showing the prebuilt content
                // text in pre_info.
                mAdapter = new RecyclerViewAdapter<MeterDetail>(this, R.layout.item_meter_record, detailList) {
                    @Override
                    public void convert(RecyclerViewHolder holder, MeterDetail meterDetail, int position) {
                        holder.setText(R.id.pre_title, meterDetail.detailFlag == 0 ? "原来内容" : "更改内容");
                        if (meterDetail.cycleTime == null || meterDetail.cycleTime.equals("")) {
                            holder.setTextVisible(R.id.pre_recycle, View.GONE);
                        } else {
                            holder.setText(R.id.pre_recycle, meterDetail.cycleTime);
                        }
                        if (meterDetail.shouldTime == null || meterDetail.shouldTime.equals("")) {
                            holder.setTextVisible(R.id.pre_should_time, View.GONE);
                        } else holder.setText(R.id.pre_should_time, "应处理时间：" + meterDetail.shouldTime);
                        // The content string already carries its own numbering and line breaks, so
                        // it is shown as is.
                        holder.setText(R.id.pre_info, meterDetail.content);
                    }
                };
                rvPre.setAdapter(mAdapter);
            }
        }

    }


    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_success(int request, byte[] aa) {

    }

    @Override
    public void response_error(int request, String bb) {

    }

    /**
     * An inner (non-static) row model used only by this screen. The outer class and its anonymous
     * adapters read its private fields directly because they are nested. detailFlag is 0 for
     * original values and 1 for changed values.
     */
    public class MeterDetail {
        private int detailFlag;
        private String shouldTime;
        private String cycleTime;
        private boolean isShare;
        private double meterCurrent;
        private String meterTime;
        private String content;

        /**
         * The meter-card constructor leaves content null. The meter adapter never reads content,
         * so that is fine.
         */
        public MeterDetail(int detailFlag, String shouldTime, String cycleTime, boolean isShare, double meterCurrent, String meterTime) {
            this.detailFlag = detailFlag;
            this.shouldTime = shouldTime;
            this.cycleTime = cycleTime;
            this.isShare = isShare;
            this.meterCurrent = meterCurrent;
            this.meterTime = meterTime;
        }
        /**
         * The fee-list constructor leaves isShare false, meterCurrent 0.0 and meterTime null. Only
         * the fee-list adapter should be given these rows.
         */
        public MeterDetail(int detailFlag, String shouldTime, String cycleTime,String content) {
            this.detailFlag = detailFlag;
            this.shouldTime = shouldTime;
            this.cycleTime = cycleTime;
            this.content=content;
        }
    }

    /**
     * 当前费用节点信息
     */
    public static class OneFee extends BaseModel {
        /**
         * The fields are public and also have plain getters and setters, so either way of access
         * reaches the same value.
         */
        public int detailFlag;
        public String shouldTime;//应处理时间
        public String cycleTime;//收租周期
        /**
         * Stays null until setFeeDetails is called; nothing here creates a list for it.
         */
        public List<FeeDetail> feeDetails;


        public int getDetailFlag() {
            return detailFlag;
        }

        public void setDetailFlag(int detailFlag) {
            this.detailFlag = detailFlag;
        }

        public String getShouldTime() {
            return shouldTime;
        }

        public void setShouldTime(String shouldTime) {
            this.shouldTime = shouldTime;
        }

        public String getCycleTime() {
            return cycleTime;
        }

        public void setCycleTime(String cycleTime) {
            this.cycleTime = cycleTime;
        }

        public List<FeeDetail> getFeeDetails() {
            return feeDetails;
        }

        public void setFeeDetails(List<FeeDetail> feeDetails) {
            this.feeDetails = feeDetails;
        }

        /**
         * 当前费用节点明细项
         */
        public static class FeeDetail extends BaseModel {
            /**
             * Every field is held as a String, including amount and meter_current. MeterDetail, by
             * contrast, keeps its reading as a double.
             */
            private String fee_sort_name;//费用分类
            private String fee_name;//费用项目名称
            private String flow_type_name;//进出款类型
            private String amount;//金额
            private String is_share_name;//是否分摊
            private String meter_time;//抄表时间
            /**
             * The field is spelled meter_current, and its accessors are getMeter_current and
             * setMeter_current.
             */
            private String meter_current;//抄表读数

            public String getFlow_type_name() {
                return flow_type_name;
            }

            public void setFlow_type_name(String flow_type_name) {
                this.flow_type_name = flow_type_name;
            }

            public String getFee_name() {
                return fee_name;
            }

            public void setFee_name(String fee_name) {
                this.fee_name = fee_name;
            }

            public String getFee_sort_name() {
                return fee_sort_name;
            }

            public void setFee_sort_name(String fee_sort_name) {
                this.fee_sort_name = fee_sort_name;
            }

            public String getIs_share_name() {
                return is_share_name;
            }

            public void setIs_share_name(String is_share_name) {
                this.is_share_name = is_share_name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getMeter_time() {
                return meter_time;
            }

            public void setMeter_time(String meter_time) {
                this.meter_time = meter_time;
            }

            public String getMeter_current() {
                return meter_current;
            }

            public void setMeter_current(String meter_current) {
                this.meter_current = meter_current;
            }
        }
    }
}
