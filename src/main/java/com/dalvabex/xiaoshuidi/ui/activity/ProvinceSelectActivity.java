/*
 * Shows a list of provinces whose data and click handling go through a ProvinceSelectPresenter.
 * initView creates the presenter; initialize sets up the list and asks it for data, which it
 * delivers via setDatas. A row click sends the saved bundle and the province name to the
 * presenter, which answers through skipCitySelect. In the signing and add-apartment flows the city
 * screen is opened for a result, and its reply is passed back to this screen's caller.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.ProvinceSelectPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ProvinceSelectPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.IProvinceSelectView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

// 省
public class ProvinceSelectActivity extends BaseAppCompatActivity implements IProvinceSelectView {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rvList)
    PullToRefreshRecyclerView rvList;

    private ProvinceSelectPresenter mPresenter;
    private List<String> mDatas;
    private RecyclerViewAdapter mAdapter;
    /**
     * Extras from getBundleExtras, passed unchanged to the presenter with every row click.
     */
    private Bundle mBundle;


    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected View getLoadingTargetView() {
        return rvList;
    }

    @Override
    protected void initView() {
        // The activity serves as both the presenter's context and its view.
        mPresenter = new ProvinceSelectPresenterImp(this, this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initialize() {
        // The adapter holds this same list, so setDatas changes it in place; assigning a new list
        // would leave the adapter showing the old one.
        mDatas = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(ProvinceSelectActivity.this));
        rvList.addItemDecoration(new DividerItemDecoration(ProvinceSelectActivity.this,
                DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new RecyclerViewAdapter<String>(ProvinceSelectActivity.this,
                R.layout.item_province_select, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final String item, int position) {
                holder.setText(R.id.tvItem, item);
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final so each row's listener reports the province bound to that
                        // row.
                        mPresenter.onItemClick(mBundle, item);
                    }
                });
            }
        });
        // Requested only after mAdapter is set, since setDatas calls notifyDataSetChanged on it.
        mPresenter.getDatas();
    }

    @Override
    public void setDatas(List<String> datas) {
        // Clearing first replaces rather than appends; if datas were mDatas itself, the clear
        // would also empty the source.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipCitySelect(Bundle extras) {
        // With neither flag set, the city screen opens plainly; if either flag is set, it opens
        // with request code 770 so onActivityResult can pass its reply back.
        if (!extras.getBoolean("isSign", false) && !extras.getBoolean("add_apart", false)) {
            skipActivity(ProvinceSelectActivity.this, CitySelectActivity.class, extras);
        } else {
            skipActivityForResult(ProvinceSelectActivity.this, CitySelectActivity.class, 770, extras);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Enables the custom transition, which getOverridePendingTransitionMode sets to RIGHT.
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city screen's pick (result code 771) becomes this screen's result and the screen
        // closes. This hands the pick back up the chain to the original caller.
        if (requestCode == 770 && resultCode == 771) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_province_select;
    }
}
