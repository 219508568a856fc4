/*
 * Links houses and rooms from the "YD" third-party list to the local house list and removes those
 * links, choosing the central (watermeter) or lock endpoints based on isCentral(). dofirstRequest
 * either loads data at once or first checks the login; a login dialog can send the user to
 * YunDingLoginActivity. The search response fills the two spinners. Choosing a third-party house
 * fills the room list and narrows the local spinner to houses it may link to. Clicks on a room row
 * open a room menu or a cancel dialog. Each link or unlink call is posted with its own request
 * code and reloads the data when it completes.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.ScreenUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 关联水滴房源
 */
public class YdLinkHouseActivity extends MyBaseActivity {


    Resources resources;
    Spinner yunding_house;
    Spinner shuidi_house;
    RecyclerView recyclerView;
    ArrayAdapter<ThirdHouse> thirdHouseArrayAdapter; //第三方房源adapter
    ArrayAdapter<House> houseArrayAdapter; //本地水滴房源adapter
    EasyAdapter<ThirdRoom> thirdRoomAdapter; //第三方房间adapter
    /**
     * UUID of a public-area room ("5" dataType), written by bindBean whenever such a row is bound.
     * It is sent as the gateway uuid on central links, and central unlinks are skipped while it is
     * null.
     */
    String publicUUid;
    /**
     * Room picker for a row's local-room cell. It is built once on the first click and reused,
     * with its items rebuilt on every click.
     */
    PopupMenu popupMenu;

    /**
     * Local houses from the last search response that had both lists non-empty. The third-party
     * spinner's selection handler filters this list.
     */
    List<House> houses;
    /**
     * Confirmation dialog for removing a link, built once. Its message is reset before each show,
     * and it reads the target room from the recyclerView tag at confirm time.
     */
    AlertDialog cancelDialog;
    /**
     * Dialog asking the user to log in, built once when the login check reports that the user is
     * not logged in.
     */
    AlertDialog unbind;
    /**
     * Title-bar overflow menu, built on the first right-icon click.
     */
    PopupMenu linkMenu;
    /**
     * Login page address taken from the login-check response and passed to YunDingLoginActivity as
     * "url".
     */
    String login_url;


    @Override
    public void initTitleBar() {
        getIntent().putExtra("right_icon", R.drawable.icon_titlebar_more);
        super.initTitleBar();
    }

    /**
     * The "hasLogined" extra skips the login check (request 9) and loads the house lists at once.
     * Only its presence is tested, not its value.
     */
    @Override
    public void dofirstRequest() {
        if (getIntent().hasExtra("hasLogined")) {
            getNewDate();
        } else {
            post(9, URL_CHECK_LOGIN, new UserId(MyApp.sUser.user), true);
        }
    }

