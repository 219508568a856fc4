/*
 * Draws two parallel chevrons, space pixels apart, pointing up or down, and flips them with
 * toggle(). Construction reads density, then the XML attributes, then builds a 2dp blue paint.
 * onDraw branches on isDown to one of two routines that place each chevron from the measured size
 * and padding. angle is a dimension, not a number of degrees: it moves the apex toward the
 * chevron's ends, so a larger value gives a flatter arrow.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

/**
 * 2个箭头
 */

public class DoubleArrowView extends View {

    private Paint mPaint;
    //角度
    private float angle;
    //上下两根线的间距
    private float space;

    private float density;
    /**
     * 箭头方向：
     * false:上
     * true:下
     */
    private boolean isDown;
    private Context mContext;

    public boolean isDown() {
        return isDown;
    }

    public DoubleArrowView(Context context) {
        super(context);
        initData(context);
        initView();
    }

    private float dp2px(float dp) {
        return density * dp;
    }

    private void initData(Context context) {
        this.mContext = context;
        density = context.getResources().getDisplayMetrics().density;
        // 5dp between the two chevrons, for example 10px at density 2.
        space = dp2px(5);
    }

    public DoubleArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
        initAttr(attrs);
        initView();
    }

    public DoubleArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
        initAttr(attrs);
        initView();
    }

    private void initView() {
        initPaint();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DoubleArrowView);
        // Attribute index 1 equal to 0, which is its default, means down, so a view without the
        // direction attribute points down and any other integer points up. Index 0 is read as a
        // dimension, defaulting to 8dp.
        isDown = typedArray.getInt(1, 0) == 0;
        angle = typedArray.getDimension(0, dp2px(8));

        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(dp2px(2));
        mPaint.setColor(getResources().getColor(R.color.blue_307FFF));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDown) {
            downOrientation(canvas);
        } else {
            upOrientation(canvas);
        }
    }

    //箭头向下
    private void downOrientation(Canvas canvas) {

        // Each chevron is two segments sharing the center apex, which is listed twice because
        // drawLines takes four floats per segment. getPaddingTop()/2 is integer division, so a
        // padding of 5 gives 2. Example with width 60, height 40, no padding and angle 16: the
        // ends are at y 0 and the apex at (30, 4).
        canvas.drawLines(new float[]{
                //向下箭头的第一条线
                getPaddingStart()+0, getPaddingTop()/2 + 0,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + getPaddingTop()/2 - angle,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + getPaddingTop()/2 - angle,
                getMeasuredWidth() - getPaddingEnd(), getPaddingTop()/2 + 0
        }, mPaint);
        // The second chevron is the first moved down by space; with space 10, its ends are at y 10
        // and its apex at y 14.
        canvas.drawLines(new float[]{
                //向下箭头的第二条线
                getPaddingStart()+0, getPaddingTop()/2 + 0 + space,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + getPaddingTop()/2 - angle + space,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + getPaddingTop()/2 - angle + space,
                getMeasuredWidth() - getPaddingEnd(), getPaddingTop()/2 + 0 + space
        }, mPaint);


    }

    //箭头向上
    private void upOrientation(Canvas canvas) {
        // Mirrors the down case from the bottom. The ends sit at the height less half the bottom
        // padding, and the apex at half the height, minus that half padding, plus angle; the apex
        // is above the ends only while angle is less than half the height.
        canvas.drawLines(new float[]{
                //向上箭头的第一条线
                getPaddingStart()+0, getMeasuredHeight() - getPaddingBottom()/2,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - getPaddingBottom()/2 + angle,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - getPaddingBottom()/2 + angle,
                getMeasuredWidth() - getPaddingEnd(), getMeasuredHeight() - getPaddingBottom()/2
        }, mPaint);
        // This chevron is also shifted by +space, downward on screen, just as in the down case.
        canvas.drawLines(new float[]{
                //向上箭头的第二条线
                getPaddingStart()+0, getMeasuredHeight() - getPaddingBottom()/2 + space,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - getPaddingBottom()/2 + angle+space,
                getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - getPaddingBottom()/2 + angle+space,
                getMeasuredWidth() - getPaddingEnd(), getMeasuredHeight() - getPaddingBottom()/2+space,
        }, mPaint);
    }

    /**
     * Flips the direction in memory only and redraws; isDown() then reports the new state.
     */
    public void toggle() {
        isDown = !isDown;
        invalidate();
    }
}
