package app.adapter;

import android.content.Context;

/**
 * Rooms of one home room tag (HomeItemRoomFragment); the rows are those of the home room list.
 * title holds the tag's name.
 */
public class TagRoomAdapter extends HomeRoomAdapter {

    private String title;

    public TagRoomAdapter(Context context) {
        super(context);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
