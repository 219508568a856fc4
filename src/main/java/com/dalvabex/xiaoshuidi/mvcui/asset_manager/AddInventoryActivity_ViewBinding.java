/*
 * Binds the inventory form's views to AddInventoryActivity's fields and sends taps on the area,
 * operator, start, end and save views to its onViewClicked. The constructor fills every field and
 * keeps each clicked view so unbind can detach its listener. unbind nulls the fields and the
 * target, and throws if it is called again.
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

public class AddInventoryActivity_ViewBinding<T extends AddInventoryActivity> implements Unbinder {
    protected T target;

    /**
     * These five views carry listeners and are kept only until unbind removes them.
     */
    private View view2131297029;
    private View view2131297034;
    private View view2131297036;
    private View view2131297031;
    private View view2131298388;

    public AddInventoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field if the id is missing or the view
        // has another type. A layout change that breaks a binding therefore fails as soon as the
        // activity binds.
        target.inventory_name = Utils.findRequiredViewAsType(source, R.id.inventory_name, "field 'inventory_name'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.inventory_area, "field 'inventory_area' and method 'onViewClicked'");
        target.inventory_area = Utils.castView(view, R.id.inventory_area, "field 'inventory_area'", TextView.class);
        view2131297029 = view;
        // Each listener forwards to the activity's one onViewClicked, which switches on the view
        // id and also runs its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inventory_operator, "field 'inventory_operator' and method 'onViewClicked'");
        target.inventory_operator = Utils.castView(view, R.id.inventory_operator, "field 'inventory_operator'", TextView.class);
        view2131297034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inventory_start, "field 'inventory_start' and method 'onViewClicked'");
        target.inventory_start = Utils.castView(view, R.id.inventory_start, "field 'inventory_start'", TextView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inventory_end, "field 'inventory_end' and method 'onViewClicked'");
        target.inventory_end = Utils.castView(view, R.id.inventory_end, "field 'inventory_end'", TextView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rg_group must be a LinesRadioGroup, and the save step reads its first child as a
        // RadioButton.
        target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", LinesRadioGroup.class);
        target.edit_note = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", EditText.class);
        // tvSave is both a LinearLayout field and a click target.
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", LinearLayout.class);
        view2131298388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target at its end, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.inventory_name = null;
        target.inventory_area = null;
        target.inventory_operator = null;
        target.inventory_start = null;
        target.inventory_end = null;
        target.rg_group = null;
        target.edit_note = null;
        target.tvSave = null;

        // Listeners come off before the references are dropped, because the activity's fields were
        // already cleared above and these fields are the last handles to the views.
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
