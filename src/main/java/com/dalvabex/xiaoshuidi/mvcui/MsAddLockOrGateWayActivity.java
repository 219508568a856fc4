/*
 * Registers a new door lock or gateway against a chosen property, with the mode fixed by the
 * "title" extra. The user first picks a house resource or, when isCentral() is true, an apartment
 * through a picker activity. Then come a floor (central mode only) and a room (lock mode only),
 * and the device code is submitted with an optional verify code and note. Chosen ids live in the
 * tags of the house, floor and room views, and choosing an upper level clears the lower ones.
 * Request codes tie calls to callbacks: 1 fetches a floor's rooms, 2 adds a lock, 3 adds a gateway
 * and 18 is the picker result.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.HouseResource;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.model.RoomsInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HouseResourceActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsAddLockOrGateWayActivity extends MyBaseActivity {

    EditText device_code;
    EditText code1;
    TextView floor;
    LinearLayout floorLayout;
    LinearLayout roomLayout;
    TextView ok;
    TextView room;
    TextView house;
    TextView house1;

    /**
     * True only when the title extra equals the exact add-lock title; every other title puts the
     * screen in gateway mode, which changes the required fields, the parameter key for the code
     * and the endpoint used on submit.
     */
    boolean isLock;

    ApartmentBean.AttributesBean.ApartmentsBean apartmentResource;
    HouseResource mHouseResource;
    EditText note;

    @Override
    public void initView() {
        isLock = getIntent().getStringExtra("title").equals("添加门锁");
        floorLayout = (LinearLayout) findViewById(R.id.floor_layout);
        roomLayout = (LinearLayout) findViewById(R.id.room_layout);
        device_code = (EditText) findViewById(R.id.lock_code);
        code1 = (EditText) findViewById(R.id.valide_code);
        house = (TextView) findViewById(R.id.house);
        house1 = (TextView) findViewById(R.id.house1);
        floor = (TextView) findViewById(R.id.floor);
        room = (TextView) findViewById(R.id.room);
        ok = (TextView) findViewById(R.id.ok);
        note = (EditText) findViewById(R.id.note);

        // The floor row is shown only in central mode, since only apartments carry floors; the
        // label and hint also switch to naming an apartment instead of a house resource.
        if (isCentral()) {
            house1.setText("选择公寓:");
            house.setHint("请选择公寓");
        } else {
            floorLayout.setVisibility(View.GONE);
            house1.setText("选择房源:");
        }

        // A gateway is bound to a floor or a house, not a room, so the room row is hidden outside
        // lock mode.
        if (!isLock){
            roomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewGroup getOverLayView() {
        // The overlay container is the second child of the base class's root view, so the layout
        // must keep it in that position.
        return (ViewGroup) root.getChildAt(1);
    }

    @Override
    public void initListener() {
        house.setOnClickListener(clickListener);
        floor.setOnClickListener(clickListener);
        room.setOnClickListener(clickListener);
        ok.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ms_add_lock;
    }

    @Override
    public void message(Message msg) {

    }

    /**
     * One listener serves the house, floor, room and ok views, dispatched by view id; each branch
     * that fails validation shows a message and returns without sending any request.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            clearAllRequest();
            switch (v.getId()) {
                case R.id.house: {
                    LogUtil.log("前往获取房源名称");
                    //跳转到获取房源界面 进行房源或者公寓的选择
                    Bundle bundle = new Bundle();
                    // The empty-rent filter is attached only for the apartment picker; the house
                    // resource picker is started without extras.
                    ParamModel model = new ParamModel();
                    Map<String, String> map = new HashMap<>();
                    map.put("rent_status", "empty");
                    model.setParams(map);
                    bundle.putSerializable("param_bean", model);


                    Intent intent = new Intent(v.getContext(), isCentral() ? ApartmentResourceActivity.class : HouseResourceActivity.class);

                    if (isCentral())
                        intent.putExtras(bundle);
                    // Request code 18 is the one onActivityResult handles; any other code would
                    // drop the returned selection.
                    startActivityForResult(intent, 18);
                    break;
                }
                case R.id.floor: {
                    // Floors come from the apartment object returned by the picker, so no request
                    // is needed here; a null or empty floor list stops with a message.
                    if (apartmentResource == null) {
                        show("请先选择公寓");
                        return;
                    }
                    List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> list = apartmentResource.getFloors();
                    if (list == null || list.isEmpty()) {
                        show("此公寓没有楼层可供选择");
                        return;
                    }
                    DialogUtil.showSingleList(MsAddLockOrGateWayActivity.this, "选择楼层", list, new DialogUtil.DialogItemClickListener<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>() {
                        @Override
                        public String getContent(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean Object) {
                            return Object.getNum() + "楼";
                        }

                        @Override
                        public void onItemClick(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean Object, int position) {
                            // A new floor invalidates any room picked under the old one, so room
                            // text and tag are cleared before the floor id is stored; that id
                            // later forms the rooms URL and the floor_id parameter.
                            room.setText("");
                            room.setTag(null);
                            floor.setTag(Object.getId());
                            floor.setText(getContent(Object));
                        }
                    });

                    break;
                }
                case R.id.room: {
                    // In central mode rooms are loaded from the server with request code 1, and
                    // the picker dialog opens from response_success; for a floor tag of 12 the
                    // path is api/v1/floors/12.
                    if (isCentral()) {
                        if (apartmentResource == null) {
                            show("请选择公寓");
                            return;
                        } else if (floor.getTag() == null) {
                            show("请选择楼层");
                            return;
                        }
                        get(1, null, null, "api/v1/floors/" + floor.getTag(), true);
                    } else {
                        if (mHouseResource == null) {
                            show("请选择房源");
                            return;
                        } else {
                            // Non-central rooms are already held on the house resource, so the
                            // dialog opens locally; null attributes give an empty list and the
                            // no-rooms message.
                            HouseResource.AttributesBean attributesBean = mHouseResource.getAttributes();
                            List<HouseResource.AttributesBean.RoomsBean> rooms = attributesBean == null
                                    ? new ArrayList<HouseResource.AttributesBean.RoomsBean>()
                                    : new ArrayList<HouseResource.AttributesBean.RoomsBean>(attributesBean.getRooms());
                            if (rooms.isEmpty()) {
                                show("没有房间可供选择");
                            } else {
                                DialogUtil.showSingleList(MsAddLockOrGateWayActivity.this, "选择房间", rooms, new DialogUtil.DialogItemClickListener<HouseResource.AttributesBean.RoomsBean>() {
                                    @Override
                                    public void onItemClick(HouseResource.AttributesBean.RoomsBean object, int position) {
                                        MsAddLockOrGateWayActivity.this.room.setTag(object.id);
                                        MsAddLockOrGateWayActivity.this.room.setText(object.getName());
                                    }

                                    @Override
                                    public String getContent(HouseResource.AttributesBean.RoomsBean rooms) {
                                        return rooms.getName();
                                    }
                                });
                            }
                            return;
                        }

                    }

                    break;
                }
                case R.id.ok: {
                    String lockCode = device_code.getText().toString();
                    String validCode = code1.getText().toString();
                    // Checks run in order: the device code is required in both modes, then a lock
                    // needs a room id, while a gateway needs a floor id in central mode or a house
                    // id otherwise; the verify code and note are never required.
                    if (TextUtils.isEmpty(lockCode)) {
                        show(isLock ? "请输入门锁编码" : "请输入网关编码");
                        return;
                    }
                    if (isLock) {
                        if (room.getTag() == null) {
                            show("请选择房间");
                            return;
                        }
                    } else {
                        if (isCentral()) {
                            if (floor.getTag() == null) {
                                show("请选择楼层");
                                return;
                            }
                        } else {
                            if (house.getTag() == null) {
                                show("请选择房源");
                                return;
                            }
                        }
                    }

                    // The button is disabled so a second tap cannot post twice; response_error for
                    // codes 2 and 3 and response_no_success re-enable it, while success closes the
                    // screen.
                    v.setEnabled(false);
                    // Parameters are sent in insertion order; a blank verify code is replaced with
                    // a fixed placeholder text, and the device code goes under serial_num for a
                    // lock or gateway for a gateway.
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("terminal", "Android");
                    params.put(isLock ? "serial_num" : "gateway", lockCode);
                    params.put("verifycode", TextUtils.isEmpty(validCode) ? "无" : validCode);
                    params.put("remark", note.getText().toString());
                    // Exactly one location id is sent: room_id for a lock, else floor_id or
                    // house_id, each turned into text with String.valueOf on the stored tag.
                    if (isLock) {
                        params.put("room_id", String.valueOf(room.getTag()));
                        post(2, null, params, ADD_LOCK, true);
                    } else {
                        if (isCentral()) {
                            params.put("floor_id", String.valueOf(floor.getTag()));
                        } else {
                            params.put("house_id", String.valueOf(house.getTag()));
                        }
                        post(3, null, params, ADD_GATEWAY, true);
                    }
                    break;
                }

            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /************************将房源信息显示*/
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without extras change nothing, so the previous selection
        // stays.
        if (resultCode == RESULT_OK) {
            if (data == null || data.getExtras() == null) return;
            LogUtil.log(data.getExtras());
            switch (requestCode) {
                // Any new house or apartment resets house, floor and room, so no floor or room id
                // from the previous property can be submitted.
                case 18: {
                    house.setText("");
                    floor.setText("");
                    floor.setTag(null);
                    room.setText("");
                    room.setTag(null);
                    if (isCentral()) {
                        // In central mode the apartment object is kept for its floor list and its
                        // id becomes the house tag; otherwise the house resource is kept for its
                        // room list.
                        apartmentResource = data.getExtras().getParcelable("apartment");
                        house.setText(apartmentResource.getName());
                        house.setTag(apartmentResource.getId());
                    } else {
                        mHouseResource = (HouseResource) data.getExtras().getSerializable("house_resource");
                        HouseResource.AttributesBean attributesBean = mHouseResource.getAttributes();
                        LogUtil.log(attributesBean);
                        // The house tag is set even when attributes are null, so a gateway submit
                        // can pass validation while the address text stays empty.
                        house.setTag(mHouseResource.getId());
                        if (attributesBean != null)
                            house.setText(attributesBean.getAddress());
                    }
                    break;
                }
            }
        }

    }

    /*************************************************网络部分*/

    String ADD_LOCK = "api/v2/smartlock/lock_add";
    /**
     * Endpoints for the submit step, chosen by isLock in the ok branch.
     */
    String ADD_GATEWAY = "api/v2/smartlock/gateway_add";
    String LOCK_CHECK = "api/v2/smartlock/lock_check";

    @Override
    public void response_error(int requestCode, String strMessage) {
        // Only the add requests re-enable the ok button; a failed room fetch (code 1) disabled no
        // control, so it needs no cleanup.
        switch (requestCode) {
            case 1:
                break;
            case 3:
            case 2: {
                ok.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void response_success(int requestCode, byte[] data) {
        // The bytes are decoded with the platform default charset before the JSON fields are read.
        String temp = new String(data);
        String data_str;
        switch (requestCode) {
            case 1:
                //返回房间信息，弹出房间信息的dialog进行选择
                data_str = getGsonValue(temp, "data");
                data_str = getGsonValue(data_str, "attributes");
                List<RoomsInfo> roomsInfo = fromGson(data_str, RoomsInfo.class, "rooms_info");
                LogUtil.log("获取到房间列表", roomsInfo);
                if (roomsInfo == null || roomsInfo.isEmpty()) {
                    show("没有房间可以选择");
                    return;
                }
                DialogUtil.showSingleList(this, "选择房间", roomsInfo, new DialogUtil.DialogItemClickListener<RoomsInfo>() {
                    @Override
                    public String getContent(RoomsInfo roomsInfo) {
                        return roomsInfo.name;
                    }

                    @Override
                    public void onItemClick(RoomsInfo object, int position) {
                        room.setTag(object.id);
                        room.setText(object.name);
                    }
                });
                break;
            case 2:
            case 3: {
                // Both add calls end the same way: a success message, then the screen closes.
                show("添加成功");
                finish();
                break;
            }
        }
    }

    @Override
    public void response_no_success(int requestCode, int reponseCode, String strMessage) {
        // Shows the server's message and re-enables ok for every request code, including the room
        // fetch.
        super.response_no_success(requestCode, reponseCode, strMessage);
        show(getErrorMessage(strMessage));
        ok.setEnabled(true);
    }
}
