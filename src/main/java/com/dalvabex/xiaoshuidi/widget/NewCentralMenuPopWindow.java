/*
 * A popup that hosts a NewCentralMenuView and forwards its three selection callbacks to a listener
 * supplied from outside. The constructor stores the context, areas and view, then init builds the
 * menu view, sizes the popup to its content and wires the forwarding. Floor and apartment data
 * pass straight through to the menu view, and results come back through the listener.
 * showAsDropDown is overridden to place the popup just below the anchor using screen coordinates.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.NewCentralMenuViewSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似于地址三级联动的PopWindow
 */
public class NewCentralMenuPopWindow extends PopupWindow {

    private NewCentralMenuView mCascadingMenuView;
    private NewCentralMenuViewSelectListener mListener;
    private int mScreenHeight;
    private View mView;
    private Context mContext;
    private ArrayList<Area> areas;

    public void setMenuItems(ArrayList<Area> benefits) {
        areas = benefits;
    }

    public void setMenuViewOnSelectListener(NewCentralMenuViewSelectListener listener) {
        mListener = listener;
    }

    public NewCentralMenuPopWindow(View view, Context context, ArrayList<Area> areas) {
        super(context);

        mContext = context;
        this.areas = areas;
        mView = view;
        init();
    }

    public void init() {

        // Must run before setList0Date, setList1Date or getAreaName, which all delegate to this
        // view.
        mCascadingMenuView = new NewCentralMenuView(mContext);
        setContentView(mCascadingMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 使其聚集 点击屏幕其他地方就消失了
        setOutsideTouchable(true);
        // Fully transparent, so only the menu view's own drawing is visible while the window still
        // has a background.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Each callback checks mListener, so the listener can be attached after init; callbacks
        // fired before that are dropped.
        mCascadingMenuView.setCascadingMenuViewOnSelectListener(new NewCentralMenuViewSelectListener() {

            @Override
            public void getValue(ApartRoom.FloorsBean roomBean) {
                if (mListener != null) {
                    mListener.getValue(roomBean);
                }
            }

            @Override
            public void list0Click(ApartRoom room) {
                if (mListener != null) {
                    mListener.list0Click(room);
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
     * 设置集中式数据源
     *
     * @param list
     */
    public void setList0Date(ArrayList<ApartRoom> list) {
        mCascadingMenuView.setList0Date(list);
    }

    /**
     * 设置楼层数据源
     *
     * @param list
     */
    public void setList1Date(List<ApartRoom.FloorsBean> list) {
        mCascadingMenuView.setList1Date(list);
    }

    /**
     * Returns an empty string when the menu view has not been built.
     */
    public String getAreaName() {
        if (mCascadingMenuView == null)
            return "";
        return mCascadingMenuView.getAreaName();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Uses the anchor's top-left in screen coordinates; gravity 0 makes showAtLocation treat x
        // and y as screen positions, and the y is the anchor's bottom raised by dp5, e.g. top 300,
        // height 120 and dp5 of 10 give 410.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, 0, location[0], location[1] + anchor.getHeight() - mContext.getResources().getDimensionPixelSize(R.dimen.dp5));
    }
}
