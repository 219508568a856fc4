/*
 * Binds the editor's views and click handling. The constructor finds each required view in the
 * source and assigns it to the target's fields. The five clickable views get debounced listeners
 * that forward to onViewClicked, and those views are also kept in fields. unbind clears the
 * target's fields, removes those listeners and drops the target, and it may run only once.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;

public class EditInventoryActivity_ViewBinding<T extends EditInventoryActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View view2131297029;

  private View view2131297034;

  private View view2131297036;

  private View view2131297031;

  private View view2131298388;

  /**
   * Each findRequired call throws if the id is missing from the source or has the wrong type, so a
   * layout without one of these views fails here.
   */
  public EditInventoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inventory_name = Utils.findRequiredViewAsType(source, R.id.inventory_name, "field 'inventory_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inventory_area, "field 'inventory_area' and method 'onViewClicked'");
    target.inventory_area = Utils.castView(view, R.id.inventory_area, "field 'inventory_area'", TextView.class);
    view2131297029 = view;
    // DebouncingOnClickListener passes the click to target.onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventory_operator, "field 'inventory_operator' and method 'onViewClicked'");
    target.inventory_operator = Utils.castView(view, R.id.inventory_operator, "field 'inventory_operator'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventory_start, "field 'inventory_start' and method 'onViewClicked'");
    target.inventory_start = Utils.castView(view, R.id.inventory_start, "field 'inventory_start'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventory_end, "field 'inventory_end' and method 'onViewClicked'");
    target.inventory_end = Utils.castView(view, R.id.inventory_end, "field 'inventory_end'", TextView.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", LinesRadioGroup.class);
    target.edit_note = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", LinearLayout.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inventory_code = Utils.findRequiredViewAsType(source, R.id.inventory_code, "field 'inventory_code'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inventory_name = null;
    target.inventory_area = null;
    target.inventory_operator = null;
    target.inventory_start = null;
    target.inventory_end = null;
    target.rg_group = null;
    target.edit_note = null;
    target.tvSave = null;
    target.inventory_code = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;

    this.target = null;
  }
}
