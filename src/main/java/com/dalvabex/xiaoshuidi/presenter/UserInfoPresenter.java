/*
 * Presenter contract for editing user info: it handles taps on brand, city, company and contact, a
 * dialog confirm that submits them, and the success step.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface UserInfoPresenter extends BasePresenter {
    /**
     * Sets up the initial data.
     */
    void initData();
    /**
     * Requests the user info.
     */
    void getUserInfo();
    //更改更改匹配品牌
    void onApartmentBrandsClick();
    //更改城市
    void onCityClick(String cityText);
    //更改公司名称
    void onCompanyClick();
    //更改联系人
    void onUserNameClick();
    //设置用户信息
    void setUserInfo(Object obj);
    //弹窗底部按钮监听
    void tvTwoClickEvent(String tvTwo, String userName, String apartmentBrands, String company, String cityText);
    //更新成功
    void updUserInfoSuccess();
}
