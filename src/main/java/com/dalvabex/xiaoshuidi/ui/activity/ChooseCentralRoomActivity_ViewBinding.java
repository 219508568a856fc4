/*
 * Looks up the name label, empty-state icon, empty-state frame and title bar of a
 * ChooseCentralRoomActivity in a given view and writes them into its package-private fields;
 * unbind clears them again.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class ChooseCentralRoomActivity_ViewBinding<T extends ChooseCentralRoomActivity> implements Unbinder {
	protected T target;

	/**
	 * Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
	 * the view is not of the given class, so the layout must contain all four.
	 */
	public ChooseCentralRoomActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
		target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
		target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvName = null;
		target.ivEmpty = null;
		target.flEmpty = null;
		target.myTitleBar = null;

		this.target = null;
	}
}
