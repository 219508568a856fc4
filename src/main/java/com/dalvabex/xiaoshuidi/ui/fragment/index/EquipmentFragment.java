/*
 * Shows the smart-device categories returned by the server as a two-column grid of tiles, and lets
 * the user open each category or add a device. Tapping a tile checks the matching flag on
 * MyApp.permission and then starts that category's screen. Smoke alarms pick their screen from a
 * value stored in the "share_data" preferences. The add button opens an AdaptPopView menu whose
 * items start linking or add screens, or open one of two lazily built bottom dialogs that share
 * addDeviceClickListener. onViewCreated must build the adapter before httpEquipmentList's success
 * callback calls mAdapter.addData.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.EquipmentBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.model.Card;
import com.dalvabex.xiaoshuidi.mvcui.MsAddLockOrGateWayActivity;
import com.dalvabex.xiaoshuidi.mvcui.YdLinkHouseActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.AddKongKeActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongKeYanGanActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.SmokeMainActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.AdaptPopView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.iot.lock.LockListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.ElectricMeterActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.WaterMeterActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class EquipmentFragment extends BaseFragment {

    static final String BASE_RELEASE_URL_WL     = "http://iot-release.example/"; // 正式服务器
    static final String BASE_URL_WL             = "http://iot.example/";
    /**
     * ButterKnife fills these from the views with these ids once the layout is bound.
     */
    @BindView(R.id.mRecyclerView)                       RecyclerView mRecyclerView;
    @BindView(R.id.add_device)          ImageView           add_device;
    private EasyAdapter<EquipmentBean.PagesBean.NextPagesBean> mAdapter;
    List<Card.NextPage>                                        nextPages   = new ArrayList<>();
    SharedPreferences                                          sharedPreferences;

    AdaptPopView popView;
    /**
     * Maps the server's device type strings to tile icons. bindBean looks up each bean's type
     * here, and a type with no entry gets a null icon background.
     */
    HashMap<String, Integer> res = new HashMap<>();

    /**
     * The map is filled in the constructor so it is ready before the adapter binds its first tile.
     */
    public EquipmentFragment() {
        res.put("smart_power", R.drawable.intelligen_power);
        res.put("smart_lock", R.drawable.intelligen_lock);
        res.put("smart_water", R.drawable.intelligen_water);
        res.put("smart_certificate", R.drawable.intelligen_people_id);
        res.put("smart_smoke", R.drawable.intelligen_smoke_warn);
        res.put("smart_door", R.drawable.intelligen_room_card);
    }

    @Override
    protected void firstVisibleToUser() {
        // The smoke-alarm branch of onItemClick reads this field, so it stays null until this
        // method has run.
        sharedPreferences = mContext.getSharedPreferences("share_data",
                  Context.MODE_PRIVATE);
        // The tabs are built before the permissions arrive, so the add button follows them again here.
        add_device.setVisibility(MyApp.permission.isAdd_equipment() ? View.VISIBLE : View.GONE);
        httpEquipmentList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        initListener();
    }

    AlertDialog dialog;
    AlertDialog dialog_fd;

    /**
     * Handles the buttons of both bottom dialogs. gw and ms exist only in the window_ms_choose
     * layout and dismiss `dialog`. db and sb exist only in window_fd_choose and dismiss
     * `dialog_fd`. So each button closes the dialog it belongs to.
     */
    View.OnClickListener addDeviceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.gw:
                    Intent intent1 = new Intent(v.getContext(), MsAddLockOrGateWayActivity.class)
                              .putExtra("title", "添加网关");
                    mContext.startActivity(intent1);
                    dialog.dismiss();
                    break;
                case R.id.ms:
                    Intent intent = new Intent(v.getContext(), MsAddLockOrGateWayActivity.class)
                              .putExtra("title", "添加门锁");
                    mContext.startActivity(intent);
                    dialog.dismiss();
                    break;
                // Both meter options close their dialog and only show a toast telling the user to
                // do this on the PC side.
                case R.id.db:
                case R.id.sb:
                    dialog_fd.dismiss();
                    showToast("请至PC端操作");
                    break;
            }
        }
    };


    /**
     * Sets up a two-column grid with 8-unit dividers in both directions, drawn in the app
     * background colour, then attaches the tile adapter.
     */
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayout.VERTICAL,
                  R.color.app_backgroud, 8));
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayout.HORIZONTAL,
                  R.color.app_backgroud, 8));
        // The second constructor argument is a drawable decoded from the icon_iot_no_permission
        // resource.
        mAdapter = new EasyAdapter<EquipmentBean.PagesBean.NextPagesBean>(0, new BitmapDrawable(getResources(),
                  BitmapFactory.decodeResource(getResources(), R.drawable.icon_iot_no_permission))) {
            @Override
            public void bindBean(EasyAdapter.ViewHodler hodler, EquipmentBean.PagesBean.NextPagesBean bean) {
                hodler.setText(R.id.device_title, bean.getTitle());
                // Example: type "smart_water" gets the intelligen_water icon, while a type absent
                // from `res` gets a null background.
                hodler.setImageBackgroud(R.id.icon_top, res.containsKey(bean.getType()) ? getResources().getDrawable(res.get(bean.getType())) : null);
            }

            @Override
            public void onItemClick(View v, EquipmentBean.PagesBean.NextPagesBean bean) {
                super.onItemClick(v, bean);
                Intent intent = new Intent();
                Class<?> targetClass = null;
                String type = bean.getType();
                switch(type) {
                    case "smart_lock":
                        if (!MyApp.permission.isSmart_lock_view()) {
                            showToast("无智能门锁查看权限");
                            return;
                        }
                        targetClass = LockListActivity.class;
                        break;
                    case "smart_power":
                        if (!MyApp.permission.isSmart_power_view()) {
                            showToast("无智能电表查看权限");
                            return;
                        }
                        targetClass = ElectricMeterActivity.class;
                        intent.putExtra("title", "智能电表");
                        break;
                    case "smart_smoke":
                        if (!MyApp.permission.isSmart_smoke_view()) {
                            showToast("无烟雾报警查看权限");
                            return;
                        }
                        // The int stored under "device_smoke" selects the screen. A value of 0,
                        // which is also what an absent key yields, opens SmokeMainActivity. Any
                        // other value opens KongKeYanGanActivity.
                        targetClass = sharedPreferences.getInt("device_smoke", 0) == 0
                                  ? SmokeMainActivity.class : KongKeYanGanActivity.class;

                        break;
                    case "smart_water":
                        if (!MyApp.permission.isSmart_water_view()) {
                            showToast("无智能水表查看权限");
                            return;
                        }
                        targetClass = WaterMeterActivity.class;
                        break;
                    // Any other type, including "smart_certificate" and "smart_door", which have
                    // icons, shows a "not online yet" dialog. targetClass stays null.
                    default:
                        DialogUtil.showUpdateImg(mContext, R.drawable.wating_update, "温馨提醒", "尚未上线，敬请期待！",
                                  null);
                        break;
                }
                // targetClass is null here only after the default branch, because each failed
                // permission check has already returned.
                if (targetClass == null) {
                    return;
                }
                intent.setClass(v.getContext(), targetClass);
                mContext.startActivity(intent);
            }

            @Override
            public int getItemViewLayoutId(EquipmentBean.PagesBean.NextPagesBean bean) {
                return R.layout.layout_device_items;
            }

        };

        mRecyclerView.setAdapter(mAdapter);
        // Hides the add button when the user lacks the add-equipment permission.
        // firstVisibleToUser applies the same check again.
        if (!MyApp.permission.isAdd_equipment()) {
            add_device.setVisibility(View.GONE);
        }
    }

    protected void initListener() {
        popView = new AdaptPopView(mContext);
        add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.showAsDropDown(v);
            }
        });
        // The popup has five items. Items one, two, three and five dismiss the popup. Item four
        // only shows a toast and leaves the popup open.
        popView.setOnViewClick(new AdaptPopView.ViewSelectListener() {
            @Override
            public void itemOneClick() {
                Intent intent = new Intent(mContext, YdLinkHouseActivity.class);
                intent.putExtra("isFromMain", true).putExtra("title", "关联设备");
                mContext.startActivity(intent);
                popView.dismiss();
            }

            @Override
            public void itemTwoClick() {
                popView.dismiss();
                // The dialog is inflated and wired once, then reused on later taps. Its bottom
                // slide animation is set on its window before the first show.
                if (dialog == null) {
                    View inflate = getLayoutInflater().inflate(R.layout.window_ms_choose, null);
                    inflate.findViewById(R.id.ms).setOnClickListener(addDeviceClickListener);
                    inflate.findViewById(R.id.gw).setOnClickListener(addDeviceClickListener);
                    dialog = new AlertDialog.Builder(mContext).setView(inflate).create();
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setWindowAnimations(R.style.window_bottom_in_out);
                }
                dialog.show();
            }

            @Override
            public void itemThreeClick() {
                popView.dismiss();
                // Same lazy build as the lock/gateway dialog, but for the meter choices.
                if (dialog_fd == null) {
                    View inflate = getLayoutInflater().inflate(R.layout.window_fd_choose, null);
                    inflate.findViewById(R.id.db).setOnClickListener(addDeviceClickListener);
                    inflate.findViewById(R.id.sb).setOnClickListener(addDeviceClickListener);
                    dialog_fd = new AlertDialog.Builder(mContext).setView(inflate).create();
                    Window dialogWindow = dialog_fd.getWindow();
                    dialogWindow.setWindowAnimations(R.style.window_bottom_in_out);
                }
                dialog_fd.show();
            }

            @Override
            public void itemFourClick() {
                // Without the firework-bind permission, shows a missing-permission toast. With it,
                // only shows a "not available for now" toast.
                if (!MyApp.permission.isSmart_firework_bind()) {
                    showToast("无添加烟雾报警设备权限");
                    return;
                }
                showToast("暂时无法使用该功能");
            }

            @Override
            public void itemFiveClick() {
                Intent intent = new Intent(mContext, AddKongKeActivity.class);
                mContext.startActivity(intent);
                popView.dismiss();
            }
        });
    }

    /**
     * Requests the page tree, takes the next_pages of the first page whose type is "smart_device",
     * and hands them to the adapter.
     */
    private void httpEquipmentList() {
        MyRetrofitHelper.httpEquipmentList(new MyObserver<EquipmentBean>(mContext) {

            @Override
            protected void onSuccess(EquipmentBean baseEntity) {
                // A null or empty page list returns without any toast. The "no data" toast appears
                // only when pages exist but none has type "smart_device".
                if (baseEntity.getPages() == null || baseEntity.getPages().isEmpty()) {
                    return;
                }
                List<EquipmentBean.PagesBean.NextPagesBean> data = null;
                for (EquipmentBean.PagesBean pagesBean : baseEntity.getPages()) {
                    if (TextUtils.equals(pagesBean.getType(), "smart_device")) {
                        data = pagesBean.getNext_pages();
                        break;
                    }
                }
                if (data == null) {
                    showToast("暂无数据");
                    return;
                }
                mAdapter.addData(data);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_equipment_page;
    }
}
