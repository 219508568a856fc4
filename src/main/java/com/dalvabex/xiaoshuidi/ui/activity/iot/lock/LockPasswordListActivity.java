/*
 * Shows the door lock's authorizations in a pull-to-refresh list and lets the user freeze,
 * unfreeze, edit or delete each one. onCreate finds the views, builds the adapter, hooks the swipe
 * listener, then loads the list for the inherited deviceCode. Every change ends in the same
 * reload: freeze and delete reload after a successful request, and the edit screen is started for
 * a result so that RESULT_OK with REQUEST_CODE triggers a reload. Whether each row button is
 * enabled, and its color, comes from that item's action map.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.bean.DoorLockOperationBean;
import com.dalvabex.xiaoshuidi.bean.DoorLockPasswordListBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:授权列表
 */
public class LockPasswordListActivity extends BaseIotActivity {

    /**
     * Request code for the edit screen; onActivityResult reloads the list only when this code
     * comes back together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1001;
    RecyclerView recycle_view;
    SwipeRefreshLayout refresh;
    EasyAdapter<DoorLockPasswordListBean.DataBean> mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_permission_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView must run first, because initData attaches the adapter to
        // recycle_view and initListener uses refresh, and both are found there.
        initView();
        initData();
        initListener();
        httpDoorLockPasswordList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    LogT.i("刷新门锁列表");
                    httpDoorLockPasswordList();
                    break;

            }
        }
    }

    public void initView() {
        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.addItemDecoration(new CommonDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.color.app_backgroud, 7));
    }

    public void initListener() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull reloads the whole list; the spinner is cleared in both the success and
                // the error callback of httpDoorLockPasswordList.
                httpDoorLockPasswordList();
            }
        });
    }

    @Override
    public String setTitle() {
        return "授权列表";
    }

    public void initData() {
        mAdapter = new EasyAdapter<DoorLockPasswordListBean.DataBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler hodler, DoorLockPasswordListBean.DataBean bean) {
                // password_status picks the label and color: 0 is frozen in red, 1 is active in
                // green, 2 is expired in grey; any other value keeps the empty label and the grey
                // default set on the next line.
                String status = "";
                int c = getResources().getColor(R.color.c_B4B3B2);
                switch (bean.getPassword_status()) {
                    case 0:
                        status = "已冻结";
                        c = getResources().getColor(R.color.c_FF5153);
                        break;
                    case 1:
                        status = "已生效";
                        c = getResources().getColor(R.color.c_56CC8D);
                        break;
                    case 2:
                        status = "已过期";
                        c = getResources().getColor(R.color.c_B4B3B2);
                        break;
                }
                // The title joins type and user name, e.g. type A and user B give "A(B)". Each
                // action button's enabled state and its color follow the same flag, color_app when
                // allowed and grey otherwise. The set button toggles: on a frozen item (status 0)
                // it reads unfreeze and follows can_unfreeze; on any other status it reads freeze
                // and follows can_freeze.
                hodler
                        .setText(R.id.permission_name,
                                new StringBuffer(bean.getAuth_type_name()).append("(")
                                        .append(bean.getUser_name()).append(")"))
                        .setText_and_color(R.id.permission_status, status, c)
                        .addText(R.id.tv_phone, bean.getPhone())
                        .addText(R.id.tv_user_type, bean.getUser_type_name())
                        .addText(R.id.tv_time, bean.getPwd_cycle())
                        .setEnable(R.id.delete, bean.getAction_map().isCan_delete())
                        .setTextColor(R.id.delete,getResources().getColor(bean.getAction_map().isCan_delete()
                                ?R.color.color_app
                                :R.color.c_B4B3B2))
                        .setEnable(R.id.set, bean.getPassword_status() == 0 ? (bean.getAction_map().isCan_unfreeze()) : (bean.getAction_map().isCan_freeze()))
                        .setText_and_color(R.id.set, bean.getPassword_status() == 0 ? "解冻" : "冻结",
                                bean.getPassword_status() == 0
                                        ?getResources().getColor(bean.getAction_map().isCan_unfreeze()
                                        ?R.color.color_app
                                        :R.color.c_B4B3B2)
                                        :getResources().getColor(bean.getAction_map().isCan_freeze()
                                        ?R.color.color_app
                                        :R.color.c_B4B3B2))

                        .setEnable(R.id.change, bean.getAction_map().isCan_edit())
                        .setTextColor(R.id.change, getResources().getColor(bean.getAction_map().isCan_edit() ? R.color.color_app : R.color.c_B4B3B2))
                        .setClickEvent(R.id.set)
                        .setClickEvent(R.id.change)
                        .setClickEvent(R.id.delete);


            }

            @Override
            public int getItemViewLayoutId(DoorLockPasswordListBean.DataBean data) {
                return R.layout.item_iot_ms_ps;
            }

            @Override
            public void onItemClick(View view, DoorLockPasswordListBean.DataBean item) {
                // Buttons registered with setClickEvent in bindBean arrive here, and the view id
                // picks the action.
                super.onItemClick(view, item);
                switch (view.getId()) {
                    case R.id.set:
                        // The dialog verb matches the label bindBean put on the button, so a
                        // frozen item asks to unfreeze.
                        String s = item.getPassword_status() == 0 ? "解冻" : "冻结";
                        DialogUtil.showContent(LockPasswordListActivity.this, new StringBuilder().append("冻结提示\n\n确定").append(s).append("此授权吗？").toString(), new DialogUtil.DialogConfirmClickListener() {
                            @Override
                            public void onConfirmClick(Object o) {
                                // The request runs only after the user confirms; dismissing the
                                // dialog sends nothing.
                                httpDoorLockFreezePassword(item);
                            }
                        });
                        break;
                    case R.id.change:
                        // Started for a result so that a saved edit returning RESULT_OK reloads
                        // the list; the item, the inherited deviceCode and brandNo go along as
                        // extras.
                        startActivityForResult(new Intent(view.getContext(), LockModifyPasswordActivity.class)
                                .putExtra("data", item).putExtra("device_code", deviceCode)
                                .putExtra("brand_no", brandNo), REQUEST_CODE);
                        break;
                    case R.id.delete:
                        DialogUtil.showContent(LockPasswordListActivity.this, "删除提示\n\n确定删除此授权吗？", new DialogUtil.DialogConfirmClickListener() {
                            @Override
                            public void onConfirmClick(Object o) {
                                httpDoorLockDeletePassword(item);
                            }
                        });
                        break;
                }
            }
        };
        recycle_view.setAdapter(mAdapter);
    }

    /**
     * 获取门锁密码列表
     */
    private void httpDoorLockPasswordList() {
        // Loads the authorizations for deviceCode and hands the item list to the adapter.
        MyRetrofitHelper.httpDoorLockPasswordList(deviceCode, new MyObserver<DoorLockPasswordListBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockPasswordListBean t) {
                // The spinner is stopped whether this load came from a swipe, a returned edit or a
                // finished action.
                refresh.setRefreshing(false);
                mAdapter.addData(t.getData());
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps MyObserver's own error handling; the spinner is then stopped
                // so a failed pull does not leave it showing.
                super.onError(e);
                refresh.setRefreshing(false);
            }
        });
    }

    /**
     * 冻结授权密码
     */
    private void httpDoorLockFreezePassword(DoorLockPasswordListBean.DataBean item) {
        // The authorization is identified by the device code plus the item's type, third_passid,
        // user type, user name and phone.
        Map<String, Object> params = new HashMap<>();

        params.put("device_code", deviceCode);
        params.put("auth_type", item.getAuth_type());
        params.put("third_passid", item.getThird_passid());
        params.put("user_type", item.getUser_type());
        params.put("user_name", item.getUser_name());
        params.put("phone", item.getPhone());
        // action_type is the item's current status: a frozen item sends 0 when the user chose
        // unfreeze, and an active one sends 1 when freezing.
        params.put("action_type", item.getPassword_status());
        LogT.i("接口参数:" + new Gson().toJson(params));
        MyRetrofitHelper.httpDoorLockFreezePassword(params, new MyObserver<DoorLockOperationBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockOperationBean t) {
                // Shows the message returned in the response, then reloads so the row shows its
                // new status and buttons.
                showToast(t.getData());
                httpDoorLockPasswordList();
            }
        });
    }

    /**
     * 删除授权密码
     */
    private void httpDoorLockDeletePassword(DoorLockPasswordListBean.DataBean item) {
        // Same fields as the freeze request, without action_type.
        Map<String, Object> params = new HashMap<>();

        params.put("device_code", deviceCode);
        params.put("auth_type", item.getAuth_type());
        params.put("third_passid", item.getThird_passid());
        params.put("user_type", item.getUser_type());
        params.put("user_name", item.getUser_name());
        params.put("phone", item.getPhone());
        LogT.i("接口参数:" + new Gson().toJson(params));
        MyRetrofitHelper.httpDoorLockDeletePassword(params, new MyObserver<DoorLockOperationBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockOperationBean t) {
                // On success the list is fetched again from the server.
                showToast(t.getData());
                httpDoorLockPasswordList();
            }
        });
    }

}
