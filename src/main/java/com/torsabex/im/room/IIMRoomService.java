package com.torsabex.im.room;

import com.renlabex.framework.service.IService;
import com.torsabex.bean.ChatRoomMessage;

/**
 * Every implementation must also satisfy IService, which this interface extends.
 */
public interface IIMRoomService extends IService {

    /**
     * 发送聊天室消息接口。
     *
     * @param chatRoomMessage
     */
    void sendMessage(final ChatRoomMessage chatRoomMessage);

}
