/*
 * Declares the web view's operations: URL download and saving, read marking, and title-bar and URL
 * values read from a Bundle.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

public interface WebviewInteractor extends BaseInteractor {

    void downLoadUrl();

    void saveUrl(Object content);

    /**
     * Overloaded: this form takes no argument, while getUrl(Bundle) reads the URL from a Bundle.
     */
    String getUrl();

    void patchRead();

    int getTitlebarVisible(Bundle bundle);
    String getTitlebarText(Bundle bundle);
    String getUrl(Bundle bundle);
    boolean getBottomLineVisiable(Bundle bundle);
}
