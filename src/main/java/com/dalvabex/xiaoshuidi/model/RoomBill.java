/*
 * Empty BaseModel subclass: every member it has comes from BaseModel.
 */
package com.dalvabex.xiaoshuidi.model;

public class RoomBill extends BaseModel {
}
