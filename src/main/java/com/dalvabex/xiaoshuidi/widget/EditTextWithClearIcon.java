/*
 * An EditText that shows a clear icon at its right edge only while it has focus and holds text,
 * and empties the field when a touch ends on that icon. The icon is the right compound drawable
 * from XML, or a default resource, and it starts hidden. Focus changes and text changes both
 * update it. setShakeAnimation plays a three-shake, 500 ms shake on request.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.dalvabex.xiaoshuidi.R;
import com.jason.mylibrary.animation.ShakeAnimation;

/**
 * 描 述：自定义EditText,带有删除功能
 */
public class EditTextWithClearIcon extends EditText implements OnFocusChangeListener, TextWatcher {

	//删除按钮图标
	private Drawable mClearDrawable;
	
	public EditTextWithClearIcon(Context context) {
		super(context);
		init();
	}
	
	public EditTextWithClearIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public EditTextWithClearIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		//获取删除按钮的drawable
		mClearDrawable = getCompoundDrawables()[2];
		// getCompoundDrawables()[2] is the right drawable, so the default icon is loaded only when
		// none was set there in XML.
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(R.drawable.icon_edit_clean);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so without this the icon
		// would have no size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight()); 
		//默认隐藏删除按钮
		setClearIconVisible(false);
		//设置焦点变化监听
		setOnFocusChangeListener(this);
		//输入框内容变化监听
		addTextChangedListener(this);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
	   // The hit area runs from the icon's left edge to the inner edge of the right padding: with
	   // width 300, padding 10 and total right padding 50, it matches 250 < x < 290. While the
	   // icon is hidden, nothing matches.
	   if (event.getAction() == MotionEvent.ACTION_UP) {
		   //判断触摸到的是否是删除按钮
           boolean mTouchable = getCompoundDrawables()[2] == null ? false : (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < ((getWidth() - getPaddingRight())));
	       // Clearing fires onTextChanged, which hides the icon again while the field has focus.
	       if (mTouchable){
	    	   //清除内容
	    	   setText("");
	       }
	   }
	   // The event still reaches EditText, so cursor and focus handling work as usual.
	   return super.onTouchEvent(event);
    }

	/**
	 * 当输入框焦点发生变化的时候，判断里面字符串长度, 设置清除图标的显示与隐藏
	 */
	private boolean hasFoucs;
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Kept for onTextChanged, so text set while the field is unfocused does not show the icon.
		this.hasFoucs = hasFocus;
		if (hasFocus){
			setClearIconVisible(getText().length() > 0 ? true : false);
		}else {
			setClearIconVisible(false);
		}

	}
	
	/**
	 * 设置删除按钮的显示与隐藏
	 * @param flag
	 */
	protected void setClearIconVisible(boolean flag) {
		Drawable rightIcon = flag ? mClearDrawable : null;
		//设置删除按钮
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFoucs){
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation(){
		new ShakeAnimation(this).setNumOfShakes(3).setDuration(500L).animate();
	}
}
