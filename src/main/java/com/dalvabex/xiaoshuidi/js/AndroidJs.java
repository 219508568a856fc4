package com.dalvabex.xiaoshuidi.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Object the web pages see as "appObj". The page reads the mode the screen was opened with.
 */
public class AndroidJs {

    private Context mContext;
    private String modeResult;

    public AndroidJs(Context context) {
        mContext = context;
    }

    public void setModeResult(String modeResult) {
        this.modeResult = modeResult;
    }

    @JavascriptInterface
    public String getModeResult() {
        return modeResult;
    }
}
