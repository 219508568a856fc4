/*
 * Wires the five layout views that SearchActivity marks with @BindView, finding each one by id in
 * the given root view and casting it to the field's type. Utils.findRequiredViewAsType fails at
 * once when an id is missing. unbind clears those fields and the target reference, and it throws
 * IllegalStateException if called a second time.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.SearchView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {

    protected T target;

    public SearchActivity_ViewBinding(T target, View source) {

        this.target = target;

        target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
        target.vsHouse = Utils.findRequiredViewAsType(source, R.id.vsHouse, "field 'vsHouse'", ViewStub.class);
        target.vsSchedule = Utils.findRequiredViewAsType(source, R.id.vsSchedule, "field 'vsSchedule'", ViewStub.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);

    }

    @Override
    public void unbind() {

        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.svSearch = null;
        target.vsHouse = null;
        target.vsSchedule = null;
        target.ivEmpty = null;
        target.flEmpty = null;

        this.target = null;

    }

}
