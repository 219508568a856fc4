/*
 * Declares room detail loading, edit and delete actions, binding and saving with three Strings.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface CentralRoomDetailPresenter extends BasePresenter {
    /**
     * data is typed Object, so its implementation must check its type.
     */
    void initData(Object data);

    void getRoomDetail(Bundle bundle);

    void itemClick(final int position);

    void editRoomClick();

    void delRoomClick();

    void functionClickEvent();

    void setEditStatus();

    void boundClick(Bundle bundle);

    void tvTwoClickEvent(String tvTwo, String roomName, String remarks);
    void delRoom(Bundle bundle);
}
