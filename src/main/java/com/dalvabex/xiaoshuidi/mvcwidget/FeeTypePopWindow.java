/*
 * Wraps a FeeTypeMenuView in a full-screen PopupWindow with a translucent black backdrop. The
 * constructor stores the fee types, and init builds the menu view, fills it and installs an inner
 * listener that forwards getTypes and dismiss to the listener last passed to
 * setMenuSelectListener. That listener is read at call time, so the setter may run after
 * construction. The popup does not dismiss itself; closing is left to the listener.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用类型筛选弹出菜单
 *
 */

public class FeeTypePopWindow extends PopupWindow {


    private Context mContext;
    private FeeTypeMenuView.FeeTypeMenuSelectListener mListener;

    private int mScreenHeight;
    private FeeTypeMenuView mFeeMenuView;
    private ArrayList<String> mFeeTypes;

    /**
     * Appends to the items the menu already shows, since FeeTypeMenuView.setData never clears.
     */
    public void setFeeTypes(ArrayList<String> feeTypes) {
        mFeeTypes = feeTypes;
        mFeeMenuView.setData(feeTypes);
    }

    public void setMenuSelectListener(FeeTypeMenuView.FeeTypeMenuSelectListener mListener) {
        this.mListener = mListener;
    }

    public FeeTypePopWindow(Context context, ArrayList<String> feeTypes) {
        super(context);
        mContext = context;
        mFeeTypes = feeTypes;
        init();
    }

    public void init() {
        mFeeMenuView = new FeeTypeMenuView(mContext);
        mFeeMenuView.setData(mFeeTypes);
        mScreenHeight = ScreenUtil
                .getScreenHeight(mContext);

        setContentView(mFeeMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0x50000000));

        mFeeMenuView.setFeeTypeMenuSelectListener(new FeeTypeMenuView.FeeTypeMenuSelectListener() {



            @Override
            public void getTypes(List<String> items) {
                if (mListener != null) {
                    mListener.getTypes(items);
                }
            }

            @Override
            public void dismiss() {
                if (mListener != null) {
                    mListener.dismiss();
                }
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API level 24 the height is recomputed so the popup ends at the screen bottom, e.g.
        // a display height of 1920 px with the anchor's visible bottom at 300 px gives 1620 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
