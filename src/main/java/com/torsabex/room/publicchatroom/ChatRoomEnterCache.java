/*
 * Saves and reads one integer chat room type through SpUtils under the key held in chatRoomType.
 */
package com.torsabex.room.publicchatroom;

import android.content.Context;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.renlabex.framework.util.util.SpUtils;

public class ChatRoomEnterCache {

    public static final String chatRoomType = "chatRoomType";

    public static final int isInPublicRoom = 1;// 是在公共聊天室里



    /**
     * Returns 0 when nothing has been stored, which differs from isInPublicRoom (1).
     */
    public static int getType(Context context) {
        return (int) SpUtils.get(context, chatRoomType, 0);
    }

    /**
     * The parameter hides the constant of the same name, so the value passed in is logged and
     * written, whether or not it is 1.
     */
    public static void setType(Context context, int isInPublicRoom) {
        LogUtil.d("incomingChatObserver5", "" + isInPublicRoom);
        SpUtils.put(context, chatRoomType, isInPublicRoom);
    }

}
