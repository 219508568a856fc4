/*
 * Lets the user link rooms from a third-party home list to local rooms. dofirstRequest fetches
 * both lists with request code 0. response_success fills the upper spinner with third-party homes
 * and stores the local homes in localHouses. Picking a home loads its rooms into the RecyclerView
 * and refills the lower spinner with localHouses. Tapping a row's text opens a popup of rooms from
 * the selected local home, and picking one posts a link (code 11); tapping cancel confirms and
 * posts an unlink (code 12). Both successes re-run the first request, and the clicked row travels
 * between callbacks as a RecyclerView tag under R.id.h1.
 */
package com.dalvabex.xiaoshuidi.mvcui.smokewarn;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.LinkWLHouseRoom;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 关联设备
 */
public class WLLinkHouseActivity extends MyBaseActivity {

    /**
     * Relative paths handed to doGet/doPost; their replies are told apart in response_success by
     * request code (0, 11, 12), not by path.
     */
    static final String URL_GET_LINKS = "firework/smoke/searchhome";
    static final String URL_DO_LINKS = "firework/smoke/association/confirm";
    static final String URL_CAMCEL_LINKS = "firework/smoke/association/cancel";

    /**
     * Upper spinner holding the third-party homes parsed from thiredHomeList; its selection
     * decides which rooms the RecyclerView lists.
     */
    Spinner future_gate;
    /**
     * Lower spinner holding local homes; its selected item supplies the rooms offered in the link
     * popup and is read again when a popup item is picked.
     */
    Spinner shuidi_room;
    Resources resources;
    RecyclerView recyclerView;

    ArrayAdapter<LinkWLHouseRoom> sdArrayAdapter;
    ArrayAdapter<LinkWLHouseRoom> wlArrayAdapter;
    EasyAdapter<LinkWLHouseRoom.RoomVOSBean> roomAdapter;

    /**
     * One listener serves both spinners but reacts only to future_gate; a choice in shuidi_room is
     * just read later.
     */
    AdapterView.OnItemSelectedListener listener;
    /**
     * Built lazily on the first cancel tap and reused afterwards, with only its message changed
     * per tap.
     */
    AlertDialog cancelDialog;

    /**
     * Replaced by every code-0 reply, even one that is then ignored, and copied into the lower
     * spinner on each home selection.
     */
    List<LinkWLHouseRoom> localHouses;

    /**
     * Created on first use; its menu is cleared and refilled before every show.
     */
    PopupMenu popupMenu;

    @Override
    public void message(Message msg) {

    }
    @Override
    public void initView() {
        future_gate = (Spinner) findViewById(R.id.future_gate);
        shuidi_room = (Spinner) findViewById(R.id.shuidi_room);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
    }

    @Override
    public ViewGroup getOverLayView() {
        return recyclerView;
    }

    @Override
    public void onViewVisable() {
        super.onViewVisable();
        getShowWindow().setOutsideTouchable(false);
        // Making the drop-down as wide as the spinner and offsetting it by the spinner's height
        // opens the list directly below the field instead of over it.
        future_gate.setDropDownWidth(future_gate.getWidth());
        future_gate.setDropDownVerticalOffset(future_gate.getHeight());

        shuidi_room.setDropDownWidth(shuidi_room.getWidth());
        shuidi_room.setDropDownVerticalOffset(shuidi_room.getHeight());
    }

    @Override
    public void initListener() {
        listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (adapterView.getId() == R.id.future_gate) {
                    LinkWLHouseRoom selected_gateway = (LinkWLHouseRoom) adapterView.getAdapter().getItem(position);

                    // The rows come from the chosen home's own room list.
                    roomAdapter.addData(selected_gateway.getRoomVOS());
                    // The local list is re-copied on every home selection, so the lower spinner
                    // follows the latest reply.
                    if (!localHouses.isEmpty()) {
                        sdArrayAdapter.clear();
                        sdArrayAdapter.addAll(localHouses);
                    } else {
                        show("没有找到可匹配的本地房源");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                LogUtil.log(adapterView);
            }
        };
        future_gate.setOnItemSelectedListener(listener);
        shuidi_room.setOnItemSelectedListener(listener);

    }

