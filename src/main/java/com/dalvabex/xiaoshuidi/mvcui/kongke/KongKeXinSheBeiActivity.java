/*
 * Shows the smart device's devices that are not yet allocated, grouped by device type, and lets
 * the user open one device or the networking screen. dofirstRequest sends GET request 0 with the
 * smartDeviceId extra as mainframId and brand "KK". response_success reads that reply and, on code
 * "0", appends the parsed Info rows to the adapter that initData built. Each row holds a grid of
 * its devices, and tapping one opens SheBeiFenPeiActivity with that device's id. A broadcast whose
 * code is "0" calls initData again, which swaps in a new, empty adapter.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.GridviewAdapter;
import com.dalvabex.xiaoshuidi.bean.GridInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.ExpandGridView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//这是空刻新设备未分配列表页面
public class KongKeXinSheBeiActivity extends DeviceBaseActivity {

    /**
     * Filled in by ButterKnife.bind in initView, so it stays null until that call.
     */
    @BindView(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    /**
     * Replaced by each initData call, and responses append to whichever adapter is current, so it
     * must exist before response 0 arrives.
     */
    EasyAdapter<Info> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kong_ke_xin_she_bei;
    }

    @Override
    public void initTitleBar() {
        // The title and right-button text are written as extras on this activity's own intent, and
        // this happens before super.initTitleBar runs.
        getIntent().putExtra("title", "新的设备");
        getIntent().putExtra("right_text", "组网");
        super.initTitleBar();
    }

    @Override
    public void onRightClick(TextView tv_right) {
        super.onRightClick(tv_right);
        // Passes on the same smartDeviceId extra that the list request uses. getExtras() must not
        // be null here.
        Intent i = new Intent(KongKeXinSheBeiActivity.this, KongkeNewEquipmentActivity.class);
        Bundle b = new Bundle();
        b.putString("smartDeviceId", getIntent().getExtras().getString("smartDeviceId"));
        i.putExtras(b);
        startActivity(i);

    }

    @Override
    public void initListener() {
    }

    @Override
    public void dofirstRequest() {

        // LinkedHashMap keeps the parameters in the order they are put: mainframId first, then
        // brand.
        LinkedHashMap<String, Object> f = new LinkedHashMap<String, Object>();
        f.put("mainframId", getIntent().getExtras().getString("smartDeviceId"));
        f.put("brand", "KK");
        // Request id 0 is the only id that response_success handles.
        startGetRequest(0, SheBei_List_Url, f, true);

    }


    /**
     * A relative path with no host.
     */
    private String SheBei_List_Url = "api/mainframe/deviceList/undistributed";

    @Override
    public void response_success(int id, byte[] data) {
        // new String(byte[]) decodes with the platform's default charset.
        String result = new String(data);
        if (id == 0) {

            try {
                JSONObject resultObject = new JSONObject(result);
                // getString throws JSONException if "code" is missing, and the catch below only
                // logs it. Any code other than "0" or "-1" is silently ignored.
                String code = resultObject.getString("code");

                if (code.equals("0")) {

                    // Rows are appended, not replacing earlier ones, so a repeated successful
                    // response shows the groups twice unless initData ran in between.
                    List<Info> list = fromGson(result, Info.class, "data");
                    adapter.addData(list);

                } else if (code.equals("-1")) {
                    Toast.makeText(this, resultObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void response_error(int id, String message) {

    }

    @Override
    public void message(Message mes) {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // This drawable is used as the divider between rows instead of the default.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.recycleview_item);//分割线图片
        itemDecoration.setDrawable(drawable);
        myRecyclerview.addItemDecoration(itemDecoration);

        IntentFilter filter = new IntentFilter("jason.broadcast.action");
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or
        // unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(broadcastReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {

            Bundle b = intent.getExtras();
            String code = b.getString("code");
            // The broadcast must carry a "code" extra. Only "0" redraws: it empties the list, which
            // is fetched again when the screen comes back (onRestart).
            if (code.equals("0")) {

                // Builds and sets a new, empty adapter, so every row loaded before is dropped.
                initData();

            }
        }
    };

    @Override
    public ViewGroup getOverLayView() {
        return myRecyclerview;
    }

    @Override
    public void initData() {
        Resources re = getResources();
        Drawable drawable = new BitmapDrawable(re, BitmapFactory.decodeResource(re, R.drawable.icon_no_message));
        adapter = new EasyAdapter<Info>(0, drawable) {

            @Override
            public int getItemViewLayoutId(Info bean) {
                return R.layout.adapter_kongkexinshebei;
            }

            @Override
            public void onItemClick(View v, Info bean) {
                super.onItemClick(v, bean);

            }

            @Override
            public void bindBean(EasyAdapter.ViewHodler holder, Info bean) {
                // For example, deviceTypeName "Light" with deviceNum "3" gives "Light（数量3个）".
                holder.setText(R.id.tv_num, bean.deviceTypeName + "（数量" + bean.deviceNum + "个）");
                // Declared final so the click listener below can read it. The grid's click
                // position is used as an index into this same list.
                final List<GridInfo> mylist = bean.devices;
                ExpandGridView myGrid = (ExpandGridView) holder.itemView.findViewById(R.id.mygrid);

                myGrid.setAdapter(new GridviewAdapter(KongKeXinSheBeiActivity.this, mylist));

                myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int i,
                                            long l) {

                        Intent it = new Intent(KongKeXinSheBeiActivity.this, SheBeiFenPeiActivity.class);
                        Bundle b = new Bundle();

                        // The tapped position i picks the device from mylist, the list that was
                        // handed to GridviewAdapter.
                        b.putString("id", mylist.get(i).id);
                        it.putExtras(b);
                        startActivity(it);
                    }
                });
            }
        };
        myRecyclerview.setAdapter(adapter);
    }

    /**
     * One element of the response's "data" array. deviceNum is kept as a string and only shown;
     * deviceType is not read here.
     */
    public static class Info implements Serializable {
        public String deviceTypeName;
        public String deviceType;
        public String deviceNum;
        public List<GridInfo> devices;
    }
}
