/*
 * Renders a one-line text notice for two kinds of gift messages. For a GiftP2PAttachment it looks
 * up the gift's catalogue entry by id and joins sender, recipient, gift name, gold price and count
 * into one string. For a BubbleAttachment it picks first-person or third-person wording by
 * comparing the attachment's uid with the signed-in user's uid. Strings come from the application
 * context, and the layout is the same one the lottery holder uses.
 */
package com.galderia.su.im.holder;

import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.im.custom.bean.GiftP2PAttachment;
import com.torsabex.im.custom.bean.nim.BubbleAttachment;
import com.galderia.su.RenlaBexApplication;

public class MsgViewHolderAllChannelGift extends MsgViewHolderBase implements View.OnClickListener {

    private TextView content;

    public MsgViewHolderAllChannelGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() instanceof GiftP2PAttachment) {
            GiftP2PAttachment giftP2PAttachment = (GiftP2PAttachment) message.getAttachment();
            // Gift name and price come from the gift service rather than the attachment, so a gift
            // id missing from the local catalogue leaves the text as it was.
            GiftInfo gift = ServiceManager.getService(IGiftService.class).findGiftInfoById(giftP2PAttachment.getGiftRecieveInfo().getGiftId());
            if (gift == null) {  // 找不到礼物，直接返回
                return;
            }
            // Example: nick A, target B, gift Rose priced 10, count 3 gives "A <get_gift_who> B
            // Rose 10 <gift_expend_gold> x 3", where the bracketed parts are taken from string
            // resources.
            String contentStr = giftP2PAttachment.getGiftRecieveInfo().getNick() + " " + RenlaBexApplication.getAppContext().getString(R.string.get_gift_who) + " " + giftP2PAttachment.getGiftRecieveInfo().getTargetNick() + " " + gift.getGiftName() + " " + gift.getGoldPrice() + " " + RenlaBexApplication.getAppContext().getString(R.string.gift_expend_gold) + " x " + giftP2PAttachment.getGiftRecieveInfo().getGiftNum();
            content.setText(contentStr);
        } else if (message.getAttachment() instanceof BubbleAttachment) {
            BubbleAttachment textAttachment = (BubbleAttachment) message.getAttachment();
            String contentStr;
            // When the notice concerns the current user, the wording leaves out the user name;
            // otherwise the user name is inserted between msg_03 and msg_04.
            if (ServiceManager.getService(IAuthService.class).getCurrentUid() == textAttachment.getUid()) {
                contentStr = RenlaBexApplication.getAppContext().getString(R.string.msg_01) + textAttachment.getRoomName() + RenlaBexApplication.getAppContext().getString(R.string.room_fetch_gift_tips_03) + textAttachment.getGiftName();
            } else {
                contentStr = RenlaBexApplication.getAppContext().getString(R.string.msg_03) + textAttachment.getUserName() + RenlaBexApplication.getAppContext().getString(R.string.msg_04) + textAttachment.getRoomName() + RenlaBexApplication.getAppContext().getString(R.string.room_fetch_gift_tips_03) + textAttachment.getGiftName();
            }

            content.setText(contentStr);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lottery;
    }

    @Override
    protected void inflateContentView() {
        // The click listener is registered once here, when the views are looked up, rather than on
        // each bind.
        content = (TextView) findViewById(com.galbetro.aes.R.id.content);
        content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
