/*
 * Screen for adding a floor to an apartment. It shows the chosen apartment's name, address,
 * building and unit, takes a floor name and a room count, and sends them to the server. The
 * apartment id travels as the tag of tvApartmentName, set either from an "apart_data" ApartMaster
 * extra in setEventAfterInit or through setApartmentName after a pick in
 * ApartmentResourceActivity. Tapping the apartment row asks AddFloorPresenter to start that pick,
 * and the result comes back through onActivityResult to the presenter. Tapping save validates the
 * three values and, on success, posts a RefreshHouseListEvent and finishes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.floor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

/**
 * 新增楼层
 */
public class AddFloorActivity extends BaseAppCompatActivity implements IAddFloorView, View.OnClickListener {

    /**
     * Request code matched in onActivityResult, so only the apartment picker's result is handed to
     * the presenter.
     */
    private static final int REQUEST_CODE_APARTMENT = 0x20;

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tvApartmentName)
    TextView tvApartmentName;
    @BindView(R.id.llApartmentName)
    LinearLayout llApartmentName;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.etFloorName)
    EditText etFloorName;
    @BindView(R.id.etRoomNum)
    EditText etRoomNum;
    @BindView(R.id.llRoomNum)
    LinearLayout llRoomNum;
    @BindView(R.id.etBuilding)
    EditText etBuilding;
    @BindView(R.id.etUnit)
    EditText etUnit;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.llWait)
    LinearLayout llWait;
    @BindView(R.id.flParent)
    FrameLayout flParent;
    @BindView(R.id.gyxx)
    TextView gyxx;
    @BindView(R.id.h1)
    TextView h1;

    /**
     * Created in initView. onClick, skipApartmentResourceForResult and onActivityResult all call
     * it without a null check, so it must exist before the user can interact.
     */
    private AddFloorPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_floor;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        // When the "isfs" extra is true, the section header and name label get other text. The
        // extra defaults to false, which keeps the layout's own labels.
        if (getIntent().getBooleanExtra("isfs",false)){
            gyxx.setText("小区信息");
            h1.setText("小区名称：");
        }
        mPresenter = new AddFloorPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();

    }

    @Override
    protected void initListener() {
        llApartmentName.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void setEventAfterInit() {
        // A null extra leaves every field blank and the tag unset, so save is refused until an
        // apartment is picked.
        ApartMaster apartMaster = getIntent().getParcelableExtra("apart_data");
        if (apartMaster == null) {
            return;
        }
        tvApartmentName.setText(apartMaster.getName());
        // The id is kept as the tag so save can read it back; a later pick overwrites it through
        // setApartmentName.
        tvApartmentName.setTag(apartMaster.getId());
        etBuilding.setText(apartMaster.getBuilding_no());
        etUnit.setText(apartMaster.getUnit_no());
        tvAddr.setText(apartMaster.getAddress());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llApartmentName:
                mPresenter.apartmentNameClickEvent();
                break;
            case R.id.tvSave:
                // An unset tag becomes an empty string, so checkParams rejects it with the
                // select-apartment toast instead of sending a request.
                Object apartmentTag = tvApartmentName.getTag();
                httpFloorAdd(apartmentTag == null ? "" : apartmentTag.toString(), etFloorName.getText().toString(), etRoomNum.getText().toString());
                break;
        }
    }

    @Override
    public void skipApartmentResourceForResult() {
        skipActivityForResult(this, ApartmentResourceActivity.class, REQUEST_CODE_APARTMENT, mPresenter.getApartmentResourceBundle());
    }

    @Override
    public void setApartmentName(String apartmentName, int id) {
        tvApartmentName.setText(apartmentName);
        // Stored as an Integer; onClick turns it into a string with toString, so 12 becomes "12".
        tvApartmentName.setTag(id);
    }

    @Override
    public void setAddr(String addr) {
        tvAddr.setText(addr);
    }

    @Override
    public void close() {
        // Posts the plain Integer 1 on the default EventBus, so only subscribers taking Integer or
        // a supertype receive it, then closes the screen.
        EventBus.getDefault().post(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here and keeps whatever apartment was already shown.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_APARTMENT:
                mPresenter.setApartment(data);
                break;
        }
    }


    /**
     * Checks apartment id, then floor name, then room count. The first empty one shows its toast
     * and returns false, so only one message appears per tap.
     */
    private boolean checkParams(String apartMentId, String floorNo, String roomCount) {
        if (StringUtils.isEmpty(apartMentId)) {
            T.showShort(mContext, "请选择公寓");
            return false;
        }
        if (StringUtils.isEmpty(floorNo)) {
            T.showShort(mContext, "请输入楼层名称");
            return false;
        }
        if (StringUtils.isEmpty(roomCount)) {
            T.showShort(mContext, "请输入房间数");
            return false;
        }
        return true;
    }

    private void httpFloorAdd(String apt_id, String num, String cnt) {
        if (!checkParams(apt_id, num, cnt)) {
            return;
        }
        // The room count is sent under floor_room_num as the raw text of etRoomNum, and the floor
        // name is sent under num.
        Map<String, Object> params = new HashMap<>();
        params.put("apartment", apt_id);
        params.put("num", num);
        params.put("floor_room_num", cnt);
        MyRetrofitHelper.httpFloorAdd(params, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object value) {
                // Runs only on success: the refresh event lets subscribers reload house lists,
                // then a toast confirms and the screen closes. Otherwise this code leaves the
                // screen open with its input intact.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                AddFloorActivity.this.showToast("新增成功");
                AddFloorActivity.this.finish();
            }
        });
    }
}
