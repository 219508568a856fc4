package com.dalvabex.xiaoshuidi.model;

/**
 * A work order (工单) row of the work-order lists and the search: type, booked time, status,
 * tenant, room, and the assigned service person.
 */
public class OrderItem {

    private int id;
    private String ticket_type;
    private String ticket_status;
    private String service_datetime;
    private String customer_name;
    private String customer_phone;
    private String room_location;
    private String service_name;
    private String actual_phone;

    public int getId() {
        return id;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public String getTicket_status() {
        return ticket_status;
    }

    public String getService_datetime() {
        return service_datetime;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getRoom_location() {
        return room_location;
    }

    public String getService_name() {
        return service_name;
    }

    public String getActual_phone() {
        return actual_phone;
    }
}
