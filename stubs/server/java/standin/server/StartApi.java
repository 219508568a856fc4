package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/** The start path: account status, login, account info, permissions, version, VIP, home counts, push binding. */
final class StartApi extends Area {
    StartApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
    }

    @Override
    void register() {
        rt.open("GET", "/api/v2/account/status", this::accountStatus);
        rt.open("POST", "/api/v1/auth", this::login);
        rt.on("GET", "/api/v1/accounts/info", r -> data(accountView(r.account)));
        rt.on("GET", "/api/v1/employerpmss/{id}", this::permission);
        rt.on("GET", "/api/v1/permissions", this::permissionsV1);
        rt.open("GET", "/api/versions_3", this::version);
        rt.open("GET", "/api/versions", this::version);
        rt.open("GET", "/download/{name}", this::download);
        rt.on("GET", "/sddc/get/homePageData", this::homePageData);
        rt.on("POST", "/api/m4/workOrder/bindDeviceId", this::bindDevice);
        rt.on("DELETE", "/api/v2/registrationid/{id}", r -> {
            r.account.remove("push_device_id");
            return done(null);
        });
        // VIP: the state says "not paid" unless a test set it; an application is recorded, nothing more.
        rt.on("GET", "/api/vip/apply/phone", this::vipApply);
        rt.open("GET", "/api/v2/vip/apply/status", this::vipStatus);
        rt.on("GET", "/api/v2/vip/ad", r -> data(J.o("id", 1, "type", "ads", "attributes",
                J.o("is_show", "0", "url", "", "image", ""), "is_show", "0")));
    }

    private Resp accountStatus(Req r) {
        JsonObject a = st.account(r.p("username", r.p("account")));
        if (a != null && J.i(a, "is_freeze") == 1) {
            return Resp.err(423, "该账号已被冻结");
        }
        return data(J.o("username", r.p("username"), "status", a == null ? "unknown" : "normal"));
    }

    private Resp login(Req r) {
        String username = r.p("username").trim();
        if (username.isEmpty() || r.p("password").isEmpty()) return bad("请输入用户名和密码");
        JsonObject a = st.account(username);
        if (a == null || !J.s(a, "password").equals(r.p("password"))) {
            return bad("用户名或密码错误");
        }
        if (J.i(a, "is_freeze") == 1) return Resp.err(423, "该账号已被冻结");
        String token = st.newToken(a);
        a.addProperty("last_login", State.now());
        return Resp.ok(J.o("token", token, "id", J.i(a, "id"), "user", J.i(a, "user"),
                "company_brand", J.s(a, "company_brand"), "username", J.s(a, "username"),
                "role", J.s(a, "role"), "status", 0));
    }

    /** The account as /accounts/info gives it: the fields flat in data (model.User reads them there). */
    static JsonObject accountView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("password");
        v.remove("push_device_id");
        JsonObject attrs = v.deepCopy();
        v.addProperty("type", "accounts");
        v.add("attributes", attrs);
        return v;
    }

    private Resp permission(Req r) {
        String role = r.p("type", J.s(r.account, "role"));
        JsonObject roles = st.conf.getAsJsonObject("roles");
        JsonObject roleDef = roles.has(role) ? roles.getAsJsonObject(role) : roles.getAsJsonObject(J.s(r.account, "role"));
        JsonObject codes = new JsonObject();
        for (JsonElement c : J.array(roleDef, "page_codes")) codes.addProperty(c.getAsString(), true);
        return data(res("employerpmss", r.i("id"), J.o("employer_id", String.valueOf(J.i(r.account, "id")),
                "role_id", J.i(roleDef, "role_id"), "role", role, "page_codes", codes)));
    }

    /** The older permission list (decentral config): the same codes as names. */
    private Resp permissionsV1(Req r) {
        JsonObject roleDef = st.conf.getAsJsonObject("roles").getAsJsonObject(J.s(r.account, "role"));
        JsonObject codes = new JsonObject();
        for (JsonElement c : J.array(roleDef, "page_codes")) codes.addProperty(c.getAsString(), true);
        return data(res("permissions", J.i(r.account, "id"), J.o("concentrated", codes, "distribute", codes, "page_codes", codes)));
    }

    /** A file to download by its name: the app version's package. */
    private Resp download(Req r) {
        JsonObject v = st.conf.getAsJsonObject("app_version");
        if (!J.s(v, "file").equals(r.p("name"))) return notFound("文件不存在");
        return Resp.bytes("application/vnd.android.package-archive", J.s(v, "package_text").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Resp version(Req r) {
        JsonObject v = st.conf.getAsJsonObject("app_version");
        String latest = J.s(v, "version");
        String mine = r.p("mobile_version");
        int status = 0;
        if (!mine.isEmpty() && compare(mine, latest) < 0) {
            status = !J.s(v, "min_version").isEmpty() && compare(mine, J.s(v, "min_version")) < 0 ? 2 : 1;
        }
        JsonObject attrs = J.o("version", latest, "update_status", status, "detail", J.s(v, "detail"),
                "download_url", url("/download/" + J.s(v, "file")), "terminal", r.p("terminal", "ANDROID"),
                "is_new_app", r.i("is_new_app"), "created_at", J.s(v, "created_at"));
        return data(res("versions", J.i(v, "id"), attrs));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Resp bindDevice(Req r) {
        if (r.p("device_id").isEmpty()) return bad("device_id不能为空");
        r.account.addProperty("push_device_id", r.p("device_id"));
        r.account.addProperty("push_device_type", r.p("device_type"));
        return done(J.o("device_id", r.p("device_id"), "user_id", r.i("user_id")));
    }

    private Resp vipApply(Req r) {
        st.add("vip_applications", J.o("phone", r.p("phone"), "level", r.p("level"), "duration", r.p("duration"),
                "account_id", J.i(r.account, "id"), "created_at", State.now()));
        return data(J.o("status", 0, "msg", "申请已提交"));
    }

    private Resp vipStatus(Req r) {
        JsonObject a = r.account;
        int level = a == null ? 0 : J.i(a, "vip_level");
        return data(J.o("vip_level", level, "vip_status", level > 0 ? 1 : 0, "is_vip", level > 0,
                "trial_days", a == null ? 0 : J.i(a, "trial_days"), "apply_status", 0));
    }

    // ---- home page counts (E7: data is a JSON text) ----

    private Resp homePageData(Req r) {
        JsonObject d = homeData(st);
        return Resp.ok(J.o("code", "0", "data", J.GSON.toJson(d), "msg", "success", "traceId", Long.toHexString(System.nanoTime())));
    }

    static JsonObject homeData(State st) {
        String today = State.today();
        String month = today.substring(0, 7);
        List<JsonObject> rooms = st.list("rooms");
        int empty = 0, rented = 0, stopped = 0;
        for (JsonObject room : rooms) {
            if (J.b(room, "is_stop")) stopped++;
            else if ("rented".equals(J.s(room, "status"))) rented++;
            else if ("empty".equals(J.s(room, "status"))) empty++;
        }
        int toDoBill = 0;
        double notPaid = 0, paidToday = 0, rent = 0, deposit = 0, other = 0;
        for (JsonObject b : st.list("bills")) {
            if (J.i(b, "status") == 0) {
                if (J.s(b, "ought_pay_time").compareTo(today) <= 0) {
                    toDoBill++;
                    notPaid += J.d(b, "amount") - J.d(b, "paid_amount");
                }
            } else {
                if (J.s(b, "paid_time").startsWith(today)) paidToday += J.d(b, "paid_amount");
                if (J.s(b, "paid_time").startsWith(month)) {
                    for (JsonObject f : J.objects(J.array(b, "fees"))) {
                        String n = J.s(f, "fee_name") + J.s(f, "name"), sort = J.s(f, "fee_sort");
                        if (sort.equals("rent") || n.contains("租金")) rent += J.d(f, "amount");
                        else if (sort.equals("deposit") || n.contains("押金")) deposit += J.d(f, "amount");
                        else other += J.d(f, "amount");
                    }
                }
            }
        }
        for (JsonObject m : st.list("moneyflows")) {
            if (J.s(m, "pay_time").startsWith(month) && J.i(m, "flow_type") == 1 && J.i(m, "bill_id") == 0) other += J.d(m, "amount");
        }
        String in30 = LocalDate.now().plusDays(30).toString();
        int toDoContract = 0, renewed = 0, contracts = 0;
        for (JsonObject c : st.list("contracts")) {
            if (!"signed".equals(J.s(c, "status"))) continue;
            contracts++;
            if (J.b(c, "is_renew")) renewed++;
            if (J.s(c, "end_time").compareTo(in30) <= 0) toDoContract++;
        }
        int approvals = st.where("approvals", a -> J.i(a, "app_status") == 0).size();
        int liquidation = st.where("evictions", e -> J.i(e, "status") == 1).size();   // 待清算
        int toDoCheat = st.where("bookings", b -> J.i(b, "status") == 0).size();
        int[] tickets = new int[5];
        int unassigned = 0;
        for (JsonObject w : st.list("worktickets")) {
            if (J.i(w, "status") >= 3) continue;
            int t = J.i(w, "ticket_type");
            if (t >= 1 && t <= 4) tickets[t]++;
            if (J.i(w, "status") == 0) unassigned++;
        }
        int use = 0, idle = 0, unused = 0, fix = 0, scrap = 0, lost = 0;
        for (JsonObject a : st.list("assets")) {
            switch (J.s(a, "status")) {
                case "use": use++; break;
                case "idle": idle++; break;
                case "service": fix++; break;
                case "scrap": scrap++; break;
                case "lost": lost++; break;
                default: unused++;
            }
        }
        int total = rooms.size();
        double cash = rent + deposit + other;
        return J.o("todayPayment", round(paidToday), "todayNotPayment", round(notPaid), "emptyRoom", empty,
                "rentedRoom", rented, "toDoBill", toDoBill, "toDoContract", toDoContract,
                "toDoExamination", approvals, "toDoLiquidation", liquidation, "toDoCheat", toDoCheat,
                "repairOrderModel", J.o("sendSingle", unassigned, "warranty", tickets[1], "health", tickets[2],
                        "other", tickets[3], "complain", tickets[4]),
                "assetsModel", J.o("assetsCount", st.list("assets").size(), "useAssets", use, "idleAssets", idle,
                        "unusedAssets", unused, "maintenance", fix, "scrapAssets", scrap, "lostAssets", lost),
                "dataModel", J.o("cashReceipts", round(cash), "rentalIncome", round(rent), "depositIncome", round(deposit),
                        "otherIncome", round(other), "roomCount", total, "emptyRoom", empty, "rentedRoom", rented,
                        "rentRate", total == 0 ? 0 : round(rented * 100.0 / total), "renewalRent", renewed,
                        "renewalRentRate", contracts == 0 ? 0 : round(renewed * 100.0 / contracts),
                        "disabled", stopped, "disabledRate", total == 0 ? 0 : round(stopped * 100.0 / total)));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
