/*
 * Declares apartment loading, formatting of a FloorsBean as a String, group expansion and one
 * click.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

public interface ApartmentPresenter extends BasePresenter {
    void getApartment();

    String getFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean bean);

    void expandGroup();


    void ivOneClick();
}
