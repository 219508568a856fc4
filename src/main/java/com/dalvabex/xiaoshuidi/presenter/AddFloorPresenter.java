/*
 * Declares apartment picking, saving a floor from four Strings, setting the apartment from an
 * Intent and returning a Bundle.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

public interface AddFloorPresenter extends BasePresenter {
    void apartmentNameClickEvent();
    void saveClickEvent(String apartmentId, String apartmentName, String floorName, String roomNumber);

    void setApartment(Intent intent);

    Bundle getApartmentResourceBundle();
}
