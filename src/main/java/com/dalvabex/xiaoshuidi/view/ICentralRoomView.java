package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Floor;

import java.util.List;

/**
 * Room list built on Floor room data; delFloorPrompt receives the prompt text.
 */
public interface ICentralRoomView extends BaseView {

    void initialize();

    void setRooms(List<Floor.AttributesBean.RoomsInfoBean> rooms);

    void setSuspendTitle(String title);

    void setTitle(String title);

    void skipAddRoom(Bundle bundle);

    void skipFloor();

    void setIvTwoVisible(int visible);

    void close();

    void delFloorPrompt(String prompt);

}
