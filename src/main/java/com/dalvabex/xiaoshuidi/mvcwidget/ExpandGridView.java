/*
 * Makes a GridView report the full height of all its rows by changing the height spec it measures
 * with.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandGridView extends GridView {
    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 重写改方法以支持当GridView嵌套在ScrollView中的时候可以完整展开
            // The shift keeps the size within a MeasureSpec's 30 value bits; AT_MOST with this
            // bound lets GridView sum all rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3,
                    MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

}
}
