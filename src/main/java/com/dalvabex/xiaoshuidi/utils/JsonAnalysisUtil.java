/*
 * Turns server JSON response text into the app's model objects for calendars, areas, houses,
 * rooms, apartments, bills, contracts, finance, cities, permissions, versions and users. Two
 * styles are used. Calendar, area, house and room parsing walk the tree by hand with org.json and
 * the JsonUtil helpers. The remaining methods descend through envelope keys such as data,
 * attributes or results and hand the inner text to Gson. All methods are static, and analysisUser
 * is the only one that writes shared state. Parse failures are mostly caught and turned into empty
 * lists or default-constructed objects, so callers usually get a usable value instead of an
 * exception.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.Advertise;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.CentralAuthority;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.City;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.ContractDetail;
import com.dalvabex.xiaoshuidi.model.DecentralAuthority;
import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.model.FinanceDetail;
import com.dalvabex.xiaoshuidi.model.FinanceRate;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.HouseDetail;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.PDItem;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.model.Version;
import com.jason.mylibrary.model.CalendarModel;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parsers. Each method builds its own Gson or org.json objects per
 * call, so the methods can be called in any order and share nothing except the MyApp.sUser field
 * set by analysisUser.
 */
public class JsonAnalysisUtil {

    /**
     * 解析日历中有待办事项的日期
     *
     * @param content 网络请求的字符串
     * @return 解析出来的有待办事项的ArrayList<EventCell>
     */
    public static ArrayList<EventCell> analysisCalendar(String content) {

        // Starts empty and is only appended to, so the result is in row-major order: row index i
        // first, then column j within the row.
        ArrayList<EventCell> list = new ArrayList<>();
        try {
            JSONObject object = JsonUtil.getJSONObject(content);
            // The year and month come once from the top-level "theday" object and are applied to
            // every day cell below. Day objects carry only their day_number.
            JSONObject date = JsonUtil.getJSONObject(JsonUtil.getString(object, "theday"));
            int year = JsonUtil.getInt(date, "year");
            int month = JsonUtil.getInt(date, "month");
            // The calendar's "days" value is a JSON array of rows, and each row is itself an array
            // of day objects or nulls. It is read as text and re-parsed at each nesting level.
            JSONArray daysJSONArray = JsonUtil.getJSONArray(JsonUtil.getString(JsonUtil.getJSONObject(JsonUtil.getString(object, "calendar")), "days"));
            if (daysJSONArray == null) {
                // A missing or unparsable days value becomes an empty array, so the method returns
                // an empty list instead of failing in the loop.
                daysJSONArray = new JSONArray();
            }
            for (int i = 0; i < daysJSONArray.length(); i++) {
                // Both a Java null and the JSON literal null are skipped, since org.json
                // represents a JSON null as an object whose text is "null".
                if (daysJSONArray.get(i) == null || daysJSONArray.get(i).toString().equals("null")) {
                    continue;
                }
                JSONArray hasTodosPerRow = JsonUtil.getJSONArray(daysJSONArray.get(i).toString());
                for (int j = 0; j < hasTodosPerRow.length(); j++) {
                    if (hasTodosPerRow.get(j) == null || hasTodosPerRow.get(j).toString().equals("null")) {
                        continue;
                    }
                    JSONObject dayObject = (JSONObject) hasTodosPerRow.get(j);
                    // The flag is compared as text, so a JSON boolean true and a string "true"
                    // both match. For example, a row i=0 holding [null,
                    // {"day_number":3,"has_todos":true}] yields one EventCell for day 3 with
                    // column 1 and row 0.
                    if (JsonUtil.getString(dayObject, "has_todos").equals("true")) {
                        // The last two constructor arguments are the column index j and then the
                        // row index i, in that order.
                        list.add(new EventCell(new CalendarModel(year, month, JsonUtil.getInt(dayObject, "day_number")), true, j, i));
                    }
                }
            }
        } catch (JSONException e) {
            // Any JSON error discards cells already collected, so the result is all-or-nothing.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析获取的所有区域
     *
     * @param data 网络请求的字符串
     * @param key  需要获取的数据的标记mark——》area
     * @return 返回区域的集合
     */
    public static ArrayList<Area> analysisLocaltion(String data, String key) {
        // Every early return below hands back this empty list, so the caller never receives null.
        ArrayList<Area> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(data)) {
                return list;
            }
            JSONObject jsonObject = JsonUtil.getJSONObject(data);
            // The response is nested as data → attributes → houseinds. Each level arrives as text
            // and is re-parsed, with an empty or null check at every step.
            String dataStr = JsonUtil.getString(jsonObject, "data");

            if (TextUtils.isEmpty(dataStr)) {
                return list;
            }
            JSONObject dataObject = JsonUtil.getJSONObject(dataStr);
            if (dataObject == null) {
                return list;
            }

            String attributes = JsonUtil.getString(dataObject, "attributes");
            if (TextUtils.isEmpty(attributes)) {
                return list;
            }
            JSONObject attributesObject = JsonUtil.getJSONObject(attributes);
            if (attributesObject == null) {
                return list;
            }

            JSONArray houseIndsArray = JsonUtil.getJSONArray(attributesObject, "houseinds");
            if (houseIndsArray == null) {
                return list;
            }

            for (int i = 0; i < houseIndsArray.length(); i++) {
                // The cast assumes each houseinds element is an object. A JSON null element would
                // not reach the isEmpty check, because org.json returns its null marker rather
                // than Java null.
                JSONObject objectPerItem = (JSONObject) houseIndsArray.get(i);
                if (objectPerItem == null || TextUtils.isEmpty(objectPerItem.toString())) {
                    continue;
                }
                // The caller chooses which field of each item becomes the value, for example
                // "area". Items lacking that field are skipped, and duplicates are kept.
                String area = JsonUtil.getString(objectPerItem, key);
                if (area != null) {
                    // Only the second constructor argument is filled, and the other three are
                    // empty strings.
                    list.add(new Area("", area, "", ""));
                }
            }
        } catch (JSONException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析获取某个区域下所有的房子
     *
     * @return 返回房子和房间集合的Map key为house 或 room
     */
    public static Map<String, Object> analysisHouse(String data) {
        // The returned map always has two keys: "house" maps to List<House> and "room" maps to
        // List<List<House>>. Callers must cast the values to those types.
        Map<String, Object> map = new HashMap<>();
        List<House> houseList = new ArrayList<>();
        // This list is index-aligned with houseList: entry k holds the rooms of house k, because
        // exactly one list is appended for each house added.
        List<List<House>> roomListList = new ArrayList<>();
        try {
            JSONArray jsonArray = JsonUtil.getJSONArray(data);
            // An input that is not a JSON array still yields both keys, holding empty lists.
            if (jsonArray == null) {
                map.put("house", houseList);
                map.put("room", roomListList);
                return map;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectPerItem = (JSONObject) jsonArray.get(i);
                if (objectPerItem == null) {
                    continue;
                }
                // Uses org.json's getString, which throws JSONException when "attributes" is
                // absent. That lands in the catch below and empties the whole result.
                String attributes = objectPerItem.getString("attributes");
                if (attributes == null || TextUtils.isEmpty(attributes)) {
                    continue;
                }
                JSONObject attributesObject = JsonUtil.getJSONObject(attributes);
                if (attributesObject == null) {
                    continue;
                }
                House house = new House();
                // The numeric house_id is turned into text by concatenation, so an id of 42 is
                // stored as "42".
                String houseId = "" + JsonUtil.getInt(attributesObject, "house_id");
                house.setHouseId(houseId);
                house.setHouseRentStatus(JsonUtil.getString(attributesObject, "rent_status"));
                house.setHouseName(JsonUtil.getString(attributesObject, "name"));
                house.setArea(JsonUtil.getString(attributesObject, "area"));
                house.setHouseCanRenew(JsonUtil.getBoolean(attributesObject, "can_renew"));
                // The house is added before its rooms are read. Each path below must therefore add
                // one room list to keep both lists the same length.
                houseList.add(house);
                String roomString = JsonUtil.getString(attributesObject, "rooms");
                if (roomString == null || TextUtils.isEmpty(roomString)) {
                    // A house with no rooms gets an empty list rather than no entry, so that index
                    // alignment holds.
                    roomListList.add(new ArrayList<House>());
                    continue;
                }
                JSONArray roomArray = JsonUtil.getJSONArray(roomString);
                if (roomArray == null) {
                    roomListList.add(new ArrayList<House>());
                    continue;
                }
                List<House> roomList = new ArrayList<>();
                for (int j = 0; j < roomArray.length(); j++) {
                    JSONObject roomObject = (JSONObject) roomArray.get(j);
                    if (roomObject == null) {
                        continue;
                    }
                    // Rooms reuse the House model with only the room-related setters filled. Their
                    // house fields stay at defaults.
                    House room = new House();
                    // Like the house id, the numeric r_id becomes text, so 7 becomes "7".
                    room.setRoomId("" + JsonUtil.getInt(roomObject, "r_id"));
                    room.setRoomName(JsonUtil.getString(roomObject, "name"));
                    room.setRoomRentStatus(JsonUtil.getString(roomObject, "rent_status"));
                    room.setCustomerName(JsonUtil.getString(roomObject, "customer_name"));
                    room.setRoomCanRenew(JsonUtil.getBoolean(roomObject, "can_renew"));
                    roomList.add(room);
                }
                roomListList.add(roomList);
            }
            map.put("house", houseList);
            map.put("room", roomListList);
        } catch (JSONException e) {
            // On any JSON error, houses and rooms parsed so far are dropped. A fresh map still
            // carries both keys, so callers can cast without a null check.
            map = new HashMap<>();
            map.put("house", new ArrayList<House>());
            map.put("room", new ArrayList<List<House>>());
        }
        return map;
    }

    /**
     * 解析获取房子详情数据
     *
     * @param data 获取房子数据
     */
    public static HouseDetail analysisHouseDetail(String data) {
        // Returned as-is when the input or its attributes is missing. This relies on HouseDetail
        // providing non-null nested beans through getAttributes(), getHouse() and getContract().
        HouseDetail houseDetail = new HouseDetail();
        List<HouseDetail.AttributesBean.SmartDevice> smart_device = new ArrayList<>();
        List<HouseDetail.AttributesBean.SmartLock> smart_lock = new ArrayList<>();
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(data);
            if (jsonObject == null) return houseDetail;
            String attributes = JsonUtil.getString(jsonObject, "attributes");
            if (attributes == null || TextUtils.isEmpty(attributes)) {
                return houseDetail;
            }
            JSONObject attObject = JsonUtil.getJSONObject(attributes);
            if (attObject == null) return houseDetail;

            // Top-level location fields sit directly under attributes. The house-level copies
            // further down come from the nested "house" object.
            houseDetail.getAttributes().setArea(JsonUtil.getString(attObject, "area"));
            houseDetail.getAttributes().setLocation(JsonUtil.getString(attObject, "location"));
            houseDetail.getAttributes().setAddress(JsonUtil.getString(attObject, "address"));
            houseDetail.getAttributes().setRoom_rent(JsonUtil.getString(attObject, "room_rent"));

            //智能设备
            String smartDeviceString = JsonUtil.getString(attObject, "smart_device");

            if (smartDeviceString == null || TextUtils.isEmpty(smartDeviceString)) {
                // An absent device list is replaced with an empty array literal, so the loop below
                // runs zero times.
                smartDeviceString = "[]";
            }
            JSONArray smart_deviceJSONArray = JsonUtil.getJSONArray(smartDeviceString);
            for (int i = 0; i < smart_deviceJSONArray.length(); i++) {
                if (smart_deviceJSONArray.get(i) == null || smart_deviceJSONArray.get(i).toString().equals("null")) {
                    continue;
                }
                // Null entries were filtered just above. This cast expects every remaining entry
                // to be a JSON object, and anything else reaches the outer catch-all.
                JSONObject smart_deviceJSONObject = (JSONObject) smart_deviceJSONArray.get(i);
                HouseDetail.AttributesBean.SmartDevice smartDevice = new HouseDetail.AttributesBean.SmartDevice();
                smartDevice.setSid(JsonUtil.getInt(smart_deviceJSONObject, "sid"));
                smartDevice.setName(JsonUtil.getString(smart_deviceJSONObject, "name"));
                smartDevice.setStyle(JsonUtil.getInt(smart_deviceJSONObject, "style"));
                smart_device.add(smartDevice);
            }
            houseDetail.getAttributes().setSmart_device(smart_device);

            //智能锁
            String smartLockString = JsonUtil.getString(attObject, "smart_lock");
            if (smartLockString == null || TextUtils.isEmpty(smartLockString)) {
                // Same empty-array fallback as for smart_device, so a house without locks ends up
                // with an empty lock list rather than null.
                smartLockString = "[]";
            }
            JSONArray smart_lockJSONArray = JsonUtil.getJSONArray(smartLockString);
            for (int i = 0; i < smart_lockJSONArray.length(); i++) {
                if (smart_lockJSONArray.get(i) == null || smart_lockJSONArray.get(i).toString().equals("null")) {
                    continue;
                }
                JSONObject smart_lockJSONObject = (JSONObject) smart_lockJSONArray.get(i);
                HouseDetail.AttributesBean.SmartLock smartLock = new HouseDetail.AttributesBean.SmartLock();
                smartLock.setStatus(JsonUtil.getInt(smart_lockJSONObject, "status"));
                smartLock.setSmartCode(JsonUtil.getString(smart_lockJSONObject, "smartCode"));
                smartLock.setFacturer(JsonUtil.getString(smart_lockJSONObject, "facturer"));
                smartLock.setSid(JsonUtil.getInt(smart_lockJSONObject, "sid"));
                smart_lock.add(smartLock);
            }
            houseDetail.getAttributes().setSmart_lock(smart_lock);

            //房源数据
            String houseString = JsonUtil.getString(attObject, "house");
            if (houseString == null || TextUtils.isEmpty(houseString)) {
                // An empty object literal keeps the house setters below running, and they then
                // receive JsonUtil's result for missing keys.
                houseString = "{}";
            }
            JSONObject houseJSONObject = JsonUtil.getJSONObject(houseString);
            if (houseJSONObject == null) {
                houseJSONObject = new JSONObject();
            }

            houseDetail.getAttributes().getHouse().setRent_status(JsonUtil.getString(houseJSONObject, "rent_status"));
            // The key names "disctrict_block" and "disctrict" are read exactly as spelled, so they
            // must match the server field names.
            houseDetail.getAttributes().getHouse().setDisctrict_block(JsonUtil.getString(houseJSONObject, "disctrict_block"));
            houseDetail.getAttributes().getHouse().setIs_whole(JsonUtil.getBoolean(houseJSONObject, "is_whole"));
            houseDetail.getAttributes().getHouse().setArea(JsonUtil.getString(houseJSONObject, "area"));
            houseDetail.getAttributes().getHouse().setDisctrict(JsonUtil.getString(houseJSONObject, "disctrict"));
            houseDetail.getAttributes().getHouse().setDecorating_end_at(JsonUtil.getString(houseJSONObject, "decorating_end_at"));
            houseDetail.getAttributes().getHouse().setRoom_num(JsonUtil.getInt(houseJSONObject, "room_num"));
            houseDetail.getAttributes().getHouse().setIs_decorating(JsonUtil.getBoolean(houseJSONObject, "is_decorating"));
            houseDetail.getAttributes().getHouse().setAddress(JsonUtil.getString(houseJSONObject, "address"));
            houseDetail.getAttributes().getHouse().setCity(JsonUtil.getString(houseJSONObject, "city"));
            houseDetail.getAttributes().getHouse().setDecorating_start_at(JsonUtil.getString(houseJSONObject, "decorating_start_at"));
            houseDetail.getAttributes().getHouse().setId(JsonUtil.getInt(houseJSONObject, "id"));
            houseDetail.getAttributes().getHouse().setBlock(JsonUtil.getString(houseJSONObject, "block"));
            houseDetail.getAttributes().getHouse().setDoorplate(JsonUtil.getString(houseJSONObject, "doorplate"));
            houseDetail.getAttributes().getHouse().setRemark(JsonUtil.getString(houseJSONObject, "remark"));

            // Rooms are read from the nested house object, not from the top-level attributes, and
            // are appended to the HouseBean's existing rooms list.
            JSONArray roomsJSONArray = JsonUtil.getJSONArray(houseJSONObject, "rooms");
            if (roomsJSONArray == null) {
                roomsJSONArray = new JSONArray();
            }

            for (int i1 = 0; i1 < roomsJSONArray.length(); i1++) {
                // This per-room try means one bad room does not abort the rest of the detail
                // parse.
                try {
                    JSONObject roomsObject = (JSONObject) roomsJSONArray.get(i1);
                    if (roomsObject == null) {
                        continue;
                    }
                    HouseDetail.AttributesBean.HouseBean.RoomsBean roomsBean = new HouseDetail.AttributesBean.HouseBean.RoomsBean();
                    roomsBean.setRent_status(JsonUtil.getString(roomsObject, "rent_status"));
                    roomsBean.setRoom_index(JsonUtil.getString(roomsObject, "room_index"));
                    roomsBean.setRoom_name(JsonUtil.getString(roomsObject, "room_name"));
                    roomsBean.setId(JsonUtil.getInt(roomsObject, "id"));
                    houseDetail.getAttributes().getHouse().getRooms().add(roomsBean);
                } catch (JSONException e) {
                    // A failing room clears every room collected so far and then lets the loop
                    // continue. Rooms after the failure are still appended to the new list.
                    houseDetail.getAttributes().getHouse().setRooms(new ArrayList<>());
                }
            }

            //合同数据
            String contract = JsonUtil.getString(attObject, "contract");
            if (contract == null || TextUtils.isEmpty(contract)) {
                contract = "{}";
            }
            JSONObject contractJSONObject = JsonUtil.getJSONObject(contract);
            if (contractJSONObject == null) {
                contractJSONObject = new JSONObject();
            }
            // Only the contract id is taken. With no contract object, the id comes from JsonUtil's
            // handling of a missing key on an empty object.
            houseDetail.getAttributes().getContract().setId(JsonUtil.getInt(contractJSONObject, "id"));

        } catch (Exception e) {
            // Catches any Exception, including ClassCastException from the casts above, and
            // discards all partial results in favour of a default HouseDetail.
            houseDetail = new HouseDetail();
        }

        return houseDetail;
    }

    /**
     * 解析获取房间详情数据
     *
     * @param data 获取房间数据
     */
    public static RoomDetail analysisRoomDetail(String data) {
        RoomDetail roomDetail = new RoomDetail();
        List<RoomDetail.AttributesBean.SmartDevice> smart_device = new ArrayList<>();
        // Locks share the SmartDevice type with devices but use a different set of its fields:
        // serial_num, lock_type, serial_id and status instead of sid, name and style.
        List<RoomDetail.AttributesBean.SmartDevice> smart_locks = new ArrayList<>();
        // Built outside the try and attached only after all room fields are set. On failure it is
        // dropped along with the rest.
        RoomDetail.AttributesBean.RoomBean room = new RoomDetail.AttributesBean.RoomBean();
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(data);
            if (jsonObject == null) return roomDetail;
            String attributes = JsonUtil.getString(jsonObject, "attributes");
            if (attributes == null || TextUtils.isEmpty(attributes)) {
                return roomDetail;
            }
            JSONObject attObject = JsonUtil.getJSONObject(attributes);
            if (attObject == null) return roomDetail;

            roomDetail.getAttributes().setArea(JsonUtil.getString(attObject, "area"));
            roomDetail.getAttributes().setLocation(JsonUtil.getString(attObject, "location"));
            roomDetail.getAttributes().setAddress(JsonUtil.getString(attObject, "address"));
            // Room-level display fields live directly under attributes, while room identity and
            // rent come from the nested "room" object below.
            roomDetail.getAttributes().setRoom_show_name(JsonUtil.getString(attObject, "room_show_name"));
            roomDetail.getAttributes().setDoorplate(JsonUtil.getString(attObject, "doorplate"));
            roomDetail.getAttributes().setDistrict(JsonUtil.getString(attObject, "district"));
            roomDetail.getAttributes().setBlock(JsonUtil.getString(attObject, "block"));

            String smartDeviceString = JsonUtil.getString(attObject, "smart_device");

            if (smartDeviceString == null || TextUtils.isEmpty(smartDeviceString)) {
                smartDeviceString = "[]";
            }

            // Locks are read through a second route: the already-parsed object is asked for
            // "attributes" as a nested JSONObject, rather than re-parsing the attributes text as
            // the other sections do. If attributes is stored as a string, this yields null and
            // smart_lock is left untouched.
            JSONObject attributesJSONObject = jsonObject.optJSONObject("attributes");
            if (attributesJSONObject != null) {
                JSONArray smart_lock = attributesJSONObject.optJSONArray("smart_lock");
                if (smart_lock != null) {
                    LogUtil.log("智能门锁的jsonArray", smart_lock.toString());
                }
                // A missing or zero-length lock array leaves smart_locks empty. That empty list is
                // still assigned below whenever attributes is an object.
                if (smart_lock != null && smart_lock.length() != 0) {
                    //是门锁 LOCK
                    for (int i = 0; i < smart_lock.length(); i++) {
                        // optJSONObject returns null for null or non-object entries, so they are
                        // skipped without throwing.
                        JSONObject smart_lockJSONObject = smart_lock.optJSONObject(i);
                        if (smart_lockJSONObject != null) {
                            RoomDetail.AttributesBean.SmartDevice smartDevice = new RoomDetail.AttributesBean.SmartDevice();
                            // The opt getters fall back to "" for strings and 0 for ints when a
                            // key is absent, so a lock with only serial_num still gets lock_type,
                            // serial_id and status of 0.
                            smartDevice.serial_num = smart_lockJSONObject.optString("serial_num");
                            smartDevice.lock_type = smart_lockJSONObject.optInt("lock_type");
                            smartDevice.serial_id = smart_lockJSONObject.optInt("serial_id");
                            smartDevice.status = smart_lockJSONObject.optInt("status");
                            smart_locks.add(smartDevice);
                        }
                    }
                }
                roomDetail.getAttributes().smart_lock = smart_locks;
            }
            // Devices are parsed after locks but from the attributes text obtained earlier, with
            // the "[]" fallback set above.
            JSONArray smart_deviceJSONArray = JsonUtil.getJSONArray(smartDeviceString);
            for (int i = 0; i < smart_deviceJSONArray.length(); i++) {
                if (smart_deviceJSONArray.get(i) == null || smart_deviceJSONArray.get(i).toString().equals("null")) {
                    continue;
                }
                JSONObject smart_deviceJSONObject = (JSONObject) smart_deviceJSONArray.get(i);
                RoomDetail.AttributesBean.SmartDevice smartDevice = new RoomDetail.AttributesBean.SmartDevice();

                smartDevice.setSid(JsonUtil.getInt(smart_deviceJSONObject, "sid"));
                smartDevice.setName(JsonUtil.getString(smart_deviceJSONObject, "name"));
                smartDevice.setStyle(JsonUtil.getInt(smart_deviceJSONObject, "style"));
                smart_device.add(smartDevice);
            }
            roomDetail.getAttributes().setSmart_device(smart_device);


            String roomString = JsonUtil.getString(attObject, "room");
            // An empty object literal lets every room setter run with missing-key values instead
            // of skipping the room.
            if (roomString == null || TextUtils.isEmpty(roomString)) {
                roomString = "{}";
            }
            JSONObject roomJSONObject = JsonUtil.getJSONObject(roomString);
            if (roomJSONObject == null) {
                roomJSONObject = new JSONObject();
            }

            room.setId(JsonUtil.getInt(roomJSONObject, "id"));
            room.setName(JsonUtil.getString(roomJSONObject, "name"));
            room.setRoom_rent(JsonUtil.getString(roomJSONObject, "room_rent"));
            room.setStatus(JsonUtil.getString(roomJSONObject, "status"));
            room.setApartment_name(JsonUtil.getString(roomJSONObject, "apartment_name"));
            room.setFloor_num(JsonUtil.getInt(roomJSONObject, "floor_num"));
            // The server key is "remark" while the setter is setRemarks, so this mapping must be
            // kept when either side changes.
            room.setRemarks(JsonUtil.getString(roomJSONObject, "remark"));
            roomDetail.getAttributes().setRoom(room);

            //合同数据
            String contract = JsonUtil.getString(attObject, "contract");
            if (contract == null || TextUtils.isEmpty(contract)) {
                contract = "{}";
            }
            JSONObject contractJSONObject = JsonUtil.getJSONObject(contract);
            if (contractJSONObject == null) {
                contractJSONObject = new JSONObject();
            }
            // As in the house detail, only the contract id is extracted.
            roomDetail.getAttributes().getContract().setId(JsonUtil.getInt(contractJSONObject, "id"));

        } catch (Exception e) {
            // Catch-all reset: any failure in devices, locks, room or contract discards everything
            // and returns a default RoomDetail.
            roomDetail = new RoomDetail();
        }

        return roomDetail;
    }

