/*
 * Common base for fragments: it binds ButterKnife views to the inflated layout, keeps the activity
 * as context, and turns visibility hints into two hooks. firstVisibleToUser runs once per instance
 * and visibleToUser on each delivery. A hint only counts once onCreate has set mContext, and a
 * hint that came too early is delivered again from onViewCreated. Toasts go through one static
 * Toast shared by all fragments, which is switched to the wanted duration and text on the UI
 * thread.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvabex.xiaoshuidi.utils.LogT;

public abstract class BaseFragment extends Fragment {

    /**
     * Layout to inflate. 0 falls back to Fragment's own onCreateView and skips view binding.
     */
    public abstract int getLayoutRes();

    protected Context mContext;//上下文引用

    protected Activity mActivity;

    /**
     * Static, so a new message from any fragment replaces the text of the toast already shown
     * instead of queueing another. It is created with the application context.
     */
    private static Toast mToast;

    Unbinder unbinder;

    //是否第一次呈现给用户
    protected boolean isFirstVisibleToUser = true;

    //当前fragment是否可见
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        visibleToUserWithContext();
    }

    private void visibleToUserWithContext() {
        // Needs both a true hint and mContext from onCreate. While mContext is still null the call
        // does nothing, and onViewCreated repeats it. A fragment that never receives a hint keeps
        // isVisibleToUser false, so neither hook runs. When a true hint lands after onCreate,
        // visibleToUser can run again from onViewCreated for the same visible period.
        if (isVisibleToUser && mContext != null) {
            if (isFirstVisibleToUser) {
                firstVisibleToUser();
                // Cleared after the hook, so firstVisibleToUser runs at most once per instance,
                // even when the view is re-created.
                isFirstVisibleToUser = false;
            }
            visibleToUser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutRes() != 0 ? inflater.inflate(getLayoutRes(), container, false)
                : super.onCreateView(inflater, container, savedInstanceState);

        //默认用的 butterKnife
        if (null != mView) {
            // Held until onDestroyView unbinds it, which clears the bound view fields.
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUserWithContext();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 其实这是一个延迟加载的操作，第一次初始化Fragment的时候，因为这个Fragment用户是会有一个可见到不可见，
     * 再从不可见到可见的过程，
     * 如果你在可以做加载操作的话，就会有一定得卡顿情况或者闪一下的情况，
     * 当用户可见的时候，就会回调这个方法，告诉用户初始化时。
     * 已经可见到用户可见了，这个功能呢，就类同于 Fragment 的 onResume 方法，
     * 当你的 Fragment 可见的时候一直都会走onResume 方法，
     * 但是定义这个方法是为了防止当你回调 onResume方法的内部执行的操作过多，
     * 影响到你的 UI 组件在 Fragment 中由不可见到可见的显示切换。
     */
    protected void visibleToUser() {

    }

    /**
     * 第一次初始化的时候需要在这个差异方法中做的操作，即是用户可见无效这个方法，
     * 用户可见走visibleToUser可以看到它的判断逻辑
     */
    protected void firstVisibleToUser() {

    }

    protected void showToast(final String message) {
        if (null == mActivity) {
            LogT.e("mActivity:" + mActivity);
            return;
        }

        // Posted to the UI thread, so it may be called from a background callback. mActivity is
        // set in onCreate, so before that only a log line results.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(mActivity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                } else {
                    // The shared toast may last have been shown long by showToastLong, so the
                    // duration is reset before reuse.
                    if (mToast.getDuration() != Toast.LENGTH_SHORT) {
                        mToast.setDuration(Toast.LENGTH_SHORT);
                    }
                    mToast.setText(message);
                }
                mToast.show();
            }
        });
    }

    protected void showToastLong(final String message) {
        if (null == mActivity) {
            LogT.e("mActivity:" + mActivity);
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(mActivity.getApplicationContext(), message, Toast.LENGTH_LONG);
                } else {
                    // Same reuse as showToast, but forcing the long duration.
                    if (mToast.getDuration() != Toast.LENGTH_LONG) {
                        mToast.setDuration(Toast.LENGTH_LONG);
                    }
                    mToast.setText(message);
                }
                mToast.show();
            }
        });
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
