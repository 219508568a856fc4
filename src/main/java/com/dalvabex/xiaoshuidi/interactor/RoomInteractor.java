/*
 * Declares loading a floor by its string id and parsing content into a Floor.
 */
package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.Floor;

public interface RoomInteractor extends BaseInteractor {

    Floor analysisFloor(Object content);

    void getFloor(String floorId);
}
