/*
 * Draws one step of a vertical approval timeline: a line from the top edge down to a circle near
 * the bottom, colored by status. Status 0 gives a gray outlined circle, 1 a filled green circle
 * with a white check mark, and 2 a filled red circle with a white exclamation mark. Any other
 * value gives a filled red circle with no mark. onMeasure fixes the circle's center y, which
 * onDraw then uses for every shape.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class ApprovalProgressView extends View {

    private Paint mPaint;
    /**
     * Circle center y, set in onMeasure as the measured height less the diameter and 2dp.
     */
    private float circleY;
    private float radius;//半径
    private float density;
    /**
     * 0 ：未处理
     * 1 ：通过
     * 否则拒绝
     */
    private int status;
    private Context mContext;

    /**
     * Stores the status and redraws at once; setStatus does the same.
     */
    public void setApv_status(int st) {
        this.status = st;
        invalidate();
    }
    public void setStatus(int st) {
        setApv_status(st);
    }


    public ApprovalProgressView(Context context) {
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
        radius = dp2px(10);
    }

    public ApprovalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
        initAttr(attrs);
        initView();
    }

    public ApprovalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
        initAttr(attrs);
        initView();
    }

    private void initView() {
        initPaint();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ApprovalProgressView);
        // Reads the first attribute of the styleable by index, defaulting to 0, so a view inflated
        // from XML without it starts as unprocessed.
        status = typedArray.getInt(0, 0);

        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example at density 2: radius is 20px, so a height of 100px gives circleY = 100 - 40 - 4
        // = 56, leaving a 4px margin below the circle.
        circleY = getMeasuredHeight() - radius * 2 - dp2px(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (status == 0) {
            mPaint.setColor(getResources().getColor(R.color.gray_5B5E63));
        } else if (status == 1) {
            mPaint.setColor(getResources().getColor(R.color.green_19B572));
        } else {
            mPaint.setColor(getResources().getColor(R.color.red_FA3758));
        }
        mPaint.setStrokeWidth(dp2px(2));
        // The line stops radius plus 2dp above the center, leaving a 2dp gap over the circle; with
        // the numbers above it ends at y 32, while the circle starts at y 36.
        canvas.drawLine(getMeasuredWidth() / 2f, 0, getMeasuredWidth() / 2f, circleY - radius - dp2px(2), mPaint);
        if (status == 0) {
            // STROKE style draws only a 2dp ring. The style is then reset to FILL so later draws
            // fill their shapes.
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getMeasuredWidth() / 2f, circleY, radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            canvas.drawCircle(getMeasuredWidth() / 2f, circleY, radius, mPaint);
        }
        mPaint.setStrokeWidth(dp2px(1.5f));
        // The marks are white and 1.5dp wide, drawn over the filled circle.
        mPaint.setColor(getResources().getColor(R.color.white_FFFFFF));

        if (status == 1) {
            // Two segments form the check mark. drawLines takes four floats per segment, so the
            // shared corner point is listed twice.
            canvas.drawLines(new float[]{
                    //勾
                    getMeasuredWidth() / 2f - dp2px(6), circleY, getMeasuredWidth() / 2f - dp2px(2), circleY + dp2px(4),
                    getMeasuredWidth() / 2f - dp2px(2), circleY + dp2px(4), getMeasuredWidth() / 2f + dp2px(5), circleY - dp2px(4)
            }, mPaint);

        } else if (status == 2) {
            // Status 2 only: a long stroke and a short one below it, with a 1.5dp gap between
            // them, make the exclamation mark.
            canvas.drawLines(new float[]{
                    //感叹号
                    getMeasuredWidth() / 2f, circleY - dp2px(5.5f), getMeasuredWidth() / 2f, circleY + dp2px(2.5f),
                    getMeasuredWidth() / 2f, circleY + dp2px(4), getMeasuredWidth() / 2f, circleY + dp2px(6)
            }, mPaint);
        }
    }
}
