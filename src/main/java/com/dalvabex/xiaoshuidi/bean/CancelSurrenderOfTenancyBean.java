/*
 * Carries one contract id, an int field that reads 0 until it is set.
 */
package com.dalvabex.xiaoshuidi.bean;

public class CancelSurrenderOfTenancyBean {
    private int contract_id;

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }
}
