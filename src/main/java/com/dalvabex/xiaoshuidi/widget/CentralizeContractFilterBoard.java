/*
 * Builds a horizontal filter bar of up to three equal-width columns, each a title plus an icon,
 * from styled XML attributes, and opens a selection popup under the bar when the first or second
 * column is clicked. The constructor reads attributes first, then copies the icons into mImgs,
 * loads the status list, builds the columns and creates the apartment popup, so each step sees the
 * values the earlier ones set. Opening a popup switches its column to mDrawableOpen and the
 * selected text color, and closing it restores both. A pick from either popup closes it and is
 * passed to the registered Listener, and the getters read the current choice back from the popups.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.ApartmentMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;

import java.util.ArrayList;

/**
 * 集中式合同筛选栏
 */
public class CentralizeContractFilterBoard extends LinearLayout {
    //默认字体大小
    private float DEFAULT_TEXT_SZIE = 30;
    //默认字体颜色
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    //默认图片间隙
    private float mDrawPadding = DEFAULT_TEXT_SZIE;
    //分割线默认宽度
    private float mLineWidth = DEFAULT_TEXT_SZIE;
    //分割线默认颜色
    private int mLineColor = DEFAULT_TEXT_COLOR;
    /**
     * Normal title color; mTextSelectedColor below is used only while that column's popup is open.
     */
    private int mTextColor = DEFAULT_TEXT_COLOR;
    private int mTextSelectedColor = DEFAULT_TEXT_COLOR;
    /**
     * Raw pixels taken from getDimension, which is why the titles set their size with
     * COMPLEX_UNIT_PX instead of letting it be scaled again.
     */
    private float mTextSize = DEFAULT_TEXT_SZIE;
    /**
     * Entries from the attribute array that initStatus copies into mStatus.
     */
    private CharSequence[] mStatusResource;
    /**
     * Title text for each column; index 0, 1 and 2 give columns one, two and three, and a missing
     * or empty entry leaves that column out.
     */
    private CharSequence[] mTitleResource;
    private Drawable mDrawableOne;
    private Drawable mDrawableTwo;
    private Drawable mDrawableThree;
    /**
     * Icon shown on a column while its popup is open; mDrawableOne and mDrawableTwo are put back
     * when the popup closes.
     */
    private Drawable mDrawableOpen;
    private Context mContext;
    private Listener mListener;
    private TextView tvTitleOne;
    private TextView tvTitleTwo;
    private TextView tvTitleThree;
    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    private ImageView mImageViewThree;
    /**
     * Closed-state icon for each column, filled by initImg before the titles are built; a null
     * slot stops its column from being added.
     */
    private Drawable[] mImgs;
    private StatusPopWindow mStatusPopWindow;
    /**
     * Rows for the status popup, which showStatus hands to a new StatusPopWindow on each opening,
     * so edits here take effect the next time it opens.
     */
    private ArrayList<String> mStatus;
    /**
     * Empty list handed to the apartment popup when it is created; its rows are replaced later
     * through setApartment.
     */
    private ArrayList<String> mApartment;
    private ApartmentPopWindow mApartmentPopWindow;

    public CentralizeContractFilterBoard(Context context) {
        this(context, null);
    }

