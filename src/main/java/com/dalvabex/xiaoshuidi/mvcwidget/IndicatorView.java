/*
 * Draws a horizontal step indicator: one numbered circle per label with the label underneath, all
 * joined by a line, and every step up to the current one drawn in the highlight paint. setText
 * supplies the labels and onPageSelected from a ViewPager moves the current step; both only store
 * state and call invalidate. onDraw recomputes every position from the current size on each pass.
 * The height is fixed at 70 dp while the width follows the parent.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class IndicatorView extends View implements ViewPager.OnPageChangeListener {
    private static final int HEIGHT = 70;
    private static final int RADIUS = 17;

    /**
     * Field initializers run after the View superclass constructor, so getResources already works
     * here and these sizes come out in pixels for the current screen.
     */
    private int viewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT, getResources().getDisplayMetrics());;//view的高度
    private int dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS, getResources().getDisplayMetrics());;//圆点的半径
    private float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());;//线的宽度
    private float yuanY;//园心的y坐标
    private int startX;//横线的起点/第一个园心的x坐标
    private int endX;//横线的终点/最后一个园心的x坐标
    float textsize = getResources().getDimension(R.dimen.textsize_4);
    Paint grayPaint,bluePaint,whitePaint;

    /**
     * Starts at 0, so the first step is highlighted before any page is selected.
     */
    int currentPosition;

    private String[] strings;
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adding the flag constants works like a bitwise OR because each flag is a distinct bit.
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG + Paint.DITHER_FLAG);//线、字体的画笔，也适用于所有圆点画笔
        grayPaint.setColor(getResources().getColor(R.color.prompt_text_color));
        grayPaint.setTextSize(textsize);
        grayPaint.setStrokeWidth(lineWidth);//画线需要设置画笔的宽度

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG + Paint.DITHER_FLAG);
        bluePaint.setColor(getResources().getColor(R.color.textcolor_titlebar_right));
        bluePaint.setTextSize(textsize);
        bluePaint.setStrokeWidth(lineWidth);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG + Paint.DITHER_FLAG + Paint.FAKE_BOLD_TEXT_FLAG);//数字画笔
        whitePaint.setColor(Color.WHITE);
        whitePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width from the parent's spec is used; the height ignores the spec and is always
        // the fixed dp value.
        setMeasuredDimension(widthsize, viewHeight);
    }

    /**
     * 传递文字内容给view，并绘制、刷新view
     * @param strings
     */
    public void setText(String ...strings){
        this.strings = strings;

        invalidate();
    }
    public int getsize(){
        return strings != null ? strings.length : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn for null or fewer than two labels. Otherwise the width is split into
        // one slot per label and each circle sits mid-slot: width 600 with three labels gives
        // startX 100, centres at 100, 300 and 500, and endX 500.
        if(strings == null ||strings.length<2) return;
        //确定开始的横坐标
        startX = getWidth() / (strings.length * 2);
        //确定结束的横坐标
        endX = getWidth() - startX;

        //确定纵坐标的高度
        String firstStr = strings[0];
        Rect textRect = new Rect();
        // The first label's bounds, measured with the blue paint, give the text height used for
        // every label.
        bluePaint.getTextBounds(firstStr, 0, firstStr.length(), textRect);//获取文字的矩阵范围
        //文字的高度+圆的直径 = 饼的高度

        //数字画笔默认的对齐方式是baseline，需要的Y值应该是饼中心点
        yuanY = (getHeight() - (textRect.height() + 2 * dotRadius)) / 2 + dotRadius;
        //底下文字的y值就很容易计算了
        float strY = (getHeight() + (textRect.height() + 2 * dotRadius)) / 2;

        //确定数字的y值
        textRect.setEmpty();
        // yuanY and strY vertically centre a block made of the circle diameter plus the text
        // height. For example, height 210, text height 30 and radius 50 give a circle centre at 90
        // and a label baseline at 170. The height of "1" measured here then serves all digits.
        whitePaint.getTextBounds("1",0,1,textRect);

        // The digit baseline drops half the digit height below the circle centre, so the digit
        // looks vertically centred. The blue line then runs from the first centre to halfway
        // between the current circle and the next one (startX 100 at position 0 ends at 200), or
        // to endX on the last step.
        float numY = yuanY + textRect.height()/2;

        //绘制灰色横线
        canvas.drawLine(startX, yuanY, endX, yuanY, grayPaint);
        //绘制蓝色横线
        canvas.drawLine(startX, yuanY, currentPosition == strings.length - 1 ? endX : startX * (currentPosition + 1) * 2, yuanY, bluePaint);

        //绘制园心
        for(int i = 0; i < strings.length; i++){
            String str = strings[i];
            int text_i = i * 2 + 1;
            float x = startX * text_i;
            // Subtracting half the measured width centres both the label and the digit on the
            // circle's x.
            float strX = x - grayPaint.measureText(str, 0, str.length()) *0.5f;//字体X值  对齐方式是baseline，传入的Y是baseline的
            float numX = x - whitePaint.measureText(String.valueOf(i + 1),0,1) * 0.5f;
            // Steps up to and including currentPosition use the blue paint and later ones the gray
            // paint; the digit is white either way.
            if(i <= currentPosition){
                //蓝色
                canvas.drawCircle(x, yuanY, dotRadius, bluePaint);
                canvas.drawText(str, strX, strY, bluePaint);
                canvas.drawText(String.valueOf(i+1), numX, numY, whitePaint);
            }else {
                //灰色
                canvas.drawCircle(x, yuanY, dotRadius, grayPaint);
                canvas.drawText(str, strX, strY, grayPaint);
                canvas.drawText(String.valueOf(i+1), numX, numY,  whitePaint);
            }
        }

    }

    //ViewPager.OnPageChangeListener接口的方法实现
    @Override
    public void onPageScrollStateChanged(int state) {
        //不作为
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //不作为
    }

    @Override
    public void onPageSelected(int position) {

        // Scroll callbacks are ignored, so the highlight changes only when a page is selected, not
        // while a swipe is in progress.
        currentPosition = position;
        invalidate();
    }
}
