/*
 * Screen for adding a floor to an apartment: the user picks an apartment, types a floor name and a
 * room count, and saves. The apartment can come prefilled from the "apart_data" intent extra or be
 * chosen through ApartmentResourceActivity, with the presenter turning that result into
 * setApartmentName and setAddr calls. The selected apartment's id lives in tvApartmentName's tag,
 * which is the shared state read back when saving. Saving validates the three inputs, posts them
 * through MyRetrofitHelper.httpFloorAdd, and on success broadcasts a RefreshHouseListEvent and
 * finishes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.presenter.AddFloorPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddFloorPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.view.IAddFloorView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddFloorActivity extends BaseAppCompatActivity implements IAddFloorView, View.OnClickListener {

    MyTitleBar myTitleBar;
    TextView tvApartmentName;
    LinearLayout llApartmentName;
    TextView tvAddr;

    EditText etFloorName;
    EditText etRoomNum;

    LinearLayout llRoomNum;

    EditText etBuilding;
    EditText etUnit;

    TextView tvSave;
    TextView tvMsg;
    LinearLayout llWait;
    FrameLayout flParent;

    TextView gyxx;
    TextView h1;

    /**
     * Ties skipApartmentResourceForResult to the matching branch in onActivityResult; both must
     * use this same value.
     */
    private static final int REQUEST_CODE_APARTMENT = 32;
    private AddFloorPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_floor;
    }



    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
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
    protected void initView() {
        // With "isfs" set, the section heading and name label are relabelled; without the extra it
        // defaults to false and the layout's own text stays.
        boolean isfs = getIntent().getBooleanExtra("isfs", false);
        if (isfs) {
            gyxx.setText("小区信息");
            h1.setText("小区名称：");
        }
        // The presenter is built here, before initListener wires clicks, so onClick can rely on
        // mPresenter being non-null.
        mPresenter = new AddFloorPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        llApartmentName.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {
        // Without "apart_data" the form starts empty and the apartment must be picked by hand.
        ApartMaster apartMaster = getIntent().getParcelableExtra("apart_data");
        if (apartMaster == null) {
            return;
        }
        tvApartmentName.setText(apartMaster.getName());
        // The id is stored as the tag, not shown; onClick reads it back as the apartment parameter
        // of the request.
        tvApartmentName.setTag(apartMaster.getId());

        etBuilding.setText(apartMaster.getBuilding_no());
        etUnit.setText(apartMaster.getUnit_no());

        tvAddr.setText(apartMaster.getAddress());

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llApartmentName:
                mPresenter.apartmentNameClickEvent();
                break;

            case R.id.tvSave:
                // A missing tag becomes "", so checkParams rejects the save with the
                // select-apartment toast instead of sending a null id.
                httpFloorAdd(tvApartmentName.getTag() == null ? "" : tvApartmentName.getTag().toString(), etFloorName.getText().toString(), etRoomNum.getText().toString());
                break;

        }
    }

    @Override
    public void skipApartmentResourceForResult() {
        // The chosen apartment returns through onActivityResult under REQUEST_CODE_APARTMENT,
        // where the presenter unpacks it.
        skipActivityForResult(this, ApartmentResourceActivity.class, REQUEST_CODE_APARTMENT, mPresenter.getApartmentResourceBundle());
    }

    @Override
    public void setApartmentName(String name, int id) {
        tvApartmentName.setText(name);
        // The int id goes into the tag, and toString is used on save; e.g. id 12 is sent as "12".
        tvApartmentName.setTag(id);
    }

    @Override
    public void setAddr(String addr) {
        tvAddr.setText(addr);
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
    public void close() {

        // This path posts the integer 1 on the default bus, while a successful save posts a
        // RefreshHouseListEvent instead; subscribers expecting one will not see the other.
        EventBus.getDefault().post(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving any earlier selection in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_APARTMENT:
                mPresenter.setApartment(data);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first empty value, so only one toast shows per attempt;
     * the third parameter receives the room count text despite its name.
     */
    private boolean checkParams(String apartmentName, String floorName, String houseType) {
        if (StringUtils.isEmpty(apartmentName)) {
            T.showShort(mContext, "请选择公寓");
            return false;
        }
        if (StringUtils.isEmpty(floorName)) {
            T.showShort(mContext, "请输入楼层名称");
            return false;
        }
        if (StringUtils.isEmpty(houseType)) {
            T.showShort(mContext, "请输入房间数");
            return false;
        }
        return true;
    }


    /**
     * Sends floor creation only after checkParams passes. Keys map as apartment to the id, num to
     * the floor name and floor_room_num to the room count; e.g. tag 12, floor "3", rooms "8" gives
     * {apartment:"12", num:"3", floor_room_num:"8"}.
     */
    private void httpFloorAdd(String apart_id, String floor, String num) {

        if (checkParams(apart_id, floor, num)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("apartment", apart_id);
            map.put("num", floor);
            map.put("floor_room_num", num);
            MyRetrofitHelper.httpFloorAdd(map, new MyObserver(mContext) {
                @Override
                protected void onSuccess(Object result) {
                    RefreshHouseListEvent event = new RefreshHouseListEvent();
                    EventBus.getDefault().post(event);
                    showToast("新增成功");
                    finish();
                }
            });
        }

    }

}
