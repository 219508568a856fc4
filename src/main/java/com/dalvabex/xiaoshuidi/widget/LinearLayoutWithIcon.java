/*
 * Shows its first ImageView child only while the layout is clickable, and hides it otherwise. The
 * icon is found on the first layout pass, so setClickable calls made before then only change the
 * clickable flag, and getIcon then reads isClickable to set the icon.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/*实现隐藏icon控件*/
public class LinearLayoutWithIcon extends LinearLayout {
    private boolean isLayout = false;
    private View mImageView;

    public LinearLayoutWithIcon(Context context) {
        super(context);
        init();
    }

    public LinearLayoutWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearLayoutWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Has no effect during construction because no icon is known yet. getIcon sets it from
        // isClickable() on the first layout.
        setIconVisible(GONE);
    }

    /*根布局需要 layout 一些属性*/
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The child search runs only once, so ImageView children added after the first layout are
        // not picked up.
        if (!isLayout) {
            getIcon();
            isLayout = true;
        }
    }

    private View getIcon() {
        //imageView view
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Only the first ImageView child is used; any later ones are left alone.
            if (childAt instanceof ImageView) {
                mImageView = childAt;
                setIconVisible(isClickable() ? VISIBLE : GONE);
                break;
            }
        }
        return mImageView;
    }

    private void setIconVisible(int visibility) {
        if (mImageView == null) {
            return;
        }
        mImageView.setVisibility(visibility);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (mImageView == null) return;
        if (clickable) {
            setIconVisible(VISIBLE);//如果现在支持点击,就显示图片,否则不显示图片
        } else {
            setIconVisible(GONE);
        }
    }
}
