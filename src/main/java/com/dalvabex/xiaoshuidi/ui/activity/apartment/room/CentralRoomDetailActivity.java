/*
 * Shows the details of one room and forwards every user action to a presenter, which answers by
 * calling the view setters declared here. initView builds the presenter, initializes it and asks
 * it to load the room from the extras bundle that getBundleExtras keeps in mBundle. The presenter
 * then fills in text, visibility and the smart-device list through the ICentralRoomDetailView
 * methods. Title-bar taps, the bottom function button, the bound row and the popup menu's edit and
 * delete items all go back to the presenter, and it decides what happens next. The same mBundle is
 * reused for loading, binding and deleting.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralRoomDetailPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ContractDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.dalvabex.xiaoshuidi.view.ICentralRoomDetailView;
import com.dalvabex.xiaoshuidi.widget.EditTextWithEditIcon;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;
import com.jason.mylibrary.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CentralRoomDetailActivity extends BaseAppCompatActivity implements ICentralRoomDetailView, MyTitleBar.TvTwoClickListener, View.OnClickListener, MyTitleBar.IvTwoClickListener, PopwindowUtil.PopwindowRoomDetailMenuListener, AdapterView.OnItemClickListener {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tvSuspendTitle)
    TextView tvSuspendTitle;
    @BindView(R.id.tvApartmentName)
    TextView tvApartmentName;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.etRoomName)
    EditTextWithEditIcon etRoomName;
    @BindView(R.id.tvFunction)
    TextView tvFunction;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.lvDevice)
    MyListView lvDevice;
    @BindView(R.id.rlBound)
    RelativeLayout rlBound;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.etRemarks)
    EditText etRemarks;

    /**
     * Extras from the starting Intent; getRoomDetail, boundClick and delRoom all read it, so it
     * must be set before initView runs.
     */
    private Bundle mBundle;
    private CentralRoomDetailPresenter mPresenter;
    /**
     * Adapter built over mSmartDevices itself, so changes to that list show up after
     * notifyDataSetChanged.
     */
    private ListViewAdapter<RoomDetail.AttributesBean.SmartDevice> mAdapter;
    /**
     * Created once in initialize and only refilled afterwards; setDevices needs it to be non-null.
     */
    private List<RoomDetail.AttributesBean.SmartDevice> mSmartDevices;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_room_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return flContent;
    }

    @Override
    protected void initView() {
        // The application context is passed instead of the activity, so the presenter reaches the
        // UI only through the view interface.
        mPresenter = new CentralRoomDetailPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
        // Loading starts here; the results come back later through the view setters, such as
        // setDevices and setStatus.
        mPresenter.getRoomDetail(mBundle);
    }

    @Override
    protected void setEventAfterInit() {
		
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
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
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public void initialize() {
        mSmartDevices = new ArrayList<>();
        // Each row shows the device name, and its label depends on isLock: a lock gets the smart
        // door lock label and anything else gets the smart electricity meter label.
        mAdapter = new ListViewAdapter<RoomDetail.AttributesBean.SmartDevice>(this, mSmartDevices, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder helper, RoomDetail.AttributesBean.SmartDevice item, int position) {
                helper.setText(R.id.tvDeviceCode, item.getName())
                        .setText(R.id.device_type, item.isLock() ? "智能门锁:":"智能电表:");
            }
        };
        // Show the placeholder view only while the device list is empty
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Looks up the placeholder view by id each time; with 0 devices it is VISIBLE, and
                // with 2 it is GONE.
                findViewById(R.id.temp).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Fires the observer right away, so the placeholder is already shown for the empty list
        // before any devices arrive.
        mAdapter.notifyDataSetChanged();
        lvDevice.setAdapter(mAdapter);
    }

    @Override
    public void setSuspendTitle(String suspendTitle) {
        tvSuspendTitle.setText(suspendTitle);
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
    public void setRoomName(String roomName) {
        etRoomName.setText(roomName);
    }

    @Override
    public void setTvTwo(String str) {
        myTitleBar.setTvTwoText(str);
    }

    /**
     * Turns on editing of the room name, for example when the presenter switches the screen into
     * edit mode.
     */
    @Override
    public void RoomNameEditable(boolean editable) {
        etRoomName.setEnabled(editable);
    }

    @Override
    public void setFunctionVisible(int visibility) {
        tvFunction.setVisibility(visibility);
    }

    @Override
    public void setFunction(String function) {
        tvFunction.setText(function);
    }

    /**
     * Checks the contract-create permission first; without it a toast is shown and nothing opens.
     */
    @Override
    public void skipAddTenant(Bundle bundle) {
        LogT.i(" 跳转 录入租客合同 ");
        if (!MyApp.permission.getCustomer_contract_create()) {
            showToast("您没有创建租客合同的权限");
            return;
        }
        // Expects a serializable RoomDetail under the key "room_detail"; the room id, name and
        // apartment name are read from its attributes.
        RoomDetail roomDetail = (RoomDetail) bundle.getSerializable("room_detail");
        startActivity(new Intent(this, ZukeHetongActivity.class)
                .putExtra("room_id", roomDetail.getAttributes().getRoom().getId())
                .putExtra("ROOM_NAME", roomDetail.getAttributes().getRoom().getName())
                .putExtra("apartment_name", roomDetail.getAttributes().getRoom().getApartment_name()));
        // Finishes this screen, so pressing back from the contract form skips the room detail.
        finish();
    }

    @Override
    public void skipContractDetail(int contractId) {
        startActivity(new Intent(this, ContractDetailActivity.class).putExtra("contract_id", contractId));
    }

    @Override
    public void setRegion(String region) {
        tvRegion.setText(region);
    }

    @Override
    public void setApartmentName(String apartmentName) {
        tvApartmentName.setText(apartmentName);
    }

    @Override
    public void setTvTwoVisible(int visible) {
        myTitleBar.setTvTwoVisible(visible);
    }

    @Override
    public void promptDel() {
        // Asks for confirmation; the room is deleted only through the confirm callback, using the
        // extras bundle.
        DialogUtil.showContent(this, getString(R.string.prompt_del_apartment), new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object arg) {
                mPresenter.delRoom(mBundle);
            }
        });
    }

    @Override
    public void setIvTwoVisible(int visible) {
        myTitleBar.setIvTwoVisible(visible);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Copies the entries into the adapter's own list instead of replacing the reference, which
     * would disconnect the adapter; the notify also updates the placeholder.
     */
    @Override
    public void setDevices(List<RoomDetail.AttributesBean.SmartDevice> deviceBeanList) {
        mSmartDevices.clear();
        mSmartDevices.addAll(deviceBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipBound(Bundle bundle) {
        // Binding is not offered on the device; the user only gets a toast telling them to do it
        // on a PC.
        showToast("请在PC端操作");
    }

    @Override
    public void setStatus(String status) {
        tvStatus.setText(status);
    }

    @Override
    public void setStatusColor(int color) {
        tvStatus.setTextColor(color);
    }

    @Override
    public void setRemarksEditable(boolean editable) {
        etRemarks.setEnabled(editable);
    }

    @Override
    public void setRemarks(String remarks) {
        etRemarks.setText(remarks);
    }

    @Override
    public void skipBoundMeterDetail(Bundle bundle) {
        LogUtil.log(bundle);
    }

    @Override
    public void showNetworkError() {
	
    }

    @Override
    public void showLoading() {
        // The empty string is passed as the message, and the loading view covers flContent, as
        // returned by getLoadingTargetView.
        toggleShowLoading(true, "");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    /**
     * Sends the title button's current text together with the edited name and remarks, so the
     * presenter can tell from that text which action was tapped.
     */
    @Override
    public void tvTwoClick(View view) {
        mPresenter.tvTwoClickEvent(
                myTitleBar.getTvTwoText(),
                etRoomName.getText().toString(),
                etRemarks.getText().toString()
                );
    }

    /**
     * Dispatches by view id; clicks on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFunction:
                LogT.i(" 底部按钮 ");
                mPresenter.functionClickEvent();
                break;
            case R.id.rlBound:
                mPresenter.boundClick(mBundle);
                break;
        }
    }

    @Override
    public void ivTwoClick(View view) {
        // Anchors the menu to the title bar; this activity receives the edit and delete choices
        // through the two listener callbacks below.
        PopwindowUtil.showRoomDetailMenu(this, this, myTitleBar);
    }

    @Override
    public void editClickListener() {
        mPresenter.editRoomClick();
    }

    @Override
    public void delClickListener() {
        mPresenter.delRoomClick();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
