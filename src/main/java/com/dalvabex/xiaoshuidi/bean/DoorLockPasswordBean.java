package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to sending or asking for a door-lock password. It has the same shape as
 * DoorLockOperationBean; for the dynamic password, data is the password itself.
 */
public class DoorLockPasswordBean extends DoorLockOperationBean {
}
