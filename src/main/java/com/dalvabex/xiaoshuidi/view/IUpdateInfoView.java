package com.dalvabex.xiaoshuidi.view;

public interface IUpdateInfoView extends BaseView {
    /**
     * Title and value are set separately; close ends the screen.
     */
    void setTitle(String name);

    void setInfo(String name);

    void close();
}
