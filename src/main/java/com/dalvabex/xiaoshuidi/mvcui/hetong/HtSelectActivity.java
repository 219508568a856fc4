/*
 * Lets the user pick a house, an apartment, a floor or a room, and returns the pick to the calling
 * screen as intent extras through setResult. onViewVisable reads the "title" extra to choose a
 * mode: a floor list or a room list taken from the intent, a room list fetched for one floor id,
 * or else a house or apartment list fetched from the server. Fetched lists arrive in
 * onResponseSuccess, where the request code given to newRequest selects how the body is parsed and
 * which adapter is built. Some picks open another instance of this screen for a result, and
 * onActivityResult forwards that child's result unchanged and finishes, so one choice can pass
 * back through several stacked screens.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.EasyAdapter;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;

import okhttp3.Request;

/**
 * 合同,选择房源
 */
public class HtSelectActivity extends PythonBaseActivity {

    /**
     * The single list used in every mode; initView must have found it and set its layout manager
     * before any branch sets an adapter on it.
     */
    RecyclerView view;

    /**
     * Path for the house list, fetched with request code 1 when isCentral is false.
     */
    final String URL_GET_HOUSES = "api/v2/house/search";

    /**
     * Path for the apartment list, fetched with request code 2 when isCentral is true.
     */
    final String URL_GET_APPARENTS = "api/v1/apartmentinds/brief";
    /**
     * Prefix for a floor's rooms; the floor id is appended, so floor 47 gives "api/v1/floors/47",
     * fetched with request code 3.
     */
    final String URL_GET_ROOMS_CENTRAL = "api/v1/floors/";
    /**
     * Floor id whose rooms were fetched, returned as "obj4" when a room from that response is
     * picked; it stays 0 in every other mode.
     */
    private int my_floorId;

