/*
 * Shows vacant rooms in two lists: apartments on one side, and the rooms of whichever apartment
 * the user picks on the other. onCreate builds both lists and then requests the data, and the
 * response is handed to the apartment adapter. Tapping an apartment marks it selected, flattens
 * its rooms into the room list, and records whether it is centralized along with its id. Tapping a
 * room then opens one of two detail screens, chosen by that recorded flag, passing the room name,
 * room id and apartment id.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EmptyRoomAdapter;
import com.dalvabex.xiaoshuidi.adapter.EmptyRoomApartmentAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomDActivity;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 空置房间列表
 */
public class EmptyRoomListActivity extends BaseTitleActivity {

    private EmptyRoomApartmentAdapter mEmptyRoomApartmentAdapter;
    private EmptyRoomAdapter mEmptyRoomAdapter;

    /**
     * Read only when a room is tapped; it holds the flag of the last apartment tapped and stays
     * true until an apartment click replaces it.
     */
    private boolean isCentralized = true;

    private EmptyRoomBean lastSelectedApartment;// 上一个选中的公寓,为了清除状态为选择
    private EmptyRoomBean.FloorsBean.RoomsBean lastSelectedRoom;// 上一个选中的房间
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvApartment = findViewById(R.id.recycler_view_apartment);
        initRecyclerViewApartment(rvApartment);

        RecyclerView rvRoom = findViewById(R.id.recycler_view_room);
        initRecyclerViewRoom(rvRoom);

        httpEmptyRoomList();
    }

    private void initRecyclerViewApartment(RecyclerView recyclerView) {
        mEmptyRoomApartmentAdapter = new EmptyRoomApartmentAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mEmptyRoomApartmentAdapter);

        mEmptyRoomApartmentAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<EmptyRoomBean>() {
            @Override
            public void onItemClick(EmptyRoomBean item, int position) {

                // Clearing the previous apartment's flag first keeps at most one apartment marked
                // selected; tapping the same apartment again returns early, so its rooms are not
                // rebuilt.
                if (lastSelectedApartment != null && lastSelectedApartment != item) {
                    lastSelectedApartment.setSelected(false);
                }
                if (lastSelectedApartment == item) {
                    return;
                }
                lastSelectedApartment = item;
                item.setSelected(true);
                mEmptyRoomApartmentAdapter.notifyDataSetChanged();

                // Rooms of every floor are joined in floor order, e.g. an apartment whose floors
                // hold 2 and 3 rooms yields a 5-item room list.
                List<EmptyRoomBean.FloorsBean.RoomsBean> dd = new ArrayList<>();

                for (EmptyRoomBean.FloorsBean floorsBean : item.getFloors()) {
                    List<EmptyRoomBean.FloorsBean.RoomsBean> rooms = floorsBean.getRooms();
                    dd.addAll(rooms);
                }

                mEmptyRoomAdapter.getItems().clear();
                mEmptyRoomAdapter.getItems().addAll(dd);

                // These two values are what the room click handler passes on, so they come from
                // the apartment tapped most recently before a room is tapped.
                isCentralized = item.isIs_concentrated();
                apartmentId = item.getId();
            }
        });
    }

    private void initRecyclerViewRoom(RecyclerView recyclerView) {
        mEmptyRoomAdapter = new EmptyRoomAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mEmptyRoomAdapter);

        mEmptyRoomAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<EmptyRoomBean.FloorsBean.RoomsBean>() {
            @Override
            public void onItemClick(EmptyRoomBean.FloorsBean.RoomsBean item, int position) {

                // Same single-selection rule as the apartment list; tapping the room already
                // selected returns before the navigation below, so it does not reopen its detail
                // screen.
                if (lastSelectedRoom != null && lastSelectedRoom != item) {
                    lastSelectedRoom.setSelected(false);
                }
                if (lastSelectedRoom == item) {
                    return;
                }

                lastSelectedRoom = item;
                item.setSelected(true);
                mEmptyRoomAdapter.notifyDataSetChanged();

                // Centralized apartments open RoomInfoActivity2 and others open RoomDActivity;
                // both intents carry the same three extras under the keys ROOM_NAME, room_id and
                // APARTMENT_ID.
                if (isCentralized) {
                    skipToCentralized(item.getName(), item.getId());
                } else {
                    skipToDistributed(item.getName(), item.getId());
                }


            }
        });
    }

    private void skipToCentralized(String roomName, int roomId) {
        startActivity(new Intent(mContext, RoomInfoActivity2.class)
                .putExtra("ROOM_NAME", roomName)
                .putExtra("room_id", roomId)
                .putExtra("APARTMENT_ID", apartmentId));

    }

    private void skipToDistributed(String roomName, int roomId) {
        startActivity(new Intent(mContext, RoomDActivity.class)
                .putExtra("room_id", roomId)
                .putExtra("ROOM_NAME", roomName)
                .putExtra("APARTMENT_ID", apartmentId));
    }


    /**
     * 空置房间列表
     */
    private void httpEmptyRoomList() {
        // The result reaches onSuccess, which hands the apartment list to the apartment adapter;
        // the room list is filled only later, from apartment clicks.
        MyRetrofitHelper.httpRoomEmptyList(new MyObserver<List<EmptyRoomBean>>(mContext) {
            @Override
            protected void onSuccess(List<EmptyRoomBean> datas) {
                mEmptyRoomApartmentAdapter.toggleFootView(datas);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_empty_room_list;
    }

    @Override
    public String setTitle() {
        return "空置房间列表";
    }
}
