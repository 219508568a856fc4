/*
 * Shows apartments with vacant rooms in a refreshable left list and, for the selected apartment,
 * its rooms in a right list; tapping a room opens the room detail screen. onViewCreated wires the
 * refresh layout and apartment adapter, then the room adapter, then requests the first page. Each
 * page response is reduced to its apartment beans and handed to the refresh layout. Selecting an
 * apartment replaces the room adapter's items and records apartmentId, which later room taps read.
 * isCentralized chooses both the request and whether whole roomhouses or their individual rooms
 * are listed.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseSingleAdapter;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean2;
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.RoomInfoActivity3;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;
import com.dalvabex.xiaoshuidi.widget.loadmore.MyRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class EmptyRoomListFragment extends BaseFragment {

    /**
     * true为集中式公寓
     */
    private boolean isCentralized = true;

    /**
     * Must be called before onViewCreated, because the first request and every later apartment
     * selection read this flag; it defaults to centralized.
     */
    public void setCentralized(boolean centralized) {
        isCentralized = centralized;
    }

    private MyRefreshLayout mRefreshLayout;
    private BaseSingleAdapter<EmptyRoomBean2.ApartmentBean> mEmptyRoomApartmentAdapter;
    private BaseSingleAdapter<BaseSelectedBean> mEmptyRoomAdapter;
    /**
     * Room beans whose name already carries their roomhouse prefix. The set compares by reference
     * rather than equals, so each bean instance is renamed exactly once. For example, roomhouse
     * "A" with room "1" becomes "A1" on the first selection and stays "A1" when the apartment is
     * selected again, instead of becoming "AA1".
     */
    private final Set<EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean.RoomsBean> mRenamedRooms =
            Collections.newSetFromMap(new IdentityHashMap<EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean.RoomsBean, Boolean>());

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_empty_room_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assigned before initApartment and httpEmptyRoomList, which add to this layout and read
        // its page number.
        mRefreshLayout = view.findViewById(R.id.refresh_layout);

        initApartment();

        RecyclerView recyclerViewRoom = view.findViewById(R.id.recycler_view_room);
        initRecyclerViewRoom(recyclerViewRoom);

        // Only this first load shows the loading indicator; refresh and load-more pass false.
        httpEmptyRoomList(true);
    }


    //------------------------------左边公寓列表--------------------------

    private void initApartment() {
        mRefreshLayout.addItemDecoration(new CommonDividerItemDecoration(mContext, 1, R.color.c_F5F5F5, 2));//线

        BaseSingleAdapter<EmptyRoomBean2.ApartmentBean> adapter = new BaseSingleAdapter<>(mContext);
        adapter.setOnItemSelectedListener(new BaseSingleAdapter.OnItemSelectedListener<EmptyRoomBean2.ApartmentBean>() {
            @Override
            public void onItemSelected(EmptyRoomBean2.ApartmentBean apartmentBean, int positionApartment) {
                // Centralized apartments list each roomhouse as one item, while scattered
                // apartments list every room inside each roomhouse.
                List<BaseSelectedBean> list2 = new ArrayList<>();
                if (isCentralized) {
                    //集中式公寓
                    for (EmptyRoomBean2.ApartmentBean.FloorsBean floorsBean : apartmentBean.getFloors()) {
                        list2.addAll(floorsBean.getRoomhouses());
                    }
                } else {
                    //分散式公寓
                    for (EmptyRoomBean2.ApartmentBean.FloorsBean floorsBean : apartmentBean.getFloors()) {
                        for (EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean roomhousesBean : floorsBean.getRoomhouses()) {
                            // 房间起个别名
                            for (EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean.RoomsBean roomsBean : roomhousesBean.getRooms()) {
                                // add returns true only the first time this instance is seen,
                                // which keeps the name prefix from stacking on reselection.
                                if (mRenamedRooms.add(roomsBean)) {
                                    roomsBean.setName(roomhousesBean.getName() + roomsBean.getName());
                                }
                            }
                            list2.addAll(roomhousesBean.getRooms());
                        }
                    }
                }
                // The adapter's own item list is emptied and refilled in place rather than
                // replaced with a new list.
                mEmptyRoomAdapter.getItems().clear();
                mEmptyRoomAdapter.getItems().addAll(list2);
                // Until an apartment is selected this stays 0, the int default, and that value is
                // what room taps would send.
                apartmentId = apartmentBean.getId();
            }
        });
        mRefreshLayout.setAdapter(adapter);
        mRefreshLayout.setRefreshListener(new MyRefreshLayout.RefreshListener() {
            @Override
            public void loadMore() {
                httpEmptyRoomList(false);
            }

            @Override
            public void refresh() {
                // Refresh empties the room list because the apartments it was built from are being
                // reloaded; loadMore keeps it.
                mEmptyRoomAdapter.getItems().clear();
                httpEmptyRoomList(false);
            }
        });
    }

    //------------------------------右边房间列表--------------------------

    private int apartmentId;

    private void initRecyclerViewRoom(RecyclerView recyclerViewRoom) {
        mEmptyRoomAdapter = new BaseSingleAdapter<>(mContext);
        recyclerViewRoom.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewRoom.setAdapter(mEmptyRoomAdapter);

        mEmptyRoomAdapter.setOnItemSelectedListener(new BaseSingleAdapter.OnItemSelectedListener<BaseSelectedBean>() {
            @Override
            public void onItemSelected(BaseSelectedBean baseSelectedBean, int position) {

                // The apartment id comes from the most recent apartment selection.
                Intent intent = new Intent(mContext, RoomInfoActivity3.class).
                        putExtra("APARTMENT_ID", apartmentId);

                // In centralized mode the item is a roomhouse and in scattered mode it is a room;
                // both send name and id under the same keys. Any other type leaves only the
                // apartment id in the intent.
                if (baseSelectedBean instanceof EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean) {
                    EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean roomhousesBean = (EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean) baseSelectedBean;
                    intent.putExtra("ROOM_NAME", roomhousesBean.getName());
                    intent.putExtra("room_id", roomhousesBean.getId());
                } else if (baseSelectedBean instanceof EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean.RoomsBean) {
                    EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean.RoomsBean roomsBean = (EmptyRoomBean2.ApartmentBean.FloorsBean.RoomhousesBean.RoomsBean) baseSelectedBean;
                    intent.putExtra("ROOM_NAME", roomsBean.getName());
                    intent.putExtra("room_id", roomsBean.getId());
                }
                startActivity(intent);
            }
        });
    }

    private void httpEmptyRoomList(boolean isShowLoading) {
        // The page number is read from the refresh layout, so refresh and load-more decide which
        // page is fetched.
        MyRetrofitHelper.httpRoomEmptyList(isCentralized, mRefreshLayout.getPage(), new MyObserver<List<EmptyRoomBean2>>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(List<EmptyRoomBean2> emptyRoomBean2s) {
                // Each response element wraps one apartment, and only that apartment bean is kept
                // for the left list.
                List<BaseSelectedBean> list = new ArrayList<>();
                for (EmptyRoomBean2 bean2 : emptyRoomBean2s) {
                    list.add(bean2.getApartmentBean());
                }
                mRefreshLayout.completeHttpRequest(list);
            }

            // 当前页码超过总页数 这样字符是没有加载更多事件
            @Override
            protected void onError(String errorCode, String errorMessage) {
                // The message text is matched exactly; on a match the request is completed with
                // null instead of going through the default error handling.
                if ("当前页码超过总页数".equals(errorMessage)) {
                    mRefreshLayout.completeHttpRequest(null);
                } else {
                    super.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
