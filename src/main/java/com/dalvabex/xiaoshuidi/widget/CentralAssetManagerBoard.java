/*
 * Builds a horizontal filter bar from styled XML attributes and ties each of its up to three
 * columns to its own popup menu; each column is a title and an arrow icon, followed by a divider.
 * The constructor reads the attributes first, then fills the drawable slots, creates the empty
 * type and supplier lists, builds the columns and creates the location popup. The type and
 * supplier popups are created on the first click of their column. A click closes the other two
 * popups and toggles its own, and the show and dismiss helpers change the column's icon and text
 * colour together with the window. Choices made in the popups reach the single Listener, if one is
 * set.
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
import com.dalvabex.xiaoshuidi.listener.CentralDeMenuViewSelectListener;
import com.dalvabex.xiaoshuidi.listener.SupplierMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

public class CentralAssetManagerBoard extends LinearLayout {

    private Drawable mDrawableOne;
    private Drawable mDrawableTwo;
    private Drawable mDrawableThree;
    /**
     * Icon shown on a column while its popup is open; the dismiss helpers put back mDrawableOne on
     * the first column and mDrawableTwo on the second and third.
     */
    private Drawable mDrawableOpen;

    /**
     * Left margin in pixels given to each column's icon, separating it from the title.
     */
    private float mDrawPadding;
    //标题文字内容
    private CharSequence[] mTitleResource;

    /**
     * Holds the three column drawables by position, so each addTitle method can look up its own
     * icon by index.
     */
    private Drawable[] mImgs;
    private Context mContext;
    /**
     * A field initializer runs after the LinearLayout super constructor has returned, so
     * getResources() can already be called here.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    /**
     * Default of 30 is used as pixels, because getDimension returns pixels and the title size is
     * applied with COMPLEX_UNIT_PX.
     */
    private float DEFAULT_TEXT_SZIE = 30;

    private int mTextSelectedColor = DEFAULT_TEXT_COLOR;
    private int mTextColor = DEFAULT_TEXT_COLOR;
    private float mTextSize = DEFAULT_TEXT_SZIE;

    private TextView tvTitleOne;
    private TextView tvTitleTwo;
    private TextView tvTitleThree;
    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    private ImageView mImageViewThree;

    /**
     * The chained assignment sets both the divider width and the icon margin to 30 before
     * init(attrs) runs; any attribute present in the XML then overrides each value on its own.
     */
    private float mLineWidth = mDrawPadding = DEFAULT_TEXT_SZIE;
    private int mLineColor = DEFAULT_TEXT_COLOR;

    /**
     * Created in the constructor by initLocalPopWindow, while the type and supplier popups stay
     * null until their column is first clicked.
     */
    private CentralDentralMenuPopWindow mLocationPopWindow;
    private AssetPopWindow mAssetPopWindow;
    private SupplierPopWindow mSupplierPopWindow;

    /**
     * Created empty in the constructor and passed to the popup when it is built; addMenuTwoData
     * and addMenuThreeData refill these same list objects instead of replacing the fields.
     */
    private ArrayList<CodeIdName> mTypes;
    private ArrayList<CodeIdName> mAreas;
    private ArrayList<CodeIdName> mSuppliers;
    /**
     * May be null; every forwarding callback checks it, so choices made before setListener are
     * dropped.
     */
    private Listener mListener;

    /**
     * menuOneListener receives the location popup's final choice, menuTwoListener the type choice
     * and menuThreeListener the supplier choice. list0Click reports a first-list click in the
     * location popup, which stays open when it happens.
     */
    public interface Listener {
        void menuOneListener(ApartMaster key);

        void menuTwoListener(CodeIdName key);

        void menuThreeListener(CodeIdName key);

        void list0Click(CodeIdName key);
    }


    /**
     * Only attributes actually set in the XML appear in the index loop, so any absent attribute
     * keeps its field default.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.my_filter_board);
        int indexCount = typedArray.getIndexCount();

        // attribute indices within R.styleable.my_filter_board
        for (int i = 0; i < indexCount; i++) {
            // getIndex gives the attribute's position within the my_filter_board array, and the
            // case labels match those positions.
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    mDrawPadding = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case 2:
                    mTitleResource = typedArray.getTextArray(attr);
                    break;
                case 3:
                    mTextColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 4:
                    mDrawableOne = typedArray.getDrawable(attr);
                    break;
                case 7:
                    mDrawableTwo = typedArray.getDrawable(attr);
                    break;
                case 6:
                    mDrawableThree = typedArray.getDrawable(attr);
                    break;
                case 5:
                    mDrawableOpen = typedArray.getDrawable(attr);
                    break;
                case 8:
                    mTextSelectedColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 9:
                    mTextSize = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
                case 10:
                    mLineColor = typedArray.getColor(attr, DEFAULT_TEXT_COLOR);
                    break;
                case 11:
                    mLineWidth = typedArray.getDimension(attr, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        // Returns the TypedArray to the system, so it must come after the last read.
        typedArray.recycle();
    }


    public CentralAssetManagerBoard(Context context) {
        this(context, null);
    }

    public CentralAssetManagerBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; init(attrs) must run before init() because building the
     * columns reads the parsed drawables, sizes and titles.
     */
    public CentralAssetManagerBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs);
        init();
    }

    /**
     * initImg must come before initTitle because the addTitle methods read mImgs. The lists are
     * created before any click can build a popup that uses them.
     */
    private void init() {
        AutoLayoutConifg.getInstance().init(mContext);
        initImg();
        initStatus();
        initSuppliers();
        initTitle();
        initLocalPopWindow();
    }

    private void initStatus() {
        mTypes = new ArrayList<>();
    }

    private void initSuppliers() {
        mSuppliers = new ArrayList<>();
    }

    /**
     * With no titles attribute, no columns or dividers are added and the title and icon view
     * fields stay null.
     */
    private void initTitle() {
        if (mTitleResource == null) {
            return;
        }
        addTitleOne();
        addTitleTwo();
        addTitleThree();
    }

    /**
     * Skipped when there are fewer than three titles or the third is empty. The view fields set
     * here are read by the supplier show and dismiss helpers, which are reached only through this
     * column's click listener.
     */
    private void addTitleThree() {
        if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2])) {
            return;
        }
        LinearLayout two = new LinearLayout(mContext);
        two.setOrientation(LinearLayout.HORIZONTAL);
        two.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 splits the free width evenly among the columns, while the
        // dividers keep their fixed width.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.0f;

        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LinearLayout.LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These params are attached to the icon, not the title, so the margin falls between the
        // two.
        tvParams.leftMargin = (int) mDrawPadding;

        // Without a third drawable the method returns before the container is attached, so neither
        // this column nor its divider appears.
        if (mImgs[2] == null) {
            return;
        }
        mImageViewThree = new ImageView(mContext);

        mImageViewThree.setImageDrawable(mImgs[1]);
        two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the other two popups first keeps at most one popup open at a time.
                dismissTypesPopWindow();
                dismissCascadingMenuWindow();
                showSupplier();
            }
        });

        two.addView(tvTitleThree);
        two.addView(mImageViewThree, tvParams);
        addView(two, layoutParams);
        // A divider follows each column that is added, including the last one.
        addLine();
    }

    private void addTitleTwo() {
        // Same layout as the third column; clicking it opens the type popup.
        if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1])) {
            return;
        }
        LinearLayout two = new LinearLayout(mContext);
        two.setOrientation(LinearLayout.HORIZONTAL);
        two.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.0f;

        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LinearLayout.LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.leftMargin = (int) mDrawPadding;

        if (mImgs[1] == null) {
            return;
        }
        mImageViewTwo = new ImageView(mContext);

        mImageViewTwo.setImageDrawable(mImgs[1]);
        two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCascadingMenuWindow();
                dismissSupplierPopWindow();
                showTypes();
            }
        });

        two.addView(tvTitleTwo);
        two.addView(mImageViewTwo, tvParams);
        addView(two, layoutParams);
        addLine();
    }

    private void addTitleOne() {
        // No length check here, because initTitle has already returned if the array is null.
        if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0])) {
            return;
        }
        LinearLayout one = new LinearLayout(mContext);
        one.setOrientation(LinearLayout.HORIZONTAL);
        one.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.0f;

        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LinearLayout.LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.leftMargin = (int) mDrawPadding;

        if (mImgs[0] == null) {
            return;
        }
        mImageViewOne = new ImageView(mContext);

        mImageViewOne.setImageDrawable(mImgs[0]);

        // Clicking the first column opens the location popup.
        one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTypesPopWindow();
                dismissSupplierPopWindow();
                showLocation();
            }
        });

        one.addView(tvTitleOne);
        one.addView(mImageViewOne, tvParams);
        addView(one, layoutParams);
        addLine();
    }

    /**
     * The first call creates the popup around mTypes and shows it; later calls toggle it. So a
     * second click on the same column closes the popup.
     */
    private void showTypes() {
        if (mAssetPopWindow == null) {
            mAssetPopWindow = new AssetPopWindow(mContext, mTypes);
            mAssetPopWindow.setMenuSelectListener(new AssetMenuSelectListener() {
                @Override
                public void getType(CodeIdName type) {
                    // The popup is closed before the listener is told, so the icon and colour are
                    // reset even if the listener throws.
                    dismissTypesPopWindow();
                    if (mListener != null) {
                        mListener.menuTwoListener(type);
                    }
                }

                @Override
                public void dismiss() {
                    dismissTypesPopWindow();
                }
            });
            showTypesPopWindow();
        } else {
            if (mAssetPopWindow.isShowing()) {
                dismissTypesPopWindow();
            } else {
                showTypesPopWindow();
            }
        }
    }

    /**
     * Same create-then-toggle flow as showTypes, for the supplier popup and mSuppliers.
     */
    private void showSupplier() {
        if (mSupplierPopWindow == null) {
            mSupplierPopWindow = new SupplierPopWindow(mContext, mSuppliers);
            mSupplierPopWindow.setMenuSelectListener(new SupplierMenuSelectListener() {
                @Override
                public void getSupplier(CodeIdName type) {
                    dismissSupplierPopWindow();

                    if (mListener != null) {
                        mListener.menuThreeListener(type);
                    }
                }

                @Override
                public void dismiss() {
                    dismissSupplierPopWindow();
                }
            });
            showSupplierPopWindow();
        } else {
            if (mSupplierPopWindow.isShowing()) {
                dismissSupplierPopWindow();
            } else {
                showSupplierPopWindow();
            }
        }
    }

    /**
     * The location popup normally already exists from the constructor, so this method toggles it.
     * If it is null, initLocalPopWindow rebuilds it first.
     */
    private void showLocation() {
        if (mLocationPopWindow == null) {
            initLocalPopWindow();
            showCascadingMenuWindow();
        } else {
            if (mLocationPopWindow.isShowing()) {
                dismissCascadingMenuWindow();
            } else {
                showCascadingMenuWindow();
            }
        }
    }


    /**
     * Builds a fixed four-entry first list, whose first entry has id -1 and code "-1". It then
     * creates a new location popup anchored to this board, replacing any earlier one.
     */
    private void initLocalPopWindow() {

        mAreas = new ArrayList<>();
        mAreas.add(new CodeIdName(-1, "-1", "全部"));
        mAreas.add(new CodeIdName(1, "1", "集中式"));
        mAreas.add(new CodeIdName(0, "0", "分散式"));
        mAreas.add(new CodeIdName(2, "2", "库房"));
        mLocationPopWindow = new CentralDentralMenuPopWindow(this, mContext, mAreas);
        mLocationPopWindow.setMenuViewOnSelectListener(new CentralDeMenuViewSelectListener() {

            @Override
            public void getValue(ApartMaster values) {
                dismissCascadingMenuWindow();

                if (mListener != null) {
                    mListener.menuOneListener(values);
                }
            }

            // Unlike getValue, this forwards without dismissing, so the popup stays open.
            @Override
            public void list0Click(CodeIdName key) {
                if (mListener != null) {
                    mListener.list0Click(key);
                }
            }

            @Override
            public void dismiss() {
                dismissCascadingMenuWindow();
            }
        });
    }


    /**
     * Must run after init(attrs); a slot stays null when its drawable attribute is missing, and
     * that column is then not added.
     */
    private void initImg() {
        // One slot per column, whatever the number of titles.
        mImgs = new Drawable[3];

        mImgs[0] = mDrawableOne;
        mImgs[1] = mDrawableTwo;
        mImgs[2] = mDrawableThree;
    }


    /**
     * Draws the divider as a plain coloured View that is mLineWidth pixels wide and as tall as the
     * bar.
     */
    private void addLine() {
        LinearLayout.LayoutParams lineLayoutParams = new LayoutParams((int) mLineWidth, LayoutParams.MATCH_PARENT);
        View view = new View(mContext);
        view.setBackgroundColor(mLineColor);
        addView(view, lineLayoutParams);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }


    /**
     * The isShowing guard stops a second show call and keeps the open icon and selected colour in
     * step with the window.
     */
    private void showSupplierPopWindow() {
        if (mSupplierPopWindow != null && !mSupplierPopWindow.isShowing()) {
            mImageViewThree.setImageDrawable(mDrawableOpen);
            tvTitleThree.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mSupplierPopWindow);
        }
    }

    /**
     * Mirror of the show helper: the icon and colour are reset only when the window is actually
     * showing.
     */
    private void dismissSupplierPopWindow() {
        LogUtil.log("dismissTypesPopWindow");
        if (mSupplierPopWindow != null && mSupplierPopWindow.isShowing()) {
            mImageViewThree.setImageDrawable(mDrawableTwo);
            tvTitleThree.setTextColor(mTextColor);
            mSupplierPopWindow.dismiss();
        }
    }


    private void showTypesPopWindow() {
        if (mAssetPopWindow != null && !mAssetPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableOpen);
            tvTitleTwo.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mAssetPopWindow);
        }
    }

    private void dismissTypesPopWindow() {
        LogUtil.log("dismissTypesPopWindow");
        if (mAssetPopWindow != null && mAssetPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableTwo);
            tvTitleTwo.setTextColor(mTextColor);
            mAssetPopWindow.dismiss();
        }
    }


    private void showCascadingMenuWindow() {
        if (mLocationPopWindow != null && !mLocationPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOpen);
            tvTitleOne.setTextColor(mTextSelectedColor);

            PopwindowUtil.showPopupWindowLocation(this, mLocationPopWindow);
        }
    }

    /**
     * The first column is reset to its own drawable, mDrawableOne.
     */
    private void dismissCascadingMenuWindow() {
        if (mLocationPopWindow != null && mLocationPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOne);
            tvTitleOne.setTextColor(mTextColor);
            mLocationPopWindow.dismiss();
        }
    }


    /**
     * Passes second-level data to the location popup, which the constructor has already created.
     */
    public void setList1Date(List<ApartMaster> list1Date) {
        mLocationPopWindow.setList1Date(list1Date);
    }

    /**
     * Null or empty input returns early and keeps the old entries. For example, after a list of 3
     * the field holds 3 items, and a later empty list leaves those 3 in place.
     */
    public void addMenuTwoData(List<CodeIdName> datas) {
        if (datas == null || datas.size() < 1) {
            return;
        }
        mTypes.clear();
        mTypes.addAll(datas);
    }

    /**
     * Same replace-in-place rule as addMenuTwoData, applied to the supplier list.
     */
    public void addMenuThreeData(List<CodeIdName> datas) {
        if (datas == null || datas.size() < 1) {
            return;
        }
        mSuppliers.clear();
        mSuppliers.addAll(datas);
    }

}
