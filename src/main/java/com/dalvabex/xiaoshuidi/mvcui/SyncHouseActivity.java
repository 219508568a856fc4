/*
 * Lets the user pick an apartment or a house, then sync it to the water-meter service as a whole,
 * by selected floors, or by selected rooms, following the mode that isCentral() reports. Picking a
 * target (through WaterChooseHouse or the launching intent) and changing the radio group both run
 * checkedChangeListener, which clears pending requests and posts a query for the unsynced floors
 * or rooms. Each post carries a msg id that comes back as what in response_success. There the JSON
 * list fills one of three checkable Adapter lists, and the ids the user ticks are collected in
 * each adapter's integers set. The confirm button turns that set, or the chosen apartment or house
 * id, into an int array request. The reply is shown in the dialog built in onViewVisable, and the
 * current radio choice is then replayed so the list reloads.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.MuliteAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 同步房源(集中式/分散式)
 */
public class SyncHouseActivity extends MyBaseActivity {


    /**
     * The msg ids are all different, so response_success can route each reply by the what it was
     * posted with.
     */
    private static final int msg_query_floor = 889;//查询没有同步的楼层
    private static final int msg_snyc_rooms = 899;//同步房间
    private static final int msg_sync_floor = 896;//同步楼层
    private static final int msg_sync_app = 897;//同步公寓
    private static final int msg_query_romms = 898;//查询没有同步的房间
    /**
     * Service paths for the central mode: a query path lists what is not yet synced, and a sync
     * path submits ids.
     */
    public static final String shuibiao_jz_query_isSync = "watermeter/jz/synchronous_housing/FindjzHomeIsSynchronoused";//查询是否同步
    public static final String shuibiao_jz_query_floor = "watermeter/jz/synchronous_housing/FindjzFloorsIsSynchronoused";//查询集中式未同步楼层
    public static final String shuibiao_jz_query_unsnycRooms = "watermeter/jz/synchronous_housing/FindjzRoomsIsSynchronoused";//查询集中式未同步房间

    public static final String shuibiao_jizhong_synchouse_appartment = "watermeter/jz/synchronous_housing/byapartment";//同步公寓（集中式）
    public static final String shuibiao_jizhong_synchouse_floor = "watermeter/synchronous_housing/byfloor";//同步楼层  （集中式）
    public static final String shuibiao_jz_sync_rooms = "watermeter/jz/synchronous_housing/byrooms";//同步房间  （集中式）
    public static final String TITLE = "同步房源";



    /**
     * Ids and paths for the distributed mode, where the target is a house and its rooms instead of
     * an apartment and its floors.
     */
    private static final int msg_fs_query_rooms = 900;//查询分散式没有同步的房间
    private static final int msg_fs_sync_rooms = 902;//同步分散式房间
    private static final int msg_fs_sync_house = 901;//同步分散式房源
    public static final String shuibiao_fensan_query_house = "watermeter/hm/synchronous_housing/FindhmRoomsIsSynchronoused ";//查询分散式没有同步的房间
    public static final String shuibiao_fensan_syncrooms = "watermeter/hm/synchronous_housing/byrooms";//同步房间
    public static final String shuibiao_fensan_synchouse = "watermeter/hm/synchronous_housing/byhouse";//同步房源
    public static final String TITLE1 = "同步房间";
    /**
     * Shows the chosen apartment's name or house's area, and its emptiness is what the listeners
     * check to mean nothing is chosen yet.
     */
    TextView syncHouse;

    RadioGroup group;
    RecyclerView recyclerView;
    TextView sure_sync, flag, message;
    /**
     * Only one of gongyu2 and hou is used, depending on the mode: gongyu2 holds the apartment
     * picked with request code 1, hou the house picked with request code 2.
     */
    Gongyu2 gongyu2;
    WaterChooseHouse.Hou hou;
    /**
     * Result dialog, created in onViewVisable; it has to exist before showMessage calls show on
     * it.
     */
    AlertDialog window;


