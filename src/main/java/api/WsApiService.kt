/*
 * Declares the Retrofit endpoints for cards, purse, games, rooms, headwear, activities, client
 * settings and the team pk flow, each a suspend function taking one mutable map of parameters.
 * Every parameter goes through @QueryMap, so even POST calls carry their data in the URL query
 * string. Each call returns a ServiceResult wrapping the parsed payload, or Any where no payload
 * type is given. WsApiRepository builds the maps passed here.
 */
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
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface WsApiService {

    /**
     * Retrofit rejects a null map value with an error instead of skipping that key, so callers
     * must leave absent keys out of the map, as launchBrabeZa does with empty team lists.
     */
    @POST("/infoCard/give")
    suspend fun giveInfoCard(@QueryMap params: MutableMap<String, String?>): ServiceResult<Any>

    @GET("/activity/query")
    suspend fun queryActivities(@QueryMap params: MutableMap<String, String?>): ServiceResult<List<ActionDialogInfo>>

    @POST("/infoCard/list")
    suspend fun getInfoCards(@QueryMap params: MutableMap<String, String?>): ServiceResult<List<BeanProfileCard>>

    @POST("/infoCard/purse")
    suspend fun payWithInfoCard(@QueryMap params: MutableMap<String, String?>): ServiceResult<Any>

    @POST("/infoCard/use")
    suspend fun useInfoCard(@QueryMap params: MutableMap<String, String?>): ServiceResult<Any>

    @POST("/infoCard/user/list")
    suspend fun getUserInfoCards(@QueryMap params: MutableMap<String, String?>): ServiceResult<List<BeanProfileCard>>

    @GET("/purse/v3/query")
    suspend fun queryPurse(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanPurseInfo>

    @GET("/game/list")
    suspend fun getGameList(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanGameList>

    /**
     * Retrofit resolves a path without a leading slash against the base URL's path, while a path
     * that starts with a slash, like those above, replaces that path from the host root.
     */
    @POST("headwear/use")
    suspend fun useHeadwear(@QueryMap params: MutableMap<String, String?>): ServiceResult<Any>

    @GET("room/get")
    suspend fun getRoom(@QueryMap params: MutableMap<String, String?>): ServiceResult<RoomInfo>

    @GET("client/configure")
    suspend fun getClientConfigure(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanClientConfigure>

    /**
     * Cancel, start and launch return BeanBrabeZaInfo, while end and the king headwear call return
     * ServiceResult<Any>.
     */
    @POST("room/team/pk/cancel")
    suspend fun cancelBrabeZa(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    /**
     * Ending uses GET, unlike cancel and config, but the pk record id and the creating room uid
     * still travel as query parameters.
     */
    @GET("room/team/pk/end")
    suspend fun endBrabeZa(@QueryMap params: MutableMap<String, String?>): ServiceResult<Any>

    @POST("room/team/pk/config")
    suspend fun getBrabeZaConfig(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanRoomBrabeZaConfigRsp>

    @POST("room/team/pk/info")
    suspend fun getBrabeZaInfo(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    @GET("room/team/pk/useKingHeadwear")
    suspend fun useKingHeadwearInBrabeZa(@QueryMap params: MutableMap<String, String?>): ServiceResult<Any>

    /**
     * WsApiRepository.launchBrabeZa calls this one and may add comma-joined team uid lists.
     */
    @POST("room/team/pk/start")
    suspend fun startBrabeZa(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    /**
     * WsApiRepository.startBrabeZa calls this one with only the duration and the room uid.
     */
    @POST("room/team/pk/launch")
    suspend fun launchBrabeZa(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanBrabeZaInfo>

    /**
     * The repository calls this with an empty map, so the request carries no query parameters of
     * its own.
     */
    @GET("user/charge/newUserKing")
    suspend fun getNewUserKingPromotion(@QueryMap params: MutableMap<String, String?>): ServiceResult<BeanNewUserRechargePromotion>
}
