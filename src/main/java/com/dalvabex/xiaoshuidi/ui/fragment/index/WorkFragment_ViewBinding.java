/*
 * Connects the views in a WorkFragment's layout to the fragment's fields and sends every click on
 * them to the fragment's single onClick method. The constructor looks up each view by id under the
 * given root, stores it in the matching fragment field and, for clickable views, attaches a
 * debouncing listener and keeps the view in a private field. unbind is the only way to undo this:
 * it clears the fragment's fields, removes every listener it attached, and then drops the
 * fragment. The constructor must run first, and unbind can run only once; a second call throws.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.CountTextView;
import com.dalvabex.xiaoshuidi.widget.NumImageView;

/**
 * T is bounded by WorkFragment so the constructor can assign the fragment's view fields and call
 * its onClick directly. target stays non-null from construction until unbind, and null afterwards
 * marks the bindings as cleared.
 */
public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields holds one clickable view so that unbind can detach its
   * listener later, including views that have no field in the fragment.
   */
  private View view2131297090;

  private View view2131296899;

  private View view2131296898;

  private View view2131296897;

  private View view2131296900;

  private View view2131296861;

  private View view2131296860;

  private View view2131296866;

  private View view2131297475;

  private View view2131296859;

  private View view2131296865;

  private View view2131296867;

  private View view2131296862;

  private View view2131296863;

  private View view2131296864;

  private View view2131298488;

  private View view2131296581;

  /**
   * source is the root of the inflated layout. Every lookup here is required, so an id that is
   * missing under source, or a view of the wrong class, throws during construction, and any fields
   * assigned before that point stay set on the fragment.
   */
  public WorkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for views that only need a
    // field and get no listener.
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    // Views that need both a field and a listener are found as a plain View first and cast
    // afterwards, so one reference serves the fragment field, the private field and the listener.
    // The description string names the field and the method, and it appears only in the error
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131297090 = view;
    // DebouncingOnClickListener lets a first click through and ignores clicks on any debounced
    // view until the main thread has run its re-enable step, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick, so the fragment has to branch on the id of p0
        // to tell them apart. Adding a new clickable view means adding a new case there as well.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handler_zhangdan, "field 'handler_zhangdan' and method 'onClick'");
    target.handler_zhangdan = Utils.castView(view, R.id.handler_zhangdan, "field 'handler_zhangdan'", NumImageView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handler_hetong, "field 'handler_hetong' and method 'onClick'");
    target.handler_hetong = Utils.castView(view, R.id.handler_hetong, "field 'handler_hetong'", NumImageView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handler_shenpi, "field 'handler_shenpi' and method 'onClick'");
    target.handler_shenpi = Utils.castView(view, R.id.handler_shenpi, "field 'handler_shenpi'", NumImageView.class);
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handler_qingsuan, "field 'handler_qingsuan' and method 'onClick'");
    target.handler_qingsuan = Utils.castView(view, R.id.handler_qingsuan, "field 'handler_qingsuan'", NumImageView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_hetong, "field 'go_hetong' and method 'onClick'");
    target.go_hetong = Utils.castView(view, R.id.go_hetong, "field 'go_hetong'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_zhangdan, "field 'go_zhangdan' and method 'onClick'");
    target.go_zhangdan = Utils.castView(view, R.id.go_zhangdan, "field 'go_zhangdan'", ImageView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_liushui, "field 'go_liushui' and method 'onClick'");
    target.go_liushui = Utils.castView(view, R.id.go_liushui, "field 'go_liushui'", ImageView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: they get a fragment field but no listener and no private field, so
    // unbind only has to null their fragment field.
    target.apartment_name = Utils.findRequiredViewAsType(source, R.id.apartment_name, "field 'apartment_name'", TextView.class);
    target.ll_model_today = Utils.findRequiredViewAsType(source, R.id.ll_model_today, "field 'll_model_today'", LinearLayout.class);
    target.ll_model_wait = Utils.findRequiredViewAsType(source, R.id.ll_model_wait, "field 'll_model_wait'", LinearLayout.class);
    target.ll_model_gongdan = Utils.findRequiredViewAsType(source, R.id.ll_model_gongdan, "field 'll_model_gongdan'", LinearLayout.class);
    target.tab_row_data1 = Utils.findRequiredViewAsType(source, R.id.tab_row_data1, "field 'tab_row_data1'", TableRow.class);
    target.tab_row_data2 = Utils.findRequiredViewAsType(source, R.id.tab_row_data2, "field 'tab_row_data2'", TableRow.class);
    target.tab_row_data3 = Utils.findRequiredViewAsType(source, R.id.tab_row_data3, "field 'tab_row_data3'", TableRow.class);
    target.ll_model_assert1 = Utils.findRequiredViewAsType(source, R.id.ll_model_assert1, "field 'll_model_assert1'", LinearLayout.class);
    target.ll_model_assert2 = Utils.findRequiredViewAsType(source, R.id.ll_model_assert2, "field 'll_model_assert2'", LinearLayout.class);
    // The fragment field name and the layout id differ here, and the description string uses the
    // field name so that a lookup failure points at the right member.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ctv_empty_room_list, "field 'mCtvEmptyRoomList' and method 'onClick'");
    target.mCtvEmptyRoomList = Utils.castView(view, R.id.ctv_empty_room_list, "field 'mCtvEmptyRoomList'", CountTextView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound for the click method only. The fragment has no field for them, so the
    // private field is the only reference kept, and unbind relies on it to remove the listener.
    view = Utils.findRequiredView(source, R.id.meter_read, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_gongdan, "method 'onClick'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shuju, "method 'onClick'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_zichang, "method 'onClick'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_paidan1, "method 'onClick'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_paidan2, "method 'onClick'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_paidan3, "method 'onClick'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "method 'onClick'");
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs in three steps: it nulls the fragment's view fields, then detaches and drops each
   * listener view, then clears target, which marks the whole binding as cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The fields below would otherwise already be null, and the
    // setOnClickListener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code that reads any of these fields gets null, so the fragment must not
    // touch its views once unbind has run.
    target.ll_work = null;
    target.iv_search = null;
    target.handler_zhangdan = null;
    target.handler_hetong = null;
    target.handler_shenpi = null;
    target.handler_qingsuan = null;
    target.go_hetong = null;
    target.go_zhangdan = null;
    target.go_liushui = null;
    target.apartment_name = null;
    target.ll_model_today = null;
    target.ll_model_wait = null;
    target.ll_model_gongdan = null;
    target.tab_row_data1 = null;
    target.tab_row_data2 = null;
    target.tab_row_data3 = null;
    target.ll_model_assert1 = null;
    target.ll_model_assert2 = null;
    target.mRefreshLayout = null;
    target.mCtvEmptyRoomList = null;

    // Each anonymous listener captures target, so setting it to null stops a view that outlives
    // the binding from keeping the fragment reachable.
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;

    // Cleared last so the guard above sees a non-null target for the whole of one unbind.
    this.target = null;
  }
}
