package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Bills, meter-reading bills and approvals. */
final class BillApi extends Area {
    private final Views v;
    private final Model m;
    private final ContractApi contracts;

    BillApi(Router rt, State st, StandInServer srv, ContractApi contracts) {
        super(rt, st, srv);
        v = new Views(st);
        m = v.m;
        this.contracts = contracts;
    }

    @Override
    void register() {
        rt.on("GET", "/api/m4/roomorders/config", r -> Resp.ok(J.o("data", st.conf.get("bill_fee_config"),
                "meta", J.o("discount", true, "contract_configs", st.conf.getAsJsonObject("contract_configs").get("contract_configs")))));
        rt.on("GET", "/api/m4/roomorders", this::list);
        rt.on("POST", "/api/m4/roomorders", this::create);
        rt.on("GET", "/api/m4/roomorders/{id}", this::detail);
        rt.on("PUT", "/api/m4/roomorders/{id}", this::edit);
        rt.on("PATCH", "/api/m4/roomorders/{id}", this::confirm);
        rt.on("DELETE", "/api/m4/roomorders/{id}", this::delete);
        rt.on("PATCH", "/api/m4/roomorders/{id}/notify", this::notifyBill);
        rt.on("GET", "/api/m4/roomcontract/orders", this::ofContract);
        rt.on("GET", "/api/m4/roomcontract/brief", this::brief);
        // older bill screens (v1)
        rt.on("GET", "/api/v1/roomrentorders", this::roomRentOrders);
        rt.on("GET", "/api/v1/houserentorders", this::houseRentOrders);
        rt.on("GET", "/api/v1/roomorders/{id}", r -> legacyGet(r, false));
        rt.on("GET", "/api/v1/houseorders/{id}", r -> legacyGet(r, true));
        rt.on("POST", "/api/v1/roomorders", r -> legacySave(r, false, null));
        rt.on("POST", "/api/v1/houseorders", r -> legacySave(r, true, null));
        rt.on("PATCH", "/api/v1/roomorders/{id}", r -> legacySave(r, false, r.i("id")));
        rt.on("PATCH", "/api/v1/houseorders/{id}", r -> legacySave(r, true, r.i("id")));
        rt.on("DELETE", "/api/v1/roomorders/{id}", this::delete);
        rt.on("DELETE", "/api/v1/houseorders/{id}", r -> st.remove("housebills", r.i("id")) ? done(null) : notFound("账单不存在"));
        rt.on("PATCH", "/api/v1/payroomorders/{id}", r -> legacyPay(r, false));
        rt.on("PATCH", "/api/v1/payhouseorders/{id}", r -> legacyPay(r, true));
        rt.on("PATCH", "/api/v1/sendroomorders/{id}", this::notifyBill);
        rt.on("PATCH", "/api/v1/sendhouseorders/{id}", r -> st.get("housebills", r.i("id")) != null ? done(null) : notFound("账单不存在"));
        rt.on("PATCH", "/api/v1/meterroomorders/{id}", this::legacyMeter);
        // meter reading
        rt.on("GET", "/api/m4/roomcontracts/meterorders", this::meters);
        rt.on("POST", "/api/m4/roomcontracts/meterorders", this::readMeter);
        rt.on("GET", "/api/m4/roomcontracts/meterorders/{id}", this::meter);
        rt.on("PUT", "/api/m4/roomcontracts/meterorders/{id}", this::readMeter);
        // approvals
        rt.on("GET", "/api/m4/workbench/workapproveds", this::approvals);
        rt.on("POST", "/api/m4/workbench/approvedprocess", this::approve);
        rt.on("GET", "/api/m4/workbench/approveddetail", this::approvalDetail);
    }

    private JsonObject bill(Req r) {
        return st.get("bills", r.i("id"));
    }

    // ---------------- list / brief ----------------

    private JsonArray statusChoices() {
        return J.a(J.o("code", "2", "name", "已逾期"), J.o("code", "1", "name", "待收款"),
                J.o("code", "0", "name", "未到期"), J.o("code", "3", "name", "已收款"), J.o("code", "5", "name", "审批中"),
                J.o("code", "6", "name", "已驳回"));
    }

    private Resp list(Req r) {
        String kw = r.p("keywords", r.p("search"));
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> bills = new ArrayList<>(st.list("bills"));
        bills.sort((a, b) -> J.s(b, "ought_pay_time").compareTo(J.s(a, "ought_pay_time")));
        for (JsonObject b : bills) {
            JsonObject c = st.get("contracts", J.i(b, "contract_id"));
            if (c == null || "deleted".equals(J.s(c, "status"))) continue;
            JsonObject room = m.room(J.i(b, "room_id"));
            if (r.has("apartment_id") && !r.p("apartment_id").isEmpty() && (room == null || J.i(room, "apartment_id") != r.i("apartment_id"))) continue;
            if (r.has("floor_id") && !r.p("floor_id").isEmpty() && (room == null || J.i(room, "floor_id") != r.i("floor_id"))) continue;
            if (!r.p("start_time").isEmpty() && J.s(b, "ought_pay_time").compareTo(r.p("start_time")) < 0) continue;
            if (!r.p("end_time").isEmpty() && J.s(b, "ought_pay_time").compareTo(r.p("end_time")) > 0) continue;
            if (!r.p("show_status").isEmpty() && v.billStatus(b) != r.i("show_status")) continue;
            JsonObject row = v.billRow(b);
            if (!kw.isEmpty() && !J.s(row, "customer_name").contains(kw) && !J.s(row, "location").contains(kw)
                    && !J.s(row, "customer_phone").contains(kw)) continue;
            out.add(row);
        }
        List<JsonObject> page = page(out, r, 20);
        if (page == null) page = new ArrayList<>();
        JsonObject meta = meta(out, r, 20);
        meta.add("show_status_choice", statusChoices());
        meta.add("pagination", J.o("page", J.i(meta, "page"), "pages", J.i(meta, "pages"), "count", out.size()));
        return Resp.ok(J.o("data", arr(page), "meta", meta));
    }

