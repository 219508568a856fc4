/*
 * Lists an apartment's floors, each row showing the floor's name with its room total and vacant
 * count and holding a nested list of that floor's rooms. The first tap on a row asks the server
 * for that floor's rooms and fills the nested list. Later taps only show or hide that list.
 * Picking a room that isn't rented returns it, with the apartment name, to the calling Activity
 * and closes that screen.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.FloorBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSelectRoomBinding;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;

public class SelectRoomAdapter extends BaseBindingAdapter<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean, AdapterSelectRoomBinding> {
    /** The apartment of these floors, handed back with the room picked. */
    String apartmentName;

    public SelectRoomAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterSelectRoomBinding binding, ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean bean, int position) {
        // With a floor named 3F that has 12 rooms, 4 of them vacant, the row reads
        // "3F\t(共12个房间，空置4间)".
        binding.tvFloorDetail.setText(bean.getName() + "\t(共" + bean.getRoom_total() + "个房间，空置" + bean.getRoom_empty() + "间)");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A null adapter marks the row as not yet loaded. Clearing it on each bind makes a
        // recycled row fetch its own floor's rooms on the next tap instead of showing the rooms of
        // the floor it held before.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.color.c_F5F5F5, 2));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No adapter means no rooms have arrived yet for this row, so the tap starts a
                // fetch. Once they have arrived, the tap only toggles the list.
                if (binding.recyclerView.getAdapter() == null) {
                    httpFloorList(bean.getId(), binding.recyclerView);
                } else {
                    binding.recyclerView.setVisibility(binding.recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_select_room;
    }

    /**
     * Requests the rooms of floor id and, only in onSuccess, builds a child adapter around them
     * and puts it on the given list. If no success arrives, the list keeps its null adapter and
     * the next tap tries the fetch again.
     */
    private void httpFloorList(int id, RecyclerView recyclerView) {
        MyRetrofitHelper.httpFloorList(id, new MyObserver<FloorBean>(mContext) {
            @Override
            protected void onSuccess(FloorBean bean) {
                SelectRoomChildAdapter adapter = new SelectRoomChildAdapter(mContext);
                adapter.getItems().addAll(bean.getAttributes().getRooms_info());
                adapter.setOnItemClickListener(new OnItemClickListener<FloorBean.AttributesBean.RoomsInfoBean>() {
                    @Override
                    public void onItemClick(FloorBean.AttributesBean.RoomsInfoBean bean, int position) {
                        // Only the exact status "rented" blocks the pick. The user sees a toast
                        // and the screen stays open.
                        if ("rented".equals(bean.getRent_status())) {
                            Toast.makeText(mContext, "该房间已出租", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The cast needs mContext to be an Activity. The pick goes back to the
                        // caller as "ROOM_NAME", "room_id" and "apartment_name", then the screen
                        // closes.
                        Activity context = (Activity) mContext;
                        context.setResult(Activity.RESULT_OK, new Intent()
                                .putExtra("ROOM_NAME", bean.getName())
                                .putExtra("room_id", bean.getId())
                                .putExtra("apartment_name", apartmentName));
                        context.finish();
                    }
                });
                // Installing the adapter also switches this row's later taps from fetching to
                // showing or hiding the list.
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
