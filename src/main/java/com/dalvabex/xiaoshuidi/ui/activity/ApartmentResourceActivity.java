/*
 * Lists apartments so the user can pick one, and returns the choice to the screen that started
 * this one. initView creates the presenter and calls its initialize. This view's initialize() then
 * builds the list, adapter and empty view before asking the presenter to load apartments using the
 * launch extras. Loaded items arrive through setApartments, and a tap on an item goes to the
 * presenter's apartmentItemClick. The presenter can hand back an Intent through setResultParam and
 * end the screen through close(). Loading and network-error states go through the base class's
 * toggle methods.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.presenter.ApartmentResourcePresenter2;
import com.dalvabex.xiaoshuidi.presenter.imp.ApartmentResourcePresenterImp2;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IApartmentResourceView2;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ApartmentResourceActivity extends BaseAppCompatActivity implements IApartmentResourceView2 {

    public static final int CODE = 587;

    MyRecyclerView rvApartment;
    FrameLayout flEmpty;
    ImageView ivEmpty;
    MyTitleBar myTitleBar;
    private ApartmentResourcePresenter2 mPresenter;
    private Bundle mBundle;
    /**
     * Backing list given to the adapter. setApartments refills it in place rather than replacing
     * it, so the adapter's list and this field stay the same object.
     */
    private List<ApartmentBean.AttributesBean.ApartmentsBean> mDatas;
    private RecyclerViewAdapter mAdapter;
    int dividerOffset;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apartment_resource;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected View getLoadingTargetView() {
        return rvApartment;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected void initView() {
        mPresenter = new ApartmentResourcePresenterImp2(getApplicationContext(), this);

        // mPresenter is assigned first, since the view's initialize() and the adapter's bind code
        // both call it.
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        dividerOffset = getResources()
                .getDimensionPixelOffset(R.dimen.list_divider_top);

        rvApartment.setLayoutManager(new LinearLayoutManager(this));
        rvApartment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Top and bottom offsets both apply, so two neighbouring items are twice
                // dividerOffset apart; with 8 px they sit 16 px apart, and the first item sits 8
                // px below the list's top.
                outRect.set(0, dividerOffset, 0, dividerOffset);
            }
        });
        mAdapter = new RecyclerViewAdapter<ApartmentBean.AttributesBean.ApartmentsBean>(ApartmentResourceActivity.this
                , R.layout.item_house_resource, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder
                    , final ApartmentBean.AttributesBean.ApartmentsBean apartment
                    , int position) {
                holder.setText(R.id.tvItem, apartment.getName());
                // The presenter decides, for each apartment, whether the row's icon shows.
                holder.setImageVisible(R.id.ivItem, mPresenter.getImageVisible(apartment));
                // apartment is final, so each click listener captures its own row's item.
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.apartmentItemClick(apartment);
                    }
                });
            }
        };
        rvApartment.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_apartment));
        rvApartment.setEmptyView(flEmpty);
        // Loading starts last, once the adapter and empty view are in place, so data from the
        // presenter has somewhere to go.
        mPresenter.getApartment(mBundle);
    }

    @Override
    public void setApartments(List<ApartmentBean.AttributesBean.ApartmentsBean> apartments) {
        LogUtil.log(apartments);
        // Clearing before addAll replaces the items instead of appending to them; an empty result
        // leaves the list empty.
        mDatas.clear();
        mDatas.addAll(apartments);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setResultParam(Intent intent) {
        // Sets the result without finishing; close() ends the screen separately, so both are
        // needed to return a choice.
        setResult(RESULT_OK, intent);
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
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }
}
