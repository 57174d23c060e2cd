/*
 * Registers, by attachment class, the view holder that the IM kit uses to draw each custom
 * message, then builds one P2P session customization whose action list holds a voice call action
 * and a video call action, and hands it to the kit. init keeps no state of its own; everything it
 * sets lives in NimUIKit. The pairing goes by class, not by matching names: TextAttachment is
 * drawn by MsgViewHolderBubble, and BubbleAttachment by MsgViewHolderAllChannelGift. A change to a
 * holder or an attachment must follow these pairs as written.
 */
package com.galderia.su.im;

import com.galderia.su.im.actions.ChatVideoAction;
import com.galderia.su.im.actions.ChatVoiceAction;
import com.galderia.su.im.holder.MsgViewHolderAction;
import com.galderia.su.im.holder.MsgViewHolderAllChannelGift;
import com.galderia.su.im.holder.MsgViewHolderBubble;
import com.galderia.su.im.holder.MsgViewHolderH5Action;
import com.galderia.su.im.holder.MsgViewHolderLottery;
import com.galderia.su.im.holder.MsgViewHolderNewRedPacket;
import com.galderia.su.im.holder.MsgViewHolderRecordOneChat;
import com.galderia.su.im.holder.MsgViewHolderRedPacket;
import com.galderia.su.im.holder.MsgViewHolderRoom;
import com.galderia.su.im.holder.MsgViewHolderText;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.torsabex.im.custom.bean.RedPacketAttachment;
import com.torsabex.im.custom.bean.RedPacketNewP2PAttachment;
import com.torsabex.im.custom.bean.ShareActionAttachment;
import com.torsabex.im.custom.bean.ShareH5ActionAttachment;
import com.torsabex.im.custom.bean.ShareRoomInfoAttachment;
import com.torsabex.im.custom.bean.TextAttachment;
import com.torsabex.im.custom.bean.nim.BubbleAttachment;
import com.torsabex.im.custom.bean.nim.LotteryAttachment;
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment;
import com.torsabex.im.custom.bean.nim.TextmsgAttachment;

import java.util.ArrayList;

/**
 * Registers with the IM kit the holder that shows each custom message of a P2P session, and the
 * voice and video call buttons of a P2P session's input panel.
 */
public final class SessionHelper {

    /**
     * The class only carries the static init, so no instance is ever made.
     */
    private SessionHelper() {
    }

    /**
     * Each call maps one attachment class to one holder class, so adding a new custom message
     * means adding one more pair here.
     */
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(TextmsgAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(TextAttachment.class, MsgViewHolderBubble.class);
        NimUIKit.registerMsgItemViewHolder(BubbleAttachment.class, MsgViewHolderAllChannelGift.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketNewP2PAttachment.class, MsgViewHolderNewRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(ShareRoomInfoAttachment.class, MsgViewHolderRoom.class);
        NimUIKit.registerMsgItemViewHolder(ShareActionAttachment.class, MsgViewHolderAction.class);
        NimUIKit.registerMsgItemViewHolder(ShareH5ActionAttachment.class, MsgViewHolderH5Action.class);
        NimUIKit.registerMsgItemViewHolder(LotteryAttachment.class, MsgViewHolderLottery.class);
        NimUIKit.registerMsgItemViewHolder(RecordOneChatAttachment.class, MsgViewHolderRecordOneChat.class);

        // The actions list is created fresh, and voice is added before video.
        SessionCustomization p2p = new SessionCustomization();
        p2p.actions = new ArrayList<>();
        p2p.actions.add(new ChatVoiceAction());
        p2p.actions.add(new ChatVideoAction());
        // The customization is handed over as the common one for P2P sessions. It is not tied to
        // any one session id.
        NimUIKit.setCommonP2PSessionCustomization(p2p);
    }
}
