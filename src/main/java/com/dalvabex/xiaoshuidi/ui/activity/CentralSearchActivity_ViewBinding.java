/*
 * Attaches the search screen's search box, two view stubs and empty-state views to a
 * CentralSearchActivity by id, and clears them on unbind. unbind throws if it is called a second
 * time.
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

public class CentralSearchActivity_ViewBinding<T extends CentralSearchActivity> implements Unbinder {
  protected T target;

  public CentralSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    // Binds the stub placeholders themselves. After a stub inflates, it leaves the hierarchy and
    // the field still points at the stub, not at the inflated layout.
    target.vsApartment = Utils.findRequiredViewAsType(source, R.id.vsApartment, "field 'vsApartment'", ViewStub.class);
    target.vsSchedule = Utils.findRequiredViewAsType(source, R.id.vsSchedule, "field 'vsSchedule'", ViewStub.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fields in the order they were bound; the target reference is cleared last.
    target.svSearch = null;
    target.vsApartment = null;
    target.vsSchedule = null;
    target.ivEmpty = null;
    target.flEmpty = null;

    this.target = null;
  }
}
