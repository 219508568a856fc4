/*
 * Contract for the apartment list. getApartment returns nothing, and analysisApartment turns an
 * untyped Object into ApartmentsBean items. One getFloor overload formats a single FloorsBean as a
 * String. The other maps a list of apartments to a nested list of FloorsBean. The remaining
 * methods build Bundles.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

import java.util.List;

public interface ApartmentInteractor extends BaseInteractor
{
    void getApartment();

    List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object object);

    String getSuspendTitle(Object object);

    String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean apartment);

    String getFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor);

    List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> getFloor(List<ApartmentBean.AttributesBean.ApartmentsBean> houses);

    Bundle getApartmentDetailBundle(ApartmentBean.AttributesBean.ApartmentsBean apartment);

    Bundle getRoomBundle(ApartmentBean.AttributesBean.ApartmentsBean apartment,
                                ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor);

    Bundle getSearchBundle();
}
