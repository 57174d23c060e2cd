package com.torsabex.gift;

import android.os.Handler;

import com.renlabex.framework.service.IService;

import java.util.List;

/**
 * The gift catalogue and sending gifts, in a room or in a one-to-one video chat.
 */
public interface IGiftService extends IService {

    void requestGiftInfos();

    GiftInfo findGiftInfoById(int giftId);

    /** Gifts of type 2 or 3, the ones that can be won. */
    List<GiftInfo> getGiftInfosByType2And3();

    /** Tells the room that the user won num of this gift. */
    void sendLotteryMeg(GiftInfo giftInfo, int num);

    void sendRoomGift(int giftId, long targetUid, long roomUid, int giftNum, int goldPrice, int type);

    /** Sends a gift in a video chat; the IM message for it goes to handler as message 2. */
    void sendPersonalGiftInVideoChat(int giftId, long targetUid, int giftNum, int goldPrice, int type, Handler handler);

    /**
     * Sends a gift to a moment (its author gets it); the result comes as onSendGiftSuc or
     * onSendPersonalGiftFail.
     */
    void sendPersonalGiftInMoment(int giftId, long giftNum, int batterValue, int goldPrice, int specialId, long momentsId);
}
