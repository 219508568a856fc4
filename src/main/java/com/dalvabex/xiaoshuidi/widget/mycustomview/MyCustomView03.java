/*
 * Builds a read-only form row in code: a title of adjustable width, a TextView value taking the
 * remaining width, and an end arrow. The row is usually tapped to pick a value. Constructors read
 * XML attributes into fields with initAttr, then initView creates the children from those fields.
 * Afterwards each setter writes both the field and the matching child. Most attributes can be
 * given under an mcv_ name or an older mcv03_ name, and the setter aliases for each name lead to
 * one method. The value's horizontal alignment is stored as one of three int constants mapped to
 * Gravity flags.
 */
package com.dalvabex.xiaoshuidi.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.DensityUtil;

/**
 * 此自定义控件 左侧为标题， 中间为（不可输入的）文本值， 右边为箭头图标
 * 整行通常用来点击选择（日期、选项...），选中的结果用setText显示
 */
public class MyCustomView03 extends LinearLayout {

    /**
     * 值的水平对齐方式，与VerticalTextView的取值一致
     */
    public static final int GRAVITY_START = 0;
    /**
     * These values are stored in valueGravity and mapped to Gravity flags in
     * setValueHorizontalGravity; any other int is handled the same as GRAVITY_END.
     */
    public static final int GRAVITY_MIDDLE = 1;
    public static final int GRAVITY_END = 2;

    // 标题
    private TextView tvTitle;
    private String title;
    private int titleWidth; // 标题宽度（px）
    private boolean isRedTagVisible; // 是否展示标题右侧的红星（必填项）

    // 值
    private TextView tvValue;
    private String value;
    private String valueHint;
    /**
     * A resolved color int, not a resource id; both setMcv_value_color overloads store the
     * resolved color here.
     */
    private int valueColor;
    /**
     * One of the GRAVITY_ constants, GRAVITY_END unless XML sets mcv_value_gravity.
     */
    private int valueGravity;

    // 箭头图标
    private ImageView ivEndIcon;
    private boolean isEndIconVisible;

    private Context mContext;

    /**
     * Without attributes the defaults apply: a 90dp title, the black_333333 value color, end
     * alignment, no star and a visible arrow.
     */
    public MyCustomView03(Context context) {
        super(context);
        this.mContext = context;
        initAttr(null);
        initView();
    }

    public MyCustomView03(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    public MyCustomView03(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyCustomView03);
        // Each value may be given under the shared mcv_ name or the older mcv03_ name; the mcv_
        // name wins when both are set.
        title = getString(typedArray, R.styleable.MyCustomView03_mcv_title, R.styleable.MyCustomView03_mcv03_title);
        value = getString(typedArray, R.styleable.MyCustomView03_mcv_value, R.styleable.MyCustomView03_mcv03_value);
        valueHint = getString(typedArray, R.styleable.MyCustomView03_mcv_value_hint, R.styleable.MyCustomView03_mcv03_value_hint);
        // Unlike the strings, these need a default: the star is off and the arrow is on unless XML
        // says otherwise.
        isRedTagVisible = getBoolean(typedArray, R.styleable.MyCustomView03_mcv_title_tag_visible,
                R.styleable.MyCustomView03_mcv03_title_tag_visible, false);
        isEndIconVisible = getBoolean(typedArray, R.styleable.MyCustomView03_mcv_end_icon_visible,
                R.styleable.MyCustomView03_mcv03_end_icon_visible, true);
        // Falls back to the black_333333 resource when mcv_value_color is missing; color, gravity
        // and width are read only under their mcv_ names.
        valueColor = typedArray.getColor(R.styleable.MyCustomView03_mcv_value_color,
                getResources().getColor(R.color.black_333333));
        valueGravity = typedArray.getInt(R.styleable.MyCustomView03_mcv_value_gravity, GRAVITY_END);
        // getDimensionPixelSize turns an XML dimension into whole pixels, so titleWidth is always
        // in px; the 90dp default is converted through DensityUtil.
        titleWidth = typedArray.getDimensionPixelSize(R.styleable.MyCustomView03_mcv_title_width,
                DensityUtil.dp2px(mContext, 90));
        typedArray.recycle();
    }

    private String getString(TypedArray typedArray, int index, int oldIndex) {
        return typedArray.hasValue(index) ? typedArray.getString(index) : typedArray.getString(oldIndex);
    }

    /**
     * Same fallback as getString: the mcv_ value if it is set, else the mcv03_ value, else
     * defValue.
     */
    private boolean getBoolean(TypedArray typedArray, int index, int oldIndex, boolean defValue) {
        return typedArray.hasValue(index) ? typedArray.getBoolean(index, defValue) : typedArray.getBoolean(oldIndex, defValue);
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // An XML minHeight applied by the super constructor is kept; 48dp is used only when none
        // was given.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(DensityUtil.dp2px(mContext, 48));
        }

        tvTitle = new TextView(mContext);
        tvTitle.setId(R.id.tvTitle);
        // Uses the width read in initAttr; setTitleWidth later replaces it in these same params.
        LayoutParams titleParams = new LayoutParams(titleWidth, LayoutParams.WRAP_CONTENT);
        titleParams.setMarginStart(DensityUtil.dp2px(mContext, 15));
        tvTitle.setLayoutParams(titleParams);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(getResources().getColor(R.color.gray_8C9198));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        showTitle();
        addView(tvTitle);

