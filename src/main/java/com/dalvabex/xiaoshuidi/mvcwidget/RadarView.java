/*
 * Draws a radar display: four concentric rings and a gradient sector that turns around the centre,
 * behind any child views. start posts a runnable that moves the angle by 3 degrees and redraws
 * about every 16 ms while scanning is on. stop, and detaching from the window, clear the flag and
 * remove the pending runnable, which ends the loop. setDirection sets both the sign of the turn
 * and the gradient mirroring used in onDraw.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 雷达扫描动画：同心圆 + 旋转的扫描扇面（作为容器，子View画在扫描动画之上）
 * {@link #setDirection(int)}设置旋转方向（1顺时针，-1逆时针），{@link #start()} / {@link #stop()}开始、停止扫描
 */
public class RadarView extends FrameLayout {

    /**
     * 每帧旋转的角度和帧间隔（ms）
     */
    private static final int STEP_DEGREE = 3;
    private static final int FRAME_DELAY = 16;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    private int mDirection = 1;
    private float mDegree;
    private boolean isScanning;

    private final Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            // The modulo keeps the angle within one turn. Counter-clockwise the angle runs
            // negative (0, -3, ... -357, then 0), and setRotate accepts negative angles the same
            // way as positive ones.
            mDegree = (mDegree + mDirection * STEP_DEGREE) % 360;
            invalidate();
            // The runnable reposts itself only while the flag is set, so clearing the flag in stop
            // ends the loop even if one frame is already queued.
            if (isScanning) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2);
        mCirclePaint.setColor(Color.parseColor("#A0C8FF"));
        mSweepPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param direction 1顺时针，-1逆时针
     */
    public void setDirection(int direction) {
        mDirection = direction < 0 ? -1 : 1;
    }

    public void start() {
        // This guard stops a second runnable from being posted, which would double the turning
        // speed.
        if (isScanning) {
            return;
        }
        isScanning = true;
        post(mScanRunnable);
    }

    public void stop() {
        isScanning = false;
        removeCallbacks(mScanRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bright edge of the sweep leads in the turning direction.
        mSweepPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, Color.parseColor("#80307FFF")}, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting 2px keeps the 2px ring stroke from being clipped at the view edge. A view
        // too small for this draws nothing.
        float radius = Math.min(cx, cy) - 2;
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= 4; i++) {
            // The rings sit at a quarter, a half, three quarters and the full radius; for a radius
            // of 100 that is 25, 50, 75 and 100 px.
            canvas.drawCircle(cx, cy, radius * i / 4f, mCirclePaint);
        }
        mMatrix.setRotate(mDegree, cx, cy);
        if (mDirection < 0) {
            // Mirrors the gradient so the bright edge still leads when turning the other way.
            mMatrix.preScale(1, -1, cx, cy);
        }
        canvas.save();
        canvas.concat(mMatrix);
        // The whole disc is filled with the rotated sweep gradient, and its transparent part
        // leaves the rings visible.
        canvas.drawCircle(cx, cy, radius, mSweepPaint);
        canvas.restore();
    }
}
