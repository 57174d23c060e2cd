/*
 * Implements the NIM SDK MsgAttachmentParser, turning the JSON envelope of a custom message into
 * an attachment object. The envelope holds integer keys first and second and an optional data
 * object, and packData builds it. parse reads first to choose which CustomAttachment subtype to
 * construct, then hands the data object to that instance's fromJson. Failures are printed as stack
 * traces and do not propagate to the caller.
 */
package com.torsabex.im.custom.bean;

import app.net.JsonFormatter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.im.custom.bean.nim.BubbleAttachment;
import com.torsabex.im.custom.bean.nim.LotteryAttachment;
import com.torsabex.im.custom.bean.nim.NimGiftAttachment;
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment;
import com.torsabex.im.custom.bean.nim.TextmsgAttachment;

/**
 *
 * <p> 消息拆包装类 </p>
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String TAG = "CustomAttachParser";

    /**
     * Builds the envelope string. When data is null the data key is left out entirely rather than
     * written as null. Example: first 61, second 1 and an empty data object give an object with
     * first 61, second 1 and data {}.
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("first", first);
        object.put("second", second);
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }


    @Override
    public MsgAttachment parse(String json) {
        LogUtil.info(TAG, JsonFormatter.format(json));
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // first and second are unboxed from getInteger, so a missing key throws
            // NullPointerException, which the catch below turns into a null return. second is
            // passed to the constructor but never affects which type is chosen.
            int first = object.getInteger("first");
            int second = object.getInteger("second");
            // A first value with no case leaves attachment null, so the method returns null and
            // data is never applied. Example: first 61 yields a BecomeCpAttachment, and first 99
            // yields null.
            switch (first) {
                case 10:
                    attachment = new NoticeAttachment(first, second);
                    break;
                case 57:
                    attachment = new TextAttachment(first, second);
                    break;
                case 20:
                    attachment = new ShareFansAttachment(first, second);
                    break;
                case 3:
                    attachment = new NimGiftAttachment(first, second);
                    break;
                case 6:
                    attachment = new OpenRoomNotiAttachment(first, second);
                    break;
                case 36:
                    attachment = new BubbleAttachment(first, second);
                    break;
                case 22:
                    attachment = new TextmsgAttachment(first, second);
                    break;
                case 13:
                    attachment = new LotteryAttachment(first, second);
                    break;
                case 61:
                    attachment = new BecomeCpAttachment(first, second);
                    break;
                case 7:
                    attachment = new RecordOneChatAttachment(first, second);
                    break;
                case 11:
                    attachment = new RedPacketAttachment(first, second);
                    break;
                case 46:
                    attachment = new RedPacketNewP2PAttachment(first, second);
                    break;
                case 14:
                    attachment = new GiftP2PAttachment(first, second);
                    break;
                case 65:
                    attachment = new PkInfoAttachment(first, second);
                    break;
                case 62:
                    attachment = new JewelBoxOPenMsgAttachment(first, second);
                    break;
                case 85://分享ACTION
                    attachment = new ShareActionAttachment(first, second);
                    break;
                case 86://分享ACTION h5
                    attachment = new ShareH5ActionAttachment(first, second);
                    break;
                case 87://分享ACTION 房间信息
                    attachment = new ShareRoomInfoAttachment(first, second);
                    break;
            }
            // data may be absent, in which case fromJson receives null.
            JSONObject data = object.getJSONObject("data");
            if (attachment != null) {
                attachment.fromJson(data);
            }

        } catch (Exception e) {
            // An exception thrown by fromJson lands here after the attachment was already
            // assigned, so that object is still returned rather than null.
            e.printStackTrace();
        }
        return attachment;
    }
}
