/*
 * Binds three views of RoomReservationFragment's layout to its fields and routes taps on the add
 * view to onViewClicked through a debouncing listener. unbind clears the fields, removes that
 * listener and drops the fragment, and it throws if called twice.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class RoomReservationFragment_ViewBinding<T extends RoomReservationFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the add view so unbind can remove its listener, which captures target.
   */
  private View view2131298454;

  public RoomReservationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    // Found as a plain View and then cast, so the same reference serves the field, the listener
    // and the private field. A missing id or wrong class throws here.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", MyCheckedTextView.class);
    view2131298454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootViewEmpty01 = Utils.findRequiredViewAsType(source, R.id.root_view_empty01, "field 'mRootViewEmpty01'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvEmpty = null;
    target.mTvAdd = null;
    target.mRootViewEmpty01 = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    view2131298454.setOnClickListener(null);
    view2131298454 = null;

    this.target = null;
  }
}
