/*
 * Adds a pull-up footer to the pull-down refresh layout. When a RecyclerView child reports scroll
 * it could not use at its end, the layout scrolls itself up to reveal a strip drawn below its
 * content. Reaching exactly max starts a pull-up refresh, which spins an arc and calls the
 * listener with false. finishUp then switches the state, and onDraw plays a check-mark or sad-face
 * animation. Those result animations chain through pathL into scrollAnimator, which scrolls back
 * to zero and returns to STATE_PRE. The state field, isUpRefreshing and the scroll offset are
 * shared by the nested-scroll callbacks, the animators and onDraw.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class HpullLayout extends SwipeRefreshLayout {
    /**
     * Limits setState arguments to the four footer states below.
     */
    @IntDef({STATE_PRE, STATE_REFRESHING, STATE_SUCCESS, STATE_FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    @interface StateFlag {
    }

    static final int STATE_PRE = 0;
    static final int STATE_REFRESHING = 1;
    static final int STATE_SUCCESS = 2;
    static final int STATE_FAILURE = 3;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Rotation in degrees of the spinning arc, written by objectAnimator through setDegree.
     */
    private float degree;
    /**
     * Footer label for each state, looked up in onDraw.
     */
    private static LinkedHashMap<Integer, String> map = new LinkedHashMap<>(4);

    static {
        map.put(STATE_PRE, "上拉刷新");
        map.put(STATE_REFRESHING, "加载中.....");
        map.put(STATE_SUCCESS, "加载成功");
        map.put(STATE_FAILURE, "加载失败,请重试");
    }

    ObjectAnimator objectAnimator;
    ObjectAnimator scrollAnimator;
    ObjectAnimator scaleAnimator;
    private int mScollY;
    /**
     * Inset fraction of the sad bitmap's square, animated from 0.25 down to 0 by scaleAnimator.
     */
    private float mscale;
    ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            invalidate();
        }
    };
    Rect total = new Rect();
    RectF contentRange = new RectF();
    /**
     * Height of the footer strip and the furthest the layout scrolls up; a scroll of exactly this
     * value starts the pull-up refresh.
     */
    int max;
    int paddingTb;
    Paint textPaint;
    Rect textRect = new Rect();
    /**
     * Gap in pixels between the icon and the label.
     */
    int middle;
    RectF bitRect = new RectF();
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Both start and end zero the angle so the arc is redrawn from its resting position.
            degree = 0;
            invalidate();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            degree = 0;
            invalidate();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };
    private boolean isUpRefreshing;
    private RefreshListener refreshListener;

    public HpullLayout(Context context) {
        this(context, null);
    }

    public HpullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        max = getResources().getDimensionPixelOffset(R.dimen.app3_item_height);
        paddingTb = getResources().getDimensionPixelOffset(R.dimen.dp10);
        middle = getResources().getDimensionPixelOffset(R.dimen.dp10);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_3));
        textPaint.setColor(Color.GRAY);
        // One full turn per second, repeated until finishUp or reset stops it; each frame
        // invalidates so onDraw rotates by the new degree.
        objectAnimator = ObjectAnimator.ofFloat(this, "degree", 0, 360);
        objectAnimator.setDuration(1000);
        objectAnimator.addUpdateListener(updateListener);
        objectAnimator.addListener(animatorListener);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        sad = BitmapFactory.decodeResource(getResources(), R.drawable.sad, options);
        // The 0 to 100 range is only initial; both places that start this animator first reset it
        // to run from the current scroll to 0.
        scrollAnimator = ObjectAnimator.ofInt(this, "mScollY", new int[]{0, 100});
        scrollAnimator.setDuration(1000);
        scrollAnimator.addListener(pathL);
        scrollAnimator.addUpdateListener(pathUpdateL);
        // At 1.2 s, the sad face grows from half size to full size, because an inset of 0.25 of
        // the width on each side leaves 50%.
        scaleAnimator = ObjectAnimator.ofFloat(this, "mscale", .25F, 0);
        scaleAnimator.setDuration(1200);
        scaleAnimator.addListener(pathL);
        scaleAnimator.addUpdateListener(pathUpdateL);
    }

    /**
     * The setters below are the property targets for the ObjectAnimators, matched by name: degree,
     * mScollY, mscale, pathX and pathY.
     */
    public void setMscale(float mscale) {
        this.mscale = mscale;
    }

    public void setMScollY(int mScollY) {
        this.mScollY = mScollY;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }


    private int state;
    Path path = new Path();
    /**
     * Partial check mark, extended point by point as animator moves along path.
     */
    Path tempPath = new Path();//画线要用的
    /**
     * Failure icon; it is released on detach and decoded again on attach.
     */
    Bitmap sad;
    ObjectAnimator animator;
    private float pathX, pathY;

    @Override
    public boolean isRefreshing() {
        // Also counts a pull-up refresh, so touch, nested-scroll starts and the pull-down gesture
        // are refused while either kind is running.
        return super.isRefreshing() || isUpRefreshing;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0) {
            if (refreshListener != null)
                if (refreshListener.canChildScrollUp(this, target, dyUnconsumed)) {
                    // Clamps the pull to max. For example, with max 200, a scroll of 150 and 80
                    // unconsumed, the layout scrolls by 50 to reach exactly 200, which starts the
                    // refresh in onScrollChanged.
                    if (dyUnconsumed + getScrollY() > max) {//超出最大范围
                        dyUnconsumed = max - getScrollY();
                    }
                    if (dyUnconsumed == 0) return;
                    scrollBy(0, dyUnconsumed);
                }
        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 is posted by onDraw on devices below API 21 after the static check mark is
            // shown. Passing animator, which is still null there, matches the first branch of
            // pathL, which skips lineTo and starts the scroll back.
            if (msg.what == 2) {
                pathL.onAnimationEnd(animator);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, drags are not passed to the pull-down handling.
        if (isRefreshing()) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only an exact hit on max starts a pull-up refresh; smaller offsets just redraw the arc
        // with its new sweep.
        if (t == max) {
            isUpRefreshing = true;
            setState(STATE_REFRESHING);
            if (refreshListener != null)
                if (refreshListener.l != null) {
                    refreshListener.l.onRefresh(this, false);
                }
            LogUtil.log("可以上拉刷新", l);
            objectAnimator.start();
        } else
            invalidate();
    }

    protected void setState(@StateFlag int state) {
        this.state = state;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the bitmap reference, stops every animator and clears pending messages so nothing
        // keeps running after the view leaves the window.
        if (sad != null) sad = null;
        objectAnimator.end();
        if (animator != null) animator.end();
        if (scaleAnimator != null) scaleAnimator.end();
        if (scrollAnimator != null) scrollAnimator.end();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads the bitmap dropped by onDetachedFromWindow when the view is attached again.
        if (sad == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            sad = BitmapFactory.decodeResource(getResources(), R.drawable.sad, options);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Any requested padding is replaced by zero.
        super.setPadding(0, 0, 0, 0);
    }

    public void finishUp(boolean success) {
        // Does nothing unless a pull-up refresh is running. Stopping the spinner resets degree,
        // and the new state makes the next onDraw play the success or failure animation.
        if (!isUpRefreshing) return;
        objectAnimator.cancel();
        objectAnimator.end();
        setState(success ? STATE_SUCCESS : STATE_FAILURE);
        invalidate();
    }

    /**
     * Stops every animation and pending message and returns both pull directions to the idle,
     * unscrolled state without animating.
     */
    public void reset() throws NullPointerException {
        objectAnimator.cancel();
        objectAnimator.end();
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.end();
        }
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.end();
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        setState(STATE_PRE);
        isUpRefreshing = false;
        setRefreshing(false);
        scrollTo(0, 0);
        invalidate();
        LogUtil.log(objectAnimator.isRunning(), animator != null && animator.isRunning(), scaleAnimator.isRunning(), scrollAnimator.isRunning());
    }

    public float getPathX() {
        return pathX;
    }

    public void setPathX(float pathX) {
        this.pathX = pathX;
    }

    public float getPathY() {
        return pathY;
    }

    public void setPathY(float pathY) {
        this.pathY = pathY;
    }

    /**
     * Shared by all three result animators and told apart by identity. The path animator extends
     * the partial check mark, scrollAnimator moves the layout, and scaleAnimator only redraws.
     */
    ValueAnimator.AnimatorUpdateListener pathUpdateL = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation == animator) {
                tempPath.lineTo((float) animation.getAnimatedValue("pathX"), (float) animation.getAnimatedValue("pathY"));
                invalidate();
            } else if (scrollAnimator == animation) {
                scrollTo(0, (int) animation.getAnimatedValue());
            } else if (animation == scaleAnimator) {
                invalidate();
            }
        }
    };
    Animator.AnimatorListener pathL = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (animation == animator) {
                // Each run of the check-mark animation restarts the partial path at the start
                // point that onDraw stored in arr.
                tempPath.reset();
                tempPath.moveTo(arr[0], arr[1]);
            } else if (animation == scaleAnimator) {
                invalidate();
            } else if (animation == scrollAnimator) {
                LogUtil.log("scrollAnimator start  ", mScollY);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (animation == animator) {
                // Adds the final point of the check mark, then scrolls the footer away from
                // wherever it currently is.
                if (animator != null)
                    tempPath.lineTo((float) animator.getAnimatedValue("pathX"), (float) animator.getAnimatedValue("pathY"));
                scrollAnimator.setIntValues(getScrollY(), 0);
                scrollAnimator.start();
            } else if (animation == scrollAnimator) {
                LogUtil.log("scrollAnimator end ", mScollY);
                // Only here does a finished pull-up end; after this, the footer can be pulled and
                // refreshed again.
                scrollTo(0, 0);
                setState(STATE_PRE);
                isUpRefreshing = false;
            } else if (animation == scaleAnimator) {
                scrollAnimator.setIntValues(getScrollY(), 0);
                scrollAnimator.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Start point of the check mark, filled in when onDraw builds path.
     */
    float[] arr = new float[2];

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
        // At scroll 0 the footer strip is outside the visible area, so nothing is drawn.
        if (this.getScrollY() == 0) return;//滑倒头了
        // The strip lies just below the layout's bottom edge and comes into view as the layout
        // scrolls up.
        total.set(0, getHeight(), getWidth(), max + getHeight());
        String text = map.get(state);
        total.inset(0, paddingTb);
        // The content is a square icon (side equals the strip height), a gap, then the text,
        // centred as one block. For example, width 1080, height 130, gap 30 and text 200 give a
        // contentWidth of 360 and an offset of 360 on each side.
        int contentWidth = total.height() + middle + (int) textPaint.measureText(text);
        int offsetX = (total.width() - contentWidth) / 2;
        total.inset(offsetX, 0);
        contentRange.set(total.left, total.top, total.left + total.height(), total.bottom);
        canvas.save();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // The label is right-aligned in the centred block and placed vertically by centring its
        // bounds in the strip.
        canvas.drawText(text, total.right - textRect.width(), total.bottom - (total.height() - textRect.height()) / 2, textPaint);
        canvas.restore();
        canvas.save();
        switch (state) {
            case STATE_PRE:
            case STATE_REFRESHING:
                contentRange.inset(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2);
                // Spins while the refresh animator runs; otherwise the arc rests at -45 degrees.
                canvas.rotate(objectAnimator.isRunning() ? degree : -45, contentRange.centerX(), contentRange.centerY());
                // Grows with the pull, up to 270 degrees at max. The division is integer, so a
                // scroll of 50 with max 200 gives 13500 / 200 = 67 degrees.
                float sweepAngle = getScrollY() * 270 / max;
                canvas.drawArc(contentRange, 0, sweepAngle, false, paint);
                break;
            case STATE_SUCCESS:
                contentRange.inset(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2);
                // Built on the first success draw and kept. It runs from a quarter of the width
                // in, at mid-height, down and right by v = width × 0.165, then up to a quarter
                // from the right edge at mid-height minus v.
                if (path.isEmpty()) {
                    float left = contentRange.left + contentRange.width() * .25F;
                    float tempY = contentRange.centerY();
                    arr[0] = left;
                    arr[1] = tempY;
                    path.moveTo(left, tempY);
                    float v = contentRange.width() * .5f * .33F;
                    path.lineTo(left + v, tempY + v);
                    float right = contentRange.right - contentRange.width() * .25f;
                    path.lineTo(right, contentRange.centerY() - v);
                }
                canvas.drawCircle(contentRange.centerX(), contentRange.centerY(), contentRange.width() / 2, paint);
                // Moving a two-value animation along a Path needs API 21 or later; older devices
                // draw the whole mark at once.
                if (Build.VERSION.SDK_INT >= 21) {
                    if (animator == null) {
                        animator = ObjectAnimator.ofFloat(this, "pathX", "pathY", path);
                        animator.setDuration(1500);
                        animator.addListener(pathL);
                        animator.addUpdateListener(pathUpdateL);
                    }
                    // The first draw starts the animation. Later draws show the partial path, both
                    // while it runs and while the scroll back follows.
                    if (scrollAnimator.isRunning() || animator.isRunning()) {
                        canvas.drawPath(tempPath, paint);
                    } else {
                        animator.start();
                    }
                } else {
                    canvas.drawPath(path, paint);
                    if (scrollAnimator.isRunning()) {
                    } else {
                        handler.sendEmptyMessageDelayed(2, 1200);
                    }
                }
                break;
            case STATE_FAILURE:
                if (sad == null || sad.isRecycled()) return;
                // The first draw starts the scale animation; later draws show the bitmap inset by
                // mscale inside the icon square.
                if (!scrollAnimator.isRunning() && !scaleAnimator.isRunning()) {
                    scaleAnimator.start();
                } else {
                    bitRect.set(contentRange);
                    bitRect.inset(contentRange.width() * mscale, contentRange.width() * mscale);
                    canvas.drawBitmap(sad, null, bitRect, null);
                }
                break;
        }
        canvas.restore();
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return !isRefreshing() && super.onStartNestedScroll(child, target, axes);

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
        // While the footer is partly showing and the drag moves content down, this layout consumes
        // the drag first to hide the footer. It is clamped at zero, so a scroll of 30 with dy -50
        // consumes -30.
        if (getScrollY() > 0 && getScrollY() < max) {//弹出来的时候,并且是向下的
            if (dy < 0) {
                if (getScrollY() + dy < 0) {//不能再向下了
                    dy = -getScrollY();
                }
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }


    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        // A pull released before reaching max snaps straight back to zero without animating.
        if (getScrollY() > 0 && getScrollY() != max) {
            scrollTo(0, 0);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        super.setOnRefreshListener(refreshListener);
        // Kept as well for the pull-up path, which calls its OnRefreshL directly.
        this.refreshListener = refreshListener;
    }

    public static class RefreshListener implements OnRefreshListener {
        /**
         * Weak, so the listener does not keep the layout alive.
         */
        private WeakReference<HpullLayout> layout;
        private OnRefreshL l;

        public RefreshListener(HpullLayout layout, OnRefreshL l) {
            if (layout != null) this.layout = new WeakReference<HpullLayout>(layout);
            this.l = l;
        }

        @Override
        public void onRefresh() {
            // The pull-down refresh reports true; the pull-up path in onScrollChanged reports
            // false.
            if (l != null) if (layout != null && layout.get() != null)
                l.onRefresh(layout.get(), true);
        }

        /**
         * Decides whether the footer may be pulled: only for a RecyclerView that has at least one
         * child view. The layout and distance arguments are not used.
         */
        public boolean canChildScrollUp(HpullLayout pullLayout, View target, int dyUnconsumed) {
            if (target == null) return false;
            if (target instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) target;
                if (recyclerView.getChildCount() == 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    public interface OnRefreshL {
        void onRefresh(HpullLayout pullLayout, boolean isFlush);
    }
}
