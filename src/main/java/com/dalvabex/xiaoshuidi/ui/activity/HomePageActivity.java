/*
 * Hosts the four main pages in a pager that cannot be swiped and is switched by bottom buttons. A
 * checkbox opens and closes a popup menu. It also binds the push device id to the signed-in user,
 * shows VIP-renewal and authentication prompts, and checks the app version. onCreate registers
 * with EventBus and tries the device bind once. initView builds the pages, asks the presenter for
 * user info and starts the version check. Two back presses within two seconds exit, and the two
 * authentication prompts share one lazily built hint dialog.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.VersionBean;
import com.dalvabex.xiaoshuidi.bean.event.BindDeviceIdEvent;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.upgrand.UpgrandActivity;
import com.dalvabex.xiaoshuidi.presenter.HomepagePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.HomepagePresenterImp;
import com.dalvabex.xiaoshuidi.ui.fragment.index.EquipmentFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.index.HouseFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.index.SettingFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.index.WorkFragment;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.IHomePageView;
import com.dalvabex.xiaoshuidi.widget.HomePagePopupMenu;
import com.dalvabex.xiaoshuidi.widget.LooperViewPager;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageActivity extends BaseAppCompatActivity implements HomePagePopupMenu.PopDisListener, IHomePageView {
    @BindView(R.id.view_pager)
    LooperViewPager view_pager;
    @BindView(R.id.cb_bottom_add)
    CheckBox cb_bottom_add;
    @BindView(R.id.rgp_navigation_bar)
    RadioGroup rgp_navigation_bar;

    // 页面
    private WorkFragment mWorkFragment;
    private HouseFragment mHouseFragment;
    private EquipmentFragment mEquipmentFragment;
    private SettingFragment mSettingFragment;
    private HomePagePopupMenu popupMenu;
    private FragmentPagerAdapter mAdapt;
    /**
     * The order in which pages are added sets the pager indices 0 to 3 that onViewClicked selects.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Set only after the server confirms the bind; while false, each BindDeviceIdEvent tries
     * again.
     */
    private boolean isBindDeviceId;
    private HomepagePresenter mPresenter;

    @Override
    protected View getLoadingTargetView() {
        return view_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; the direct call after
        // super.onCreate attempts the bind at startup without waiting for a posted event.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        eventBusBindDeviceId(new BindDeviceIdEvent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initialize() {


    }

    @Override
    protected void initView() {
        mWorkFragment = new WorkFragment();
        mHouseFragment = new HouseFragment();
        mEquipmentFragment = new EquipmentFragment();
        mSettingFragment = new SettingFragment();
        mFragments.add(mWorkFragment);
        mFragments.add(mHouseFragment);
        mFragments.add(mEquipmentFragment);
        mFragments.add(mSettingFragment);
        // Serves the prebuilt fragments by position, so page count and order follow mFragments.
        mAdapt = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // Swiping is off, so pages change only through the bottom buttons; an offscreen limit
        // equal to the page count keeps all four pages alive once created.
        view_pager.enableScroll(false);
        view_pager.setAdapter(mAdapt);
        view_pager.setOffscreenPageLimit(mFragments.size());
        mPresenter = new HomepagePresenterImp(mContext, this);
        mPresenter.getUserInfo();
        httpAppVersion();
    }

    @Override
    protected void initListener() {
        cb_bottom_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reverting the check undoes the toggle, so the box state still matches whether
                // the popup is open.
                if (ViewUtil.isFastClickToClick(buttonView)) {
                    cb_bottom_add.setChecked(!isChecked);
                    return;
                }
                if (isChecked) {
                    // The popup is created on first use, anchored to the navigation bar.
                    if (popupMenu == null)
                        popupMenu = new HomePagePopupMenu(mContext, rgp_navigation_bar);
                    popupMenu._show();
                } else {
                    popupMenu._close();
                }
            }
        });
    }

    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // firstTime starts at 0, so the first press always shows the toast. For example, a press
        // at 10000 ms stores 10000, and a press at 11500 ms gives 1500 < 2000 and exits. A press
        // at 12500 ms instead gives 2500, so the toast shows again and the time is reset.
        if (System.currentTimeMillis() - firstTime < 2000) {
            super.onBackPressed();
        } else {
            showToast("再按一次返回键退出");
            firstTime = System.currentTimeMillis();
        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.btn_work, R.id.btn_house, R.id.btn_equipment, R.id.btn_setting})
    public void onViewClicked(View view) {
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }

        // Work, house, equipment and setting buttons map to pages 0, 1, 2 and 3, matching the
        // order of mFragments.
        switch (view.getId()) {

            case R.id.btn_work:
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                }
                view_pager.setCurrentItem(0);

                break;
            case R.id.btn_house:
                if (mHouseFragment == null) {
                    mHouseFragment = new HouseFragment();
                }
                view_pager.setCurrentItem(1);

                break;
            case R.id.btn_equipment:
                if (mEquipmentFragment == null) {
                    mEquipmentFragment = new EquipmentFragment();
                }
                view_pager.setCurrentItem(2);

                break;
            case R.id.btn_setting:
                if (mSettingFragment == null) {
                    mSettingFragment = new SettingFragment();
                }
                view_pager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Unchecking also fires the checkbox listener's unchecked branch, which calls _close on the
     * popup.
     */
    @Override
    public void dismissPop() {
        cb_bottom_add.setChecked(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusBindDeviceId(BindDeviceIdEvent event) {
        LogT.i("isBindDeviceId:" + isBindDeviceId);
        if (isBindDeviceId)
            return;
        // The bind is sent only with a non-empty push device id and a non-zero stored user id.
        // Otherwise, or on a server error, isBindDeviceId stays false so a later event can retry.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        int userId = SPHelper.getUserId(mContext);
        LogT.i("deviceId:" + deviceId + ", userId:" + userId);
        if (event != null && !TextUtils.isEmpty(deviceId) && userId != 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("device_id", deviceId);
            params.put("device_type", "Android");
            params.put("user_id", userId);
            MyRetrofitHelper.httpWorkOrderBindDeviceId(params, new MyObserver() {
                @Override
                protected void onSuccess(Object data) {
                    isBindDeviceId = true;
                    LogT.i("绑定设备成功");
                }

                @Override
                protected void onError(String errorCode, String errorMessage) {
                    LogT.e("绑定设备失败，" + errorMessage);
                }
            });
        }
    }

    /**
     * Built once by whichever authentication prompt's "later" button is pressed first, so its
     * message comes from that prompt and is reused afterwards.
     */
    AlertDialog unbind;

    @Override
    public void showRecallVip(String endDays, final String phone) {
        // endDays is formatted into the expiry prompt; confirming sends the renewal request with
        // phone through the presenter.
        DialogUtil.showContent(this, String.format(getString(R.string.prompt_vip_will_expire), endDays),
                "申请续费",
                new DialogUtil.DialogConfirmClickListener() {
                    @Override
                    public void onConfirmClick(Object object) {
                        // 申请续费
                        mPresenter.notifyVip(phone);
                    }
                });
    }

    @Override
    public void showVipCalled() {
        // Acknowledgement only: the confirm handler does nothing beyond closing.
        DialogUtil.showContent(this, getString(R.string.prompt_apply_successd), "好的", true, false,
                new DialogUtil.DialogConfirmClickListener() {
                    @Override
                    public void onConfirmClick(Object object) {
                    }
                });
    }

    @Override
    public void showRenZhen0() {
        DialogUtil.showPicContent(HomePageActivity.this,
                R.drawable.id_config_pic,
                getResources().getString(R.string.sign_content_show),
                "去认证", new DialogUtil.DialogAdvertiseListener() {
                    @Override
                    public void leftButtonClick() {
                        LogUtil.log("以后再说");
                        // Shown only if not already visible, so repeated taps do not stack it.
                        if (unbind == null) {
                            unbind = HintDialog.creatDialog(R.layout.dialog_alert_4, HomePageActivity.this, "提示",
                                    getResources().getString(R.string.id_cancel_show), deleteListener);
                        }
                        if (!unbind.isShowing()) {
                            unbind.show();
                        }
                    }

                    @Override
                    public void rightButtonClick() {
                        LogUtil.log("去认证");
                        startActivity(new Intent(HomePageActivity.this, ToAuthenticateActivity.class)
                                .putExtra("title", "用户认证"));
                    }
                });
    }

    /**
     * Only a click on the view with id ok dismisses the hint dialog; other ids are ignored.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    unbind.dismiss();
                    break;
            }
        }
    };

    @Override
    public void showRenZhen1() {
        DialogUtil.showPicContent(HomePageActivity.this,
                R.drawable.online_sign,
                getResources().getString(R.string.id_content_show),
                "去开启", new DialogUtil.DialogAdvertiseListener() {
                    @Override
                    public void leftButtonClick() {
                        LogUtil.log("以后再说");
                        if (unbind == null) {
                            unbind = HintDialog.creatDialog(R.layout.dialog_alert_4, HomePageActivity.this, "提示",
                                    getResources().getString(R.string.sign_cancel_show), deleteListener);
                        }
                        if (!unbind.isShowing()) {
                            unbind.show();
                        }
                    }

                    @Override
                    public void rightButtonClick() {

                    }
                });
    }

    private void httpAccountInfo() {
        MyRetrofitHelper.httpAccountInfo(new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object data) {
            }
        });
    }

    /**
     * update_status 1 offers the upgrade screen at most once per calendar day, 2 opens it on every
     * launch, and any other value does nothing. The catch also covers a response without
     * attributes.
     */
    private void httpAppVersion() {
        MyRetrofitHelper.httpAppVersion(new MyObserver<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean data) {
                try {
                    int updateStatus = data.getAttributes().getUpdate_status();

                    switch (updateStatus) {
                        case 1:
                            LogT.i("有新版本，提示更新");

                            SharedPreferences preferences = getSharedPreferences("app3", Context.MODE_PRIVATE);
                            // The stored tip time starts at 0, which is not today, so the first
                            // status-1 response always shows the upgrade screen.
                            long time = preferences.getLong("VERSION_TIP", 0);
                            // The current time is saved before the check, so it is refreshed on
                            // every status-1 response. For example, a tip stored yesterday gives
                            // isToday false and the screen opens, while a later launch the same
                            // day finds today's time and skips it.
                            preferences.edit().putLong("VERSION_TIP", new Date().getTime()).apply();
                            if (!DateUtils.isToday(time)) {
                                LogUtil.log("提示升级,今天还没有提示过");
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                                // mContext is not an Activity context; the whole VersionBean
                                // travels to the upgrade screen as JSON.
                                Intent intent = new Intent(mContext, UpgrandActivity.class).putExtra("VERSION_BEAN", new Gson().toJson(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } else {
                                LogUtil.log("提示升级但今天已经提示过");
                            }
                            break;
                        case 2:
                            LogT.i("有新版本，强制更新");
                            // Forced updates skip the daily check and open the upgrade screen
                            // every time.
                            Intent intent = new Intent(mContext, UpgrandActivity.class).putExtra("VERSION_BEAN", new Gson().toJson(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.log(e);
                    e.printStackTrace();
                }
            }
        });


    }
}
