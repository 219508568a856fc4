/*
 * Base fragment that inflates the layout from getLayoutRes and tells subclasses when they become
 * visible to the user. Visibility comes from setUserVisibleHint and fires firstVisibleToUser once,
 * then visibleAgainToUser, but only once a context and a view exist. Because both
 * setUserVisibleHint and onViewCreated try this, the hook runs from whichever happens last. It
 * also shares one Toast for short and long messages and keeps a picture-viewer dialog.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import com.dalvabex.xiaoshuidi.bean.UploadImgBean;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.dialog.PictureViewPagerDialog;

import java.util.ArrayList;

public abstract class BaseFragment2 extends Fragment {
	protected Context mContext;
	protected Activity mActivity;
	protected View mView;

	/**
	 * It is never set back to true, so a view rebuilt after onDestroyView gets visibleAgainToUser
	 * rather than firstVisibleToUser.
	 */
	protected boolean isFirstVisibleToUser = true;
	private boolean isVisibleToUser = false;
	protected boolean isBeforeLoadData = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;

		visibleToUserWithView();
	}

	/**
	 * For example, if the hint turns true before onViewCreated, mView is still null and nothing
	 * fires. onViewCreated then calls this again and the first-time hook runs.
	 */
	private void visibleToUserWithView() {
		if (isVisibleToUser && mContext != null && mView != null) {
			if (isFirstVisibleToUser) {
				firstVisibleToUser();
				isFirstVisibleToUser = false;
			} else {
				visibleAgainToUser();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.mContext = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
	}

	public abstract int getLayoutRes();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int layoutRes = getLayoutRes();
		// With 0 the default Fragment view is used, which is null, so onViewCreated does not run
		// and the visibility hooks never fire.
		if (layoutRes != 0) {
			return inflater.inflate(getLayoutRes(), container, false);
		} else {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mView = view;
		visibleToUserWithView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the view stops hint changes from firing hooks while no view exists.
		mView = null;
	}

	/**
	 * Static, so every fragment of this type shares one Toast and a new text replaces the one
	 * showing. It is built with the application context.
	 */
	private static Toast mToast;
	protected void showToast(final String text) {
		// mActivity is set in onCreate; before that the message is only logged.
		if (mActivity == null) {
			LogT.e("mActivity:"+mActivity);
		} else {
			// Posting to the UI thread lets this be called from background callbacks.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(mActivity.getApplicationContext(), text, Toast.LENGTH_SHORT);
					} else {
						// The shared Toast may last have been made long by showToastLong, so its
						// duration is set back.
						if (mToast.getDuration() != Toast.LENGTH_SHORT)
							mToast.setDuration(Toast.LENGTH_SHORT);
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}
	protected void showToastLong(final String text) {
		if (mActivity == null) {
			LogT.e("mActivity:"+mActivity);
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(mActivity.getApplicationContext(), text, Toast.LENGTH_LONG);
					} else {
						if (mToast.getDuration() != Toast.LENGTH_LONG)
							mToast.setDuration(Toast.LENGTH_LONG);
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}


	/*
	 * 图片浏览
	 */
	protected PictureViewPagerDialog mPictureViewPagerDialog;
	private ArrayList<UploadImgBean> mPictureList;
	protected void showDialogPictureViewPager(ArrayList<UploadImgBean> list, int currentIndex) {
		// The dialog is built again only when the list changes. Later calls with the same list
		// only move to currentIndex.
		if (mPictureViewPagerDialog == null || mPictureList != list) {
			// The list is compared by reference, so a new list with the same contents rebuilds the
			// dialog, while changes made to the same list do not.
			mPictureList = list;
			mPictureViewPagerDialog = new PictureViewPagerDialog(mContext, list, currentIndex);
		}
		mPictureViewPagerDialog.show(currentIndex);
	}


	/**
	 * Both hooks do nothing unless a subclass overrides them.
	 */
	protected void firstVisibleToUser() {

	}

	protected void visibleAgainToUser() {

	}

	/**
	 * The fragment's view between onCreateView and onDestroyView; outside that time it throws instead
	 * of handing out null.
	 */
	public final View requireView() {
		View view = getView();
		if (view == null) {
			throw new IllegalStateException("Fragment " + this + " has no view (before onCreateView or after onDestroyView)");
		}
		return view;
	}
}
