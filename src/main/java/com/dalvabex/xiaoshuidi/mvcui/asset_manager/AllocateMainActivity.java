/*
 * Shows asset repair records in two tabs, each a RecyclerView page inside a ViewPager that
 * initView inflates. initData then builds one EasyAdapter per list and attaches it, so it relies
 * on initView having created the RecyclerViews. dofirstRequest fetches every record with request
 * 0, and response_success parses the "data" array and splits it by status: status 1 goes to the
 * first tab and any other status to the second. The title-bar search icon opens a search screen,
 * and the right icon opens a screen for new repair entries if the user has the add-service
 * permission.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AllocateMainActivity extends HanBaseActivity {

    /**
     * Pages are kept in tab order: index 0 is the status-1 list and index 1 is all other records.
     */
    List<View> viewList = new ArrayList<>();

    @Override
    public void dofirstRequest() {
        get(0,null,null,"api/v4/equipmentservice",true);
    }

    @Override
    public void response_success(int request_code, byte[] response_body) {
        String response = new String(response_body);
        LogUtil.log(request_code,response);
        switch (request_code) {
            case 0:
                // The key path tells JsonUtils to read the list from the top-level "data" field.
                String[] key = {"data"};
                List<AllocateInfo> infos = JsonUtils.parseList(AllocateInfo.class, response, key);
                List<AllocateInfo> adapter1List = new ArrayList<>();
                List<AllocateInfo> adapter0List = new ArrayList<>();
                for (AllocateInfo info : infos) {
                    // For example, statuses [1, 2, 1] put two records in the first tab and one in
                    // the second.
                    if (info.getStatus() == 1) {
                        adapter0List.add(info);
                    }else {
                        adapter1List.add(info);
                    }
                }
                adapter0.addData(adapter0List);
                adapter1.addData(adapter1List);
                break;
        }
    }

    @Override
    public void response_error(int request_code, String errorinfo) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allocate_main;
    }

    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView rv_weixiu;
    RecyclerView rv_over;
    View inflate_weixiu;
    View inflate_over;
    TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener;
    @Override
    public void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Together with the page listener below, this links both ways: choosing a tab moves the
        // pager, and swiping updates the selected tab.
        tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        inflate_weixiu = View.inflate(this, R.layout.inflate_allocate_weixiu, null);
        rv_weixiu = (RecyclerView) inflate_weixiu.findViewById(R.id.recycleView_weixiu);
        rv_weixiu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_weixiu.addItemDecoration(new CommonDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.color.c_F2F2F2, 8));
        viewList.add(inflate_weixiu);
        inflate_over = View.inflate(this, R.layout.inflate_allocate_over, null);
        rv_over = (RecyclerView) inflate_over.findViewById(R.id.recycleView_over);
        rv_over.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_over.addItemDecoration(new CommonDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.color.c_F2F2F2, 8));
        viewList.add(inflate_over);
        ViewAdapter viewAdapter= new ViewAdapter<>(viewList);
        viewPager.setAdapter(viewAdapter);
        // The offscreen limit equals the page count, so both lists stay alive and are not rebuilt
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(viewAdapter.getCount());
    }

    @Override
    public ViewGroup getOverLayView() {
        return viewPager;
    }

    @Override
    public void onSearchImageClick(ImageView iv_search) {
        // The search screen is opened with the type "search_wx_asset", so it searches repair
        // assets.
        super.onSearchImageClick(iv_search);
        startActivity(new Intent(iv_search.getContext(),CentralSearchActivity.class)
                .putExtra("title","维修资产搜索")
                .putExtra("search_type","search_wx_asset"));
    }

    @Override
    public void onRightImageClick(ImageView iv_right_second) {
        super.onRightImageClick(iv_right_second);
        // The flag is checked on every tap through the shared MyApp.permission; without it, only a
        // toast is shown.
        if (!MyApp.permission.isAdd_service()) {
            show("无添加维修单权限");
            return;
        }
        startActivity(new Intent(iv_right_second.getContext(), ToAllocateActivity.class)
                .putExtra("title", "资产维修"));
    }

    @Override
    public void initData() {
        adapter0 = new EasyAdapter<AllocateInfo>(0, new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(AllocateInfo info) {
                return R.layout.item_allocate_weixiu;
            }

            @Override
            public void bindBean(ViewHodler hodler, AllocateInfo info) {
                StringBuilder sb = new StringBuilder();
                // When both dates are present they are joined with "~"; otherwise they are simply
                // concatenated, so a record with only a start date shows just that date.
                if (!TextUtils.isEmpty(info.getService_start_date()) && !TextUtils.isEmpty(info.getService_end_date())) {
                    sb.append(info.getService_start_date()).append("~").append(info.getService_end_date());
                }else {
                    sb.append(info.getService_start_date()).append(info.getService_end_date());
                }
                // The service time is added after three spaces only when it is non-empty.
                if (!TextUtils.isEmpty(info.getService_time())) {
                    sb.append("   ").append(info.getService_time());
                }
                hodler.addText(R.id.tv_post_people,String.valueOf(info.getSponsor_name()))
                        .addText(R.id.tv_asset_name,String.valueOf(info.getEquipment_name()))
                        .addText(R.id.tv_asset_status,String.valueOf(info.getStatus_name()))
                        .addText(R.id.tv_service_time,sb)
                ;
            }

            @Override
            public void onItemClick(View view, AllocateInfo info) {
                super.onItemClick(view, info);
                // Only items in the first tab pass "is_allocate" as true to the detail screen; the
                // second tab's click leaves it out.
                startActivity(new Intent(view.getContext(), RepairDetailActivity.class)
                        .putExtra("title","维修记录详情")
                        .putExtra("right_text","删除")
                        .putExtra("asset_id", info.getId())
                        .putExtra("is_allocate",true)
                        .putExtra("asset_name",info.getEquipment_name()));
            }
        };
        rv_weixiu.setAdapter(adapter0);
        // The second adapter binds rows exactly like the first; only its item click differs.
        adapter1 = new EasyAdapter<AllocateInfo>(0, new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(AllocateInfo info) {
                return R.layout.item_allocate_weixiu;
            }

            @Override
            public void bindBean(ViewHodler hodler, AllocateInfo info) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(info.getService_start_date()) && !TextUtils.isEmpty(info.getService_end_date())) {
                    sb.append(info.getService_start_date()).append("~").append(info.getService_end_date());
                }else {
                    sb.append(info.getService_start_date()).append(info.getService_end_date());
                }
                if (!TextUtils.isEmpty(info.getService_time())) {
                    sb.append("   ").append(info.getService_time());
                }
                hodler.addText(R.id.tv_post_people,String.valueOf(info.getSponsor_name()))
                        .addText(R.id.tv_asset_name,String.valueOf(info.getEquipment_name()))
                        .addText(R.id.tv_asset_status,String.valueOf(info.getStatus_name()))
                        .addText(R.id.tv_service_time,sb)
                ;
            }

            @Override
            public void onItemClick(View view, AllocateInfo info) {
                super.onItemClick(view, info);
                // The detail screen is opened without "is_allocate" here, unlike in the first tab.
                startActivity(new Intent(view.getContext(), RepairDetailActivity.class)
                        .putExtra("title","维修记录详情")
                        .putExtra("right_text","删除")
                        .putExtra("asset_id", info.getId())
                        .putExtra("asset_name",info.getEquipment_name()));
            }
        };
        rv_over.setAdapter(adapter1);
    }

    /**
     * Both adapters are created in initData and filled by response_success for request 0.
     */
    EasyAdapter<AllocateInfo> adapter0 ;
    EasyAdapter<AllocateInfo> adapter1 ;

    @Override
    public void message(Message msg) {

    }
    @Override
    public void initListener() {

    }
}
