/*
 * Slides a view out of sight downward while a vertical nested scroll keeps moving in the positive
 * dy direction, and brings it back once scrolling reverses. mSinceDirectionChange sums dy since
 * the last reversal, and mHiding blocks a second hide while one runs. The hide and show animations
 * hand off to each other when cancelled.
 */
package com.dalvabex.xiaoshuidi.behavior;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.dalvabex.xiaoshuidi.R;

public class SlideVerticalBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Sum of dy since the scroll direction last flipped; its sign tells the current direction.
     */
    private int mSinceDirectionChange;
    private boolean mHiding;

    public SlideVerticalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // 如果当前判断条件成立为true，则会进入onDependentViewChanged()方法，在此只监听一个
        // 依赖关系
        return dependency.getId() == R.id.rvDocumentary;
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final View child,
                                  final View target, final int dx, final int dy, final int[] consumed) {
        // A sign flip cancels any running animation, which fires that animation's cancel listener,
        // and restarts the sum from zero.
        if (dy > 0 && mSinceDirectionChange < 0 || dy < 0 && mSinceDirectionChange > 0) {
            child.animate().cancel();
            mSinceDirectionChange = 0;
        }
        // 累计y轴滑动距离
        mSinceDirectionChange += dy;
        // Example: a 160 px view hides once the sum passes 20, such as after three moves of dy 8
        // (sum 24). Show needs the view already GONE, which only happens when a hide animation
        // ends.
        if (mSinceDirectionChange > child.getHeight() / 8 && child.getVisibility() == View.VISIBLE
                && !mHiding) {
            hide(child);
        } else if (mSinceDirectionChange < 0 && child.getVisibility() == View.GONE) {
            show(child);
        }
    }

    private void hide(final View view) {
        // Moves the view down by its own height over 200 ms.
        ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR).setDuration(200);
        // Set before the animation starts so later scroll events do not restart the hide.
        mHiding = true;
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHiding = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide, such as one cancelled by a direction flip, clears the flag and
                // slides the view back.
                mHiding = false;
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void show(final View view) {
        ViewPropertyAnimator animator = view.animate()
                .translationY(0).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view stays GONE while it slides back and becomes visible only when the
                // animation ends.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show turns into a hide.
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 检测滑动方向
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // 检测滑动方向，是否是垂直方向
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
