/*
 * Describes a room activity with its timing, owner, room and per-language tag fields, and moves it
 * through a Parcel. Nullable Long fields are written as a presence byte (0 for null, 1 for
 * present) followed by the long only when present, and the Parcel constructor mirrors
 * writeToParcel field by field. getLanguageTag picks one of six tag strings from the current
 * language code. readyToShare, a static check, shows a toast and returns false when the item is
 * null or lacks any field it needs to be shared.
 */
package com.renlabex.live.ui.page.activity.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.LanguageUtils;

public class RoomActivityBean implements Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; any change to one method must be
     * copied to the other, or every later field is read from the wrong offset.
     */
    protected RoomActivityBean(Parcel in) {
        id = in.readInt();
        roomUid = in.readInt();
        // A presence byte of 0 means the Long was null and no long follows; any other value means
        // a long comes next. For example, uid 42 is stored as byte 1 then long 42, while a null
        // uid is stored as byte 0 alone.
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        if (in.readByte() == 0) {
            roomId = null;
        } else {
            roomId = in.readLong();
        }
        erbanNo = in.readInt();
        title = in.readString();
        remark = in.readString();
        image = in.readString();
        if (in.readByte() == 0) {
            startTime = null;
        } else {
            startTime = in.readLong();
        }
        duration = in.readInt();
        if (in.readByte() == 0) {
            gold = null;
        } else {
            gold = in.readLong();
        }
        activityStatus = in.readInt();
        reviewStatus = in.readInt();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        orderIndex = in.readInt();
        url = in.readString();
        type = in.readInt();
        attention = in.readInt();
        userNum = in.readInt();
        nick = in.readString();
        if (in.readByte() == 0) {
            endTime = null;
        } else {
            endTime = in.readLong();
        }
        roomImage = in.readString();
        avatar = in.readString();
        if (in.readByte() == 0) {
            activityTime = null;
        } else {
            activityTime = in.readLong();
        }
        roomTitle = in.readString();
        if (in.readByte() == 0) {
            onlineNum = null;
        } else {
            onlineNum = in.readLong();
        }
        gender = in.readInt();
        if (in.readByte() == 0) {
            birth = null;
        } else {
            birth = in.readLong();
        }
        // The six language tags come last in the stream, in the same order as the writes at the
        // end of writeToParcel.
        roomEnTag = in.readString();
        roomArTag = in.readString();
        roomUrTag = in.readString();
        roomTrTag = in.readString();
        roomHiTag = in.readString();
        roomIdTag = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds a RoomActivityBean from a Parcel,
     * including when it is nested inside ActivityAttentionBean.
     */
    public static final Creator<RoomActivityBean> CREATOR = new Creator<RoomActivityBean>() {
        @Override
        public RoomActivityBean createFromParcel(Parcel in) {
            return new RoomActivityBean(in);
        }

        @Override
        public RoomActivityBean[] newArray(int size) {
            return new RoomActivityBean[size];
        }
    };

    /**
     * Maps the current language code to its tag field. Any code not listed falls back to the
     * English tag, and the result may still be null when that tag was never set. A switch on a
     * String throws NullPointerException when the code is null, so getLanguageCode must return a
     * non-null value.
     */
    public String getLanguageTag() {
        String language = LanguageUtils.getLanguageCode();
        switch (language) {
            case "en":
                return getRoomEnTag();
            case "ar":
                return getRoomArTag();
            case "ur":
                return getRoomUrTag();
            case "tr":
                return getRoomTrTag();
            case "hi":
                return getRoomHiTag();
            // The code "in" selects roomIdTag.
            case "in":
                return getRoomIdTag();
            default:
                return getRoomEnTag();
        }
    }

    public String getRoomEnTag() {
        return roomEnTag;
    }

    public void setRoomEnTag(String roomEnTag) {
        this.roomEnTag = roomEnTag;
    }

    public String getRoomArTag() {
        return roomArTag;
    }

    public void setRoomArTag(String roomArTag) {
        this.roomArTag = roomArTag;
    }

    public String getRoomUrTag() {
        return roomUrTag;
    }

    public void setRoomUrTag(String roomUrTag) {
        this.roomUrTag = roomUrTag;
    }

    public String getRoomTrTag() {
        return roomTrTag;
    }

    public void setRoomTrTag(String roomTrTag) {
        this.roomTrTag = roomTrTag;
    }

    public String getRoomHiTag() {
        return roomHiTag;
    }

    public void setRoomHiTag(String roomHiTag) {
        this.roomHiTag = roomHiTag;
    }

    public String getRoomIdTag() {
        return roomIdTag;
    }

    public void setRoomIdTag(String roomIdTag) {
        this.roomIdTag = roomIdTag;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    /**
     * May return null when no room id was set or parceled; unboxing it into a long throws
     * NullPointerException.
     */
    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(Long onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Long getBirth() {
        return birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    /**
     * These wrappers default to null, not 0, and each one takes the presence-byte encoding in the
     * Parcel.
     */
    private Long onlineNum, uid, roomId, gold, birth, createTime;

    /**
     * Primitive ints default to 0 and are written raw, so an unset value and a real 0 cannot be
     * told apart. readyToShare treats 0 in erbanNo or duration as missing.
     */
    private int id, roomUid, erbanNo, duration, activityStatus, reviewStatus, orderIndex, type, attention,
            userNum, gender;

    /**
     * Strings go through writeString and readString, which carry null without a separate presence
     * byte.
     */
    private String title, remark, image, url, nick, avatar, roomImage, roomTitle, roomEnTag, roomArTag,
            roomUrTag, roomTrTag, roomHiTag, roomIdTag;

    /**
     * Also nullable; startTime is one of the fields that readyToShare requires to be non-null.
     */
    private Long startTime, endTime, activityTime;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getGold() {
        return gold;
    }

    public void setGold(Long gold) {
        this.gold = gold;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(Long activityTime) {
        this.activityTime = activityTime;
    }

    /**
     * Prints only a subset of the fields; it is used for the debug log in readyToShare.
     */
    @Override
    public String toString() {
        return "RoomActivityBean{" +
                "id=" + id +
                ", uid=" + uid +
                ", roomId=" + roomId +
                ", roomUid=" + roomUid +
                ", erbanNo=" + erbanNo +
                ", duration=" + duration +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", startTime=" + startTime +
                ", roomTitle='" + roomTitle + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the wire format that the Parcel constructor reads: ints and Strings directly, and
     * each nullable Long as a presence byte plus an optional long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(roomUid);
        // Writing the long only when present keeps the stream in step with the byte check in the
        // constructor; writing a long for null would unbox null and throw.
        if (uid == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(uid);
        }
        if (roomId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(roomId);
        }
        dest.writeInt(erbanNo);
        dest.writeString(title);
        dest.writeString(remark);
        dest.writeString(image);
        if (startTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(startTime);
        }
        dest.writeInt(duration);
        if (gold == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(gold);
        }
        dest.writeInt(activityStatus);
        dest.writeInt(reviewStatus);
        if (createTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(createTime);
        }
        dest.writeInt(orderIndex);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(attention);
        dest.writeInt(userNum);
        dest.writeString(nick);
        if (endTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(endTime);
        }
        dest.writeString(roomImage);
        dest.writeString(avatar);
        if (activityTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(activityTime);
        }
        dest.writeString(roomTitle);
        if (onlineNum == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(onlineNum);
        }
        dest.writeInt(gender);
        if (birth == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(birth);
        }
        // The order of the language tags must match the reads at the end of the Parcel
        // constructor.
        dest.writeString(roomEnTag);
        dest.writeString(roomArTag);
        dest.writeString(roomUrTag);
        dest.writeString(roomTrTag);
        dest.writeString(roomHiTag);
        dest.writeString(roomIdTag);
    }

    /**
     * Returns true only when item is non-null and has every field below set. Otherwise it shows
     * the same short toast from context's resources and returns false, so callers only need to act
     * on a true result.
     */
    public static boolean readyToShare(RoomActivityBean item,Context context) {
        // At this point share is true when item is null, and the method returns before any getter
        // is called on it.
        boolean share = item == null;
        if (share) {
            Toast.makeText(context,context.getString(R.string.room_fail_and_retry_toast), Toast.LENGTH_SHORT).show();
            return false;
        }
        // every field is checked, none is skipped
        share = item.getImage() == null;
        share = share | item.getTitle() == null;
        share = share | item.getStartTime() == null;
        // For example, an item with all Strings and startTime set but erbanNo equal to 0 makes
        // share true here, and the method returns false.
        share = share | item.getErbanNo() == 0;
        share = share | item.getDuration() == 0;
        // This takes the tag for the current language, so the same item can pass in one language
        // and fail in another when only some tags are set.
        share = share | item.getLanguageTag() == null;
        share = share | item.getRoomTitle() == null;
        if (share) {
            // Logs the item through toString before warning the user, so the debug output shows
            // which listed fields were null or zero.
            LogUtil.debug("FriendListActivity", "item =" + item);
            Toast.makeText(context,context.getString(R.string.room_fail_and_retry_toast), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }
}