        tvValue = new TextView(mContext);
        tvValue.setId(R.id.tvValue);
        // A width of 0 with weight 1 gives the value all the width left between the title and the
        // arrow.
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        valueParams.setMarginStart(DensityUtil.dp2px(mContext, 10));
        tvValue.setLayoutParams(valueParams);
        tvValue.setTextSize(14);
        tvValue.setTextColor(valueColor);
        // The hint shows while the text is null or empty, so an unpicked field shows its prompt.
        tvValue.setHint(valueHint);
        tvValue.setText(value);
        // Runs after tvValue exists, because it writes the gravity into it, and it also records
        // valueGravity.
        setValueHorizontalGravity(valueGravity);
        addView(tvValue);

        ivEndIcon = new ImageView(mContext);
        ivEndIcon.setId(R.id.ivEndIcon);
        LayoutParams iconParams = new LayoutParams(DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15));
        iconParams.setMarginStart(DensityUtil.dp2px(mContext, 5));
        iconParams.setMarginEnd(DensityUtil.dp2px(mContext, 10));
        ivEndIcon.setLayoutParams(iconParams);
        ivEndIcon.setImageResource(R.drawable.icon_end_arrow);
        addView(ivEndIcon);
        // Without the arrow the value keeps the same distance from the right edge.
        setEndIconVisible(isEndIconVisible);
    }

    /**
     * With the title "Date" and the star on, the text becomes "Date*" and only index 4 to 5, the
     * star, is red. A null title shows no text.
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

    public String getTitle() {
        // Returns the plain title, without the star that showTitle may add.
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        showTitle();
    }

    public void setMcv_title(String title) {
        setTitle(title);
    }

    public void setMcv03_title(String title) {
        setTitle(title);
    }

    /**
     * @param dp 标题宽度，单位dp
     */
    public void setTitleWidth(int dp) {
        // Stores px, the same unit initAttr uses, then edits tvTitle's existing LinearLayout
        // params. The cast holds because initView created them as this class's LayoutParams, and
        // setLayoutParams makes the new width take effect.
        titleWidth = DensityUtil.dp2px(mContext, dp);
        LayoutParams layoutParams = (LayoutParams) tvTitle.getLayoutParams();
        layoutParams.width = titleWidth;
        tvTitle.setLayoutParams(layoutParams);
    }

    // 设置标题右侧红星标识
    public void setMcv_title_tag_visible(boolean visible) {
        // Only the flag changes here; showTitle rebuilds the display from the stored plain title.
        this.isRedTagVisible = visible;
        showTitle();
    }

    public void setMcv03_title_tag_visible(boolean visible) {
        setMcv_title_tag_visible(visible);
    }

    // ---------------------------- 值 ----------------------------

    /**
     * @return 显示的值，没有值时为""
     */
    public String getText() {
        return tvValue.getText().toString();
    }

    public void setText(String text) {
        this.value = text;
        tvValue.setText(text);
    }

    public void setText(CharSequence text) {
        // Lets callers pass a Spanned or another CharSequence. It is flattened to a String, so any
        // styling spans are dropped, and null stays null.
        setText(text == null ? null : text.toString());
    }

    public String getMcv_value() {
        return getText();
    }

    public void setMcv_value(String value) {
        setText(value);
    }

    public void setMcv03_value(String value) {
        setText(value);
    }

    public String getHint() {
        return valueHint;
    }

    public void setHint(String hint) {
        this.valueHint = hint;
        tvValue.setHint(hint);
    }

    public void setMcv_value_hint(String hint) {
        setHint(hint);
    }

    public void setMcv03_value_hint(String hint) {
        setHint(hint);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setMcv_value_color(int colorRes) {
        // Resolves the resource to a color int once, so valueColor always holds the color itself.
        valueColor = getResources().getColor(colorRes);
        tvValue.setTextColor(valueColor);
    }

    /**
     * @param color 颜色值，如"#FF5153"；无法解析时保留原颜色
     */
    public void setMcv_value_color(String color) {
        // Color.parseColor throws for text it cannot read, and a null string fails as well.
        // Because Exception is caught, both cases keep valueColor and the shown color as they
        // were.
        try {
            valueColor = Color.parseColor(color);
            tvValue.setTextColor(valueColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param gravity {@link #GRAVITY_START}、{@link #GRAVITY_MIDDLE}、{@link #GRAVITY_END}
     */
    public void setValueHorizontalGravity(int gravity) {
        valueGravity = gravity;
        // GRAVITY_MIDDLE centers the value both ways. Any other value, for example 7, takes the
        // default branch, the same as GRAVITY_END.
        switch (gravity) {
            case GRAVITY_START:
                tvValue.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case GRAVITY_MIDDLE:
                tvValue.setGravity(Gravity.CENTER);
                break;
            default:
                tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
        }
    }

    // ---------------------------- 箭头 ----------------------------

    public void setEndIconVisible(boolean visible) {
        this.isEndIconVisible = visible;
        // INVISIBLE keeps the icon's space, so values stay aligned with rows that show the arrow.
        ivEndIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMcv_end_icon_visible(boolean visible) {
        setEndIconVisible(visible);
    }

    public void setMcv03_end_icon_visible(boolean visible) {
        setEndIconVisible(visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout does not pass its enabled state to its children, so the value TextView is
        // switched explicitly.
        super.setEnabled(enabled);
        tvValue.setEnabled(enabled);
    }
}
