/*
 * Hosts a SupplierMenuView in a full-screen popup with a dimmed background and passes its
 * callbacks on to an outside listener. The constructor builds the menu view, loads the initial
 * suppliers and installs an inner listener. That listener forwards getSupplier and dismiss to
 * mListener, which is read at call time, so it can be set later. The window is not made focusable
 * or outside-touchable here, so closing it is left to the listener's dismiss.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.listener.SupplierMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class SupplierPopWindow extends PopupWindow {

    private Context mContext;
    private ArrayList<CodeIdName> mSuppliers;//供应商数据
    private SupplierMenuSelectListener mListener;//监听器对象
    private int mScreenHeight;
    private SupplierMenuView mSupplierMenuView;

    /**
     * This takes the supplier list and puts it in place of the menu's entries.
     */
    public void setStatus(ArrayList<CodeIdName> suppliers) {
        this.mSuppliers = suppliers;
        mSupplierMenuView.setData(suppliers);
    }

    public void setMenuSelectListener(SupplierMenuSelectListener mListener) {
        this.mListener = mListener;
    }

    public SupplierPopWindow(Context context, ArrayList<CodeIdName> suppliers) {
        super(context);
        this.mContext = context;
        this.mSuppliers = suppliers;
        init();
    }

    public void init() {

        mSupplierMenuView = new SupplierMenuView(mContext);
        mSupplierMenuView.setData(mSuppliers);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        setContentView(mSupplierMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // setElevation exists only from API 21, so older releases skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(10);
        }
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(0);//代表不要动画
        // Semi-transparent black with alpha 0x50 dims whatever lies behind the full-screen popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        mSupplierMenuView.setSupplierMenuSelectListener(new SupplierMenuSelectListener() {

            @Override
            public void getSupplier(CodeIdName supplier) {
                if (mListener != null) {
                    mListener.getSupplier(supplier);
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
        // From API 24 the height is reset to the space between the anchor's visible bottom and the
        // display bottom, so the popup fills only the area below the anchor. For example,
        // heightPixels 1920 and rect.bottom 400 give a height of 1520. That height stays for later
        // shows; on older releases the MATCH_PARENT height from init is used.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }


}
