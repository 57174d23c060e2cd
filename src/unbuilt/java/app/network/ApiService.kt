package app.network

import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.data.bean.ApproachBean
import com.renlabex.live.data.bean.CPInfoBeanReq
import com.renlabex.live.data.bean.HomeBoardData
import com.renlabex.live.data.bean.HomeDataBean
import com.renlabex.live.data.bean.HomeRoomTopData
import com.renlabex.live.data.bean.OcCheckBean
import com.renlabex.live.data.bean.OcOrderBean
import com.renlabex.live.data.bean.OcVideoCheckBean
import com.renlabex.live.data.bean.me.PropertyAllBean
import com.renlabex.live.data.bean.member.ValidityInfoBen
import com.renlabex.live.data.bean.room.RoomPkListBean
import com.renlabex.live.data.bean.room.RoomPkWinBean
import com.torsabex.home.HomeInfo
import com.torsabex.home.HomeRoom
import com.torsabex.home.TabInfo
import com.torsabex.room.bean.RoomInfo
import com.torsabex.user.bean.UserInfo
import ll.j_2
import ll.u_2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import ui.s_2

/**
 * A path with a leading slash is resolved from the host root of the base URL and drops any path
 * that URL has. A path without one is appended to the base path. The two forms reach the same
 * place only when the base URL has no path.
 */
interface ApiService {
    /**
     * Audio and video one-call orders each have the same eight calls: order, orderCheck,
     * orderAccept, orderUpdate, orderFinish, orderFail, orderException and orderGet, with matching
     * field names.
     */
    @GET("user/onecall/video/orderGet")
    fun getVideoCallOrder(@u_2 params: Map<String, String>): s_2<ServiceResult<OcOrderBean>>

