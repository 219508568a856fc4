/*
 * Declares a profile screen. Company, city and apartment brands each have a value setter, a
 * Drawable setter, and a switch that controls editing or clicking. The user name has a value
 * setter and an editable setter, and two skip calls pass a Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

public interface IUserInfoView extends BaseView {
   void setIvUser(String url);

    void setUserName(String username);

    void setUserNameEditable(boolean isEditable);

    void setCompanyDrawable(Drawable drawable);

    void setCompany(String company);

    void setCompanyEditable(boolean isEditable);

    void setCity(String city);

    void setCityDrawable(Drawable drawable);

    /**
     * City uses a clickable switch, while company and brands use editable ones.
     */
    void setCityClickable(boolean isClickable);

    void setApartmentBrands(String apartmentBrands);

    void setApartmentBrandsDrawable(Drawable drawable);

    void setTel(String tel);

    void setApartmentBrandsEditable(boolean isEditable);

    void setTvTwoText(String tip);

    void skipProvinceSelect(Bundle data);

    void skipUpdateInfo(Bundle data);


    void initialize();


}
