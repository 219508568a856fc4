/*
 * Provides a base for the app's fragments: it inflates the layout the subclass names, binds views
 * with ButterKnife, and then calls the subclass's initView and initListener hooks. It also wraps
 * the subclass's loading target view in a VaryViewHelperController so that loading, empty, error
 * and network-error states can be shown over it. On view destruction it cancels OkHttp requests
 * tagged with the host activity and releases the bindings. It also provides helpers for toasts,
 * starting activities and toggling an inline wait panel, all of which use mContext, the host
 * activity stored in onAttach.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jason.mylibrary.loading.VaryViewHelperController;
import com.jason.mylibrary.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the host activity from onAttach. It stays null before attach, so every helper that
     * uses it needs the fragment to be attached.
     */
    protected Context mContext = null;

    /**
     * This is only created when getLoadingTargetView returns non-null. While it is null, every
     * toggle helper throws.
     */
    private VaryViewHelperController mViewHelperController = null;

    protected Unbinder mUnbinder;

    /**
     * This is assigned only at the end of onViewCreated, after initView and initListener, so it is
     * still null while those hooks run.
     */
    public SharedPreferences mSharedPreferences;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printFragmentName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout ID of 0 means the subclass supplies no layout, and Fragment's default view is
        // used instead. The layout is inflated without a parent.
        if (getLayoutID() != 0) {
            return inflater.inflate(getLayoutID(),null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that the view fields are filled before initView and initListener
        // read them.
        mUnbinder = ButterKnife.bind(this,view);
        // The controller is built before initView, so the hooks can already show loading or empty
        // states.
        if (getLoadingTargetView() != null) {
            mViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        initView();
        initListener();
        mSharedPreferences = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with the host activity are cancelled here, so this also covers requests
        // tagged with that activity from outside this fragment.
        OkHttpUtils.getInstance().cancelTag(mContext);
        // Unbinding happens before super.onDestroyView. After this, the bound view fields are
        // null.
        unbind();
        super.onDestroyView();
    }


    protected abstract void initView();


    protected abstract void initListener();


    /**
     * Activity 是否被销毁,Fragment通过Activity判断
     *
     * @return boolean
     */

    public boolean isActivityDestroy() {
        // From API 17 it asks the activity directly. On older APIs it relies on the support
        // fragment manager, so there the host must be an AppCompatActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return ((Activity)mContext).isDestroyed();
        }
        if (((AppCompatActivity) mContext).getSupportFragmentManager() != null) {
            return ((AppCompatActivity) mContext).getSupportFragmentManager().isDestroyed();
        }
        return false;
    }
    private void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 加载目标视图改变后，重新绑定状态视图控制器。
     */
    protected void notifyViewHelperControllerChanged() {
        // A null target keeps the previous controller rather than clearing it.
        if (getLoadingTargetView() != null) {
            mViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
    }

    protected abstract int getLayoutID();
    public void showToast(final String text){
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
    protected abstract View getLoadingTargetView() ;
    /**
     * Passing true shows the loading view with msg, and passing false restores the original
     * content. This needs a non-null getLoadingTargetView.
     */
    protected void toggleShowLoading(boolean toggle, String msg){
        if (mViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mViewHelperController.showLoading(msg);
        } else {
            mViewHelperController.restore();
        }
    }
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mViewHelperController.showEmpty(msg, onClickListener);
        } else {
            mViewHelperController.restore();
        }
    }

    /**
     * Shows a caller-supplied empty view instead of the controller's text-based one.
     */
    protected void toggleShowEmpty(boolean toggle, View emptyView, View.OnClickListener onClickListener) {
        if (mViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mViewHelperController.showEmpty(emptyView, onClickListener);
        } else {
            mViewHelperController.restore();
        }
    }

    /**
     * 显示任意与错误自定义文案错误视图
     *
     * @param toggle           判断开启还是关闭错误视图
     * @param msg              自定义文案
     * @param onClickListener  重新加载的事件
     */
    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mViewHelperController.showError(msg, onClickListener);
        } else {
            mViewHelperController.restore();
        }
    }

    /**
     * 显示网络错误视图(直接使用现有的网络错误视图)
     *
     * @param toggle           判断开启还是关闭网络错误视图
     * @param onClickListener  重新加载的事件
     */
    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (mViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mViewHelperController.showNetworkError(onClickListener);
        } else {
            mViewHelperController.restore();
        }
    }

    public void skipActivity(Class<?> targerActivity){
        Intent intent = new Intent(mContext,targerActivity);
        startActivity(intent);
    }
    /**
     * When isFinishThis is true, the host activity is finished after the new activity starts.
     */
    public void skipActivity(Class<?> targerActivity,boolean isFinishThis){
        Intent intent = new Intent(mContext,targerActivity);
        startActivity(intent);
        if(isFinishThis)
            ((Activity)mContext).finish();
    }
    public void skipActivity(Class<?> targerActivity,Bundle bundle){
        Intent intent = new Intent(mContext,targerActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * The intent is built from the given context, but the request runs through this fragment, so
     * the result comes back to this fragment's onActivityResult with requestCode.
     */
    public void skipActivityForResult(Context context,Class<?> targerActivity,int requestCode){
        Intent intent = new Intent(context,targerActivity);
        startActivityForResult(intent,requestCode);
    }
    public void skipActivityForResult(Context context,Class<?> targerActivity,int requestCode,Bundle bundle){
        Intent intent = new Intent(context,targerActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent,requestCode);
    }
    public void hideWaitDialog(View layDialog){
        // Only a VISIBLE panel is hidden. A panel that is INVISIBLE is left as it is by both
        // wait-panel helpers.
        if (layDialog.getVisibility() == View.VISIBLE
                )layDialog.setVisibility(View.GONE);
    }
    public void showWaitDialog(View layDialog, TextView tvWaitDialog, String message) {
        // The message is only set when the panel is GONE. Calling this on an already visible panel
        // leaves its text unchanged.
        if (layDialog.getVisibility() == View.GONE) {
            tvWaitDialog.setText(message);
            layDialog.setVisibility(View.VISIBLE);
        }
    }
    private void printFragmentName(){
        // Logs the concrete subclass name, which onCreate does for every fragment.
        L.e("ActivityName",this.getClass().getSimpleName());
    }
}
