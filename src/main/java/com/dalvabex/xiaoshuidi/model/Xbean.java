/*
 * Holds one list entry, filled from a JSONObject or left at defaults by the no-argument
 * constructor. It also carries public paging fields and a class-wide SIZE of 8.
 */
package com.dalvabex.xiaoshuidi.model;

import org.json.JSONObject;

public class Xbean {

    public int status;
    public String order_cycle;
    public String contract_cycle;
    public int contract_id;
    public int work_approved_id;
    public String location;
    public String customer_name;
    public int order_id;

    /**
     * The JSON constructor never sets hasNext or pageIndex.
     */
    public boolean hasNext;
    public int pageIndex;
    public final static int SIZE = 8;

    public Xbean() {
    }

    @Override
    public String toString() {
        return "Xbean{" +
                "status=" + status +
                ", contract_cycle='" + contract_cycle + '\'' +
                ", contract_id=" + contract_id +
                ", work_approved_id=" + work_approved_id +
                ", location='" + location + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", hasNext=" + hasNext +
                ", pageIndex=" + pageIndex +
                '}';
    }

    /**
     * Reads eight keys with opt methods, so a missing key gives 0 or an empty string instead of
     * throwing. toString leaves out order_cycle and order_id.
     */
    public Xbean(JSONObject object) {
        status = object.optInt("status");
        contract_cycle = object.optString("contract_cycle");
        contract_id = object.optInt("contract_id");
        work_approved_id = object.optInt("work_approved_id");
        location = object.optString("location");
        customer_name = object.optString("customer_name");
        order_cycle = object.optString("order_cycle");
        order_id = object.optInt("order_id");
    }
}
