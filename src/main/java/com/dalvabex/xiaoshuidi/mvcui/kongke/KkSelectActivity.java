/*
 * Lists houses, apartments, floors or rooms so the user can pick one, chooses what to show from
 * the "title" extra, and returns the pick to the caller with setResult before finishing. For the
 * floor title it shows a Floor list passed in the intent; tapping a floor starts this screen again
 * with the room title and the floor id, under request code 11, and onActivityResult then passes
 * the chosen room straight back up. For the room title it either fetches that floor's rooms
 * (request 3) or shows a passed list with rented rooms removed. Any other title fetches houses
 * (request 1) or apartments (request 2), depending on the inherited isCentral flag.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.app.Activity;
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

public class KkSelectActivity extends PythonBaseActivity {

    final String URL_GET_HOUSES = "api/v2/house/search";
    final String URL_GET_APPARENTS = "api/v1/apartmentinds/brief";
    /**
     * The floor id is appended to this path to fetch that floor's rooms.
     */
    final String URL_GET_ROOMS_CENTRAL = "api/v1/floors/";
    RecyclerView view;

    @Override
    public void initView() {
        view = (RecyclerView) findViewById(R.id.recycleView);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the room picker started from a floor tap; its result Intent is forwarded
        // unchanged, so this screen's caller receives the room.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && requestCode == 11) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public int getLayoutres() {
        return R.layout.activity_ht_select_house;
    }

    /**
     * Runs the title-driven setup described above each time the base class reports the view as
     * visible.
     */
    @Override
    public void onViewVisable() {
        super.onViewVisable();
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        if (viewGroup != null && titleBar != null) {
            // Shifts the first content child down by the title bar's height so the list starts
            // below it.
            viewGroup.getChildAt(0).setPadding(0, titleBar.getHeight(), 0, 0);
        }
        String title = getIntent().getStringExtra("title");

        ContentValues values = null;
        // Search filters are used only when "obj" holds ContentValues; otherwise null is passed on
        // to MapUtils.fromContentValues.
        if (getIntent().hasExtra("obj") && getIntent().getParcelableExtra("obj") instanceof ContentValues)
            values = getIntent().getParcelableExtra("obj");
        if (TextUtils.equals(title, getString(R.string.ht_select_title3))) {
            ArrayList<Floor> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra(Key_ArrayList);
            // Floors come ready-made from the intent, and each row shows Floor.toString with the
            // icon hidden.
            EasyAdapter<Floor> easyAdapter = new EasyAdapter<Floor>(0, drawable(R.drawable.icon_no_message), parcelableArrayListExtra) {
                @Override
                public void bindBean(ViewHodler viewHodler, Floor floor) {
                    viewHodler.setVisibility(R.id.ivItem, View.INVISIBLE).setText(R.id.tvItem, floor.toString());
                }

                @Override
                public int getItemViewLayoutId(Floor o) {
                    return R.layout.item_house_resource;
                }

                @Override
                public void onItemClick(View view, Floor floor) {
                    super.onItemClick(view, floor);
                    // Tapping a floor opens this screen again in room mode, carrying the floor id
                    // as "obj2"; the result arrives in onActivityResult with code 11.
                    Intent putExtra = new Intent(view.getContext(), KkSelectActivity.class)
                            .putExtra("title", getString(R.string.ht_select_title5)).putExtra("obj2", floor.id);
                    startActivityForResult(putExtra, 11);
                }
            };
            view.setAdapter(easyAdapter);
        } else if (TextUtils.equals(title, getString(R.string.ht_select_title5))) {
            if (getIntent().hasExtra("obj2")) {
                // my_floorId is stored before the request because case 3 returns it as "obj4" when
                // a room is picked.
                my_floorId = getIntent().getIntExtra("obj2", 0);
                // Example: a floor id of 7 requests the floors path followed by 7.
                request(newRequest(3, "GET", URL_GET_ROOMS_CENTRAL + my_floorId, null), true);
            } else if (getIntent().hasExtra(Key_ArrayList)) {
                // The iterator's remove drops rooms whose rent_status is "rented" from the passed
                // list in place, so only the rest are shown, each labelled as vacant.
                List<Room> rooms = getIntent().getParcelableArrayListExtra(Key_ArrayList);
                Iterator<Room> iterator = rooms.iterator();
                while (iterator.hasNext()) {
                    Room next = iterator.next();
                    if (TextUtils.equals(next.rent_status, "rented"))
                        iterator.remove();
                }
                EasyAdapter<Room> roomEasyAdapter = new EasyAdapter<Room>(0, drawable(R.drawable.icon_no_message), rooms) {
                    @Override
                    public void bindBean(ViewHodler viewHodler, Room room) {
                        viewHodler.setText(R.id.tvItem, room.name).setText(R.id.rent_status, "空置").setVisibility(R.id.ivItem, room.is_smart_device > 0 ?
                                View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public int getItemViewLayoutId(Room room) {
                        return R.layout.item_house_resource_1;
                    }

                    @Override
                    public void onItemClick(View view, Room room) {
                        super.onItemClick(view, room);
                        // The room is returned as "obj" and its name as "obj2", with no id extras,
                        // unlike the fetched-room case below.
                        Intent intent = new Intent().putExtra("obj2", room.name).putExtra("obj", room);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                };
                view.setAdapter(roomEasyAdapter);
            }
        } else {

            // isCentral chooses both the request code and the endpoint: true gives 2 with the
            // apartment brief list, and false gives 1 with the house search.
            request(newRequest(isCentral ? 2 : 1, "GET", isCentral ? URL_GET_APPARENTS : URL_GET_HOUSES, MapUtils.fromContentValues(values)), true);
        }
    }

    /**
     * Dispatches on the request code set when the request was made: 1 for houses, 2 for apartments
     * and 3 for a floor's rooms.
     */
    @Override
    public void onResponseSuccess(int what, byte[] response) {
        String s = new String(response);
        switch (what) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // A missing or empty "data" array returns before any adapter is set.
                    if (jsonArray == null || jsonArray.length() == 0)
                        return;
                    // Collects each element's "attributes" value as a string entry in a new JSON
                    // array, which is then handed to JsonUtils.parseList for House objects.
                    JSONStringer jsonStringer = new JSONStringer();
                    jsonStringer.array();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        // Elements that are not objects, or that have no "attributes", are
                        // skipped. For data [{"attributes":...}, 5], only the first element
                        // contributes.
                        if (object == null || MyTextHelper.isEmpty(object.optString("attributes")))
                            continue;
                        jsonStringer.value(object.optString("attributes"));
                    }
                    jsonStringer.endArray();
                    final List<House> list = JsonUtils.parseList(House.class, jsonStringer.toString());
                    EasyAdapter<House> easyAdapter = new EasyAdapter<House>(0, drawable(R.drawable.icon_no_house), list) {
                        @Override
                        public void bindBean(ViewHodler viewHodler, House house) {
                            // The icon is shown only when ammeter equals 1; any other value
                            // removes it from the layout with GONE.
                            viewHodler.setText(R.id.tvItem, house.address).setVisibility(R.id.ivItem, house.ammeter == 1 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public int getItemViewLayoutId(House o) {
                            return R.layout.item_house_resource;
                        }

                        @Override
                        public void onItemClick(View view, House house) {
                            super.onItemClick(view, house);
                            // The chosen house goes back as "obj" and its address as "obj2".
                            Intent intent = new Intent().putExtra("obj2", house.address).putExtra("obj", house);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    };
                    LogUtil.log(list);
                    view.setAdapter(easyAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log(e.getMessage());
                }
                break;
            case 2:
                // Narrows the reply to data.attributes.apartments before parsing it as
                // CentralHouse objects.
                s = JsonUtils.getJsonValue(s, "data", "attributes", "apartments");
                final List<CentralHouse> parseList = JsonUtils.parseList(CentralHouse.class, s);
                LogUtil.log(parseList);
                EasyAdapter<CentralHouse> easyAdapter = new EasyAdapter<CentralHouse>(0, drawable(R.drawable.icon_no_apartment), parseList) {
                    @Override
                    public void bindBean(ViewHodler viewHodler, CentralHouse centralHouse) {
                        viewHodler.setText(R.id.tvItem, centralHouse.name).setVisibility(R.id.ivItem, centralHouse.is_smart_device == 1 ? View.VISIBLE
                                : View.INVISIBLE);
                    }

                    @Override
                    public int getItemViewLayoutId(CentralHouse o) {
                        return R.layout.item_house_resource;
                    }

                    @Override
                    public void onItemClick(View view, CentralHouse centralHouse) {
                        super.onItemClick(view, centralHouse);
                        // The apartment's id is also returned as text in "obj3".
                        Intent intent = new Intent().putExtra("obj", centralHouse).putExtra("obj2", centralHouse.name).putExtra("obj3", String.valueOf(centralHouse.id));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                };
                view.setAdapter(easyAdapter);
                break;
            case 3:
                // The rooms are read from the data.attributes.rooms_info path of the reply.
                String names[] = {"data", "attributes", "rooms_info"};
                final List<Room> rooms = JsonUtils.parseList(Room.class, s, names);
                // 集中房
                EasyAdapter<Room> roomEasyAdapter = new EasyAdapter<Room>(0, drawable(R.drawable.icon_no_message), rooms) {
                    @Override
                    public void bindBean(ViewHodler viewHodler, Room room) {
                        viewHodler.setText(R.id.tvItem, room.name);
                        String rent_status = room.rent_status;
                        // Only the statuses "rented" and "empty" set a label; any other status
                        // leaves the row's text as the layout provides it.
                        if (rent_status.equals("rented")) {
                            viewHodler.setText(R.id.rent_status, "已租");
                        } else if (rent_status.equals("empty")) {
                            viewHodler.setText(R.id.rent_status, "空置");
                        }
                        viewHodler.setVisibility(R.id.ivItem, room.is_smart_device > 0 ?
                                View.VISIBLE : View.GONE);
                    }

                    @Override
                    public int getItemViewLayoutId(Room room) {
                        return R.layout.item_house_resource_1;
                    }

                    @Override
                    public void onItemClick(View view, Room room) {
                        super.onItemClick(view, room);
                        // Besides the room and its name, the room id and the stored floor id are
                        // returned as strings in "obj3" and "obj4".
                        Intent intent = new Intent().putExtra("obj2", room.name).putExtra("obj", room).putExtra("obj3", String.valueOf(room
                                .id)).putExtra("obj4", String.valueOf(my_floorId));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                };
                view.setAdapter(roomEasyAdapter);
                break;
        }

    }

    /**
     * Decodes a drawable resource into a bitmap and wraps it, producing the drawables passed to
     * each EasyAdapter.
     */
    private BitmapDrawable drawable(int id) {
        return new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, id));
    }

    @Override
    public void onResponseError(int what, int responseCode, String error) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void doFirstRequest() {

    }

    /**
     * Floor whose rooms were requested; it is set in room mode and read when a room is picked from
     * the fetched list.
     */
    private int my_floorId;

    /**
     * House record parsed from the search reply and sent back to the caller through the result
     * Intent.
     */
    public static class House implements Parcelable {

        public int ammeter;
        public boolean has_housecontract;
        public String address;
        public String type;
        public int id;
        public List<Object> housecontracts;
        public List<Room> rooms;

        public House() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any reordering on either
         * side misreads every later field.
         */
        protected House(Parcel in) {
            ammeter = in.readInt();
            // The boolean travels as a byte: 1 for true, 0 for false.
            has_housecontract = in.readByte() != 0;
            address = in.readString();
            type = in.readString();
            id = in.readInt();
            housecontracts = new ArrayList<Object>();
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
         * Two houses are equal when their ids match, whatever their other fields hold.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (obj instanceof House) {
                return this.id == ((House) obj).id;

            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ammeter);
            dest.writeByte((byte) (has_housecontract ? 1 : 0));
            dest.writeString(address);
            dest.writeString(type);
            dest.writeInt(id);
            dest.writeList(housecontracts);
            dest.writeTypedList(rooms);
        }
    }

    /**
     * Room record that is either parsed from rooms_info or passed in the intent, and then returned
     * to the caller.
     */
    public static class Room implements Parcelable {
        public String customer_name;
        public String rent_status;
        public int is_smart_device;
        public int id;
        public int ammeter;
        public String name;

        public Room() {
        }

        /**
         * Reads rent_status, id, ammeter and name in the order writeToParcel writes them; fields
         * not written are not carried.
         */
        protected Room(Parcel in) {
            rent_status = in.readString();
            id = in.readInt();
            ammeter = in.readInt();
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
            return "Room{" +
                    "rent_status='" + rent_status + '\'' +
                    ", id=" + id +
                    ", ammeter=" + ammeter +
                    ", name='" + name + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rent_status);
            dest.writeInt(id);
            dest.writeInt(ammeter);
            dest.writeString(name);
        }
    }

    /**
     * Floor record that arrives in the intent's list and is shown through toString.
     */
    public static class Floor implements Parcelable {

        public String name;
        public int room_empty;
        public int is_smart_device;
        public int num;
        public int room_total;
        public int id;

        public Floor() {
        }

        /**
         * Example: name "3F", room_total 10 and room_empty 4 give "3F", eight spaces, then
         * "(共10个房间,空置4间)".
         */
        @Override
        public String toString() {
            String sb = name + "        " +
                    "(" + "共%d个房间," +
                    "空置%d间)";
            return String.format(sb, room_total, room_empty);
        }

        /**
         * Reads the six fields in the same order writeToParcel writes them.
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(room_empty);
            dest.writeInt(is_smart_device);
            dest.writeInt(num);
            dest.writeInt(room_total);
            dest.writeInt(id);
        }
    }

    /**
     * Apartment record parsed from the apartment list, including its floors, and returned to the
     * caller.
     */
    public static class CentralHouse implements Parcelable {

        public int is_smart_device;
        public String name;
        public String address;
        public int room_total;
        public int room_empty;
        public int id;
        public List<Floor> floors;

        public CentralHouse() {
        }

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
         * Equality depends only on id, as in House.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (obj instanceof CentralHouse) {
                return this.id == ((CentralHouse) obj).id;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the reading constructor, ending with the typed floor list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_smart_device);
            dest.writeString(name);
            dest.writeString(address);
            dest.writeInt(room_total);
            dest.writeInt(room_empty);
            dest.writeInt(id);
            dest.writeTypedList(floors);
        }
    }
}
