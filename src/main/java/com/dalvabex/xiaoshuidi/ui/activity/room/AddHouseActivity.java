/*
 * Screen for entering a new house listing: city, area, region, plate, address, building details,
 * rent mode, room count, renovation data and, for central listings, a house type. Most choices are
 * delegated to the presenter, which calls back into the view to show pick lists (selectRegion,
 * selectPlate, selectRentMode, selectHouseType) and to fill in the chosen values. City comes from
 * ProvinceSelectActivity via onActivityResult, and region and plate can only be picked once a city
 * is shown, because both lookups use part of the city text. Saving hands the raw text of all
 * fields to the presenter; close finishes the screen and posts a RefreshHouseListEvent.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.presenter.AddHousePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddHousePresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ProvinceSelectActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.IAddHouseView;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加房源界面
 */

public class AddHouseActivity extends BaseAppCompatActivity implements IAddHouseView, View.OnClickListener {

    MyTitleBar myTitleBar;

    LinearLayout llCity;
    TextView tvCity;

    EditText etAreaName;

    LinearLayout llRentMode;
    TextView tvRentMode;

    /**
     * Holds the chosen house type code, written by the selectHouseType dialog and read on save.
     */
    TextView select_apart;

    LinearLayout llRegion;
    TextView tvRegion;

    LinearLayout llPlate;
    TextView tvPlate;

    EditText etAreaAddr;
    EditText etBuilding;
    EditText etUnit;
    EditText etFloor;
    EditText etNumber;
    EditText etRoomNumber;
    LinearLayout llRoomNumber;

    HouseRenovateLinearLayout llHouseRenovate;

    LinearLayout llArea;
    TextView tvSave;

    TextView tvMsg;

    LinearLayout llWait;
    FrameLayout flParent;
    /**
     * Request code shared by skipCity and the REQUEST_CODE_CITY branch of onActivityResult (0x0110
     * is 272 in decimal).
     */
    public static final int REQUEST_CODE_CITY = 0x0110;
    private AddHousePresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_house;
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
        // The presenter must exist before initialize runs, because initialize calls back into this
        // view, and its initialize override delegates to mPresenter.initData.
        mPresenter = new AddHousePresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
        // The title bar's second button reuses the save path; the parent row of select_apart is
        // then shown only when isCentral is true, so non-central listings never show or set a
        // house type.
        myTitleBar.setTvTwoClickListener(titleBarTwoClickListener);
        ((ViewGroup) select_apart.getParent()).setVisibility(isCentral ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {
        llCity.setOnClickListener(this);
        llRentMode.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Region and plate share one listener so that the city check runs before either list is
        // requested.
        llRegion.setOnClickListener(regionPlateClickListener);
        llPlate.setOnClickListener(regionPlateClickListener);
        select_apart.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return flParent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCity:
                mPresenter.cityClickEvent();
                break;
            case R.id.tvSave:
                // Field text is passed as-is, including empty strings; nothing is checked before
                // it reaches the presenter.
                mPresenter.saveClickEvent(tvCity.getText().toString(), etAreaName.getText().toString(), tvRegion.getText().toString(),
                        tvPlate.getText().toString(), etAreaAddr.getText().toString(), etBuilding.getText().toString(), etUnit.getText().toString(),
                        etFloor.getText().toString(), etNumber.getText().toString(), tvRentMode.getText().toString(), etRoomNumber.getText().toString(),
                        llHouseRenovate.getDate(), select_apart.getText().toString());
                break;
            case R.id.llRentMode:
                mPresenter.rentModeClickEvent();
                break;
            case R.id.select_apart:
                mPresenter.houseTypeClickEvent();
                break;

        }
    }

    @Override
    public void skipCity() {
        Bundle bundle = new Bundle();
        // The "add_apart" flag is passed to ProvinceSelectActivity in the bundle; the reply is
        // handled under REQUEST_CODE_CITY.
        bundle.putBoolean("add_apart", true);
        skipActivityForResult(this, ProvinceSelectActivity.class, REQUEST_CODE_CITY, bundle);
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }

    @Override
    public void setRentMode(String rentMode) {
        tvRentMode.setText(rentMode);
        // The view is updated first and then the presenter is told of the new mode, so it sees the
        // value already shown.
        mPresenter.notifyRentModeChanged(rentMode);
    }

