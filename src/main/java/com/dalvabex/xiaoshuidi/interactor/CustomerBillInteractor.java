package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill list by page and operate mode. Apartment index parsing yields ApartRoom items, and status
 * parsing yields StatusChoice items.
 */
public interface CustomerBillInteractor extends BaseInteractor{
    void getBill(Bundle bundle, int page, String operate);
    void getApartmentIndex();
    ArrayList<ApartRoom> analysisApartmentIndex(Object object);
    ArrayList<StatusChoice> analysisStatusIndex(Object object);
    List<HouseBillMaster> analysisBills(Object response);
}
