/*
 * Apartment chooser fed with ApartmentBean apartments; it hands back a result Intent and closes,
 * with no floor navigation.
 */
package com.dalvabex.xiaoshuidi.view;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

import java.util.List;

public interface IApartmentResourceView2 extends BaseView {

    void initialize();

    void setApartments(List<ApartmentBean.AttributesBean.ApartmentsBean> apartments);

    void setResultParam(Intent intent);

    void close();

}
