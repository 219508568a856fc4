/*
 * Contract for a floor's rooms. getFloor takes a floor id and returns nothing, and analysisFloor
 * parses an untyped Object into a Floor.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Floor;

public interface CentralRoomInteractor extends BaseInteractor
{
    void getFloor(String floorId);

    Floor analysisFloor(Object object);

    String getSuspendTitle(Floor floor);
    
    String getStatus(String status);

    Bundle getAddRoomBundle(Bundle bundle, Floor floor);

    void delFloor(String floorId);
}
