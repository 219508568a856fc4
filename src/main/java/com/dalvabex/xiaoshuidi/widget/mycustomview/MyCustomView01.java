/*
 * Builds a single form row in code: a fixed-width title on the left, a borderless single-line
 * EditText filling the rest, and an optional 15dp arrow at the end. Each constructor reads XML
 * attributes into fields through initAttr, and then initView creates the three children from those
 * fields. The fields must therefore be filled before any view exists. Later setters update the
 * field and the matching child together, and the several setter names for one value all lead to
 * the same method. Whether the value is editable decides both the EditText's focus state and
 * whether this row takes touches itself.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.DensityUtil;

/**
 * 此自定义控件 左侧为标题， 右侧为输入框（可设置为不可编辑）， 最右边为可选的箭头
 */
public class MyCustomView01 extends LinearLayout {

    // 标题
    private TextView tvTitle;
    /**
     * Plain title text; the red star is added only on display by showTitle and is never stored
     * here.
     */
    private String title;
    private boolean isRedTagVisible; // 是否展示标题右侧的红星（必填项）

    // 输入框
    private EditText etValue;
    /**
     * Last value given from XML or setText; typing in the field does not change it, which is why
     * getText reads the EditText instead.
     */
    private String value;
    private String valueHint;
    /**
     * Read by setText and onInterceptTouchEvent, so it changes through setEditable, which also
     * updates the EditText's focus flags.
     */
    private boolean isEditable;
    /**
     * An android:inputType value from XML, defaulting to plain text; it is applied to the EditText
     * once in initView.
     */
    private int inputType;

    // 箭头图标
    private ImageView ivEndIcon;
    private boolean isArrowVisible;

    private Context mContext;

    /**
     * Code-only construction: initAttr gets null, so every attribute takes its default, which
     * means a null title, editable, no star, no arrow and plain text input.
     */
    public MyCustomView01(Context context) {
        super(context);
        this.mContext = context;
        initAttr(null);
        initView();
    }

