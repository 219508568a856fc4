package com.dalvabex.xiaoshuidi.listener;

/**
 * Choice in an apartment drop-down menu: its name and position.
 */
public interface ApartmentMenuSelectListener {

    void getApartment(String apartment, int position);

    void dismiss();
}
