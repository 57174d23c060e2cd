/*
 * Parses a socket message's JSON and reads its "data" object. For custom type 1311 only, that
 * object becomes a BeanNewUserRechargeKingAttachment; other types do nothing.
 */
package com.torsabex.manager.socketmsgprocessor

import com.google.gson.Gson
import com.torsabex.bean.BeanNewUserRechargeKingAttachment
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import org.json.JSONObject

/**
 * Description: 通用类型消息
 */
class GeneralMsgProcessor{
    fun process(custom:String,customType:Int){
        val jsonObject = JSONObject(custom)
        // getJSONObject throws a JSONException when "data" is missing or is not an object, even
        // for types that no branch handles.
        val data = jsonObject.getJSONObject("data")
        when (customType) {
            // 新用户冲值王动效
            1311 -> {
                val attachment = Gson().fromJson(data.toString(), BeanNewUserRechargeKingAttachment::class.java)
                LiveEventBus.get().with("NEW_USER_CHARGE_KING_ACTIVITY_NOTIFICATION").post(attachment)
                // The same attachment instance goes to both channels.
                LiveEventBus.get().with("PLAIN_TEXT_WORLD_NOTIFICATION").post(attachment)
            }
        }
    }
}
