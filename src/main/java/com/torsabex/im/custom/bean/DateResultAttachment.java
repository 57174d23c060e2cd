/*
 * Wraps a list of DateResultInfo entries as a custom attachment payload, packed under the
 * "results" key and parsed back from that same key.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsabex.gift.DateResultInfo;

import java.util.ArrayList;
import java.util.List;

public class DateResultAttachment extends IMCustomAttachment{
	private List<DateResultInfo> resultInfos;

	public DateResultAttachment(int first, int second) {
		super(first, second);
	}

	public List<DateResultInfo> getResultInfos() {
		return resultInfos;
	}

	@Override
	protected JSONObject packData() {
		// Round-trips the list through JSON text so each bean becomes a plain JSON object inside
		// the array.
		JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(resultInfos));
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("results", jsonArray);
		return jsonObject;
	}

	@Override
	protected void parseData(JSONObject data) {
		resultInfos = new ArrayList<>();
		// The TypeReference keeps the element type, so entries come back as DateResultInfo objects
		// rather than as JSONObject.
		resultInfos = JSON.parseObject(data.getString("results"), new TypeReference<List<DateResultInfo>>() {});

	}

	public void setResultInfos(List<DateResultInfo> resultInfos) {
		this.resultInfos = resultInfos;
	}

}