    /**
     * Runs on every radio change and is also called directly after a pick or a sync result, so the
     * same code loads the list for the current target and mode.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Without a chosen target there is nothing to query; the radio selection has already
            // changed when this prompt is shown.
            if (TextUtils.isEmpty(syncHouse.getText())) {
                show(isCentral() ? "请先选择公寓" : "请先选择房间");

                return;
            }
            clearAllRequest();
            switch (checkedId) {
                // Whole-target sync needs no list, so every adapter is dropped and the next list
                // query builds a fresh one.
                case R.id.a:
                    recyclerView.setVisibility(View.GONE);

                    recyclerView.setAdapter(null);
                    loucengMuliteAdapter = null;
                    fangjianMuliteAdapter = null;
                    roomAdapter = null;
                    break;
                // The floor adapter is kept, so a repeated floor query reuses it through addData
                // and reattaches it after the setAdapter(null) here.
                case R.id.b:   //查询楼层

                    recyclerView.setVisibility(View.VISIBLE);

                    recyclerView.setAdapter(null);
                    fangjianMuliteAdapter = null;

                    // Falls back to id 0 when no apartment object is held.
                    post(msg_query_floor, shuibiao_jz_query_floor, new ApartmentIdRequest(gongyu2 != null ? gongyu2.id : 0), true);


                    break;
                // The room adapter for the current mode is kept and the other lists are dropped,
                // so the central room adapter is reused; roomAdapter is cleared here, so a
                // distributed room query always builds a new one.
                case R.id.c:   //查询房间

                    roomAdapter = null;
                    loucengMuliteAdapter = null;

                    recyclerView.setVisibility(View.VISIBLE);

                    recyclerView.setAdapter(null);


                    if (isCentral()) {
                        //查询没有同步的房间

                        post(msg_query_romms, shuibiao_jz_query_unsnycRooms, new ApartmentIdRequest(gongyu2 != null ? gongyu2.id : 0), true);
                    } else {
                        //查询没有同步的房间
                        post(msg_fs_query_rooms, shuibiao_fensan_query_house, new HouseQueryRequest(hou != null ? hou.id : 0), true);
                    }


                    break;
            }


        }
    };
    /**
     * Three lists that hold the ticked ids read by the confirm button; null means the list has not
     * been loaded since its last reset.
     */
    Adapter<Fangjian> fangjianMuliteAdapter; //没有同步房间 集中式
    Adapter<Louceng> loucengMuliteAdapter;//没有同步楼层 集中式
    Adapter<Fangjian> roomAdapter;//没有同步房间 分散式
    GridLayoutManager gridLayoutManager;
    /**
     * 6 px on every side of each cell, so neighbouring cells end up 12 px apart.
     */
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(6, 6, 6, 6);
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.choose_house:
                    //选择公寓或房间
                    boolean central = isCentral();
                    // Request code 1 asks for an apartment and 2 for a room-level house pick, and
                    // the room extra tells the chooser which one is wanted; onActivityResult reads
                    // the reply by the same codes.
                    startActivityForResult(new Intent(v.getContext(), WaterChooseHouse.class).putExtra("room", !central).putExtra("title", central ? "选择公寓" : "选择房间"), !central ? 2 : 1);


