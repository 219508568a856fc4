/*
 * Extends TextView so that setting text or setting a click listener first triggers an optional
 * Animation held in a field. The two setters at the end store those animations. Until they are
 * called both fields are null, and the view behaves like a plain TextView.
 */
package com.jason.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jason.mylibrary.animation.Animation;

/**
 * 功能：TextView，增加了赋值动画和点击动画。<BR>
 * 在使用TextView的setText()给控件赋值("MyTextView设置text时与普通TextView无差别，可直接使用setText()方法赋值")、
 * 调用setOnClickListener()时通过mAssignAnimation和mClickAnimation添加动画效果。
 *
 */

public class MyTextView extends TextView {
    private Context mContext;
    private Animation mAssignAnimation;
    private Animation mClickAnimation;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        mContext = context;
    }

    /**
     * 功能：使用setText()方法赋值时会执行赋值动画。
     *
     * @param text 文本
     * @param type 类型
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // The TextView constructor may call setText before this class's fields are assigned, so
        // the null check also covers that early call; the animation starts before the new text is
        // applied.
        if (mAssignAnimation != null) {
            mAssignAnimation.animate();
        }
        super.setText(text, type);
    }

    /**
     * 功能：使用setOnClickListener()方法设置点击事件时会执行点击动画。
     *
     * @param l 点击
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The animation plays once, when the listener is set, and not on each click.
        if (mClickAnimation != null) {
            mClickAnimation.animate();
        }
        super.setOnClickListener(l);
    }


    public void setAssignAnimation(Animation mAssignAnimation) {
        this.mAssignAnimation = mAssignAnimation;
    }

    public void setClickAnimation(Animation mClickAnimation) {
        this.mClickAnimation = mClickAnimation;
    }

}
