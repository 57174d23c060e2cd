/*
 * Extends ServiceClient and adds only string constants, each naming a callback for a gift event,
 * such as a received gift, a send success or failure, a free-gift refresh or a lucky-gift step.
 */
package com.torsabex.gift;

import com.renlabex.framework.service.ServiceClient;

public interface IGiftServiceClient extends ServiceClient{

    /**
     * 收到礼物消息
     */
    String METHOD_ON_RECIEVE_GIFT_MSG="onRecieveGiftMsg";

    String METHOD_ON_SUPER_GIFT_MSG="onSuperGiftMsg";

    /**
     * 收到全房礼物消息
     */
    String METHOD_ON_ALLINROOM_GIFT_MSG="onReceiveAllInRoomGiftMsg";

    /**
     * 收到多个礼物的消息
     */
    String METHOD_ON_MULTI_GIFT_MSG="onRecieveMultiGiftMsg";

    /**
     * 请求礼物列表
     */
    String METHOD_ON_REQUEST_GIFT_LIST="onRequestGiftList";

    String METHOD_ON_SEND_GIFT_SUC="onSendGiftSuc";

    String METHOD_ON_SEND_GIFT_SUC_IN_ROOM="onSendGiftSucInRoom";

    String METHOD_ON_SEND_PERSONAL_GIFT_FAIL="onSendPersonalGiftFail";

    /**
     * 收到个人礼物
     */
    String METHOD_ON_RECEIVE_PERSONAL_GIFT = "onRecievePersonalGift";

    String METHOD_ON_SEND_GIFT_FAIL = "onSendGiftFail";

    String METHOD_ON_RECIEVE_WITH_TEXT = "onRecieveGiftWithText";

    String METHOD_ON_GIFT_LUCKY_RATE_FREE = "onGiftLuckyRateFree";

    /**
     * Unlike the others, this constant's name is the callback string itself, in lower camel case.
     */
    String refreshFreeGift = "refreshFreeGift";

    String METHOD_ON_RECIEVE_DATE_RESULT = "onRecieveDateResult";

    String METHOD_ON_GIFT_PAST_DUE = "onGiftPastDue";

    String METHOD_ON_GIFT_MYSTERY_NOT_ENOUGH = "onGiftMysteryNotEnough";

    //Lucky Gift
    String METHOD_ON_GIFT_SEND_Lucky = "onSendLuckyGift";
    String METHOD_ON_GIFT_SEND_LUCKY_SUCCESS = "onSendLuckyGiftSuccess";
    String METHOD_ON_GIFT_SEND_LUCKY_FAIL = "onSendLuckyGiftFail";
    String METHOD_ON_GIFT_RECIEVE_Lucky = "onRecieveLuckyGift";
}
