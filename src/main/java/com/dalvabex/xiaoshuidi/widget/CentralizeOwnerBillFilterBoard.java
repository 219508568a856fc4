/*
 * Builds a horizontal filter bar of up to three equal-width title cells, each a label plus an icon
 * followed by a divider, configured from XML attributes read once in the constructor. Construction
 * runs in a fixed order: the attributes are read, the icon array and status list are filled, the
 * title cells are added, and the apartment popup is created. Tapping the first cell toggles the
 * apartment popup, and tapping the second toggles a status popup that is created on first use;
 * each of these taps first closes the other popup. The open icon and the selected text color mark
 * the active cell, and choices from either popup close it and are passed to the Listener set by
 * setListener.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.ApartmentMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;

import java.util.ArrayList;

public class CentralizeOwnerBillFilterBoard extends LinearLayout {
    private Context mContext;
    /**
     * Fallback, in pixels, for the draw padding, text size and divider width, so an unset size
     * gives 30 px text and a 30 px wide divider.
     */
    private float DEFAULT_TEXT_SZIE =30;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getResources is
     * already usable here.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    ;
    private CharSequence[] mTitleResource;
    private float mDrawPadding = DEFAULT_TEXT_SZIE;
    private int mTextColor = DEFAULT_TEXT_COLOR;
    private int mTextSelectedColor = DEFAULT_TEXT_COLOR;
    /**
     * Icon shared by the first and second cells while their popup is open; mDrawableOne and
     * mDrawableTwo are put back when the popup closes.
     */
    private Drawable mDrawableOpen;
    private Drawable mDrawableOne;
    private Drawable mDrawableTwo;
    private Drawable mDrawableThree;
    private float mTextSize = DEFAULT_TEXT_SZIE;
    private float mLineWidth = DEFAULT_TEXT_SZIE;
    private int mLineColor = DEFAULT_TEXT_COLOR;
    private Drawable[] mImgs;
    private TextView tvTitleOne;
    private TextView tvTitleTwo;
    private TextView tvTitleThree;
    private FloorPopWindow mFloorPopWindow;
    private CharSequence[] mStatusResource;
    private StatusPopWindow mStatusPopWindow;
    private ArrayList<String> mStatus;
    private ApartmentPopWindow mApartmentPopWindow;
    private ArrayList<String> mApartment;
    private ArrayList<String> mFloors;
    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    private ImageView mImageViewThree;

    /**
     * May be null, in which case popup choices only close the popup.
     */
    private Listener mListener;

    public CentralizeOwnerBillFilterBoard(Context context) {
        this(context, null);
    }

    public CentralizeOwnerBillFilterBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The two init calls must stay in this order, because init() builds views from the values the
     * attribute pass stores in fields.
     */
    public CentralizeOwnerBillFilterBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
        init();
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.my_filter_board);

        // getIndexCount covers only attributes actually set, so fields for unset attributes keep
        // their initializer defaults.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int value = typedArray.getIndex(i);
            // indices into R.styleable.my_filter_board
            switch (value) {
                // The case labels are positions in the generated styleable array, so they must be
                // kept matching its attribute order whenever attributes are added or removed.
                case 0:
                    mDrawPadding = typedArray.getDimension(value, DEFAULT_TEXT_SZIE);
                    break;
                case 1:
                    mStatusResource = typedArray.getTextArray(value);
                    break;
                case 2:
                    mTitleResource = typedArray.getTextArray(value);
                    break;
                case 3:
                    mTextColor = typedArray.getColor(value, DEFAULT_TEXT_COLOR);
                    break;
                case 4:
                    mDrawableOne = typedArray.getDrawable(value);
                    break;
                case 5:
                    mDrawableOpen = typedArray.getDrawable(value);
                    break;
                case 6:
                    mDrawableThree = typedArray.getDrawable(value);
                    break;
                case 7:
                    mDrawableTwo = typedArray.getDrawable(value);
                    break;
                case 8:
                    mTextSelectedColor = typedArray.getColor(value, DEFAULT_TEXT_COLOR);
                    break;
                case 9:
                    mTextSize = typedArray.getDimension(value, DEFAULT_TEXT_SZIE);
                    break;
                case 10:
                    mLineColor = typedArray.getColor(value, DEFAULT_TEXT_COLOR);
                    break;
                case 11:
                    mLineWidth = typedArray.getDimension(value, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        // Nothing may be read from the array after it is recycled.
        typedArray.recycle();


    }

    private void init() {
        // initImg must run before initTitle, since the title builders read mImgs; the apartment
        // popup is created here, so setApartment can be called right after construction.
        initImg();
        initStatus();
        initTitle();
        initApartmentPopWindow();

    }

    private void initStatus() {
        mStatus = new ArrayList<String>();
        // With no status attribute the list stays empty rather than null, so a popup built before
        // setStatusName still gets a list.
        if (mStatusResource == null) return;
        for (CharSequence item : mStatusResource) {
            mStatus.add(item.toString());
        }
    }

    private void initTitle() {
        // Without a title attribute no cells or dividers are added and the board stays empty.
        if (mTitleResource == null) return;
        addTitleOne();
        addTitleTwo();
        addTitleThree();
    }

    private void addTitleThree() {
        // The third cell needs at least three entries and a non-empty third entry; otherwise it is
        // skipped.
        if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2])) return;

        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the cells split the space left after the fixed-width
        // dividers: on a 1080 px board with three 30 px dividers, each cell gets (1080 - 90) / 3 =
        // 330 px.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
        itemLayoutParams.gravity = Gravity.CENTER;
        itemLayoutParams.weight = 1;

        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The float padding is truncated, so 12.7 px becomes a 12 px gap between label and icon.
        imageViewParams.leftMargin = (int) mDrawPadding;


        // Without a third icon the method returns before anything is attached, so the label built
        // above is dropped and no divider follows.
        if (mImgs[2] == null) return;

        mImageViewThree = new ImageView(mContext);
        mImageViewThree.setImageDrawable(mImgs[2]);


        // Tapping this cell does nothing.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        itemLayout.addView(tvTitleThree);
        itemLayout.addView(mImageViewThree, imageViewParams);
        addView(itemLayout, itemLayoutParams);

        // A divider follows each added cell, the last one included.
        addLine();
    }

    private void addTitleTwo() {
        if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1])) return;

        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
        itemLayoutParams.gravity = Gravity.CENTER;
        itemLayoutParams.weight = 1;

        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.leftMargin = (int) mDrawPadding;


        // As for the third cell, a missing icon leaves out the whole cell and its divider.
        if (mImgs[1] == null) return;

        mImageViewTwo = new ImageView(mContext);
        mImageViewTwo.setImageDrawable(mImgs[1]);


        // Closes the apartment popup first so only one popup is open, then toggles the status
        // popup.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissApartmentMenuWindow();
                showStatus();

            }
        });
        itemLayout.addView(tvTitleTwo);
        itemLayout.addView(mImageViewTwo, imageViewParams);
        addView(itemLayout, itemLayoutParams);

        addLine();
    }

    private void addTitleOne() {
        if (mTitleResource.length < 1 || mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0])) return;

        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
        itemLayoutParams.gravity = Gravity.CENTER;
        itemLayoutParams.weight = 1;

        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.leftMargin = (int) mDrawPadding;


        // A missing first icon leaves out the whole first cell, and the apartment popup can then
        // never be shown.
        if (mImgs[0] == null) return;

        mImageViewOne = new ImageView(mContext);
        mImageViewOne.setImageDrawable(mImgs[0]);


        // Closes the status popup first so only one popup is open, then toggles the apartment
        // popup.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissStatusPopWindow();
                showApartment();
            }
        });
        itemLayout.addView(tvTitleOne);
        itemLayout.addView(mImageViewOne, imageViewParams);
        addView(itemLayout, itemLayoutParams);

        addLine();
    }

    /**
     * 展示状态
     */
    private void showStatus() {
        // The popup is built on the first tap from whatever mStatus holds at that moment; later
        // lists reach it through setStatusName.
        if (mStatusPopWindow == null) {
            mStatusPopWindow = new StatusPopWindow(mContext, mStatus);
            // Restores the closed icon and normal color whenever the popup is dismissed, which
            // covers closes that bypass dismissStatusPopWindow.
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
                    if (null != mListener) {
                        mListener.menuThreeListener(status);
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
     * 展示楼栋
     */
    private void showApartment() {
        // Same toggle as showStatus; because init creates this popup during construction, taps are
        // handled by the two later branches.
        if (mApartmentPopWindow == null) {
            initApartmentPopWindow();
            showApartmentMenuWindow();
        } else if (mApartmentPopWindow != null && mApartmentPopWindow.isShowing()) {
            dismissApartmentMenuWindow();
        } else {
            showApartmentMenuWindow();
        }
    }


    private void initApartmentPopWindow() {
        // Each call makes a fresh empty list and popup, replacing any earlier ones; entries arrive
        // later through setApartment.
        mApartment = new ArrayList<String>();
        mApartmentPopWindow = new ApartmentPopWindow(mContext, mApartment);
        mApartmentPopWindow.setMenuSelectListener(new ApartmentMenuSelectListener() {
            @Override
            public void getApartment(String status, int position) {
                dismissApartmentMenuWindow();
                if (null != mListener) {
                    mListener.menuOneListener(status, position);
                }
            }

            @Override
            public void dismiss() {
                dismissApartmentMenuWindow();
            }
        });
    }


    /**
     * 初始化图片资源
     */
    private void initImg() {
        // Always holds three slots, one per title, whatever the length of the title array.
        mImgs = new Drawable[3];
        mImgs[0] = mDrawableOne;
        mImgs[1] = mDrawableTwo;
        mImgs[2] = mDrawableThree;
    }

    private void addLine() {
        // mLineWidth is truncated to whole pixels for the divider width, and the divider spans the
        // board's full height.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams((int) mLineWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);

        View v = new View(mContext);
        v.setBackgroundColor(mLineColor);


        addView(v, linearLayoutParams);
    }


    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks for popup choices; the code here calls menuOneListener from the apartment popup
     * and menuThreeListener from the status popup.
     */
    public interface Listener {
        void menuThreeListener(String status);

        void menuTwoListener(String status);

        void menuOneListener(String status, int position);
    }


    /**
     * 关闭状态popwindow
     */
    private void dismissStatusPopWindow() {
        // Does nothing when the popup was never built or is already hidden; the second cell's
        // views exist whenever the popup is showing, because only that cell's tap shows it.
        if (this.mStatusPopWindow != null && this.mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableTwo);
            tvTitleTwo.setTextColor(mTextColor);
            this.mStatusPopWindow.dismiss();

        }
    }

    /**
     * 关闭楼栋popwindow
     */
    private void dismissApartmentMenuWindow() {
        // Does nothing when the popup is hidden; the first cell's views exist whenever it is
        // showing, because only that cell's tap shows it.
        if (this.mApartmentPopWindow != null && this.mApartmentPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOne);
            tvTitleOne.setTextColor(mTextColor);
            this.mApartmentPopWindow.dismiss();
        }
    }

    /**
     * 在指定地方弹出popwindown
     */
    private void showStatusPopWindow() {
        // Swaps in the shared open icon and the selected color, then shows the popup positioned
        // against this board through PopwindowUtil.
        if (mStatusPopWindow != null && !this.mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableOpen);
            tvTitleTwo.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, this.mStatusPopWindow);
        }
    }

    /**
     * 在指定地方弹出popwindown
     */
    private void showApartmentMenuWindow() {
        // Same steps as showStatusPopWindow, applied to the first cell.
        if (mApartmentPopWindow != null && !this.mApartmentPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOpen);
            tvTitleOne.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, this.mApartmentPopWindow);
        }

    }

    public String getApartment() {
        // Returns an empty string if the popup does not exist.
        if (mApartmentPopWindow == null) return "";
        return mApartmentPopWindow.getApartment();
    }
    public String getApartmentId() {
        if (mApartmentPopWindow == null) return "";
        return mApartmentPopWindow.getApartmentId();
    }

    public String getStatusName() {
        // Empty until the second cell has been tapped once, since the status popup is created on
        // that first tap.
        if (mStatusPopWindow == null) return "";
        return mStatusPopWindow.getStatusName();
    }

    public void setApartment(ArrayList<ApartmentIndex> mFloorNumberList) {
         // Relies on the popup created during construction.
         mApartmentPopWindow.setApartment(mFloorNumberList);;
    }

    public void setStatusName(ArrayList<String> mFiveList){
        // The status popup exists only after the first tap on the second title; before then the
        // list is kept and handed to the popup when it is created.
        if (mStatusPopWindow == null) {
            // The list is kept by reference and used when the popup is first built.
            mStatus = mFiveList;
            return;
        }
        mStatusPopWindow.setStatus(mFiveList);
    }
}
