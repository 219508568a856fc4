/*
 * A ScrollView that enlarges a header view while the user pulls down at the top, then animates it
 * back on release. After inflation the header defaults to the first child of the content
 * container; setmZoomView can replace it. The header's resting size is read lazily during touch
 * dispatch. setZoom scales width and height by the same factor, and onScrollChanged keeps scroll_y
 * so pulls start only at the top.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dalvabex.xiaoshuidi.utils.LogUtil;

/**
 * Function: 可下拉放大的HeadView
 */

public class HeadZoomScrollView extends ScrollView {
    private View mZoomView;
    private int mZoomViewWidth;
    private int mZoomViewHeight;
    private float firstPosition;
    private boolean isScrolling;
    /**
     * Share of finger travel turned into extra width: with 0.2, a 100 px pull adds 20 px.
     */
    private float mScrollRate = .2f;
    /**
     * Milliseconds of restore animation per pixel of extra width: 200 px × 0.4 = 80 ms.
     */
    private float mReplyRate = .4f;
    private int down_y;
    private int scroll_y;



    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmZoomView(View mZoomView) {
        this.mZoomView = mZoomView;
    }

    public void setmScrollRate(float mScrollRate) {
        this.mScrollRate = mScrollRate;
    }

    public void setmReplyRate(float mReplyRate) {
        this.mReplyRate = mReplyRate;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /**
     * Casts the first child to ViewGroup, which throws if it is not one. If either child is
     * absent, mZoomView stays unset and must be given through setmZoomView before the first touch.
     */
    private void init() {
        //禁用越界滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
        //拉伸过的视图，默认为scrollview的第一个图片
        if (getChildAt(0)!=null){
            ViewGroup childAt1 = (ViewGroup) getChildAt(0);
            if (childAt1.getChildAt(0)!=null){
                mZoomView=childAt1.getChildAt(0);
            }
        }
    }


    //在用户手指离开屏幕之前，会一直不停调用
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.log(ev.getAction());
        // Measured sizes are 0 before layout, so the read is retried on each event until both are
        // positive.
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            mZoomViewWidth = mZoomView.getMeasuredWidth();
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时候的坐标
                down_y = (int) ev.getY();
                isScrolling = false;
                break;
            case MotionEvent.ACTION_UP:
                //松开手指的时候，执行恢复动画
                LogUtil.log("ACTION_UP",isScrolling);
                // The header is still enlarged, so release starts the shrink animation instead of
                // letting the scroll view handle the up event.
                if (isScrolling) {
                    isScrolling = false;
                    replyImage();
                    //不向下传递
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.log(scroll_y,ev.getY() - down_y);
                // A pull needs the content at the top and the finger more than 5 px below its down
                // point.
                if (scroll_y == 0 && (ev.getY() - down_y) > 5) {
                    if (!isScrolling) {
                        // The anchor is set only on the first pull move; later moves measure from
                        // that same point.
                        if (getScrollY() != 0) {
                            break;
                        }
                        firstPosition = ev.getY();
                    }
                    // Down at 400, finger now at 600, rate 0.2: py = 40, so setZoom(40) adds 40 px
                    // of width.
                    int py = (int) ((ev.getY() - firstPosition) * mScrollRate);
                    if (py >= 0) {
                        isScrolling = true;
                        setZoom(py);
                        // Skipping super keeps the list still while the header grows. A negative
                        // py, from moving above the anchor, falls through to normal scrolling.
                        return false;
                    }
                }
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scroll_y = t;
    }

    private void replyImage() {
        // Animates the extra width from its current value down to 0, with a duration proportional
        // to that distance.
        final float distance = mZoomView.getMeasuredWidth() - mZoomViewWidth;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * mReplyRate));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * s is extra width in pixels: a 1000×500 header with s = 40 becomes 1040×520, keeping its
     * aspect ratio. Nothing changes until the resting size has been captured.
     */
    public void setZoom(float s) {
        if(mZoomViewWidth<=0||mZoomViewHeight<=0){
            return;
        }
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.width = (int) (mZoomViewWidth * ((mZoomViewWidth + s) / mZoomViewWidth));
        lp.height = (int) (mZoomViewHeight * ((mZoomViewWidth + s) / mZoomViewWidth));
        mZoomView.setLayoutParams(lp);
    }
}