    /**
     * Decodes a drawable resource into a bitmap and wraps it with the activity's resources; each
     * adapter receives one of these in its constructor.
     */
    private BitmapDrawable drawable(int id) {
        return new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, id));
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_select_house;
    }

    @Override
    public void initView() {
        view = (RecyclerView) findViewById(R.id.recycleView);
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Each call builds a new adapter or starts a new request, depending on the title.
     */
    @Override
    public void onViewVisable() {
        super.onViewVisable();
        // Pads the first child of the content frame at the top by the title bar's current height,
        // so the list begins below the title bar; skipped when either is null.
        ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
        if (group != null && titleBar != null) {
            View childAt = group.getChildAt(0);
            childAt.setPadding(0, titleBar.getHeight(), 0, 0);
        }
        // A null title, or any title other than the two literals checked below, falls through to
        // the final branch, which fetches the house or apartment list.
        String title = getIntent().getStringExtra("title");
        ContentValues homeObj = null;
        // "obj" is taken only when it is a ContentValues; otherwise homeObj stays null and is
        // still handed to MapUtils.fromContentValues as the request parameters.
        if (getIntent().hasExtra("obj") && getIntent().getParcelableExtra("obj") instanceof ContentValues) {
            homeObj = getIntent().getParcelableExtra("obj");
        }
        if (TextUtils.equals(title, "选择楼层")) {
            LogT.i("选择楼层");
            ArrayList<Floor> data = getIntent().getParcelableArrayListExtra(Key_ArrayList);
            // Floors come from the intent, not the server, so no request is made in this mode.
            EasyAdapter<Floor> adapter = new EasyAdapter<Floor>(0, drawable(R.drawable.icon_no_message), data) {
                @Override
                public int getItemViewLayoutId(Floor obj) {
                    return R.layout.item_house_resource;
                }

                @Override
                public void bindBean(ViewHodler holder, Floor floor) {
                    // INVISIBLE hides the icon but keeps its space in the row.
                    holder.setVisibility(R.id.ivItem, View.INVISIBLE)
                            .setText(R.id.tvItem, floor.toString());
                }

                @Override
                public void onItemClick(View v, Floor floor) {
                    super.onItemClick(v, floor);
                    // Opens a nested instance with the floor id as "obj2"; if that instance's
                    // title is "选择房间", its room branch fetches this floor's rooms. Its result
                    // comes back under request code 11.
                    Intent data_floorsel = new Intent(v.getContext(), HtSelectActivity.class)
                            .putExtra("title", getString(R.string.ht_select_title5))
                            .putExtra("obj2", floor.id);
                    startActivityForResult(data_floorsel, 11);
                }
            };
            view.setAdapter(adapter);
        } else if (TextUtils.equals(title, "选择房间")) {
            LogT.i("选择房间:");
            //房间
            if (getIntent().hasExtra("obj2")) {
                // The floor id is kept in my_floorId before the request, so the room click handler
                // for response code 3 can return it.
                int apt_id = getIntent().getIntExtra("obj2", 0);
                my_floorId = apt_id;
                Request requestRoomInCentral = newRequest(3, "GET", URL_GET_ROOMS_CENTRAL + apt_id, null);
                //公寓 模块二
                request(requestRoomInCentral, true);

            } else {
                if (getIntent().hasExtra(Key_ArrayList)) {
                    ArrayList<Room> data = getIntent().getParcelableArrayListExtra(Key_ArrayList);
                    // Rented rooms are removed from the passed list in place, so they can't be
                    // picked here; a null or any other status is kept. Example: statuses "rented",
                    // "empty" and null leave two rows.
                    Iterator<Room> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        Room next = iterator.next();
                        if (TextUtils.equals(next.rent_status, "rented")) {
                            iterator.remove();
                        }
                    }
                    EasyAdapter<Room> adapter = new EasyAdapter<Room>(0, drawable(R.drawable.icon_no_message), data) {
                        @Override
                        public int getItemViewLayoutId(Room obj) {
                            return R.layout.item_house_resource_1;
                        }

                        @Override
                        public void bindBean(ViewHodler holder, Room obj) {
                            // Every row is labeled "空置", which holds because rented rooms were
                            // removed above; the icon shows when is_smart_device is positive.
                            holder.setText(R.id.tvItem, obj.name)
                                    .setText(R.id.rent_status, "空置")
                                    .setVisibility(R.id.ivItem,
                                            obj.is_smart_device > 0 ? View.VISIBLE : View.INVISIBLE
                                    );

                        }

                        @Override
                        public void onItemClick(View v, Room obj) {

                            super.onItemClick(v, obj);
                            // This pick returns only the room name as "obj2" and the Room as
                            // "obj"; unlike response code 3 it adds no room id or floor id.
                            Intent data_intent = new Intent()
                                    .putExtra("obj2", obj.name)
                                    .putExtra("obj", obj);
                            setResult(RESULT_OK, data_intent);
                            finish();
                        }
                    };
                    view.setAdapter(adapter);
                }
            }
        } else {
            LogT.i("获取公寓列表");
            // isCentral picks both the request code and the path: true gives code 2 with the
            // apartment path, false gives code 1 with the house path, and homeObj supplies the
            // parameters.
            Request request = newRequest(isCentral ? 2 : 1, "GET", isCentral ? URL_GET_APPARENTS : URL_GET_HOUSES, MapUtils.fromContentValues(homeObj));
            //公寓 公共 第一处
            request(request, true);

        }
    }

    @Override
    public void doFirstRequest() {

    }

    /**
     * Request codes 11 (floor to room) and 15 (apartment to floor) both forward the child's result
     * intent as this screen's result and finish. A cancelled child, null data or data without
     * extras leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {

            switch (requestCode) {
                case 11:
                    //选择完楼层
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 15:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }



//    ----------请求成功处理------------------------


    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * The request code set in newRequest chooses the branch: 1 for houses, 2 for apartments, 3 for
     * the rooms of a floor; any other code does nothing.
     */
    @Override
    public void onResponseSuccess(int requestCode, byte[] responsebody) {
        // Decoded with the platform default charset.
        String body = new String(responsebody);
        switch (requestCode) {
            case 1:
                //房宜居 出租房

                try {
                    // Only this branch is wrapped in a try, so a malformed body here is logged and
                    // leaves the list without a new adapter.
                    JSONObject obj = new JSONObject(body);
                    JSONArray is_smart_devices = obj.optJSONArray("data");
                    // A missing or empty "data" array sets no adapter, so the list keeps whatever
                    // it showed before.
                    if (is_smart_devices != null && is_smart_devices.length() != 0) {
                        // Rebuilds a JSON array holding just the "attributes" value of each
                        // element, so JsonUtils.parseList can map them straight to House. Elements
                        // that are not objects, or whose "attributes" text MyTextHelper.isEmpty
                        // treats as empty, are skipped. Example: [{"attributes":{"id":6}},
                        // {"id":7}] yields [{"id":6}].
                        JSONStringer stringer = new JSONStringer();
                        stringer.array();
                        for (int i = 0; i < is_smart_devices.length(); i++) {
                            JSONObject optJSONObject = is_smart_devices.optJSONObject(i);
                            if (optJSONObject != null) {
                                if (!MyTextHelper.isEmpty(optJSONObject.optString("attributes"))) {
                                    Object attributes = optJSONObject.opt("attributes");
                                    stringer.value(attributes);
                                }
                            }
                        }
                        stringer.endArray();
                        // The rebuilt array is parsed into House objects, which become the
                        // adapter's data.
                        List<House> houses = JsonUtils.parseList(House.class, stringer.toString());
                        EasyAdapter<House> adapter = new EasyAdapter<House>(0, drawable(R.drawable.icon_no_house), houses) {

                            @Override
                            public int getItemViewLayoutId(House obj) {
                                return R.layout.item_house_resource;
                            }

                            @Override
                            public void bindBean(ViewHodler holder, House room) {
                                // The icon shows only when ammeter is exactly 1; otherwise it is
                                // GONE, so the row takes no space for it.
                                holder.setText(R.id.tvItem, room.address)
                                        .setVisibility(R.id.ivItem, room.ammeter == 1 ? View.VISIBLE : View.GONE);
                            }

                            @Override
                            public void onItemClick(View v, House obj) {
                                super.onItemClick(v, obj);
                                // Returns the address as "obj2" and the House as "obj".
                                Intent value = new Intent()
                                        .putExtra("obj2", obj.address)
                                        .putExtra("obj", obj);
                                setResult(RESULT_OK, value);
                                finish();
                            }
                        };
                        LogUtil.log(houses);
                        view.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log(e.getMessage());
                }
                break;
            case 2:
                //全拼 公寓
                String[] findkeys = {"data", "attributes", "apartments"};
                // Reads the array at data, then attributes, then apartments, and parses it into
                // CentralHouse objects, each carrying its floors.
                String jsonValue = JsonUtils.getJsonValue(body, findkeys);
                List<CentralHouse> houseMapList = JsonUtils.parseList(CentralHouse.class, jsonValue);
                LogUtil.log(houseMapList);
                EasyAdapter<CentralHouse> adapter = new EasyAdapter<CentralHouse>(0, drawable(R.drawable.icon_no_apartment), houseMapList) {
                    @Override
                    public int getItemViewLayoutId(CentralHouse obj) {
                        return R.layout.item_house_resource;
                    }

                    @Override
                    public void bindBean(ViewHodler holder, CentralHouse obj) {
                        // The icon shows only when is_smart_device is exactly 1, while the room
                        // rows show it for any positive value.
                        holder.setText(R.id.tvItem, obj.name)
                                .setVisibility(R.id.ivItem,
                                        obj.is_smart_device == 1 ? View.VISIBLE : View.INVISIBLE
                                );

                    }

                    @Override
                    public void onItemClick(View v, CentralHouse obj) {
                        super.onItemClick(v, obj);
                        // With "select_once" true, picking an apartment opens a nested instance
                        // listing its floors, passed under "ArrayList", and waits on request code
                        // 15. Otherwise the apartment itself is returned, with its name as "obj2"
                        // and its id as a string in "obj3".
                        if (getIntent().getBooleanExtra("select_once", false)) {
                            Intent intent = new Intent(v.getContext(), HtSelectActivity.class)
                                    .putExtra("title", getString(R.string.ht_select_title3))
                                    .putParcelableArrayListExtra("ArrayList", new ArrayList<>(obj.floors));
                            startActivityForResult(intent, 15);
                        } else {
                            Intent value = new Intent()
                                    .putExtra("obj", obj)
                                    .putExtra("obj2", obj.name)
                                    .putExtra("obj3", String.valueOf(obj.id));
                            setResult(RESULT_OK, value);
                            finish();
                        }
                    }
                };
                view.setAdapter(adapter);

                break;

            case 3:
                //公寓下的房间列表

                LogUtil.log("获取楼层下的房间列表", body);
                String[] findkeys2 = {"data", "attributes", "rooms_info"};
                // Rooms are read from data, then attributes, then rooms_info; unlike the room list
                // taken from the intent, rented rooms stay in and are shown as "已租".
                List<Room> house = JsonUtils.parseList(Room.class, body, findkeys2);
                EasyAdapter<Room> adapter2 = new EasyAdapter<Room>(0, drawable(R.drawable.icon_no_message), house) {
                    @Override
                    public int getItemViewLayoutId(Room obj) {
                        return R.layout.item_house_resource_1;
                    }

                    @Override
                    public void bindBean(ViewHodler holder, Room obj) {
                        // Text and color share one test: "rented" gives "已租" in
                        // textcolor_3_black_3, and anything else, null included, gives "空置" in
                        // textcolor_titlebar_right.
                        holder.setText(R.id.tvItem, obj.name)
                                .setText_and_color(R.id.rent_status,
                                        TextUtils.equals(obj.rent_status, "rented") ? "已租" : "空置",
                                        getResources().getColor(TextUtils.equals(obj.rent_status, "rented") ? R.color.textcolor_3_black_3 : R.color.textcolor_titlebar_right)
                                )
                                .setVisibility(R.id.ivItem,
                                        obj.is_smart_device > 0 ? View.VISIBLE : View.GONE
                                );

                    }

                    @Override
                    public void onItemClick(View v, Room room) {
                        super.onItemClick(v, room);
                        // Returns the name, the Room, the room id and the floor id from
                        // my_floorId, with both ids as strings. Example: room 12 on floor 47 gives
                        // "obj3" = "12" and "obj4" = "47".
                        Intent data_intent = new Intent()
                                .putExtra("obj2", room.name)
                                .putExtra("obj", room)
                                .putExtra("obj3", String.valueOf(room.id))
                                .putExtra("obj4", String.valueOf(my_floorId));
                        setResult(RESULT_OK, data_intent);
                        finish();
                    }
                };
                view.setAdapter(adapter2);

                break;
            default:
                break;
        }

    }


    /**
     * Failed requests change nothing here, so the list stays as it was.
     */
    @Override
    public void onResponseError(int requestCode, int statusCode, String responseString) {

    }


    /**
     * An apartment with its floors, parsed from the apartment response and passed between screens
     * as a Parcelable.
     */
    public static class CentralHouse implements Parcelable {
        /**
         * is_smart_device : 0
         * name : 2号小公寓
         * room_total : 0
         * room_empty : 0
         * id : 4
         * floors : [{"name":"四楼","room_empty":0,"is_smart_device":0,"num":4,"room_total":0,"id":47},{"name":"三楼","room_empty":0,"is_smart_device":0,"num":3,"room_total":0,"id":46},{"name":"二楼","room_empty":0,"is_smart_device":0,"num":2,"room_total":0,"id":45},{"name":"一楼","room_empty":0,"is_smart_device":0,"num":1,"room_total":0,"id":44}]
         */

        public int is_smart_device;
        public String name;
        public String address;
        public int room_total;
        public int room_empty;
        public int id;
        public List<Floor> floors;

        /**
         * Reads fields in the same order writeToParcel writes them; changing one side without the
         * other shifts every later field.
         */
        protected CentralHouse(Parcel in) {
            is_smart_device = in.readInt();
            name = in.readString();
            address = in.readString();
            room_total = in.readInt();
            room_empty = in.readInt();
            id = in.readInt();
            floors = in.createTypedArrayList(Floor.CREATOR);
        }

        /**
         * Equality uses only id, so two apartments with the same id but different names or floors
         * are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof CentralHouse) {
                CentralHouse c = (CentralHouse) obj;
                if (this.id == c.id) {
                    return true;
                }
            }

            return false;
        }

        public static final Creator<CentralHouse> CREATOR = new Creator<CentralHouse>() {
            @Override
            public CentralHouse createFromParcel(Parcel in) {
                return new CentralHouse(in);
            }

            @Override
            public CentralHouse[] newArray(int size) {
                return new CentralHouse[size];
            }
        };

        @Override
        public String toString() {
            return "CentralHouse{" +
                    "is_smart_device=" + is_smart_device +
                    ", name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", room_total=" + room_total +
                    ", room_empty=" + room_empty +
                    ", id=" + id +
                    ", floors=" + floors +
                    '}';
        }

        public CentralHouse() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * floors is written as a typed list and read back through Floor.CREATOR, so Floor's own
         * parcel order applies inside it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.is_smart_device);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeInt(this.room_total);
            dest.writeInt(this.room_empty);
            dest.writeInt(this.id);
            dest.writeTypedList(this.floors);
        }
    }

    /**
     * 公寓中的楼层
     */
    public static class Floor implements Parcelable {
        //        {"name":"四楼","room_empty":0,"is_smart_device":0,"num":4,"room_total":0,"id":47}
        public String name;
        public int room_empty;
        public int is_smart_device;
        public int num;
        public int room_total;
        public int id;

        /**
         * Reads in writeToParcel's order: name, room_empty, is_smart_device, num, room_total, id.
         */
        protected Floor(Parcel in) {
            name = in.readString();
            room_empty = in.readInt();
            is_smart_device = in.readInt();
            num = in.readInt();
            room_total = in.readInt();
            id = in.readInt();

        }

        public static final Creator<Floor> CREATOR = new Creator<Floor>() {
            @Override
            public Floor createFromParcel(Parcel in) {
                return new Floor(in);
            }

            @Override
            public Floor[] newArray(int size) {
                return new Floor[size];
            }
        };

        @Override
        public String toString() {
            // The name is joined into the format pattern and the two counts fill the placeholders.
            // Example: name "四楼", room_total 5 and room_empty 2 give "四楼        (共5个房间,空置2间)".
            return String.format(name + "        " + "(" + "共%d个房间," + ("空置%d间)"), room_total, room_empty);
        }

        public Floor() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.room_empty);
            dest.writeInt(this.is_smart_device);
            dest.writeInt(this.num);
            dest.writeInt(this.room_total);
            dest.writeInt(this.id);
        }
    }

    /**
     * A room of a floor; a rent_status of "rented" marks it as taken in both room lists.
     */
    public static class Room implements Parcelable {
        public String rent_status;//空置",已租
        public String customer_name;
        public int id;
        public int ammeter;
        public int is_smart_device;
        public String name;

        /**
         * Only rent_status, id, ammeter, is_smart_device and name cross a parcel, in this order. The read order
         * must match writeToParcel.
         */
        protected Room(Parcel in) {
            rent_status = in.readString();
            id = in.readInt();
            ammeter = in.readInt();
            is_smart_device = in.readInt();
            name = in.readString();
        }

        public static final Creator<Room> CREATOR = new Creator<Room>() {
            @Override
            public Room createFromParcel(Parcel in) {
                return new Room(in);
            }

            @Override
            public Room[] newArray(int size) {
                return new Room[size];
            }
        };

        @Override
        public String toString() {
            // is_smart_device and customer_name are left out of this text.
            return "Room{" +
                    "rent_status='" + rent_status + '\'' +
                    ", id=" + id +
                    ", ammeter=" + ammeter +
                    ", name='" + name + '\'' +
                    '}';
        }

        public Room() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rent_status);
            dest.writeInt(this.id);
            dest.writeInt(this.ammeter);
            dest.writeInt(this.is_smart_device);
            dest.writeString(this.name);
        }
    }

    /**
     * A rental house parsed from the "attributes" objects of the house response; ammeter equal to
     * 1 shows the row icon.
     */
    public static class House implements Parcelable {
        /**
         * ammeter :         ammeter - 抄表(0-不抄表 1-抄表)
         * has_housecontract : true
         * id : 6
         * type : rent
         * housecontracts : []
         * rooms : []
         */

        public int ammeter;
        public boolean has_housecontract;
        public String address;
        public int id;
        public String type;
        public List<Object> housecontracts;
        public List<Room> rooms;

        /**
         * Reads in writeToParcel's order. housecontracts goes into a fresh list using Object's
         * class loader, and rooms go through Room.CREATOR, so each room keeps only the fields Room
         * writes.
         */
        protected House(Parcel in) {
            ammeter = in.readInt();
            has_housecontract = in.readByte() != 0;
            address = in.readString();
            type = in.readString();
            id = in.readInt();

            housecontracts = new ArrayList<>();
            in.readList(housecontracts, Object.class.getClassLoader());
            rooms = in.createTypedArrayList(Room.CREATOR);
        }

        public static final Creator<House> CREATOR = new Creator<House>() {
            @Override
            public House createFromParcel(Parcel in) {
                return new House(in);
            }

            @Override
            public House[] newArray(int size) {
                return new House[size];
            }
        };

        @Override
        public String toString() {
            return "House{" +
                    "ammeter=" + ammeter +
                    ", has_housecontract=" + has_housecontract +
                    ", address='" + address + '\'' +
                    ", type='" + type + '\'' +
                    ", id=" + id +
                    ", housecontracts=" + housecontracts +
                    ", rooms=" + rooms +
                    '}';
        }

        /**
         * Equality uses only id, as in CentralHouse.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof House) {
                House h = (House) obj;
                if (this.id == h.id) {
                    return true;
                }
            }
            return false;
        }

        public House() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ammeter);
            dest.writeByte(this.has_housecontract ? (byte) 1 : (byte) 0);
            dest.writeString(this.address);
            dest.writeString(this.type);
            dest.writeInt(this.id);


            // writeList accepts only values that Parcel can write, and rooms use Room's own parcel
            // format; the reads in the constructor must stay in this order.
            dest.writeList(this.housecontracts);
            dest.writeTypedList(this.rooms);
        }
    }
}
