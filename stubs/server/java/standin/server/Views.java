/*
 * Turns the stored records of the in-memory State into the JSON objects the app's screens read:
 * room tiles, floor and apartment summaries, room details, bill rows and tenant contracts. Each
 * view reads records through State's synchronized lookups and leans on the Model built over the
 * same State for derived facts such as a room's show status, active contract, booking and unpaid
 * sum. Status codes are worked out first, from record fields, related approvals or evictions, and
 * dates compared as ISO strings against today, and then index the parallel name and color arrays.
 * Bigger views are assembled from smaller ones: a floor tree from room cards, an apartment brief
 * from floor briefs, and a contract from room info, roommate views and edit limits.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** How records are shown to the app: one rich view per record kind, shared by the endpoints. */
final class Views {
    final State st;
    final Model m;

    Views(State st) {
        this.st = st;
        this.m = new Model(st);
    }

    // ---- rooms ----

    JsonObject statusDict(JsonObject room) {
        int s = m.showStatus(room);
        JsonObject c = m.activeContract(room);
        JsonObject b = m.booking(room);
        String c1, c2 = "", c3 = "";
        switch (s) {
            case 7: c1 = "空置"; c3 = J.money(J.d(room, "fix_price")); break;
            case 8: c1 = "预订 " + J.s(b, "customer_name"); c2 = J.s(b, "check_in_date"); break;
            case 9: c1 = "停用"; break;
            case 1: case 2:
                c1 = (s == 1 ? "逾期 " : "待收 ") + J.s(c, "customer_name");
                c3 = J.money(m.unpaid(J.i(c, "id")));
                break;
            default:
                c1 = "入住 " + J.s(c, "customer_name");
                c2 = J.s(c, "end_time");
        }
        return J.o("rc_id", c == null ? 0 : J.i(c, "id"), "ro_id", b == null ? 0 : J.i(b, "id"), "show_status", s,
                "content1", c1, "content2", c2, "content3", c3);
    }

