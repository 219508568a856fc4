/*
 * Apartment chooser: initialization, an Apartment2 list, floor navigation for a chosen apartment,
 * result handoff and close.
 */
package com.dalvabex.xiaoshuidi.view;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

public interface IApartmentResourceView extends BaseView {

    void initialize();

    void setApartments(List<Apartment2> apartments);

    void skipChooseFloorActivity(Apartment2 apartment);

    /**
     * Receives the Intent to hand back as this screen's result.
     */
    void setResultParam(Intent data);

    void close();

}