    /**
     * Each list element is typed nullable, so callers must skip null entries.
     */
    @POST("/room/pk/roomPkWinList")
    fun getRoomPkWinList(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<RoomPkWinBean?>>>

    @POST("user/supporter")
    fun getSupporters(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<UserInfo?>>>

    @POST("/index/v4/getDiscoverHeatRooms")
    fun getDiscoverHeatRooms(@u_2 params: Map<String, String>): s_2<ServiceResult<HomeRoomTopData?>>

    @GET("/room/tag/game")
    fun getGameTags(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<TabInfo?>?>>

    @POST("/user/logoff/v2/apply")
    @FormUrlEncoded
    fun applyAccountDeletion(@Field("uid") uid: String): s_2<ServiceResult<Any>>

    @POST("userroom/in")
    fun enterRoom(@u_2 params: Map<String, String>): s_2<ServiceResult<Any>>

    @POST("/couple/findAllCouple")
    fun getAllCouples(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<CPInfoBeanReq?>>>

    @POST("/couple/liftCouple")
    fun liftCouple(@u_2 params: Map<String, String>): s_2<ServiceResult<Any>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderFinish")
    fun finishVideoOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<Any>>

    @POST("/user/onecall/audio/orderAccept")
    @FormUrlEncoded
    fun acceptAudioOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @POST("/user/onecall/audio/orderCheck")
    @FormUrlEncoded
    fun checkAudioOrder(@Field("targetUid") targetUid: String): s_2<ServiceResult<OcCheckBean>>

    /**
     * status goes into the form body as decimal text, e.g. 1 is sent as status=1.
     */
    @FormUrlEncoded
    @POST("user/onecall/status")
    fun setOneCallStatus(@Field("status") status: Int): s_2<ServiceResult<Any>>

    @FormUrlEncoded
    @POST("/user/onecall/audio/orderFail")
    fun failAudioOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @POST("/headwear/use")
    fun useHeadwear(@u_2 params: Map<String, String>): s_2<ServiceResult<Any>>

    /**
     * This call sends prodId with orderId, while most order calls send orderId with targetUid.
     */
    @FormUrlEncoded
    @POST("/user/onecall/audio/orderUpdate")
    fun updateAudioOrder(@Field("prodId") prodId: String, @Field("orderId") orderId: String): s_2<ServiceResult<OcOrderBean>>

    @GET("/user/v2/propertyAll")
    fun getAllProperties(@u_2 params: Map<String, String>): s_2<ServiceResult<PropertyAllBean?>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderAccept")
    fun acceptVideoOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @POST("/room/pk/create")
    fun createRoomPk(@u_2 params: Map<String, String>): s_2<ServiceResult<Any>>

    @POST("/room/pk/pkHall")
    fun getRoomPkHall(@u_2 params: Map<String, String>): s_2<ServiceResult<RoomPkListBean?>>

    @GET("user/onecall/audio/orderGet")
    fun getAudioOrder(@u_2 params: Map<String, String>): s_2<ServiceResult<OcOrderBean>>

    /**
     * The data is non-null here but nullable in createVideoOrder, so the two create calls need
     * different null handling.
     */
    @POST("/user/onecall/audio/order")
    @FormUrlEncoded
    fun createAudioOrder(@Field("prodId") prodId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @POST("/index/v2/getDiscoverRoomsByTag")
    fun getDiscoverRoomsByTag(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<HomeRoom?>>>

    @POST("/index/v2/getRegionRooms")
    fun getRegionRooms(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<HomeRoom?>?>>

    @GET("/userroom/get")
    fun getRoomInfo(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<RoomInfo?>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderUpdate")
    fun updateVideoOrder(@Field("prodId") prodId: String, @Field("orderId") orderId: String): s_2<ServiceResult<OcOrderBean?>>

    @POST("user/saveOnLineStatus")
    fun saveOnlineStatus(@u_2 params: Map<String, String>): s_2<ServiceResult<Any>>

    /**
     * Both the result wrapper and its data are nullable, so a caller must check the result itself
     * before reading data.
     */
    @POST("/approach/purse")
    fun getApproachPurse(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<ValidityInfoBen?>?>

    @POST("user/onecall/video/orderException")
    @FormUrlEncoded
    fun reportVideoOrderException(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @POST("/index/getBroadcast")
    fun getBroadcastBoard(@u_2 params: Map<String, String>): s_2<ServiceResult<HomeBoardData?>>

    @POST("room/hotRecommend")
    fun getHotRecommendRooms(@u_2 params: Map<String, String>): s_2<ServiceResult<HomeInfo?>>

    @POST("/approach/use")
    fun useApproach(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<Any?>?>

    @GET("/index/v4/heatInfo")
    fun getHeatInfo(@u_2 params: Map<String, String>): s_2<ServiceResult<HomeDataBean?>>

    @POST("/user/onecall/video/order")
    @FormUrlEncoded
    fun createVideoOrder(@Field("prodId") prodId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean?>>

    @FormUrlEncoded
    @POST("/user/onecall/audio/orderFinish")
    fun finishAudioOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<Any?>>

    @POST("/index/getDiscoverHotListRooms")
    fun getDiscoverHotRooms(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<HomeRoom?>?>>

    @POST("/approach/user/list")
    fun getApproachUsers(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<MutableList<ApproachBean?>?>>

    @POST("/couple/restoreCouple")
    fun restoreCouple(@u_2 params: Map<String, String>): s_2<ServiceResult<Any>>

    @GET("/room/tag/live")
    fun getLiveTags(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<TabInfo?>?>>

    @POST("/approach/give")
    fun giveApproach(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<Any?>>

    @POST("/approach/list")
    fun getApproachList(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<MutableList<ApproachBean?>?>>

    /**
     * User search yields HomeRoom items, and the wrapper, the list and each element may all be
     * null.
     */
    @GET("/search/user")
    fun searchUsers(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<HomeRoom?>?>?>

    @POST("/user/onecall/video/orderCheck")
    @FormUrlEncoded
    fun checkVideoOrder(@Field("targetUid") targetUid: String): s_2<ServiceResult<OcVideoCheckBean>>

    @POST("/room/pk/recive")
    fun receivePk(@u_2 params: Map<String, String>): s_2<ServiceResult<Any?>>

    @FormUrlEncoded
    @POST("user/onecall/audio/orderException")
    fun reportAudioOrderException(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderFail")
    fun failVideoOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): s_2<ServiceResult<OcOrderBean>>

    @POST("/couple/setCoupleRemark")
    fun setCoupleRemark(@u_2 params: Map<String, String>): s_2<ServiceResult<Any?>>

    @GET("/footprintRoom/getList")
    fun getFootprintRooms(@u_2 params: Map<String, String>, @j_2 headers: Map<String, String>): s_2<ServiceResult<MutableList<HomeRoom?>?>?>

    @GET("/search/room")
    fun searchRooms(@u_2 params: Map<String, String>): s_2<ServiceResult<MutableList<HomeRoom?>?>?>
}
