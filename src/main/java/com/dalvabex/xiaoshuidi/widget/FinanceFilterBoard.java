/*
 * Builds a horizontal filter bar of up to three equal-width title items from styled attributes.
 * Each item is a label plus an icon, followed by a separator line. The first item toggles a status
 * dropdown and the second toggles a fee dropdown; tapping either item first closes the other
 * dropdown. While a dropdown is open, its item shows the shared open icon and the selected text
 * color, and both are restored on dismiss. A choice in either dropdown closes it and is forwarded
 * to the registered Listener, and the getters read the current choice back from the dropdowns.
 */
package com.dalvabex.xiaoshuidi.widget;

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
import com.dalvabex.xiaoshuidi.listener.FeeMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;

import java.util.ArrayList;
import java.util.List;

public class FinanceFilterBoard extends LinearLayout {

/**
 * 文本大小
 * 文本颜色
 * 标题
 * 画的padding值是多少
 * 各种icon
 * **/

private Context mContext;

    /**
     * Shared default, in pixels, for text size, icon padding and separator width when the
     * attribute is absent; setTextSize later receives COMPLEX_UNIT_PX, so 30 means 30 raw pixels.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    /**
     * Default gray for text, selected text and separator colors; it is read from resources in a
     * field initializer, which runs after the LinearLayout constructor has set up the context.
     */
    private int DEFAULT_TEXT_COLOR=getResources().getColor(R.color.c_999999);

    /**
     * Icons indexed by item position 0 to 2, filled by initImg from the three per-item drawables;
     * an item whose slot is null is never attached.
     */
    private Drawable[] mImgs;

    private CharSequence[] mTitleResource;//标题资源
    private CharSequence[] mStatusResource;//状态资源
    private float mDrawPadding = DEFAULT_TEXT_SZIE;//画padding值，即文字的边距

    private float mTextSize = DEFAULT_TEXT_SZIE; //文本大小
    private int mTextColor = DEFAULT_TEXT_COLOR;//文本颜色

    private float mLineWidth=DEFAULT_TEXT_SZIE;             //竖线宽度
    private int mLineColor=DEFAULT_TEXT_COLOR;//竖线颜色

    private Drawable mDrawableOne;        //第一个item
    private Drawable mDrawableTwo;        //第二个item
    private Drawable mDrawableThree;      //第三个item

    private Drawable mDrawableOpen;       //点击筛选后标题右下角打开后的icon

    private TextView tvTitleOne;
    private TextView tvTitleTwo;
    private TextView tvTitleThree;

    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    private ImageView mImageViewThree;

    /**
     * Color a title takes while its dropdown is open; dismissing sets the title back to
     * mTextColor.
     */
    private int mTextSelectedColor = DEFAULT_TEXT_COLOR;

    /**
     * Status names handed to the status window when it is first created; setFlowType can replace
     * this list only before that moment.
     */
    private ArrayList<String> mStatus;
    /**
     * Created lazily on the first tap of item one, so getFlowType returns an empty string until
     * then.
     */
    private StatusPopWindow mStatusPopWindow;
    /**
     * Created in init(), so it already exists when the fee setters and getters are called after
     * construction.
     */
    private FeePopWindow mTypePopWindow;
    private Listener mListener;


/**
 *    1.获取到属性
 *    2.将属性设置到对应的View
 *    3.点击事件的处理
 * **/

public FinanceFilterBoard(Context context) {
    this(context, null);
}

/**
 * Attributes must be parsed before init(), because init() copies the drawables into mImgs and
 * builds views from the titles, sizes and colors they set.
 */
public FinanceFilterBoard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext=context;
    init(attrs);
    init();
}

public FinanceFilterBoard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
}

