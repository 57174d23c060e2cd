package com.galderia.su.ui;

import android.content.Intent;
import android.os.Bundle;

import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.room.MeetRoomActivity;

/**
 * Entrance of the room service's notification: with TYPE 1 it opens the room of ROOM_UID, then
 * closes itself.
 */
public class EmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        long roomUid = intent.getLongExtra("ROOM_UID", 0);
        if (intent.getIntExtra("TYPE", 0) == 1 && roomUid > 0) {
            MeetRoomActivity.start(this, roomUid);
        }
        finish();
    }
}
