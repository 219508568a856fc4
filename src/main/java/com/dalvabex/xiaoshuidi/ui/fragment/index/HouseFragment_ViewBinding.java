/*
 * Wires a HouseFragment to its inflated layout. The constructor looks up each required view inside
 * source and stores it in the matching field of target. It also attaches debouncing click
 * listeners that all forward to target.onClick. Each clickable view is also kept in a private
 * field of its own so unbind can detach its listener later. unbind reverses this work and must run
 * at most once per binding; afterwards target's view fields are null.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.LooperViewPager;
import com.dalvabex.xiaoshuidi.widget.ModeTransView;

/**
 * The type parameter lets one binding serve HouseFragment or any subclass. target stays non-null
 * from construction until unbind, and its null check is what detects a second unbind call.
 */
public class HouseFragment_ViewBinding<T extends HouseFragment> implements Unbinder {
  protected T target;

  private View view2131624799;

  private View view2131624802;

  private View view2131624800;

  private View view2131624801;

  private View view2131624806;

  private View view2131624804;

  public HouseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each find call throws an exception if the id is absent from source or the view is not of the
    // requested class. The exception message carries the quoted description, so a layout missing
    // any of these ids cannot be bound at all.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", LooperViewPager.class);
    // The view is fetched once and used both for the field and for the listener, so the field and
    // the click source are the same object.
    view = Utils.findRequiredView(source, R.id.trans_view, "field 'transView' and method 'onClick'");
    target.transView = Utils.castView(view, R.id.trans_view, "field 'transView'", ModeTransView.class);
    view2131624799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view2131624802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apartment, "field 'mTvApartment' and method 'onClick'");
    target.mTvApartment = Utils.castView(view, R.id.tv_apartment, "field 'mTvApartment'", TextView.class);
    view2131624800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor' and method 'onClick'");
    target.mTvFloor = Utils.castView(view, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    view2131624801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apart_detail, "field 'apart_detail' and method 'onClick'");
    target.apart_detail = Utils.castView(view, R.id.apart_detail, "field 'apart_detail'", TextView.class);
    view2131624806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add_house has no field in the fragment, so this private reference is the only handle
    // unbind has to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_add_house, "method 'onClick'");
    view2131624804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.transView = null;
    target.mTvCity = null;
    target.mTvApartment = null;
    target.mTvFloor = null;
    target.apart_detail = null;

    // Each anonymous listener captured the constructor's target, so leaving them attached would
    // keep the fragment reachable from its views even after the fields are nulled.
    view2131624799.setOnClickListener(null);
    view2131624799 = null;
    view2131624802.setOnClickListener(null);
    view2131624802 = null;
    view2131624800.setOnClickListener(null);
    view2131624800 = null;
    view2131624801.setOnClickListener(null);
    view2131624801 = null;
    view2131624806.setOnClickListener(null);
    view2131624806 = null;
    view2131624804.setOnClickListener(null);
    view2131624804 = null;

    this.target = null;
  }
}
