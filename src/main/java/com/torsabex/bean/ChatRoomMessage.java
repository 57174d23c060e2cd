/*
 * Plain mutable holder for one chat room message: the room id, text content, route, a win count, a
 * custom attachment, one chat room member plus a member list, and the king support and mvp fields.
 * Every field is read and written only through its own getter and setter, with no checks. Fields
 * never set stay at their defaults.
 */
package com.torsabex.bean;

import com.torsabex.im.custom.bean.IMCustomAttachment;

import java.util.List;

public class ChatRoomMessage {
    private String room_id;
    private String content;
    private String kingSupportNick;
    /**
     * Boxed, so unlike mvpUid this stays null until set, and callers unboxing it must handle that.
     */
    private Long kingSupportUid;
    private String kingSupportHeadWearUrl;
    /**
     * Starts at 0 and an empty nickname, so a message with no mvp data set returns these values,
     * not null.
     */
    private long mvpUid = 0L;
    private String mvpNickname = "";
    private String route;
    private int win;
    private List<IMChatRoomMember> member_list;
    private IMChatRoomMember imChatRoomMember;
    private IMCustomAttachment attachment;


    public IMCustomAttachment getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public IMChatRoomMember getImChatRoomMember() {
        return imChatRoomMember;
    }

    public String getKingSupportHeadWearUrl() {
        return kingSupportHeadWearUrl;
    }

    public String getKingSupportNick() {
        return kingSupportNick;
    }

    /**
     * Returns null when setKingSupportUid was never called or was given null.
     */
    public Long getKingSupportUid() {
        return kingSupportUid;
    }

    public List<IMChatRoomMember> getMember_list() {
        return member_list;
    }

    public String getMvpNickname() {
        return mvpNickname;
    }

    public long getMvpUid() {
        return mvpUid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoute() {
        return route;
    }

    public int getWin() {
        return win;
    }

    public void setAttachment(IMCustomAttachment attachment) {
        this.attachment = attachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImChatRoomMember(IMChatRoomMember imChatRoomMember) {
        this.imChatRoomMember = imChatRoomMember;
    }

    public void setKingSupportHeadWearUrl(String kingSupportHeadWearUrl) {
        this.kingSupportHeadWearUrl = kingSupportHeadWearUrl;
    }

    public void setKingSupportNick(String kingSupportNick) {
        this.kingSupportNick = kingSupportNick;
    }

    public void setKingSupportUid(Long kingSupportUid) {
        this.kingSupportUid = kingSupportUid;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getMember_list.
     */
    public void setMember_list(List<IMChatRoomMember> member_list) {
        this.member_list = member_list;
    }

    public void setMvpNickname(String mvpNickname) {
        this.mvpNickname = mvpNickname;
    }

    public void setMvpUid(long mvpUid) {
        this.mvpUid = mvpUid;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setWin(int win) {
        this.win = win;
    }

    @Override
    public String toString() {
        // Leaves out the king support, mvp, win and member_list fields, so log output built from
        // this omits them.
        return "ChatRoomMessage{" +
                "room_id='" + room_id + '\'' +
                ", content='" + content + '\'' +
                ", route='" + route + '\'' +
                ", imChatRoomMember=" + imChatRoomMember +
                ", attachment=" + attachment +
                '}';
    }

    /**
     * Sets only room_id and content. win is 0, mvpUid is 0, mvpNickname is "" and all other fields
     * are null.
     */
    public ChatRoomMessage(String room_id, String content) {
        this.room_id = room_id;
        this.content = content;
    }

    /**
     * Leaves every field at its declared default, so values must be filled in afterwards through
     * the setters.
     */
    public ChatRoomMessage() {
    }
}
