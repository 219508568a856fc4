/*
 * A full-width PopupWindow hosting a CascadingMenuView. It forwards the menu's five callbacks
 * (getValue, list0Click, list1Click, list2Click, dismiss) to a listener set on the window, and
 * passes each level's list data straight to the menu. On API 24 and up, showAsDropDown sizes the
 * height to the space below the anchor. The menu view is created in init, which the constructor
 * runs, so the list setters and getAreaName can be called right after construction.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.listener.CascadingMenuViewOnSelectListener;
import com.dalvabex.xiaoshuidi.model.Area;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 菜单弹出窗
 */
public class CascadingMenuPopWindow extends PopupWindow {

    private Context mContext;
    private ArrayList<Area> areas;
    private int mScreenHeight;
    /**
     * Read on each callback, so it can be set after construction. While it is null, menu events
     * are dropped.
     */
    private CascadingMenuViewOnSelectListener mListener;
    private CascadingMenuView mCascadingMenuView;

    public void setMenuItems(ArrayList<Area> menuItem) {
        this.areas = menuItem;
    }


    public void setMenuViewOnSelectListener(CascadingMenuViewOnSelectListener onSelectListener) {
        this.mListener = onSelectListener;
    }

    public CascadingMenuPopWindow(Context context, ArrayList<Area> menuItems) {
        super(context);
        this.mContext = context;
        this.areas = menuItems;
        this.init();
    }


    public void init() {
        mCascadingMenuView = new CascadingMenuView(mContext);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        setContentView(mCascadingMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(0);
        // Translucent black: ARGB with alpha 0x50, which is 80 of 255.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Each callback forwards the same Area, or nothing while no listener is set.
        mCascadingMenuView.setCascadingMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
            @Override
            public void getValue(Area area) {
                if (mListener!=null){
                    mListener.getValue(area);
                }
            }

            @Override
            public void list0Click(Area area) {
                if (mListener!=null){
                    mListener.list0Click(area);
                }
            }

            @Override
            public void list1Click(Area area) {
                if (mListener!=null){
                    mListener.list1Click(area);
                }
            }

            @Override
            public void list2Click(Area area) {
                if (mListener!=null){
                    mListener.list2Click(area);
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
    /**
     * The four setters hand their list unchanged to the same-named method on the menu view.
     */
    public void setList0Date(List<Area> list){
        mCascadingMenuView.setList0Date(list);
    }
    public void setList1Date(List<Area> list){
        mCascadingMenuView.setList1Date(list);
    }
    public void setList2Date(List<Area> list){
        mCascadingMenuView.setList2Date(list);
    }
    public void setList3Date(List<Area> list){
        mCascadingMenuView.setList3Date(list);
    }
    /**
     * Falls back to an empty name when no menu view exists.
     */
    public String getAreaName(){
        return mCascadingMenuView == null ? "" : mCascadingMenuView.getAreaName();
    }

    /**
     * API 24 及以上：高度设为从锚点底部到屏幕底部。
     */
    @Override
    public void showAsDropDown(View anchor) {
        // For example, on a 2340 px display with the anchor's visible bottom at 480, the popup
        // height becomes 1860. Below API 24 the MATCH_PARENT height from init is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            super.setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
