package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.UserInfoInteractor;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.UserInfoPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile screen: loads the account, gives the text of each row, and the extras of the screens
 * that edit one field (UpdateInfoActivity reads "key_type", "info" and "id").
 */
public class UserInfoInteractorImp extends BaseInteractorImp implements UserInfoInteractor {
    private Context mContext;
    private UserInfoPresenter mPresenter;

    public UserInfoInteractorImp(Context context, UserInfoPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetUserInfo(),
                "get_user_info", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public User getUserInfo(Object content) {
        return JsonAnalysisUtil.analysisUser(content);
    }

    @Override
    public Bundle getUserNameBundle(User user) {
        return getUpdateBundle(user, "name", user.name);
    }

    @Override
    public Bundle getCompanyBundle(User user) {
        return getUpdateBundle(user, "company", user.company);
    }

    @Override
    public Bundle getApartmentBrandsBundle(User user) {
        return getUpdateBundle(user, "company_brand", user.getCompany_brand());
    }

    /**
     * The province and city pickers save both values to this account.
     */
    @Override
    public Bundle getProvinceSelectBundle(User user) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(user.id));
        return bundle;
    }

    private Bundle getUpdateBundle(User user, String type, String info) {
        Bundle bundle = new Bundle();
        bundle.putString("key_type", type);
        bundle.putString("info", info);
        bundle.putString("id", String.valueOf(user.id));
        return bundle;
    }

    @Override
    public String getUserName(User user) {
        return user.name;
    }

    /**
     * "Province-City", as the address screens show a place; just one of them when the other is
     * not set.
     */
    @Override
    public String getCity(User user) {
        if (TextUtils.isEmpty(user.province)) {
            return user.city;
        }
        return TextUtils.isEmpty(user.city) ? user.province : user.province + "-" + user.city;
    }

    @Override
    public String getIvStr(User user) {
        return user.avatar;
    }

    @Override
    public String getCompany(User user) {
        return user.company;
    }

    @Override
    public String getTel(User user) {
        return user.getPhone();
    }

    @Override
    public String getApartmentBrands(User user) {
        return user.getCompany_brand();
    }

    @Override
    public Drawable getCityDrawable(User user) {
        return getArrow();
    }

    @Override
    public Drawable getCompanyDrawable(User user) {
        return getArrow();
    }

    @Override
    public Drawable getApartmentBrandsDrawable(User user) {
        return getArrow();
    }

    /**
     * The end arrow of an editable row, with its bounds set for setCompoundDrawables.
     */
    private Drawable getArrow() {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * Saves the contact name, company and apartment brand; the city is saved by its own picker.
     * The presenter hands the values over in the order name, brand, company, city.
     */
    @Override
    public void saveInfo(User user, String userName, String apartmentBrand, String company, String city) {
        if (user == null) {
            T.showShort(mContext, mContext.getString(R.string.data_anomaly));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("company", company);
        params.put("company_brand", apartmentBrand);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.put(mContext, headers, params, MyApp.SApiconfig.getUrlUpdUserInfo() + "/" + user.id,
                "upd_user_info", "", RequestUtil.mShowError, "", mPresenter);
    }
}
