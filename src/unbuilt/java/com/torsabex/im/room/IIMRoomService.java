package com.torsabex.im.room;

import com.renlabex.framework.service.Logger2;
import com.torsabex.bean.ChatRoomMessage;

/**
 * Every implementation must also satisfy Logger2, which this interface extends.
 */
public interface IIMRoomService extends Logger2 {

    /**
     * 发送聊天室消息接口。
     *
     * @param chatRoomMessage
     */
    void sendMessage(final ChatRoomMessage chatRoomMessage);

}
