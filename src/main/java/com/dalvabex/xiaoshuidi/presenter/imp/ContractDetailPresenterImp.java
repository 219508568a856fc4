/*
 * Runs a contract detail screen: `initialize` shows the spinner and asks the interactor for the
 * contract, and the `contract_detail` result is parsed and handed to the view through
 * `setContractDetail`. `initData` then fills every field of the view from a `ContractDetail`,
 * mostly through interactor helpers, and leaves the screen read-only. The edit, relet and rent
 * actions first check a role-and-mode permission, then switch the view to editable, start another
 * screen or show a prompt. The picture maps belong to whoever calls `setIdcardMap` and
 * `setContractMap`, and upload, delete and upload-result calls change those same map objects.
 * `mContractDetail` is set only in `initData`, so the relet, delete and incidental actions depend
 * on it having run.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.interactor.ContractDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ContractDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.presenter.ContractDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IContractDetailView;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView.Picture;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ContractDetailPresenterImp extends BasePresenterImp implements
        ContractDetailPresenter {
    private IContractDetailView IView;
    /**
     * Built in the constructor with this presenter as its callback, so request results come back
     * through `responseSuccess`, `responseError` and `networkError`, which switch on the flag
     * string.
     */
    private ContractDetailInteractor mInteractor;

    /**
     * Kept from `initialize` so that a successful update can fetch the contract again with the
     * same arguments.
     */
    private Bundle mBundle;
    //合同信息
    private ContractDetail mContractDetail;
    //合同图片、身份证图片
    private Map<Integer, Picture> mIdcardMap, mContractMap;

    public ContractDetailPresenterImp(Context context, IContractDetailView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new ContractDetailInteractorImp(mContext, this);
    }

    @Override
    public void initialize(Bundle bundle) {
        // The spinner is hidden in `initData`, not in the `contract_detail` branch of
        // `responseSuccess`, so it stays up until `initData` runs.
        showLoading();
        this.mBundle = bundle;
        mInteractor.getContract(bundle);
    }

    @Override
    public void tvTwoClick(String from) {
        IView.updContract();
    }

    @Override
    public void initData(ContractDetail contractDetail) {
        LogUtil.log(contractDetail);
        hideLoading();
        mContractDetail = contractDetail;

        IView.initialize();
        IView.setSuspendInfoVisible(mInteractor
                .getSuspendInfoVisible(contractDetail));
        IView.setFunctionVisible(mInteractor.getFunctionVisible(contractDetail));
        IView.setInfoVisible(mInteractor.getInfoVisible(contractDetail));
        // The save text button stays hidden here and is shown only by `editPart` or `editAll`.
        IView.setTvTwoVisible(View.GONE);
        IView.setUserInfo(mInteractor.getUserInfo(contractDetail),
                mInteractor.getUserDrawable(contractDetail));
        IView.setUserName(mInteractor.getUserName(contractDetail));
        IView.setTitle(mInteractor.getTitle(contractDetail));
        IView.setInfoBg(mInteractor.getInfoBgColor(contractDetail));
        IView.setInfo(mInteractor.getInfo(contractDetail));
        IView.setStatus(mInteractor.getStatus(contractDetail),
                mInteractor.getStatusColor(contractDetail));
        IView.setSuspendInfoBg(mInteractor
                .getSuspendInfoBgColor(contractDetail));
        IView.setSuspendInfo(mInteractor.getSuspendInfo(contractDetail));
        IView.setSuspendStatus(mInteractor.getSuspendStatus(contractDetail),
                mInteractor.getSuspendStatusColor(contractDetail));
        IView.setName(mInteractor.getName(contractDetail));
        IView.setTel(mInteractor.getTel(contractDetail));
        IView.setIdcard(mInteractor.getIdcard(contractDetail));
        IView.setIdcardType(mInteractor.getIdcardType(contractDetail));
        // Start date, end date and remarks are shown straight from the attributes, not formatted
        // by the interactor.
        IView.setStartDate(contractDetail.getAttributes().getStart_time());
        IView.setEndDate(contractDetail.getAttributes().getEnd_time());
        IView.setAdvanceDay(mInteractor.getAdvanceDay(contractDetail));
        IView.setPayMode(mInteractor.getPayMode(contractDetail));
        IView.setRentMoney(mInteractor.getRentMoney(contractDetail));
        IView.setDepositMoney(mInteractor.getDepositMoney(contractDetail));
        IView.setRemarks(contractDetail.getAttributes().getComments());
        // The view gets both the interactor's processed block list and the raw segment info list
        // it was built from.
        IView.setBlockContracts(
                mInteractor.getBlockContracts(contractDetail.getAttributes()
                        .getSegment_info_list()), contractDetail.getAttributes()
                .getSegment_info_list());

        // 处理图片数据
        mInteractor.setIdcardPic(mInteractor.getIdcardPic(contractDetail));
        // The interactor is given the ID card and contract pictures before the view is told to
        // build its maps, so the maps are built from this contract's pictures.
        mInteractor.setContractPic(contractDetail.getAttributes().getPictures());
        IView.setIdcardMap();
        IView.setContractMap();
    }

    @Override
    public void addIdcardPic(Object uploadResult) {
        // Needs `setIdcardMap` to have been called first, since `mIdcardMap` starts out null.
        mInteractor.addIdcardPic(mIdcardMap, uploadResult);
    }

    @Override
    public void addContractPic(Object uploadResult) {
        mInteractor.addContractPic(mContractMap, uploadResult);
    }

    @Override
    public void uploadIdcardPic(int key, Picture value) {
        // The entry under this key is removed before the upload starts. The uploaded result is
        // added back through `addIdcardPic` when `upload_idcard_picture` succeeds.
        mIdcardMap.remove(key);
        mInteractor.uploadIdcardPic(key, value);
    }

    @Override
    public void uploadContractPic(int key, Picture value) {
        // Same order as the ID card upload: remove by key, upload, then `addContractPic` on
        // `upload_contract_picture`.
        mContractMap.remove(key);
        mInteractor.uploadContractPic(key, value);
    }

    @Override
    public void delIdcardPic(int key) {
        // Only drops the local entry. No request is made, so the change reaches the server only
        // through a later save.
        mIdcardMap.remove(key);
    }

    @Override
    public void delContractPic(int key) {
        mContractMap.remove(key);
    }

    @Override
    public void setIdcardMap(Map<Integer, Picture> idcardMap) {
        // Stores the caller's map object itself, so removals made here are seen by the caller as
        // well.
        this.mIdcardMap = idcardMap;
    }

    @Override
    public void setContractMap(Map<Integer, Picture> contractMap) {
        this.mContractMap = contractMap;
    }

    @Override
    public void uploadContract(String name, String tel, String idcard,
                               String idcardType, Map<Integer, Picture> idcardMap,
                               Map<Integer, Picture> contractMap,
                               ContractDetail contractDetail, String startDate, String endDate,
                               String advanceDay, String payMode, String rentMonthly,
                               String depositMonthly, String remark) {
        // Forwards unchanged. A successful save is handled under `update_contract_detail` in
        // `responseSuccess`.
        mInteractor.uploadContract(name, tel, idcard, idcardType, idcardMap,
                contractMap, contractDetail, startDate, endDate, advanceDay,
                payMode, rentMonthly, depositMonthly, remark);
    }

    @Override
    public void setIdcardPic(Picture picture, boolean isAdd) {
        IView.setIdcardPic(picture, isAdd);
    }

    @Override
    public void setContractPic(Picture picture, boolean isAdd) {
        IView.setContractPic(picture, isAdd);
    }

    @Override
    public void reletClickEvent(Bundle bundle, String name, String tel,
                                String idcard, String idcardType, Map<Integer, Picture> idcardMap,
                                Map<Integer, Picture> contractMap,
                                ContractDetail contractDetail, Contract contract) {
        // One of four role-and-mode checks. Owner or tenant, in decentral or central mode, each
        // picks its own renew permission, and a refused check ends the click. For example, a
        // tenant in central mode is checked only against the central customer renew entry.
        if (mInteractor.isOwner()&&mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sDecentralAuthority.getLandlord_contract_renew())){
                return;
            }
        }
        if (mInteractor.isTenant() && mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sDecentralAuthority.getCustomer_contract_renew())){
                return;
            }
        }
        if (mInteractor.isOwner() && !mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sCentralAuthority.getLandlord_contract_renew())){
                return;
            }
        }
        if (mInteractor.isTenant() && !mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sCentralAuthority.getCustomer_contract_renew())){
                return;
            }
        }
        // Reads the contract stored by `initData`. A loan contract stops here with a toast.
        if (mContractDetail.getAttributes().isLoan()){
            T.showShort(mContext , "分期合同不能删除");
            return;
        }

        Bundle reletBundle = mInteractor.getContractBundle(name, tel, idcard,
                idcardType, idcardMap, contractMap, contractDetail, contract);
        // Both the bundle the caller passed and the one built from the entered values must be
        // usable, otherwise the user is asked to re-open the screen.
        if (bundle != null
                && bundle.getSerializable("contract") != null
                && reletBundle != null) {
            // The target screen depends on the class of the global API config, not on the
            // `isDecentral` checks above.
            if (MyApp.SApiconfig instanceof ApiCentralConfig) {
                //集中式
                IView.skipCentralRelet(reletBundle);
            } else {
                IView.skipRelet(reletBundle);
            }
        } else {
            T.showShort(mContext, "请重新进入此界面");
        }
    }

    @Override
    public void idcardTypeClick() {
        // The interactor supplies the ID type options. `idcardTypeSelected` then puts only the
        // chosen label back on the view.
        IView.selectIdcardType(mInteractor.getIdcardType());
    }

    @Override
    public void cotenantClick() {
        IView.skipCotenant(mInteractor.getCotenantBundle());
    }

    @Override
    public void incidentalClick(String startDate, String endDate) {
        // The interactor gets the stored contract together with the dates currently entered on
        // screen, which may differ from the saved ones while editing.
        IView.skipIncidental(mInteractor.getIncidentalBundle(mContractDetail,
                startDate, endDate));
    }

    @Override
    public void assetManageClick() {
        IView.skipAssetManage(mInteractor.getAssetManageBundle());
    }

    @Override
    public void contractsClick() {
        IView.skipContracts(mInteractor.getContractsBundle());
    }

    @Override
    public void idcardTypeSelected(String text, int selected) {
        IView.setIdcardType(text);
    }

    @Override
    public void startDateClickEvent() {
        IView.selectStartDate();
    }

    @Override
    public void endDateClickEvent(String startDateText) {
        // An empty or null start date blocks the end-date picker and shows a toast instead.
        if (TextUtils.isEmpty(startDateText)) {
            T.showShort(mContext,
                    mContext.getString(R.string.please_select_start_date_first));
        } else {
            IView.selectEndDate();
        }
    }

    @Override
    public void payModeClickEvent() {
        // The payment cycle options come from `DataUtil` for this context, not from the contract.
        ArrayList<String> list = DataUtil.getPayCycle(mContext);
        IView.selectPayMode(list);
    }

    @Override
    public void advanceDayClick() {
        IView.skipPayMethod(mInteractor.getPayMethodBundle());
    }

    @Override
    public void setStartDate(String startDate) {
        IView.setStartDate(startDate);
    }

    @Override
    public void setEndDate(String endDate) {
        IView.setEndDate(endDate);
    }

    @Override
    public void setPayMode(String payMode) {
        IView.setPayMode(payMode);
    }

    @Override
    public void editContractClick() {
        // The same four role-and-mode checks as relet, but against the edit permissions.
        if (mInteractor.isOwner()&&mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sDecentralAuthority.getLandlord_contract_edit())){
                return;
            }
        }
        if (mInteractor.isTenant() && mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sDecentralAuthority.getCustomer_contract_edit())){
                return;
            }
        }
        if (mInteractor.isOwner() && !mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sCentralAuthority.getLandlord_contract_edit())){
                return;
            }
        }
        if (mInteractor.isTenant() && !mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sCentralAuthority.getCustomer_contract_edit())){
                return;
            }
        }
        //如果确认了订单进入此分支
        if (mInteractor.getConfirmOrder()) {
            editPart();//只能修改部分字段
        } else {
            editAll();//可修改多个字段
        }
    }

    //只能修改部分字段
    private void editPart() {
        IView.setInfoVisible(View.VISIBLE);
        IView.setSuspendInfoVisible(View.GONE);
        IView.setFunctionVisible(View.GONE);
        IView.setIvTwoVisible(View.GONE);
        IView.setTvTwoVisible(View.VISIBLE);
        IView.setNameEnabled(true);
        IView.setTelEnabled(true);
        IView.setIdcardEnabled(true);
        IView.setRemarksEnabled(true);
        IView.setIdcardTypeClickable(true);
        IView.setIdcardDelImageVisible(View.VISIBLE);
        IView.setContractDelImageVisible(View.VISIBLE);
        IView.idcardAddImage();
        IView.contractAddImage();
    }

    //可修改多个字段
    private void editAll() {
        IView.setInfoVisible(View.VISIBLE);
        IView.setSuspendInfoVisible(View.GONE);
        IView.setFunctionVisible(View.GONE);
        IView.setIvTwoVisible(View.GONE);
        IView.setTvTwoVisible(View.VISIBLE);
        IView.setNameEnabled(true);
        IView.setTelEnabled(true);
        IView.setIdcardEnabled(true);
        IView.setRemarksEnabled(true);
        IView.setStartDateClickable(true);
        IView.setEndDateClickable(true);
        IView.setAdvanceDayClickable(true);
        IView.setPayModeClickable(true);
        IView.setRentMoneyEnabled(true);
        IView.setDepositMoneyEnabled(true);
        IView.setIdcardTypeClickable(true);
        IView.setCotenantClickable(true);
        IView.setIncidentalClickable(true);
        IView.setAssetManageClickable(true);
        IView.setContractsClickable(true);
        IView.setIdcardDelImageVisible(View.VISIBLE);
        IView.setContractDelImageVisible(View.VISIBLE);
        IView.idcardAddImage();
        IView.contractAddImage();
    }

    @Override
    public void delContractClick() {
        // Loan contracts cannot be deleted. For the rest, the prompt texts come from the
        // interactor, and the user's answer arrives through `delContractConfirmClick`.
        if (mContractDetail.getAttributes().isLoan()){
            T.showShort(mContext , "分期合同不能删除");
        }else {
            IView.delPrompt(mInteractor.getDelPromptMsg(), mInteractor.getAttachMsg());
        }
    }

    @Override
    public void responseSuccess(Object r, String flag, String operate) {
        LogUtil.log(r.toString(), flag);
        // An upload result is added to the matching picture map. A save returns the screen to
        // read-only and refetches with `mBundle`. A delete closes the screen. Other flags are
        // ignored.
        switch (flag) {
            case "contract_detail":
                IView.setContractDetail(mInteractor.getContractDetail(r
                        .toString()));
                break;
            case "upload_idcard_picture":
                addIdcardPic(r);
                break;
            case "upload_contract_picture":
                addContractPic(r);
                break;
            case "update_contract_detail":
                hideLoading();
                T.showShort(mContext, mContext.getString(R.string.save_success));
                updContractSuccess();
                // 修改成功后再调用获取合同经过处理后的数据
                mInteractor.getContract(mBundle);
                break;
            case "del_contract_detail":
                hideLoading();
                T.showShort(mContext, mContext.getString(R.string.del_success));
                //关闭界面
                IView.close();
                break;
            default:
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e,
                              String flag, String operate) {
        // Only a failed save shows a message. Other flags are ignored here.
        switch (flag) {
            case "update_contract_detail":
                T.showShort(mContext, mContext.getString(R.string.save_fail));
                break;
        }
    }

    @Override
    public void updContractSuccess() {
        IView.setInfoVisible(View.INVISIBLE);
        IView.setSuspendInfoVisible(View.VISIBLE);
        IView.setFunctionVisible(View.VISIBLE);
        IView.setIvTwoVisible(View.VISIBLE);
        IView.setTvTwoVisible(View.GONE);
        IView.setNameEnabled(false);
        IView.setTelEnabled(false);
        IView.setIdcardEnabled(false);
        IView.setRemarksEnabled(false);
        IView.setRentMoneyEnabled(false);
        IView.setDepositMoneyEnabled(false);
        IView.setStartDateClickable(false);
        IView.setEndDateClickable(false);
        IView.setAdvanceDayClickable(false);
        IView.setPayModeClickable(false);
        IView.setIdcardTypeClickable(false);
        IView.setCotenantClickable(false);
        IView.setIncidentalClickable(false);
        IView.setAssetManageClickable(false);
        IView.setContractsClickable(false);
        IView.setIdcardDelImageVisible(View.GONE);
        IView.setContractDelImageVisible(View.GONE);
        IView.idcardDelEmptyImage();
        IView.contractDelEmptyImage();
    }

    @Override
    public void payMethodReturn(int resultCode, Intent data) {
        // A result other than `RESULT_OK`, such as a cancel, leaves both the shown advance day and
        // the stored pay method untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        // The advance day is shown first, then the interactor keeps the returned pay method data
        // for the next save.
        IView.setAdvanceDay(mInteractor.getAdvanceDay(data));
        // 设置付款方式
        mInteractor.setPayMethodMap(data);

    }

    @Override
    public void blockContractsReturn(int resultCode, Intent data) {
        // On `RESULT_OK` the view shows the returned block contracts and the interactor stores the
        // same data for saving.
        if (resultCode != Activity.RESULT_OK)
            return;
        IView.setBlockContracts(mInteractor.getBlockContracts(data));
        mInteractor.setBlockContractMap(data);
    }

    @Override
    public void incidentalReturn(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;
        // Only stored in the interactor. Nothing on the view changes here.
        mInteractor.setIncidentalMap(data);
    }

    @Override
    public void delContractConfirmClick(Boolean isSelcted) {
        mInteractor.delContract(isSelcted);
    }

    @Override
    public void rentClick(String name, String tel, String idcard,
                          String idcardType, Map<Integer, Picture> idcardMap,
                          Map<Integer, Picture> contractMap,
                          ContractDetail contractDetail, Contract contract) {
        // The same four role-and-mode checks, against the evict permissions.
        if (mInteractor.isOwner()&&mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sDecentralAuthority.getLandlord_contract_evict())){
                return;
            }
        }
        if (mInteractor.isTenant() && mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sDecentralAuthority.getCustomer_contract_evict())){
                return;
            }
        }
        if (mInteractor.isOwner() && !mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sCentralAuthority.getLandlord_contract_evict())){
                return;
            }
        }
        if (mInteractor.isTenant() && !mInteractor.isDecentral()){
            if (!hasPermission(MyApp.sCentralAuthority.getCustomer_contract_evict())){
                return;
            }
        }
        // If the interactor asks for a prompt, the rent screen is not opened here but left to the
        // prompt. Otherwise `rent` runs at once.
        if (mInteractor.rentPrompt()) {
            IView.showRentPrompt(mInteractor.getRentPrompt());
        } else {
            rent(name, tel, idcard, idcardType, idcardMap, contractMap,
                    contractDetail, contract);
        }
    }

    @Override
    public void rent(String name, String tel, String idcard, String idcardType,
                     Map<Integer, Picture> idcardMap,
                     Map<Integer, Picture> contractMap,
                     ContractDetail contractDetail, Contract contract) {
        Bundle bundle = mInteractor.getContractBundle(name, tel, idcard,
                idcardType, idcardMap, contractMap, contractDetail, contract);
        // A null bundle from the interactor means the screen could not be opened, and the user is
        // asked to re-enter.
        if (bundle == null) {
            T.showShort(mContext, "请重新进入此界面");
        } else {
            IView.skipRent(bundle);
        }
    }

    @Override
    public void networkError(Request request, Exception e, String flag) {
        // Any flag gives the same network error display.
        IView.showNetworkError();
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }
}
