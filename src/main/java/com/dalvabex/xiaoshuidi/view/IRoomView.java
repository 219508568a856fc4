/*
 * Declares initialize, two title setters, and setRooms, which takes room entries nested in
 * Floor.AttributesBean.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.Floor;

import java.util.List;

public interface IRoomView extends BaseView {
    void initialize();

    void setSuspendTitle(String suspendTitle);

    void setRooms(List<Floor.AttributesBean.RoomsInfoBean> rooms);

    void setTitle(String floorName);
}
