/*
 * Binds the five views the room list screen uses from its inflated layout into a
 * CentralRoomActivity, and clears them on unbind. Every lookup is required, so a missing id or a
 * mismatched widget type throws during construction. unbind nulls the fields and the stored
 * target, and a second unbind throws instead of doing nothing.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class CentralRoomActivity_ViewBinding<T extends CentralRoomActivity> implements Unbinder {
    protected T target;

    public CentralRoomActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
        // The activity installs its layout manager, item decoration and adapter on this field.
        target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", PullToRefreshRecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTitleBar = null;
        target.tvSuspendTitle = null;
        target.rvRoom = null;
        target.ivEmpty = null;
        target.flEmpty = null;

        this.target = null;
    }
}
