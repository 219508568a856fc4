package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The vendors' device clouds: smoke alarms of the first vendor (/firework/smoke/*,
 * {"data":{...}}), the second vendor's hosts, gateways, smoke alarms and sockets (/api/mainframe,
 * /api/device, /api/firwork, /api/socket: {"code":"0","data","msg"}, "-1" = nothing there) and
 * the lock/water-meter linking cloud (/api/smartlock, /api/watermeter, /api/constInfo: the sakura
 * VO envelope). They identify the user by userId; the state's devices answer and change.
 */
final class CloudApi extends Area {
    private final Model m;

    CloudApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        m = new Model(st);
    }

    @Override
    void register() {
        // first vendor: smoke alarms
        rt.open("GET", "/firework/smoke/judgelogin/{userId}", r -> data(J.o("loginStatus", loggedIn("wl", r.p("userId")) ? "1" : "0")));
        rt.open("POST", "/firework/smoke/login", this::wlLogin);
        rt.open("GET", "/firework/smoke/apartment/list/{userId}", this::wlApartments);
        rt.open("POST", "/firework/smoke/floor/list", this::wlFloors);
        rt.open("POST", "/firework/smoke/firework/list", this::wlSmokes);
        rt.open("GET", "/firework/smoke/firework/{id}", this::wlSmoke);
        rt.open("GET", "/firework/smoke/relieve/alert/{id}", this::wlRelieve);
        rt.open("GET", "/firework/smoke/gatewaylist/{userId}", this::wlGateways);
        rt.open("GET", "/firework/smoke/gateway/details/{id}", this::wlGateway);
        rt.open("GET", "/firework/smoke/searchhome/{userId}", this::wlSearchHome);
        rt.open("POST", "/firework/smoke/association/confirm", r -> wlAssociate(r, true));
        rt.open("POST", "/firework/smoke/association/cancel", r -> wlAssociate(r, false));
        // second vendor: hosts, gateways, devices
        rt.open("GET", "/api/mainframe/currentMainframe", this::currentMainframe);
        rt.open("GET", "/api/mainframe/getmainframe", this::mainframes);
        rt.open("POST", "/api/mainframe/addmainframe", this::addMainframe);
        rt.open("POST", "/api/mainframe/setcurrentMainframe", this::setCurrent);
        rt.open("POST", "/api/mainframe/removemainframe", this::removeMainframe);
        rt.open("GET", "/api/mainframe/deviceList/undistributed", this::undistributed);
        rt.open("GET", "/api/mainframe/gatewayList", this::gateways);
        rt.open("GET", "/api/mainframe/networking", this::networking);
        rt.open("POST", "/api/mainframe/gateWayName", this::renameGateway);
        rt.open("GET", "/api/device/distribute/page", this::distributePage);
        rt.open("GET", "/api/device/distribute/detection", r -> withKk(r.p("id"), d -> kk(J.o("id", J.i(d, "id"), "online", J.i(d, "online")), J.i(d, "online") == 1 ? "设备检测正常" : "设备离线")));
        rt.open("GET", "/api/device/distribute/delete", this::undistribute);
        rt.open("POST", "/api/device/distribute/room", this::distribute);
        rt.open("GET", "/api/firwork/getfireworkHome", this::kkSmokeHomes);
        rt.open("GET", "/api/firwork/getfireworkFloor", this::kkSmokeFloor);
        rt.open("GET", "/api/firwork/getfirework", this::kkSmoke);
        rt.open("GET", "/api/firwork/getfirework/alarm", this::kkSmokeAlarms);
        rt.open("GET", "/api/socket/getsocket/power", this::socketPower);
        rt.open("POST", "/api/socket/setsocket/power", this::setSocketPower);
        rt.open("GET", "/api/socket/switch/onoff", this::socketSwitch);
        // second vendor, older socket/meter screens
        rt.open("GET", "/api/socket/detail/info", r -> withKk(r.p("id"), d -> socketInfo(r, d, "success")));
        rt.open("GET", "/api/socket/refresh/info", r -> withKk(r.p("id"), d -> {
            d.addProperty("report_time", State.now());
            return socketInfo(r, d, "刷新成功");
        }));
        rt.open("GET", "/api/socket/room/info", this::socketRoom);
        rt.open("GET", "/api/socket/room/electricity", this::roomUsage);
        rt.open("GET", "/api/kkammeter/electricity/detail", this::roomUsage);
        rt.open("GET", "/api/kkammeter/recharge", r -> kkTopup(r, r.i("roomId", r.i("id"))));
        rt.open("POST", "/api/socket/setsocket/topup", r -> kkTopup(r, r.i("roomId")));
        rt.open("GET", "/api/kksmartlock/lockInformation", r -> withKk(r.p("smartLockId"), d -> {
            JsonObject room = m.room(J.i(d, "room_id"));
            JsonObject g = st.get("devices", J.i(d, "gateway_id"));
            return kk(J.o("name", J.s(d, "name"), "apartmentName", J.s(m.aptOf(room), "name"), "roomName", m.roomFullName(room),
                    "status", J.i(d, "online") == 1 ? 1 : 2, "power", J.i(d, "battery"), "gateWayName", g == null ? "" : J.s(g, "name"),
                    "mac", J.s(d, "device_code"), "updateTime", State.now()), "success");
        }));
        // the meter cloud of the owner-contract fee screen and the finance picker
        rt.open("GET", "/sakura/ammeter/isExistAmmeterByRoomId/{id}/{mode}", r -> {
            boolean has = false;
            for (JsonObject d : devices("ammeter")) has |= J.i(d, "room_id") == r.i("id");
            if (!has) {
                JsonObject rh = m.roomhouse(r.i("id"));
                if (rh != null) for (JsonObject d : devices("ammeter")) has |= J.i(m.room(J.i(d, "room_id")), "roomhouse_id") == J.i(rh, "id");
            }
            return Resp.ok(J.o("isExistAmmeter", has, "data", J.o("isExistAmmeter", has)));
        });
        // older meter screens (raw JSON roots)
        rt.open("GET", "/sakura/ammeter/allocationTerminalList/{userId}/{mode}/{bind}", this::terminals);
        rt.open("GET", "/sakura/ammeter/simpleHouseList/{userId}/{mode}", this::simpleHouses);
        rt.open("GET", "/sakura/ammeter/usingDetail/{id}/{start}/{end}", r -> Resp.ok(powerChart(r)));
        rt.open("GET", "/sakura/watermeter/usingDetail/{id}/{start}/{end}", r -> Resp.ok(powerChart(r)));
        rt.open("GET", "/api/ammeter/detailed/{id}/{start}/{end}", r -> Resp.ok(powerChart(r)));
        rt.open("GET", "/api/ammeter/elecollectorinfo/{id}", this::collector);
        rt.on("POST", "/api/v2/smartlock/lock_history_status", this::lockStatus);
        rt.on("POST", "/api/v2/smartlock/lock_history_operations", this::lockOperations);
        for (String path : new String[]{"exception/watermeter", "exception/watermeter_gateway", "findwateramount",
                "smartwatermeterrecords/list", "smartwatermeterrecords/filter/list", "readwatermeteramount", "record/chart", "record/list",
                "jz/watermeter_gateway/list", "jz/watermeter_gateway/detail", "hm/synchronous_housing/houses",
                "jz/synchronous_housing/FindjzHomeIsSynchronoused", "jz/synchronous_housing/FindjzFloorsIsSynchronoused",
                "jz/synchronous_housing/FindjzRoomsIsSynchronoused", "hm/synchronous_housing/FindhmRoomsIsSynchronoused",
                "jz/synchronous_housing/byapartment", "synchronous_housing/byfloor", "jz/synchronous_housing/byrooms",
                "hm/synchronous_housing/byrooms", "hm/synchronous_housing/byhouse"}) {
            rt.open("POST", "/api/watermeter/" + path, r -> waterCloud(path, r));
        }
        rt.open("GET", "/sakura/watermeter/house/{userId}", r -> {
            if (r.has("houseStructureType")) return waterHouses(r);
            JsonArray names = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonObject d : st.list("devices")) {
                if (!J.s(d, "category").startsWith("water")) continue;
                JsonObject a = m.aptOf(m.room(J.i(d, "room_id")));
                if (a != null && seen.add(J.s(a, "name"))) names.add(J.s(a, "name"));
            }
            return Resp.ok(names);
        });
        rt.open("GET", "/sakura/ammeter/queryAmmeterList/{mode}/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : devices("ammeter")) {
                JsonObject room = m.room(J.i(d, "room_id"));
                out.add(J.o("id", J.i(d, "id"), "deviceCode", J.s(d, "device_code"), "roomName", m.roomFullName(room),
                        "balance", J.d(d, "balance"), "reading", J.d(d, "reading"), "powerStatus", J.i(d, "power_on"), "online", J.i(d, "online")));
            }
            return data(out);
        });
        // lock / water-meter linking cloud (sakura VO envelope)
        rt.open("POST", "/api/constInfo/constInfo/setAmmeterAlarmRules", this::ydLoginStatus);
        rt.open("POST", "/api/constInfo/constInfo/getYunDingLoginStatus", r -> loggedIn("yd", ydUser(r)) ? ydLoginStatus(r) : voErr("未获取到云丁授权"));
        rt.open("POST", "/api/constInfo/constInfo/del/yunding/user/token", r -> {
            st.removeWhere("vendor_links", x -> "login".equals(J.s(x, "kind")) && "yd".equals(J.s(x, "vendor")));
            return vo(J.o("result", "ok"));
        });
        rt.open("POST", "/api/smartlock/search/home", this::ydSearch);
        rt.open("POST", "/api/watermeter/serch/water", this::ydSearch);
        rt.open("POST", "/api/smartlock/association/confirm", r -> ydLink(r, true));
        rt.open("POST", "/api/watermeter/water/relation", r -> ydLink(r, true));
        rt.open("POST", "/api/smartlock/association/cancel", r -> ydLink(r, false));
        rt.open("POST", "/api/watermeter/cancel/relation", r -> ydLink(r, false));
        rt.open("GET", "/pages/yunding/login", r -> Resp.html("<html><head><meta charset=\"utf-8\"><title>云丁登录</title></head><body>"
                + "<h3>云丁账号授权</h3><form action=\"/pages/yunding/grant\" method=\"get\"><input name=\"user\" value=\""
                + r.p("userId") + "\"/><button type=\"submit\">授权</button></form></body></html>"));
        rt.open("GET", "/pages/yunding/grant", r -> {
            setLogin("yd", r.p("user"), true);
            return Resp.html("<html><body>授权成功</body></html>");
        });
    }

    // ---------------- helpers ----------------

    private boolean loggedIn(String vendor, String userId) {
        for (JsonObject x : st.list("vendor_links")) {
            if ("login".equals(J.s(x, "kind")) && vendor.equals(J.s(x, "vendor")) && J.s(x, "user_id").equals(userId)) return true;
        }
        return false;
    }

    private void setLogin(String vendor, String userId, boolean on) {
        st.removeWhere("vendor_links", x -> "login".equals(J.s(x, "kind")) && vendor.equals(J.s(x, "vendor")) && J.s(x, "user_id").equals(userId));
        if (on) st.add("vendor_links", J.o("kind", "login", "vendor", vendor, "user_id", userId, "created_at", State.now()));
    }

    private static Resp kk(Object data, String msg) {
        return Resp.ok(J.o("code", "0", "data", J.el(data), "msg", msg));
    }

    private static Resp kkNone(String msg) {
        return Resp.ok(J.o("code", "-1", "data", null, "msg", msg));
    }

    private interface DeviceHandler {
        Resp handle(JsonObject d);
    }

    private Resp withKk(String id, DeviceHandler h) {
        JsonObject d = device(id);
        return d == null ? Resp.ok(J.o("code", "-1", "msg", "设备不存在")) : h.handle(d);
    }

    private JsonObject device(String idOrCode) {
        for (JsonObject d : st.list("devices")) {
            if (String.valueOf(J.i(d, "id")).equals(idOrCode) || J.s(d, "device_code").equals(idOrCode)) return d;
        }
        return null;
    }

    private List<JsonObject> devices(String category) {
        return st.where("devices", "category", category);
    }

    // ---------------- first vendor (smoke) ----------------

    private Resp wlLogin(Req r) {
        JsonObject acc = st.conf.getAsJsonObject("vendor_accounts").getAsJsonObject("wl");
        if (r.p("userName").isEmpty() || r.p("password").isEmpty()) return Resp.ok(J.o("code", "1", "msg", "请输入账号和密码"));
        if (!J.s(acc, "userName").equals(r.p("userName")) || !J.s(acc, "password").equals(r.p("password"))) {
            return Resp.err(400, "账号或密码错误");
        }
        setLogin("wl", r.p("userId"), true);
        return data(J.o("loginStatus", "1", "userName", r.p("userName")));
    }

    private Resp wlApartments(Req r) {
        Map<Integer, JsonObject> homes = new LinkedHashMap<>();
        for (JsonObject d : devices("smoke")) {
            JsonObject room = m.room(J.i(d, "room_id"));
            JsonObject a = m.aptOf(room);
            if (a == null) continue;
            JsonObject h = homes.computeIfAbsent(J.i(a, "id"), k -> J.o("homeId", J.i(a, "id"), "homeName", J.s(a, "name"),
                    "installed", 0, "onLine", 0, "offLine", 0));
            h.addProperty("installed", J.i(h, "installed") + 1);
            h.addProperty(J.i(d, "online") == 1 ? "onLine" : "offLine", J.i(h, J.i(d, "online") == 1 ? "onLine" : "offLine") + 1);
        }
        return data(J.o("apartmentVOS", J.arr(new java.util.ArrayList<>(homes.values()))));
    }

    private Resp wlFloors(Req r) {
        JsonArray floors = new JsonArray();
        for (JsonObject f : m.floorsOf(r.i("homeId"))) floors.add(J.o("floorId", J.i(f, "id"), "floorName", J.s(f, "name")));
        return data(J.o("floor", floors));
    }

    private JsonObject wlSmokeRow(JsonObject d) {
        return J.o("moteId", J.i(d, "id"), "moteDevId", J.s(d, "device_code"), "name", J.s(d, "name"), "type", J.s(d, "type"),
                "power", J.s(d, "power"), "lastTime", J.s(d, "report_time"), "police", J.s(d, "police"));
    }

    private Resp wlSmokes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : devices("smoke")) {
            JsonObject room = m.room(J.i(d, "room_id"));
            if (r.has("floorId") && (room == null || J.i(room, "floor_id") != r.i("floorId"))) continue;
            out.add(wlSmokeRow(d));
        }
        return data(J.o("fireworkVOS", out));
    }

    private Resp wlSmoke(Req r) {
        JsonObject d = device(r.p("id"));
        if (d == null) return notFound("设备不存在");
        JsonObject gw = st.get("devices", J.i(d, "gateway_id"));
        JsonObject room = m.room(J.i(d, "room_id"));
        return data(J.o("moteDetailVO", J.o("runState", J.s(d, "run_state"), "address", m.roomFullName(room),
                "moteId", String.valueOf(J.i(d, "id")), "status", String.valueOf(J.i(d, "online")), "power", J.s(d, "power"),
                "type", J.s(d, "type"), "gateWay", gw == null ? "" : J.s(gw, "name"), "gateWayId", gw == null ? "" : String.valueOf(J.i(gw, "id")),
                "lastTime", J.s(d, "report_time"))));
    }

    private Resp wlRelieve(Req r) {
        JsonObject d = device(r.p("id"));
        if (d == null) return notFound("设备不存在");
        d.addProperty("run_state", "0");
        d.addProperty("police", "0");
        d.addProperty("report_time", State.now());
        return data(J.o("moteId", J.i(d, "id"), "runState", "0"));
    }

    private Resp wlGateways(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : devices("wl_gateway")) {
            out.add(J.o("gateWaiId", J.i(g, "id"), "name", J.s(g, "name"), "mac", J.s(g, "mac"), "state", J.i(g, "online"),
                    "lastTime", J.s(g, "report_time")));
        }
        return data(J.o("gateWayVOS", out));
    }

    private Resp wlGateway(Req r) {
        JsonObject g = device(r.p("id"));
        if (g == null) return notFound("网关不存在");
        JsonObject a = m.apartment(J.i(g, "apartment_id"));
        return data(J.o("gateWayDetail", J.o("install", a == null ? "" : J.s(a, "name"), "name", J.s(g, "name"), "mac", J.s(g, "mac"),
                "lastTime", J.s(g, "report_time"), "type", "网关", "version", J.s(g, "version"), "status", J.i(g, "online"))));
    }

    /** Local houses and the vendor's homes with their rooms and link state (a smoke alarm is linked when it has a room). */
    private Resp wlSearchHome(Req r) {
        JsonArray local = new JsonArray(), third = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            JsonArray rooms = new JsonArray();
            for (JsonObject room : m.roomsOfApt(J.i(a, "id"))) {
                JsonObject smoke = null;
                for (JsonObject d : devices("smoke")) if (J.i(d, "room_id") == J.i(room, "id")) smoke = d;
                rooms.add(J.o("floorId", String.valueOf(J.i(room, "floor_id")), "homeId", String.valueOf(J.i(a, "id")),
                        "roomAssociationStatus", smoke == null ? "0" : "1", "roomId", String.valueOf(J.i(room, "id")),
                        "roomName", m.roomFullName(room), "smart_id", smoke == null ? "" : J.s(smoke, "device_code"),
                        "userId", r.p("userId")));
            }
            local.add(J.o("homeId", J.i(a, "id"), "homeName", J.s(a, "name"), "roomVOS", rooms));
        }
        JsonArray rooms = new JsonArray();
        for (JsonObject d : devices("smoke")) {
            JsonObject room = m.room(J.i(d, "room_id"));
            rooms.add(J.o("floorId", room == null ? "" : String.valueOf(J.i(room, "floor_id")), "homeId", "WL-HOME",
                    "roomAssociationStatus", room == null ? "0" : "1", "roomId", room == null ? "" : String.valueOf(J.i(room, "id")),
                    "roomName", room == null ? "" : m.roomFullName(room), "smart_id", J.s(d, "device_code"), "userId", r.p("userId")));
        }
        third.add(J.o("homeId", "WL-HOME", "homeName", "未来烟感设备", "roomVOS", rooms));
        return data(J.o("localHostList", local, "thiredHomeList", third));
    }

    private JsonObject link(String vendor, String key, String value) {
        for (JsonObject x : st.list("vendor_links")) {
            if ("link".equals(J.s(x, "kind")) && vendor.equals(J.s(x, "vendor")) && J.s(x, key).equals(value)) return x;
        }
        return null;
    }

    /** Links a smoke alarm (smart_id) to a room, or unlinks it. */
    private Resp wlAssociate(Req r, boolean link) {
        String smart = r.p("smart_id"), room = r.p("roomId");
        JsonObject d = device(smart);
        if (d == null || !"smoke".equals(J.s(d, "category"))) return Resp.err(400, "请选择设备");
        if (link) {
            if (room.isEmpty() || m.room(Integer.parseInt(room)) == null) return Resp.err(400, "请选择房间");
            d.addProperty("room_id", Integer.parseInt(room));
        } else {
            d.addProperty("room_id", 0);
        }
        return data(J.o("smart_id", smart, "roomAssociationStatus", link ? "1" : "0"));
    }

    // ---------------- second vendor ----------------

    private JsonObject currentHost() {
        for (JsonObject d : devices("kk_mainframe")) if (J.i(d, "current") == 1) return d;
        return null;
    }

    private Resp currentMainframe(Req r) {
        JsonObject h = currentHost();
        if (h == null) return kkNone("暂无主机");
        return kk(J.o("name", J.s(h, "name"), "smartDeviceId", J.s(h, "device_code"), "id", J.i(h, "id"), "online", J.i(h, "online")), "success");
    }

    private Resp mainframes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject h : devices("kk_mainframe")) {
            out.add(J.o("smartDeviceId", J.s(h, "device_code"), "name", J.s(h, "name"), "currentMainframe", String.valueOf(J.i(h, "current")),
                    "online", J.i(h, "online") == 1 ? "1" : "2"));
        }
        return out.size() == 0 ? kkNone("暂无主机") : kk(out, "success");
    }

    private Resp addMainframe(Req r) {
        String code = r.p("id");
        if (code.trim().isEmpty()) return Resp.ok(J.o("code", "-1", "msg", "主机编号不能为空"));
        if (device(code) != null) return Resp.ok(J.o("code", "-1", "msg", "该主机已绑定"));
        for (JsonObject h : devices("kk_mainframe")) h.addProperty("current", 0);
        JsonObject h = st.add("devices", J.o("category", "kk_mainframe", "brand", "kk", "device_code", code, "name", "控客主机" + code,
                "current", 1, "online", 1, "room_id", 0, "socket_power", J.o("overloadPowerValue", "2200", "overloadAutoOff", "1", "powerOnResume", "1")));
        return kk(J.o("name", J.s(h, "name"), "smartDeviceId", code), "主机添加成功");
    }

    private Resp setCurrent(Req r) {
        JsonObject h = device(r.p("id"));
        if (h == null || !"kk_mainframe".equals(J.s(h, "category"))) return Resp.ok(J.o("code", "-1", "msg", "主机不存在"));
        for (JsonObject x : devices("kk_mainframe")) x.addProperty("current", x == h ? 1 : 0);
        return kk(J.o("smartDeviceId", J.s(h, "device_code")), "切换成功");
    }

    private Resp removeMainframe(Req r) {
        JsonObject h = device(r.p("id"));
        if (h == null) return Resp.ok(J.o("code", "-1", "msg", "主机不存在"));
        int id = J.i(h, "id");
        st.remove("devices", id);
        st.removeWhere("devices", d -> J.i(d, "mainframe_id") == id);
        List<JsonObject> left = devices("kk_mainframe");
        if (J.i(h, "current") == 1 && !left.isEmpty()) left.get(0).addProperty("current", 1);
        return kk(null, "解绑成功");
    }

    private static final Map<String, String> KK_TYPES = new LinkedHashMap<>();

    static {
        KK_TYPES.put("kk_smoke", "烟感");
        KK_TYPES.put("kk_socket", "智能插座");
        KK_TYPES.put("kk_lock", "门锁");
        KK_TYPES.put("kk_ammeter", "电表");
    }

    private Resp undistributed(Req r) {
        JsonObject h = device(r.p("mainframId"));
        if (h == null) h = currentHost();
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> t : KK_TYPES.entrySet()) {
            JsonArray ds = new JsonArray();
            for (JsonObject d : devices(t.getKey())) {
                if (h != null && J.i(d, "mainframe_id") != J.i(h, "id")) continue;
                if (J.i(d, "room_id") != 0 || !J.s(d, "public_zone").isEmpty()) continue;
                ds.add(J.o("id", String.valueOf(J.i(d, "id")), "name", J.s(d, "name"), "type", t.getKey()));
            }
            if (ds.size() == 0) continue;
            out.add(J.o("deviceTypeName", t.getValue(), "deviceType", t.getKey(), "deviceNum", String.valueOf(ds.size()), "devices", ds));
        }
        return out.size() == 0 ? kkNone("暂无新设备") : kk(out, "success");
    }

    private Resp gateways(Req r) {
        JsonObject h = device(r.p("currentMainframe"));
        if (h == null) h = currentHost();
        JsonArray out = new JsonArray();
        for (JsonObject g : devices("kk_gateway")) {
            if (h != null && J.i(g, "mainframe_id") != J.i(h, "id")) continue;
            int nodes = 0;
            for (JsonObject d : st.list("devices")) if (J.i(d, "gateway_id") == J.i(g, "id")) nodes++;
            out.add(J.o("gateWayId", String.valueOf(J.i(g, "id")), "gwName", J.s(g, "name"), "gwMac", J.s(g, "mac"),
                    "gwOnline", String.valueOf(J.i(g, "online") == 1), "gwType", "KK-GW", "gwIp", "192.168.1." + (100 + J.i(g, "id") % 100),
                    "gwCurVersion", J.s(g, "version"), "gwDownloadVersion", J.s(g, "version"), "nodeNumber", String.valueOf(nodes),
                    "thirdGwId", J.s(g, "device_code")));
        }
        return out.size() == 0 ? kkNone("暂无网关") : kk(out, "success");
    }

    /** The gateway searches: devices in pairing mode near it (pairing_gateway_id) join it and its host, new devices to allocate. */
    private Resp networking(Req r) {
        JsonObject g = device(r.p("gateWayId"));
        if (g == null || !"kk_gateway".equals(J.s(g, "category"))) return Resp.ok(J.o("code", "-1", "msg", "网关不存在"));
        if (J.i(g, "online") != 1) return Resp.ok(J.o("code", "-1", "msg", "网关离线，无法组网"));
        int found = 0;
        for (JsonObject d : st.list("devices")) {
            if (J.i(d, "pairing_gateway_id") != J.i(g, "id")) continue;
            d.remove("pairing_gateway_id");
            d.addProperty("gateway_id", J.i(g, "id"));
            d.addProperty("mainframe_id", J.i(g, "mainframe_id"));
            found++;
        }
        return kk(J.o("gateWayId", String.valueOf(J.i(g, "id")), "status", "searching", "found", found), "网关已开始组网");
    }

    private Resp renameGateway(Req r) {
        JsonObject g = device(r.p("id"));
        if (g == null) return Resp.ok(J.o("code", "-1", "msg", "网关不存在"));
        if (r.p("gateWayName").trim().isEmpty()) return Resp.ok(J.o("code", "-1", "msg", "网关名称不能为空"));
        g.addProperty("name", r.p("gateWayName"));
        return kk(J.o("gateWayId", String.valueOf(J.i(g, "id")), "gwName", J.s(g, "name")), "修改成功");
    }

    private Resp distributePage(Req r) {
        return withKk(r.p("id"), d -> {
            JsonObject g = st.get("devices", J.i(d, "gateway_id"));
            JsonObject room = m.room(J.i(d, "room_id"));
            return kk(J.o("id", String.valueOf(J.i(d, "id")), "name", J.s(d, "name"), "gatewayName", g == null ? "" : J.s(g, "name"),
                    "showButton", room == null && J.s(d, "public_zone").isEmpty() ? "0" : "1", "roomName", m.roomFullName(room),
                    "roomId", room == null ? "" : String.valueOf(J.i(room, "id")), "publicZoneName", J.s(d, "public_zone"),
                    "deviceType", J.s(d, "category")), "success");
        });
    }

    private Resp undistribute(Req r) {
        return withKk(r.p("id"), d -> {
            d.addProperty("room_id", 0);
            d.addProperty("public_zone", "");
            return kk(null, "删除成功");
        });
    }

    private Resp distribute(Req r) {
        return withKk(r.p("id"), d -> {
            String zone = r.p("publicZoneName");
            if ((r.p("roomId").isEmpty() || r.p("roomId").equals("0")) && (zone.isEmpty() || zone.equals("0"))) return Resp.ok(J.o("code", "-1", "msg", "请选择房间或公共区域"));
            if (!r.p("name").trim().isEmpty()) d.addProperty("name", r.p("name"));
            d.addProperty("room_id", r.p("roomId").isEmpty() ? 0 : r.i("roomId"));
            d.addProperty("floor_id", r.i("floorId"));
            d.addProperty("apartment_id", r.i("apartmentId"));
            // "0" stands for an independent room (the app's flag), a name for a public zone.
            d.addProperty("public_zone", zone.equals("0") ? "" : zone);
            return kk(J.o("id", J.i(d, "id")), "分配成功");
        });
    }

    private Resp kkSmokeHomes(Req r) {
        Map<Integer, JsonObject> homes = new LinkedHashMap<>();
        for (JsonObject d : devices("kk_smoke")) {
            JsonObject room = m.room(J.i(d, "room_id"));
            JsonObject a = room == null ? m.apartment(J.i(d, "apartment_id")) : m.aptOf(room);
            if (a == null) continue;
            JsonObject h = homes.computeIfAbsent(J.i(a, "id"), k -> {
                JsonArray fl = new JsonArray();
                for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
                    fl.add(J.o("id", J.i(f, "id"), "floor", J.i(f, "num"), "name", J.s(f, "name"), "publicZone", 0, "countDevice", "0"));
                }
                return J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "floorListVoList", fl, "totalDevice", "0", "onlineDevice", "0",
                        "offlineDevice", "0", "countDevice", "0");
            });
            h.addProperty("totalDevice", String.valueOf(J.i(h, "totalDevice") + 1));
            h.addProperty("countDevice", String.valueOf(J.i(h, "countDevice") + 1));
            String k = J.i(d, "online") == 1 ? "onlineDevice" : "offlineDevice";
            h.addProperty(k, String.valueOf(J.i(h, k) + 1));
            for (JsonObject f : J.objects(h.getAsJsonArray("floorListVoList"))) {
                if (room != null && J.i(f, "id") == J.i(room, "floor_id")) f.addProperty("countDevice", String.valueOf(J.i(f, "countDevice") + 1));
            }
        }
        return homes.isEmpty() ? kkNone("暂无烟感") : kk(J.arr(new java.util.ArrayList<>(homes.values())), "success");
    }

    private Resp kkSmokeFloor(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : devices("kk_smoke")) {
            JsonObject room = m.room(J.i(d, "room_id"));
            if (room == null || J.i(room, "floor_id") != r.i("floorId")) continue;
            out.add(J.o("id", J.i(d, "id"), "name", m.roomFullName(room), "deviceName", J.s(d, "name"), "police", J.i(d, "police"),
                    "alarmActive", J.i(d, "police"), "alarmType", J.i(d, "police"), "status", J.i(d, "online"), "power", J.i(d, "power")));
        }
        return kk(out, "success");
    }

    private JsonArray traces(JsonObject d, String day) {
        JsonArray out = new JsonArray();
        for (JsonObject a : newestFirst(J.objects(J.array(d, "alarms")))) {
            if (day != null && !day.isEmpty() && !J.s(a, "time").startsWith(day)) continue;
            out.add(J.o("time", J.s(a, "time"), "content", J.s(a, "content")));
        }
        return out;
    }

    private Resp kkSmoke(Req r) {
        return withKk(r.p("firworkId"), d -> {
            JsonObject g = st.get("devices", J.i(d, "gateway_id"));
            JsonObject h = st.get("devices", J.i(d, "mainframe_id"));
            return kk(J.o("firworkInfo", J.o("name", m.roomFullName(m.room(J.i(d, "room_id"))), "deviceCode", J.s(d, "device_code"),
                    "gateWayName", g == null ? "" : J.s(g, "name"), "status", String.valueOf(J.i(d, "online")),
                    "power", String.valueOf(J.i(d, "power")), "time", State.now(), "smartDeviceId", h == null ? "" : J.s(h, "device_code")),
                    "firworkExceptionLists", traces(d, null)), "success");
        });
    }

    private Resp kkSmokeAlarms(Req r) {
        return withKk(r.p("firworkId"), d -> kk(traces(d, r.p("time")), "success"));
    }

    private Resp socketPower(Req r) {
        JsonObject h = currentHost();
        if (h == null) return kkNone("暂无主机");
        JsonObject p = J.obj(h, "socket_power");
        return kk(p == null ? J.o("overloadPowerValue", "2200", "overloadAutoOff", "1", "powerOnResume", "1") : p, "success");
    }

    private Resp setSocketPower(Req r) {
        JsonObject h = currentHost();
        if (h == null) return kkNone("暂无主机");
        int max = r.i("maxPower");
        if (max <= 0 || max > 4000) return Resp.ok(J.o("code", "-1", "msg", "最大功率应在1到4000瓦之间"));
        h.add("socket_power", J.o("overloadPowerValue", String.valueOf(max), "overloadAutoOff", r.p("overloadAutoOff"),
                "powerOnResume", r.p("powerOnResume")));
        return kk(h.get("socket_power"), "设置成功");
    }

    private Resp terminals(Req r) {
        boolean bound = "BIND".equals(r.p("bind"));
        JsonArray out = new JsonArray();
        for (JsonObject d : devices("ammeter")) {
            JsonObject room = m.room(J.i(d, "room_id"));
            if ((room != null) != bound) continue;
            JsonObject a = m.aptOf(room), f = m.floorOf(room);
            out.add(J.o("id", J.i(d, "id"), "name", J.s(d, "device_code"), "houseName", a == null ? "" : J.s(a, "name"),
                    "houseId", a == null ? 0 : J.i(a, "id"), "floorId", f == null ? 0 : J.i(f, "id"), "floorName", f == null ? "" : J.s(f, "name"),
                    "ammeterType", "main"));
        }
        return Resp.ok(out);
    }

    /** The houses of the user asked (its company's: the landlord's) in the mode asked (JIZHONG concentrated, FENSAN scattered). */
    private Resp simpleHouses(Req r) {
        JsonArray out = new JsonArray();
        JsonObject user = m.account(r.i("userId"));
        for (JsonObject a : st.list("apartments")) {
            if (user == null || !J.s(user, "company").equals(J.s(st.landlord(), "company"))
                    || (J.i(a, "is_concentrated") == 1) != "JIZHONG".equals(r.p("mode"))) continue;
            boolean has = false;
            for (JsonObject room : m.roomsOfApt(J.i(a, "id"))) for (JsonObject d : m.devicesOf(room)) has |= "ammeter".equals(J.s(d, "category"));
            out.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "exist", has));
        }
        return Resp.ok(out);
    }

    /**
     * Daily readings of a meter between two dates (model.PowerChartDetails and the water charts): a row for each
     * day asked, from the meter's recorded usage and its readings counted back from today's; the chart holds at
     * most seven points, a longer range summed into as many days a point (each point dated by its earliest day).
     */
    private JsonObject powerChart(Req r) {
        JsonObject d = device(r.p("id", J.s(dt(r), "watermeterId")));
        double price = d == null ? 1.2 : J.d(d, "price");
        double reading = d == null ? 100 : J.d(d, "reading");
        java.time.LocalDate[] range = range(r);
        java.time.LocalDate start = range[0], end = range[1];
        for (java.time.LocalDate x = java.time.LocalDate.now(); x.isAfter(end); x = x.minusDays(1)) reading -= m.usageOn(d, x.toString());
        long per = (java.time.temporal.ChronoUnit.DAYS.between(start, end) + 7) / 7, n = 0;
        double sum = 0;
        JsonArray list = new JsonArray(), chart = new JsonArray();
        for (java.time.LocalDate x = end; !x.isBefore(start); x = x.minusDays(1)) {
            double use = m.usageOn(d, x.toString());
            list.add(J.o("ammeterId", r.i("id"), "date", x.toString(), "initPower", StartApi.round(reading - use), "lastPower", StartApi.round(reading),
                    "subPower", use, "sharePower", 0, "money", StartApi.round(use * price)));
            sum += use;
            if (++n % per == 0 || x.equals(start)) {
                chart.add(J.o("ammeterId", r.i("id"), "date", x.toString(), "subPower", StartApi.round(sum)));
                sum = 0;
            }
            reading -= use;
        }
        return J.o("usingDetails", list, "chartUsingDetails", chart, "chartUsingDetais", chart, "recordList", list, "recordChart", chart);
    }

    /**
     * The days a usage request asks for: start/end (path, query or body) or startTime/endTime (also in the body's
     * dataRequestBodyVO.dt), each yyyy-MM-dd, yyyy/MM/dd or epoch milliseconds; the last seven days when absent.
     */
    private java.time.LocalDate[] range(Req r) {
        JsonObject q = dt(r);
        java.time.LocalDate end = day(r.p("end", r.p("endTime", J.s(q, "endTime")))), start = day(r.p("start", r.p("startTime", J.s(q, "startTime"))));
        if (end == null) end = java.time.LocalDate.now();
        return new java.time.LocalDate[]{start == null ? end.minusDays(6) : start, end};
    }

    private static java.time.LocalDate day(String s) {
        try {
            return s.matches("\\d{9,}") ? java.time.Instant.ofEpochMilli(Long.parseLong(s)).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                    : java.time.LocalDate.parse(s.substring(0, 10).replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The collector a meter reports through (the meter's collector_id). */
    private Resp collector(Req r) {
        JsonObject d = device(r.p("id"));
        JsonObject c = d == null ? null : st.get("devices", J.i(d, "collector_id"));
        if (c == null) return notFound("该电表未绑定采集器");
        JsonObject room = m.room(J.i(d, "room_id"));
        return Resp.ok(J.o("provider", "YD", "lockCode", J.s(d, "device_code"), "lockId", r.p("id"),
                "gatewayId", J.i(c, "id"), "manufacturer", "云丁", "gatewayName", J.s(c, "name"), "gatewayCode", J.s(c, "device_code"),
                "bindTime", J.s(c, "bind_time"), "connectionStatus", J.i(c, "online") == 1 ? "1" : "2", "publicZoneId", "",
                "roomId", room == null ? "" : String.valueOf(J.i(room, "id")), "modelName", "EC-100", "zigBeeVersion", "1.0",
                "hardwareVersion", "1.0", "mediaVersion", "1.0", "kernelVersion", "1.0", "fireWareVersion", "1.0", "versionJson", "",
                "updateTime", State.now(), "power", "100", "lqi", "80", "lqiRefreshtime", State.now()));
    }

    private Resp lockOperations(Req r) {
        JsonObject d = device(r.p("serial_id"));
        JsonArray out = new JsonArray();
        if (d != null) {
            for (JsonObject x : J.objects(J.array(d, "op_logs"))) {
                JsonObject who = st.first("accounts", "name", J.s(x, "user"));
                out.add(J.o("operation_type", J.s(x, "action"), "operation_time", J.s(x, "time"),
                        "remark", J.o("content", J.s(x, "action"), "user_name", J.s(x, "user"), "mobile", J.s(who, "phone"))));
            }
        }
        return data(J.o("operation_list", out));
    }

    /** The lock's network status as it last reported; none for a serial the cloud does not know. */
    private Resp lockStatus(Req r) {
        JsonObject d = device(r.p("serial_id"));
        JsonArray out = new JsonArray();
        if (d != null) {
            boolean on = J.i(d, "online") == 1;
            out.add(J.o("report_time", J.s(d, "report_time").isEmpty() ? State.now() : J.s(d, "report_time"),
                    "network_status_type", on ? "online" : "offline", "network_status", on ? "在线" : "离线", "operation_type", "心跳"));
        }
        return data(J.o("status_list", out));
    }

    private Resp waterHouses(Req r) {
        JsonArray alloc = new JsonArray(), none = new JsonArray();
        for (JsonObject room : st.list("rooms")) {
            JsonObject water = null;
            for (JsonObject d : m.devicesOf(room)) if (J.s(d, "category").startsWith("water")) water = d;
            JsonObject a = m.aptOf(room), f = m.floorOf(room);
            JsonObject row = J.o("id", water == null ? 0 : J.i(water, "id"), "name", water == null ? "" : J.s(water, "device_code"),
                    "ammeterType", "water", "roomId", String.valueOf(J.i(room, "id")), "roomName", J.s(room, "name"),
                    "floorId", f == null ? "" : String.valueOf(J.i(f, "id")), "floorName", f == null ? "" : J.s(f, "name"),
                    "houseName", a == null ? "" : J.s(a, "name"), "houseId", a == null ? 0 : J.i(a, "id"), "area", a == null ? "" : J.s(a, "district"),
                    "concentrated", a != null && J.i(a, "is_concentrated") == 1, "watermeteronline", water == null ? 0 : J.i(water, "online"),
                    "watermeteroffline", water == null ? 0 : 1 - J.i(water, "online"));
            (water == null ? none : alloc).add(row);
        }
        return Resp.ok(J.o("Allocated", alloc, "noAllocated", none));
    }

    /** The water-meter cloud of the older screens (sakura VO envelope): each path answers from its request and the state. */
    private Resp waterCloud(String path, Req r) {
        JsonObject q = dt(r), meter = device(J.s(q, "watermeterId"));
        if (meter != null && !J.s(meter, "category").startsWith("water")) meter = null;
        switch (path) {
            case "findwateramount":
            case "readwatermeteramount":
                return meter == null ? voErr("水表不存在") : vo(J.o("amount", J.d(meter, "reading")));
            case "smartwatermeterrecords/list": {
                List<JsonObject> all = waterReadings(meter, null, null);
                int size = Math.max(1, J.i(q, "count")), from = Math.min(all.size(), Math.max(0, J.i(q, "page") - 1) * size);
                return vo(J.o("smartWatermeterRecords", J.o("total", all.size(), "data", J.arr(all.subList(from, Math.min(all.size(), from + size))))));
            }
            case "smartwatermeterrecords/filter/list":
                return vo(J.o("smartWatermeterRecords", J.arr(waterReadings(meter, J.s(q, "startTime"), J.s(q, "endTime")))));
            case "record/chart":
            case "record/list": {
                if (meter == null) return voErr("水表不存在");
                JsonObject c = powerChart(r);
                return vo(J.o("recordList", waterRows(c.getAsJsonArray("usingDetails")), "recordChart", waterRows(c.getAsJsonArray("chartUsingDetails"))));
            }
            case "exception/watermeter":
                return vo(J.o("exceptionVOS", meter == null ? new JsonArray() : J.a(commRecord(meter, "1", "3"))));
            case "exception/watermeter_gateway": {
                JsonObject g = device(J.s(q, "gatewayId"));
                return vo(J.o("exceptionVOS", g == null || !"wm_gateway".equals(J.s(g, "category")) ? new JsonArray() : J.a(commRecord(g, "6", "3"))));
            }
            case "jz/watermeter_gateway/list":
            case "jz/watermeter_gateway/detail":
                return waterGateways(path.endsWith("detail"), q);
            case "jz/synchronous_housing/FindjzHomeIsSynchronoused": {
                JsonArray out = new JsonArray();
                for (JsonObject a : st.list("apartments")) {
                    if (J.i(a, "is_concentrated") == 1) out.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "synchronous", waterSynced("apartment", J.i(a, "id")) ? 1 : 0));
                }
                return vo(J.o("homeSyncVOS", out));
            }
            case "hm/synchronous_housing/houses": {
                JsonArray out = new JsonArray();
                for (JsonObject h : st.list("roomhouses")) {
                    JsonObject a = m.apartment(J.i(h, "apartment_id"));
                    if (a != null && J.i(a, "is_concentrated") == 0) {
                        out.add(J.o("id", J.i(h, "id"), "area", J.s(a, "name") + "-" + J.s(h, "name"), "synchronous", waterSynced("house", J.i(h, "id")) ? 1 : 0));
                    }
                }
                return vo(J.o("houseVOS", out));
            }
            case "jz/synchronous_housing/FindjzFloorsIsSynchronoused": {
                // the floors still to sync (not synced, nor their apartment)
                JsonArray out = new JsonArray();
                for (JsonObject f : m.floorsOf(J.i(q, "apartmentId"))) {
                    if (!waterSynced("apartment", J.i(f, "apartment_id")) && !waterSynced("floor", J.i(f, "id"))) out.add(J.o("id", J.i(f, "id"), "name", J.s(f, "name"), "synchronous", 0));
                }
                return vo(J.o("homeSyncVOS", out));
            }
            case "jz/synchronous_housing/FindjzRoomsIsSynchronoused":
            case "hm/synchronous_housing/FindhmRoomsIsSynchronoused": {
                // the rooms still to sync (not synced, nor their floor, apartment or house)
                JsonArray out = new JsonArray();
                for (JsonObject room : path.startsWith("jz") ? m.roomsOfApt(J.i(q, "apartmentId")) : st.where("rooms", "roomhouse_id", J.i(q, "houseId"))) {
                    if (!waterSynced("room", J.i(room, "id")) && !waterSynced("floor", J.i(room, "floor_id"))
                            && !waterSynced("apartment", J.i(room, "apartment_id")) && !waterSynced("house", J.i(room, "roomhouse_id"))) {
                        out.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "synchronous", 0));
                    }
                }
                return vo(J.o("homeSyncVOS", out));
            }
            default:
                return waterSync(path, q);
        }
    }

    /** The sync calls (apartments, floors, rooms, scattered houses and rooms): each record asked for is kept as synced. */
    private Resp waterSync(String path, JsonObject q) {
        String[] k = path.endsWith("byapartment") ? new String[]{"apartment", "apartments", "apartmentIds", "公寓"}
                : path.endsWith("byfloor") ? new String[]{"floor", "floors", "floorIds", "楼层"}
                : path.endsWith("byhouse") ? new String[]{"house", "roomhouses", "houseIds", "房源"} : new String[]{"room", "rooms", "roomIds", "房间"};
        int n = 0;
        for (com.google.gson.JsonElement e : J.array(q, k[2])) {
            if (st.get(k[1], e.getAsInt()) == null || waterSynced(k[0], e.getAsInt())) continue;
            st.add("water_syncs", J.o("kind", k[0], "ref_id", e.getAsInt(), "created_at", State.now()));
            n++;
        }
        return vo(J.o("result", n > 0 ? "success" : "请选择要同步的" + k[3]));
    }

    private boolean waterSynced(String kind, int id) {
        for (JsonObject x : st.list("water_syncs")) if (kind.equals(J.s(x, "kind")) && J.i(x, "ref_id") == id) return true;
        return false;
    }

    /** The water gateways of the apartment asked for (list), or the gateway asked for with its apartment's meters (detail). */
    private Resp waterGateways(boolean detail, JsonObject q) {
        JsonArray gateways = new JsonArray(), meters = new JsonArray();
        JsonObject one = null;
        for (JsonObject g : devices("wm_gateway")) {
            if (detail ? J.i(g, "id") != J.i(q, "gatewayId") : q.has("apartmentId") && J.i(g, "apartment_id") != J.i(q, "apartmentId")) continue;
            JsonObject a = m.apartment(J.i(g, "apartment_id"));
            int n = 0, on = 0;
            for (JsonObject d : st.list("devices")) {
                JsonObject room = m.room(J.i(d, "room_id"));
                if (!J.s(d, "category").startsWith("water") || a == null || J.i(room, "apartment_id") != J.i(a, "id")) continue;
                n++;
                on += J.i(d, "online");
                meters.add(J.o("id", J.i(d, "id"), "uuid", J.s(d, "device_code"), "name", m.roomFullName(room), "connectionStatus", J.i(d, "online"),
                        "waterType", J.s(d, "water_type").equals("hot") ? "热水表" : "冷水表"));
            }
            String place = a == null ? "" : J.s(a, "name");
            one = J.o("smartGatewayId", J.i(g, "id"), "uuid", J.s(g, "device_code"), "description", J.s(g, "name"), "houseName", place,
                    "watermeterNum", n, "watermeterOnLineNum", on, "onoffStatus", J.i(g, "online"), "connectionStatus", String.valueOf(J.i(g, "online")),
                    "address", a == null ? "" : J.s(a, "district") + J.s(a, "address"), "brand", "水表网关", "createTime", J.s(g, "bind_time"), "updateTime", State.today());
            gateways.add(one);
        }
        return vo(detail ? J.o("watermeterDetailVOS", meters, "watermeterGatewayDetailVO", one) : J.o("jzWatermeterGatewayVOS", gateways));
    }

    /** A water meter's daily readings, newest first (its reading now less the usage recorded since), from..to (y-M-d) when given. */
    private static List<JsonObject> waterReadings(JsonObject d, String from, String to) {
        List<JsonObject> out = new java.util.ArrayList<>(), usage = J.objects(J.array(d, "usage"));
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("y-M-d");
        usage.sort((a, b) -> J.s(b, "date").compareTo(J.s(a, "date")));
        double reading = J.d(d, "reading");
        for (JsonObject u : usage) {
            java.time.LocalDate day = java.time.LocalDate.parse(J.s(u, "date"));
            if ((from == null || !day.isBefore(java.time.LocalDate.parse(from, f))) && (to == null || !day.isAfter(java.time.LocalDate.parse(to, f)))) {
                out.add(J.o("smartWatermeterId", J.i(d, "id"), "deviceAmount", StartApi.round(reading), "createdAt",
                        Math.min(System.currentTimeMillis(), day.atTime(23, 59).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())));
            }
            reading -= J.d(u, "usage");
        }
        return out;
    }

    /** powerChart's rows under the keys the water screens read. */
    private static JsonArray waterRows(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonObject x : J.objects(rows)) {
            out.add(J.o("date", J.s(x, "date"), "end", J.s(x, "date"), "initial", J.d(x, "initPower"), "last", J.d(x, "lastPower"),
                    "used", J.d(x, "subPower"), "amount", J.d(x, "money")));
        }
        return out;
    }

    /** A device's communication record: its connection state as it last reported (report or bind time, else now). */
    private static JsonObject commRecord(JsonObject d, String online, String offline) {
        String t = J.s(d, "report_time").isEmpty() ? J.s(d, "bind_time") : J.s(d, "report_time");
        long at = t.isEmpty() ? System.currentTimeMillis() : java.time.LocalDateTime.parse(t.length() == 10 ? t + " 00:00:00" : t,
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return J.o("exceptionType", J.i(d, "online") == 1 ? online : offline, "createdAt", at);
    }

    /**
     * A socket: its recorded usage today and this month, its power (today's use over the hours so far, while on)
     * and its days asked, at its room's meter price.
     */
    private Resp socketInfo(Req r, JsonObject d, String msg) {
        JsonObject g = st.get("devices", J.i(d, "gateway_id"));
        String today = State.today();
        double day = usageIn(d, today), month = usageIn(d, today.substring(0, 8)), hours = java.time.LocalTime.now().toSecondOfDay() / 3600.0;
        List<JsonObject> meters = meters(m.room(J.i(d, "room_id")));
        return kk(J.o("socketInfo", J.o("name", J.s(d, "name"), "gatewayName", g == null ? "" : J.s(g, "name"),
                "electricityDay", String.valueOf(StartApi.round(day)), "electricityMonth", String.valueOf(StartApi.round(month)),
                "currentPowerValue", String.valueOf(J.i(d, "onoff") == 1 && hours > 0 ? Math.round(day * 1000 / hours) : 0),
                "updatedAt", J.s(d, "report_time").isEmpty() ? State.now() : J.s(d, "report_time"),
                "connectionStatus", String.valueOf(J.i(d, "online")), "onoff", String.valueOf(J.i(d, "onoff"))),
                "usingDetail", usageDays(r, java.util.Collections.singletonList(d), meters.isEmpty() ? 0 : J.d(meters.get(0), "price"))), msg);
    }

    /** A device's recorded usage on the days whose date starts so (a day, or a month's "yyyy-MM-"). */
    private static double usageIn(JsonObject d, String prefix) {
        double n = 0;
        for (JsonObject u : J.objects(J.array(d, "usage"))) if (J.s(u, "date").startsWith(prefix)) n += J.d(u, "usage");
        return n;
    }

    /** A room's electricity meters. */
    private List<JsonObject> meters(JsonObject room) {
        List<JsonObject> out = new java.util.ArrayList<>();
        if (room != null) for (JsonObject d : m.devicesOf(room)) if (J.s(d, "category").endsWith("ammeter")) out.add(d);
        return out;
    }

    /** A room's usage (its meters' recorded usage) on each day asked, at its meter's price. */
    private Resp roomUsage(Req r) {
        JsonObject room = m.room(r.i("id"));
        if (room == null) return Resp.ok(J.o("code", "-1", "msg", "房间不存在"));
        List<JsonObject> meters = meters(room);
        return kk(usageDays(r, meters, meters.isEmpty() ? 0 : J.d(meters.get(0), "price")), "success");
    }

    private JsonArray usageDays(Req r, List<JsonObject> devices, double price) {
        JsonArray days = new JsonArray();
        java.time.LocalDate[] range = range(r);
        for (java.time.LocalDate x = range[0]; !x.isAfter(range[1]); x = x.plusDays(1)) {
            double p = 0;
            for (JsonObject d : devices) p += m.usageOn(d, x.toString());
            days.add(J.o("date", x.toString(), "power", String.valueOf(StartApi.round(p)), "money", J.money(p * price)));
        }
        return days;
    }

    private Resp socketRoom(Req r) {
        JsonObject room = m.room(r.i("roomId"));
        if (room == null) return Resp.ok(J.o("code", "-1", "msg", "房间不存在"));
        JsonObject c = m.activeContract(room);
        JsonArray sockets = new JsonArray();
        for (JsonObject d : st.where("devices", "room_id", J.i(room, "id"))) {
            if (!"kk_socket".equals(J.s(d, "category"))) continue;
            sockets.add(J.o("id", J.i(d, "id"), "name", J.s(d, "name"), "onoff", String.valueOf(J.i(d, "onoff")), "type", "kk_socket"));
        }
        // The room's electricity: its meters' recorded usage today and this month, at its meter's price.
        double day = 0, month = 0, price = 0;
        String today = State.today(), pay = "BEFORE";
        for (JsonObject d : meters(room)) {
            day += m.usageOn(d, today);
            month += usageIn(d, today.substring(0, 8));
            if (price == 0) price = J.d(d, "price");
            if (J.i(d, "payment") != 0) pay = "AFTER";
        }
        return kk(J.o("socketRoomInfoVO", J.o("rentStatus", m.rentStatus(room), "payMode", pay, "apartmentName", J.s(m.aptOf(room), "name"),
                "floorName", J.s(m.floorOf(room), "name"), "useCase", "房间", "roomName", J.s(room, "name"), "electricityDay", String.valueOf(StartApi.round(day)),
                "electricityMonth", String.valueOf(StartApi.round(month)), "electricityPrice", String.valueOf(price), "leftMoney", J.money(J.d(room, "kk_balance"))),
                "socketListVO", sockets, "renterVO", c == null ? null : J.o("checkInDate", J.s(c, "start_time"),
                        "customerName", J.s(c, "customer_name"), "customerPhone", J.s(c, "customer_phone"))), "success");
    }

    private Resp kkTopup(Req r, int roomId) {
        JsonObject room = m.room(roomId);
        if (room == null) return Resp.ok(J.o("code", "-1", "msg", "房间不存在"));
        double money = r.d("money");
        if (money <= 0) return Resp.ok(J.o("code", "-1", "msg", "请输入充值金额"));
        room.addProperty("kk_balance", StartApi.round(J.d(room, "kk_balance") + money));
        return kk(J.o("leftMoney", J.money(J.d(room, "kk_balance"))), "充值成功");
    }

    private Resp socketSwitch(Req r) {
        return withKk(r.p("id"), d -> {
            d.addProperty("onoff", r.i("onoff"));
            return kk(J.o("onoff", String.valueOf(r.i("onoff"))), r.i("onoff") == 1 ? "已打开" : "已关闭");
        });
    }

    // ---------------- linking cloud (sakura VO) ----------------

    private JsonObject dt(Req r) {
        JsonObject body = r.jsonObj();
        JsonObject b = J.obj(body, "dataRequestBodyVO");
        JsonObject d = b == null ? null : J.obj(b, "dt");
        return d == null ? body : d;
    }

    /** The app sends the user as {"id":n} (UserId) or {"userId":n}. */
    private String ydUser(Req r) {
        JsonObject q = dt(r);
        return q.has("userId") ? J.s(q, "userId") : J.s(q, "id");
    }

    private Resp ydLoginStatus(Req r) {
        String user = ydUser(r);
        boolean in = loggedIn("yd", user);
        // the vendor's login page only while its login has not been granted
        return vo(in ? J.o("loginStatus", "0") : J.o("loginStatus", "1", "url", url("/pages/yunding/login?userId=" + user)));
    }

    private Resp ydSearch(Req r) {
        JsonObject q = dt(r);
        JsonArray local = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            JsonArray rooms = new JsonArray();
            for (JsonObject room : m.roomsOfApt(J.i(a, "id"))) {
                JsonObject l = link("yd", "room_id", String.valueOf(J.i(room, "id")));
                rooms.add(J.o("dataType", "4", "homeId", String.valueOf(J.i(a, "id")), "roomAssociationStatus", l == null ? "0" : "1",
                        "roomId", String.valueOf(J.i(room, "id")), "roomName", m.roomFullName(room),
                        "thirdRoomId", l == null ? "" : J.s(l, "third_room_id"), "thirdRoomName", l == null ? "" : J.s(l, "third_room_name")));
            }
            local.add(J.o("thirdHomeId", "", "homeId", String.valueOf(J.i(a, "id")), "homeName", J.s(a, "name"),
                    "homeType", J.i(a, "is_concentrated") == 1 ? "1" : "2", "userId", J.s(q, "userId"), "rooms", rooms));
        }
        JsonArray third = new JsonArray();
        for (JsonObject h : J.objects(st.conf.getAsJsonArray("yd_homes"))) {
            JsonArray rooms = new JsonArray();
            for (JsonObject tr : J.objects(J.array(h, "rooms"))) {
                JsonObject l = link("yd", "third_room_id", J.s(tr, "thirdRoomId"));
                JsonObject room = l == null ? null : m.room(J.i(l, "room_id"));
                rooms.add(J.o("dataType", J.s(tr, "dataType"), "roomId", room == null ? "" : String.valueOf(J.i(room, "id")),
                        "roomName", m.roomFullName(room), "roomAssociationStatus", l == null ? "0" : "1", "thirdHomeId", J.s(h, "homeId"),
                        "thirdRoomId", J.s(tr, "thirdRoomId"), "thirdRoomName", J.s(tr, "thirdRoomName"), "uuid", J.s(tr, "uuid"),
                        "manufactory", "YD"));
            }
            third.add(J.o("localHomeId", "", "homeId", J.s(h, "homeId"), "homeName", J.s(h, "homeName"), "homeType", J.s(h, "homeType"),
                    "userId", J.s(q, "userId"), "rooms", rooms));
        }
        return vo(J.o("localHomeList", local, "thirdHomeList", third));
    }

    private Resp ydLink(Req r, boolean link) {
        JsonObject q = dt(r);
        String third = J.s(q, "thirdRoomId"), room = J.s(q, "roomId");
        if (third.isEmpty()) return voErr("请选择云丁房间");
        st.removeWhere("vendor_links", x -> "link".equals(J.s(x, "kind")) && "yd".equals(J.s(x, "vendor"))
                && (J.s(x, "third_room_id").equals(third) || (!room.isEmpty() && J.s(x, "room_id").equals(room))));
        if (link) {
            if (room.isEmpty()) return voErr("请选择本地房间");
            String name = "";
            for (JsonObject h : J.objects(st.conf.getAsJsonArray("yd_homes"))) {
                for (JsonObject tr : J.objects(J.array(h, "rooms"))) if (J.s(tr, "thirdRoomId").equals(third)) name = J.s(tr, "thirdRoomName");
            }
            st.add("vendor_links", J.o("kind", "link", "vendor", "yd", "room_id", room, "third_room_id", third, "third_room_name", name,
                    "third_home_id", J.s(q, "thirdHomeId"), "created_at", State.now()));
        }
        return vo(J.o("roomId", room, "thirdRoomId", third, "roomAssociationStatus", link ? "1" : "0"));
    }
}
