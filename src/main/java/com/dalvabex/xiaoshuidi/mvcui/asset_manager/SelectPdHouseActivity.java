/*
 * Lets the user pick rooms across apartments and hands back the chosen rooms' names and ids when
 * the title bar's right button is pressed. The apartment tree comes from an earlier selection
 * passed in as "sb_data" or, when that is absent, from the api/v4/get_room_structure request,
 * whose reply is parsed in response_success and can be pre-marked from "edit_rooms". Tapping an
 * apartment row opens SelectPdRoomActivity with that row's floors, and onActivityResult writes the
 * returned floors back into the row indexed by operator_id. mList is the working selection that
 * the click handlers, onActivityResult and onRightClick all read and change.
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
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPdHouseActivity extends HanBaseActivity {


    RecyclerView rv_house;

    private EasyAdapter<HouseSelectBean> mAdapter;

    List<HouseSelectBean> mList = new ArrayList<>();
    /**
     * Index into mList of the row whose floors are being edited in SelectPdRoomActivity; it is set
     * just before that launch and read when the result comes back.
     */
    int operator_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pd_house;
    }

    @Override
    public void initTitleBar() {
        // Written onto the incoming intent before the base call, so "right_text" is already there
        // when the base title bar set-up runs.
        getIntent().putExtra("right_text", "确定");
        super.initTitleBar();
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
    public void dofirstRequest() {

    }

    @Override
    public void onViewVisable() {
        // Tag 0 here is the tag response_success handles; a passed-in "sb_data" list skips the
        // request and restores that earlier state instead.
        if (getIntent().getSerializableExtra("sb_data") == null) {
            get(0, null, null, "api/v4/get_room_structure", true);
        } else {
            List<HouseSelectBean> list = (List<HouseSelectBean>) getIntent().getSerializableExtra("sb_data");
            mList.clear();
            mList.addAll(list);
            mAdapter.addData(mList);
        }

    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initData() {
        mAdapter = new EasyAdapter<HouseSelectBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_message))) {
            @Override
            public void bindBean(ViewHodler holder, HouseSelectBean houseSelectBean) {
                holder.setText(R.id.tv_name, String.valueOf(houseSelectBean.getApartment_name()));
                holder.setChecked(R.id.cb_select, houseSelectBean.isIs_selected());
                // The row's floors ride on the item view's tag so the whole-item click can pass
                // them on as "room_info" without another lookup.
                holder.itemView.setTag(houseSelectBean.getFloors());
                // Routes checkbox clicks into onItemClick with the view id R.id.cb_select.
                holder.setClickEvent(R.id.cb_select);
            }

            @Override
            public void onItemClick(View view, HouseSelectBean bean) {
                super.onItemClick(view, bean);
                switch (view.getId()) {
                    // click on the whole item: open the floor/room picker
                    case -1:
                        // The row is found by position in the adapter's data and used as an index
                        // into mList, so both lists must keep the same order.
                        operator_id = mAdapter.getData().indexOf(bean);
                        startActivityForResult(new Intent(view.getContext(), SelectPdRoomActivity.class)
                                .putExtra("title", "选择楼层房间")
                                .putExtra("right_text", "确定")
                                .putExtra("room_info", (Serializable) view.getTag()), 257);
                        break;
                    case R.id.cb_select:
                        // The apartment checkbox cascades its checked state to every room on every
                        // floor of that apartment in mList; the adapter is not refreshed, as only
                        // room rows elsewhere show those flags.
                        HouseSelectBean selectBean = SelectPdHouseActivity.this.mList.get(mAdapter.getData().indexOf(bean));
                        CheckBox checkBox = (CheckBox) view;
                        selectBean.setIs_selected(checkBox.isChecked());
                        for (int i = 0; i < bean.getFloors().size(); i++) {
                            for (int j = 0; j < bean.getFloors().get(i).getRooms().size(); j++) {
                                SelectPdHouseActivity.this.mList.get(mAdapter.getData().indexOf(bean)).getFloors().get(i).getRooms().get(j).setIs_selected(checkBox.isChecked());
                            }
                        }
                        break;
                }

            }

            @Override
            public int getItemViewLayoutId(HouseSelectBean bean) {
                return R.layout.item_pd_house;
            }
        };
        rv_house.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<HouseSelectBean.FloorsBean> selectedRoomBeans = (List<HouseSelectBean.FloorsBean>) data.getSerializableExtra("room_info");
            // An empty returned list leaves the row's previous floors and flag untouched, though
            // the list is still redrawn.
            if (selectedRoomBeans.size() > 0) {
                mList.get(operator_id).setIs_selected(true);
                mList.get(operator_id).setFloors(selectedRoomBeans);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightClick(TextView tv) {
        super.onRightClick(tv);
        // Only room flags are gathered, never the apartment flag: with rooms A (id 3) and B (id 7)
        // selected the builders hold "A,B," and "3,7,", and the trailing comma is cut at
        // setResult, giving "3,7".
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getFloors().size(); j++) {
                for (int k = 0; k < mList.get(i).getFloors().get(j).getRooms().size(); k++) {
                    if (mList.get(i).getFloors().get(j).getRooms().get(k).isIs_selected()) {
                        names.append(mList.get(i).getFloors().get(j).getRooms().get(k).getName()).append(",");
                        ids.append(mList.get(i).getFloors().get(j).getRooms().get(k).getId()).append(",");
                    }

                }
            }
        }

        // An empty id string means no room anywhere is selected, and deleteCharAt below needs at
        // least one character.
        if (ids.length()<1){
            show("请选择房源");
            return;
        }

        LogUtil.log(names.toString(),ids.toString());

        // The whole mList is returned as "sb_data" so that passing it back in restores every flag
        // through onViewVisable.
        setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("sb_names", names.deleteCharAt(names.length() - 1).toString())
                        .putExtra("sb_ids", ids.deleteCharAt(ids.length() - 1).toString())
                        .putExtra("sb_data",(Serializable)mList)
        );
        finish();
    }

    @Override
    public void response_success(int tag, byte[] content) {
        // Decoded with the platform default charset.
        String json = new String(content);
        if (tag == 0) {
            List<HouseSelectBean> list= JsonUtils.parseList(HouseSelectBean.class,json,"data");
            // Each room already being edited is matched by id against every room in the fetched
            // tree, and each match marks both the room and its apartment as selected.
            if (getIntent().hasExtra("edit_rooms")){
                List<EditInventoryActivity.EditBean.RoomsBean> roomsBeans=(List<EditInventoryActivity.EditBean.RoomsBean>)getIntent().getSerializableExtra("edit_rooms");

                // pre-select the rooms that are already being edited
                for (EditInventoryActivity.EditBean.RoomsBean roomsBean:roomsBeans){
                    for (int i=0;i<list.size();i++){
                        for (int j=0;j<list.get(i).getFloors().size();j++){
                            for (int k=0;k<list.get(i).getFloors().get(j).getRooms().size();k++){
                                if (list.get(i).getFloors().get(j).getRooms().get(k).getId()==roomsBean.getId()){
                                    list.get(i).getFloors().get(j).getRooms().get(k).setIs_selected(true);
                                    list.get(i).setIs_selected(true);
                                }
                            }
                        }
                    }
                }
            }
            // The fetched list replaces any current contents before it is handed to the adapter.
            mList.clear();
            mList.addAll(list);
            mAdapter.addData(mList);
        }
    }

    @Override
    public void response_error(int what, String error) {

    }
}
