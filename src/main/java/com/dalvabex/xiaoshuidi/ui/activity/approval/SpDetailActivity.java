/*
 * Loads one bill by the BILL_ID extra and shows its house, tenant, fee, rent-free and approval
 * data. It can also approve, reject or delete that bill. dofirstRequest starts httpBillDetail,
 * whose success callback stores the bill in billBean and then fills the screen through setData,
 * setOrderFees and setRentFees. Pass, reject and delete go through the base class's post/delete
 * helpers with request codes 11, 10 and 0. The results come back in response_success and
 * response_no_success, switched on those codes. billBean is shared state: the delete dialog, the
 * fee total row and the change-record screen all read it, so they depend on the detail request
 * having succeeded.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.BillConfigBean;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.SpChangeRecordActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeSpLayout;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.window.HintDialog;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Approval detail screen for a single bill; the layout comes from getLayoutId and the views are
 * looked up in initView.
 */
public class SpDetailActivity extends HanBaseActivity {

    /**
     * Assigned in initView and filled from the bill's location, amount and status in setData.
     */
    private TextView tv_location, tv_zhangdan_jine, bill_status, tv_house_info; // 房屋&账单的基本信息
    /**
     * Assigned in initView; setData writes the customer name, phone, order cycle and due time into
     * the last four.
     */
    private TextView tvUserName, etName, etUserPhone, etUserTimeCycle, etShouldSolveTime; // 租客信息
    /**
     * rvRentDetail gets one of three fee adapters chosen by the rent order type; rvReadMeter lists
     * rent-free periods.
     */
    RecyclerView rvRentDetail, rvReadMeter; // 账单费用明细
    /**
     * Retitled only for meter bills.
     */
    private TextView fee_detail_title;

    /**
     * Hidden when the discount amount is exactly 0.0.
     */
    RelativeLayout rlDiscount; // 优惠
    private TextView tvDiscount;
    /**
     * Made visible only when the bill has at least one rent-free period.
     */
    RelativeLayout rlReadMeter; // 免租期
    LinearLayout ll_fee_title;

    /**
     * Column headers of the fee table; relabelled only for custom bills.
     */
    TextView detail_title1, detail_title2, detail_title3, detail_title4,
            detail_title5, detail_title6;

    /**
     * Null until a detail response with data arrives, then replaced on each successful request.
     */
    BillDetailBean.DataBean billBean;
    /**
     * Kept from the meta section of the detail response.
     */
    List<BillConfigBean.DataBean> feetypes;
    List<ChangeRoomInfoBean.PayMethodChoicesBean> payMethods;
    /**
     * Looked up only when the approval controls are shown; the text watcher and the pass/reject
     * handler read them.
     */
    EditText etSpRemarks;
    TextView tvETLength;

    /**
     * mAdapter serves free/default fees, pAdapter custom fees, qAdapter meter fees, and nAdapter
     * rent-free periods.
     */
    private RecyclerViewAdapter mAdapter, nAdapter, pAdapter, qAdapter;

    /**
     * Sent back in the RefreshApproval event after a pass or reject.
     */
    private int approvalType;

