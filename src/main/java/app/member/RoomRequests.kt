/*
 * Sends three fire-and-forget requests: the current language code, the default common params as
 * online status, and a room-leave notice. Each request runs on the io scheduler, and no reply is
 * ever read.
 */
package app.member

import api.ApiRepository
import app.device.CommonParams
import app.network.ApiService
import app.network.RetrofitManager
import com.renlabex.framework.util.util.LanguageUtils
import io.reactivex.schedulers.Schedulers

object RoomRequests {

    fun sendHeartbeat() {
        val lang = LanguageUtils.getLanguageCode()
        ApiRepository.getInstance().saveLanguage(lang)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun postDefaultParams() {
        val params = CommonParams.getDefaultParams()
        val service = RetrofitManager.getService(ApiService::class.java)
        service.saveOnlineStatus(params)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun notifyRoomLeave(roomUid: String) {
        val params = CommonParams.getDefaultParams()
        // roomUid goes into the default params map, so it replaces any default entry with the same
        // key.
        params["roomUid"] = roomUid
        val service = RetrofitManager.getService(ApiService::class.java)
        service.leaveRoom(params)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
