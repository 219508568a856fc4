/*
 * Wraps a CentralDentralMenuView in a full-screen popup with a translucent dark background and
 * passes the view's three callbacks on to one listener. The constructor builds the view in init()
 * and then loads the first list into it, so setList0Date needs init to have run first. On Android
 * 7.0 and newer, showing the popup as a drop-down limits its height to the space below the anchor.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.listener.CentralDeMenuViewSelectListener;
import com.dalvabex.xiaoshuidi.model.ApartMaster;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CentralDentralMenuPopWindow extends PopupWindow {
	private Context mContext;
	private CentralDentralMenuView mCascadingMenuView;
	private int mScreenHeight;

	private CentralDeMenuViewSelectListener mListener;

	public void setMenuViewOnSelectListener(CentralDeMenuViewSelectListener listener) {
		mListener = listener;
	}
private View mView;

	/**
	 * init must run before setList0Date, since it creates the menu view that the list is loaded
	 * into.
	 */
	public CentralDentralMenuPopWindow(View view,Context context,ArrayList<CodeIdName> list) {
		super(context);
		mContext = context;
		mView = view;
		init();
		setList0Date(list);
	}


	public void init() {
		mCascadingMenuView = new CentralDentralMenuView(mContext);
		mScreenHeight = ScreenUtil.getScreenHeight(mContext);
		setContentView(mCascadingMenuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Both dimensions fill the parent, so the translucent background covers the screen behind
		// the menu.
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// 设置弹出窗体动画效果
		setAnimationStyle(0);
		// 实例化一个ColorDrawable颜色为半透明
		setBackgroundDrawable(new ColorDrawable(0x50000000));
		// 监听
		mCascadingMenuView.setCascadingMenuViewOnSelectListener(new CentralDeMenuViewSelectListener() {

			@Override
			public void getValue(ApartMaster values) {
				// Until setMenuViewOnSelectListener is called, events from the view are dropped.
				if (mListener != null) {
					mListener.getValue(values);
				}

			}

			@Override
			public void list0Click(CodeIdName key) {
				LogUtil.log("--====", key);
				if (mListener != null) {
					mListener.list0Click(key);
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
	 * 加载List0数据
	 */
	public void setList0Date(ArrayList<CodeIdName> list) {
		mCascadingMenuView.setList0Date(list);
	}


	/**
	 * 加载List1数据
	 */
	public void setList1Date(List<ApartMaster> list) {
		mCascadingMenuView.setList1Date(list);
	}



	/**
	 * 获取区域名称，菜单视图为空时返回空字符串
	 */
	public  String getAreaName() {
		if (mCascadingMenuView==null){
			return "";
		}

	return	mCascadingMenuView.getAreaName();
	}


	@Override
	public void showAsDropDown(View anchor) {
		// 7.0系统兼容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect visibleFrame = new Rect();
			// Fills visibleFrame with the anchor's visible bounds in screen coordinates.
			anchor.getGlobalVisibleRect(visibleFrame);

			// Height is the space below the anchor: with heightPixels 1920 and a visible bottom of
			// 300, the popup becomes 1620 pixels tall.
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			setHeight(height);
		}
		super.showAsDropDown(anchor);
	}

}
