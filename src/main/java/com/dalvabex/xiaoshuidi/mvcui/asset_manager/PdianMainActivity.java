/*
 * Shows two paged lists of inventory sheets in a tab-linked ViewPager: page 0 holds sheets
 * requested with status "0", and page 1 holds sheets requested with status "4". Each list is
 * filled by the inherited get call against "api/v4/inventorylist", and each call carries a request
 * code. Code 0 or 1 means a refresh of the first or second list, and code 10 or 11 means a
 * load-more of that list. response_success and response_error route results and pull-layout
 * completion back by that code. Both tabs share one current_page counter, which is reset to 1 on
 * every tab switch or refresh and advanced after each successful response.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.adapter.ViewAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.PDItem;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PdianMainActivity extends HanBaseActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    PullToRefreshRecyclerView rv_over;
    PullToRefreshLayout pullLayout_no, pullLayout_over;
    /**
     * Holds the inflated pages in order, so index 0 is the unfinished list and index 1 is the
     * finished list, matching tab positions and the refresh request codes 0 and 1.
     */
    List<View> viewList = new ArrayList<>();
    TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener;
    View inflate_unfinish, inflate_over;
    EasyAdapter<PDItem> adapterNo, adapterOver;
    /**
     * Number of sheets asked for per request, sent as "page_size".
     */
    private static int PAGE_SIZE = 10;
    /**
     * Next page number to request, shared by both tabs; refreshes and tab switches reset it to 1,
     * and response_success advances it.
     */
    int current_page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdian_main;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        // Links the tabs and the pager both ways: tab selection moves the pager, and paging moves
        // the tab indicator.
        tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        inflate_unfinish = View.inflate(this, R.layout.inflate_pdian_ing, null);
        pullLayout_no = inflate_unfinish.findViewById(R.id.pullLayout_no);
        rv_unfinish = inflate_unfinish.findViewById(R.id.recycleView_unfinish);
        rv_unfinish.setLayoutManager(new LinearLayoutManager(PdianMainActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_unfinish.addItemDecoration(new CommonDividerItemDecoration(PdianMainActivity.this, LinearLayoutManager.VERTICAL, R.color.app_backgroud, 8));
        viewList.add(inflate_unfinish);
        inflate_over = View.inflate(this, R.layout.inflate_pdian_over, null);
        rv_over = inflate_over.findViewById(R.id.recycleView_over);
        pullLayout_over = inflate_over.findViewById(R.id.pullLayout_over);
        rv_over.setLayoutManager(new LinearLayoutManager(PdianMainActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_over.addItemDecoration(new CommonDividerItemDecoration(PdianMainActivity.this, LinearLayoutManager.VERTICAL, R.color.app_backgroud, 8));
        viewList.add(inflate_over);
        ViewAdapter viewAdapter = new ViewAdapter<>(viewList);
        viewPager.setAdapter(viewAdapter);
        // Keeps both pages alive off-screen so neither list is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(viewAdapter.getCount());
    }

    @Override
    public ViewGroup getOverLayView() {
        return viewPager;
    }

    @Override
    public void initListener() {
        pullLayout_no.setOnPullListener(onPullListenerNo);
        pullLayout_over.setOnPullListener(onPullListenerOver);
        // On every page switch, restarts paging at page 1 and reloads the newly visible list with
        // its refresh code (0 or 1) and status filter.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                current_page = 1;
                LinkedHashMap map = new LinkedHashMap();
                map.put("page_size", "" + PAGE_SIZE);
                map.put("page", "" + current_page);
                switch (position) {
                    case 0:
                        map.put("status", "0");
                        get(0, null, map, "api/v4/inventorylist",true);
                        break;
                    case 1:
                        map.put("status", "4");
                        get(1, null, map, "api/v4/inventorylist",true);
                        break;
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    PullToRefreshLayout.OnPullListener onPullListenerNo = new PullToRefreshLayout.OnPullListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A pull-to-refresh starts again from page 1 and passes null to the adapter before
            // asking for the first page under code 0.
            current_page = 1;
            adapterNo.addData(null);
            LinkedHashMap map = new LinkedHashMap();
            map.put("page_size", "" + PAGE_SIZE);
            map.put("page", "" + current_page);
            map.put("status", "0");
            get(0, null, map, "api/v4/inventorylist",false);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            LinkedHashMap map = new LinkedHashMap();
            map.put("page_size", "" + PAGE_SIZE);
            map.put("page", "" + current_page);
            map.put("status", "0");
            get(10, null, map, "api/v4/inventorylist",false);
        }
    };
    PullToRefreshLayout.OnPullListener onPullListenerOver = new PullToRefreshLayout.OnPullListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            current_page = 1;
            adapterOver.addData(null);
            LinkedHashMap map = new LinkedHashMap();
            map.put("page_size", "" + PAGE_SIZE);
            map.put("page", "" + current_page);
            map.put("status", "4");
            get(1, null, map, "api/v4/inventorylist",false);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            LinkedHashMap map = new LinkedHashMap();
            map.put("page_size", "" + PAGE_SIZE);
            map.put("page", "" + current_page);
            map.put("status", "4");
            get(11, null, map, "api/v4/inventorylist",false);

        }
    };

    @Override
    public void onSearchImageClick(ImageView imageView) {
        super.onSearchImageClick(imageView);
        // Passes the selected tab index as "type" so the search screen knows which list it is
        // searching.
        startActivity(new Intent(imageView.getContext(), CentralSearchActivity.class).putExtra("title", "盘点单搜索").putExtra("type", tabLayout.getSelectedTabPosition()).putExtra("search_type", "search_pdd"));
    }

    @Override
    public void onRightImageClick(ImageView rightImage) {
        super.onRightImageClick(rightImage);
        // Adding an inventory sheet needs the add-inventory permission; without it a message is
        // shown and no screen is opened.
        if (!MyApp.permission.isAdd_inventory()){
            show("无添加盘点单权限");
            return;
        }
        startActivity(new Intent(rightImage.getContext(), AddInventoryActivity.class).putExtra("title", "新增盘点单"));
    }

    @Override
    public void initData() {
        // Adapter for the unfinished list; row layouts, status icons and click handling are set
        // here, and the data comes later from response_success.
        adapterNo = new EasyAdapter<PDItem>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(PDItem icon) {
                return R.layout.item_pd_unfinish;
            }

            @Override
            public void bindBean(ViewHodler holder, PDItem icon) {
                StringBuilder builder = new StringBuilder();
                // Dates are joined with "~" only when both are present; otherwise the two values
                // are appended back to back, so a sheet with only a start date "S" shows just "S".
                if (!TextUtils.isEmpty(icon.getStart_date()) && !TextUtils.isEmpty(icon.getEnd_date())) {
                    builder.append(icon.getStart_date());
                    builder.append("~");
                    builder.append(icon.getEnd_date());
                } else {
                    builder.append(icon.getStart_date());
                    builder.append(icon.getEnd_date());
                }
                holder.addText(R.id.tv_name, String.valueOf(icon.getName()))
                        .addText(R.id.tv_operator, String.valueOf(icon.getManager_name()))
                        .addText(R.id.tv_time, builder.toString());
                // Waiting-down is the fallback icon for any status name not matched below.
                int id = R.drawable.asset_waiting_down;

                switch (icon.getStatus_name()) {
                    case "盘点中":
                        id = R.drawable.asset_pandian;
                        break;
                    case "已完成":
                        id = R.drawable.asset_finish;
                        break;
                    case "未开始":
                        id = R.drawable.asset_unstart;
                        break;
                    case "待下发":
                        id = R.drawable.asset_waiting_down;
                        break;
                }

                holder.setImageBackgroud(R.id.iv_status, getResources().getDrawable(id));
            }

            @Override
            public void onItemClick(View v, PDItem icon) {
                super.onItemClick(v, icon);
                // Both lists open the same detail screen, which receives the sheet id.
                startActivity(new Intent(v.getContext(), PdPlanDetailActivity.class).
                        putExtra("right_text", "删除").
                        putExtra("title", "盘点单详情").
                        putExtra("id", icon.getId()));
            }
        };
        rv_unfinish.setAdapter(adapterNo);
        // Adapter for the finished list; its rows also show result counts.
        adapterOver = new EasyAdapter<PDItem>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public int getItemViewLayoutId(PDItem icon) {
                return R.layout.item_pd_finish;
            }

            @Override
            public void bindBean(ViewHodler holder, PDItem icon) {
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(icon.getStart_date()) && !TextUtils.isEmpty(icon.getEnd_date())) {
                    builder.append(icon.getStart_date());
                    builder.append("~");
                    builder.append(icon.getEnd_date());
                } else {
                    builder.append(icon.getStart_date());
                    builder.append(icon.getEnd_date());
                }
                // The last three fields come from the sheet's result counts: normal, surplus and
                // loss.
                holder.addText(R.id.tv_name, String.valueOf(icon.getName()))
                        .addText(R.id.tv_operator, String.valueOf(icon.getManager_name()))
                        .addText(R.id.tv_time, builder.toString())
                        .addText(R.id.pd_normal, String.valueOf(icon.getResult_count().getNormal()))
                        .addText(R.id.pd_over, String.valueOf(icon.getResult_count().getInventory_surplus()))
                        .addText(R.id.pd_not, String.valueOf(icon.getResult_count().getInventory_loss()));

            }


            @Override
            public void onItemClick(View v, PDItem icon) {
                super.onItemClick(v, icon);
                startActivity(new Intent(v.getContext(), PdPlanDetailActivity.class).putExtra("title", "盘点单详情").putExtra("right_text", "删除").putExtra("id", icon.getId()));
            }
        };
        rv_over.setAdapter(adapterOver);

    }

    @Override
    public void response_success(int resultcode, byte[] result) {
        // Decodes the whole body with the platform default charset before reading the total row
        // count from meta.pagination.count.
        String obj = new String(result);
       LogUtil.log(resultcode,obj);
        String count = JsonUtils.getJsonValue(obj, "meta", "pagination", "count");
        switch (resultcode) {
            case 0:
                // Compares the rows held before this page is added with the server total. With
                // count 25 and pages of 10, the counter goes 1→2 (0<25), 2→3 (10<25) and 3→4
                // (20<25), then stays at 4 once 25 rows are shown. Integer.parseInt throws if
                // count is missing or not numeric.
                if (adapterNo.getItemCount() < Integer.parseInt(count)) {
                    current_page += 1;
                }
                int result_code_refresh = 0;
                pullLayout_no.refreshFinish(result_code_refresh);
                List<PDItem> pdItems = JsonUtils.parseList(PDItem.class, obj, "data");
                // A refresh replaces the list through addData, while the load-more cases below
                // append through addMore.
                adapterNo.addData(pdItems);
                break;
            case 1:
               if (adapterOver.getItemCount() < Integer.parseInt(count)) {
                    current_page += 1;
                }
                int result_code_refresh1 = 0;
                pullLayout_over.refreshFinish(result_code_refresh1);
                List<PDItem> pdItems1 = JsonUtils.parseList(PDItem.class, obj, "data");
                adapterOver.addData(pdItems1);
                break;

            case 10:
                if (adapterNo.getItemCount() < Integer.parseInt(count)) {
                    current_page += 1;
                }
                int result_code_refresh2 = 0;
                pullLayout_no.refreshFinish(result_code_refresh2);
                List<PDItem> pdItems10 = JsonUtils.parseList(PDItem.class, obj, "data");
                adapterNo.addMore(pdItems10);
                break;
            case 11:
                if (adapterOver.getItemCount() < Integer.parseInt(count)) {
                    current_page += 1;
                }
                int result_code_refresh11 = 0;
                pullLayout_over.refreshFinish(result_code_refresh11);
                List<PDItem> pdItems11 = JsonUtils.parseList(PDItem.class, obj, "data");
                adapterOver.addMore(pdItems11);
                break;
            default:
                break;
        }
    }

    PullToRefreshRecyclerView rv_unfinish;

    @Override
    public void response_error(int result, String msg) {
        // Each request code closes the matching pull layout: refresh codes end the refresh, and
        // load-more codes end the load-more, both with result 1.
        switch (result) {
            case 0:
                pullLayout_no.refreshFinish(1);
                break;
            case 10:
                pullLayout_no.loadmoreFinish(1);
                break;
            case 1:
                pullLayout_over.refreshFinish(1);
                break;
            case 11:
                pullLayout_over.loadmoreFinish(1);
                break;
        }
        show(msg);
    }

    @Override
    public void response_no_success(int result, int code, String body) {
        // Server replies that are not successful are treated as errors, and the body's "msg" value
        // is shown.
        response_error(result, JsonUtils.getJsonValue(body, "msg"));
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void dofirstRequest() {
        // Starts loading only the list on the selected tab by triggering a single refresh on its
        // pull layout.
        int currentPosition = tabLayout.getSelectedTabPosition();

        switch (currentPosition) {
            case 0:
                pullLayout_no.refreshOnce();
                break;
            case 1:
                pullLayout_over.refreshOnce();
                break;
        }
    }
}
