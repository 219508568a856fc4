package com.dalvabex.xiaoshuidi.model;

/**
 * What the server returns after saving a contract: the contract id.
 */
public class RentReturnData {

    private int id;

    public int getId() {
        return id;
    }
}
