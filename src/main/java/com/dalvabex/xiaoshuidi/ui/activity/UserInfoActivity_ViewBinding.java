/*
 * Butter Knife binding for UserInfoActivity. The constructor looks up each view field by id, and
 * for four rows it also attaches a debouncing click listener that forwards to onViewClicked. Those
 * four row views are also kept in private fields, because unbind nulls the activity's fields first
 * and then needs its own references to detach the listeners. Each missing or wrongly typed view
 * throws at bind time through the Utils lookups.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from target.rlUserName, because that field is already null when unbind detaches the
   * listener.
   */
  private View rlUserNameView;

  private View rlApartmentBrandsView;

  private View rlCompanyView;

  private View rlCityView;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four clickable rows: it holds the found view until the listener is
    // attached.
    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rlTel, "field 'rlTel'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // The view is found untyped first so the same reference can take the listener; castView then
    // checks its type for the field. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rlUserName, "field 'rlUserName' and method 'onViewClicked'");
    target.rlUserName = Utils.castView(view, R.id.rlUserName, "field 'rlUserName'", LinearLayout.class);
    rlUserNameView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach
    // onViewClicked, which applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onViewClicked switches on its id to choose the
        // presenter call.
        target.onViewClicked(clicked);
      }
    });
    target.tvApartmentBrands = Utils.findRequiredViewAsType(source, R.id.tvApartmentBrands, "field 'tvApartmentBrands'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlApartmentBrands, "field 'rlApartmentBrands' and method 'onViewClicked'");
    target.rlApartmentBrands = Utils.castView(view, R.id.rlApartmentBrands, "field 'rlApartmentBrands'", LinearLayout.class);
    rlApartmentBrandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCompany, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rlCompany, "field 'rlCompany'", LinearLayout.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCity, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rlCity, "field 'rlCity'", LinearLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.ivUser = null;
    target.rlAvatar = null;
    target.tvTel = null;
    target.rlTel = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.tvApartmentBrands = null;
    target.rlApartmentBrands = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.tvCity = null;
    target.rlCity = null;

    // Listeners are detached through the binding's own references, since the target fields were
    // nulled just above; this releases the anonymous listeners that refer to target.
    rlUserNameView.setOnClickListener(null);
    rlUserNameView = null;
    rlApartmentBrandsView.setOnClickListener(null);
    rlApartmentBrandsView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;

    this.target = null;
  }
}
