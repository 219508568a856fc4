package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation;

/**
 * A room's reservation history under the name RoomInfoActivity3 uses. It is
 * mvcui.qiyehetong.RoomBookListActivity, which reads the room from the "room_id" extra.
 */
public class RoomBookListActivity extends com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomBookListActivity {
}
