/*
 * Serves office-side JSON endpoints from the in-memory State collections: cash-flow records, memos
 * with the day's unpaid bills and ending contracts, location pickers and house search, business
 * chart figures, and news articles. register binds each route to a handler on the Router, and each
 * handler reads values from Req, reads or changes State records and wraps its answer in a Resp. A
 * stored flow with flow_type 1 is income and any other value is expense, while the flow_type
 * filter and the central list use 0 for income and 1 for expense; flowAttrs turns a stored flow
 * into the attribute set that both lists and both detail routes return. Chart handlers recompute
 * their figures from bills, contracts, rooms and flows on each request, with period and chartDays
 * turning the choice parameter into a date range and seven sample days. Articles link to a page on
 * this server and to a cover PNG drawn in the article's cover colour.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Finance, schedule and memos, search, business charts, company news. */
final class OfficeApi extends Area {
    static final String[] PAY = {"支付宝", "嘀嗒付", "微信", "现金", "银行转账"};
    private static final String[][] FEE_KEYS = {{"rent_amount", "租金"}, {"rent_deposit", "押金"}, {"water_fees", "水费"},
            {"power_fees", "电费"}, {"gas_fees", "燃气费"}, {"property_fees", "物业费"}, {"service_fees", "服务费"},
            {"upkeep_fees", "维修费"}, {"cleaning_fees", "保洁费"}, {"material_fees", "材料费"}, {"catv_fees", "有线电视"},
            {"internet_fees", "宽带"}, {"sanitation_fees", "卫生"}, {"free_fees", "优惠"}, {"other_fees", "其他"}};
    /** The filter screen's fee codes (FinanceFilterActivity cbFee0..): the app's fee list order (FinanceInteractorImp). */
    private static final String[] FEE_CODES = {"租金", "押金", "水费", "电费", "燃气费", "物业费", "服务费", "维修费", "保洁费", "材料费",
            "有线电视", "宽带", "卫生", "其他"};
    private final Views v;
    private final Model m;
    private final ContractApi contracts;

    OfficeApi(Router rt, State st, StandInServer srv, ContractApi contracts) {
        super(rt, st, srv);
        v = new Views(st);
        m = v.m;
        this.contracts = contracts;
    }

    @Override
    void register() {
        // cash flow
        rt.on("GET", "/api/v2/moneyflows", this::flows);
        rt.on("POST", "/api/v2/moneyflows", this::addFlow);
        rt.on("GET", "/api/v2/moneyflows/{id}", this::flow);
        rt.on("DELETE", "/api/v2/moneyflows/{id}", r -> st.remove("moneyflows", r.i("id")) ? done(null) : notFound("流水不存在"));
        rt.on("GET", "/api/m4/finance/financeflowlist", this::centralFlows);
        rt.on("GET", "/api/m4/finance/financeflowdetail", this::centralFlow);
        rt.on("GET", "/api/v2/app/search/house", this::searchHouse);
        rt.on("GET", "/api/v2/app/search/apartment", this::searchApartment);
        // schedule and memos
        rt.on("GET", "/api/v2/reminders", this::memos);
        rt.on("POST", "/api/v2/reminders", this::addMemo);
        rt.on("PATCH", "/api/v2/reminders/{id}", this::editMemo);
        rt.on("PUT", "/api/v2/reminders/{id}", this::editMemo);
        rt.on("DELETE", "/api/v2/reminders/{id}", r -> st.remove("reminders", r.i("id")) ? done(null) : notFound("备忘不存在"));
        rt.on("GET", "/api/v2/todos/order", this::todoBills);
        rt.on("GET", "/api/v2/todos/contract", this::todoContracts);
        rt.on("GET", "/api/v2/todos/calendar", this::calendar);
        rt.on("GET", "/api/get_mobile_url", this::specialUrls);
        // search (decentral pages)
        rt.on("GET", "/api/v1/distributehouses", this::distributeHouses);
        rt.on("GET", "/api/v1/houseinds", this::distributeHouses);
        // business charts
        rt.on("GET", "/api/m4/bi/housecensus", this::houseCensus);
        rt.on("GET", "/api/m4/bi/ordercensus", this::orderCensus);
        rt.on("GET", "/api/m4/bi/houseturnover", this::turnover);
        rt.on("GET", "/api/m4/bi/houserentinfo", this::rentInfo);
        rt.on("GET", "/api/m4/bi/houseroomstat", this::roomStat);
        rt.on("GET", "/api/m4/bi/houserentduration", this::rentDuration);
        rt.on("GET", "/api/m4/bi/orderorderflow", this::orderFlow);
        rt.on("POST", "/api/m4/bi/feedback", this::biFeedback);
        // news
        rt.on("GET", "/api/v2/content_operation/menu", this::newsHome);
        rt.on("GET", "/api/v2/content_operation/sub_menu", r -> Resp.ok(J.o("menu_list", arr(st.where("news_sub_menus", "menu_id", r.i("menu_id"))))));
        rt.on("GET", "/api/v2/content_operation/articles", this::articles);
        rt.open("GET", "/pages/news/{id}", this::articlePage);
        rt.open("GET", "/pages/news/{id}/cover.png", this::cover);
    }

