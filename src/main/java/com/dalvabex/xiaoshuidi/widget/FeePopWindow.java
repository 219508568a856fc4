/*
 * Hosts a FeeMenuView in a PopupWindow that fills the width and, until it is shown as a drop-down,
 * the height. setFeeType, setFeeItem, getFeeType and getFee pass straight through to that view.
 * Its select and dismiss events are relayed to the listener set with setMenuSelectListener.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.listener.FeeMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Fee;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.List;

/**
 * 弹出窗
 */
public class FeePopWindow extends PopupWindow {

    private Context mContext;

    private FeeMenuSelectListener mListener;
    private FeeMenuView mFeeMenuView;
    private int mScreenHeight;

    public void setMenuSelectListener(FeeMenuSelectListener listener) {
        mListener = listener;
    }

    public FeePopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init() {

        // The menu view is built during construction, so the setters and getters work right after
        // new.
        mFeeMenuView = new FeeMenuView(mContext);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        setContentView(mFeeMenuView);
        setWidth(MarginLayoutParams.MATCH_PARENT);
        setHeight(MarginLayoutParams.MATCH_PARENT);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The relay reads mListener when each event fires. The listener may therefore be set after
        // init, and events that arrive with no listener are dropped.
        mFeeMenuView.setFeeMenuViewOnSelectListener(new FeeMenuSelectListener() {
            @Override
            public void selectFee() {
                if (mListener != null) {
                    mListener.selectFee();
                }
            }

            @Override
            public void selectFeeType() {
                if (mListener != null) {
                    mListener.selectFeeType();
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

    /**
     * 显示菜单。API 24 及以上时高度取锚点下方到屏幕底部的距离。
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // With a display 1920 pixels high and an anchor whose visible bottom is at 300, the
            // height becomes 1620. Below API 24, the MATCH_PARENT height set in init stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 设置费用类型
     */
    public void setFeeType(List<Fee> list) {
        mFeeMenuView.setFeeType(list);
    }

    /**
     * 设置费用项
     */
    public void setFeeItem(List<List<Fee>> list) {
        mFeeMenuView.setFeeItem(list);
    }

    /**
     * 获取费用类型
     *
     * @return 费用类型id
     */
    public String getFeeType() {
        return mFeeMenuView == null ? "" : mFeeMenuView.getFeeType();
    }

    /**
     * 获取费用
     *
     * @return 费用id
     */
    public String getFee() {
        return mFeeMenuView == null ? "" : mFeeMenuView.getFee();
    }

}
