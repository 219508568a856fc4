/*
 * Expandable list that pins the current group's header over its top edge and answers
 * pull-to-refresh checks. The view is its own scroll listener, so every scroll and layout pass
 * maps the first visible row to a group and child. It then calls configureHeaderView, which asks
 * the PinnedHeaderExpandableAdapter for a header state and shows, shifts, fades or hides the
 * header. dispatchDraw paints the header over the rows. A tap on the header is caught in
 * onInterceptTouchEvent and toggles that group using click status kept in the adapter. setAdapter
 * and setHeaderView must both be called before the header appears.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dalvabex.xiaoshuidi.listener.PinnedHeaderExpandableListener;
import com.jason.mylibrary.adapter.PinnedHeaderExpandableAdapter;
import com.jason.mylibrary.widget.BaseExpandableListView;

import jason.pulltorefreshlib.Pullable;

public class PinnedHeaderExpandableListView extends BaseExpandableListView implements Pullable, AbsListView.OnScrollListener {
    private static final int MAX_ALPHA = 255;// 头部透明度最大值

    private int mHeaderViewWidth;// 头部宽度
    private int mHeaderViewHeight;// 头部高度
    private boolean mHeaderViewVisible;// 头部是否可见
    /**
     * Last header state seen in onLayout; the header is laid out again there only when the state
     * differs from this value.
     */
    private int mOldState = -1;// 改变头部状态

    private View mHeaderView;// 头部对象
    private PinnedHeaderExpandableAdapter mAdapter;// 分组列表适配器

    private float mDownX;// 按下X坐标
    private float mDownY;// 按下Y坐标
    private DatasChangedListener mListener;// 数据改变监听对象
    private PinnedHeaderExpandableListener mPinnedHeaderListener;// 多条目分组悬浮事件监听器


    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        setOnScrollListener(this);
    }

    /**
     * 适配器设置绑定头部滚动监听器
     * 注意：实现绑定适配器需要继承PinnedHeaderExpandableAdapter
     *
     * @param adapter 数据适配器
     */
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be a PinnedHeaderExpandableAdapter, because header state and group
        // click status are read through this cast field.
        mAdapter = (PinnedHeaderExpandableAdapter) adapter;
    }

    // 测量头部
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // setHeaderView does not add the header as a child, so this method measures it with
            // the list's own specs and dispatchDraw draws it by hand.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    // 绘制子条目：头部绘制
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after the rows so that it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    // 运行调整布局
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        long firstVisPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = ExpandableListView.getPackedPositionGroup(firstVisPos);
        int childPos = ExpandableListView.getPackedPositionChild(firstVisPos);
        // When no row lies at the top-left corner, as in an empty list, nothing is pinned and the
        // header is left as it is.
        if (pointToPosition(0, 0) == INVALID_POSITION) {
            return;
        }
        int state = mAdapter.getHeaderState(groupPos, childPos);
        if (mHeaderView != null && getAdapter() != null && state != mOldState) {// 标题状态改变
            mOldState = state;
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
        }
        configureHeaderView(groupPos, childPos);
    }

    // 配置头部视图
    public void configureHeaderView(int groupPos, int childPos) {
        if (mHeaderView == null || getAdapter() == null
                || mAdapter.getGroupCount() == 0) {
            return;
        }
        // State 0 hides the header, 1 pins it fully opaque at the top, and 2 slides it up with the
        // first visible row's bottom while fading it.
        int state = mAdapter.getHeaderState(groupPos, childPos);
        switch (state) {
            case 0:
                mHeaderViewVisible = false;
                break;
            case 1:
                mAdapter.configureHeader(mHeaderView, groupPos, childPos, MAX_ALPHA);
                // The header is laid out again only when its top has moved, not on every scroll.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth,
                            mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case 2:
                // Example: header height 60 and first row bottom 20 give y = -40 and alpha = (60 -
                // 40) * 255 / 60 = 85, so the header's bottom meets that row's bottom at one-third
                // opacity. Once the row's bottom reaches 60, the header is unshifted and opaque.
                int bottom = getChildAt(0).getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = ((headerHeight + y) * MAX_ALPHA) / headerHeight;// 计算透明度，使消失逐渐递增
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureHeader(mHeaderView, groupPos, childPos, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight
                            + y);
                }
                mHeaderViewVisible = true;
                break;
        }
    }

    // 切换到空页面
    protected void toggleEmptyView() {
        // Both toggles only forward to the DatasChangedListener and do nothing when none is set.
        if (mListener != null) {
            mListener.toggleEmptyView();
        }
    }

    // 切换到列表显示
    protected void toggleOriginView() {
        if (mListener != null) {
            mListener.toggleOriginView();
        }
    }

    @Override
    public boolean canPullDown() {
        // Pull-down is allowed on an empty list, or when the first row is shown with its top at or
        // below the list's top.
        if (getCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        } else if (getFirstVisiblePosition() == 0
                && getChildAt(0).getTop() >= 0) {
            // 滑到ListView的顶部了
            return true;
        } else
            return false;
    }

    @Override
    public boolean canPullUp() {
        // Pull-up is allowed on an empty list, or when the last item is visible and its bottom is
        // within the measured height.
        if (getCount() == 0) {
            // 没有item的时候也可以上拉加载
            return true;
        } else if (getLastVisiblePosition() == (getCount() - 1)) {
            // 滑到底部了
            if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
                    && getChildAt(
                    getLastVisiblePosition() - getFirstVisiblePosition())
                    .getBottom() <= getMeasuredHeight())
                return true;
        }
        return false;
    }

    /**
     * 设置头部视图
     *
     * @param headerView 头部视图
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Fading edges are switched off once a header is set, and requestLayout leads to
        // onMeasure, which sizes the header.
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    // 头部视图点击事件方法
    private void headerViewClick() {

        // The group tapped is the one at the first visible row, which is the group whose header is
        // pinned.
        long firstVisPos = getExpandableListPosition(getFirstVisiblePosition());
        int group = ExpandableListView.getPackedPositionGroup(firstVisPos);

        // Status 2 is handed to mPinnedHeaderListener and nothing else happens; without a listener
        // it falls through and the group is expanded.
        if (mAdapter.getGroupClickStatus(group) == 2) {// 状态为2时交给监听器处理
            if (mPinnedHeaderListener != null){
                mPinnedHeaderListener.groupClickEvent(group);
                return;
            }
        }

        if (mAdapter.getGroupClickStatus(group) == 1) { // 修改状态，并收缩
            collapseGroup(group);
            mAdapter.setGroupClickStatus(group, 0);
            // Collapses the group, flips the stored status and scrolls to the group.
            setSelectedGroup(group);
        } else {//修改状态，并展开
            // Any status other than 1 expands the group and stores 1, so the next tap collapses
            // it.
            expandGroup(group);
            mAdapter.setGroupClickStatus(group, 1);
            setSelectedGroup(group);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeaderViewVisible) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float x = ev.getX();
                    float y = ev.getY();
                    float offsetX = Math.abs(x - mDownX);
                    float offsetY = Math.abs(y - mDownY);
                    // A tap counts as a header click when the release point lies inside the
                    // header's box from the origin and the finger moved no farther than the
                    // header's size since ACTION_DOWN; returning true takes the gesture from the
                    // rows.
                    if (x <= mHeaderViewWidth && y <= mHeaderViewHeight
                            && offsetX <= mHeaderViewWidth
                            && offsetY <= mHeaderViewHeight) {
                        if (mHeaderView != null) {
                            headerViewClick();
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * 设置数据改变监听器
     *
     * @param listener 数据改变监听器
     */
    public void setDatasChangedListener(DatasChangedListener listener) {
        mListener = listener;
    }

    public void setPinnedHeaderExpandableListener(PinnedHeaderExpandableListener pinnedHeaderListener) {
        mPinnedHeaderListener = pinnedHeaderListener;
    }

    /**
     * 数据改变监听器
     */
    public interface DatasChangedListener {

        /**
         * 切换成空的View
         */
        void toggleEmptyView();

        /**
         * 切换成原始View
         */
        void toggleOriginView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem is a flat position; it is converted to packed group and child indexes
        // before the header is configured.
        long firstVisPos = getExpandableListPosition(firstVisibleItem);
        int groupPos = ExpandableListView.getPackedPositionGroup(firstVisPos);
        int childPos = ExpandableListView.getPackedPositionChild(firstVisPos);
        configureHeaderView(groupPos, childPos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