    @Override
    public void initData() {
        resources = getResources();
        // Both adapters fill R.id.text in item_linkhouse with each LinkWLHouseRoom's toString().
        wlArrayAdapter = new ArrayAdapter<>(this, R.layout.item_linkhouse, R.id.text);
        sdArrayAdapter = new ArrayAdapter<>(this, R.layout.item_linkhouse, R.id.text);
        future_gate.setAdapter(wlArrayAdapter);
        shuidi_room.setAdapter(sdArrayAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        roomAdapter = new EasyAdapter<LinkWLHouseRoom.RoomVOSBean>(0, new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_no_house))) {

            @Override
            public int getItemViewLayoutId(LinkWLHouseRoom.RoomVOSBean roomVOSBean) {
                return R.layout.item_linkhouse_recycler_adapter_new;
            }

            @Override
            public void bindBean(ViewHodler helper, LinkWLHouseRoom.RoomVOSBean item) {
                // A row counts as linked only when roomAssociationStatus is exactly "1"; null or
                // any other value is treated as unlinked.
                boolean islinked = TextUtils.equals(item.roomAssociationStatus, "1");
                // Dropdown icon bounds are a square this many pixels wide.
                int left = getResources().getDimensionPixelOffset(R.dimen.titlebar_paddingtop);
                // Linked rows show the status mark and cancel button, get no arrow and cannot be
                // edited; unlinked rows show the "请选择" hint and an arrow. INVISIBLE keeps the
                // hidden views' space so columns stay aligned.
                helper.setHint(R.id.shuidi_text, islinked ? "" : "请选择")
                        .setText(R.id.shuidi_text, item.roomName)
                        .setText(R.id.yunding_text, item.smart_id)
                        .setVisibility(R.id.link_status, islinked ? View.VISIBLE : View.INVISIBLE)
                        .setVisibility(R.id.cancel, islinked ? View.VISIBLE : View.INVISIBLE)
                        .setClickEvent(R.id.cancel)
                        .setClickEvent(R.id.shuidi_text)
                        .setEnable(R.id.shuidi_text, !islinked)
                        .setEnable(R.id.yunding_text, false)
                        .setSlected(R.id.shuidi_text, islinked)
                        .setSlected(R.id.yunding_text, islinked)
                        .setTextDrawable(R.id.shuidi_text, islinked ? 0 : R.drawable.ic_arrow_drop_down_grey_600_36dp, new Rect(0, 0, left, left), 5);
            }

            @Override
            public void onItemClick(View v, LinkWLHouseRoom.RoomVOSBean data) {
                super.onItemClick(v, data);
                switch (v.getId()) {
                    case R.id.cancel:
                        // the clicked row is kept as a tag for the dialog and popup callbacks
                        recyclerView.setTag(R.id.h1, data);
                        // The positive handler reads the row from the tag rather than from the
                        // captured data, because that captured value belongs to the first row ever
                        // cancelled.
                        if (cancelDialog == null) {
                            cancelDialog = new AlertDialog.Builder(WLLinkHouseActivity.this).setCancelable(true).setTitle("取消关联").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    cancelDialog.dismiss();
                                    LinkWLHouseRoom.RoomVOSBean data = (LinkWLHouseRoom.RoomVOSBean) recyclerView.getTag(R.id.h1);
                                    // The unlink payload echoes the row's own fields plus the user
                                    // id, and the LinkedHashMap keeps this key order. Code 12
                                    // sends its success to the unlink branch.
                                    LinkedHashMap<String, Object> deviceInfo = new LinkedHashMap<>();
                                    deviceInfo.put("floorId", data.floorId);
                                    deviceInfo.put("homeId", data.homeId);
                                    deviceInfo.put("roomAssociationStatus", data.roomAssociationStatus);
                                    deviceInfo.put("roomId", data.roomId);
                                    deviceInfo.put("roomName", data.roomName);
                                    deviceInfo.put("smart_id", data.smart_id);
                                    deviceInfo.put("userId", MyApp.sUser.user);
                                    LogUtil.log("解除的水房间信息", deviceInfo);
                                    doPost(12, true, URL_CAMCEL_LINKS, deviceInfo);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    cancelDialog.dismiss();
                                }
                            }).create();
                        }
                        // The message is rebuilt on every tap; a room named A101 gives
                        // "解除A101的绑定关系".
                        cancelDialog.setMessage(new StringBuilder().append("解除").append(data.roomName).append("的绑定关系"));
                        cancelDialog.show();
                        break;
                    case R.id.shuidi_text:
                        LinkWLHouseRoom selectedItem = (LinkWLHouseRoom) shuidi_room.getSelectedItem();
                        // A popup is only possible once a local home is selected below and has at
                        // least one room.
                        if (selectedItem == null || selectedItem.getRoomVOS() == null || selectedItem.getRoomVOS().isEmpty()) {
                            show("没有房间可供选择");
                            return;
                        }
                        // The row is stored before the popup opens, so menuItemClickListener knows
                        // which third-party room to link.
                        recyclerView.setTag(R.id.h1, data);
                        if (popupMenu == null) {
                            popupMenu = new NoAnimationPopupMenu(WLLinkHouseActivity.this, v);
                            popupMenu.setOnMenuItemClickListener(menuItemClickListener);
                        }
                        popupMenu.getMenu().clear();
                        for (LinkWLHouseRoom.RoomVOSBean room : selectedItem.getRoomVOS()) {
                            // The menu item id is roomId parsed as an int, e.g. "305" becomes 305,
                            // and the click handler compares its string form back to roomId. A
                            // non-numeric roomId throws NumberFormatException here.
                            popupMenu.getMenu().add(0, Integer.parseInt(room.roomId), 0, room.roomName);
                        }
                        popupMenu.show();
                        break;
                }
            }
        };
        recyclerView.setAdapter(roomAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wllink_house;
    }

    @Override
    public void dofirstRequest() {
        // Loads both home lists for the current user; the reply arrives as code 0.
        doGet(0, true, URL_GET_LINKS, MyApp.sUser.user);
    }

    @Override
    public void response_error(int i, String e) {
        LogUtil.log(i, e);
    }

    @Override
    public void response_success(int i, byte[] result) {
        // Tabs and newlines are stripped before the JSON is parsed; the bytes are decoded with the
        // platform default charset.
        String string = new String(result).replace("\t", "").replace("\n", "");
        LogUtil.log(i, string);
        switch (i) {
            case 0:
                String data = getGsonValue(string, "data");
                LogUtil.log("第三方房源", JsonUtils.getJsonValue(data, "thiredHomeList"));
                List<LinkWLHouseRoom> wllocalHouses = fromGson(data, LinkWLHouseRoom.class, "thiredHomeList");

                localHouses = fromGson(data, LinkWLHouseRoom.class, "localHostList");


                // If either list is missing or empty, the spinners and rows keep their old
                // contents.
                if (wllocalHouses == null || wllocalHouses.isEmpty() || localHouses == null || localHouses.isEmpty()) {
                    return;
                }

                // The previous choice is read before clear() so a reload after link or unlink
                // returns to the same home; indexOf relies on LinkWLHouseRoom.equals to find it in
                // the new list.
                LinkWLHouseRoom selectedItem = (LinkWLHouseRoom) future_gate.getSelectedItem();
                wlArrayAdapter.clear();
                wlArrayAdapter.addAll(wllocalHouses);
                if (selectedItem != null) {
                    int wlindexof = wllocalHouses.indexOf(selectedItem);
                    if (wlindexof != -1) {
                        LogUtil.log("找到此前selectItem", wlindexof, selectedItem);
                        future_gate.setSelection(wlindexof, true);
                        // The listener is called directly, with a null view, so the rows and lower
                        // spinner are rebuilt from the fresh data instead of waiting for the
                        // spinner to report the reselection.
                        listener.onItemSelected(future_gate, null, wlindexof, 0);
                    }
                }


                break;
            // Both link and unlink success reload the lists so the row states match the server.
            case 11:
                show("关联成功");
                dofirstRequest();
                break;
            case 12:
                show("解除成功,数据重新同步中..");
                dofirstRequest();
                break;
        }
    }

    /**
     * Holder of ten string fields, each set straight from the constructor argument of the same
     * position.
     */
    private static class DeviceBindInfo {
        String roomId;
        String type;
        String factoryType;
        String userId;
        String dataType;
        String thirdHomeId;
        String thirdRoomId;
        String houseCatalog;
        String uuid;
        String gateWayuuid;

        public DeviceBindInfo(String roomId, String type, String factoryType, String userId, String dataType, String thirdHomeId, String thirdRoomId, String houseCatalog, String uuid, String gateWayuuid) {
            this.roomId = roomId;
            this.type = type;
            this.factoryType = factoryType;
            this.userId = userId;
            this.dataType = dataType;
            this.thirdHomeId = thirdHomeId;
            this.thirdRoomId = thirdRoomId;
            this.houseCatalog = houseCatalog;
            this.uuid = uuid;
            this.gateWayuuid = gateWayuuid;
        }
    }

    /**
     * Maps the picked menu item back to a room of the lower spinner's selected home by roomId. The
     * link posts that local room's floor, home, id and name together with the clicked row's
     * smart_id and status, using code 11.
     */
    PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            LinkWLHouseRoom selectedItem = (LinkWLHouseRoom) shuidi_room.getSelectedItem();
            LinkWLHouseRoom.RoomVOSBean shownRoom = (LinkWLHouseRoom.RoomVOSBean) recyclerView.getTag(R.id.h1);
            // The spinner is read again here, so the match depends on its selection not changing
            // while the popup is open.
            for (LinkWLHouseRoom.RoomVOSBean selected : selectedItem.getRoomVOS()) {
                if (TextUtils.equals(String.valueOf(menuItem.getItemId()), selected.roomId)) {
                    LogUtil.log(">>>>>>>", selected.roomId);
                    LinkedHashMap<String, Object> deviceInfo = new LinkedHashMap<>();
                    deviceInfo.put("floorId", selected.floorId);
                    deviceInfo.put("homeId", selected.homeId);
                    deviceInfo.put("roomAssociationStatus", shownRoom.roomAssociationStatus);
                    deviceInfo.put("roomId", selected.roomId);
                    deviceInfo.put("roomName", selected.roomName);
                    deviceInfo.put("smart_id", shownRoom.smart_id);
                    deviceInfo.put("userId", MyApp.sUser.user);
                    doPost(11, true, URL_DO_LINKS, deviceInfo);

                }
            }
            // Returning false leaves the click unconsumed.
            return false;
        }
    };

}
