/*
 * Looks up the lock password screen's views inside a source view and stores them into the target
 * activity's fields. It also routes clicks on four text views (tv_auto, tvTongxun, inputStarttime,
 * inputEndtime) to the activity's single onViewClicked method, which has to tell them apart by the
 * view it receives. The constructor does every lookup once. unbind reverses it: it clears the
 * activity's fields, detaches the four click listeners and drops the target.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class LockSendPasswordActivity_ViewBinding<T extends LockSendPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener; the same holds for the three
   * view fields below.
   */
  private View tvAutoView;

  private View tvTongxunView;

  private View inputStarttimeView;

  private View inputEndtimeView;

  public LockSendPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source, so a layout without this view fails
    // here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tv_auto' and method 'onViewClicked'");
    target.tv_auto = Utils.castView(view, R.id.tv_auto, "field 'tv_auto'", TextView.class);
    tvAutoView = view;
    // The debouncing listener ignores further clicks until its re-enable runnable, posted to the
    // main thread, has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call, which throws if the view is
    // missing or has a different type.
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.rg_group_user = Utils.findRequiredViewAsType(source, R.id.rg_group_user, "field 'rg_group_user'", RadioGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tongxun, "field 'tvTongxun' and method 'onViewClicked'");
    target.tvTongxun = Utils.castView(view, R.id.tv_tongxun, "field 'tvTongxun'", TextView.class);
    tvTongxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_starttime, "field 'inputStarttime' and method 'onViewClicked'");
    target.inputStarttime = Utils.castView(view, R.id.input_starttime, "field 'inputStarttime'", TextView.class);
    inputStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_endtime, "field 'inputEndtime' and method 'onViewClicked'");
    target.inputEndtime = Utils.castView(view, R.id.input_endtime, "field 'inputEndtime'", TextView.class);
    inputEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgAuthorizedType = Utils.findRequiredViewAsType(source, R.id.rg_authorized_type, "field 'mRgAuthorizedType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_auto = null;
    target.et_psd = null;
    target.rg_group_user = null;
    target.name = null;
    target.tvTongxun = null;
    target.phone = null;
    target.inputStarttime = null;
    target.inputEndtime = null;
    target.mRgAuthorizedType = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view after unbinding.
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvTongxunView.setOnClickListener(null);
    tvTongxunView = null;
    inputStarttimeView.setOnClickListener(null);
    inputStarttimeView = null;
    inputEndtimeView.setOnClickListener(null);
    inputEndtimeView = null;

    this.target = null;
  }
}
