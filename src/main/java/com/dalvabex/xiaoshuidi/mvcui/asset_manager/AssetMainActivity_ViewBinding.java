/*
 * Connects AssetMainActivity's annotated fields and click handler to views inside a given root.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. It also gives tv1 to tv6 click listeners that forward to onViewClicked. It keeps its
 * own references to those six views, so unbind can still detach their listeners after clearing the
 * target's fields. unbind works once; a second call throws IllegalStateException because target is
 * set to null at its end.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.NumberTextView;

public class AssetMainActivity_ViewBinding<T extends AssetMainActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the binding has already
   * been released.
   */
  protected T target;

  /**
   * Held apart from the target's fields, so listeners can still be removed after those fields are
   * set to null.
   */
  private View tv1ViewRef;
  private View tv2ViewRef;
  private View tv3ViewRef;
  private View tv4ViewRef;
  private View tv5ViewRef;
  private View tv6ViewRef;

  @UiThread
  public AssetMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or has the
    // wrong type, so the layout must contain every bound id.
    target.total_account = Utils.findRequiredViewAsType(source, R.id.total_account, "field 'total_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", NumberTextView.class);
    tv1ViewRef = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick, which forwards
    // to the shared handler that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", NumberTextView.class);
    tv2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", NumberTextView.class);
    tv3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", NumberTextView.class);
    tv4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", NumberTextView.class);
    tv5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", NumberTextView.class);
    tv6ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_asset = Utils.findRequiredViewAsType(source, R.id.rv_asset, "field 'rv_asset'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is the last thing cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.total_account = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.rv_asset = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    tv1ViewRef.setOnClickListener(null);
    tv1ViewRef = null;
    tv2ViewRef.setOnClickListener(null);
    tv2ViewRef = null;
    tv3ViewRef.setOnClickListener(null);
    tv3ViewRef = null;
    tv4ViewRef.setOnClickListener(null);
    tv4ViewRef = null;
    tv5ViewRef.setOnClickListener(null);
    tv5ViewRef = null;
    tv6ViewRef.setOnClickListener(null);
    tv6ViewRef = null;

    this.target = null;
  }
}
