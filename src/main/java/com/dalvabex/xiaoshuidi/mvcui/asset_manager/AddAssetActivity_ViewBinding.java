/*
 * Binds the views of the asset-entry layout to fields of an AddAssetActivity and sends taps on
 * eight views to its single onViewClicked method. The constructor looks up every view in the
 * source hierarchy and casts it to the field's type. For each clickable view it attaches a
 * listener and keeps the view in a private field. unbind() may run only once after construction:
 * it nulls the target's fields, detaches each stored listener and drops the target, so a second
 * call throws.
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
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

/**
 * T is bounded by AddAssetActivity so the constructor can assign the target's package-visible view
 * fields and call onViewClicked on it.
 */
public class AddAssetActivity_ViewBinding<T extends AddAssetActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Each of these eight fields keeps a clicked view so unbind can remove the listener attached
     * to it. They are non-null only between construction and unbind.
     */
    private View view2131296358;
    private View view2131296345;
    private View view2131296357;
    private View view2131296351;
    private View view2131296336;
    private View view2131296346;
    private View view2131297824;
    private View view2131298388;

    public AddAssetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each Utils.findRequiredViewAsType call throws IllegalStateException, naming the quoted
        // field, if the id is absent from source or the view is not of the given class. A layout
        // change that drops or retypes one of these views therefore fails at bind time rather than
        // later.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.asset_code = Utils.findRequiredViewAsType(source, R.id.asset_code, "field 'asset_code'", TextView.class);
        target.asset_name = Utils.findRequiredViewAsType(source, R.id.asset_name, "field 'asset_name'", EditText.class);
        target.purchase_price = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchase_price'", EditText.class);
        target.asset_dingjia = Utils.findRequiredViewAsType(source, R.id.asset_dingjia, "field 'asset_dingjia'", EditText.class);
        target.asset_guige = Utils.findRequiredViewAsType(source, R.id.asset_guige, "field 'asset_guige'", EditText.class);
        target.asset_remark = Utils.findRequiredViewAsType(source, R.id.asset_remark, "field 'asset_remark'", EditText.class);
        target.asset_pinpai = Utils.findRequiredViewAsType(source, R.id.asset_pinpai, "field 'asset_pinpai'", EditText.class);
        target.asset_unit = Utils.findRequiredViewAsType(source, R.id.asset_unit, "field 'asset_unit'", EditText.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // cast for the field. The same reference is kept for later listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.asset_type, "field 'asset_type' and method 'onViewClicked'");
        target.asset_type = Utils.castView(view, R.id.asset_type, "field 'asset_type'", TextView.class);
        view2131296358 = view;
        // Every listener forwards to the same target.onViewClicked, so that method must tell the
        // views apart by their id. DebouncingOnClickListener suppresses rapid repeat clicks before
        // they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asset_location, "field 'asset_location' and method 'onViewClicked'");
        target.asset_location = Utils.castView(view, R.id.asset_location, "field 'asset_location'", TextView.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asset_supplier, "field 'asset_supplier' and method 'onViewClicked'");
        target.asset_supplier = Utils.castView(view, R.id.asset_supplier, "field 'asset_supplier'", TextView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asset_purchase_time, "field 'asset_purchase_time' and method 'onViewClicked'");
        target.asset_purchase_time = Utils.castView(view, R.id.asset_purchase_time, "field 'asset_purchase_time'", TextView.class);
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asset_baoxiu_time, "field 'asset_baoxiu_time' and method 'onViewClicked'");
        target.asset_baoxiu_time = Utils.castView(view, R.id.asset_baoxiu_time, "field 'asset_baoxiu_time'", TextView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // asset_use_time and service_tel are plain fields with no click handling.
        target.asset_use_time = Utils.findRequiredViewAsType(source, R.id.asset_use_time, "field 'asset_use_time'", EditText.class);
        target.service_tel = Utils.findRequiredViewAsType(source, R.id.service_tel, "field 'service_tel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.asset_manager, "field 'asset_manager' and method 'onViewClicked'");
        target.asset_manager = Utils.castView(view, R.id.asset_manager, "field 'asset_manager'", TextView.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.room_position, "field 'room_position' and method 'onViewClicked'");
        target.room_position = Utils.castView(view, R.id.room_position, "field 'room_position'", TextView.class);
        view2131297824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rg_group0, rg_group1 and add_pic use the project's own widget classes, so the layout
        // must declare those exact types for the cast to succeed.
        target.rg_group0 = Utils.findRequiredViewAsType(source, R.id.rg_group0, "field 'rg_group0'", LinesRadioGroup.class);
        target.rg_group1 = Utils.findRequiredViewAsType(source, R.id.rg_group1, "field 'rg_group1'", LinesRadioGroup.class);
        target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageHorizontalScrollView.class);
        // The save button is only a click target. The activity keeps no field for it, so this
        // binding holds the only reference.
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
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
        // Guards against a second unbind, because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields releases the activity's references to its views. Any later access to
        // them from the activity sees null.
        target.ll_container = null;
        target.asset_code = null;
        target.asset_name = null;
        target.purchase_price = null;
        target.asset_dingjia = null;
        target.asset_guige = null;
        target.asset_remark = null;
        target.asset_pinpai = null;
        target.asset_unit = null;
        target.asset_type = null;
        target.asset_location = null;
        target.asset_supplier = null;
        target.asset_purchase_time = null;
        target.asset_baoxiu_time = null;
        target.asset_use_time = null;
        target.service_tel = null;
        target.asset_manager = null;
        target.room_position = null;
        target.rg_group0 = null;
        target.rg_group1 = null;
        target.add_pic = null;

        // Listeners are removed before the view references are dropped, since after nulling a
        // field there is no handle left to detach its listener. Each removed listener had captured
        // target.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131297824.setOnClickListener(null);
        view2131297824 = null;
        view2131298388.setOnClickListener(null);
        view2131298388 = null;

        // Cleared last, so the guard above trips only after a full teardown has completed.
        this.target = null;
    }
}
