/*
 * Carries the same nine fields as FruitDishAttachment, namely nick, avatar, uid, winGold,
 * inRoomUid, big, fruitName, fruitImg and round, under identical JSON keys, so a payload packed by
 * either class parses into the other. packData writes each field under its own name and parseData
 * reads the same names back, so values survive a round trip.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class GameCoronaMsgAttachment extends IMCustomAttachment {

	private String avatar, fruitName, fruitImg, nick;
	private int big, round;
	private long uid, winGold, inRoomUid;

	public GameCoronaMsgAttachment(int first, int second) {
		super(first, second);
	}

	public String getAvatar() {
		return avatar;
	}

	public int getBig() {
		return big;
	}

	public String getFruitImg() {
		return fruitImg;
	}

	public String getFruitName() {
		return fruitName;
	}

	public long getInRoomUid() {
		return inRoomUid;
	}

	public String getNick() {
		return nick;
	}

	public int getRound() {
		return round;
	}

	public long getUid() {
		return uid;
	}

	public long getWinGold() {
		return winGold;
	}

	@Override
	protected JSONObject packData() {
		// Keys are looked up by name when parsing, so putting them in a different order from
		// FruitDishAttachment has no effect.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("nick", nick);
		jsonObject.put("avatar", avatar);
		jsonObject.put("uid", uid);
		jsonObject.put("winGold", winGold);
		jsonObject.put("inRoomUid", inRoomUid);
		jsonObject.put("big", big);
		jsonObject.put("fruitName", fruitName);
		jsonObject.put("fruitImg", fruitImg);
		jsonObject.put("round", round);
		return jsonObject;
	}

	@Override
	protected void parseData(JSONObject data) {
		nick= data.getString("nick");
		avatar= data.getString("avatar");
		// Numeric getters return boxed values that are unboxed into primitive fields, so uid,
		// winGold, inRoomUid, big and round must be present; absent string keys just leave null.
		uid= data.getLong("uid");
		winGold= data.getLong("winGold");
		inRoomUid= data.getLong("inRoomUid");
		big= data.getInteger("big");
		fruitName= data.getString("fruitName");
		fruitImg= data.getString("fruitImg");
		round= data.getInteger("round");
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBig(int big) {
		this.big = big;
	}

	public void setFruitImg(String fruitImg) {
		this.fruitImg = fruitImg;
	}

	public void setFruitName(String fruitName) {
		this.fruitName = fruitName;
	}

	public void setInRoomUid(long inRoomUid) {
		this.inRoomUid = inRoomUid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setWinGold(long winGold) {
		this.winGold = winGold;
	}

	@Override
	public String toString() {
	    // Uses the superclass text, which shows none of these fields.
	    return super.toString();
	}
}
