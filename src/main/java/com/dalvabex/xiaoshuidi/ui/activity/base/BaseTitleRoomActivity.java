/*
 * Reads the room, contract, apartment and room-name extras from the launching intent. Missing ints
 * default to 0 and missing strings to null. The room name uses the key "ROOM_NAME", unlike the
 * lower-case keys of the other extras.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.os.Bundle;

public abstract class BaseTitleRoomActivity extends BaseTitleActivity {

    protected int roomId;
    protected int contractId;
    protected String apartmentName;
    protected String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are read before super.onCreate, so the setTitle() and getLayoutRes() hooks that
        // run during the title setup can already use them.
        roomId = getIntent().getIntExtra("room_id", 0);
        contractId = getIntent().getIntExtra("contract_id", 0);
        apartmentName = getIntent().getStringExtra("apartment_name");
        roomName = getIntent().getStringExtra("ROOM_NAME");
        super.onCreate(savedInstanceState);
    }
}
