/*
 * Connects a TenantBillActivity to its inflated layout. It looks up views by id, assigns them to
 * the activity's bound fields, and routes clicks on five views to the activity's onclick through
 * debouncing listeners. Each clicked view is kept so that unbind can detach its listener and clear
 * the fields. After one unbind, the binding cannot be used again.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.LooperViewPager;

public class TenantBillActivity_ViewBinding<T extends TenantBillActivity> implements Unbinder {
  protected T target;

  /**
   * These view references are held only so that unbind can remove the click listeners.
   */
  private View iconAddView;

  private View tvZkView;

  private View tvYzView;

  private View iconBackView;

  private View iconSearchView;

  public TenantBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A broken layout therefore fails here rather than at first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LooperViewPager.class);
    View view;
    // The description string names the field and method, and appears in the error if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'icon_add' and method 'onclick'");
    target.icon_add = Utils.castView(view, R.id.icon_add, "field 'icon_add'", ImageView.class);
    iconAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zk, "field 'tv_zk' and method 'onclick'");
    target.tv_zk = Utils.castView(view, R.id.tv_zk, "field 'tv_zk'", TextView.class);
    tvZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yz, "field 'tv_yz' and method 'onclick'");
    target.tv_yz = Utils.castView(view, R.id.tv_yz, "field 'tv_yz'", TextView.class);
    tvYzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // icon_back and icon_search only receive listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onclick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_search, "method 'onclick'");
    iconSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.icon_add = null;
    target.tv_zk = null;
    target.tv_yz = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Clearing
    // the field releases the view.
    iconAddView.setOnClickListener(null);
    iconAddView = null;
    tvZkView.setOnClickListener(null);
    tvZkView = null;
    tvYzView.setOnClickListener(null);
    tvYzView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;

    this.target = null;
  }
}
