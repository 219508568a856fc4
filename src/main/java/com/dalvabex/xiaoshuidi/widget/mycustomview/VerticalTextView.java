/*
 * Draws a two-line label: a title above the vertical center and a value (or, when the value is
 * empty, a hint) below it, with an optional unit after the value, a red asterisk after the title
 * and a thin bottom divider. The constructors read size, color, gravity and flag attributes into
 * fields, then build one Paint per text part from those fields. onMeasure turns the measured
 * height into the two baselines that onDraw uses. Text widths are estimated by getLength, which
 * counts a character in the common CJK range as one valueSize wide and any other character as half
 * that. start posts a Runnable that redraws the value in twenty steps approaching the target.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.FormatUtil;

import java.util.regex.Pattern;

/**
 * 标题与数值上下两行显示的View
 * 功能:
 * 支持字体加粗
 * 自定义标题、数值的颜色、大小和对齐方式
 * 数值为空时显示提示文字
 * 支持数值单位设置
 * 是否显示标题后红色*号
 * 是否显示底部分割线
 * 设置数值动画显示效果
 */
public class VerticalTextView extends View {
    /**
     * Alignment codes compared against the integers read from the mcv_title_gravity and
     * mcv_value_gravity attributes; each maps to a Paint.Align of LEFT, CENTER or RIGHT.
     */
    public static final int GRAVITY_START = 0;
    public static final int GRAVITY_MIDDLE = 1;
    public static final int GRAVITY_END = 2;
    private final Paint mPaintValue = new Paint();
    private final Paint mPaintHintValue = new Paint();
    private final Paint mPaintValueUnit = new Paint();
    /**
     * Number of animation frames; the frame delay is durationMillis divided by this, so the
     * default 2000 ms gives 100 ms per frame.
     */
    private final int ANIMATION_COUNT = 20;
    private Paint mPaintTitle;
    private Paint mPaintRedTag;
    private Paint mPaintBottomLine;
    private String mcv03_title;
    private String mcv03_value;
    private String mcv03_value_hint;
    private String valueUnit;
    private double initValue;
    private int durationMillis = 2000;
    /**
     * Remaining frames, counted down by the Runnable and reset to ANIMATION_COUNT after the last
     * frame so the next start begins again at twenty.
     */
    private int animationCount = ANIMATION_COUNT;
    // 每次显示 initValue / animationCount，逐步增长到 initValue
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Frame k shows initValue / animationCount, so the divisor goes 20, 19, … 1 and the
            // last frame shows initValue itself; for a target of 100 the first frame shows 5.00
            // and the next about 5.26. When the count reaches 0 one extra tick only resets it and
            // posts nothing more, which ends the loop.
            if (animationCount > 0) {
                double value = initValue / animationCount;
                animationCount--;
                mcv03_value = "" + FormatUtil.get2Decimal(value);
                invalidate();
                // Reposts this Runnable; initValue is already non-zero here, so
                // setTextWithAnimation does not overwrite it with the frame value.
                setTextWithAnimation(value, durationMillis);
            } else {
                animationCount = ANIMATION_COUNT;
            }
        }
    };
    private float textTitleDistanceY, textValueDistanceY;
    private Context mContext;
    private float textTitleY, textValueY;
    private float density;
    private boolean isSingleLine, isTitleBold, isValueBold, isEndIconVisible, isRedTagVisible, isBottomLineVisible;
    private int titleColor, valueColor, valueHintColor, valueUnitColor;
    private int titleGravity, valueGravity;
    private float valueSize, titleSize, space, titleWidth, valueUnitSize;
    private Bitmap endIcon;

    /**
     * Without attributes, the fields keep their Java defaults, so colors and text sizes are 0 and
     * both gravities are GRAVITY_START.
     */
    public VerticalTextView(Context context) {
        super(context);
        initData(context);
        initView();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initData must run first because initAttr uses mContext and dp2px needs density; initView
        // runs last because the paints copy the fields that initAttr fills.
        initData(context);
        initAttr(attrs);
        initView();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
        initAttr(attrs);
        initView();
    }

    /**
     * Forwards to setMcv_value_color(int), which resolves its argument as a color resource id
     * through getResources.
     */
    public void setTextColor(int color) {
        setMcv_value_color(color);
    }

    private float dp2px(int dp) {
        return density * dp;
    }

    /**
     * Absent string attributes come back as null. Title and value sizes default to 14dp, the unit
     * size to 12dp and the gap between the two lines to 3dp.
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);
        mcv03_title = typedArray.getString(R.styleable.VerticalTextView_mcv_title);
        titleColor = typedArray.getColor(R.styleable.VerticalTextView_mcv_title_color,
                getResources().getColor(R.color.gray_8C9198));
        titleSize = typedArray.getDimension(R.styleable.VerticalTextView_mcv_title_size, dp2px(14));
        titleGravity = typedArray.getInt(R.styleable.VerticalTextView_mcv_title_gravity, GRAVITY_MIDDLE);
        isTitleBold = typedArray.getBoolean(R.styleable.VerticalTextView_mcv_title_bold, false);
        mcv03_value = typedArray.getString(R.styleable.VerticalTextView_mcv_value);
        mcv03_value_hint = typedArray.getString(R.styleable.VerticalTextView_mcv_value_hint);
        valueColor = typedArray.getColor(R.styleable.VerticalTextView_mcv_value_color,
                getResources().getColor(R.color.black_333333));
        valueHintColor = typedArray.getColor(R.styleable.VerticalTextView_mcv_value_hint_color,
                getResources().getColor(R.color.gray_999999));
        valueSize = typedArray.getDimension(R.styleable.VerticalTextView_mcv_value_size, dp2px(14));
        valueGravity = typedArray.getInt(R.styleable.VerticalTextView_mcv_value_gravity, GRAVITY_MIDDLE);
        isValueBold = typedArray.getBoolean(R.styleable.VerticalTextView_mcv_value_bold, false);
        valueUnit = typedArray.getString(R.styleable.VerticalTextView_mcv_value_unit);
        valueUnitSize = typedArray.getDimension(R.styleable.VerticalTextView_mcv_value_unit_size, dp2px(12));
        valueUnitColor = typedArray.getColor(R.styleable.VerticalTextView_mcv_value_unit_color,
                getResources().getColor(R.color.black_333333));
        space = typedArray.getDimension(R.styleable.VerticalTextView_mcv_space, dp2px(3));
        isBottomLineVisible = typedArray.getBoolean(R.styleable.VerticalTextView_mcv_bottom_line_visble, false);
        isRedTagVisible = typedArray.getBoolean(R.styleable.VerticalTextView_mcv_title_tag_visble, false);
        isSingleLine = typedArray.getBoolean(R.styleable.VerticalTextView_mcv_singleLine, true);
        typedArray.recycle();
    }

    private void initData(Context context) {
        this.mContext = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    private void initView() {
        initPaintTitle();
        initPaintValue(mPaintValue);
        initPaintHintValue(mPaintHintValue);
        initPaintValueUnit();
        initPaintRedTag();
        initPaintBottomLine();
    }

    private void initPaintTitle() {
        mPaintTitle = new Paint();
        mPaintTitle.setColor(titleColor);
        mPaintTitle.setTextSize(titleSize);
        mPaintTitle.setAntiAlias(true);
        mPaintTitle.setFakeBoldText(isTitleBold);
        switch (titleGravity) {
            case GRAVITY_START:
                mPaintTitle.setTextAlign(Paint.Align.LEFT);
                break;
            case GRAVITY_MIDDLE:
                mPaintTitle.setTextAlign(Paint.Align.CENTER);
                break;
            case GRAVITY_END:
                mPaintTitle.setTextAlign(Paint.Align.RIGHT);
                break;
        }
        // The descent is the distance below the baseline, so onMeasure can place the bottom of the
        // title just above the center gap.
        textTitleDistanceY = mPaintTitle.getFontMetrics().descent;
    }

    private void initPaintValue(Paint paint) {
        paint.setColor(valueColor);
        paint.setTextSize(valueSize);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(isValueBold);
        switch (valueGravity) {
            case GRAVITY_START:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case GRAVITY_MIDDLE:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case GRAVITY_END:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
        // The ascent is negative in FontMetrics; its absolute value is the height above the
        // baseline, which onMeasure adds to put the top of the value just below the gap.
        textValueDistanceY = Math.abs(mPaintValue.getFontMetrics().ascent);
    }

    /**
     * Same alignment rules as the value paint, so a hint sits exactly where the value would; bold
     * is not applied to the hint.
     */
    private void initPaintHintValue(Paint paint) {
        paint.setColor(valueHintColor);
        paint.setTextSize(valueSize);
        paint.setAntiAlias(true);
        switch (valueGravity) {
            case GRAVITY_START:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case GRAVITY_MIDDLE:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case GRAVITY_END:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    private void initPaintValueUnit() {
        mPaintValueUnit.setColor(valueUnitColor);
        mPaintValueUnit.setTextSize(valueUnitSize);
        mPaintValueUnit.setAntiAlias(true);
    }

    private void initPaintRedTag() {
        mPaintRedTag = new Paint();
        mPaintRedTag.setColor(Color.RED);
        mPaintRedTag.setTextSize(titleSize);
        mPaintRedTag.setAntiAlias(true);
    }

    private void initPaintBottomLine() {
        mPaintBottomLine = new Paint();
        // A fixed light gray, opaque ARGB color for the divider, independent of the attributes.
        mPaintBottomLine.setColor(0xfff1f2f4);
        mPaintBottomLine.setStrokeWidth(dp2px(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Splits the view around its vertical center with a gap of space. Example: height 100,
        // space 6 and title descent 4 put the title baseline at 50 - 3 - 4 = 43.
        textTitleY = getMeasuredHeight() / 2f - space / 2 - textTitleDistanceY;
        textValueY = getMeasuredHeight() / 2f + space / 2 + textValueDistanceY;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawTitle(canvas);
        // Draws the value when it is non-empty, otherwise the hint with the hint paint, and
        // nothing when both are null or empty.
        if (!TextUtils.isEmpty(mcv03_value)) onDrawValue(mcv03_value, canvas, mPaintValue);
        else if (!TextUtils.isEmpty(mcv03_value_hint))
            onDrawValue(mcv03_value_hint, canvas, mPaintHintValue);
        if (isRedTagVisible && mcv03_title != null)
            canvas.drawText("*", dp2px(15) + mcv03_title.length() * mPaintTitle.getTextSize(), textTitleY, mPaintRedTag);
        if (isBottomLineVisible)
            canvas.drawLine(0, getMeasuredHeight() - 2, getMeasuredWidth(), getMeasuredHeight() - 2, mPaintBottomLine);
    }

    private void onDrawTitle(Canvas canvas) {
        if (TextUtils.isEmpty(mcv03_title)) return;
        switch (titleGravity) {
            case GRAVITY_START:
                canvas.drawText(mcv03_title, dp2px(5), textTitleY, mPaintTitle);
                break;
            case GRAVITY_MIDDLE:
                // The anchor x of the centered title is the middle of the width less 5dp, matching
                // the value's center anchor in onDrawValue.
                canvas.drawText(mcv03_title, (getMeasuredWidth() - dp2px(5)) / 2f, textTitleY, mPaintTitle);
                break;
            case GRAVITY_END:
                canvas.drawText(mcv03_title, getMeasuredWidth() - dp2px(5), textTitleY, mPaintTitle);
                break;
        }
    }

    private void onDrawValue(String value, Canvas canvas, Paint paint) {
        // 超出可用宽度时截断并加省略号
        if (value.length() > 2) {
            float valueLength = getLength(value);
            float valueWidth = valueSize * valueLength;
            float realWidth = getMeasuredWidth() - dp2px(5);
            if (valueWidth > realWidth) {
                // Counts how many whole valueSize units fit; casting to int drops the fraction.
                float ellipsisCount = (int) (realWidth / valueSize);
                if (ellipsisCount < valueLength)
                    value = value.substring(0, (int) ((value.length() / valueLength * ellipsisCount - 0.5))) + "...";
            }
        }
        switch (valueGravity) {
            case GRAVITY_START:
                canvas.drawText(value, dp2px(5), textValueY, paint);
                onDrawValueUnit(canvas, value, dp2px(5));
                break;
            case GRAVITY_MIDDLE:
                canvas.drawText(value, (getMeasuredWidth() - dp2px(5)) / 2f, textValueY, paint);
                // The unit's start is passed as the left edge of the centered value, i.e. center
                // minus half the estimated width, so onDrawValueUnit lands the unit just past its
                // right edge.
                onDrawValueUnit(canvas, value, (getMeasuredWidth() - dp2px(5)) / 2f - getLength(value) * valueSize / 2f);
                break;
            case GRAVITY_END:
                // For end alignment the value is shifted left by the unit's estimated width,
                // measured with valueSize rather than the unit size, and the unit is right-aligned
                // at the same edge the value would otherwise use.
                float valueUnitWidth = 0;
                if (!TextUtils.isEmpty(valueUnit))
                    valueUnitWidth = valueSize * getLength(valueUnit);
                canvas.drawText(value, getMeasuredWidth() - dp2px(5) - valueUnitWidth, textValueY, paint);
                if (!TextUtils.isEmpty(valueUnit)) {
                    mPaintValueUnit.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(valueUnit, getMeasuredWidth() - dp2px(5), textValueY, mPaintValueUnit);
                }
                break;
        }
    }

    /**
     * valueX is the left edge of the value; the unit starts 1dp after the value's estimated width
     * and shares the value baseline.
     */
    private void onDrawValueUnit(Canvas canvas, String value, float valueX) {
        if (!TextUtils.isEmpty(valueUnit)) {
            float valueWidth = getLength(value) * valueSize;
            canvas.drawText(valueUnit, valueX + valueWidth + dp2px(1), textValueY, mPaintValueUnit);
        }
    }

    /**
     * Characters in the CJK range add 2 and all others add 1, and the total is halved. For example
     * "ab" plus one CJK character gives (1 + 1 + 2) / 2 = 2.0, meaning about two valueSize widths.
     */
    private float getLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            String tmp = c.charAt(i) + "";
            if (Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(tmp).find())
                len += 2;  //中文算两个字符
            else
                len += 1;
        }
        return (float) (len / 2.0);
    }


    public String getTitle() {
        return mcv03_title;
    }

    /**
     * A null title is stored as an empty string, which onDrawTitle skips.
     */
    public void setTitle(CharSequence title) {
        if (title == null)
            title = "";
        setMcv_title(title.toString());
    }

    public String getMcv_title() {
        return mcv03_title;
    }

    public void setMcv_title(String title) {
        this.mcv03_title = title;
        invalidate();
    }

    public String getMcv_value() {
        return getText();
    }

    /**
     * Returns "" rather than null when no value is set.
     */
    public String getText() {
        return TextUtils.isEmpty(mcv03_value) ? "" : mcv03_value;
    }

    public void setText(CharSequence text) {
        if (text == null) text = "";
        setMcv_value(text.toString());
    }

    /**
     * Unlike the CharSequence overload, a null argument is stored as null, and onDraw then falls
     * back to the hint.
     */
    public void setText(String text) {
        setMcv_value(text);
    }

    /**
     * Called once per animation frame. A zero value ends the animation by showing "0.00" without
     * reposting. A new duration is only accepted when it is above 200 ms.
     */
    private void setTextWithAnimation(double d, int durationMillis) {
        if (d == 0) {
            setText("0.00");
        } else {
            if (initValue == 0) initValue = d;
            if (durationMillis > 200 && durationMillis != this.durationMillis)
                this.durationMillis = durationMillis;
            postDelayed(animationRunnable, this.durationMillis / ANIMATION_COUNT);
        }
    }

    /**
     * Sets the target and schedules the first frame after durationMillis / 20 ms. For example,
     * 1000 gives 50 ms per frame, while 200 or less keeps the previous duration. A target of 0
     * shows "0.00" immediately with no animation.
     */
    public void start(double d, int durationMillis) {
        if (d == 0) {
            setText("0.00");
        } else {
            initValue = d;
            if (durationMillis > 200 && durationMillis != this.durationMillis)
                this.durationMillis = durationMillis;
            postDelayed(animationRunnable, this.durationMillis / ANIMATION_COUNT);
        }
    }

    public void setMcv_value(String value) {
        this.mcv03_value = value;
        invalidate();
    }


    /**
     * The argument is a color resource id, not a color value; it is resolved before being applied
     * to the value paint only, so the hint color is unaffected.
     */
    public void setMcv_value_color(int colorId) {
        valueColor = getResources().getColor(colorId);
        mPaintValue.setColor(valueColor);
        invalidate();
    }

    /**
     * Accepts strings understood by Color.parseColor, such as "#RRGGBB". Any exception from
     * parsing is printed and the previous color is kept.
     */
    public void setMcv_value_color(String color) {
        try {
            valueColor = Color.parseColor(color);
            mPaintValue.setColor(valueColor);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getHint() {
        return mcv03_value_hint;
    }

    public void setHint(String hint) {
        setMcv_value_hint(hint);
    }

    public void setMcv_value_hint(String hint) {
        this.mcv03_value_hint = hint;
        invalidate();
    }

    /**
     * Only stores the flag without calling invalidate, so the asterisk appears or disappears at
     * the next redraw.
     */
    public void setMcv03_title_tag_visible(boolean visible) {
        this.isRedTagVisible = visible;
    }
}
