/*
 * Shows one room's details and its bound smart devices, and lets the user edit, delete or act on
 * the room through a presenter. initView builds a CentralRoomDetailPresenterImp and requests the
 * room described by the launch extras. The presenter then fills the screen through the
 * ICentralRoomDetailView setters here and drives navigation through the skip and close callbacks.
 * Taps on the title bar text and icon, the function text, the bound row and the popup menu are all
 * forwarded to the presenter, with mBundle passed wherever the room must be identified. The device
 * list keeps a placeholder view in step with whether it has any rows.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralRoomDetailPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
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


    /**
     * Launch extras, reused unchanged as the room's identity for the detail, bound and delete
     * requests.
     */
    private Bundle mBundle;
    private CentralRoomDetailPresenter mPresenter;
    private ListViewAdapter<RoomDetail.AttributesBean.SmartDevice> mAdapter;
    /**
     * Backing list for mAdapter, edited in place by setDevices.
     */
    private List<RoomDetail.AttributesBean.SmartDevice> mSmartDevices;

    MyTitleBar myTitleBar;
    TextView tvSuspendTitle;
    EditTextWithEditIcon etRoomName;
    TextView tvApartmentName;
    TextView tvStatus;
    TextView tvFunction;
    TextView tvPlate;
    TextView tvRegion;
    TextView tvAddr;
    EditText etRemarks;
    FrameLayout flContent;
    RelativeLayout rlBound;
    MyListView lvDevice;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_room_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected void initView() {
        mPresenter = new CentralRoomDetailPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
        mPresenter.getRoomDetail(mBundle);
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

    /**
     * Each listener here points back at this activity, so the click handlers below are the only
     * entry points for these views.
     */
    @Override
    protected void initListener() {
        myTitleBar.setTvTwoClickListener(this);
        myTitleBar.setIvTwoClickListener(this);
        tvFunction.setOnClickListener(this);
        rlBound.setOnClickListener(this);
        lvDevice.setOnItemClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected View getLoadingTargetView() {
        return flContent;
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the function text and the bound row are registered with this
        // handler, and any other id falls through with no action.
        switch (v.getId()) {
            case R.id.tvFunction:
                mPresenter.functionClickEvent();
                break;
            case R.id.rlBound:
                mPresenter.boundClick(mBundle);
                break;
        }
    }

    @Override
    public void initialize() {
        mSmartDevices = new ArrayList<>();
        // Each row shows the device name and a label chosen by isLock: a lock gets "智能门锁:" (smart
        // door lock), and anything else gets "智能电表:" (smart meter).
        mAdapter = new ListViewAdapter<RoomDetail.AttributesBean.SmartDevice>(this, mSmartDevices, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder holder, RoomDetail.AttributesBean.SmartDevice smartDevice, int position) {
                holder.setText(R.id.tvDeviceCode, smartDevice.getName())
                        .setText(R.id.device_type, smartDevice.isLock() ? "智能门锁:" : "智能电表:");
            }
        };
        // The observer must be registered before the notify below. On each change it shows the
        // R.id.temp view when the list has no rows and hides it otherwise.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                findViewById(R.id.temp).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Fires the observer once at start, while the list is still empty, so the placeholder
        // stays visible until devices arrive.
        mAdapter.notifyDataSetChanged();
        lvDevice.setAdapter(mAdapter);
    }

    @Override
    public void setSuspendTitle(String title) {
        tvSuspendTitle.setText(title);
    }

    @Override
    public void setPlate(String title) {
        tvPlate.setText(title);
    }

    @Override
    public void setAddr(String title) {
        tvAddr.setText(title);
    }

    @Override
    public void setRoomName(String title) {
        etRoomName.setText(title);
    }

    @Override
    public void setTvTwo(String title) {
        myTitleBar.setTvTwoText(title);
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
    public void tvTwoClick(View view) {
        // In one call, the presenter receives the title button's current label together with the
        // current room name and remarks text.
        mPresenter.tvTwoClickEvent(myTitleBar.getTvTwoText(),etRoomName.getText().toString(),etRemarks.getText().toString());
    }

    @Override
    public void RoomNameEditable(boolean editable) {
        etRoomName.setEnabled(editable);
    }

    @Override
    public void setFunctionVisible(int visibility) {
        tvFunction.setVisibility(visibility);
    }

    @Override
    public void setFunction(String text) {
        tvFunction.setText(text);
    }

    @Override
    public void skipAddTenant(Bundle bundle) {
        // The bundle travels under the EasyActivity.Key_Bundle key. This screen then finishes, so
        // going back does not return here.
        startActivity(new Intent(this, ZukeHetongActivity.class).putExtra(EasyActivity.Key_Bundle, bundle));
        finish();
    }

    @Override
    public void skipContractDetail(int contractId) {
        // The contract screen receives a fixed title, "租客合同详情" (tenant contract details), and the
        // numeric contract id.
        startActivity(new Intent(this, HtDetailActivity.class).putExtra("title","租客合同详情").putExtra("contract_id", contractId));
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
    public void setTvTwoVisible(int visibility) {
        myTitleBar.setTvTwoVisible(visibility);
    }

    @Override
    public void promptDel() {
        // Deletion runs only after the user confirms the prompt, and it uses the same launch
        // extras to identify the room.
        DialogUtil.showContent(this, getString(R.string.prompt_del_apartment), new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object o) {
                mPresenter.delRoom(mBundle);
            }
        });
    }

    @Override
    public void setIvTwoVisible(int visibility) {
        myTitleBar.setIvTwoVisible(visibility);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setDevices(List<RoomDetail.AttributesBean.SmartDevice> smartDevices) {
        // Replaces the whole list; an empty list makes the observer show the placeholder again.
        mSmartDevices.clear();
        mSmartDevices.addAll(smartDevices);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipBound(Bundle extras) {
        // Instead of navigating, this tells the user to do the task from the PC side ("请在PC端操作").
        showToast("请在PC端操作");
    }

    @Override
    public void skipBoundMeterDetail(Bundle extras) {
        LogUtil.log(extras);
    }

    @Override
    public void setStatus(String text) {
        tvStatus.setText(text);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void ivTwoClick(View view) {
        // The popup is anchored at the title bar and calls back editClickListener or
        // delClickListener below.
        PopwindowUtil.showRoomDetailMenu(this,this,myTitleBar);
    }

    @Override
    public void editClickListener() {
        mPresenter.editRoomClick();
    }

    @Override
    public void delClickListener() {
        mPresenter.delRoomClick();
    }
}
