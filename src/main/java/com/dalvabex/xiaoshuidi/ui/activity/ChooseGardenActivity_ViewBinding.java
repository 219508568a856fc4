/*
 * Looks up the empty-state icon, empty-state frame, letter dialog text and side bar of a
 * ChooseGardenActivity in a given view and writes them into its package-private fields; unbind
 * clears them again.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.SideBar;

public class ChooseGardenActivity_ViewBinding<T extends ChooseGardenActivity> implements Unbinder {
	protected T target;

	/**
	 * Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
	 * the view is not of the given class, so the layout must contain all four.
	 */
	public ChooseGardenActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
		target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
		target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
		target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivEmpty = null;
		target.flEmpty = null;
		target.dialog = null;
		target.sidebar = null;

		this.target = null;
	}
}
