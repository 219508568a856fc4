/*
 * Declares loading apartments from a Bundle, per-bean image visibility as an int and clicks on
 * Apartment2. setApartment takes Object, so its implementation must cast.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.Apartment2;

public interface ApartmentResourcePresenter extends BasePresenter {
    void apartmentItemClick(Apartment2 apartment);

    void getApartment(Bundle bundle);

    int getImageVisible(ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean);

    void setApartment(Object o);
}
