/*
 * Extends IMChatRoomMember with three role flags, isOnMic, isAdmin and isRoomOwer, and with birth
 * and roomScore values. The copying constructor reads each listed property from an existing member
 * through its getters and writes it through the inherited setters, then stores the flags. Each
 * flag is a public field and also has an accessor pair, so direct writes and setter calls change
 * the same state.
 */
package com.torsabex.room.bean;

import com.torsabex.bean.IMChatRoomMember;

public class OnlineChatMemberv2 extends IMChatRoomMember {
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
     * Copies the member's fields and stores the three role flags. birth and roomScore stay 0.
     */
    public OnlineChatMemberv2(IMChatRoomMember member,
                              boolean isOnMic,
                              boolean isAdmin,
                              boolean isRoomOwer) {
        // member must be non-null, because this first getter call dereferences it. Only the
        // properties named in these calls are copied onto the new object.
        setAccount(member.getAccount());
        setUid(member.getUid());
        setNick(member.getNick());
        setAvatar(member.getAvatar());
        setGender(member.getGender());
        setDef_user(member.getDef_user());
        setExperLevel(member.getExperLevel());
        setCharmLevel(member.getCharmLevel());
        setMemberLevel(member.getMemberLevel());
        setUnionId(member.getUnionId());
        setUnionName(member.getUnionName());
        setUnionLevel(member.getUnionLevel());
        setMedalImgStr(member.getMedalImgStr());
        setRankTag(member.getRankTag());
        setRanking(member.getRanking());
        setInRoomId(member.getInRoomId());
        setCountryCode(member.getCountryCode());
        // The three boolean properties are copied through the isIs_ getters into the matching
        // setIs_ setters.
        setIs_creator(member.isIs_creator());
        setIs_manager(member.isIs_manager());
        setIs_new_user(member.isIs_new_user());
        setHeadwear_url(member.getHeadwear_url());
        setPagHeadwearUrl(member.getPagHeadwearUrl());
        setVggUrl(member.getVggUrl());
        setMarkDateType(member.getMarkDateType());
        setExpireDate(member.getExpireDate());
        setNewChargeKing(member.getNewChargeKing());
        // These flags are stored apart from the is_creator and is_manager values copied above.
        // Nothing here ties isAdmin to is_manager or isRoomOwer to is_creator.
        this.isOnMic = isOnMic;
        this.isAdmin = isAdmin;
        this.isRoomOwer = isRoomOwer;
    }

    /**
     * Leaves all three flags false and birth and roomScore at 0, with the inherited properties as
     * the parent constructor sets them.
     */
    public OnlineChatMemberv2() {

    }
}
