/*
 * A full-screen popup that shows a FloorMenuView list of floor names and passes its selection and
 * dismiss events to a FloorMenuSelectListener. The names come either from the constructor list or
 * from setFloor, which builds them from FloorsBean names and keeps the beans. getFloorId uses
 * those beans to turn the menu's selected index back into a bean id. On API 24 and above,
 * showAsDropDown shrinks the popup to the screen space below the anchor.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.listener.FloorMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class FloorPopWindow extends PopupWindow {
    private FloorMenuView mFloorMenuView;
    private Context mContext;
    private int mScreenHeight;
    private FloorMenuSelectListener mListener;
    private ArrayList<String> mFloors;
    private ArrayList<ApartmentIndex.FloorsBean> mFloorBeans;

    public void setFloorMenuSelectListener(FloorMenuSelectListener listener) {
        mListener = listener;
    }

    public FloorPopWindow(Context context, ArrayList<String> floors) {
        super(context);
        this.mContext = context;
        this.mFloors = floors;
        init();

    }

    /**
     * Called from the constructor, so the menu view exists before setFloor or getFloor can run.
     */
    public void init() {
        mFloorMenuView = new FloorMenuView(mContext);
        mFloorMenuView.setData(mFloors);
        //获取屏幕高度
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        this.setContentView(mFloorMenuView);
        //设置宽度高度
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置动画效果
        this.setAnimationStyle(0);
        //设置背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        // The wrapper reads mListener each time an event fires, so a listener set after
        // construction still receives events, and events are dropped while it is null.
        mFloorMenuView.setFloorMenuSelectListener(new FloorMenuSelectListener() {
            @Override
            public void getFloor(String floor) {
                if (mListener != null) {
                    mListener.getFloor(floor);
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
     * Returns an empty string only when the menu view is missing; otherwise the menu decides the
     * value.
     */
    public String getFloor() {
        if (mFloorMenuView == null) {
            return "";
        }
        return mFloorMenuView.getFloor();
    }


    /**
     * deployFloors keeps list order, so index i of mFloors and mFloorBeans refer to the same
     * floor. That lets getFloorId map a menu index back to a bean; a null list throws in the loop.
     */
    public void setFloor(ArrayList<ApartmentIndex.FloorsBean> floorBeans) {
        mFloorBeans = floorBeans;
        mFloors = deployFloors(floorBeans);
        mFloorMenuView.setData(mFloors);
    }

    private ArrayList<String> deployFloors(ArrayList<ApartmentIndex.FloorsBean> floorBeans) {
        ArrayList<String> list = new ArrayList<String>();
        for (ApartmentIndex.FloorsBean b : floorBeans) {
            list.add(b.getName());
        }
        return list;
    }

    /**
     * With three beans, a menu index of 2 yields the third bean's id. An index of 3, an index of
     * -1, or a null bean yields an empty string. Appending to "" turns any id type into text.
     */
    public String getFloorId() {
        String floorId = "";
        if (mFloorMenuView == null) {
            return floorId;
        }
        if (mFloorBeans == null) {
            return floorId;
        }
        if (mFloorBeans.size() > mFloorMenuView.getFloorId() && mFloorMenuView.getFloorId() != -1) {
            if (mFloorBeans.get(mFloorMenuView.getFloorId()) != null) {
                floorId += mFloorBeans.get(mFloorMenuView.getFloorId()).getId();
            }
        }
        return floorId;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Height is display height minus the anchor's visible bottom, for example 1920 - 300 =
        // 1620 px. Below API 24 the MATCH_PARENT height set in init stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
