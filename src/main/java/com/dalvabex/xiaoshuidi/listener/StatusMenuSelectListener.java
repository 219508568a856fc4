package com.dalvabex.xiaoshuidi.listener;

/**
 * Choice in a status drop-down menu.
 */
public interface StatusMenuSelectListener {

    void getStatus(String status);

    void dismiss();
}
