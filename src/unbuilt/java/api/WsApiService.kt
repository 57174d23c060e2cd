package api

import com.renlabex.framework.bean.BeanClientConfigure
import com.renlabex.framework.http_image.result.ServiceResult
import com.torsabex.bean.BeanGameList
import com.torsabex.bean.BeanNewUserRechargePromotion
import com.torsabex.bean.BeanProfileCard
import com.torsabex.bean.BeanPurseInfo
import com.torsabex.bean.BeanRoomBrabeZaConfigRsp
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.redpacket.bean.ActionDialogInfo
import com.torsabex.room.bean.RoomInfo
import ll.f_2
import ll.o_2
import ll.u_2

/**
 * Every call takes its parameters as a mutable map of string keys to nullable string values, and
 * the ServiceResult type argument names the payload expected back.
 */
interface WsApiService {

    /**
     * The info card give, purse and use calls return ServiceResult<Any>, so callers get no typed
     * payload from them.
     */
    @o_2("/infoCard/give")
    suspend fun giveInfoCard(@u_2 params: MutableMap<String, String?>): ServiceResult<Any>

    @f_2("/activity/query")
    suspend fun queryActivities(@u_2 params: MutableMap<String, String?>): ServiceResult<List<ActionDialogInfo>>

    @o_2("/infoCard/list")
    suspend fun getInfoCards(@u_2 params: MutableMap<String, String?>): ServiceResult<List<BeanProfileCard>>

    @o_2("/infoCard/purse")
    suspend fun payWithInfoCard(@u_2 params: MutableMap<String, String?>): ServiceResult<Any>

    @o_2("/infoCard/use")
    suspend fun useInfoCard(@u_2 params: MutableMap<String, String?>): ServiceResult<Any>

    @o_2("/infoCard/user/list")
    suspend fun getUserInfoCards(@u_2 params: MutableMap<String, String?>): ServiceResult<List<BeanProfileCard>>

    @f_2("/purse/v3/query")
    suspend fun queryPurse(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanPurseInfo>

    @f_2("/game/list")
    suspend fun getGameList(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanGameList>

    @o_2("headwear/use")
    suspend fun useHeadwear(@u_2 params: MutableMap<String, String?>): ServiceResult<Any>

    @f_2("room/get")
    suspend fun getRoom(@u_2 params: MutableMap<String, String?>): ServiceResult<RoomInfo>

    @f_2("client/configure")
    suspend fun getClientConfigure(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanClientConfigure>

    /**
     * Cancel, start and launch return BeanBrabeZaInfo, while end and the king headwear call return
     * ServiceResult<Any>.
     */
    @o_2("room/team/pk/cancel")
    suspend fun cancelBrabeZa(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    @f_2("room/team/pk/end")
    suspend fun endBrabeZa(@u_2 params: MutableMap<String, String?>): ServiceResult<Any>

    @o_2("room/team/pk/config")
    suspend fun getBrabeZaConfig(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanRoomBrabeZaConfigRsp>

    @o_2("room/team/pk/info")
    suspend fun getBrabeZaInfo(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    @f_2("room/team/pk/useKingHeadwear")
    suspend fun useKingHeadwearInBrabeZa(@u_2 params: MutableMap<String, String?>): ServiceResult<Any>

    /**
     * WsApiRepository.launchBrabeZa calls this one and may add comma-joined team uid lists.
     */
    @o_2("room/team/pk/start")
    suspend fun startBrabeZa(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    /**
     * WsApiRepository.startBrabeZa calls this one with only the duration and the room uid.
     */
    @o_2("room/team/pk/launch")
    suspend fun launchBrabeZa(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    @f_2("user/charge/newUserKing")
    suspend fun getNewUserKingPromotion(@u_2 params: MutableMap<String, String?>): ServiceResult<BeanNewUserRechargePromotion>
}
