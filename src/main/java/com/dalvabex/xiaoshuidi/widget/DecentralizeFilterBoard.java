/*
 * Builds a horizontal filter bar of up to three equal-width tabs from XML attributes, each a title
 * with an icon and followed by a divider. Attribute parsing runs first. Then the icon slots,
 * status strings, tabs and the location popup are set up, in that order. Tab one toggles a
 * cascading area popup and tab two a lazily created status popup, and opening either one closes
 * the other; tab three only notifies the host. While a popup shows, its tab switches to the shared
 * open icon and the selected text colour, and the dismiss helpers put the closed look back.
 * Choices and level clicks reach the host through the nested Listener, and area data is pushed in
 * through setList0Date to setList3Date.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.CascadingMenuViewOnSelectListener;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分散式房源过滤筛选
 */
public class DecentralizeFilterBoard extends LinearLayout {
    //记得给自定义属性加上一个编号
    /**图片离文字的距离*/
    private static final int IMG_2_TEXT_DRAWPADDING = 0;
    /**状态和选项的key*/
    private static final int IMG_2_TEXT_STATUS = 1;
    /**
     * Each IMG_2_TEXT_* value is compared with TypedArray.getIndex, which gives a position within
     * R.styleable.my_filter_board, so these numbers must follow that array's attribute order; a
     * value that matches no position leaves its field at the default.
     */
    private static final int IMG_2_TEXT_TITLE = 2;
    private static final int IMG_2_TEXT_TEXT_COLOR = 3;
    /**
     * The left, middle and right-close drawables become the closed icons of tabs one, two and
     * three; the right-open drawable is the single open icon shared by tabs one and two.
     */
    private static final int IMG_2_TEXT_LEFT_DRAWABLE = 4;
    private static final int IMG_2_TEXT_RIGHT_OPEN_DRAWABLE = 5;
    private static final int IMG_2_TEXT_RIGHT_CLOSE_DRAWABLE = 6;
    private static final int IMG_2_TEXT_MIDDLE_DRAWABLE = 7;
    private static final int IMG_2_TEXT_OPEN_TEXT_SELECTED_COLOR = 8;
    private static final int IMG_2_TEXT_TEXT_SIZE = 9;
    private static final int IMG_2_TEXT_LINE_COLOR = 10;
    private static final int IMG_2_TEXT_LINE_WIDTH = 11;
    /**默认文字大小*/
    private float DEFAULT_TEXT_SZIE = 30f;
    /**
     * Field initializers run after the LinearLayout super constructor returns, so getResources()
     * already has a context here; this colour is also the fallback for every getColor call in
     * init(AttributeSet).
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    /**图片离文字的距离*/
    private float mDrawPadding = DEFAULT_TEXT_SZIE;
    /**文字大小*/
    private float mTextSize = DEFAULT_TEXT_SZIE;
    /**
     * The divider width and the gap between title and icon both default to 30 px through
     * DEFAULT_TEXT_SZIE, as does mTextSize; the text colours default to DEFAULT_TEXT_COLOR.
     */
    private float mLineWidth = DEFAULT_TEXT_SZIE;
    /**
     * 默认字体颜色和分割线颜色
     */
    private int mTextColor = DEFAULT_TEXT_COLOR, mTextSelectedColor = DEFAULT_TEXT_COLOR;
    private int mLineColor = DEFAULT_TEXT_COLOR;
    private Context mContext;
    /**
     * 按标题数量存放的图片
     */
    private Drawable[] mImgs;
    /**
     * 状态
     */
    private CharSequence[] mStatusResource;
    /**
     * 选项
     */
    private CharSequence[] mTitleResource;
    //图片资源threeDrawable
    private Drawable mDrawableOne;
    private Drawable mDrawableTwo;
    private Drawable mDrawableThree;
    /**
     * Shown on tab one or tab two only while that tab's popup is showing; the dismiss helpers put
     * back mDrawableOne or mDrawableTwo.
     */
    private Drawable mDrawableOpen;
    //toolbar
    private TextView tvTitleOne,tvTitleTwo,tvTitleThree;
    /**
     * Kept as fields so the show and dismiss helpers can swap the icons; tab three's icon stays
     * local because it never changes.
     */
    private ImageView mImageViewOne,mImageViewTwo;
    //status
    private StatusPopWindow mStatusPopWindow;
    //pop
    private CascadingMenuPopWindow mLocationPopWindow;

