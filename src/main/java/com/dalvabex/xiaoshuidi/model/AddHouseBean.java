/*
 * Holds one AddReturnData value in data, exposed by a getter and setter.
 */
package com.dalvabex.xiaoshuidi.model;

public class AddHouseBean {

    private AddReturnData data;

    public AddReturnData getData() {
        return data;
    }

    public void setData(AddReturnData data) {
        this.data = data;
    }

}
