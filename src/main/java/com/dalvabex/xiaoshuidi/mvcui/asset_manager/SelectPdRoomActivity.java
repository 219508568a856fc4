/*
 * Shows one apartment's floors as rows, each with a floor checkbox, an arrow and a four-column
 * grid of room checkboxes, and returns the edited floors to the caller. The floors arrive in the
 * "room_info" extra and are copied into mData in initData, with the first floor opened. Each
 * floor's is_open flag decides whether its grid shows and which arrow icon appears; clicks change
 * mData and then call notifyDataSetChanged so rows rebind from those flags. The right button
 * returns mData as "room_info" with RESULT_OK, but only once at least one room is selected.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.model.HouseSelectBean;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.ExpandGridView;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.utils.ListViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPdRoomActivity extends HanBaseActivity {


    RecyclerView rv_house;

    private EasyAdapter<HouseSelectBean.FloorsBean> mAdapter;

    /**
     * Working copy of the floors; handlers reach a floor by its position in the adapter's data, so
     * mData must keep the same order.
     */
    List<HouseSelectBean.FloorsBean> mData=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pd_room;
    }

    @Override
    public void initListener() {

    }



    @Override
    public void initView() {
        rv_house = findViewById(R.id.rv_house);
        rv_house.setLayoutManager(new LinearLayoutManager(this));
        rv_house.addItemDecoration(new CommonDividerItemDecoration(this, 1, R.color.app_backgroud, 8));
    }

    @Override
    public ViewGroup getOverLayView() {
        return rv_house;
    }

    @Override
    public void response_success(int tag, byte[] content) {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initData() {

        mAdapter = new EasyAdapter<HouseSelectBean.FloorsBean>(0,new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(),R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler holder, HouseSelectBean.FloorsBean assetInfo) {
                // The floor name is the floor checkbox's own text.
                holder.setText(R.id.cb_select,String.valueOf(assetInfo.getFloor_name()));
                holder.setClickEvent(R.id.tv_arrow);
                holder.setClickEvent(R.id.cb_select);
                // The rooms are copied so that padding never adds placeholders to the floor's real
                // room list.
                List<HouseSelectBean.FloorsBean.RoomsBean> list=new ArrayList<>();
                list.addAll(assetInfo.getRooms());
                // pad the grid to full rows of 4 with invisible placeholders
                if (assetInfo.getRooms().size()%4!=0){
                    // One shared placeholder with id -1 is added repeatedly: 6 rooms give 6 % 4 =
                    // 2, so the loop adds 2 and the grid holds 8 cells, while 8 rooms add none.
                    HouseSelectBean.FloorsBean.RoomsBean invalide=new HouseSelectBean.FloorsBean.RoomsBean("",-1);
                    for (int i=0;i<4-assetInfo.getRooms().size()%4;i++){
                        list.add(invalide);
                    }
                }

                ExpandGridView gv_house=holder.itemView.findViewById(R.id.gv_room);
                gv_house.setAdapter(new ListViewAdapter<HouseSelectBean.FloorsBean.RoomsBean>(SelectPdRoomActivity.this, list, R.layout.item_pd_single) {
                    @Override
                    public void convert(ListViewHolder holder, HouseSelectBean.FloorsBean.RoomsBean roomsBean, int position) {
                        holder.setText(R.id.cb_select, roomsBean.getName());
                        holder.setCheckBox(R.id.cb_select,roomsBean.isIs_selected());

                        // Placeholders keep their grid cell but are hidden, so they cannot be
                        // clicked.
                        if (roomsBean.getId()==-1){
                            holder.setVisable(R.id.cb_select, View.INVISIBLE);
                        }

                        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The grid position equals the room's index in getRooms because
                                // placeholders are only ever appended after the real rooms.
                                SelectPdRoomActivity.this.mData.get(SelectPdRoomActivity.this.mAdapter.getData().indexOf(assetInfo)).getRooms().get(position).setIs_selected(((CheckBox)view).isChecked());
                            }
                        });
                    }
                });

                // The grid is shown only for floors flagged open.
                gv_house.setVisibility(assetInfo.isIs_open()?View.VISIBLE:View.GONE);


                holder.setTextDrawable(R.id.tv_arrow,holder.itemView.getResources().getDrawable(assetInfo.isIs_open()?R.mipmap.opened_arrow:R.mipmap.closed_arrow),5);
            }

            @Override
            public void onItemClick(View view, HouseSelectBean.FloorsBean floorsBean) {
                super.onItemClick(view, floorsBean);
                switch (view.getId()){
                    case  R.id.tv_arrow:
                        LogUtil.log(mAdapter.getData().indexOf(floorsBean));
                        // Depends on the item_pd_room layout: the arrow's grandparent is the row,
                        // and its child at index 1 is the room grid. The open flag is set to the
                        // opposite of the grid's current visibility.
                        ViewGroup parent=(ViewGroup) view.getParent().getParent();
                        View gridView=parent.getChildAt(1);
                        SelectPdRoomActivity.this.mData.get(mAdapter.getData().indexOf(floorsBean)).setIs_open((gridView.getVisibility()==View.GONE)?true:false);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.cb_select:
                        CheckBox checkBox=(CheckBox)view;
                        // Checking a floor opens it so its rooms are visible, while unchecking
                        // leaves it as it was; either way every room on the floor takes the
                        // checkbox state.
                        if (checkBox.isChecked()){
                            SelectPdRoomActivity.this.mData.get(mAdapter.getData().indexOf(floorsBean)).setIs_open(true);
                        }
                        for (int i=0;i<floorsBean.getRooms().size();i++){
                            SelectPdRoomActivity.this.mData.get(mAdapter.getData().indexOf(floorsBean)).getRooms().get(i).setIs_selected(checkBox.isChecked());
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public int getItemViewLayoutId(HouseSelectBean.FloorsBean bean) {
                return R.layout.item_pd_room;
            }
        };
        rv_house.setAdapter(mAdapter);

        // The caller must supply "room_info"; opening the first floor gives the user a visible
        // grid right away.
        List<HouseSelectBean.FloorsBean> list= (List<HouseSelectBean.FloorsBean>) getIntent().getSerializableExtra("room_info");
        mData.addAll(list);
        if (mData.size()>0) mData.get(0).setIs_open(true);
        mAdapter.addData(mData);
    }

    /**
     * Returns true as soon as any selected room is found, and false when there are no floors or no
     * selected rooms.
     */
    private boolean checkData() {
        boolean haveObj=false;
        for (int i=0;i<mData.size();i++){
            for (int j=0;j<mData.get(i).getRooms().size();j++){
                if (mData.get(i).getRooms().get(j).isIs_selected()){
                    haveObj=true;
                    return haveObj;
                }
            }
        }
        return haveObj;
    }

    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);

        if (!checkData()){
            show("请选择房间");
            return;
        }

        // The result is reached only when checkData finds a selected room, so the returned floors
        // always contain at least one selected room.
        setResult(Activity.RESULT_OK,new Intent()
            .putExtra("room_info",(Serializable)mData));
        finish();
    }

    @Override
    public void response_error(int what, String error) {

    }
}
