/*
 * A quick-action menu. The class extends PopupWindow, but all display goes through a separate
 * PopupWindow built in the constructor from popup_menu_homepage. Opening it slides six text items
 * up with translationY keyframes. Each click checks MyApp.permission, shows a toast when denied,
 * or else dismisses the menu and starts the matching activity. Every dismissal calls dismissPop on
 * the context, so the context must be an Activity implementing PopDisListener.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.PdAddCustomer;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.ui.activity.AddMemoActvity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddApartmentActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddHouseActivity;
import com.dalvabex.xiaoshuidi.utils.ScreenUtils;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;

public class HomePagePopupMenu extends PopupWindow {
    private static final String TAG = "HomePagePopupMenu";
    private FrameLayout view_popupBackground;
    private View rootVew;
    private Context mContext;
    private MViewClick mViewClick = new MViewClick();

    private TextView llTest1, llTest2, llTest3, llTest4,
            llTest5, llTest6;
    /**
     * translationY keyframes shared by all six item animations.
     */
    float animatorProperty[] = null;
    int top = 0;
    int bottom = 0;

    /**
     * One toast is reused, so repeated denials replace its text instead of stacking.
     */
    Toast toast = null;
    /**
     * 定位View
     */
    private View mTargetView;
    private PopupWindow popupWindow;

    public HomePagePopupMenu(Context activity, View targetView) {
        this.mContext = activity;
        this.mTargetView = targetView;

        rootVew = LayoutInflater.from(activity).inflate(R.layout.popup_menu_homepage, null);
        // Height fills the screen minus the target view and status bar: 1920 - 150 - 60 = 1710 px.
        // The context is cast to Activity here.
        popupWindow = new PopupWindow(rootVew, WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(activity) - targetView.getHeight() - ScreenUtils.getStatusBarHeight(
                        (Activity) activity));

        // A background drawable plus outside touchability lets taps outside the menu dismiss it
        // without it taking focus.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // At density 3, bottom = 300 × 3 + 0.5 → 900 px. Each item starts 900 px down, passes 60
        // and -30, and settles at 0.
        if (animatorProperty == null) {
            top = HomePagePopupMenu.dip2px(activity, 500);
            bottom = HomePagePopupMenu.dip2px(activity, 300);
            animatorProperty = new float[]{
                    bottom,
                    60,
                    -30,
                    -30,
                    0};
        }

        initLayout(activity);
        // Runs on every dismissal, whether from a background tap, a started activity or _close,
        // and casts the context to PopDisListener.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((PopDisListener) mContext).dismissPop();
            }
        });
    }

    /**
     * Adds 0.5 before truncating to round: 300 dp at density 1.5 gives 450.5 → 450 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initLayout(final Context context) {

        view_popupBackground = (FrameLayout) rootVew.findViewById(R.id.rlbg);
        // Alpha is on a 0–255 scale, so 230 keeps the background mostly opaque.
        view_popupBackground.getBackground().setAlpha(230);// 0~255透明度值
        view_popupBackground.setOnClickListener(mViewClick);

        llTest1 = (TextView) rootVew.findViewById(R.id.textView1);
        llTest2 = (TextView) rootVew.findViewById(R.id.textView2);
        llTest3 = (TextView) rootVew.findViewById(R.id.textView3);
        llTest4 = (TextView) rootVew.findViewById(R.id.textView4);
        llTest5 = (TextView) rootVew.findViewById(R.id.textView5);
        llTest6 = (TextView) rootVew.findViewById(R.id.textView6);

        llTest1.setOnClickListener(mViewClick);
        llTest2.setOnClickListener(mViewClick);
        llTest3.setOnClickListener(mViewClick);
        llTest4.setOnClickListener(mViewClick);
        llTest5.setOnClickListener(mViewClick);
        llTest6.setOnClickListener(mViewClick);
    }


    private void showToast(Context mContext, String text) {
        if (toast == null) {
            toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    private class MViewClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //防重点击
            if (ViewUtil.isFastClickToClick(v)) {
                //快速点击
                return;
            }
            if (v.getId() == R.id.rlbg) {
                popupWindow.dismiss();
                return;
            }
            Intent intent = new Intent();
            Class aClass = null;
            switch (v.getId()) {
                case R.id.textView1:
                    // The first item accepts either of two permissions, but the second needs only
                    // the landlord house permission, even though both show the same denial text.
                    if (MyApp.permission.isLandlord_house_add() || MyApp.permission.isApt_add()) {
                        aClass = AddApartmentActivity.class;
                    } else {
                        showToast(mContext, "无添加公寓房源权限");
                    }
                    break;
                case R.id.textView2:
                    if (MyApp.permission.isLandlord_house_add()) {
                        aClass = AddHouseActivity.class;
                    } else {
                        showToast(mContext, "无添加公寓房源权限");
                    }
                    break;
                case R.id.textView3:
                    if (MyApp.permission.isCustomer_contract_create()) {
                        aClass = ZukeHetongActivity.class;
                    } else {
                        showToast(mContext, "您没有创建租客合同的权限");
                    }
                    break;
                case R.id.textView4:
                    // Returns at once on denial; the other denied branches leave aClass null, so
                    // nothing starts.
                    if (!MyApp.permission.isLandlord_contract_create()) {
                        showToast(mContext, "您没有创建业主合同的权限");
                        return;
                    }
                    aClass = YeZhuHetongActivity.class;
                    // The target screen receives a title and a right-hand button label as extras.
                    intent.
                            putExtra("title", "添加业主合同").
                            putExtra("right_text", "下一步");
                    break;
                case R.id.textView5:

                    aClass = AddMemoActvity.class;
                    break;
                case R.id.textView6:
                    aClass = PdAddCustomer.class;
                    intent.
                            putExtra("title", mContext.getString(R.string.paidan_add)).
                            putExtra("right_text", "下一步");
                    break;
                default:
                    break;
            }

            // The menu closes only when an activity is actually launched; a denial leaves it open.
            if (aClass != null) {
                popupWindow.dismiss();
                intent.setClass(mContext, aClass);
                mContext.startActivity(intent);
            }
        }
    }


    public interface PopDisListener {
        public void dismissPop();
    }

    /**
     * 组件动画
     */
    private void _openPopupWindowAction() {

        // Durations differ per item (430 or 500 ms), so the second and fifth items settle first.
        _startAnimation(llTest1, 500, animatorProperty);
        _startAnimation(llTest2, 430, animatorProperty);
        _startAnimation(llTest3, 500, animatorProperty);
        _startAnimation(llTest4, 500, animatorProperty);
        _startAnimation(llTest5, 430, animatorProperty);
        _startAnimation(llTest6, 500, animatorProperty);
    }


    /**
     * 显示弹出层
     */

    public void _show() {
        // Shows at the top of the target view's window, and the entry animations replay on each
        // show.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(mTargetView, Gravity.TOP, 0, 0);
            _openPopupWindowAction();
        }
    }

    /**
     * 隐藏弹出层
     */
    public void _close() {
        // Nulling popupWindow makes later _show calls do nothing and _isShowing return false. A
        // background tap dismisses without nulling it, so the menu can be shown again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 返回当前弹出层是显示还是隐藏的状态
     *
     * @return popupWindow为空返回false，否则返回PopupWindow.isShowing()
     */
    public boolean _isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    private void _closeAnimation(View item, int duration, int top) {
        ObjectAnimator animator1;
        animator1 = ObjectAnimator.ofFloat(item, "translationY", 0, top);
        animator1.setDuration(duration);
        animator1.start();
    }

    /**
     * With an array of values, the keyframes are spaced evenly across the duration: five values
     * over 500 ms give four 125 ms segments.
     */
    private void _startAnimation(View item, int duration, float top[]) {
        ObjectAnimator animator;
        animator = ObjectAnimator.ofFloat(item, "translationY", top);
        animator.setDuration(duration);
        animator.start();
    }
}
