/*
 * Draws two stacked single-line texts, an amount above and a content label below, each centered
 * vertically in its own band of the view's height. Colors, sizes, alignment and the starting texts
 * come from XML attributes. setAmount and setContent replace the texts and request a redraw. One
 * Paint serves both texts and is given new color and size settings between the two drawText calls.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

/**
 * 数量 内容 TextView
 */
public class CountTextView extends View {
    /**
     * Anti-alias and alignment are set only while drawing the amount and stay in effect for the
     * content.
     */
    private Paint mPaint;
    /**
     * When true, each text is centered on the horizontal midpoint; when false, it starts at the
     * left edge, x = 0.
     */
    private boolean mAlignFlag = true;//居中
    private int mAmontColor;//数量字体颜色
    private int mContentColor;//内容字 体颜色
    private float mAmontSize;//数量字体大小
    private float mContentSize;//内容字体大小

    private String mAmountText = "";//数量文本
    private String mContentText = "";//内容文本

    /**
     * 默认字体大小
     */
    private int DEFAULT_TEXT_SIZE = 20;

    /**
     * 默认字体颜色
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);

    public CountTextView(Context context) {
        this(context, null);
    }

    public CountTextView(Context context, AttributeSet attr) {
        super(context, attr);
        mPaint = new Paint();
        // The case numbers are positions in the amount_content_style array; the order of the case
        // labels in the switch does not matter.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.amount_content_style);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 0:
                    mAlignFlag = a.getBoolean(index, true);
                    break;
                case 1:
                    mAmontColor = a.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 2:
                    mAmontSize = a.getDimension(index, DEFAULT_TEXT_SIZE);
                    break;
                case 3:
                    mAmountText = a.getString(index);
                    break;
                case 6:
                    mContentText = a.getString(index);
                    break;
                case 4:
                    mContentColor = a.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 5:
                    mContentSize = a.getDimension(index, DEFAULT_TEXT_SIZE);
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The upper band runs from one sixth to half of the height; getHeight() / 6 is integer
        // division before it becomes a float.
        RectF bounds1 = new RectF(0, getHeight() / 6, getWidth(), getHeight() / 2);

        mPaint.setColor(mAmontColor);
        mPaint.setTextSize(mAmontSize);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(mAlignFlag ? Paint.Align.CENTER : Paint.Align.LEFT);
        float top1 = mPaint.getFontMetrics().top;
        float bottom1 = mPaint.getFontMetrics().bottom;
        // top is negative, so subtracting half of top and bottom puts the glyphs' vertical middle
        // on the band center: a band from 20 to 60 has center 40, and with top -30 and bottom 8
        // the baseline is 40 + 15 - 4 = 51.
        int baseLineY1 = (int) (bounds1.centerY() - top1 / 2 - bottom1 / 2);//基线中间点的y轴计算公式
        canvas.drawText(mAmountText, mAlignFlag ? bounds1.centerX() : 0, baseLineY1, mPaint);


        // The lower band mirrors the upper one, from half to five sixths of the height, so the two
        // texts sit on either side of the middle line.
        RectF bounds2 = new RectF(0, getHeight() / 2, getWidth(), getHeight() * 5 / 6);
        mPaint.setColor(mContentColor);
        mPaint.setTextSize(mContentSize);

        float top2 = mPaint.getFontMetrics().top;
        float bottom2 = mPaint.getFontMetrics().bottom;
        int baseLineY2 = (int) (bounds2.centerY() - top2 / 2 - bottom2 / 2);//基线中间点的y轴计算公式
        // 长度控制
        if (!TextUtils.isEmpty(mContentText) && mContentText.length() > 10)
            mContentText = mContentText.substring(0, 10);
        // The truncation above overwrites mContentText itself, so from then on only the first 10
        // characters are kept.
        canvas.drawText(mContentText, mAlignFlag ? bounds2.centerX() : 0, baseLineY2, mPaint);
    }

    /**
     * 设置  数量
     *
     * @param amount
     */
    public void setAmount(String amount) {
        this.mAmountText = amount;
        // invalidate only schedules onDraw, which reads the new text on its next pass.
        invalidate();
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        this.mContentText = content;
        invalidate();
    }


}
