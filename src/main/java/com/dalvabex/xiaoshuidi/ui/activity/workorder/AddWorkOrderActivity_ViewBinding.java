/*
 * Connects an AddWorkOrderActivity's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor finds each view by resource id under the given source view and
 * writes it, cast to the field's declared type, straight into the target's fields. Those fields
 * must therefore be reachable from this package. unbind clears the same fields and then drops the
 * target reference. It can succeed only once after construction, because a second call finds
 * target null and throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * The type parameter lets the same binder fill the fields of any AddWorkOrderActivity subclass,
 * since the fields are inherited.
 */
public class AddWorkOrderActivity_ViewBinding<T extends AddWorkOrderActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Every lookup is required. A missing id, or a view of another class, makes
   * Utils.findRequiredViewAsType throw, with the quoted field name in the message. So the layout
   * must contain all 27 ids before the activity can bind.
   */
  public AddWorkOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Server type and room use MyCustomView03, while name and both phones use MyCustomView01. The
    // class given here must match what the layout really inflates for that id.
    target.mMcvServerType = Utils.findRequiredViewAsType(source, R.id.mcv_server_type, "field 'mMcvServerType'", MyCustomView03.class);
    target.mMcvName = Utils.findRequiredViewAsType(source, R.id.mcv_name, "field 'mMcvName'", MyCustomView01.class);
    target.mMcvPhone = Utils.findRequiredViewAsType(source, R.id.mcv_phone, "field 'mMcvPhone'", MyCustomView01.class);
    target.mMcvRoom = Utils.findRequiredViewAsType(source, R.id.mcv_room, "field 'mMcvRoom'", MyCustomView03.class);
    target.mMcvContactPhone = Utils.findRequiredViewAsType(source, R.id.mcv_contact_phone, "field 'mMcvContactPhone'", MyCustomView01.class);
    target.mRgSource = Utils.findRequiredViewAsType(source, R.id.rg_source, "field 'mRgSource'", RadioGroup.class);
    target.mBeizhuTitle = Utils.findRequiredViewAsType(source, R.id.beizhuTitle, "field 'mBeizhuTitle'", TextView.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'mEtRemarks'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mFlbeizhu = Utils.findRequiredViewAsType(source, R.id.flbeizhu, "field 'mFlbeizhu'", FrameLayout.class);
    // Two parallel sets follow: suffix 1 for the service date group and suffix 2 for the service
    // time group. Each has four radio buttons, a split label and two text views.
    target.mRbToday1 = Utils.findRequiredViewAsType(source, R.id.rb_today1, "field 'mRbToday1'", RadioButton.class);
    target.mRbTomorrow1 = Utils.findRequiredViewAsType(source, R.id.rb_tomorrow1, "field 'mRbTomorrow1'", RadioButton.class);
    target.mRb2day1 = Utils.findRequiredViewAsType(source, R.id.rb_2day1, "field 'mRb2day1'", RadioButton.class);
    target.mRbOther1 = Utils.findRequiredViewAsType(source, R.id.rb_other1, "field 'mRbOther1'", RadioButton.class);
    target.mRgServiceDate = Utils.findRequiredViewAsType(source, R.id.rg_service_date, "field 'mRgServiceDate'", RadioGroup.class);
    target.mTvSplit1 = Utils.findRequiredViewAsType(source, R.id.tvSplit1, "field 'mTvSplit1'", TextView.class);
    target.mServiceDate1 = Utils.findRequiredViewAsType(source, R.id.serviceDate1, "field 'mServiceDate1'", TextView.class);
    target.mServiceDate2 = Utils.findRequiredViewAsType(source, R.id.serviceDate2, "field 'mServiceDate2'", TextView.class);
    target.mRbToday2 = Utils.findRequiredViewAsType(source, R.id.rb_today2, "field 'mRbToday2'", RadioButton.class);
    target.mRbTomorrow2 = Utils.findRequiredViewAsType(source, R.id.rb_tomorrow2, "field 'mRbTomorrow2'", RadioButton.class);
    target.mRb2day2 = Utils.findRequiredViewAsType(source, R.id.rb_2day2, "field 'mRb2day2'", RadioButton.class);
    target.mRbOther2 = Utils.findRequiredViewAsType(source, R.id.rb_other2, "field 'mRbOther2'", RadioButton.class);
    target.mRgServiceTime = Utils.findRequiredViewAsType(source, R.id.rg_service_time, "field 'mRgServiceTime'", RadioGroup.class);
    target.mTvSplit2 = Utils.findRequiredViewAsType(source, R.id.tvSplit2, "field 'mTvSplit2'", TextView.class);
    target.mServiceTime1 = Utils.findRequiredViewAsType(source, R.id.serviceTime1, "field 'mServiceTime1'", TextView.class);
    target.mServiceTime2 = Utils.findRequiredViewAsType(source, R.id.serviceTime2, "field 'mServiceTime2'", TextView.class);
    target.mLlContain = Utils.findRequiredViewAsType(source, R.id.llContain, "field 'mLlContain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the null check and all the clearing act on one reference.
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field lets the bound views be released while the activity object itself may
    // still be referenced.
    target.mMcvServerType = null;
    target.mMcvName = null;
    target.mMcvPhone = null;
    target.mMcvRoom = null;
    target.mMcvContactPhone = null;
    target.mRgSource = null;
    target.mBeizhuTitle = null;
    target.mEtRemarks = null;
    target.mCount = null;
    target.mFlbeizhu = null;
    target.mRbToday1 = null;
    target.mRbTomorrow1 = null;
    target.mRb2day1 = null;
    target.mRbOther1 = null;
    target.mRgServiceDate = null;
    target.mTvSplit1 = null;
    target.mServiceDate1 = null;
    target.mServiceDate2 = null;
    target.mRbToday2 = null;
    target.mRbTomorrow2 = null;
    target.mRb2day2 = null;
    target.mRbOther2 = null;
    target.mRgServiceTime = null;
    target.mTvSplit2 = null;
    target.mServiceTime1 = null;
    target.mServiceTime2 = null;
    target.mLlContain = null;

    // Cleared last, so that any later unbind hits the check above.
    this.target = null;
  }
}