private void init(AttributeSet attrs) {
    // Only attributes actually present are visited through getIndexCount and getIndex, so fields
    // without an attribute keep the defaults above; each styleable index is routed to the field it
    // fills.
    TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.my_filter_board);
    int indexCount = array.getIndexCount();
    for (int i = 0; i < indexCount; i++) {
        int attr = array.getIndex(i);
        switch (attr) {
            case 10:
                mLineColor = array.getColor(attr, DEFAULT_TEXT_COLOR);
                break;
            case 11:
                mLineWidth = array.getDimension(attr, DEFAULT_TEXT_SZIE);
                break;
            case 0:
                mDrawPadding = array.getDimension(attr, DEFAULT_TEXT_SZIE);
                break;
           case 1:
                mStatusResource=array.getTextArray(attr);
                break;
            case 2:
                mTitleResource=array.getTextArray(attr);
                break;
            case 3:
                mTextColor = array.getColor(attr, DEFAULT_TEXT_COLOR);
                break;
            case 8:
                mTextSelectedColor = array.getColor(attr, DEFAULT_TEXT_COLOR);
                break;
            case 9:
                mTextSize = array.getDimension(attr, DEFAULT_TEXT_SZIE);
                break;
            case 4:
                mDrawableOne = array.getDrawable(attr);
                break;
            case 5:
                mDrawableOpen = array.getDrawable(attr);
                break;
            case 6:
                mDrawableThree = array.getDrawable(attr);
                break;
            case 7:
                mDrawableTwo = array.getDrawable(attr);
                break;
            default:
                break;
        }
    }
    // The TypedArray is released once every value has been copied into fields, so it must not be
    // read after this.
    array.recycle();
}

private void init() {
    // Order matters: mImgs must exist before initTitle reads it, and the fee window is created
    // before any item can be tapped.
    initImg();
    initStatus();
    initTypePopWindow();
    initTitle();
}

private void initStatus() {
    mStatus = new ArrayList<>();
    // Without a status attribute, mStatus stays an empty list rather than null.
    if (mStatusResource==null)return;
    for (CharSequence Isvalid : mStatusResource) {
        mStatus.add(Isvalid.toString());
    }
}

private void initTitle() {
    // With no titles attribute, the board adds no items and no separators.
    if (mTitleResource ==null)return;
    //添加第一个View
    addTitleOne();
    //添加第二个View
    addTitleTwo();
    //添加第三个view
    addTitleThree();
}

private void addTitleThree() {
    // Item three is added only when at least three titles exist and the third is non-empty.
    if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2]))
        return;
    LinearLayout linearLayout=new LinearLayout(mContext);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setGravity(Gravity.CENTER);

    // Width 0 with weight 1 makes the item containers split whatever width the fixed-width
    // separators leave; two items and two 30px lines on a 690px board give each item (690 - 60) /
    // 2 = 315px.
    LayoutParams layoutParams1 = new LayoutParams(
            0, LayoutParams.MATCH_PARENT);

    layoutParams1.gravity = Gravity.CENTER;
    layoutParams1.weight = 1;
    tvTitleThree = new TextView(mContext);
    tvTitleThree.setTextColor(mTextColor);
    tvTitleThree.setGravity(Gravity.CENTER);
    tvTitleThree.setText(mTitleResource[2]);
    tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

    LayoutParams layoutParams3 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // Gap between the label and the icon; the cast truncates, so a padding of 12.75px becomes
    // 12px.
    layoutParams3.leftMargin = (int) mDrawPadding;
    // Without an icon for this slot the method returns here, so neither the item nor its separator
    // is added.
    if (mImgs[2] == null)return;

    mImageViewThree = new ImageView(mContext);
    mImageViewThree.setImageDrawable(mImgs[2]);
    linearLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    });
    linearLayout.addView(tvTitleThree);
    linearLayout.addView(mImageViewThree, layoutParams3);

    addView(linearLayout, layoutParams1);
    // Every added item is followed by its own separator, including the last one.
    addLine();
}

