/*
 * Connects PdPlanDetailActivity's view fields to the views of a layout and sends clicks on six of
 * them to the activity's onViewClicked. Nine views are only looked up and assigned. The six
 * clickable ones are looked up, cast, kept in private fields and given a debouncing listener.
 * unbind clears all fifteen target fields, removes the six listeners and drops the target, and it
 * throws if it runs a second time.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class PdPlanDetailActivity_ViewBinding<T extends PdPlanDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the raw clickable views, so unbind can remove their listeners even after it has
     * set the target's fields to null.
     */
    private View search_equipmentClickView;
    private View search_areaClickView;
    private View text_bianjiClickView;
    private View text_xiafaClickView;
    private View text_chehuiClickView;
    private View text_handleClickView;

    /**
     * Every lookup is required: a missing id, or a view of the wrong class, throws with the field
     * description. The layout must therefore contain all fifteen ids.
     */
    public PdPlanDetailActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.inventory_code = Utils.findRequiredViewAsType(source, R.id.inventory_code, "field 'inventory_code'", TextView.class);
        target.inventory_name = Utils.findRequiredViewAsType(source, R.id.inventory_name, "field 'inventory_name'", TextView.class);
        target.inventory_area = Utils.findRequiredViewAsType(source, R.id.inventory_area, "field 'inventory_area'", TextView.class);
        target.inventory_operator = Utils.findRequiredViewAsType(source, R.id.inventory_operator, "field 'inventory_operator'", TextView.class);
        target.inventory_start = Utils.findRequiredViewAsType(source, R.id.inventory_start, "field 'inventory_start'", TextView.class);
        target.inventory_end = Utils.findRequiredViewAsType(source, R.id.inventory_end, "field 'inventory_end'", TextView.class);
        target.inventory_real_time = Utils.findRequiredViewAsType(source, R.id.inventory_real_time, "field 'inventory_real_time'", TextView.class);
        target.inventory_num = Utils.findRequiredViewAsType(source, R.id.inventory_num, "field 'inventory_num'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        // The view is fetched untyped and then cast for the field, because the same object also
        // receives the listener and is kept for unbind. The description names both the field and
        // the method, so a failure points to whichever binding needs the view.
        View search_equipment = Utils.findRequiredView(source, R.id.search_equipment, "field 'search_equipment' and method 'onViewClicked'");
        target.search_equipment = Utils.castView(search_equipment, R.id.search_equipment, "field 'search_equipment'", TextView.class);
        search_equipmentClickView = search_equipment;
        // DebouncingOnClickListener passes one click through, then ignores clicks on any view that
        // uses it until the main thread handles the reset it posted. A double tap therefore does
        // not reach onViewClicked twice.
        search_equipment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked tells the six views apart by id.
                target.onViewClicked(p0);
            }
        });
        View search_area = Utils.findRequiredView(source, R.id.search_area, "field 'search_area' and method 'onViewClicked'");
        target.search_area = Utils.castView(search_area, R.id.search_area, "field 'search_area'", TextView.class);
        search_areaClickView = search_area;
        search_area.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View text_bianji = Utils.findRequiredView(source, R.id.text_bianji, "field 'text_bianji' and method 'onViewClicked'");
        target.text_bianji = Utils.castView(text_bianji, R.id.text_bianji, "field 'text_bianji'", TextView.class);
        text_bianjiClickView = text_bianji;
        text_bianji.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View text_xiafa = Utils.findRequiredView(source, R.id.text_xiafa, "field 'text_xiafa' and method 'onViewClicked'");
        target.text_xiafa = Utils.castView(text_xiafa, R.id.text_xiafa, "field 'text_xiafa'", TextView.class);
        text_xiafaClickView = text_xiafa;
        text_xiafa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View text_chehui = Utils.findRequiredView(source, R.id.text_chehui, "field 'text_chehui' and method 'onViewClicked'");
        target.text_chehui = Utils.castView(text_chehui, R.id.text_chehui, "field 'text_chehui'", TextView.class);
        text_chehuiClickView = text_chehui;
        text_chehui.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View text_handle = Utils.findRequiredView(source, R.id.text_handle, "field 'text_handle' and method 'onViewClicked'");
        target.text_handle = Utils.castView(text_handle, R.id.text_handle, "field 'text_handle'", TextView.class);
        text_handleClickView = text_handle;
        text_handle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Same double-unbind guard as above: target is nulled last, so a second call throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.inventory_code = null;
        target.inventory_name = null;
        target.inventory_area = null;
        target.inventory_operator = null;
        target.inventory_start = null;
        target.inventory_end = null;
        target.inventory_real_time = null;
        target.inventory_num = null;
        target.tv_note = null;
        target.search_equipment = null;
        target.search_area = null;
        target.text_bianji = null;
        target.text_xiafa = null;
        target.text_chehui = null;
        target.text_handle = null;

        // Each listener holds the target it captured. Removing them drops that reference even if
        // the views outlive this binding, and nulling the kept views lets them go too.
        search_equipmentClickView.setOnClickListener(null);
        search_equipmentClickView = null;
        search_areaClickView.setOnClickListener(null);
        search_areaClickView = null;
        text_bianjiClickView.setOnClickListener(null);
        text_bianjiClickView = null;
        text_xiafaClickView.setOnClickListener(null);
        text_xiafaClickView = null;
        text_chehuiClickView.setOnClickListener(null);
        text_chehuiClickView = null;
        text_handleClickView.setOnClickListener(null);
        text_handleClickView = null;
        this.target = null;
    }
}
