/*
 * Declares reading, displaying and saving the user profile. Most getters take a User and return
 * either the text for a field or a Drawable for its icon. getUserInfo(Object) parses content into
 * a User.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.User;

public interface UserInfoInteractor extends BaseInteractor {

    void getUserInfo();

    Bundle getUserNameBundle(User user);

    Bundle getCompanyBundle(User user);

    Bundle getProvinceSelectBundle(User user);

    Bundle getApartmentBrandsBundle(User user);

    String getUserName(User user);

    String getCity(User user);

    String getIvStr(User user);

    Drawable getCityDrawable(User user);

    String getCompany(User user);

    User getUserInfo(Object content);

    Drawable getCompanyDrawable(User user);

    String getTel(User user);

    Drawable getApartmentBrandsDrawable(User user);

    String getApartmentBrands(User user);

    /**
     * Takes the original User plus the four edited values: user name, apartment brand, company and
     * city.
     */
    void saveInfo(User user, String userName,String apartmentBrand, String company, String city);
}