    /** Apartments → floors → let rooms with their contracts (ApartRoom / BillRoomContractBean). */
    private Resp brief(Req r) {
        Map<Integer, JsonObject> apts = new LinkedHashMap<>();
        Map<Integer, JsonObject> floors = new LinkedHashMap<>();
        for (JsonObject room : st.list("rooms")) {
            JsonObject c = m.activeContract(room);
            if (c == null) continue;
            JsonObject a = m.aptOf(room), f = m.floorOf(room);
            if (a == null || f == null) continue;
            JsonObject ao = apts.computeIfAbsent(J.i(a, "id"), k -> J.o("apartment_id", J.i(a, "id"), "apartment_name", J.s(a, "name"),
                    "id", J.i(a, "id"), "name", J.s(a, "name"), "floors", new JsonArray()));
            JsonObject fo = floors.computeIfAbsent(J.i(f, "id"), k -> {
                JsonObject x = J.o("floor_id", J.i(f, "id"), "floor_name", J.s(f, "name"), "apartment_name", J.s(a, "name"),
                        "apartment_id", J.i(a, "id"), "rooms", new JsonArray());
                ao.getAsJsonArray("floors").add(x);
                return x;
            });
            fo.getAsJsonArray("rooms").add(J.o("room_id", J.i(room, "id"), "room_name", m.roomFullName(room).replace(J.s(a, "name") + "-", ""),
                    "contract_id", J.i(c, "id"), "customer_name", J.s(c, "customer_name"), "customer_phone", J.s(c, "customer_phone")));
        }
        return data(J.arr(new ArrayList<>(apts.values())));
    }

    private Resp ofContract(Req r) {
        JsonObject c = st.get("contracts", r.i("contract_id"));
        if (c == null || "deleted".equals(J.s(c, "status"))) return bad("没找到对应房间合同");
        return data(J.o("orders", v.ordersOf(J.i(c, "id")), "contract_id", J.i(c, "id")));
    }

    // ---------------- detail ----------------

    JsonObject billData(JsonObject b) {
        JsonObject row = v.billRow(b);
        JsonObject c = st.get("contracts", J.i(b, "contract_id"));
        double amount = J.d(b, "amount"), paid = J.d(b, "paid_amount");
        JsonArray fees = new JsonArray();
        for (JsonObject f : J.objects(J.array(b, "fees"))) {
            double a = J.d(f, "amount"), p = J.d(f, "paid_amount");
            String name = J.s(f, "fee_name").isEmpty() ? J.s(f, "name") : J.s(f, "fee_name");
            String sort = J.s(f, "fee_sort").isEmpty() ? "cycle" : J.s(f, "fee_sort");
            fees.add(J.with(f, "fee_name", name, "fee_sort", sort, "fee_sort_name", sortName(sort), "fee_sort_color", "#499DF2",
                    "amount", a, "raw_amount", J.has(f, "raw_amount") ? J.d(f, "raw_amount") : a, "paid_amount", p, "unpaid_amount", a - p,
                    "flow_type", J.i(f, "flow_type") == 2 ? 1 : 0, "flow_type_name", J.i(f, "flow_type") == 2 ? "退款" : "收款",
                    "fee_unit", J.s(f, "fee_unit"), "unit_price", J.d(f, "unit_price"), "is_share", J.b(f, "is_share"),
                    "discount_value", J.d(f, "discount_value"), "remark", J.s(f, "remark"), "start_time", J.s(b, "start_time"),
                    "end_time", J.s(b, "end_time")));
        }
        JsonObject approval = null;
        for (JsonObject a : st.where("approvals", "target_id", J.i(b, "id"))) if (J.i(a, "work_type") == 2) approval = a;
        JsonObject d = row.deepCopy();
        d.add("order_fees", fees);
        d.addProperty("raw_amount", amount);
        d.addProperty("discount_amount", 0);
        d.addProperty("raw_rent_utilities", amount);
        d.addProperty("paid_rent_utilities", paid);
        d.addProperty("deposit", feeSum(b, "deposit"));
        d.addProperty("old_deposit", c == null ? 0 : J.d(c, "deposit"));
        d.addProperty("pay_status", J.i(b, "status"));
        d.addProperty("pay_out_status", 0);
        d.addProperty("cleared", J.i(b, "status") == 1);
        d.addProperty("pay_operate_name", J.i(b, "status") == 1 ? m.accountName(8) : "");
        d.addProperty("payer_name", c == null ? "" : J.s(c, "customer_name"));
        d.addProperty("payer_phone", c == null ? "" : J.s(c, "customer_phone"));
        d.addProperty("approved_status", approval == null ? 0 : J.i(approval, "app_status") + 1);
        d.add("approved_data", approval == null ? new JsonObject() : approvalData(approval));
        d.addProperty("can_process", approval != null && J.i(approval, "app_status") == 0);
        d.addProperty("company_name", "");
        d.add("rent_frees", new JsonArray());
        d.addProperty("trade_serial_no", J.s(b, "trade_serial_no"));
        return d;
    }

    private static String sortName(String sort) {
        switch (sort) {
            case "rent": return "租金";
            case "deposit": return "押金";
            case "one": return "一次性费用";
            case "meter": return "抄表费用";
            default: return "周期费用";
        }
    }

    private double feeSum(JsonObject b, String sort) {
        double n = 0;
        for (JsonObject f : J.objects(J.array(b, "fees"))) if (sort.equals(J.s(f, "fee_sort"))) n += J.d(f, "amount");
        return n;
    }

    private JsonObject approvalData(JsonObject a) {
        JsonArray records = new JsonArray();
        for (JsonObject x : J.objects(J.array(a, "records"))) records.add(x);
        return J.o("id", J.i(a, "id"), "status", J.i(a, "app_status"), "work_type", J.i(a, "work_type"), "operate_type", 1,
                "related_obj_id", J.i(a, "target_id"), "approved_record", records,
                "data", J.o("operate_name", J.s(a, "applicant"), "operate_type", J.has(a, "operate_type") ? J.s(a, "operate_type") : "新增",
                        "operate_time", J.s(a, "created_at"), "operate_content", a.get("operate_content")));
    }