                    break;
                case R.id.sure_sync: //确认同步
                    if (TextUtils.isEmpty(syncHouse.getText())) {

                        show(isCentral() ? "请先选择公寓" : "请先选择房间");
                        return;
                    }
                    // Pending requests are cleared before the sync request goes out.
                    clearAllRequest();
                    if (isCentral()) {
                        //集中式
                        switch (group.getCheckedRadioButtonId()) {
                            case R.id.a: //同步公寓
                                // The single chosen apartment is wrapped in a set so the request
                                // sends an array; with no apartment the array is empty.
                                Set<Integer> appartmentId = new HashSet<>();
                                if (gongyu2 != null) {
                                    appartmentId.add(gongyu2.id);
                                }
                                post(msg_sync_app, shuibiao_jizhong_synchouse_appartment, new ApartmentSyncRequest(appartmentId), true);
                                break;
                            case R.id.b: //同步楼层

                                // Floor sync requires a loaded, non-empty floor list; the ticked
                                // ids in integers are what is sent, and they may be an empty set.
                                if (loucengMuliteAdapter == null || loucengMuliteAdapter.getData().isEmpty()) {
                                    show("没有楼层可以同步");
                                    return;
                                }
                                LogUtil.log(loucengMuliteAdapter.integers);
                                post(msg_sync_floor, shuibiao_jizhong_synchouse_floor, new FloorSyncRequest(gongyu2.id, loucengMuliteAdapter.integers), true);

                                break;
                            case R.id.c: //同步房间


                                // Same rule as for floors: room sync needs a loaded, non-empty
                                // room list, and only the ticked ids are sent with the apartment
                                // id.
                                if (fangjianMuliteAdapter == null || fangjianMuliteAdapter.getData().isEmpty()) {
                                    show("没有房间可以同步");
                                    return;
                                }
                                LogUtil.log(fangjianMuliteAdapter.integers);

                                post(msg_snyc_rooms, shuibiao_jz_sync_rooms, new RoomSyncRequest(gongyu2.id, fangjianMuliteAdapter.integers), true);


                                break;
                        }


                    } else {
                        //分散式
                        switch (group.getCheckedRadioButtonId()) {
                            // In distributed mode the first radio option syncs the whole house,
                            // and its id goes in a one-element set.
                            case R.id.a: //同步房源
                                Set<Integer> houseId = new HashSet<>();
                                if (hou != null) {
                                    houseId.add(hou.id);
                                }
                                post(msg_fs_sync_house, shuibiao_fensan_synchouse, new HouseSyncRequest(houseId), true);


                                break;
                            case R.id.c://同步房间

                                // Distributed room sync sends only the ticked room ids, with no
                                // house id.
                                if (roomAdapter == null || roomAdapter.getData().isEmpty()) {
                                    show("没有房间可以同步");
                                    return;
                                }
                                LogUtil.log(roomAdapter.integers);

                                post(msg_fs_sync_rooms, shuibiao_fensan_syncrooms, new RoomIdsRequest(roomAdapter.integers), true);
                                break;
                        }
                    }


