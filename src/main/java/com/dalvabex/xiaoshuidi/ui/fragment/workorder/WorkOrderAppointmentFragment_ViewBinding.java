/*
 * Binds the fragment's tab layout and view pager fields from the given root view at construction,
 * and clears them again on unbind.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class WorkOrderAppointmentFragment_ViewBinding implements Unbinder {
    private WorkOrderAppointmentFragment target;

    public WorkOrderAppointmentFragment_ViewBinding(WorkOrderAppointmentFragment target, View source) {
        this.target = target;

        // A missing view or one of the wrong type raises an exception that names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WorkOrderAppointmentFragment target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
