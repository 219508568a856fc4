/*
 * Implements all three TextWatcher callbacks as no-ops, so an anonymous subclass overrides only
 * the callback it needs, as SearchView does with afterTextChanged.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的TextWatcher，子类只需复写用到的回调（通常是afterTextChanged）
 */
public class SimpleWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
