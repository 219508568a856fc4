/*
 * Binds GuideActivity's ViewPager (id vp_guide) into vpGuide when constructed and nulls it in
 * unbind. The binder keeps the activity in target until unbind, and any unbind after that throws
 * IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if activity_guide has no vp_guide or it is not a ViewPager.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;

    this.target = null;
  }
}