    private JsonObject detailMeta() {
        return J.o("fee_config", st.conf.get("bill_fee_config"), "pay_method_choice", st.conf.get("pay_method_choices"));
    }

    private Resp detail(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        return Resp.ok(J.o("status", true, "msg", "", "meta", detailMeta(), "data", billData(b)));
    }

    // ---------------- create / edit / confirm / delete ----------------

    private JsonArray orderFees(Req r) {
        JsonElement e = r.pj("order_fees");
        JsonArray out = new JsonArray();
        if (e == null || !e.isJsonArray()) return out;
        for (JsonObject f : J.objects(e.getAsJsonArray())) {
            String name = J.s(f, "fee_name").isEmpty() ? J.s(f, "name") : J.s(f, "fee_name");
            // the app sends flow_type 0 收款 / 1 退款; stored as 1 in / 2 out like the other fees
            JsonObject x = J.with(f, "fee_name", name, "paid_amount", 0, "flow_type", J.i(f, "flow_type") == 1 ? 2 : 1);
            if (!J.has(f, "amount") && J.has(f, "unit_price")) x.addProperty("amount", J.d(f, "unit_price"));
            // the amount typed is the price before the discount
            x.addProperty("raw_amount", J.d(x, "amount"));
            x.addProperty("amount", StartApi.round(J.d(x, "amount") - J.d(f, "discount_value")));
            out.add(x);
        }
        return out;
    }

    private String checkBill(Req r) {
        if (r.p("start_time").isEmpty() || r.p("end_time").isEmpty()) return "请选择账单周期";
        if (r.p("ought_pay_time").isEmpty()) return "请选择应收日期";
        if (r.p("end_time").compareTo(r.p("start_time")) < 0) return "账单结束日期不能早于开始日期";
        return null;
    }

    private static double total(JsonArray fees) {
        double t = 0;
        for (JsonObject f : J.objects(fees)) t += (J.i(f, "flow_type") == 2 ? -1 : 1) * J.d(f, "amount");
        return StartApi.round(t);
    }

    private Resp create(Req r) {
        Resp t = contracts.checkRequestToken(r);
        if (t != null) return t;
        JsonObject c = st.get("contracts", r.i("contract_id"));
        if (c == null) return bad("请选择合同");
        String err = checkBill(r);
        if (err != null) return bad(err);
        JsonArray fees = orderFees(r);
        if (fees.size() == 0) return bad("请添加费用");
        JsonObject b = st.add("bills", J.o("contract_id", J.i(c, "id"), "room_id", J.i(c, "room_id"), "start_time", r.p("start_time"),
                "end_time", r.p("end_time"), "ought_pay_time", r.p("ought_pay_time"), "amount", total(fees), "paid_amount", 0,
                "status", 0, "fees", fees, "pay_method", "", "paid_time", "", "comments", r.p("comments"), "order_type", "other",
                "created_at", State.now()));
        b.addProperty("order_no", "ZD" + J.i(b, "id"));
        return Resp.json(201, J.o("data", billData(b)));
    }

    private Resp edit(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        if (J.i(b, "status") != 0) return bad("已支付的账单不能编辑");
        String err = checkBill(r);
        if (err != null) return bad(err);
        copy(r, b, "start_time", "end_time", "ought_pay_time", "comments");
        JsonArray fees = orderFees(r);
        if (fees.size() > 0) {
            b.add("fees", fees);
            b.addProperty("amount", total(fees));
        }
        return Resp.ok(J.o("status", true, "msg", "编辑成功", "meta", detailMeta(), "data", billData(b)));
    }

    /** Collecting money: a part payment keeps the bill open; a cash-flow entry is recorded. */
    private Resp confirm(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        double pay = r.d("pay_amount");
        double unpaid = J.d(b, "amount") - J.d(b, "paid_amount");
        if (pay <= 0) return bad("请填写收款金额");
        if (pay > unpaid + 0.001) return bad("支付金额不可以超过账单未支付金额");
        if (r.p("actual_pay_time").isEmpty()) return bad("请选择收款日期");
        applyPayment(b, pay, r.p("pay_method"), r.p("actual_pay_time"), r.p("trade_serial_no"));
        return data(billData(b));
    }

    void applyPayment(JsonObject b, double pay, String method, String time, String serial) {
        double left = pay;
        for (JsonObject f : J.objects(J.array(b, "fees"))) {
            double owe = J.d(f, "amount") - J.d(f, "paid_amount");
            double take = Math.min(owe, left);
            if (take > 0) {
                f.addProperty("paid_amount", J.d(f, "paid_amount") + take);
                left -= take;
            }
        }
        b.addProperty("paid_amount", StartApi.round(J.d(b, "paid_amount") + pay));
        b.addProperty("pay_method", method);
        b.addProperty("trade_serial_no", serial);
        String t = time.length() == 10 ? time + " " + State.now().substring(11) : time;
        if (J.d(b, "paid_amount") >= J.d(b, "amount") - 0.001) {
            b.addProperty("status", 1);
            b.addProperty("paid_time", t);
        }
        st.add("moneyflows", J.o("flow_type", 1, "amount", pay, "fee_name", "租金", "pay_method", method,
                "room_id", J.i(b, "room_id"), "bill_id", J.i(b, "id"), "contract_id", J.i(b, "contract_id"), "pay_time", t,
                "remark", "账单 " + J.s(b, "order_no"), "trade_serial_no", serial));
    }

    private Resp delete(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        if (J.d(b, "paid_amount") > 0) return bad("已收款的账单不能删除");
        st.remove("bills", J.i(b, "id"));
        st.removeWhere("approvals", a -> J.i(a, "work_type") == 2 && J.i(a, "target_id") == J.i(b, "id"));
        return done(null);
    }