    // ---------------- cash flow ----------------

    private static String month(JsonObject f) {
        String t = J.s(f, "pay_time");
        return t.length() >= 7 ? t.substring(0, 7) : "";
    }

    private JsonObject flowAttrs(JsonObject f) {
        JsonObject room = m.room(J.i(f, "room_id"));
        boolean in = J.i(f, "flow_type") == 1;
        JsonObject bill = J.i(f, "bill_id") > 0 ? st.get("bills", J.i(f, "bill_id")) : null;
        String pay = J.s(f, "pay_method");
        String payName = pay;
        try {
            int p = Integer.parseInt(pay);
            if (p >= 0 && p < PAY.length) payName = PAY[p];
        } catch (NumberFormatException e) {
            for (JsonObject x : J.objects(st.conf.getAsJsonArray("pay_method_choices"))) if (J.s(x, "code").equals(pay)) payName = J.s(x, "name");
        }
        return J.o("trade_at", J.s(f, "pay_time"), "trader_name", J.s(f, "trader_name").isEmpty() ? m.accountName(8) : J.s(f, "trader_name"),
                "real_amount", J.d(f, "amount"), "amount", J.d(f, "amount"), "flow_type", in ? "收入" : "支出", "flow_type_name", in ? "收入" : "支出",
                "flow_type_code", in ? 0 : 1, "fee_type", J.s(f, "fee_name"), "fee_type_name", J.s(f, "fee_name"),
                "fee_type_rough", J.s(f, "fee_name"), "trade_info", room == null ? "公共" : m.roomFullName(room),
                "pay_method", payName, "pay_method_name", payName, "remark", J.s(f, "remark"),
                "trader_object", J.i(f, "bill_id") > 0 || J.i(f, "contract_id") > 0 ? "租客" : "其他",
                "start_time", bill == null ? "-" : J.s(bill, "start_time"), "end_time", bill == null ? "-" : J.s(bill, "end_time"),
                "transaction_id", J.s(f, "trade_serial_no"), "managment_name", m.accountName(8), "finance_month", month(f));
    }

    private List<JsonObject> filteredFlows(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String thisMonth = State.today().substring(0, 7);
        List<JsonObject> all = new ArrayList<>(st.list("moneyflows"));
        all.sort((a, b) -> J.s(b, "pay_time").compareTo(J.s(a, "pay_time")));
        for (JsonObject f : all) {
            if (!r.p("flow_type").isEmpty() && (J.i(f, "flow_type") == 1 ? 0 : 1) != r.i("flow_type")) continue;
            if ("1".equals(r.p("this_month")) && !month(f).equals(thisMonth)) continue;
            if (!r.p("trade_at__gte").isEmpty() && J.s(f, "pay_time").compareTo(r.p("trade_at__gte")) < 0) continue;
            if (!r.p("trade_at__lte").isEmpty() && J.s(f, "pay_time").substring(0, 10).compareTo(r.p("trade_at__lte")) > 0) continue;
            if (!r.p("fee_type").isEmpty() && !anyOf(r.p("fee_type"), FEE_CODES, J.s(f, "fee_name"))) continue;
            if (!r.p("pay_method").isEmpty() && !anyOf(r.p("pay_method"), PAY, J.s(f, "pay_method"))) continue;
            out.add(f);
        }
        return out;
    }

    /** Whether a comma list of codes (indexes into names) holds the value, given as its name or its code. */
    private static boolean anyOf(String codes, String[] names, String value) {
        for (String c : codes.split(",")) {
            if (c.equals(value)) return true;
            try {
                int i = Integer.parseInt(c.trim());
                if (i >= 0 && i < names.length && names[i].equals(value)) return true;
            } catch (NumberFormatException e) {
                // a code that is no index matches by itself only
            }
        }
        return false;
    }

    private Resp flows(Req r) {
        List<JsonObject> list = filteredFlows(r);
        double in = 0, out = 0;
        for (JsonObject f : list) {
            if (J.i(f, "flow_type") == 1) in += J.d(f, "amount");
            else out += J.d(f, "amount");
        }
        List<JsonObject> page = page(list, r, 20);
        JsonArray items = new JsonArray();
        for (JsonObject f : page == null ? new ArrayList<JsonObject>() : page) items.add(res("moneyflows", J.i(f, "id"), flowAttrs(f)));
        JsonObject meta = meta(list, r, 20);
        double profit = in - out;
        meta.add("countinfos", J.o("incomes", StartApi.round(in), "payout", StartApi.round(out), "profit", StartApi.round(profit),
                "pro_rate", in == 0 ? 0 : profit / in));
        return Resp.ok(J.o("data", items, "meta", meta));
    }

