/*
 * Hosts a StatusMenuView in a wrap-content popup and passes its callbacks on to an outside
 * listener. The constructor builds the menu view, fills it with the initial status list and wires
 * an inner listener that forwards getStatus and dismiss to mListener. Because mListener is read at
 * call time, setMenuSelectListener may be called after construction. showAsDropDown is replaced by
 * showAtLocation, placing the popup at a fixed horizontal offset just below the anchor.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.utils.ScreenUtils;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class StatusPopWindow extends PopupWindow {

    private Context mContext;
    private ArrayList<String> mStatus;//状态数据
    private StatusMenuSelectListener mListener;//监听器对象
    private int mScreenHeight;
    private StatusMenuView mStatusMenuView;

    /**
     * Passes the list to StatusMenuView.setData, which adds to the entries already loaded.
     */
    public void setStatus(ArrayList<String> status) {
        this.mStatus = status;
        mStatusMenuView.setData(mStatus);
    }

    public void setMenuSelectListener(StatusMenuSelectListener mListener) {
        this.mListener = mListener;
    }

    public StatusPopWindow(Context context, ArrayList<String> status) {
        super(context);
        this.mContext = context;
        this.mStatus = status;
        init();
    }

    public void init() {

        mStatusMenuView = new StatusMenuView(mContext);
        mStatusMenuView.setData(mStatus);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        setContentView(mStatusMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent ColorDrawable background, so a touch
        // outside the popup can close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mStatusMenuView.setStatusMenuSelectListener(new StatusMenuSelectListener() {

            @Override
            public void getStatus(String statusName) {
                if (mListener!=null){
                    mListener.getStatus(statusName);
                }
            }

            @Override
            public void dismiss() {
                if (mListener!=null){
                    mListener.dismiss();
                }
            }
        });
    }

    public String getStatusName(){
        // Returns the menu's chosen name, or an empty string when nothing has been chosen.
        return mStatusMenuView == null ? "":mStatusMenuView.getStatusName();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // x is half the screen width minus dp90, and y is the anchor's bottom minus dp5. For
        // example, with a 1080 px screen, dp90 at 270 px, anchor top at 300, height 120 and dp5 at
        // 15 px, the popup sits at (270, 405).
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY,
                ScreenUtils.getScreenWidth(mContext)/2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp90),
                location[1] + anchor.getHeight() - mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }

}
