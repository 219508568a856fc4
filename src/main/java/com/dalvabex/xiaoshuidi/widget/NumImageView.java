/*
 * Draws a bitmap icon with a caption beneath it, plus a red count badge near the icon's upper
 * right when the count is positive. The constructor reads the styled attributes once. setNum
 * changes the count and forces a redraw. onDraw recomputes all geometry from the current size: the
 * top 70% of the height holds the icon and badge, and the bottom 30% holds the caption.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class NumImageView extends View {
    private Drawable mDrawable;
    private int mNumber = 0;
    private float textSize,radius;
    private int paddingRight,paddingTop;
    private String mContentText = "";
    private float mContentSize;
    private int DEFAULT_TEXT_SIZE = 20;

    public NumImageView(Context context) {
        this(context,null);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are matched by index within num_image_text_style: 0 the drawable, 1 the
        // caption, 2 the caption size in pixels and 3 the starting count; unset ones keep the
        // field defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.num_image_text_style);
        mContentSize = DEFAULT_TEXT_SIZE;
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    mDrawable = ta.getDrawable(attr);
                    break;
                case 1:
                    mContentText = ta.getString(attr);
                    break;
                case 2:
                    mContentSize = ta.getDimension(attr,DEFAULT_TEXT_SIZE);
                    break;
                case 3:
                    mNumber = ta.getInteger(attr, 0);
                    break;
            }
        }
        ta.recycle();

    }

    public void setNum(int num){
        this.mNumber = num;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paddingRight = getResources().getDimensionPixelSize(R.dimen.dp2);
        Paint paint = new Paint();

        // 2. 定义绘制区域 写在画布范围内
        Rect r1 = new Rect(0, 0, getWidth(), getHeight() * 7 / 10);
        RectF r2 = new RectF(0, getHeight() * 7 / 10, getWidth(), getHeight());

        // 3. 加载位图
        Matrix m = new Matrix();
        // The drawable is read as a BitmapDrawable, so the icon attribute must supply a bitmap
        // image.
        int drawW = ((BitmapDrawable) mDrawable).getBitmap().getWidth();
        int drawH = ((BitmapDrawable) mDrawable).getBitmap().getHeight();
        // The anchor is the bitmap's bottom centre. Shifting by r1's bottom centre minus that
        // anchor, less dp2, centres the icon with its bottom dp2 above the caption band. Example:
        // an 80x100 view and a 40x40 bitmap give r1 bottom 70 and a shift of (20, 30 - dp2).
        Point p = new Point(drawW / 2, drawH);

        // 4. 位置矫正
        m.postTranslate(r1.centerX() - p.x, r1.bottom - p.y - paddingRight);

        // 5. 绘制位图
        canvas.drawBitmap(((BitmapDrawable) mDrawable).getBitmap(), m, paint);

        // 记数大于0时,绘制数字
        if (mNumber > 0) {
            radius = drawW / 4;
            paint.setAntiAlias(true);// 设置画笔的锯齿效果
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The badge centre sits on the bitmap's right edge less dp2 and its top edge plus dp2:
            // in the example, x = (80 + 40) / 2 - dp2 = 60 - dp2, y = 70 - 40 + dp2, and radius =
            // 40 / 4 = 10.
            float circleX = (float) ((r1.right + drawW) / 2 - paddingRight);
            float circleY = r1.bottom - drawH + paddingRight;
            canvas.drawCircle(circleX, circleY, radius, paint);
            paint.setMaskFilter(null);
            // 绘制气泡数值
            RectF oval = new RectF(circleX - radius,
                    circleY - radius, circleX + radius,
                    circleY + radius);
            paint.setColor(Color.WHITE);//设置画笔的颜色
            // Single digits get a font of 1.5 radius and larger counts 1.2 radius; counts of 99
            // and above show three dots instead.
            paint.setTextSize(mNumber < 10 ? radius * 15 / 10 : radius * 12 / 10);//设置文字大小
            //设置字体剧中的样式
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fms = paint.getFontMetrics();
            float fontHeight = fms.top;
            float fontBottom = fms.bottom;
            // Subtracting half of top plus bottom from the centre line puts the glyphs' vertical
            // middle on it. Because top is negative, top -20 and bottom 5 give a baseline 7.5
            // below the centre.
            int baseY = (int) (oval.centerY() - fontHeight / 2 - fontBottom / 2);
            canvas.drawText((mNumber < 99 ? mNumber : "•••") + "", oval.centerX(), baseY, paint);
        }
        paint.setColor(getResources().getColor(R.color.c_272727));//设置画笔的颜色
        paint.setTextSize(mContentSize);//设置文字大小
        //设置字体剧中的样式
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fms = paint.getFontMetrics();
        float fontHeight = fms.top;
        float fontBottom = fms.bottom;
        int baseY = (int) (r2.centerY() - fontHeight / 2 - fontBottom / 2);
        canvas.drawText(mContentText, r2.centerX(), baseY, paint);
    }
}
