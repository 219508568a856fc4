/*
 * Lets the user pick an apartment from a single swipe-to-refresh list loaded from the simple house
 * list endpoint, sent with the current user id or 0 when no user is stored. The first load and
 * each swipe send the same request code 1 and differ only in the true/false second argument. A
 * reply is parsed into SimpleHouse rows and passed to the adapter. If the adapter then holds no
 * rows, a message and the empty state are shown. Tapping a row returns that SimpleHouse as the
 * "obj" extra with RESULT_OK and closes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.SimpleAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

//选择公寓
public class DbSelectHouseActivity extends MyBaseActivity {

    RecyclerView recycler;
    SwipeRefreshLayout refreshLayout;

    final String URL_DIANBIAO_SEARCH_HOUSE = "ammeter/simpleHouseList";//简单的获取用户房屋列表
    SimpleAdapter<SimpleHouse> adapter;

    /**
     * Same spacing rule as the meter screen, except spacing is re-read from resources on every
     * call: all rows get it on left, top and right, and only the last row gets a 50 px bottom
     * margin.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            if (parent.getAdapter()==null){
                return;
            }
            boolean last = parent.getChildAdapterPosition(view)==parent.getAdapter().getItemCount()-1;
            int spacing = getResources().getDimensionPixelOffset(R.dimen.msg_size);
            outRect.set(spacing,spacing,spacing,last ? 50 : 0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_db_select_house;
    }

    @Override
    public void dofirstRequest() {

        get(1, true, URL_DIANBIAO_SEARCH_HOUSE, MyApp.sUser ==null? 0: MyApp.sUser.user, mode());

    }

    @Override
    public void response_error(int requestCode, String message) {
        // The request code is ignored here, so any failure stops the spinner.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void response_success(int requestCode, byte[] responseInfo) {

        String string = new String(responseInfo);

        LogUtil.log(requestCode, string);

        switch (requestCode){

            case 1:
                refreshLayout.setRefreshing(false);
                List<SimpleHouse> houses = fromGson(string, SimpleHouse.class, null);
                adapter.addData(houses);

                // Checked after addData, so it reflects what the adapter holds rather than only
                // this reply.
                if (adapter.isEmpty()){
                    show("没有公寓可供选择");
                    showDataEmpty();
                }

                break;
        }
    }

    @Override
    public void initView() {

        recycler = (RecyclerView) findViewById(R.id.recycleView);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(decoration);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);

    }

    @Override
    public ViewGroup getOverLayView(){
        // The list itself is the overlay target here, while the meter screen uses a separate
        // container view.
        return recycler;
    }

    /**
     * Kept as a field and attached in initListener, which needs refreshLayout from initView to
     * exist first.
     */
    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            get(1, false, URL_DIANBIAO_SEARCH_HOUSE, MyApp.sUser ==null? 0: MyApp.sUser.user, mode());
        }
    };

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(listener);
    }

    @Override
    public void initData() {

        adapter = new SimpleAdapter<SimpleHouse>(null,this) {
            @Override
            public void bindBean(ViewHodler viewHodler, SimpleHouse bean) {

                // String.valueOf turns a null name into the text "null" instead of failing.
                String name = String.valueOf(bean.name);
                if (!bean.exist){
                    viewHodler.setText(R.id.deviceName,name);
                }else {
                    // Houses with exist set get a meter icon: nine spaces are appended and the
                    // last two are covered by an ImageSpan.
                    StringBuilder sb = new StringBuilder(name).append("         ");

                    SpannableString ss = new SpannableString(sb);

                    TextView textView = (TextView) viewHodler.itemView.findViewById(R.id.deviceName);

                    // The icon is square at 1.3 times the text size; for 20 px text that is 26 by
                    // 26 px.
                    int size = (int) (textView.getTextSize()*1.3f);
                    Rect rect = new Rect(0,0,size,size);

                    // mutate() keeps changes made to this drawable from spreading to other
                    // drawables loaded from the same resource.
                    Drawable drawable = getResources().getDrawable(R.drawable.meter).mutate();
                    drawable.setBounds(rect);

                    ImageSpan imageSpan = new ImageSpan(drawable);

                    // The span covers only the last two spaces, from length-2 to length, so the
                    // name and the gap before the icon stay plain text.
                    ss.setSpan(imageSpan, ss.length()-2, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    viewHodler.setText(R.id.deviceName,ss);
                }

            }

            @Override
            public void onItemClick(View view, SimpleHouse simpleHouse) {
                super.onItemClick(view, simpleHouse);

                Intent intent = new Intent().putExtra("obj", simpleHouse);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public int getItemViewLayoutId(SimpleHouse simpleHouse) {

                return R.layout.item_dianbiao_fensanshi;
            }
        };

        recycler.setAdapter(adapter);
    }

    /**
     * Supplies the icon for the base class's empty state.
     */
    @Override
    public int getDataEmptyDrawable(){
        return R.drawable.icon_no_device;
    }

    @Override
    public void message(Message msg) {

    }

    /**
     * Serializable so it can be sent back as the "obj" extra; equality and hash use only id.
     */
    public static class SimpleHouse implements Serializable{
        public boolean exist;
        public int id;
        public String name;

        /**
         * Neither constructor sets exist, so a house built here stays false and shows no meter
         * icon.
         */
        public SimpleHouse(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public SimpleHouse() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SimpleHouse)) return false;

            SimpleHouse that = (SimpleHouse) o;

            return id == that.id;

        }

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        public String toString() {
            return "SimpleHouse{" +
                    "exist=" + exist +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
