/*
 * Holds the gift catalogue and handles sending gifts. requestGiftInfos replaces a static list
 * shared by all instances, which findGiftInfoById, getGiftInfosByType2And3 and getGiftListInfo
 * then read. Each of the three send methods posts to the same send endpoint with the user's uid
 * and ticket. A room send completes the returned GiftReceiveInfo, notifies clients, broadcasts a
 * gift message to the current room and refreshes the wallet. A video-chat send hands a built
 * one-to-one IM message to the caller's Handler, and a moment send only notifies clients and
 * refreshes the wallet. A listener registered at construction forwards gift attachments arriving
 * on the room socket to IGiftServiceClient.
 */
package com.torsabex.gift;

import android.os.Handler;
import android.os.Message;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.LotteryBoxAttachment;
import com.torsabex.im.custom.bean.MultiGiftAttachment;
import com.torsabex.im.custom.bean.nim.NimGiftAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.pay.IPayService;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.CommonParams;

/**
 * The gift catalogue from the backend (kept for every instance), sending gifts, and the gifts the
 * room socket reports, handed to IGiftServiceClient.
 */
public class GiftServiceImpl extends BaseService implements IGiftService {

    private static final String TAG = "GiftServiceImpl";
    /**
     * Static, so every instance reads and writes one catalogue. CopyOnWriteArrayList lets the
     * for-each loops here iterate a snapshot without ConcurrentModificationException while
     * requestGiftInfos replaces the contents.
     */
    private static final List<GiftInfo> GIFTS = new CopyOnWriteArrayList<>();

