/*
 * Lists PushItem messages in a RecyclerView, with every text in a row formatted by
 * WaterHelperPresenter. The presenter fills the list through setData, which replaces the contents
 * of mDatas in place; mDatas is the same list instance the adapter renders. initView creates the
 * presenter, requests the data, builds the adapter over mDatas and then calls setRead.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.PushItem;
import com.dalvabex.xiaoshuidi.presenter.WaterHelperPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.WaterHelperPresenterImp;
import com.dalvabex.xiaoshuidi.view.IWaterHelperView;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WaterHelperActivity extends BaseAppCompatActivity implements IWaterHelperView {


    RecyclerView rvWaterHelper;
    private WaterHelperPresenter mPresenter;
    /**
     * Handed to the adapter and never reassigned, only cleared and refilled, so the adapter always
     * sees the current items.
     */
    private List<PushItem> mDatas = new ArrayList<>();
    private RecyclerViewAdapter mAdapter;

    @Override
    protected void initView() {
        mPresenter = new WaterHelperPresenterImp(this, this);
        mPresenter.initialize();
        // Data is requested before the adapter exists; if setData is called back at once, mDatas
        // is filled and the notify is skipped, and the adapter created below still shows those
        // items because it wraps the same list.
        mPresenter.getData();

        rvWaterHelper.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerViewAdapter<PushItem>(this, R.layout.item_waterhelper, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, PushItem data, int position) {
                // A null item sets no text, so a recycled row keeps the text it last showed.
                if (data != null) {
                    holder.setText(R.id.tvTime, mPresenter.getTime(data));
                    holder.setText(R.id.tvTitle, mPresenter.getTitle(data));
                    holder.setText(R.id.tvClientAccount, mPresenter.getClientAccount(data));
                    holder.setText(R.id.tvOwnerAccount, mPresenter.getOwnerAccount(data));
                    holder.setText(R.id.tvClientAgreement, mPresenter.getClientAgreement(data));
                    holder.setText(R.id.tvOwnerAgreement, mPresenter.getOwnerAgreement(data));
                    holder.setText(R.id.tvTitleSche, mPresenter.getTitleSche(data));
                    holder.setText(R.id.tvClientAccountSche, mPresenter.getClientAccountSche(data));
                    holder.setText(R.id.tvOwnerAccountSche, mPresenter.getOwnerAccountSche(data));
                    holder.setText(R.id.tvClientAgreementSche, mPresenter.getClientAgreementSche(data));
                    holder.setText(R.id.tvOwnerAgreementSche, mPresenter.getOwnerAgreementSche(data));
                }
            }
        };
        rvWaterHelper.setAdapter(mAdapter);
        // Called once per initView, after the data has been requested and the adapter attached.
        mPresenter.setRead();
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_water_helper;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


    @Override
    public void setData(List<PushItem> lists) {
        // Cleared and refilled in place, not replaced, so the adapter's reference stays valid; a
        // null argument makes addAll throw after the old items are already gone.
        mDatas.clear();
        mDatas.addAll(lists);
        // Guards calls made before initView has created the adapter.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