    private Resp addFlow(Req r) {
        String fee = null;
        double amount = 0;
        for (String[] k : FEE_KEYS) {
            if (r.has(k[0]) && !r.p(k[0]).isEmpty()) {
                fee = k[1];
                amount = r.d(k[0]);
            }
        }
        if (fee == null || amount <= 0) return bad("请输入金额");
        if (r.p("trade_at").isEmpty()) return bad("请选择交易时间");
        String t = r.p("trade_at");
        JsonObject f = st.add("moneyflows", J.o("flow_type", "1".equals(r.p("flow_type")) ? 2 : 1, "amount", amount, "fee_name", fee,
                "pay_method", r.p("pay_method"), "room_id", r.has("room_id") ? r.i("room_id") : r.i("room"),
                "house_id", r.i("house_id"), "apartment_id", r.i("apartment"), "bill_id", 0,
                "pay_time", t.length() == 10 ? t + " 12:00:00" : t, "remark", r.p("remark"), "trader_name", r.p("trader_name")));
        return Resp.json(201, J.o("data", res("moneyflows", J.i(f, "id"), flowAttrs(f))));
    }

    private Resp flow(Req r) {
        JsonObject f = st.get("moneyflows", r.i("id"));
        return f == null ? notFound("流水不存在") : data(res("moneyflows", J.i(f, "id"), flowAttrs(f)));
    }

    private Resp centralFlows(Req r) {
        List<JsonObject> list = new ArrayList<>();
        double in = 0, out = 0;
        for (JsonObject f : filteredFlows(r)) {
            String day = J.s(f, "pay_time").substring(0, 10);
            if (!r.p("stime").isEmpty() && day.compareTo(r.p("stime")) < 0) continue;
            if (!r.p("etime").isEmpty() && day.compareTo(r.p("etime")) > 0) continue;
            JsonObject room = m.room(J.i(f, "room_id"));
            int apt = room == null ? J.i(f, "apartment_id") : J.i(room, "apartment_id");
            if (!r.p("apartment").isEmpty() && apt != r.i("apartment")) continue;
            list.add(f);
            if (J.i(f, "flow_type") == 1) in += J.d(f, "amount");
            else out += J.d(f, "amount");
        }
        List<JsonObject> page = page(list, r, 20);
        JsonArray items = new JsonArray();
        for (JsonObject f : page == null ? new ArrayList<JsonObject>() : page) {
            JsonObject a = flowAttrs(f);
            a.addProperty("id", J.i(f, "id"));
            a.addProperty("flow_type", J.i(f, "flow_type") == 1 ? 0 : 1);
            LocalDate d = LocalDate.parse(J.s(f, "pay_time").substring(0, 10));
            a.addProperty("year", d.getYear());
            a.addProperty("month", d.getMonthValue());
            items.add(a);
        }
        JsonArray fees = new JsonArray();
        for (String[] k : FEE_KEYS) fees.add(J.o("code", k[1], "name", k[1]));
        JsonArray pays = new JsonArray();
        for (int i = 0; i < PAY.length; i++) pays.add(J.o("code", String.valueOf(i), "name", PAY[i]));
        JsonArray apts = new JsonArray();
        for (JsonObject a : st.list("apartments")) apts.add(J.o("code", String.valueOf(J.i(a, "id")), "name", J.s(a, "name")));
        JsonObject meta = meta(list, r, 20);
        meta.add("fee_type_choices", fees);
        meta.add("pay_method_choices", pays);
        meta.add("apartment_choices", apts);
        meta.add("flow_type_choices", J.a(J.o("code", "0", "name", "收入"), J.o("code", "1", "name", "支出")));
        meta.add("countinfos", J.o("incomes", String.format("%.2f", in), "expends", String.format("%.2f", out)));
        return Resp.ok(J.o("data", items, "meta", meta));
    }

    private Resp centralFlow(Req r) {
        JsonObject f = st.get("moneyflows", r.i("id"));
        if (f == null) return notFound("流水不存在");
        JsonObject a = flowAttrs(f);
        a.addProperty("id", J.i(f, "id"));
        return data(J.o("financeflowdetail", a));
    }

