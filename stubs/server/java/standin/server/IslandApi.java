/*
 * Serves the newer screens' endpoints from in-memory JSON records kept in State, such as bills,
 * contracts, makeshifts, evictions, bookings and customers, rather than from a real backend.
 * register() maps each method and path to a handler, and each handler looks up or changes those
 * records and answers with JSON built in place. Bill views start from BillApi.billData, and the
 * change-room preview starts from ContractApi.plan. Lead endpoints turn customer records into
 * camel-case objects through lead(). Several fields are fixed values, such as can_cancel, or are
 * empty arrays, rather than derived from stored data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints only the newer screens call: bills v2, approval details, change-room
 * preview, temporary room changes, roommates v2, room bookings v2, signers, tenant sources, the
 * lead service (JavaBaseBean) and work-order ticket types.
 */
final class IslandApi extends Area {
    private final Views v;
    private final Model m;
    private final BillApi bills;
    private final ContractApi contracts;

    IslandApi(Router rt, State st, StandInServer srv, BillApi bills, ContractApi contracts) {
        super(rt, st, srv);
        v = new Views(st);
        m = v.m;
        this.bills = bills;
        this.contracts = contracts;
    }

    @Override
    void register() {
        rt.on("GET", "/api/v4/roomorders/{id}", this::billDetail2);
        rt.on("GET", "/api/v4/roomorders/{id}/fees", this::billFees);
        rt.on("PUT", "/api/v4/roomorders/{id}", this::billEdit2);
        rt.on("POST", "/api/v4/roomorders/{id}/confirm", this::billConfirm2);
        rt.on("DELETE", "/api/v4/roomorders/{id}", this::billDelete);
        rt.on("POST", "/api/v4/roomorders/{id}/withdraw_edit", r -> billFlag(r, "edit_pending", false));
        rt.on("POST", "/api/v4/roomorders/{id}/withdraw_delete", r -> billFlag(r, "delete_pending", false));
        rt.on("POST", "/api/v4/roomorders/{id}/prompt", this::billPrompt);
        rt.on("POST", "/api/m4/roomcontract/changeroompreview", this::changeRoomPreview);
        rt.on("POST", "/api/v4/transitional_room/apply", this::makeshiftApply);
        rt.on("POST", "/api/v4/transitional_room/{id}/cancel", r -> makeshiftEnd(r, 2));
        rt.on("POST", "/api/v4/transitional_room/{id}/complete", r -> makeshiftEnd(r, 3));
        rt.on("GET", "/api/v4/roomcontract/roommates", this::roommates);
        rt.on("POST", "/api/v4/roomcontract/cancel_evictroommate", this::cancelRoommateEvict);
        rt.on("GET", "/api/v4/roomcontract/getroommateevictioninfo", this::roommateEvictionInfo);
        rt.on("POST", "/api/m4/customer/roombookingpay", this::bookingPay);
        rt.on("GET", "/api/m4/customer/signerlist", r -> data(J.o("signer_list", st.conf.get("signers"))));
        rt.on("GET", "/api/m4/customer/tenantsource", r -> data(J.o("tenant_source", st.conf.get("tenant_sources"))));
        rt.on("GET", "/api/v2/worktickets/ticket_types", this::ticketTypes);
        rt.on("GET", "/api/lead/config", r -> javaOk(J.o("invalidStatus", true, "scheduledExpirationDays", 7)));
        rt.on("POST", "/api/lead/list", this::leadList);
        rt.on("GET", "/api/lead/detail", this::leadDetail);
        rt.on("GET", "/api/lead/preview", this::leadPreview);
        rt.on("POST", "/api/lead/add", r -> leadSave(r, true));
        rt.on("POST", "/api/lead/update", r -> leadSave(r, false));
        rt.on("POST", "/api/lead/assign", this::leadAssign);
        rt.on("POST", "/api/lead/delete", this::leadDelete);
    }

