/*
 * Shows one tenant contract of a room. It displays the contract's details through data binding,
 * lists of segments, fees and meter fees, ID and attachment photo grids, and approval records, or
 * an empty state with an add button when there is no contract. Callers set the contract id, type,
 * names and bottom-bar flag before the view is created. onViewCreated then applies the stop state,
 * the empty state and the button states, and requests the contract. A successful httpContractInfo
 * stores the bean and initData fills every section from it, while refreshContractId repeats the
 * empty-state and fetch steps for a new id.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.FeeAdapter;
import com.dalvabex.xiaoshuidi.adapter.MeterAdapter;
import com.dalvabex.xiaoshuidi.adapter.PictureAdapter;
import com.dalvabex.xiaoshuidi.adapter.SegmentContractAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel;
import com.dalvabex.xiaoshuidi.databinding.FragmentTenantContractBinding;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.ImageDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseRoomFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

import java.util.ArrayList;

/**
 * 房间--租客合同
 */
public class TenantContractFragment extends BaseRoomFragment {
    ConstraintLayout mRootViewEmpty01;
    ImageView mIvEmpty;
    MyCheckedTextView mTvAdd;
    RecyclerView mRecyclerViewDate;
    RecyclerView mRecyclerViewFee;
    RecyclerView mRecyclerViewMeter;
    RecyclerView mRecyclerViewIdPicture;
    RecyclerView mRecyclerViewContractPicture;
    CardView mApprovalRecord;
    NodeLayout2 mNodeLayout; //审批节点
    /*底部*/
    LinearLayout mLlBottom;
    MyCheckedTextView mTvRentBack;
    MyCheckedTextView mTvRenew;

    /**
     * Drives the history, delete and renew flags through setContractType, and is handed to
     * ContractViewModel.
     */
    private int contractType;
    private String apartmentName;
    private int apartmentId;
    private int contractId;
    private String roomName;

