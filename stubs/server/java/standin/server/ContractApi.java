/*
 * Serves the HTTP routes for tenant contracts, owner contracts, roommates, surrenders and online
 * signing, keeping every record as a Gson object in the shared State collections. Creating,
 * renewing or changing room reads the form with contractFrom and validates it with check. Then
 * plan cuts the term into one bill per pay cycle, and saveBills stores those bills. A surrender
 * adds an eviction order that settles unpaid bills against the paid deposit. Clearing a
 * whole-contract order closes those bills, ends the contract through finishEviction and records a
 * money flow.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Contracts: tenant and owner contracts, roommates, surrender, clearing, change room, e-sign. */
final class ContractApi extends Area {
    private final Views v;
    private final Model m;
    private final Set<String> requestTokens = new HashSet<>();

    ContractApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        v = new Views(st);
        m = v.m;
    }

    @Override
    void register() {
        rt.on("GET", "/api/v2/requesttoken/get", r -> {
            String t = newRequestToken();
            return data(J.o("requestToken", t, "request_token", t));
        });
        rt.on("GET", "/api/m4/config/roomcontractconfigs", this::config);
        rt.on("POST", "/api/m4/roomcontract/previeworders", r -> data(J.o("orders", arr(plan(contractFrom(r, new JsonObject()), true)))));
        rt.on("POST", "/api/m4/roomcontract/createcontract", this::create);
        rt.on("POST", "/api/m4/roomcontract/updatecontract", this::update);
        rt.on("POST", "/api/v4/roomcontract/renewcontract", this::renew);
        rt.on("POST", "/api/m4/roomcontract/changeroomcontract", this::changeRoom);
        rt.on("GET", "/api/m4/roomcontract/getcontractinfo", this::info);
        rt.on("DELETE", "/api/v1/roomcontracts/{id}", this::delete);
        rt.on("GET", "/api/v1/roomcontracts", this::roomContracts);
        rt.on("GET", "/api/v1/roomcontracts/{id}", this::legacyRoomContract);
        rt.on("PUT", "/api/v1/roomcontracts/{id}", this::legacyEdit);
        rt.on("PATCH", "/api/v1/roomcontracts/{id}", this::legacyEdit);
        rt.on("POST", "/api/v1/roomcontractrenews", this::legacyRenew);
        rt.on("POST", "/api/v1/roomevictionorders", this::legacyEvict);
        // owner contracts
        rt.on("GET", "/api/v1/housecontracts", this::houseContracts);
        rt.on("POST", "/api/v1/housecontracts", this::addHouseContract);
        rt.on("GET", "/api/v1/housecontracts/{id}", this::houseContract);
        rt.on("PUT", "/api/v1/housecontracts/{id}", this::editHouseContract);
        rt.on("PATCH", "/api/v1/housecontracts/{id}", this::editHouseContract);
        rt.on("DELETE", "/api/v1/housecontracts/{id}", r -> st.remove("housecontracts", r.i("id")) ? done(null) : notFound("合同不存在"));
        rt.on("POST", "/api/v1/housecontractrenews", this::renewHouseContract);
        rt.on("POST", "/api/v1/houseevictionorders", this::evictHouseContract);
        rt.on("GET", "/api/v4/housecontract/roomhouses", this::ownerRoomhouses);
        rt.on("GET", "/api/v2/house/search", this::houseSearch);
        // surrender and clearing
        rt.on("GET", "/api/m4/roomcontract/getevictioninfo", r -> evictionInfo(r, false));
        rt.on("GET", "/api/m4/roomcontract/getchangeroominfo", r -> evictionInfo(r, true));
        rt.on("POST", "/api/m4/roomcontract/evictcontract", this::evict);
        rt.on("POST", "/api/v4/roomcontract/evictroommate", this::evict);
        rt.on("POST", "/api/v4/roomcontract/cancel_evictcontract", this::cancelEvict);
        rt.on("GET", "/api/m4/evictionorder/{id}", this::evictionOrder);
        rt.on("PUT", "/api/m4/evictionorder/{id}", this::editEvictionOrder);
        rt.on("GET", "/api/v4/evictionorder", this::evictionOrders);
        rt.on("POST", "/api/v4/evictionorder/{id}/cleared", this::cleared);
        // roommates
        rt.on("POST", "/api/v4/roomcontract/addroommate", this::addRoommate);
        rt.on("POST", "/api/v4/roomcontract/updateroommate", this::updateRoommate);
        rt.on("POST", "/api/v4/roomcontract/deleteroommate", this::deleteRoommate);
        rt.on("GET", "/api/v4/roomorders/{id}/roommate", this::roommates);
        // online signing
        rt.on("POST", "/api/v2/online_sign/generate_contract_info", this::signInfo);
        rt.on("POST", "/api/v2/online_sign/landload_auto_sign", this::sign);
        rt.open("GET", "/pages/contract/{id}", this::contractPage);
    }

    String newRequestToken() {
        String t = java.util.UUID.randomUUID().toString().replace("-", "");
        requestTokens.add(t);
        return t;
    }

    /** A request token may be used once (anti-double-submit); requests without one pass. */
    Resp checkRequestToken(Req r) {
        String t = r.header("RequestToken");
        if (t.isEmpty()) return null;
        if (!requestTokens.remove(t)) return bad("请勿重复提交");
        return null;
    }

    private JsonObject contract(Req r, String key) {
        return st.get("contracts", r.i(key));
    }

    // ---------------- config ----------------

    private Resp config(Req r) {
        JsonObject room = m.room(r.i("room_id"));
        JsonObject cfg = st.conf.getAsJsonObject("contract_configs");
        JsonObject b = room == null ? null : m.booking(room);
        return data(J.o("request_token", "1".equals(r.p("need_requesttoken")) ? newRequestToken() : "",
                "configs", cfg, "room", room == null ? null : v.roomInfo(room), "room_display_name", m.roomFullName(room),
                "room_location", m.address(room), "roombooking", b == null ? null : LeadsApi.bookingView(st, b),
                "is_company_contract", false, "company_contract_info", null, "signer_list", st.conf.get("signers"),
                "customer_idtype_choices", st.conf.get("customer_idtype_choices"),
                "customer_type_choices", st.conf.get("customer_type_choices"),
                "customer_company_list", arr(st.list("customer_companies")), "meter_configs", st.conf.get("meter_configs")));
    }

    // ---------------- create / update / renew ----------------

    /** The rent, deposit and pay cycle (months, at least 1) that the contract forms and renewals send. */
    private static void rentTerms(Req r, JsonObject c) {
        if (r.has("month_rental")) c.addProperty("rent", r.d("month_rental"));
        if (r.has("deposit")) c.addProperty("deposit", r.d("deposit"));
        if (r.has("pay_method_f")) c.addProperty("pay_cycle", Math.max(1, r.i("pay_method_f")));
    }

    /** Reads the contract form the app sends (ZukeHetongActivity / HtZdPreview) into a record. */
    private JsonObject contractFrom(Req r, JsonObject c) {
        copy(r, c, "customer_type", "customer_name", "customer_phone", "start_time", "end_time", "emergency_contact_name",
                "emergency_contact_phone", "renter_address", "renter_postcodes", "offline_no", "acceptance_no", "signer_name",
                "rent_pay_way", "contract_type", "contract_sort", "bank_name", "bank_area", "bank_card_no", "discount_type",
                "discount_sort", "discount_order");
        if (r.i("room_id") > 0) c.addProperty("room_id", r.i("room_id"));   // an edit sends room_id 0
        if (r.has("customer_id_type")) c.addProperty("id_type", r.p("customer_id_type"));
        if (r.has("customer_id_number")) c.addProperty("id_card", r.p("customer_id_number"));
        rentTerms(r, c);
        if (r.has("rent_pay_days")) c.addProperty("rent_pay_days", r.i("rent_pay_days"));
        if (r.has("signed_at")) c.addProperty("sign_time", r.p("signed_at"));
        if (r.has("signer_id")) c.addProperty("signer_id", r.i("signer_id"));
        if (r.has("source")) c.addProperty("source", r.i("source"));
        if (r.has("sign_status")) c.addProperty("sign_status", r.i("sign_status"));
        if (r.has("comments")) c.addProperty("remark", r.p("comments"));
        if (r.has("customer_company_id")) c.addProperty("customer_company_id", r.i("customer_company_id"));
        if (r.has("discount_value")) c.addProperty("discount_value", r.d("discount_value"));
        for (String k : new String[]{"fees", "meterfees", "rentfrees", "segments"}) {
            JsonElement e = r.pj(k);
            if (e != null && e.isJsonArray()) c.add(k, e);
        }
        JsonElement rm = r.pj("roommates");
        if (rm != null && rm.isJsonArray()) {
            JsonArray mates = new JsonArray();
            for (JsonObject x : J.objects(rm.getAsJsonArray())) {
                mates.add(J.o("id", J.i(x, "roommate_id") == 0 ? st.newId() : J.i(x, "roommate_id"),
                        "name", J.s(x, "roommate_name") + J.s(x, "name"), "phone", J.s(x, "roommate_phone") + J.s(x, "phone"),
                        "id_card", J.s(x, "roommate_idnumber"), "id_type", J.s(x, "roommate_idtype"),
                        "comment", J.s(x, "roommate_comment"), "relation", J.s(x, "relation"), "status", 1,
                        "start_time", J.s(c, "start_time"), "end_time", J.s(c, "end_time"), "pictures", new JsonArray()));
            }
            c.add("roommates", mates);
        }
        if (r.has("pictures")) c.add("pictures", J.arr(ids(r.p("pictures"))));
        if (r.has("customer_id_pictures")) c.add("customer_id_pictures", J.arr(ids(r.p("customer_id_pictures"))));
        if (!c.has("deposit_cycle")) c.addProperty("deposit_cycle", J.d(c, "rent") > 0 ? (int) Math.round(J.d(c, "deposit") / J.d(c, "rent")) : 1);
        return c;
    }

    static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private String check(JsonObject c) {
        if (J.s(c, "customer_name").trim().isEmpty()) return "请输入租客姓名";
        if (!J.s(c, "customer_phone").matches("1\\d{10}")) return "请输入正确的手机号码";
        if (J.s(c, "start_time").isEmpty() || J.s(c, "end_time").isEmpty()) return "请选择租期";
        if (J.s(c, "end_time").compareTo(J.s(c, "start_time")) <= 0) return "结束日期必须晚于开始日期";
        if (J.d(c, "rent") <= 0) return "请输入租金";
        return null;
    }

    /** The bills of a contract: one per pay cycle; the first carries the deposit and one-off fees. */
    List<JsonObject> plan(JsonObject c, boolean preview) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate start, end;
        try {
            start = LocalDate.parse(J.s(c, "start_time").replace(".", "-"));
            end = LocalDate.parse(J.s(c, "end_time").replace(".", "-"));
        } catch (RuntimeException e) {
            return out;
        }
        int cycle = Math.max(1, J.i(c, "pay_cycle"));
        double rent = J.d(c, "rent");
        double monthlyFees = 0, once = 0, depositFees = 0;
        List<JsonObject> feeLines = new ArrayList<>();
        for (JsonObject f : J.objects(J.array(c, "fees"))) {
            double amt = J.has(f, "unit_price") ? J.d(f, "unit_price") * Math.max(1, J.i(f, "fee_num")) : J.d(f, "amount");
            String sort = J.s(f, "fee_sort");
            String name = J.s(f, "fee_type_name").isEmpty() ? J.s(f, "name") : J.s(f, "fee_type_name");
            if (sort.equals("one")) once += amt;
            else if (sort.equals("deposit")) depositFees += amt;
            else monthlyFees += amt;
            feeLines.add(J.o("fee_name", name, "fee_sort", sort.isEmpty() ? "cycle" : sort, "fee_type", J.i(f, "fee_type"), "amount", amt));
        }
        int i = 0;
        for (LocalDate s = start; !s.isAfter(end); s = s.plusMonths(cycle), i++) {
            LocalDate e = s.plusMonths(cycle).minusDays(1);
            double months = cycle;
            // a lease that ends on its anniversary (start + N months) closes with the last full cycle
            boolean last = e.plusDays(1).equals(end);
            if (last) e = end;
            if (e.isAfter(end)) {
                months = cycle * (java.time.temporal.ChronoUnit.DAYS.between(s, end) + 1.0) / (java.time.temporal.ChronoUnit.DAYS.between(s, e) + 1.0);
                e = end;
            }
            double rentAmt = StartApi.round(rent * months), feeAmt = StartApi.round(monthlyFees * months) + (i == 0 ? once : 0);
            double dep = i == 0 ? J.d(c, "deposit") + depositFees : 0;
            LocalDate ought = "fixed".equals(J.s(c, "rent_pay_way"))
                    ? s.withDayOfMonth(Math.max(1, Math.min(28, J.i(c, "rent_pay_days"))))
                    : s.minusDays(i == 0 ? 0 : J.i(c, "rent_pay_days"));
            JsonArray fees = new JsonArray();
            fees.add(J.o("fee_name", "租金", "fee_sort", "rent", "fee_type", 0, "amount", rentAmt, "paid_amount", 0));
            if (dep > 0) fees.add(J.o("fee_name", "押金", "fee_sort", "deposit", "fee_type", 100, "amount", dep, "paid_amount", 0));
            for (JsonObject f : feeLines) {
                String sort = J.s(f, "fee_sort");
                if (sort.equals("cycle")) fees.add(J.with(f, "amount", StartApi.round(J.d(f, "amount") * months), "paid_amount", 0));
                else if (i == 0) fees.add(J.with(f, "paid_amount", 0));
            }
            double total = StartApi.round(rentAmt + feeAmt + dep);
            out.add(J.o("id", preview ? i + 1 : 0, "start_time", s.toString(), "end_time", e.toString(),
                    "order_cycle", s + "~" + e, "ought_pay_time", ought.toString(), "rent_amount", rentAmt,
                    "fees_amount", feeAmt, "deposit_amount", dep, "rentfree_amount", 0, "discount_amount", 0,
                    "raw_amount", total, "rent_utilities", total, "amount", total, "fees", fees));
            if (last) break;
        }
        return out;
    }

    /** Saves the planned bills of a contract, except the periods that start in one a kept (paid) rent bill covers. */
    void saveBills(JsonObject c) {
        int n = 0;
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject b : st.where("bills", "contract_id", J.i(c, "id"))) {
            if (J.objects(J.array(b, "fees")).stream().anyMatch(f -> "rent".equals(J.s(f, "fee_sort")))) kept.add(b);
        }
        for (JsonObject o : plan(c, false)) {
            n++;
            String s = J.s(o, "start_time");
            if (kept.stream().anyMatch(b -> J.s(b, "start_time").compareTo(s) <= 0 && s.compareTo(J.s(b, "end_time")) <= 0)) continue;
            st.add("bills", J.o("contract_id", J.i(c, "id"), "room_id", J.i(c, "room_id"),
                    "order_no", "ZD" + J.i(c, "id") + String.format("%02d", n), "start_time", J.s(o, "start_time"),
                    "end_time", J.s(o, "end_time"), "ought_pay_time", J.s(o, "ought_pay_time"), "amount", J.d(o, "amount"),
                    "paid_amount", 0, "status", 0, "fees", o.get("fees"), "pay_method", "", "paid_time", "", "comments", "",
                    "order_type", "rent", "created_at", State.now()));
        }
    }

    private Resp create(Req r) {
        Resp t = checkRequestToken(r);
        if (t != null) return t;
        JsonObject room = m.room(r.i("room_id"));
        if (room == null) return bad("请选择房间");
        if (J.b(room, "is_stop")) return bad("该房间已停用");
        if (m.activeContract(room) != null) return bad("该房间已有在租合同");
        JsonObject c = contractFrom(r, J.o("status", "signed", "is_renew", false, "roommates", new JsonArray(),
                "fees", new JsonArray(), "pictures", new JsonArray(), "customer_id_pictures", new JsonArray(),
                "created_at", State.now()));
        String err = check(c);
        if (err != null) return bad(err);
        if (J.s(c, "sign_time").isEmpty()) c.addProperty("sign_time", State.today());
        st.add("contracts", c);
        c.addProperty("contract_no", "HT" + State.today().replace("-", "").substring(0, 6) + "-" + J.i(c, "id"));
        if (J.i(c, "sign_status") == 1) c.addProperty("status", "to_sign");
        room.addProperty("status", "rented");
        JsonObject b = m.booking(room);
        if (b != null) b.addProperty("status", 1);
        saveBills(c);
        int cust = r.i("customer_res_id");
        if (cust > 0 && st.get("customers", cust) != null) st.get("customers", cust).addProperty("status", 7);
        return Resp.json(201, J.o("data", J.o("id", J.i(c, "id"), "contract_id", J.i(c, "id"),
                "show_status", J.i(c, "sign_status") == 1 ? 6 : 0, "msg", "合同创建成功")));
    }

    private Resp update(Req r) {
        JsonObject c = st.get("contracts", r.i("contract_id", r.i("id")));
        if (c == null) return notFound("合同不存在");
        String before = c.toString(), termsBefore = terms(c);
        contractFrom(r, c);
        String err = check(c);
        if (err != null) return bad(err);
        boolean changed = !before.equals(c.toString());
        if (!termsBefore.equals(terms(c))) {
            // unpaid bills follow the new terms (a tenant-only edit keeps them)
            st.removeWhere("bills", b -> J.i(b, "contract_id") == J.i(c, "id") && J.i(b, "status") == 0 && J.d(b, "paid_amount") == 0);
            saveBills(c);
        }
        return data(J.o("id", J.i(c, "id"), "nochanged", changed ? "0" : "1", "show_status", J.i(c, "sign_status") == 1 ? 6 : 0));
    }

    /** What the bills are made from: rent, deposit, cycles, dates, pay days, discount, fees, segments. */
    private static String terms(JsonObject c) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"rent", "deposit", "pay_cycle", "deposit_cycle", "start_time", "end_time", "rent_pay_days",
                "rent_pay_way", "contract_type", "discount_type", "discount_sort", "discount_order", "discount_value",
                "fees", "meterfees", "rentfrees", "segments"}) if (c.has(k)) t.add(k, c.get(k));
        return t.toString();
    }

    private Resp renew(Req r) {
        JsonObject old = st.get("contracts", r.i("contract_id", r.i("id")));
        if (old == null) return notFound("合同不存在");
        JsonObject c = contractFrom(r, J.o("room_id", J.i(old, "room_id"), "customer_name", J.s(old, "customer_name"),
                "customer_phone", J.s(old, "customer_phone"), "id_card", J.s(old, "id_card"), "id_type", J.s(old, "id_type"),
                "customer_type", J.s(old, "customer_type"), "rent", J.d(old, "rent"), "deposit", J.d(old, "deposit"),
                "pay_cycle", J.i(old, "pay_cycle"), "status", "signed", "is_renew", true, "parent_id", J.i(old, "id"),
                "roommates", J.array(old, "roommates"), "fees", J.array(old, "fees"), "pictures", new JsonArray(),
                "customer_id_pictures", new JsonArray(), "created_at", State.now()));
        if (J.s(c, "start_time").compareTo(J.s(old, "end_time")) <= 0) {
            c.addProperty("start_time", LocalDate.parse(J.s(old, "end_time")).plusDays(1).toString());
        }
        String err = check(c);
        if (err != null) return bad(err);
        old.addProperty("status", "renewed");
        old.addProperty("renew_time", State.now());
        st.add("contracts", c);
        c.addProperty("contract_no", "HT" + State.today().replace("-", "").substring(0, 6) + "-" + J.i(c, "id"));
        saveBills(c);
        return Resp.json(201, J.o("data", J.o("id", J.i(c, "id"), "show_status", 0)));
    }

    /** Change room: the old contract ends (an eviction order with the settlement), a new one starts on the new room. */
    private Resp changeRoom(Req r) {
        Resp t = checkRequestToken(r);
        if (t != null) return t;
        JsonObject old = st.get("contracts", r.i("contract_id"));
        if (old == null) return notFound("合同不存在");
        JsonObject room = m.room(r.i("room_id"));
        if (room == null) return bad("请选择新房间");
        if (room == m.room(J.i(old, "room_id"))) return bad("新房间不能与原房间相同");
        if (m.activeContract(room) != null) return bad("该房间已有在租合同");
        JsonObject c = contractFrom(r, J.o("status", "signed", "is_renew", false, "roommates", J.array(old, "roommates"),
                "fees", new JsonArray(), "pictures", new JsonArray(), "customer_id_pictures", new JsonArray(),
                "parent_id", J.i(old, "id"), "created_at", State.now()));
        String err = check(c);
        if (err != null) return bad(err);
        JsonObject e = newEviction(old, r.p("eviction_time", J.s(c, "start_time")), r.i("eviction_reason", 4), r);
        e.addProperty("change_room", 1);
        finishEviction(old, e);
        st.add("contracts", c);
        c.addProperty("contract_no", "HT" + State.today().replace("-", "").substring(0, 6) + "-" + J.i(c, "id"));
        room.addProperty("status", "rented");
        saveBills(c);
        return Resp.json(201, J.o("data", J.o("id", J.i(c, "id"), "show_status", 0)));
    }

    // ---------------- detail, delete, lists ----------------

    private Resp info(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null || ("deleted".equals(J.s(c, "status")) && r.i("is_delete") == 0)) return bad("没找到对应房间合同");
        JsonObject room = m.room(J.i(c, "room_id"));
        return data(J.o("contract", v.contract(c, r.account), "room_display_name", m.roomFullName(room), "room_location", m.address(room),
                "room", room == null ? null : v.roomInfo(room), "orders", v.ordersOf(J.i(c, "id")),
                "configs", r.i("need_configs") == 1 ? st.conf.get("contract_configs") : null,
                "customer_type_choices", st.conf.get("customer_type_choices")));
    }

    private Resp delete(Req r) {
        JsonObject c = contract(r, "id");
        if (c == null) return notFound("合同不存在");
        int id = J.i(c, "id");
        // keep=1 is the dialog's box "同时删除已确认账单和流水": the paid bills and the flows go too
        boolean all = r.i("keep") == 1;
        c.addProperty("status", "deleted");
        c.addProperty("deleted_at", State.now());
        st.removeWhere("bills", b -> J.i(b, "contract_id") == id && (all || J.i(b, "status") == 0));
        if (all) st.removeWhere("moneyflows", f -> J.i(f, "contract_id") == id);
        st.removeWhere("approvals", a -> J.i(a, "work_type") == 1 && J.i(a, "target_id") == id);
        JsonObject room = m.room(J.i(c, "room_id"));
        if (room != null && m.activeContract(room) == null) room.addProperty("status", "empty");
        return done(null);
    }

    /** The old list/search form of a tenant contract (model.CentralContract, HetongDetail). */
    JsonObject legacy(JsonObject c) {
        JsonObject full = v.contract(c);
        JsonObject room = m.room(J.i(c, "room_id"));
        JsonObject a = m.aptOf(room);
        JsonObject o = J.pick(full, "id", "customer_name", "customer_phone", "start_time", "end_time", "month_rental", "deposit",
                "pay_method_f", "pay_method_y", "status", "show_status", "show_status_name", "show_status_color", "contract_no",
                "offline_no", "comments", "rent_pay_way", "contract_type", "signed", "sign_status", "can_renew", "customer_id_type",
                "customer_id_number", "location", "room_name");
        o.addProperty("type", "roomcontracts");
        o.addProperty("room", J.i(c, "room_id"));
        o.addProperty("house", J.i(room, "roomhouse_id"));
        o.addProperty("house_id", J.i(room, "roomhouse_id"));
        o.addProperty("apartment_name", a == null ? "" : J.s(a, "name"));
        o.addProperty("apart_name", a == null ? "" : J.s(a, "name"));
        o.addProperty("address", m.address(room));
        o.addProperty("floor_num", m.floorOf(room) == null ? 0 : J.i(m.floorOf(room), "num"));
        o.addProperty("pay_method", J.s(c, "pay_method").isEmpty() ? Views.PAY_NAMES[Math.min(12, Math.max(1, J.i(c, "pay_cycle")))] : J.s(c, "pay_method"));
        o.addProperty("customer_id_pictures", String.join(",", Views.strings(J.array(c, "customer_id_pictures"))));
        o.addProperty("pictures", String.join(",", Views.strings(J.array(c, "pictures"))));
        o.addProperty("contract_end", J.s(c, "end_time"));
        o.addProperty("contract_status", J.i(full, "show_status"));
        o.addProperty("contract_delta", (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(J.s(c, "end_time"))));
        o.addProperty("free_days", 0);
        o.addProperty("advanced_days", J.i(c, "rent_pay_days"));
        o.addProperty("normal_disable", false);
        o.addProperty("overdue_status", v.m.unpaid(J.i(c, "id")) > 0);
        o.addProperty("version", 1);
        o.addProperty("segment_info", "");
        return o;
    }

    static final String[] LEGACY_STATUS = {"已生效", "已到期", "已退租", "应处理", "审核中", "已驳回", "待签约(甲方)", "待签约(乙方)",
            "续租待生效", "续租待审批", "退租审批中", "退租审批已驳回"};

    private JsonArray statusChoices() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < LEGACY_STATUS.length; i++) a.add(J.o("id", i, "code", String.valueOf(i), "name", LEGACY_STATUS[i]));
        return a;
    }

    private Resp roomContracts(Req r) {
        String search = r.p("search", r.p("keyword"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(st.list("contracts"))) {
            if ("deleted".equals(J.s(c, "status")) || "renewed".equals(J.s(c, "status"))) continue;
            JsonObject room = m.room(J.i(c, "room_id"));
            if (!search.isEmpty() && !J.s(c, "customer_name").contains(search) && !J.s(c, "customer_phone").contains(search)
                    && !m.roomFullName(room).contains(search)) continue;
            if (r.has("apartment") && room != null && J.i(room, "apartment_id") != r.i("apartment")) continue;
            JsonObject l = legacy(c);
            if (r.has("status") && r.i("status") >= 0 && J.i(l, "show_status") != r.i("status")) continue;
            list.add(l);
        }
        List<JsonObject> page = page(list, r, 20);
        if (page == null) page = new ArrayList<>();
        return data(res("roomcontracts", 0, J.o("results", arr(page), "count", list.size(),
                "meta", J.o("status_choices", statusChoices(), "count", list.size()))), meta(list, r, 20));
    }

    private Resp legacyRoomContract(Req r) {
        JsonObject c = contract(r, "id");
        if (c == null) return notFound("合同不存在");
        return data(res("roomcontracts", J.i(c, "id"), legacy(c)));
    }

    private Resp legacyEdit(Req r) {
        JsonObject c = contract(r, "id");
        if (c == null) return notFound("合同不存在");
        copy(r, c, "customer_name", "customer_phone", "start_time", "end_time", "offline_no");
        rentTerms(r, c);
        if (r.has("comments")) c.addProperty("remark", r.p("comments"));
        if (r.has("pictures")) c.add("pictures", J.arr(ids(r.p("pictures"))));
        if (r.has("customer_id_pictures")) c.add("customer_id_pictures", J.arr(ids(r.p("customer_id_pictures"))));
        String err = check(c);
        if (err != null) return bad(err);
        return data(res("roomcontracts", J.i(c, "id"), legacy(c)));
    }

    private Resp legacyRenew(Req r) {
        JsonObject old = st.get("contracts", r.i("contract", r.i("contract_id")));
        if (old == null) return notFound("合同不存在");
        if (r.p("end_time").isEmpty()) return bad("请选择续租结束日期");
        JsonObject c = old.deepCopy();
        c.remove("id");
        c.addProperty("start_time", LocalDate.parse(J.s(old, "end_time")).plusDays(1).toString());
        c.addProperty("end_time", r.p("end_time"));
        rentTerms(r, c);
        c.addProperty("is_renew", true);
        c.addProperty("parent_id", J.i(old, "id"));
        c.addProperty("status", "signed");
        String err = check(c);
        if (err != null) return bad(err);
        old.addProperty("status", "renewed");
        st.add("contracts", c);
        saveBills(c);
        return Resp.json(201, J.o("data", res("roomcontracts", J.i(c, "id"), legacy(c))));
    }

    private Resp legacyEvict(Req r) {
        JsonObject c = st.get("contracts", r.i("contract", r.i("contract_id")));
        if (c == null) return notFound("合同不存在");
        String time = r.p("end_time", State.today());
        JsonObject e = newEviction(c, time, r.i("eviction_type", 1), r);
        c.addProperty("status", "evicting");
        return Resp.json(201, J.o("data", res("roomevictionorders", J.i(e, "id"), evictionView(e))));
    }

    // ---------------- owner contracts ----------------

    JsonObject houseContractView(JsonObject h) {
        JsonObject a = m.apartment(J.i(h, "apartment_id"));
        JsonObject rh = m.roomhouse(J.i(h, "roomhouse_id"));
        String location = (a == null ? "" : J.s(a, "name")) + (rh == null ? "" : J.s(rh, "name"));
        boolean ended = J.s(h, "end_time").compareTo(State.today()) < 0;
        int show = "evicted".equals(J.s(h, "status")) ? 2 : ended ? 1
                : J.s(h, "end_time").compareTo(LocalDate.now().plusDays(30).toString()) <= 0 ? 3 : 0;
        return J.o("id", J.i(h, "id"), "type", "housecontracts", "owner_name", J.s(h, "owner_name"), "owner_phone", J.s(h, "owner_phone"),
                "owner_id_type", "id", "owner_id_number", J.s(h, "id_card"),
                "start_time", J.s(h, "start_time"), "end_time", J.s(h, "end_time"), "contract_end", J.s(h, "end_time"),
                "month_rental", J.d(h, "rent"), "deposit", J.d(h, "deposit"), "pay_method_f", J.i(h, "pay_cycle"), "pay_method_y", 1,
                "pay_method", Views.PAY_NAMES[Math.min(12, Math.max(1, J.i(h, "pay_cycle")))],
                "status", J.s(h, "status"), "show_status", show, "contract_status", show, "can_renew", !ended,
                "location", location, "apartment_name", a == null ? "" : J.s(a, "name"), "apart_name", a == null ? "" : J.s(a, "name"),
                "apartment_id", J.i(h, "apartment_id"), "house", J.i(h, "roomhouse_id"), "house_id", J.i(h, "roomhouse_id"),
                "room", 0, "address", a == null ? "" : J.s(a, "address"),
                "comments", J.s(h, "remark"), "offline_no", J.s(h, "offline_no"), "customer_name", J.s(h, "owner_name"),
                "customer_phone", J.s(h, "owner_phone"), "contract_delta", (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(J.s(h, "end_time"))),
                "free_days", 0, "advanced_days", J.i(h, "advanced_days"), "normal_disable", false, "version", 1, "segment_info", "",
                "room_comments", J.s(h, "room_comments"),
                "contract_type", J.s(h, "contract_type").isEmpty() ? "normal" : J.s(h, "contract_type"),
                "segment_info_list", J.array(h, "segments"), "rent_pay_way", J.s(h, "rent_pay_way").isEmpty() ? "before" : J.s(h, "rent_pay_way"),
                "fixed_pay_date", J.i(h, "fixed_pay_date"), "bank_card_id", J.s(h, "bank_card_id"), "bank", J.s(h, "bank"),
                "bank_area", J.s(h, "bank_area"), "to_bank_card_id", J.s(h, "to_bank_card_id"),
                "owner_id_pictures", v.idUrls(J.array(h, "owner_id_pictures")), "pictures", v.idUrls(J.array(h, "pictures")),
                "water_charge", J.s(h, "water_charge").isEmpty() ? "fixed" : J.s(h, "water_charge"), "water_fees", J.d(h, "water_fees"),
                "power_charge", J.s(h, "power_charge").isEmpty() ? "fixed" : J.s(h, "power_charge"), "power_fees", J.d(h, "power_fees"),
                "property_fees", J.d(h, "property_fees"), "internet_fees", J.d(h, "internet_fees"),
                "floor_num", 0, "overdue_status", false, "signed", 1, "show_status_name", new String[]{"待处理", "已到期", "已退租", "应处理"}[show],
                "show_status_color", new String[]{"#FF9F2E", "#FF5153", "#999999", "#59ACFF"}[show],
                "room_houses", J.o("apart_name", a == null ? "" : J.s(a, "name")));
    }

    private Resp houseContracts(Req r) {
        String search = r.p("search", r.p("keyword"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : newestFirst(st.list("housecontracts"))) {
            if ("deleted".equals(J.s(h, "status"))) continue;
            if (r.has("apartment") && J.i(h, "apartment_id") != r.i("apartment")) continue;
            JsonObject view = houseContractView(h);
            if (!search.isEmpty() && !J.s(view, "owner_name").contains(search) && !J.s(view, "location").contains(search)) continue;
            if (r.has("status") && r.i("status") >= 0 && J.i(view, "show_status") != r.i("status")) continue;
            list.add(view);
        }
        List<JsonObject> page = page(list, r, 20);
        if (page == null) page = new ArrayList<>();
        return data(res("housecontracts", 0, J.o("results", arr(page), "count", list.size(),
                "meta", J.o("status_choices", statusChoices(), "count", list.size()))), meta(list, r, 20));
    }

    private Resp houseContract(Req r) {
        JsonObject h = st.get("housecontracts", r.i("id"));
        return h == null ? notFound("合同不存在") : data(res("housecontracts", J.i(h, "id"), houseContractView(h)));
    }

    private JsonObject houseContractFrom(Req r, JsonObject h) {
        copy(r, h, "owner_name", "owner_phone", "start_time", "end_time", "offline_no", "rent_pay_way", "water_charge", "power_charge");
        // the pay date (PayMethodActivity1) and the water/power fees (FeeActivity) of the owner wizard
        for (String k : new String[]{"fixed_pay_date", "advanced_days"}) if (r.has(k)) h.addProperty(k, r.i(k));
        for (String k : new String[]{"water_fees", "power_fees"}) if (r.has(k)) h.addProperty(k, r.d(k));
        if (r.has("owner_id_number")) h.addProperty("id_card", r.p("owner_id_number"));
        rentTerms(r, h);
        if (r.has("comments")) h.addProperty("remark", r.p("comments"));
        if (r.has("apartment")) h.addProperty("apartment_id", r.i("apartment"));
        if (r.has("apartment_id")) h.addProperty("apartment_id", r.i("apartment_id"));
        if (r.has("house")) h.addProperty("roomhouse_id", r.i("house"));
        if (r.has("room_house_ids")) h.add("roomhouse_ids", J.arr(ids(r.p("room_house_ids"))));
        if (r.has("pictures")) h.add("pictures", J.arr(ids(r.p("pictures"))));
        if (r.has("owner_id_pictures")) h.add("owner_id_pictures", J.arr(ids(r.p("owner_id_pictures"))));
        return h;
    }

    private Resp addHouseContract(Req r) {
        Resp t = checkRequestToken(r);
        if (t != null) return t;
        JsonObject h = houseContractFrom(r, J.o("status", "signed", "pay_cycle", 1, "created_at", State.now()));
        if (J.s(h, "owner_name").trim().isEmpty()) return bad("请输入业主姓名");
        if (J.s(h, "start_time").isEmpty() || J.s(h, "end_time").isEmpty()) return bad("请选择合同期限");
        if (J.i(h, "apartment_id") == 0 && J.i(h, "roomhouse_id") == 0) return bad("请选择房源");
        if (J.i(h, "apartment_id") == 0) h.addProperty("apartment_id", J.i(m.roomhouse(J.i(h, "roomhouse_id")), "apartment_id"));
        st.add("housecontracts", h);
        return Resp.json(201, J.o("data", res("housecontracts", J.i(h, "id"), houseContractView(h))));
    }

    private Resp editHouseContract(Req r) {
        JsonObject h = st.get("housecontracts", r.i("id"));
        if (h == null) return notFound("合同不存在");
        houseContractFrom(r, h);
        return data(res("housecontracts", J.i(h, "id"), houseContractView(h)));
    }

    private Resp renewHouseContract(Req r) {
        JsonObject h = st.get("housecontracts", r.i("contract", r.i("contract_id")));
        if (h == null) return notFound("合同不存在");
        if (r.p("end_time").isEmpty()) return bad("请选择续约结束日期");
        h.addProperty("end_time", r.p("end_time"));
        rentTerms(r, h);
        copy(r, h, "rent_pay_way");
        for (String k : new String[]{"fixed_pay_date", "advanced_days"}) if (r.has(k)) h.addProperty(k, r.i(k));
        return Resp.json(201, J.o("data", res("housecontracts", J.i(h, "id"), houseContractView(h))));
    }

    private Resp evictHouseContract(Req r) {
        JsonObject h = st.get("housecontracts", r.i("contract", r.i("contract_id")));
        if (h == null) return notFound("合同不存在");
        h.addProperty("status", "evicted");
        h.addProperty("end_time", r.p("end_time", State.today()));
        return Resp.json(201, J.o("data", res("houseevictionorders", J.i(h, "id"), houseContractView(h))));
    }

    private Resp ownerRoomhouses(Req r) {
        JsonObject a = m.apartment(r.i("apartment_id"));
        if (a == null) return notFound("公寓不存在");
        JsonArray floors = new JsonArray();
        for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
            JsonArray rhs = new JsonArray();
            for (JsonObject rh : st.where("roomhouses", "floor_id", J.i(f, "id"))) {
                rhs.add(J.o("id", String.valueOf(J.i(rh, "id")), "name", J.s(rh, "name"), "num", J.s(rh, "name"), "checked", false));
            }
            floors.add(J.o("id", String.valueOf(J.i(f, "id")), "num", String.valueOf(J.i(f, "num")), "name", J.s(f, "name"),
                    "checked", false, "roomhouses", rhs));
        }
        return data(J.o("apart_name", J.s(a, "name"), "id", J.i(a, "id"), "floors", floors));
    }

    /** Scattered houses for the pickers: data = [{id,type,attributes{id,address,ammeter,has_housecontract,rooms}}]. */
    private Resp houseSearch(Req r) {
        String kw = r.p("search", r.p("keyword"));
        JsonArray out = new JsonArray();
        for (JsonObject rh : st.list("roomhouses")) {
            JsonObject a = m.apartment(J.i(rh, "apartment_id"));
            if (a == null || J.i(a, "is_concentrated") == 1) continue;
            String address = J.s(a, "name") + J.s(a, "building_no") + "栋" + J.s(rh, "name");
            if (!kw.isEmpty() && !address.contains(kw)) continue;
            JsonArray rooms = new JsonArray();
            boolean smart = false;
            for (JsonObject room : st.where("rooms", "roomhouse_id", J.i(rh, "id"))) {
                JsonObject c = m.activeContract(room);
                smart |= !m.devicesOf(room).isEmpty();
                rooms.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room),
                        "customer_name", c == null ? "" : J.s(c, "customer_name"), "ammeter", 0, "is_smart_device", m.devicesOf(room).isEmpty() ? 0 : 1));
            }
            JsonObject attrs = J.o("id", J.i(rh, "id"), "address", address, "name", address, "ammeter", smart ? 1 : 0,
                    "type", J.i(rh, "is_whole") == 1 ? "whole" : "rent", "is_whole", J.i(rh, "is_whole") == 1,
                    "has_housecontract", !st.where("housecontracts", "roomhouse_id", J.i(rh, "id")).isEmpty(),
                    "housecontracts", new JsonArray(), "rooms", rooms, "apartment_id", J.i(a, "id"));
            out.add(res("houses", J.i(rh, "id"), attrs));
        }
        return data(out);
    }

    // ---------------- surrender (eviction orders) ----------------

    private JsonObject newEviction(JsonObject c, String time, int reasonCode, Req r) {
        String reason = "";
        for (JsonObject x : J.objects(st.conf.getAsJsonArray("eviction_reason_choices"))) if (J.i(x, "code") == reasonCode) reason = J.s(x, "name");
        JsonObject e = J.o("contract_id", J.i(c, "id"), "room_id", J.i(c, "room_id"), "eviction_time", time,
                "eviction_reason_code", reasonCode, "eviction_reason", reason, "status", 1, "cleared_amount", 0,
                "actual_cleared_time", "", "pay_method_code", r.p("pay_method"), "trade_serial_no", "",
                "bank_name", r.p("bank_name"), "bank_card_no", r.p("bank_card_no"), "bank_area", r.p("bank_area"),
                "remark", r.p("remark", r.p("comments")), "pictures", r.p("pictures"), "created_at", State.now());
        JsonArray ins = feesParam(r, "ins", "eviction_ins"), outs = feesParam(r, "outs", "eviction_outs");
        if (ins == null && outs == null) {
            JsonObject info = settlement(c, time);
            ins = info.getAsJsonArray("ins");
            outs = info.getAsJsonArray("outs");
        }
        e.add("ins", ins == null ? new JsonArray() : ins);
        e.add("outs", outs == null ? new JsonArray() : outs);
        st.add("evictions", e);
        e.addProperty("evic_no", "TZ" + J.i(e, "id"));
        return e;
    }

    private JsonArray feesParam(Req r, String... keys) {
        for (String k : keys) {
            JsonElement x = r.pj(k);
            if (x != null && x.isJsonArray()) return x.getAsJsonArray();
        }
        return null;
    }

    /** What is still owed (ins) and refunded (outs) when a contract ends on a day. */
    private JsonObject settlement(JsonObject c, String time) {
        JsonArray ins = new JsonArray(), outs = new JsonArray();
        int n = 0;
        double depositPaid = 0;
        for (JsonObject b : m.billsOf(J.i(c, "id"))) {
            for (JsonObject f : J.objects(J.array(b, "fees"))) {
                if ("deposit".equals(J.s(f, "fee_sort"))) depositPaid += J.d(f, "paid_amount");
            }
            if (J.i(b, "status") == 0 && J.s(b, "start_time").compareTo(time) <= 0) {
                double owe = J.d(b, "amount") - J.d(b, "paid_amount");
                ins.add(J.o("id", ++n, "fee_type", 0, "fee_sort", "rent", "e_type", "租金", "amount", owe, "real_amount", owe,
                        "remark", "未付账单 " + J.s(b, "order_no"), "flow_type", 1, "start_time", J.s(b, "start_time"),
                        "end_time", J.s(b, "end_time"), "order_cycle", J.s(b, "start_time") + "~" + J.s(b, "end_time"),
                        "fee_cycle", "", "compute_method", "", "isEnableDelete", true));
            }
        }
        if (depositPaid > 0) {
            outs.add(J.o("id", ++n, "fee_type", 100, "fee_sort", "deposit", "e_type", "押金", "amount", depositPaid,
                    "real_amount", depositPaid, "remark", "退押金", "flow_type", 2, "start_time", "", "end_time", "",
                    "order_cycle", "", "fee_cycle", "", "compute_method", "", "isEnableDelete", true));
        }
        return J.o("ins", ins, "outs", outs);
    }

    private Resp evictionInfo(Req r, boolean changeRoom) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return notFound("合同不存在");
        String time = r.p("eviction_time", State.today());
        JsonObject room = m.room(J.i(c, "room_id"));
        JsonObject cfg = st.conf.getAsJsonObject("contract_configs");
        JsonArray equipment = new JsonArray();
        AssetApi assets = new AssetApi(rt, st, srv);
        for (JsonObject as : st.where("assets", "room_id", J.i(c, "room_id"))) equipment.add(assets.view(as));
        JsonObject meta = J.o("fee_configs", cfg.get("fee_configs"), "switch_config_4", false,
                "eviction_reason_choices", st.conf.get("eviction_reason_choices"), "pay_method_choices", st.conf.get("pay_method_choices"));
        JsonObject body = J.o("contract", v.contract(c), "eviction_infos", settlement(c, time), "room_location", m.address(room),
                "room", room == null ? null : v.roomInfo(room), "configs", cfg, "config", cfg, "eviction_time", time,
                "room_display_name", m.roomFullName(room), "start_time", J.s(c, "start_time"), "equipment_list", equipment,
                "eviction_reason_choices", st.conf.get("eviction_reason_choices"), "pay_method_choices", st.conf.get("pay_method_choices"),
                "switch_config_4", false, "need_workbench_pending", false, "is_change_room", changeRoom);
        return Resp.ok(J.o("data", body, "meta", meta));
    }

    private Resp evict(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return notFound("合同不存在");
        String time = r.p("eviction_time");
        if (time.isEmpty()) return bad("请选择退租日期");
        if (r.has("roommate_id") && r.i("roommate_id") > 0) {
            for (JsonObject x : J.objects(J.array(c, "roommates"))) {
                if (J.i(x, "id") == r.i("roommate_id")) {
                    if (J.i(x, "status") != 1) return bad("该同住人已办理退租");
                    JsonObject e = newEviction(c, time, r.i("eviction_reason", 1), r);
                    e.addProperty("roommate_id", J.i(x, "id"));
                    x.addProperty("status", 2);
                    x.addProperty("end_time", time);
                    x.addProperty("evictionorder_id", J.i(e, "id"));
                    return done(J.o("id", J.i(e, "id"), "evictionorder_id", J.i(e, "id"), "contract_id", J.i(c, "id"), "roommate_id", J.i(x, "id")));
                }
            }
            return notFound("同住人不存在");
        }
        if (!"signed".equals(J.s(c, "status"))) return bad("该合同不能办理退租");
        JsonObject e = newEviction(c, time, r.i("eviction_reason", 1), r);
        c.addProperty("status", "evicting");
        // the surrender waits for approval (contract 退租审批中) in the approval centre's surrender tab
        e.addProperty("status", 0);
        m.awaitApproval(3, e, "退租审批", r.account);
        return done(J.o("id", J.i(e, "id"), "evictionorder_id", J.i(e, "id"), "contract_id", J.i(c, "id")));
    }

    private Resp cancelEvict(Req r) {
        JsonObject e = st.get("evictions", r.i("evictionorder_id"));
        if (e == null) return notFound("退租单不存在");
        if (J.i(e, "status") == 3) return bad("已结清的退租单不能取消");
        JsonObject c = st.get("contracts", J.i(e, "contract_id"));
        st.remove("evictions", J.i(e, "id"));
        st.removeWhere("approvals", a -> J.i(a, "work_type") == 3 && J.i(a, "target_id") == J.i(e, "id") && J.i(a, "app_status") == 0);
        if (c != null && J.i(e, "roommate_id") > 0) {
            for (JsonObject x : J.objects(J.array(c, "roommates"))) if (J.i(x, "id") == J.i(e, "roommate_id")) x.addProperty("status", 1);
        } else if (c != null) c.addProperty("status", "signed");
        return data(J.o("contract_id", c == null ? 0 : J.i(c, "id")));
    }

    /** The eviction order (SurrenderBillBean.DataBean / SurrenderClearingBean / TuiZuClearBean). */
    JsonObject evictionView(JsonObject e) {
        JsonObject c = st.get("contracts", J.i(e, "contract_id"));
        JsonObject room = m.room(J.i(e, "room_id"));
        double in = 0, inReal = 0, out = 0, outReal = 0;
        for (JsonObject x : J.objects(J.array(e, "ins"))) { in += J.d(x, "amount"); inReal += J.has(x, "real_amount") ? J.d(x, "real_amount") : J.d(x, "amount"); }
        for (JsonObject x : J.objects(J.array(e, "outs"))) { out += J.d(x, "amount"); outReal += J.has(x, "real_amount") ? J.d(x, "real_amount") : J.d(x, "amount"); }
        int s = J.i(e, "status");   // the app's clearing codes: 0 待审核, 1 待清算, 2 驳回, 3 已清算
        String[] names = {"审批中", "待结清", "已驳回", "已结清"};
        String[] colors = {"#3BC88A", "#FF9F2E", "#FF5153", "#499DF2"};
        double net = inReal - outReal;
        String pay = J.s(e, "pay_method_code");
        String payName = "";
        for (JsonObject x : J.objects(st.conf.getAsJsonArray("pay_method_choices"))) if (J.s(x, "code").equals(pay)) payName = J.s(x, "name");
        return J.o("id", J.i(e, "id"), "contract_id", J.i(e, "contract_id"), "evic_no", J.s(e, "evic_no"),
                "location", m.roomFullName(room), "room", J.o("address_detail", m.address(room), "display_name", m.roomFullName(room)),
                "customer_name", c == null ? "" : J.s(c, "customer_name"), "customer_phone", c == null ? "" : J.s(c, "customer_phone"),
                "contract_cycle", c == null ? "" : J.s(c, "start_time") + "~" + J.s(c, "end_time"),
                "cleared_amount", s == 3 ? J.d(e, "cleared_amount") : net, "flow_type_code", net >= 0 ? 1 : 2,
                "flow_type", net >= 0 ? "应收" : "应退", "pay_method_code", pay, "pay_method_display", payName,
                "eviction_time", J.s(e, "eviction_time"), "eviction_reason_code", J.i(e, "eviction_reason_code"),
                "eviction_reason", J.s(e, "eviction_reason"), "actual_cleared_time", J.s(e, "actual_cleared_time"),
                "cleared_status", s, "cleared_status_display", names[Math.min(3, s)], "status_color_code", colors[Math.min(3, s)],
                "can_cleared", s == 1, "can_edit", s == 2, "in_amount", in, "in_real_amount", inReal, "out_amount", out,
                "out_real_amount", outReal, "trade_serial_no", J.s(e, "trade_serial_no"), "remark", J.s(e, "remark"),
                "pictures", J.s(e, "pictures"), "bank_card_no", J.s(e, "bank_card_no"), "bank_name", J.s(e, "bank_name"),
                "bank_area", J.s(e, "bank_area"), "ins", J.array(e, "ins"), "outs", J.array(e, "outs"),
                "approved_records", new JsonArray(), "equipment_list", new JsonArray(), "created_at", J.s(e, "created_at"));
    }

    private JsonObject evictionMeta() {
        return J.o("fee_configs", st.conf.getAsJsonObject("contract_configs").get("fee_configs"), "switch_config_4", false,
                "eviction_reason_choices", st.conf.get("eviction_reason_choices"), "pay_method_choices", st.conf.get("pay_method_choices"));
    }

    private Resp evictionOrder(Req r) {
        JsonObject e = st.get("evictions", r.i("id"));
        if (e == null) return notFound("退租单不存在");
        return Resp.ok(J.o("data", evictionView(e), "meta", evictionMeta()));
    }

    private Resp editEvictionOrder(Req r) {
        JsonObject e = st.get("evictions", r.i("id"));
        if (e == null) return notFound("退租单不存在");
        if (J.i(e, "status") == 3) return bad("已结清的退租单不能编辑");
        copy(r, e, "eviction_time", "bank_name", "bank_card_no", "bank_area", "remark", "pictures", "trade_serial_no");
        if (r.has("comments")) e.addProperty("remark", r.p("comments"));   // the clearing bill's edit sends its remark so
        if (r.has("pay_method")) e.addProperty("pay_method_code", r.p("pay_method"));
        if (r.has("eviction_reason")) e.addProperty("eviction_reason_code", r.i("eviction_reason"));
        for (JsonObject x : J.objects(st.conf.getAsJsonArray("eviction_reason_choices"))) {
            if (J.i(x, "code") == J.i(e, "eviction_reason_code")) e.addProperty("eviction_reason", J.s(x, "name"));
        }
        JsonArray ins = feesParam(r, "ins"), outs = feesParam(r, "outs");
        if (ins != null) e.add("ins", ins);
        if (outs != null) e.add("outs", outs);
        if (J.i(e, "status") == 2) {   // a refused surrender, edited, goes back for approval
            e.addProperty("status", 0);
            m.awaitApproval(3, e, "退租审批", r.account);
        }
        return Resp.ok(J.o("data", evictionView(e), "meta", evictionMeta()));
    }

    private Resp evictionOrders(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : newestFirst(st.list("evictions"))) {
            if (r.has("cleared_status") && J.i(e, "status") != r.i("cleared_status")) continue;
            list.add(evictionView(e));
        }
        List<JsonObject> page = page(list, r, 20);
        if (page == null) page = new ArrayList<>();
        JsonObject meta = meta(list, r, 20);
        meta.add("pagination", J.o("page", J.i(meta, "page"), "pages", J.i(meta, "pages"), "count", list.size()));
        return Resp.ok(J.o("data", arr(page), "meta", meta));
    }

    private void finishEviction(JsonObject c, JsonObject e) {
        c.addProperty("status", "evicted");
        c.addProperty("actual_end_time", J.s(e, "eviction_time"));
        st.removeWhere("bills", b -> J.i(b, "contract_id") == J.i(c, "id") && J.i(b, "status") == 0
                && J.s(b, "start_time").compareTo(J.s(e, "eviction_time")) > 0);
        JsonObject room = m.room(J.i(c, "room_id"));
        if (room != null && m.activeContract(room) == null) room.addProperty("status", "empty");
    }

    private Resp cleared(Req r) {
        JsonObject e = st.get("evictions", r.i("id"));
        if (e == null) return notFound("退租单不存在");
        if (J.i(e, "status") == 3) return bad("该退租单已结清");
        if (r.p("actual_cleared_time").isEmpty()) return bad("请选择结清日期");
        e.addProperty("status", 3);
        e.addProperty("actual_cleared_time", r.p("actual_cleared_time"));
        e.addProperty("cleared_amount", r.d("cleared_amount"));
        e.addProperty("pay_method_code", r.p("pay_method"));
        e.addProperty("trade_serial_no", r.p("trade_serial_no"));
        JsonObject c = st.get("contracts", J.i(e, "contract_id"));
        if (c != null && J.i(e, "roommate_id") > 0) {
            for (JsonObject x : J.objects(J.array(c, "roommates"))) if (J.i(x, "id") == J.i(e, "roommate_id")) x.addProperty("status", 0);
        } else if (c != null) {
            // the bills settled by the clearing are closed
            for (JsonObject b : m.billsOf(J.i(c, "id"))) {
                if (J.i(b, "status") == 0 && J.s(b, "start_time").compareTo(J.s(e, "eviction_time")) <= 0) {
                    b.addProperty("status", 1);
                    b.addProperty("paid_amount", J.d(b, "amount"));
                    b.addProperty("paid_time", r.p("actual_cleared_time"));
                }
            }
            finishEviction(c, e);
        }
        double amt = r.d("cleared_amount");
        st.add("moneyflows", J.o("flow_type", amt >= 0 ? 1 : 2, "amount", Math.abs(amt), "fee_name", "退租结算",
                "pay_method", r.p("pay_method"), "room_id", J.i(e, "room_id"), "bill_id", 0, "contract_id", J.i(e, "contract_id"),
                "pay_time", r.p("actual_cleared_time") + " 12:00:00", "remark", "退租单 " + J.s(e, "evic_no")));
        return done(evictionView(e));
    }

    // ---------------- roommates ----------------

    private JsonObject roommateFrom(Req r, JsonObject x) {
        if (r.has("roommate_name")) x.addProperty("name", r.p("roommate_name"));
        if (r.has("roommate_phone")) x.addProperty("phone", r.p("roommate_phone"));
        if (r.has("roommate_idtype")) x.addProperty("id_type", r.p("roommate_idtype"));
        if (r.has("roommate_idnumber")) x.addProperty("id_card", r.p("roommate_idnumber"));
        if (r.has("roommate_comment")) x.addProperty("comment", r.p("roommate_comment"));
        if (r.has("roommate_idpictures")) x.add("pictures", J.arr(ids(r.p("roommate_idpictures"))));
        return x;
    }

    private Resp addRoommate(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return notFound("合同不存在");
        if (r.p("roommate_name").trim().isEmpty()) return bad("请输入同住人姓名");
        if (!r.p("roommate_phone").isEmpty() && !r.p("roommate_phone").matches("1\\d{10}")) return bad("请输入正确的手机号码");
        JsonObject x = roommateFrom(r, J.o("id", st.newId(), "status", 1, "start_time", State.today(), "end_time", J.s(c, "end_time"),
                "pictures", new JsonArray(), "relation", ""));
        JsonArray mates = J.array(c, "roommates");
        mates.add(x);
        c.add("roommates", mates);
        if (r.i("is_add_order") == 1) {
            JsonArray fees = new JsonArray();
            double total = 0;
            JsonElement of = r.pj("order_fees");
            if (of != null && of.isJsonArray()) {
                for (JsonObject f : J.objects(of.getAsJsonArray())) {
                    double a = J.d(f, "amount");
                    total += a;
                    fees.add(J.with(f, "fee_name", J.s(f, "fee_name").isEmpty() ? J.s(f, "name") : J.s(f, "fee_name"), "paid_amount", 0,
                            "roommate_id", String.valueOf(J.i(x, "id"))));
                }
            }
            st.add("bills", J.o("contract_id", J.i(c, "id"), "room_id", J.i(c, "room_id"), "order_no", "ZD" + st.newId(),
                    "start_time", r.p("start_time"), "end_time", r.p("end_time"), "ought_pay_time", r.p("ought_pay_time", State.today()),
                    "amount", total, "paid_amount", 0, "status", 0, "fees", fees, "pay_method", "", "paid_time", "",
                    "comments", "同住人账单", "order_type", "other", "created_at", State.now()));
        }
        return done(v.roommate(c, x));
    }

    private JsonObject findRoommate(JsonObject c, int id) {
        for (JsonObject x : J.objects(J.array(c, "roommates"))) if (J.i(x, "id") == id) return x;
        return null;
    }

    private Resp updateRoommate(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return notFound("合同不存在");
        JsonObject x = findRoommate(c, r.i("roommate_id"));
        if (x == null) return notFound("同住人不存在");
        if (r.has("roommate_name") && r.p("roommate_name").trim().isEmpty()) return bad("请输入同住人姓名");
        roommateFrom(r, x);
        return done(v.roommate(c, x));
    }

    private Resp deleteRoommate(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return notFound("合同不存在");
        int id = r.i("roommate_id");
        JsonArray mates = new JsonArray();
        boolean found = false;
        for (JsonObject x : J.objects(J.array(c, "roommates"))) {
            if (J.i(x, "id") == id) found = true;
            else mates.add(x);
        }
        if (!found) return notFound("同住人不存在");
        c.add("roommates", mates);
        if (r.i("is_delete_others") == 1) {
            st.removeWhere("bills", b -> J.i(b, "contract_id") == J.i(c, "id") && J.s(b, "comments").equals("同住人账单")
                    && J.objects(J.array(b, "fees")).stream().anyMatch(f -> J.s(f, "roommate_id").equals(String.valueOf(id))));
        }
        return done(null);
    }

    /** The roommates of a contract (RoomPerson / BillRoommateBean), the tenant first. */
    private Resp roommates(Req r) {
        JsonObject c = contract(r, "id");
        if (c == null) return notFound("合同不存在");
        JsonArray out = new JsonArray();
        for (JsonObject x : J.objects(J.array(c, "roommates"))) out.add(v.roommate(c, x));
        return data(out);
    }

    // ---------------- online signing ----------------

    private Resp signInfo(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return Resp.ok(J.o("msg", "合同不存在", "viewpdf_url", ""));
        return Resp.ok(J.o("viewpdf_url", url("/pages/contract/" + J.i(c, "id")), "download_url", url("/pages/contract/" + J.i(c, "id")),
                "balance", String.valueOf(J.i(r.account, "sign_balance")), "msg", "", "code", "1000"));
    }

    private Resp sign(Req r) {
        JsonObject c = contract(r, "contract_id");
        if (c == null) return Resp.ok(J.o("code", "1001", "msg", "合同不存在"));
        int balance = J.i(r.account, "sign_balance");
        if (balance <= 0) return Resp.ok(J.o("code", "1002", "msg", "签约次数不足，请购买", "balance", "0"));
        r.account.addProperty("sign_balance", balance - 1);
        if ("to_sign".equals(J.s(c, "status"))) c.addProperty("status", "signed");
        c.addProperty("sign_status", 2);
        return Resp.ok(J.o("code", "1000", "msg", "签约成功", "balance", String.valueOf(balance - 1)));
    }

    private Resp contractPage(Req r) {
        JsonObject c = st.get("contracts", r.i("id"));
        if (c == null) return notFound("合同不存在");
        JsonObject room = m.room(J.i(c, "room_id"));
        return Resp.html("<html><head><meta charset=\"utf-8\"><title>租赁合同</title></head><body><h2>房屋租赁合同 "
                + J.s(c, "contract_no") + "</h2><p>出租方：" + J.s(r.account == null ? st.landlord() : r.account, "company")
                + "</p><p>承租方：" + J.s(c, "customer_name") + " " + J.s(c, "customer_phone") + "</p><p>房屋："
                + m.roomFullName(room) + "</p><p>租期：" + J.s(c, "start_time") + " 至 " + J.s(c, "end_time")
                + "</p><p>月租金：" + J.money(J.d(c, "rent")) + " 元，押金：" + J.money(J.d(c, "deposit")) + " 元</p></body></html>");
    }
}
