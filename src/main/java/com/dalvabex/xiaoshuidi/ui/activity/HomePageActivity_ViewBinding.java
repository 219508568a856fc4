/*
 * Butter Knife binding for HomePageActivity. It assigns the pager, the add checkbox and the
 * navigation bar to the activity's fields. It also wires the four bottom buttons to onViewClicked
 * through debouncing listeners, failing if any view is missing or of the wrong type. The button
 * views are kept so unbind can remove their listeners, then clear the fields and drop the target.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.LooperViewPager;

public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this button's listener.
   */
  private View viewBtnWork;

  private View viewBtnHouse;

  private View viewBtnEquipment;

  private View viewBtnSetting;

  public HomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", LooperViewPager.class);
    target.cb_bottom_add = Utils.findRequiredViewAsType(source, R.id.cb_bottom_add, "field 'cb_bottom_add'", CheckBox.class);
    target.rgp_navigation_bar = Utils.findRequiredViewAsType(source, R.id.rgp_navigation_bar, "field 'rgp_navigation_bar'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_work, "method 'onViewClicked'");
    viewBtnWork = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, in addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_house, "method 'onViewClicked'");
    viewBtnHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_equipment, "method 'onViewClicked'");
    viewBtnEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.cb_bottom_add = null;
    target.rgp_navigation_bar = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // views are released.
    viewBtnWork.setOnClickListener(null);
    viewBtnWork = null;
    viewBtnHouse.setOnClickListener(null);
    viewBtnHouse = null;
    viewBtnEquipment.setOnClickListener(null);
    viewBtnEquipment = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;

    this.target = null;
  }
}
