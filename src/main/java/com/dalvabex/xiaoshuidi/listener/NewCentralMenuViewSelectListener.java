package com.dalvabex.xiaoshuidi.listener;

import com.dalvabex.xiaoshuidi.model.ApartRoom;

/**
 * Apartment and floor menu: a tap on an apartment, and the floor chosen.
 */
public interface NewCentralMenuViewSelectListener {

    void getValue(ApartRoom.FloorsBean floor);

    void list0Click(ApartRoom apartRoom);

    void dismiss();
}
