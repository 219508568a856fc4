/*
 * Shows a vertical list of apartments for picking one, then passes the pick on to a floor chooser
 * and returns that chooser's answer to its own caller. initView creates the presenter with this
 * activity as its view. initialize() builds the list and asks the presenter to load apartments
 * from the saved extras, and setApartments fills the list. A row click goes to the presenter,
 * which may call skipChooseFloorActivity. A RESULT_OK coming back is forwarded to the caller with
 * RESULT_CODE_GET_ROOM, and the activity closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.config.imp.KeyConfig;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.ApartmentResourcePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ApartmentResourcePresenterImp;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.IApartmentResourceView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 房源选择
 */
public class ApartmentResourceActivity3 extends BaseAppCompatActivity implements
        IApartmentResourceView {

    /**
     * These fields are package-private, not private, because
     * ApartmentResourceActivity3_ViewBinding assigns all four views directly by field.
     */
    MyTitleBar myTitleBar;
    MyRecyclerView rvApartment;
    ImageView ivEmpty;
    FrameLayout flEmpty;

    private RecyclerViewAdapter mAdapter;
    private List<Apartment2> mDatas;
    private ApartmentResourcePresenter mPresenter;
    /**
     * Holds the extras handed over in getBundleExtras, so that initialize() can pass them to the
     * presenter when it requests the apartments.
     */
    private Bundle mBundle;


    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apartment_resource;
    }

    @Override
    protected void initView() {
        mPresenter = new ApartmentResourcePresenterImp(getApplicationContext(), this);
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
    protected void setEventAfterInit() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        rvApartment.setLayoutManager(new LinearLayoutManager(this));
        rvApartment.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        // The adapter is given the mDatas list object. setApartments refills that object in place
        // and then notifies the adapter.
        rvApartment.setAdapter(mAdapter = new
                RecyclerViewAdapter<Apartment2>(this, R.layout.item_apartment_resource, mDatas) {

                    @Override
                    public void convert(RecyclerViewHolder holder, final Apartment2 apartment, final int position) {
                        holder.setText(R.id.tvItem, apartment.getName());
                        // The row icon is hidden so each row shows only the name. The llItem
                        // container takes the click and hands that row's apartment to the
                        // presenter.
                        holder.setImageVisible(R.id.ivItem, View.GONE);
                        holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.apartmentItemClick(apartment);
                            }
                        });
                    }
                });

        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_apartment));
        rvApartment.setEmptyView(flEmpty);
        // The load request comes last, after mDatas, mAdapter and the empty view are all set up,
        // because the presenter's answer is delivered through setApartments, which uses mDatas and
        // mAdapter.
        mPresenter.getApartment(mBundle);

    }

    @Override
    public void setApartments(List<Apartment2> apartments) {
        // The list is cleared and refilled rather than replaced. A null argument throws from
        // addAll, and an empty one leaves the list with no rows.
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
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void skipChooseFloorActivity(Apartment2 apartment) {
        Bundle bundle = new Bundle();
        // The floor chooser receives the mode "centralize_mode" plus the apartment's name and id.
        // Its answer comes back through onActivityResult under REQUEST_CODE_GET_FLOOR.
        bundle.putString("mode", "centralize_mode");
        bundle.putString("name", apartment.getName());
        bundle.putInt("id", apartment.getId());
        skipActivityForResult(getApplicationContext(), ChooseCentralFloorActivity.class, KeyConfig.REQUEST_CODE_GET_FLOOR
                , bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from any request is forwarded. The
        // returned intent goes unchanged to this activity's caller under RESULT_CODE_GET_ROOM in
        // place of RESULT_OK, and the screen closes. Any other result code leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(KeyConfig.RESULT_CODE_GET_ROOM, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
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
    protected View getLoadingTargetView() {
        // The apartment list view is the area handed over as the target for the loading and
        // network-error toggles.
        return rvApartment;
    }

    @Override
    public void showNetworkError() {
        // A null listener is passed, so no retry action is attached to the network-error state.
        toggleNetworkError(true, null);
    }
}