    public CentralizeContractFilterBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers, including DEFAULT_TEXT_COLOR's getResources call, run after super
     * returns. init(attrs) must come before init() because initImg copies the drawables that the
     * attribute pass fills in.
     */
    public CentralizeContractFilterBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init(attrs);
        init();
    }

    /**
     * 自定义属性--获取属性
     */
    private void init(AttributeSet attrs) {
        // Attributes the XML does not set keep their field defaults, because only the indices
        // returned by getIndex are visited.
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.my_filter_board);
        int indexCount = mTypedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int itemIndex = mTypedArray.getIndex(i);
            // Each case number is the attribute's position in the my_filter_board styleable array,
            // so reordering that declaration changes which field each value lands in.
            switch (itemIndex) {
                case 0:
                    mDrawPadding = mTypedArray.getDimension(itemIndex, DEFAULT_TEXT_SZIE);
                    break;
                case 1:
                    mStatusResource = mTypedArray.getTextArray(itemIndex);
                    break;
                case 2:
                    mTitleResource = mTypedArray.getTextArray(itemIndex);
                    break;
                case 3:
                    mTextColor = mTypedArray.getColor(itemIndex, DEFAULT_TEXT_COLOR);
                    break;
                case 4:
                    mDrawableOne = mTypedArray.getDrawable(itemIndex);
                    break;
                case 5:
                    mDrawableOpen = mTypedArray.getDrawable(itemIndex);
                    break;
                case 6:
                    mDrawableThree = mTypedArray.getDrawable(itemIndex);
                    break;
                case 7:
                    mDrawableTwo = mTypedArray.getDrawable(itemIndex);
                    break;
                case 8:
                    mTextSelectedColor = mTypedArray.getColor(itemIndex, DEFAULT_TEXT_COLOR);
                    break;
                case 9:
                    mTextSize = mTypedArray.getDimension(itemIndex, DEFAULT_TEXT_SZIE);
                    break;
                case 10:
                    mLineColor = mTypedArray.getColor(itemIndex, DEFAULT_TEXT_COLOR);
                    break;
                case 11:
                    mLineWidth = mTypedArray.getDimension(itemIndex, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        mTypedArray.recycle();
    }

    /**
     * Order matters: titles read mImgs from initImg, and the status list must exist before column
     * two can open it.
     */
    private void init() {
        initImg();
        initStatus();
        initTitle();
        initApartmentPopWindow();
    }

    /**
     * 设置状态筛选数据
     */
    public void setmStatus(ArrayList<String> data) {
        if (mStatus == null) {
            mStatus = new ArrayList<>();
        } else {
            mStatus.clear();
        }
        if (data == null) return;
        mStatus.add("全部");
        mStatus.addAll(data);
    }

    /**
     * Reloads mStatus from the attribute array with no "全部" row added; without that attribute the
     * list is left empty.
     */
    public void initStatus() {
        if (mStatus == null) {
            mStatus = new ArrayList<>();
        } else {
            mStatus.clear();
        }
        if (mStatusResource == null) return;
        for (CharSequence demo : mStatusResource) {
            mStatus.add(demo.toString());
        }
    }

    private void initTitle() {
        // With no title attribute the bar has no columns, and showStatus and showApartment are
        // never reached from a click.
        if (mTitleResource == null) return;
        addTitleOne();
        addTitleTwo();
        addTitleThree();
    }

    private void addTitleThree() {
        // TextUtils.isEmpty is also true for null, so any of these checks drops column three when
        // the array has fewer than three entries or the third is blank.
        if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2])) return;
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the space left after the dividers equally among the columns
        // that were added: with three columns each gets a third.
        LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.weight = 1;
        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams layoutParams2 = new
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // mDrawPadding becomes the gap between the title text and its icon, 30 px if the attribute
        // is absent.
        layoutParams2.leftMargin = (int) mDrawPadding;
        // Without an icon the return comes before any addView, so the whole column, text included,
        // is left out and no divider is added.
        if (mImgs[2] == null) return;
        mImageViewThree = new ImageView(mContext);
        mImageViewThree.setImageDrawable(mImgs[2]);
        // Column three has no popup; its click handler does nothing.
        linearLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        linearLayout1.addView(tvTitleThree);
        linearLayout1.addView(mImageViewThree, layoutParams2);
        addView(linearLayout1, layoutParams1);
        addLine();
    }

    private void addTitleTwo() {
        // Column two is added only when a second non-empty title exists.
        if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1])) return;
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.weight = 1;
        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams layoutParams2 = new
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = (int) mDrawPadding;
        if (mImgs[1] == null) return;
        mImageViewTwo = new ImageView(mContext);
        mImageViewTwo.setImageDrawable(mImgs[1]);
        linearLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissApartmentMenuWindow();
                showStatus();
            }
        });
        linearLayout1.addView(tvTitleTwo);
        linearLayout1.addView(mImageViewTwo, layoutParams2);
        addView(linearLayout1, layoutParams1);
        // A divider follows every column, the last one included, so three columns produce three
        // dividers.
        addLine();
    }

    private void addTitleOne() {
        if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0])) return;
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.weight = 1;
        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams layoutParams2 = new
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = (int) mDrawPadding;
        if (mImgs[0] == null) return;
        mImageViewOne = new ImageView(mContext);
        mImageViewOne.setImageDrawable(mImgs[0]);
        linearLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissStatusPopWindow();
                showApartment();
            }
        });
        linearLayout1.addView(tvTitleOne);
        linearLayout1.addView(mImageViewOne, layoutParams2);
        addView(linearLayout1, layoutParams1);
        addLine();
    }

    /**
     * 状态
     */
    private void showStatus() {
        if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            dismissStatusPopWindow();
        }
        mStatusPopWindow = new StatusPopWindow(mContext, mStatus);
        // Restores column two whenever the window closes, including closes that do not go through
        // dismissStatusPopWindow.
        mStatusPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mImageViewTwo.setImageDrawable(mDrawableTwo);
                tvTitleTwo.setTextColor(mTextColor);
            }
        });
        mStatusPopWindow.setMenuSelectListener(new StatusMenuSelectListener() {
            @Override
            public void getStatus(String status) {
                dismissStatusPopWindow();
                if (mListener != null) {
                    mListener.menuTwoListener(status);
                }
            }

            @Override
            public void dismiss() {
                dismissStatusPopWindow();
            }
        });
        showStatusPopWindow();
    }

    /**
     * 公寓
     */
    private void showApartment() {
        if (mApartmentPopWindow == null) {
            initApartmentPopWindow();
        }
        showApartmentMenuWindow();
    }

    /**
     * Builds the reusable apartment popup with an empty row list and hooks its dismiss and
     * selection callbacks to column one.
     */
    private void initApartmentPopWindow() {
        mApartment = new ArrayList<>();
        mApartmentPopWindow = new ApartmentPopWindow(mContext, mApartment);
        mApartmentPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mImageViewOne.setImageDrawable(mDrawableOne);
                tvTitleOne.setTextColor(mTextColor);
            }
        });
        mApartmentPopWindow.setMenuSelectListener(new ApartmentMenuSelectListener() {
            @Override
            public void getApartment(String apartment, int selectPosition) {
                dismissApartmentMenuWindow();
                if (mListener != null) {
                    mListener.menuOneListener(apartment, selectPosition);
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

    /**
     * The divider is mLineWidth pixels wide and fills the bar's height, 30 px wide if the
     * attribute is absent.
     */
    private void addLine() {
        LayoutParams layoutParams = new LayoutParams((int) mLineWidth, LayoutParams.MATCH_PARENT);
        View view1 = new View(mContext);
        view1.setBackgroundColor(mLineColor);
        addView(view1, layoutParams);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * 关闭状态选择弹出窗
     */
    private void dismissStatusPopWindow() {
        // The isShowing check makes this a no-op when the window is null or already closed.
        if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableTwo);
            tvTitleTwo.setTextColor(mTextColor);
            mStatusPopWindow.dismiss();
        }
    }

    /**
     *  关闭公寓选择弹出窗
     */
    private void dismissApartmentMenuWindow() {
        if (mApartmentPopWindow != null && mApartmentPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOne);
            tvTitleOne.setTextColor(mTextColor);
            mApartmentPopWindow.dismiss();
        }
    }

    /**
     * 展示状态选择弹出窗
     */
    private void showStatusPopWindow() {
        // Skipped if already showing, so repeated calls do not stack a second popup or recolor the
        // column again.
        if (mStatusPopWindow != null && !mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableOpen);
            tvTitleTwo.setTextColor(mTextSelectedColor);
            // The popup is placed relative to this whole bar, not to the clicked column.
            PopwindowUtil.showPopupWindowLocation(this, mStatusPopWindow);
        }
    }

    /**
     *  展示公寓选择弹出窗
     */
    private void showApartmentMenuWindow() {
        if (mApartmentPopWindow != null && !mApartmentPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOpen);
            tvTitleOne.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mApartmentPopWindow);
        }
    }

    /**
     * 获得公寓选中项
     */
    public String getApartment() {
        // Returns "" when no popup exists; otherwise the popup supplies the current choice.
        if (mApartmentPopWindow == null) return "";
        return mApartmentPopWindow.getApartment();
    }

    /**
     * Puts a "全部" entry with id "-1" at the top, then the given apartments: two given items reach
     * the popup as three rows. The list passed in is not changed.
     */
    public void setApartment(ArrayList<ApartmentIndex> apartment) {
        ArrayList<ApartmentIndex> apartments = new ArrayList<>();
        ApartmentIndex apartmentIndex = new ApartmentIndex();
        apartmentIndex.setName("全部");
        apartmentIndex.setId("-1");
        apartments.add(apartmentIndex);
        apartments.addAll(apartment);
        mApartmentPopWindow.setApartment(apartments);
    }

    /**
     * 获得公寓ID
     */
    public String getApartmentId() {
        if (mApartmentPopWindow == null) return "";
        return mApartmentPopWindow.getApartmentId();
    }

    /**
     * 获得状态
     */
    public String getStatusName() {
        if (mStatusPopWindow == null) return "";
        return mStatusPopWindow.getStatusName();
    }

    /**
     * menuOneListener gets the apartment name and its row position, and menuTwoListener gets the
     * status text; both run only after the popup has closed.
     */
    public interface Listener {
        void menuOneListener(String s, int position);

        void menuTwoListener(String s);

        void menuThreeListener(String s);
    }
}
