/*
 * Lets the user choose a water meter from two swipe-refreshable lists, one of allocated and one of
 * unallocated meters, shown as tabs in a ViewPager. A single request with code 0 returns both
 * sets, and response_success splits them by the "Allocated" and "noAllocated" keys into mAdapter
 * and nAdapter. Pulling to refresh on either tab repeats that request, and any response or error
 * stops both spinners. Tapping any meter returns its id, name, house and concentrated flag to the
 * caller with RESULT_OK and closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.fdwater;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class JZWaterHouseListActivity extends MyBaseActivity {

    Resources resources;
    int itemPadding;
    RecyclerView recyclerViewA, recyclerViewB;
    EasyAdapter<WaterHouse> mAdapter, nAdapter;
    /**
     * Both lists share this decoration: every item gets itemPadding on the left, top and right,
     * and only the last item also gets a fixed 50-pixel bottom offset.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Offsets can be asked for before an adapter is set; without one there is no item
            // count to compare against.
            if (parent.getAdapter() == null) return;

            boolean last = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;

            outRect.set(itemPadding, itemPadding, itemPadding, last ? 50 : 0);
        }
    };

    SwipeRefreshLayout refreshLayoutA, refreshLayoutB;
    /**
     * Both tabs use this listener, so refreshing either one reloads both lists.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            dofirstRequest();
        }
    };
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public void initTitleBar() {
        // The title extra is written before super.initTitleBar() runs, so it is already in the
        // intent when that call executes.
        getIntent().putExtra("title", "选择主表");
        super.initTitleBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jzwater_house_list;
    }

    /**
     * The path carries the logged-in user's id, or 0 when MyApp.sUser is null, plus the mode()
     * value as houseStructureType.
     */
    @Override
    public void dofirstRequest() {
        get(0, true, "watermeter/house/" + (MyApp.sUser == null ? 0 : MyApp.sUser.user) + "?houseStructureType=" + mode());
    }

    @Override
    public void response_success(int requestCode, byte[] response) {
        String str = new String(response);
        LogUtil.log(requestCode, str);
        // Spinners are stopped for every request code, before parsing, so a refresh never stays
        // spinning.
        refreshLayoutA.setRefreshing(false);
        refreshLayoutB.setRefreshing(false);

        if (requestCode == 0) {
            List<WaterHouse> allocateds = JsonUtils.parseList(WaterHouse.class, str, "Allocated");  //已分配
            List<WaterHouse> noAllocateds = JsonUtils.parseList(WaterHouse.class, str, "noAllocated");  //未分配

            // Tab order follows the views list: allocated meters go to the first page, unallocated
            // to the second.
            mAdapter.addData(allocateds);
            nAdapter.addData(noAllocateds);
        }
    }

    @Override
    public void response_error(int requestCode, String string) {
        refreshLayoutA.setRefreshing(false);
        refreshLayoutB.setRefreshing(false);
    }


    @Override
    public void initView() {
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.msg_size);

        // Both pages are built in code rather than inflated; initData later attaches adapters to
        // these RecyclerViews, so initView must run first or setAdapter would hit null.
        recyclerViewA = new RecyclerView(this);
        recyclerViewA.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewA.addItemDecoration(decoration);

        recyclerViewB = new RecyclerView(this);
        recyclerViewB.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewB.addItemDecoration(decoration);

        refreshLayoutA = new SwipeRefreshLayout(this);
        refreshLayoutA.addView(recyclerViewA);

        refreshLayoutB = new SwipeRefreshLayout(this);
        refreshLayoutB.addView(recyclerViewB);

        refreshLayoutA.setOnRefreshListener(refreshListener);
        refreshLayoutB.setOnRefreshListener(refreshListener);

        List<View> views = new ArrayList<>();
        views.add(refreshLayoutA);
        views.add(refreshLayoutB);

        ViewAdapter viewAdapter = new ViewAdapter<>(views);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        viewPager.setAdapter(viewAdapter);

        // Listeners are added in both directions, so swiping moves the selected tab and tapping a
        // tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public ViewGroup getOverLayView() {
        return viewPager;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        resources = getResources();
        // The two adapters differ only in the list they are attached to; name + "" shows the text
        // null when name is null.
        mAdapter = new EasyAdapter<WaterHouse>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler hodler, final WaterHouse waterHouse) {
                hodler.setText(R.id.device_code, waterHouse.name + "").setText(R.id.device_position, waterHouse.houseName + (waterHouse.floorName == null ? "" : ("        " + waterHouse.floorName)));
            }

            @Override
            public void onItemClick(View v, WaterHouse waterHouse) {
                super.onItemClick(v, waterHouse);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("meter_id", waterHouse.id);
                // meter_name joins name and floorName with three spaces, while the row text joins
                // houseName and floorName with eight; a null floorName adds nothing, so a meter
                // named A1 with no floor returns just A1.
                bundle.putString("meter_name", waterHouse.name + (waterHouse.floorName == null ? "" : ("   " + waterHouse.floorName)));
                bundle.putString("house_info", waterHouse.houseName);
                bundle.putInt("house_id", waterHouse.houseId);
                bundle.putBoolean("concentrated", waterHouse.concentrated);
                intent.putExtras(bundle);
                // The result is set before finish() so the caller receives these extras.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getItemViewLayoutId(WaterHouse waterHouse) {
                return R.layout.item_water_house;
            }
        };

        recyclerViewA.setAdapter(mAdapter);

        nAdapter = new EasyAdapter<WaterHouse>(0, new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler hodler, final WaterHouse waterHouse) {
                hodler.setText(R.id.device_code, waterHouse.name + "").setText(R.id.device_position, waterHouse.houseName + (waterHouse.floorName == null ? "" : ("        " + waterHouse.floorName)));
            }

            @Override
            public void onItemClick(View v, WaterHouse waterHouse) {
                super.onItemClick(v, waterHouse);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("meter_id", waterHouse.id);
                bundle.putString("meter_name", waterHouse.name + (waterHouse.floorName == null ? "" : ("   " + waterHouse.floorName)));
                bundle.putString("house_info", waterHouse.houseName);
                bundle.putInt("house_id", waterHouse.houseId);
                bundle.putBoolean("concentrated", waterHouse.concentrated);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getItemViewLayoutId(WaterHouse waterHouse) {
                return R.layout.item_water_house;
            }
        };

        recyclerViewB.setAdapter(nAdapter);
    }

    @Override
    public void message(Message message) {

    }

    /**
     * The adapters read only id, houseId, name, floorName, houseName and concentrated from this
     * class.
     */
    private class WaterHouse {
        private String name, ammeterType, roomId, roomName, floorId, floorName, houseName, area;
        private boolean concentrated;
        private int id, houseId, watermeteronline, watermeteroffline;
    }
}
