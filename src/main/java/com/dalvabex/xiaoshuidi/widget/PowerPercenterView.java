/*
 * Draws a battery icon whose fill and color follow a charge percentage, with the percentage as
 * centered text below or beside it. Callers pass the value, orientation and text size (and, in one
 * overload, online state) to setNum, which stores them and calls invalidate so onDraw repaints.
 * onDraw picks a color, splits the view into an icon area and a text area, draws the outline,
 * terminal and fill, then the label.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class PowerPercenterView extends View {
    private Context mContext;
    private Paint mPaint;
    private int mNumber = 0;
    private boolean mIsVertical;
    private int mTextSize = 15;
    private int mPadding = 0;
    private boolean isOnline = true; // 是否是在线状态
    /**
     * Terminal width in horizontal mode, subtracted from the icon width so the body and fill leave
     * room for it.
     */
    int power_size;

    public PowerPercenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public PowerPercenterView(Context context) {
        this(context, null);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Inset between outline and fill.
        mPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp1);
        power_size = mContext.getResources().getDimensionPixelOffset(R.dimen.dp2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isOnline){
            // Offline always draws gray; online thresholds are 60 and 20, so 45 picks the second
            // color and 19 the third.
            if(mNumber >= 60){

                mPaint.setColor(mContext.getResources().getColor(R.color.c_56CC8D));

            }else if(mNumber >= 20){

                mPaint.setColor(mContext.getResources().getColor(R.color.orange_FFAE52));

            }else {
                mPaint.setColor(mContext.getResources().getColor(R.color.c_FF5153));
            }
        }else {
            mPaint.setColor(mContext.getResources().getColor(R.color.gray_999999));
        }


        Rect rect;
        Rect rectText;

        if (mIsVertical) {
            // Top three fifths hold the icon, bottom two fifths the text.
            rectText = new Rect(0, 0, getWidth(), getHeight() * 3 / 5);
            rect = new Rect(0, getHeight() * 3 / 5, getWidth(), getHeight());

            // 绘制外边框
            mPaint.setStyle(Style.STROKE);
            Rect rect00 = new Rect(rectText.right * 3 / 8,
                    rectText.bottom * 1 / 9, rectText.right * 5 / 8,
                    rectText.bottom);
            Rect rect000 = new Rect(rectText.right * 3 / 7, 0,
                    rectText.right * 4 / 7, rectText.bottom * 1 / 9);
            canvas.drawRect(rect00, mPaint);
            canvas.drawRect(rect000, mPaint);
            // 绘制电量
            mPaint.setStyle(Style.FILL);
            // Fill top is bottom*(900-8n)/900: n=100 gives bottom/9, the body's top edge, and n=0
            // gives bottom, an empty fill.
            Rect rect11 = new Rect(rectText.right * 3 / 8 + mPadding,
                    rectText.bottom * (900 - mNumber * 8) / 900, rectText.right
                    * 5 / 8
                    - mPadding, rectText.bottom - mPadding);
            canvas.drawRect(rect11, mPaint);

        } else {

            // Left two fifths hold the icon, right three fifths the text, with 15 pixels left free
            // at the bottom.
            rectText = new Rect(0, 0, (getWidth() * 2 / 5), getHeight() - 15);
            rect = new Rect((getWidth() * 2 / 5), 0, getWidth(), getHeight() - 15);

            // 绘制外边框
            mPaint.setStyle(Style.STROKE);
            Rect rect00 = new Rect(0, 0, rectText.right-power_size, rectText.bottom);
            Rect rect000 = new Rect(rectText.right-power_size, rectText.bottom * 1 / 3, rectText.right, rectText.bottom * 2 / 3);
            canvas.drawRect(rect00, mPaint);
            // 绘制电池头
            mPaint.setStyle(Style.FILL);
            canvas.drawRect(rect000, mPaint);
            // 绘制电量
            Rect rect11 = new Rect(mPadding, mPadding, (rectText.right-power_size) * mNumber / 100, rectText.bottom - mPadding);
            canvas.drawRect(rect11, mPaint);
        }

        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Align.CENTER);
        FontMetrics fm = mPaint.getFontMetrics();
        float top = fm.top;// 为基线到字体上边框的距离
        float bottom = fm.bottom;// 为基线到字体下边框的距离
        // top is negative and bottom positive, so subtracting their average centers the glyph box
        // on the text area.
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);// 基线中间点的y轴计算公式
        canvas.drawText(mNumber + "%", rect.centerX(), baseLineY, mPaint);
    }

    /**
     * @param num  电量百分比
     * @param is   是否竖向显示
     * @param size 文字大小
     */
    public void setNum(int num, boolean is, int size) {
        // This overload leaves the online state unchanged.
        mIsVertical = is;
        mNumber = num;
        mTextSize = size;
        invalidate();
    }


    /**
     * 离线时变灰
     * @param status 在线状态
     * @param num  电量百分比
     * @param is   是否竖向显示
     * @param size 文字大小
     */
    public void setNum(boolean status , int num, boolean is, int size){
        mIsVertical = is;
        mNumber = num;
        mTextSize = size;
        // false makes onDraw use gray whatever the number.
        isOnline = status ;
        invalidate();

    }


}
