package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Smart devices on the main API: device list, door locks (passwords, records, dynamic
 * password), electric and water meters (detail, switch, recharge, usage, recharge records), adding
 * a lock or gateway. A switch, a recharge or a new password changes the device's state; the next
 * read shows it.
 */
final class DeviceApi extends Area {
    private final Model m;

    DeviceApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        m = new Model(st);
    }

    @Override
    void register() {
        rt.on("GET", "/api/m4/iotdevicemanage", this::list);
        rt.on("GET", "/api/v2/smartlock/apartment_list", this::apartmentList);
        rt.on("GET", "/api/m4/iotdoorlock/detail", r -> withDevice(r, d -> Resp.ok(J.o("data", lockView(d)))));
        rt.on("GET", "/api/m4/iotdoorlock/openlog", r -> withDevice(r, d -> records(r, d, "open_logs")));
        rt.on("GET", "/api/m4/iotdoorlock/operatlog", r -> withDevice(r, d -> records(r, d, "op_logs")));
        rt.on("GET", "/api/m4/iotdoorlock/pwdmanage", r -> withDevice(r, d -> passwords(r, d)));
        rt.on("GET", "/api/m4/iotdoorlock/authtypes", r -> Resp.ok(J.o("auth_type_choices", st.conf.get("lock_auth_types"))));
        rt.on("GET", "/api/m4/iotdoorlock/dynamicpwd", r -> withDevice(r, this::dynamicPassword));
        rt.on("POST", "/api/m4/iotdoorlock/sendpwd", r -> withDevice(r, d -> sendPassword(r, d)));
        rt.on("POST", "/api/m4/iotdoorlock/modpwd", r -> withDevice(r, d -> modifyPassword(r, d)));
        rt.on("POST", "/api/m4/iotdoorlock/freezepwd", r -> withDevice(r, d -> freezePassword(r, d)));
        rt.on("POST", "/api/m4/iotdoorlock/deletepwd", r -> withDevice(r, d -> deletePassword(r, d)));
        rt.on("GET", "/api/m4/iotammeter/detail", r -> withDevice(r, d -> Resp.ok(J.o("data", meterView(r, d)))));
        rt.on("GET", "/api/m4/iotwatermeter/detail", r -> withDevice(r, d -> Resp.ok(J.o("data", meterView(r, d)))));
        rt.on("POST", "/api/m4/iotammeter/poweraction", r -> withDevice(r, d -> powerAction(r, d)));
        rt.on("POST", "/api/m4/iotammeter/meterrecharge", r -> withDevice(r, d -> recharge(r, d)));
        rt.on("POST", "/api/m4/iotwatermeter/meterrecharge", r -> withDevice(r, d -> recharge(r, d)));
        rt.on("GET", "/api/m4/iotammeter/rechargerecord", r -> withDevice(r, d -> rechargeRecords(r, d)));
        rt.on("GET", "/api/m4/iotwatermeter/rechargerecord", r -> withDevice(r, d -> rechargeRecords(r, d)));
        rt.on("GET", "/api/m4/iotammeter/usagedetail", r -> withDevice(r, d -> usage(r, d)));
        rt.on("GET", "/api/m4/iotwatermeter/usagedetail", r -> withDevice(r, d -> usage(r, d)));
        rt.on("POST", "/api/v2/smartlock/lock_add", r -> addDevice(r, "doorlock"));
        rt.on("POST", "/api/v2/smartlock/gateway_add", r -> addDevice(r, "gateway"));
        rt.on("POST", "/api/v2/smartlock/lock_check", r -> done(J.o("serial_num", r.p("serial_num"),
                "valid", !r.p("serial_num").trim().isEmpty() && st.first("devices", "device_code", r.p("serial_num")) == null)));
    }

    private interface DeviceHandler {
        Resp handle(JsonObject device);
    }

    /** Whether the account's role holds this page code (the codes the app's permissions come from). */
    private boolean can(Req r, String code) {
        JsonObject role = J.obj(st.conf.getAsJsonObject("roles"), J.s(r.account, "role"));
        for (com.google.gson.JsonElement c : J.array(role, "page_codes")) if (c.getAsString().equals(code)) return true;
        return false;
    }

    private Resp withDevice(Req r, DeviceHandler h) {
        JsonObject d = st.first("devices", "device_code", r.p("device_code"));
        if (d == null) return notFound("设备不存在");
        return h.handle(d);
    }

    // ---------------- list ----------------

    /** A device row (model.IotDeviceBean; its room also as room_name, which IotDeviceBean2.DataBean reads). */
    JsonObject row(JsonObject d) {
        JsonObject room = m.room(J.i(d, "room_id"));
        String cat = J.s(d, "category"), place = room == null ? J.s(d, "location") : m.roomFullName(room);
        return J.o("id", J.i(d, "id"), "device_code", J.s(d, "device_code"), "iot_device_code", J.s(d, "device_code"),
                "category_no", cat, "category_no_name", J.s(d, "name"), "brand_no", J.s(d, "brand"), "room_id", J.i(d, "room_id"),
                "room", place, "room_name", place, "online_status", J.i(d, "online"),
                "online_status_name", J.i(d, "online") == 1 ? "在线" : "离线", "report_time", reportTime(d),
                "battery_level", J.i(d, "battery"), "price", J.d(d, "price"), "current_reading", J.d(d, "reading"),
                "remaining_amount", J.d(d, "balance"), "payment", J.i(d, "payment"), "power_status", J.i(d, "power_on"),
                "power_status_name", J.i(d, "power_on") == 1 ? "合闸" : "拉闸", "java_api_no", "", "device_sign", cat);
    }

    private String reportTime(JsonObject d) {
        String t = J.s(d, "report_time");
        return t.isEmpty() ? State.now() : t;
    }

    private Resp list(Req r) {
        String cat = r.p("category_no");
        String kw = r.p("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.list("devices")) {
            String c = J.s(d, "category");
            if (!cat.isEmpty() && !c.equals(cat) && !(cat.equals("watermeter") && c.contains("watermeter"))) continue;
            JsonObject room = m.room(J.i(d, "room_id"));
            JsonObject a = m.aptOf(room);
            if (!kw.isEmpty() && (a == null || !J.s(a, "name").contains(kw)) && !J.s(d, "device_code").contains(kw)) continue;
            if (!r.p("floor_id").isEmpty() && (room == null || J.i(room, "floor_id") != r.i("floor_id"))) continue;
            if (!r.p("building_no").isEmpty() && a != null && !J.s(a, "building_no").isEmpty() && !J.s(a, "building_no").equals(r.p("building_no"))) continue;
            out.add(row(d));
        }
        List<JsonObject> page = page(out, r, 20);
        if (page == null) page = new ArrayList<>();
        return Resp.ok(J.o("data", arr(page), "meta", meta(out, r, 20)));
    }

    /** Apartments that have smart locks (the filters of the device lists). */
    private Resp apartmentList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            boolean has = false;
            for (JsonObject room : m.roomsOfApt(J.i(a, "id"))) has |= !m.devicesOf(room).isEmpty();
            out.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "address", J.s(a, "address"), "city", J.s(a, "city"),
                    "is_concentrated", J.i(a, "is_concentrated") == 1, "has_device", has));
        }
        return data(out);
    }

    // ---------------- locks ----------------

    private JsonObject lockView(JsonObject d) {
        return J.with(row(d), "category_no", "doorlock", "category_no_name", "智能门锁");
    }

    private Resp records(Req r, JsonObject d, String key) {
        List<JsonObject> all = newestFirst(J.objects(J.array(d, key)));
        List<JsonObject> out = new ArrayList<>();
        int id = all.size();
        for (JsonObject x : all) {
            int ut = J.i(x, "user_type") == 0 ? 1 : J.i(x, "user_type");
            out.add(J.o("id", id--, "user_type", ut, "user_type_name", ut == 1 ? "租客" : "管理员", "user_name", J.s(x, "user"),
                    "open_time", J.s(x, "time"), "created_at", J.s(x, "time"),
                    "action_display", J.s(x, "action").isEmpty() ? J.s(x, "method") + "开门" : J.s(x, "action")));
        }
        List<JsonObject> page = page(out, r, 20);
        return Resp.ok(J.o("data", arr(page == null ? new ArrayList<>() : page), "meta", meta(out, r, 20)));
    }

    private String authName(int t) {
        for (JsonObject x : J.objects(st.conf.getAsJsonArray("lock_auth_types"))) if (J.i(x, "auth_type") == t) return J.s(x, "auth_type_name");
        return "密码";
    }

    private Resp passwords(Req r, JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonObject p : J.objects(J.array(d, "passwords"))) {
            int s = J.i(p, "status");
            int ut = J.i(p, "user_type") == 0 ? 1 : J.i(p, "user_type");
            if (s == 1 && J.s(p, "end_time").compareTo(State.today()) < 0) s = 2;
            out.add(J.o("third_passid", J.i(p, "id"), "id", J.i(p, "id"), "auth_type", J.i(p, "pwd_type"), "auth_type_name", authName(J.i(p, "pwd_type")),
                    "user_type", ut, "user_type_name", ut == 1 ? "租客" : "管理员", "user_name", J.s(p, "name"), "phone", J.s(p, "phone"),
                    "start_date", J.s(p, "start_time"), "end_date", J.s(p, "end_time"), "pwd_cycle", J.s(p, "start_time") + "至" + J.s(p, "end_time"),
                    "password_status", s, "password_status_name", s == 1 ? "已生效" : s == 0 ? "已冻结" : "已过期",
                    "action_map", J.o("can_edit", s == 1 && can(r, "smart_lock_pwd_mod"), "can_freeze", s == 1 && can(r, "smart_lock_pwd_frozen"),
                            "can_unfreeze", s == 0 && can(r, "smart_lock_pwd_frozen"), "can_delete", can(r, "smart_lock_pwd_del"))));
        }
        return Resp.ok(J.o("data", out, "can_create_dynamic_pwd", can(r, "smart_lock_pwd_add"), "can_send_pwd", can(r, "smart_lock_pwd_add")));
    }

    private Resp dynamicPassword(JsonObject d) {
        String pwd = String.format("%06d", (int) (Math.random() * 1000000));
        log(d, "op_logs", "获取动态密码");
        d.addProperty("dynamic_password", pwd);
        return Resp.ok(J.o("data", pwd, "msg", "获取成功"));
    }

    private void log(JsonObject d, String key, String action) {
        JsonArray l = J.array(d, key);
        l.add(J.o("time", State.now(), "user", m.accountName(8), "user_type", 2, "action", action));
        d.add(key, l);
    }

    private Resp sendPassword(Req r, JsonObject d) {
        if (r.p("user_name").trim().isEmpty()) return bad("请输入用户姓名");
        if (!r.p("phone").matches("1\\d{10}")) return bad("请输入正确的手机号码");
        if (r.p("start_date").isEmpty() || r.p("end_date").isEmpty()) return bad("请选择有效期");
        String pwd = r.p("password");
        if (pwd.isEmpty()) pwd = String.format("%06d", (int) (Math.random() * 1000000));
        if (!pwd.matches("\\d{6}")) return bad("密码须为6位数字");
        JsonArray list = J.array(d, "passwords");
        JsonObject p = J.o("id", st.newId(), "pwd_type", r.i("auth_type", 1), "user_type", r.i("user_type", 1), "name", r.p("user_name"),
                "phone", r.p("phone"), "password", pwd, "status", 1, "start_time", r.p("start_date"), "end_time", r.p("end_date"));
        list.add(p);
        d.add("passwords", list);
        log(d, "op_logs", "下发密码给 " + r.p("user_name"));
        return Resp.ok(J.o("data", pwd, "msg", "下发授权成功", "auth_type_choices", st.conf.get("lock_auth_types")));
    }

    private JsonObject findPassword(JsonObject d, int id) {
        for (JsonObject p : J.objects(J.array(d, "passwords"))) if (J.i(p, "id") == id) return p;
        return null;
    }

    private Resp modifyPassword(Req r, JsonObject d) {
        JsonObject p = findPassword(d, r.i("third_passid"));
        if (p == null) return notFound("授权不存在");
        String pwd = r.p("password");
        if (!pwd.isEmpty() && !pwd.matches("\\d{6}")) return bad("密码须为6位数字");
        if (!pwd.isEmpty()) p.addProperty("password", pwd);
        if (r.has("user_name")) p.addProperty("name", r.p("user_name"));
        if (r.has("phone")) p.addProperty("phone", r.p("phone"));
        if (r.has("start_date")) p.addProperty("start_time", r.p("start_date"));
        if (r.has("end_date")) p.addProperty("end_time", r.p("end_date"));
        log(d, "op_logs", "修改 " + J.s(p, "name") + " 的密码");
        return Resp.ok(J.o("data", "修改成功", "msg", "修改成功"));
    }

    /** Password status as the app reads it: 0 frozen, 1 in effect, 2 expired. action_type is the row's current status: 1 freezes, 0 unfreezes. */
    private Resp freezePassword(Req r, JsonObject d) {
        JsonObject p = findPassword(d, r.i("third_passid"));
        if (p == null) return notFound("授权不存在");
        int now = r.has("action_type") ? r.i("action_type") : J.i(p, "status");
        if (now == 2) return bad("授权已过期");
        p.addProperty("status", now == 1 ? 0 : 1);
        log(d, "op_logs", (now == 1 ? "冻结 " : "解冻 ") + J.s(p, "name") + " 的密码");
        return Resp.ok(J.o("data", now == 1 ? "冻结成功" : "解冻成功", "msg", "操作成功"));
    }

    private Resp deletePassword(Req r, JsonObject d) {
        JsonObject p = findPassword(d, r.i("third_passid"));
        if (p == null) return notFound("授权不存在");
        JsonArray keep = new JsonArray();
        for (JsonObject x : J.objects(J.array(d, "passwords"))) if (x != p) keep.add(x);
        d.add("passwords", keep);
        log(d, "op_logs", "删除 " + J.s(p, "name") + " 的密码");
        return Resp.ok(J.o("data", "删除成功", "msg", "删除成功"));
    }

    // ---------------- meters ----------------

    JsonObject meterView(Req r, JsonObject d) {
        boolean water = J.s(d, "category").contains("watermeter");
        JsonObject room = m.room(J.i(d, "room_id"));
        JsonObject v = row(d);
        v.addProperty("reside_status", room != null && m.rented(room) ? 1 : 0);
        v.addProperty("device_model", water ? "WM-100" : "AM-200");
        v.addProperty("can_recharge", can(r, water ? "smart_water_prepay" : "smart_power_prepay"));
        v.addProperty(water ? "water_money" : "electric_money", J.d(d, "balance"));
        v.addProperty("create_time", System.currentTimeMillis());
        return v;
    }

    private Resp powerAction(Req r, JsonObject d) {
        if (!"ammeter".equals(J.s(d, "category"))) return bad("该设备不是电表");
        if (J.i(d, "online") != 1) return bad("设备离线，无法操作");
        if (!can(r, "smart_power_switch")) return Resp.err(403, "无通断电权限");
        int on = r.i("is_poweron");
        d.addProperty("power_on", on);
        d.addProperty("report_time", State.now());
        log(d, "op_logs", on == 1 ? "合闸" : "拉闸");
        return Resp.ok(J.o("power_status", on, "data", J.o("power_status", on), "msg", on == 1 ? "合闸成功" : "拉闸成功"));
    }

    private Resp recharge(Req r, JsonObject d) {
        double amount = r.d("amount");
        if (amount <= 0) return bad("请输入充值金额");
        if (amount > 10000) return bad("单次充值不能超过10000元");
        d.addProperty("balance", StartApi.round(J.d(d, "balance") + amount));
        JsonArray rec = J.array(d, "recharges");
        rec.add(J.o("date", State.now(), "amount", amount, "source_name", payName(r.p("pay_method")), "operater_name",
                J.s(r.account, "name"), "batch", r.p("batch")));
        d.add("recharges", rec);
        if ("ammeter".equals(J.s(d, "category")) && J.d(d, "balance") > 0) d.addProperty("power_on", 1);
        st.add("moneyflows", J.o("flow_type", 1, "amount", amount, "fee_name", "ammeter".equals(J.s(d, "category")) ? "电费充值" : "水费充值",
                "pay_method", r.p("pay_method"), "room_id", J.i(d, "room_id"), "bill_id", 0, "pay_time", State.now(),
                "remark", J.s(d, "device_code")));
        return Resp.ok(J.o("data", J.o("balance", J.d(d, "balance"), "amount", amount), "msg", "充值成功", "status", 1));
    }

    private String payName(String code) {
        switch (code) {
            case "wechat": case "weixin": case "1": return "微信";
            case "alipay": case "2": return "支付宝";
            case "cash": case "3": return "现金";
            default: return code.isEmpty() || code.equals("other") ? "其他" : code;
        }
    }

    private Resp rechargeRecords(Req r, JsonObject d) {
        List<JsonObject> all = newestFirst(J.objects(J.array(d, "recharges")));
        List<JsonObject> page = page(all, r, 20);
        return Resp.ok(J.o("data", arr(page == null ? new ArrayList<>() : page), "meta", meta(all, r, 20), "result_name", "充值记录"));
    }

    /**
     * Daily usage between the dates (up to today): the device's recorded usage of each day, its
     * readings counted back from today's reading.
     */
    private Resp usage(Req r, JsonObject d) {
        LocalDate today = LocalDate.now();
        LocalDate end = r.p("end_date").isEmpty() ? today : LocalDate.parse(r.p("end_date"));
        LocalDate start = r.p("start_date").isEmpty() ? end.minusDays(6) : LocalDate.parse(r.p("start_date"));
        List<JsonObject> days = new ArrayList<>();
        double reading = J.d(d, "reading");
        for (LocalDate x = today; !x.isBefore(start); x = x.minusDays(1)) {
            double use = m.usageOn(d, x.toString());
            if (!x.isAfter(end)) {
                days.add(J.o("date", x.toString(), "start_reading", StartApi.round(reading - use), "end_reading", StartApi.round(reading),
                        "total_amount", StartApi.round(use * J.d(d, "price")), "apportion_amount", 0, "usage", use));
            }
            reading -= use;
        }
        List<JsonObject> page = page(days, r, 20);
        JsonObject meta = meta(days, r, 20);
        meta.add("pagination", J.o("page", J.i(meta, "page"), "pages", J.i(meta, "pages"), "count", days.size()));
        return Resp.ok(J.o("data", arr(page == null ? new ArrayList<>() : page), "meta", meta));
    }

    // ---------------- adding ----------------

    private Resp addDevice(Req r, String cat) {
        String code = r.p(cat.equals("doorlock") ? "serial_num" : "gateway");
        if (code.trim().isEmpty()) return bad(cat.equals("doorlock") ? "请输入门锁编号" : "请输入网关编号");
        if (st.first("devices", "device_code", code) != null) return bad("该设备已添加");
        int roomId = r.i("room_id");
        if (cat.equals("doorlock") && m.room(roomId) == null) return bad("请选择房间");
        JsonObject d = st.add("devices", J.o("category", cat, "device_code", code, "brand", "ms", "name", cat.equals("doorlock") ? "智能门锁" : "门锁网关",
                "room_id", roomId, "floor_id", r.i("floor_id"), "house_id", r.i("house_id"), "online", 1, "battery", 100,
                "remark", r.p("remark"), "passwords", new JsonArray(), "open_logs", new JsonArray(), "op_logs", new JsonArray(),
                "report_time", State.now()));
        return Resp.json(201, J.o("data", row(d), "msg", "添加成功"));
    }
}
