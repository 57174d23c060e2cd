/*
 * Renders the room's modes as selectable chips and reports each tap to the owner, who then decides
 * which chip is picked. Before the data binds, the owner sets currentMode and selectedMode. Once
 * setSelectedPosition gets a non-negative position, that position alone decides the mark and those
 * two values are ignored.
 */
package com.galderia.su.room.meetroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.home.TabInfo;

/**
 * The room modes of the room settings' mode dialog: one mode a chip, the picked one marked; the
 * room's current mode is shown as picked until another one is tapped.
 */
public class EditRoomModeAdapter extends BaseQuickAdapter<TabInfo, BaseViewHolder> {

    public interface OnModeClickListener {
        void onModeClick(View view, int position);
    }

    private OnModeClickListener onModeClickListener;
    private String currentMode;
    private int selectedMode;
    /**
     * -1 means no tap yet, so convert falls back to selectedMode and currentMode.
     */
    private int selectedPosition = -1;

    public EditRoomModeAdapter() {
        super(R.layout.item_edit_room_mode);
    }

    public void setOnModeClickListener(OnModeClickListener listener) {
        this.onModeClickListener = listener;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
    }

    public void setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The whole list is redrawn because both the previously picked chip and the new one
        // change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TabInfo item) {
        int position = helper.getAdapterPosition();
        // For example, with selectedPosition -1, selectedMode 3 and currentMode null, the chip
        // whose id is 3 is picked. After setSelectedPosition(2), only the third row is picked.
        boolean picked = selectedPosition >= 0 ? position == selectedPosition
                : item.getId() == selectedMode || (currentMode != null && currentMode.equals(item.getName()));
        helper.setText(R.id.tv_room_mode, item.getName());
        helper.getView(R.id.tv_room_mode).setSelected(picked);
        helper.getView(R.id.tv_room_mode).setBackgroundColor(picked ? 0xFF8561FF : 0xFFEEEEEE);
        helper.setTextColor(R.id.tv_room_mode, picked ? 0xFFFFFFFF : 0xFF333333);
        helper.itemView.setOnClickListener(v -> {
            if (onModeClickListener != null) {
                // The position is read at click time rather than captured at bind, so it matches
                // the row after items move.
                onModeClickListener.onModeClick(v, helper.getAdapterPosition());
            }
        });
    }
}
