package com.dalvabex.xiaoshuidi.bean;

/**
 * A contract of a tenant found by phone number: the contract id and the room it is for.
 */
public class WorkOrderContractStatusBean {

    private int contract_id;
    private String room_location;

    public int getContract_id() {
        return contract_id;
    }

    public String getRoom_location() {
        return room_location;
    }
}
