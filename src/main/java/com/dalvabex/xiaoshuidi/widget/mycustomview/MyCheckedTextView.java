/*
 * Draws its own rounded GradientDrawable background, whose fill, stroke and text colour depend on
 * the enabled and checked states. Colours come from attributes in initAttr and can be changed by
 * setters. Every such change, and every setChecked or setEnabled call, goes through
 * refreshBackground, which picks the colours and reapplies the same drawable. The checked state is
 * also merged into the drawable state so that state lists can react to it.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * 圆角背景的文字标签 / 按钮
 * 背景：填充色(solid) + 描边色(stroke)；选中时使用选中的填充色和文字颜色；不可用时使用不可用的填充色
 * 选中状态由调用方设置（{@link #setChecked(boolean)}），点击本身不切换
 */
public class MyCheckedTextView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean isChecked;

    private int solidColor; // 填充色
    private int strokeColor; // 描边色
    private int strokeWidth;
    private float radius;
    private int checkedSolidColor; // 选中时的填充色
    private int checkedStrokeColor;
    private int checkedTextColor; // 选中时的文字颜色
    private int unableSolidColor; // 不可用时的填充色
    private int textColor; // 未选中时的文字颜色

    /**
     * One drawable is reused; refreshBackground changes its colours in place rather than making a
     * new one.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public MyCheckedTextView(Context context) {
        this(context, null);
    }

    public MyCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        // TOP|START is TextView's default, so the text is centred only when the layout set no
        // gravity of its own.
        if (getGravity() == (Gravity.TOP | Gravity.START)) {
            setGravity(Gravity.CENTER);
        }
        refreshBackground();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCheckedTextView);
        solidColor = typedArray.getColor(R.styleable.MyCheckedTextView_mtv_solid_color, Color.TRANSPARENT);
        strokeColor = typedArray.getColor(R.styleable.MyCheckedTextView_mtv_stroke_color, Color.TRANSPARENT);
        // Defaults are a stroke of one dp in pixels and a corner radius of two dp, e.g. at density
        // 3 that is 3 px and 6.0 px.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MyCheckedTextView_mtv_stroke_width, (int) density);
        radius = typedArray.getDimension(R.styleable.MyCheckedTextView_mtv_radius, 2 * density);
        // Checked colours default to the normal ones, so a label that is never checked keeps one look.
        checkedSolidColor = typedArray.getColor(R.styleable.MyCheckedTextView_mtv_checked_solid_color, solidColor);
        // Unlike the other checked defaults, the checked stroke falls back to the checked fill, so
        // the border blends into the fill unless it is set.
        checkedStrokeColor = typedArray.getColor(R.styleable.MyCheckedTextView_mtv_checked_stroke_color, checkedSolidColor);
        unableSolidColor = typedArray.getColor(R.styleable.MyCheckedTextView_mtv_unable_solid_color, solidColor);
        // Read after super has applied the XML, so it holds the layout's text colour.
        textColor = getCurrentTextColor();
        checkedTextColor = typedArray.getColor(R.styleable.MyCheckedTextView_mtv_checked_text_color, textColor);
        isChecked = typedArray.getBoolean(R.styleable.MyCheckedTextView_mtv_checked, false);
        typedArray.recycle();
    }

    /**
     * 根据是否可用、是否选中重新设置背景和文字颜色
     */
    private void refreshBackground() {
        int solid;
        int stroke;
        if (!isEnabled()) {
            solid = unableSolidColor;
            // A disabled checked view uses the disabled fill for its stroke too; its text colour
            // still follows the checked state below.
            stroke = isChecked ? unableSolidColor : strokeColor;
        } else if (isChecked) {
            solid = checkedSolidColor;
            stroke = checkedStrokeColor;
        } else {
            solid = solidColor;
            stroke = strokeColor;
        }
        mBackground.setShape(GradientDrawable.RECTANGLE);
        mBackground.setCornerRadius(radius);
        mBackground.setColor(solid);
        mBackground.setStroke(strokeWidth, stroke);
        setBackground(mBackground);
        // super.setTextColor bypasses the override below, which would otherwise overwrite both
        // stored text colours.
        super.setTextColor(isChecked ? checkedTextColor : textColor);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, while the background is redrawn
        // on every call.
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
        }
        refreshBackground();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for state_checked before merging it in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The constructor of TextView may call this before the fields exist.
        if (mBackground != null) {
            refreshBackground();
        }
    }

    @Override
    public void setTextColor(int color) {
        // Sets both states: a label recoloured by its data shows the colour whether checked or not.
        textColor = color;
        checkedTextColor = color;
        super.setTextColor(color);
    }

    /**
     * @param colorRes 填充色的颜色资源id
     */
    public void setMtv_solid_color(int colorRes) {
        setSolidColor(getResources().getColor(colorRes));
    }

    /**
     * @param color 填充色，如"#14C833"；无法解析时保留原颜色
     */
    public void setMtv_solid_color(String color) {
        try {
            // parseColor accepts forms such as #RRGGBB and #AARRGGBB; the exception it throws for
            // other input is logged and swallowed.
            setSolidColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param colorRes 填充色的颜色资源id
     */
    public void setSolidColorRes(int colorRes) {
        setMtv_solid_color(colorRes);
    }

    private void setSolidColor(int color) {
        solidColor = color;
        // The checked fill is set to the same colour, so after this call checked and unchecked
        // share one fill.
        checkedSolidColor = color;
        refreshBackground();
    }

    /**
     * @param color 描边色（颜色值）
     */
    public void setMtv_stroke_color(int color) {
        strokeColor = color;
        // Likewise, the checked stroke follows the new stroke.
        checkedStrokeColor = color;
        refreshBackground();
    }

    /**
     * @param color 不可用时的填充色（颜色值）
     */
    public void setUnableSolidColor(int color) {
        unableSolidColor = color;
        // Shows at once only if the view is disabled; otherwise it is stored for the next
        // setEnabled(false).
        refreshBackground();
    }
}
