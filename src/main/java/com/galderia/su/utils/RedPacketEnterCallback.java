/*
 * Confirm listener for the red-packet banner dialog. Cancel only closes the dialog; confirm closes
 * it and opens MeetRoomActivity for the red envelope's room uid.
 */
package com.galderia.su.utils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsabex.im.custom.bean.RedPacketNewIMAttachment;
import com.galderia.su.room.MeetRoomActivity;

import dialog.ConfirmDialog;

class RedPacketEnterCallback implements ConfirmDialog.ConfirmListener {
    final  NotificationBannerManager bannerManager;

    RedPacketEnterCallback(NotificationBannerManager bannerManager,ConfirmDialog confirmDialog,
                           ConstraintLayout layoutRedPacket,RedPacketNewIMAttachment redPacketIMAttachment) {
        this.bannerManager = bannerManager;
        this.dialog = confirmDialog;
        this.layout = layoutRedPacket;
        this.attachment = redPacketIMAttachment;
    }

    final ConfirmDialog dialog;
    final ConstraintLayout layout;
    final RedPacketNewIMAttachment attachment;
    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        // The context comes from the banner layout, which was inflated from the host activity.
        MeetRoomActivity.start(layout.getContext(), attachment.getRedenvelopeInfo().getRoomUid());
    }
}
