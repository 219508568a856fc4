/*
 * Shows the rooms of a chosen floor or house and returns the tapped one to the screen that opened
 * it. initView titles the screen and shows the name and name2 extras joined together. initialize
 * builds the list and, depending on the mode extra, asks the presenter for centralized rooms by id
 * and id2 or for other rooms by name and id2. The presenter fills the rows through setData. A row
 * click writes name3 and id3 into the received bundle, sends that bundle back with RESULT_OK and
 * finishes, so the caller gets every incoming extra plus the choice.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.ChooseCentralFloorPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ChooseCentralFloorPresenterImp;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.IChooseCentralFloorView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCentralRoomActivity extends BaseAppCompatActivity implements IChooseCentralFloorView {
    MyTitleBar myTitleBar;
    private RecyclerViewAdapter mAdapter;
    private MyRecyclerView rvFloor;
    private List<Apartment2> mDatas;
    private Bundle mBundle;
    private ChooseCentralFloorPresenter mPresenter;
    TextView tvName;
    ImageView ivEmpty;
    FrameLayout flEmpty;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_central_floor;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected View getLoadingTargetView() {
        // Also stores the list in rvFloor; initialize configures this field, so this lookup has to
        // have run before it.
        return rvFloor=(MyRecyclerView)findViewById(R.id.rvFloor);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        myTitleBar.setTvTitleText( "房间选择");
        // Joins the two names with no separator, so name "Block A" and name2 "3F" show as "Block
        // A3F".
        tvName.setText(mBundle.getString("name")+mBundle.getString("name2"));
        mPresenter = new ChooseCentralFloorPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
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
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void skipChooseRoomActivity(Bundle bundle) {


    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void initialize() {

        mDatas = new ArrayList<>();
        rvFloor.setLayoutManager(new LinearLayoutManager(this));
        rvFloor.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new RecyclerViewAdapter<Apartment2>(this, R.layout.item_apartment_resource, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final Apartment2 apartment, final int position) {
                holder.setText(R.id.tvItem, apartment.getName());
                holder.setImageVisible(R.id.ivItem, View.GONE);
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Writes into the kept bundle itself, so the returned extras hold mode,
                        // name, id and the other incoming keys alongside name3 and id3.
                        mBundle.putString("name3", apartment.getName());
                        mBundle.putInt("id3", apartment.getId());
                        intent.putExtras(mBundle);
                        // RESULT_OK is what ChooseCentralFloorActivity checks before passing this
                        // intent on and closing itself as well.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });

            }
        };
        rvFloor.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_apartment));
        rvFloor.setEmptyView(flEmpty);
        // The mode extra must be present, since equals is called on it; centralize_mode loads
        // rooms by the integer ids id and id2, and any other mode by the name string and id2.
        if (mBundle.getString("mode").equals("centralize_mode"))
            mPresenter.getCentralRoomData(mBundle.getInt("id"), mBundle.getInt("id2"));
        else
            mPresenter.getDecentralRoomData(mBundle.getString("name"), mBundle.getInt("id2"));
    }

    @Override
    public void onBackPressed() {
        // The callers shown act only on RESULT_OK, so leaving by Back keeps their own screen open.
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void setData(List<Apartment2> items) {
        // Clearing before adding makes a repeated load replace the rows instead of appending to
        // them.
        mDatas.clear();
        mDatas.addAll(items);
        mAdapter.notifyDataSetChanged();
    }
}
