/*
 * Lists houses by address in a recycler view and lets the user pick one, with a
 * HouseResourcePresenter doing the loading and the decision. getBundleExtras keeps the launch
 * extras and initView creates the presenter. initialize sets up the list and asks the presenter to
 * load houses for that bundle, and results arrive through setHouse. An item click goes to the
 * presenter, which can hand a result back through setResultParam and close the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HouseResource;
import com.dalvabex.xiaoshuidi.presenter.HouseResourcePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.HouseResourcePresenterImp;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IHouseResourceView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源资源界面
 */
public class HouseResourceActivity extends BaseAppCompatActivity implements IHouseResourceView {
    /**
     * Request code 0x12, which is 18, for starting this screen for a result.
     */
    public static final int                                    CODE_HOUSE = 0x12;
    MyTitleBar                                                 myTitleBar;
    MyRecyclerView                                             rvHouse;
    ImageView                                                  ivEmpty;
    FrameLayout                                                flEmpty;

    private Bundle                                             mBundle;
    private HouseResourcePresenter                             mPresenter;
    private List<HouseResource>                                mDatas;
    private RecyclerViewAdapter<HouseResource>                 mAdapter;
    /**
     * Pixel size of R.dimen.line_height, read in initialize.
     */
    int                                                        p;

    @Override
    protected View getLoadingTargetView() {
        return rvHouse;
    }

    @Override
    protected void setEventAfterInit() {
    }

    @Override
    protected void initView() {
        mPresenter = new HouseResourcePresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_house_resource;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Kept for initialize, which passes it to the presenter's getHouse.
        mBundle = extras;
    }

    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        rvHouse.setLayoutManager(new LinearLayoutManager(this));
        p = getResources().getDimensionPixelOffset(R.dimen.line_height);
        rvHouse.setAdapter(mAdapter = new RecyclerViewAdapter<HouseResource>(this, R.layout.item_house_resource, mDatas) {
            @Override
            public void convert(RecyclerViewHolder vh, final HouseResource bean, final int position) {
                LogUtil.log(bean);
                vh.setText(R.id.tvItem, bean.getAttributes().getAddress());
                // The presenter turns the house's ammeter value into whether the row's icon is
                // shown.
                vh.setImageVisible(R.id.ivItem, mPresenter.getIvItemVisible(bean.getAttributes().getAmmeter()));
                vh.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads mDatas at click time using the position captured when the row was
                        // bound.
                        mPresenter.houseItemClick(mDatas.get(position));
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_house));
        // MyRecyclerView shows flEmpty, with the no-house icon set just above, while there are no
        // rows.
        rvHouse.setEmptyView(flEmpty);
        // Loading starts only after the adapter exists, so a reply through setHouse finds the
        // adapter ready to notify.
        mPresenter.getHouse(mBundle);
    }

    @Override
    public void setHouse(List<HouseResource> houseResources) {
        // Refills the same list the adapter wraps; assigning a new list would leave the adapter
        // showing the old one.
        mDatas.clear();
        mDatas.addAll(houseResources);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setResultParam(Intent data) {
        // Only records the result; the screen stays open until close is called.
        setResult(RESULT_OK, data);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void showLoading() {
        toggleShowLoading(true, "");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void showNetworkError() {
        // Unlike the loading toggles, which pass an empty string, this passes a null message.
        toggleNetworkError(true, null);
    }
}
