/*
 * Wraps each call of the Retrofit-built WsApiService in a suspend function that turns typed
 * arguments into a string query map, so callers pass ids and lists rather than raw parameters. The
 * service instance is created once and shared by every function. Most functions send an empty map
 * or one or two converted ids. getRoom also reads the signed-in uid, and launchBrabeZa builds its
 * map step by step. Each result comes back as the ServiceResult the service declares, unchanged.
 */
package api

import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.torsabex.auth.IAuthService
import com.torsabex.bean.BeanRoomBrabeZaConfigRsp
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.redpacket.bean.ActionDialogInfo
import com.torsabex.room.bean.RoomInfo
import app.network2.RetrofitClient

object WsApiRepository {

    /**
     * Kotlin builds this when the object is first accessed, and every function below reuses it.
     */
    private val api = RetrofitClient.createService(WsApiService::class.java)

    suspend fun getClientConfigure() = api.getClientConfigure(hashMapOf())

    suspend fun getGameList() = api.getGameList(hashMapOf())

    suspend fun getInfoCards() = api.getInfoCards(hashMapOf())

    suspend fun payWithInfoCard(cardId: Long) =
        api.payWithInfoCard(hashMapOf("cardId" to cardId.toString()))

    suspend fun useInfoCard(cardId: Long) =
        api.useInfoCard(hashMapOf("cardId" to cardId.toString()))

    suspend fun getUserInfoCards() = api.getUserInfoCards(hashMapOf())

    suspend fun getPurseInfo() = api.queryPurse(hashMapOf())

    /**
     * The visitor uid is read from the auth service on every call, so it follows the current
     * login; with current uid 7 and uid 42 the map is uid=42, visitorUid=7.
     */
    suspend fun getRoom(uid: Long):  ServiceResult<RoomInfo> =
        api.getRoom(hashMapOf("uid" to uid.toString(), "visitorUid" to ServiceManager.getService(IAuthService::class.java).getCurrentUid().toString()))

    suspend fun cancelBrabeZa(pkId: Long,roomUid: Long) = api.cancelBrabeZa(hashMapOf("pkRecordId" to pkId.toString(),"createRoomUid" to roomUid.toString()))

    suspend fun getBrabeZaConfig(roomUid: Long): ServiceResult<BeanRoomBrabeZaConfigRsp> =
        api.getBrabeZaConfig(hashMapOf("createRoomUid" to roomUid.toString()))

    suspend fun endBrabeZa(pkId: Long,roomUid: Long) = api.endBrabeZa(hashMapOf("pkRecordId" to pkId.toString(),"createRoomUid" to roomUid.toString()))

    suspend fun getBrabeZaInfo(roomUid: Long): ServiceResult<BeanBrabeZaInfo> =
        api.getBrabeZaInfo(hashMapOf("roomUid" to roomUid.toString()))

    /**
     * The room uid goes under the key roomId, while the other team pk calls use createRoomUid or
     * roomUid.
     */
    suspend fun useKingHeadwear(roomUid: Long, id: Long) = api.useKingHeadwearInBrabeZa(hashMapOf(
        "headwearId" to id.toString(),
        "roomId" to roomUid.toString()
    ))

    /**
     * Both values arrive as ready-made strings and are passed through without conversion.
     */
    suspend fun startBrabeZa(time: String,roomUid: String) = api.launchBrabeZa(hashMapOf("pkDuration" to time,"createRoomUid" to roomUid))

    suspend fun launchBrabeZa(time: String,roomUid: Long,redMemberUids: List<Long>,blueMemberUids: List<Long>): ServiceResult<BeanBrabeZaInfo> {
        val params = hashMapOf<String,String?>()
        params["pkDuration"] = time
        params["createRoomUid"] = roomUid.toString()
        // An empty team list leaves its key out entirely rather than sending an empty string; red
        // uids [3, 5] become redUids=3,5.
        if (redMemberUids.isNotEmpty()){
            params["redUids"] = redMemberUids.joinToString(separator = ",")
        }
        if (blueMemberUids.isNotEmpty()){
            params["blueUids"] = blueMemberUids.joinToString(separator = ",")
        }
        return api.startBrabeZa(params)
    }

    suspend fun getNewUserKingPromotion()  =
        api.getNewUserKingPromotion(hashMapOf())

    suspend fun getActivitiesByType(type: Int): ServiceResult<List<ActionDialogInfo>> {
        val data = HashMap<String, String?>()
        data["type"] = type.toString()
        return api.queryActivities(data)
    }

    suspend fun useHeadwear(headwearId: Long) = api.useHeadwear(hashMapOf("headwearId" to headwearId.toString()))

    suspend fun giveInfoCard(cardId: Long, targetUid: Long) = api.giveInfoCard(hashMapOf("cardId" to cardId.toString(),"targetUid" to targetUid.toString()))


}
