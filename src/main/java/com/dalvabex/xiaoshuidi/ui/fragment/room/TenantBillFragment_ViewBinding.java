/*
 * Wires TenantBillFragment to its layout. The constructor looks up the three header views and
 * three lists by id in source and stores them in the fragment's fields. It also gives each header
 * a DebouncingOnClickListener that calls the fragment's onViewClicked. unbind reverses this: it
 * clears those fields, removes the header listeners and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class TenantBillFragment_ViewBinding<T extends TenantBillFragment> implements Unbinder {
  protected T target;

  /**
   * The header views are kept here so unbind can remove their click listeners after the fragment
   * fields are cleared.
   */
  private View mPendingBillView;

  private View mFutureBillView;

  private View mCompletedBillView;

  public TenantBillFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mctv_pending_bill, "field 'mMctvPendingBill' and method 'onViewClicked'");
    // castView checks that the found view is a MyCheckedTextView before it is assigned to the
    // field.
    target.mMctvPendingBill = Utils.castView(view, R.id.mctv_pending_bill, "field 'mMctvPendingBill'", MyCheckedTextView.class);
    mPendingBillView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, and
    // onViewClicked then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lists get no listener; they are only stored for the fragment to fill and toggle.
    target.mRecyclerViewPending = Utils.findRequiredViewAsType(source, R.id.recycler_view_pending, "field 'mRecyclerViewPending'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mctv_future_bill, "field 'mMctvFutureBill' and method 'onViewClicked'");
    target.mMctvFutureBill = Utils.castView(view, R.id.mctv_future_bill, "field 'mMctvFutureBill'", MyCheckedTextView.class);
    mFutureBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerViewFuture = Utils.findRequiredViewAsType(source, R.id.recycler_view_future, "field 'mRecyclerViewFuture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mctv_completed_bill, "field 'mMctvCompletedBill' and method 'onViewClicked'");
    target.mMctvCompletedBill = Utils.castView(view, R.id.mctv_completed_bill, "field 'mMctvCompletedBill'", MyCheckedTextView.class);
    mCompletedBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerViewCompleted = Utils.findRequiredViewAsType(source, R.id.recycler_view_completed, "field 'mRecyclerViewCompleted'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this is the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMctvPendingBill = null;
    target.mRecyclerViewPending = null;
    target.mMctvFutureBill = null;
    target.mRecyclerViewFuture = null;
    target.mMctvCompletedBill = null;
    target.mRecyclerViewCompleted = null;

    // The header listeners reference the target, so removing them stops the views from calling
    // into an unbound fragment.
    mPendingBillView.setOnClickListener(null);
    mPendingBillView = null;
    mFutureBillView.setOnClickListener(null);
    mFutureBillView = null;
    mCompletedBillView.setOnClickListener(null);
    mCompletedBillView = null;

    this.target = null;
  }
}
