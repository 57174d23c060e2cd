package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.bg.RoomMicAdapter;

/**
 * The seats of the room: a grid of five seats a row, one cell a seat of AvRoomDataManager's queue,
 * drawn by RoomMicAdapter.
 */
public class MicroView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final RoomMicAdapter adapter;

    public MicroView(Context context) {
        this(context, null);
    }

    public MicroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new RoomMicAdapter(context, false);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RoomMicAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
