package com.jason.mylibrary.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Ready-made intents.
 */
public class IntentFactory {
    private static final IntentFactory sInstance = new IntentFactory();

    private IntentFactory() {
    }

    public static IntentFactory getInstance() {
        return sInstance;
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public Intent getCall(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}
