/*
 * Groups a user's membership data: a validity record, the member entity, a medal URL, a list of
 * rights with a count, and a user level. Every accessor passes its value through unchanged.
 */
package com.renlabex.live.data.bean.member;

import java.io.Serializable;
import java.util.List;

public class MemberBean implements Serializable {

    private ValidityInfoBen memberGetRecord;
    /**
     * userMember, rightCount and memberRight are public, so code may read or replace them directly
     * without going through the setters.
     */
    public UserMemberBean userMember;
    private String pagMedalUrl;
    /**
     * Stored on its own; nothing here keeps it equal to memberRight.size(), and replacing or
     * nulling the list leaves it untouched.
     */
    public int rightCount;
    public List<MemberRightBean> memberRight;
    private int userLevel;

    public ValidityInfoBen getMemberGetRecord() {
        return memberGetRecord;
    }

    public List<MemberRightBean> getMemberRight() {
        return memberRight;
    }

    public String getPagMedalUrl() {
        return pagMedalUrl;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public UserMemberBean getUserMember() {
        return userMember;
    }

    public void setMemberGetRecord(ValidityInfoBen memberGetRecord) {
        this.memberGetRecord = memberGetRecord;
    }

    public void setMemberRight(List<MemberRightBean> memberRight) {
        this.memberRight = memberRight;
    }

    public void setPagMedalUrl(String pagMedalUrl) {
        this.pagMedalUrl = pagMedalUrl;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserMember(UserMemberBean userMember) {
        this.userMember = userMember;
    }
}
