package app.adapter;

import android.content.Context;

/**
 * Rooms of a country or of the classify page (CountryRoomListFragment, HomeClassifyFragment); the
 * rows and the tap that opens a room are those of the home room list.
 */
public class HotRoomAdapter extends HomeRoomAdapter {

    public HotRoomAdapter(Context context) {
        super(context);
    }
}
