/*
 * Binds the views of SheBeiFenPeiActivity by resource id into its fields, and routes clicks on the
 * apartment row, the save button and the room label to onViewClicked. The constructor looks each
 * view up in source and casts it to the field's type. The three clickable views are also kept in
 * fields of this class. unbind clears every bound field, detaches the three click listeners and
 * drops target, so it can run only once per binding.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;

public class SheBeiFenPeiActivity_ViewBinding<T extends SheBeiFenPeiActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners.
   */
  private View view2131297255;

  private View view2131296408;

  private View view2131298579;

  public SheBeiFenPeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the view is missing or
    // has another type, so the layout must contain every id bound here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWangguan = Utils.findRequiredViewAsType(source, R.id.tv_wangguan, "field 'tvWangguan'", TextView.class);
    target.tvAddShebei = Utils.findRequiredViewAsType(source, R.id.tv_add_shebei, "field 'tvAddShebei'", TextView.class);
    // Each clickable view is looked up once, cast into its field and given a
    // DebouncingOnClickListener, which filters rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerTypes = Utils.findRequiredViewAsType(source, R.id.customer_types, "field 'customerTypes'", LinesRadioGroup.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.cbIsSign = Utils.findRequiredViewAsType(source, R.id.cb_is_sign, "field 'cbIsSign'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'llTest'", LinearLayout.class);
    target.llRoomName = Utils.findRequiredViewAsType(source, R.id.ll_room_name, "field 'llRoomName'", RelativeLayout.class);
    // This field is typed View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llPublic = Utils.findRequiredViewAsType(source, R.id.ll_public, "field 'llPublic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName' and method 'onViewClicked'");
    target.tvRoomName = Utils.castView(view, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    view2131298579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPublicName = Utils.findRequiredViewAsType(source, R.id.et_public_name, "field 'etPublicName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvName = null;
    target.tvWangguan = null;
    target.tvAddShebei = null;
    target.llChoose = null;
    target.customerTypes = null;
    target.tvPublic = null;
    target.cbIsSign = null;
    target.btSave = null;
    target.etName = null;
    target.llTest = null;
    target.llRoomName = null;
    target.view = null;
    target.llPublic = null;
    target.tvRoomName = null;
    target.etPublicName = null;

    // Removing the listeners stops the views from calling into, and holding on to, the cleared
    // target.
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131298579.setOnClickListener(null);
    view2131298579 = null;

    this.target = null;
  }
}
