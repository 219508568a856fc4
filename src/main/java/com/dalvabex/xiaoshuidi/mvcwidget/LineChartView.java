/*
 * Draws a line chart with a grid, X and Y labels, a title, a dot image on each point after the
 * first, and value bubbles. Sizes flow from onMeasure into the inner Surface, whose init on a
 * changed layout derives the origin, axis lengths and paints that onDraw relies on. Callers set
 * labels and values through the setData overloads. YCoord also reads perlabelBig, which only
 * getFundWeekYdata sets, so that call comes first. While drawing, onDraw records each dot's x in
 * listNum and the plot's y span in listNumY. dispatchTouchEvent maps a touch onto these to pick
 * the selected index and redraw.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.PxUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View implements View.OnTouchListener{
    private Drawable mDrawableDot;
    private Drawable mDrawableTip;
    private Surface surface;
    private String[] XLabels;
    private String[] YLabels;
    private float[] data;
    private String title;
    private BigDecimal ylabelBig1;

    /**
     * True after a real point has been drawn. It is cleared once a bubble is drawn at the first
     * -1, so later -1 entries in the same run draw none.
     */
    private Boolean isHasDto = true;
    /**
     * Index of the point that gets the value bubble; set by setData or by a touch.
     */
    private int click_num;
    /**
     * Subtracted from the bubble value when the value is larger than it.
     */
    private float pingjun;
    /**
     * Top of the Y range, set by getFundWeekYdata; YCoord divides by it.
     */
    private BigDecimal perlabelBig;
    /**
     * YScale as a BigDecimal, refreshed at the start of each full draw.
     */
    private BigDecimal yScaleBig;

    public FormatData getFormatData() {
        return formatData;
    }

    public void setFormatData(FormatData formatData) {
        this.formatData = formatData;
    }

    /**
     * Optional formatter for bubble text and non-empty Y labels; when it is null, they are drawn
     * as given.
     */
    private FormatData formatData;

    private String content;
    private static Bitmap mBitmapBg;
    private Bitmap mCreatBitmap ;
    private Canvas canvas_out;
    private float fx  = 0;
    /**
     * Left-edge x of each dot by data index, with entry 0 as a placeholder. onDraw appends to it
     * and a new selection clears it.
     */
    private List<Integer> listNum = new ArrayList<>();
    /**
     * Entry 0 is the baseline y and entry 1 the top of the plot; only these two are ever read.
     */
    private List<Integer> listNumY = new ArrayList<>();

    /**
     * Renders the drawable into a new bitmap of the given size on every call. Opaque drawables get
     * RGB_565; others get ARGB_8888 so that alpha is kept.
     */
    private Bitmap drawableToBitamp(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public LineChartView(Context context) {
        this(context, null);
    }
    /**
     * attrs and defStyle are not passed on; this delegates with a null attribute set.
     */
    public LineChartView(Context context, AttributeSet attrs,
                         int defStyle) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
    /**
     * -1 means no slot has been touched yet, so the first touched slot always counts as new.
     */
    int touchedIndex = -1;

    /**
     * The touch listener consumes every touch it receives, while the selection itself is worked
     * out in dispatchTouchEvent.
     */
    private void init(){
        surface = new Surface();
        mDrawableDot = getResources().getDrawable(R.drawable.dot_circle);
        mDrawableTip = getResources().getDrawable(R.drawable.bubble_details);

        surface.density = getResources().getDisplayMetrics().density;

        setBackgroundColor(surface.bgColor);
        setOnTouchListener(this);

    }

    /**
     * Holds the chart geometry in pixels and its paints. The margins and scales come from dp
     * conversions at construction. width and height arrive from onMeasure, and init must run after
     * that for the derived lengths and the paints to exist.
     */
    private class Surface{

        public float density;
        public int width;//宽
        public int height;//高
        public int XPoint = PxUtils.dp2px(getContext(), 35);//原点的X坐标
        public int YPoint ;//原点的Y坐标
        public int XScale = PxUtils.dp2px(getContext(), 27);//X的刻度长度
        public int YScale = PxUtils.dp2px(getContext(), 30);//Y的刻度长度
        public int XLength;//X轴的长度
        public int YLength;//Y轴的长度
        public int marginBottom = PxUtils.dp2px(getContext(), 25);//距离Y轴下方的距离
        public int marginTop = PxUtils.dp2px(getContext(), 15);//标题高度
        public int marginPopContent = PxUtils.dp2px(getContext(), 5);//弹出框内容边距

        public int bgColor = getResources().getColor(R.color.c_FFFFFF);
        public int lineColor = getResources().getColor(R.color.c_499DF2);
        public int textColor = Color.WHITE;
        public int pointColor = getResources().getColor(R.color.c_499DF2);
        public int titleColor = getResources().getColor(R.color.c_999999);
        public int axisXColor = getResources().getColor(R.color.c_838893);//坐标轴和文本的颜色
        public int gridColor = getResources().getColor(R.color.c_CECECE);
        public Paint linePaint;//画折线图的画笔
        public Paint textPaint;//白色框上悬浮的文字
        public Paint pointPaint;//点的画笔
        public Paint axisXPaint;//画坐标轴的画笔
        public Paint xyTextPaint;//X轴标签的画笔
        public Paint titlePaint;//标题画笔
        public Paint gridPaint;//网格画笔

        /**
         * 初始化画笔
         */
        public void init(){
            // Example: height 600 and marginBottom 75 put the origin at y 525; a 45 px title and a
            // marginTop of 45 then leave a YLength of 435. XLength keeps 40 dp clear on the right.
            YPoint = height - marginBottom;
            XLength = width - XPoint - PxUtils.dp2px(getContext(), 40);

            titlePaint = new Paint();
            titlePaint.setColor(titleColor);
            titlePaint.setAntiAlias(true);
            titlePaint.setTextSize(PxUtils.sp2px(getContext(), 15));
            YLength = YPoint - (int)titlePaint.getTextSize() - marginTop;

            textPaint = new Paint();
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(PxUtils.sp2px(getContext(), 13));

            xyTextPaint = new Paint();
            xyTextPaint.setColor(axisXColor);
            xyTextPaint.setAntiAlias(true);
            xyTextPaint.setTextSize(PxUtils.sp2px(getContext(), 10));
            xyTextPaint.setTypeface(Typeface.DEFAULT_BOLD);


            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStyle(Style.STROKE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(5);

            pointPaint = new Paint();
            pointPaint.setColor(pointColor);
            pointPaint.setStyle(Style.STROKE);
            pointPaint.setAntiAlias(true);
            pointPaint.setStrokeWidth(10);

            axisXPaint = new Paint();
            axisXPaint.setColor(axisXColor);
            axisXPaint.setStyle(Style.STROKE);
            axisXPaint.setAntiAlias(true);
            axisXPaint.setStrokeWidth(4);

            gridPaint = new Paint();
            gridPaint.setColor(gridColor);
            gridPaint.setStyle(Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(2);
        }

    }

    /**
     * 计算出Y点的坐标
     * @param value data的值
     * @return 该点Y坐标
     */
    private int YCoord(float value){
        // Negative values map to -1, which callers treat as no point. Zero, or a zero perlabelBig,
        // sits on the baseline. Up to ylabelBig1 the value fills the first YScale band: YPoint
        // 500, ylabelBig1 10, YScale 60 and value 5 give 500 - 0.5 * 60 = 470. Above it, (value -
        // ylabelBig1) / perlabelBig scales YLength - YScale. Divisions keep 4 significant digits,
        // and any exception returns the raw value cast to int.
        if(value < 0){
            return -1;
        }try {
            if(perlabelBig.floatValue() == 0 ||value == 0){
                return surface.YPoint;
            }else if(value <= ylabelBig1.floatValue()){
                return surface.YPoint - new BigDecimal(value).divide(ylabelBig1,new MathContext(4,RoundingMode.HALF_EVEN)).multiply(yScaleBig).intValue();
            }else {
                return surface.YPoint - new BigDecimal(value).subtract(ylabelBig1).divide(perlabelBig,new MathContext(4,RoundingMode.HALF_EVEN)).multiply(new BigDecimal(surface.YLength - surface.YScale)).intValue();
            }
        } catch (Exception e) {
            return (int) value;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // XLabels YLabels data  title
        canvas_out = canvas;
        // Without axis labels only a message is drawn: title and content on two lines, and only
        // when both are non-empty.
        if(XLabels == null || YLabels == null){
            if(!PxUtils.isEmpty(title) && !PxUtils.isEmpty(content)){
                canvas.drawText(title, surface.XPoint - PxUtils.dp2px(getContext(), 20), surface.marginTop + PxUtils.dp2px(getContext(), 6), surface.titlePaint);
                canvas.drawText(content, surface.XPoint - PxUtils.dp2px(getContext(), 18), surface.marginTop + PxUtils.dp2px(getContext(), 22), surface.titlePaint);
                super.onDraw(canvas);
            }
            return;
        }
        // Each column gets an equal share of XLength plus 10 dp, so the columns can run past
        // XLength. For example, XLength 500, five labels and 10 dp = 30 px give an XScale of 130.
        // The column loop stops at the view width.
        surface.XScale = surface.XLength / XLabels.length + PxUtils.dp2px(getContext(), 10);//设置X的刻度长度
        // Integer division: a YLength of 435 with five labels gives a YScale of 87.
        surface.YScale = surface.YLength / YLabels.length;//设置Y的刻度长度
        yScaleBig = new BigDecimal(surface.YScale);
        int xPoint = surface.XPoint;
        Log.e("TAG", "onDraw:----- " +surface.XPoint +"----"+PxUtils.dp2px(getContext(), 10)+"--"+xPoint);

        // The X label baseline sits below the axis by the measured width of "0" plus 10 dp.
        float xlabely = surface.YPoint + surface.xyTextPaint.measureText("0")+PxUtils.dp2px(getContext(), 10);

        /**
         * 画网格和XY的刻度
         */
        for(int i=0;i<YLabels.length;i++){
            // With YScale = YLength / count, every line fits below YLength, so each label gets a
            // line from the baseline upward and the plot's top edge gets none.
            if(surface.YScale * i >= surface.YLength){
                break;
            }
            canvas.drawLine(xPoint, surface.YPoint - surface.YScale * i, surface.XPoint + surface.XLength + PxUtils.dp2px(getContext(), 20), surface.YPoint - surface.YScale * i, surface.gridPaint);//水平网格
        }
        // These entries are appended on every draw; dispatchTouchEvent reads only the first two.
        listNumY.add(surface.YPoint);
        listNumY.add(surface.YPoint-surface.YLength);
        for(int i=0;i<XLabels.length;i++){
            if(surface.XScale * i >= surface.width){
                break;
            }
            canvas.drawLine(xPoint + surface.XScale * i, surface.YPoint, xPoint + surface.XScale * i, surface.YPoint-surface.YLength, surface.gridPaint);//纵网格

            // Any exception in this block ends the column after its grid line and, once drawn, its
            // X label; for example, data shorter than XLabels. The loop then moves on to the next
            // column.
            try {
                canvas.drawText(XLabels[i], xPoint + surface.XScale * i - PxUtils.dp2px(getContext(), 8), xlabely, surface.xyTextPaint);//X标签

                // Despite its name, this holds the current point's y.
                int prevY = YCoord(data[i]);

                /**
                 * 画点之间的连接直线
                 */
                if(i > 0 && YCoord(data[i-1]) != -1 && prevY != -1){
                    // A segment is drawn only when neither this value nor the previous one is
                    // negative, since YCoord returns -1 for those.
                    canvas.drawLine(xPoint + surface.XScale * (i-1), YCoord(data[i-1]), xPoint + surface.XScale * i, prevY, surface.linePaint);
                }

                /**
                 * 画白框上的字体
                 */
                if(data[i] == -1.0f ){
                    // -1 marks a missing value. At the first -1 after a real point, the bubble,
                    // value and dot image are drawn at the previous point i-1, and isHasDto blocks
                    // repeats. If data[0] is -1, index i-1 throws and the catch skips it.
                    if (i == XLabels.length - (XLabels.length - i) && isHasDto){
                        int YcoordLine = YCoord(this.data[i-1]);
                        // Float string form, so 3.5f becomes "3.5".
                        String letter = ""+data[i-1];

                        float letterWidth = surface.textPaint.measureText(letter.charAt(0)+"");
                        // Half the text width, estimated from the first character: "3.5" with a 20
                        // px first character gives 30.
                        float textPerW = letter.length() * letterWidth / 2;
                        canvas.drawBitmap(drawableToBitamp(mDrawableTip, PxUtils.dp2px(getContext(), 35), PxUtils.dp2px(getContext(), 24)),xPoint + surface.XScale * (i - 1) - textPerW - PxUtils.dp2px(getContext(), 17), YcoordLine - letterWidth - surface.marginPopContent * 2- PxUtils.dp2px(getContext(), 15), surface.pointPaint);

                        if(formatData != null){
                            letter = formatData.format(letter);
                        }
                        canvas.drawText(letter, xPoint + surface.XScale * (i - 1) - textPerW-PxUtils.dp2px(getContext(), 12), YcoordLine - PxUtils.dp2px(getContext(), 5) - (data[i] == 0 ? surface.marginPopContent + 4 : surface.marginPopContent)-PxUtils.dp2px(getContext(), 8), surface.textPaint);
                        canvas.drawBitmap(drawableToBitamp(mDrawableDot, PxUtils.dp2px(getContext(), 15), PxUtils.dp2px(getContext(), 15)), xPoint + (i-1) * surface.XScale - PxUtils.dp2px(getContext(), 10),YcoordLine - PxUtils.dp2px(getContext(), 8), surface.pointPaint);
                        isHasDto = false;
                    }
                    continue;
                }

                isHasDto = true;
                Path path = new Path();
                path.moveTo(xPoint + surface.XScale * (i - 1),surface.YPoint);
                path.lineTo(xPoint + surface.XScale * i,surface.YPoint-10);//每个点的直线
                path.lineTo(xPoint + surface.XScale * i,YCoord(this.data[i]));
                path.lineTo(xPoint + surface.XScale * (i - 1),YCoord(this.data[i - 1]));
                path.close();

                // The selected index gets its bubble above its own point at prevY. Entries equal
                // to -1 never reach this point.
                if(i == click_num){
                    Log.e("TAG", "onDraw: ----------"+click_num );

                    String letter = ""+data[click_num];
                    float letterWidth = surface.textPaint.measureText(letter.charAt(0)+"");
                    float textPerW = letter.length() * letterWidth / 2;
                    canvas.drawBitmap(drawableToBitamp(mDrawableTip, PxUtils.dp2px(getContext(), 35), PxUtils.dp2px(getContext(), 24)),xPoint + click_num * surface.XScale  - textPerW -  PxUtils.dp2px(getContext(), 15), prevY - letterWidth - surface.marginPopContent * 2 - PxUtils.dp2px(getContext(), 15), surface.pointPaint);

                    if (formatData != null){
                        letter = formatData.format(letter);
                    }
                    // The formatted text must parse as a number. Otherwise parseDouble throws, and
                    // the catch leaves the bubble without text. A value of 5.5 with pingjun 2
                    // shows 3.5, while values at or below pingjun are shown unchanged.
                    if(Double.parseDouble(letter)>pingjun){
                        letter = new BigDecimal(Double.parseDouble(letter)-pingjun).setScale(2,RoundingMode.HALF_UP).doubleValue()+"";
                    }
                    canvas.drawText(letter, xPoint + click_num * surface.XScale - textPerW - PxUtils.dp2px(getContext(), 10), prevY - PxUtils.dp2px(getContext(), 5) - (data[click_num] == 0 ? surface.marginPopContent + 4 : surface.marginPopContent)-PxUtils.dp2px(getContext(), 7), surface.textPaint);
                }
            } catch (Exception e) {

            }
        }
        // Placeholder for slot 0; dispatchTouchEvent replaces it with the x one column left of
        // slot 1.
        listNum.add(0);
        // Dots start at index 1, so the first point gets no dot image. The loop stops at the
        // shorter of XLabels and data, or at the view width.
        for (int i = 1; i < XLabels.length && i < data.length; i++) {
            if (surface.XScale * i >= surface.width) {
                break;
            }
            int yCoord = YCoord(this.data[i]);
            canvas.drawBitmap(drawableToBitamp(mDrawableDot, PxUtils.dp2px(getContext(), 10), PxUtils.dp2px(getContext(), 10)), xPoint + i * surface.XScale - PxUtils.dp2px(getContext(), 5),yCoord - PxUtils.dp2px(getContext(), 6), surface.pointPaint);
            Log.e("TAG", "onDraw: ==="+( xPoint + i * surface.XScale - PxUtils.dp2px(getContext(), 5)));
            // For example, xPoint 100, XScale 80 and 5 dp = 10 px record 250 for index 2.
            listNum.add(xPoint + i * surface.XScale - PxUtils.dp2px(getContext(), 5));
            fx = xPoint + 1 * surface.XScale - PxUtils.dp2px(getContext(), 5);
        }

        /**
         * 画Y标签
         */
        for(int i=0;i<YLabels.length;i++){
            if(surface.YScale * i >= surface.YLength){
                break;
            }
            try {
                String label = YLabels[i];
                // Empty labels skip the formatter.
                if(formatData != null && !"".equals(label)){
                    label = formatData.format(label);
                }
                // Drawn 60 px left of the axis and 5 px above its grid line.
                canvas.drawText(label, xPoint - 60, surface.YPoint-surface.YScale * i -5, surface.xyTextPaint);
            } catch (Exception e) {

            }
        }

        /**
         * 画标题
         */
        if(!PxUtils.isEmpty(title)){
            canvas.drawText(title, surface.XPoint - PxUtils.dp2px(getContext(), 20), surface.marginTop, surface.titlePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        if(changed){
            // Geometry and paints are rebuilt only when the bounds change, using the size that
            // onMeasure stored just before.
            surface.init();
        }
        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Surface.init turns these into the origin and axis lengths.
        surface.height = getMeasuredHeight();
        surface.width = getMeasuredWidth();
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        // Returning true consumes each touch delivered to this listener.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Until onDraw has recorded the plot span and at least one dot, touches pass through with
        // no selection.
        if (listNumY.size() < 1 || listNum.size() < 2) {
            return super.dispatchTouchEvent(event);
        }
        // Only touches strictly between the plot top and the baseline are mapped to a column.
        if (event.getY() > listNumY.get(1) && event.getY() < listNumY.get(0)) {
            int space = surface.XScale;
            // Slot 0 has no dot, so its x is taken as one column left of slot 1.
            listNum.set(0, listNum.get(1)-space);
            for (int i = 0; i < listNum.size(); i++) {
                // The 5 dp taken off the touch x matches the 5 dp offset stored with each dot, so
                // each slot spans half a column on either side of its grid line. For example, with
                // a stored 250 and XScale 80, touch x 270 becomes 260, which falls inside 210 to
                // 290 and selects index 2.
                if ((event.getX() - PxUtils.dp2px(getContext(), 5)) > (listNum.get(i) - space / 2) && (event.getX() - PxUtils.dp2px(getContext(), 5)) < (listNum.get(i) + space / 2)) {
                    // A touch in the already-selected slot does nothing. A new slot clears listNum
                    // and sets click_num to touchedIndex, which triggers a redraw.
                    if (touchedIndex!=i){
                    touchedIndex = i;
                    listNum.clear();
                    setData(touchedIndex);
                    }


                    return super.dispatchTouchEvent(event);
                }

            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setData(String[] XLabels, String[] YLabels, float[] data, String title){
        this.XLabels =XLabels;
        this.YLabels =YLabels;
        this.data =data;
        this.title =title;
        // This overload uses YLabels[0] as the first band boundary, and the other uses YLabels[1].
        // With labels from getFundWeekYdata, YLabels[0] is "0.00", so every positive value takes
        // YCoord's second branch. A non-numeric label throws here after the arrays are stored, and
        // invalidate is skipped.
        ylabelBig1 = new BigDecimal(YLabels[0]);

        invalidate();
    }

    public void setData(String[] XLabels, String[] YLabels, float[] data,int click_num,float pingjun){
        this.XLabels =XLabels;
        this.YLabels =YLabels;
        this.data =data;
        // With a maximum of 8 from getFundWeekYdata, this boundary is 2.00, so a value of 5 maps
        // to YPoint minus 3/8 of (YLength - YScale).
        ylabelBig1 = new BigDecimal(YLabels[1]);
        this.click_num = click_num;
        this.pingjun = pingjun;
        invalidate();
    }

    /**
     * Changes only the selection; labels and data stay as they are.
     */
    public void setData(int click_num){
        this.click_num = click_num;
        invalidate();
    }


    /**
     * The title and content appear as a message only while XLabels or YLabels is null.
     */
    public void setData(String title, String content) {
        this.title =title;
        this.content =content;
        invalidate();
    }
    /**
     * Builds five evenly spaced labels from 0 up to the given maximum, each with two decimals, and
     * stores the maximum in perlabelBig for YCoord. For example, a maximum of "8" gives 0.00,
     * 2.00, 4.00, 6.00 and 8.00. A null argument returns five null entries and leaves perlabelBig
     * unchanged. middlePriceBig is only checked for null, and a non-numeric maximum throws
     * NumberFormatException.
     */
    public String[] getFundWeekYdata(String totalYieldNumBig, String middlePriceBig) {
        String[] weekRollBackBeanYs = new String[5];
        if (totalYieldNumBig == null || middlePriceBig == null){
            return weekRollBackBeanYs;
        }
        BigDecimal max = new BigDecimal(totalYieldNumBig);
        BigDecimal min = new BigDecimal(0);
        perlabelBig = max.subtract(min);
        // The quarter step is kept to 4 decimal places. Each multiple is then rounded to 4
        // significant digits before being cut to 2 decimals.
        BigDecimal perlabel = max.subtract(min).divide(new BigDecimal(4),4,BigDecimal.ROUND_HALF_UP);
        for (int i = 0; i<4; i++){
            weekRollBackBeanYs[i] = min.add(perlabel.multiply(new BigDecimal(""+i)),new MathContext(4,RoundingMode.HALF_EVEN)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        }
        weekRollBackBeanYs[4] = max.setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        return weekRollBackBeanYs;
    }

    /**
     * 回收bitmap资源
     */
    public void recycleBitmap() {
        // Each bitmap is recycled and dropped only if it is not already recycled. mBitmapBg is
        // static, so clearing it affects every instance.
        if (mBitmapBg != null) {
            if (!mBitmapBg.isRecycled()) {
                mBitmapBg.recycle();
                mBitmapBg = null;
            }

        }
        if (mCreatBitmap != null) {
            if (!mCreatBitmap.isRecycled()) {
                mCreatBitmap.recycle();
                mCreatBitmap = null;
            }
        }
    }
    /**
     * Turns a raw value string into display text for bubble values and Y labels. For the selected
     * bubble, the result must still parse as a number.
     */
    public interface FormatData{
        public String format(String str);
    }
}