    /**
     * Finance location pickers (scattered houses): without area the community names ([{area}]), with area its flats
     * ([{id,address}]), with house_id too that flat's rooms ([{id,name}]) — the lists ChooseGarden/ChooseCentralFloor/-Room read.
     */
    private Resp searchHouse(Req r) {
        JsonArray out = new JsonArray();
        List<String> areas = new ArrayList<>();
        for (JsonObject rh : st.list("roomhouses")) {
            JsonObject a = m.apartment(J.i(rh, "apartment_id"));
            if (a == null || J.i(a, "is_concentrated") == 1) continue;
            String area = J.s(a, "name");
            if (r.p("area").isEmpty()) {
                if (!areas.contains(area)) {
                    areas.add(area);
                    out.add(J.o("area", area, "id", J.i(a, "id")));
                }
                continue;
            }
            if (!area.equals(r.p("area"))) continue;
            if (r.p("house_id").isEmpty()) {
                out.add(J.o("id", J.i(rh, "id"), "address", J.s(rh, "name"), "area", area));
            } else if (J.i(rh, "id") == r.i("house_id")) {
                for (JsonObject room : st.where("rooms", "roomhouse_id", J.i(rh, "id"))) {
                    out.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room)));
                }
            }
        }
        return data(out);
    }

    /** Apartments → floors (apartment_id) → rooms (apartment_id + floor_id), each a flat [{id,name}]. */
    private Resp searchApartment(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            if (J.i(a, "is_concentrated") != 1) continue;
            if (r.p("apartment_id").isEmpty()) {
                out.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name")));
                continue;
            }
            if (J.i(a, "id") != r.i("apartment_id")) continue;
            for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
                if (r.p("floor_id").isEmpty()) {
                    out.add(J.o("id", J.i(f, "id"), "name", J.s(f, "name")));
                } else if (J.i(f, "id") == r.i("floor_id")) {
                    for (JsonObject room : m.roomsOfFloor(J.i(f, "id"))) {
                        out.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room)));
                    }
                }
            }
        }
        return data(out);
    }

    // ---------------- schedule ----------------

    private String day(Req r) {
        if (r.p("year").isEmpty()) return State.today();
        return String.format("%04d-%02d-%02d", r.i("year"), Math.max(1, r.i("month", 1)), Math.max(1, r.i("day", 1)));
    }

    /** A memo as model.Memo reads it: status 0 overdue, 1 to do, 2 done. */
    private JsonObject memoRes(JsonObject x) {
        boolean done = J.b(x, "is_done");
        String deadline = J.s(x, "deadline_time");
        int status = done ? 2 : deadline.compareTo(deadline.length() > 10 ? State.now() : State.today()) < 0 ? 0 : 1;
        return res("reminders", J.i(x, "id"), J.o("content", J.s(x, "content"), "deadline_time", deadline,
                "is_done", done, "status", status, "created_at", J.s(x, "created_at")));
    }

    private Resp memos(Req r) {
        String d = day(r);
        JsonArray out = new JsonArray();
        for (JsonObject x : st.list("reminders")) {
            if (r.has("year") && !J.s(x, "deadline_time").startsWith(d)) continue;
            out.add(memoRes(x));
        }
        return data(out);
    }

    private Resp addMemo(Req r) {
        if (r.p("content").trim().isEmpty()) return bad("请输入备忘内容");
        if (r.p("deadline_time").isEmpty()) return bad("请选择提醒时间");
        JsonObject x = st.add("reminders", J.o("content", r.p("content"), "deadline_time", r.p("deadline_time"), "is_done", 0,
                "created_at", State.now()));
        return Resp.json(201, J.o("data", memoRes(x)));
    }

    private Resp editMemo(Req r) {
        JsonObject x = st.get("reminders", r.i("id"));
        if (x == null) return notFound("备忘不存在");
        if (r.has("is_done")) x.addProperty("is_done", "true".equals(r.p("is_done")) ? 1 : 0);
        if (r.has("content")) {
            if (r.p("content").trim().isEmpty()) return bad("请输入备忘内容");
            x.addProperty("content", r.p("content"));
        }
        if (r.has("deadline_time")) x.addProperty("deadline_time", r.p("deadline_time"));
        return data(memoRes(x));
    }

    /** The day's unpaid tenant bills as model.Bill (type roomrentorder; show_status 0 later / 1 due / 2 overdue / 3 paid). */
    private Resp todoBills(Req r) {
        String d = day(r);
        JsonArray out = new JsonArray();
        for (JsonObject b : st.list("bills")) {
            if (J.i(b, "status") != 0 || !J.s(b, "ought_pay_time").equals(d)) continue;
            JsonObject row = v.billRow(b);
            int s = Math.min(3, J.i(row, "show_status"));
            out.add(res("roomrentorder", J.i(b, "id"), J.o("name", J.s(row, "customer_name"),
                    "content", J.s(row, "location") + " " + J.s(row, "order_cycle"), "expiration_time", J.s(b, "ought_pay_time"),
                    "rent_utilities", String.format("%.2f", J.d(b, "amount") - J.d(b, "paid_amount")), "show_status", s,
                    "m_href", url("/api/m4/roomorders/" + J.i(b, "id")))));
        }
        return data(out);
    }

    /** The day's ending tenant contracts as model.Contract (type roomcontract; show_status 0 to handle / 1 ended / 2 moved out / 3 due). */
    private Resp todoContracts(Req r) {
        String d = day(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : st.list("contracts")) {
            String st0 = J.s(c, "status");
            if (!("signed".equals(st0) || "evicted".equals(st0)) || !J.s(c, "end_time").equals(d)) continue;
            int s = "evicted".equals(st0) ? 2 : d.compareTo(State.today()) < 0 ? 1 : d.equals(State.today()) ? 3 : 0;
            String[] names = {"待处理", "已到期", "已退租", "应处理"}, colors = {"#FF9F2E", "#FF5153", "#999999", "#59ACFF"};
            JsonObject room = m.room(J.i(c, "room_id"));
            out.add(res("roomcontract", J.i(c, "id"), J.o("id", J.i(c, "id"), "type", "roomcontract", "name", J.s(c, "customer_name"),
                    "content", m.roomFullName(room) + " 合同到期", "expiration_time", J.s(c, "end_time"), "show_status", s,
                    "status", "evicted".equals(st0) ? 2 : 1, "show_status_name", names[s], "show_status_color", colors[s])));
        }
        return data(out);
    }

    /** The month of the day asked, as weeks of days, each with has_todos. */
    private Resp calendar(Req r) {
        LocalDate d = LocalDate.parse(day(r));
        YearMonth ym = YearMonth.from(d);
        JsonArray weeks = new JsonArray();
        JsonArray week = new JsonArray();
        int lead = ym.atDay(1).getDayOfWeek().getValue() % 7;
        for (int i = 0; i < lead; i++) week.add((String) null);
        for (int n = 1; n <= ym.lengthOfMonth(); n++) {
            String ds = ym.atDay(n).toString();
            boolean has = false;
            for (JsonObject b : st.list("bills")) has |= J.i(b, "status") == 0 && J.s(b, "ought_pay_time").equals(ds);
            for (JsonObject c : st.list("contracts")) has |= ("signed".equals(J.s(c, "status")) || "evicted".equals(J.s(c, "status"))) && J.s(c, "end_time").equals(ds);
            for (JsonObject x : st.list("reminders")) has |= J.s(x, "deadline_time").startsWith(ds);
            week.add(J.o("day_number", n, "has_todos", has, "date", ds));
            if (week.size() == 7) {
                weeks.add(week);
                week = new JsonArray();
            }
        }
        if (week.size() > 0) weeks.add(week);
        return Resp.ok(J.o("theday", J.o("year", d.getYear(), "month", d.getMonthValue(), "day", d.getDayOfMonth()),
                "calendar", J.o("days", weeks)));
    }

    private Resp specialUrls(Req r) {
        JsonObject out = new JsonObject();
        JsonObject urls = st.conf.getAsJsonObject("special_urls");
        for (String k : urls.keySet()) out.addProperty(k, url(J.s(urls, k)));
        return Resp.ok(out);
    }

    // ---------------- search ----------------

    private Resp distributeHouses(Req r) {
        String kw = r.p("keyword", r.p("search"));
        JsonArray out = new JsonArray();
        for (JsonObject rh : st.list("roomhouses")) {
            JsonObject a = m.apartment(J.i(rh, "apartment_id"));
            if (a == null) continue;
            String name = J.s(a, "name") + J.s(rh, "name");
            if (!kw.isEmpty() && !name.contains(kw)) continue;
            JsonArray rooms = new JsonArray();
            boolean any = false;
            for (JsonObject room : st.where("rooms", "roomhouse_id", J.i(rh, "id"))) {
                JsonObject c = m.activeContract(room);
                any |= m.rented(room);
                rooms.add(J.o("r_id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room),
                        "customer_name", c == null ? "" : J.s(c, "customer_name"), "can_renew", c != null));
            }
            out.add(res("distributehouses", J.i(rh, "id"), J.o("house_id", J.i(rh, "id"), "name", name, "area", J.s(a, "name"),
                    "rent_status", any ? "rented" : "empty", "can_renew", false, "rooms", rooms, "address", J.s(a, "address"))));
        }
        return data(out);
    }

    // ---------------- business charts (computed from the state) ----------------

    private Resp houseCensus(Req r) {
        int total = 0, empty = 0, booked = 0, rented = 0;
        for (JsonObject room : st.list("rooms")) {
            total++;
            if (m.rented(room)) rented++;
            else if (m.booking(room) != null) booked++;
            else if (!J.b(room, "is_stop")) empty++;
        }
        JsonArray apts = new JsonArray();
        apts.add(J.o("code", "", "name", "全部公寓"));
        for (JsonObject a : st.list("apartments")) apts.add(J.o("code", String.valueOf(J.i(a, "id")), "name", J.s(a, "name")));
        return data(J.o("total_rooms", total, "empty_rooms", empty, "booking_rooms", booked, "rented_rooms", rented,
                "apartment_choices", apts, "rentinfo_choices", ranges(), "roomstat_choices", ranges()));
    }

    private JsonArray ranges() {
        return J.a(J.o("code", "today", "name", "今日"), J.o("code", "week", "name", "本周"), J.o("code", "month", "name", "本月"),
                J.o("code", "custom", "name", "自定义"));
    }

    private Resp orderCensus(Req r) {
        String today = State.today(), month = today.substring(0, 7);
        int due = 0, paid = 0, end = 0;
        double todayAmount = 0, todayPaid = 0, monthAmount = 0, monthPaid = 0;
        for (JsonObject b : st.list("bills")) {
            String t = J.s(b, "ought_pay_time");
            // as the bill chart names them: end = falling due (到期), due = overdue (逾期)
            if (J.i(b, "status") == 0) {
                if (t.compareTo(today) < 0) due++;
                else end++;
            } else paid++;
            if (t.equals(today)) todayAmount += J.d(b, "amount");
            if (t.startsWith(month)) monthAmount += J.d(b, "amount");
            if (J.s(b, "paid_time").startsWith(today)) todayPaid += J.d(b, "paid_amount");
            if (J.s(b, "paid_time").startsWith(month)) monthPaid += J.d(b, "paid_amount");
        }
        return data(J.o("due_orders", due, "paid_orders", paid, "end_orders", end, "today_amount", todayAmount,
                "today_paid_amount", todayPaid, "mouth_amount", monthAmount, "month_paid_amount", monthPaid,
                "turnover_choices", ranges(), "orderflow_choices", ranges()));
    }

    /** The first and last day a chart's choice covers: today, this week (Monday to Sunday), this month, custom stime..etime. */
    private static String[] period(Req r) {
        LocalDate now = LocalDate.now();
        switch (r.p("choice")) {
            case "today":
                return new String[]{now.toString(), now.toString()};
            case "week":
                LocalDate mon = now.minusDays(now.getDayOfWeek().getValue() - 1);
                return new String[]{mon.toString(), mon.plusDays(6).toString()};
            case "month":
                return new String[]{now.withDayOfMonth(1).toString(), YearMonth.from(now).atEndOfMonth().toString()};
            default:
                return new String[]{r.p("stime"), r.p("etime")};
        }
    }

    private boolean inRange(Req r, String date) {
        String[] p = period(r);
        String day = date.substring(0, Math.min(10, date.length()));
        if (!p[0].isEmpty() && day.compareTo(p[0]) < 0) return false;
        return p[1].isEmpty() || day.compareTo(p[1]) <= 0;
    }

    private Resp turnover(Req r) {
        double[] in = new double[3], out = new double[3];
        for (JsonObject b : st.list("bills")) {
            if (J.i(b, "status") != 1 || !inRange(r, J.s(b, "paid_time"))) continue;
            for (JsonObject f : J.objects(J.array(b, "fees"))) {
                String s = J.s(f, "fee_sort");
                in[s.equals("rent") ? 0 : s.equals("deposit") ? 1 : 2] += J.d(f, "paid_amount");
            }
        }
        for (JsonObject f : st.list("moneyflows")) {
            if (J.i(f, "flow_type") == 2 && inRange(r, J.s(f, "pay_time"))) out[J.s(f, "fee_name").contains("押金") ? 1 : 2] += J.d(f, "amount");
        }
        return data(J.o("in", J.o("rent_amount", in[0], "deposit_amount", in[1], "fees_amount", in[2], "total_amount", in[0] + in[1] + in[2]),
                "out", J.o("rent_amount", out[0], "deposit_amount", out[1], "fees_amount", out[2], "total_amount", out[0] + out[1] + out[2]),
                "choice", r.p("choice", "month")));
    }

    /** Seven days spread over the choice's period (the line charts label every other one and read 7 x values). */
    private static List<String> chartDays(Req r) {
        String[] p = period(r);
        LocalDate to = p[1].isEmpty() ? LocalDate.now() : LocalDate.parse(p[1]);
        LocalDate from = p[0].isEmpty() ? to.minusDays(6) : LocalDate.parse(p[0]);
        long span = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(from, to));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 7; i++) out.add(from.plusDays(span * i / 6).toString());
        return out;
    }

    /** A line chart as TableView reads it: xdata (dates), ydata (scale, the last value its top), points {x, y, v} in whole numbers. */
    private static JsonObject lineChart(List<String> days, String yName, int top, String[] names, List<java.util.function.Function<String, Integer>> series) {
        JsonArray ys = new JsonArray();
        int step = Math.max(1, (top + 4) / 5);
        for (int y = 0; y <= 5; y++) ys.add(y * step);
        JsonObject chart = J.o("xdata", J.o("name", "日期", "values", J.a(days.toArray())), "ydata", J.o("name", yName, "values", ys));
        for (int k = 0; k < names.length; k++) {
            JsonArray pts = new JsonArray();
            for (String d : days) {
                int v = series.get(k).apply(d);
                pts.add(J.o("x", d, "y", v, "v", v));
            }
            chart.add(names[k], pts);
        }
        return chart;
    }

    private Resp rentInfo(Req r) {
        int total = st.list("rooms").size(), empty = 0;
        for (JsonObject room : st.list("rooms")) if (!m.rented(room)) empty++;
        final int t = total;
        java.util.function.Function<String, Integer> rate = ds -> {
            int let = 0;
            for (JsonObject c : st.list("contracts")) {
                String s = J.s(c, "start_time"), e = J.s(c, "end_time");
                if (s.compareTo(ds) <= 0 && e.compareTo(ds) >= 0 && !"deleted".equals(J.s(c, "status"))) let++;
            }
            return t == 0 ? 0 : Math.round(let * 100f / t);
        };
        String choice = r.p("choice", "today");
        return data(J.o("is_today", "today".equals(choice) ? 1 : 0, "today_total_rooms", total, "today_empty_rooms", empty,
                "chart", lineChart(chartDays(r), "入住率%", 100, new String[]{"points"}, java.util.Collections.singletonList(rate)),
                "choice", choice));
    }

    private Resp roomStat(Req r) {
        int ended = 0, renewed = 0;
        for (JsonObject c : st.list("contracts")) {
            if ("evicted".equals(J.s(c, "status"))) ended++;
            if (J.b(c, "is_renew")) renewed++;
        }
        List<java.util.function.Function<String, Integer>> series = java.util.Arrays.asList(
                ds -> count("contracts", "sign_time", ds), ds -> count("evictions", "eviction_time", ds), ds -> 0,
                ds -> count("contracts", "end_time", ds));
        int top = 5;
        for (String d : chartDays(r)) for (java.util.function.Function<String, Integer> f : series) top = Math.max(top, f.apply(d));
        String choice = r.p("choice", "today");
        return data(J.o("is_today", "today".equals(choice) ? 1 : 0, "end_contracts", ended, "renew_contracts", renewed,
                "today_total_rooms", st.list("rooms").size(), "chart", lineChart(chartDays(r), "合同数", top,
                        new String[]{"points_resigned", "points_normalevi", "points_unnormalevi", "points_end"}, series)));
    }

    private int count(String coll, String key, String day) {
        int n = 0;
        for (JsonObject x : st.list(coll)) if (J.s(x, key).startsWith(day)) n++;
        return n;
    }

    /** 租赁时长分析 of the apartment chosen (apartment, "" = all): contracts by their length in months and in years. */
    private Resp rentDuration(Req r) {
        int[] months = new int[4], years = new int[4];
        for (JsonObject c : st.list("contracts")) {
            JsonObject room = m.room(J.i(c, "room_id"));
            if (!r.p("apartment").isEmpty() && (room == null || J.i(room, "apartment_id") != r.i("apartment"))) continue;
            try {
                LocalDate s = LocalDate.parse(J.s(c, "start_time")), e = LocalDate.parse(J.s(c, "end_time"));
                long mm = java.time.temporal.ChronoUnit.MONTHS.between(s, e), yy = java.time.temporal.ChronoUnit.YEARS.between(s, e);
                months[mm < 3 ? 0 : mm < 6 ? 1 : mm < 12 ? 2 : 3]++;
                years[(int) Math.min(3, yy)]++;
            } catch (RuntimeException ignored) {
                // a contract without dates is not counted
            }
        }
        return data(J.o("month_chart", durationChart("月", new int[]{3, 6, 12, 24}, months),
                "year_chart", durationChart("年", new int[]{1, 2, 3, 4}, years)));
    }

    /** TableView (租赁时长分析) draws a bar at each x value (a leading 0 dropped) for the point whose x equals it. */
    private static JsonObject durationChart(String unit, int[] bounds, int[] counts) {
        JsonArray xs = J.a(0), pts = new JsonArray();
        int max = 5;
        for (int i = 0; i < 4; i++) {
            xs.add(bounds[i]);
            pts.add(J.o("x", bounds[i], "v", counts[i]));
            max = Math.max(max, counts[i]);
        }
        JsonArray ys = new JsonArray();
        for (int y = 0; y <= max; y++) ys.add(y);
        return J.o("xdata", J.o("name", unit, "values", xs), "ydata", J.o("name", "合同数", "values", ys), "points", pts);
    }

    /** 账单收付分析: end_amount unpaid and falling due in the period (到期), due_amount overdue now (逾期, shown for today), paid_amount collected in it. */
    private Resp orderFlow(Req r) {
        double end = 0, due = 0, paid = 0;
        String today = State.today();
        for (JsonObject b : st.list("bills")) {
            String t = J.s(b, "ought_pay_time");
            if (J.i(b, "status") == 1) {
                if (inRange(r, J.s(b, "paid_time"))) paid += J.d(b, "paid_amount");
            } else if (t.compareTo(today) < 0) {
                due += J.d(b, "amount") - J.d(b, "paid_amount");
            } else if (inRange(r, t)) {
                end += J.d(b, "amount") - J.d(b, "paid_amount");
            }
        }
        return data(J.o("end_amount", end, "due_amount", due, "paid_amount", paid, "choice", r.p("choice", "month")));
    }

    private Resp biFeedback(Req r) {
        if (r.p("detail").trim().isEmpty()) return bad("请输入您的建议信息");
        if (!r.p("phone").isEmpty() && !r.p("phone").matches("1\\d{10}")) return bad("请输入正确的手机号码");
        st.add("feedbacks", J.o("kind", "bi", "phone", r.p("phone"), "detail", r.p("detail"), "apartment_type", r.p("apartment_type"),
                "created_at", State.now()));
        return done(J.o("phone", r.p("phone")));
    }

    // ---------------- news ----------------

    /** An article as model.NewsMaster reads it: its page and its picture on this server, the name of its menu. */
    private JsonObject article(JsonObject a) {
        JsonObject sub = st.get("news_sub_menus", J.i(a, "menu_id"));
        return J.with(a, "article_url", url("/pages/news/" + J.i(a, "id")), "picture", picture(a), "img_url", picture(a),
                "menu_name", sub == null ? "" : J.s(sub, "name"));
    }

    private String picture(JsonObject a) {
        return J.s(a, "cover").isEmpty() ? "" : url("/pages/news/" + J.i(a, "id") + "/cover.png");
    }

    /** An article's picture: a PNG in its cover colour. */
    private Resp cover(Req r) {
        JsonObject a = st.get("news_articles", r.i("id"));
        if (a == null || J.s(a, "cover").isEmpty()) return notFound("图片不存在");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.decode(J.s(a, "cover")));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            return Resp.err(500, "图片生成失败");
        }
        return Resp.bytes("image/png", out.toByteArray());
    }

    /** Articles newest first, of one menu (its own or its sub-menus') when menu_id is given; 5 a page (the app's COUNT). */
    private List<JsonObject> articlesOf(Req r) {
        List<Integer> subs = new ArrayList<>();
        for (JsonObject s : st.where("news_sub_menus", "menu_id", r.i("menu_id"))) subs.add(J.i(s, "id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.list("news_articles")) {
            int mid = J.i(a, "menu_id");
            if (!r.p("menu_id").isEmpty() && mid != r.i("menu_id") && !subs.contains(mid)) continue;
            list.add(article(a));
        }
        list.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
        List<JsonObject> page = page(list, r, 5);
        return page == null ? new ArrayList<>() : page;
    }

    /** The news home: menu_list (the menus) and article_list (a page of all articles), as CompanyNewsActivity reads them. */
    private Resp newsHome(Req r) {
        return Resp.ok(J.o("menu_list", arr(st.list("news_menus")), "article_list", arr(articlesOf(r))));
    }

    private Resp articles(Req r) {
        return Resp.ok(J.o("article_list", arr(articlesOf(r))));
    }

    private Resp articlePage(Req r) {
        JsonObject a = st.get("news_articles", r.i("id"));
        if (a == null) return notFound("文章不存在");
        // The page hands the article to the app's bridge (newsjs.getNewsInfo(id, headline, intro, picture)), as the share reads it.
        String info = J.GSON.toJson(J.a(String.valueOf(J.i(a, "id")), J.s(a, "headline"), J.s(a, "intro"), picture(a)));
        info = info.substring(1, info.length() - 1);
        return Resp.html("<html><head><meta charset=\"utf-8\"><title>" + J.s(a, "headline") + "</title></head><body><h2>"
                + J.s(a, "headline") + "</h2><p>" + J.s(a, "author") + " " + J.s(a, "create_time") + "</p><p>" + J.s(a, "body")
                + "</p><script>if (window.newsjs) newsjs.getNewsInfo(" + info + ");</script></body></html>");
    }
}
