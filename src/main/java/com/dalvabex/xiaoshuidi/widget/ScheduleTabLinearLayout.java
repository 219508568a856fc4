/*
 * Wraps a LinearLayout that watches each touch gesture and reports a clear vertical swipe to a
 * listener. It records the down position and compares it with the up position. If vertical
 * movement dominates and the swipe passes 200 px, it calls scrollUp, or calls scrollDown when the
 * Pullable child can pull down. Every layout pass finds the first child implementing Pullable and
 * caches it for the scroll-down check.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import jason.pulltorefreshlib.Pullable;

/**
 * 在用户上下滑动屏幕时回调监听的自定义LinearLayout。
 */
public class ScheduleTabLinearLayout extends LinearLayout {
	private static final String TAG = "ScheduleTabLinearLayout";



	/**
	 * Receives the swipe direction detected in dispatchTouchEvent; either callback runs on the UP
	 * event of the gesture.
	 */
	public interface ScheduleTabScrollListener{
		void scrollUp();
		void scrollDown();
	}


	private View pullableView;

	/*-------------- Touch Event 相关 -----------------*/
	private int mEvents;

	private float mInitY;
	private float mInitX;
	private float mLastX;
	private float mLastY;

	private ScheduleTabScrollListener mListener;

	public ScheduleTabLinearLayout(Context context) {
		this(context,null);
	}

	public ScheduleTabLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ScheduleTabLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 获取需要实现上拉下拉回调方法的View
	 *
	 * @return
	 */
	public View getPullableView() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = getChildAt(i);
			if (childAt instanceof Pullable) {
				pullableView = childAt;
				return childAt;
			}
		}

		if (pullableView == null) {
			throw new NullPointerException("pullable view is null,please check you layout");
		}
		return pullableView;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()){
			case MotionEvent.ACTION_DOWN:{
				mInitX = ev.getX();
				mInitY = ev.getY();
				mEvents = 0;
				break;
			}

			// This case has no body and falls through into ACTION_POINTER_DOWN, so both pointer
			// events set mEvents to -1.
			case MotionEvent.ACTION_POINTER_UP:{

			}
			case MotionEvent.ACTION_POINTER_DOWN:{
				mEvents = -1;
				break;
			}

			case MotionEvent.ACTION_UP:{
				mLastX = ev.getX();
				mLastY = ev.getY();

				// Down at (100, 800) and up at (120, 500) gives dy = 300 against dx = 20, and
				// initY - lastY = 300 > 200, so scrollUp fires.
				if(Math.abs(mLastY - mInitY) > Math.abs(mLastX - mInitX) && mInitY - mLastY > 200){
					if(mListener != null){
						mListener.scrollUp();
					}

					//向下滑动,可以下拉,控件可以向下拉动
				}else if(Math.abs(mLastY - mInitY) > Math.abs(mLastX - mInitX) && ((Pullable)pullableView).canPullDown() && mLastY - mInitY > 200){
					if(mListener != null){
						mListener.scrollDown();
					}
				}
			}
		}

		// Children still get every event, but returning true marks the event handled whatever they
		// return.
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Runs on every layout so the cached Pullable child exists before any touch reaches the
		// scroll-down check; a layout with no Pullable child throws here.
		getPullableView();
	}

	public void setScheduleTabScrollListener(ScheduleTabScrollListener listener){
		this.mListener = listener;
	}


	public void removeListener(){
		if(mListener != null){
			mListener = null;
		}
	}
}
