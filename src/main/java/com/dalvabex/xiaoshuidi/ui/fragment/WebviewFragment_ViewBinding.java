/*
 * Binds the WebView with id wvCommon in the given view into WebviewFragment's wvCommon field and
 * clears it on unbind. unbind throws IllegalStateException if it was already called.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class WebviewFragment_ViewBinding<T extends WebviewFragment> implements Unbinder {
  protected T target;

  public WebviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Same id as WebviewActivity's web view.
    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wvCommon, "field 'wvCommon'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvCommon = null;

    this.target = null;
  }
}
