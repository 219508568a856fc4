/*
 * Shows one tenancy-surrender clearing bill and lets the user submit it again. The bill is fetched
 * by the "evictionorder_id" intent extra. onCreate binds the ButterKnife views and the
 * data-binding object before it starts the request, because the success callback writes into both.
 * The callback stores the bill in mBinding and then takes one of two paths, chosen by the
 * "IS_ENABLE_EDIT" extra: an editable view model plus a follow-up request built from contractId
 * and the bill's eviction_time, or a read-only view with approval records, receive and refund
 * lists and totals. A click on mcv_surrender sends the edited bill, posts RefreshRoomEvent and
 * closes the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.SurrenderBillBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel;
import com.dalvabex.xiaoshuidi.databinding.ActivityTzClearDetailBinding;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseFeeListActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 退租清算单详情
 */
public class TzClearDetailActivity extends BaseFeeListActivity {

    private static int REQUEST_CODE = 1001;
    public static String IS_OPERATED = "is_operated";
    public static String IS_REFUSED = "is_refused";
    @BindView(R.id.node_layout)
    NodeLayout2 mNodeLayout;
    @BindView(R.id.approval_record)
    CardView mApprovalRecord;
    /**
     * Attached to the already inflated layout in onCreate, so it stays null until then; the
     * request callback reads its bean and view model.
     */
    private ActivityTzClearDetailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the request so that mNodeLayout and mApprovalRecord are set by the time
        // initApprovalRecord runs in the callback.
        ButterKnife.bind(this);
        mBinding = DataBindingUtil.bind(getLayoutResView());
        httpSurrenderOfTenancyBillInfo();
    }

    /**
     * Reads the bean already set on mBinding, so it may only run after setBean; a null or empty
     * record list hides the whole card instead of showing an empty node list.
     */
    private void initApprovalRecord() {
        if (mBinding.getBean().getApproved_records() == null || mBinding.getBean().getApproved_records().isEmpty()) {
            mApprovalRecord.setVisibility(View.GONE);
        } else {
            mApprovalRecord.setVisibility(View.VISIBLE);
            mNodeLayout.setList(mBinding.getBean().getApproved_records());
        }
    }

    /**
     * 获取退租清算单详情
     */
    private void httpSurrenderOfTenancyBillInfo() {
        MyRetrofitHelper.httpSurrenderOfTenancyBillInfo(getIntent().getStringExtra("evictionorder_id"),
                new MyObserver<SurrenderBillBean>(mContext) {
                    @Override
                    protected void onSuccess(SurrenderBillBean result) {
                        LogT.i(" 111：" + mBinding.getBean());
                        // Set first, because initApprovalRecord and the bound views read this
                        // bean; the log line above prints whatever bean was there before.
                        mBinding.setBean(result.getData());
                        reasonId = result.getData().getEviction_reason_code();
                        SurrenderBillViewModel model = new SurrenderBillViewModel(mContext, result, false);
                        // A missing extra defaults to false, so the screen opens read-only unless
                        // the caller asks for editing.
                        if (getIntent().getBooleanExtra("IS_ENABLE_EDIT", false)) {
                            // 可编辑
                            model.setEnableEdit(true);
                            LogT.i(" 222：" + mBinding.getViewModel());
                            mBinding.setViewModel(model);
                            LogT.i(" 333：" + mBinding.mcvSurrenderRemark.getId() + "," + mBinding.mcvSurrenderRemark.isEditable());
                            Map<String, Object> params = new HashMap<>();
                            // contractId comes from the base class; together with this bill's
                            // eviction_time it forms the parameters for the base class's
                            // httpSurrenderOfTenancyInfo, whose callback is left empty below.
                            params.put("contract_id", contractId);
                            params.put("eviction_time", result.getData().getEviction_time());
                            httpSurrenderOfTenancyInfo(params, false);
                        } else {
                            LogT.i(" 3333：" + mBinding.getViewModel());
                            mBinding.setViewModel(model);
                            initApprovalRecord();
                            // The two nulls leave the other list arguments unset; totals are
                            // computed only after both lists are filled.
                            initRecyclerViewReceive(result.getData().getIns(), null, null);
                            initRecyclerViewRefund(result.getData().getOuts(), null, null);
                            calculateTotal();
                        }
                    }
                });
    }

    /**
     * 编辑退租清算单详情
     */
    private void httpSurrenderOfTenancyBillEdit() {
        // Submits the edited bill under the same evictionorder_id it was loaded with, using the
        // values collected by getSurrenderParams().
        MyRetrofitHelper.httpSurrenderOfTenancyBillEdit(
                getIntent().getStringExtra("evictionorder_id"),
                getSurrenderParams(),
                new MyObserver(mContext) {
                    @Override
                    protected void onSuccess(Object result) {
                        // Any subscriber of RefreshRoomEvent is told to reload before this screen
                        // closes.
                        EventBus.getDefault().post(new RefreshRoomEvent());
                        showToast("退租成功");
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first; only mcv_surrender is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mcv_surrender:
                httpSurrenderOfTenancyBillEdit();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tz_clear_detail;
    }

    @Override
    public String setTitle() {
        return "退租清算单";
    }

    /**
     * This class does no extra handling of the result of the edit-mode follow-up request.
     */
    @Override
    public void httpSurrenderOfTenancyInfoCallback(ChangeRoomInfoBean bean) {

    }

}
