/*
 * Shows one house's details and forwards user actions to a HouseDetailPresenter, acting as the
 * view that the presenter fills through the IHouseDetailView setters. initView reads the launch
 * extras and creates the presenter. Each onResume asks the presenter to reload the house from that
 * bundle, so the data refreshes whenever the screen comes back into view. Title-bar text and icon
 * clicks, the function text, device rows and the delete confirmation each hand off to a presenter
 * method. The presenter answers through setters, navigation calls such as skipAddOwner and
 * skipContractDetail, or close. The device and lock lists are backed by lists that setDevices and
 * setLocks refill in place.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HouseDetail;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.presenter.HouseDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.HouseDetailPresenterImp;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.dalvabex.xiaoshuidi.view.IHouseDetailView;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.dalvabex.xiaoshuidi.widget.RoomLinearLayout;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;
import com.jason.mylibrary.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情界面
 */
public class HouseDetailActivity extends BaseAppCompatActivity implements IHouseDetailView, MyTitleBar.TvTwoClickListener, MyTitleBar.IvTwoClickListener, View.OnClickListener, AdapterView.OnItemClickListener, DialogUtil.DialogConfirmClickListener {
    MyTitleBar myTitleBar;
    TextView   tvAreaName;
    TextView   tvPlate;
    TextView   tvAddr;
    TextView   tvHouseNumber;
    HouseRenovateLinearLayout llHouseRenovate;
    TextView                  tvRentMode;
    RoomLinearLayout          llRoom;
    TextView                  tvFunction;
    LinearLayout              llContent;
    MyListView                lvDevice;
    MyListView                lvLock;
    RelativeLayout            rlBound;
    EditText                  etRemarks;

    /**
     * Launch extras captured in initView and passed to the presenter on every onResume so it knows
     * which house to load.
     */
    private Bundle                                                       mBundle;
    private HouseDetailPresenter                                         mPresenter;
    private ListViewAdapter<HouseDetail.AttributesBean.SmartDevice>      mAdapter;
    /**
     * Backing list owned by mAdapter; setDevices clears and refills this same instance rather than
     * replacing it, because the adapter keeps the reference it was built with.
     */
    private List<HouseDetail.AttributesBean.SmartDevice>                 mSmartDevices;
    private ListViewAdapter<HouseDetail.AttributesBean.SmartLock>        nAdapter;
    private List<HouseDetail.AttributesBean.SmartLock>                   mSmartLocks;
    /**
     * Bridges the popup menu opened by ivTwoClick to the presenter: the edit, delete and add-room
     * choices each map to one presenter call, so the presenter decides what each does.
     */
    PopwindowUtil.PopwindowHouseDetailMenuListener menuListener = new PopwindowUtil.PopwindowHouseDetailMenuListener() {
                                                 @Override
                                                 public void editClickListener() {
                                                     mPresenter.editClickEvent();
                                                 }

                                                 @Override
                                                 public void delClickListener() {
                                                     mPresenter.delClickEvent();
                                                 }

                                                 @Override
                                                 public void addClickListener() {
                                                     mPresenter.addRoom();
                                                 }
                                             };

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void setEventAfterInit() {
    }

