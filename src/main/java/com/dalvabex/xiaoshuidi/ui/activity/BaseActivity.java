/*
 * Base for screens that inflate a layout, bind views with Butter Knife and then run subclass hooks
 * in a fixed order: getBundleExtras (only when extras exist), initView, initListener,
 * setEventAfterInit. While the theme is applied, it picks the app-wide API config from the stored
 * system mode. It also colours a trailing asterisk red in labels, logs navigation extras, and
 * offers skipActivity helpers, a lazily created wait dialog, and loading, empty and error overlays
 * over the view from getLoadingTargetView. When finishing it can play an exit animation chosen by
 * mode. Each screen is added to MyActivityManager in onCreate and removed in finish and onDestroy.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.manager.MyActivityManager;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.LoadingDialog;
import com.jason.mylibrary.loading.VaryViewHelperController;
import com.jason.mylibrary.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseActivity extends com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity {

    /**
     * Selects the exit animation in finish(). Every mode pairs it with anim_stay for the screen
     * being revealed.
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy. It stays null if onCreate
     * throws before binding.
     */
    protected Unbinder mUnbinder;
    /**
     * Built only when getLoadingTargetView returns a view. While it is null, every toggle method
     * below throws.
     */
    private VaryViewHelperController mViewHelperController = null;
    /**
     * Created on the first showWaitDialog call, reused after that, and dropped in onDestroy.
     */
    public LoadingDialog loading;


    /**
     * Reads sys_mode from the private share_data preferences. Exactly "centralize_mode" selects
     * the central API config; any other value, including a missing key read as the empty default,
     * selects the decentral one. The choice is written to the static MyApp.SApiconfig, so it
     * affects the whole app, not just this screen.
     */
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, @StyleRes int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        SharedPreferences shared = getSharedPreferences("share_data", Context.MODE_PRIVATE);
        String mode = shared.getString("sys_mode", "");
        if (TextUtils.equals("centralize_mode", mode)) {//集中模式
            MyApp.SApiconfig = ApiCentralConfig.getInstance();
            isCentral = true;
        } else {
            MyApp.SApiconfig = ApiDecentralConfig.getInstance();
            isCentral = false;
        }

    }

    /**
     * Mirrors the mode chosen in onApplyThemeResource, and holds false until that method runs.
     */
    public boolean isCentral;

    public boolean isCentral() {
        return isCentral;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
            LogUtil.log("获取这个Activity所有的Fragement", getSupportFragmentManager().getFragments());
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The extras are logged after the launch, and a null intent skips the log.
        if (intent != null) {
            LogUtil.log(requestCode, intent.getExtras());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent has no extras to read, so it is logged as it is.
        if (data == null) {
            LogUtil.log(data);

        } else {
            LogUtil.log(requestCode, data.getExtras());
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        LogUtil.log(intent.getExtras());
    }

    /**
     * Ids of labels that get a red trailing asterisk, used by setRed when it is given no ids and
     * by every onContentChanged. The array is public and non-final, so changing it affects all
     * screens.
     */
    public static int[] arr;

    static {
        arr = new int[]{R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5, R.id.h6, R.id.h7, R.id.h8, R.id.tvUserName, R.id.tvPayName};

    }

    /**
     * Colours only the last character red, and only when the text ends with '*'. For "Name*"
     * (length 5) the span covers index 4 to 5. Empty or null text is left alone.
     */
    public void setStartRed(TextView receiverName) {
        if (!TextUtils.isEmpty(receiverName.getText())) {
            if (receiverName.getText().charAt(receiverName.getText().length() - 1) == '*') {
                SpannableString styledText = new SpannableString(receiverName.getText());
                styledText.setSpan(new ForegroundColorSpan(Color.RED), styledText.length() - 1, styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                receiverName.setText(styledText);

            }
        }
    }

    /**
     * The varargs parameter shadows the static field, so a null or empty call falls back to
     * BaseActivity.arr by its full name. Ids missing from vi are skipped, but any id that is found
     * must be a TextView or the cast throws.
     */
    public static void setRed(View vi, int... arr) {
        if (arr == null || arr.length == 0) {
            arr = BaseActivity.arr;
        }
        for (int id : arr) {
            if (vi.findViewById(id) != null) {
                TextView receiverName = (TextView) vi.findViewById(id);
                if (!TextUtils.isEmpty(receiverName.getText())) {
                    if (receiverName.getText().charAt(receiverName.getText().length() - 1) == '*') {
                        SpannableString styledText = new SpannableString(receiverName.getText());
                        styledText.setSpan(new ForegroundColorSpan(Color.RED), styledText.length() - 1, styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        receiverName.setText(styledText);

                    }
                }
            }

        }
    }

    /**
     * Runs after setContentView, so the layout is present. It logs the incoming extras and, for
     * screens started for a result, the caller's class name, then reddens the asterisk of each
     * default label found in this layout.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        LogUtil.log("从别的activity传值", getIntent().getExtras());
        if (getCallingActivity() != null) {

            LogUtil.log("ForResult", getCallingActivity().getShortClassName());
        }
        for (int id : arr) {
            if (findViewById(id) != null) {
                setStartRed((TextView) findViewById(id));
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutID = getLayoutID();
        // A zero layout id is rejected with an exception before any inflation happens.
        if (layoutID == 0) {
            throw new IllegalArgumentException("setContentView error");
        }

        // The layout is inflated without a parent so it can be configured before being set.
        // fitsSystemWindows off stops the root from taking window-inset padding, and clipToPadding
        // off lets children draw into the padding.
        ViewGroup contentView = (ViewGroup) View.inflate(this, getLayoutID(), null);
        contentView.setFitsSystemWindows(false);
        contentView.setClipToPadding(false);
        setContentView(contentView);
        MyActivityManager.getInstance().add(this);

        // Binding must follow setContentView so the views exist, and must come before the
        // controller is built, since getLoadingTargetView may return a bound field.
        mUnbinder = ButterKnife.bind(this);
        if (getLoadingTargetView() != null)
            mViewHelperController = new VaryViewHelperController(getLoadingTargetView());

        // Extras reach the subclass before initView, so initView can rely on them. With no extras,
        // getBundleExtras is never called.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle)
            getBundleExtras(bundle);

        initView();
        initListener();
        setEventAfterInit();
    }

    @Override
    protected void onDestroy() {
        // Pending OkHttpUtils requests tagged with this activity are cancelled first. Then the
        // bound views are released, the wait dialog reference is dropped, and the screen leaves
        // the manager.
        OkHttpUtils.getInstance().cancelTag(this);
        unbind();
        loading = null;
        MyActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * On API 17 and above this uses Activity.isDestroyed. Older versions fall back to the support
     * fragment manager's destroyed flag, and report false if that manager is null.
     */
    public boolean isActivityDestroy() {

        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            result = isDestroyed();
        } else {

            if (null != getSupportFragmentManager()) {

                result = getSupportFragmentManager().isDestroyed();
            }
        }

        return result;
    }

    private void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The transition override must come right after super.finish() to replace the default exit
        // animation. It runs only when the subclass opts in through
        // toggleOverridePendingTransition.
        if (toggleOverridePendingTransition()) {

            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.anim_stay, R.anim.left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.anim_stay, R.anim.right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.anim_stay, R.anim.top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.anim_stay, R.anim.bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.anim_stay, R.anim.scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.anim_stay, R.anim.fade_out);
                    break;
            }
        }
        // Removing the screen here takes it out of the manager as soon as it starts finishing,
        // before onDestroy removes it again.
        MyActivityManager.getInstance().remove(this);

    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract void setEventAfterInit();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract int getStatusBarTintColor();

    protected abstract boolean isApplyStatusBarTranslucency();

    /**
     * Returning null means no overlay controller is built, and the toggle methods then throw.
     */
    protected abstract View getLoadingTargetView();


    public void skipActivity(Intent intent) {
        startActivity(intent);

    }

    public void skipActivity(Context packageContext, Class<?> cls) {

        startActivity(new Intent(packageContext, cls));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK discards every activity in the
     * target task, so the started screen becomes its only activity.
     */
    public void skipActivityClearTop(Context packageContext, Class<?> cls) {
        Intent intent = new Intent(packageContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * isFinish is unboxed, so null throws after the new activity has already been started. A true
     * value finishes this screen, which also plays its exit animation.
     */
    public void skipActivity(Context packageContext, Class<?> cls, Boolean isFinish) {

        startActivity(new Intent(packageContext, cls));
        if (isFinish)
            finish();
    }


    public void skipActivity(Context packageContext, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(packageContext, cls);
        LogUtil.log(packageContext.getClass().getSimpleName(), cls.getSimpleName(), bundle);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void skipActivityForResult(Context packageContext, Class<?> cls, int requstCode) {
        Intent intent = new Intent(packageContext, cls);
        LogUtil.log(packageContext.getClass().getSimpleName(), cls.getSimpleName(), requstCode);
        startActivityForResult(intent, requstCode);
    }

    /**
     * Works like the other skipActivityForResult, but copies the bundle into the intent's extras
     * before starting.
     */
    public void skipActivityForResult(Context packageContext, Class<?> cls, int requstCode, Bundle bundle) {
        Intent intent = new Intent(packageContext, cls);
        LogUtil.log(packageContext.getClass().getSimpleName(), cls.getSimpleName(), requstCode, bundle);
        intent.putExtras(bundle);
        startActivityForResult(intent, requstCode);
    }

    public void skipActivity(Context packageContext, Class<?> cls, Bundle bundle, Boolean isFinish) {

        Intent intent = new Intent(packageContext, cls);
        LogUtil.log(packageContext.getClass().getSimpleName(), cls.getSimpleName(), bundle);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish)
            finish();
    }


    /**
     * Hides the given view when it is not null and dismisses the dialog, keeping the instance for
     * the next show.
     */
    public void hideWaitDialog(View vi) {
        if (vi != null) {
            vi.setVisibility(View.GONE);
        }
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void hideWaitDialog() {
        if (loading != null) {
            loading.dismiss();
        }
    }


    public void showWaitDialog(View vi, TextView tx, String name) {
        if (loading == null) {
            loading = new LoadingDialog(this);
            loading.show();

        } else {
            loading.show();
        }
    }

    /**
     * The dialog is created once per activity with this as its context, and later calls reuse it.
     */
    public void showWaitDialog() {
        if (loading == null) {
            loading = new LoadingDialog(this);
            loading.show();

        } else {
            loading.show();
        }
    }


    /**
     * Call this after the view returned by getLoadingTargetView changes, so the overlays attach to
     * the new view. A null return keeps the old controller.
     */
    protected void notifyViewHelperControllerChanged() {
        if (getLoadingTargetView() != null)
            mViewHelperController = new VaryViewHelperController(getLoadingTargetView());
    }

    /**
     * true shows the loading state with msg, and false restores the original content. The empty,
     * error and network-error toggles below follow the same pattern and the same null-controller
     * check.
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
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

    private void printActivityName() {
        L.e("ActivityName", getClass().getSimpleName());
    }
}
