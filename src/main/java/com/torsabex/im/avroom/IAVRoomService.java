package com.torsabex.im.avroom;

import com.renlabex.framework.service.IService;
import com.torsabex.user.bean.UserInfo;

/**
 * Implementations must also satisfy the IService contract.
 */
public interface IAVRoomService extends IService {
    /**
     * 弹幕滤镜
     * @param isOpen true/false 打开关闭
     * @param time 时间
     * @param word 关键词
     * @param uid 用户编号
     */
    void changeRoomMsgFilter(boolean isOpen, int time, String word, long uid);
    /**
     * @param mute 是否静音
     */
    void setMute(boolean mute);

    /**
     * @return 是否静音
     */
    boolean isMute();

    /**
     * 判断用户是否是观众角色
     *
     */
    boolean isAudienceRole();

    /**
     * 设置身份
     *
     * @param userType 身份
     */
    void setRole(int userType);

    /**
     * 频道开麦了
     *
     * @param channelId 频道
     * @param micUid    麦位的uid
     */
    void joinChannel(String channelId, int micUid);

    /**
     * Like joinChannel, with an extra isVideo flag.
     */
    void joinHighQualityChannel(String channelId, int micUid, boolean isVideo);

    /**
     * The owner is read back by getRoomOwner and cleared by removeRoomOwnerInfo.
     */
    void requestRoomOwnerInfo(String channelId);

    UserInfo getRoomOwner();

    void removeRoomOwnerInfo();

    /*关闭混音*/
    int stopAudioMixing();

    void leaveChannel();
}
