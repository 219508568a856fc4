package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Housing: apartments, floors, flats (roomhouses), rooms, scattered houses, geo pickers. */
final class HousingApi extends Area {
    private final Views v;
    private final Model m;

    HousingApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        v = new Views(st);
        m = v.m;
    }

    @Override
    void register() {
        // houses tab (Retrofit)
        rt.on("GET", "/api/v4/aparthouse/newapartlist", this::houseList);
        rt.on("GET", "/api/v4/aparthouse/floorlist", this::floorList);
        rt.on("GET", "/api/v4/aparthouse/floorrooms", this::floorRooms);
        // apartments
        rt.on("GET", "/api/v1/apartmentinds/brief", this::apartmentBrief);
        rt.on("GET", "/api/v1/apartmentinds", this::apartmentBrief);
        rt.on("GET", "/api/v1/apartmentinds/{id}", this::apartmentIndex);
        rt.on("GET", "/api/v1/apartmentinfos/{id}", this::apartmentInfo);
        rt.on("POST", "/api/v1/apartments", this::addApartment);
        rt.on("PATCH", "/api/v1/apartments/{id}", this::editApartment);
        rt.on("PUT", "/api/v1/apartments/{id}", this::editApartment);
        rt.on("DELETE", "/api/v1/apartments/{id}", this::deleteApartment);
        rt.on("GET", "/api/v4/aparthouse/apartbrief", this::apartBriefNames);
        rt.on("GET", "/api/v4/aparthouse/apartlist", this::apartBriefV4);
        // floors
        rt.on("GET", "/api/v1/floors/{id}", this::floor);
        rt.on("POST", "/api/v1/floors", this::addFloor);
        rt.on("PUT", "/api/v1/floors/{id}", this::renameFloor);
        rt.on("PATCH", "/api/v1/floors/{id}", this::renameFloor);
        rt.on("DELETE", "/api/v1/floors/{id}", this::deleteFloor);
        // flats and rooms
        rt.on("POST", "/api/v4/aparthouse/roomhouseadd", this::addRoomhouse);
        rt.on("POST", "/api/v4/aparthouse/houseadd", this::addHouse);
        rt.on("POST", "/api/v1/houses", this::addHouse);
        rt.on("GET", "/api/v2/houseinfos/{id}", this::houseInfo);
        rt.on("PATCH", "/api/v1/houses/{id}", this::editHouse);
        rt.on("DELETE", "/api/v1/houses/{id}", r -> deleteRoomhouse(r.i("id")));
        rt.on("GET", "/api/v4/aparthouse/roomhousedetail", this::roomhouseDetail);
        rt.on("DELETE", "/api/v4/aparthouse/roomhousedel", r -> deleteRoomhouse(r.i("room_house_id")));
        rt.on("PATCH", "/api/v4/aparthouse/roomhousemod", this::editRoomhouse);
        rt.on("POST", "/api/v4/aparthouse/roomhouseroomadd", this::addRoomToHouse);
        rt.on("GET", "/api/v2/roominfos/{id}", this::roomDetail);
        rt.on("PATCH", "/api/v1/rooms/{id}", this::editRoom);
        rt.on("DELETE", "/api/v1/rooms/{id}", this::deleteRoom);
        rt.on("GET", "/api/m4/roominfo/getroominfo", this::roomInfo);
        rt.on("PATCH", "/api/v4/roominfo/roomstop", this::roomStop);
        rt.on("GET", "/api/m4/roominfo/roomeditinfo", this::roomEditInfo);
        rt.on("PATCH", "/api/m4/roominfo/roominfomod", this::roomEdit);
        rt.on("GET", "/api/v4/get_room_structure", this::roomStructure);
        // pickers and config
        rt.on("GET", "/api/v4/config/getapatrmenttypes", this::apartmentTypes);
        rt.on("GET", "/api/v1/city/search", this::citySearch);
        rt.on("GET", "/api/v2/area/city_list", this::cityList);
        rt.on("PUT", "/api/v1/accounts/{id}", this::editAccount);
        rt.on("PATCH", "/api/v1/accounts/{id}", this::editAccount);
    }

    private JsonObject room(Req r, String key) {
        return m.room(r.i(key));
    }

    // ---------------- houses tab ----------------

    private Resp houseList(Req r) {
        boolean conc = r.i("is_concentrated", 1) == 1 || "true".equals(r.p("is_concentrated"));
        String area = r.p("area");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject a : st.list("apartments")) {
            if ((J.i(a, "is_concentrated") == 1) != conc) continue;
            if (!area.isEmpty() && !J.s(a, "district").contains(area) && !J.s(a, "city").contains(area)) continue;
            String key = J.s(a, "city") + "|" + J.s(a, "name");
            JsonObject g = groups.computeIfAbsent(key, k -> J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "city", J.s(a, "city"),
                    "district", J.s(a, "district"), "is_concentrated", conc, "house_group", new JsonArray()));
            String show = conc ? J.s(a, "name") : J.s(a, "building_no") + "栋";
            g.getAsJsonArray("house_group").add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "show_name", show,
                    "house_info", conc ? J.s(a, "name") : J.s(a, "name") + show, "city", J.s(a, "city"),
                    "address", J.s(a, "address"), "building_no", J.s(a, "building_no"), "unit_no", J.s(a, "unit_no")));
        }
        return data(J.o("apart_list", J.arr(new ArrayList<>(groups.values()))));
    }

    private Resp floorList(Req r) {
        JsonObject a = m.apartment(r.i("apartment_id"));
        if (a == null) return notFound("公寓不存在");
        JsonArray floors = new JsonArray();
        for (JsonObject f : m.floorsOf(J.i(a, "id"))) floors.add(v.floorBrief(f));
        return data(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "floors", floors, "apart_list", new JsonArray()));
    }

    private Resp floorRooms(Req r) {
        JsonObject f = m.floor(r.i("floor_id"));
        if (f == null) return notFound("楼层不存在");
        return data(v.floorTree(f, x -> true));
    }

    // ---------------- apartments ----------------

    private Resp apartmentBrief(Req r) {
        String search = r.p("search", r.p("keyword"));
        boolean emptyOnly = "empty".equals(r.p("rent_status"));
        JsonArray apts = new JsonArray();
        int total = 0;
        for (JsonObject a : st.list("apartments")) {
            if (!search.isEmpty() && !J.s(a, "name").contains(search) && !J.s(a, "address").contains(search)) continue;
            JsonObject b = v.apartmentBrief(a);
            if (emptyOnly && J.i(b, "room_empty") == 0) continue;
            total += J.i(b, "room_total");
            apts.add(b);
        }
        return data(res("apartmentinds", 0, J.o("apartments", apts, "total", apts.size(), "room_total", total)));
    }

    /** ApartmentIndex: data.attributes.data. */
    private Resp apartmentIndex(Req r) {
        JsonObject a = m.apartment(r.i("id"));
        if (a == null) return notFound("公寓不存在");
        JsonObject idx = v.apartmentBrief(a);
        idx.addProperty("id", String.valueOf(J.i(a, "id")));
        idx.addProperty("employers", m.accountName(8));
        idx.addProperty("employer_ids", "8");
        idx.addProperty("has_housecontract", !st.where("housecontracts", "apartment_id", J.i(a, "id")).isEmpty());
        return data(res("apartmentinds", J.i(a, "id"), J.o("data", idx)));
    }

    private JsonObject apartmentDetail(JsonObject a) {
        int id = J.i(a, "id");
        List<JsonObject> rooms = m.roomsOfApt(id);
        JsonArray floors = new JsonArray();
        for (JsonObject f : m.floorsOf(id)) floors.add(v.floorBrief(f));
        JsonArray contracts = new JsonArray();
        for (JsonObject hc : st.where("housecontracts", "apartment_id", id)) {
            contracts.add(J.o("id", J.i(hc, "id"), "owner_name", J.s(hc, "owner_name"), "owner_phone", J.s(hc, "owner_phone"),
                    "start_time", J.s(hc, "start_time"), "end_time", J.s(hc, "end_time"), "contract_end", J.s(hc, "end_time"),
                    "month_rental", J.d(hc, "rent"), "status", J.s(hc, "status"), "contract_status", 1, "can_renew", true,
                    "show_status", 0, "contract_delta", 0, "room_comments", ""));
        }
        JsonArray devices = new JsonArray();
        for (JsonObject room : rooms) for (JsonObject d : m.devicesOf(room)) {
            devices.add(J.o("sid", J.i(d, "id"), "name", J.s(d, "name"), "style", 1));
        }
        JsonObject inner = J.o("id", id, "founder", m.accountName(8), "type_name", J.s(a, "type_name"),
                "building_no", J.s(a, "building_no"), "unit_no", J.s(a, "unit_no"), "city", J.s(a, "city"),
                "disctrict", J.s(a, "district"), "block", J.s(a, "block"), "disctrict_block", J.s(a, "district") + J.s(a, "block"),
                "floor_num", m.floorsOf(id).size(), "floor_room_num", J.i(a, "floor_room_num"), "room_num", rooms.size(),
                "address", J.s(a, "address"), "remark", J.s(a, "remark"));
        return J.o("id", id, "name", J.s(a, "name"), "province", J.s(a, "province"), "city", J.s(a, "city"),
                "district", J.s(a, "district"), "block", J.s(a, "block"), "address", J.s(a, "address"),
                "location", J.s(a, "city") + J.s(a, "district") + J.s(a, "address"), "apartment", inner,
                "floors", floors, "contract", contracts, "housecontract_count", contracts.size(), "smart_device", devices,
                "orders", "", "is_concentrated", J.i(a, "is_concentrated") == 1, "type_name", J.s(a, "type_name"),
                "building_no", J.s(a, "building_no"), "unit_no", J.s(a, "unit_no"), "remark", J.s(a, "remark"),
                "room_total", rooms.size(), "room_empty", m.emptyCount(rooms));
    }

    private Resp apartmentInfo(Req r) {
        JsonObject a = m.apartment(r.i("id"));
        if (a == null) return notFound("公寓不存在");
        return data(res("apartmentinfos", J.i(a, "id"), apartmentDetail(a)));
    }

    private Resp addApartment(Req r) {
        String name = r.p("name").trim();
        if (name.isEmpty()) return bad("请填写公寓名称");
        if (r.p("city").isEmpty()) return bad("请选择城市");
        int floorNum = r.i("floor_num"), perFloor = r.i("floor_room_num");
        if (floorNum <= 0 || floorNum > 99) return bad("楼层总数应在1到99之间");
        if (perFloor < 0 || perFloor > 99) return bad("每层房间数应在0到99之间");
        for (JsonObject a : st.list("apartments")) {
            if (J.s(a, "name").equals(name) && J.i(a, "is_concentrated") == 1) return bad("公寓名称已存在");
        }
        JsonObject a = J.o("name", name, "is_concentrated", 1, "created_at", State.now());
        copy(r, a, "province", "city", "district", "block", "address", "building_no", "unit_no", "type_name", "remark", "floor_room_num");
        a.addProperty("is_decorating", "true".equals(r.p("is_decorating")) ? 1 : 0);
        st.add("apartments", a);
        for (int i = 1; i <= floorNum; i++) createFloor(a, i, String.valueOf(i), perFloor);
        return Resp.json(201, J.o("data", res("apartments", J.i(a, "id"), apartmentDetail(a))));
    }

    private void createFloor(JsonObject a, int num, String name, int rooms) {
        JsonObject f = st.add("floors", J.o("apartment_id", J.i(a, "id"), "num", num, "name", name.endsWith("层") || name.endsWith("单元") ? name : name + "层"));
        for (int k = 1; k <= rooms; k++) {
            createRoomhouse(f, String.format("%d%02d", num, k), true, 1, 0);
        }
    }

    private JsonObject createRoomhouse(JsonObject f, String name, boolean whole, int roomNum, double price) {
        JsonObject rh = st.add("roomhouses", J.o("apartment_id", J.i(f, "apartment_id"), "floor_id", J.i(f, "id"), "name", name,
                "is_whole", whole ? 1 : 0, "space", 0, "bedroom_num", Math.max(1, roomNum), "livingroom_num", whole ? 0 : 1,
                "toilet_num", 1, "toward", "南", "source_type", 1));
        int n = whole ? 1 : Math.max(1, roomNum);
        for (int i = 1; i <= n; i++) createRoom(rh, whole ? name : String.format("S%02d", i), price);
        return rh;
    }

    private JsonObject createRoom(JsonObject rh, String name, double price) {
        return st.add("rooms", J.o("apartment_id", J.i(rh, "apartment_id"), "floor_id", J.i(rh, "floor_id"),
                "roomhouse_id", J.i(rh, "id"), "name", name, "fix_price", price, "room_area", 0, "toward", J.s(rh, "toward"),
                "status", "empty", "is_stop", false, "is_decorating", 0, "is_cleaning", 0, "is_show", 1, "layout_id", 1,
                "house_property_no", "", "remark", ""));
    }

    private Resp editApartment(Req r) {
        JsonObject a = m.apartment(r.i("id"));
        if (a == null) return notFound("公寓不存在");
        if (r.has("name") && r.p("name").trim().isEmpty()) return bad("请输入公寓名称");
        copy(r, a, "name", "province", "city", "district", "block", "address", "remark", "building_no", "unit_no", "type_name");
        return data(res("apartments", J.i(a, "id"), apartmentDetail(a)));
    }

    private Resp deleteApartment(Req r) {
        int id = r.i("id");
        JsonObject a = m.apartment(id);
        if (a == null) return notFound("公寓不存在");
        for (JsonObject room : m.roomsOfApt(id)) {
            if (m.activeContract(room) != null) return bad("该公寓下有在租合同，不能删除");
        }
        st.removeWhere("rooms", x -> J.i(x, "apartment_id") == id);
        st.removeWhere("roomhouses", x -> J.i(x, "apartment_id") == id);
        st.removeWhere("floors", x -> J.i(x, "apartment_id") == id);
        st.remove("apartments", id);
        return done(null);
    }

    /** v4 apartment lists of the MVC screens: data = [{id,name,...}] (also under attributes for the older parsers). */
    /** The apartment picker of the owner contract (SelectApartV4Activity): data.apartments = [{id, fullname, is_concentrated}]. */
    private Resp apartBriefNames(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            list.add(J.o("id", J.i(a, "id"), "fullname", J.s(a, "name"), "is_concentrated", J.i(a, "is_concentrated") == 1));
        }
        return data(J.o("apartments", list));
    }

    private Resp apartBriefV4(Req r) {
        String conc = r.p("is_concentrated");
        JsonArray list = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            if (!conc.isEmpty() && (J.i(a, "is_concentrated") == 1) != (conc.equals("1") || conc.equals("true"))) continue;
            JsonObject b = v.apartmentBrief(a);
            b.addProperty("apartment_id", J.i(a, "id"));
            b.addProperty("apartment_name", J.s(a, "name"));
            b.addProperty("code", String.valueOf(J.i(a, "id")));
            list.add(b);
        }
        return data(list);
    }

    // ---------------- floors ----------------

    private JsonObject floorView(JsonObject f) {
        JsonObject b = v.floorBrief(f);
        JsonArray rooms = new JsonArray();
        for (JsonObject room : m.roomsOfFloor(J.i(f, "id"))) {
            JsonObject c = m.activeContract(room);
            JsonObject ri = J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room),
                    "customer_name", c == null ? "" : J.s(c, "customer_name"), "is_smart_device", m.devicesOf(room).isEmpty() ? "0" : "1",
                    "room_total", 1, "room_empty", m.rented(room) ? 0 : 1, "fix_price", J.d(room, "fix_price"),
                    "roomhouse_id", J.i(room, "roomhouse_id"), "floor_id", J.i(f, "id"), "is_stop", J.b(room, "is_stop"));
            ri.add("attributes", ri.deepCopy());
            rooms.add(ri);
        }
        b.add("rooms_info", rooms);
        b.add("rooms", rooms);
        return b;
    }

    private Resp floor(Req r) {
        JsonObject f = m.floor(r.i("id"));
        if (f == null) return notFound("楼层不存在");
        JsonObject fv = floorView(f);
        JsonObject out = res("floors", J.i(f, "id"), fv);
        out.addProperty("id", String.valueOf(J.i(f, "id")));
        return data(out);
    }

    private Resp addFloor(Req r) {
        JsonObject a = m.apartment(r.i("apartment", r.i("apartment_id")));
        if (a == null) return bad("请选择公寓");
        String num = r.p("num", r.p("name")).trim();
        if (num.isEmpty()) return bad("请输入楼层名称");
        int perFloor = r.i("floor_room_num");
        for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
            if (J.s(f, "name").equals(num) || J.s(f, "name").equals(num + "层")) return bad("该楼层已存在");
        }
        int n;
        try {
            n = Integer.parseInt(num.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            n = m.floorsOf(J.i(a, "id")).size() + 1;
        }
        createFloor(a, n, num, perFloor);
        JsonObject f = m.floorsOf(J.i(a, "id")).stream().filter(x -> J.i(x, "num") == 0 || true)
                .reduce((x, y) -> J.i(x, "id") > J.i(y, "id") ? x : y).orElse(null);
        return Resp.json(201, J.o("data", res("floors", J.i(f, "id"), floorView(f))));
    }

    private Resp renameFloor(Req r) {
        JsonObject f = m.floor(r.i("id"));
        if (f == null) return notFound("楼层不存在");
        String name = r.p("num", r.p("name")).trim();
        if (name.isEmpty()) return bad("楼层名称不能为空");
        if (r.has("num") && name.matches("\\d+")) {   // the app names floors by their number
            f.addProperty("num", Integer.parseInt(name));
            name = name + "层";
        }
        f.addProperty("name", name);
        return data(res("floors", J.i(f, "id"), floorView(f)));
    }

    private Resp deleteFloor(Req r) {
        int id = r.i("id");
        if (m.floor(id) == null) return notFound("楼层不存在");
        for (JsonObject room : m.roomsOfFloor(id)) {
            if (m.activeContract(room) != null) return bad("该楼层下有在租房间，不能删除");
        }
        st.removeWhere("rooms", x -> J.i(x, "floor_id") == id);
        st.removeWhere("roomhouses", x -> J.i(x, "floor_id") == id);
        st.remove("floors", id);
        return done(null);
    }

    // ---------------- flats (roomhouses) and rooms ----------------

    private Resp addRoomhouse(Req r) {
        if (r.has("house_id") && !r.has("floor_id")) return addRoomToHouse(r);
        JsonObject f = m.floor(r.i("floor_id"));
        if (f == null) return bad("请选择楼层");
        String name = r.p("name").trim();
        if (name.isEmpty()) return bad("请输入房间名称");
        for (JsonObject rh : st.where("roomhouses", "floor_id", J.i(f, "id"))) {
            if (J.s(rh, "name").equals(name)) return bad("房间名称已存在");
        }
        // apartments (concentrated) are let whole only: the app says "集中公寓暂不支持合租"
        boolean whole = "true".equals(r.p("is_whole")) || "1".equals(r.p("is_whole")) || J.i(m.apartment(J.i(f, "apartment_id")), "is_concentrated") == 1;
        JsonObject rh = createRoomhouse(f, name, whole, r.i("room_num", 1), r.d("fix_price"));
        return Resp.json(201, J.o("data", v.roomhouseView(rh, st.where("rooms", "roomhouse_id", J.i(rh, "id")))));
    }

    /** A scattered house: community (apartment, not concentrated) → unit (floor) → flat → rooms. */
    private Resp addHouse(Req r) {
        String area = r.p("area").trim();
        if (area.isEmpty()) return bad("请填写小区名称");
        if (r.p("city").isEmpty()) return bad("请选择城市");
        String building = r.p("building_no", r.p("building_num")), unit = r.p("unit_no", r.p("unit_num"));
        String houseNo = r.p("house_no", r.p("house_num"));
        if (houseNo.isEmpty()) return bad("请填写门牌号");
        JsonObject a = null;
        for (JsonObject x : st.list("apartments")) {
            if (J.i(x, "is_concentrated") == 0 && J.s(x, "name").equals(area) && J.s(x, "building_no").equals(building)) a = x;
        }
        if (a == null) {
            a = st.add("apartments", J.o("name", area, "is_concentrated", 0, "created_at", State.now()));
            copy(r, a, "province", "city", "district", "block", "address", "type_name");
            a.addProperty("building_no", building);
        }
        String floorName = (unit.isEmpty() ? "1" : unit) + "单元";
        JsonObject f = null;
        for (JsonObject x : m.floorsOf(J.i(a, "id"))) if (J.s(x, "name").equals(floorName)) f = x;
        if (f == null) {
            f = st.add("floors", J.o("apartment_id", J.i(a, "id"), "name", floorName, "num", unit.isEmpty() ? 1 : Math.max(1, atoi(unit))));
        }
        String rhName = floorName + houseNo + "室";
        for (JsonObject rh : st.where("roomhouses", "floor_id", J.i(f, "id"))) {
            if (J.s(rh, "name").equals(rhName)) return bad("该房源已存在");
        }
        boolean whole = "true".equals(r.p("is_whole")) || "1".equals(r.p("is_whole"));
        JsonObject rh = createRoomhouse(f, rhName, whole, r.i("room_num", 1), 0);
        rh.addProperty("space", r.d("space"));
        rh.addProperty("is_decorating", "true".equals(r.p("is_decorating")) ? 1 : 0);
        rh.addProperty("remark", r.p("remark"));
        return Resp.json(201, J.o("data", houseRes(rh)));
    }

    private static int atoi(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** HouseDetail (api/v2/houseinfos): a flat with its rooms. */
    private JsonObject houseRes(JsonObject rh) {
        JsonObject a = m.apartment(J.i(rh, "apartment_id"));
        List<JsonObject> rooms = st.where("rooms", "roomhouse_id", J.i(rh, "id"));
        JsonArray rs = new JsonArray();
        boolean anyRented = false;
        int i = 0;
        JsonObject contract = null;   // the house's own owner contract
        for (JsonObject hc : st.where("housecontracts", "roomhouse_id", J.i(rh, "id"))) {
            if (!"evicted".equals(J.s(hc, "status")) && !"deleted".equals(J.s(hc, "status"))) contract = hc;
        }
        for (JsonObject room : rooms) {
            anyRented |= m.rented(room);
            rs.add(J.o("id", J.i(room, "id"), "room_name", J.s(room, "name"), "room_index", String.valueOf(++i),
                    "rent_status", m.rentStatus(room)));
        }
        String location = J.s(a, "name") + J.s(rh, "name");
        JsonObject house = J.o("id", J.i(rh, "id"), "rent_status", contract != null ? "rented" : "empty",   // 查看 or 录入 the owner contract
                "is_whole", J.i(rh, "is_whole") == 1, "area", J.s(a, "name"), "city", J.s(a, "city"),
                "disctrict", J.s(a, "district"), "block", J.s(a, "block"), "disctrict_block", J.s(a, "district") + J.s(a, "block"),
                "address", J.s(a, "address"), "doorplate", J.s(rh, "name"), "room_num", rooms.size(),
                "is_decorating", J.i(rh, "is_decorating") == 1, "decorating_start_at", J.s(rh, "decorating_start_at"), "decorating_end_at", J.s(rh, "decorating_end_at"),
                "remark", J.s(rh, "remark"), "rooms", rs);
        JsonArray devices = new JsonArray(), locks = new JsonArray();
        for (JsonObject room : rooms) for (JsonObject d : m.devicesOf(room)) {
            if ("doorlock".equals(J.s(d, "category"))) {
                locks.add(J.o("sid", J.i(d, "id"), "status", J.i(d, "online"), "smartCode", J.s(d, "device_code"), "facturer", J.s(d, "brand")));
            } else {
                devices.add(J.o("sid", J.i(d, "id"), "name", J.s(d, "name"), "style", 1));
            }
        }
        return res("houseinfos", J.i(rh, "id"), J.o("house", house, "area", J.s(a, "name"), "location", location,
                "address", J.s(a, "city") + J.s(a, "district") + J.s(a, "address"), "room_rent", anyRented ? "rented" : "empty",
                "contract", contract == null ? J.o("id", 0) : J.o("id", J.i(contract, "id"), "status", J.s(contract, "status")),
                "smart_device", devices, "smart_lock", locks));
    }

    private Resp houseInfo(Req r) {
        JsonObject rh = m.roomhouse(r.i("id"));
        if (rh == null) return notFound("房源不存在");
        return data(houseRes(rh));
    }

    private Resp editHouse(Req r) {
        JsonObject rh = m.roomhouse(r.i("id"));
        if (rh == null) return notFound("房源不存在");
        if (r.has("is_decorating")) rh.addProperty("is_decorating", "true".equals(r.p("is_decorating")) ? 1 : 0);
        if (r.has("remark")) rh.addProperty("remark", r.p("remark"));
        copy(r, rh, "decorating_start_at", "decorating_end_at");
        return data(houseRes(rh));
    }

    private Resp deleteRoomhouse(int id) {
        JsonObject rh = m.roomhouse(id);
        if (rh == null) return notFound("房源不存在");
        for (JsonObject room : st.where("rooms", "roomhouse_id", id)) {
            if (m.activeContract(room) != null) return bad("该房源下有在租房间，不能删除");
        }
        st.removeWhere("rooms", x -> J.i(x, "roomhouse_id") == id);
        st.remove("roomhouses", id);
        return done(null);
    }

    /** FangYuanDetail: data.attributes.house, data.attributes.toward_choices. */
    private Resp roomhouseDetail(Req r) {
        JsonObject rh = m.roomhouse(r.i("room_house_id", r.i("id")));
        if (rh == null) return notFound("房源不存在");
        JsonObject a = m.apartment(J.i(rh, "apartment_id"));
        JsonObject f = m.floor(J.i(rh, "floor_id"));
        List<JsonObject> rooms = st.where("rooms", "roomhouse_id", J.i(rh, "id"));
        JsonArray rs = new JsonArray();
        boolean anyRented = false;
        int i = 0;
        for (JsonObject room : rooms) {
            anyRented |= m.rented(room);
            JsonObject c = m.activeContract(room);
            rs.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "room_name", J.s(room, "name"),
                    "room_index", String.valueOf(++i), "rent_status", m.rentStatus(room), "fix_price", J.d(room, "fix_price"),
                    "customer_name", c == null ? "" : J.s(c, "customer_name"), "show_status_dict", v.statusDict(room)));
        }
        String toward = J.s(rh, "toward");
        JsonObject house = J.o("id", J.i(rh, "id"), "name", J.s(rh, "name"), "apart_name", J.s(a, "name"),
                "apartment_id", J.i(a, "id"), "is_concentrated", J.i(a, "is_concentrated") == 1, "is_whole", J.i(rh, "is_whole") == 1,
                "floor_name", f == null ? "" : J.s(f, "name"), "space", J.d(rh, "space"), "area", J.s(a, "name"),
                "bedroom_num", J.i(rh, "bedroom_num"), "livingroom_num", J.i(rh, "livingroom_num"), "toilet_num", J.i(rh, "toilet_num"),
                "toward", toward, "toward_name", towardName(toward), "source_type", J.i(rh, "source_type"),
                "district", J.s(a, "district"), "block", J.s(a, "block"), "address", J.s(a, "address"),
                "is_decorating", J.i(rh, "is_decorating") == 1, "decorating_start_at", J.s(rh, "decorating_start_at"),
                "decorating_end_at", J.s(rh, "decorating_end_at"), "rent_status", anyRented ? "rented" : "empty",
                "room_num", rooms.size(), "rooms", rs, "remark", J.s(rh, "remark"));
        return data(res("roomhouses", J.i(rh, "id"), J.o("house", house, "toward_choices", st.conf.get("toward_choices"))));
    }

    private String towardName(String code) {
        for (JsonObject t : J.objects(st.conf.getAsJsonArray("toward_choices"))) {
            if (J.s(t, "code").equals(code) || J.s(t, "name").equals(code)) return J.s(t, "name");
        }
        return code;
    }

    private Resp editRoomhouse(Req r) {
        JsonObject rh = m.roomhouse(r.i("room_house_id", r.i("id")));
        if (rh == null) return notFound("房源不存在");
        copy(r, rh, "name", "space", "bedroom_num", "livingroom_num", "toilet_num", "toward", "source_type",
                "decorating_start_at", "decorating_end_at", "remark");
        if (r.has("is_decorating")) rh.addProperty("is_decorating", "true".equals(r.p("is_decorating")) || "1".equals(r.p("is_decorating")) ? 1 : 0);
        return done(v.roomhouseView(rh, st.where("rooms", "roomhouse_id", J.i(rh, "id"))));
    }

    private Resp addRoomToHouse(Req r) {
        JsonObject rh = m.roomhouse(r.i("room_house_id", r.i("house_id")));
        if (rh == null) return notFound("房源不存在");
        List<JsonObject> rooms = st.where("rooms", "roomhouse_id", J.i(rh, "id"));
        String name = r.p("name", r.p("room_name")).trim();
        if (name.isEmpty()) name = String.format("S%02d", rooms.size() + 1);
        for (JsonObject x : rooms) if (J.s(x, "name").equals(name)) return bad("房间名称已存在");
        rh.addProperty("is_whole", 0);
        JsonObject room = createRoom(rh, name, r.d("fix_price"));
        return Resp.json(201, J.o("data", v.roomInfo(room)));
    }

    /** RoomDetail (api/v2/roominfos). */
    private Resp roomDetail(Req r) {
        JsonObject room = m.room(r.i("id"));
        if (room == null) return notFound("房间不存在");
        JsonObject a = m.aptOf(room), f = m.floorOf(room);
        JsonObject c = m.activeContract(room);
        JsonArray devices = new JsonArray(), locks = new JsonArray();
        for (JsonObject d : m.devicesOf(room)) {
            if ("doorlock".equals(J.s(d, "category"))) {
                locks.add(J.o("serial_num", J.s(d, "device_code"), "lock_type", 1, "serial_id", J.i(d, "id"), "status", J.i(d, "online")));
            } else {
                devices.add(J.o("sid", J.i(d, "id"), "name", J.s(d, "name"), "style", 1));
            }
        }
        JsonObject roomObj = J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "room_rent", m.rentStatus(room),
                "status", m.rentStatus(room), "apartment_name", J.s(a, "name"), "floor_num", f == null ? 0 : J.i(f, "num"),
                "remark", J.s(room, "remark"));
        return data(res("roominfos", J.i(room, "id"), J.o("room", roomObj, "area", J.s(a, "name"),
                "location", m.roomFullName(room), "address", m.address(room), "room_show_name", m.roomFullName(room),
                "doorplate", J.s(room, "name"), "district", J.s(a, "district"), "block", J.s(a, "block"),
                "contract", c == null ? J.o("id", 0) : J.o("id", J.i(c, "id"), "room", J.i(room, "id"), "status", J.s(c, "status")),
                "smart_device", devices, "smart_lock", locks)));
    }

    private Resp editRoom(Req r) {
        JsonObject room = m.room(r.i("id"));
        if (room == null) return notFound("房间不存在");
        if (r.has("name") && r.p("name").trim().isEmpty()) return bad("房间名称不能为空");
        copy(r, room, "name", "remark");
        return data(res("rooms", J.i(room, "id"), v.roomInfo(room)));
    }

    private Resp deleteRoom(Req r) {
        int id = r.i("id");
        JsonObject room = m.room(id);
        if (room == null) return notFound("房间不存在");
        if (m.activeContract(room) != null) return bad("该房间有在租合同，不能删除");
        st.remove("rooms", id);
        st.removeWhere("bookings", b -> J.i(b, "room_id") == id);
        if ("true".equals(r.p("is_delete_moneyflow"))) st.removeWhere("moneyflows", x -> J.i(x, "room_id") == id);
        int rhId = J.i(room, "roomhouse_id");
        if (st.where("rooms", "roomhouse_id", rhId).isEmpty()) st.remove("roomhouses", rhId);
        return done(null);
    }

    /** RoomInfoBean (api/m4/roominfo/getroominfo): the room hub. */
    private Resp roomInfo(Req r) {
        JsonObject room = room(r, "room_id");
        if (room == null) return notFound("房间不存在");
        int id = J.i(room, "id");
        JsonObject c = m.activeContract(room), b = m.booking(room);
        JsonArray history = new JsonArray(), deleted = new JsonArray(), renewed = new JsonArray();
        for (JsonObject x : st.where("contracts", "room_id", id)) {
            if (x == c) continue;
            JsonObject h = J.o("contract_id", J.i(x, "id"), "id", J.i(x, "id"), "customer_name", J.s(x, "customer_name"),
                    "start_time", J.s(x, "start_time"), "end_time", J.s(x, "end_time"), "month_rental", J.d(x, "rent"),
                    "status", J.s(x, "status"), "record_status", 0, "pay_method_f", J.i(x, "pay_cycle"), "pay_method_y", J.i(x, "deposit_cycle"),
                    "emergency_contact_name", "", "emergency_contact_phone", "", "eviction_reason", "", "can_revoke", 0,
                    "renew_time", "", "actual_end_time", J.s(x, "end_time"), "delete_time", J.s(x, "deleted_at"), "delete_people", "");
            ("deleted".equals(J.s(x, "status")) ? deleted : history).add(h);
        }
        JsonArray bookingHistory = new JsonArray();
        for (JsonObject x : st.where("bookings", "room_id", id)) if (x != b) bookingHistory.add(booking(x));
        JsonArray equipment = new JsonArray();
        AssetApi assets = new AssetApi(rt, st, srv);
        for (JsonObject as : st.where("assets", "room_id", id)) equipment.add(assets.view(as));
        JsonArray devices = J.arr(m.deviceBadges(room));
        return data(J.o("room", v.roomInfo(room), "roombooking", b == null ? null : booking(b),
                "contract", c == null ? null : v.contract(c), "orders", c == null ? null : v.ordersOf(J.i(c, "id")),
                "contract_history", history, "contract_delete", deleted, "contract_renew", renewed,
                "roombooking_history", bookingHistory, "room_equipment", equipment,
                "smart_device", devices, "smart_devices", devices, "smart_lock", new JsonArray(), "iot_devices", null));
    }

    JsonObject booking(JsonObject b) {
        return LeadsApi.bookingView(st, b);
    }

    private Resp roomStop(Req r) {
        JsonObject room = room(r, "room_id");
        if (room == null) return notFound("房间不存在");
        boolean stop = "true".equals(r.p("is_stop")) || "1".equals(r.p("is_stop"));
        if (stop && m.activeContract(room) != null) return bad("该房间有在租合同，不能停用");
        room.addProperty("is_stop", stop);
        return done(J.o("room_id", J.i(room, "id"), "is_stop", stop));
    }

    private Resp roomEditInfo(Req r) {
        JsonObject room = room(r, "room_id");
        JsonArray layouts = new JsonArray();
        for (JsonObject l : st.list("layouts")) {
            layouts.add(J.o("layout_id", J.i(l, "id"), "layout_name", J.s(l, "name"), "bedRoomNum", J.i(l, "bedroom_num"),
                    "livingRoomNum", J.i(l, "livingroom_num"), "toiletNum", J.i(l, "toilet_num"), "room_area", 0,
                    "faceToType", "", "featureTag", "", "detailPoint", ""));
        }
        return data(J.o("can_change_layout", room == null || m.activeContract(room) == null, "layouts", layouts,
                "pricing_by_area", false, "toward_choices", st.conf.get("toward_choices"),
                "room", room == null ? null : v.roomInfo(room)));
    }

    private Resp roomEdit(Req r) {
        JsonObject room = room(r, "room_id");
        if (room == null) room = m.room(r.i("id"));
        if (room == null) return notFound("房间不存在");
        if (r.has("name") && r.p("name").trim().isEmpty()) return bad("房间名称不能为空");
        copy(r, room, "name", "remark", "toward", "decorating_start_at", "decorating_end_at", "house_property_no");
        if (r.has("fix_price")) room.addProperty("fix_price", r.d("fix_price"));
        if (r.has("space")) room.addProperty("room_area", r.d("space"));
        if (r.has("layout_id")) room.addProperty("layout_id", r.i("layout_id"));
        for (String k : new String[]{"is_show", "is_decorating", "is_cleaning"}) {
            if (r.has(k)) room.addProperty(k, "true".equals(r.p(k)) || "1".equals(r.p(k)) ? 1 : 0);
        }
        JsonObject rh = m.roomhouse(J.i(room, "roomhouse_id"));
        if (rh != null) copy(r, rh, "bedroom_num", "livingroom_num", "toilet_num");
        return done(v.roomInfo(room));
    }

    /** Empty rooms grouped by apartment (EmptyRoomBean / EmptyRoomBean2); paging ends with the server's message.
     *  Without `source`: every room (HouseSelectBean). */
    private Resp roomStructure(Req r) {
        String conc = r.p("is_concentrated", r.p("isCentralized"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : st.list("apartments")) {
            if (!conc.isEmpty() && (J.i(a, "is_concentrated") == 1) != (conc.equals("1") || conc.equals("true"))) continue;
            // Without `source` (the inventory-check picker SelectPdHouseActivity, HouseSelectBean): every room, floors named.
            boolean every = !r.has("source");
            java.util.function.Predicate<JsonObject> keep = x -> every || !m.rented(x) && !J.b(x, "is_stop") && m.booking(x) == null;
            JsonArray floors = new JsonArray();
            int n = 0;
            for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
                JsonObject t = v.floorTree(f, keep);
                if (t.getAsJsonArray("rooms").size() == 0) continue;
                if (every) t.addProperty("floor_name", J.s(f, "name"));
                n += t.getAsJsonArray("rooms").size();
                floors.add(t);
            }
            if (n == 0) continue;
            List<JsonObject> all = m.roomsOfApt(J.i(a, "id"));
            int rented = 0, stop = 0;
            for (JsonObject x : all) { if (m.rented(x)) rented++; if (J.b(x, "is_stop")) stop++; }
            JsonObject stats = J.o("room_count", all.size(), "room_empty_count", n, "room_rented_count", rented,
                    "room_stop_count", stop, "room_booking_count", 0, "room_scheduled_count", 0, "room_collect_count", 0,
                    "room_whole_count", 0, "room_end_count", 0, "room_decorating_count", 0, "room_joint_count", 0);
            JsonObject attrs = J.o("id", J.i(a, "id"), "show_name", J.s(a, "name"), "statistics", stats, "floors", floors);
            items.add(J.o("id", J.i(a, "id"), "type", "apartments", "apartment_name", J.s(a, "name"),
                    "is_concentrated", J.i(a, "is_concentrated") == 1, "floors", floors, "attributes", attrs));
        }
        if (r.has("page")) {
            List<JsonObject> page = page(items, r, 10);
            if (page == null) return bad("当前页码超过总页数");
            return data(arr(page), meta(items, r, 10));
        }
        return data(arr(items));
    }

    /** House types: the app lists and sends each one's "code", so the code is the type's name (e.g. 公寓). */
    private Resp apartmentTypes(Req r) {
        JsonArray types = new JsonArray();
        for (JsonObject t : J.objects(st.conf.getAsJsonArray("apartment_types"))) {
            types.add(J.o("id", J.i(t, "id"), "code", J.s(t, "name"), "name", J.s(t, "name")));
        }
        return Resp.ok(J.o("data", J.o("apartment_config", types, "system_type", r.p("system_type"))));
    }

    // ---------------- geo pickers, account place ----------------

    private Resp citySearch(Req r) {
        JsonObject geo = st.conf.getAsJsonObject("geo");
        String city = r.p("city");
        JsonObject districts = null;
        for (Map.Entry<String, JsonElement> p : geo.entrySet()) {
            JsonObject cities = p.getValue().getAsJsonObject();
            if (cities.has(city)) districts = cities.getAsJsonObject(city);
        }
        JsonArray results = new JsonArray();
        if (districts != null) {
            if (r.i("level", 2) == 3) {
                for (JsonElement b : J.array(districts, r.p("district"))) results.add(b);
            } else {
                for (String d : districts.keySet()) results.add(d);
            }
        }
        return Resp.ok(J.o("results", results, "count", results.size()));
    }

    private Resp cityList(Req r) {
        JsonObject geo = st.conf.getAsJsonObject("geo");
        String prov = r.p("province");
        if (prov.isEmpty() || "1".equals(r.p("province_list"))) {
            JsonArray ps = new JsonArray();
            for (String p : geo.keySet()) ps.add(p);
            return Resp.ok(J.o("result", ps, "results", ps));
        }
        JsonObject cities = J.obj(geo, prov);
        JsonArray names = new JsonArray();
        JsonArray groups = new JsonArray();
        if (cities != null) {
            JsonObject pinyin = st.conf.getAsJsonObject("city_letters");
            Map<String, JsonArray> byLetter = new java.util.TreeMap<>();
            for (String c : cities.keySet()) {
                names.add(c);
                byLetter.computeIfAbsent(J.s(pinyin, c).isEmpty() ? "#" : J.s(pinyin, c), k -> new JsonArray()).add(c);
            }
            groups.add(J.o("letter", "popular", "city", "", "cities", names.deepCopy()));
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) groups.add(J.o("letter", e.getKey(), "city", "", "cities", e.getValue()));
        }
        return Resp.ok(J.o("result", names, "results", groups));
    }

    private Resp editAccount(Req r) {
        JsonObject a = r.account;
        copy(r, a, "province", "city", "company", "company_brand", "name", "email");
        return data(StartApi.accountView(a));
    }
}