private void addTitleTwo() {
    // Item two is added only when at least two titles exist and the second is non-empty.
    if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1]))
        return;
    LinearLayout linearLayout = new LinearLayout(mContext);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setGravity(Gravity.CENTER);

    LayoutParams layoutParams1 = new LayoutParams(
            0, LayoutParams.MATCH_PARENT);

    layoutParams1.gravity = Gravity.CENTER;
    layoutParams1.weight = 1;
    tvTitleTwo = new TextView(mContext);
    tvTitleTwo.setTextColor(mTextColor);
    tvTitleTwo.setGravity(Gravity.CENTER);
    tvTitleTwo.setText(mTitleResource[1]);
    tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    LayoutParams layoutParams3 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams3.leftMargin = (int) mDrawPadding;
    if (mImgs[1] == null) return;
    mImageViewTwo = new ImageView(mContext);
    mImageViewTwo.setImageDrawable(mImgs[1]);
    linearLayout.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View paramView) {
            // The status window is closed before the fee window is toggled, so a tap on either
            // item leaves at most one dropdown open.
            dismissStatusPopWindow();
            showType();
        }
    });
    linearLayout.addView(tvTitleTwo);
    linearLayout.addView(mImageViewTwo, layoutParams3);

    addView(linearLayout, layoutParams1);
    addLine();
}

private void addTitleOne() {
    if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0]))
        return;
    LinearLayout linearLayout = new LinearLayout(mContext);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setGravity(Gravity.CENTER);

    LayoutParams layoutParams1 = new LayoutParams(
            0, LayoutParams.MATCH_PARENT);

    layoutParams1.gravity = Gravity.CENTER;
    layoutParams1.weight = 1;
    tvTitleOne = new TextView(mContext);
    tvTitleOne.setTextColor(mTextColor);
    tvTitleOne.setGravity(Gravity.CENTER);
    tvTitleOne.setText(mTitleResource[0]);
    tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    LayoutParams layoutParams3 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams3.leftMargin = (int) mDrawPadding;
    if (mImgs[0] == null)return;
    mImageViewOne = new ImageView(mContext);
    mImageViewOne.setImageDrawable(mImgs[0]);
    linearLayout.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View paramView) {
            dismissTypePopWindow();
            // Mirrors item two: closes the fee window first, then toggles the status window.
            showStatus();
        }
    });
    linearLayout.addView(tvTitleOne);
    linearLayout.addView(mImageViewOne, layoutParams3);

    addView(linearLayout, layoutParams1);
    addLine();
}

private void showStatus() {
    // The first tap builds the window with the current mStatus and opens it; later taps close it
    // when showing and open it when hidden.
    if (mStatusPopWindow == null) {
        mStatusPopWindow = new StatusPopWindow(mContext, mStatus);
        mStatusPopWindow.setMenuSelectListener(new StatusMenuSelectListener() {
            @Override
            public void getStatus(String status) {
                // A chosen status closes the window, restoring item one's icon and color, before
                // the listener is told.
                dismissStatusPopWindow();
                if (mListener != null) {
                    mListener.selectStatus(status);
                }
            }

            @Override
            public void dismiss() {
                dismissStatusPopWindow();
            }
        });
        showStatusPopWindow();
    } else {
        if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            dismissStatusPopWindow();
        } else {
            showStatusPopWindow();
        }
    }
}

private void showType() {
    // Same toggle as showStatus: builds the window with its listener if it is missing, otherwise
    // closes it when showing and opens it when hidden.
    if (mTypePopWindow == null) {
        initTypePopWindow();
        showTypeMenuWindow();
    } else {
        if (mTypePopWindow != null && mTypePopWindow.isShowing()) {
            dismissTypePopWindow();
        } else {
            showTypeMenuWindow();
        }
    }
}
private void initTypePopWindow() {
    // Both fee callbacks close the window before telling the Listener, so item two is already
    // reset when the listener runs; the Listener itself is optional.
    mTypePopWindow = new FeePopWindow(mContext);
    mTypePopWindow.setMenuSelectListener(new FeeMenuSelectListener() {
        @Override
        public void selectFee() {
            dismissTypePopWindow();
            if (mListener!=null){
                mListener.selectFee();
            }
        }

        @Override
        public void selectFeeType() {
            dismissTypePopWindow();
            if (mListener!=null){
                mListener.selectFeeType();
            }
        }

        @Override
        public void dismiss() {
            dismissTypePopWindow();
        }
    });
}

