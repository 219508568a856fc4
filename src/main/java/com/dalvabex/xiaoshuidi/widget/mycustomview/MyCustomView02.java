/*
 * Builds a form row in code inside a ConstraintLayout: a title on the left, a value in the middle,
 * an optional end icon and a bottom divider. The XML constructors first read styled attributes
 * into fields; initView then creates the child views, and each init method sets constraints and
 * appearance from those fields before adding its view. The isEditable flag at construction decides
 * whether the value is an EditText or a TextView. The getters and setters reach that view through
 * getValueObject and change the live children afterwards.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.DensityUtil;

/**
 * 此自定义控件 左侧为标题， 右侧为输入框或文本值， 右边为箭头
 */
public class MyCustomView02 extends ConstraintLayout {

    // 标题
    private TextView tvTitle;
    private String title; // 标题文字
    private int titleColor;
    private int titleSize;
    private int titleWidth;
    private boolean isRedTagVisible; // 是否展示标题右侧的红星（必填项）

    // 值（根据是否可输入，为可输入的输入框或文本框）
    private TextView tvValue;
    private EditText etValue;
    /**
     * Holds only the last value passed in. The getters read the child view's text, so typing into
     * the EditText does not update this field.
     */
    private String mcv02_value; // 值文字
    private String valueHint;
    private int valueColor;
    private int valueSize;
    private boolean isEditable; // 是否可编辑
    private boolean isSingleLine; // 是否为单行展示，单行展示时以...显示
    /**
     * Only the value 1 is handled: it selects the phone keypad. Any other value keeps the
     * EditText's default input type.
     */
    private int inputType;  // 输入类型（只针对[可输入的输入框]）
    /**
     * Zero means no length limit, except that inputType 1 turns zero into 11.
     */
    private int inputLength; // 默认输入长度（只针对[可输入的输入框]）

    // 箭头图标
    private int endIconRes;
    private ImageView ivEndIcon;
    private boolean isArrowVisible;

    // 下划线
    private View viewBottomLine;
    private boolean isBottomLineVisible;

    private Context mContext;

    // 设置标题
    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    // 设置标题右侧红星标识
    public void setTitleRedTag() {
        // Needs a non-null title, since its length bounds the span. For example, "Name" becomes
        // "Name*" with only index range [4,5), the star, colored red.
        SpannableString stringName = new SpannableString(title + "*");
        stringName.setSpan(new ForegroundColorSpan(Color.RED), title.length(), title.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(stringName);
    }

    // 获取实时呈现值的控件
    private TextView getValueObject() {
        // Exactly one of the two views is non-null after initView: etValue when isEditable was
        // true at construction, otherwise tvValue.
        if (etValue == null) {
            return tvValue;
        } else {
            return etValue;
        }
    }
    public String getMcv02_value() {
        return getValueObject().getText().toString();
    }

    public void setMcv02_value(String mcv02_value) {
        this.mcv02_value = mcv02_value;
        getValueObject().setText(mcv02_value);
    }

    // 获取值控件中的内容
    public String getValue() {
        return getValueObject().getText().toString();
    }
    public void setValue(String value) {
        this.mcv02_value = value;
        getValueObject().setText(mcv02_value);
        // 如果是可编辑的， 当改变值的时候,光标将移到最后
        if(isEditable && etValue!=null){
            // Puts the cursor after the last character. For example, "abc" puts it at index 3.
            etValue.setSelection(etValue.getText().length());
        }
    }

    // 设置标题颜色
    public void setTitleColor(int titleColor){
        // The argument is a color resource id resolved here, whereas initAttr stores an already
        // resolved color.
        this.titleColor = mContext.getResources().getColor(titleColor);
        tvTitle.setTextColor(this.titleColor);
    }

    // 设置值颜色
    public void setValueColor(int valueColor){
        this.valueColor = mContext.getResources().getColor(valueColor);
        getValueObject().setTextColor(this.valueColor);
    }

    // 设置是否展示箭头
    public void setArrowVisible(boolean isArrowVisible){
        this.isArrowVisible = isArrowVisible;
        if(isArrowVisible){
            ivEndIcon.setVisibility(VISIBLE);
        }else {
            ivEndIcon.setVisibility(GONE);
        }
    }

    // 设置是否展示箭头，且同时设置点击事件是否生效
    public void setArrowVisibleAndClickable(boolean isArrowVisible){
        setArrowVisible(isArrowVisible);
        // Clickability follows the arrow, so a row without the arrow stops reacting to clicks.
        setClickable(isArrowVisible);
    }

    public MyCustomView02(Context context) {
        // No attributes are read here, so every field keeps its Java default (zero, false, null).
        // For example, the title width is 0 and the value is a non-editable TextView.
        super(context);
        this.mContext = context;
        initView();
    }

    public MyCustomView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    public MyCustomView02(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray;
        // The numeric indices are positions in the MyCustomView02 styleable array. Each read pairs
        // with a default that is used when that attribute is absent.
        typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyCustomView02);

        title = typedArray.getString(3);
        titleColor = typedArray.getColor(4, getResources().getColor(R.color.black_333333));
        // Sizes are read as plain ints and later passed to setTextSize, which treats them as sp.
        titleSize = typedArray.getInt(5, 14);
        titleWidth = typedArray.getDimensionPixelSize(7, DensityUtil.dp2px(mContext, 65));

        mcv02_value = typedArray.getString(8);
        valueHint = typedArray.getString(11);
        inputType = typedArray.getInt(12, 0);
        inputLength = typedArray.getInt(13, 0);
        valueColor = typedArray.getColor(9, getResources().getColor(R.color.gray_8C9198));
        valueSize = typedArray.getInt(14, 14);
        isEditable = typedArray.getBoolean(10, false);
        isSingleLine = typedArray.getBoolean(2, true);

        endIconRes = typedArray.getResourceId(0, R.drawable.icon_arrow_down);
        isArrowVisible = typedArray.getBoolean(1, false);

        isBottomLineVisible = typedArray.getBoolean(15, true);

        isRedTagVisible = typedArray.getBoolean(6, false);

        // Recycling must follow all reads; the TypedArray must not be touched afterwards.
        typedArray.recycle();
    }

