/*
 * Paged list of surrender clearing orders for one clearingStatus, which is loaded as soon as the
 * view exists and again through httpRequest. Each response goes into mRefreshLayout. Tapping an
 * item opens the detail screen for a result, with clearingStatus as the request code and editing
 * allowed only for status 2.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract.surrender;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.adapter.SurrenderClearingAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.SurrenderClearingBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderClearingDetailActivity2;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseListFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.List;

public class SurrenderClearingFragment extends BaseListFragment<SurrenderClearingAdapter> {

    /**
     * It must be set through setClearingStatus before the view is created, because onViewCreated
     * requests at once with it; otherwise it is 0. It serves as the server filter, the request
     * code and the edit flag.
     */
    private int clearingStatus; // 类型

    /**
     * The framework rebuilds fragments through this no-argument constructor, and clearingStatus is
     * not kept in arguments, so a rebuilt instance holds 0 until it is set again.
     */
    public SurrenderClearingFragment() {

    }

    public void setClearingStatus(int clearingStatus) {
        this.clearingStatus = clearingStatus;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取退租清算单
        httpSurrenderClearingList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used on item click. It only logs and does not reload, and it
        // runs only if the host activity passes the result on, since the activity started the
        // screen.
        if (resultCode == Activity.RESULT_OK && requestCode == clearingStatus) {
            LogT.i(" 刷新退租清算单 ：" + clearingStatus);
        }
    }

    @Override
    protected void initAdapter() {
        mAdapter = new SurrenderClearingAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<SurrenderClearingBean>() {
            @Override
            public void onItemClick(SurrenderClearingBean surrenderClearingBean, int pos) {
                if (getActivity() != null) {
                    // 退租单详情
                    getActivity().startActivityForResult(new Intent(mContext, SurrenderClearingDetailActivity2.class)
                            .putExtra("IS_ENABLE_EDIT", clearingStatus == 2) // 修改权限
                            .putExtra("SURRENDER_CLEARING_STATUS", clearingStatus)
                            .putExtra("contract_id", surrenderClearingBean.getContract_id())
                            .putExtra("evictionorder_id", surrenderClearingBean.getId() + ""), clearingStatus);
                }
            }
        });
    }

    @Override
    protected void httpRequest(boolean isRefresh) {
        httpSurrenderClearingList(isRefresh);
    }

    /**
     * 获取退租清算单
     */
    public void httpSurrenderClearingList(boolean isRefresh) {
        // The page number comes from mRefreshLayout, and isRefresh is passed on to MyObserver.
        MyRetrofitHelper.httpSurrenderClearingList(clearingStatus, mRefreshLayout.getPage(), new MyObserver<List<SurrenderClearingBean>>(mContext, isRefresh) {
            @Override
            protected void onSuccess(List<SurrenderClearingBean> data) {
                mRefreshLayout.completeHttpRequest(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure complete is called with no data, so the list's loading state still
                // ends.
                mRefreshLayout.complete();
            }
        });
    }
}
