package com.galderia.su.utils;

import android.content.Context;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.UriProvider;

import java.util.Map;

import app.device.CommonParams;

/**
 * The follow-message actions of a user's profile: the switch for messages about the users one
 * follows, and opening a chat.
 */
public class FollowMessageHelper {

    /**
     * Saves the follow-message switch of uid: likedSend 1 sends the messages, 2 stops them. A
     * failure is told to the user.
     */
    public static void setLikeState(long uid, int likedSend) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("likedSend", String.valueOf(likedSend));
        RxNetClient.getInstance().post(UriProvider.saveFocusMsgSwitch(), params, new RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onResponse(SafeJson response) {
                if (response == null || response.getIntOrMinusOne("code") != 200) {
                    ToastUtil.show(response == null ? null : response.getStringOrEmpty("message"));
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /** Opens the text chat with userId; isFriend tells whether the two are friends. */
    public static void openChat(Context context, boolean isFriend, long userId) {
        ImSessionUtil.startP2PSessionDefault(context, String.valueOf(userId));
    }
}
