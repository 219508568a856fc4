package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Work orders and the picture upload every client stack uses. */
final class WorkApi extends Area {
    static final String[] TYPES = {"", "维修", "保洁", "其他", "投诉"};
    private final Model m;

    WorkApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        m = new Model(st);
    }

    @Override
    void register() {
        rt.on("GET", "/api/v2/worktickets", this::list);
        rt.on("POST", "/api/v2/worktickets", r -> create(r, "tenant"));
        rt.on("POST", "/api/v4/add_internal_worktickets", r -> create(r, "internal"));
        rt.on("GET", "/api/v2/worktickets/child_accounts", this::childAccounts);
        rt.on("GET", "/api/v2/worktickets/{id}", this::detail);
        rt.on("PATCH", "/api/v2/worktickets/{id}", this::operate);
        rt.on("DELETE", "/api/v2/worktickets/{id}", r -> st.remove("worktickets", r.i("id")) ? done(null) : notFound("工单不存在"));
        rt.on("GET", "/api/v2/customercontracts", this::contractsOfPhone);
        rt.on("GET", "/api/v4/get_internal_worktickets", this::internalRooms);
        rt.on("POST", "/api/v4/worktickets/create_worktickets_attachments", this::attachments);
        rt.on("POST", "/api/v4/worktickets/create_worktickets_orders", this::order);
        rt.on("POST", "/api/picture/image_upload", this::upload);
        rt.open("GET", "/media/{id}", this::media);
    }

    /** Canonical status: 0 waiting for assignment, 1 in progress, 2 marked, 3 finished. */
    static int statueType(JsonObject w) {
        int s = J.i(w, "status");
        return s == 0 ? 1 : s >= 3 ? 3 : 2;
    }

    private JsonObject row(JsonObject w) {
        JsonObject room = m.room(J.i(w, "room_id"));
        int t = Math.max(1, Math.min(4, J.i(w, "ticket_type")));
        int s = statueType(w);
        return J.o("id", J.i(w, "id"), "ticket_type", TYPES[t], "ticket_type_code", t,
                "ticket_status", s == 1 ? "待分配" : s == 2 ? "处理中" : "已完成", "statue_type", s,
                "service_datetime", J.s(w, "appointment_time"), "customer_name", J.s(w, "customer_name"),
                "customer_phone", J.s(w, "customer_phone"), "actual_phone", J.s(w, "actual_phone").isEmpty() ? J.s(w, "customer_phone") : J.s(w, "actual_phone"),
                "room_location", room == null ? J.s(w, "location") : m.roomFullName(room),
                "service_name", m.accountName(J.i(w, "service_id")), "created_at", J.s(w, "created_at"), "title", J.s(w, "title"));
    }

    private Resp list(Req r) {
        String search = r.p("search", r.p("keyword"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : newestFirst(st.list("worktickets"))) {
            if (r.has("ticket_type") && !r.p("ticket_type").isEmpty() && r.i("ticket_type") > 0 && J.i(w, "ticket_type") != r.i("ticket_type")) continue;
            if (r.has("status_type") && !r.p("status_type").isEmpty() && statueType(w) != r.i("status_type")) continue;
            JsonObject row = row(w);
            if (!search.isEmpty() && !J.s(row, "customer_name").contains(search) && !J.s(row, "room_location").contains(search)
                    && !J.s(row, "customer_phone").contains(search)) continue;
            out.add(row);
        }
        List<JsonObject> page = page(out, r, 10);
        if (page == null) page = new ArrayList<>();
        JsonObject meta = meta(out, r, 10);
        JsonArray types = new JsonArray();
        for (int i = 1; i <= 4; i++) types.add(J.o("code", String.valueOf(i), "name", TYPES[i]));
        meta.add("ticket_types", types);
        return Resp.ok(J.o("data", arr(page), "meta", meta));
    }

    private Resp create(Req r, String source) {
        int type = r.i("ticket_type");
        if (type < 1 || type > 4) return bad("请选择工单类型");
        // Name and phone are the tenant's (required); an internal order may leave them out.
        if (source.equals("tenant") && r.p("customer_name").trim().isEmpty()) return bad("请输入联系人");
        if ((source.equals("tenant") || !r.p("customer_phone").isEmpty()) && !r.p("customer_phone").matches("1\\d{10}")) return bad("请输入正确的手机号码");
        if (r.p("service_description").trim().isEmpty()) return bad("请填写服务内容");
        int roomId = r.i("room_id");
        if (source.equals("tenant")) {
            JsonObject c = st.get("contracts", r.i("contract_id"));
            if (c == null) return bad("请选择房间");
            roomId = J.i(c, "room_id");
        } else if (m.room(roomId) == null) {
            return bad("请选择房间");
        }
        String date = r.p("service_start_date");
        String time = r.p("service_time");
        JsonObject w = st.add("worktickets", J.o("ticket_type", type, "ticket_source", source, "status", 0, "title", TYPES[type],
                "content", r.p("service_description"), "room_id", roomId, "contract_id", r.i("contract_id"),
                "customer_name", r.p("customer_name"), "customer_phone", r.p("customer_phone"), "actual_phone", r.p("actual_phone"),
                "urgency", 1, "service_id", 0, "pictures", new JsonArray(), "remark", "", "orders", new JsonArray(),
                "service_start_date", date, "service_end_date", r.p("service_end_date"), "service_time", time,
                "appointment_time", (date + " " + time).trim(), "created_at", State.now(),
                "records", J.a(J.o("operate", "创建工单", "remark", "", "comment", "", "created_at", State.now(),
                        "operator", J.s(r.account, "name")))));
        return Resp.json(201, J.o("data", row(w)));
    }

    private JsonObject detailView(JsonObject w) {
        JsonObject row = row(w);
        // WorkOrderDetailBean: pictures "id,url;id,url", service_pic_url "url,url" (absent when none).
        List<String> pics = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (String id : Views.strings(J.array(w, "pictures"))) {
            JsonObject p = st.get("pictures", Integer.parseInt(id));
            pics.add(id + "," + (p == null ? "" : url("/media/" + id)));
        }
        for (String id : Views.strings(J.array(w, "service_pictures"))) urls.add(url("/media/" + id));
        JsonArray records = new JsonArray();
        for (JsonObject x : J.objects(J.array(w, "records"))) records.add(x);
        JsonArray orders = J.array(w, "orders");
        JsonObject order = orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
        JsonObject d = row.deepCopy();
        d.addProperty("service_description", J.s(w, "content"));
        d.addProperty("remark", J.s(w, "remark"));
        d.addProperty("comment", J.s(w, "comment"));
        d.addProperty("star_rating", J.i(w, "star_rating"));
        d.addProperty("pictures", String.join(";", pics));
        if (!urls.isEmpty()) d.addProperty("service_pic_url", String.join(",", urls));
        d.add("workticket_records", records);
        d.add("order_info", order);
        d.addProperty("can_order", J.i(w, "status") >= 3 && order == null);
        d.add("pay_method_choice", st.conf.get("pay_method_choices"));
        d.addProperty("operate", statueType(w) == 1 ? "assign" : statueType(w) == 2 ? "finish" : "");
        d.addProperty("service_id", J.i(w, "service_id"));
        d.addProperty("ticket_source", J.s(w, "ticket_source"));
        return d;
    }

    private Resp detail(Req r) {
        JsonObject w = st.get("worktickets", r.i("id"));
        return w == null ? notFound("工单不存在") : data(detailView(w));
    }

    /** operate_type 2 assign (service_id), 3 finish, 7 mark (remark required). */
    private Resp operate(Req r) {
        JsonObject w = st.get("worktickets", r.i("id"));
        if (w == null) return notFound("工单不存在");
        int op = r.i("operate_type");
        String who = J.s(r.account, "name");
        String text;
        switch (op) {
            case 2: {
                JsonObject a = m.account(r.i("service_id"));
                if (a == null) return bad("请选择处理人");
                w.addProperty("service_id", J.i(a, "id"));
                w.addProperty("status", 1);
                text = "指派给 " + J.s(a, "name");
                break;
            }
            case 3:
                if (J.i(w, "status") == 0) return bad("工单尚未指派");
                w.addProperty("status", 3);
                text = "完成工单";
                break;
            case 7:
                if (r.p("remark").trim().isEmpty()) return bad("请填写标记内容");
                w.addProperty("status", Math.max(1, Math.min(2, J.i(w, "status"))));
                text = "标记";
                break;
            default:
                return bad("不支持的操作");
        }
        if (!r.p("remark").isEmpty()) w.addProperty("remark", r.p("remark"));
        JsonArray recs = J.array(w, "records");
        recs.add(J.o("operate", text, "remark", r.p("remark"), "comment", "", "created_at", State.now(), "operator", who));
        w.add("records", recs);
        return done(row(w));
    }

    private Resp childAccounts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.list("accounts")) {
            if (J.i(a, "is_freeze") == 1 || !J.s(a, "company").equals(J.s(r.account, "company"))) continue;
            out.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "phone", J.s(a, "phone")));
        }
        return data(out);
    }

    private Resp contractsOfPhone(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("contracts", "customer_phone", r.p("customer_phone"))) {
            JsonObject room = m.room(J.i(c, "room_id"));
            if (m.activeContract(room) != c) continue;
            out.add(J.o("contract_id", J.i(c, "id"), "room_location", m.roomFullName(room), "customer_name", J.s(c, "customer_name")));
        }
        return data(out);   // none: an empty list (the app says "该用户无租务合同")
    }

    /** Rooms for the internal work order picker, with the city/district/apartment/floor choices in meta. */
    private Resp internalRooms(Req r) {
        String conc = r.p("is_concentrated");
        JsonArray cities = new JsonArray(), districts = new JsonArray(), apts = new JsonArray(), floors = new JsonArray(), rooms = new JsonArray();
        java.util.Set<String> seenCity = new java.util.LinkedHashSet<>(), seenDistrict = new java.util.LinkedHashSet<>();
        for (JsonObject a : st.list("apartments")) {
            if (!conc.isEmpty() && (J.i(a, "is_concentrated") == 1) != (conc.equals("1") || conc.equals("true"))) continue;
            if (seenCity.add(J.s(a, "city"))) cities.add(J.o("city", J.s(a, "city"), "name", J.s(a, "city")));
            if (!r.p("city").isEmpty() && !J.s(a, "city").equals(r.p("city"))) continue;
            if (seenDistrict.add(J.s(a, "district"))) districts.add(J.o("name", J.s(a, "district"), "district", J.s(a, "district")));
            if (!r.p("district").isEmpty() && !J.s(a, "district").equals(r.p("district"))) continue;
            apts.add(J.o("apartment_id", J.i(a, "id"), "name", J.s(a, "name")));
            if (!r.p("apartment_id").isEmpty() && J.i(a, "id") != r.i("apartment_id")) continue;
            for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
                floors.add(J.o("floor_id", J.i(f, "id"), "name", J.s(f, "name")));
                if (!r.p("floor_id").isEmpty() && J.i(f, "id") != r.i("floor_id")) continue;
                for (JsonObject room : m.roomsOfFloor(J.i(f, "id"))) {
                    rooms.add(J.o("room_id", J.i(room, "id"), "room_name", m.roomFullName(room), "name", m.roomFullName(room)));
                }
            }
        }
        return Resp.ok(J.o("data", rooms, "meta", J.o("city_choices", cities, "district_choices", districts,
                "apartment_choices", apts, "floor_choices", floors)));
    }

    private Resp attachments(Req r) {
        JsonObject w = st.get("worktickets", r.i("worktickets_id"));
        if (w == null) return notFound("工单不存在");
        JsonArray pics = J.array(w, "pictures");
        for (String id : ContractApi.ids(r.p("pictures"))) {
            if (st.get("pictures", Integer.parseInt(id)) == null) return bad("图片不存在");
            pics.add(id);
        }
        w.add("pictures", pics);
        return done(detailView(w));
    }

    private Resp order(Req r) {
        JsonObject w = st.get("worktickets", r.i("worktickets_id"));
        if (w == null) return notFound("工单不存在");
        double amount = r.d("pay_amount");
        if (amount <= 0) return bad("请输入金额");
        boolean paid = r.i("is_payment") == 1;
        String methodName = "";
        for (JsonObject c : J.objects(st.conf.getAsJsonArray("pay_method_choices"))) {
            if (J.s(c, "code").equals(r.p("pay_method"))) methodName = J.s(c, "name");
        }
        JsonObject o = J.o("id", st.newId(), "amount", amount, "pay_amount", amount, "pay_method", r.p("pay_method"), "pay_method_name", methodName,
                "actual_pay_time", r.p("actual_pay_time"), "ought_pay_time", r.p("ought_pay_time"), "trade_serial_no", r.p("trade_serial_no"),
                "is_payment", paid ? 1 : 0, "status", paid ? "已支付" : "待支付", "created_at", State.now());
        JsonArray orders = J.array(w, "orders");
        orders.add(o);
        w.add("orders", orders);
        if (paid) {
            st.add("moneyflows", J.o("flow_type", 1, "amount", amount, "fee_name", "工单费用", "pay_method", r.p("pay_method"),
                    "room_id", J.i(w, "room_id"), "bill_id", 0, "pay_time", r.p("actual_pay_time", State.today()) + " 12:00:00",
                    "remark", "工单 " + J.i(w, "id")));
        }
        return done(o);
    }

    /** Multipart part "Filedata" (any file part is taken): {status,id,url,msg}. */
    private Resp upload(Req r) {
        if (r.files.isEmpty()) return Resp.json(400, J.o("status", "fail", "msg", "没有收到图片", "errors", J.o("detail", "没有收到图片")));
        String key = r.files.containsKey("Filedata") ? "Filedata" : r.files.keySet().iterator().next();
        byte[] bytes = r.files.get(key);
        if (bytes.length > 5 * 1024 * 1024) return Resp.json(413, J.o("status", "fail", "msg", "图片体积太大,不能超过5兆"));
        JsonObject p = st.add("pictures", J.o("name", r.fileNames.get(key), "size", bytes.length, "created_at", State.now()));
        st.media.put(J.i(p, "id"), bytes);
        String u = url("/media/" + J.i(p, "id"));
        p.addProperty("url", u);
        return Resp.ok(J.o("status", "success", "id", J.i(p, "id"), "url", u, "msg", "上传成功", "data", J.o("id", J.i(p, "id"), "url", u)));
    }

    private Resp media(Req r) {
        byte[] b = st.media.get(r.i("id"));
        if (b == null) return notFound("图片不存在");
        String name = J.s(st.get("pictures", r.i("id")), "name").toLowerCase();
        return Resp.bytes(name.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }
}