    /**
     * 解析公寓列表
     *
     * @param obj 服务器获取的数据
     */
    public static List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object obj) {
        List<ApartmentBean.AttributesBean.ApartmentsBean> list;
        try {
            // Accepts any object and parses its toString(), so callers may pass the raw response
            // body. A null obj throws NullPointerException, which this method does not catch.
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject dataObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(dataObject, "attributes");
            JSONObject attributesJSONObject = JsonUtil.getJSONObject(attributes);
            // Path is data → attributes → apartments. The final value is kept as text so Gson can
            // bind it as a typed list.
            String apartments = JsonUtil.getString(attributesJSONObject, "apartments");

            Gson gson = new Gson();
            // Gson returns null for null or empty text, which the check below turns into an empty
            // list.
            list = gson.fromJson(apartments, new TypeToken<List<ApartmentBean.AttributesBean.ApartmentsBean>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * 解析公寓列表
     *
     * @param obj 服务器获取的数据
     */
    public static List<Apartment2> analysisApartment2(Object obj) {
        List<Apartment2> list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // Unlike analysisApartment, the list sits directly under "data" with no attributes
            // level.
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<Apartment2>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     * 解析公寓详情
     */
    public static ApartmentDetail analysisApartmentDetail(Object obj) {
        ApartmentDetail list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // The ApartmentDetail object is bound from data → attributes, not from data itself.
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject dataObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(dataObject, "attributes");
            Gson gson = new Gson();
            list = gson.fromJson(attributes, ApartmentDetail.class);
            if (list == null) {
                list = new ApartmentDetail();
            }
        } catch (Exception e) {
            list = new ApartmentDetail();
            LogUtil.log(e.getMessage(), "公寓详情解析失败!!!!!!!!!!!");
        }

        return list;
    }

    /**
     * 解析楼层详情
     */
    public static Floor analysisFloor(Object obj) {
        Floor list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Binds the whole "data" object to Floor, without descending into attributes.
            list = gson.fromJson(data, Floor.class);
            if (list == null) {
                list = new Floor();
            }
        } catch (JsonSyntaxException e) {
            list = new Floor();
        }

        return list;
    }

    /**
     * 解析获取统计数据
     */
    public static ApartmentIndex analysisApartmentIndex(Object obj) {
        ApartmentIndex list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject dataObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(dataObject, "attributes");
            JSONObject attributesObj = JsonUtil.getJSONObject(attributes);
            // Statistics are nested one level deeper than most responses: data → attributes →
            // data.
            String attData = JsonUtil.getString(attributesObj, "data");
            Gson gson = new Gson();
            list = gson.fromJson(attData, ApartmentIndex.class);
            if (list == null) {
                list = new ApartmentIndex();
            }
        } catch (JsonSyntaxException e) {
            list = new ApartmentIndex();
        }

        return list;
    }

    /**
     * 解析房源账单
     */
    public static List<HouseBill> analysisBills(Object obj) {
        List<HouseBill> list = new ArrayList<>();
        // The envelope navigation happens outside the try. Only the final Gson step is guarded,
        // and the null and empty checks below stand in for exception handling on the outer levels.
        JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
        String data = JsonUtil.getString(jsonObject, "data");
        JSONObject dataObject = JsonUtil.getJSONObject(data);
        if (dataObject == null) {
            return list;
        }
        String attributes = JsonUtil.getString(dataObject, "attributes");
        if (TextUtils.isEmpty(attributes)) {
            return list;
        }
        JSONObject attributesObject = JsonUtil.getJSONObject(attributes);
        if (attributesObject == null) {
            return list;
        }

        // Bills are found at data → attributes → results. Any level being missing or empty returns
        // the empty list.
        String results = JsonUtil.getString(attributesObject, "results");
        if (TextUtils.isEmpty(results)) {
            return list;
        }
        try {
            Gson gson = new Gson();
            list = gson.fromJson(results, new TypeToken<List<HouseBill>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析获取的资产
     */
    public static List<AssetInfo> analysisAssets(Object obj) {
        List<AssetInfo> list = new ArrayList<>();
        // Only the Gson call is inside the try. Navigating to "data" is left unguarded.
        JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
        String data = JsonUtil.getString(jsonObject, "data");
        try {
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<AssetInfo>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Same shape as analysisAssets, but it binds the "data" list to AllocateInfo items instead.
     */
    public static List<AllocateInfo> analysisWXAssets(Object obj) {
        List<AllocateInfo> list = new ArrayList<>();
        JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
        String data = JsonUtil.getString(jsonObject, "data");
        try {
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<AllocateInfo>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * 解析盘点单素材
     */
    public static List<PDItem> analysisPD(Object obj) {
        // Returns stock-take items bound from the "data" list. A null or empty body gives an empty
        // list.
        List<PDItem> list = new ArrayList<>();
        JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
        String data = JsonUtil.getString(jsonObject, "data");
        try {
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<PDItem>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * Reads "data" directly as a list of HouseBillMaster, unlike analysisBills, which goes through
     * data → attributes → results.
     */
    public static List<HouseBillMaster> analysisNewBills(Object obj) {
        List<HouseBillMaster> list = new ArrayList<>();
        JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
        String data = JsonUtil.getString(jsonObject, "data");
        try {
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<HouseBillMaster>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * 解析集中式合同
     */
    public static List<CentralContract> analysisCentralContract(Object obj) {
        List<CentralContract> list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject dataJSONObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(dataJSONObject, "attributes");
            JSONObject attributesObj = JsonUtil.getJSONObject(attributes);
            // Contracts live at data → attributes → results.
            String results = JsonUtil.getString(attributesObj, "results");
            Gson gson = new Gson();
            list = gson.fromJson(results, new TypeToken<List<CentralContract>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        // This null check sits after the try, so it covers both a Gson null result and the catch
        // path.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析集中式合同状态
     */
    public static ArrayList<String> analysisCentralStatus(Object obj) {

        ArrayList<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject dataJSONObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(dataJSONObject, "attributes");
            JSONObject attributesObj = JsonUtil.getJSONObject(attributes);
            // Status choices are nested at data → attributes → meta → status_choices.
            String meta = JsonUtil.getString(attributesObj, "meta");
            JSONObject metaObj = JsonUtil.getJSONObject(meta);
            String status = JsonUtil.getString(metaObj, "status_choices");
            Gson gson = new Gson();
            List<CodeIdName> cList = gson.fromJson(status, new TypeToken<List<CodeIdName>>() {
            }.getType());
            if (cList != null) {
                for (CodeIdName bean : cList) {
                    // Keeps only each choice's name, in server order. Codes and ids are dropped,
                    // and duplicate names are kept.
                    list.add(bean.name);
                }
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * 解析财务的几项费率
     */
    public static FinanceRate analysisFinanceRate(Object obj) {
        FinanceRate list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // Rates come from the top-level "meta" → "countinfos", not from "data", so this
            // expects the list response that also carries finance items.
            String meta = JsonUtil.getString(jsonObject, "meta");
            JSONObject metaObj = JsonUtil.getJSONObject(meta);
            String countinfos = JsonUtil.getString(metaObj, "countinfos");
            Gson gson = new Gson();
            list = gson.fromJson(countinfos, FinanceRate.class);
            if (list == null) {
                list = new FinanceRate();
            }
        } catch (JsonSyntaxException e) {
            list = new FinanceRate();
        }

        return list;
    }

    /**
     * 解析财物管理item
     */
    public static List<Finance> analysisFinance(Object obj) {
        List<Finance> list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // The finance items in the same kind of response are under "data", while the rates
            // read by analysisFinanceRate are under "meta".
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<Finance>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析财务明细
     */
    public static FinanceDetail analysisFinanceDetail(Object obj) {
        FinanceDetail list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Binds "data" as a single FinanceDetail object rather than a list.
            list = gson.fromJson(data, FinanceDetail.class);
            if (list == null) {
                list = new FinanceDetail();
            }
        } catch (JsonSyntaxException e) {
            list = new FinanceDetail();
        }
        return list;
    }


    /**
     * Flattens letter-grouped cities into one list for an indexed view. Each group's "letter"
     * becomes the group label.
     */
    public static List<City> analysisCity(Object obj) {
        List<City> list = new ArrayList<>();
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // The list key is "results", unlike most responses in this class, which wrap payloads
            // in "data".
            String data = JsonUtil.getString(jsonObject, "results");
            LogUtil.log(data);
            Gson gson = new Gson();
            List<City> cList = gson.fromJson(data, new TypeToken<List<City>>() {
            }.getType());
            if (cList == null) {
                cList = new ArrayList<>();
            }
            for (City beanList : cList) {
                // The "popular" group stays as one entry carrying its whole city list under the
                // label 热门城市. Every other group is split into one entry per city. For example,
                // {"letter":"A","cities":["x","y"]} gives two entries, (A,x) and (A,y).
                if (beanList.getLetter().equals("popular")) {
                    list.add(new City("热门城市", "", beanList.getCities()));
                } else {
                    for (String bean : beanList.getCities()) {
                        list.add(new City(beanList.getLetter(), bean));
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * Builds the side index of letters with 热 placed first, ahead of the popular-cities entry.
     */
    public static List<String> analysisLetters(Object obj) {
        List<String> list;
        try {
            list = new ArrayList<>();
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "letters");
            // The array is handled as text: brackets and quotes are stripped, then the result is
            // split on commas. So ["A","B"] becomes "A,B" and then [热, A, B]. An empty array "[]"
            // leaves "", and split gives one empty string, so the result is [热, ""].
            data = data.replace("[", "").replace("]", "").replace("\"", "");
            String[] letters = data.split(",");
            Collections.addAll(list, letters);
            list.add(0, "热");
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析库存
     */
    public static List<Documentary> analysisDocumentaries(Object obj) {
        List<Documentary> list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Inventory entries are bound straight from the "data" list.
            list = gson.fromJson(data, new TypeToken<List<Documentary>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析订单
     */
    public static List<OrderItem> analysisOrders(Object obj) {
        List<OrderItem> list;

        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Orders come straight from the "data" list, with an empty list as the fallback.
            list = gson.fromJson(data, new TypeToken<List<OrderItem>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析集中式权限
     */
    public static CentralAuthority analysisCentralAuthorities(Object obj) {
        CentralAuthority list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject dataObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(dataObject, "attributes");
            JSONObject attributesObj = JsonUtil.getJSONObject(attributes);
            // Centralised permissions are nested at data → attributes → concentrated.
            String concentrated = JsonUtil.getString(attributesObj, "concentrated");
            Gson gson = new Gson();
            list = gson.fromJson(concentrated, CentralAuthority.class);
            if (list == null) {
                list = new CentralAuthority();
            }
        } catch (JsonSyntaxException e) {
            list = new CentralAuthority();
        }

        return list;
    }

    /**
     * 解析合同详情
     */
    public static ContractDetail analysisContractDetail(String obj) {
        ContractDetail list;
        try {
            // Takes a String instead of Object. With no null fallback after Gson, a missing or
            // empty "data" makes this return null, and callers must allow for that.
            JSONObject jsonObject = JsonUtil.getJSONObject(obj);
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            list = gson.fromJson(data, ContractDetail.class);
        } catch (JsonSyntaxException e) {
            list = new ContractDetail();
        }
        return list;
    }

    /**
     * 解析分散式权限
     */
    public static DecentralAuthority analysisDecentralAuthorities(Object obj) {
        DecentralAuthority list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONObject jsonObject1 = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(jsonObject1, "attributes");
            JSONObject attributesObj = JsonUtil.getJSONObject(attributes);
            // The variable name is reused from the centralised parser, but the key read here is
            // "distribute".
            String concentrated = JsonUtil.getString(attributesObj, "distribute");
            Gson gson = new Gson();
            list = gson.fromJson(concentrated, DecentralAuthority.class);
            if (list == null) {
                list = new DecentralAuthority();
            }
        } catch (JsonSyntaxException e) {
            list = new DecentralAuthority();
        }
        return list;
    }

    /**
     * 解析协议
     */
    public static Advertise analysisAdvertise(Object obj) {
        Advertise list;

        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Binds the "data" object to Advertise, with a default instance when it is absent.
            list = gson.fromJson(data, Advertise.class);
            if (list == null) {
                list = new Advertise();
            }
        } catch (JsonSyntaxException e) {
            list = new Advertise();
        }
        return list;
    }

    /**
     * 解析可以的备注
     */
    public static List<Memo> analysisMemos(Object obj) {
        List<Memo> list;

        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Memos are bound from the "data" list.
            list = gson.fromJson(data, new TypeToken<List<Memo>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析分散式合同
     */
    public static List<Contract> analysisContracts(Object obj) {
        List<Contract> list;

        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Contracts are bound straight from "data", while analysisCentralContract reads them
            // from data → attributes → results.
            list = gson.fromJson(data, new TypeToken<List<Contract>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析日程的账单提醒
     */
    public static List<Bill> analysisScheduleBills(Object obj) {
        List<Bill> list;

        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Schedule bill reminders come from the "data" list.
            list = gson.fromJson(data, new TypeToken<List<Bill>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 解析版本
     */
    public static Version analysisVersion(Object obj) {
        Version list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            Gson gson = new Gson();
            // Version information is a single object under "data".
            list = gson.fromJson(data, Version.class);
            if (list == null) {
                list = new Version();
            }
        } catch (JsonSyntaxException e) {
            list = new Version();
        }
        return list;
    }

    public static List<String> analysisProvince(Object obj) {
        List<String> list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // This response uses the singular key "result", unlike the "results" key in
            // analysisCity.
            String data = JsonUtil.getString(jsonObject, "result");
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }

        return list;
    }


    public static List<String> analysisCityList(Object obj) {
        List<String> list;
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
            // Same shape and key as analysisProvince. Only the caller's meaning of the strings
            // differs.
            String data = JsonUtil.getString(jsonObject, "result");
            Gson gson = new Gson();
            list = gson.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     * 解析用户
     */
    public static User analysisUser(Object obj) {
        User list;
        // The body is extracted outside the try, so only Gson's syntax errors fall back to a
        // default User.
        String data = JsonUtil.getString(JsonUtil.getJSONObject(obj.toString()), "data");

        try {
            Gson gson = new Gson();
            list = gson.fromJson(data, User.class);
        } catch (JsonSyntaxException e) {
            list = new User();
        }

        // Every call overwrites the app-wide MyApp.sUser. With a missing "data" Gson yields null,
        // so the shared user becomes null too.
        MyApp.sUser = list;

        return list;
    }

    /**
     * 解析房源数据
     */
    public static List<Apartment2> analysisHouseData(String content) {
        List<Apartment2> list;
        try {
            list = new ArrayList<>();
            JSONObject jsonObject = JsonUtil.getJSONObject(content);
            String jsonArrayDate = JsonUtil.getString(jsonObject, "data");
            // Unlike the Gson parsers, this builds the array directly and reads only two fields,
            // so missing "id" or "address" raises JSONException.
            JSONArray jsonArray = new JSONArray(jsonArrayDate);
            for (int i = 0; i < jsonArray.length(); i++) {
                Apartment2 apartment = new Apartment2();
                JSONObject object = (JSONObject) jsonArray.get(i);
                apartment.setId(object.getInt("id"));
                // The address, not a name field, is stored through setName, so the name shown for
                // each entry is its address.
                apartment.setName(object.getString("address"));
                list.add(apartment);
            }
        } catch (JSONException e) {
            // A single bad entry discards the whole list, so the result is all-or-nothing.
            list = new ArrayList<>();
        }
        return list;
    }
}
