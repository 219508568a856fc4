/*
 * A full-screen PopupWindow whose content is a CentralApartMenuView; it relays that view's
 * callbacks to an outer listener set with setMenuViewOnSelectListener. Choosing a group forwards
 * it and then calls the outer listener's dismiss. Closing the window is left to that listener,
 * because the popup never calls its own dismiss. On API 24 and later, showAsDropDown first shrinks
 * the height to the space below the anchor.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.model.ApartHouseV4;

import java.util.ArrayList;
import java.util.List;

public class CentralApartPopWindow extends PopupWindow {
    private CentralApartMenuView mCascadingMenuView;

    private Context mContext;
    /**
     * Null-checked in every relay, so callbacks are dropped until it is set; the setter can be
     * called before or after construction.
     */
    private CentralApartMenuView.CentralApartSelectListener mListener;

    public void setMenuViewOnSelectListener(CentralApartMenuView.CentralApartSelectListener listener) {
        mListener = listener;
    }

    public CentralApartPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Public, so a second call would build a new menu view and replace the content, losing the
     * data loaded so far.
     */
    public void init() {
        mCascadingMenuView = new CentralApartMenuView(mContext);
        setContentView(mCascadingMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(0);

        // An ARGB colour of translucent black, which dims whatever shows around the menu.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        mCascadingMenuView.setCascadingMenuViewOnSelectListener(
                new CentralApartMenuView.CentralApartSelectListener() {

                    @Override
                    public void getValue(ApartHouseV4.HouseGroupBean o) {
                        // The value is forwarded before dismiss, so the listener sees the
                        // selection while the popup is still showing.
                        if (mListener != null) {
                            mListener.getValue(o);
                            mListener.dismiss();
                        }
                    }

                    @Override
                    public void list0Click(ApartHouseV4 o) {
                        if (mListener != null) {
                            mListener.list0Click(o);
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


    public void setList0Date(ArrayList<ApartHouseV4> data0) {
        mCascadingMenuView.setList0Date(data0);
    }

    public void setList1Date(List<ApartHouseV4.HouseGroupBean> data1) {
        mCascadingMenuView.setList1Date(data1);
    }

    /**
     * Returns "" if the menu view is missing, otherwise its area name, which may be null.
     */
    public String getAreaName() {
        return mCascadingMenuView == null ? "" : mCascadingMenuView.getAreaName();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, the height is limited to the area below the anchor. Example: heightPixels
        // 1920 with the anchor's visible bottom at 300 gives a height of 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels
                    - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
