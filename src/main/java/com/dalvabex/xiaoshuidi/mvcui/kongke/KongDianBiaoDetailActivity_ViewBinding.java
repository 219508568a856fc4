/*
 * Connects KongDianBiaoDetailActivity's annotated fields to views found in a source view. It also
 * routes clicks on the recharge and usage buttons to the activity's onViewClicked. The constructor
 * fills every field and sets both listeners. unbind reverses this by clearing the fields and
 * listeners, and it can run only once per binding.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

/**
 * The target is held until unbind, and the two button views are kept so their listeners can be
 * removed then.
 */
public class KongDianBiaoDetailActivity_ViewBinding<T extends KongDianBiaoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the recharge button's click listener.
   */
  private View view2131296406;

  /**
   * Held only so unbind can clear the usage button's click listener.
   */
  private View view2131296407;

  public KongDianBiaoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id or the view there has another type,
    // so the layout must contain every id used here.
    target.personRoomStatus = Utils.findRequiredViewAsType(source, R.id.person_room_status, "field 'personRoomStatus'", CheckBox.class);
    target.tvFangName = Utils.findRequiredViewAsType(source, R.id.tv_fang_name, "field 'tvFangName'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvChangjing = Utils.findRequiredViewAsType(source, R.id.tv_changjing, "field 'tvChangjing'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDayDian = Utils.findRequiredViewAsType(source, R.id.tv_day_dian, "field 'tvDayDian'", TextView.class);
    target.tvMonthDian = Utils.findRequiredViewAsType(source, R.id.tv_month_dian, "field 'tvMonthDian'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    // For each button, the plain view is fetched first because the same view must be cast into the
    // field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.bt_chongzhi, "field 'btChongzhi' and method 'onViewClicked'");
    target.btChongzhi = Utils.castView(view, R.id.bt_chongzhi, "field 'btChongzhi'", Button.class);
    view2131296406 = view;
    // The debouncing listener filters rapid repeated clicks. The activity's handler then runs its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked switches on its id to choose
        // between recharge and usage history.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_room_dian, "field 'btRoomDian' and method 'onViewClicked'");
    target.btRoomDian = Utils.castView(view, R.id.bt_room_dian, "field 'btRoomDian'", Button.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.mygrid = Utils.findRequiredViewAsType(source, R.id.mygrid, "field 'mygrid'", GridView.class);
    target.tvRuzhuTime = Utils.findRequiredViewAsType(source, R.id.tv_ruzhu_time, "field 'tvRuzhuTime'", TextView.class);
    target.tvZukeName = Utils.findRequiredViewAsType(source, R.id.tv_zuke_name, "field 'tvZukeName'", TextView.class);
    target.tvZukePhone = Utils.findRequiredViewAsType(source, R.id.tv_zuke_phone, "field 'tvZukePhone'", TextView.class);
    target.llRuzhu = Utils.findRequiredViewAsType(source, R.id.ll_ruzhu, "field 'llRuzhu'", LinearLayout.class);
    target.llShebeiInfo = Utils.findRequiredViewAsType(source, R.id.ll_shebei_info, "field 'llShebeiInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind hits the null check and
    // throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personRoomStatus = null;
    target.tvFangName = null;
    target.tvFloor = null;
    target.tvChangjing = null;
    target.tvArea = null;
    target.tvDayDian = null;
    target.tvMonthDian = null;
    target.tvPrice = null;
    target.tvPaytype = null;
    target.tvShengyu = null;
    target.btChongzhi = null;
    target.btRoomDian = null;
    target.llMsg = null;
    target.mygrid = null;
    target.tvRuzhuTime = null;
    target.tvZukeName = null;
    target.tvZukePhone = null;
    target.llRuzhu = null;
    target.llShebeiInfo = null;

    // Removing the listeners drops their captured references to the target.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
