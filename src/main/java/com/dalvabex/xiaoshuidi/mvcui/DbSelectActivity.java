/*
 * Lets the user pick a main meter from two swipeable pages: the first is filled by the BIND
 * request (code 1) and the second by the NOT_BIND request (code 2). Both requests hit the same
 * list endpoint with the current user id, or 0 when no user is stored. initView builds both pages
 * in code and links the ViewPager and TabLayout, and initData then attaches the two adapters, so
 * it needs the views from initView. Replies are routed by request code to the matching page.
 * Tapping a row on either page returns that ZhuBiao to the caller as the "obj" extra with
 * RESULT_OK and closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//选择主表
public class DbSelectActivity extends MyBaseActivity{


    final String URL_CHOOSE_ZHUBIAO = "ammeter/allocationTerminalList";//获取主表列表

    ViewPager viewPager;
    TabLayout tabLayout;

    SwipeRefreshLayout refreshLayoutA,refreshLayoutB;
    RecyclerView recyclerA,recyclerB;
    /**
     * Pixel inset read in initView; the shared decoration reads it at layout time, so it must be
     * set before either list lays out.
     */
    int spacing;

    EasyAdapter<ZhuBiao>  bindAdapter;//已绑定
    EasyAdapter<ZhuBiao> unBindAdapter;//未绑定

    /**
     * One stateless decoration instance serves both lists: every row gets spacing on left, top and
     * right, and only the last row gets a 50 px bottom margin. With 3 items, only position 2
     * equals 3-1, so it alone gets 50.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Without an adapter there is no item count to compare against, so the offsets stay as
            // the super call left them.
            if (parent.getAdapter()==null){
                return;
            }
            boolean last = parent.getChildAdapterPosition(view)==parent.getAdapter().getItemCount()-1;
            outRect.set(spacing,spacing,spacing,last ? 50 : 0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_db_select;
    }

    /**
     * The first load fires both page requests with true as the second argument, while the swipe
     * listeners in initView repeat them with false.
     */
    @Override
    public void dofirstRequest() {
        get(1,true,URL_CHOOSE_ZHUBIAO,MyApp.sUser==null?0:MyApp.sUser.user,mode(),"BIND");

        get(2,true,URL_CHOOSE_ZHUBIAO,MyApp.sUser==null?0:MyApp.sUser.user,mode(),"NOT_BIND");
    }

    @Override
    public void response_error(int requestCode, String message) {

        // Only codes 1 and 2 are handled, and each just stops its own page's spinner, so a failed
        // page keeps whatever rows it already showed.
        switch (requestCode){
            case 1:
                refreshLayoutA.setRefreshing(false);
                break;
            case 2:
                refreshLayoutB.setRefreshing(false);
                break;

        }

    }

    @Override
    public void response_success(int requestCode, byte[] responseInfo) {

        // Decoded with the platform default charset before it is logged and parsed.
        String string = new String(responseInfo);
        LogUtil.log(requestCode, string);

        switch (requestCode){

            // Code 1 carries the BIND list for the first page and code 2 the NOT_BIND list for the
            // second; each stops its spinner before handing the parsed rows to addData.
            case 1:
                refreshLayoutA.setRefreshing(false);
                List<ZhuBiao> zhuBiaoes = fromGson(string,ZhuBiao.class,null);
                bindAdapter.addData(zhuBiaoes);
                break;
            case 2:
                refreshLayoutB.setRefreshing(false);
                zhuBiaoes = fromGson(string,ZhuBiao.class,null);
                unBindAdapter.addData(zhuBiaoes);
                break;

        }

    }

    @Override
    public void initView(){

        spacing = getResources().getDimensionPixelOffset(R.dimen.msg_size);

        // Both pages are built in code rather than inflated, each a vertical list wrapped in its
        // own SwipeRefreshLayout.
        recyclerA = new RecyclerView(this);
        recyclerA.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerA.addItemDecoration(decoration);

        recyclerB = new RecyclerView(this);
        recyclerB.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerB.addItemDecoration(decoration);

        refreshLayoutA = new SwipeRefreshLayout(this);
        refreshLayoutA.addView(recyclerA);

        refreshLayoutB = new SwipeRefreshLayout(this);
        refreshLayoutB.addView(recyclerB);

        refreshLayoutA.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get(1, false, URL_CHOOSE_ZHUBIAO, MyApp.sUser==null?0:MyApp.sUser.user, mode(),"BIND");
            }

        });

        refreshLayoutB.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get(2, false, URL_CHOOSE_ZHUBIAO, MyApp.sUser==null?0:MyApp.sUser.user, mode(),"NOT_BIND");
            }
        });

        // The order here sets the page order: index 0 is the bound list and index 1 the unbound
        // one.
        List<View> list = new ArrayList<>();
        list.add(refreshLayoutA);
        list.add(refreshLayoutB);

        ViewAdapter viewAdapter =  new ViewAdapter(list);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        viewPager.setAdapter(viewAdapter);

        // These two listeners keep pager and tabs in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    }

    @Override
    public void initData(){

        // The bound page uses newAdapter, which adds the floor to each row; the unbound adapter
        // below shows only the house name.
        bindAdapter = newAdapter();
        recyclerA.setAdapter(bindAdapter);

        unBindAdapter = new EasyAdapter<ZhuBiao>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler viewHodler, ZhuBiao bean) {

                StringBuilder sb = new StringBuilder(bean.houseName);
                viewHodler.setText(R.id.location, bean.name)
                        .setText(R.id.online_count, sb);
            }

            @Override
            public void onItemClick(View view, ZhuBiao zhuBiao) {

                super.onItemClick(view, zhuBiao);

                // ZhuBiao is Serializable, which lets it travel back as the "obj" extra.
                setResult(RESULT_OK, new Intent().putExtra("obj", zhuBiao));
                finish();
            }

            @Override
            public int getItemViewLayoutId(ZhuBiao zhuBiao) {
                return R.layout.item_dianbiao_fensanshi_install;
            }

        };

        recyclerB.setAdapter(unBindAdapter);

    }

    @Override
    public void initListener(){

    }

    @Override
    public void message(Message msg) {

    }

    /**
     * Builds the bound-page adapter; its rows use the same item layout as the unbound adapter but
     * append the floor name.
     */
    private EasyAdapter<ZhuBiao> newAdapter(){
        return  new EasyAdapter<ZhuBiao>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_device))) {
            @Override
            public void bindBean(ViewHodler viewHodler, ZhuBiao bean) {

                StringBuilder sb = new StringBuilder(bean.houseName);
                // floorId 0 means no floor. Example: houseName "A", floorId 3, floorName "2F"
                // gives "A" plus eight spaces plus "2F"; floorId 0 gives just "A".
                if (bean.floorId!=0){
                    sb.append("        ").append(bean.floorName);
                }

                viewHodler.setText(R.id.location, bean.name)
                        .setText(R.id.online_count, sb);
            }

            @Override
            public void onItemClick(View view,ZhuBiao zhuBiao) {
                super.onItemClick(view,zhuBiao);

                setResult(RESULT_OK, new Intent().putExtra("obj", zhuBiao));
                finish();
            }

            @Override
            public int getItemViewLayoutId(ZhuBiao zhuBiao) {
                return R.layout.item_dianbiao_fensanshi_install;
            }

        };
    }

    /**
     * Row model for both pages; equality and hash use only id, so two instances with the same id
     * but different names count as the same meter.
     */
    public static class ZhuBiao implements Serializable{

        public int id;
        public String name;

        public String houseName;
        public int houseId;

        public int floorId;
        public String floorName;

        public String ammeterType;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ZhuBiao)) return false;

            ZhuBiao zhuBiao = (ZhuBiao) o;

            return id == zhuBiao.id;

        }

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        public String toString() {
            return "ZhuBiao{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", houseName='" + houseName + '\'' +
                    ", houseId=" + houseId +
                    ", floorId=" + floorId +
                    ", floorName=" + floorName +
                    ", ammeterType='" + ammeterType + '\'' +
                    '}';
        }
    }

    @Override
    public ViewGroup getOverLayView(){
        return (ViewGroup) findViewById(R.id.temp);
    }
}
