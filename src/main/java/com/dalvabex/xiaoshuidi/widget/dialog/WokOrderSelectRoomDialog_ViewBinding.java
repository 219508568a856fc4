/*
 * Connects WokOrderSelectRoomDialog to its inflated layout. The constructor looks up each view by
 * resource id, assigns the six selector fields on the target, and gives those six views plus the
 * confirm view a debouncing click listener. Every listener routes to target.onViewClicked, which
 * switches on the view id. unbind undoes this by nulling the target's fields and removing each
 * listener, and it may run only once.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class WokOrderSelectRoomDialog_ViewBinding<T extends WokOrderSelectRoomDialog> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null last and uses it to detect a second call.
   */
  protected T target;

  /**
   * The looked-up views are kept only so unbind can remove their click listeners.
   */
  private View mcvTypeView;

  private View mcvCityView;

  private View mcvDistrictView;

  private View mcvApartmentView;

  private View mcvFloorView;

  private View mcvRoomView;

  private View mctvConfirmView;

  public WokOrderSelectRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // selector stops the dialog from being created.
    view = Utils.findRequiredView(source, R.id.mcv_type, "field 'mMcvType' and method 'onViewClicked'");
    target.mMcvType = Utils.castView(view, R.id.mcv_type, "field 'mMcvType'", MyCustomView03.class);
    mcvTypeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, which keeps a double tap from opening a list or firing confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcv_city, "field 'mMcvCity' and method 'onViewClicked'");
    target.mMcvCity = Utils.castView(view, R.id.mcv_city, "field 'mMcvCity'", MyCustomView03.class);
    mcvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcv_district, "field 'mMcvDistrict' and method 'onViewClicked'");
    target.mMcvDistrict = Utils.castView(view, R.id.mcv_district, "field 'mMcvDistrict'", MyCustomView03.class);
    mcvDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcv_apartment, "field 'mMcvApartment' and method 'onViewClicked'");
    target.mMcvApartment = Utils.castView(view, R.id.mcv_apartment, "field 'mMcvApartment'", MyCustomView03.class);
    mcvApartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcv_floor, "field 'mMcvFloor' and method 'onViewClicked'");
    target.mMcvFloor = Utils.castView(view, R.id.mcv_floor, "field 'mMcvFloor'", MyCustomView03.class);
    mcvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcv_room, "field 'mMcvRoom' and method 'onViewClicked'");
    target.mMcvRoom = Utils.castView(view, R.id.mcv_room, "field 'mMcvRoom'", MyCustomView03.class);
    mcvRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm view gets only a click binding; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.mctv_confirm, "method 'onViewClicked'");
    mctvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMcvType = null;
    target.mMcvCity = null;
    target.mMcvDistrict = null;
    target.mMcvApartment = null;
    target.mMcvFloor = null;
    target.mMcvRoom = null;

    // Removing the listeners means the views no longer reference the target through the click
    // callbacks.
    mcvTypeView.setOnClickListener(null);
    mcvTypeView = null;
    mcvCityView.setOnClickListener(null);
    mcvCityView = null;
    mcvDistrictView.setOnClickListener(null);
    mcvDistrictView = null;
    mcvApartmentView.setOnClickListener(null);
    mcvApartmentView = null;
    mcvFloorView.setOnClickListener(null);
    mcvFloorView = null;
    mcvRoomView.setOnClickListener(null);
    mcvRoomView = null;
    mctvConfirmView.setOnClickListener(null);
    mctvConfirmView = null;

    this.target = null;
  }
}
