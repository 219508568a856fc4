/*
 * Shows a list of strings, which the result keys call cities, and leaves the data and most
 * decisions to CitySelectPresenter. initView builds the presenter and hands it the launch extras.
 * initialize sets up the RecyclerView and asks the presenter for data, and setDatas refills the
 * list. A tap either sends the choice back to the caller with result code 771 or goes to the
 * presenter, depending on two flags in the extras. mBundle is saved from getBundleExtras and read
 * by initView and by every later step, so it must be non-null by then.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.CitySelectPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CitySelectPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.ICitySelectView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseAppCompatActivity implements ICitySelectView {

    private Bundle mBundle;
    private CitySelectPresenter mPresenter;
    /**
     * This is the list handed to the adapter's constructor, and setDatas changes it in place
     * rather than assigning a new list.
     */
    private List<String> mDatas;
    private RecyclerViewAdapter mAdapter;

    @BindView(R.id.myTitleBar) MyTitleBar myTitleBar;
    @BindView(R.id.rvList) PullToRefreshRecyclerView rvList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity both as its Context and as its view.
        mPresenter = new CitySelectPresenterImp(this,this);
        mPresenter.initialize(mBundle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setEventAfterInit() {

    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return rvList;
    }

    @Override
    public void initialize() {
        // Must run before setDatas, because it creates mDatas and mAdapter, which setDatas uses.
        // It ends by requesting data, so the first setDatas comes after it.
        mDatas = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new RecyclerViewAdapter<String>(this, R.layout.item_province_select, mDatas) {


            @Override
            public void convert(RecyclerViewHolder holder, final String item, int position) {
                holder.setText(R.id.tvItem,item);
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getBoolean returns false for a missing key, so with neither flag set the
                        // tap goes to the presenter. With either flag set, the province from the
                        // extras and the tapped city are returned under key_province and key_city.
                        if(mBundle.getBoolean("isSign",false) || mBundle.getBoolean("add_apart",false)){  //如果是省市选择逻辑,则不应该在弹过去才返回
                            Intent intent = new Intent();
                            intent.putExtra("key_province", mBundle.getString("key_province"));
                            intent.putExtra("key_city", item);
                            // The caller must check for result code 771, not RESULT_OK, to receive
                            // this reply.
                            setResult(771, intent);
                            finish();
                        } else{
                            mPresenter.onItemClick(mBundle, item);
                        }
                    }
                });
            }
        });
        mPresenter.getDatas(mBundle);
    }

    @Override
    public void setTitleText(String title) {
        myTitleBar.setTvTitleText(title);
    }

    @Override
    public void setDatas(List<String> datas) {
        // Clears and then adds into the same list, so 3 old items and 5 new ones leave exactly 5
        // rows.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }
}