    /**
     * Every successful link or unlink reloads through here (request 0). Central mode sends a
     * CentralSearchRequest with the current user id; otherwise it sends a SearchRequest of type
     * "1". Both use factory "YD".
     */
    private void getNewDate() {
        post(0, isCentral() ? URL_SEARCH_WATER_HOME : URL_SEARCH_HOME,
                isCentral() ? new CentralSearchRequest(MyApp.sUser.user, 0, "YD") : new SearchRequest("1", "YD"), true);
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void response_error(int requestCode, String e) {
        LogUtil.log(e);
        show("服务器解析失败");
    }

    /**
     * Shows an unlink-failure message for codes 1, 3 and 13 and a link-failure message for codes 2
     * and 12. Other codes get only the base handling.
     */
    @Override
    public void response_no_success(int requestCode, int code, String body) {
        super.response_no_success(requestCode, code, body);
        switch (requestCode) {
            case 1:
            case 3:
            case 13:
                show("解关失败");
                break;
            case 2:
            case 12:
                show("关联失败");
                break;
        }
    }

    /**
     * Request codes used with these paths: 0 search, 1 and 3 lock unlink (1 when the room dataType
     * is "4"), 2 lock link, 5 logout, 9 login check, 12 central link, 13 central unlink.
     */
    final String URL_SEARCH_WATER_HOME = "watermeter/serch/water";
    final String URL_SEARCH_HOME = "smartlock/search/home";
    final String URL_LINK = "smartlock/association/confirm";
    final String URL_CANCEL = "smartlock/association/cancel";
    final String URL_LINK_CENTRAL = "watermeter/water/relation";
    final String URL_CANCEL_CENTRAL = "watermeter/cancel/relation";
    final String URL_CHECK_LOGIN = "constInfo/constInfo/setAmmeterAlarmRules";
    final String URL_DELETE_TOKEN = "constInfo/constInfo/del/yunding/user/token";

    /**
     * Buttons of the login dialog. Cancel closes the activity only when it was opened with
     * "isFromMain" set to true. OK opens the login page with login_url and dismisses the dialog.
     */
    View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    unbind.dismiss();
                    if (getIntent().getBooleanExtra("isFromMain", false)) {

                        finish();
                    }
                    break;
                case R.id.ok:
                    Intent data = new Intent(view.getContext(), YunDingLoginActivity.class)
                            .putExtra("title", "登录")
                            .putExtra("url", login_url);
                    startActivity(data);
                    unbind.dismiss();
                    break;
            }
        }
    };

    /**
     * Handles a pick from the room menu. The menu item id is the numeric local roomId, and the
     * third-party room comes from the recyclerView tag set when the menu was opened.
     */
    PopupMenu.OnMenuItemClickListener linkItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // All three bind permissions must be present; missing any one shows a message and
            // posts nothing.
            if (MyApp.permission.isSmart_power_bind() && MyApp.permission.isSmart_water_bind() && MyApp.permission.isSmart_lock_bind()) {
                House localHouse = (House) shuidi_house.getSelectedItem();
                ThirdRoom thirdRoom = (ThirdRoom) recyclerView.getTag(R.id.h1);
                for (Room room : localHouse.rooms) {
                    // Matches by comparing the decimal form of the item id with roomId. An id such
                    // as "007" becomes item 7, so "7" does not equal "007" and nothing is posted
                    // for it.
                    if (TextUtils.equals(String.valueOf(menuItem.getItemId()), room.roomId)) {
                        if (isCentral()) {
                            // The central link carries the third-party room's manufactory, which
                            // falls back to "YD" when null, a fixed catalog of "0", and the last
                            // public-area UUID as the gateway uuid.
                            CentralLinkRequest c = new CentralLinkRequest(
                                    room.roomId,
                                    localHouse.homeType,
                                    thirdRoom.manufactory,
                                    localHouse.userId,
                                    thirdRoom.dataType,
                                    thirdRoom.thirdHomeId,
                                    thirdRoom.thirdRoomId,
                                    "0",
                                    thirdRoom.uuid,
                                    publicUUid);
                            LogUtil.log(thirdRoom, c);
                            post(12, URL_LINK_CENTRAL, c, true);
                        } else {
                            LockLinkRequest c = new LockLinkRequest(room.roomId, localHouse.homeType, "YD",
                                    localHouse.userId, thirdRoom.dataType, thirdRoom.thirdHomeId, thirdRoom.thirdRoomId);
                            post(2, URL_LINK, c, true);
                        }
                    }
                }
                // Returns false in both branches, so the click is not marked as consumed.
                return false;
            } else {
                show("未获取绑定云丁设备的全部权限");
                return false;
            }
        }
    };

    /**
     * Only the exit item does anything. It asks for confirmation before the account token is
     * deleted.
     */
    PopupMenu.OnMenuItemClickListener rightMenuClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.exit) {
                // The exit dialog is created once. The isShowing check stops a second show when
                // the item is tapped again.
                if (reg_unbind == null) {
                    reg_unbind = HintDialog.creatDialog(R.layout.dialog_alert_2, YdLinkHouseActivity.this, "提示", "退出云丁账号将无法继续操作，确定要退出云丁吗?", reg_listener);
                }
                if (reg_unbind.isShowing()) return false;
                reg_unbind.show();
            }
            return false;
        }
    };
    AlertDialog reg_unbind;
    /**
     * OK on the exit dialog posts request 5 with a default UserId. The response is shown by
     * show_result(value, true) in response_success.
     */
    View.OnClickListener reg_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    reg_unbind.dismiss();
                    break;
                case R.id.ok:
                    reg_unbind.dismiss();
                    UserId userId = new MyBaseActivity.UserId();
                    post(5, URL_DELETE_TOKEN, userId, true);
                    break;
            }
        }
    };

    /**
     * Routes each response by the request code given to post(). Link and unlink results lead back
     * to getNewDate so the lists show the new link states.
     */
    @Override
    public void response_success(int requestCode, byte[] value) {
        LogUtil.log(requestCode, new String(value));
        switch (requestCode) {
            case 0:
                String data = getData(value);
                LogUtil.log("本地房源", JsonUtils.getJsonValue(data, "localHomeList"));
                LogUtil.log("第三方房源", JsonUtils.getJsonValue(data, "thirdHomeList"));
                houses = fromGson(data, House.class, "localHomeList");
                List<ThirdHouse> thirdHouses = fromGson(data, ThirdHouse.class, "thirdHomeList");
                // If either list is missing or empty, the spinners and the room list keep their
                // old contents, although houses has already been replaced.
                if (thirdHouses == null || thirdHouses.isEmpty()) break;
                if (houses == null || houses.isEmpty()) break;
                LogUtil.log("houses", houses);
                LogUtil.log("thirdHouses", thirdHouses);
                // The current third-party selection is read before clear() so it can be restored
                // after the adapter is refilled.
                ThirdHouse selectItem = (ThirdHouse) yunding_house.getSelectedItem();

                thirdHouseArrayAdapter.clear();
                thirdHouseArrayAdapter.addAll(thirdHouses);
                // indexOf depends on ThirdHouse.equals, which compares only homeId, so the
                // previous house is found again even though every object is newly parsed.
                if (selectItem != null && thirdHouses.indexOf(selectItem) != -1) {
                    int index = thirdHouses.indexOf(selectItem);
                    LogUtil.log("找到此前selectItem", index, selectItem);
                    yunding_house.setSelection(index, true);
                    listener.onItemSelected(yunding_house, null, index, 0); //水滴房源列表会重新刷新,需要手动触发点击
                }
                break;
            // Falls through on purpose. A lock link result is checked the same way as a lock
            // unlink, and an unsuccessful result returns before the reload.
            case 2: //非中心关联回调

            case 1: //非中心解关回调
            case 3://非中心解关回调
                if (!show_result(value, false)) return;
                getNewDate();
                break;
            case 5: //退出登录
                show_result(value, true);
                break;
            // Central results are only logged, and the lists are reloaded without checking the
            // result body.
            case 12: //中心关联回调
            case 13: //中心解关回调
                LogUtil.log(getData(value));
                getNewDate();
                break;
            // A loginStatus of "0" means logged in and loads the data. Any other value stores the
            // login url and shows the login dialog. A missing field or a parse exception shows a
            // retry message instead.
            case 9://检查登录状态
                try {
                    String loginStatus = getData(value, "loginStatus");
                    if (loginStatus.equals("0")) {
                        getNewDate();
                    } else {
                        login_url = getData(value, "url");
                        if (unbind == null)
                            unbind = HintDialog.creatDialog(R.layout.dialog_alert_2, YdLinkHouseActivity.this, "提示", "水滴未获取到您的登录信息，是否登录？", loginListener);
                        if (unbind.isShowing()) return;
                        unbind.show();
                    }
                } catch (Exception e) {
                    show("登录信息错误，请重试");
                }
                break;

        }
    }

    @Override
    public void initView() {
        yunding_house = findViewById(R.id.yunding_house);
        shuidi_house = findViewById(R.id.shuidi_house);
        recyclerView = findViewById(R.id.recycleView);
    }

    /**
     * Opens each spinner's dropdown just below the spinner and makes it four fifths of the screen
     * width, for example 864 px on a 1080 px wide screen.
     */
    @Override
    public void onViewVisable() {
        this.getShowWindow().setOutsideTouchable(false);
        yunding_house.setDropDownVerticalOffset(yunding_house.getHeight());
        yunding_house.setDropDownWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);
        shuidi_house.setDropDownVerticalOffset(shuidi_house.getHeight());
        shuidi_house.setDropDownWidth(ScreenUtils.getScreenWidth(this) * 4 / 5);

    }

    @Override
    public ViewGroup getOverLayView() {
        return findViewById(R.id.temp);
    }

    /**
     * Kept as a field so response_success can call it directly after restoring a selection.
     */
    AdapterView.OnItemSelectedListener listener;

    @Override
    public void initListener() {
        // Both spinners share this listener, but only yunding_house selections are handled.
        // Picking a local house does nothing here, and its selection is read later through
        // getSelectedItem().
        listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                switch (adapterView.getId()) {
                    case R.id.yunding_house:
                        // The room list is refreshed and the local spinner is emptied before the
                        // empty-rooms check. A house with no rooms therefore leaves both lists
                        // empty.
                        ThirdHouse house = (ThirdHouse) adapterView.getAdapter().getItem(position);
                        thirdRoomAdapter.addData(house.rooms); //第三方房间列表刷新
                        houseArrayAdapter.clear(); //清空本地房源列表
                        LogUtil.log("选中的第三方房源的所有房间信息", house.rooms);
                        LogUtil.log("第三方selected------->", house, house.homeId, house.localHomeId);
                        if (house.rooms == null || house.rooms.isEmpty()) {
                            show(house.homeName + "没有任何房源,请先添加房源");
                            return;
                        }
                        List<House> unbindHouse = new ArrayList<>();
                        List<House> thirdbinds = new ArrayList<>();
                        // An unbound third-party house (empty localHomeId) offers every local
                        // house that has no thirdHomeId. A bound one offers only the local house
                        // whose homeId equals its localHomeId, and the loop stops at the first
                        // such house.
                        for (House h : houses) {
                            if (TextUtils.isEmpty(house.localHomeId)) { //没有绑定
                                if (TextUtils.isEmpty(h.thirdHomeId)) {
                                    unbindHouse.add(h);
                                }
                            } else { //已经绑定
                                if (TextUtils.equals(house.localHomeId, h.homeId)) {
                                    thirdbinds.add(h);
                                    break;
                                }
                            }
                        }
                        // For a bound house, unbindHouse is never filled. If no local house
                        // matches, the spinner stays empty and the message below is shown.
                        if (thirdbinds.isEmpty()) {
                            houseArrayAdapter.addAll(unbindHouse);
                        } else {
                            houseArrayAdapter.addAll(thirdbinds);
                        }
                        if (houseArrayAdapter.getCount() == 0) {
                            show("没有找到可匹配的本地房源");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                LogUtil.log(adapterView);
            }
        };
        yunding_house.setOnItemSelectedListener(listener);
        shuidi_house.setOnItemSelectedListener(listener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yun_ding_link_house_new;
    }


    /**
     * Binds the spinners to their ArrayAdapters, which show each item's toString (the house name).
     * It then builds the room-row adapter, which handles both binding and clicks.
     */
    @Override
    public void initData() {
        resources = getResources();
        houseArrayAdapter = new ArrayAdapter<>(this, R.layout.item_linkhouse, R.id.text);
        thirdHouseArrayAdapter = new ArrayAdapter<>(this, R.layout.item_linkhouse, R.id.text);
        yunding_house.setAdapter(thirdHouseArrayAdapter);
        shuidi_house.setAdapter(houseArrayAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // EasyAdapter is created with 0 and a drawable from icon_no_house; every row uses
        // item_linkhouse_recycler_adapter_new.
        thirdRoomAdapter = new EasyAdapter<ThirdRoom>(
                0,
                new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.icon_no_house))) {

            @Override
            public void bindBean(ViewHodler vh, ThirdRoom t) {
                // A row counts as linked only when roomAssociationStatus is exactly "1". A linked
                // row shows its status and cancel button, disables the local-room cell and hides
                // its drop-down arrow.
                boolean isLinked=TextUtils.equals(t.roomAssociationStatus,"1");

                // Public-area rows are labelled with a fixed public-area name instead of
                // thirdRoomName. Binding one overwrites publicUUid, so the last public row bound
                // wins.
                boolean dataTypePublic=TextUtils.equals(t.dataType,"5");
                if(dataTypePublic) publicUUid=t.uuid;

                // The titlebar top-padding dimension sets the square size of the arrow drawn on
                // the local-room cell.
                int drawsize =resources.getDimensionPixelOffset(R.dimen.titlebar_paddingtop);
                vh.setHint(R.id.shuidi_text,  isLinked?"" : "请选择")
                        .setText(R.id.yunding_text,dataTypePublic ? "公共区域" : t.thirdRoomName)
                        .setText(R.id.shuidi_text, t.roomName)
                        .setVisibility(R.id.link_status, isLinked ? View.VISIBLE : View.INVISIBLE)
                        .setVisibility(R.id.cancel, isLinked ? View.VISIBLE : View.INVISIBLE)
                        .setClickEvent(R.id.cancel)
                        .setClickEvent(R.id.shuidi_text)
                        .setEnable(R.id.shuidi_text, !isLinked)
                        .setEnable(R.id.yunding_text,false)
                        .setSlected(R.id.shuidi_text, isLinked)
                        .setSlected(R.id.yunding_text, isLinked)
                        .setTextDrawable(R.id.shuidi_text,  isLinked?0: R.drawable.ic_arrow_drop_down_grey_600_36dp,new Rect(0,0,drawsize,drawsize),5);
            }

            @Override
            public void onItemClick(View view, ThirdRoom obj) {
                super.onItemClick(view, obj);
                boolean dataTypePublic = TextUtils.equals("5", obj.dataType);
                switch (view.getId()) {

                    case R.id.cancel: //取消关联按钮
                        // Unlinking needs all three unbind permissions; missing any one shows a
                        // message and returns before anything changes.
                        if (!MyApp.permission.isSmart_power_unbind() || !MyApp.permission.isSmart_water_unbind() || !MyApp.permission.isSmart_lock_unbind()) {
                            show("未获取解绑云丁设备的全部权限");
                            return;
                        }
                        recyclerView.setTag(R.id.h1, obj);
                        if (cancelDialog == null) {
                            cancelDialog = new AlertDialog.Builder(YdLinkHouseActivity.this)
                                    .setCancelable(true)
                                    .setTitle("取消关联")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelDialog.dismiss();
                                            ThirdRoom selectThirdRoom = (ThirdRoom) recyclerView.getTag(R.id.h1);
                                            House selectHouse = (House) shuidi_house.getSelectedItem();
                                            if (isCentral()) {
                                                // In central mode nothing is posted until some
                                                // public-area row has been bound, and the dialog
                                                // simply closes.
                                                if (publicUUid == null) return;
                                                CancelLinkRequest b=new CancelLinkRequest(

                                                        selectHouse.homeType,
                                                        selectThirdRoom.manufactory,
                                                        selectThirdRoom.dataType,
                                                        selectThirdRoom.roomId,
                                                        selectThirdRoom.thirdRoomId

                                                );
                                                LogUtil.log("解除的水房间信息",selectThirdRoom,b);
                                                post(13, URL_CANCEL_CENTRAL, b, true);
                                            } else {
                                                CancelLinkRequest b = new CancelLinkRequest(
                                                        selectHouse.homeType,
                                                        "YD",
                                                        selectThirdRoom.dataType,
                                                        selectThirdRoom.roomId,
                                                        selectThirdRoom.thirdRoomId);
                                                LogUtil.log("解除的房间信息",selectThirdRoom,b);
                                                // The lock unlink uses request code 1 for a "4"
                                                // dataType room and 3 for anything else. Both codes
                                                // get the same success and failure handling.
                                                post(TextUtils.equals(selectThirdRoom.dataType,"4")?1:3, URL_CANCEL, b,true);
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelDialog.dismiss();
                                        }
                                    })
                                    .create();
                        }
                        StringBuilder sb = new StringBuilder();
                        // Cancelling a public area warns that every room under that house loses
                        // its link as well; other rooms get a message naming the room.
                        if (dataTypePublic) {
                            sb.append("公共区域若取消关联,则该房源下全部房间将一并取消关联.确认要取消公共区域之间的关联吗?");
                        } else {
                            sb.append("解除");
                            sb.append(obj.thirdRoomName);
                            sb.append("的绑定关系");
                        }
                        cancelDialog.setMessage(sb);
                        cancelDialog.show();
                        break;
                    case R.id.shuidi_text:
                        /**
                         * 弹出房间选择菜单
                         * 防止已关联的房间被重复关联到
                         * 判断是否 是公共房间
                         */
                        House selected = (House) shuidi_house.getSelectedItem();
                        // The local house comes from the spinner's current selection, so its room
                        // list must be non-empty before a menu can be built.
                        if (null == selected || selected.rooms == null || selected.rooms.isEmpty()) {
                            show("没有房间可供选择");
                            return;
                        }
                        // Filters a copy so the rooms held by houses are not changed by
                        // it.remove().
                        List<Room> selectedRooms = new ArrayList<>(selected.rooms);
                        for (Iterator<Room> it = selectedRooms.iterator(); it.hasNext(); ) {
                            Room room = it.next();
                            // Rooms already linked are dropped first. Then the room type must
                            // match the third-party row: a public row keeps only non-"4" rooms,
                            // and a normal row keeps only non-"5" rooms.
                            if (TextUtils.equals(room.roomAssociationStatus, "1")) { //过滤已绑定房间
                                it.remove();
                                continue;
                            }
                            if (dataTypePublic) { //如果是公共区域,过滤普通房间
                                if (TextUtils.equals("4", room.dataType)) it.remove();
                            } else { //如果是普通房间,过滤公共区域

                                if (TextUtils.equals("5", room.dataType)) it.remove();
                            }
                        }
                        if (selectedRooms.isEmpty()) {
                            show(selected.homeName + "已经没有未绑定的房源");
                            return;
                        }
                        recyclerView.setTag(R.id.h1, obj);


                        if (popupMenu == null) {
                            popupMenu = new NoAnimationPopupMenu(mContext, view);
                            //传递监听
                            popupMenu.setOnMenuItemClickListener(linkItemClickListener);
                        }
                        // Items from the previous click are cleared before this row's candidates
                        // are added.
                        popupMenu.getMenu().clear();
                        for (Room room : selectedRooms) {
                            // Each roomId is parsed with Integer.parseInt to form the menu item
                            // id. A roomId that is not a plain integer throws
                            // NumberFormatException here.
                            popupMenu.getMenu().add(0, Integer.parseInt(room.roomId), 0, room.roomName);
                        }
                        popupMenu.show();
                        break;
                }
            }

            @Override
            public int getItemViewLayoutId(ThirdRoom thirdRoom) {
                return R.layout.item_linkhouse_recycler_adapter_new;
            }

        };
        recyclerView.setAdapter(thirdRoomAdapter);

    }


    /**
     * Builds the overflow menu once, without the connect item, and shows it anchored to the bottom
     * right of the title bar. Icons are forced visible only when the menu is a MenuBuilder.
     */
    @Override
    public void onRightImageClick(ImageView view) {
        super.onRightImageClick(view);

        if (linkMenu == null) {
            linkMenu = new NoAnimationPopupMenu(this, titleBar, Gravity.BOTTOM | Gravity.RIGHT);
            linkMenu.inflate(R.menu.water_right);
            linkMenu.getMenu().removeItem(R.id.connect);
            linkMenu.setOnMenuItemClickListener(rightMenuClickListener);
            if (linkMenu.getMenu() instanceof MenuBuilder) {
                ((MenuBuilder) linkMenu.getMenu()).setOptionalIconsVisible(true);
            }
        }
        linkMenu.show();
    }

    /**
     * While the overlay window from getShowWindow() is showing, every touch is consumed before any
     * view receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getShowWindow() != null && getShowWindow().isShowing()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Body of the non-central search. Field initializers run before the constructor body, so the
     * two-argument constructor overrides the defaults. With no user, userId is "0".
     */
    private static final class SearchRequest {
        public SearchRequest() {

        }

        public SearchRequest(String type, String factoryType) {
            this.userId = String.valueOf(MyApp.sUser != null ? MyApp.sUser.user : 0);
            this.type = type;
            this.factoryType = factoryType;
        }

        private String userId = String.valueOf(MyApp.sUser == null ? 0 : MyApp.sUser.user);
        private String type = "0";
        private String factoryType = "YD";


    }

    //    关联房间请求bean
    private static class LockLinkRequest {
        String roomId;/*房间Id*/
        String type;/*房源类型*/
        String factoryType; /*厂家类型*/
        String userId; /*用户Id*/
        String dataType;/*第三方房间类型 5为公共区域*/
        String thirdHomeId; /*第三方房源编码*/
        String thirdRoomId;/*第三方房间编码*/

        public LockLinkRequest(String roomId, String type, String factoryType, String userId, String dataType, String thirdHomeId, String thirdRoomId) {
            this.roomId = roomId;
            this.type = type;
            this.factoryType = factoryType;
            this.userId = userId;
            this.dataType = dataType;
            this.thirdHomeId = thirdHomeId;
            this.thirdRoomId = thirdRoomId;
        }
    }

    //    关联房间请求bean
    private static class CentralLinkRequest {
        String roomId;/*房间Id*/
        String type;/*房源类型*/
        String factoryType; /*厂家类型,为空时默认YD*/
        String userId; /*用户Id*/
        String dataType;/*第三方房间类型 5为公共区域*/
        String thirdHomeId; /*第三方房源编码*/
        String thirdRoomId;/*第三方房间编码*/
        String houseCatalog;/*目录*/
        String uuid;
        String gateWayuuid;

        public CentralLinkRequest(String roomId, String type, String factoryType, String userId, String dataType, String thirdHomeId, String thirdRoomId, String houseCatalog, String uuid, String gateWayuuid) {
            this.roomId = roomId;
            this.type = type;
            this.factoryType = factoryType == null ? "YD" : factoryType;
            this.userId = userId;
            this.dataType = dataType;
            this.thirdHomeId = thirdHomeId;
            this.thirdRoomId = thirdRoomId;
            this.houseCatalog = houseCatalog;
            this.uuid = uuid;
            this.gateWayuuid = gateWayuuid;
        }
    }

    //    取消关联房间请求bean
    private static class CancelLinkRequest {
        String type;/*房源类型*/
        String factoryType; /*厂家类型*/
        String dataType;/*第三方房间类型 5为公共区域*/
        String roomId;/*房间Id*/
        String thirdRoomId;/*第三方房间编码*/


        /**
         * Central unlinks pass the room's manufactory as the factory type unchanged, with no "YD"
         * fallback. Lock unlinks pass "YD".
         */
        public CancelLinkRequest(String type, String factoryType, String dataType, String roomId, String thirdRoomId) {
            this.type = type;
            this.factoryType = factoryType;
            this.dataType = dataType;
            this.roomId = roomId;
            this.thirdRoomId = thirdRoomId;
        }

        @Override
        public String toString() {
            return "B{" +
                    "type='" + type + '\'' +
                    ", factoryType='" + factoryType + '\'' +
                    ", dataType='" + dataType + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", thirdRoomId='" + thirdRoomId + '\'' +
                    '}';
        }
    }

    /**
     * Third-party house parsed from "thirdHomeList". toString gives the spinner label, so a null
     * name shows as "null".
     */
    private static class ThirdHouse {
        public String localHomeId; /*本地房源编码*/
        public String homeId;/*第三方房源编码*/
        public String homeName;/*房源名称*/
        public String homeType;/*房源类型*/
        public String userId;/*用户Id*/
        public List<ThirdRoom> rooms;

        @Override
        public String toString() {
            return String.valueOf(homeName);
        }

        public String toDebugString() {
            return "ThirdHouse{" +
                    "localHomeId='" + localHomeId + '\'' +
                    ", homeId='" + homeId + '\'' +
                    ", homeName='" + homeName + '\'' +
                    ", homeType='" + homeType + '\'' +
                    ", userId='" + userId + '\'' +
                    ", rooms=" + rooms +
                    '}';
        }

        /**
         * Equality and hash use only homeId, and two houses with null homeId are equal.
         * response_success relies on this to find the old selection again.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ThirdHouse)) return false;

            ThirdHouse that = (ThirdHouse) o;

            return homeId != null ? homeId.equals(that.homeId) : that.homeId == null;
        }

        @Override
        public int hashCode() {
            return homeId != null ? homeId.hashCode() : 0;
        }
    }

    /**
     * Third-party room row parsed as part of a ThirdHouse. It carries both the third-party ids
     * and, when linked, the local roomId and roomName shown in the row.
     */
    private static class ThirdRoom {


        public String dataType; /*第三方房间类型 5为公共区域*/
        public String roomId;/*本地房间Id*/

        public String roomName; /*本地房间名称*/
        public String roomAssociationStatus; /*第三方房间关联状态 1=已关联*/
        public String thirdHomeId; /*第三方房源编码*/
        public String thirdRoomId; /*第三方房间编码*/
        public String thirdRoomName; /*第三方房间名称*/
        public String uuid;
        public String manufactory;

        @Override
        public String toString() {
            return "ThirdRoom{" +
                    "dataType='" + dataType + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", roomAssociationStatus='" + roomAssociationStatus + '\'' +
                    ", thirdHomeId='" + thirdHomeId + '\'' +
                    ", thirdRoomId='" + thirdRoomId + '\'' +
                    ", thirdRoomName='" + thirdRoomName + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", manufactory='" + manufactory + '\'' +
                    '}';
        }
    }

    /**
     * Body of the central search. The no-argument form keeps userId 2, type 0 and a null
     * factoryType; getNewDate always uses the three-argument form.
     */
    public static final class CentralSearchRequest {
        public CentralSearchRequest() {

        }

        public CentralSearchRequest(int userId, int type, String factoryType) {
            this.userId = userId;
            this.type = type;
            this.factoryType = factoryType;
        }

        public int userId = 2;
        public int type = 0;
        public String factoryType;
    }

    /**
     * Local house parsed from "localHomeList". An empty thirdHomeId marks it as free to link, and
     * its rooms feed the room picker.
     */
    private static class House {
        public String thirdHomeId; /*第三方房源编码*/
        public String homeId;/*本地房源编码*/
        public String homeName;/*房源名称*/
        public String homeType;/*房源类型*/
        public String userId;/*用户Id*/
        public List<Room> rooms;

        @Override
        public String toString() {
            return String.valueOf(homeName);
        }

        public String toDebugString() {
            return "House{" +
                    "thirdHomeId='" + thirdHomeId + '\'' +
                    ", homeId='" + homeId + '\'' +
                    ", homeName='" + homeName + '\'' +
                    ", homeType='" + homeType + '\'' +
                    ", userId='" + userId + '\'' +
                    ", rooms=" + rooms +
                    '}';
        }
    }

    /**
     * Local room offered in the picker. dataType "4" or "5" decides which third-party rows it may
     * be linked to, and a roomAssociationStatus of "1" hides it.
     */
    private static class Room {
        public String dataType; /*房间类型 4普通房间/5公共区域*/
        public String homeId;/*本地房源编码*/
        public String roomAssociationStatus; /*水滴房间关联状态*/
        public String roomId;/*房间Id*/
        public String roomName;/*房间名称*/
        public String thirdRoomId;/*第三方房间编码*/
        public String thirdRoomName;/*第三方房间名称*/

        @Override
        public String toString() {
            return "Room{" +
                    "dataType='" + dataType + '\'' +
                    ", homeId='" + homeId + '\'' +
                    ", roomAssociationStatus='" + roomAssociationStatus + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", thirdRoomId='" + thirdRoomId + '\'' +
                    ", thirdRoomName='" + thirdRoomName + '\'' +
                    '}';
        }

        /**
         * Equality and hash use only roomId, in the same way as ThirdHouse uses homeId.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Room)) return false;

            Room room = (Room) o;

            return roomId != null ? roomId.equals(room.roomId) : room.roomId == null;
        }

        @Override
        public int hashCode() {
            return roomId != null ? roomId.hashCode() : 0;
        }
    }
}
