/*
 * Models a PK contest between a creator and a receiver as a custom attachment, holding both sides'
 * ids, room ids, nicknames, avatars, headwear and other links, scores, the gift used and the
 * result. parseData fills the object from a nested "data" object and uses pkStatus to decide which
 * groups of keys it reads, so fields for later stages keep their defaults on earlier-stage
 * messages. packData writes most fields back as a flat JSONObject keyed by field name. totalScore,
 * createTimeMill and updateTimeMill change only through their setters.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class PkInfoAttachment extends CustomAttachment {

    /**
     * Receiver-side values, like the receiver score above, are set by parseData only when pkStatus
     * is 1 or 2; on a status-0 message they stay 0 or null.
     */
    private long receiverUid;
    private long creatorRoomUid;
    private long receiverRoomUid;
    /**
     * Read on every parse regardless of status, unlike the receiver fields around it.
     */
    private long endTime;
    /**
     * Neither parsed nor packed; only the setters change these two times, and the same holds for
     * totalScore below.
     */
    private long createTimeMill;
    private long updateTimeMill;
    private int receiverScore;

    private String receiverErBanNo;
    private String totalScore;

    private long creatorUid;
    private String creatorPagUrl;
    private String creatorNick;
    private String creatorAvatar;
    private String creatorErBanNo;
    private String creatorHeadwearUrl;
    private String receiverHeadwearUrl;
    private String receiverNick;
    private String receiverAvatar;
    private String receiverVggUrl;
    private String receiverPagUrl;
    private String creatorVggUrl;
    private int pkRecordId;
    private String gifUrl;
    private int giftId;
    private int creatorScore;

    /**
     * pkStatus : 0 进入中 1进行中 2结束了
     */
    private int pkStatus;
    /**
     * giftNum, hasNotice and winNick are parsed only when pkStatus is 2 and otherwise stay 0,
     * false and null; winAvatar, between them, is already parsed at status 1.
     */
    private int giftNum;
    private String winAvatar;
    private boolean hasNotice;
    private String winNick;

    public long getCreateTimeMill() {
        return createTimeMill;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorErBanNo() {
        return creatorErBanNo;
    }

    public String getCreatorHeadwearUrl() {
        return creatorHeadwearUrl;
    }

    public String getCreatorNick() {
        return creatorNick;
    }

    public String getCreatorPagUrl() {
        return creatorPagUrl;
    }

    public long getCreatorRoomUid() {
        return creatorRoomUid;
    }

    public int getCreatorScore() {
        return creatorScore;
    }

    public long getCreatorUid() {
        return creatorUid;
    }

    public String getCreatorVggUrl() {
        return creatorVggUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public boolean getHasNotice() {
        return hasNotice;
    }

    public int getPkRecordId() {
        return pkRecordId;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public String getReceiverErBanNo() {
        return receiverErBanNo;
    }

    public String getReceiverHeadwearUrl() {
        return receiverHeadwearUrl;
    }

    public String getReceiverNick() {
        return receiverNick;
    }

    public String getReceiverPagUrl() {
        return receiverPagUrl;
    }

    public long getReceiverRoomUid() {
        return receiverRoomUid;
    }

    public int getReceiverScore() {
        return receiverScore;
    }

    public long getReceiverUid() {
        return receiverUid;
    }

    public String getReceiverVggUrl() {
        return receiverVggUrl;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public long getUpdateTimeMill() {
        return updateTimeMill;
    }

    public String getWinAvatar() {
        return winAvatar;
    }

    public String getWinNick() {
        return winNick;
    }

    /**
     * Passes both ints unchanged to the superclass; no field here is set until parseData or a
     * setter runs.
     */
    public PkInfoAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // Every primitive field is put even when parseData skipped it, so a status-0 attachment
        // still packs receiverScore 0 and hasNotice false.
        JSONObject data = new JSONObject();
        data.put("receiverHeadwearUrl", receiverHeadwearUrl);
        data.put("receiverVggUrl", receiverVggUrl);
        data.put("creatorHeadwearUrl", creatorHeadwearUrl);
        data.put("creatorVggUrl", creatorVggUrl);
        data.put("creatorUid", creatorUid);
        data.put("receiverUid", receiverUid);
        data.put("creatorRoomUid", creatorRoomUid);
        data.put("receiverRoomUid", receiverRoomUid);
        data.put("endTime", endTime);
        data.put("giftId", giftId);
        data.put("pkRecordId", pkRecordId);
        data.put("pkStatus", pkStatus);
        data.put("creatorScore", creatorScore);
        data.put("receiverScore", receiverScore);
        data.put("creatorNick", creatorNick);
        data.put("receiverNick", receiverNick);
        data.put("creatorAvatar", creatorAvatar);
        data.put("receiverAvatar", receiverAvatar);
        data.put("creatorErBanNo", creatorErBanNo);
        data.put("receiverErBanNo", receiverErBanNo);
        data.put("winAvatar", winAvatar);
        data.put("gifUrl", gifUrl);
        data.put("giftNum", giftNum);
        data.put("hasNotice", hasNotice);
        data.put("winNick", winNick);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // All values come from a nested "data" object rather than the top level of the argument;
        // if that key is absent, getJSONObject yields null and the next line throws
        // NullPointerException. No superclass parse runs here, so only the fields assigned below
        // change.
        JSONObject jsonObject = data.getJSONObject("data");
        this.creatorNick = jsonObject.getString("creatorNick");
        this.creatorAvatar = jsonObject.getString("creatorAvatar");
        this.creatorErBanNo = jsonObject.getString("creatorErBanNo");
        // getInteger and getLong return boxed values that are unboxed on assignment, so a missing
        // pkStatus, creatorUid, creatorRoomUid, giftId, pkRecordId or endTime throws
        // NullPointerException, while a missing string key just becomes null.
        this.pkStatus = jsonObject.getInteger("pkStatus");
        this.creatorUid = jsonObject.getLong("creatorUid");
        this.creatorRoomUid = jsonObject.getLong("creatorRoomUid");
        this.giftId = jsonObject.getInteger("giftId");
        this.pkRecordId = jsonObject.getInteger("pkRecordId");
        this.endTime = jsonObject.getLong("endTime");
        this.gifUrl = jsonObject.getString("gifUrl");
        this.creatorHeadwearUrl = jsonObject.getString("creatorHeadwearUrl");
        this.creatorVggUrl = jsonObject.getString("creatorVggUrl");
        this.creatorPagUrl = jsonObject.getString("creatorPagUrl");
        // Receiver details, both scores and winAvatar are read only for status 1 or 2. Example:
        // pkStatus 0 skips this block and leaves receiverUid 0 and receiverNick null; pkStatus 1
        // enters it, and then creatorScore and receiverScore must be present or unboxing fails.
        if (this.pkStatus == 1 || this.pkStatus == 2) {
            this.receiverUid = jsonObject.getLong("receiverUid");
            this.receiverRoomUid = jsonObject.getLong("receiverRoomUid");
            this.receiverNick = jsonObject.getString("receiverNick");
            this.receiverErBanNo = jsonObject.getString("receiverErBanNo");
            this.receiverAvatar = jsonObject.getString("receiverAvatar");
            this.winAvatar = jsonObject.getString("winAvatar");
            this.creatorScore = jsonObject.getInteger("creatorScore");
            this.receiverScore = jsonObject.getInteger("receiverScore");
            this.receiverHeadwearUrl = jsonObject.getString("receiverHeadwearUrl");
            this.receiverVggUrl = jsonObject.getString("receiverVggUrl");
            this.receiverPagUrl = jsonObject.getString("receiverPagUrl");
        }
        // Status 2 additionally requires giftNum and hasNotice, since the getInteger and
        // getBoolean results are unboxed. A status outside 0 to 2, such as 3, skips both blocks
        // and sets only the creator-side and gift fields above.
        if (this.pkStatus == 2) {
            this.giftNum = jsonObject.getInteger("giftNum");
            this.hasNotice = jsonObject.getBoolean("hasNotice");
            this.winNick = jsonObject.getString("winNick");
        }
    }

    public void setCreateTimeMill(long createTimeMill) {
        this.createTimeMill = createTimeMill;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setCreatorErBanNo(String creatorErBanNo) {
        this.creatorErBanNo = creatorErBanNo;
    }

    public void setCreatorHeadwearUrl(String creatorHeadwearUrl) {
        this.creatorHeadwearUrl = creatorHeadwearUrl;
    }

    public void setCreatorNick(String creatorNick) {
        this.creatorNick = creatorNick;
    }

    public void setCreatorPagUrl(String creatorPagUrl) {
        this.creatorPagUrl = creatorPagUrl;
    }

    /**
     * Takes an int though the field is long, so only ids within int range can be stored this way,
     * while parseData can fill any long. setCreatorUid, setReceiverRoomUid and setReceiverUid work
     * the same way.
     */
    public void setCreatorRoomUid(int creatorRoomUid) {
        this.creatorRoomUid = creatorRoomUid;
    }

    public void setCreatorScore(int creatorScore) {
        this.creatorScore = creatorScore;
    }

    public void setCreatorUid(int creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCreatorVggUrl(String creatorVggUrl) {
        this.creatorVggUrl = creatorVggUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setHasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
    }

    public void setPkRecordId(int pkRecordId) {
        this.pkRecordId = pkRecordId;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
    }

    public void setReceiverErBanNo(String receiverErBanNo) {
        this.receiverErBanNo = receiverErBanNo;
    }

    public void setReceiverHeadwearUrl(String receiverHeadwearUrl) {
        this.receiverHeadwearUrl = receiverHeadwearUrl;
    }

    public void setReceiverNick(String receiverNick) {
        this.receiverNick = receiverNick;
    }

    public void setReceiverPagUrl(String receiverPagUrl) {
        this.receiverPagUrl = receiverPagUrl;
    }

    public void setReceiverRoomUid(int receiverRoomUid) {
        this.receiverRoomUid = receiverRoomUid;
    }

    public void setReceiverScore(int receiverScore) {
        this.receiverScore = receiverScore;
    }

    public void setReceiverUid(int receiverUid) {
        this.receiverUid = receiverUid;
    }

    public void setReceiverVggUrl(String receiverVggUrl) {
        this.receiverVggUrl = receiverVggUrl;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setUpdateTimeMill(long updateTimeMill) {
        this.updateTimeMill = updateTimeMill;
    }

    public void setWinAvatar(String winAvatar) {
        this.winAvatar = winAvatar;
    }

    public void setWinNick(String winNick) {
        this.winNick = winNick;
    }
}
