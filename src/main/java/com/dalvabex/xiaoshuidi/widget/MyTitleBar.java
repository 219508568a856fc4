/*
 * Builds a horizontal title bar entirely in code. It holds a back icon, a title that fills the
 * leftover width, two right icons and a right text button, added in that order. The constructor
 * creates the views in initView and only then reads the XML attributes in initAttr, which fill in
 * the title, the back icon's visibility and the right-side content. Every child sends its clicks
 * to onClick, which forwards each one to the matching optional listener.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * 标题栏：左侧返回图标，中间标题，右侧两个图标（ivOne、ivTwo）和一个文字按钮（tvTwo）
 * 右侧图标 / 文字只有在布局中设置了图片 / 文字时才显示
 * 返回图标没有设置监听时，点击关闭所在的Activity
 */
public class MyTitleBar extends LinearLayout implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivOne;
    private ImageView ivTwo;
    private TextView tvTwo;

    /**
     * Each listener is optional; a null one makes its view's click do nothing, except the back
     * icon, which then falls back to finishing the Activity.
     */
    private IvBackClickListener mIvBackClickListener;
    private IvOneClickListener mIvOneClickListener;
    private IvTwoClickListener mIvTwoClickListener;
    private TvTwoClickListener mTvTwoClickListener;

    private Context mContext;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView must run before initAttr, because initAttr writes the attribute values into the
        // views that initView creates.
        initView();
        initAttr(attrs);
    }

    /**
     * Converts dp to pixels with the screen density and drops any fraction, e.g. 44 dp at density
     * 2.75 gives 121 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum height from the layout or style is kept; only a bar with none gets 48 dp.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp2px(48));
        }

        ivBack = createIcon(R.id.mtb_iv_back);
        ivBack.setImageResource(R.drawable.icon_back);
        addView(ivBack);

        tvTitle = new TextView(mContext);
        tvTitle.setId(R.id.tvTitleId);
        // Zero width with weight 1 makes the title take all width left after the icons and text
        // button, centring it within that space and ellipsizing long titles at the end.
        tvTitle.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        addView(tvTitle);

        ivOne = createIcon(R.id.mtb_iv_one);
        addView(ivOne);
        ivTwo = createIcon(R.id.mtb_iv_two);
        addView(ivTwo);

        tvTwo = new TextView(mContext);
        tvTwo.setId(R.id.mtb_tv_two);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tvTwo.setLayoutParams(params);
        tvTwo.setGravity(Gravity.CENTER);
        tvTwo.setPadding(dp2px(12), 0, dp2px(15), 0);
        tvTwo.setTextSize(15);
        tvTwo.setTextColor(getResources().getColor(R.color.black_333333));
        addView(tvTwo);

        ivBack.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
    }

    private ImageView createIcon(int id) {
        ImageView imageView = new ImageView(mContext);
        imageView.setId(id);
        // Each icon is a fixed 44 dp square with 10 dp padding, leaving a 24 dp area into which
        // CENTER_INSIDE shrinks a larger image and never enlarges a smaller one.
        imageView.setLayoutParams(new LayoutParams(dp2px(44), dp2px(44)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        return imageView;
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        tvTitle.setText(typedArray.getString(R.styleable.MyTitleBar_mtb_title));
        // INVISIBLE rather than GONE keeps the 44 dp slot, so hiding the back icon does not shift
        // the title.
        ivBack.setVisibility(typedArray.getBoolean(R.styleable.MyTitleBar_mtb_back_visible, true) ? VISIBLE : INVISIBLE);
        // A right icon or text shows only when the layout gives it content.
        Drawable one = typedArray.getDrawable(R.styleable.MyTitleBar_mtb_iv_one_src);
        ivOne.setImageDrawable(one);
        ivOne.setVisibility(one == null ? GONE : VISIBLE);
        Drawable two = typedArray.getDrawable(R.styleable.MyTitleBar_mtb_iv_two_src);
        ivTwo.setImageDrawable(two);
        ivTwo.setVisibility(two == null ? GONE : VISIBLE);
        String tvTwoText = typedArray.getString(R.styleable.MyTitleBar_mtb_tv_two_text);
        tvTwo.setText(tvTwoText);
        tvTwo.setVisibility(TextUtils.isEmpty(tvTwoText) ? GONE : VISIBLE);
        // The TypedArray goes back to the pool only after every value is read; nothing may be read
        // from it after this.
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Without a listener the back icon closes the host screen, but only when the bar was
        // inflated with an Activity context; with any other context the tap does nothing.
        if (v == ivBack) {
            if (mIvBackClickListener != null) {
                mIvBackClickListener.ivBackClick(v);
            } else if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else if (v == ivOne) {
            if (mIvOneClickListener != null) mIvOneClickListener.ivOneClick(v);
        } else if (v == ivTwo) {
            if (mIvTwoClickListener != null) mIvTwoClickListener.ivTwoClick(v);
        } else if (v == tvTwo) {
            if (mTvTwoClickListener != null) mTvTwoClickListener.tvTwoClick(v);
        }
    }

    public void setTvTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setIvBackDrawable(Drawable drawable) {
        ivBack.setImageDrawable(drawable);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE, and overrides what
     * initAttr chose from the layout.
     */
    public void setIvTwoVisible(int visibility) {
        ivTwo.setVisibility(visibility);
    }

    public void setTvTwoText(String text) {
        tvTwo.setText(text);
    }

    /**
     * Reads back whatever text is shown, whether it came from the layout attribute or from
     * setTvTwoText.
     */
    public String getTvTwoText() {
        return tvTwo.getText().toString();
    }

    public void setTvTwoVisible(int visibility) {
        tvTwo.setVisibility(visibility);
    }

    /**
     * setTvTwoInvisible keeps the button's width in the bar; pass GONE to setTvTwoVisible(int) to
     * remove the space as well.
     */
    public void setTvTwoVisible() {
        tvTwo.setVisibility(VISIBLE);
    }

    public void setTvTwoInvisible() {
        tvTwo.setVisibility(INVISIBLE);
    }

    /**
     * Replaces any earlier listener; passing null restores the default back behaviour in onClick.
     */
    public void setIvBackClickListener(IvBackClickListener listener) {
        mIvBackClickListener = listener;
    }

    public void setIvOneClickListener(IvOneClickListener listener) {
        mIvOneClickListener = listener;
    }

    public void setIvTwoClickListener(IvTwoClickListener listener) {
        mIvTwoClickListener = listener;
    }

    public void setTvTwoClickListener(TvTwoClickListener listener) {
        mTvTwoClickListener = listener;
    }

    public interface IvBackClickListener {
        void ivBackClick(View v);
    }

    public interface IvOneClickListener {
        void ivOneClick(View v);
    }

    public interface IvTwoClickListener {
        void ivTwoClick(View v);
    }

    public interface TvTwoClickListener {
        void tvTwoClick(View v);
    }
}
