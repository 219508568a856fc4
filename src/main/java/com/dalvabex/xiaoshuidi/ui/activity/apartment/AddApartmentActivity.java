/*
 * Screen for entering a new apartment: city, region, plate, address, floor and room counts,
 * building, unit, house type and renovation data. Clicks go to AddApartmentPresenter, and the
 * presenter drives the screen back through the IAddApartmentView callbacks. Those callbacks fill
 * the text views, open single-choice dialogs, launch city selection, or close the screen. Region
 * and plate lookups read the city text already set on tvCity, so a city must be chosen first. A
 * city chosen in ProvinceSelectActivity comes back through onActivityResult and is handed to the
 * presenter.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.presenter.AddApartmentPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddApartmentPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ProvinceSelectActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.IAddApartmentView;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加公寓
 */

public class AddApartmentActivity extends BaseAppCompatActivity implements IAddApartmentView, View.OnClickListener {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.etApartmentName)
    EditText etApartmentName;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.llRegion)
    LinearLayout llRegion;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.llPlate)
    LinearLayout llPlate;
    @BindView(R.id.etAreaAddr)
    EditText etAreaAddr;
    @BindView(R.id.etTotalFloor)
    EditText etTotalFloor;
    @BindView(R.id.etTotalRoom)
    EditText etTotalRoom;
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
    /**
     * Created in initView; every click handler and dialog callback below goes through it.
     */
    private AddApartmentPresenter mPresenter;
    /**
     * Request code for the city picker; onActivityResult only accepts results carrying this code.
     */
    public static final int REQUEST_CODE_CITY = 0x0110;
    @BindView(R.id.select_apart)
    TextView select_apart;
    @BindView(R.id.llHouseRenovate)
    HouseRenovateLinearLayout llHouseRenovate;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_apartment;
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showLoading() {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        // Uses the application context, so the presenter does not hold this activity through its
        // context argument; the activity itself is still passed as the view.
        mPresenter = new AddApartmentPresenterImp(this.getApplicationContext(), this);
        mPresenter.initialize();
        myTitleBar.setTvTitleText("添加公寓");
        tvCity.setHint("请选择公寓所在城市");
        tvRegion.setHint("请选择公寓所在区域");
        tvPlate.setHint("请选择公寓所在版块");
        etAreaAddr.setHint("请填写公寓的具体地址");
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {
        // The title bar's second action calls tvSave.performClick(), so both entry points run the
        // same save branch in onClick.
        myTitleBar.setTvTwoClickListener(new MyTitleBar.TvTwoClickListener() {
            @Override
            public void tvTwoClick(View view) {
                tvSave.performClick();
            }
        });
        llCity.setOnClickListener(this);
        llRegion.setOnClickListener(this);
        llPlate.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        select_apart.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public boolean isShowingLoading() {
        // Reports the state of the loading dialog held by the base class, which showLoading and
        // hideLoading toggle.
        return loading.isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCity:
                mPresenter.cityClickEvent();
                break;
            case R.id.llRegion:
                // Region lookup needs a city, so an empty city shows a prompt and returns without
                // calling the presenter.
                if (TextUtils.isEmpty(tvCity.getText())) {
                    show("请先选择城市");
                    return;
                }
                // Passes the part after the first dash of the city text. Example: "A-B" splits
                // into ["A", "B"], so "B" is sent.
                mPresenter.regionClickEvent(tvCity.getText().toString().split("-")[1]);
                break;
            case R.id.llPlate:
                if (TextUtils.isEmpty(tvCity.getText())) {
                    show("请先选择城市");
                    return;
                }
                // Also passes the current region text, which may still be empty if no region has
                // been chosen.
                mPresenter.plateClickEvent(tvCity.getText().toString().split("-")[1], tvRegion.getText().toString());
                break;
            case R.id.tvSave:
                // Sends the raw text of every field plus llHouseRenovate.getDate(); no field is
                // checked here before the call.
                mPresenter.saveClickEvent(tvCity.getText().toString(),
                        etApartmentName.getText().toString(),
                        tvRegion.getText().toString(),
                        tvPlate.getText().toString(),
                        etAreaAddr.getText().toString(),
                        etTotalFloor.getText().toString(),
                        etTotalRoom.getText().toString(),
                        etBuilding.getText().toString(),
                        etUnit.getText().toString(),
                        select_apart.getText().toString(), llHouseRenovate.getDate());
                break;
            case R.id.select_apart:
                mPresenter.houseTypeClickEvent();
                break;
        }
    }

    @Override
    public void skipCity() {
        Bundle bundle = new Bundle();
        // Sends the add_apart flag to the picker, whose result returns to onActivityResult under
        // REQUEST_CODE_CITY.
        bundle.putBoolean("add_apart", true);
        skipActivityForResult(this, ProvinceSelectActivity.class, REQUEST_CODE_CITY, bundle);
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }

    @Override
    public void setRegion(String region) {
        tvRegion.setText(region);
    }

    @Override
    public void setPlate(String plate) {
        tvPlate.setText(plate);
    }

    @Override
    public void close() {
        // Posts the refresh event before finishing so subscribers can reload their house lists
        // after the add.
        EventBus.getDefault().post(new RefreshHouseListEvent(true));
        finish();
    }

    @Override
    public void selectRegion(List regions) {
        // The list is raw, but the listener is typed for String, so each item must be a String or
        // the callbacks fail with a cast error.
        DialogUtil.showSingleList(AddApartmentActivity.this, "请选择区域", regions, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String itemData, int position) {
                // The choice goes to the presenter instead of straight into tvRegion; the
                // presenter is expected to call setRegion back.
                mPresenter.setRegion(itemData.toString());
            }

            @Override
            public String getContent(String itemData) {
                return itemData;
            }
        });
    }

    @Override
    public void selectPlate(List plates) {
        DialogUtil.showSingleList(AddApartmentActivity.this, "请选择板块", plates, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String itemData, int position) {
                mPresenter.setPlate(itemData.toString());
            }

            @Override
            public String getContent(String itemData) {
                return itemData;
            }
        });
    }

    @Override
    public void selectHouseType(List<CodeIdName> plates) {
        DialogUtil.showSingleList(AddApartmentActivity.this, "请选择房源类型", plates, new DialogUtil.DialogItemClickListener<CodeIdName>() {
            @Override
            public void onItemClick(CodeIdName itemData, int position) {
                // Displays the item's code, and save later reads this same text from select_apart,
                // so the code is what gets submitted.
                select_apart.setText(itemData.code);
            }

            @Override
            public String getContent(CodeIdName itemData) {
                return itemData.code;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, a missing intent, and results for other request codes are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_CITY) {
            mPresenter.setCity(data);
        }
    }
}
