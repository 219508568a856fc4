/*
 * Add-floor screen: result-returning apartment navigation, address display, close.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IAddFloorView extends BaseView {

    void skipApartmentResourceForResult();

    /**
     * Receives the apartment's id along with its name.
     */
    void setApartmentName(String name, int id);

    void setAddr(String addr);

    void close();

}
