/*
 * A horizontal filter bar with up to three clickable columns, each showing a title and an icon,
 * followed by a divider. Each column toggles its own popup list. Styled attributes are read first,
 * then turned into the column views. The apartment and floor popups are built in the constructor;
 * the status popup is built on the first click of the third column. Opening a column closes the
 * other two, swaps in the open icon and selected text color, and restores both when its popup
 * closes. A choice made in any popup closes it and is passed to the optional Listener.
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
import com.dalvabex.xiaoshuidi.listener.ApartmentMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.FloorMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;

import java.util.ArrayList;

public class CentralizeTenantBillFilterBoard extends LinearLayout {
    /**
     * Text array from the statusResource attribute; initStatus copies it into mStatus as strings.
     */
    private CharSequence mStatusResource[];
    private CharSequence mTitleResource[];
    /**
     * Closed-state icons by column index (0, 1, 2); a null slot stops that column from being
     * added.
     */
    private Drawable mImgs[];
    private int mTextColor;
    /**
     * Title color while that column's popup is open; mTextColor is restored when it closes.
     */
    private int mTextSelectedColor;

    private Drawable mDrawableOne;      // 搜索栏图标
    private Drawable mDrawableTwo;      // 下拉菜单下拉时图标
    private Drawable mDrawableThree;    // 下拉菜单
    /**
     * One open icon shared by all three columns.
     */
    private Drawable mDrawableOpen;     // 点开时图标
    private TextView tvTitleOne;
    private TextView tvTitleTwo;
    private TextView tvTitleThree;
    private float mTextSize;
    private ArrayList<String> mFloors;
    /**
     * List given to the status popup when it is first built; setStatusName can replace it before
     * then.
     */
    private ArrayList<String> mStatus;

    /**
     * Fallback of 30 pixels for text size, icon padding and divider width, so with no attributes
     * set each divider is 30px wide.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    /**
     * Field initializers run after the super constructor, so getResources() is usable here, before
     * init(attrs) reads it.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    private int mLineColor = DEFAULT_TEXT_COLOR;
    private float mLineWidth = DEFAULT_TEXT_SZIE;
    private float mDrawPadding = DEFAULT_TEXT_SZIE;         // 搜索栏的下拉图片跟文字的间距


    private FloorPopWindow mFloorPopWindow;
    private StatusPopWindow mStatusPopWindow;
    private ArrayList<String> mApartment;
    private Context mContext;
    /**
     * May stay null; every callback checks it before notifying.
     */
    private Listener mListener;
    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    private ImageView mImageViewThree;
    private ApartmentPopWindow mApartmentPopWindow;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void menuOneListener(String name, int id);

        void menuTwoListener(String floor);

        void menuThreeListener(String status);
    }

    /**
     * Resets the icon and color before dismissing, and does nothing if the popup is absent or
     * already closed, so the click handlers can call it on any column.
     */
    private void dismissStatusPopWindow() {
        if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            mImageViewThree.setImageDrawable(mDrawableThree);
            tvTitleThree.setTextColor(mTextColor);
            mStatusPopWindow.dismiss();
        }
    }

    private void dismissFloorPopWindow() {
        if (mFloorPopWindow != null && mFloorPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableTwo);
            tvTitleTwo.setTextColor(mTextColor);
            mFloorPopWindow.dismiss();
        }
    }


    private void dismissApartmentMenuWindow() {
        if (mApartmentPopWindow != null && mApartmentPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOne);
            tvTitleOne.setTextColor(mTextColor);
            mApartmentPopWindow.dismiss();
        }
    }



    /**
     * Does nothing if the popup is null or already open, so a repeat call cannot change the header
     * twice.
     */
    private void showStatusPopWindow() {
        if (mStatusPopWindow != null && !mStatusPopWindow.isShowing()) {

            mImageViewThree.setImageDrawable(mDrawableOpen);
            tvTitleThree.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mStatusPopWindow);
        }
    }

    private void showFloorPopWindow() {
        if (mFloorPopWindow != null && !mFloorPopWindow.isShowing()) {

            mImageViewTwo.setImageDrawable(mDrawableOpen);
            tvTitleTwo.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mFloorPopWindow);
        }
    }


    private void showApartmentMenuWindow() {
        if (mApartmentPopWindow != null && !mApartmentPopWindow.isShowing()) {

            mImageViewOne.setImageDrawable(mDrawableOpen);
            tvTitleOne.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mApartmentPopWindow);
        }
    }

    public CentralizeTenantBillFilterBoard(Context context) {
        this(context, null);
    }

    public CentralizeTenantBillFilterBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init(attrs) must run before init(), because init() copies the drawables, status text and
     * titles that the attributes supply.
     */
    public CentralizeTenantBillFilterBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
        init();
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.my_filter_board);
        // Both colors start at the gray default; setting only textColor leaves the selected color
        // gray.
        mTextColor = mTextSelectedColor = DEFAULT_TEXT_COLOR;
        mTextSize = DEFAULT_TEXT_SZIE;
        int count = typedArray.getIndexCount();
        int attr;
        // getIndexCount() covers only attributes actually set in XML, so any attribute not listed
        // keeps its field default.
        for (int i = 0; i < count; i++) {
            attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.my_filter_board_drawPadding:
                    mDrawPadding = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case R.styleable.my_filter_board_statusResource:
                    mStatusResource = typedArray.getTextArray(attr);
                    break;
                case R.styleable.my_filter_board_titleResource:
                    mTitleResource = typedArray.getTextArray(attr);
                    break;
                case R.styleable.my_filter_board_textColor:
                    mTextColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case R.styleable.my_filter_board_drawableOne:
                    mDrawableOne = typedArray.getDrawable(attr);//需要的是Drawable
                    break;
                case R.styleable.my_filter_board_drawableOpen:
                    mDrawableOpen = typedArray.getDrawable(attr);;//需要的是Drawable
                    break;
                case R.styleable.my_filter_board_drawableThree:
                    mDrawableThree = typedArray.getDrawable(attr);//需要的是Drawable
                    break;
                case R.styleable.my_filter_board_drawableTwo:
                    mDrawableTwo = typedArray.getDrawable(attr);//需要的是Drawable
                    break;
                case R.styleable.my_filter_board_textSelectedColor:
                    mTextSelectedColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case R.styleable.my_filter_board_textSize:
                    mTextSize = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case R.styleable.my_filter_board_lineColor:
                    mLineColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case R.styleable.my_filter_board_lineWidth:
                    mLineWidth = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        // Recycling returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
    }

    /**
     * initImg and initStatus must come before initTitle, because the addTitle methods read mImgs.
     */
    private void init() {
        initImg();
        initStatus();
        initTitle();
        initApartmentPopWindow();
        initFloorPopWindow();
    }

    /**
     * 初始化楼层 PopupWindow
     */
    private void initFloorPopWindow() {
        // Built with an empty list; its rows come later through setFloor.
        mFloors = new ArrayList<>();
        mFloorPopWindow = new FloorPopWindow(mContext, mFloors);
        mFloorPopWindow.setFloorMenuSelectListener(new FloorMenuSelectListener() {
            @Override
            public void getFloor(String name) {
                // Dismissing first restores the header before the listener reacts to the choice.
                dismissFloorPopWindow();
                if (mListener != null) {
                    mListener.menuTwoListener(name);
                }
            }

            @Override
            public void dismiss() {
                dismissFloorPopWindow();
            }
        });
    }

    private void initStatus() {
        mStatus = new ArrayList<>();
        // With no statusResource, mStatus stays empty until setStatusName supplies a list.
        if(mStatusResource == null)return;
        for (CharSequence s : mStatusResource) {
            mStatus.add(s.toString());
        }
    }


    private void initTitle() {
        if(mTitleResource == null)return;
        addTitleOne();
        addTitleTwo();
        addTitleThree();
    }


    private void addTitleThree() {
        // A column is skipped if its title is missing or empty; the columns before it are still
        // added.
        if(mTitleResource.length < 3 || mTitleResource[2] == null)return;
        if(TextUtils.isEmpty(mTitleResource[2]))return;
        // 添加第三个标题
        LinearLayout linearLayoutThree = new LinearLayout(mContext);
        linearLayoutThree.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutThree.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives each added column an equal share of the bar's width.
        LayoutParams paramsTitleThree = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramsTitleThree.gravity = Gravity.CENTER;
        paramsTitleThree.weight = 1;
        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LayoutParams paramsTitleThree2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // mDrawPadding becomes the gap between the title text and its icon.
        paramsTitleThree2.leftMargin = (int) mDrawPadding;
        // Without a closed icon the column is never added, although tvTitleThree was already
        // created.
        if(mImgs[2] == null)return;
        mImageViewThree = new ImageView(mContext);
        mImageViewThree.setImageDrawable(mImgs[2]);
        linearLayoutThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the other two popups first means only one list is open at a time.
                dismissApartmentMenuWindow();
                dismissFloorPopWindow();
                showStatus();
            }
        });
        linearLayoutThree.addView(tvTitleThree);
        linearLayoutThree.addView(mImageViewThree, paramsTitleThree2);

        // Each added column is followed by its own divider, so three columns give six children:
        // column, line, column, line, column, line.
        addView(linearLayoutThree, paramsTitleThree);

        addLine();
    }

    /**
     * Mirrors addTitleThree for index 1, and its click toggles the floor popup.
     */
    private void addTitleTwo() {
        if(mTitleResource.length < 2 || mTitleResource[1] == null)return;
        if(TextUtils.isEmpty(mTitleResource[1]))return;
        // 添加第二个标题
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams paramsTitleThree = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramsTitleThree.gravity = Gravity.CENTER;
        paramsTitleThree.weight = 1;
        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LayoutParams paramsTitleThree2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsTitleThree2.leftMargin = (int) mDrawPadding;

        if(mImgs[1] == null)return;
        mImageViewTwo = new ImageView(mContext);
        mImageViewTwo.setImageDrawable(mImgs[1]);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the apartment and status popups before toggling the floor popup.
                dismissApartmentMenuWindow();
                dismissStatusPopWindow();
                showFloor();
            }
        });
        linearLayout.addView(tvTitleTwo);
        linearLayout.addView(mImageViewTwo, paramsTitleThree2);

        addView(linearLayout, paramsTitleThree);

        addLine();
    }

    /**
     * Mirrors addTitleThree for index 0, and its click toggles the apartment popup.
     */
    private void addTitleOne() {
        if(mTitleResource.length < 1 || mTitleResource[0] == null)return;
        if(TextUtils.isEmpty(mTitleResource[0]))return;
        // 添加第一个标题
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams paramsTitleThree = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramsTitleThree.gravity = Gravity.CENTER;
        paramsTitleThree.weight = 1;
        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams paramsTitleThree2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsTitleThree2.leftMargin = (int) mDrawPadding;

        if(mImgs[0] == null)return;
        mImageViewOne = new ImageView(mContext);
        mImageViewOne.setImageDrawable(mImgs[0]);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the status and floor popups before toggling the apartment popup.
                dismissStatusPopWindow();
                dismissFloorPopWindow();
                showApartment();
            }
        });
        linearLayout.addView(tvTitleOne);
        linearLayout.addView(mImageViewOne, paramsTitleThree2);

        addView(linearLayout, paramsTitleThree);

        addLine();
    }

    /**
     * Acts as a toggle: it builds and opens the popup if it is null, closes it if it is showing,
     * and otherwise reopens it.
     */
    private void showFloor() {
        if (mFloorPopWindow == null) {
            // Only reached if mFloorPopWindow is null, which init() never leaves it.
            mFloorPopWindow = new FloorPopWindow(mContext, mStatus);
            mFloorPopWindow.setFloorMenuSelectListener(new FloorMenuSelectListener() {
                @Override
                public void getFloor(String name) {
                    dismissFloorPopWindow();
                    if (mListener != null) {
                        mListener.menuTwoListener(name);
                    }
                }

                @Override
                public void dismiss() {
                    dismissFloorPopWindow();
                }
            });
            showFloorPopWindow();
        } else if (mFloorPopWindow != null && mFloorPopWindow.isShowing()) {
            dismissFloorPopWindow();
        } else {
            showFloorPopWindow();
        }
    }

    /**
     * The status popup is created here on the first click, from whatever mStatus holds at that
     * moment.
     */
    private void showStatus() {
        if (mStatusPopWindow == null) {
            mStatusPopWindow = new StatusPopWindow(mContext, mStatus);
            mStatusPopWindow.setMenuSelectListener(new StatusMenuSelectListener() {
                @Override
                public void getStatus(String name) {
                    dismissStatusPopWindow();
                    if (mListener != null) {
                        mListener.menuThreeListener(name);
                    }
                }

                @Override
                public void dismiss() {
                    dismissStatusPopWindow();
                }
            });
            showStatusPopWindow();
        } else if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            dismissStatusPopWindow();
        } else {
            showStatusPopWindow();
        }
    }

    /**
     * The same toggle as showFloor, for the apartment popup.
     */
    private void showApartment() {
        if (mApartmentPopWindow == null) {
            initApartmentPopWindow();
            showApartmentMenuWindow();
        } else if (mApartmentPopWindow != null && mApartmentPopWindow.isShowing()) {
            dismissApartmentMenuWindow();
        } else {
            showApartmentMenuWindow();
        }
    }

    /**
     * Called from init() and again from showApartment if the popup is null; each call starts a
     * fresh empty mApartment list.
     */
    private void initApartmentPopWindow() {
        mApartment = new ArrayList<>();
        mApartmentPopWindow = new ApartmentPopWindow(mContext, mApartment);
        mApartmentPopWindow.setMenuSelectListener(new ApartmentMenuSelectListener() {
            @Override
            public void getApartment(String name,int id) {
                dismissApartmentMenuWindow();
                if (mListener != null) {
                    mListener.menuOneListener(name,id);
                }
            }

            @Override
            public void dismiss() {
                dismissApartmentMenuWindow();
            }
        });
    }

    private void initImg() {
        // One slot per column, whatever the number of titles.
        mImgs = new Drawable[3];
        mImgs[0] = mDrawableOne;
        mImgs[1] = mDrawableTwo;
        mImgs[2] = mDrawableThree;
    }

    private void addLine() {
        // Width is mLineWidth truncated to whole pixels; height fills the bar.
        LayoutParams params = new LayoutParams( (int)mLineWidth, LayoutParams.MATCH_PARENT);
        View line = new View(mContext);
        line.setBackgroundColor(mLineColor);
        addView(line, params);
    }

    /**
     * These getters return "" while their popup is null. After the constructor, only the status
     * popup can be null, until the third column is first clicked.
     */
    public String getApartment() {
        if (mApartmentPopWindow == null) return "";
        return mApartmentPopWindow.getApartment();
    }

    public String getApartmentId() {
        if (mApartmentPopWindow == null) return "";
        return mApartmentPopWindow.getApartmentId();
    }

    public String getStatusName() {
        if (mStatusPopWindow == null) return "";
        return mStatusPopWindow.getStatusName();
    }

    public String getFloor() {
        if (mFloorPopWindow == null) return "";
        return mFloorPopWindow.getFloor();
    }

    public String getFloorId() {
        if (mFloorPopWindow == null) return "";
        return mFloorPopWindow.getFloorId();
    }

    /**
     * Needs the popup built in init(); it loads the apartments into the apartment list.
     */
    public void setApartment(ArrayList<ApartmentIndex> apartments) {
        mApartmentPopWindow.setApartment(apartments);
    }

    /**
     * Before the third column has been clicked once, the list is kept for the window built then.
     */
    public void setStatusName(ArrayList<String> status) {
        // Once the popup exists, the list goes straight to it and mStatus is left unchanged.
        if (mStatusPopWindow == null) {
            mStatus = status;
            return;
        }
        mStatusPopWindow.setStatus(status);
    }

    /**
     * Uses the floor popup built in init().
     */
    public void setFloor(ArrayList<ApartmentIndex.FloorsBean> levels) {
        mFloorPopWindow.setFloor(levels);
    }

}
