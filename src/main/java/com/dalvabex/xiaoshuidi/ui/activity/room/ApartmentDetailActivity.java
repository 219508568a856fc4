/*
 * Shows the detail screen for an apartment or a community and acts as the view half of a presenter
 * pair. initView wires the click listeners and builds ApartmentDetailPresenterImp;
 * setEventAfterInit then asks the presenter to load details for the launch bundle. The presenter
 * pushes values and editability back through this class's IApartmentDetailView methods and asks it
 * to open pickers, dialogs and other screens. User actions from the title bar, popup menu, field
 * clicks, device list taps and dialog choices are forwarded to the presenter, usually together
 * with mBundle and the current field text. The is_in_decentral intent flag swaps the captions and
 * picks which popup menu opens.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.presenter.ApartmentDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ApartmentDetailPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralOwnerContractActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FloorActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ProvinceSelectActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.dalvabex.xiaoshuidi.view.IApartmentDetailView;
import com.dalvabex.xiaoshuidi.widget.EditTextWithEditIcon;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.dalvabex.xiaoshuidi.widget.TextViewWithEditIcon;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;
import com.jason.mylibrary.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ApartmentDetailActivity extends BaseAppCompatActivity implements IApartmentDetailView, View.OnClickListener, MyTitleBar.IvTwoClickListener, MyTitleBar.TvTwoClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code for ProvinceSelectActivity; onActivityResult only hands the result to the
     * presenter when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_CITY = 0x110;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tvApartmentName)
    TextView tvApartmentName;
    @BindView(R.id.etApartmentName)
    EditTextWithEditIcon etApartmentName;
    @BindView(R.id.tvCity)
    TextViewWithEditIcon tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.et_ceator)
    EditTextWithEditIcon mEtCreator;
    @BindView(R.id.tvRegion)
    TextViewWithEditIcon tvRegion;
    @BindView(R.id.llRegion)
    LinearLayout llRegion;
    @BindView(R.id.tvPlate)
    TextViewWithEditIcon tvPlate;
    @BindView(R.id.llPlate)
    LinearLayout llPlate;
    @BindView(R.id.etAddr)
    EditTextWithEditIcon etAddr;
    @BindView(R.id.tvFunctionOne)
    TextView tvFunctionOne;
    @BindView(R.id.tvTotalFloor)
    TextView tvTotalFloor;
    @BindView(R.id.tvTotalRoom)
    TextView tvTotalRoom;
    @BindView(R.id.lv_device)
    MyListView lvDevice;
    @BindView(R.id.flParent)
    FrameLayout flParent;
    @BindView(R.id.tvSuspendTitle)
    TextView tvSuspendTitle;
    @BindView(R.id.rlBound)
    RelativeLayout rlBound;
    @BindView(R.id.tvHouseType)
    TextViewWithEditIcon tvHouseType;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.ll_apartmentName)
    LinearLayout llApartmentName;
    @BindView(R.id.et_building)
    EditText etBuilding;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.seting)
    ImageView toEdit;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.et_addr)
    TextView tvAddr;
    @BindView(R.id.name_info)
    TextView name_info;
    @BindView(R.id.ll_waiter)
    LinearLayout llWait;

    /**
     * Created in initView and used by nearly every callback, so no callback may run before
     * initView.
     */
    private ApartmentDetailPresenter mPresenter;
    /**
     * The launch extras, kept as-is and passed to the presenter for loading, saving, deleting and
     * opening the floor screen.
     */
    private Bundle mBundle;
    /**
     * The same list instance is given to mAdapter, so setSmartDevices changes its contents in
     * place instead of replacing it.
     */
    private List<ApartmentDetail.SmartDevice> mSmartDevices;
    private ListViewAdapter<ApartmentDetail.SmartDevice> mAdapter;
    /**
     * Read from the intent rather than from extras; it defaults to false when the flag is absent,
     * which keeps the apartment captions and menu.
     */
    private boolean isInDecentral;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
        // The flag is read from getIntent() directly, not from the extras bundle passed in, so it
        // does not need to be present in mBundle.
        isInDecentral = getIntent().getBooleanExtra("is_in_decentral", false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apartment_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and network-error overlays from toggleShowLoading and toggleNetworkError are
        // placed over flParent.
        return flParent;
    }

    @Override
    protected void initView() {
        LogUtil.log("设置监听事件");
        // tvCity, tvRegion and tvPlate get no listener here; they are wired only when
        // setCityClickable(true) is called, so their onClick cases cannot fire before then.
        tvFunctionOne.setOnClickListener(this);
        myTitleBar.setIvTwoClickListener(this);
        myTitleBar.setTvTwoClickListener(this);
        lvDevice.setOnItemClickListener(this);
        rlBound.setOnClickListener(this);
        tvHouseType.setOnClickListener(this);

        // The application context is passed to the presenter, and the activity is passed as its
        // view.
        mPresenter = new ApartmentDetailPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void setEventAfterInit() {
        // Relies on mPresenter having been created in initView; the caption swap below only
        // relabels views and does not change what is loaded.
        mPresenter.getApartmentDetail(mBundle);
        if (isInDecentral) {
            myTitleBar.setTvTitleText("小区详情");
            name_info.setText("小区信息");
            tvApartmentName.setText("小区名称");
            tvAddr.setText("小区地址");
            tvRemarks.setText("小区备注");
        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFunctionOne:
                // Passes the current, possibly edited, apartment name together with the launch
                // bundle.
                mPresenter.functionOneClick(mBundle, etApartmentName.getText().toString());
                break;
            //选择城市
            case R.id.tvCity:
                mPresenter.cityClickEvent();
                break;
            case R.id.tvPlate:
                //选择板块
                mPresenter.plateClickEvent(tvCity.getText().toString(), tvRegion.getText().toString());
                break;
            case R.id.tvHouseType:
                //选择房源类型
                mPresenter.typeClick(isInDecentral);
                break;
            case R.id.tvRegion:
                //选择区域
                if (!TextUtils.isEmpty(tvCity.getText().toString())) {
                    if (tvCity.getText().toString().contains("-")) {
                        mPresenter.regionClickEvent(tvCity.getText().toString().split("-")[1]);
                    }
                }
                break;
            case R.id.rlBound:

                // Clicking the bound area only notifies the presenter; the presenter decides
                // whether skipBound is called.
                mPresenter.boundClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void initialize() {
        mSmartDevices = new ArrayList<>();
        // Each row shows only the device name in tvDeviceCode; the row layout is
        // item_smart_devices.
        mAdapter = new ListViewAdapter<ApartmentDetail.SmartDevice>(this, mSmartDevices, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder holder, ApartmentDetail.SmartDevice smartDevice, int position) {
                holder.setText(R.id.tvDeviceCode, smartDevice.getName());
            }
        };
        // The observer shows the view with id temp when the list is empty and hides it otherwise,
        // so it acts as an empty placeholder.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                findViewById(R.id.temp).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Notifying right after registering runs the observer once on the empty list, so the
        // placeholder is visible before any devices arrive.
        mAdapter.notifyDataSetChanged();
        lvDevice.setAdapter(mAdapter);
    }

    @Override
    public void setApartmentName(String apartmentName) {
        etApartmentName.setText(apartmentName);
    }

    @Override
    public void setCreator(String creator) {
        mEtCreator.setText(creator);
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
    public void setAddr(String addr) {
        etAddr.setText(addr);
    }

    @Override
    public void setHouseType(String type) {
        tvHouseType.setText(type);
    }

    @Override
    public void selectHouseType(List<CodeIdName> types) {

        //房源类型
        DialogUtil.showSingleList(this, "请选择房源类型", types, new DialogUtil.DialogItemClickListener<CodeIdName>() {
            @Override
            public void onItemClick(CodeIdName object, int position) {
                // The chosen code is written straight into tvHouseType and not sent to the
                // presenter; it reaches the presenter only when tvTwoClick reads the field.
                tvHouseType.setText(object.code);
            }

            @Override
            public String getContent(CodeIdName object) {
                return object.code;
            }
        });
    }

    @Override
    public void setTotalFloor(String totalFloor) {
        tvTotalFloor.setText(totalFloor);
    }

    @Override
    public void setTotalRoom(String totalRoom) {
        tvTotalRoom.setText(totalRoom);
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
    public void setIvTwoVisible(int visibility) {
        myTitleBar.setIvTwoVisible(visibility);
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void setSuspendTitle(String title) {
        tvSuspendTitle.setText(title);
    }

    @Override
    public void setApartmentNameEditable(boolean editable) {
        etApartmentName.setEnabled(editable);
        // The creator field is always disabled here, whatever value editable has.
        mEtCreator.setEnabled(false);
    }

    @Override
    public void setRegionClickable(boolean clickable) {
        tvRegion.setClickable(clickable);
    }

    @Override
    public void setPlateClickable(boolean clickable) {
        tvPlate.setClickable(clickable);
    }

    @Override
    public void setAddrEditable(boolean editable) {
        etAddr.setEnabled(editable);
    }

    @Override
    public void setTypeEditable(boolean editable) {
        tvHouseType.setClickable(editable);
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }

    @Override
    public void setCityClickable(boolean clickable) {
        tvCity.setClickable(clickable);
        // tvCity.hasOnClickListeners() guards the wiring, so repeated calls with true do not
        // register the listeners again; a later call with false only changes tvCity's
        // clickability.
        if (clickable && !tvCity.hasOnClickListeners()) {
            tvCity.setOnClickListener(this);
            tvRegion.setOnClickListener(this);
            tvPlate.setOnClickListener(this);
        }
    }

    @Override
    public void setFunctionOneVisible(int visibility) {
        tvFunctionOne.setVisibility(visibility);
    }

    @Override
    public void setTvTwoVisible(int visibility) {
        myTitleBar.setTvTwoVisible(visibility);
    }

    @Override
    public void skipCity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_apart", true);
        // The add_apart flag goes to the city picker, and the result returns through
        // onActivityResult with REQUEST_CODE_CITY.
        skipActivityForResult(this, ProvinceSelectActivity.class, REQUEST_CODE_CITY, bundle);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void skipCentralOwnerContract(Bundle bundle) {
        skipActivity(this, CentralOwnerContractActivity.class, bundle);
    }

    @Override
    public void setSmartDevices(List<ApartmentDetail.SmartDevice> smartDevices) {
        // Clearing and refilling the shared list, then notifying, refreshes the rows and also
        // re-runs the empty-placeholder observer.
        mSmartDevices.clear();
        mSmartDevices.addAll(smartDevices);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipBound(Bundle bundle) {
        // The bundle is ignored; the user only gets a message.
        showToast("请至PC端操作");
    }

    @Override
    public void skipBoundMeterDetail(Bundle bundle) {
    }

    @Override
    public void selectRegion(List region) {
        DialogUtil.showSingleList(this, "请选择区域", region, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String object, int position) {
                // Unlike the house type, the chosen region goes to the presenter, which can then
                // update the view through setRegion.
                mPresenter.setRegion(object.toString());
            }

            @Override
            public String getContent(String object) {
                return object;
            }
        });
    }

    @Override
    public void selectPlate(List plate) {
        DialogUtil.showSingleList(this, "请选择板块", plate, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String object, int position) {
                // The chosen plate is handed to the presenter in the same way as the region.
                mPresenter.setPlate(object.toString());
            }

            @Override
            public String getContent(String object) {
                return object;
            }
        });
    }

    @Override
    public void skipEditFloor() {
        skipActivity(this, FloorActivity.class, mBundle, true);
    }

    @Override
    public void delApartmentPrompt(String prompt) {
        // Deletion runs only from the confirm button; dismissing the dialog leaves the apartment
        // unchanged.
        DialogUtil.showContent(ApartmentDetailActivity.this, prompt, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object object) {
                mPresenter.delApartment(mBundle);
            }
        });
    }

    @Override
    public void setRemarksEditable(boolean editable) {
        etRemarks.setEnabled(editable);
    }

    @Override
    public void setPenPaiEditable(boolean editable) {
        // Toggles the edit icon together with the building and unit fields, so the icon shows
        // exactly when those two can be edited.
        toEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
        etBuilding.setEnabled(editable);
        etUnit.setEnabled(editable);
    }

    @Override
    public void setRemarks(String remarks) {
        etRemarks.setText(remarks);
    }

    @Override
    public void setRoomNo(String building, String unit) {
        etBuilding.setText(building);
        etUnit.setText(unit);
    }

    /**
     * Shared by both popup menus that ivTwoClick can open, so either menu leads to the same
     * presenter calls.
     */
    PopwindowUtil.PopwindowApartmentDetailMenuListener listener = new PopwindowUtil.PopwindowApartmentDetailMenuListener() {

        @Override
        public void editFloor() {
            // Floor editing is checked against the global permission object before the presenter
            // is called; without that permission only a message is shown.
            if (MyApp.permission.isRoom_floor_edit()) {
                mPresenter.editFloorClick();
            } else
                show("无编辑楼层的权限");

        }

        @Override
        public void editApartment() {
            mPresenter.editApartmentClick();
        }

        @Override
        public void delApartment() {
            mPresenter.delApartmentClick();
        }
    };

    @Override
    public void ivTwoClick(View view) {
        // The flag only picks which menu layout is shown; the actions behind it stay the same.
        if (isInDecentral)
            PopwindowUtil.showHouseDetailMenu(ApartmentDetailActivity.this, listener, myTitleBar);
        else
            PopwindowUtil.showApartmentDetailMenu(ApartmentDetailActivity.this, listener, myTitleBar);
    }

    @Override
    public void tvTwoClick(View view) {
        // Sends the launch bundle plus the current text of eleven fields, so the argument order
        // must match the presenter's parameter order exactly.
        mPresenter.setTvTwoClick(mBundle, etApartmentName.getText().toString(),
                tvCity.getText().toString(),
                tvRegion.getText().toString(),
                tvPlate.getText().toString(),
                etAddr.getText().toString(),
                tvTotalFloor.getText().toString(),
                tvTotalRoom.getText().toString(),
                etRemarks.getText().toString(),
                etBuilding.getText().toString(),
                etUnit.getText().toString(),
                tvHouseType.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, so a cancelled picker never reaches the presenter and
        // data is only read on RESULT_OK.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_CITY:
                        mPresenter.setCity(data);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the tapped row to its device sid through the shared list, so the list and the
        // displayed rows must stay in the same order.
        mPresenter.itemClick(mSmartDevices.get(position).getSid());
    }


}
