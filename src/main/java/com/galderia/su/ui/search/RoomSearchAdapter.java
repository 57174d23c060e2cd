/*
 * Binds search-result rooms to item_search_list_room using the shared room diff callback. It opens
 * MeetRoomActivity for the room's uid both from the adapter's item click listener and from a click
 * on the card body.
 */
package com.galderia.su.ui.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.home.HomeRoom;
import com.galderia.su.room.MeetRoomActivity;

import app.adapter.HomeDiffCallbacks;
import app.binding.RoomInfoBinding;

public class RoomSearchAdapter extends BaseBindingAdapter<HomeRoom, RoomInfoBinding> {

    public RoomSearchAdapter(Context context) {
        super(context, R.layout.item_search_list_room, HomeDiffCallbacks.getInstance().getRoomDiff());
        setOnItemClickListener((data, pos) -> enterRoom(context, data, pos));
    }

    private static void enterRoom(Context context, HomeRoom homeRoom, int pos) {
        MeetRoomActivity.start(context, homeRoom.getUid());
    }

    @Override
    protected void onBindItem(RoomInfoBinding binding, HomeRoom item, RecyclerView.ViewHolder helper) {
        binding.setRoom(item);

        binding.textTitle.setText(item.title);

        // Shows the room number after an ID prefix; the tag style comes from ViewHelper using the
        // tag id, room tag and default user.
        binding.textSubtitle.setText("ID:" + item.getRoomNo());
        binding.layoutBody.setOnClickListener(v -> onRoomCardClick(binding, item, v));

        ViewHelper.setRoomTagStyle(binding.textExtra, binding.textExtra.getContext(), item.tagId, item.getRoomTag(), item.getDefUser());

    }

    /**
     * Uses the body view's own Context rather than the one passed to the constructor.
     */
    private static void onRoomCardClick(RoomInfoBinding binding, HomeRoom item, View v) {
        MeetRoomActivity.start(binding.layoutBody.getContext(), item.getUid());
    }

}
