package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to a door-lock password operation (modify, freeze, delete): data is the message the
 * server has for the user.
 */
public class DoorLockOperationBean {

    private String data;

    public String getData() {
        return data;
    }
}