    private Resp notifyBill(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        if (J.i(b, "status") != 0) return bad("该账单已支付");
        b.addProperty("notified_at", State.now());
        JsonArray n = J.array(b, "notices");
        n.add(State.now());
        b.add("notices", n);
        return done(J.o("id", J.i(b, "id"), "notified_at", State.now()));
    }

    // ---------------- v1 bills ----------------

    private static final String[][] CATEGORIES = {{"water_fees", "水费"}, {"power_fees", "电费"}, {"gas_fees", "燃气费"},
            {"property_fees", "物业费"}, {"service_fees", "服务费"}, {"cleaning_fees", "保洁费"}, {"upkeep_fees", "维修费"},
            {"material_fees", "材料费"}, {"catv_fees", "有线电视费"}, {"internet_fees", "网络费"}, {"sanitation_fees", "卫生费"},
            {"free_fees", "减免"}, {"other_fees", "其他费用"}};

    private JsonObject legacy(JsonObject b, boolean house) {
        JsonObject o = J.o("id", J.i(b, "id"), "number", J.i(b, "id"), "start_time", J.s(b, "start_time"), "end_time", J.s(b, "end_time"),
                "ought_pay_time", J.s(b, "ought_pay_time"), "actual_pay_time", J.s(b, "paid_time"),
                "rent_utilities", J.d(b, "amount"), "pay_status", J.i(b, "status"), "pay_status_display", J.i(b, "status") == 1 ? "已支付" : "未支付",
                "pay_out_status", 0, "pay_out_status_display", "", "pay_method", J.s(b, "pay_method"), "pay_method_display", J.s(b, "pay_method"),
                "comments", J.s(b, "comments"), "show_status", v.billStatus(b), "approved_status", 0,
                "is_meter", false, "ought_pay_status", v.billStatus(b) == 2 ? 1 : 0, "rent_order_type", "rent",
                "pay_uuid", "P" + J.i(b, "id"), "generate_time", J.s(b, "created_at"), "deadline_pay_time", J.s(b, "ought_pay_time"),
                "ought_pay", J.s(b, "ought_pay_time"), "code", "ZD" + J.i(b, "id"));
        // days past the due date of an unpaid bill; the owner bill row shows ro_delay for an overdue one
        int late = J.i(b, "status") != 0 || J.s(b, "ought_pay_time").isEmpty() ? 0
                : (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(J.s(b, "ought_pay_time")), java.time.LocalDate.now());
        o.addProperty("ought_pay_delta", late);
        o.addProperty("ro_delay", v.billStatus(b) == 2 ? "逾期" + late + "天" : "");
        // the contract's meter fees: by meter, at the meter's unit price, from the room's last reading; the bill
        // has had its reading once it holds a meter fee
        boolean need = false, read = false;
        o.addProperty("power_charge", "fixed");   // a fee not read off a meter
        o.addProperty("water_charge", "fixed");
        for (JsonObject mt : house ? new ArrayList<JsonObject>() : st.list("meters")) {
            if (J.i(mt, "contract_id") != J.i(b, "contract_id")) continue;
            String t = J.s(mt, "meter_type");
            need = true;
            o.addProperty(t + "_charge", "by_meter");
            o.addProperty(t + "_unit_price", J.d(mt, "unit_price"));
            o.addProperty(t + "_meter_pre", J.d(mt, "meter_current"));
            o.addProperty(t + "_meter_time_pre", J.s(mt, "meter_time"));
        }
        for (JsonObject f : J.objects(J.array(b, "fees"))) read |= "meter".equals(J.s(f, "fee_sort"));
        o.addProperty("is_meter_need", need);
        o.addProperty("has_read_meter", read);
        JsonObject unpaid = new JsonObject(), paid = J.o("pay_uuid", "P" + J.i(b, "id"));
        double rent = 0, deposit = 0;
        for (String[] cat : CATEGORIES) { o.addProperty(cat[0], 0.0); unpaid.addProperty(cat[0], 0.0); paid.addProperty(cat[0], 0); }
        for (JsonObject f : J.objects(J.array(b, "fees"))) {
            String name = J.s(f, "fee_name") + J.s(f, "name");
            double a = J.d(f, "amount"), p = J.d(f, "paid_amount");
            if ("deposit".equals(J.s(f, "fee_sort")) || name.contains("押金")) { deposit += a; continue; }
            if ("rent".equals(J.s(f, "fee_sort")) || name.contains("租金")) { rent += a; continue; }
            String key = "other_fees";
            for (String[] cat : CATEGORIES) if (name.contains(cat[1].replace("费", "")) && !cat[0].equals("other_fees")) key = cat[0];
            o.addProperty(key, J.d(o, key) + a);
            unpaid.addProperty(key, J.d(unpaid, key) + a - p);
            paid.addProperty(key, J.i(paid, key) + (int) Math.round(p));
        }
        double paidAll = J.d(b, "paid_amount");
        o.addProperty("amount", rent);   // the detail shows and the edit sends amount as the rent
        o.addProperty("rent_amount", rent);
        o.addProperty("month_rental", rent);
        o.addProperty("deposit", deposit);
        o.addProperty("rent_deposit", deposit);
        unpaid.addProperty("rent_amount", J.i(b, "status") == 1 ? 0 : rent);
        unpaid.addProperty("rent_deposit", J.i(b, "status") == 1 ? 0 : deposit);
        unpaid.addProperty("unpaid_total_amount", J.d(b, "amount") - paidAll);
        paid.addProperty("rent_amount", J.i(b, "status") == 1 ? (int) Math.round(rent) : 0);
        paid.addProperty("rent_deposit", J.i(b, "status") == 1 ? (int) Math.round(deposit) : 0);
        paid.addProperty("paid_total_amount", (int) Math.round(paidAll));
        o.add("unpaid_fees", unpaid);
        o.add("paid_fees", paid);
        if (house) {
            JsonObject h = st.get("housecontracts", J.i(b, "housecontract_id"));
            JsonObject a = h == null ? null : m.apartment(J.i(h, "apartment_id"));
            o.addProperty("contract", J.i(b, "housecontract_id"));
            o.addProperty("contract_id", J.i(b, "housecontract_id"));
            o.addProperty("owner_name", h == null ? "" : J.s(h, "owner_name"));
            o.addProperty("owner_phone", h == null ? "" : J.s(h, "owner_phone"));
            o.addProperty("apartment_name", a == null ? "" : J.s(a, "name"));
            o.addProperty("location", a == null ? "" : J.s(a, "name"));
            o.addProperty("address", a == null ? "" : J.s(a, "address"));
            o.addProperty("house_id", h == null ? 0 : J.i(h, "roomhouse_id"));
            o.addProperty("pay_method_f", h == null ? 1 : J.i(h, "pay_cycle"));
            o.addProperty("pay_method_y", 1);
        } else {
            JsonObject c = st.get("contracts", J.i(b, "contract_id"));
            JsonObject room = m.room(J.i(b, "room_id"));
            JsonObject a = m.aptOf(room);
            o.addProperty("contract", J.i(b, "contract_id"));
            o.addProperty("contract_id", J.i(b, "contract_id"));
            o.addProperty("room_id", J.i(b, "room_id"));
            o.addProperty("room", m.roomFullName(room));
            o.addProperty("room_name", m.roomFullName(room));
            o.addProperty("room_names", m.roomFullName(room));
            o.addProperty("location", m.roomFullName(room));
            o.addProperty("display_address", m.roomFullName(room));
            o.addProperty("address", m.address(room));
            o.addProperty("apartment_name", a == null ? "" : J.s(a, "name"));
            o.addProperty("customer_name", c == null ? "" : J.s(c, "customer_name"));
            o.addProperty("customer_phone", c == null ? "" : J.s(c, "customer_phone"));
            o.addProperty("owner_name", c == null ? "" : J.s(c, "customer_name"));
            o.addProperty("owner_phone", c == null ? "" : J.s(c, "customer_phone"));
            o.addProperty("pay_method_f", c == null ? 1 : J.i(c, "pay_cycle"));
            o.addProperty("pay_method_y", c == null ? 1 : J.i(c, "deposit_cycle"));
            o.addProperty("old_deposit", c == null ? 0 : J.d(c, "deposit"));
        }
        return o;
    }

