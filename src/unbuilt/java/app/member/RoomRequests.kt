package app.member

import api.ApiRepository
import app.device.CommonParams
import app.network.ApiService
import app.network.RetrofitManager
import com.renlabex.framework.util.util.LanguageUtils
import schedulers.IoScheduler

object RoomRequests {

    /**
     * Posts only the current language code, through the shared repository.
     */
    fun sendHeartbeat() {
        val lang = LanguageUtils.getLanguageCode()
        ApiRepository.getInstance().saveLanguage(lang)
            .m(IoScheduler.io())
            .i()
    }

    fun postDefaultParams() {
        val params = CommonParams.buildParams()
        val service = RetrofitManager.getServiceCache(ApiService::class.java)
        service.saveOnlineStatus(params)
            .m(IoScheduler.io())
            .i()
    }

    fun notifyRoomLeave(roomUid: String) {
        val params = CommonParams.buildParams()
        // roomUid is set after buildParams, so it replaces any key of that name in the common
        // params.
        params["roomUid"] = roomUid
        val service = RetrofitManager.getServiceCache(ApiService::class.java)
        service.enterRoom(params)
            .m(IoScheduler.io())
            .i()
    }
}
