/*
 * Builds a horizontal bar of up to three equally wide filter buttons from XML attributes, each a
 * title with an icon followed by a divider line, and reports the user's choices through a
 * Listener. Button one toggles a cascading location popup and button two toggles a status popup.
 * Opening either popup closes the other, and while one is open its icon switches to the shared
 * open drawable and its title to the selected color. Button three only calls menuThreeListener.
 * The attributes must be read before the child views are built, and status names and codes are
 * supplied later through addMenuTwoData or reSetMenuTwoData, which map each chosen name to the
 * code the listener receives.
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
import com.dalvabex.xiaoshuidi.listener.NewCentralMenuViewSelectListener;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中心的过滤器菜单
 */
public class DecentralizeCentralFilterBoard extends LinearLayout {
    private Context mContext;
    /**
     * Fallback in pixels for text size, icon padding and divider width when the matching attribute
     * is absent; the constructor also starts padding and line width from it.
     */
    private float DEFAULT_TEXT_SZIE = 30;
    /**
     * Read from resources in a field initializer, which runs after the LinearLayout constructor,
     * so the view already has its resources here; it is also the default for the title, selected
     * and line colors.
     */
    private int DEFAULT_TEXT_COLOR = getResources().getColor(R.color.c_999999);
    /**
     * Closed-state icons indexed by button position 0 to 2, copied by initImg; a null entry keeps
     * that button from being added.
     */
    private Drawable[] mImgs;  //菜单按钮的图片

    // 样式
    private NewCentralMenuPopWindow mLocationPopWindow; //左边下拉的菜单
    private Drawable mDrawableOne; //左边菜单按钮的图片
    private Drawable mDrawableTwo; //中间菜单按钮的图片
    private Drawable mDrawableThree; //右边菜单按钮的图片
    /**
     * Shared by buttons one and two while their popup is showing; closing the popup restores
     * mDrawableOne or mDrawableTwo.
     */
    private Drawable mDrawableOpen; //展开时的图片
    private CharSequence[] mTitleResource; //菜单的名称
    private int mTextColor = DEFAULT_TEXT_COLOR; //菜单字体颜色
    private int mLineColor; //线条颜色
    private float mTextSize = DEFAULT_TEXT_SZIE;//菜单字体大小
    private float mDrawPadding;//菜单字体和图片的距
    private float mLineWidth; //线条宽度
    private StatusPopWindow mStatusPopWindow; // 状态菜单pop
    /**
     * Names shown by the status popup; this starts from the XML status array and is extended by
     * addMenuTwoData or replaced by reSetMenuTwoData.
     */
    private ArrayList<String> mStatus; //状态的名称的集合
    private CharSequence[] mStatusResource; //状态菜单的名称
    private Listener mListener;  //监听器
    private ArrayList<Area> mAreas; //区域数据集合
    /**
     * Title color used while that button's popup is showing.
     */
    private int mTextSelectedColor = DEFAULT_TEXT_COLOR;
    private ImageView mImageViewOne; // 第一个筛选器菜单的ImageView
    private ImageView mImageViewTwo; // 第二个筛选器我菜单的ImadgeView
    private TextView tvTitleOne; // 第一个筛选器的TextView
    private TextView tvTitleTwo; // 第二给筛选器的TextView
    private TextView tvTitleThree; //第三个筛选器的TextView
    /**
     * Maps a status display name to the code passed to menuTwoListener, and "全部" maps to "-1"
     * unless the given statuses hold a code of their own for it. A name with no entry yields null.
     */
    Map<String, String> mStatusCodes = new HashMap<>();


    public DecentralizeCentralFilterBoard(Context context) {
        this(context,null);
    }

    public DecentralizeCentralFilterBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: init(attrs) fills the drawables, titles and status array that init() turns
     * into views, so swapping the two calls would build an empty bar.
     */
    public DecentralizeCentralFilterBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Both values start at 30 px until an attribute overrides them.
        mLineWidth = mDrawPadding = DEFAULT_TEXT_SZIE;
        mLineColor = DEFAULT_TEXT_COLOR;
        init(attrs);
        init();
    }



    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.my_filter_board);
        int count = typedArray.getIndexCount();
        // getIndexCount covers only attributes actually set, so any field whose attribute is
        // absent keeps its default.
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            // 按 my_filter_board 样式属性的下标读取
            switch (index) {
                // The case numbers are positions in the R.styleable.my_filter_board array; if the
                // attribute declaration changes order, these cases have to be changed to match.
                case 0:
                    mDrawPadding = typedArray.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
                case 1:
                    mStatusResource = typedArray.getTextArray(index);
                    break;
                case 2:
                    mTitleResource = typedArray.getTextArray(index);
                    break;
                case 3:
                    mTextColor = typedArray.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 4:
                    mDrawableOne = typedArray.getDrawable(index);
                    break;
                case 5:
                    mDrawableOpen = typedArray.getDrawable(index);
                    break;
                case 6:
                    mDrawableThree = typedArray.getDrawable(index);
                    break;
                case 7:
                    mDrawableTwo = typedArray.getDrawable(index);
                    break;
                case 8:
                    mTextSelectedColor = typedArray.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 9:
                    mTextSize = typedArray.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
                case 10:
                    mLineColor = typedArray.getColor(index, DEFAULT_TEXT_COLOR);
                    break;
                case 11:
                    mLineWidth = typedArray.getDimension(index, DEFAULT_TEXT_SZIE);
                    break;
            }
        }
        // Returns the TypedArray to the framework; the values read above stay in the fields.
        typedArray.recycle();
    }

    /**
     * Builds everything once. Images come first because the addTitle methods read mImgs; status
     * names, titles and the location popup follow.
     */
    private void init() {
        AutoLayoutConifg.getInstance().init(mContext);

        initImg();
        initStatus();
        initTitle();
        initLocalPopWindow();
    }

    /**
     * Leaves mStatus non-null even with no XML status array, so later add calls and the status
     * popup always have a list to use.
     */
    private void initStatus() {
        mStatus = new ArrayList<>();
        if (mStatusResource == null) return;
        for (CharSequence s : mStatusResource) {
            mStatus.add(s.toString());
        }
    }

    private void initTitle() {
        if (mTitleResource == null) return;
        addTitleOne();
        addTitleTwo();
        addTitleThree();

    }

    private void addTitleThree() {
        // A missing or empty third title means no third button.
        if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2])) return;
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes every added button take an equal share of the bar.
        LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        tvTitleThree = new TextView(mContext);
        tvTitleThree.setTextColor(mTextColor);
        tvTitleThree.setGravity(Gravity.CENTER);
        tvTitleThree.setText(mTitleResource[2]);
        // getDimension returns pixels, so the size is set in PX to avoid scaling it a second time.
        tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        wrapParams.leftMargin = (int) mDrawPadding;
        // If this slot has no icon, the button, its click listener and its divider are all
        // skipped.
        if (mImgs[2] == null) return;
        ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(mImgs[2]);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.menuThreeListener();
                }
            }
        });

        linearLayout.addView(tvTitleThree);
        linearLayout.addView(imageView, wrapParams);
        addView(linearLayout, params);
        // Every added button is followed by a divider, including the last one.
        addLine();

    }

    private void addTitleTwo() {
        if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1])) return;
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        tvTitleTwo = new TextView(mContext);
        tvTitleTwo.setTextColor(mTextColor);
        tvTitleTwo.setGravity(Gravity.CENTER);
        tvTitleTwo.setText(mTitleResource[1]);
        tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        wrapParams.leftMargin = (int) mDrawPadding;
        if (mImgs[1] == null) return;
        mImageViewTwo = new ImageView(mContext);
        mImageViewTwo.setImageDrawable(mImgs[1]);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the location popup first keeps at most one popup open.
                dismissCascadingMenuWindow();
                showStatus();
            }
        });

        linearLayout.addView(tvTitleTwo);
        linearLayout.addView(mImageViewTwo, wrapParams);
        addView(linearLayout, params);
        addLine();

    }

    /**
     * Toggles the status popup. On the first click it is built with the current mStatus list and
     * shown; later clicks close it if it is showing and show it otherwise.
     */
    private void showStatus() {
        if (mStatusPopWindow == null) {
            mStatusPopWindow = new StatusPopWindow(mContext, mStatus);
            // Runs on every dismissal, including ones not made through dismissStatusPopWindow, so
            // the icon and color are restored in every case.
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
                        // The popup reports a display name, and the listener receives that name's
                        // code from mStatusCodes, or null when the name has no entry, as happens
                        // when no status data was ever added.
                        mListener.menuTwoListener(mStatusCodes.get(status));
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

    private void addTitleOne() {
        // Unlike the other two, this checks no array length, only that the first title is present
        // and non-empty.
        if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0])) return;
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        tvTitleOne = new TextView(mContext);
        tvTitleOne.setTextColor(mTextColor);
        tvTitleOne.setGravity(Gravity.CENTER);
        tvTitleOne.setText(mTitleResource[0]);
        tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        LayoutParams wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        wrapParams.leftMargin = (int) mDrawPadding;
        if (mImgs[0] == null) return;
        mImageViewOne = new ImageView(mContext);
        mImageViewOne.setImageDrawable(mImgs[0]);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the status popup first keeps at most one popup open.
                dismissStatusPopWindow();
                showLocation();
            }
        });

        linearLayout.addView(tvTitleOne);
        linearLayout.addView(mImageViewOne, wrapParams);
        addView(linearLayout, params);
        addLine();

    }

    /**
     * Toggles the location popup; init() already builds it, so the null branch only rebuilds it if
     * it is missing.
     */
    private void showLocation() {
        if (mLocationPopWindow == null) {
            initLocalPopWindow();
            showCascadingMenuWindow();
        } else if (mLocationPopWindow != null && mLocationPopWindow.isShowing()) {
            dismissCascadingMenuWindow();
        } else {
            showCascadingMenuWindow();
        }
    }


    /**
     * Each call hands a new empty mAreas list to a new popup and installs listeners that restore
     * button one on dismissal and forward the popup's selections.
     */
    private void initLocalPopWindow() {
        mAreas = new ArrayList<>();
        mLocationPopWindow = new NewCentralMenuPopWindow(this, mContext, mAreas);
        mLocationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Relies on button one having been added, since only its click shows this popup.
                mImageViewOne.setImageDrawable(mDrawableOne);
                tvTitleOne.setTextColor(mTextColor);
            }
        });
        mLocationPopWindow.setMenuViewOnSelectListener(new NewCentralMenuViewSelectListener() {
            @Override
            public void getValue(ApartRoom.FloorsBean l1) {
                // Choosing a floor closes the popup before notifying the listener, while a
                // first-list click below is forwarded without closing it.
                dismissCascadingMenuWindow();
                if (mListener != null) {
                    mListener.menuOneListener(l1);
                }
            }

            @Override
            public void list0Click(ApartRoom location) {
                if (mListener != null) {
                    mListener.list0Click(location);
                }
            }

            @Override
            public void dismiss() {
                dismissCascadingMenuWindow();
            }
        });
    }

    private void initImg() {
        // 三个菜单按钮各对应一张图片
        mImgs = new Drawable[3];
        mImgs[0] = mDrawableOne;
        mImgs[1] = mDrawableTwo;
        mImgs[2] = mDrawableThree;
    }

    private void addLine() {
        // mLineWidth is in pixels, taken from the attribute or from the 30 px default.
        LinearLayout.LayoutParams params = new LayoutParams((int) mLineWidth, LayoutParams.MATCH_PARENT);
        View view = new View(mContext);
        view.setBackgroundColor(mLineColor);
        addView(view, params);
    }


    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the bar: menuOneListener gets the floor picked in the location popup,
     * menuTwoListener the status code looked up by name, menuThreeListener a click on button
     * three, and list0Click a click in the location popup's first list.
     */
    public static interface Listener {
        void menuOneListener(ApartRoom.FloorsBean keyName);
        void menuTwoListener(String status);
        void menuThreeListener();

        void list0Click(ApartRoom location);
    }

    private void dismissStatusPopWindow() {
        // Guarded by isShowing, so a repeat call does nothing; the state is reset here and again
        // by the dismiss listener, which gives the same result.
        if (mStatusPopWindow != null && mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableTwo);
            tvTitleTwo.setTextColor(mTextColor);
            mStatusPopWindow.dismiss();
        }
    }

    private void dismissCascadingMenuWindow() {
        if (mLocationPopWindow != null && mLocationPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOne);
            tvTitleOne.setTextColor(mTextColor);
            mLocationPopWindow.dismiss();
        }
    }

    private void showStatusPopWindow() {
        // Does nothing if the popup is already showing; otherwise it marks button two open and
        // lets PopwindowUtil place the popup relative to this bar.
        if (mStatusPopWindow != null && !mStatusPopWindow.isShowing()) {
            mImageViewTwo.setImageDrawable(mDrawableOpen);
            tvTitleTwo.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mStatusPopWindow);
        }
    }

    private void showCascadingMenuWindow() {
        // Does nothing if the popup is already showing; otherwise it marks button one open before
        // showing the popup relative to this bar.
        if (mLocationPopWindow != null && !mLocationPopWindow.isShowing()) {
            mImageViewOne.setImageDrawable(mDrawableOpen);
            tvTitleOne.setTextColor(mTextSelectedColor);
            PopwindowUtil.showPopupWindowLocation(this, mLocationPopWindow);
        }
    }

    /**
     * Passes the data straight to the location popup, which init() has already built, so these
     * setters work right after construction.
     */
    public void setList0Date(ArrayList<ApartRoom> list) {
        mLocationPopWindow.setList0Date(list);
    }
    public void setList1Date(List<ApartRoom.FloorsBean> list) {
        mLocationPopWindow.setList1Date(list);
    }

    /**
     * Null or empty input changes nothing. Otherwise "全部" with code "-1" is appended before the
     * given names.
     */
    public void addMenuTwoData(List<StatusChoice> statusChoices) {
        if(statusChoices != null && statusChoices.size() >= 1){
            mStatus.add("全部");
            mStatusCodes.put("全部","-1");
            for (StatusChoice statusChoice : statusChoices) {
                // Names already present are not added again, but their code is recorded. Example:
                // with mStatus ["A"] and input [A:"1", B:"2"], mStatus becomes ["A", "全部", "B"]
                // and the codes become {全部:"-1", A:"1", B:"2"}.
                mStatusCodes.put(statusChoice.getName(),statusChoice.getCode());
                if (mStatus.contains(statusChoice.getName())) continue;
                mStatus.add(statusChoice.getName());
            }
        }
    }

    /**
     * Replaces both the names and the codes, so mStatus becomes "全部" followed by the input names
     * in order. A name given twice appears twice and keeps its last code. Null or empty input
     * keeps the current data.
     */
    public void reSetMenuTwoData(List<StatusChoice> statusChoices){
        if(statusChoices != null && statusChoices.size() >= 1){
            mStatus.clear();
            mStatusCodes.clear();
            mStatus.add("全部");
            mStatusCodes.put("全部","-1");
            for (StatusChoice statusChoice : statusChoices) {
                mStatus.add(statusChoice.getName());
                mStatusCodes.put(statusChoice.getName(),statusChoice.getCode());
            }
        }
    }

    public String getAreaName() {
        // Returns an empty string if the location popup does not exist; otherwise it asks the
        // popup.
        if(mLocationPopWindow == null) return "";
        return mLocationPopWindow.getAreaName();
    }

    public String getStatusName() {
        // The status popup is built on the first click of button two, so before that this returns
        // an empty string.
        if(mStatusPopWindow == null) return "";
        return mStatusPopWindow.getStatusName();
    }
}
