package com.dalvabex.xiaoshuidi.view;

public interface IWebviewView extends BaseView {
    void initialize();

    void setTitlebarVisible(int visibility);

    /**
     * The flag is named isGone; check each implementation for which value hides the line.
     */
    void setBottonLineVisiable(boolean isGone);

    void setTitlebarText(String title);
    void loading(String url);

    void close();
}
