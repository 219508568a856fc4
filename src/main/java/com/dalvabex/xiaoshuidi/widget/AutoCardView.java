/*
 * A CardView whose children can use AutoLayout's scaled layout attributes. generateLayoutParams
 * builds AutoFrameLayout.LayoutParams from XML, and AutoLayoutHelper adjusts the children from
 * those params before each measure pass.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * desc  : 支持 AutoLayout 适配的 CardView
 */
public class AutoCardView extends CardView {
    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * The helper is bound to this view as a field initializer, so it exists before the first
     * onMeasure.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview. The adjustment has to come before super.onMeasure
        // so that measuring uses the adjusted values.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
