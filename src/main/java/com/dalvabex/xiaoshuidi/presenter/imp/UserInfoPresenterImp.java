/*
 * Presenter for the profile screen. getUserInfo asks the interactor to fetch the user, and the
 * "get_user_info" response is parsed into mUser, which fills every text, icon and avatar on the
 * view. The second title button toggles between two actions: edit mode unlocks the name, brand,
 * company and city controls, and save hands the entered values to the interactor. The
 * "upd_user_info" response locks the controls again. The field click handlers open the detail
 * editors only after mUser has been loaded.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.UserInfoInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.UserInfoInteractorImp;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.UserInfoPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IUserInfoView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class UserInfoPresenterImp extends BasePresenterImp implements UserInfoPresenter {
    private IUserInfoView IView;
    private UserInfoInteractor mInteractor;
    /**
     * Null until the first "get_user_info" response arrives; the click handlers check it before
     * building their Bundles.
     */
    private User mUser;

    public UserInfoPresenterImp(Context context, IUserInfoView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new UserInfoInteractorImp(mContext,this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getUserInfo() {
        mInteractor.getUserInfo();
    }

    @Override
    public void setUserInfo(Object data) {
        // Parsing overwrites mUser, so later clicks and saves work on the most recently received
        // copy.
        mUser = mInteractor.getUserInfo(data);
        IView.setTel(mInteractor.getTel(mUser));
        IView.setUserName(mInteractor.getUserName(mUser));
        IView.setApartmentBrands(mInteractor.getApartmentBrands(mUser));
        IView.setCompany(mInteractor.getCompany(mUser));
        IView.setCity(mInteractor.getCity(mUser));
        IView.setApartmentBrandsDrawable(mInteractor.getApartmentBrandsDrawable(mUser));
        IView.setCompanyDrawable(mInteractor.getCompanyDrawable(mUser));
        IView.setCityDrawable(mInteractor.getCityDrawable(mUser));
        IView.setIvUser(mInteractor.getIvStr(mUser));
    }

    @Override
    public void initData() {
        // Starts read-only, which matches the "编辑" (edit) label that updUserInfoSuccess restores.
        IView.setUserNameEditable(false);
        IView.setApartmentBrandsEditable(false);
        IView.setCompanyEditable(false);
        IView.setCityClickable(false);
    }

    @Override
    public void tvTwoClickEvent(String tvTwo, String userName, String apartmentBrands, String company,String cityText) {
        // The button's current text decides the action. "编辑" unlocks the controls and relabels the
        // button "保存" (save); any other text, such as "保存", triggers a save.
        switch (tvTwo) {
            case "编辑":
                IView.setUserNameEditable(true);
                IView.setApartmentBrandsEditable(true);
                IView.setCompanyEditable(true);
                IView.setCityClickable(true);
                IView.setTvTwoText("保存");
                break;
            default:
                // Saving does not change the controls here; they are locked and relabelled only
                // when the "upd_user_info" response reaches responseSuccess.
                mInteractor.saveInfo(mUser,userName,apartmentBrands,company,cityText);
                break;
        }
    }

    @Override
    public void responseSuccess(Object data, String flag, String mode) {
        // Every response is logged with its flag before dispatch.
        LogUtil.log(flag,data);
        switch ( flag ) {
            case "get_user_info":
                setUserInfo(data);
                break;
            case "upd_user_info":
                //成功修改数据
                T.showShort(mContext,mContext.getString(R.string.upd_success));
                updUserInfoSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void updUserInfoSuccess() {
        IView.setUserNameEditable(false);
        IView.setApartmentBrandsEditable(false);
        IView.setCompanyEditable(false);
        IView.setCityClickable(false);
        IView.setTvTwoText("编辑");
    }

    @Override
    public void onUserNameClick() {
        // Before the profile has loaded, this click and the brand and company clicks are ignored
        // silently, whereas onCityClick shows a data-anomaly toast.
        if (mUser == null) {
            return;
        }
        IView.skipUpdateInfo(mInteractor.getUserNameBundle(mUser));
    }

    @Override
    public void onApartmentBrandsClick() {
        if (mUser == null) {
            return;
        }
        IView.skipUpdateInfo(mInteractor.getApartmentBrandsBundle(mUser));
    }

    @Override
    public void onCompanyClick() {
        if (mUser == null) {
            return;
        }
        IView.skipUpdateInfo(mInteractor.getCompanyBundle(mUser));
    }

    @Override
    public void onCityClick(String cityText) {
        if (mUser == null) {
            T.showShort(mContext,mContext.getResources().getString(R.string.data_anomaly));
            return;
        }

        // The cityText argument is not used; the province-select Bundle is built from mUser alone.
        IView.skipProvinceSelect(mInteractor.getProvinceSelectBundle(mUser));
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String mode) {

    }

    @Override
    public void networkError(Request request, Exception e, String flag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
