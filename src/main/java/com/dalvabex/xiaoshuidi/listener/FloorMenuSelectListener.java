package com.dalvabex.xiaoshuidi.listener;

/**
 * Choice in a floor drop-down menu.
 */
public interface FloorMenuSelectListener {

    void getFloor(String floor);

    void dismiss();
}
