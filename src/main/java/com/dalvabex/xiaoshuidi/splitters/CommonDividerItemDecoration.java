/*
 * Reserves a solid-colour gap after each item except the last, and fills it with a single paint in
 * onDraw. Both steps use isLast, so the final item gets neither space nor a line. The constructor
 * converts the thickness from dp to whole pixels once.
 */
package com.dalvabex.xiaoshuidi.splitters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 纯色分割线：竖直列表画在每一项的下方，水平列表画在每一项的右侧（最后一项除外）
 */
public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    /**
     * 分割线粗细（px）
     */
    private final int mSize;

    /**
     * @param orientation {@link LinearLayout#VERTICAL}或{@link LinearLayout#HORIZONTAL}
     * @param colorRes    分割线颜色资源id
     * @param sizeDp      分割线粗细，单位dp
     */
    public CommonDividerItemDecoration(Context context, int orientation, int colorRes, int sizeDp) {
        // The orientation is not checked; any value other than HORIZONTAL is treated as vertical.
        mOrientation = orientation;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
        // The int cast drops fractions, so 1dp at density 1.5 gives 1.5 and then 1px.
        mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, context.getResources().getDisplayMetrics());
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares adapter positions, so "last" means last in the data, not the last visible
        // child.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            // The last item gets no offset, so no gap follows the end of the list.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayout.HORIZONTAL) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayout.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                // The line spans only the item's own left-to-right width, not the list's padding
                // area.
                c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
            }
        }
    }
}