    private boolean isHistory = false;
    private boolean isDelete = false;
    private boolean isRenew = false;
    /**
     * Last contract fetched; null until httpContractInfo first succeeds, and getBean returns it as
     * is.
     */
    private ContractInfoBean mBean;
    private FragmentTenantContractBinding mBinding;
    /**
     * Read only in onViewCreated, so setHideBottom takes effect only if called before the view is
     * created.
     */
    private boolean isHideBottom;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tenant_contract;
    }

    public void setHideBottom(boolean hideBottom) {
        isHideBottom = hideBottom;
    }

    public ContractInfoBean getBean() {
        return mBean;
    }

    /**
     * Each code sets at most one flag: 1 sets isHistory, 2 isDelete and 3 isRenew, and any other
     * value leaves all three false. For example, 3 gives false, false, true.
     */
    public void setContractType(int contractType) {
        this.contractType = contractType;
        isHistory = contractType == 1;
        isDelete = contractType == 2;
        isRenew = contractType == 3;
    }

    /**
     * Stores values only; the screen uses them when onViewCreated runs.
     */
    public void setContractId(int contractId, boolean isStop) {
        this.contractId = contractId;
        this.isStop = isStop;
    }

    /**
     * Unlike setContractId, this applies the new values to the shown view at once through
     * refreshData.
     */
    public void refreshContractId(int contractId, boolean isStop) {
        LogT.i("刷新合同:" + contractId);
        this.contractId = contractId;
        this.isStop = isStop;
        refreshData();
    }

    public void setApartmentName(String apartmentName, int apartmentId) {
        this.apartmentName = apartmentName;
        this.apartmentId = apartmentId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The data binding is created from the inflated view before the base setup runs; initData
        // later sets its bean and view model.
        mBinding = DataBindingUtil.bind(view);
        super.onViewCreated(view, savedInstanceState);
        initStop();
        mIvEmpty.setImageResource(R.drawable.icon_empty_contract);
        // With no contract, only the empty state shows, the bottom bar is hidden and no request is
        // sent.
        if (contractId == 0) {
            mRootViewEmpty01.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            return;
        }
        // History and renew contracts keep the bottom bar, but its rent-back and renew buttons are
        // disabled.
        if (isHistory || isRenew) {
            mTvRentBack.setEnabled(false);
            mTvRenew.setEnabled(false);
        }

        // Deleted contracts, and callers that set hideBottom, lose the bottom bar entirely.
        if (isDelete || isHideBottom) {
            mLlBottom.setVisibility(View.GONE);
        }
        httpContractInfo();
    }


    /**
     * Runs only from a successful fetch, so mBean is non-null. Each list section returns early
     * when its data is null or empty, leaving any earlier adapter in place.
     */
    private void initData() {
        mBinding.setBean(mBean);
        mBinding.setViewModel(new ContractViewModel(mContext, mBean, contractType, apartmentId));
        initRecyclerViewDate();
        initRecyclerViewFee();
        initRecyclerViewMeter();
        initRecyclerViewIdPicture();
        initRecyclerViewContractPicture();
        initApprovalRecord();
    }

    /**
     * Each call with data builds a new adapter, replacing any earlier one on this list.
     */
    private void initRecyclerViewDate() {
        if (mBean.getContract().getSegments() == null || mBean.getContract().getSegments().isEmpty()) {
            return;
        }
        mRecyclerViewDate.setLayoutManager(new LinearLayoutManager(mContext));
        SegmentContractAdapter contractAdapter = new SegmentContractAdapter(mContext);
        contractAdapter.getItems().addAll(mBean.getContract().getSegments());
        mRecyclerViewDate.setAdapter(contractAdapter);
    }

    /**
     * Same pattern as the segment list, applied to the contract's fees.
     */
    private void initRecyclerViewFee() {
        if (mBean.getContract().getFees() == null || mBean.getContract().getFees().isEmpty()) {
            return;
        }
        mRecyclerViewFee.setLayoutManager(new LinearLayoutManager(mContext));
        FeeAdapter feeAdapter = new FeeAdapter(mContext);
        feeAdapter.getItems().addAll(mBean.getContract().getFees());
        mRecyclerViewFee.setAdapter(feeAdapter);
    }

    private void initRecyclerViewMeter() {
        if (mBean.getContract().getMeterfees() == null || mBean.getContract().getMeterfees().isEmpty()) {
            return;
        }
        mRecyclerViewMeter.setLayoutManager(new LinearLayoutManager(mContext));
        MeterAdapter meterAdapter = new MeterAdapter(mContext);
        meterAdapter.getItems().addAll(mBean.getContract().getMeterfees());
        mRecyclerViewMeter.setAdapter(meterAdapter);
    }

    private void initRecyclerViewIdPicture() {
        String customerid_pictures = mBean.getContract().getCustomerid_pictures();
        if (!TextUtils.isEmpty(customerid_pictures)) {
            // Photos show three per row.
            mRecyclerViewIdPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            PictureAdapter pictureAdapter = new PictureAdapter(mContext);
            pictureAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ImgInfo>() {
                @Override
                public void onItemClick(ImgInfo imgInfo, int position) {
                    // The preview receives every parsed photo plus the tapped position, not just
                    // the tapped item.
                    showDialogPreviewPhotos(pictureAdapter.getItems(), position);
                }
            });

            // 格式为 "id,url;id,url"
            String[] entries = customerid_pictures.split(";");

            // Entries that do not split into exactly two parts are skipped. For example,
            // "5,a.jpg;bad;7,b.jpg" yields two photos with ids 5 and 7, and a URL containing a
            // comma is dropped as well. A non-numeric id makes Integer.parseInt throw
            // NumberFormatException.
            for (String entry : entries) {
                String[] parts = entry.split(",");
                if (parts.length == 2) {
                    pictureAdapter.getItems().add(new ImgInfo(Integer.parseInt(parts[0]), parts[1]));
                }
            }
            mRecyclerViewIdPicture.setAdapter(pictureAdapter);
        }
    }

    private void initRecyclerViewContractPicture() {
        String attachment_pictures = mBean.getContract().getAttachment_pictures();
        if (!TextUtils.isEmpty(attachment_pictures)) {
            mRecyclerViewContractPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            PictureAdapter pictureAdapter = new PictureAdapter(mContext);
            pictureAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ImgInfo>() {
                @Override
                public void onItemClick(ImgInfo imgInfo, int position) {
                    showDialogPreviewPhotos(pictureAdapter.getItems(), position);
                }
            });

            // Attachment photos use the same "id,url;id,url" format and skip rules as the ID
            // photos.
            String[] entries = attachment_pictures.split(";");

            for (String entry : entries) {
                String[] parts = entry.split(",");
                if (parts.length == 2) {
                    pictureAdapter.getItems().add(new ImgInfo(Integer.parseInt(parts[0]), parts[1]));
                }
            }
            mRecyclerViewContractPicture.setAdapter(pictureAdapter);
        }
    }

    //审批记录
    private void initApprovalRecord() {
        // The card shows only when there is at least one record; otherwise it is hidden, so
        // records from an earlier contract do not stay on screen.
        if (mBean.getContract().getApproved_records() != null
                && !mBean.getContract().getApproved_records().isEmpty()) {
            mApprovalRecord.setVisibility(View.VISIBLE);
            mNodeLayout.setList(mBean.getContract().getApproved_records());
        } else {
            mApprovalRecord.setVisibility(View.GONE);
        }
    }


    //停用
    private void initStop() {
        // A stopped room blocks entering a contract: the button is disabled and shows a red
        // explanation. Otherwise it is re-enabled in blue, which matters when refreshData runs
        // after the stop state changes.
        if (isStop) {
            mTvAdd.setEnabled(false);
            mTvAdd.setText("停用中不能录入合同");
            mTvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.red_E66051));
        } else {
            mTvAdd.setEnabled(true);
            mTvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
            mTvAdd.setText("录入租客合同");
        }
    }

    private void showDialogPreviewPhotos(ArrayList<ImgInfo> listImgInfo, int position) {
        LogT.i(" 预览图片");
        // The tapped position travels under "obj" and the photo list under
        // EasyActivity.Key_ArrayList.
        startActivity(new Intent(mContext, ImageDetailActivity.class)
                .putExtra("obj", position)
                .putParcelableArrayListExtra(EasyActivity.Key_ArrayList, listImgInfo));
    }

    /**
     * Here the bottom bar's visibility depends only on contractId, and the button disabling done
     * in onViewCreated is not repeated.
     */
    private void refreshData() {
        initStop();
        mRootViewEmpty01.setVisibility(contractId == 0 ? View.VISIBLE : View.GONE);
        mLlBottom.setVisibility(contractId == 0 ? View.GONE : View.VISIBLE);
        if (contractId != 0) {
            httpContractInfo();
        }
    }

    private void httpContractInfo() {
        // The third argument is 1 for a deleted contract and 0 otherwise; the other arguments are
        // fixed.
        MyRetrofitHelper.httpContractInfo(contractId, 0, isDelete ? 1 : 0, new MyObserver<ContractInfoBean>(mContext) {
            @Override
            protected void onSuccess(ContractInfoBean bean) {
                mBean = bean;
                initData();
            }
        });
    }

    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_add: //录入租客合同
                // Entering a contract needs a room id and the create permission; each failure
                // shows a toast and stops.
                if (roomId == 0) {
                    showToast("数据异常，请稍后重试");
                    return;
                }

                if (!MyApp.permission.isCustomer_contract_create()) {
                    showToast("您没有创建租客合同的权限");
                    return;
                }
                Intent intent = new Intent();
                // Intent extra keys are case sensitive, so "ROOM_NAME" stays upper case while
                // "room_id" and "apartment_name" are lower case.
                intent.setClass(mContext, ZukeHetongActivity.class)
                        .putExtra("room_id", roomId)
                        .putExtra("ROOM_NAME", roomName)
                        .putExtra("apartment_name", apartmentName);
                startActivity(intent);
                break;
        }
    }

}