    private Resp legacyGet(Req r, boolean house) {
        JsonObject b = st.get(house ? "housebills" : "bills", r.i("id"));
        if (b == null) return notFound("账单不存在");
        return data(res(house ? "houseorders" : "roomorders", J.i(b, "id"), legacy(b, house)));
    }

    private Resp legacySave(Req r, boolean house, Integer id) {
        JsonObject b;
        if (id == null) {
            Resp t = contracts.checkRequestToken(r);
            if (t != null) return t;
            int cid = r.i("contract_id", r.i("contract"));
            if (st.get(house ? "housecontracts" : "contracts", cid) == null) return bad("请选择合同");
            String err = checkBill(r);
            if (err != null) return bad(err);
            b = J.o(house ? "housecontract_id" : "contract_id", cid, "paid_amount", 0, "status", 0, "pay_method", "", "paid_time", "",
                    "comments", r.p("comments"), "order_type", "other", "created_at", State.now());
            if (!house) b.addProperty("room_id", J.i(st.get("contracts", cid), "room_id"));
        } else {
            b = st.get(house ? "housebills" : "bills", id);
            if (b == null) return notFound("账单不存在");
        }
        copy(r, b, "start_time", "end_time", "ought_pay_time", "comments");
        JsonArray fees = new JsonArray();
        if (r.has("amount") && r.d("amount") != 0) fees.add(J.o("fee_name", "租金", "fee_sort", "rent", "fee_type", 0, "amount", r.d("amount"), "paid_amount", 0));
        if (r.has("deposit") && r.d("deposit") != 0) fees.add(J.o("fee_name", "押金", "fee_sort", "deposit", "fee_type", 100, "amount", r.d("deposit"), "paid_amount", 0));
        for (String[] cat : CATEGORIES) {
            if (r.has(cat[0]) && r.d(cat[0]) != 0) fees.add(J.o("fee_name", cat[1], "fee_sort", "cycle", "amount", r.d(cat[0]), "paid_amount", 0));
        }
        if (fees.size() > 0 || id == null) {
            b.add("fees", fees);
            b.addProperty("amount", total(fees));
        }
        if (id == null) {
            st.add(house ? "housebills" : "bills", b);
            b.addProperty("order_no", "ZD" + J.i(b, "id"));
        }
        return Resp.json(id == null ? 201 : 200, J.o("data", res(house ? "houseorders" : "roomorders", J.i(b, "id"), legacy(b, house))));
    }

    private Resp legacyPay(Req r, boolean house) {
        JsonObject b = st.get(house ? "housebills" : "bills", r.i("id"));
        if (b == null) return notFound("账单不存在");
        if (J.i(b, "status") == 1) return bad("该账单已支付");
        double pay = J.d(b, "amount") - J.d(b, "paid_amount");
        String time = r.p("actual_pay_time", State.today());
        if (house) {
            b.addProperty("paid_amount", J.d(b, "amount"));
            b.addProperty("status", 1);
            b.addProperty("paid_time", time);
            b.addProperty("pay_method", r.p("pay_method"));
            st.add("moneyflows", J.o("flow_type", 2, "amount", pay, "fee_name", "房租", "pay_method", r.p("pay_method"), "room_id", 0,
                    "bill_id", 0, "pay_time", time.length() == 10 ? time + " 12:00:00" : time, "remark", "业主账单 " + J.i(b, "id")));
        } else {
            applyPayment(b, pay, r.p("pay_method"), time, r.p("trade_serial_no"));
        }
        return data(res(house ? "houseorders" : "roomorders", J.i(b, "id"), legacy(b, house)));
    }

