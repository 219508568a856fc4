package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Finance, schedule and memos, search, business charts, company news (issue 10). */
final class OfficeApi extends Area {
    static final String[] PAY = {"支付宝", "嘀嗒付", "微信", "现金", "银行转账"};
    private static final String[][] FEE_KEYS = {{"rent_amount", "租金"}, {"rent_deposit", "押金"}, {"water_fees", "水费"},
            {"power_fees", "电费"}, {"gas_fees", "燃气费"}, {"property_fees", "物业费"}, {"service_fees", "服务费"},
            {"upkeep_fees", "维修费"}, {"cleaning_fees", "保洁费"}, {"material_fees", "材料费"}, {"catv_fees", "有线电视费"},
            {"internet_fees", "网络费"}, {"sanitation_fees", "卫生费"}, {"free_fees", "减免"}, {"other_fees", "其他费用"}};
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
        rt.on("GET", "/api/v2/content_operation/menu", r -> data(arr(st.list("news_menus")), J.o("count", st.list("news_menus").size())));
        rt.on("GET", "/api/v2/content_operation/sub_menu", r -> data(arr(st.where("news_sub_menus", "menu_id", r.i("menu_id")))));
        rt.on("GET", "/api/v2/content_operation/articles", this::articles);
        rt.open("GET", "/pages/news/{id}", this::articlePage);
    }

    // ---------------- cash flow ----------------

    private static String month(JsonObject f) {
        String t = J.s(f, "pay_time");
        return t.length() >= 7 ? t.substring(0, 7) : "";
    }

    private JsonObject flowAttrs(JsonObject f) {
        JsonObject room = m.room(J.i(f, "room_id"));
        boolean in = J.i(f, "flow_type") == 1;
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
                "trader_object", J.i(f, "bill_id") > 0 || J.i(f, "contract_id") > 0 ? "租客" : "其他", "start_time", "", "end_time", "",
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
            if (!r.p("fee_type").isEmpty() && !J.s(f, "fee_name").equals(r.p("fee_type"))) continue;
            if (!r.p("pay_method").isEmpty() && !J.s(f, "pay_method").equals(r.p("pay_method"))) continue;
            out.add(f);
        }
        return out;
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
                "pro_rate", in == 0 ? 0 : StartApi.round(profit * 100 / in)));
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
                "pay_method", r.p("pay_method"), "room_id", r.i("room_id"), "house_id", r.i("house_id"), "bill_id", 0,
                "pay_time", t.length() == 10 ? t + " 12:00:00" : t, "remark", r.p("remark"), "trader_name", r.p("trader_name")));
        return Resp.json(201, J.o("data", res("moneyflows", J.i(f, "id"), flowAttrs(f))));
    }

    private Resp flow(Req r) {
        JsonObject f = st.get("moneyflows", r.i("id"));
        return f == null ? notFound("流水不存在") : data(res("moneyflows", J.i(f, "id"), flowAttrs(f)));
    }

    private Resp centralFlows(Req r) {
        List<JsonObject> list = filteredFlows(r);
        List<JsonObject> page = page(list, r, 20);
        JsonArray items = new JsonArray();
        for (JsonObject f : page == null ? new ArrayList<JsonObject>() : page) {
            JsonObject a = flowAttrs(f);
            a.addProperty("id", J.i(f, "id"));
            a.addProperty("flow_type", J.i(f, "flow_type") == 1 ? 1 : 2);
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
        return Resp.ok(J.o("data", items, "meta", meta));
    }

    private Resp centralFlow(Req r) {
        JsonObject f = st.get("moneyflows", r.i("id"));
        if (f == null) return notFound("流水不存在");
        JsonObject a = flowAttrs(f);
        a.addProperty("id", J.i(f, "id"));
        return data(a);
    }

    /** Finance location pickers: scattered houses with their rooms, and apartments → floors → rooms. */
    private Resp searchHouse(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject rh : st.list("roomhouses")) {
            JsonObject a = m.apartment(J.i(rh, "apartment_id"));
            if (a == null || J.i(a, "is_concentrated") == 1) continue;
            if (!r.p("house_id").isEmpty() && J.i(rh, "id") != r.i("house_id")) continue;
            String name = J.s(a, "name") + J.s(rh, "name");
            if (!r.p("area").isEmpty() && !name.contains(r.p("area"))) continue;
            JsonArray rooms = new JsonArray();
            for (JsonObject room : st.where("rooms", "roomhouse_id", J.i(rh, "id"))) {
                rooms.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room)));
            }
            out.add(J.o("id", J.i(rh, "id"), "name", name, "address", name, "area", J.s(a, "name"), "rooms", rooms));
        }
        return data(out);
    }

    private Resp searchApartment(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.list("apartments")) {
            if (J.i(a, "is_concentrated") != 1) continue;
            if (!r.p("apartment_id").isEmpty() && J.i(a, "id") != r.i("apartment_id")) continue;
            JsonArray floors = new JsonArray();
            for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
                if (!r.p("floor_id").isEmpty() && J.i(f, "id") != r.i("floor_id")) continue;
                JsonArray rooms = new JsonArray();
                for (JsonObject room : m.roomsOfFloor(J.i(f, "id"))) {
                    rooms.add(J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "rent_status", m.rentStatus(room)));
                }
                floors.add(J.o("id", J.i(f, "id"), "name", J.s(f, "name"), "num", J.i(f, "num"), "rooms", rooms));
            }
            out.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "floors", floors));
        }
        return data(out);
    }

    // ---------------- schedule ----------------

    private String day(Req r) {
        if (r.p("year").isEmpty()) return State.today();
        return String.format("%04d-%02d-%02d", r.i("year"), Math.max(1, r.i("month", 1)), Math.max(1, r.i("day", 1)));
    }

    private JsonObject memoRes(JsonObject x) {
        boolean done = J.b(x, "is_done");
        return res("reminders", J.i(x, "id"), J.o("content", J.s(x, "content"), "deadline_time", J.s(x, "deadline_time"),
                "expiration_time", J.s(x, "deadline_time"), "is_done", done, "status", done ? "done" : "todo",
                "type", "memo", "created_at", J.s(x, "created_at")));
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

    private Resp todoBills(Req r) {
        String d = day(r);
        JsonArray out = new JsonArray();
        for (JsonObject b : st.list("bills")) {
            if (J.i(b, "status") != 0 || !J.s(b, "ought_pay_time").equals(d)) continue;
            JsonObject row = v.billRow(b);
            row.addProperty("m_href", "roomorders");
            row.addProperty("name", J.s(row, "customer_name"));
            row.addProperty("type", "bill");
            out.add(res("roomorders", J.i(b, "id"), row));
        }
        return data(out);
    }

    private Resp todoContracts(Req r) {
        String d = day(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : st.list("contracts")) {
            if (!"signed".equals(J.s(c, "status")) || !J.s(c, "end_time").equals(d)) continue;
            JsonObject l = contracts.legacy(c);
            l.addProperty("name", J.s(c, "customer_name"));
            l.addProperty("expiration_time", J.s(c, "end_time"));
            l.addProperty("m_href", "roomcontracts");
            out.add(res("roomcontracts", J.i(c, "id"), l));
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
            for (JsonObject c : st.list("contracts")) has |= "signed".equals(J.s(c, "status")) && J.s(c, "end_time").equals(ds);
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
            if (J.i(b, "status") == 0) {
                if (t.compareTo(today) < 0) end++;
                else due++;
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

    private boolean inRange(Req r, String date) {
        String s = r.p("stime"), e = r.p("etime");
        if (!s.isEmpty() && date.compareTo(s) < 0) return false;
        return e.isEmpty() || date.substring(0, Math.min(10, date.length())).compareTo(e) <= 0;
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
        return data(J.o("in", J.o("rent_amount", in[0], "deposit_amount", in[1], "fees_amount", in[2], "total", in[0] + in[1] + in[2]),
                "out", J.o("rent_amount", out[0], "deposit_amount", out[1], "fees_amount", out[2], "total", out[0] + out[1] + out[2]),
                "choice", r.p("choice", "month")));
    }

    private JsonArray lastDays(int n, java.util.function.Function<String, Double> value) {
        JsonArray pts = new JsonArray();
        for (int i = n - 1; i >= 0; i--) {
            String ds = LocalDate.now().minusDays(i).toString();
            pts.add(J.o("x", ds.substring(5), "v", value.apply(ds), "date", ds));
        }
        return pts;
    }

    private Resp rentInfo(Req r) {
        int total = st.list("rooms").size(), empty = 0;
        for (JsonObject room : st.list("rooms")) if (!m.rented(room)) empty++;
        final int t = total;
        JsonArray points = lastDays(7, ds -> {
            int let = 0;
            for (JsonObject c : st.list("contracts")) {
                String s = J.s(c, "start_time"), e = J.s(c, "end_time");
                if (s.compareTo(ds) <= 0 && e.compareTo(ds) >= 0 && !"deleted".equals(J.s(c, "status"))) let++;
            }
            return t == 0 ? 0 : StartApi.round(let * 100.0 / t);
        });
        return data(J.o("is_today", "today".equals(r.p("choice", "today")) ? 1 : 0, "today_total_rooms", total,
                "today_empty_rooms", empty, "chart", J.o("points", points), "choice", r.p("choice", "today")));
    }

    private Resp roomStat(Req r) {
        int ended = 0, renewed = 0;
        for (JsonObject c : st.list("contracts")) {
            if ("evicted".equals(J.s(c, "status"))) ended++;
            if (J.b(c, "is_renew")) renewed++;
        }
        JsonArray resigned = lastDays(7, ds -> count("contracts", "sign_time", ds));
        JsonArray normal = lastDays(7, ds -> count("evictions", "eviction_time", ds));
        JsonArray zero = lastDays(7, ds -> 0.0);
        JsonArray endPts = lastDays(7, ds -> count("contracts", "end_time", ds));
        return data(J.o("is_today", "today".equals(r.p("choice", "today")) ? 1 : 0, "end_contracts", ended, "renew_contracts", renewed,
                "today_total_rooms", st.list("rooms").size(), "chart", J.o("points_resigned", resigned, "points_normalevi", normal,
                        "points_unnormalevi", zero, "points_end", endPts)));
    }

    private double count(String coll, String key, String day) {
        int n = 0;
        for (JsonObject x : st.list(coll)) if (J.s(x, key).startsWith(day)) n++;
        return n;
    }

    private Resp rentDuration(Req r) {
        int[] months = new int[4];
        for (JsonObject c : st.list("contracts")) {
            try {
                long mm = java.time.temporal.ChronoUnit.MONTHS.between(LocalDate.parse(J.s(c, "start_time")), LocalDate.parse(J.s(c, "end_time")));
                months[mm < 3 ? 0 : mm < 6 ? 1 : mm < 12 ? 2 : 3]++;
            } catch (RuntimeException ignored) {
                // a contract without dates is not counted
            }
        }
        String[] names = {"3个月以下", "3-6个月", "6-12个月", "1年以上"};
        JsonArray xs = new JsonArray(), pts = new JsonArray();
        for (int i = 0; i < 4; i++) {
            xs.add(names[i]);
            pts.add(J.o("x", i, "v", months[i], "name", names[i]));
        }
        JsonObject chart = J.o("xdata", J.o("name", "租期", "values", xs), "ydata", J.o("name", "合同数", "values", J.a(0, 1, 2, 3, 4, 5)), "points", pts);
        return data(J.o("month_chart", chart, "year_chart", chart.deepCopy()));
    }

    private Resp orderFlow(Req r) {
        double end = 0, due = 0, paid = 0;
        for (JsonObject b : st.list("bills")) {
            if (!inRange(r, J.s(b, "ought_pay_time"))) continue;
            if (J.i(b, "status") == 1) paid += J.d(b, "paid_amount");
            else if (J.s(b, "ought_pay_time").compareTo(State.today()) < 0) end += J.d(b, "amount") - J.d(b, "paid_amount");
            else due += J.d(b, "amount") - J.d(b, "paid_amount");
        }
        return data(J.o("end_amount", end, "due_amount", due, "paid_amount", paid, "choice", r.p("choice", "month")));
    }

    private Resp biFeedback(Req r) {
        if (!r.p("phone").matches("1\\d{10}")) return bad("请输入正确的手机号码");
        st.add("feedbacks", J.o("kind", "bi", "phone", r.p("phone"), "detail", r.p("detail"), "created_at", State.now()));
        return done(J.o("phone", r.p("phone")));
    }

    // ---------------- news ----------------

    private JsonObject article(JsonObject a) {
        return J.with(a, "article_url", url("/pages/news/" + J.i(a, "id")), "img_url", J.s(a, "picture"));
    }

    private Resp articles(Req r) {
        List<JsonObject> list = new ArrayList<>();
        List<Integer> subs = new ArrayList<>();
        for (JsonObject s : st.where("news_sub_menus", "menu_id", r.i("menu_id"))) subs.add(J.i(s, "id"));
        for (JsonObject a : st.list("news_articles")) {
            int mid = J.i(a, "menu_id");
            if (r.has("menu_id") && mid != r.i("menu_id") && !subs.contains(mid)) continue;
            list.add(article(a));
        }
        List<JsonObject> page = page(list, r, 10);
        return data(arr(page == null ? new ArrayList<>() : page), meta(list, r, 10));
    }

    private Resp articlePage(Req r) {
        JsonObject a = st.get("news_articles", r.i("id"));
        if (a == null) return notFound("文章不存在");
        return Resp.html("<html><head><meta charset=\"utf-8\"><title>" + J.s(a, "headline") + "</title></head><body><h2>"
                + J.s(a, "headline") + "</h2><p>" + J.s(a, "author") + " " + J.s(a, "create_time") + "</p><p>" + J.s(a, "body")
                + "</p></body></html>");
    }
}
