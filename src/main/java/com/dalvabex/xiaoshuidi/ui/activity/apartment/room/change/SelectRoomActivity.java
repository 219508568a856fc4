package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change;

/**
 * The room picker under the name the apartment screens use (MakeShiftApplyActivity). It is
 * ui.activity.room.change.SelectRoomActivity: the empty-room list of the apartments.
 */
public class SelectRoomActivity extends com.dalvabex.xiaoshuidi.ui.activity.room.change.SelectRoomActivity {
}