    /**
     * tvChangeRecord is looked up only when the bill has change content; tvPass and tvBoHui only
     * when approval is allowed.
     */
    TextView tvPass, tvBoHui, tvChangeRecord; // 审批操作按钮
    NodeSpLayout nodeLayout; // 审批的步骤

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is already set when the base onCreate runs; a missing
        // extra gives 1.
        approvalType = getIntent().getIntExtra("APPROVAL_TYPE", 1);
        LogT.i("approvalType ："+approvalType);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

    }

    @Override
    public void initData() {
    }

    @Override
    public void dofirstRequest() {
        // A missing BILL_ID extra requests bill 0.
        httpBillDetail(getIntent().getIntExtra("BILL_ID", 0));
    }

    @Override
    public void inflateSet(Set<Integer> set) {
        super.inflateSet(set);
    }

    @Override
    public void message(Message msg) {
    }

    @Override
    public void response_error(int requestCode, String errorMsg) {
        // Only the delete request (code 0) reports a transport error; failures of pass (11) or
        // reject (10) show nothing here.
        if (requestCode == 0) {
            show(getResources().getString(R.string.bill_delete_fail));
        }
    }

    @Override
    public void response_no_success(int requestCode, int code, String responseString) {
        super.response_no_success(requestCode, code, responseString);
        // Pulls errors.detail out of the response body; when it is empty, the fixed fallback text
        // is shown instead.
        String data = getGsonValue(responseString, "errors");
        String errString = getGsonValue(data, "detail");
        // Codes match the callers: 0 from the delete dialog, 10 from reject, 11 from pass.
        switch (requestCode) {
            case 0: // 删除账单
                show(getResources().getString(R.string.bill_delete_fail));
                break;
            case 10:// 不通过
                show(errString.equals("") ? "驳回失败" : errString);
                break;
            case 11:// 通过:
                show(errString.equals("") ? "审批失败" : errString);
                break;
        }
    }

    @Override
    public void response_success(int requestCode, byte[] response) {
        switch (requestCode) {
            case 0: // 删除账单
                show(getResources().getString(R.string.bill_delete_success));
                finish();
                break;
            // Reject and pass succeed in the same way: refresh the home page, the house list and
            // the approval list of approvalType, then close the screen.
            case 10: {
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent()); // 更新首页的房源数据
                EventBus.getDefault().post(new RefreshApproval(approvalType));
                show("已驳回");
                finish();
            }
            break;
            case 11: {
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent()); // 更新首页的房源数据
                EventBus.getDefault().post(new RefreshApproval(approvalType));
                show("已通过");
                finish();
            }
            break;
        }
    }

    /**
     * Built lazily on the first right click and reused afterwards.
     */
    AlertDialog unbind;

    @Override
    public void onRightClick(TextView rightText) {
        super.onRightClick(rightText);
        if (unbind == null)
            unbind = HintDialog.creatDialog(R.layout.dialog_alert_2, mContext, "提示", "确认删除该账单?", deleteListener);
        // The isShowing check keeps repeated clicks from showing the same dialog twice.
        if (!unbind.isShowing())
            unbind.show();
    }

    /**
     * Receives the clicks on the cancel and ok buttons of the dialog layout passed to HintDialog.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    unbind.dismiss();
                    break;
                case R.id.ok:
                    unbind.dismiss();
                    // billBean is null while the detail has not loaded, so there is no id to
                    // delete.
                    if (billBean == null) {
                        show(getResources().getString(R.string.bill_delete_fail));
                        break;
                    }
                    // Request code 0 sends the result to case 0 of the response callbacks, which
                    // closes the screen on success.
                    delete(0, null, null, "api/m4/roomorders/" + billBean.getId(), true);
                    break;
            }
        }
    };

    /**
     * Needs initView to have run first, because it writes into the views found there without null
     * checks.
     */
    public void setData(BillDetailBean.DataBean detailBean) {
        // 设置账单更换记录
        if (detailBean.getApproved_data().getData() != null && detailBean.getApproved_data().getData().getOperate_content() != null) {
            tvChangeRecord = (TextView) findViewById(R.id.tvChangeRecord);
            tvChangeRecord.setVisibility(View.VISIBLE);
            tvChangeRecord.setOnClickListener(toSp);

        }
        // 设置审批按钮
        if (!getIntent().getBooleanExtra("isRight", false) && detailBean.isCan_process()) {
            findViewById(R.id.llFunctionSp).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.rvSp)).setVisibility(View.VISIBLE);
            etSpRemarks =   findViewById(R.id.etSpRemarks);
            etSpRemarks.addTextChangedListener(watcher);
            tvETLength = findViewById(R.id.tvETLength);
            tvBoHui = findViewById(R.id.tvBoHui);
            tvPass = findViewById(R.id.tvPass);
            tvPass.setOnClickListener(toSp);
            tvBoHui.setOnClickListener(toSp);
        } else {
            findViewById(R.id.llFunctionSp).setVisibility(View.GONE);
            findViewById(R.id.rvSp).setVisibility(View.GONE);
        }

        //设置 房屋 、账单基本信息
        tv_location.setText(detailBean.getLocation());
        // The amount is concatenated as-is, with no two-decimal formatting.
        tv_zhangdan_jine.setText("￥" + detailBean.getRent_utilities());

        // 房屋及账单的数据
        bill_status.setText(detailBean.getShow_status_name());
        // The status color must be a string Color.parseColor accepts, such as #RRGGBB, or it
        // throws IllegalArgumentException.
        bill_status.setTextColor(Color.parseColor(detailBean.getShow_status_color()));

        tv_house_info.setText(detailBean.getLocation());
        etName.setText(detailBean.getCustomer_name());
        etUserPhone.setText(detailBean.getCustomer_phone());
        etUserTimeCycle.setText(detailBean.getOrder_cycle());
        etShouldSolveTime.setText(detailBean.getOught_pay_time());


        //优惠
        if (detailBean.getDiscount_amount() != 0.0) {
            tvDiscount.setText(detailBean.getDiscount_amount() + " 元");
        } else {
            rlDiscount.setVisibility(View.GONE);
        }

        // 备注可能为空
        if ((detailBean.getComments() != null) && !detailBean.getComments().equals("")) {
            findViewById(R.id.ll_mark).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.beizhuContent)).setText(detailBean.getComments());
        }

        //审批
        if (detailBean.getApproved_data().getApproved_record() != null && detailBean.getApproved_data().getApproved_record().size() > 0) {
            findViewById(R.id.ll_shenpi).setVisibility(View.VISIBLE);
            nodeLayout.setArray(detailBean.getApproved_data().getApproved_record());
        }

    }

    //账单费用明细
    void setOrderFees(List<BillDetailBean.DataBean.OrderFeesBean> fees, String ScheduleType) {
        // An empty list leaves the table empty; the caller already skips a null list.
        if (fees.size() < 1) return;
        // The copy lets a total row be appended without changing the bill's own fee list.
        List<BillDetailBean.DataBean.OrderFeesBean> feesBeans = new ArrayList<>();
        feesBeans.addAll(fees);

        // Any type other than free, default, custom or meter falls to default and sets no adapter.
        switch (ScheduleType) {
            case "free":
            case "default": {
                // The total row takes the bill-level sums from billBean rather than adding up the
                // fee rows.
                BillDetailBean.DataBean.OrderFeesBean data = new BillDetailBean.DataBean.OrderFeesBean();
                data.setFee_name("合计");
                data.setRaw_amount(billBean.getRaw_rent_utilities());
                data.setDiscount_value(billBean.getDiscount_amount());
                data.setAmount(billBean.getRent_utilities());
                data.setPaid_amount(billBean.getPaid_rent_utilities());
                data.setUnpaid_amount(billBean.getUnpaid_rent_utilities());
                feesBeans.add(data);

                //费用
                rvRentDetail.setAdapter(mAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this, R.layout.item_order_fee, feesBeans) {
                    @Override
                    public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean bean, int position) {
                        holder.setText(R.id.detail_content1, bean.getFee_name());
                        // Raw and discount values are shown as plain concatenation, while the
                        // three money columns go through getTwoDecimal.
                        holder.setText(R.id.detail_content2, bean.getRaw_amount() + "");
                        holder.setText(R.id.detail_content3, bean.getDiscount_value() + "");
                        holder.setText(R.id.detail_content4, AlgorithmUtil.getTwoDecimal(bean.getAmount()));
                        holder.setText(R.id.detail_content5, AlgorithmUtil.getTwoDecimal(bean.getPaid_amount()));
                        holder.setText(R.id.detail_content6, AlgorithmUtil.getTwoDecimal(bean.getUnpaid_amount()));
                        // With no sort name, the tag gets -1 and no text, and no color is parsed.
                        if (bean.getFee_sort_name() == null || bean.getFee_sort_name().equals("")) {
                            holder.setShapegroundColor(R.id.fee_sort, -1);
                        } else {
                            holder.setText(R.id.fee_sort, bean.getFee_sort_name());
                            holder.setShapegroundColor(R.id.fee_sort, Color.parseColor(bean.getFee_sort_color()));
                        }
                    }
                });
                mAdapter.notifyDataSetChanged();
            }
            break;
            case "custom": {
                // Custom bills use a six-column layout, so the headers are rewritten to match
                // item_order_fee_custom.
                detail_title1.setText("类型");
                detail_title2.setText("费项");
                detail_title3.setText("收款类型");
                detail_title4.setText("金额");
                detail_title5.setText("优惠");
                detail_title6.setText("应收");

                BillDetailBean.DataBean.OrderFeesBean data = new BillDetailBean.DataBean.OrderFeesBean();
                data.setFee_sort_name("合计");
                data.setFee_name("");
                data.setFlow_type_name("");
                // For custom bills, the total row's amount is the unpaid total; its raw and
                // discount fields keep the bean's defaults.
                data.setAmount(billBean.getUnpaid_rent_utilities());
                feesBeans.add(data);
                rvRentDetail.setAdapter(pAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this, R.layout.item_order_fee_custom, feesBeans) {
                    @Override
                    public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean bean, int position) {
                        holder.setText(R.id.detail_content1, bean.getFee_sort_name());
                        holder.setText(R.id.detail_content2, bean.getFee_name());
                        holder.setText(R.id.detail_content3, bean.getFlow_type_name());
                        holder.setText(R.id.detail_content4, bean.getRaw_amount() + "");
                        holder.setText(R.id.detail_content5, bean.getDiscount_value() + "");
                        holder.setText(R.id.detail_content6, AlgorithmUtil.getTwoDecimal(bean.getAmount()));
                    }
                });
                pAdapter.notifyDataSetChanged();

            }
            break;
            case "meter": {
                // Meter bills hide the header row, get no total row, and bind the original list
                // directly.
                fee_detail_title.setText("抄表费用明细");
                ll_fee_title.setVisibility(View.GONE);
                rvRentDetail.setAdapter(qAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.OrderFeesBean>(this, R.layout.item_order_fee_meter, fees) {
                    @Override
                    public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.OrderFeesBean bean, int position) {
                        LogUtil.log(bean);
                        holder.setText(R.id.meter_fee, bean.getFee_name() + "（单价" + bean.getUnit_price() + bean.getFee_unit() + "）");
                        // The amount label shows the unpaid amount, not the full amount.
                        holder.setText(R.id.meter_money, "金额：" + bean.getUnpaid_amount() + "元");
                        holder.setText(R.id.pro_dushu, "上次读数" + bean.getPre_meter_current());
                        holder.setText(R.id.now_dushu, "本次读数" + bean.getMeter_current());
                        holder.setText(R.id.pro_time, "上次抄表时间" + bean.getPre_meter_time());
                        holder.setText(R.id.now_time, "本次抄表时间" + bean.getMeter_time());
                    }
                });

            }
            break;
            default:
                break;

        }
    }

    //设置免租期
    void setRentFees(List<BillDetailBean.DataBean.RentFreeBean> fees) {
        // The caller checks for null and empty, so this guard only repeats the empty check.
        if (fees.size() < 1) return;

        rvReadMeter.setAdapter(nAdapter = new RecyclerViewAdapter<BillDetailBean.DataBean.RentFreeBean>(this, R.layout.item_left_textview, fees) {
            @Override
            public void convert(RecyclerViewHolder holder, BillDetailBean.DataBean.RentFreeBean bean, int position) {
                // Each period shows as "start 至 end".
                holder.setText(R.id.tv_content, bean.getStart_time() + " 至 " + bean.getEnd_time());
            }
        });
        nAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Every view written later by setData and setOrderFees is looked up here, except the
        // approval controls and the change-record link.
        tv_location = findViewById(R.id.tv_location);
        tv_zhangdan_jine = findViewById(R.id.tv_zhangdan_jine);
        bill_status = findViewById(R.id.bill_status);
        ll_fee_title = findViewById(R.id.ll_fee_title);
        // 账单基本信息 初始化
        tv_house_info = findViewById(R.id.tv_house_info);
        tvUserName = findViewById(R.id.tvUserName);
        etName = findViewById(R.id.etName);
        etUserPhone = findViewById(R.id.etUserPhone);
        etUserTimeCycle = findViewById(R.id.etUserTimeCycle);
        etShouldSolveTime = findViewById(R.id.etShouldSolveTime);

        // 账单明细
        rvRentDetail = findViewById(R.id.rvRentDetail);
        // Both lists are vertical and not reversed.
        rvRentDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 免租期列表
        rvReadMeter = findViewById(R.id.rvReadMeter);
        rvReadMeter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        fee_detail_title = findViewById(R.id.fee_detail_title);

        //优惠
        rlDiscount = findViewById(R.id.rlDiscount);
        tvDiscount = findViewById(R.id.tvDiscount);

        rlReadMeter = findViewById(R.id.rlReadMeter);

        detail_title1 = findViewById(R.id.detail_title1);
        detail_title2 = findViewById(R.id.detail_title2);
        detail_title3 = findViewById(R.id.detail_title3);
        detail_title4 = findViewById(R.id.detail_title4);
        detail_title5 = findViewById(R.id.detail_title5);
        detail_title6 = findViewById(R.id.detail_title6);
        nodeLayout = findViewById(R.id.node_layout);
    }

    @Override
    public void initListener() {
    }


    @Override
    public ViewGroup getOverLayView() {
        // Returns the container that the base class uses as its overlay.
        return (ViewGroup) findViewById(R.id.overlay_kery);
    }


    // 请求账单详情
    private void httpBillDetail(int bill_id) {
        // MyObserver is built with mContext; rendering happens only in onSuccess.
        MyRetrofitHelper.httpBillDetail(bill_id, new MyObserver<BillDetailBean>(mContext) {
            @Override
            protected void onSuccess(BillDetailBean detailBean) {
                // Fee types and pay methods are stored before the null check, so they are kept
                // even when the bill data is missing.
                billBean = detailBean.getData();
                feetypes = detailBean.getMeta().getFee_config(); // 存费项的类型
                payMethods = detailBean.getMeta().getPay_method_choice(); // 存放支付方式
                // A response without bill data leaves the screen unfilled.
                if (billBean == null) return;
                setData(billBean);
                if (billBean.getOrder_fees() != null) {
                    setOrderFees(billBean.getOrder_fees(), billBean.getRent_order_type());
                }
                // 是否有免租期
                if (billBean.getRent_frees() != null && billBean.getRent_frees().size() > 0) {
                    rlReadMeter.setVisibility(View.VISIBLE);
                    setRentFees(billBean.getRent_frees());
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sp_detail;
    }

    /**
     * Shows a live remark length against 100; for example, 23 typed characters show "23/100".
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvETLength.setText(etSpRemarks.getText().toString().length()+"/100");
        }
    };

    /**
     * Shared by tvPass, tvBoHui and tvChangeRecord; the view id picks the action.
     */
    View.OnClickListener toSp = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The permission check covers only pass and reject, so the change-record link is
            // always reachable.
            if ((view.getId() == R.id.tvPass || view.getId() == R.id.tvBoHui) && !MyApp.permission.isOrder_approve_ops()) {
                show("无审批权限");
                return;
            }

            switch (view.getId()) {
                case R.id.tvPass://通过
                    // An id of 0 means the extra is missing, so nothing is sent; an id of 57 is
                    // posted as "57" with the remark text.
                    if (getIntent().getIntExtra("work_approved_id", 0) != 0) {
                        LinkedHashMap<String, String> errMap = new LinkedHashMap<>();
                        errMap.put("work_approved_id", "" + getIntent().getIntExtra("work_approved_id", 0));
                        errMap.put("remark", etSpRemarks.getText().toString());
                        // Status 1 (pass) uses request code 11, and status 2 (reject) uses code
                        // 10, which the response callbacks switch on.
                        errMap.put("status", "1");  // 1通过 ；2驳回
                        post(11, null, errMap, "api/m4/workbench/approvedprocess", true);
                    } else {
                        show("暂不能审批，请退出重试");
                    }
                    break;
                case R.id.tvBoHui: // 驳回
                    if (getIntent().getIntExtra("work_approved_id", 0) != 0) {
                        LinkedHashMap<String, String> errMap = new LinkedHashMap<>();
                        errMap.put("work_approved_id", "" + getIntent().getIntExtra("work_approved_id", 0));
                        errMap.put("remark", etSpRemarks.getText().toString());
                        errMap.put("status", "2");  // 1通过 ；2驳回
                        post(10, null, errMap, "api/m4/workbench/approvedprocess", true);
                    } else {
                        show("暂不能审批，请退出重试");
                    }
                    break;
                case R.id.tvChangeRecord:
                    LogUtil.log("到更换记录界面");
                    // The whole bill goes along as an extra, so BillDetailBean.DataBean must be
                    // Serializable or Parcelable for putExtra to accept it.
                    startActivity(new Intent(view.getContext(), SpChangeRecordActivity.class).putExtra("billBean", billBean).putExtra("title", "更换记录"));
                    break;
            }
        }
    };



}
