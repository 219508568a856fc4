/*
 * Shows the details of one room: area, plate, address, house number, editable room name, status,
 * remarks and a list of smart devices. initView reads the intent extras directly, creates the
 * presenter and calls its initialize. onResume then asks for the room detail every time the screen
 * resumes, as long as extras exist. The presenter fills the screen through the many setters.
 * Clicks on the function text, the bound row, the title bar text and icon, and the popup's edit
 * and delete items all go to the presenter along with the current field values. Deleting goes
 * through a confirmation dialog first.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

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
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.RoomDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.RoomDetailPresenterImp;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.dalvabex.xiaoshuidi.view.IRoomDetailView;
import com.dalvabex.xiaoshuidi.widget.EditTextWithEditIcon;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;
import com.jason.mylibrary.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailActivity extends BaseAppCompatActivity implements IRoomDetailView, MyTitleBar.IvTwoClickListener, View.OnClickListener,
        AdapterView.OnItemClickListener, PopwindowUtil.PopwindowRoomDetailMenuListener, MyTitleBar.TvTwoClickListener {

    MyTitleBar myTitleBar;
    TextView tvSuspendTitle;
    TextView tvAreaName;
    TextView tvPlate;
    TextView tvAddr;
    TextView tvHouseNumber;
    EditTextWithEditIcon etRoomName;
    TextView tvFunction;
    FrameLayout flContent;
    MyListView lvDevice;
    RelativeLayout rlBound;
    TextView tvStatus;
    EditText etRemarks;

    private RoomDetailPresenter mPresenter;
    private Bundle mBundle;
    /**
     * This list backs the device adapter, so it is only ever cleared and refilled, never replaced.
     */
    private List<RoomDetail.AttributesBean.SmartDevice> mSmartDevices;
    private ListViewAdapter<RoomDetail.AttributesBean.SmartDevice> mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_room_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        // Extras are taken from the intent here because getBundleExtras ignores its argument. They
        // may be null, and then onResume loads nothing.
        mBundle = getIntent().getExtras();
        mPresenter = new RoomDetailPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        myTitleBar.setIvTwoClickListener(this);
        myTitleBar.setTvTwoClickListener(this);
        tvFunction.setOnClickListener(this);
        rlBound.setOnClickListener(this);
        lvDevice.setOnItemClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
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
    protected View getLoadingTargetView() {
        // The content frame is given as the target view for the loading state that showLoading and
        // hideLoading toggle.
        return flContent;
    }

    @Override
    public void initialize() {
        mSmartDevices = new ArrayList<>();
        mAdapter = new ListViewAdapter<RoomDetail.AttributesBean.SmartDevice>(this, mSmartDevices, R.layout.item_smart_devices) {
            @Override
            public void convert(ListViewHolder holder, RoomDetail.AttributesBean.SmartDevice device, int position) {
                // The device label depends only on isLock: a lock gives "智能门锁:" (smart door lock),
                // and any other device gives "智能电表:" (smart meter).
                holder.setText(R.id.tvDeviceCode, device.getName())
                        .setText(R.id.device_type, "智能" + (device.isLock() ? "门锁" : "电表") + ":");
            }
        };
        // Shows the R.id.temp view when the device list is empty and hides it otherwise. The view
        // is looked up again on every change.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                findViewById(R.id.temp).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Sent before any data arrives, so the observer runs once with an empty list and shows the
        // temp view from the start.
        mAdapter.notifyDataSetChanged();
        lvDevice.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so coming back from another screen, such as
        // contract details, fetches fresh data.
        if (mBundle != null) {
            mPresenter.getRoomDetail(mBundle);
        }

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
    public void showNetworkError() {

    }

    @Override
    public void setSuspendTitle(String title) {
        tvSuspendTitle.setText(title);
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
    public void setHouseNumber(String val) {
        tvHouseNumber.setText(val);
    }

    @Override
    public void setRoomName(String val) {
        etRoomName.setText(val);
    }

    @Override
    public void setTvTwo(String val) {
        myTitleBar.setTvTwoText(val);
    }

    @Override
    public void RoomNameEditable(boolean val) {
        etRoomName.setEnabled(val);
    }

    @Override
    public void setFunctionVisible(int val) {
        tvFunction.setVisibility(val);
    }

    @Override
    public void setFunction(String val) {
        tvFunction.setText(val);
    }

    @Override
    public void skipContractDetail(Bundle bundle) {
        // Intent.putExtras copies every key from the bundle. A "title" key in the bundle would
        // therefore replace the one set before it, while "right_icon" is set afterwards and always
        // wins.
        startActivity(new Intent(this, HetongDetailActivity.class).putExtra("title", "租客合同详情")
                .putExtras(bundle).putExtra("right_icon", R.drawable.icon_titlebar_more));
    }

    @Override
    public void skipBound(Bundle bundle) {
        // The bundle is not used; the user only gets a toast saying to do this on the PC.
        showToast("请在PC端操作");
    }

    @Override
    public void skipBoundMeterDetail(Bundle bundle) {

    }

    @Override
    public void setDevices(List<RoomDetail.AttributesBean.SmartDevice> val) {
        LogUtil.log("获取所有的智能设备", val);
        // Refilling in place and then notifying also triggers the empty-list observer, which
        // switches the temp view.
        mSmartDevices.clear();
        mSmartDevices.addAll(val);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIvTwoVisible(int val) {
        myTitleBar.setIvTwoVisible(val);
    }

    @Override
    public void delPrompt(String endTime, String title) {
        DialogUtil.showSimilarContractDelDialog(this, endTime, title, new DialogUtil.DialogConfirmClickListener<Boolean>() {
            @Override
            public void onConfirmClick(Boolean isOk) {
                // The Boolean from the dialog's confirm callback goes straight to delRoom.
                mPresenter.delRoom(isOk);
            }
        });
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setTvTwoVisible(int val) {
        myTitleBar.setTvTwoVisible(val);
    }

    @Override
    public void setStatus(String val) {
        tvStatus.setText(val);
    }

    @Override
    public void setStatusColor(int val) {
        tvStatus.setTextColor(val);
    }

    @Override
    public void setRemarksEditable(boolean val) {
        etRemarks.setEnabled(val);
    }

    @Override
    public void setRemarks(String val) {
        etRemarks.setText(val);
    }

    @Override
    public void onClick(View v) {
        // Only rlBound and tvFunction register this listener here, and any other id is ignored.
        int id = v.getId();
        if (id == R.id.rlBound) {
            mPresenter.boundClick();
        } else if (id == R.id.tvFunction) {
            // The function click gets the original extras bundle, unchanged.
            mPresenter.functionClickEvent(mBundle);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void ivTwoClick(View v) {
        PopwindowUtil.showRoomDetailMenu(this, this, myTitleBar);
    }

    @Override
    public void editClickListener() {
        // Passes the title bar's current second-text label and the room name as typed at this
        // moment.
        mPresenter.editClick(myTitleBar.getTvTwoText(), etRoomName.getText().toString());
    }

    @Override
    public void delClickListener() {
        mPresenter.delClick();
    }

    @Override
    public void tvTwoClick(View v) {
        // The room name and remarks are read when the click happens, so any unsaved edits are
        // included.
        mPresenter.tvTwoClick(etRoomName.getText().toString(), etRemarks.getText().toString());
    }
}
