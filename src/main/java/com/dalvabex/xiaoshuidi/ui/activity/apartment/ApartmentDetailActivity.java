/*
 * Shows the details of one apartment, or of a residential community when the intent flag
 * "is_in_decentral" is true, and acts as the passive view for ApartmentDetailPresenterImp.
 * initView creates the presenter and setEventAfterInit asks it to load data. The presenter then
 * pushes field values, editability, pick-lists, dialogs and navigation back through the
 * IApartmentDetailView methods. Taps on fields, title-bar buttons, popup-menu items and device
 * rows are forwarded to the presenter, often together with the current text of the on-screen
 * fields. The launch extras stay in mBundle and are reused for the apartment id, floor editing,
 * deletion and saving.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment;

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
import com.dalvabex.xiaoshuidi.ui.activity.ProvinceSelectActivity;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.floor.FloorActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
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
     * Read from the intent and false when the extra is absent; it switches the labels, the
     * title-bar popup menu and the argument passed to typeClick.
     */
    private boolean isInDecentral;
    /**
     * Backing list that mAdapter holds by reference, so it is only ever cleared and refilled,
     * never replaced; onItemClick indexes it by the row position.
     */
    private List<ApartmentDetail.SmartDevice> mSmartDevices;
    private ListViewAdapter<ApartmentDetail.SmartDevice> mAdapter;
    private ApartmentDetailPresenter mPresenter;
    /**
     * The launch extras, kept for the whole lifetime of the screen: onClick reads "apartment_id"
     * from it, and it is passed as-is to getApartmentDetail, FloorActivity, delApartment and
     * setTvTwoClick.
     */
    private Bundle mBundle;
    /**
     * Request code used by skipCity and matched in onActivityResult to route the city pick back to
     * the presenter.
     */
    public static final int REQUEST_CODE_CITY = 0x110;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tvSuspendTitle)
    TextView tvSuspendTitle;
    @BindView(R.id.etApartmentName)
    EditTextWithEditIcon etApartmentName;
    @BindView(R.id.llApartmentName)
    LinearLayout llApartmentName;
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
    @BindView(R.id.tvHouseType)
    TextViewWithEditIcon tvHouseType;
    @BindView(R.id.tvTotalFloor)
    TextView tvTotalFloor;
    @BindView(R.id.tvTotalRoom)
    TextView tvTotalRoom;
    @BindView(R.id.tvFunctionOne)
    TextView tvFunctionOne;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.name_info)
    TextView name_info;
    @BindView(R.id.tvApartmentName)
    TextView tvApartmentName;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.llWait)
    LinearLayout llWait;
    @BindView(R.id.flParent)
    FrameLayout flParent;
    @BindView(R.id.tvCity)
    TextViewWithEditIcon tvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.lvDevice)
    MyListView lvDevice;
    @BindView(R.id.rlBound)
    RelativeLayout rlBound;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.etBuilding)
    EditText etBuilding;
    @BindView(R.id.etUnit)
    EditText etUnit;
    @BindView(R.id.toEdit)
    ImageView toEdit;
    @BindView(R.id.et_creator)
    EditTextWithEditIcon mEtCreator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogT.i(" 公寓详情 ");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
        // The flag comes from the intent directly rather than from extras, so it is set even when
        // extras carry nothing else.
        isInDecentral = getIntent().getBooleanExtra("is_in_decentral", false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apartment_detail;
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
    protected View getLoadingTargetView() {
        return flParent;
    }

    @Override
    protected void initView() {
        LogUtil.log("设置监听事件");
        tvFunctionOne.setOnClickListener(this);
        myTitleBar.setIvTwoClickListener(this);
        myTitleBar.setTvTwoClickListener(this);
        lvDevice.setOnItemClickListener(this);
        rlBound.setOnClickListener(this);
        tvHouseType.setOnClickListener(this);
        mPresenter = new ApartmentDetailPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void setEventAfterInit() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFunctionOne:
                LogT.i(" 业主合同列表 ");
                // The contract list gets a fixed "contract" key, the id from the launch extras and
                // the name as currently shown, which may include unsaved edits.
                Bundle bundle = new Bundle();
                bundle.putString("contract", "housecontracts");
                bundle.putString("apartment_id", mBundle.getString("apartment_id"));
                bundle.putString("apartment", etApartmentName.getText().toString());
                skipActivity(this, CentralOwnerContractActivity.class, bundle);
                break;
            case R.id.rlBound: //绑定设备
                mPresenter.boundClick();
                break;
            case R.id.tvCity: //城市
                mPresenter.cityClickEvent();
                break;
            case R.id.tvRegion:
                // A region list needs a city text in "province-city" form; the part after the
                // first dash is sent, so "A-B" yields "B" and "A-B-C" also yields "B". An empty
                // text or one without a dash does nothing.
                if (TextUtils.isEmpty(tvCity.getText().toString()))
                    break;
                if (tvCity.getText().toString().contains("-"))
                    mPresenter.regionClickEvent(tvCity.getText().toString().split("-")[1]);
                break;
            case R.id.tvPlate:
                // Unlike the region case, the full city and region texts are passed through
                // without splitting.
                mPresenter.plateClickEvent(tvCity.getText().toString(), tvRegion.getText().toString());
                break;
            case R.id.tvHouseType:
                // 房源类型
                mPresenter.typeClick(isInDecentral);
                break;
        }
    }

    @Override
    public void initialize() {
        mSmartDevices = new ArrayList<>();
        mAdapter = new ListViewAdapter<ApartmentDetail.SmartDevice>(this, mSmartDevices, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder holder, ApartmentDetail.SmartDevice item, int position) {
                holder.setText(R.id.tvDeviceCode, item.getName());
            }
        };
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                findViewById(R.id.temp).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        mAdapter.notifyDataSetChanged();
        lvDevice.setAdapter(mAdapter);
    }

    @Override
    public void setApartmentName(String name) {
        etApartmentName.setText(name);
    }

    @Override
    public void setCreator(String name) {
        mEtCreator.setText(name);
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
    public void setHouseType(String houseType) {
        tvHouseType.setText(houseType);
    }

    @Override
    public void selectHouseType(List<CodeIdName> codeIdNames) {
        // Each choice is listed by its code, and the chosen code is written into tvHouseType,
        // where tvTwoClick later reads it for saving.
        DialogUtil.showSingleList(this, "请选择房源类型", codeIdNames, new DialogUtil.DialogItemClickListener<CodeIdName>() {

            @Override
            public void onItemClick(CodeIdName codeIdName, int position) {
                tvHouseType.setText(codeIdName.code);
            }

            @Override
            public String getContent(CodeIdName codeIdName) {
                return codeIdName.code;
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
    public void setIvTwoVisible(int visible) {
        myTitleBar.setIvTwoVisible(visible);
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void setSuspendTitle(String suspendTitle) {
        tvSuspendTitle.setText(suspendTitle);
    }

    @Override
    public void setApartmentNameEditable(boolean isEditable) {
        etApartmentName.setEnabled(isEditable);
        // The creator field is disabled whatever the argument is, so it can never be edited here.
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
    public void setAddrEditable(boolean isEditable) {
        etAddr.setEnabled(isEditable);
    }

    @Override
    public void setTypeEditable(boolean isEditable) {
        tvHouseType.setClickable(isEditable);
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }

    @Override
    public void setCityClickable(boolean clickable) {
        tvCity.setClickable(clickable);
        if (clickable && !tvCity.hasOnClickListeners()) {
            tvCity.setOnClickListener(this);
            tvRegion.setOnClickListener(this);
            tvPlate.setOnClickListener(this);
        }
    }

    @Override
    public void setFunctionOneVisible(int visible) {
        tvFunctionOne.setVisibility(visible);
    }

    @Override
    public void setTvTwoVisible(int visible) {
        myTitleBar.setTvTwoVisible(visible);
    }

    @Override
    public void skipCity() {
        Bundle extras = new Bundle();
        extras.putBoolean("add_apart", true);
        skipActivityForResult(this, ProvinceSelectActivity.class, REQUEST_CODE_CITY, extras);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void skipCentralOwnerContract(Bundle bundle) {
        LogT.i(" 跳转托管合同详情 ");
        skipActivity(this, CentralOwnerContractActivity.class, bundle);
    }

    @Override
    public void setSmartDevices(List<ApartmentDetail.SmartDevice> devices) {
        mSmartDevices.clear();
        mSmartDevices.addAll(devices);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipBound(Bundle bundle) {
        showToast("请至PC端操作");
    }

    @Override
    public void selectRegion(List regions) {
        DialogUtil.showSingleList(this, "请选择区域", regions, new DialogUtil.DialogItemClickListener<String>() {

            @Override
            public void onItemClick(String region, int position) {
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
        DialogUtil.showSingleList(this, "请选择板块", plates, new DialogUtil.DialogItemClickListener<String>() {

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
    public void skipEditFloor() {
        skipActivity(this, FloorActivity.class, mBundle, true);
    }

    @Override
    public void delApartmentPrompt(String tips) {
        DialogUtil.showContent(this, tips, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object data) {
                mPresenter.delApartment(mBundle);
            }
        });
    }

    @Override
    public void setRemarksEditable(boolean isEditable) {
        etRemarks.setEnabled(isEditable);
    }

    @Override
    public void setPenPaiEditable(boolean levelEditable) {
        toEdit.setVisibility(levelEditable ? View.VISIBLE : View.GONE);
        etBuilding.setEnabled(levelEditable);
        etUnit.setEnabled(levelEditable);
    }

    @Override
    public void setRemarks(String remarks) {
        etRemarks.setText(remarks);
    }

    @Override
    public void setRoomNo(String roomNo, String roomNo1) {
        etBuilding.setText(roomNo);
        etUnit.setText(roomNo1);
    }

    @Override
    public void ivTwoClick(View v) {
        if (isInDecentral)//房源点击显示的弹框
            PopwindowUtil.showHouseDetailMenu(this, listener, myTitleBar);
        else
            PopwindowUtil.showApartmentDetailMenu(this, listener, myTitleBar);//公寓点击显示的弹框
    }

    @Override
    public void tvTwoClick(View v) {
        mPresenter.setTvTwoClick(mBundle, etApartmentName.getText().toString(), tvCity.getText().toString(), tvRegion.getText().toString(), tvPlate.getText().toString(), etAddr.getText().toString(), tvTotalFloor.getText().toString(), tvTotalRoom.getText().toString(), etRemarks.getText().toString(), etBuilding.getText().toString(), etUnit.getText().toString(), tvHouseType.getText().toString());
    }

    /**
     * Only editFloor checks a permission first, via MyApp.permission, and shows a message instead
     * of calling the presenter when it is missing; the other two items go straight to the
     * presenter.
     */
    PopwindowUtil.PopwindowApartmentDetailMenuListener listener = new PopwindowUtil.PopwindowApartmentDetailMenuListener() {
        @Override
        public void editFloor() {
            if (!MyApp.permission.getRoom_floor_edit()) {
                show("无编辑楼层的权限");
                return;
            }
            mPresenter.editFloorClick();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CITY:
                mPresenter.setCity(data);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPresenter.itemClick(mSmartDevices.get(position).getSid());
    }

    @Override
    public void skipBoundMeterDetail(Bundle bundle) {
    }

}
