/*
 * Lets the user pick rooms of one apartment, grouped by floor, and hands the choice back to the
 * caller. Each time the view becomes visible, it requests that apartment's floors and rooms using
 * the apart_id extra. setFloors rebuilds two parallel lists: mFloors for the group rows, and
 * mRooms, whose entry i holds the rooms of floor i. The floor, room and select-all checkboxes
 * write their state straight into these lists and refresh the adapter. The confirm button returns
 * the whole mRooms structure as rooms_datas with RESULT_OK, checked and unchecked rooms alike, but
 * only when at least one room is checked.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;
import com.jason.mylibrary.utils.ExpendListViewHolder;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.widget.BaseExpandableListView;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 业主平台 选择 托管房源租约
 *
 */
public class YeZhuSelectHouseActivity extends HanBaseActivity {

    BaseExpandableListView expandableListView;

    /**
     * mFloors and mRooms must stay the same length, since the click handlers and select-all index
     * mRooms by floor position.
     */
    private List<Floor> mFloors = new ArrayList<>();
    private List<List<Room>> mRooms = new ArrayList<>();
    private ExpendListViewAdapter mAdapter;
    TextView apartment_name;
    CheckBox cb_all_select;

    public static String HOUSE_ROOM_URL = "api/v4/housecontract/roomhouses";

    @Override
    public void initTitleBar() {
        AutoLayoutConifg.getInstance().init(this);
        // The title and right-hand button text are written into the launching intent before
        // super.initTitleBar() runs, so that call finds them there.
        getIntent().putExtra("title", "选择托管房源");
        getIntent().putExtra("right_text", "确定");
        super.initTitleBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ye_zhu_select_house;
    }

    @Override
    public void initView() {
        expandableListView = (BaseExpandableListView) findViewById(R.id.house_list);
        expandableListView.setGroupIndicator(null);
        apartment_name = (TextView) findViewById(R.id.apartment_name);
        cb_all_select = (CheckBox) findViewById(R.id.cb_all_select);
    }

    @Override
    public ViewGroup getOverLayView() {
        return expandableListView;
    }