    @Override
    protected void initView() {
        // Extras are read here from the intent, since getBundleExtras is left empty in this class.
        mBundle = getIntent().getExtras();
        // The presenter gets the application context, while the activity itself is passed as the
        // view callback.
        mPresenter = new HouseDetailPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        myTitleBar.setTvTwoClickListener(this);
        myTitleBar.setIvTwoClickListener(this);
        tvFunction.setOnClickListener(this);
        rlBound.setOnClickListener(this);
        lvDevice.setOnItemClickListener(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initialize() {
        // Both adapters are built over these empty lists; they fill later when the presenter calls
        // setDevices and setLocks.
        mSmartDevices = new ArrayList<>();
        mSmartLocks = new ArrayList<>();
        mAdapter = new ListViewAdapter<HouseDetail.AttributesBean.SmartDevice>(this, mSmartDevices, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder holder, final HouseDetail.AttributesBean.SmartDevice bean, final int position) {
                holder.setText(R.id.tvDeviceCode, bean.getName());
            }
        };
        // Locks reuse the device row layout, overriding the type label and showing the smart code
        // instead of a name.
        nAdapter = new ListViewAdapter<HouseDetail.AttributesBean.SmartLock>(this, mSmartLocks, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder holder, final HouseDetail.AttributesBean.SmartLock bean, final int position) {
                holder.setText(R.id.tvDeviceCode, bean.getSmartCode());
                holder.setText(R.id.device_type, "智能门锁：");
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        // Shows the R.id.temp placeholder only while the device list has no rows; it runs on each
        // notifyDataSetChanged of mAdapter, and lock changes do not affect it.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                findViewById(R.id.temp).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Fired after the observer is registered, so the placeholder state is already set for the
        // initial empty list before any data arrives.
        mAdapter.notifyDataSetChanged();
        nAdapter.notifyDataSetChanged();
        lvDevice.setAdapter(mAdapter);
        lvLock.setAdapter(nAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads each time the activity returns to the foreground, for example after coming back
        // from a contract screen, not only on first creation.
        super.onResume();
        mPresenter.getHouseDetail(mBundle);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void setAreaName(String areaName) {
        tvAreaName.setText(areaName);
    }

    @Override
    public void setPlate(String plate) {
        tvPlate.setText(plate);
    }

    @Override
    public void setAddr(String addr) {
        tvAddr.setText(addr);
    }

    @Override
    public void setHouseNumber(String houseNumber) {
        tvHouseNumber.setText(houseNumber);
    }

    @Override
    public void setRentMode(String rentMode) {
        tvRentMode.setText(rentMode);
    }

    @Override
    public void setRoomInfo(List<HouseDetail.AttributesBean.HouseBean.RoomsBean> data) {
        llRoom.setRoomsBean(data);
    }

    @Override
    public void setDecorate(boolean isDecorate) {
        llHouseRenovate.setCbDecorateChecked(isDecorate);
    }

    @Override
    public void setDecorateEnable(boolean enable) {
        llHouseRenovate.setCbDecorateEditable(enable);
    }

    @Override
    public void setStartDate(String startDate) {
        llHouseRenovate.setStartDate(startDate);
    }

    @Override
    public void setEndDate(String endDate) {
        llHouseRenovate.setEndDate(endDate);
    }

    @Override
    public void setIvTwoVisible(int visible) {
        myTitleBar.setIvTwoVisible(visible);
    }

    @Override
    public void setTvTwoVisible(int visible) {
        myTitleBar.setTvTwoVisible(visible);
    }

    @Override
    public void setFunction(String fun) {
        tvFunction.setText(fun);
    }

    @Override
    public void skipAddOwner(Bundle bundle) {
        // The bundle extras are put after the title and right text, so a "title" key in the bundle
        // would replace the one set here; finishing means back from the owner contract screen does
        // not return here.
        startActivity(new Intent(this, YeZhuHetongActivity.class).putExtra("title", "添加业主合同").putExtra("right_text", "下一步").putExtras(bundle));
        finish();
    }

    @Override
    public void skipContractDetail(Bundle bundle) {
        // Unlike skipAddOwner, this leaves the detail screen open underneath, and onResume reloads
        // it on return.
        startActivity(new Intent(this, HetongDetailActivity.class).putExtra("title", "租客合同详情").putExtras(bundle).putExtra("right_icon", R.drawable.icon_titlebar_more));
    }

    @Override
    public void skipBound(Bundle bundle) {
    }

    @Override
    public void skipBoundMeterDetail(Bundle bundle) {
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setSuspendTitle(String title) {
    }

    @Override
    public void setFunctionVisible(int visible) {
        tvFunction.setVisibility(visible);
    }

    @Override
    public void setStartDateClickable(boolean clickable) {
        llHouseRenovate.setStartDateClick(clickable);
    }

    @Override
    public void setEndDateClickable(boolean clickable) {
        llHouseRenovate.setEndDateClick(clickable);
    }

    @Override
    public void setDevices(List<HouseDetail.AttributesBean.SmartDevice> smartDevices) {
        mSmartDevices.clear();
        mSmartDevices.addAll(smartDevices);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLocks(List<HouseDetail.AttributesBean.SmartLock> smartLock) {
        mSmartLocks.clear();
        mSmartLocks.addAll(smartLock);
        nAdapter.notifyDataSetChanged();
    }

    @Override
    public void delPrompt(String prompt) {
        // Passing this as the confirm listener routes a confirmed dialog to onConfirmClick and
        // then to delHouseClick.
        DialogUtil.showContent(this, prompt, this);
    }

    @Override
    public void setRemarksEdit(boolean enable) {
        etRemarks.setEnabled(enable);
    }

    @Override
    public void setRemarks(String remarks) {
        etRemarks.setText(remarks);
    }

    @Override
    public void tvTwoClick(View v) {
        // Reads the decorate checkbox, the renovation date and the remarks text at click time and
        // lets the presenter decide what to save.
        mPresenter.tvTwoClickEvent(llHouseRenovate.getCbDecorateChecked(), llHouseRenovate.getDate(), etRemarks.getText().toString());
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
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void ivTwoClick(View v) {
        // Anchors the popup menu to the title bar; its choices arrive through menuListener.
        PopwindowUtil.showHouseDetailMenu(this, menuListener, myTitleBar);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFunction:
                mPresenter.functionClickEvent();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mSmartDevices directly because lvDevice's adapter is backed by that
        // list; only the device's sid is passed on.
        mPresenter.itemClick(mSmartDevices.get(position).getSid());
    }

    @Override
    public void onConfirmClick(Object data) {
        // The dialog's data argument is ignored; the presenter is expected to know which house to
        // delete.
        mPresenter.delHouseClick();
    }
}