    // ---------------- bills v2 ----------------

    private JsonObject bill(Req r) {
        return st.get("bills", r.i("id"));
    }

    /** BillDataBean: the m4 detail plus room, new_order_info and the v2 flags. */
    JsonObject billData2(JsonObject b) {
        JsonObject d = bills.billData(b);
        JsonObject room = m.room(J.i(b, "room_id"));
        d.add("room", room == null ? null : v.roomInfo(room));
        JsonObject approval = null;
        for (JsonObject a : st.where("approvals", "target_id", J.i(b, "id"))) if (J.i(a, "work_type") == 2) approval = a;
        d.add("approved_data", approval == null ? null : approvedData(approval));
        d.addProperty("can_cancel", false);
        d.addProperty("can_undelete", J.b(b, "delete_pending"));
        d.addProperty("cycle_delete_flag", false);
        d.addProperty("new_can_edit", J.i(b, "status") == 0);
        d.addProperty("cleared_amount", J.d(b, "paid_amount"));
        d.add("new_order_info", J.b(b, "edit_pending") ? J.o("order_fees", d.get("order_fees"), "rent_utilities", J.d(b, "amount"), "fees", d.get("order_fees")) : null);
        for (JsonElement e : d.getAsJsonArray("order_fees")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.has("record_list")) f.add("record_list", new JsonArray());
            f.addProperty("can_edit", J.i(b, "status") == 0 ? 1 : 0);
            f.addProperty("operate_type", "");
            f.addProperty("comments", J.s(f, "remark"));
        }
        return d;
    }

    JsonObject approvedData(JsonObject a) {
        return J.o("id", J.i(a, "id"), "status", J.i(a, "app_status"), "work_type", J.i(a, "work_type"), "operate_type", 1,
                "related_obj_id", J.i(a, "target_id"), "approved_record", J.array(a, "records"), "records", J.array(a, "records"),
                "data", J.o("operate_name", J.s(a, "applicant"), "operate_type", "新增", "operate_time", J.s(a, "created_at"),
                        "operate_content", J.o()));
    }

    private JsonObject meta2() {
        return J.o("fee_config", st.conf.get("bill_fee_config"), "pay_method_choice", st.conf.get("pay_method_choices"));
    }

    private Resp billDetail2(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        return Resp.ok(J.o("status", true, "msg", "", "meta", meta2(), "data", billData2(b)));
    }

    private Resp billFees(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        JsonArray fees = new JsonArray();
        for (JsonObject f : J.objects(bills.billData(b).getAsJsonArray("order_fees"))) {
            fees.add(J.o("fee_name", J.s(f, "fee_name"), "fee_sort", J.s(f, "fee_sort"), "fee_type", J.i(f, "fee_type"),
                    "amount", J.d(f, "amount"), "raw_amount", J.d(f, "raw_amount"), "discount_amount", 0, "paid_amount", J.d(f, "paid_amount"),
                    "unpaid_amount", J.d(f, "unpaid_amount"), "flow_type", J.i(f, "flow_type"), "remark", J.s(f, "remark"),
                    "comments", J.s(f, "remark"), "can_edit", J.d(f, "paid_amount") == 0 ? 1 : 0, "operate_type", ""));
        }
        JsonArray cfg = new JsonArray();
        for (JsonObject c : J.objects(st.conf.getAsJsonArray("bill_fee_config"))) cfg.add(J.with(c, "name", J.s(c, "display")));
        return data(J.o("order_id", J.i(b, "id"), "comments", J.s(b, "comments"), "fees_list", fees, "fee_config_data", cfg));
    }

    private Resp billEdit2(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        if (J.i(b, "status") != 0) return bad("已支付的账单不能编辑");
        JsonElement e = r.pj("fees");
        if (e != null && e.isJsonArray()) {
            JsonArray fees = new JsonArray();
            double total = 0;
            for (JsonObject f : J.objects(e.getAsJsonArray())) {
                JsonObject x = J.with(f, "paid_amount", J.d(f, "paid_amount"));
                total += (J.i(f, "flow_type") == 2 ? -1 : 1) * J.d(f, "amount");
                fees.add(x);
            }
            if (fees.size() == 0) return bad("请添加费用");
            b.add("fees", fees);
            b.addProperty("amount", StartApi.round(total));
        }
        if (r.has("comments")) b.addProperty("comments", r.p("comments"));
        return done(billData2(b));
    }

    private Resp billConfirm2(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        double pay = r.d("pay_amount");
        double unpaid = J.d(b, "amount") - J.d(b, "paid_amount");
        if (pay <= 0) return bad("请填写收款金额");
        if (pay > unpaid + 0.001) return bad("支付金额不可以超过账单未支付金额");
        if (r.p("actual_pay_time").isEmpty()) return bad("请选择收款日期");
        bills.applyPayment(b, pay, r.p("pay_method"), r.p("actual_pay_time"), r.p("trade_serial_no"));
        if (r.has("receive_payment_comments")) b.addProperty("comments", r.p("receive_payment_comments"));
        return done(billData2(b));
    }

    private Resp billDelete(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        if (J.d(b, "paid_amount") > 0) return bad("已收款的账单不能删除");
        st.remove("bills", J.i(b, "id"));
        return done(null);
    }

    private Resp billFlag(Req r, String flag, boolean on) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        b.addProperty(flag, on);
        return done(billData2(b));
    }

    private Resp billPrompt(Req r) {
        JsonObject b = bill(r);
        if (b == null) return notFound("账单不存在");
        if (J.i(b, "status") != 0) return bad("该账单已支付");
        JsonArray n = J.array(b, "notices");
        n.add(State.now());
        b.add("notices", n);
        return done(J.o("id", J.i(b, "id"), "notified_at", State.now()));
    }

    // ---------------- contracts v2 ----------------

    /** What the old room settles and what carries over to the new room's first bills. */
    private Resp changeRoomPreview(Req r) {
        JsonObject c = st.get("contracts", r.i("contract_id"));
        if (c == null) return notFound("合同不存在");
        double paidRent = 0, depositPaid = 0, owe = 0;
        for (JsonObject b : m.billsOf(J.i(c, "id"))) {
            owe += J.d(b, "amount") - J.d(b, "paid_amount");
            for (JsonObject f : J.objects(J.array(b, "fees"))) {
                if ("deposit".equals(J.s(f, "fee_sort"))) depositPaid += J.d(f, "paid_amount");
                else paidRent += J.d(f, "paid_amount");
            }
        }
        double carry = StartApi.round(depositPaid - owe);
        JsonArray old = J.a(J.o("fee_name", "押金", "receipt_amount", J.money(depositPaid), "refund_amount", J.money(depositPaid)),
                J.o("fee_name", "未付账单", "receipt_amount", J.money(owe), "refund_amount", "0.00"));
        JsonArray nw = new JsonArray();
        JsonObject tmp = J.o("start_time", r.p("start_time", State.today()), "end_time", r.p("end_time", java.time.LocalDate.now().plusYears(1).toString()),
                "rent", r.d("month_rental") > 0 ? r.d("month_rental") : J.d(c, "rent"), "deposit", r.has("deposit") ? r.d("deposit") : J.d(c, "deposit"),
                "pay_cycle", Math.max(1, r.i("pay_method_f", J.i(c, "pay_cycle"))));
        double left = Math.max(0, carry);
        for (JsonObject o : contracts.plan(tmp, true)) {
            double d = Math.min(left, J.d(o, "amount"));
            left -= d;
            nw.add(J.o("order_cycle", J.s(o, "order_cycle"), "receipt_amount", J.money(J.d(o, "amount") - d), "deduction", J.money(d)));
            if (nw.size() >= 3) break;
        }
        return data(J.o("carry_forward_cost", J.money(carry), "deduction_total", J.money(Math.max(0, carry) - left),
                "settlement_remaining_amount", J.money(left), "settlement_tip", carry >= 0 ? "原房间结余将抵扣新房间账单" : "原房间欠款需先结清",
                "old_room_settlement_list", old, "new_room_settlement_list", nw));
    }

    /** A temporary room change of a contract (makeshift): 0 waiting for approval, 1 in progress, 2 cancelled, 3 completed, 5 refused. */
    private Resp makeshiftApply(Req r) {
        JsonObject c = st.get("contracts", r.i("room_contract_id", r.i("contract_id")));
        if (c == null) return notFound("合同不存在");
        JsonObject room = m.room(r.i("transitional_room_id", r.i("room_id")));
        if (room == null) return bad("请选择过渡房间");
        if (m.activeContract(room) != null) return bad("该房间已出租");
        if (r.p("t_start_time").isEmpty() || r.p("t_end_time").isEmpty()) return bad("请选择过渡时间");
        JsonObject t = st.add("makeshifts", J.o("contract_id", J.i(c, "id"), "original_room_id", J.i(c, "room_id"), "room_id", J.i(room, "id"),
                "t_start_time", r.p("t_start_time"), "t_end_time", r.p("t_end_time"), "reason", r.p("reason"), "status", 0,
                "operate_user_name", J.s(r.account, "name"), "operate_time", State.now()));
        // it waits for approval in the approval centre's transitional-room tab (work_type 22)
        m.awaitApproval(22, t, "过渡房审批", r.account);
        room.addProperty("status", "rented");
        return done(makeshiftView(t));
    }

    JsonObject makeshiftView(JsonObject t) {
        JsonObject room = m.room(J.i(t, "room_id")), orig = m.room(J.i(t, "original_room_id"));
        return J.o("transitional_room_id", J.i(t, "id"), "id", J.i(t, "id"), "room_name", m.roomFullName(room),
                "t_start_time", J.s(t, "t_start_time"), "t_end_time", J.s(t, "t_end_time"), "reason", J.s(t, "reason"),
                "transitional_room_status", J.i(t, "status"), "operate_user_name", J.s(t, "operate_user_name"),
                "operate_time", J.s(t, "operate_time"), "original_room", m.roomFullName(orig), "transitional_room", m.roomFullName(room));
    }

    private Resp makeshiftEnd(Req r, int status) {
        JsonObject t = st.get("makeshifts", r.i("id"));
        if (t == null) return notFound("过渡申请不存在");
        if (J.i(t, "status") != 1) return bad("该过渡已结束");
        t.addProperty("status", status);
        t.addProperty("operate_time", State.now());
        JsonObject room = m.room(J.i(t, "room_id"));
        if (room != null && m.activeContract(room) == null) room.addProperty("status", "empty");
        return done(makeshiftView(t));
    }

    private Resp roommates(Req r) {
        JsonObject c = st.get("contracts", r.i("contract_id"));
        if (c == null) return notFound("合同不存在");
        JsonArray out = new JsonArray();
        for (JsonObject x : J.objects(J.array(c, "roommates"))) out.add(v.roommate(c, x));
        return data(out);
    }

    private Resp cancelRoommateEvict(Req r) {
        JsonObject e = st.get("evictions", r.i("evictionorder_id"));
        if (e == null) return notFound("退租单不存在");
        JsonObject c = st.get("contracts", J.i(e, "contract_id"));
        st.remove("evictions", J.i(e, "id"));
        if (c != null) {
            for (JsonObject x : J.objects(J.array(c, "roommates"))) {
                if (J.i(x, "id") == J.i(e, "roommate_id")) x.addProperty("status", 1);
            }
        }
        return done(J.o("contract_id", c == null ? 0 : J.i(c, "id")));
    }

    private Resp roommateEvictionInfo(Req r) {
        JsonObject c = st.get("contracts", r.i("contract_id"));
        if (c == null) return notFound("合同不存在");
        JsonObject cfg = st.conf.getAsJsonObject("contract_configs");
        JsonObject room = m.room(J.i(c, "room_id"));
        return Resp.ok(J.o("data", J.o("contract", v.contract(c), "eviction_infos", J.o("ins", new JsonArray(), "outs", new JsonArray()),
                "room", room == null ? null : v.roomInfo(room), "room_display_name", m.roomFullName(room), "room_location", m.address(room),
                "eviction_time", r.p("eviction_time", State.today()), "start_time", J.s(c, "start_time"), "configs", cfg, "config", cfg,
                "equipment_list", new JsonArray(), "eviction_reason_choices", st.conf.get("eviction_reason_choices"),
                "pay_method_choices", st.conf.get("pay_method_choices"), "switch_config_4", false, "need_workbench_pending", false),
                "meta", J.o("fee_configs", cfg.get("fee_configs"), "eviction_reason_choices", st.conf.get("eviction_reason_choices"),
                        "pay_method_choices", st.conf.get("pay_method_choices"))));
    }

    // ---------------- bookings v2 ----------------

    private Resp bookingPay(Req r) {
        JsonObject b = st.get("bookings", r.i("order_id", r.i("id")));
        if (b == null) return notFound("预订不存在");
        double amount = r.d("pay_amount");
        if (amount <= 0) return bad("请填写收款金额");
        JsonArray pays = J.array(b, "payments");
        pays.add(J.o("amount", amount, "pay_method", r.p("pay_method"), "trade_at", r.p("actual_pay_time", State.today()),
                "trade_serial_no", r.p("trade_serial_no"), "transaction_id", "T" + st.newId(), "username", J.s(r.account, "name")));
        b.add("payments", pays);
        b.addProperty("paid", true);
        st.add("moneyflows", J.o("flow_type", 1, "amount", amount, "fee_name", "定金", "pay_method", r.p("pay_method"),
                "room_id", J.i(b, "room_id"), "bill_id", 0, "pay_time", r.p("actual_pay_time", State.today()) + " 12:00:00",
                "remark", "预订 " + J.i(b, "id")));
        return done(J.o("id", J.i(b, "id")));
    }

    // ---------------- work orders ----------------

    private Resp ticketTypes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : J.objects(st.conf.getAsJsonArray("ticket_types"))) {
            if (r.has("ticket_type") && r.i("ticket_type") > 0 && J.i(t, "ticket_type") != r.i("ticket_type")) continue;
            out.add(J.o("name", J.s(t, "name"), "childrens", t.get("childrens")));
        }
        return data(out);
    }

    // ---------------- lead service (JavaBaseBean) ----------------

    private JsonObject lead(JsonObject c) {
        String book = J.s(c, "book_time");
        String[] bt = book.split(" ");
        String rent = J.s(c, "min_rent") + "~" + J.s(c, "max_rent");   // the form the lead screens split and send
        int op = J.i(c, "operator_id");
        int u = J.i(c, "urgency");
        int s = Math.max(0, Math.min(11, J.i(c, "status")));
        String id = String.valueOf(J.i(c, "id"));
        return J.o("id", id, "customerBasicsId", id, "workOrderId", id, "workOrderType", 1, "workOrderTypeName", "客源",
                "customerName", J.s(c, "name"), "customerPhone", J.s(c, "phone"), "linkname", J.s(c, "name"), "linkphone", J.s(c, "phone"),
                "gender", "female".equals(J.s(c, "sex")) ? 2 : 1, "genderName", "female".equals(J.s(c, "sex")) ? "女士" : "先生",
                "customerType", 1, "customerTypeName", "个人", "enterpriseName", "",
                "state", J.i(c, "status"), "stateName", LeadsApi.STATUS[Math.max(0, Math.min(11, J.i(c, "status")))],
                "urgency", u, "urgencyName", LeadsApi.URGENCY[Math.max(0, Math.min(2, u))],
                "appointmentDate", bt[0], "appointmentTime", bt.length > 1 ? bt[1] : "", "checkInTime", J.s(c, "wanted_day"),
                "leaseTerm", J.i(c, "length"), "numberPeople", parseInt(J.s(c, "headcount")), "houseTypeDemand", 1,
                "houseTypeDemandName", J.s(c, "house_type"), "lotDemand", J.s(c, "address"), "rentRange", rent, "rentalQuantity", 1,
                "remark", J.s(c, "comments"), "specificSource", J.i(c, "source"), "specificSourceName", v.sourceName(J.i(c, "source")),
                "follower", String.valueOf(op), "followerName", m.accountName(op), "allocationState", s,
                "allocationStateName", LeadsApi.STATUS[s], "followerUpTimes", J.array(c, "logs").size(),
                "enteredByName", m.accountName(op), "createdBy", m.accountName(op), "createdTime", J.s(c, "created_at"),
                "updatedBy", m.accountName(op), "updatedTime", J.s(c, "operated_at"), "roomId", parseInt(J.s(c, "room_id")),
                "roomSource", J.i(c, "room_source"), "isDelete", 0);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Resp leadList(Req r) {
        int state = r.i("state", 0);
        List<JsonObject> all = newestFirst(st.list("customers"));
        List<JsonObject> list = new ArrayList<>();
        int urgent = 0, normal = 0, delay = 0, signed = 0, invalid = 0, assigned = 0;
        for (JsonObject c : all) {
            int s = J.i(c, "status"), u = J.i(c, "urgency");
            if (u == 2) urgent++; else if (u == 1) normal++; else delay++;
            if (s == 7) signed++;
            if (s == 6) invalid++;
            if (J.i(c, "operator_id") > 0) assigned++;
            // the list's tabs: 1 待分配, 2 进行中, 3 已完成 (无效 6 and 已签约 7, as the detail screens read them)
            int group = s == 1 ? 1 : s == 6 || s == 7 ? 3 : 2;
            if (state != 0 && group != state) continue;
            list.add(lead(c));
        }
        int size = Math.max(1, r.i("pageSize", 10)), num = Math.max(1, r.i("pageNum", 1));
        List<JsonObject> page = page(list, r, 10);
        return javaOk(J.o("result", arr(page == null ? new ArrayList<>() : page), "pageNum", num,
                "pageCount", (list.size() + size - 1) / size, "currentCount", list.size(), "urgentCount", urgent,
                "normalCount", normal, "delayCount", delay, "delay", delay, "signed", signed, "invalid", invalid,
                "assigned", assigned, "shown", list.size(), "deEnergized", 0));
    }

    private Resp leadDetail(Req r) {
        JsonObject c = st.get("customers", r.i("id"));
        if (c == null) return Resp.ok(J.o("code", 404, "msg", "客户不存在", "result", null));
        JsonArray ops = new JsonArray();
        for (JsonObject l : J.objects(J.array(c, "logs"))) {
            ops.add(J.o("id", String.valueOf(J.i(l, "id")), "remarks", J.s(l, "log_str"), "createdTime", J.s(l, "operated_at"),
                    "createdBy", "", "customerBasicsId", String.valueOf(J.i(c, "id")), "workOrderId", String.valueOf(J.i(c, "id"))));
        }
        return javaOk(J.o("workOrderLeadCustomerBasicsOneVo", lead(c), "operationRecord", ops));
    }

    private Resp leadPreview(Req r) {
        JsonObject c = st.first("customers", "phone", r.p("phone"));
        if (c == null) return javaOk(null);
        JsonObject l = lead(c);
        return javaOk(J.o("id", J.s(l, "id"), "customerName", J.s(c, "name"), "customerPhone", J.s(c, "phone"), "customerType", 1,
                "customerTypeName", "个人", "enterpriseName", "", "entriesNumber", "1", "gender", J.i(l, "gender"),
                "genderName", J.s(l, "genderName"), "workOrderLeadVoList", J.a(l)));
    }

    private Resp leadSave(Req r, boolean add) {
        JsonObject b = r.jsonObj();
        if (J.s(b, "customerName").trim().isEmpty()) return Resp.ok(J.o("code", 400, "msg", "请输入客户姓名", "result", null));
        if (!J.s(b, "customerPhone").matches("1\\d{10}")) return Resp.ok(J.o("code", 400, "msg", "请输入正确的手机号码", "result", null));
        JsonObject c = add ? J.o("status", 2, "operator_id", J.i(r.account, "id"), "customer_type", "private", "created_at", State.now(),
                "logs", J.a(J.o("id", 1, "operated_at", State.now(), "log_str", J.s(r.account, "name") + " 录入客户")))
                : st.get("customers", J.i(b, "id"));
        if (c == null) return Resp.ok(J.o("code", 404, "msg", "客户不存在", "result", null));
        c.addProperty("name", J.s(b, "customerName"));
        c.addProperty("phone", J.s(b, "customerPhone"));
        c.addProperty("sex", J.i(b, "gender") == 2 ? "female" : "male");
        c.addProperty("urgency", J.i(b, "urgency"));
        c.addProperty("book_time", (J.s(b, "appointmentDate") + " " + J.s(b, "appointmentTime")).trim());
        c.addProperty("wanted_day", J.s(b, "checkInTime"));
        c.addProperty("length", J.i(b, "leaseTerm"));
        c.addProperty("headcount", String.valueOf(J.i(b, "numberPeople")));
        c.addProperty("address", J.s(b, "lotDemand"));
        String[] range = J.s(b, "rentRange").split("~", -1);
        c.addProperty("min_rent", range[0]);
        c.addProperty("max_rent", range.length > 1 ? range[1] : range[0]);
        c.addProperty("comments", J.s(b, "remark"));
        c.addProperty("source", J.i(b, "specificSource"));
        if (add && J.i(b, "state") > 0) c.addProperty("status", J.i(b, "state"));   // an edit sends the form's default state, not the lead's
        c.addProperty("operated_at", State.now());
        if (add) st.add("customers", c);
        return javaOk(lead(c));
    }

    private Resp leadAssign(Req r) {
        JsonObject b = r.jsonObj();
        JsonObject c = st.get("customers", parseInt(J.s(b, "customerBasicsId").isEmpty() ? J.s(b, "id") : J.s(b, "customerBasicsId")));
        if (c == null) return Resp.ok(J.o("code", 404, "msg", "客户不存在", "result", null));
        if (J.i(b, "follower") > 0) {
            JsonObject op = m.account(J.i(b, "follower"));
            if (op == null) return Resp.ok(J.o("code", 400, "msg", "跟进人不存在", "result", null));
            c.addProperty("operator_id", J.i(op, "id"));
        }
        if (J.i(b, "allocationState") > 0) c.addProperty("status", J.i(b, "allocationState"));
        JsonArray logs = J.array(c, "logs");
        logs.add(J.o("id", logs.size() + 1, "operated_at", State.now(), "log_str", J.s(r.account, "name") + " 更新跟进 " + J.s(b, "remark")));
        c.add("logs", logs);
        c.addProperty("operated_at", State.now());
        return javaOk(lead(c));
    }

    private Resp leadDelete(Req r) {
        JsonObject b = r.jsonObj();
        int id = parseInt(J.s(b, "customerBasicsId").isEmpty() ? J.s(b, "workOrderLeadId") : J.s(b, "customerBasicsId"));
        if (!st.remove("customers", id)) return Resp.ok(J.o("code", 404, "msg", "客户不存在", "result", null));
        return javaOk(null);
    }
}
