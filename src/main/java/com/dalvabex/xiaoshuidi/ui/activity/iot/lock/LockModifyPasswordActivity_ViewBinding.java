/*
 * Binds the six view fields of LockModifyPasswordActivity and routes clicks on the auto button and
 * on both date fields to onViewClicked. Each clickable view is kept in its own field so that
 * unbind can remove its listener. All three click listeners are DebouncingOnClickListener
 * instances, which drop a tap that comes too soon after another one. unbind sets every field to
 * null, removes every listener, and may run only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class LockModifyPasswordActivity_ViewBinding<T extends LockModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View tvAutoView;
  private View mctvStartTimeView;
  private View mctvEndTimeView;

  public LockModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the target field, stored and
    // given a listener.
    View  review;
    target.mMctvUserName = Utils.findRequiredViewAsType(source, R.id.mctv_user_name, "field 'mMctvUserName'", MyCustomView01.class);
    target.mMctvUserPhone = Utils.findRequiredViewAsType(source, R.id.mctv_user_phone, "field 'mMctvUserPhone'", MyCustomView01.class);
    target.mMctvPassword = Utils.findRequiredViewAsType(source, R.id.mctv_password, "field 'mMctvPassword'", MyCustomView01.class);
    // findRequiredView is used here instead of findRequiredViewAsType because this view needs both
    // the cast field and a listener.
    review = Utils.findRequiredView(source, R.id.tv_auto, "field 'mTvAuto' and method 'onViewClicked'");
    target.mTvAuto = Utils.castView(review, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    tvAutoView = review;
    review.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    review = Utils.findRequiredView(source, R.id.mctv_start_time, "field 'mMctvStartTime' and method 'onViewClicked'");
    target.mMctvStartTime = Utils.castView(review, R.id.mctv_start_time, "field 'mMctvStartTime'", MyCustomView03.class);
    mctvStartTimeView = review;
    review.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    review = Utils.findRequiredView(source, R.id.mctv_end_time, "field 'mMctvEndTime' and method 'onViewClicked'");
    target.mMctvEndTime = Utils.castView(review, R.id.mctv_end_time, "field 'mMctvEndTime'", MyCustomView03.class);
    mctvEndTimeView = review;
    review.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMctvUserName = null;
    target.mMctvUserPhone = null;
    target.mMctvPassword = null;
    target.mTvAuto = null;
    target.mMctvStartTime = null;
    target.mMctvEndTime = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    mctvStartTimeView.setOnClickListener(null);
    mctvStartTimeView = null;
    mctvEndTimeView.setOnClickListener(null);
    mctvEndTimeView = null;

    this.target = null;
  }
}
