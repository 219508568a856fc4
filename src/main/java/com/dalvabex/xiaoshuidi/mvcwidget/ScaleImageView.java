/*
 * Shows a picture through an image matrix that the view manages itself. init fits the whole
 * picture, centres it and records that scale as the minimum. Pinches and double taps scale around
 * a focus point, within one to four times that minimum, and drags move the picture only while it
 * is zoomed. After every change, checkBounds shifts the matrix so a larger picture covers the view
 * and a smaller one stays centred. onTouchEvent feeds both detectors and takes the gesture from
 * the parent while the picture is zoomed or pinched.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、双击放大 / 还原、放大后可拖动的图片
 * {@link #init}把图片按比例缩放到完整显示并居中（图片加载完成后、或页面切回来时执行）
 */
public class ScaleImageView extends ImageView {

    /**
     * The zoom limit is a multiple of the fitted scale, so a fitted scale of 0.5 allows zooming up
     * to 2.0.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * 完整显示时的缩放比例
     */
    private float mBaseScale = 1f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    /**
     * 重置：图片按比例完整显示在中间
     */
    public final Runnable init = new Runnable() {
        @Override
        public void run() {
            Drawable drawable = getDrawable();
            int width = getWidth();
            int height = getHeight();
            // Before layout, or before the image has loaded, there is nothing to fit, so the
            // matrix is left unchanged.
            if (drawable == null || width == 0 || height == 0
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return;
            }
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // Uses the smaller ratio so both sides fit. A 1080x1920 view and a 2000x1000 picture
            // give min(0.54, 1.92) = 0.54, a 1080x540 picture moved down by (1920 - 540) / 2 =
            // 690.
            mBaseScale = Math.min(width * 1f / dw, height * 1f / dh);
            mMatrix.reset();
            mMatrix.postScale(mBaseScale, mBaseScale);
            mMatrix.postTranslate((width - dw * mBaseScale) / 2f, (height - dh * mBaseScale) / 2f);
            setImageMatrix(mMatrix);
        }
    };

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float rounding, so a picture at the fitted size counts
                // as not zoomed. A zoomed picture is reset; an unzoomed one is doubled around the
                // tap point.
                if (getCurrentScale() > mBaseScale * 1.01f) {
                    init.run();
                } else {
                    scaleBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a zoomed picture moves; at base size the pager gets the drag.
                if (getCurrentScale() <= mBaseScale * 1.01f) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                checkBounds();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Scaling here is always uniform and never rotated, so the x scale entry equals the
        // current zoom.
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float current = getCurrentScale();
        // Clamps the resulting scale. With fitted 0.5, current 1.0 and factor 3 this gives
        // min(3.0, 2.0) = 2.0, so the matrix scales by 2.0 / 1.0 = 2.
        float target = Math.max(mBaseScale, Math.min(current * factor, mBaseScale * MAX_SCALE));
        float real = target / current;
        mMatrix.postScale(real, real, focusX, focusY);
        checkBounds();
        setImageMatrix(mMatrix);
    }

    /**
     * 图片比控件大时不留空边，比控件小时居中
     */
    private void checkBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        if (mRect.width() <= width) {
            // A picture narrower than the view is centred: 800 wide at left 100 in a 1080 view
            // moves by (1080 - 800) / 2 - 100 = 40.
            dx = (width - mRect.width()) / 2f - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < width) {
            dx = width - mRect.right;
        }
        if (mRect.height() <= height) {
            dy = (height - mRect.height()) / 2f - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < height) {
            dy = height - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (getCurrentScale() > mBaseScale * 1.01f || event.getPointerCount() > 1) {
            // Keeps the pager from taking over while the picture is zoomed or pinched.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view, even
        // when nothing has handled the touch yet.
        return handled || super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
