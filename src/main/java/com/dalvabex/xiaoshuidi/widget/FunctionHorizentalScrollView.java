/*
 * A swipe-to-reveal row: a horizontal scroll view whose only child holds a view with id
 * layout_content and one with id layout_function. When a touch ends, it snaps either to scrollX
 * equal to the function view's width (open) or to 0 (closed). Both widths are captured once, on
 * the first layout. On touch down it asks SwipeListener.closeAllMenu, and that answer decides
 * whether a later tap is reported through onClick.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.dalvabex.xiaoshuidi.R;

public class FunctionHorizentalScrollView extends HorizontalScrollView {
    private View contentView;
    private View functionView;
    private float mInitX;
    private float mInitY;
    private float mLastX;
    private float mLastY;
    /**
     * Limits the child lookup and width capture to the first layout; later size changes do not
     * update the widths.
     */
    private boolean isLayout = false;
    private int mContentViewWidth;
    private int mFunctionViewWidth;
    private Boolean isOpen = false;
    private Boolean once = false;
    private int minSlide;
    private SwipeListener mSwipeListener;
    private Handler mHander = new Handler();
    /**
     * Result of closeAllMenu at touch down; when true, the tap that follows is not reported as a
     * click.
     */
    private boolean isClose;


    public FunctionHorizentalScrollView(Context context) {
        this(context, null);
    }

    public FunctionHorizentalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionHorizentalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minSlide = ViewConfiguration.get(context).getScaledTouchSlop();
        //禁用越界滚动效果
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Expects child 0 to be a ViewGroup holding both ids; if either id is absent, the cast and
        // width read below fail.
        if (!isLayout) {
            isLayout = true;
            ViewGroup content = (ViewGroup) getChildAt(0);
            for (int i = 0; i < content.getChildCount(); i++) {
                View childAt = content.getChildAt(i);
                if (childAt.getId() == R.id.layout_content) {
                    contentView = childAt;
                }
                if (childAt.getId() == R.id.layout_function) {
                    functionView = childAt;
                }
            }
            mContentViewWidth = ((ViewGroup) contentView).getMeasuredWidth();
            mFunctionViewWidth = ((ViewGroup) functionView).getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitX = ev.getX();
                mInitY = ev.getY();
                if (mSwipeListener != null) {
                    isClose = mSwipeListener.closeAllMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Settles to the nearer side and lets the scroll view see the cancel.
            case MotionEvent.ACTION_CANCEL:
                // Unlike ACTION_UP, this uses the current scroll offset: with a 200 px function
                // view, scrollX 120 > 100 opens. Clearing isOpen first makes openMenu post the
                // scroll even when it is already open.
                if (getScrollX() > mFunctionViewWidth / 2) {
                    isOpen = false;
                    openMenu();
                } else {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Uses the finger's travel from the down point, not getScrollX. A leftward drag of
                // more than half the function width opens: width 200, down at 300, up at 180 gives
                // 120 > 100.
                mLastX = ev.getX();
                mLastY = ev.getY();
                // A tap means the finger moved less than the system touch slop on both axes.
                if (Math.abs(mLastX - mInitX) < minSlide && Math.abs(mLastY - mInitY) < minSlide) {
                    if (mSwipeListener != null && !isClose) {
                        mSwipeListener.onClick(this);
                    }
                }
                //超过功能视图的一半则展开，否则收缩
                if (mInitX - mLastX > mFunctionViewWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                break;
        }
        // super still handles every event, so the content follows the finger while dragging, and
        // the posted snap scroll runs afterwards.
        return super.onTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * The snap scroll is posted to the handler so it runs after the current touch handling
     * returns. isOpen flips at once, before the scroll animation ends.
     */
    public void openMenu() {
        if (isOpen) {
            return;
        }
        mHander.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(mFunctionViewWidth, 0);
            }
        });
        isOpen = true;
    }

    /**
     * Has no early return, so each call posts a scroll back to 0.
     */
    public void closeMenu() {
        mHander.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, 0);
            }
        });
        isOpen = false;
    }

    public Boolean getIsOpen() {
        return isOpen;
    }

    public interface SwipeListener {
        void onClick(FunctionHorizentalScrollView view);

        boolean closeAllMenu();
    }

    public void setListener(SwipeListener listener) {
        this.mSwipeListener = listener;
    }

}
