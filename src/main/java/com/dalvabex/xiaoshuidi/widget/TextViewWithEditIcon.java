package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * A TextView that shows an edit icon on the right while it is clickable.
 */
public class TextViewWithEditIcon extends TextView {

    //编辑按钮图标
    private Drawable mEditDrawable;

    public TextViewWithEditIcon(Context context) {
        super(context);
        init();
    }

    public TextViewWithEditIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewWithEditIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取编辑按钮的drawable
        mEditDrawable = getCompoundDrawables()[2];
        // A right drawable from the layout takes precedence; otherwise the default edit icon is
        // used.
        if (mEditDrawable == null) {
            mEditDrawable = getResources().getDrawable(R.drawable.modify);
        }
        mEditDrawable.setBounds(0, 0, mEditDrawable.getIntrinsicWidth(), mEditDrawable.getIntrinsicHeight());
        setEditIconVisible(isClickable());
    }

    /**
     * 设置编辑按钮的显示与隐藏
     */
    private void setEditIconVisible(boolean flag) {
        Drawable rightIcon = flag ? mEditDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // The icon tracks whether the text can be tapped to edit. The TextView constructor calls
        // this before the icon is loaded.
        if (mEditDrawable != null) {
            setEditIconVisible(clickable);
        }
    }
}
