/*
 * Builds, in code, a form section for house renovation status: a first row with a label and a
 * check box, plus two rows for picking start and end dates while the box is checked. Colors, sizes
 * and drawables come from XML attributes read in the constructor before any row is built. Checking
 * the box appends the date rows; unchecking clears both stored dates and removes every child after
 * the first row. getDate returns the chosen dates under submission keys, and the setters let
 * callers prefill or lock the date rows once they exist.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.jason.mylibrary.utils.DatePickerUtil;

import java.util.HashMap;
import java.util.Map;

public class HouseRenovateLinearLayout extends LinearLayout {

    /**
     * Fallbacks passed to the TypedArray getters; getDimension treats them as raw pixels, not dp.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    private float DEFAULT_ITEM_HEIGHT = 84;
    private int DEFAULT_TEXT_COLOR;
    private float mChildOneMarginLeft;
    private float mChildTwoMarginLeft;
    
    private String mChildTwoKeyName;
    private float mHeight;
    private int mHintColor;
    private int mLineColor;
    private float mLineHeight;
    private float mTextSize;
    private int mTextColor;
    
    private TextView tvStartDate;
    private TextView tvEndDate;

    private Drawable mRequireDrawable;
    private Drawable mSwitchDrawable;
    private Context mContext;
    
    private Map<String, String> mDates;
    private Drawable mArrowRightDrawable;
    private String mStartDate;
    private String mEndDate;

    public HouseRenovateLinearLayout(Context context) {
        this(context, null);
    }

    public HouseRenovateLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseRenovateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
        init(attrs);
        // init(attrs) must run first because addSwitch reads mHeight, mTextSize, mTextColor and
        // mSwitchDrawable.
        init();
    }

    private void init(AttributeSet attrs) {
        // Only attributes that have values are visited, so any attribute left out of the XML keeps
        // its Java field default, 0 or null, and the fallbacks below do not apply to it.
        TypedArray me = mContext.obtainStyledAttributes(attrs, R.styleable.my_house_Renovate);
        int indexCount = me.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = me.getIndex(i);
            // Cases are positions within the my_house_Renovate styleable array, so they depend on
            // the order its attributes are declared in.
            switch (index) {
                case 0:
                    mArrowRightDrawable = me.getDrawable(index);
                    break;

                case 1:
                    mChildOneMarginLeft = me.getDimension(index, DEFAULT_ITEM_HEIGHT);
                    break;

                case 2:
                    mChildTwoMarginLeft = me.getDimension(index, DEFAULT_ITEM_HEIGHT);
                    break;

                case 3:
                    mChildTwoKeyName = me.getString(index);
                    break;

                case 4:
                    mHintColor = me.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 5:
                    mHeight = me.getDimension(index, DEFAULT_ITEM_HEIGHT);
                    break;
                case 6:
                    mLineColor = me.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 7:
                    mLineHeight = me.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;

                case 8:
                    mRequireDrawable = me.getDrawable(index);
                    break;

                case 9:
                    mSwitchDrawable = me.getDrawable(index);
                    break;
                case 10:
                    mTextColor = me.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 11:
                    mTextSize = me.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        me.recycle();
    }

    private void init() {
        // Fixed width shared by the label column of every row, so the three rows line up.
        leftTextWidth = getResources().getDimensionPixelSize(R.dimen.left_text_width);

        mDates = new HashMap<>();
        addSwitch();
    }

    public void setCbDecorateEditable(boolean b) {
        cbDecorate.setEnabled(b);
    }
    
    public void setCbDecorateChecked(boolean check) {
        cbDecorate.setChecked(check);
    }

    public boolean getCbDecorateChecked() {
        return cbDecorate.isChecked();
    }

    int leftTextWidth;
    private CheckBox cbDecorate;

    /**
     * Adds the always-present first row: a label at leftTextWidth and the check box filling the
     * remaining width through weight 1.
     */
    private void addSwitch() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams llParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeight);
        // The value stored as mChildTwoMarginLeft is used as the right margin of every row.
        llParams.rightMargin = (int) mChildTwoMarginLeft;

        LayoutParams params1 = new LayoutParams(leftTextWidth, LayoutParams.MATCH_PARENT);

        TextView textView = new TextView(mContext);
        textView.setTextColor(mTextColor);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText("房屋装修");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LayoutParams params2 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params2.weight = 1;

        cbDecorate = new CheckBox(mContext);
        cbDecorate.setText("未装修");
        cbDecorate.setTextColor(getResources().getColor(R.color.prompt_text_color));
        cbDecorate.setGravity(Gravity.CENTER_VERTICAL);

        // Right-to-left layout on API 17 and above puts the check box button after its text.
        if (Build.VERSION.SDK_INT>=17){
            cbDecorate.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        cbDecorate.setButtonDrawable(mSwitchDrawable);

        cbDecorate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onCheckedChanged fires only on a real state change, so the date rows are added
                // once per check.
                if (isChecked) {
                    buttonView.setText("装修中");
                    addItem();
                } else {
                    buttonView.setText("未装修");
                    cleanDate();
                    // Removes every child after the first row, e.g. with 3 children it removes 2
                    // starting at index 1. tvStartDate and tvEndDate keep pointing at the removed
                    // views until the next check recreates them.
                    removeViews(1, getChildCount() - 1);
                }
            }
        });

        ll.addView(textView, params1);
        ll.addView(cbDecorate, params2);
        addView(ll, llParams);
    }

    private void cleanDate() {
        mStartDate = "";
        mEndDate = "";
    }

    /**
     * The start row is added before the end row, so they become children 1 and 2.
     */
    private void addItem() {
        addStartTime();
        addEndTime();
    }

    /**
     * Mirrors addStartTime for the end date; the picked string is kept exactly as DatePickerUtil
     * supplies it.
     */
    private void addEndTime() {

        LinearLayout llTwo = new LinearLayout(mContext);
        llTwo.setOrientation(HORIZONTAL);
        llTwo.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams llTwoParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeight);
        llTwoParams.rightMargin = (int) mChildTwoMarginLeft;

        TextView textViewKey = new TextView(mContext);
        textViewKey.setTextColor(mTextColor);
        textViewKey.setGravity(Gravity.CENTER_VERTICAL);
        textViewKey.setText("结束日期*");
        textViewKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LayoutParams itemParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        itemParams.weight = 1;

        tvEndDate = new TextView(mContext);
        tvEndDate.setTextColor(mTextColor);
        tvEndDate.setGravity(Gravity.CENTER_VERTICAL);
        tvEndDate.setHint("请选择结束日期");
        tvEndDate.setHintTextColor(mHintColor);
        tvEndDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tvEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEndDate is what getDate reports; the text view only displays the picked value.
                DatePickerUtil.getDate(mContext, new DatePickerUtil.DatePickerListener() {
                    @Override
                    public void getDate(String time) {
                        mEndDate = time;
                        tvEndDate.setText(time);
                    }
                });
            }
        });

        ImageView ivArrow = new ImageView(mContext);
        ivArrow.setImageDrawable(mArrowRightDrawable);

        llTwo.addView(textViewKey, new LayoutParams(leftTextWidth, (int) mHeight));
        llTwo.addView(tvEndDate, itemParams);
        llTwo.addView(ivArrow);

        addView(llTwo, llTwoParams);
    }

    /**
     * Builds the start date row: a fixed-width label, a value text taking the remaining width,
     * then an arrow icon. Tapping the value opens the date picker.
     */
    private void addStartTime() {
        LinearLayout llOne = new LinearLayout(mContext);
        llOne.setOrientation(HORIZONTAL);
        llOne.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams llOneParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeight);
        llOneParams.rightMargin = (int) mChildTwoMarginLeft;

        TextView textViewKey = new TextView(mContext);
        textViewKey.setTextColor(mTextColor);
        textViewKey.setGravity(Gravity.CENTER_VERTICAL);
        textViewKey.setText("开始日期*");
        textViewKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LayoutParams itemParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        itemParams.weight = 1;

        tvStartDate = new TextView(mContext);
        tvStartDate.setTextColor(mTextColor);
        tvStartDate.setGravity(Gravity.CENTER_VERTICAL);
        tvStartDate.setHint("请选择开始日期");
        tvStartDate.setHintTextColor(mHintColor);
        tvStartDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tvStartDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerUtil.getDate(mContext, new DatePickerUtil.DatePickerListener() {
                    @Override
                    public void getDate(String time) {
                        mStartDate = time;
                        tvStartDate.setText(time);
                    }
                });
            }
        });

        ImageView ivArrow = new ImageView(mContext);
        ivArrow.setImageDrawable(mArrowRightDrawable);

        llOne.addView(textViewKey, new LayoutParams(leftTextWidth, (int) mHeight));
        llOne.addView(tvStartDate, itemParams);
        llOne.addView(ivArrow);

        addView(llOne, llOneParams);
    }

    /**
     * Fills and returns the same map instance on each call, turning a null date into an empty
     * string, so both values are empty before any date is chosen.
     */
    public Map<String, String> getDate() {
        mDates.put("decorating_start_at", mStartDate == null ? "" : mStartDate);
        mDates.put("decorating_end_at", mEndDate == null ? "" : mEndDate);
        return mDates;
    }

    /**
     * tvStartDate exists only after the box has first been checked, so this does nothing before
     * then; callers must check the box before prefilling.
     */
    public void setStartDate(String startDate) {
        if (tvStartDate == null){
            return;
        }
        tvStartDate.setText(startDate);
        mStartDate = startDate;
    }

    public void setEndDate(String endDate) {
        if (tvEndDate == null){
            return;
        }
        tvEndDate.setText(endDate);
        mEndDate = endDate;
    }

    /**
     * Also does nothing before the first check; passing false stops taps from opening the picker.
     */
    public void setStartDateClick(boolean clickable) {
        if (tvStartDate == null){
            return;
        }
        tvStartDate.setClickable(clickable);
    }

    /**
     * Same as setStartDateClick, for the end date row.
     */
    public void setEndDateClick(boolean clickable) {
        if (tvEndDate == null){
            return;
        }
        tvEndDate.setClickable(clickable);
    }
}
