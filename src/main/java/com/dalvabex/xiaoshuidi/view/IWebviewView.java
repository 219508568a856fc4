package com.dalvabex.xiaoshuidi.view;

public interface IWebviewView extends BaseView {
    void initialize();

    void setTitlebarVisible(int visibility);

    /**
     * True shows the line, false hides it.
     */
    void setBottonLineVisiable(boolean visible);

    void setTitlebarText(String title);
    void loading(String url);

    void close();
}