    private void initView() {
        // 给RootView设置id
        if(getRootView().getId() == -1){
            getRootView().setId(R.id.rootView);
        }
        // Every id is assigned before any init method runs, because the value view's constraints
        // refer to the title and icon ids. Both value variants share R.id.tvValue.
        tvTitle = new TextView(mContext);
        tvTitle.setId(R.id.tvTitle);
        ivEndIcon = new ImageView(mContext);
        ivEndIcon.setId(R.id.ivEndIcon);
        if(isEditable){
            etValue = new EditText(mContext);
            etValue.setId(R.id.tvValue);
        }else{
            tvValue = new TextView(mContext);
            tvValue.setId(R.id.tvValue);
        }
        viewBottomLine = new View(mContext);
        viewBottomLine.setId(R.id.viewBottomLine);

        initTitle();
        initEndIcon();
        initEtValue();
        initTvValue();
        initViewBottomLine();
    }

    private void initTitle() {
        // The WRAP_CONTENT width is later replaced by titleWidth, so the value column starts at
        // the same offset whatever the title length.
        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topToTop = getRootView().getId();
        layoutParams.bottomToBottom = getRootView().getId();
        layoutParams.startToStart = getRootView().getId();
        layoutParams.setMarginStart(DensityUtil.dp2px(mContext, 15));
        layoutParams.width = titleWidth;
        tvTitle.setLayoutParams(layoutParams);
        // 设置值
        if(isRedTagVisible){
            setTitleRedTag();
        } else {
            tvTitle.setText(title);
        }
        tvTitle.setTextColor(titleColor);
        tvTitle.setTextSize(titleSize);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        addView(tvTitle);
    }

    private void initEtValue() {
        if(etValue == null){
            return;
        }
        // A width of 0 means match constraints: the field stretches from the title's end to the
        // icon's start, minus the end margin.
        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topToTop = tvTitle.getId();
        layoutParams.startToEnd = tvTitle.getId();
        layoutParams.endToStart = ivEndIcon.getId();
        layoutParams.setMarginEnd(DensityUtil.dp2px(mContext, 15));
        etValue.setLayoutParams(layoutParams);
        // 设置值
        etValue.setBackground(null);
        etValue.setText(mcv02_value);
        etValue.setTextSize(valueSize);
        etValue.setHint(valueHint);
        etValue.setTextColor(valueColor);
        etValue.setGravity(Gravity.CENTER_VERTICAL);
        if(isSingleLine){
            etValue.setSingleLine(true);
            // valueOf("END") resolves to TruncateAt.END.
            etValue.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
        // 设置输入类型
        if (inputType == 1) {
            // 设置电话号码键盘
            etValue.setInputType(InputType.TYPE_CLASS_PHONE);
            // With inputType 1 and no length given, the limit becomes 11 characters. With
            // inputLength 6 it stays 6.
            if (inputLength == 0) {
                inputLength = 11;
            }
        }
        // 设置输入字符长度限制
        if (inputLength > 0) {
            // The filter array replaces any filters already set on the EditText.
            etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        }
        // Starts the cursor after the initial text rather than at index 0.
        etValue.setSelection(etValue.getText().length());
        addView(etValue);
    }

    private void initTvValue() {
        if(tvValue == null){
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topToTop = tvTitle.getId();
        layoutParams.startToEnd = tvTitle.getId();
        layoutParams.endToStart = ivEndIcon.getId();
        // The TextView uses a 20dp end margin, where the EditText uses 15dp.
        layoutParams.setMarginEnd(DensityUtil.dp2px(mContext, 20));
        tvValue.setLayoutParams(layoutParams);
        // 设置值
        tvValue.setText(mcv02_value);
        tvValue.setTextSize(valueSize);
        tvValue.setHint(valueHint);
        tvValue.setTextColor(valueColor);
        tvValue.setGravity(Gravity.CENTER_VERTICAL);
        if(isSingleLine){
            tvValue.setSingleLine(true);
            tvValue.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
        addView(tvValue);
    }

    private void initEndIcon() {
        // The icon is a 15dp square, centered vertically and 10dp from the parent's end.
        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15));
        layoutParams.topToTop = getRootView().getId();
        layoutParams.bottomToBottom = getRootView().getId();
        layoutParams.endToEnd = getRootView().getId();
        layoutParams.setMarginEnd(DensityUtil.dp2px(mContext, 10));
        ivEndIcon.setLayoutParams(layoutParams);
        // 设置值
        ivEndIcon.setImageResource(endIconRes);
        // GONE removes the icon from layout, not only from view; VISIBLE restores it.
        if(isArrowVisible){
            ivEndIcon.setVisibility(VISIBLE);
        }else {
            ivEndIcon.setVisibility(GONE);
        }
        addView(ivEndIcon);
    }

    private void initViewBottomLine() {
        // A 1dp full-width divider pinned to the parent's bottom edge, with a fixed color.
        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 1));
        layoutParams.bottomToBottom = getRootView().getId();
        viewBottomLine.setLayoutParams(layoutParams);
        viewBottomLine.setBackgroundColor(getResources().getColor(R.color.gray_f1f2f4));
        if(isBottomLineVisible){
            viewBottomLine.setVisibility(VISIBLE);
        }else {
            viewBottomLine.setVisibility(GONE);
        }
        addView(viewBottomLine);
    }

}