                    break;
            }
        }
    };


    /**
     * The recycler is the view this activity hands to the base class through this hook.
     */
    @Override
    public ViewGroup getOverLayView() {
        return recyclerView;
    }


    /**
     * Plays the bottom-in animation when the theme is applied, and finish plays the matching
     * bottom-out, so the screen slides in and out from the bottom.
     */
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid,
                                        boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // 动态加载窗体切换效果
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_stay);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.bottom_out);
    }


    /**
     * One unsynced room row read from the homeSyncVOS list; it is shown and checked by its id and
     * name.
     */
    public static class Fangjian implements Serializable {

        public int id;
        public String name;
        public int synchronous;

        @Override
        public String toString() {
            return "Fangjian{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", synchronous=" + synchronous +
                    '}';
        }
    }


    /**
     * One unsynced floor row from the same homeSyncVOS list, used only in central mode.
     */
    public static class Louceng {

        public int id;
        public String name;
        public int synchronous;

        @Override
        public String toString() {
            return "Louceng{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", synchronous=" + synchronous +
                    '}';
        }
    }


    /**
     * The apartment passed in through intent extras, which is why it is Serializable; its id
     * scopes the floor and room queries and the sync requests.
     */
    public static class Gongyu2 implements Serializable {

        public int synchronous;
        public int id;
        public String name;

        @Override
        public String toString() {
            return "Gongyu2{" +
                    "synchronous=" + synchronous +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    /**
     * Errors are only logged, with what in hex; msg_query_floor 889 appears as 379.
     */
    @Override
    public void response_error(int what, String data) {
        LogUtil.log(Integer.toHexString(what), data);

    }

    /**
     * 可勾选的未同步列表，勾选的id保存在integers中
     */
    public static abstract class Adapter<T> extends MuliteAdapter<T> {
        public HashSet<Integer> integers;

        public Adapter(List<T> ts, Context context) {
            super(ts, context);
            integers = new HashSet<>();
            integers.clear();
        }

        /**
         * Each reload clears the ticked ids, so ids ticked in an earlier list are not sent for the
         * new one.
         */
        @Override
        public void addData(List<T> data) {
            super.addData(data);
            integers.clear();
        }
    }

    @Override
    public void response_success(int what, byte[] data) {

        switch (what) {
            case msg_query_floor: //查询楼层
            {
                // Drops a reply that arrives after the user has left the floor tab, so it cannot
                // fill the wrong list.
                if (group.getCheckedRadioButtonId() != R.id.b) {
                    return;

                }
                List<Louceng> objects = fromGson(getData(data), Louceng.class, "homeSyncVOS");
                LogUtil.log("查询楼层   ", objects);
                if (loucengMuliteAdapter == null) {
                    // Built on the first reply only; later replies go through addData.
                    loucengMuliteAdapter = new Adapter<Louceng>(objects, this) {
                        @Override
                        public void bindBean(final ViewHodler viewHodler, Louceng louceng) {
                            CheckBox checkBox = (CheckBox) viewHodler.itemView.findViewById(R.id.cb);
                            final int id = louceng.id;
                            // Rows are recycled, so each bind restores the tick from integers
                            // instead of trusting the old CheckBox state.
                            checkBox.setChecked(integers.contains(id));
                            viewHodler.setCheckText(R.id.cb, louceng.name).setClcikListener(R.id.cb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    // The click has already toggled the box, so its new state
                                    // decides whether the id is added to or removed from the set.
                                    if (((CheckBox) v).isChecked()) {
                                        integers.add(id);
                                    } else {
                                        integers.remove(id);
                                    }

                                }
                            });
                        }

                        @Override
                        public int getItemViewLayoutId(Louceng integer) {
                            return R.layout.item_synchouse;
                        }
                    };
                    recyclerView.setAdapter(loucengMuliteAdapter);

                } else {
                    loucengMuliteAdapter.addData(objects);

                    // Case b of the listener detaches the list before querying, so a reused
                    // adapter has to be attached again here.
                    if (recyclerView.getAdapter() == null) {

                        recyclerView.setAdapter(loucengMuliteAdapter);
                    }
                }

                // A null or empty list shows the base class's empty state, whose icon comes from
                // getDataEmptyDrawable.
                if (objects == null || objects.isEmpty()) {
                    showDataEmpty();
                }

            }

            break;

            // Sync replies for floor, apartment and room share showMessage and differ only in the
            // success text.
            case msg_sync_floor: //同步楼层
            {
                showMessage(data, "同步楼层成功");


            }
            break;
            case msg_sync_app: //同步公寓

            {
                showMessage(data, "同步公寓成功");


            }
            break;
            case msg_snyc_rooms: //集中式同步房间


            {
                showMessage(data, "同步房间成功");


            }
            break;


            case msg_query_romms: //查询房间


            {
                // Same stale-reply guard as for floors, checked against the room tab.
                if (group.getCheckedRadioButtonId() != R.id.c) {
                    return;

                }
                List<Fangjian> objects = fromGson(getData(data), Fangjian.class, "homeSyncVOS");
                LogUtil.log("查询没有同步的房间   ", objects);
                // Reused across room queries in central mode, because the listener does not clear
                // this adapter on the room tab.
                if (fangjianMuliteAdapter == null) {
                    fangjianMuliteAdapter = new Adapter<Fangjian>(objects, this) {
                        @Override
                        public void bindBean(final ViewHodler viewHodler, Fangjian integer) {
                            CheckBox checkBox = (CheckBox) viewHodler.itemView.findViewById(R.id.cb);
                            final int id = integer.id;
                            // Same recycle-safe binding as the floor list: the checked state comes
                            // from the id set.
                            checkBox.setChecked(integers.contains(id));
                            viewHodler.setCheckText(R.id.cb, integer.name).setClcikListener(R.id.cb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (((CheckBox) v).isChecked()) {
                                        integers.add(id);
                                    } else {
                                        integers.remove(id);
                                    }

                                }
                            });
                        }

                        @Override
                        public int getItemViewLayoutId(Fangjian integer) {
                            return R.layout.item_synchouse;
                        }
                    };
                    recyclerView.setAdapter(fangjianMuliteAdapter);

                } else {
                    fangjianMuliteAdapter.addData(objects);
                    if (recyclerView.getAdapter() == null) {

                        recyclerView.setAdapter(fangjianMuliteAdapter);
                    }

                }

                if (objects == null || objects.isEmpty()) {
                    showDataEmpty();
                }

            }

            break;
            // Distributed room list; in practice roomAdapter is always null here, because the
            // listener clears it before each query, so a new adapter is built every time.
            case msg_fs_query_rooms: {//分散式查询房间
                if (group.getCheckedRadioButtonId() != R.id.c) {
                    return;

                }
                List<Fangjian> objects = fromGson(getData(data), Fangjian.class, "homeSyncVOS");
                LogUtil.log("分散式小房间列表", objects);

                if (roomAdapter == null) {
                    roomAdapter = new Adapter<Fangjian>(objects, this) {
                        @Override
                        public void bindBean(final ViewHodler viewHodler, Fangjian integer) {
                            CheckBox checkBox = (CheckBox) viewHodler.itemView.findViewById(R.id.cb);
                            final int id = integer.id;
                            checkBox.setChecked(integers.contains(id));
                            viewHodler.setCheckText(R.id.cb, integer.name).setClcikListener(R.id.cb, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (((CheckBox) v).isChecked()) {
                                        integers.add(id);
                                    } else {
                                        integers.remove(id);
                                    }

                                }
                            });
                        }


                        @Override
                        public int getItemViewLayoutId(Fangjian integer) {
                            return R.layout.item_synchouse;
                        }
                    };
                    recyclerView.setAdapter(roomAdapter);
                } else {
                    // Kept like the other lists: reload, clear ticks, reattach if detached.
                    roomAdapter.addData(objects);
                    if (recyclerView.getAdapter() == null) {

                        recyclerView.setAdapter(roomAdapter);
                    }

                }

                if (objects == null || objects.isEmpty()) {
                    showDataEmpty();
                }

            }
            break;
            // Distributed sync replies also go through showMessage, which reloads the current tab.
            case msg_fs_sync_rooms: {//分散式同步房间
                showMessage(data, "同步房间成功");


            }
            break;
            case msg_fs_sync_house: {//分散式同步房源
                showMessage(data, "同步房源成功");


            }
            break;
        }
    }

    /**
     * Copies the id set into an int array for a request body, for example {3, 7} gives a
     * two-element array; HashSet order is unspecified, so the order may be 3, 7 or 7, 3, and an
     * empty set gives an empty array.
     */
    private static int[] list2array(Set<Integer> integers2) {
        List<Integer> list = new ArrayList<>(integers2);
        int[] integers = new int[integers2.size()];
        for (int i = 0; i < list.size(); i++) {
            integers[i] = (list.get(i));

        }
        return integers;
    }

    /**
     * Reads the result field of the reply; an empty result returns before the dialog or the
     * refresh.
     */
    private void showMessage(byte[] data, String success) {
        String result = getData(data, "result");
        LogUtil.log("同步响应gson", result);
        Drawable drawable = getResources().getDrawable(R.mipmap.success_icon);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Only the word success, in any case, counts as success; any other text is shown as the
        // failure message, with the icon removed.
        if (result.equalsIgnoreCase("success")) {
            this.flag.setText("成功");
            this.message.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            this.message.setText(success);
        } else {
            this.flag.setText("失败");

            this.message.setCompoundDrawables(null, null, null, null);
            this.message.setText(result);

        }


        window.show();
        // Replaying the current tab reloads the unsynced list, so items just synced can drop out
        // of it.
        checkedChangeListener.onCheckedChanged(group, group.getCheckedRadioButtonId());
    }

    @Override
    public void message(Message message) {


    }

    /**
     * Builds the result dialog once and keeps flag and message for showMessage to fill; the ok
     * button only dismisses it.
     */
    @Override
    public void onViewVisable() {
        super.onViewVisable();
        View contentView = View.inflate(this, R.layout.popup_synchouse, null);
        flag = (TextView) contentView.findViewById(R.id.flag);
        message = (TextView) contentView.findViewById(R.id.message);
        View ok = contentView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        AlertDialog alertDialog = builder.setView(contentView).create();
        window = alertDialog;
        // The null background lets the popup layout draw its own background.
        window.getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void initView() {
        syncHouse = (TextView) findViewById(R.id.sync_house);

        group = (RadioGroup) findViewById(R.id.radioGroup);
        group.setOnCheckedChangeListener(checkedChangeListener);

        // Distributed mode removes the group's second child and relabels the first as a
        // whole-house sync, so the options fit house and rooms.
        if (!isCentral()) {
            group.removeViewAt(1);
            RadioButton radioButton = (RadioButton) group.getChildAt(0);
            radioButton.setText("整套同步");

            TextView tag = (TextView) findViewById(R.id.tag);
            tag.setText("同步房间");


        }


        recyclerView = (RecyclerView) findViewById(R.id.recycleView);


        sure_sync = (TextView) findViewById(R.id.sure_sync);
        sure_sync.setOnClickListener(onClickListener);
        findViewById(R.id.choose_house).setOnClickListener(onClickListener);

        // Four-column vertical grid for the checkable rows.
        gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(decoration);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a reply without data leaves the current selection and list untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1: //选择公寓
                    gongyu2 = (Gongyu2) data.getSerializableExtra("room");
                    syncHouse.setText(gongyu2.name);
                    break;
                case 2: //选择房间
                    hou = (WaterChooseHouse.Hou) data.getSerializableExtra("room");
                    LogUtil.log(hou);
                    // A house is shown by its area field, not by a name.
                    syncHouse.setText(hou.area);
                    break;
            }
            // Reloads the list for the current tab against the new target.
            checkedChangeListener.onCheckedChanged(group, group.getCheckedRadioButtonId());
        }
    }


    @Override
    public void initListener() {

    }

    /**
     * In central mode an apartment from the launching intent's room extra is preselected; without
     * one the user has to pick it first.
     */
    @Override
    public void initData() {
        if (isCentral()) {
            Gongyu2 room = (Gongyu2) getIntent().getSerializableExtra("room");
            gongyu2 = room;
            if (room != null) {
                syncHouse.setText(room.name);
            }
        }


    }

    @Override
    public void dofirstRequest() {

    }


    @Override
    public int getDataEmptyDrawable() {
        return R.drawable.icon_no_house;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sync_house;
    }


    /**
     * Request body for apartment sync; the field defaults apply only when the no-argument
     * constructor is used, and the click handler always uses the set constructor.
     */
    private static final class ApartmentSyncRequest {
        public int[] apartmentIds = new int[]{25};

        public ApartmentSyncRequest() {
        }

        public ApartmentSyncRequest(Set<Integer> appartmentId) {
            apartmentIds = list2array(appartmentId);
        }
    }

    /**
     * Body for central room sync: the apartment id plus the ticked room ids.
     */
    private static final class RoomSyncRequest {
        public int apartmentId = 25;
        public int[] roomIds = new int[]{200};

        public RoomSyncRequest() {
        }

        public RoomSyncRequest(int id, Set<Integer> integers) {
            apartmentId = id;
            roomIds = list2array(integers);
        }
    }

    /**
     * Query body for the central floor and room lists; the id is 0 when no apartment is held.
     */
    private static final class ApartmentIdRequest {
        public int apartmentId = 2;

        public ApartmentIdRequest() {
        }

        public ApartmentIdRequest(int gongyu2) {
            this.apartmentId = gongyu2;
        }
    }

    /**
     * Body for floor sync: the apartment id plus the ticked floor ids.
     */
    private static class FloorSyncRequest {
        public int apartmentId = 2;
        public int[] floorIds = new int[]{1};

        public FloorSyncRequest() {
        }

        public FloorSyncRequest(int apartmentId, Set<Integer> integers) {
            this.apartmentId = apartmentId;
            this.floorIds = list2array(integers);
        }
    }

    /**
     * Query body for distributed rooms, keyed by house id, which is 0 when no house is held.
     */
    private static final class HouseQueryRequest {
        public int houseId = 22;

        public HouseQueryRequest() {
        }

        public HouseQueryRequest(int hou) {
            this.houseId = hou;
        }
    }

    /**
     * Body for distributed room sync; it carries room ids only.
     */
    private static class RoomIdsRequest {
        public int[] roomIds = {11};

        public RoomIdsRequest() {
        }

        public RoomIdsRequest(Set<Integer> integers) {
            this.roomIds = list2array(integers);
        }
    }

    /**
     * Body for whole-house sync; the field default applies only when the no-argument constructor
     * is used.
     */
    private static class HouseSyncRequest {
        public HouseSyncRequest() {
        }

        public HouseSyncRequest(Set<Integer> set) {
            this.houseIds = list2array(set);
        }

        public int[] houseIds = {22};
    }
}