    @Override
    public void initData() {
        // The adapter is built once over mFloors and mRooms; setFloors refills those lists and
        // calls notifyDataSetChanged instead of creating a new adapter.
        mAdapter = new ExpendListViewAdapter<Floor, Room>(this, mFloors, mRooms,
                R.layout.item_select_house, R.layout.item_select_room) {
            @Override
            public void convertGroup(final ExpendListViewHolder holder, final Floor floor, final int position) {
                holder.setText(R.id.tvFloorName, floor.getName());
                holder.setChecked(R.id.cb_all, floor.isChecked());
                // Tapping the floor row toggles whether that floor's rooms are shown.
                holder.setOnClickListener(R.id.llFloor, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**当前组是否展开*/
                        if (expandableListView.isGroupExpanded(position)) {
                            expandableListView.collapseGroup(position);
                        } else {
                            expandableListView.expandGroup(position);
                        }
                    }
                });
                // The floor checkbox copies its new state to every room on that floor, then
                // expands the floor so the change is visible.
                holder.setOnClickListener(R.id.cb_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckBox cb = (CheckBox) view;
                        mFloors.get(position).setChecked(cb.isChecked());
                        for (int i = 0; i < mRooms.get(position).size(); i++) {
                            mRooms.get(position).get(i).setChecked(cb.isChecked());
                        }
                        mAdapter.notifyDataSetChanged();
                        expandableListView.expandGroup(position);
                    }
                });

            }

            @Override
            public void convertChild(ExpendListViewHolder vh, final Room room, final int groupPosition,final int childPosition) {
                vh.setText(R.id.tvRoomName, room.getName());
                vh.setChecked(R.id.cb_item, room.isChecked());
                vh.setOnClickListener(R.id.cb_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The state is read from the checkbox inside the holder's child view, and
                        // only that room's flag changes; the floor's own flag is left as it was.
                        CheckBox cb = (CheckBox) vh.getChildView().findViewById(R.id.cb_item);
                        mRooms.get(groupPosition).get(childPosition).setChecked(cb.isChecked());
                        LogT.i("cb.isChecked() ："+cb.isChecked());
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        expandableListView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Select-all sets every floor and every room to the same state, relying on mRooms having
        // one list per floor.
        cb_all_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < mFloors.size(); i++) {
                    mFloors.get(i).setChecked(b);
                    for (int j = 0; j < mRooms.get(i).size(); j++) {
                        mRooms.get(i).get(j).setChecked(b);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRightClick(TextView view) {
        super.onRightClick(view);
        if (!checkSelectInfo()) {
            show("请至少选择一个托管房源");
            return;
        }
        Intent intent = new Intent();
        // The cast depends on mRooms being a serializable list; Room is Serializable, so the flags
        // travel with each room.
        intent.putExtra("rooms_datas", (Serializable) mRooms);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 检查选择的房源
     */
    private boolean checkSelectInfo() {
        // Returns true as soon as any room is checked, and false when none is checked or no rooms
        // are loaded.
        boolean flag = false;
        for (int i = 0; i < mRooms.size(); i++) {
            for (int j = 0; j < mRooms.get(i).size(); j++) {
                if (mRooms.get(i).get(j).isChecked()) {
                    flag = true;
                    return flag;
                } else {
                    flag = false;
                }
            }
        }
        return flag;
    }

    @Override
    public void dofirstRequest() {
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // A missing apart_id extra sends apartment_id 0; the reply is handled under request id 0
        // in response_success.
        int apartid = getIntent().getIntExtra("apart_id",0);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("apartment_id", String.valueOf(apartid));
        get(0, null, params, HOUSE_ROOM_URL, true);
    }

    @Override
    public void response_error(int reques, String errorMessage) {
    }

    @Override
    public void response_success(int requse, byte[] bt) {
        String r = new String(bt);
        LogUtil.log(requse, r);
        if (requse == 0) {
            // The apartment name is read from data.apart_name before the floors are parsed.
            String apartname = JsonUtils.getJsonValue(r, "data", "apart_name");
            apartment_name.setText(apartname);
            setFloors(r);
        }
    }

    public class Floor implements Serializable {
        private String num;
        private String id;
        private String name;
        private boolean checked;

        public String getNum() {
            return num;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public class Room implements Serializable {

        private String id, name;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public void setFloors(String json) {
        /**清除集合*/
        mFloors.clear();
        mRooms.clear();
        mAdapter.clearData();
        try {
            // If the reply has no floors array, the method returns with all lists left empty.
            JSONArray floors = JsonUtil.getJSONArray(JsonUtils.getJsonValue(json, "data", "floors"));
            if (null == floors) {
                return;
            }

            for (int i = 0; i < floors.length(); i++) {
                JSONObject jsonObject = (JSONObject) floors.get(i);
                if (null != jsonObject) {
                    Floor floor = new Floor();
                    floor.setId(JsonUtil.getString(jsonObject, "id"));
                    floor.setName(JsonUtil.getString(jsonObject, "name"));
                    mFloors.add(floor);
                    String rooms = JsonUtil.getString(jsonObject, "roomhouses");
                    // A floor with no roomhouses still gets an empty list, so floor i and mRooms
                    // entry i stay paired.
                    if (null == rooms || TextUtils.isEmpty(rooms)) {
                        List<Room> roomList = new ArrayList<>();
                        mRooms.add(roomList);
                    } else {
                        /**是否为数组*/
                        JSONArray roomArray = JsonUtil.getJSONArray(rooms);

                        if (null == roomArray) {
                            List<Room> roomList = new ArrayList<>();
                            mRooms.add(roomList);
                        } else {
                            List<Room> roomList = JsonUtils.parseList(Room.class, rooms);
                            mRooms.add(roomList);
                        }

                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            if (null == mAdapter) {
                return;
            }
            // After loading, the first floor is expanded.
            expandableListView.expandGroup(0);
        } catch (Exception e) {
            LogUtil.log("error-->" + e.toString());

        }

    }

    @Override
    public void message(Message msg) {
    }

}
