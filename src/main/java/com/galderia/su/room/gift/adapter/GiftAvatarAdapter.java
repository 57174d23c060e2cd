/*
 * Binds mic members as selectable avatars. Each label shows owner text, manager text or the
 * 1-based mic seat. A tap toggles the member's select flag, moves selectedCount by one and reports
 * whether every item is now selected. selectedCount is a separate counter that is never recounted
 * from the items. selectAll and setSelectedCount only overwrite it, so callers must keep the item
 * flags in step. setNewData carries the selection over to a refreshed list by matching uids.
 */
package com.galderia.su.room.gift.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.room.queue.bean.MicMemberInfo;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.utils.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAvatarAdapter extends BaseQuickAdapter<MicMemberInfo, BaseViewHolder> {

    /**
     * Running count of selected items, changed by taps and overwritten by selectAll and
     * setSelectedCount.
     */
    private int selectedCount = 0;

    private OnSelectionChangedListener listener;

    public void selectAll(boolean isSelected) {
        // Sets only the counter; it neither changes item flags nor redraws.
        selectedCount = isSelected ? getItemCount() : 0;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public GiftAvatarAdapter() {
        super(R.layout.list_item_gift_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicMemberInfo item) {
        CircleImageView iv_avatar = helper.getView(R.id.avatar);
        FrameLayout fl_avatar = helper.getView(R.id.bg_avatar);
        LinearLayout ll_avatar_container = helper.getView(R.id.avatar_container);
        LinearLayout mLlMemberSelect = helper.getView(R.id.ll_member_select);
        AvatarLoader.loadImage(mContext, item.getAvatar(), iv_avatar, true);
        TextView cb_member_select = helper.getView(R.id.cb_member_select);
        if (item.isRoomOwnner()) {
            cb_member_select.setText(mContext.getString(R.string.room_gift_auth_tip01));
        } else if (item.isManagerStaus()) {
            cb_member_select.setText(mContext.getString(R.string.room_msg_tips_06));
        } else {
            // Mic position 0 is shown as "1".
            cb_member_select.setText((item.getMicPosition() + 1) + "");
        }
        if (item.isSelect()) {
            mLlMemberSelect.setBackgroundResource(R.drawable.bg_8561ff_corner12);
            cb_member_select.setTextColor(mContext.getResources().getColor(R.color.white));
            fl_avatar.setBackgroundResource(R.mipmap.ic_pad_gift_dialog_avatar_selected);
        } else {
            mLlMemberSelect.setBackgroundResource(R.drawable.bg_white_corner_12);
            cb_member_select.setTextColor(mContext.getResources().getColor(R.color.color_FF262626));
            fl_avatar.setBackgroundResource(R.drawable.bg_gift_dialog_avatar_select);
        }
        // Each tap changes the counter by exactly one. Example: 3 items with 2 selected, tapping
        // the third gives 3 == 3, so the listener gets true.
        ll_avatar_container.setOnClickListener(v -> {
            if (item.isSelect()) {
                item.setSelect(false);
                fl_avatar.setBackgroundResource(R.drawable.bg_gift_dialog_avatar_select);
                selectedCount--;
            } else {
                fl_avatar.setBackgroundResource(R.mipmap.ic_pad_gift_dialog_avatar_selected);
                item.setSelect(true);
                selectedCount++;
            }
            if (selectedCount == getItemCount()) {
                if (listener != null) {
                    listener.onSelectionChanged(true, selectedCount);
                }
            } else {
                if (listener != null) {
                    listener.onSelectionChanged(false, selectedCount);
                }
            }
            // The full rebind refreshes the label background and colour, which the handler above
            // does not set directly.
            notifyDataSetChanged();
        });
    }

    // 自定义的选择状态监听接口
    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean isAllSelected, int selectedCount);
    }

    /**
     * Selection survives a refresh by uid: if members 7 and 9 were selected and the new list holds
     * 9 and 12, only 9 stays selected. New members start unselected, and selectedCount is not
     * recounted. Null goes straight to super.
     */
    @Override
    public void setNewData(@Nullable List<MicMemberInfo> data) {
        if (data == null) {
            super.setNewData(data);
        } else {
            List<Long> selectUids = new ArrayList<>();
            // The old list is read before super.setNewData replaces it.
            for (int i = 0; i < getItemCount(); i++) {
                MicMemberInfo micMemberInfo = getItem(i);
                if (micMemberInfo != null) {
                    if (micMemberInfo.isSelect()) {
                        selectUids.add(micMemberInfo.getUid());
                    }
                }
            }
            for (MicMemberInfo micMemberInfo : data) {
                micMemberInfo.setSelect(selectUids.contains(micMemberInfo.getUid()));
            }
            super.setNewData(data);
        }
    }
}
