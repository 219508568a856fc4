/*
 * A plain screen that only inflates the room detail layout in onCreate, with no data loading or
 * event handling.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalvabex.xiaoshuidi.R;

public class RoomDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail2);
    }
}