    private Resp legacyMeter(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        // the readings sent (power_meter, water_meter, ...) of the contract's meters: each becomes a meter fee
        // of the bill and the meter's last reading
        List<JsonObject> read = new ArrayList<>();
        for (JsonObject mt : st.list("meters")) {
            if (J.i(mt, "contract_id") != J.i(b, "contract_id") || !r.has(J.s(mt, "meter_type") + "_meter")) continue;
            if (r.d(J.s(mt, "meter_type") + "_meter") < J.d(mt, "meter_current")) return bad("本次读数不能小于上次读数");
            read.add(mt);
        }
        JsonArray fees = J.array(b, "fees");
        for (JsonObject mt : read) {
            String t = J.s(mt, "meter_type"), time = r.p(t + "_meter_time", State.today());
            double pre = J.d(mt, "meter_current"), cur = r.d(t + "_meter");
            fees.add(J.o("fee_name", J.s(mt, "fee_name"), "fee_sort", "meter", "fee_type", J.i(mt, "fee_type"),
                    "amount", StartApi.round((cur - pre) * J.d(mt, "unit_price")), "paid_amount", 0, "unit_price", J.d(mt, "unit_price"),
                    "pre_meter_current", pre, "pre_meter_time", J.s(mt, "meter_time"), "meter_current", cur, "meter_time", time));
            JsonArray readings = J.array(mt, "readings");
            readings.add(J.o("pre_meter_current", pre, "pre_meter_time", J.s(mt, "meter_time"), "meter_current", cur, "meter_time", time,
                    "ought_pay_time", J.s(b, "ought_pay_time"), "is_share", false, "comments", "", "bill_id", J.i(b, "id")));
            mt.add("readings", readings);
            mt.addProperty("meter_current", cur);
            mt.addProperty("meter_time", time);
        }
        b.add("fees", fees);
        b.addProperty("amount", total(fees));
        return data(res("meterroomorders", J.i(b, "id"), legacy(b, false)));
    }

