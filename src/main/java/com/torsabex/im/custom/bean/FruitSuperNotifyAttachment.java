/*
 * Carries a notice about one user as a custom attachment payload: nick, avatar, uid, erbanNo, gold
 * and the type and rank ints. packData and parseData use the same seven keys, one per field and
 * named after it, so values round-trip unchanged.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class FruitSuperNotifyAttachment extends IMCustomAttachment {


	private String avatar, nick;
	private long uid, erbanNo, gold;
	private int type, rank;

	public FruitSuperNotifyAttachment(int first, int second) {
		super(first, second);
	}

	public String getAvatar() {
		return avatar;
	}

	public long getErbanNo() {
		return erbanNo;
	}

	public long getGold() {
		return gold;
	}

	public String getNick() {
		return nick;
	}

	public int getRank() {
		return rank;
	}

	public int getType() {
		return type;
	}

	public long getUid() {
		return uid;
	}

	@Override
	protected JSONObject packData() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("nick", nick);
		jsonObject.put("avatar", avatar);
		jsonObject.put("erbanNo", erbanNo);
		jsonObject.put("uid", uid);
		jsonObject.put("gold", gold);
		jsonObject.put("type", type);
		jsonObject.put("rank", rank);
		return jsonObject;
	}

	@Override
	protected void parseData(JSONObject data) {
		nick= data.getString("nick");
		avatar= data.getString("avatar");
		// uid, erbanNo, gold, type and rank are unboxed from the boxed values fastjson returns, so
		// each of these keys must be present; nick and avatar become null when missing.
		uid= data.getLong("uid");
		erbanNo= data.getLong("erbanNo");
		gold = data.getLong("gold");
		type = data.getInteger("type");
		rank = data.getInteger("rank");

	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setErbanNo(long erbanNo) {
		this.erbanNo = erbanNo;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// Builds a readable dump of the fields; erbanNo is not included in it.
		return "FruitSuperNotifyAttachment{" +
				"avatar='" + avatar + '\'' +
				", uid=" + uid +
				", nick=" + nick +
				", gold=" + gold +
				", type=" + type +
				", rank=" + rank +
				'}';
	}
}