    /**
     * Plain-string copy of mStatusResource, handed to StatusPopWindow when tab two is first
     * tapped.
     */
    private ArrayList<String> mStatus;
    /**
     * Starts empty and is given to CascadingMenuPopWindow; the area levels arrive later through
     * setList0Date to setList3Date.
     */
    private ArrayList<Area> mAreas;
    //listener
    private Listener mListener;

    /**
     * Every constructor ends in the three-argument one, with null attributes and style 0 when
     * these are not given.
     */
    public DecentralizeFilterBoard(Context context) {
        this(context,null);
    }


    public DecentralizeFilterBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecentralizeFilterBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // 第二步：获取配置的属性值
        init(attrs);

        // Must follow init(attrs), because tab titles, icons, sizes and colours are read from the
        // fields that attribute parsing fills.
        init();
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,R.styleable.my_filter_board);
        int indexCount = typedArray.getIndexCount();
        // getIndexCount and getIndex visit only attributes that have a value, so anything not set
        // keeps its field default; for example, mTextSize stays 30 px.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);

            switch (index){
                case IMG_2_TEXT_DRAWPADDING:
                    // getDimension returns pixels already converted from the unit used in XML,
                    // which is why the tabs later set their text size with COMPLEX_UNIT_PX.
                    mDrawPadding = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
                case IMG_2_TEXT_STATUS:
                    mStatusResource = typedArray.getTextArray(index);
                    break;
                case IMG_2_TEXT_TITLE:
                    mTitleResource = typedArray.getTextArray(index);
                    break;
                case IMG_2_TEXT_TEXT_COLOR:
                    mTextColor = typedArray.getColor(index,DEFAULT_TEXT_COLOR);
                    break;
                case IMG_2_TEXT_LEFT_DRAWABLE:
                    mDrawableOne = typedArray.getDrawable(index);
                    break;
                case IMG_2_TEXT_RIGHT_OPEN_DRAWABLE:
                    mDrawableOpen = typedArray.getDrawable(index);
                    break;
                case IMG_2_TEXT_RIGHT_CLOSE_DRAWABLE:
                    mDrawableThree = typedArray.getDrawable(index);
                    break;
                case IMG_2_TEXT_MIDDLE_DRAWABLE:
                    mDrawableTwo = typedArray.getDrawable(index);
                    break;
                case IMG_2_TEXT_OPEN_TEXT_SELECTED_COLOR:
                    mTextSelectedColor = typedArray.getColor(index,DEFAULT_TEXT_COLOR);
                    break;
                case IMG_2_TEXT_TEXT_SIZE:
                    mTextSize = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
                case IMG_2_TEXT_LINE_COLOR:
                    mLineColor = typedArray.getColor(index,DEFAULT_TEXT_COLOR);
                    break;
                case IMG_2_TEXT_LINE_WIDTH:
                    mLineWidth = typedArray.getDimension(index,DEFAULT_TEXT_SZIE);
                    break;
            }

        }

        // 第四步：回收
        typedArray.recycle();
    }

    /**
     * 初始化
     */
    private void init() {
        // Order matters: mImgs must exist before initTitle reads it, and mStatus must exist before
        // tab two can open its popup.
        initImg();
        initStatus();
        initTitle();
        // Creating the location popup here means setList0Date to setList3Date and getAreaName can
        // be used before tab one is ever tapped.
        initLocalPopWindow();
    }

    private void initStatus() {
        // Created even without a status attribute, so in that case the status popup opens with an
        // empty list.
        mStatus = new ArrayList<>();
        if (mStatusResource == null)
            return;
        for (CharSequence charSequence : mStatusResource) {
            mStatus.add(charSequence.toString());
        }
    }

    private void initTitle() {
        // Without a title attribute no tab is built, and the title and icon views stay null.
        if (mTitleResource == null)
            return;
        // Tabs are appended left to right, each followed by its own divider, giving tab, line,
        // tab, line, tab, line; a skipped tab also skips its divider.
        addTitleOne();
        addTitleTwo();
        addTitleThree();
    }

    private void addTitleThree() {
        // A third title that is absent, null or empty means there is no third tab.
        if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2]))
            return;
        // 父布局
        LinearLayout parent = new LinearLayout(mContext);
        parent.setOrientation(HORIZONTAL);
        parent.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 shares the bar equally: with three tabs and 30 px dividers on a
        // 390 px bar, each tab gets (390 - 90) / 3 = 100 px.
        LayoutParams parentParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        parentParams.gravity = Gravity.CENTER;
        parentParams.weight = 1;
        //填充内容
        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) mDrawPadding;
        // Without a right-close drawable the method returns before anything is added, so the tab
        // and its divider are left out even though tvTitleThree was created.
        if (mImgs[2] == null)
            return;
        // 三角形
        ImageView img = new ImageView(mContext);
        img.setImageDrawable(mImgs[2]);
        // Tab three opens no popup; it only notifies the listener.
        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.menuThreeListener();
                }
            }
        });
        parent.addView(tvTitleThree);
        // titleParams goes on the icon, so mDrawPadding is the gap between the title text and its
        // icon.
        parent.addView(img,titleParams);

        addView(parent,parentParams);
        addLine();
    }

    private void addTitleTwo() {
        if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1]))
            return;
        // 父布局
        LinearLayout parent = new LinearLayout(mContext);
        parent.setOrientation(HORIZONTAL);
        parent.setGravity(Gravity.CENTER);
        LayoutParams parentParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        parentParams.gravity = Gravity.CENTER;
        parentParams.weight = 1;
        //填充内容
        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) mDrawPadding;
        // The same rule as tab three applies: with no middle drawable there is no tab two, and the
        // status popup can then never be opened.
        if (mImgs[1] == null)
            return;
        // 三角形
        mImageViewTwo = new ImageView(mContext);
        mImageViewTwo.setImageDrawable(mImgs[1]);
        // Closing the area popup first keeps at most one popup open; then the status popup is
        // toggled.
        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissCascadingMenuWindow();
                showStatus();
            }
        });
        parent.addView(tvTitleTwo);
        parent.addView(mImageViewTwo,titleParams);

        addView(parent,parentParams);
        addLine();
    }

    /**
     * The status popup is built on the first tap with the current mStatus; later taps close it if
     * it is showing and open it otherwise.
     */
    private void showStatus() {
        if (mStatusPopWindow == null) {
            mStatusPopWindow = new StatusPopWindow(mContext,mStatus);
            mStatusPopWindow.setMenuSelectListener(new StatusMenuSelectListener() {
                @Override
                public void getStatus(String statusName) {
                    // Dismissing before the callback resets tab two's icon and colour before the
                    // host code runs.
                    dismissStatusPopWindow();
                    if (mListener != null) {
                        mListener.menuTwoListener(statusName);
                    }
                }

                @Override
                public void dismiss() {
                    dismissStatusPopWindow();
                }
            });
            showStatusPopWindow();
        }else {
            if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
                dismissStatusPopWindow();
            }else {
                showStatusPopWindow();
            }
        }
    }

    private void addTitleOne() {
        if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0]))
            return;
        // 父布局
        LinearLayout parent = new LinearLayout(mContext);
        parent.setOrientation(HORIZONTAL);
        parent.setGravity(Gravity.CENTER);
        LayoutParams parentParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        parentParams.gravity = Gravity.CENTER;
        parentParams.weight = 1;
        //填充内容
        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) mDrawPadding;
        // The same rule as the other tabs applies: with no left drawable there is no tab one.
        if (mImgs[0] == null)
            return;
        // 三角形
        mImageViewOne = new ImageView(mContext);
        mImageViewOne.setImageDrawable(mImgs[0]);
        // getData0 fires on every tap, including the tap that closes the popup, before the status
        // popup is closed and the area popup toggled.
        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.getData0();
                }
                dismissStatusPopWindow();
                showLocation();
            }
        });
        parent.addView(tvTitleOne);
        parent.addView(mImageViewOne,titleParams);

        addView(parent,parentParams);
        addLine();
    }

    private void showLocation() {
        // If no area window exists yet, one is built with a fresh empty mAreas and shown;
        // otherwise a showing window is closed and a hidden one is shown.
        if (mLocationPopWindow == null){
            initLocalPopWindow();
            showCascadingMenuWindow();
        }else {
            if (mLocationPopWindow != null && mLocationPopWindow.isShowing()) {
                dismissCascadingMenuWindow();
            }else {
                showCascadingMenuWindow();
            }
        }
    }

    private void initLocalPopWindow() {
        mAreas = new ArrayList<>();
        mLocationPopWindow = new CascadingMenuPopWindow(mContext, mAreas);
        mLocationPopWindow.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
            @Override
            public void getValue(Area area) {
                // A final area choice closes the popup, which resets tab one, before
                // menuOneListener receives the area.
                dismissCascadingMenuWindow();
                if (mListener != null){
                    mListener.menuOneListener(area);
                }
            }

            @Override
            public void list0Click(Area area) {
                // Level clicks only forward the area to the host; the popup stays open.
                if (mListener != null){
                    mListener.list0Click(area);
                }
            }

            @Override
            public void list1Click(Area area) {
                if (mListener != null){
                    mListener.list1Click(area);
                }
            }

            @Override
            public void list2Click(Area area) {
                if (mListener != null){
                    mListener.list2Click(area);
                }
            }

            @Override
            public void dismiss() {
                dismissCascadingMenuWindow();
            }
        });
    }

    /***
     * 初始化图片
     */
    private void initImg() {
        // One slot per tab, whatever the number of titles.
        mImgs = new Drawable[3];
        // mImgs holds the closed icons by tab position; the dismiss helpers restore from
        // mDrawableOne and mDrawableTwo directly rather than from this array.
        mImgs[0] = mDrawableOne;
        mImgs[1] = mDrawableTwo;
        mImgs[2] = mDrawableThree;
    }

    private void addLine() {
        // The divider's width is mLineWidth truncated to whole pixels, so 1.5 px becomes 1 px, and
        // it spans the full height of the bar.
        LayoutParams layoutParams = new LayoutParams((int) mLineWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = new View(mContext);
        view.setBackgroundColor(mLineColor);
        addView(view,layoutParams);
    }
    /**
     * Every callback is null-checked, so passing null simply stops notifications.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Lets the host close whichever popup is open; each dismiss helper does nothing when its
     * window is not showing.
     */
    public void dismissAllPop() {
        dismissStatusPopWindow();
        dismissCascadingMenuWindow();
    }

    private void dismissStatusPopWindow() {
        // Acts only while the window is showing: tab two's icon and colour are restored and then
        // the window closes. It can only be showing after a tab two tap, so mImageViewTwo and
        // tvTitleTwo exist here.
        if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableTwo);
            tvTitleTwo.setTextColor(mTextColor);
            mStatusPopWindow.dismiss();
        }
    }

    private void dismissCascadingMenuWindow() {
        // The area window is only opened from tab one's tap, so mImageViewOne and tvTitleOne exist
        // whenever this branch runs.
        if (mLocationPopWindow != null && mLocationPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOne);
            tvTitleOne.setTextColor(mTextColor);
            mLocationPopWindow.dismiss();
        }
    }

    private void showStatusPopWindow() {
        // The open icon and selected colour are applied before PopwindowUtil shows the window
        // anchored to this bar.
        if (mStatusPopWindow != null && !mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableOpen);
            tvTitleTwo.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(DecentralizeFilterBoard.this,mStatusPopWindow);
        }
    }

    private void showCascadingMenuWindow() {
        if (mLocationPopWindow != null && !mLocationPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOpen);
            tvTitleOne.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(DecentralizeFilterBoard.this,mLocationPopWindow);
        }
    }

    /**
     * Forwards to the area popup, which exists from construction onward.
     */
    public void setList0Date(List<Area> datas) {
        mLocationPopWindow.setList0Date(datas);
    }

    public void setList1Date(List<Area> datas) {
        mLocationPopWindow.setList1Date(datas);
    }
    public void setList2Date(List<Area> datas) {
        mLocationPopWindow.setList2Date(datas);
    }

    /**
     * Fourth level; it is delegated like the three above.
     */
    public void setList3Date(List<Area> datas){
        mLocationPopWindow.setList3Date(datas);
    }

    /**
     * Returns "" only when the area popup is missing, and initLocalPopWindow in the constructor
     * always creates it.
     */
    public String getAreaName() {
        if (mLocationPopWindow == null)
            return "";
        return mLocationPopWindow.getAreaName();
    }

    /**
     * The status popup is created on the first tab two tap, so until then this returns "".
     */
    public String getStatusName() {
        if (mStatusPopWindow == null)
            return "";
        return mStatusPopWindow.getStatusName();
    }

    /**
     * Callbacks to the host: menuOneListener gets the final area, menuTwoListener the chosen
     * status, and menuThreeListener a tab three tap. list0Click to list2Click report clicks within
     * each area level, and getData0 reports every tab one tap.
     */
    public interface Listener{
        void menuOneListener(Area area);
        void menuTwoListener(String status);
        void menuThreeListener();
        void list0Click(Area area);
        void list1Click(Area area);
        void list2Click(Area area);
        void getData0();
    }

}
