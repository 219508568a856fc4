package standin.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Queries over the state that several areas share (rooms, contracts, names, statuses). */
final class Model {
    private final State st;

    Model(State st) {
        this.st = st;
    }

    /** An application waiting in the approval centre: its work_type (3 surrender, 22 transitional room), target and applicant. */
    void awaitApproval(int type, JsonObject target, String title, JsonObject applicant) {
        st.add("approvals", J.o("work_type", type, "app_status", 0, "target_id", J.i(target, "id"), "title", title,
                "applicant", J.s(applicant, "name"), "remark", "", "records", new com.google.gson.JsonArray(), "created_at", State.now()));
    }

    JsonObject room(int id) {
        return st.get("rooms", id);
    }

    JsonObject apartment(int id) {
        return st.get("apartments", id);
    }

    JsonObject floor(int id) {
        return st.get("floors", id);
    }

    JsonObject roomhouse(int id) {
        return st.get("roomhouses", id);
    }

    JsonObject aptOf(JsonObject room) {
        return room == null ? null : apartment(J.i(room, "apartment_id"));
    }

    JsonObject floorOf(JsonObject room) {
        return room == null ? null : floor(J.i(room, "floor_id"));
    }

    List<JsonObject> floorsOf(int aptId) {
        List<JsonObject> l = st.where("floors", "apartment_id", aptId);
        l.sort((a, b) -> Integer.compare(J.i(a, "num"), J.i(b, "num")));
        return l;
    }

    List<JsonObject> roomsOfFloor(int floorId) {
        return st.where("rooms", "floor_id", floorId);
    }

    List<JsonObject> roomsOfApt(int aptId) {
        return st.where("rooms", "apartment_id", aptId);
    }

    boolean rented(JsonObject room) {
        return "rented".equals(J.s(room, "status"));
    }

    String rentStatus(JsonObject room) {
        return rented(room) ? "rented" : "empty";
    }

    int emptyCount(List<JsonObject> rooms) {
        int n = 0;
        for (JsonObject r : rooms) if (!rented(r) && !J.b(r, "is_stop")) n++;
        return n;
    }

    /** "阳光公寓-1层-101" style full name of a room. */
    String roomFullName(JsonObject room) {
        if (room == null) return "";
        JsonObject a = aptOf(room), f = floorOf(room);
        String s = (a == null ? "" : J.s(a, "name")) + (f == null ? "" : "-" + J.s(f, "name"));
        JsonObject rh = roomhouse(J.i(room, "roomhouse_id"));
        if (rh != null && !J.s(rh, "name").equals(J.s(room, "name"))) s += "-" + J.s(rh, "name");
        return s + "-" + J.s(room, "name");
    }

    String address(JsonObject room) {
        JsonObject a = aptOf(room);
        return a == null ? "" : J.s(a, "city") + J.s(a, "district") + J.s(a, "address");
    }

    boolean concentrated(JsonObject room) {
        JsonObject a = aptOf(room);
        return a != null && J.i(a, "is_concentrated") == 1;
    }

    /** The contract a room is let under now (signed, or waiting for / refused approval). */
    JsonObject activeContract(JsonObject room) {
        if (room == null) return null;
        for (JsonObject c : st.where("contracts", "room_id", J.i(room, "id"))) {
            String s = J.s(c, "status");
            if (s.equals("signed") || s.equals("pending") || s.equals("rejected") || s.equals("evicting") || s.equals("to_sign")) return c;
        }
        return null;
    }

    JsonObject booking(JsonObject room) {
        for (JsonObject b : st.where("bookings", "room_id", J.i(room, "id"))) {
            if (J.i(b, "status") == 0) return b;
        }
        return null;
    }

    List<JsonObject> billsOf(int contractId) {
        List<JsonObject> l = st.where("bills", "contract_id", contractId);
        l.sort((a, b) -> J.s(a, "ought_pay_time").compareTo(J.s(b, "ought_pay_time")));
        return l;
    }

    /**
     * The room tile status: 0 let, 1 bill overdue, 2 bill due, 3 contract ending, 4 contract
     * ended, 5 waiting for approval, 6 refused, 7 empty, 8 booked, 9 stopped.
     */
    int showStatus(JsonObject room) {
        if (J.b(room, "is_stop")) return 9;
        JsonObject c = activeContract(room);
        if (c == null) return booking(room) != null ? 8 : 7;
        if ("pending".equals(J.s(c, "status"))) return 5;
        if ("rejected".equals(J.s(c, "status"))) return 6;
        String today = State.today();
        for (JsonObject b : billsOf(J.i(c, "id"))) {
            if (J.i(b, "status") != 0) continue;
            if (J.s(b, "ought_pay_time").compareTo(today) < 0) return 1;
            if (J.s(b, "ought_pay_time").compareTo(LocalDate.now().plusDays(3).toString()) <= 0) return 2;
        }
        if (J.s(c, "end_time").compareTo(today) < 0) return 4;
        if (J.s(c, "end_time").compareTo(LocalDate.now().plusDays(30).toString()) <= 0) return 3;
        return 0;
    }

    double unpaid(int contractId) {
        double n = 0;
        for (JsonObject b : billsOf(contractId)) if (J.i(b, "status") == 0) n += J.d(b, "amount") - J.d(b, "paid_amount");
        return n;
    }

    List<JsonObject> devicesOf(JsonObject room) {
        return st.where("devices", "room_id", J.i(room, "id"));
    }

    /** A meter's recorded usage on a day (its "usage" entries {date, usage}; 0 when none was recorded). */
    double usageOn(JsonObject d, String date) {
        double n = 0;
        for (JsonObject u : J.objects(J.array(d, "usage"))) if (J.s(u, "date").equals(date)) n += J.d(u, "usage");
        return n;
    }

    /** A room's devices as the room tiles show them ({type,status,name}). */
    List<JsonObject> deviceBadges(JsonObject room) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : devicesOf(room)) {
            String type;
            switch (J.s(d, "category")) {
                case "doorlock": type = "smart_lock"; break;
                case "ammeter": type = "smart_power"; break;
                case "watermeter": type = "hot".equals(J.s(d, "water_type")) ? "smart_hot_water" : "smart_cold_water"; break;
                default: continue;
            }
            l.add(J.o("type", type, "status", J.i(d, "online"), "name", J.s(d, "name")));
        }
        return l;
    }

    JsonObject account(int id) {
        for (JsonObject a : st.list("accounts")) if (J.i(a, "id") == id || J.i(a, "user") == id) return a;
        return null;
    }

    String accountName(int id) {
        JsonObject a = account(id);
        return a == null ? "" : J.s(a, "name");
    }
}
