/*
 * Lets the user pick an apartment or, when launched with the room flag, a room, and returns the
 * choice to the caller. dofirstRequest sends one of two requests depending on the flag read in
 * initTitleBar; every entry whose synchronous is 1 is removed from the response, and the rest fill
 * a list of single-text rows. Tapping a row puts the bean under key_room in the result intent and
 * finishes the screen.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.mvcui.SyncHouseActivity.Gongyu2;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 选择房间或者公寓
 */

public class WaterChooseHouse extends MyBaseActivity {
    /**
     * Serves two roles: the boolean extra that selects room mode on the way in, and the extra that
     * carries the chosen Gongyu2 or Hou back in the result.
     */
    public static final String key_room = "room";
    public static final String TITLE1 = "选择公寓";
    public static final String TITLE2 = "选择房间";

    public static final String shuibiao_fs_query_house = "watermeter/hm/synchronous_housing/houses";//查询公寓房间同步状态


    @Override
    public void dofirstRequest() {
        if (!isroom) {
            // Code 0 fetches apartments and code 1 fetches rooms; both send only a UserId body.
            post(0, "watermeter/jz/synchronous_housing/FindjzHomeIsSynchronoused", new UserId(), true);
        } else {
            post(1, shuibiao_fs_query_house, new UserId(), true);
        }
    }

    @Override
    public int getDataEmptyDrawable() {
        return R.drawable.icon_no_house;
    }

    @Override
    public void response_success(int requestCode, byte[] r) {
        String data = getData(r);
        LogUtil.log(data);
        List<Gongyu2> gongyu2s;
        List<Hou> fangjians;
        switch (requestCode) {
            case 0: //获取公寓列表/状态-return
                // Apartments arrive as a list under homeSyncVOS.
                gongyu2s = fromGson(data, Gongyu2.class, "homeSyncVOS");
                LogUtil.log("获取公寓列表  ", gongyu2s);

                if (gongyu2s == null || gongyu2s.isEmpty()) {
                    showDataEmpty();
                    return;
                }
                // Iterator.remove deletes entries while walking the list; removing inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<Gongyu2> iterator = gongyu2s.iterator();
                while (iterator.hasNext())
                {
                    Gongyu2 next = iterator.next();
                    // Only entries whose synchronous is exactly 1 are dropped; any other value
                    // stays selectable.
                    if (next.synchronous==1)
                    {
                        iterator.remove();
                    }
                }
                // Checked again because filtering can empty a list that was non-empty, for example
                // when all three returned apartments have synchronous 1.
                if (gongyu2s == null || gongyu2s.isEmpty()) {
                    showDataEmpty();
                    return;
                }
                // The adapter is created once per type; any later result goes to addData on the
                // existing one.
                if (gongyu2MuliteAdapter == null) {
                    gongyu2MuliteAdapter = new MuliteAdapter<Gongyu2>(gongyu2s, this) {

                        @Override
                        public int getItemViewLayoutId(Gongyu2 gongyu) {
                            return R.layout.item_simple_text;
                        }

                        @Override
                        public void bindBean(ViewHodler holder, Gongyu2 bean) {
                            holder.setText(R.id.name, bean.name);
                        }

                        @Override
                        public void onItemClick(ViewHodler holder, Gongyu2 bean) {
                            super.onItemClick(holder, bean);
                            // The bean is stored in the intent as an extra, so the chosen type has
                            // to be storable in an Intent; Hou meets this by implementing
                            // Serializable.
                            setResult(RESULT_OK, new Intent().putExtra(key_room, bean));
                            finish();
                        }
                    };
                    listView.setAdapter(gongyu2MuliteAdapter);
                } else {
                    gongyu2MuliteAdapter.addData(gongyu2s);
                }
                break;
            case 1://获取房间列表/状态-return
                // Rooms arrive under houseVOS and are filtered the same way as apartments.
                fangjians = fromGson(data, Hou.class, "houseVOS");
                LogUtil.log("获取房间列表  ", fangjians);
                if (fangjians == null || fangjians.isEmpty()) {
                    showDataEmpty();
                    return;
                }
                Iterator<Hou> h = fangjians.iterator();
                while (h.hasNext())
                {
                    Hou next = h.next();
                    if (next.synchronous==1)
                    {
                        h.remove();
                    }
                }

                if (fangjians == null || fangjians.isEmpty()) {
                    showDataEmpty();
                    return;
                }
                if (fangjianMuliteAdapter == null) {
                    fangjianMuliteAdapter = new MuliteAdapter<Hou>(fangjians, this) {

                        @Override
                        public int getItemViewLayoutId(Hou gongyu) {
                            return R.layout.item_simple_text;
                        }

                        @Override
                        public void bindBean(ViewHodler holder, Hou bean) {
                            // Rooms are listed by their area text.
                            holder.setText(R.id.name, bean.area);
                        }

                        @Override
                        public void onItemClick(ViewHodler holder, Hou bean) {
                            super.onItemClick(holder, bean);
                            setResult(RESULT_OK, new Intent().putExtra(key_room, bean));
                            finish();
                        }
                    };
                    listView.setAdapter(fangjianMuliteAdapter);
                } else {
                    fangjianMuliteAdapter.addData(fangjians);
                }
                break;
        }
    }

    MuliteAdapter<Gongyu2> gongyu2MuliteAdapter;

    /**
     * Room entry parsed from the houseVOS list and returned whole to the caller.
     */
    public static class Hou implements Serializable {

        public int id;
        public int synchronous;
        public String area;

        @Override
        public String toString() {
            return "Hou{" +
                    "area='" + area + '\'' +
                    ", synchronous=" + synchronous +
                    ", id=" + id +
                    '}';
        }
    }

    MuliteAdapter<Hou> fangjianMuliteAdapter;

    @Override
    public void response_error(int requestCode, String errorMessage) {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // isroom must be set before dofirstRequest, which picks the endpoint from it; a missing
        // extra means apartment mode.
        this.isroom = getIntent().getBooleanExtra(key_room, false);
    }

    @Override
    public void initData() {

    }

    boolean isroom;

    @Override
    public void message(Message msg) {

    }

    RecyclerView listView;
    LinearLayoutManager manager;
    int dividerHeight;//分割线高度

    @Override
    public void initView() {
        // Half a dp in pixels, truncated by the int cast: at density 2.0 it is 1 px, while at 1.5
        // it is 0.75 and becomes 0, leaving no gap.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, getResources().getDisplayMetrics());

        listView = (RecyclerView) findViewById(R.id.recycleView);
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(manager);
        listView.addItemDecoration(decoration);
    }

    @Override
    public void initListener() {

    }


    @Override
    public ViewGroup getOverLayView() {
        return listView;
    }

    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each row gets dividerHeight of empty space below it; nothing is drawn, so the list's
            // background shows through as the divider.
            outRect.set(0, 0, 0, dividerHeight);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_choose_house;
    }
}
