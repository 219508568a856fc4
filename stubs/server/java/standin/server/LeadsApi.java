package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Room bookings and customer leads. */
final class LeadsApi extends Area {
    static final String[] STATUS = {"", "待分配", "待处理", "已去电", "已带看", "已推迟", "无效", "已签约", "放弃", "审批中", "已驳回", "签约中"};
    /** Hex without "#": the lead screens prefix it themselves ("#".concat(color)). */
    static final String[] STATUS_COLOR = {"", "FF9F2E", "FF5153", "499DF2", "3BC88A", "999999", "999999", "3BC88A", "999999", "FF9F2E", "FF5153", "499DF2"};
    static final String[] URGENCY = {"暂缓", "正常", "紧急"};
    private final Model m;

    LeadsApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        m = new Model(st);
    }

    @Override
    void register() {
        rt.on("GET", "/api/m4/customer/companylist", r -> data(arr(st.list("customer_companies"))));
        rt.on("POST", "/api/m4/customer/roombookingadd", this::addBooking);
        rt.on("PATCH", "/api/m4/customer/roombookingmod", this::editBooking);
        rt.on("DELETE", "/api/m4/customer/roombookingdel", this::deleteBooking);
        rt.on("GET", "/api/m4/customer/roombookingdetail", this::bookingDetail);
        rt.on("GET", "/api/m4/customer/roombookinglist", this::bookingList);
        rt.on("GET", "/api/v1/customers", this::customers);
        rt.on("POST", "/api/v1/customers", this::addCustomer);
        rt.on("GET", "/api/v1/customers/{id}", this::customer);
        rt.on("PATCH", "/api/v1/customers/{id}", this::editCustomer);
        rt.on("DELETE", "/api/v1/customers/{id}", r -> st.remove("customers", r.i("id")) ? done(null) : notFound("客户不存在"));
        rt.on("GET", "/api/v1/operators", this::operators);
    }

    /** A booking as RoomInfoBean.roombooking / RoomBookActivity's "obj" read it. */
    static JsonObject bookingView(State st, JsonObject b) {
        JsonObject company = st.get("customer_companies", J.i(b, "customer_company_id"));
        Model m = new Model(st);
        JsonObject room = m.room(J.i(b, "room_id"));
        boolean personal = !"company".equals(J.s(b, "customer_type"));
        return J.o("id", J.i(b, "id"), "room_id", J.i(b, "room_id"), "room_name", m.roomFullName(room),
                "customer_type", personal ? "personal" : "company", "customer_type_name", personal ? "个人" : "企业",
                "company_id", company == null ? null : J.i(company, "id"), "company_name", company == null ? "" : J.s(company, "company_name"),
                "customer_company", company, "customer_name", J.s(b, "customer_name"), "customer_phone", J.s(b, "customer_phone"),
                "customer_idtype", J.s(b, "customer_idtype"), "customer_idtype_name", J.s(b, "customer_idtype").isEmpty() ? "" : "身份证",
                "customer_idnumber", J.s(b, "customer_idnumber"), "booking_money", J.d(b, "booking_money"),
                "booking_time", J.s(b, "booking_time"), "check_in_date", J.s(b, "check_in_date"), "check_out_date", J.s(b, "check_out_date"),
                "status", J.i(b, "status"), "remark", J.s(b, "remark"), "created_at", J.s(b, "created_at"));
    }

    private Resp addBooking(Req r) {
        JsonObject room = m.room(r.i("room_id"));
        if (room == null) return bad("请选择房间");
        if (r.p("customer_name").trim().isEmpty()) return bad("请输入客户姓名");
        if (r.p("customer_phone").trim().isEmpty()) return bad("请输入联系电话");
        if (m.activeContract(room) != null) return bad("该房间已出租，不能预订");
        if (m.booking(room) != null) return bad("该房间已被预订");
        if (J.b(room, "is_stop")) return bad("该房间已停用");
        JsonObject b = J.o("room_id", J.i(room, "id"), "status", 0, "created_at", State.now());
        fillBooking(r, b);
        st.add("bookings", b);
        room.addProperty("status", "reserved");
        return Resp.json(201, J.o("data", bookingView(st, b)));
    }

    private void fillBooking(Req r, JsonObject b) {
        copy(r, b, "customer_type", "customer_name", "customer_phone", "booking_time", "customer_idtype", "customer_idnumber",
                "remark", "check_in_date", "check_out_date");
        if (r.has("customer_company_id")) b.addProperty("customer_company_id", r.i("customer_company_id"));
        if (r.has("booking_money")) b.addProperty("booking_money", r.d("booking_money"));
    }

    private Resp editBooking(Req r) {
        JsonObject b = st.get("bookings", r.i("id"));
        if (b == null) return notFound("预订不存在");
        if (r.has("customer_name") && r.p("customer_name").trim().isEmpty()) return bad("请输入客户姓名");
        fillBooking(r, b);
        return data(bookingView(st, b));
    }

    private Resp deleteBooking(Req r) {
        JsonObject b = st.get("bookings", r.i("id"));
        if (b == null) return notFound("预订不存在");
        b.addProperty("status", 2);   // cancelled: it stays in the room's booking history
        b.addProperty("deleted_at", State.now());
        JsonObject room = m.room(J.i(b, "room_id"));
        if (room != null && "reserved".equals(J.s(room, "status")) && m.booking(room) == null) room.addProperty("status", "empty");
        return done(null);
    }

    /** By id (the history detail) or by room_id (the room's current booking, RoomReservationBean). */
    private Resp bookingDetail(Req r) {
        JsonObject b = r.has("id") ? st.get("bookings", r.i("id")) : null;
        JsonObject room = m.room(r.i("room_id"));
        if (b == null && room != null) b = m.booking(room);
        if (b == null && room == null) return notFound("预订不存在");
        JsonObject v = b == null ? J.o() : bookingView(st, b);
        if (b != null) {
            JsonArray pays = J.array(b, "payments");
            JsonObject last = pays.size() == 0 ? null : pays.get(pays.size() - 1).getAsJsonObject();
            v.add("order_fee", J.o("order_id", J.i(b, "id"), "order_no", "YD" + J.i(b, "id"), "fee_name", "定金",
                    "booking_money", J.d(b, "booking_money"), "is_collection", J.b(b, "paid"), "status", J.b(b, "paid"),
                    "actual_pay_time", last == null ? "" : J.s(last, "trade_at")));
            v.add("payments", last);
            v.add("meta", J.o("pay_method_choice", st.conf.get("pay_method_choices")));
        }
        if (room == null && b != null) room = m.room(J.i(b, "room_id"));
        return data(J.o("detail", v, "id", b == null ? 0 : J.i(b, "id"), "room", room == null ? null : new Views(st).roomInfo(room),
                "customer_company_list", arr(st.list("customer_companies")), "customer_idtype_choices", st.conf.get("customer_idtype_choices"),
                "customer_type_choices", st.conf.get("customer_type_choices"), "signer_list", st.conf.get("signers")));
    }

    /** RoomReservationRecordBean: the current booking and the history of a room. */
    private Resp bookingList(Req r) {
        JsonArray history = new JsonArray();
        JsonObject current = null;
        for (JsonObject b : newestFirst(st.where("bookings", "room_id", r.i("room_id")))) {
            JsonObject v = bookingView(st, b);
            if (J.i(b, "status") == 0 && current == null) current = v;
            history.add(v);
        }
        return data(J.o("current", current, "history", history, "count", history.size()));
    }

    // ---- customer leads ----

    private JsonObject customerAttrs(JsonObject c) {
        int s = Math.max(0, Math.min(11, J.i(c, "status")));
        JsonObject a = c.deepCopy();
        a.remove("id");
        a.addProperty("status_display", STATUS[s]);
        a.addProperty("status_color", STATUS_COLOR[s]);
        a.addProperty("urgency_display", URGENCY[Math.max(0, Math.min(2, J.i(c, "urgency")))]);
        a.addProperty("operator_id", J.s(c, "operator_id"));
        a.addProperty("operator_name", m.accountName(J.i(c, "operator_id")));
        if (!a.has("logs")) a.add("logs", new JsonArray());
        return a;
    }

    private JsonObject customerRes(JsonObject c) {
        JsonObject o = res("customers", J.i(c, "id"), customerAttrs(c));
        o.addProperty("id", String.valueOf(J.i(c, "id")));
        return o;
    }

    private boolean open(JsonObject c) {
        int s = J.i(c, "status");
        return s != 6 && s != 7 && s != 8;
    }

    private Resp customers(Req r) {
        int title = r.i("title", 0);
        String search = r.p("search", r.p("keyword"));
        int me = J.i(r.account, "id");
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject c : newestFirst(st.list("customers"))) {
            if (!search.isEmpty() && !J.s(c, "name").contains(search) && !J.s(c, "phone").contains(search)) continue;
            if (title == 1 && !(J.i(c, "operator_id") == me && open(c))) continue;
            if (title == 2 && !open(c)) continue;
            if (title == 3 && open(c)) continue;
            base.add(c);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : base) {
            if (r.has("urgency") && J.i(c, "urgency") != r.i("urgency")) continue;
            if (r.has("status") && J.i(c, "status") != r.i("status")) continue;
            list.add(c);
        }
        JsonArray counts = new JsonArray();
        counts.add(J.o("verbose", "全部", "code", "", "num", base.size(), "color", "333333"));
        if (title == 1) {
            for (int u = 2; u >= 0; u--) {
                final int uu = u;
                counts.add(J.o("verbose", URGENCY[u], "code", String.valueOf(u), "num", base.stream().filter(c -> J.i(c, "urgency") == uu).count(), "color", "333333"));
            }
        } else {
            int[] shown = title == 3 ? new int[]{6, 7, 8} : new int[]{1, 2, 3, 4, 5};
            for (int s : shown) {
                counts.add(J.o("verbose", STATUS[s], "code", String.valueOf(s), "num", base.stream().filter(c -> J.i(c, "status") == s).count(), "color", STATUS_COLOR[s]));
            }
        }
        List<JsonObject> page = page(list, r, 10);
        if (page == null) page = new ArrayList<>();
        JsonArray items = new JsonArray();
        for (JsonObject c : page) items.add(customerRes(c));
        JsonObject meta = meta(list, r, 10);
        meta.add("count", counts);
        meta.addProperty("total", list.size());
        int pageNo = Math.max(1, r.i("page", 1));
        boolean next = J.b(meta, "has_next");
        return Resp.ok(J.o("data", items, "meta", meta, "links", J.o("next", next ? url("/api/v1/customers?page=" + (pageNo + 1)) : null)));
    }

    private Resp customer(Req r) {
        JsonObject c = st.get("customers", r.i("id"));
        return c == null ? notFound("客户不存在") : data(customerRes(c));
    }

    private static final String[] FIELDS = {"name", "sex", "phone", "comments", "wanted_day", "address", "min_rent", "max_rent",
            "house_type", "book_time", "customer_type"};

    private Resp addCustomer(Req r) {
        if (r.p("name").trim().isEmpty()) return bad("请输入客户姓名");
        if (!r.p("phone").matches("1\\d{10}")) return bad("请输入正确的手机号码");
        JsonObject c = J.o("status", 2, "customer_type", "private", "operator_id", J.i(r.account, "id"), "room_id", "", "room_source", 0,
                "created_at", State.now(), "operated_at", State.now());
        copy(r, c, FIELDS);
        for (String k : new String[]{"urgency", "source", "length"}) if (r.has(k)) c.addProperty(k, r.i(k));
        if (r.has("headcount")) c.addProperty("headcount", r.p("headcount"));
        JsonArray logs = new JsonArray();
        logs.add(J.o("id", 1, "operated_at", State.now(), "log_str", J.s(r.account, "name") + " 录入客户"));
        c.add("logs", logs);
        st.add("customers", c);
        return Resp.json(201, J.o("data", customerRes(c)));
    }

    private Resp editCustomer(Req r) {
        JsonObject c = st.get("customers", r.i("id"));
        if (c == null) return notFound("客户不存在");
        String who = J.s(r.account, "name");
        String log;
        if (r.has("new_operator")) {
            JsonObject op = m.account(r.i("new_operator"));
            if (op == null) return bad("跟进人不存在");
            c.addProperty("operator_id", J.i(op, "id"));
            if (J.i(c, "status") == 1) c.addProperty("status", 2);
            log = who + " 转交给 " + J.s(op, "name");
        } else if (r.has("new_status")) {
            int s = r.i("new_status");
            if (s < 1 || s > 11) return bad("请选择标记状态");
            c.addProperty("status", s);
            if (!r.p("comments").isEmpty()) c.addProperty("comments", r.p("comments"));
            log = who + " 标记为 " + STATUS[s];
        } else {
            if (r.has("name") && r.p("name").trim().isEmpty()) return bad("请输入客户姓名");
            copy(r, c, FIELDS);
            for (String k : new String[]{"urgency", "source", "length"}) if (r.has(k)) c.addProperty(k, r.i(k));
            if (r.has("headcount")) c.addProperty("headcount", r.p("headcount"));
            log = who + " 编辑客户信息";
        }
        c.addProperty("operated_at", State.now());
        JsonArray logs = J.array(c, "logs");
        logs.add(J.o("id", logs.size() + 1, "operated_at", State.now(), "log_str", log));
        c.add("logs", logs);
        return data(customerRes(c));
    }

    private Resp operators(Req r) {
        JsonArray ops = new JsonArray();
        for (JsonObject a : st.list("accounts")) {
            if (J.i(a, "is_freeze") == 1) continue;
            if (!J.s(a, "company").equals(J.s(r.account, "company"))) continue;
            ops.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "role", J.s(a, "role_name"), "type", J.i(a, "is_employee"),
                    "phone", J.s(a, "phone")));
        }
        return data(J.o("id", 0, "type", "operators", "attributes", ops));
    }
}
