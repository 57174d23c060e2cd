/*
 * Short-lived activity that receives a notification intent carrying a list of IM messages. It
 * looks only at the last message in that list. If that message is a custom message whose
 * attachment reports first == 6, it opens the meeting room for the attachment's uid. It finishes
 * itself whatever the input.
 */
package com.galderia.su.ui.launch.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsabex.im.custom.bean.CustomAttachment;
import com.torsabex.im.custom.bean.OpenRoomNotiAttachment;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.room.MeetRoomActivity;

import java.util.ArrayList;

public class NimMiddleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra, an empty list or a non-custom last message all fall through to
            // finish() without opening anything.
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages != null && messages.size() > 0) {
                IMMessage imMessage = messages.get(messages.size() - 1);
                //......处理完成之后别忘了杀死自身
                if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                    CustomAttachment attachment = (CustomAttachment) imMessage.getAttachment();
                    // The cast on the next line relies on first == 6 marking an
                    // OpenRoomNotiAttachment; a uid of 0 or below opens nothing.
                    if (attachment.getFirst() == 6) {
                        OpenRoomNotiAttachment roomNotiAttachment = (OpenRoomNotiAttachment) attachment;
                        if (roomNotiAttachment.getUid() > 0) {
                            MeetRoomActivity.start(this, roomNotiAttachment.getUid());
                        }
                    }

                }

            }
        }
        // Finishing on every path keeps this activity from ever staying visible.
        finish();


    }
}
