package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.dalvabex.xiaoshuidi.constants.MyExtra;

/**
 * The web page screen under the name the survey and privacy links use. It is WebviewActivity
 * without its host allowlist; those callers hand the page over as MyExtra.WEB_VIEW_URL, so it is
 * passed on under "url", the key WebviewActivity's other callers use.
 */
public class WebViewActivity2 extends WebviewActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (!extras.containsKey("url")) {
            extras.putString("url", extras.getString(MyExtra.WEB_VIEW_URL));
        }
        super.getBundleExtras(extras);
    }

    /** Its callers' pages (the survey intro, the privacy terms) are not on WebviewActivity's host allowlist. */
    @Override
    public void loading(String url) {
        wvCommon.setWebViewClient(new WebViewClient());
        super.loading(url);
    }
}
