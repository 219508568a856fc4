/*
 * Binds CentralContractActivity's view fields and click handlers with butterknife. The constructor
 * looks up each required view in source, casts it and assigns it to the target. For the two tabs
 * and the three icons, it keeps the view and sets a DebouncingOnClickListener that forwards to
 * target.onclick. unbind clears the target's fields, removes each listener and drops its
 * references; a second call throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.CentralizeContractFilterBoard;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class CentralContractActivity_ViewBinding<T extends CentralContractActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131298633;

  private View view2131298631;

  private View view2131296979;

  private View view2131296984;

  private View view2131296978;

  public CentralContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source.
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", CentralizeContractFilterBoard.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rvContract, "field 'rvContract'", PullToRefreshRecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    // tv_zk is both a field and a click target, so it is looked up once, cast, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_zk, "field 'tv_zk' and method 'onclick'");
    target.tv_zk = Utils.castView(view, R.id.tv_zk, "field 'tv_zk'", TextView.class);
    view2131298633 = view;
    // The debouncing listener ignores repeat clicks in quick succession before onclick runs its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yz, "field 'tv_yz' and method 'onclick'");
    target.tv_yz = Utils.castView(view, R.id.tv_yz, "field 'tv_yz'", TextView.class);
    view2131298631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three icons have no fields in the activity, only the onclick binding.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onclick'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_search, "method 'onclick'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "method 'onclick'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llfilter = null;
    target.ivEmpty = null;
    target.flEmpty = null;
    target.rvContract = null;
    target.rlRefresh = null;
    target.tv_zk = null;
    target.tv_yz = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131298633.setOnClickListener(null);
    view2131298633 = null;
    view2131298631.setOnClickListener(null);
    view2131298631 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;

    this.target = null;
  }
}
