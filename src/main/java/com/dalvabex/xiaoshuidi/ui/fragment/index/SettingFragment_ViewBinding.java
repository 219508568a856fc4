/*
 * Connects a SettingFragment to its layout. The constructor finds twelve required views in source
 * and assigns them to the fragment's fields. Seven of them also get a debouncing click listener
 * that forwards to target.onClick. Those seven clickable views are remembered in private fields so
 * unbind can detach their listeners. unbind nulls every bound field and listener and may be called
 * only once; a second call throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

/**
 * target is set in the constructor and cleared at the end of unbind, so a null value marks the
 * binding as already released.
 */
public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  private View view2131624688;

  private View view2131624687;

  private View view2131624686;

  private View view2131624685;

  private View view2131624684;

  private View view2131624683;

  private View view2131624681;

  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These five views are display-only: each is looked up and typed in one step, and no listener
    // or extra reference is kept for it. A missing id, or a view that is not a TextView, raises an
    // exception whose message names the field.
    target.vip_level = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vip_level'", TextView.class);
    target.role_name = Utils.findRequiredViewAsType(source, R.id.role_name, "field 'role_name'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    // For clickable views the lookup is split so the same View can be cast into the field and also
    // stored for the listener. The seven ids bound this way match the ids in SettingFragment's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.shimingrenzhen, "field 'shimingrenzhen' and method 'onClick'");
    target.shimingrenzhen = Utils.castView(view, R.id.shimingrenzhen, "field 'shimingrenzhen'", TextView.class);
    view2131624688 = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks that arrive in quick
    // succession, before they reach onClick and its own ViewUtil.isFastClickToClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuidizixun, "field 'shuidizixun' and method 'onClick'");
    target.shuidizixun = Utils.castView(view, R.id.shuidizixun, "field 'shuidizixun'", TextView.class);
    view2131624687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxitongzhi, "field 'xiaoxitongzhi' and method 'onClick'");
    target.xiaoxitongzhi = Utils.castView(view, R.id.xiaoxitongzhi, "field 'xiaoxitongzhi'", TextView.class);
    view2131624686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijianfankui, "field 'yijianfankui' and method 'onClick'");
    target.yijianfankui = Utils.castView(view, R.id.yijianfankui, "field 'yijianfankui'", TextView.class);
    view2131624685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyuwomen, "field 'guanyuwomen' and method 'onClick'");
    target.guanyuwomen = Utils.castView(view, R.id.guanyuwomen, "field 'guanyuwomen'", TextView.class);
    view2131624684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenshezhi, "field 'gerenshezhi' and method 'onClick'");
    target.gerenshezhi = Utils.castView(view, R.id.gerenshezhi, "field 'gerenshezhi'", TextView.class);
    view2131624683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefudianhua, "field 'kefudianhua' and method 'onClick'");
    target.kefudianhua = Utils.castView(view, R.id.kefudianhua, "field 'kefudianhua'", TextView.class);
    view2131624681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null, so this throws instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first so the fragment holds no views. Listeners are then removed from
    // the stored views, since each one captured target in its anonymous class.
    target.vip_level = null;
    target.role_name = null;
    target.user_level = null;
    target.user_name = null;
    target.user_phone = null;
    target.shimingrenzhen = null;
    target.shuidizixun = null;
    target.xiaoxitongzhi = null;
    target.yijianfankui = null;
    target.guanyuwomen = null;
    target.gerenshezhi = null;
    target.kefudianhua = null;

    view2131624688.setOnClickListener(null);
    view2131624688 = null;
    view2131624687.setOnClickListener(null);
    view2131624687 = null;
    view2131624686.setOnClickListener(null);
    view2131624686 = null;
    view2131624685.setOnClickListener(null);
    view2131624685 = null;
    view2131624684.setOnClickListener(null);
    view2131624684 = null;
    view2131624683.setOnClickListener(null);
    view2131624683 = null;
    view2131624681.setOnClickListener(null);
    view2131624681 = null;

    // Cleared last, so any later unbind call fails at the guard above.
    this.target = null;
  }
}
