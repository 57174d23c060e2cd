/*
 * Converts between the socket message envelope and typed attachment objects. Each envelope is a
 * JSON object with an integer first, an integer second and an optional data object. The packData
 * overloads build that envelope, and parse reads it back, uses first (and in one case second) to
 * pick an IMCustomAttachment subclass, then hands the data object to that subclass through
 * fromJson. Both numbers are passed into every constructor, so a class shared by several codes can
 * still tell them apart. No state is kept and all methods are static.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlabex.framework.util.util.SafeJson;
import com.torsabex.bean.attachmsg.RoomQueueMsgAttachment;

public class SocketAttachParser {
    private static final String TAG = "IMCustomAttachParser";

    /**
     * 数据格式
     */
    public static String packData(int first, int second, JSONObject data) {
        // A new object is built on each call, so the caller owns the result, and data is stored as
        // the given object rather than serialised on its own.
        JSONObject obj = new JSONObject();
        obj.put("first", first);
        obj.put("second", second);
        if (data != null) {
            obj.put("data", data);
        }
        return obj.toJSONString();
    }

    /**
     * 解析
     */
    public static IMCustomAttachment parse(String json) {
        // Declared outside the try so that the return after the catch can hand back whatever was
        // built before a failure.
        IMCustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed Integer, so a missing first or second key throws
            // NullPointerException on unboxing, and the catch turns that into a null result.
            int first = object.getInteger("first");
            int second = object.getInteger("second");

            // Several codes share one class, for example 3 and 14 both build a GiftAttachment, and
            // 108, 110, 111 and 113 all build a LevelUpgradeAttachment; stacked case labels fall
            // through to the shared constructor.
            switch (first) {
                case 2:
                    attachment = new RoomTipAttachment(first, second);
                    break;
                //定制文字
                case 57:
                    attachment = new TextIMAttachment(first, second);
                    break;
                case 48:
                    attachment = new LuckyGiftAttachment(first, second);
                    break;
                case 3:
                case 14:
                    attachment = new GiftAttachment(first, second);
                    break;
                //全麦礼物
                case 12:
                    attachment = new MultiGiftAttachment(first, second);
                    break;
                //爆炸礼物
                case 31:
                    attachment = new BurstGiftAttachment(first, second);
                    break;
                case 46:
                    attachment = new RedPacketNewAttachment(first, second);
                    break;
                case 9:
                    attachment = new FaceAttachment(first, second);
                    break;
                case 45:
                    attachment = new DateResultAttachment(first, second);
                    break;
                //新红包
                case 92:
                case 93:
                    attachment = new RedPacketNewIMAttachment(first, second);
                    break;
                //骰宝
                case 109:
                    attachment = new DiceAllMicAttachment(first, second);
                    break;
                case 62: //珠宝盒
                    attachment = new JewelBoxOPenMsgIMAttachment(first, second);
                    break;
                case 61: //有宝宝
                    attachment = new BecomeCpIMAttachment(first, second);
                    break;
                case 34:
                    attachment = new FingerGuessingGameAttachment(first, second);
                    break;
                case 33:
                    // only the first sub-type of this message is a charm update
                    if (second == 1) {
                        attachment = new RoomCharmAttachment(first, second);
                    }
                    break;
                case 35:
                    // Unlike code 33 above it, this code builds a RoomCharmAttachment for any
                    // second value.
                    attachment = new RoomCharmAttachment(first, second);
                    break;
                //彩箱礼物
                case 16:
                    attachment = new LotteryBoxAttachment(first, second);
                    break;
                case 17:
                    attachment = new MicInListAttachment(first, second);
                    break;
                case 18:
                    attachment = new RoomMatchAttachment(first, second);
                    break;
                case 36:
                    attachment = new BubbleIMAttachment(first, second);
                    break;
                case 95:
                    attachment = new RoomImgAttachment(first, second);
                    break;
                case 96:
                    attachment = new RoomLuckyAttachment(first, second);
                    break;
                //通用
                case 97:
                    attachment = new RoomWholeNotifyMsgAttachment(first, second);
                    break;
                case 15:
                    attachment = new PublicChatRoomAttachment(first, second);
                    break;
                case 104:
                    attachment = new RoomRankAttachment(first, second);
                    break;
                //全站消息
                case 105:
                    attachment = new WholeNotifyTopAttachment(first, second);
                    break;
                case 106:
                    attachment = new RoomGameCreateAttachment(first, second);
                    break;
                //公麦
                case 8:
                    attachment = new RoomQueueMsgAttachment(first, second);
                    break;
                case 125:
                    attachment = new GameCoronaMsgAttachment(first, second);
                    break;
                case 129:
                    attachment = new BoxPartyAttachment(first, second);
                    break;
                case 123:
                case 124:
                    attachment = new RoomLuckyRateFreeAttachment(first, second);
                    break;
                case 159:
                    attachment = new VipFaceAttachment(first, second);
                    break;
                case 113:
                case 108:
                case 110:
                case 111:
                    attachment = new LevelUpgradeAttachment(first, second);
                    break;
                case 112:
                    attachment = new RoomWholeGiftAttachment(first, second);
                    break;
                case 116:
                    attachment = new CommonNotifyMsgAttachment(first, second);
                    break;

                case 65://PK信息
                    attachment = new PkInfoIMAttachment(first, second);
                    break;

                case 121://周星卡礼物
                    attachment = new RoomWeekFlowAttachment(first, second);
                    break;

                case 75://清空房间消息
                    attachment = new RoomClearChatAttachment(first, second);
                    break;

                case 99://投骰子全站礼物消息
                    attachment = new GameVegetablesMsgAttachment(first, second);
                    break;

                case 161: //珍珠表情
                    attachment = new Face3Attachment(first, second);
                    break;

                case 91://新水果机
                case 107:
                case 119:
                    attachment = new FruitDishAttachment(first, second);
                    break;
                case 122://超级水果机
                    attachment = new FruitSuperNotifyAttachment(first, second);
                    break;
                case 101://骰子厅新礼物
                case 102:
                case 120:
                    attachment = new GameGetFishMsgAttachment(first, second);
                    break;

                // An unlisted first leaves attachment null, so the data object is read but never
                // parsed.
                default:
                    break;
            }
            // data is null when the envelope has no data key, as packData produces for null data,
            // and it is passed to fromJson unchanged, null included.
            JSONObject data = object.getJSONObject("data");
            if (null != attachment) {
                // If fromJson throws, the catch still lets this already constructed attachment be
                // returned, filled only as far as parsing got.
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * 数据格式
     */
    public static SafeJson packData(int first, int second, SafeJson data) {
        // This builds the same envelope shape as the string overload, using the SafeJson type, and
        // returns it without serialising. The data key is omitted when data is null.
        SafeJson obj = new SafeJson();
        obj.putInt("first", first);
        obj.putInt("second", second);
        if (data != null) {
            obj.putObject("data", data);
        }
        return obj;
    }
}
