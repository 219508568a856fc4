/*
 * A full-width PopupWindow whose content is an AssetMenuView. It forwards the menu's item and
 * dismiss events to a listener set on the window. The constructor builds and fills the menu
 * through init, and setStatus refills it later. The window's dismiss callback only forwards the
 * request, so closing the popup is left to the listener.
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
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;

public class AssetPopWindow extends PopupWindow {

    private Context mContext;
    /**
     * setData copies the elements into the menu's own list. Later changes to this list are not
     * shown until setStatus passes it again.
     */
    private ArrayList<CodeIdName> mAssets;
    private int mScreenHeight;
    private AssetMenuSelectListener mListener;
    private AssetMenuView mAssetMenuView;

    /**
     * Passes the list to AssetMenuView.setData, which replaces the items already shown.
     */
    public void setStatus(ArrayList<CodeIdName> mAssets) {
        this.mAssets = mAssets;
        mAssetMenuView.setData(this.mAssets);
    }

    /**
     * init runs inside the constructor, so mAssets must be assigned before it. A null list throws
     * from the menu's setData.
     */
    public AssetPopWindow(Context context, ArrayList<CodeIdName> mAssets) {
        super(context);
        this.mContext = context;
        this.mAssets = mAssets;
        init();
    }

    public void setMenuSelectListener(AssetMenuSelectListener listener){
        this.mListener = listener;
    }

    public void init(){
        mAssetMenuView = new AssetMenuView(mContext);
        mAssetMenuView.setData(mAssets);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        setContentView(mAssetMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // setElevation exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21){
            setElevation(10);
        }
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(0);
        // 0x50000000 is ARGB black at alpha 0x50 (80 of 255), a translucent dim behind the menu.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Bridges the menu's callbacks to mListener. mListener is looked up on each event, so
        // setMenuSelectListener may be called after construction.
        mAssetMenuView.setAssetsMenuSelectListener(new AssetMenuSelectListener() {
            @Override
            public void getType(CodeIdName codeIdName) {
                if (mListener!=null){
                    mListener.getType(codeIdName);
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
     * API 24 及以上：高度设为从锚点底部到屏幕底部。
     */
    @Override
    public void showAsDropDown(View anchor) {
        // The height is recomputed on every show. For example, on a 1920 px display with the
        // anchor's visible bottom at 300, the height is 1620. Below API 24 the MATCH_PARENT height
        // from init stays.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            super.setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