    private Resp roomRentOrders(Req r) {
        String kw = r.p("search");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : newestFirst(st.list("bills"))) {
            JsonObject l = legacy(b, false);
            if (!kw.isEmpty() && !J.s(l, "customer_name").contains(kw) && !J.s(l, "location").contains(kw)) continue;
            list.add(l);
        }
        return legacyPage(r, list, "roomrentorders");
    }

    private Resp houseRentOrders(Req r) {
        String kw = r.p("search");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : newestFirst(st.list("housebills"))) {
            JsonObject h = st.get("housecontracts", J.i(b, "housecontract_id"));
            if (r.has("apartment") && !r.p("apartment").isEmpty() && (h == null || J.i(h, "apartment_id") != r.i("apartment"))) continue;
            // status: the row's show_status (0 待处理, 1 应处理, 2 已逾期, 3 已处理); none sent: all
            if (!r.p("status").isEmpty() && v.billStatus(b) != r.i("status")) continue;
            JsonObject l = legacy(b, true);
            if (!kw.isEmpty() && !J.s(l, "owner_name").contains(kw) && !J.s(l, "location").contains(kw) && !J.s(l, "owner_phone").contains(kw)) continue;
            list.add(l);
        }
        return legacyPage(r, list, "houserentorders");
    }

    private Resp legacyPage(Req r, List<JsonObject> list, String type) {
        List<JsonObject> page = page(list, r, 20);
        if (page == null) page = new ArrayList<>();
        return data(res(type, 0, J.o("results", arr(page), "count", list.size())), meta(list, r, 20));
    }

    // ---------------- meter reading ----------------

    private JsonObject meterView(JsonObject mt) {
        JsonObject c = st.get("contracts", J.i(mt, "contract_id"));
        JsonObject room = m.room(J.i(mt, "room_id"));
        JsonArray readings = J.array(mt, "readings");
        JsonObject last = readings.size() == 0 ? null : readings.get(readings.size() - 1).getAsJsonObject();
        return J.o("id", J.i(mt, "id"), "contract_id", J.i(mt, "contract_id"), "room_id", J.i(mt, "room_id"),
                "location", m.roomFullName(room), "customer_name", c == null ? "" : J.s(c, "customer_name"),
                "meter_type", J.s(mt, "meter_type"), "fee_name", J.s(mt, "fee_name"), "fee_type", J.i(mt, "fee_type"),
                "fee_sort", "meter", "fee_sort_name", "抄表费用", "unit_price", J.d(mt, "unit_price"), "fee_unit", J.s(mt, "fee_unit"),
                "meter_current", J.d(mt, "meter_current"), "meter_time", J.s(mt, "meter_time"),
                "pre_meter_current", last == null ? J.d(mt, "meter_current") : J.d(last, "pre_meter_current"),
                "pre_meter_time", last == null ? J.s(mt, "meter_time") : J.s(last, "pre_meter_time"),
                "ought_pay_time", last == null ? "" : J.s(last, "ought_pay_time"), "comments", last == null ? "" : J.s(last, "comments"),
                "is_share", last != null && J.b(last, "is_share"), "readings", readings);
    }

    private Resp meters(Req r) {
        String kw = r.p("keywords");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mt : st.list("meters")) {
            JsonObject c = st.get("contracts", J.i(mt, "contract_id"));
            if (c == null || m.activeContract(m.room(J.i(c, "room_id"))) != c) continue;
            JsonObject room = m.room(J.i(mt, "room_id"));
            if (!r.p("apartment_id").isEmpty() && J.i(room, "apartment_id") != r.i("apartment_id")) continue;
            if (!r.p("floor_id").isEmpty() && J.i(room, "floor_id") != r.i("floor_id")) continue;
            if (!r.p("meter_type").isEmpty() && !J.s(mt, "meter_type").equals(r.p("meter_type"))) continue;
            JsonObject view = meterView(mt);
            if (!kw.isEmpty() && !J.s(view, "location").contains(kw) && !J.s(view, "customer_name").contains(kw)) continue;
            out.add(view);
        }
        List<JsonObject> page = page(out, r, 20);
        if (page == null) page = new ArrayList<>();
        JsonObject meta = meta(out, r, 20);
        meta.add("meter_type_choices", J.a(J.o("code", "water", "name", "水表"), J.o("code", "power", "name", "电表"), J.o("code", "gas", "name", "燃气表")));
        return Resp.ok(J.o("data", arr(page), "meta", meta));
    }

    private Resp meter(Req r) {
        JsonObject mt = st.get("meters", r.i("id"));
        if (mt == null) return notFound("表不存在");
        return data(meterView(mt));
    }

    /**
     * A reading: the usage since the last reading becomes a bill of the contract. POST names the
     * meter (meter_id); PUT meterorders/{id} edits the reading of the meter bill {id} (the bill
     * detail's edit sends the bill's id).
     */
    private Resp readMeter(Req r) {
        JsonObject mt = "PUT".equals(r.method) ? meterOfBill(r.i("id")) : st.get("meters", r.i("meter_id"));
        if (mt == null) return notFound("表不存在");
        if (r.p("meter_current").isEmpty()) return bad("请输入本次读数");
        if (r.p("meter_time").isEmpty()) return bad("请选择抄表时间");
        JsonArray readings = J.array(mt, "readings");
        boolean edit = "PUT".equals(r.method);
        double pre = edit ? J.d(readings.get(readings.size() - 1).getAsJsonObject(), "pre_meter_current") : J.d(mt, "meter_current");
        String preTime = edit ? J.s(readings.get(readings.size() - 1).getAsJsonObject(), "pre_meter_time") : J.s(mt, "meter_time");
        double cur = r.d("meter_current");
        if (cur < pre) return bad("本次读数不能小于上次读数");
        double amount = StartApi.round((cur - pre) * J.d(mt, "unit_price"));
        JsonObject reading = J.o("pre_meter_current", pre, "pre_meter_time", preTime, "meter_current", cur,
                "meter_time", r.p("meter_time"), "ought_pay_time", r.p("ought_pay_time", State.today()),
                "is_share", "1".equals(r.p("is_share")), "comments", r.p("comments"));
        JsonArray fees = J.a(J.o("fee_name", J.s(mt, "fee_name"), "fee_sort", "meter", "fee_type", J.i(mt, "fee_type"), "amount", amount,
                "paid_amount", 0, "unit_price", J.d(mt, "unit_price"), "fee_unit", J.s(mt, "fee_unit"), "pre_meter_current", pre,
                "pre_meter_time", preTime, "meter_current", cur, "meter_time", r.p("meter_time"), "is_share", "1".equals(r.p("is_share"))));
        JsonObject b;
        if (edit) {
            JsonObject lastReading = readings.get(readings.size() - 1).getAsJsonObject();
            b = st.get("bills", J.i(lastReading, "bill_id"));
            readings.set(readings.size() - 1, reading);
        } else {
            b = null;
            readings.add(reading);
        }
        if (b == null) {
            b = st.add("bills", J.o("contract_id", J.i(mt, "contract_id"), "room_id", J.i(mt, "room_id"), "paid_amount", 0, "status", 0,
                    "pay_method", "", "paid_time", "", "order_type", "meter", "created_at", State.now()));
            b.addProperty("order_no", "ZD" + J.i(b, "id"));
        }
        b.addProperty("start_time", preTime);
        b.addProperty("end_time", r.p("meter_time"));
        b.addProperty("ought_pay_time", r.p("ought_pay_time", State.today()));
        b.add("fees", fees);
        b.addProperty("amount", amount);
        b.addProperty("comments", r.p("comments"));
        reading.addProperty("bill_id", J.i(b, "id"));
        mt.add("readings", readings);
        mt.addProperty("meter_current", cur);
        mt.addProperty("meter_time", r.p("meter_time"));
        return data(meterView(mt));
    }

    /** The meter whose last reading made that bill (only the last reading can be edited). */
    private JsonObject meterOfBill(int billId) {
        for (JsonObject mt : st.list("meters")) {
            JsonArray readings = J.array(mt, "readings");
            if (readings.size() > 0 && J.i(readings.get(readings.size() - 1).getAsJsonObject(), "bill_id") == billId) return mt;
        }
        return null;
    }

    // ---------------- approvals ----------------

    /** work_type 1 contract, 2 bill, 3 surrender, 22 transitional room (the app's tabs); app_status 0 pending, 1 passed, 2 refused. */
    private JsonObject approvalView(JsonObject a) {
        int type = J.i(a, "work_type");
        JsonObject o = J.o("work_approved_id", J.i(a, "id"), "id", J.i(a, "id"), "work_type", type, "status", J.i(a, "app_status"),
                "app_status", J.i(a, "app_status"), "title", J.s(a, "title"), "applicant", J.s(a, "applicant"),
                "created_at", J.s(a, "created_at"), "remark", J.s(a, "remark"),
                "status_name", new String[]{"待审批", "已通过", "已驳回"}[Math.min(2, J.i(a, "app_status"))],
                "status_color_code", new String[]{"#FF9F2E", "#3BC88A", "#FF5153"}[Math.min(2, J.i(a, "app_status"))]);
        JsonObject c = null;
        if (type == 2) {
            JsonObject b = st.get("bills", J.i(a, "target_id"));
            if (b != null) {
                c = st.get("contracts", J.i(b, "contract_id"));
                o.addProperty("order_id", J.i(b, "id"));
                o.addProperty("order_cycle", J.s(b, "start_time") + "~" + J.s(b, "end_time"));
                o.addProperty("amount", J.d(b, "amount"));
            }
        } else if (type == 1) {
            c = st.get("contracts", J.i(a, "target_id"));
        } else if (type == 22) {
            JsonObject ms = st.get("makeshifts", J.i(a, "target_id"));
            if (ms != null) c = st.get("contracts", J.i(ms, "contract_id"));
        } else {
            JsonObject e = st.get("evictions", J.i(a, "target_id"));
            if (e != null) {
                c = st.get("contracts", J.i(e, "contract_id"));
                o.addProperty("evictionorder_id", J.i(e, "id"));
                o.addProperty("eviction_time", J.s(e, "eviction_time"));
            }
        }
        if (c != null) {
            o.addProperty("contract_id", J.i(c, "id"));
            o.addProperty("customer_name", J.s(c, "customer_name"));
            // the list line shows the first of contract cycle, bill cycle, eviction date: only a
            // contract approval carries the contract's cycle
            if (type == 1) o.addProperty("contract_cycle", J.s(c, "start_time") + "~" + J.s(c, "end_time"));
            o.addProperty("location", m.roomFullName(m.room(J.i(c, "room_id"))));
        }
        return o;
    }

    private Resp approvals(Req r) {
        int type = r.i("work_type", 0), appStatus = r.i("app_status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(st.list("approvals"))) {
            if (type != 0 && J.i(a, "work_type") != type) continue;
            boolean pending = J.i(a, "app_status") == 0;
            if (appStatus == 0 ? !pending : pending) continue;
            out.add(approvalView(a));
        }
        List<JsonObject> page = page(out, r, 20);
        if (page == null) return bad("当前页码超过总页数");
        return data(arr(page), meta(out, r, 20));
    }

    private Resp approve(Req r) {
        JsonObject a = st.get("approvals", r.i("work_approved_id"));
        if (a == null) return notFound("审批不存在");
        if (J.i(a, "app_status") != 0) return bad("该审批已处理");
        int status = r.i("status");
        if (status != 1 && status != 2) return bad("审批状态错误");
        if (status == 2 && r.p("remark").trim().isEmpty()) return bad("请填写驳回原因");
        a.addProperty("app_status", status);
        a.addProperty("remark", r.p("remark"));
        JsonArray recs = J.array(a, "records");
        recs.add(J.o("status", status == 1 ? "通过" : "驳回", "status_code", status, "operator", J.s(r.account, "name"),
                "work_node_name", "审批", "created_at", State.now(), "created_date", State.today(), "created_time", State.now().substring(11),
                "remark", r.p("remark"), "work_approved_id", J.i(a, "id"), "work_record_id", String.valueOf(recs.size() + 1)));
        a.add("records", recs);
        int t = J.i(a, "work_type");
        if (t == 1) {
            JsonObject c = st.get("contracts", J.i(a, "target_id"));
            if (c != null) c.addProperty("status", status == 1 ? "signed" : "rejected");
        } else if (t == 3) {
            JsonObject e = st.get("evictions", J.i(a, "target_id"));
            if (e != null && status == 2) e.addProperty("status", 2);   // refused (驳回)
            if (e != null && status == 1 && J.i(e, "status") == 0) e.addProperty("status", 1);   // passed: to clear (待清算)
        } else if (t == 22) {   // a transitional room: passed it is in progress, refused its room is free again
            JsonObject ms = st.get("makeshifts", J.i(a, "target_id"));
            JsonObject room = ms == null ? null : m.room(J.i(ms, "room_id"));
            if (ms != null) ms.addProperty("status", status == 1 ? 1 : 5);
            if (status == 2 && room != null && m.activeContract(room) == null) room.addProperty("status", "empty");
        }
        return done(approvalView(a));
    }

    /**
     * The approval with approved_data of its kind: the contract (work_type 1), the bill (2), the
     * eviction order (3) or the temporary room change (22).
     */
    private Resp approvalDetail(Req r) {
        JsonObject a = st.get("approvals", r.i("work_approved_id"));
        if (a == null) return notFound("审批不存在");
        JsonObject d = approvalView(a);
        JsonElement approved = null;
        int t = J.i(a, "work_type");
        if (t == 1) {
            JsonObject c = st.get("contracts", J.i(a, "target_id"));
            if (c != null) approved = v.contract(c);
        } else if (t == 2) {
            JsonObject b = st.get("bills", J.i(a, "target_id"));
            if (b != null) {
                JsonObject bd = billData(b);
                JsonObject room = m.room(J.i(b, "room_id"));
                bd.add("room", room == null ? null : v.roomInfo(room));
                approved = bd;
            }
        } else if (t == 3) {
            JsonObject e = st.get("evictions", J.i(a, "target_id"));
            if (e != null) {
                JsonObject ev = contracts.evictionView(e);
                ev.add("approved_records", J.array(a, "records"));   // the surrender approval screen reads them here
                for (String k : ev.keySet()) if (!d.has(k)) d.add(k, ev.get(k));
                approved = ev;
            }
        } else if (t == 22) {
            JsonObject ms = st.get("makeshifts", J.i(a, "target_id"));
            if (ms != null) {
                JsonObject c = st.get("contracts", J.i(ms, "contract_id"));
                approved = J.o("work_approved_id", J.i(a, "id"), "work_type", "22", "status", J.i(ms, "status"),
                        "approval_status", J.i(a, "app_status"), "approval_status_name", J.s(d, "status_name"),
                        "contract", c == null ? "" : J.s(c, "contract_no"), "customer_name", c == null ? "" : J.s(c, "customer_name"),
                        "customer_phone", c == null ? "" : J.s(c, "customer_phone"), "original_room", m.roomFullName(m.room(J.i(ms, "original_room_id"))),
                        "transitional_room", m.roomFullName(m.room(J.i(ms, "room_id"))), "start_time", J.s(ms, "t_start_time"),
                        "end_time", J.s(ms, "t_end_time"), "transitional_reason", J.s(ms, "reason"), "remark", J.s(a, "remark"),
                        "created_at", J.s(a, "created_at"), "created_by", J.s(a, "applicant"), "status_color_code", J.s(d, "status_color_code"),
                        "approved_records", J.array(a, "records"));
            }
        }
        d.add("approved_data", approved);
        d.add("approved_records", J.array(a, "records"));
        d.addProperty("approved_remark", J.s(a, "remark"));
        d.addProperty("can_process", J.i(a, "app_status") == 0);
        d.addProperty("status", J.i(a, "app_status"));
        d.addProperty("id", J.i(a, "id"));
        d.add("equipment_list", new JsonArray());
        return data(d);
    }
}