    @Override
    public void setRegion(String region) {
        tvRegion.setText(region);
    }

    @Override
    public void selectHouseType(List<CodeIdName> items) {
        // Each option is listed by its code, and the picked code is copied into select_apart,
        // which the save click reads later.
        DialogUtil.showSingleList(AddHouseActivity.this, "请选择房源类型", items, new DialogUtil.DialogItemClickListener<CodeIdName>() {
            @Override
            public void onItemClick(CodeIdName selectedItem, int position) {
                select_apart.setText(selectedItem.code);
            }

            @Override
            public String getContent(CodeIdName items) {
                return items.code;
            }
        });
    }

    @Override
    public void setPlate(String plate) {
        tvPlate.setText(plate);
    }

    @Override
    public void initialize() {
        mPresenter.initData();
    }

    @Override
    public void setRoomNumberVisible(int visibility) {
        llRoomNumber.setVisibility(visibility);
    }

    /**
     * The screen finishes first and then posts RefreshHouseListEvent(false), so listeners refresh
     * after this screen is gone.
     */
    @Override
    public void close() {
        finish();
        EventBus.getDefault().post(new RefreshHouseListEvent(false));
    }

    @Override
    public void selectRegion(List items) {
        // The raw list is shown as Strings, and the picked region goes back to the presenter
        // rather than straight into tvRegion.
        DialogUtil.showSingleList(AddHouseActivity.this, getResources().getString(R.string.please_select_area), items, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String selectedItem, int position) {
                mPresenter.showRegion(selectedItem.toString());
            }

            @Override
            public String getContent(String items) {
                return items;
            }
        });
    }

    @Override
    public void selectPlate(List items) {
        // Same pattern as selectRegion: the picked plate is routed through mPresenter.showPlate.
        DialogUtil.showSingleList(AddHouseActivity.this, getResources().getString(R.string.please_select_plate), items, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String selectedItem, int position) {
                mPresenter.showPlate(selectedItem.toString());
            }

            @Override
            public String getContent(String items) {
                return items;
            }
        });
    }

    @Override
    public void selectRentMode(List<String> items) {
        // Choosing a mode calls mPresenter.setRentMode rather than updating the text directly.
        DialogUtil.showSingleList(this, getString(R.string.title_select_rent_mode), items, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String selectedItem, int position) {
                mPresenter.setRentMode(selectedItem);
            }

            @Override
            public String getContent(String items) {
                return items;
            }
        });
    }

    @Override
    public void setRegionClickable(boolean clickable) {
        // Turning this off stops clicks from reaching regionPlateClickListener.
        llRegion.setClickable(clickable);
    }

    @Override
    public void setPlateClickable(boolean clickable) {
        llPlate.setClickable(clickable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no result intent, leaves the city unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CITY:
                if (data == null) {
                    return;
                }
                mPresenter.setCity(data);
                break;
        }
    }

    @Override
    public void showLoading() {
        showWaitDialog(llWait, tvMsg, "");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog(llWait);
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public boolean isShowingLoading() {
        // Reports the state of the inherited loading object, not of llWait used by showLoading.
        return loading.isShowing();
    }

    /**
     * Performing a click on tvSave makes the title bar button follow exactly the same onClick
     * branch as the save button.
     */
    MyTitleBar.TvTwoClickListener titleBarTwoClickListener = new MyTitleBar.TvTwoClickListener() {
        @Override
        public void tvTwoClick(View tvTwo) {
            tvSave.performClick();
        }
    };

    View.OnClickListener regionPlateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // No region or plate list is requested until a city is shown; otherwise a hint is
            // displayed and nothing else happens.
            if (TextUtils.isEmpty(tvCity.getText())) {
                show(getResources().getString(R.string.first_select_city));
                return;
            }
            switch (view.getId()) {
                case R.id.llRegion:
                    // The city text must contain a hyphen, since the part after the first "-" is
                    // sent; for example, "A-B" sends "B".
                    mPresenter.regionClickEvent(tvCity.getText().toString().split("-")[1]);
                    break;
                case R.id.llPlate:
                    // Plates are requested for that same city part together with the region text
                    // currently shown, which may be empty if no region was picked.
                    mPresenter.plateClickEvent(tvCity.getText().toString().split("-")[1], tvRegion.getText().toString());
                    break;
            }
        }
    };
}
