package com.dalvabex.xiaoshuidi.bean.event;

/**
 * Asks the home screen to register the push device id for the signed-in user. Posted when push
 * registration has a device id and when the home screen starts; it carries no data.
 */
public class BindDeviceIdEvent {
}