    /**
     * Created by the field initializer before the constructor body runs, so it is non-null when
     * the constructor registers it. Each custom room message arrives here with its parsed
     * attachment, and the first argument is not used.
     */
    private final SocketNetEaseManager.OnImMsgListener roomGiftListener = new SocketNetEaseManager.OnImMsgListener() {
        @Override
        public void onImMsg(int first, String json, IMCustomAttachment attach) {
            // A single-target gift is forwarded as its GiftReceiveInfo, and a multi-target gift as
            // its MultiGiftReceiveInfo. Any other attachment type is ignored.
            if (attach instanceof GiftAttachment) {
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_RECIEVE_GIFT_MSG,
                        ((GiftAttachment) attach).getGiftRecieveInfo());
            } else if (attach instanceof MultiGiftAttachment) {
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_MULTI_GIFT_MSG,
                        ((MultiGiftAttachment) attach).getMultiGiftRecieveInfo());
            }
        }
    };

    public GiftServiceImpl() {
        // Registered once per instance and never removed here.
        SocketNetEaseManager.get().addOnImMsgListener(roomGiftListener);
    }

    /** The catalogue as last received. */
    public List<GiftInfo> getGiftListInfo() {
        // Returns a new list each time, so callers may change its order or size without affecting
        // GIFTS, but the GiftInfo objects inside are the shared ones.
        return new ArrayList<>(GIFTS);
    }

    /**
     * The send methods start from the default parameters plus the current login's uid and ticket,
     * then add their own fields.
     */
    private static Map<String, String> authParams() {
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        return params;
    }

    @Override
    public void requestGiftInfos() {
        // Uses only the default parameters, without uid or ticket.
        RxNetClient.getInstance().request(UriProvider.getGiftList(), CommonParams.getDefaultParams(), new RxNetClient.ResponseCallback<ServiceResult<List<GiftInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<GiftInfo>> response) {
                // The catalogue is replaced only on success with non-null data, so a failed answer
                // keeps the previous list. A successful answer with an empty list clears it.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    GIFTS.clear();
                    GIFTS.addAll(response.getData());
                    // Clients get a copy of the new catalogue, not GIFTS itself.
                    notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_REQUEST_GIFT_LIST, getGiftListInfo());
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged, so clients waiting for METHOD_ON_REQUEST_GIFT_LIST hear
                // nothing.
                LogUtil.warn(TAG, "gift list: " + e.getMessage());
            }
        });
    }

    @Override
    public GiftInfo findGiftInfoById(int giftId) {
        for (GiftInfo giftInfo : GIFTS) {
            // The Integer is unboxed only after the null check, and the linear scan returns the
            // first match, so duplicate ids resolve to the earlier entry.
            if (giftInfo.getGiftId() != null && giftInfo.getGiftId() == giftId) {
                return giftInfo;
            }
        }
        // Also returned when the catalogue has not been loaded yet.
        return null;
    }

    @Override
    public List<GiftInfo> getGiftInfosByType2And3() {
        List<GiftInfo> list = new ArrayList<>();
        for (GiftInfo giftInfo : GIFTS) {
            // Builds a fresh list, which is empty when nothing matches or the catalogue is empty.
            if (giftInfo.getGiftType() == 2 || giftInfo.getGiftType() == 3) {
                list.add(giftInfo);
            }
        }
        return list;
    }

    @Override
    public void sendLotteryMeg(GiftInfo giftInfo, int num) {
        // Needs both a current room and a cached login user; if either is missing the method
        // returns without sending and without telling anyone.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (roomInfo == null || userInfo == null) {
            return;
        }
        // giftInfo is dereferenced below without a null check, so it must not be null.
        LotteryBoxAttachment attachment = new LotteryBoxAttachment(16, 16);
        attachment.setNick(userInfo.getNick());
        attachment.setGiftName(giftInfo.getGiftName());
        // Unlike the room gift flow, the catalogue's unit price is sent unchanged, with the count
        // in a separate field.
        attachment.setGoldPrice(giftInfo.getGoldPrice());
        attachment.setCount(num);
        ChatRoomMessage message = new ChatRoomMessage();
        // The room id string serves both as the message's room and as the send target.
        message.setRoom_id(String.valueOf(roomInfo.getRoomId()));
        message.setAttachment(attachment);
        ReUsedSocketManager.get().sendCustomMessage(message.getRoom_id(), message, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
            }

            // A failed send is only logged; the caller is not told.
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.warn(TAG, "lottery message: " + errorMsg);
            }
        });
    }

    @Override
    public void sendRoomGift(int giftId, long targetUid, long roomUid, int giftNum, int goldPrice, int type) {
        // Together with the auth fields, the six call arguments are sent as strings.
        Map<String, String> params = authParams();
        params.put("giftId", String.valueOf(giftId));
        params.put("targetUid", String.valueOf(targetUid));
        params.put("roomUid", String.valueOf(roomUid));
        params.put("giftNum", String.valueOf(giftNum));
        params.put("goldPrice", String.valueOf(goldPrice));
        params.put("type", String.valueOf(type));
        RxNetClient.getInstance().request(UriProvider.sendGiftV3(), params, new RxNetClient.ResponseCallback<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response != null && response.isSuccess()) {
                    // A successful answer without data still counts as a success, and an empty
                    // GiftReceiveInfo is filled in from the call arguments.
                    GiftReceiveInfo receiveInfo = response.getData() != null ? response.getData() : new GiftReceiveInfo();
                    // Filling comes first, so the success notification and the room message both
                    // carry the completed record. The wallet is refreshed last, after the charge.
                    fillRoomGift(receiveInfo, giftId, targetUid, roomUid, giftNum, goldPrice);
                    notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_GIFT_SUC, receiveInfo);
                    sendRoomGiftMessage(receiveInfo);
                    refreshWallet();
                } else {
                    // A null response is reported as code -1 with an empty message.
                    notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_GIFT_FAIL,
                            response == null ? -1 : response.getCode(), response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport error is reported as code -1 with the exception's message.
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_GIFT_FAIL, -1, e.getMessage());
            }
        });
    }

    @Override
    public void sendPersonalGiftInVideoChat(final int giftId, final long targetUid, final int giftNum, int goldPrice, int type, final Handler handler) {
        // Unlike the room flow, no roomUid is sent.
        Map<String, String> params = authParams();
        params.put("giftId", String.valueOf(giftId));
        params.put("targetUid", String.valueOf(targetUid));
        params.put("giftNum", String.valueOf(giftNum));
        params.put("goldPrice", String.valueOf(goldPrice));
        params.put("type", String.valueOf(type));
        RxNetClient.getInstance().request(UriProvider.sendGiftV3(), params, new RxNetClient.ResponseCallback<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                // The failure notification carries only a code, -1 when the response is null, and
                // no message.
                if (response == null || !response.isSuccess()) {
                    notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_PERSONAL_GIFT_FAIL,
                            response == null ? -1 : response.getCode());
                    return;
                }
                GiftReceiveInfo receiveInfo = response.getData() != null ? response.getData() : new GiftReceiveInfo();
                UserInfo me = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
                // Sets ids, count and sender, but not the gold price, room or target nick and
                // avatar.
                receiveInfo.setGiftId(giftId);
                receiveInfo.setGiftNum(giftNum);
                receiveInfo.setTargetUid(targetUid);
                receiveInfo.setUid(ServiceManager.getService(IAuthService.class).getCurrentUid());
                if (me != null) {
                    receiveInfo.setNick(me.getNick());
                    receiveInfo.setAvatar(me.getAvatar());
                }
                NimGiftAttachment attachment = new NimGiftAttachment(3, 31);
                attachment.setGiftRecieveInfo(receiveInfo);
                // The custom message is addressed as a one-to-one session to the target's uid.
                // This method builds it but does not send it.
                IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(targetUid), SessionTypeEnum.P2P, attachment);
                // Clients are notified before the Handler receives the message.
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_GIFT_SUC, receiveInfo);
                // With a null handler the gift is still sent and reported as successful, but the
                // IM message is dropped.
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, 2, message));
                }
                refreshWallet();
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_PERSONAL_GIFT_FAIL, -1);
            }
        });
    }

    @Override
    public void sendPersonalGiftInMoment(int giftId, long giftNum, int batterValue, int goldPrice, int specialId, long momentsId) {
        // Neither a target uid nor a room is sent; specialId goes out under the name "type".
        Map<String, String> params = authParams();
        params.put("giftId", String.valueOf(giftId));
        params.put("giftNum", String.valueOf(giftNum));
        params.put("batterValue", String.valueOf(batterValue));
        params.put("goldPrice", String.valueOf(goldPrice));
        params.put("type", String.valueOf(specialId));
        params.put("momentsId", String.valueOf(momentsId));
        RxNetClient.getInstance().request(UriProvider.sendGiftV3(), params, new RxNetClient.ResponseCallback<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response == null || !response.isSuccess()) {
                    notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_PERSONAL_GIFT_FAIL,
                            response == null ? -1 : response.getCode());
                    return;
                }
                GiftReceiveInfo receiveInfo = response.getData() != null ? response.getData() : new GiftReceiveInfo();
                receiveInfo.setGiftId(giftId);
                // The long count is cast to int, so a count beyond the int range wraps.
                receiveInfo.setGiftNum((int) giftNum);
                // The fallback total is unit price times count; for example, 5 gold × 4 gifts
                // gives 20. The product is int arithmetic and wraps if it is very large.
                if (receiveInfo.getGoldPrice() == 0) receiveInfo.setGoldPrice(goldPrice * (int) giftNum);
                // The sender's nick and avatar are not filled in this flow.
                receiveInfo.setUid(ServiceManager.getService(IAuthService.class).getCurrentUid());
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_GIFT_SUC, receiveInfo);
                refreshWallet();
            }

            @Override
            public void onError(Exception e) {
                // A transport error is reported with code -1, the same code used for a null
                // response.
                notifyClients(IGiftServiceClient.class, IGiftServiceClient.METHOD_ON_SEND_PERSONAL_GIFT_FAIL, -1);
            }
        });
    }

    /** Completes the answer of a room gift with what was sent, by whom and to whom. */
    private static void fillRoomGift(GiftReceiveInfo receiveInfo, int giftId, long targetUid, long roomUid, int giftNum, int goldPrice) {
        // The caller's ids, count, target and room overwrite whatever the server returned for
        // them.
        receiveInfo.setGiftId(giftId);
        receiveInfo.setGiftNum(giftNum);
        receiveInfo.setTargetUid(targetUid);
        receiveInfo.setRoomUid(roomUid);
        // The server's total is kept unless it is 0. For example, a unit price of 20 with 5 gifts
        // becomes 100.
        if (receiveInfo.getGoldPrice() == 0) receiveInfo.setGoldPrice(goldPrice * giftNum);
        receiveInfo.setUid(ServiceManager.getService(IAuthService.class).getCurrentUid());
        // Nick and avatar come from the cached login user and are left as the server sent them
        // when there is none.
        UserInfo me = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (me != null) {
            receiveInfo.setNick(me.getNick());
            receiveInfo.setAvatar(me.getAvatar());
        }
        // The target's nick and avatar are taken only if the target is in the room's member cache.
        IMChatRoomMember target = AvRoomDataManager.get().getChatRoomMember(String.valueOf(targetUid));
        if (target != null) {
            receiveInfo.setTargetNick(target.getNick());
            receiveInfo.setTargetAvatar(target.getAvatar());
        }
        // Because this method is static, it reaches the catalogue through ServiceManager. It looks
        // up by giftId, so giftPic is filled only once the catalogue holds that gift.
        GiftInfo giftInfo = ServiceManager.getService(IGiftService.class).findGiftInfoById(giftId);
        if (giftInfo != null) {
            receiveInfo.setGiftPic(giftInfo.getGiftUrl());
        }
    }

    /** Tells the room about a sent gift (first 3, second 31), so that everyone there sees it. */
    private static void sendRoomGiftMessage(GiftReceiveInfo receiveInfo) {
        // With no current room the gift has already been charged and reported as sent, but no room
        // message goes out.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        GiftAttachment attachment = new GiftAttachment(3, 31);
        attachment.setGiftRecieveInfo(receiveInfo);
        ChatRoomMessage message = new ChatRoomMessage();
        message.setRoom_id(String.valueOf(roomInfo.getRoomId()));
        message.setAttachment(attachment);
        // Success is ignored and a failure is only logged, so a lost broadcast does not change the
        // success already reported.
        ReUsedSocketManager.get().sendCustomMessage(message.getRoom_id(), message, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.warn(TAG, "gift message: " + errorMsg);
            }
        });
    }

    private static void refreshWallet() {
        // Asks the pay service to reload the current user's wallet; the new balance is delivered
        // through the pay service, not here.
        ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
    }
}
