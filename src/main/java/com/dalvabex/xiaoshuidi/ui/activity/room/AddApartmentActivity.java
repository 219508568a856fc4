/*
 * Collects the details of a new apartment, such as city, region, plate, address, floor and room
 * counts, building, unit, house type and renovation data, and hands each user action to a
 * presenter. The presenter decides what happens and calls back through the view interface, for
 * example to open city selection, fill the city, region and plate fields, show pick-lists or close
 * the screen. City selection is a round trip through ProvinceSelectActivity whose result returns
 * via onActivityResult to the presenter. Closing posts a refresh event so house lists can reload
 * before the activity finishes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AddApartmentActivity extends BaseAppCompatActivity implements IAddApartmentView,
        View.OnClickListener {

    /**
     * Request code for the city picker; onActivityResult matches on it before handing the result
     * to the presenter.
     */
    public static final int REQUEST_CODE_CITY = 272;

    /**
     * These view fields are package-private because AddApartmentActivity_ViewBinding assigns them
     * directly from the layout.
     */
    MyTitleBar myTitleBar;
    TextView tvCity;
    LinearLayout llCity;
    EditText etApartmentName;
    TextView tvRegion;
    LinearLayout llRegion;
    TextView tvPlate;
    LinearLayout llPlate;
    EditText etAreaAddr;
    EditText etTotalFloor;
    EditText etTotalRoom;
    EditText etBuilding;
    EditText etUnit;
    TextView tvSave;
    TextView tvMsg;
    TextView select_apart;
    LinearLayout llWait;
    FrameLayout flParent;
    HouseRenovateLinearLayout llHouseRenovate;

    /**
     * Created in initView; every click path below uses it, so it must exist before initListener
     * wires the views.
     */
    private AddApartmentPresenter mPresenter;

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
    protected int getLayoutID() {
        return R.layout.activity_add_apartment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        // The presenter gets the application context and this activity as its view, and is
        // initialized before the hints are set.
        mPresenter = new AddApartmentPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();

        myTitleBar.setTvTitleText("添加公寓");

        tvCity.setHint("请选择公寓所在城市");
        tvRegion.setHint("请选择公寓所在区域");
        tvPlate.setHint("请选择公寓所在版块");
        etAreaAddr.setHint("请填写公寓的具体地址");
    }

    @Override
    protected void initListener() {
        myTitleBar.setTvTwoClickListener(new MyTitleBar.TvTwoClickListener() {
            @Override
            public void tvTwoClick(View v) {
                // The title bar's second text button reuses the save button's click path, so both
                // go through the same saveClickEvent call.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCity:
                mPresenter.cityClickEvent();
                break;

            case R.id.llRegion:
                // Region and plate lists depend on the chosen city, so an empty city field stops
                // here with a toast.
                if (TextUtils.isEmpty(tvCity.getText())) {
                    show("请先选择城市");
                    return;
                }
                // The city text is split on hyphens and the second piece is passed; for text "a-b"
                // the presenter receives "b".
                mPresenter.regionClickEvent(tvCity.getText().toString().split("-")[1]);
                break;

            case R.id.llPlate:
                if (TextUtils.isEmpty(tvCity.getText())) {
                    show("请先选择城市");
                    return;
                }
                // The region text is passed as shown, even if it is still empty.
                mPresenter.plateClickEvent(tvCity.getText().toString().split("-")[1],
                        tvRegion.getText().toString());
                break;
            case R.id.select_apart:
                mPresenter.houseTypeClickEvent();
                break;
            case R.id.tvSave:
                // Every field is passed as raw text, with the renovation data taken from
                // llHouseRenovate; checking the values is left to the presenter.
                mPresenter.saveClickEvent(tvCity.getText().toString(),
                        etApartmentName.getText().toString(), tvRegion.getText().toString(),
                        tvPlate.getText().toString(), etAreaAddr.getText().toString(),
                        etTotalFloor.getText().toString(), etTotalRoom.getText().toString(),
                        etBuilding.getText().toString(), etUnit.getText().toString(),
                        select_apart.getText().toString(), llHouseRenovate.getDate());

                break;
        }
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void skipCity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_apart", true);

        // The add_apart flag in the bundle tells the province picker that it was opened from this
        // screen; the result arrives with REQUEST_CODE_CITY.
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
    public void showLoading() {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public boolean isShowingLoading() {
        // Reads the wait dialog held by the base activity, which showLoading and hideLoading show
        // and hide.
        return loading.isShowing();
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void close() {
        // The refresh event is posted before finish(), so list screens subscribed on the default
        // bus can reload once this screen is gone.
        EventBus.getDefault().post(new RefreshHouseListEvent(true));
        finish();
    }

    @Override
    public void selectRegion(List regions) {
        DialogUtil.showSingleList(this, "请选择区域", regions,
                new DialogUtil.DialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(String region, int position) {
                        // The picked region goes to the presenter rather than straight into
                        // tvRegion, so the presenter can update its own state and the field.
                        mPresenter.setRegion(region.toString());
                    }

                    @Override
                    public String getContent(String region) {
                        return region;
                    }
                });
    }

    @Override
    public void selectPlate(List plates) {
        DialogUtil.showSingleList(this, "请选择板块", plates,
                new DialogUtil.DialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(String plate, int position) {
                        mPresenter.setPlate(plate.toString());
                    }

                    @Override
                    public String getContent(String plate) {
                        return plate;
                    }
                });
    }

    @Override
    public void selectHouseType(List<CodeIdName> houseType) {

        DialogUtil.showSingleList(this, "请选择房源类型", houseType,
                new DialogUtil.DialogItemClickListener<CodeIdName>() {
                    @Override
                    public void onItemClick(CodeIdName spec, int position) {

                        // Unlike region and plate, the house type is written straight into the
                        // view, and that text is what save later sends.
                        select_apart.setText(spec.code);
                    }

                    @Override
                    public String getContent(CodeIdName spec) {
                        return spec.code;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored, leaving the city field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            switch (requestCode) {
                case REQUEST_CODE_CITY:
                    // The presenter reads the chosen city from the returned intent.
                    mPresenter.setCity(data);
                    break;
            }
        }
    }
}
