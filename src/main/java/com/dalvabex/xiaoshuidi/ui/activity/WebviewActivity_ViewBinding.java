/*
 * Binds the activity's WebView, message text, title bar and bottom line fields by layout id when
 * constructed, and unbind sets those fields back to null. findRequiredViewAsType throws when a
 * view is missing or has the wrong type, so the layout must contain all four ids. A second unbind
 * call throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  public WebviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wvCommon, "field 'wvCommon'", WebView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvCommon = null;
    target.tvMsg = null;
    target.myTitleBar = null;
    target.bottomLine = null;

    this.target = null;
  }
}
