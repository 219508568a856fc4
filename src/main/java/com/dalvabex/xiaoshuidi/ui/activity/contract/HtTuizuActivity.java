/*
 * Runs the tenancy surrender settlement screen. On creation it fills in today's date and requests
 * surrender details for the inherited contractId, adding a roommate id when the intent carries
 * one. It shows the first returned bean through a data-binding layout and view model. Tapping the
 * submit view validates the input and posts the surrender. On success it returns RESULT_OK, posts
 * refresh events for the room and the house list, and closes. ButterKnife.bind and
 * DataBindingUtil.bind must both run before the fields or mBinding are used.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel;
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderOfTenancyBinding;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseFeeListActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HtTuizuActivity extends BaseFeeListActivity {

    /**
     * These fields stay null until ButterKnife.bind fills them in onCreate.
     */
    MyCustomView03 mMcvSurrenderTime;
    MyCustomView01 mMcvSurrenderRemark;
    MyCustomView01 mMcvSurrenderNumber;
    MyCustomView01 mMcvBankCardNo;
    MyCustomView01 mMcvBankArea;
    MyCustomView03 mMcvRoomAssets;
    private BottomSheetDialog picker;
    private ActivitySurrenderOfTenancyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the setText call below; otherwise mMcvSurrenderTime is still null.
        ButterKnife.bind(this);
        // mBinding has to exist before httpSurrenderOfTenancyInfoCallback reads it.
        mBinding = DataBindingUtil.bind(getLayoutResView());

        mMcvSurrenderTime.setText(CalendarUtil.today());
        Map<String, Object> map = new HashMap<>();
        map.put("contract_id", contractId);
        // 同住人退租
        boolean fromTogetherRoomer = getIntent().hasExtra("roommate_id");
        if (fromTogetherRoomer) {
            int roommateId = getIntent().getIntExtra("roommate_id", 0);
            LogT.i("同住人退租(roommateId):" + roommateId);
            map.put("roommate_id", roommateId);
        }

        httpSurrenderOfTenancyInfo(map, fromTogetherRoomer);

        //同住人无资产
        if (getIntent().getBooleanExtra("no_equipment", false)) {
            mMcvRoomAssets.setVisibility(View.GONE);
        }
    }

    /**
     * #######退房接口#######
     */
    private void httpSurrender() {

        // Re-reads the same extra test as onCreate, so the info request and the surrender request
        // always take the same path.
        boolean fromTogetherRoomer = getIntent().hasExtra("roommate_id");
        MyRetrofitHelper.httpSurrenderOfTenancy(getSurrenderParams(), fromTogetherRoomer, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object info) {
                showToast("退租成功");
                // Callers that started this screen for a result see RESULT_OK only after a
                // successful surrender.
                setResult(RESULT_OK);
                EventBus.getDefault().post(new RefreshRoomEvent());
                EventBus.getDefault().post(new RefreshHouseListEvent());
                finish();
            }
        });

    }

    /**
     * #######接口回调#######
     */
    @Override
    public void httpSurrenderOfTenancyInfoCallback(ChangeRoomInfoBean bean) {
        // Only the first bean is bound. A later callback leaves the existing bean and view model
        // untouched, so the values shown are not reset.
        if (mBinding.getBean() == null) {
            mBinding.setBean(bean);
            mBinding.setViewModel(new ChangeRoomSettlementViewModel(mContext, bean));
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own click ids before this screen's cases run.
        super.onClick(view);
        switch (view.getId()) {
            /** 提交*/
            case R.id.mcv_surrender:
                // When checkParams returns false, no request is sent.
                if (checkParams()) {
                    httpSurrender();
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_surrender_of_tenancy;
    }

    @Override
    public String setTitle() {
        return "退租结算";
    }

}
