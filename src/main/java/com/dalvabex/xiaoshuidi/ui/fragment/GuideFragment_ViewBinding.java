package com.dalvabex.xiaoshuidi.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  public GuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if fragment_guide has no ivItem or it is not an ImageView. The click listener is set
    // by the fragment's initListener.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItem = null;

    this.target = null;
  }
}
