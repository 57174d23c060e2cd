/*
 * Serializable holder for one room-members fetch result: the online and today counts, the list of
 * online members and the list of gift car entries.
 */
package com.galderia.su.room.model;

import com.torsabex.room.bean.OnlineChatMemberv2;

import java.io.Serializable;
import java.util.List;

public class FetchRoomMembersModel implements Serializable {

    /**
     * Both counts stay 0 until set.
     */
    private int onlineNum;
    private int todayNum;
    /**
     * Both lists are null until set, and the getters return the stored reference itself, so
     * callers must check for null and any change made through the returned list reaches this
     * object.
     */
    private List<OnlineChatMemberv2> fetchMembeList;
    private List<GiftCarDTOSModel> giftCarDTOS;


    public int getOnlineNum() {
        return onlineNum;
    }

    public int getTodayNum() {
        return todayNum;
    }

    public List<OnlineChatMemberv2> getFetchMembeList() {
        return fetchMembeList;
    }

    public List<GiftCarDTOSModel> getGiftCarDTOS() {
        return giftCarDTOS;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public void setFetchMembeList(List<OnlineChatMemberv2> fetchMembeList) {
        this.fetchMembeList = fetchMembeList;
    }

    public void setGiftCarDTOS(List<GiftCarDTOSModel> giftCarDTOS) {
        this.giftCarDTOS = giftCarDTOS;
    }

}
