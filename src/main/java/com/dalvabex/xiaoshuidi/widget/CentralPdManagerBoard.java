/*
 * Builds a horizontal filter bar of up to three tabs from styled attributes, each tab a title with
 * an icon and followed by a divider line. Tapping a tab closes the other two popups and toggles
 * its own, which is created on first use from the matching data list. While a popup is open, its
 * tab shows the shared open icon and the selected text color. A choice made in a popup closes it
 * and is passed to the Listener as menuOneListener, menuTwoListener or menuThreeListener. The
 * attribute pass must run before the tabs are built, and data lists are refilled in place through
 * the addMenu*Data methods.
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
import com.dalvabex.xiaoshuidi.listener.AssetMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.HouseMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.SupplierMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

public class CentralPdManagerBoard extends LinearLayout {
    /**
     * Pixel default shared by text size, icon padding and divider width, since getDimension
     * returns pixels and titles are sized with COMPLEX_UNIT_PX.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    /**
     * Default color used for normal text, selected text and divider lines alike.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);

    /**
     * Closed-state icons in tab order, filled by initImg from the three drawable attributes;
     * mDrawableOpen is the single icon shown on whichever tab is open.
     */
    private Drawable[] mImgs;
    private float mDrawPadding = DEFAULT_TEXT_SZIE;
    private CharSequence[] mTitleResource;
    private int mTextColor = DEFAULT_TEXT_COLOR;
    private Drawable mDrawableOne, mDrawableOpen, mDrawableThree, mDrawableTwo;
    private ImageView mImageViewOne, mImageViewTwo, mImageViewThree;
    private TextView tvTitleOne, tvTitleTwo, tvTitleThree;
    private float mTextSize = DEFAULT_TEXT_SZIE;


    private float mLineWidth = DEFAULT_TEXT_SZIE;
    private int mLineColor = DEFAULT_TEXT_COLOR;
    private int mTextSelectedColor = DEFAULT_TEXT_COLOR;
    private SupplierPopWindow mSupplierPopWindow;
    private AssetPopWindow mAssetPopWindow;
    private HousePopWindow mHousePopWindow;
    /**
     * Lists handed to the popups; they are created once in init and afterwards only cleared and
     * refilled, so each popup receives this same list object when it is first built.
     */
    private ArrayList<CodeIdName> mTypes, mSuppliers, mAparts;
    private ArrayList<CodeIdName> mAreas;
    private Context mContext;
    private Listener mListener;

    public CentralPdManagerBoard(Context context) {
        this(context, null);
    }

    public CentralPdManagerBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CentralPdManagerBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Order matters: the attribute pass fills the title array, drawables and sizes that init
        // then uses to build the tabs.
        init(attrs);
        init();
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.my_filter_board);
        // Only attributes actually set in XML are iterated, so unset ones leave their fields at
        // the defaults; each recognized styleable index fills one field and any other index is
        // ignored.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 9:
                    mTextSize = ta.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
                case 2:
                    mTitleResource = ta.getTextArray(index);
                    break;
                case 3:
                    mTextColor = ta.getColor(index, DEFAULT_TEXT_COLOR);
                    break;


                case 0:
                    mDrawPadding = ta.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
                case 4:
                    mDrawableOne = ta.getDrawable(index);
                    break;
                case 5:
                    mDrawableOpen = ta.getDrawable(index);
                    break;
                case 6:
                    mDrawableThree = ta.getDrawable(index);
                    break;
                case 7:
                    mDrawableTwo = ta.getDrawable(index);
                    break;


                case 8:
                    mTextSelectedColor = ta.getColor(index, DEFAULT_TEXT_COLOR);
                    break;

                case 10:
                    mLineColor = ta.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 11:
                    mLineWidth = ta.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
            }

        }
        // The TypedArray is recycled once every value has been copied into fields.
        ta.recycle();
    }

    private void init() {
        AutoLayoutConifg.getInstance().init(mContext);

        // initImg must run before initTitle, which reads mImgs, and the lists must exist before
        // any popup can be created.
        initImg();
        initAparts();
        initStatus();
        initSuppliers();
        initTitle();
    }

    private void initAparts() {
        mAparts = new ArrayList<CodeIdName>();
    }

    private void initStatus() {
        mTypes = new ArrayList<CodeIdName>();
    }

    private void initSuppliers() {
        mSuppliers = new ArrayList<CodeIdName>();
    }

    private void initTitle() {
        // With no title array set in XML, the bar gets no tabs and no divider lines.
        if (mTitleResource == null) return;

        addTitleOne();
        addTitleTwo();
        addTitleThree();

    }

    /**
     * Builds the third tab, which opens the supplier popup; a short array, a missing or empty
     * third title, or a null third icon leaves this tab out.
     */
    private void addTitleThree() {
        if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2])) return;
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives each added tab an equal share of the bar's width.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.leftMargin = (int) mDrawPadding;
        // This check comes after the TextView is built, so with no icon tvTitleThree is assigned
        // but never added to the bar.
        if (mImgs[2] == null) return;
        mImageViewThree = new ImageView(mContext);
        mImageViewThree.setImageDrawable(mImgs[2]);
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other two popups close first, so at most one popup is open at a time.
                dismissTypesPopWindow();
                dismissHousePopWindow();
                showSupplier();
            }
        });

        ll.addView(tvTitleThree);
        ll.addView(mImageViewThree, params2);
        addView(ll, params);
        addLine();
    }

    /**
     * Builds the second tab, which opens the types popup after closing the house and supplier
     * popups.
     */
    private void addTitleTwo() {
        if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1])) return;
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.leftMargin = (int) mDrawPadding;
        if (mImgs[1] == null) return;
        mImageViewTwo = new ImageView(mContext);
        mImageViewTwo.setImageDrawable(mImgs[1]);
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissHousePopWindow();
                dismissSupplierPopWindow();
                showTypes();
            }
        });
        ll.addView(tvTitleTwo);
        ll.addView(mImageViewTwo, params2);
        addView(ll, params);
        addLine();
    }


    private void addTitleOne() {
        // Builds the first tab, which opens the house popup fed by mAparts after closing the other
        // two.
        if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0])) return;
        LinearLayout ll = new LinearLayout(mContext);

        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);

        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.leftMargin = (int) mDrawPadding;
        if (mImgs[0] == null) return;
        mImageViewOne = new ImageView(mContext);
        mImageViewOne.setImageDrawable(mImgs[0]);
        ll.setOnClickListener(new LinearLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTypesPopWindow();
                dismissSupplierPopWindow();
                showAparts();
            }
        });
        ll.addView(tvTitleOne);
        ll.addView(mImageViewOne, params2);

        addView(ll, params);
        // Every tab, including the last, is followed by a divider, so three tabs give six
        // children: tab, line, tab, line, tab, line.
        addLine();
    }

    /**
     * The first call builds the popup with mAparts, wires its callbacks and shows it; later calls
     * toggle it open or shut.
     */
    private void showAparts() {
        if (mHousePopWindow == null) {
            mHousePopWindow = new HousePopWindow(mContext, mAparts);
            mHousePopWindow.setMenuSelectListener(new HouseMenuSelectListener() {
                @Override
                public void getApart(CodeIdName data) {
                    // The popup is closed through dismissHousePopWindow rather than directly, so
                    // the tab's icon and color are restored before the listener sees the choice.
                    dismissHousePopWindow();
                    if (mListener != null) {
                        mListener.menuOneListener(data);
                    }
                }

                // Handles a close requested by the popup itself, with the same tab reset.
                @Override
                public void dismiss() {
                    dismissHousePopWindow();
                }
            });
            showHousePopWindow();
        } else {
            //--------------
            //再次点击时 会关闭已开启的PopwIndow
            // --------------
            if (mHousePopWindow.isShowing()) {
                dismissHousePopWindow();
            } else {
                showHousePopWindow();
            }
        }
    }

    /**
     * Same pattern for the second tab, using mTypes; choices go to menuTwoListener.
     */
    private void showTypes() {
        if (mAssetPopWindow == null) {
            mAssetPopWindow = new AssetPopWindow(mContext, mTypes);
            mAssetPopWindow.setMenuSelectListener(new AssetMenuSelectListener() {
                @Override
                public void getType(CodeIdName data) {
                    dismissTypesPopWindow();
                    if (mListener != null) {
                        mListener.menuTwoListener(data);
                    }
                }

                @Override
                public void dismiss() {
                    dismissTypesPopWindow();
                }
            });
            showTypesPopWindow();
        } else {
            //--------------
            //再次点击时 会关闭已开启的PopwIndow
            // --------------
            if (mAssetPopWindow.isShowing()) {
                dismissTypesPopWindow();
            } else {
                showTypesPopWindow();
            }
        }
    }

    /**
     * Same pattern for the third tab, using mSuppliers; choices go to menuThreeListener.
     */
    private void showSupplier() {
        if (mSupplierPopWindow == null) {
            mSupplierPopWindow = new SupplierPopWindow(mContext, mSuppliers);
            mSupplierPopWindow.setMenuSelectListener(new SupplierMenuSelectListener() {
                @Override
                public void getSupplier(CodeIdName data) {
                    dismissSupplierPopWindow();
                    if (mListener != null) {
                        mListener.menuThreeListener(data);
                    }
                }

                @Override
                public void dismiss() {
                    dismissSupplierPopWindow();
                }
            });
            showSupplierPopWindow();
        } else {
            //--------------
            //再次点击时 会关闭已开启的PopwIndow
            // --------------
            if (mSupplierPopWindow.isShowing()) {
                dismissSupplierPopWindow();
            } else {
                showSupplierPopWindow();

            }
        }
    }


    private void initImg() {
        // Fixed size of three, one entry per tab; an entry is null when its drawable attribute was
        // not set, which makes the matching addTitle method skip that tab.
        mImgs = new Drawable[3];
        mImgs[0] = mDrawableOne;
        mImgs[1] = mDrawableTwo;
        mImgs[2] = mDrawableThree;
    }

    private void addLine() {
        // The divider is mLineWidth pixels wide and fills the bar's height.
        LayoutParams params = new android.widget.LinearLayout.LayoutParams((int) mLineWidth, LayoutParams.MATCH_PARENT);
        View line = new View(mContext);
        line.setBackgroundColor(mLineColor);
        addView(line, params);
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    private void showSupplierPopWindow() {
        // Returns early when the popup is already showing, so the window is not shown twice;
        // mImageViewThree and tvTitleThree exist here because this is reached only from the third
        // tab's click.
        if (mSupplierPopWindow == null || mSupplierPopWindow.isShowing()) {
            return;
        }

        mImageViewThree.setImageDrawable(mDrawableOpen);
        tvTitleThree.setTextColor(mTextSelectedColor);
        PopwindowUtil.showPopupWindowLocation(this, mSupplierPopWindow);
    }

    private void dismissSupplierPopWindow() {
        LogUtil.log("dismissTypesPopWindow");
        if (mSupplierPopWindow == null || !mSupplierPopWindow.isShowing()) {
            return;
        }

        // Resets the tab to its own closed icon, not the shared open one, and to the normal text
        // color.
        mImageViewThree.setImageDrawable(mDrawableThree);
        tvTitleThree.setTextColor(mTextColor);
        mSupplierPopWindow.dismiss();
    }

    /**
     * Same as showSupplierPopWindow, but for the second tab and the types popup.
     */
    private void showTypesPopWindow() {
        if (mAssetPopWindow == null || mAssetPopWindow.isShowing()) {
            return;
        }

        mImageViewTwo.setImageDrawable(mDrawableOpen);
        tvTitleTwo.setTextColor(mTextSelectedColor);
        PopwindowUtil.showPopupWindowLocation(this, mAssetPopWindow);
    }

    private void dismissTypesPopWindow() {
        LogUtil.log("dismissTypesPopWindow");
        if (mAssetPopWindow == null || !mAssetPopWindow.isShowing()) {
            return;
        }

        mImageViewTwo.setImageDrawable(mDrawableTwo);
        tvTitleTwo.setTextColor(mTextColor);
        mAssetPopWindow.dismiss();
    }

    private void showHousePopWindow() {
        if (mHousePopWindow == null || mHousePopWindow.isShowing()) {
            return;
        }

        mImageViewOne.setImageDrawable(mDrawableOpen);
        tvTitleOne.setTextColor(mTextSelectedColor);
        PopwindowUtil.showPopupWindowLocation(this, mHousePopWindow);
    }

    /**
     * Called from the other tabs' clicks too, so the null check covers a house popup that was
     * never created.
     */
    private void dismissHousePopWindow() {
        LogUtil.log("dismissHousePopWindow");
        if (mHousePopWindow == null || !mHousePopWindow.isShowing()) {
            return;
        }

        mImageViewOne.setImageDrawable(mDrawableOne);
        tvTitleOne.setTextColor(mTextColor);
        mHousePopWindow.dismiss();
    }

    public void addMenuOneData(List<CodeIdName> data) {
        // Null or empty input is ignored and the previous rows stay; otherwise the contents are
        // replaced in place.
        if (data == null || data.size() < 1) return;
        mAparts.clear();
        mAparts.addAll(data);
    }

    public void addMenuTwoData(List<CodeIdName> data) {
        if (data == null || data.size() < 1) return;
        mTypes.clear();
        mTypes.addAll(data);
    }

    public void addMenuThreeData(List<CodeIdName> data) {
        if (data == null || data.size() < 1) return;
        mSuppliers.clear();
        mSuppliers.addAll(data);
    }

    /**
     * Receives the row picked in the first, second or third tab's popup, after that tab has been
     * reset.
     */
    public interface Listener {
        void menuOneListener(CodeIdName codeIdName);

        void menuTwoListener(CodeIdName codeIdName);

        void menuThreeListener(CodeIdName codeIdName);
    }
}
