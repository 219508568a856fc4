/*
 * Declares title and info setters plus close.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IUpdateInfoView extends BaseView {
    void setTitle(String title);

    void setInfo(String info);

    void close();
}