    /** A room tile (HouseFloorBean / EmptyRoomBean2 rooms). */
    JsonObject roomCard(JsonObject room) {
        JsonObject c = m.activeContract(room), b = m.booking(room);
        JsonObject rh = m.roomhouse(J.i(room, "roomhouse_id"));
        return J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "fix_price", J.d(room, "fix_price"),
                "room_area", J.d(room, "room_area"), "faceToType", J.s(room, "toward"),
                "bedRoomNum", rh == null ? 1 : J.i(rh, "bedroom_num"), "livingRoomNum", rh == null ? 0 : J.i(rh, "livingroom_num"),
                "toiletNum", rh == null ? 0 : J.i(rh, "toilet_num"), "floor_id", J.i(room, "floor_id"),
                "customer_name", c == null ? "" : J.s(c, "customer_name"),
                "roombooking_customer_name", b == null ? "" : J.s(b, "customer_name"),
                "can_roombooking", c == null && b == null && !J.b(room, "is_stop") ? 1 : 0,
                "can_create_contract", c == null && !J.b(room, "is_stop") ? 1 : 0,
                "rent_status", m.rentStatus(room), "show_status", m.showStatus(room),
                "show_status_dict", statusDict(room), "smart_devices", J.arr(m.deviceBadges(room)),
                "is_stop", J.b(room, "is_stop"));
    }

    JsonObject roomhouseView(JsonObject rh, List<JsonObject> rooms) {
        JsonArray rs = new JsonArray();
        for (JsonObject r : rooms) rs.add(roomCard(r));
        JsonObject a = m.apartment(J.i(rh, "apartment_id"));
        return J.o("id", J.i(rh, "id"), "name", J.s(rh, "name"), "space", J.d(rh, "space"),
                "bedroom_num", J.i(rh, "bedroom_num"), "livingroom_num", J.i(rh, "livingroom_num"),
                "toilet_num", J.i(rh, "toilet_num"), "toward", J.s(rh, "toward"), "is_whole", J.i(rh, "is_whole") == 1,
                "is_concentrated", a != null && J.i(a, "is_concentrated") == 1, "rooms", rs);
    }

    /** A floor with its flats and rooms (HouseFloorBean; EmptyRoomBean2 floors). */
    JsonObject floorTree(JsonObject f, java.util.function.Predicate<JsonObject> keep) {
        JsonArray rhs = new JsonArray();
        JsonArray flat = new JsonArray();
        for (JsonObject rh : st.where("roomhouses", "floor_id", J.i(f, "id"))) {
            List<JsonObject> rooms = st.where("rooms", r -> J.i(r, "roomhouse_id") == J.i(rh, "id") && keep.test(r));
            if (rooms.isEmpty()) continue;
            rhs.add(roomhouseView(rh, rooms));
            for (JsonObject r : rooms) flat.add(roomCard(r));
        }
        return J.o("id", J.i(f, "id"), "num", J.i(f, "num"), "name", J.s(f, "name"), "roomhouses", rhs, "rooms", flat);
    }

    /** A floor in the brief lists: counts of its rooms. */
    JsonObject floorBrief(JsonObject f) {
        List<JsonObject> rooms = m.roomsOfFloor(J.i(f, "id"));
        boolean smart = false;
        for (JsonObject r : rooms) smart |= !m.devicesOf(r).isEmpty();
        JsonObject a = m.apartment(J.i(f, "apartment_id"));
        return J.o("id", J.i(f, "id"), "name", J.s(f, "name"), "num", J.i(f, "num"), "room_total", rooms.size(),
                "room_empty", m.emptyCount(rooms), "is_smart_device", smart ? 1 : 0,
                "city", a == null ? "" : J.s(a, "city"), "house_info", a == null ? "" : J.s(a, "name") + J.s(f, "name"),
                "apartment_id", J.i(f, "apartment_id"), "apart_list", new JsonArray());
    }

    JsonObject apartmentBrief(JsonObject a) {
        List<JsonObject> rooms = m.roomsOfApt(J.i(a, "id"));
        JsonArray floors = new JsonArray();
        boolean smart = false;
        for (JsonObject f : m.floorsOf(J.i(a, "id"))) {
            JsonObject fb = floorBrief(f);
            smart |= J.i(fb, "is_smart_device") == 1;
            floors.add(fb);
        }
        return J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "address", J.s(a, "address"),
                "room_total", rooms.size(), "room_empty", m.emptyCount(rooms), "is_smart_device", smart ? 1 : 0,
                "is_concentrated", J.i(a, "is_concentrated") == 1, "city", J.s(a, "city"), "floors", floors);
    }

    /** RoomInfoBean.RoomBean (and the fields the room screens read). */
    JsonObject roomInfo(JsonObject room) {
        JsonObject a = m.aptOf(room), f = m.floorOf(room), rh = m.roomhouse(J.i(room, "roomhouse_id"));
        String aptName = a == null ? "" : J.s(a, "name");
        return J.o("id", J.i(room, "id"), "name", J.s(room, "name"), "display_name", m.roomFullName(room),
                "status", m.rentStatus(room), "room_rent", m.rentStatus(room), "rent_status", m.rentStatus(room),
                "apartment_id", J.i(room, "apartment_id"), "apartment_name", aptName, "floor_id", J.i(room, "floor_id"),
                "floor_num", f == null ? 0 : J.i(f, "num"), "floor_name", f == null ? "" : J.s(f, "name"),
                "roomhouse_id", J.i(room, "roomhouse_id"), "roomhouse_name", rh == null ? "" : J.s(rh, "name"),
                "is_concentrated", a != null && J.i(a, "is_concentrated") == 1, "province", a == null ? "" : J.s(a, "province"),
                "city", a == null ? "" : J.s(a, "city"), "district", a == null ? "" : J.s(a, "district"),
                "block", a == null ? "" : J.s(a, "block"), "address_detail", a == null ? "" : J.s(a, "address"),
                "province_city_district", a == null ? "" : J.s(a, "province") + J.s(a, "city") + J.s(a, "district"),
                "founder", m.accountName(8), "space", J.s(room, "room_area"), "room_area", J.d(room, "room_area"),
                "bedroom_num", rh == null ? 1 : J.i(rh, "bedroom_num"), "livingroom_num", rh == null ? 0 : J.i(rh, "livingroom_num"),
                "toilet_num", rh == null ? 0 : J.i(rh, "toilet_num"), "toward", J.s(room, "toward"),
                "fix_price", J.d(room, "fix_price"), "price", J.d(room, "fix_price"), "is_stop", J.b(room, "is_stop"),
                "is_show", J.i(room, "is_show") == 1, "is_decorating", J.i(room, "is_decorating") == 1,
                "is_cleaning", J.i(room, "is_cleaning") == 1, "decorating_start_at", J.s(room, "decorating_start_at"),
                "decorating_end_at", J.s(room, "decorating_end_at"), "remark", J.s(room, "remark"),
                "house_property_no", J.s(room, "house_property_no"), "layout_id", J.i(room, "layout_id"),
                "smart_air_num", 0, "pricing_by_area", false, "show_status", m.showStatus(room),
                "show_status_dict", statusDict(room));
    }

    // ---- bills ----

    /**
     * Bill status as the app's lists draw it (icons wating_handle, waiting_fee, delaying_fee,
     * having_fee, having_qingsuan, waiting_sp, haved_bohui): 0 not yet due, 1 due (within 3 days),
     * 2 overdue, 3 paid, 5 in approval, 6 approval refused.
     */
    int billStatus(JsonObject b) {
        for (JsonObject a : st.where("approvals", "target_id", J.i(b, "id"))) {
            if (J.i(a, "work_type") == 2 && J.i(a, "app_status") == 0) return 5;
            if (J.i(a, "work_type") == 2 && J.i(a, "app_status") == 2) return 6;
        }
        if (J.i(b, "status") != 0) return 3;
        String t = J.s(b, "ought_pay_time"), today = State.today();
        if (t.compareTo(today) < 0) return 2;
        if (t.compareTo(java.time.LocalDate.now().plusDays(3).toString()) <= 0) return 1;
        return 0;
    }

    static final String[] BILL_STATUS_NAMES = {"未到期", "待收款", "已逾期", "已收款", "已清算", "审批中", "已驳回"};
    static final String[] BILL_STATUS_COLORS = {"#999999", "#FF9F2E", "#FF5153", "#499DF2", "#3BC88A", "#FF9F2E", "#FF5153"};

    /** A bill row (BillBean.OrdersBean.UnpaidBean and the bill lists). */
    JsonObject billRow(JsonObject b) {
        JsonObject c = st.get("contracts", J.i(b, "contract_id"));
        JsonObject room = m.room(J.i(b, "room_id"));
        int s = billStatus(b);
        double amount = J.d(b, "amount"), unpaid = amount - J.d(b, "paid_amount");
        JsonObject dict = J.o("show_status", s, "show_status_name", BILL_STATUS_NAMES[s], "show_status_color", BILL_STATUS_COLORS[s],
                "show_status_type", s == 3 ? "paid" : "unpaid", "show_status_type_name", s == 3 ? "已收" : "未收");
        return J.o("id", J.i(b, "id"), "order_no", J.s(b, "order_no"), "contract_id", J.i(b, "contract_id"),
                "room_id", J.i(b, "room_id"), "customer_name", c == null ? "" : J.s(c, "customer_name"),
                "customer_phone", c == null ? "" : J.s(c, "customer_phone"), "location", m.roomFullName(room),
                "room_name", m.roomFullName(room), "start_time", J.s(b, "start_time"), "end_time", J.s(b, "end_time"),
                "order_cycle", J.s(b, "start_time") + "~" + J.s(b, "end_time"), "ought_pay_time", J.s(b, "ought_pay_time"),
                "actual_pay_time", J.s(b, "paid_time").isEmpty() ? null : J.s(b, "paid_time"),
                "rent_utilities", amount, "amount", amount, "total_amount", amount, "paid_amount", J.d(b, "paid_amount"),
                "unpaid_rent_utilities", unpaid, "unpaid_amount", unpaid, "status", J.i(b, "status"),
                // the app's order kinds: default (contract rent), custom (added by hand), meter (reading)
                "rent_order_type", J.s(b, "order_type").equals("other") ? "custom" : J.s(b, "order_type").equals("meter") ? "meter" : "default",
                "rent_order_type_name", J.s(b, "order_type").equals("other") ? "杂费账单" : J.s(b, "order_type").equals("meter") ? "抄表账单" : "租金账单",
                "show_status", s, "show_status_name", BILL_STATUS_NAMES[s], "show_status_color", BILL_STATUS_COLORS[s],
                "show_status_dict", dict, "notify_status", J.i(b, "status") == 0, "edit_status", J.i(b, "status") == 0 ? 1 : 0,
                "delete_status", J.i(b, "status") == 0, "payable_status", J.i(b, "status") == 0,
                "pay_method", J.s(b, "pay_method"), "comments", J.s(b, "comments"), "fees", J.array(b, "fees"));
    }

    /** {unpaid, later, paid} of a contract's bills (BillBean.OrdersBean). */
    JsonObject ordersOf(int contractId) {
        JsonArray unpaid = new JsonArray(), later = new JsonArray(), paid = new JsonArray();
        for (JsonObject b : m.billsOf(contractId)) {
            int s = billStatus(b);
            (s == 3 ? paid : s == 0 ? later : unpaid).add(billRow(b));
        }
        return J.o("unpaid", unpaid, "later", later, "paid", paid);
    }

    // ---- contracts ----

    static final String[] CONTRACT_STATUS = {"已生效", "已到期", "已退租", "应处理", "审核中", "已驳回", "待签约(甲方)", "待签约(乙方)",
            "续租待生效", "续租待审批", "退租审批中", "退租审批已驳回"};
    static final String[] CONTRACT_COLOR = {"#499DF2", "#FF5153", "#999999", "#FF9F2E", "#3BC88A", "#FF5153", "#FF9F2E", "#FF9F2E",
            "#3BC88A", "#3BC88A", "#FF9F2E", "#FF5153"};

    /** The contract status code the app's maps know (0 in force ... 11 surrender refused). */
    int contractStatus(JsonObject c) {
        switch (J.s(c, "status")) {
            case "pending": return 4;
            case "rejected": return 5;
            case "to_sign": return 6;
            case "evicting": {
                JsonObject e = st.first("evictions", "contract_id", J.i(c, "id"));
                return e != null && J.i(e, "status") == 2 ? 11 : 10;
            }
            case "evicted": case "deleted": case "renewed": return 2;
            default:
                if (J.s(c, "start_time").compareTo(State.today()) > 0 && J.b(c, "is_renew")) return 8;
                if (J.s(c, "end_time").compareTo(State.today()) < 0) return 1;
                if (J.s(c, "end_time").compareTo(java.time.LocalDate.now().plusDays(30).toString()) <= 0) return 3;
                return 0;
        }
    }

    static final String[] PAY_NAMES = {"", "月付", "两月付", "季付", "", "", "半年付", "", "", "", "", "", "年付"};

    /** A tenant contract (ContractInfoBean.ContractBean / RoomInfoBean.ContractBean and the legacy lists). */
    JsonObject contract(JsonObject c) {
        JsonObject room = m.room(J.i(c, "room_id"));
        int cycle = Math.max(1, J.i(c, "pay_cycle"));
        String status = J.s(c, "status");
        int show = contractStatus(c);
        String showName = CONTRACT_STATUS[show], color = CONTRACT_COLOR[show];
        JsonArray roommates = new JsonArray();
        for (JsonObject r : J.objects(J.array(c, "roommates"))) roommates.add(roommate(c, r));
        JsonArray fees = new JsonArray();
        int fi = 0;
        for (JsonObject f : J.objects(J.array(c, "fees"))) {
            fi++;
            if (f.has("fee_type_name")) {
                JsonObject x = f.deepCopy();
                if (!x.has("id")) x.addProperty("id", fi);
                fees.add(x);
                continue;
            }
            fees.add(J.o("id", J.i(f, "id") == 0 ? fi : J.i(f, "id"), "fee_type", J.i(f, "fee_type") == 0 ? fi : J.i(f, "fee_type"),
                    "fee_type_name", J.s(f, "name"), "name", J.s(f, "name"), "unit_price", J.d(f, "amount"), "amount", J.d(f, "amount"),
                    "fee_num", 1, "fee_num_unit", "月", "fee_sort", "1", "fee_sort_name", "按月收取", "fee_sort_unit", "元/月",
                    "pay_method_f", cycle, "pay_method_f_name", PAY_NAMES[Math.min(cycle, 12)], "remark", J.s(f, "remark"),
                    "discount_type", "", "discount_type_name", "", "discount_sort", "", "discount_sort_name", "",
                    "discount_order", "", "discount_order_name", "", "discount_value", 0));
        }
        double deposit = J.d(c, "deposit"), rent = J.d(c, "rent");
        // the contract's bills: total billed, and the rent and the other fees before discounts (a refund counts negative)
        double billed = 0, rentBilled = 0, feesBilled = 0, discount = 0;
        for (JsonObject b : m.billsOf(J.i(c, "id"))) {
            billed += J.d(b, "amount");
            for (JsonObject f : J.objects(J.array(b, "fees"))) {
                double sign = J.i(f, "flow_type") == 2 ? -1 : 1, raw = J.has(f, "raw_amount") ? J.d(f, "raw_amount") : J.d(f, "amount");
                String sort = J.s(f, "fee_sort");
                if (sort.equals("rent")) rentBilled += sign * raw;
                else if (!sort.equals("deposit")) feesBilled += sign * raw;
                discount += sign * (raw - J.d(f, "amount"));
            }
        }
        JsonObject evic = st.first("evictions", "contract_id", J.i(c, "id"));
        return J.o("id", J.i(c, "id"), "contract_id", J.i(c, "id"), "contract_no", J.s(c, "contract_no"),
                "offline_no", J.s(c, "offline_no"), "room_id", J.i(c, "room_id"), "room", room == null ? null : roomInfo(room),
                "room_name", m.roomFullName(room), "location", m.roomFullName(room), "room_display_name", m.roomFullName(room),
                "customer_name", J.s(c, "customer_name"), "customer_phone", J.s(c, "customer_phone"),
                "customer_id_number", J.s(c, "id_card"), "customer_idnumber", J.s(c, "id_card"), "customer_id_type", idType(c),
                "customer_id_type_name", idTypeName(c), "customer_idtype", idType(c), "customer_idtype_name", idTypeName(c), "customer_type", "person", "customer_type_name", "个人",
                "gender", J.i(c, "gender"), "emergency_contact_name", J.s(c, "emergency_contact_name"),
                "emergency_contact_phone", J.s(c, "emergency_contact_phone"), "renter_address", J.s(c, "renter_address"),
                "renter_postcodes", "", "start_time", J.s(c, "start_time"), "end_time", J.s(c, "end_time"),
                "sign_time", J.s(c, "sign_time"), "signed_at", J.s(c, "sign_time"), "signer_id", 8, "signer_name", m.accountName(8),
                "tenancy", J.s(c, "start_time") + "至" + J.s(c, "end_time"),
                "month_rental", rent, "actual_month_rental", rent, "deposit", deposit, "old_deposit", deposit,
                "pay_method_f", cycle, "pay_method_y", J.i(c, "deposit_cycle"), "pay_method_f_name", PAY_NAMES[Math.min(cycle, 12)],
                "pay_method", J.s(c, "pay_method"), "deposit_choice", "押" + J.i(c, "deposit_cycle"), "deposit_choice_code", J.i(c, "deposit_cycle"),
                "rent_pay_way", "before", "rent_pay_way_name", "提前", "rent_pay_way_unit", "天", "rent_pay_days", J.i(c, "ought_pay_day"),
                "contract_type", "segmented".equals(J.s(c, "contract_type")) ? "segmented" : "normal",
                "contract_sort", "electronic".equals(J.s(c, "contract_sort")) ? "electronic" : "paper",
                "contract_sort_name", "electronic".equals(J.s(c, "contract_sort")) ? "电子合同" : "纸质合同", "natural_month_order", 0,
                "status", status, "record_status", status.equals("signed") ? 1 : 0, "show_status", show,
                "show_status_name", showName, "show_status_color", color, "sign_status", J.i(c, "sign_status"), "signed", "to_sign".equals(status) ? 0 : 1, "can_revoke", 0,
                "can_renew", status.equals("signed") || status.equals("to_sign"), "is_renew", J.b(c, "is_renew"), "source", J.i(c, "source"), "source_name", sourceName(J.i(c, "source")),
                "habitancy_type_name", "", "acceptance_no", "", "bank", "", "bank_area", "", "credit_card", "",
                "comments", J.s(c, "remark"), "remark", J.s(c, "remark"), "has_rentfree", 0, "order_share_method", 0,
                "work_approved_id", J.i(c, "work_approved_id"), "evictionorder_id", evic == null ? "" : String.valueOf(J.i(evic, "id")),
                "eviction_info", evic == null ? null : J.o("id", J.i(evic, "id"), "eviction_time", J.s(evic, "eviction_time"),
                        "eviction_reason", J.s(evic, "eviction_reason"), "status", J.i(evic, "status")),
                "discount_type", "", "discount_type_name", "", "discount_type_unit", "", "discount_value", 0,
                "discount_sort", "", "discount_sort_name", "", "discount_order", "", "discount_order_name", "",
                "attachment_pictures", idUrls(J.array(c, "pictures")),
                "customerid_pictures", idUrls(J.array(c, "customer_id_pictures")),
                "pictures", String.join(",", strings(J.array(c, "pictures"))),
                "customer_id_pictures", String.join(",", strings(J.array(c, "customer_id_pictures"))),
                "fees", fees, "meterfees", J.array(c, "meterfees"), "renew_meterfee_list", new JsonArray(), "rentfrees", new JsonArray(),
                "segments", J.array(c, "segments"), "roommates", roommates, "approved_records", new JsonArray(),
                // the bills plan() makes take no rent-free periods off, so nothing is waived as rent-free
                "order_counts", J.o("fees_amount", feesBilled, "total_amount", billed, "deposit_amount", deposit, "rent_amount", rentBilled,
                        "discount_amount", discount, "rentfree_amount", 0),
                "edit_limit_fields", editLimits(c, show), "customer_company", null,
                "chongming_config", J.o("is_renter_address", false, "is_renter_email", false, "is_renter_postcodes", false,
                        "is_habitancy_type", false, "is_renter_bank_show", true, "is_display_nationality", true),
                "created_at", J.s(c, "created_at"));
    }

    /** A tenant source's name, as the config's list names its code. */
    String sourceName(int code) {
        for (JsonObject x : J.objects(st.conf.getAsJsonArray("tenant_sources"))) if (J.i(x, "code") == code) return J.s(x, "name");
        return "";
    }

    /**
     * The contract as this account may edit it (the room hub's edit entries): with the role's right to edit
     * tenant contracts, a contract open to edits is edited whole while nothing is paid (its start may still
     * change), after that by its parts (contract, tenant, roommates).
     */
    JsonObject contract(JsonObject c, JsonObject account) {
        JsonObject o = contract(c), lim = o.getAsJsonObject("edit_limit_fields");
        JsonObject role = J.obj(st.conf.getAsJsonObject("roles"), J.s(account, "role"));
        boolean edit = J.i(lim, "can_edit") == 1 && J.array(role, "page_codes").contains(new com.google.gson.JsonPrimitive("customer_contract_edit"));
        o.addProperty("can_all_edit", edit && J.i(lim, "start_time") == 1);
        o.addProperty("can_contract_edit", edit);
        o.addProperty("can_customer_edit", edit);
        o.addProperty("can_roommate_add", edit);
        return o;
    }

    /** What may be changed on a tenant contract (1 = allowed): in force / ending / pending / refused / to sign may be edited. */
    JsonObject editLimits(JsonObject c, int show) {
        boolean open = show == 0 || show == 1 || show == 3 || show == 4 || show == 5 || show == 6 || show == 7 || show == 8;
        boolean paid = false, overdue = false;
        for (JsonObject b : m.billsOf(J.i(c, "id"))) {
            paid |= J.d(b, "paid_amount") > 0;
            overdue |= J.i(b, "status") == 0 && J.s(b, "ought_pay_time").compareTo(State.today()) < 0;
        }
        int inForce = show == 0 || show == 1 || show == 3 ? 1 : 0;
        // a contract in force may apply for a transitional room while it has none waiting for approval or in progress
        boolean inTransition = !st.where("makeshifts", x -> J.i(x, "contract_id") == J.i(c, "id") && J.i(x, "status") <= 1).isEmpty();
        return J.o("can_edit", open ? 1 : 0, "can_delete", show == 10 || show == 11 ? 0 : 1, "can_renew", inForce,
                "can_evict", inForce, "can_change_room", inForce, "start_time", paid ? 0 : 1, "deposit", paid ? 0 : 1,
                "contract_sort", paid ? 0 : 1, "contract_type", 1, "has_order_overdue", overdue ? 1 : 0,
                "add_custom_order", inForce, "add_meter_order", inForce, "is_record", 0, "is_revoke_record", 0,
                "can_apply_transitional_room", inForce == 1 && !inTransition ? 1 : 0);
    }

    JsonObject roommate(JsonObject c, JsonObject r) {
        boolean out = J.i(r, "status") == 0, leaving = J.i(r, "status") == 2;
        return J.o("roommate_id", J.i(r, "id"), "id", J.i(r, "id"), "roommate_name", J.s(r, "name"), "name", J.s(r, "name"),
                "roommate_phone", J.s(r, "phone"), "phone", J.s(r, "phone"), "roommate_idnumber", J.s(r, "id_card"),
                "roommate_idtype", idType(r), "roommate_idpictures", idUrls(J.array(r, "pictures")),
                "roommate_comment", J.s(r, "comment"), "relation", J.s(r, "relation"), "gender", J.i(r, "gender"),
                "start_time", J.s(r, "start_time"), "end_time", J.s(r, "end_time"), "contract_id", J.i(c, "id"),
                "action_and_status_dict", J.o("status", out ? "evicted" : leaving ? "evicting" : "active",
                        "status_name", out ? "已退租" : leaving ? "退租中" : "入住中",
                        "status_color_code", out ? "#999999" : leaving ? "#FF9F2E" : "#499DF2", "can_edit", !out && !leaving,
                        "can_evic", !out && !leaving, "can_delete", true,
                        "evictionorder_id", J.i(r, "evictionorder_id") == 0 ? "" : String.valueOf(J.i(r, "evictionorder_id"))));
    }

    /** The id type code the app's pickers use ("id" / "passport"); records may hold it as id_type. */
    static String idType(JsonObject x) {
        return "passport".equals(J.s(x, "id_type")) ? "passport" : "id";
    }

    static String idTypeName(JsonObject x) {
        return "passport".equals(idType(x)) ? "护照" : "身份证";
    }

    /** Uploaded pictures as the contract screens read them: "id,url;id,url". */
    String idUrls(JsonArray ids) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (String id : strings(ids)) {
            JsonObject p = id.matches("\\d+") ? st.get("pictures", Integer.parseInt(id)) : null;
            if (p != null) l.add(id + "," + J.s(p, "url"));
        }
        return String.join(";", l);
    }

    static java.util.List<String> strings(JsonArray a) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : a) l.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return l;
    }
}
