/*
 * Apartment list screen: apartments and their floors as nested lists, group expansion, clear and
 * notify calls, and navigation to detail, add apartment, floor or room, rooms and search.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

import java.util.List;

public interface IApartmentView extends BaseView {

    void initialize();

    void expandGroup();

    void skipApartmentDetail(Bundle bundle);

    void skipAddApartment();

    void skipAddFloor();

    void skipAddRoom();

    void skipRoom(Bundle bundle);

    void skipSearch(Bundle bundle);

    void setSuspendTitle(String title);

    void setApartment(List<ApartmentBean.AttributesBean.ApartmentsBean> beans);

    /**
     * Floors arrive as a list of lists; clear and notifyDatasetChanged are separate calls from the
     * setters.
     */
    void setFloor(List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> beans);

    void clearFloor();

    void clearApartment();

    void notifyDatasetChanged();

}
