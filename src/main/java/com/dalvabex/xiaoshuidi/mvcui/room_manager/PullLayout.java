/*
 * Builds a vertical layout with a SwipeRefreshLayout that holds a RecyclerView on top and a
 * fixed-height footer bar after it, so scrolling this view upward reveals the footer for loading
 * more. As nested-scroll parent it takes the RecyclerView's leftover upward scroll with damping in
 * onNestedScroll, gives it back first in onNestedPreScroll, and on release onStopNestedScroll
 * either snaps back or settles on the footer height and reports REFRESHING. onScrollChanged maps
 * scrollY to a state in flag, tells the EventListener and updates the footer text and icon.
 * startAniOffset drives each snap through the shared animator and offsety, and endRefreshing
 * scrolls back once loading ends.
 */
package com.dalvabex.xiaoshuidi.mvcui.room_manager;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

import static com.dalvabex.xiaoshuidi.utils.LogUtil.log;

public class PullLayout extends LinearLayout implements NestedScrollingParent, SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    @IntDef(flag = true, value = {NORMARL, MOVING, REFRESHING, RELEASE})
    public @interface FLAGS {
    }

    public static final int NORMARL = 1;

    public static final int MOVING = 2;

    public static final int REFRESHING = 3;

    public static final int RELEASE = 4;

    /**
     * HEIGHT is the footer height in dp and DURATION the snap animation length in milliseconds.
     */
    private static final int HEIGHT = 50, DURATION = 350;

    /**
     * Footer height in pixels; a scrollY equal to it means the footer is fully shown.
     */
    private int sHeight;
    private static final String LOAD_COMPLETE = "已全部加载完毕";
    private NestedScrollingParentHelper parentHelper;
    /**
     * Damping range multiplier: pulled scroll shrinks to nothing at three footer heights.
     */
    private int facotor = 3;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView imageView;
    private TextView des;
    /**
     * Footer text and icon per state, looked up by flag; NORMARL maps to empty text and resource
     * id 0.
     */
    private static SparseArray<String> array = new SparseArray<>();
    private static SparseIntArray drawables = new SparseIntArray();

    static {
        array.put(NORMARL, "");
        drawables.put(NORMARL, 0);
        array.put(MOVING, "上拉加载更多");
        drawables.put(MOVING, R.drawable.pullup_icon_big);
        array.put(REFRESHING, "正在刷新...");
        drawables.put(REFRESHING, R.drawable.refreshing);
        array.put(RELEASE, "释放刷新");
        drawables.put(RELEASE, R.drawable.pulldown_icon_big);
    }

    public PullLayout(Context context) {
        this(context, null);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        log("构造方法");
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, 50dp at density 3 gives 150px.
        sHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT, metrics);

        ViewCompat.setNestedScrollingEnabled(this, true);
        setOrientation(LinearLayout.VERTICAL);
        // The "offsety" property forwards each animated value to setOffsety.
        animator = ObjectAnimator.ofInt(PullLayout.this, new Property<PullLayout, Integer>(Integer.class, "offsety") {
            @Override
            public Integer get(PullLayout object) {
                return object.offsety;
            }

            @Override
            public void set(PullLayout object, Integer value) {
                object.setOffsety(value);
            }
        }, 0, 1);
        // The 0 to 1 range given above is replaced by startAniOffset before every start.
        animator.setDuration(DURATION);

        // The refresh layout fills the space and the footer bar is added after it, so the footer
        // sits below the visible area until this view scrolls.
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setOnChildScrollUpCallback(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int imgsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        bar.addView(imageView, new LayoutParams(imgsize, imgsize));
        des = new TextView(context);
        des.setTextSize(15);
        des.setGravity(Gravity.CENTER);
        des.setTextColor(Color.GRAY);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap before the text equals the text size in pixels.
        params.leftMargin = (int) des.getTextSize();
        bar.addView(des, params);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, getsHeight()));
    }

    @Override
    public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
        // Reporting that the child can scroll up stops SwipeRefreshLayout's pull-down gesture
        // while the footer is refreshing.
        return flag == REFRESHING;
    }

    @Override
    public void onRefresh() {
        // Forwards SwipeRefreshLayout's refresh to the listener; without one nothing happens.
        if (listener != null)
            listener.onRefresh(refreshLayout, recyclerView, this);
    }

    public interface EventListener {
        void onRefresh(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, PullLayout pullLayout);

        void onEvent(int state, RecyclerView recyclerView, PullLayout pullLayout);

        /**
         * Asked on every state decision; false switches the footer to the all-loaded text and
         * makes a release always snap back.
         */
        boolean canLoadMore();
    }

    private EventListener listener;

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The layout manager is set before the adapter.
     */
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private int getsHeight() {
        return sHeight;
    }

    private boolean canLoadmore() {
        return listener != null && listener.canLoadMore();
    }

    /**
     * Last value received from the animator; startAniOffset sets a marker here so the next
     * setOffsety only records a baseline.
     */
    private int offsety;

    /*valueAnimator回调使用*/
    private void setOffsety(int offsety) {
        log("this.offset", this.offsety, "current offset", offsety);
        // First call after startAniOffset stores the start value without scrolling; later calls
        // scroll by the difference between consecutive values. Over a run from a to b the total
        // scroll is a - b, so -150 to 0 scrolls by -150 and brings scrollY 150 back to 0.
        if (this.offsety == 10101) {
            this.offsety = offsety;
            return;
        }
        scrollBy(0, this.offsety - offsety);
        this.offsety = offsety;
    }

    /*停止下拉刷新*/
    public void endRefreshing() {
        // Acts only in REFRESHING; animating from -scrollY to 0 scrolls back to 0, where
        // onScrollChanged then sets NORMARL.
        if (flag != REFRESHING) {
            return;
        }
        startAniOffset(-getScrollY(), 0);
    }

    /**
     * Starts at -1, which matches no state, so the first onScrollChanged always counts as a
     * change.
     */
    private int flag = -1;

    ObjectAnimator animator;
    private ObjectAnimator img_rotation;

    @Override
    protected void onDetachedFromWindow() {
        // Ending both animators on detach stops further scroll and rotation callbacks.
        animator.end();
        if (img_rotation != null)
            img_rotation.end();
        super.onDetachedFromWindow();
    }

    @Override
    public void setOrientation(int orientation) {
        // The constructor calls this with VERTICAL; any other orientation throws.
        if (orientation == VERTICAL) {
            super.setOrientation(orientation);
            return;
        }
        throw new IllegalArgumentException("操作有毒");
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        // Joins only vertical nested scrolls, and only while neither the footer nor the
        // SwipeRefreshLayout is refreshing.
        return flag != REFRESHING && !refreshLayout.isRefreshing() && nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        log();
    }

    @Override
    public void onStopNestedScroll(@NonNull View child) {
        int scrollY = getScrollY();
        int sHeight = getsHeight();
        log(scrollY, "scrollY", sHeight, "hhhh");
        if (scrollY > 0) {
            // With nothing more to load, the footer always snaps back to 0.
            if (!canLoadmore()) {
                startAniOffset(-scrollY, 0);
                return;
            }
            // Below sHeight the footer snaps to 0. Above it the run is sHeight - scrollY to 0; for
            // scrollY 200 and sHeight 150 that is -50 to 0, which settles at 150, and
            // onScrollChanged sees sHeight while the animator runs and sets REFRESHING.
            if (scrollY < sHeight)/*超出0位置则向移动Linearlayout至0位置*/
                startAniOffset(-scrollY, 0);
            else if (scrollY == sHeight) {
                // Landing exactly on sHeight starts a load: the state is set here and reported to
                // the listener.
                flag = REFRESHING;
                setDes(array.get(REFRESHING));
                if (listener != null)/*通知刷新*/
                    listener.onEvent(flag, recyclerView, this);
            } else
                startAniOffset(-scrollY + sHeight, 0);
        }
        /*当释放时刻位置不在0位置，且开启刷新，则加载更多*/
    }

    void startAniOffset(int offsetY, int newY) {
        log("开始动画", offsetY, newY);
        // Cancelling first stops a running snap from scrolling on from old values; the icon
        // rotation is ended as well.
        animator.cancel();
        if (img_rotation != null) {
            img_rotation.end();
        }
        offsety = 10101;
        animator.setIntValues(offsetY, newY);
        animator.start();
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        log(target.getClass().getSimpleName(), dyConsumed, dyUnconsumed);
        // Only upward scroll that the RecyclerView could not use is taken, that is, pulling past
        // its end.
        if (dyUnconsumed > 0) {
            // The factor is 1 - scrollY / (sHeight * facotor). With sHeight 150 the range is 450,
            // and scrollY 225 gives 0.5, so 30px of leftover becomes 15px. At scrollY 450 the
            // factor reaches 0.
            float off = getsHeight() * facotor, scrollY = getScrollY();
            float abs = 1 - scrollY / off;
            log(getsHeight(), off, scrollY, abs, "???????????????????????");
            int off1 = (int) (dyUnconsumed * abs);
            log("off", off1);
            scrollBy(0, off1);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        int scrollY = getScrollY();
        log(dy, scrollY, "scrollY");
        // While the footer shows, downward finger motion (dy < 0) first scrolls this view back and
        // is marked consumed, so the RecyclerView does not also move.
        if (scrollY > 0 && dy < 0) {
            // Clamps the scroll so scrollY stops at 0; for example, scrollY 40 with dy -60 becomes
            // -40.
            if (scrollY + dy < 0) /*则向移动Linearlayout至0位置*/
                dy = -scrollY;
            consumed[1] = dy;
            scrollBy(0, dy);
        }
    }


    private void setDes(CharSequence charSequence) {
        // With nothing more to load, the all-loaded text and the refresh_succeed icon replace the
        // given text.
        des.setText(!canLoadmore() ? LOAD_COMPLETE : charSequence);
        setDrawable(canLoadmore() ? drawables.get(flag) : R.drawable.refresh_succeed);
        // The rotation animator is made once: one full turn per second, linear, repeating until it
        // is ended.
        if (img_rotation == null) {
            img_rotation = ObjectAnimator.ofFloat(imageView, ROTATION, 0, 360);
            img_rotation.setDuration(1000);
            img_rotation.setInterpolator(null);
            img_rotation.setRepeatCount(ValueAnimator.INFINITE);
        }
        // With nothing more to load, the rotation is neither started nor stopped here.
        if (!canLoadmore()) return;
        if (flag == REFRESHING) {
            img_rotation.start();
        } else {
            img_rotation.end();
        }
    }

    private void setDrawable(int drable) {
        imageView.setImageResource(drable);
    }


    @Override
    public int getNestedScrollAxes() {
        return SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are left to the child.
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The all-loaded footer is set once; comparing the text avoids setting it again on every
        // scroll step.
        if (!canLoadmore()) {
            if (!TextUtils.equals(des.getText(), LOAD_COMPLETE))
                setDes(null);
            return;
        }
        log("获取滚动ScrollY", getScrollY(), "动画是否在执行", animator.isRunning());
        // Keeps the previous state so the text and icon change only when the state does.
        int flagt = flag;
        // At sHeight, a running animator means startAniOffset is settling the footer there, which
        // gives REFRESHING; otherwise the finger is holding it there, which gives RELEASE.
        if (getScrollY() == getsHeight()) {
            if (animator.isRunning()) {
                flag = REFRESHING;
            } else {
                flag = RELEASE;
            }
        } else if (getScrollY() > getsHeight()) {
            flag = RELEASE;
        } else if (getScrollY() < getsHeight() && getScrollY() > 0) {
            flag = MOVING;
        } else {
            flag = NORMARL;
        }
        // The listener hears every scroll step, even when the state is unchanged.
        if (listener != null)
            listener.onEvent(flag, recyclerView, this);
        if (flagt != flag) {
            setDes(array.get(flag));
        }

    }
}
