/*
 * Connects ChaZuoDetailActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each view by id in source, casts it and stores it straight into the
 * activity's fields. It also wires the refresh view and the three range tabs to onViewClicked.
 * Those four clickable views are also kept here so that unbind can detach their listeners. unbind
 * then nulls every bound field on the activity and may be called only once.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

public class ChaZuoDetailActivity_ViewBinding<T extends ChaZuoDetailActivity> implements Unbinder
{
	/**
	 * Set to null by unbind; a second unbind call fails on the check at the top of that method.
	 */
	protected T target;
	
	/**
	 * Each of these four fields holds a clickable view only so that unbind can remove its click
	 * listener.
	 */
	private View view2131297704;
	
	private View view2131298629;
	
	private View view2131298539;
	
	private View view2131298603;
	
	public ChaZuoDetailActivity_ViewBinding(final T target, View source)
	{
		this.target = target;
		
		View view;
		// Each lookup fails with an exception whose message includes the quoted description when
		// the layout lacks the id or the view has another type.
		target.tvShebeiNum = Utils.findRequiredViewAsType(source, R.id.tv_shebei_num, "field 'tvShebeiNum'", TextView.class);
		target.tvShebeiType = Utils.findRequiredViewAsType(source, R.id.tv_shebei_type, "field 'tvShebeiType'", TextView.class);
		target.tvShebeiState = Utils.findRequiredViewAsType(source, R.id.tv_shebei_state, "field 'tvShebeiState'", TextView.class);
		target.tvWebState = Utils.findRequiredViewAsType(source, R.id.tv_web_state, "field 'tvWebState'", TextView.class);
		target.tvDayDian = Utils.findRequiredViewAsType(source, R.id.tv_day_dian, "field 'tvDayDian'", TextView.class);
		target.tvMonthDian = Utils.findRequiredViewAsType(source, R.id.tv_month_dian, "field 'tvMonthDian'", TextView.class);
		target.tvNowGonglv = Utils.findRequiredViewAsType(source, R.id.tv_now_gonglv, "field 'tvNowGonglv'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		// Lookup and cast are split so that the same view can be stored both on the activity and
		// in a local field for unbind.
		view = Utils.findRequiredView(source, R.id.refresh_time, "field 'refreshTime' and method 'onViewClicked'");
		target.refreshTime = Utils.castView(view, R.id.refresh_time, "field 'refreshTime'", TextView.class);
		view2131297704 = view;
		// DebouncingOnClickListener ignores a click that follows too closely on a previous one, so
		// onViewClicked sees only the first.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.cbIsSign = Utils.findRequiredViewAsType(source, R.id.cb_is_sign, "field 'cbIsSign'", CheckBox.class);
		target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
		target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
		view2131298629 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
		target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
		view2131298539 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_three_month, "field 'tvThreeMonth' and method 'onViewClicked'");
		target.tvThreeMonth = Utils.castView(view, R.id.tv_three_month, "field 'tvThreeMonth'", TextView.class);
		view2131298603 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.rvPowerMore = Utils.findRequiredViewAsType(source, R.id.rv_power_more, "field 'rvPowerMore'", PullToRefreshRecyclerView.class);
		target.llMingxi = Utils.findRequiredViewAsType(source, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
	}
	
	@Override
	public void unbind()
	{
		T target = this.target;
		// Guards against a second unbind after the bindings are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.tvShebeiNum = null;
		target.tvShebeiType = null;
		target.tvShebeiState = null;
		target.tvWebState = null;
		target.tvDayDian = null;
		target.tvMonthDian = null;
		target.tvNowGonglv = null;
		target.tvDate = null;
		target.refreshTime = null;
		target.cbIsSign = null;
		target.llMsg = null;
		target.tvWeek = null;
		target.tvMonth = null;
		target.tvThreeMonth = null;
		target.rvPowerMore = null;
		target.llMingxi = null;
		
		// Clearing the listeners drops the anonymous click handlers, which capture target, so the
		// views no longer reference the activity.
		view2131297704.setOnClickListener(null);
		view2131297704 = null;
		view2131298629.setOnClickListener(null);
		view2131298629 = null;
		view2131298539.setOnClickListener(null);
		view2131298539 = null;
		view2131298603.setOnClickListener(null);
		view2131298603 = null;
		
		this.target = null;
	}
}
