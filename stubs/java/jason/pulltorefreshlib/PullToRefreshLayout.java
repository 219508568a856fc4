// Stand-in for jason.pulltorefreshlib.PullToRefreshLayout (the project's local pull-to-refresh module; no registry serves it).
// Written from the app's 43 callers: pull down to refresh, pull up to load more, with a header and footer built in code.
package jason.pulltorefreshlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps one content view (the child given in the layout). Pulling the content down past the
 * header's height and releasing calls {@link OnPullListener#onRefresh}; pulling it up past the
 * footer's height calls {@link OnPullListener#onLoadMore}. The listener ends each with
 * {@link #refreshFinish(int)} / {@link #loadmoreFinish(int)} ({@link #SUCCEED} or {@link #FAIL}).
 * Whether the content may be pulled comes from {@link Pullable} when the content implements it,
 * else from whether it can scroll further.
 */
public class PullToRefreshLayout extends ViewGroup {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnPullListener mListener;
    private int state = INIT;
    private float pullDownY;
    private float pullUpY;
    private float lastY;
    private float radio = 2;
    private int events;
    private boolean touching;
    private boolean canPullDown = true;
    private boolean canPullUp = true;
    private boolean pullUpEnable = true;

    private final LinearLayout headerView;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final LinearLayout footerView;
    private final TextView footerText;
    private final ProgressBar footerProgress;
    private View contentView;
    private ValueAnimator animator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(context);
        headerView = bar(context, headerProgress, headerText);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        footerView = bar(context, footerProgress, footerText);
        showState();
    }

    private LinearLayout bar(Context context, ProgressBar progress, TextView text) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        bar.setMinimumHeight(height);
        text.setTextColor(Color.GRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(height / 6, 0, 0, 0);
        bar.addView(progress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildCount() > 0 ? getChildAt(0) : null;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    /** Whether pulling up to load more is possible. */
    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** Starts a refresh as if the user had pulled down and released. */
    public void refreshOnce() {
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        pullDownY = refreshDist();
        pullUpY = 0;
        changeState(REFRESHING);
        requestLayout();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** Ends a refresh; result is {@link #SUCCEED} or {@link #FAIL}. */
    public void refreshFinish(int result) {
        if (state != REFRESHING) {
            if (pullDownY == 0 && pullUpY == 0) {
                changeState(INIT);
            }
            return;
        }
        headerProgress.setVisibility(GONE);
        headerText.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
        finishLater();
    }

    /** Ends a load-more; result is {@link #SUCCEED} or {@link #FAIL}. */
    public void loadmoreFinish(int result) {
        if (state != LOADING) {
            if (pullDownY == 0 && pullUpY == 0) {
                changeState(INIT);
            }
            return;
        }
        footerProgress.setVisibility(GONE);
        footerText.setText(result == SUCCEED ? "加载成功" : "加载失败");
        finishLater();
    }

    private void finishLater() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeState(DONE);
                hide();
            }
        }, 800);
    }

    private int refreshDist() {
        int h = headerView.getMeasuredHeight();
        return h > 0 ? h : headerView.getMinimumHeight();
    }

    private int loadmoreDist() {
        int h = footerView.getMeasuredHeight();
        return h > 0 ? h : footerView.getMinimumHeight();
    }

    private boolean contentCanPullDown() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean contentCanPullUp() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        return contentView != null && !contentView.canScrollVertically(1);
    }

    private void changeState(int to) {
        state = to;
        showState();
    }

    private void showState() {
        switch (state) {
            case INIT:
            case DONE:
                headerProgress.setVisibility(GONE);
                footerProgress.setVisibility(GONE);
                if (state == INIT) {
                    headerText.setText("下拉刷新");
                    footerText.setText("上拉加载更多");
                }
                break;
            case RELEASE_TO_REFRESH:
                headerText.setText("释放立即刷新");
                break;
            case REFRESHING:
                headerProgress.setVisibility(VISIBLE);
                headerText.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                footerText.setText("释放立即加载");
                break;
            case LOADING:
                footerProgress.setVisibility(VISIBLE);
                footerText.setText("正在加载...");
                break;
        }
    }

    /** Moves the content back: to the header/footer height while busy, else to rest. */
    private void hide() {
        if (animator != null) {
            animator.cancel();
        }
        final float fromDown = pullDownY;
        final float fromUp = pullUpY;
        final float toDown = state == REFRESHING && !touching ? Math.min(fromDown, refreshDist()) : 0;
        final float toUp = state == LOADING && !touching ? Math.max(fromUp, -loadmoreDist()) : 0;
        if (fromDown == toDown && fromUp == toUp) {
            if (toDown == 0 && toUp == 0 && state == DONE) {
                changeState(INIT);
            }
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                pullDownY = fromDown + (toDown - fromDown) * f;
                pullUpY = fromUp + (toUp - fromUp) * f;
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pullDownY == 0 && pullUpY == 0 && state == DONE) {
                    changeState(INIT);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                if (animator != null) {
                    animator.cancel();
                }
                events = 0;
                canPullDown = true;
                canPullUp = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                events = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (events == 0) {
                    float dy = (ev.getY() - lastY) / radio;
                    if (pullDownY > 0 || (contentCanPullDown() && canPullDown && state != LOADING)) {
                        pullDownY = Math.max(0, Math.min(pullDownY + dy, getMeasuredHeight()));
                        if (pullDownY == 0) {
                            canPullDown = false;
                            canPullUp = true;
                        }
                        if (state == REFRESHING) {
                            touching = true;
                        }
                    } else if (pullUpY < 0 || (pullUpEnable && contentCanPullUp() && canPullUp && state != REFRESHING)) {
                        pullUpY = Math.min(0, Math.max(pullUpY + dy, -getMeasuredHeight()));
                        if (pullUpY == 0) {
                            canPullDown = true;
                            canPullUp = false;
                        }
                        if (state == LOADING) {
                            touching = true;
                        }
                    }
                } else {
                    events = 0;
                }
                lastY = ev.getY();
                int h = Math.max(1, getMeasuredHeight());
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / h * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                }
                if (pullDownY > 0) {
                    if (pullDownY <= refreshDist() && (state == RELEASE_TO_REFRESH || state == DONE)) {
                        changeState(INIT);
                    }
                    if (pullDownY >= refreshDist() && state == INIT) {
                        changeState(RELEASE_TO_REFRESH);
                    }
                } else if (pullUpY < 0) {
                    if (-pullUpY <= loadmoreDist() && (state == RELEASE_TO_LOAD || state == DONE)) {
                        changeState(INIT);
                    }
                    if (-pullUpY >= loadmoreDist() && state == INIT) {
                        changeState(RELEASE_TO_LOAD);
                    }
                }
                if (pullDownY + Math.abs(pullUpY) > 8) {
                    // The content is being pulled: it must not take this as a click or scroll.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                hide();
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        if (contentView != null && contentView.getVisibility() != GONE) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            contentWidth = contentView.getMeasuredWidth();
            contentHeight = contentView.getMeasuredHeight();
        }
        int measuredWidth = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int barWidth = MeasureSpec.makeMeasureSpec(measuredWidth > 0 ? measuredWidth : width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(barWidth, barHeight);
        footerView.measure(barWidth, barHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = Math.round(pullDownY + pullUpY);
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        headerView.layout(0, top - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), top);
        int contentBottom = top;
        if (contentView != null && contentView.getVisibility() != GONE) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
            contentBottom = top + contentView.getMeasuredHeight();
        }
        footerView.layout(0, contentBottom, footerView.getMeasuredWidth(), contentBottom + footerView.getMeasuredHeight());
    }
}
