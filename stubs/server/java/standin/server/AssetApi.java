/*
 * Keeps assets, repair records and inventory plans as JSON objects in the State lists assets,
 * repairs and inventories, and turns them into the shapes the app reads through view, serviceView
 * and planView. Adding a repair stores the asset's status in before_service and sets service, and
 * finishing the repair restores it. batch deploys, scraps or loses assets. lossHandle marks a
 * finished plan's loss results lost. Status codes 1 to 6 are positions in STATUS, so its insertion
 * order must not change.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Assets, repairs and inventory checks, and the shared "mobile homepage" menu. */
final class AssetApi extends Area {
    static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        // In the order of the app's status codes 1..6 (AssetMainActivity / AssetListActivity), with its names.
        STATUS.put("idle", "闲置");
        STATUS.put("unused", "未用");
        STATUS.put("service", "维修");
        STATUS.put("scrap", "报废");
        STATUS.put("lost", "遗失");
        STATUS.put("use", "在用");
    }

    private final Model m;

    AssetApi(Router rt, State st, StandInServer srv) {
        super(rt, st, srv);
        m = new Model(st);
    }

    @Override
    void register() {
        rt.on("GET", "/api/v2/mobile/homepage", r -> data(J.o("pages", st.conf.get("homepage_pages"))));
        rt.on("GET", "/api/v4/equipment/info", this::info);
        rt.on("GET", "/api/v4/equipment/options", this::options);
        rt.on("GET", "/api/v4/roomequipment", this::list);
        rt.on("POST", "/api/v4/roomequipment", this::add);
        rt.on("GET", "/api/v4/roomequipment/{id}", this::detail);
        rt.on("PUT", "/api/v4/roomequipment/{id}", this::edit);
        rt.on("DELETE", "/api/v4/roomequipment/{id}", r -> st.remove("assets", r.i("id")) ? done(null) : notFound("资产不存在"));
        rt.on("POST", "/api/v4/roomequipment/batch_operation", this::batch);
        rt.on("POST", "/api/v4/roomequipment/get_roomequipment", this::ofRooms);
        rt.on("GET", "/api/v4/equipmentservice", this::services);
        rt.on("POST", "/api/v4/equipmentservice", this::addService);
        rt.on("GET", "/api/v4/equipmentservice/{id}", this::service);
        rt.on("PATCH", "/api/v4/equipmentservice/{id}", this::finishService);
        rt.on("DELETE", "/api/v4/equipmentservice/{id}", r -> st.remove("repairs", r.i("id")) ? done(null) : notFound("维修记录不存在"));
        rt.on("GET", "/api/v4/inventorylist", this::plans);
        rt.on("POST", "/api/v4/inventorylist", r -> savePlan(r, null));
        rt.on("GET", "/api/v4/inventorylist/get_inventory_name", r -> Resp.ok(J.o("data",
                "盘点计划" + State.today().replace("-", "") + "-" + (st.list("inventories").size() + 1), "manager", managers())));
        rt.on("GET", "/api/v4/inventorylist/get_edit_data", this::editData);
        rt.on("GET", "/api/v4/inventorylist/equipment_detail", this::planEquipment);
        rt.on("POST", "/api/v4/inventorylist/loss_handle", this::lossHandle);
        rt.on("GET", "/api/v4/inventorylist/{id}", this::plan);
        rt.on("PUT", "/api/v4/inventorylist/{id}", r -> savePlan(r, r.i("id")));
        rt.on("PATCH", "/api/v4/inventorylist/{id}", this::planAction);
        rt.on("DELETE", "/api/v4/inventorylist/{id}", r -> st.remove("inventories", r.i("id")) ? done(null) : notFound("盘点计划不存在"));
    }

    private JsonArray choices(Map<String, String> map) {
        JsonArray a = new JsonArray();
        int i = 0;
        // Ids follow insertion order: idle gets 1 and use gets 6, matching status_code in view.
        for (Map.Entry<String, String> e : map.entrySet()) a.add(J.o("id", ++i, "code", String.valueOf(i), "name", e.getValue()));
        return a;
    }

    private JsonArray managers() {
        JsonArray a = new JsonArray();
        for (JsonObject x : st.list("accounts")) if (J.i(x, "is_freeze") == 0) a.add(J.o("id", J.i(x, "id"), "code", String.valueOf(J.i(x, "id")), "name", J.s(x, "name")));
        return a;
    }

    private Resp info(Req r) {
        Map<String, Integer> n = new LinkedHashMap<>();
        double amount = 0;
        for (JsonObject a : st.list("assets")) {
            n.merge(J.s(a, "status"), 1, Integer::sum);
            amount += J.d(a, "price");
        }
        return data(J.o("equipment_used", n.getOrDefault("use", 0), "equipment_idle", n.getOrDefault("idle", 0),
                "equipment_unused", n.getOrDefault("unused", 0), "equipment_service", n.getOrDefault("service", 0),
                "equipment_scrap", n.getOrDefault("scrap", 0), "equipment_lost", n.getOrDefault("lost", 0),
                "equipment_amount", J.money(amount), "equipment_count", st.list("assets").size()));
    }

    private Resp options(Req r) {
        JsonObject o = J.o("category", st.conf.get("asset_categories"), "supplier", st.conf.get("asset_suppliers"),
                "manager", managers(), "position", st.conf.get("asset_positions"), "own", J.a(J.o("id", 1, "code", "1", "name", "自有"),
                        J.o("id", 2, "code", "2", "name", "业主")), "status", choices(STATUS));
        JsonObject out = o.deepCopy();
        // The same options appear both at the top level and under data.
        out.add("data", o);
        return Resp.ok(out);
    }

    private JsonObject category(int id) {
        for (JsonObject c : J.objects(st.conf.getAsJsonArray("asset_categories"))) if (J.i(c, "id") == id) return c;
        return null;
    }

    private String nameIn(String conf, int id) {
        for (JsonObject c : J.objects(st.conf.getAsJsonArray(conf))) if (J.i(c, "id") == id) return J.s(c, "name");
        return "";
    }

    /** An asset (model.AssetDetail / AssetInfo). */
    JsonObject view(JsonObject a) {
        JsonObject room = m.room(J.i(a, "room_id"));
        String s = J.s(a, "status");
        boolean alive = s.equals("use") || s.equals("idle") || s.equals("unused");
        JsonObject cat = category(J.i(a, "category_id"));
        List<String> pics = Views.strings(J.array(a, "pics"));
        List<String> urls = new ArrayList<>();
        for (String p : pics) urls.add(p + "," + url("/media/" + p));   // pic_url: "id,url;id,url"
        int canService = alive ? 1 : 0;
        int hasRepairs = st.where("repairs", "equipment", J.i(a, "id")).isEmpty() ? 0 : 1;
        // A status key missing from STATUS gets indexOf -1, so status_code 0.
        return J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "code", J.s(a, "code"), "status", STATUS.getOrDefault(s, s),
                "status_code", new ArrayList<>(STATUS.keySet()).indexOf(s) + 1, "status_key", s,
                "category", J.i(a, "category_id"), "category_name", cat == null ? J.s(a, "category") : J.s(cat, "name"),
                "position_type", room == null ? 2 : 1, "position_type_name", room == null ? "仓库" : "房间",
                "own", J.i(a, "own") == 0 ? 1 : J.i(a, "own"), "own_name", J.i(a, "own") == 2 ? "业主" : "自有",
                "room_position", J.i(a, "room_id"), "room_position_name", room == null ? "仓库" : m.roomFullName(room),
                "position", J.i(a, "position"), "position_name", nameIn("asset_positions", J.i(a, "position")),
                "supplier", String.valueOf(J.i(a, "supplier_id")), "supplier_name", J.s(a, "supplier"),
                "purchase_time", J.s(a, "purchase_time"), "warranty_time", J.s(a, "warranty_time"), "after_sales_tel", J.s(a, "after_sales_tel"),
                "purchase_price", J.s(a, "purchase_price"), "price", J.money(J.d(a, "price")), "manager", String.valueOf(J.i(a, "manager")),
                "manager_name", m.accountName(J.i(a, "manager")), "specification", J.s(a, "specification"), "remark", J.s(a, "remark"),
                "pic", String.join(",", pics), "pic_url", String.join(";", urls), "rfid", J.s(a, "rfid"), "shelf_life", J.s(a, "shelf_life"),
                "unit", J.s(a, "unit").isEmpty() ? "件" : J.s(a, "unit"), "brand", J.s(a, "brand"), "inventory_remark", J.s(a, "inventory_remark"),
                "can_click_service", hasRepairs, "can_lost", alive ? 1 : 0, "can_scrap", alive ? 1 : 0, "can_deployment", alive ? 1 : 0,
                "can_service", canService, "action", J.o("can_lost", alive ? 1 : 0, "can_scrap", alive ? 1 : 0,
                        "can_deployment", alive ? 1 : 0, "can_service", canService),
                "apartment_id", room == null ? 0 : J.i(room, "apartment_id"), "room_name", m.roomFullName(room),
                "is_selected", false, "room_position_id", J.i(a, "room_id"), "warranty_month", 12);
    }

    private boolean keep(Req r, JsonObject a) {
        String s = J.s(a, "status");
        boolean alive = s.equals("use") || s.equals("idle") || s.equals("unused");
        // Any can_* filter set to 1 keeps only use, idle and unused assets.
        if ((r.i("can_service") == 1 || r.i("can_deployment") == 1 || r.i("can_scrap") == 1 || r.i("can_lost") == 1) && !alive) return false;
        if (!r.p("category").isEmpty() && J.i(a, "category_id") != r.i("category")) return false;
        if (!r.p("own").isEmpty() && (J.i(a, "own") == 0 ? 1 : J.i(a, "own")) != r.i("own")) return false;
        if (!r.p("status").isEmpty() && !r.p("status").equals("0")) {   // 0: all
            String want = r.p("status");
            // A wanted status matches by key, name or code: "use", "在用" and "6" all select the
            // same assets.
            if (!want.equals(s) && !STATUS.getOrDefault(s, "").equals(want)
                    && !String.valueOf(new ArrayList<>(STATUS.keySet()).indexOf(s) + 1).equals(want)) return false;
        }
        JsonObject room = m.room(J.i(a, "room_id"));
        if (!r.p("apartment_id").isEmpty() && (room == null || J.i(room, "apartment_id") != r.i("apartment_id"))) return false;
        String kw = r.p("keywords", r.p("keyword"));
        return kw.isEmpty() || J.s(a, "name").contains(kw) || J.s(a, "code").contains(kw);
    }

    private Resp list(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(st.list("assets"))) if (keep(r, a)) out.add(view(a));
        List<JsonObject> page = page(out, r, 20);
        if (page == null) page = new ArrayList<>();
        JsonObject meta = meta(out, r, 20);
        meta.add("status", choices(STATUS));
        meta.add("category", st.conf.get("asset_categories"));
        meta.add("own", J.a(J.o("id", 1, "code", "1", "name", "自有"), J.o("id", 2, "code", "2", "name", "业主")));
        meta.add("pagination", J.o("page", J.i(meta, "page"), "pages", J.i(meta, "pages"), "count", out.size()));
        return Resp.ok(J.o("data", arr(page), "meta", meta));
    }

    private JsonObject from(Req r, JsonObject a) {
        copy(r, a, "name", "shelf_life", "unit", "purchase_time", "warranty_time", "after_sales_tel", "purchase_price",
                "specification", "remark", "brand");
        if (r.has("category")) {
            a.addProperty("category_id", r.i("category"));
            JsonObject c = category(r.i("category"));
            if (c != null) a.addProperty("category", J.s(c, "name"));
        }
        if (r.has("supplier")) {
            a.addProperty("supplier_id", r.i("supplier"));
            a.addProperty("supplier", nameIn("asset_suppliers", r.i("supplier")));
        }
        if (r.has("own")) a.addProperty("own", r.i("own"));
        if (r.has("price")) a.addProperty("price", r.d("price"));
        if (r.has("manager")) a.addProperty("manager", r.i("manager"));
        if (r.has("position")) a.addProperty("position", r.i("position"));
        if (r.has("pic")) a.add("pics", J.arr(ContractApi.ids(r.p("pic"))));
        // position_type 2 moves the asset to the warehouse (room 0) even when room_position is
        // also sent.
        if (r.has("position_type") && r.i("position_type") == 2) a.addProperty("room_id", 0);
        else if (r.has("room_position")) a.addProperty("room_id", r.i("room_position"));
        // An idle asset given a room becomes use; other statuses stay as they are.
        if (J.i(a, "room_id") > 0 && "idle".equals(J.s(a, "status"))) a.addProperty("status", "use");
        return a;
    }

    private Resp add(Req r) {
        if (r.p("name").trim().isEmpty()) return bad("请输入资产名称");
        if (r.p("category").isEmpty()) return bad("请选择资产类型");
        JsonObject a = from(r, J.o("status", "idle", "created_at", State.now(), "pics", new JsonArray()));
        st.add("assets", a);
        a.addProperty("code", "ZC" + J.i(a, "id"));
        return Resp.json(201, J.o("data", view(a)));
    }

    private Resp detail(Req r) {
        JsonObject a = st.get("assets", r.i("id"));
        return a == null ? notFound("资产不存在") : data(view(a));
    }

    private Resp edit(Req r) {
        JsonObject a = st.get("assets", r.i("id"));
        if (a == null) return notFound("资产不存在");
        if (r.has("name") && r.p("name").trim().isEmpty()) return bad("请输入资产名称");
        from(r, a);
        return data(view(a));
    }

    /** action: deployment (to room_position, 0 = warehouse), scrap, lost. */
    private Resp batch(Req r) {
        String action = r.p("action");
        List<String> ids = ContractApi.ids(r.p("equipment"));
        if (ids.isEmpty()) return bad("请选择资产");
        // Every id is checked before any asset changes, so one missing, scrapped or lost asset
        // leaves all of them untouched. An unsupported action also returns on the first id, before
        // any change.
        for (String id : ids) {
            JsonObject a = st.get("assets", Integer.parseInt(id));
            if (a == null) return notFound("资产不存在");
            String s = J.s(a, "status");
            if (s.equals("scrap") || s.equals("lost")) return bad("资产" + J.s(a, "name") + "已" + STATUS.get(s) + "，不能操作");
        }
        for (String id : ids) {
            JsonObject a = st.get("assets", Integer.parseInt(id));
            switch (action) {
                case "deployment":
                    a.addProperty("room_id", r.i("room_position"));
                    a.addProperty("status", r.i("room_position") > 0 ? "use" : "idle");
                    break;
                case "scrap": a.addProperty("status", "scrap"); break;
                case "lost": a.addProperty("status", "lost"); break;
                default: return bad("不支持的操作");
            }
        }
        return done(J.o("count", ids.size(), "action", action));
    }

    private Resp ofRooms(Req r) {
        List<String> rooms = ContractApi.ids(r.p("room"));
        JsonArray out = new JsonArray();
        for (JsonObject a : st.list("assets")) {
            // With a room list, only room membership filters; without one, the list filters of
            // keep apply.
            if (!rooms.isEmpty() && !rooms.contains(String.valueOf(J.i(a, "room_id")))) continue;
            if (rooms.isEmpty() && !keep(r, a)) continue;
            out.add(view(a));
        }
        JsonArray apts = new JsonArray();
        for (JsonObject a : st.list("apartments")) apts.add(J.o("id", J.i(a, "id"), "code", String.valueOf(J.i(a, "id")), "name", J.s(a, "name")));
        return Resp.ok(J.o("data", out, "meta", J.o("apartment", apts, "category", st.conf.get("asset_categories"),
                "own", J.a(J.o("id", 1, "code", "1", "name", "自有"), J.o("id", 2, "code", "2", "name", "业主")))));
    }

    // ---------------- repairs ----------------

    private JsonObject serviceView(JsonObject x) {
        JsonObject a = st.get("assets", J.i(x, "equipment"));
        int s = J.i(x, "status");
        return J.o("id", J.i(x, "id"), "equipment", J.i(x, "equipment"), "equipment_name", a == null ? "" : J.s(a, "name"),
                "sponsor", String.valueOf(J.i(x, "sponsor")), "sponsor_name", m.accountName(J.i(x, "sponsor")),
                // RepairItem reads reason as an int code (free-text reasons have none: 0), AllocateInfo as text
                "reason", J.s(x, "reason").matches("\\d+") ? Integer.parseInt(J.s(x, "reason")) : 0, "reason_name", J.s(x, "reason"), "service_description", J.s(x, "service_description"),
                "service_price", J.s(x, "service_price"), "actual_phone", J.s(x, "actual_phone"),
                "service_start_date", J.s(x, "service_start_date"), "service_end_date", J.s(x, "service_end_date"),
                "service_time", J.s(x, "service_time"), "remark", J.s(x, "remark"),
                "status", s, "status_name", s == 1 ? "维修中" : "已完成", "own_name", a == null ? "" : (J.i(a, "own") == 2 ? "业主" : "自有"));
    }

    private Resp services(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : newestFirst(st.list("repairs"))) {
            if (!r.p("equipment").isEmpty() && J.i(x, "equipment") != r.i("equipment")) continue;
            out.add(serviceView(x));
        }
        List<JsonObject> page = page(out, r, 20);
        return Resp.ok(J.o("data", arr(page == null ? new ArrayList<>() : page), "meta", meta(out, r, 20)));
    }

    private Resp addService(Req r) {
        JsonObject a = st.get("assets", r.i("equipment"));
        if (a == null) return bad("请选择资产");
        if (r.p("service_description").trim().isEmpty()) return bad("请填写维修内容");
        JsonObject x = J.o("equipment", J.i(a, "id"), "sponsor", J.i(r.account, "id"), "status", 1, "created_at", State.now());
        copy(r, x, "reason", "service_description", "service_price", "actual_phone", "service_start_date", "service_end_date", "remark");
        st.add("repairs", x);
        a.addProperty("before_service", J.s(a, "status"));
        a.addProperty("status", "service");
        return Resp.json(201, J.o("data", serviceView(x)));
    }

    private Resp service(Req r) {
        JsonObject x = st.get("repairs", r.i("id"));
        return x == null ? notFound("维修记录不存在") : data(serviceView(x));
    }

    private Resp finishService(Req r) {
        JsonObject x = st.get("repairs", r.i("id"));
        if (x == null) return notFound("维修记录不存在");
        x.addProperty("status", r.i("status", 2));
        JsonObject a = st.get("assets", J.i(x, "equipment"));
        // Only status 2 (the default) gives the asset back its status; if before_service is empty,
        // a room means use and none means idle.
        if (a != null && r.i("status", 2) == 2) {
            String back = J.s(a, "before_service");
            a.addProperty("status", back.isEmpty() ? (J.i(a, "room_id") > 0 ? "use" : "idle") : back);
        }
        return data(serviceView(x));
    }

    // ---------------- inventory checks ----------------

    /** The assets a plan checks: its "equipment" ids, or (older plans) the assets in its rooms. */
    private List<JsonObject> planAssets(JsonObject p) {
        List<String> ids = Views.strings(J.array(p, "equipment"));
        List<String> rooms = Views.strings(J.array(p, "rooms"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.list("assets")) {
            // A plan's equipment ids take precedence; rooms are used only when no ids were stored.
            if (ids.isEmpty() ? rooms.contains(String.valueOf(J.i(a, "room_id"))) : ids.contains(String.valueOf(J.i(a, "id")))) out.add(a);
        }
        return out;
    }

    /** The result of one asset in a plan, as the app names it. */
    private static String resultName(JsonObject p, JsonObject a) {
        String res = J.s(J.obj(p, "results"), String.valueOf(J.i(a, "id")));
        // Any stored result other than loss or surplus, such as normal, shows as 正常; a missing one
        // shows as 未盘.
        return res.isEmpty() ? "未盘" : res.equals("loss") ? "盘亏" : res.equals("surplus") ? "盘盈" : "正常";
    }

    /** The area a plan covers: the names of its rooms, comma-separated (PdHosueListActivity splits them). */
    private String planArea(JsonObject p) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (String id : Views.strings(J.array(p, "rooms"))) {
            JsonObject room = m.room(Integer.parseInt(id));
            if (room != null) names.add(m.roomFullName(room));
        }
        return String.join(",", names);
    }

    /** status 0 in progress (issued), 1 not issued, 4 finished. */
    private JsonObject planView(JsonObject p) {
        int normal = 0, loss = 0, surplus = 0, total = 0;
        JsonArray equipment = new JsonArray();
        for (JsonObject a : planAssets(p)) {
            total++;
            String res = J.s(J.obj(p, "results"), String.valueOf(J.i(a, "id")));
            if (res.equals("loss")) loss++;
            else if (res.equals("surplus")) surplus++;
            else if (res.equals("normal")) normal++;
            JsonObject v = view(a);
            v.addProperty("equipment_id", J.i(a, "id"));
            v.addProperty("inventory_id", J.i(p, "id"));
            v.addProperty("status", resultName(p, a));   // a plan's row shows the check's result
            v.addProperty("inventory_status", resultName(p, a));
            equipment.add(v);
        }
        int s = J.i(p, "status");
        String sn = s == 4 ? "已完成" : s == 1 ? "待下发" : "盘点中";
        return J.o("id", J.i(p, "id"), "name", J.s(p, "name"), "code", "PD" + J.i(p, "id"), "start_date", J.s(p, "start_date"),
                "end_date", J.s(p, "end_date"), "actual_end_time", J.s(p, "actual_end_time"), "manager", String.valueOf(J.i(p, "manager")),
                "manager_name", m.accountName(J.i(p, "manager")), "status", s, "status_name", sn, "remark", J.s(p, "remark"),
                "apartment_name", planArea(p), "plantotal", total,
                "result_count", J.o("normal", normal, "inventory_loss", loss, "inventory_surplus", surplus),
                "rooms", J.array(p, "rooms"), "is_issue", s != 1 ? 1 : 0,
                "action", J.o("can_edit", s == 1 ? 1 : 0, "can_issue", s == 1 ? 1 : 0, "can_recall", s == 0 ? 1 : 0,
                        "can_handle", s == 4 && loss > 0 && J.i(p, "loss_handled") == 0 ? 1 : 0),
                "equipment", J.o("equipment_data", equipment, "count", total), "equipment_data", equipment,
                "service_name", "", "actual_phone", "", "service_start_date", J.s(p, "start_date"));
    }

    private Resp plans(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(st.list("inventories"))) {
            if (!r.p("status").isEmpty()) {   // 0: open checks, 4: finished ones
                boolean done = J.i(p, "status") == 4;
                // A status filter of 4 keeps finished plans only; any other value keeps the
                // unfinished ones.
                if (r.i("status") == 4 ? !done : done) continue;
            }
            out.add(planView(p));
        }
        List<JsonObject> page = page(out, r, 20);
        JsonObject meta = meta(out, r, 20);
        meta.add("pagination", J.o("page", J.i(meta, "page"), "pages", J.i(meta, "pages"), "count", out.size()));
        return Resp.ok(J.o("data", arr(page == null ? new ArrayList<>() : page), "meta", meta));
    }

    private Resp plan(Req r) {
        JsonObject p = st.get("inventories", r.i("id"));
        return p == null ? notFound("盘点计划不存在") : data(planView(p));
    }

    private Resp savePlan(Req r, Integer id) {
        // A new plan starts as not issued (1), with an empty results map.
        JsonObject p = id == null ? J.o("status", 1, "results", J.o(), "created_at", State.now()) : st.get("inventories", id);
        if (p == null) return notFound("盘点计划不存在");
        if (id == null && r.p("name").trim().isEmpty()) return bad("请输入盘点名称");
        if (id != null && J.i(p, "status") == 4) return bad("盘点单已完成，不能编辑");
        copy(r, p, "name", "start_date", "end_date", "remark");
        if (r.has("manager")) p.addProperty("manager", r.i("manager"));
        if (r.has("rooms")) p.add("rooms", J.arr(ContractApi.ids(r.p("rooms"))));
        if (r.has("equipment")) {   // PdPreviewActivity sends the assets picked (their rooms make the area)
            JsonArray rooms = new JsonArray();
            for (String e : ContractApi.ids(r.p("equipment"))) {
                JsonObject a = st.get("assets", Integer.parseInt(e));
                if (a == null) return bad("资产不存在");
                // Warehouse assets (room 0) add no room, and a room is listed only once.
                if (J.i(a, "room_id") > 0 && !Views.strings(rooms).contains(String.valueOf(J.i(a, "room_id")))) rooms.add(String.valueOf(J.i(a, "room_id")));
            }
            p.add("equipment", J.arr(ContractApi.ids(r.p("equipment"))));
            if (!r.has("rooms")) p.add("rooms", rooms);
        }
        // is_issue 1 issues the plan (status 0); any other value sets it back to not issued (1).
        if (r.has("is_issue")) p.addProperty("status", r.i("is_issue") == 1 ? 0 : 1);
        if (J.array(p, "rooms").size() == 0 && J.array(p, "equipment").size() == 0) return bad("请选择资产");
        // Only a new plan is stored here; an edited plan was changed in place.
        if (id == null) st.add("inventories", p);
        return Resp.json(id == null ? 201 : 200, J.o("data", planView(p)));
    }

    private Resp planAction(Req r) {
        JsonObject p = st.get("inventories", r.i("id"));
        if (p == null) return notFound("盘点计划不存在");
        switch (r.p("action")) {
            case "issue": p.addProperty("status", 0); break;
            case "recall": p.addProperty("status", 1); break;
            case "finish":
                p.addProperty("status", 4);
                p.addProperty("actual_end_time", State.now());
                break;
            default: return bad("不支持的操作");
        }
        return data(planView(p));
    }

    private Resp editData(Req r) {
        JsonObject p = st.get("inventories", r.i("id"));
        if (p == null) return notFound("盘点计划不存在");
        // EditInventoryActivity.EditBean: manager as an int, rooms as [{id, apartment_name}]
        JsonObject v = planView(p);
        v.addProperty("manager", J.i(p, "manager"));
        JsonArray rooms = new JsonArray();
        for (String id : Views.strings(J.array(p, "rooms"))) {
            JsonObject room = m.room(Integer.parseInt(id));
            rooms.add(J.o("id", Integer.parseInt(id), "apartment_name", room == null ? "" : m.roomFullName(room)));
        }
        v.add("rooms", rooms);
        return data(v);
    }

    private Resp planEquipment(Req r) {
        JsonObject a = st.get("assets", r.i("equipment"));
        if (a == null) return notFound("资产不存在");
        JsonObject p = st.get("inventories", r.i("inventory"));
        JsonObject v = view(a);
        if (p != null) {
            v.addProperty("status", resultName(p, a));   // the check's result (PdEquipmentDetailActivity: 盘点结果)
            v.addProperty("inventory_remark", J.s(J.obj(p, "results"), J.i(a, "id") + "_remark"));
        }
        return data(v);
    }

    /** Assets not found in a finished check are marked lost. */
    private Resp lossHandle(Req r) {
        JsonObject p = st.get("inventories", r.i("inventory"));
        if (p == null) return notFound("盘点计划不存在");
        if (J.i(p, "status") != 4) return bad("盘点单尚未完成");
        // loss_handled makes the handling happen once per plan.
        if (J.i(p, "loss_handled") == 1) return bad("盘亏已处理");
        int n = 0;
        for (JsonObject a : planAssets(p)) {
            if ("loss".equals(J.s(J.obj(p, "results"), String.valueOf(J.i(a, "id"))))) {
                a.addProperty("status", "lost");
                n++;
            }
        }
        p.addProperty("loss_handled", 1);
        return done(J.o("handled", n));
    }
}
