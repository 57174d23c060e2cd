package com.torsabex.room.bean;

import com.torsabex.bean.IMChatRoomMember;

public class OnlineChatMemberv2 extends IMChatRoomMember {
    /**
     * The three flags are public as well as behind accessors. Direct writes and setters change the
     * same field.
     */
    public boolean isOnMic;
    public boolean isAdmin;
    public boolean isRoomOwer;
    private long birth;//出生日期
    private long roomScore;


    public long getBirth() {
        return birth;
    }

    public long getRoomScore() {
        return roomScore;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    public boolean isRoomOwer() {
        return isRoomOwer;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setOnMic(boolean onMic) {
        isOnMic = onMic;
    }

    public void setRoomOwer(boolean roomOwer) {
        isRoomOwer = roomOwer;
    }

    public void setRoomScore(long roomScore) {
        this.roomScore = roomScore;
    }

    /**
     * Stores the three role flags. birth and roomScore stay 0.
     */
    public OnlineChatMemberv2(IMChatRoomMember member,
                              boolean isOnMic,
                              boolean isAdmin,
                              boolean isRoomOwer) {
        this.isOnMic = isOnMic;
        this.isAdmin = isAdmin;
        this.isRoomOwer = isRoomOwer;
    }

    /**
     * All flags start false and birth, roomScore 0.
     */
    public OnlineChatMemberv2() {

    }
}
