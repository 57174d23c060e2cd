/*
 * Parses a socket message's JSON and maps its "data" object to one of five banner beans by custom
 * type, 1331 to 1335. It then loads the bean's PAG background and shows the bean as a banner over
 * the top activity. Each branch follows the same load-then-show path; only the bean class differs.
 * Any other type falls through the when and does nothing.
 */
package com.torsabex.manager.socketmsgprocessor

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.renlabex.framework.extentions.orEmpty
import com.renlabex.live.utils.PAGUtil
import com.torsabex.bean.BeanWorldBannerAvatarRichText
import com.torsabex.bean.BeanWorldBannerAvatarText
import com.torsabex.bean.BeanWorldBannerCoin
import com.torsabex.bean.BeanWorldBannerGameWin
import com.torsabex.bean.BeanWorldBannerGift
import com.galderia.su.utils.NotificationBannerManager
import org.json.JSONObject

/**
 * Description: 专门用于强势活动通知动效
 */
class WorldBannerMsgProcessor{
    fun process(custom:String,customType:Int){
        val jsonObject = JSONObject(custom)
        // Read before the type check, so a message without a "data" object throws a JSONException
        // even when its type matches no branch.
        val data = jsonObject.getJSONObject("data")
        when (customType) {
            1331->{
                // A new Gson is built for each message, and fromJson reads from the "data"
                // object's string form.
                val bean = Gson().fromJson(data.toString(), BeanWorldBannerGift::class.java)
                // The banner is shown only from success, once the PAG animation is loaded. A null pagBgUrl
                // is passed as an empty string.
                PAGUtil.instance.loadPag(
                    bean.pagBgUrl.orEmpty(),
                    success = {
                        val bannerManager = NotificationBannerManager.getInstance()
                        bannerManager.showBanner(ActivityUtils.getTopActivity(), bean)
                    })
            }
            1332->{
                val bean = Gson().fromJson(data.toString(),BeanWorldBannerCoin::class.java)
                // The top activity is read inside the callback. The banner therefore lands on
                // whatever activity is on top when loading finishes, not when the message arrived.
                PAGUtil.instance.loadPag(bean.pagBgUrl.orEmpty(), success = {
                    val bannerManager = NotificationBannerManager.getInstance()
                    bannerManager.showBanner(ActivityUtils.getTopActivity(), bean)
                })
            }
            1333->{
                val bean = Gson().fromJson(data.toString(),BeanWorldBannerAvatarText::class.java)
                // If the load never succeeds, no banner appears for this message.
                PAGUtil.instance.loadPag(bean.pagBgUrl.orEmpty(), success = {
                    val bannerManager = NotificationBannerManager.getInstance()
                    bannerManager.showBanner(ActivityUtils.getTopActivity(), bean)
                })
            }
            1334->{
                val bean = Gson().fromJson(data.toString(),BeanWorldBannerAvatarRichText::class.java)
                // The rich-text avatar bean takes the same path as the plain-text one in 1333.
                PAGUtil.instance.loadPag(bean.pagBgUrl.orEmpty(), success = {
                    val bannerManager = NotificationBannerManager.getInstance()
                    bannerManager.showBanner(ActivityUtils.getTopActivity(), bean)
                })
            }
            1335->{
                val bean = Gson().fromJson(data.toString(),BeanWorldBannerGameWin::class.java)
                // Game-win beans use the same load-then-show path as the branches above.
                PAGUtil.instance.loadPag(bean.pagBgUrl.orEmpty(), success = {
                    val bannerManager = NotificationBannerManager.getInstance()
                    bannerManager.showBanner(ActivityUtils.getTopActivity(), bean)
                })
            }
        }
    }
}
