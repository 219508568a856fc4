/*
 * Has the same members as ApartmentResourcePresenter, except that apartmentItemClick takes an
 * ApartmentBean ApartmentsBean instead of Apartment2.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

public interface ApartmentResourcePresenter2 extends BasePresenter {
    void getApartment(Bundle b);

    int getImageVisible(ApartmentBean.AttributesBean.ApartmentsBean bean);

    void setApartment(Object o);

    void apartmentItemClick(ApartmentBean.AttributesBean.ApartmentsBean item);
}