    /**
     * XML inflation path; initAttr must run before initView because initView reads the fields it
     * fills.
     */
    public MyCustomView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    public MyCustomView01(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    private void initAttr(AttributeSet attrs) {
        // obtainStyledAttributes accepts a null set and then yields defaults; the array is
        // recycled once every value has been read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyCustomView01);
        // Each value may be given under the shared mcv_ name or the older mcv01_ name; the mcv_
        // name wins when both are set.
        title = getString(typedArray, R.styleable.MyCustomView01_mcv_title, R.styleable.MyCustomView01_mcv01_title);
        value = getString(typedArray, R.styleable.MyCustomView01_mcv_value, R.styleable.MyCustomView01_mcv01_value);
        valueHint = getString(typedArray, R.styleable.MyCustomView01_mcv_value_hint, R.styleable.MyCustomView01_mcv01_value_hint);
        // Written out by hand because it reads a boolean; when neither name is set, getBoolean on
        // the old name returns the default, so the value is editable.
        isEditable = typedArray.hasValue(R.styleable.MyCustomView01_mcv_value_editable)
                ? typedArray.getBoolean(R.styleable.MyCustomView01_mcv_value_editable, true)
                : typedArray.getBoolean(R.styleable.MyCustomView01_mcv01_value_editable, true);
        // Both flags read only the mcv_ name, and both default to off.
        isRedTagVisible = typedArray.getBoolean(R.styleable.MyCustomView01_mcv_title_tag_visible, false);
        isArrowVisible = typedArray.getBoolean(R.styleable.MyCustomView01_mcv_end_icon_visible, false);
        inputType = typedArray.getInt(R.styleable.MyCustomView01_android_inputType, InputType.TYPE_CLASS_TEXT);
        typedArray.recycle();
    }

    /**
     * Returns the value under index when it is set, otherwise the value under oldIndex, which is
     * null when neither is set.
     */
    private String getString(TypedArray typedArray, int index, int oldIndex) {
        return typedArray.hasValue(index) ? typedArray.getString(index) : typedArray.getString(oldIndex);
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minHeight given in XML is already applied by the super constructor, so the 48dp
        // default is used only when none was set.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(DensityUtil.dp2px(mContext, 48));
        }

        tvTitle = new TextView(mContext);
        tvTitle.setId(R.id.tvTitle);
        // A fixed 90dp width keeps the values of stacked rows aligned, whatever the title length.
        LayoutParams titleParams = new LayoutParams(DensityUtil.dp2px(mContext, 90), LayoutParams.WRAP_CONTENT);
        titleParams.setMarginStart(DensityUtil.dp2px(mContext, 15));
        tvTitle.setLayoutParams(titleParams);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(getResources().getColor(R.color.gray_8C9198));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        // Runs after tvTitle exists, because showTitle writes into it.
        showTitle();
        addView(tvTitle);

        etValue = new EditText(mContext);
        etValue.setId(R.id.tvValue);
        // A width of 0 with weight 1 makes the field take all the space left after the title and
        // the arrow.
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        valueParams.setMarginStart(DensityUtil.dp2px(mContext, 10));
        etValue.setLayoutParams(valueParams);
        // Clearing the background drops the EditText's default underline, so the field reads as
        // plain row text.
        etValue.setBackground(null);
        etValue.setSingleLine(true);
        etValue.setTextSize(14);
        etValue.setTextColor(getResources().getColor(R.color.black_333333));
        etValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        etValue.setInputType(inputType);
        etValue.setHint(valueHint);
        etValue.setText(value);
        addView(etValue);
        // setEditable and setArrowVisible run only after their views exist, because both write
        // into those views as well as into the fields.
        setEditable(isEditable);

        ivEndIcon = new ImageView(mContext);
        ivEndIcon.setId(R.id.ivEndIcon);
        LayoutParams iconParams = new LayoutParams(DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15));
        iconParams.setMarginStart(DensityUtil.dp2px(mContext, 5));
        iconParams.setMarginEnd(DensityUtil.dp2px(mContext, 10));
        ivEndIcon.setLayoutParams(iconParams);
        ivEndIcon.setImageResource(R.drawable.icon_end_arrow);
        addView(ivEndIcon);
        setArrowVisible(isArrowVisible);
    }

    /**
     * With the title "Name" and the star on, the text becomes "Name*" and the red span covers
     * index 4 to 5, which is just the star. A null title skips the star branch and shows no text.
     */
    private void showTitle() {
        if (isRedTagVisible && title != null) {
            // 标题后追加红色的*
            SpannableString stringName = new SpannableString(title + "*");
            stringName.setSpan(new ForegroundColorSpan(Color.RED), title.length(), title.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(stringName);
        } else {
            tvTitle.setText(title);
        }
    }

    // ---------------------------- 标题 ----------------------------

    public void setTitle(String title) {
        this.title = title;
        showTitle();
    }

    public void setMcv01_title(String title) {
        setTitle(title);
    }

    // 设置标题右侧红星标识
    public void setTitleRedTag(boolean visible) {
        this.isRedTagVisible = visible;
        showTitle();
    }

    // ---------------------------- 值 ----------------------------

    /**
     * @return 输入框中的内容，没有内容时为""
     */
    public String getText() {
        // Reads the live EditText content, so text the user typed is returned even though the
        // value field is not updated by typing.
        return etValue.getText().toString();
    }

    public void setText(String text) {
        this.value = text;
        etValue.setText(text);
        // 可编辑时，改变值后光标移到最后
        if (isEditable) {
            etValue.setSelection(etValue.getText().length());
        }
    }

    public String getValue() {
        return getText();
    }

    public void setValue(String value) {
        setText(value);
    }

    public void setMcv_value(String value) {
        setText(value);
    }

    public void setMcv01_value(String value) {
        setText(value);
    }

    /**
     * Returns the stored hint, which setHint keeps equal to the field's hint.
     */
    public String getHint() {
        return valueHint;
    }

    public String getValueHint() {
        return valueHint;
    }

    public void setHint(String hint) {
        this.valueHint = hint;
        etValue.setHint(hint);
    }

    public void setMcv_value_hint(String hint) {
        setHint(hint);
    }

    public void setMcv01_value_hint(String hint) {
        setHint(hint);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setValueColor(int colorRes) {
        etValue.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * The watcher is attached straight to the inner EditText, so it fires for setText calls as
     * well as for typing.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        etValue.addTextChangedListener(watcher);
    }

    // ---------------------------- 是否可编辑 ----------------------------

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        this.isEditable = editable;
        // A read-only value is still shown as typed, but takes no focus and no keyboard; clicks go
        // to this row instead.
        etValue.setFocusable(editable);
        etValue.setFocusableInTouchMode(editable);
        etValue.setClickable(editable);
        etValue.setCursorVisible(editable);
        // clearFocus drops focus the field may already hold, for example when it is made read-only
        // while being edited.
        if (!editable) {
            etValue.clearFocus();
        }
    }

    public void setMcv_value_editable(boolean editable) {
        setEditable(editable);
    }

    public void setMcv01_value_editable(boolean editable) {
        setEditable(editable);
    }

    /**
     * When the row is editable, the default interception is kept, so taps reach the EditText.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A read-only row takes the touch itself, so its own click listener (a picker ...) fires
        // even when the finger lands on the value.
        return !isEditable || super.onInterceptTouchEvent(ev);
    }

    // ---------------------------- 箭头 ----------------------------

    public void setArrowVisible(boolean visible) {
        this.isArrowVisible = visible;
        // GONE frees the arrow's space, so the value field grows up to the row's end.
        ivEndIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout does not pass its enabled state to its children, so the EditText is
        // switched explicitly.
        super.setEnabled(enabled);
        etValue.setEnabled(enabled);
    }
}
