/*
 * Presents an AssetMenuView as a full-width drop-down over a translucent backdrop and forwards the
 * menu's selection and dismiss events to a HouseMenuSelectListener. Data is given at construction
 * and can be replaced with setStatus. The listener may be attached at any time; events that arrive
 * before it is set are dropped.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.listener.AssetMenuSelectListener;
import com.dalvabex.xiaoshuidi.listener.HouseMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 房源菜单下拉弹窗
 */
public class HousePopWindow extends PopupWindow {

    private Context mContext;

    private int mScreenHeight;
    private AssetMenuView mHouseMenuView;
    private HouseMenuSelectListener mListener;
    private ArrayList<CodeIdName> mHouses;

    /**
     * Stores the new list and pushes it into the menu view that init already created.
     */
    public void setStatus(ArrayList<CodeIdName> houses) {
        mHouses = houses;
        mHouseMenuView.setData(mHouses);
    }

    public void setMenuSelectListener(HouseMenuSelectListener listener) {
        mListener = listener;
    }

    public HousePopWindow(Context context, ArrayList<CodeIdName> houses) {
        super(context);
        this.mContext = context;
        this.mHouses = houses;
        init();
    }

    public void init() {
        mHouseMenuView = new AssetMenuView(mContext);
        mHouseMenuView.setData(mHouses);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);

        setContentView(mHouseMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(10);
        }
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0x50000000));

        // Adapts the menu's callbacks: a picked item goes to getApart and the menu's dismiss
        // request goes to the outside listener's dismiss; this popup does not close itself here.
        mHouseMenuView.setAssetsMenuSelectListener(new AssetMenuSelectListener() {
            @Override
            public void getType(CodeIdName code) {
                if (mListener != null) {
                    mListener.getApart(code);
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
        // On API 24 and above, the height becomes the space from the anchor's bottom edge to the
        // bottom of the display, e.g. a 1920 px display with the anchor bottom at 300 gives 1620
        // px; lower versions keep the MATCH_PARENT height set in init.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