/**
 * The array always has one slot per possible item, so it does not depend on how many titles
 * were supplied.
 */
private void initImg() {
    // 初始化图片数组
    mImgs = new Drawable[3];
    // Slot order must match the indices read by addTitleOne, addTitleTwo and addTitleThree.
    mImgs[0] = mDrawableOne;
    mImgs[1] = mDrawableTwo;
    mImgs[2]=mDrawableThree;
}

private void addLine() {
    // Separator width comes from the line-width attribute, truncated to whole pixels, and the line
    // fills the bar's height.
    LayoutParams layoutParamsLine = new LayoutParams(
            (int) mLineWidth, LayoutParams.MATCH_PARENT);
    View line = new View(mContext);
    line.setBackgroundColor(mLineColor);
    addView(line, layoutParamsLine);
}

public void setFeeType(List<Fee> fees){
    // Forwards fee categories to the fee window created in init().
    mTypePopWindow.setFeeType(fees);
}

public void setFeeItem(List<List<Fee>> items){
    mTypePopWindow.setFeeItem(items);
}

/**
 * Returns an empty string rather than null while no fee window exists, otherwise the window's
 * current fee type.
 */
public String getFeeType(){
    if (mTypePopWindow==null){
        return "";
    }else {
        return mTypePopWindow.getFeeType();
    }
}

public String getFee(){
    if (mTypePopWindow==null){
        return "";
    }else {
        return mTypePopWindow.getFee();
    }
}

public String getFlowType(){
    if (mStatusPopWindow==null){
        return "";
    }else {
        return mStatusPopWindow.getStatusName();
    }
}

/**
 * Before the first tap of item one, the list replaces mStatus, which the window is later built
 * with; afterwards it goes straight to the existing window.
 */
public void setFlowType(ArrayList<String> status){
    if (mStatusPopWindow == null) {
        mStatus = status;
        return;
    }
    mStatusPopWindow.setStatus(status);
}

public void setListener(Listener listener){
    mListener=listener;
}

/**
 * Callbacks fired after a dropdown choice: the status name for item one, or a bare fee or fee-type
 * pick for item two, whose values are read with getFee and getFeeType.
 */
public interface Listener{
    void selectStatus(String status);
    void selectFee();
    void selectFeeType();

}


private void dismissStatusPopWindow() {
    // Acts only while the window is showing, so calling it when closed changes nothing; it puts
    // item one back to its closed icon and normal color before dismissing.
    if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
        mImageViewOne
                .setImageDrawable(mDrawableOne);
        tvTitleOne
                .setTextColor(mTextColor);
        mStatusPopWindow.dismiss();
    }
}

private void dismissTypePopWindow() {
    // Same as dismissStatusPopWindow, but for the fee window and item two.
    if (mTypePopWindow != null && mTypePopWindow.isShowing()) {
        mImageViewTwo
                .setImageDrawable(mDrawableTwo);
        tvTitleTwo
                .setTextColor(mTextColor);
        mTypePopWindow.dismiss();
    }

}

private void showStatusPopWindow() {
    // Opens only when hidden; the icon swap and color change mark item one as active, and
    // PopwindowUtil places the window relative to this board.
    if (mStatusPopWindow != null && !mStatusPopWindow.isShowing()) {
        mImageViewOne
                .setImageDrawable(mDrawableOpen);
        tvTitleOne
                .setTextColor(mTextSelectedColor);
        PopwindowUtil.showPopupWindowLocation(FinanceFilterBoard.this, mStatusPopWindow);
    }
}

private void showTypeMenuWindow() {
    // Same as showStatusPopWindow but for item two; both items share mDrawableOpen as their open
    // icon.
    if (mTypePopWindow != null && !mTypePopWindow.isShowing()) {
        mImageViewTwo
                .setImageDrawable(mDrawableOpen);
        tvTitleTwo
                .setTextColor(mTextSelectedColor);
        PopwindowUtil.showPopupWindowLocation(this, mTypePopWindow);
    }
}

}
