/*
 * Declares the Retrofit endpoints for home and discover room lists, room entry and exit, room PK,
 * couples, one-call audio and video orders, approach items, properties, headwear and search. Each
 * method returns an RxJava Single that runs the call when subscribed and emits one ServiceResult.
 * @QueryMap entries go into the URL query string even on POST, while @FormUrlEncoded methods send
 * their @Field values as a form body. Paths with a leading slash resolve from the host root of the
 * base URL; the others resolve under its path.
 */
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
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Single

interface ApiService {
    /**
     * Audio and video one-call orders each have the same set of calls under their own path prefix:
     * create, check, accept, update, finish, fail, exception report and fetch.
     */
    @GET("user/onecall/video/orderGet")
    fun getVideoCallOrder(@QueryMap params: Map<String, String>): Single<ServiceResult<OcOrderBean?>>

    /**
     * The PK calls send their parameters only through query maps, even on POST; the win list
     * returns a list and the hall returns a RoomPkListBean, while create and receive decode into
     * Any.
     */
    @POST("/room/pk/roomPkWinList")
    fun getRoomPkWinList(@QueryMap params: Map<String, String>): Single<ServiceResult<List<RoomPkWinBean>>>

    /**
     * The element type UserInfo? allows null entries in the returned list, and the list is
     * mutable, so callers can edit it in place.
     */
    @POST("user/supporter")
    fun getSupporters(@QueryMap params: Map<String, String>): Single<ServiceResult<MutableList<UserInfo?>>>

    @POST("/index/v4/getDiscoverHeatRooms")
    fun getDiscoverHeatRooms(@QueryMap params: Map<String, String>): Single<ServiceResult<HomeRoomTopData>>

    @GET("/room/tag/game")
    fun getGameTags(@QueryMap params: Map<String, String>): Single<ServiceResult<List<TabInfo>>>

    /**
     * The uid is sent as a form field named uid, not in the query string; the data is decoded as
     * Any, so callers get no typed payload.
     */
    @POST("/user/logoff/v2/apply")
    @FormUrlEncoded
    fun applyAccountDeletion(@Field("uid") uid: String): Single<ServiceResult<Any>>

    /**
     * Entry and exit carry all room and user details in params, and neither returns a typed
     * payload.
     */
    @POST("userroom/in")
    fun enterRoom(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    @POST("userroom/out")
    fun leaveRoom(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    /**
     * Couple calls: findAllCouple returns a list of CPInfoBeanReq items, while lift, restore and
     * remark changes each take a query map and decode into Any.
     */
    @POST("/couple/findAllCouple")
    fun getAllCouples(@QueryMap params: Map<String, String>): Single<ServiceResult<List<CPInfoBeanReq>>>

    @POST("/couple/liftCouple")
    fun liftCouple(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    /**
     * The finish, accept, fail and exception calls each post the order id together with the target
     * uid as form fields.
     */
    @FormUrlEncoded
    @POST("/user/onecall/video/orderFinish")
    fun finishVideoOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<Any?>>

    @POST("/user/onecall/audio/orderAccept")
    @FormUrlEncoded
    fun acceptAudioOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean?>>

    /**
     * Checks take only the target uid and no order id; audio returns an OcCheckBean and video
     * returns an OcVideoCheckBean.
     */
    @POST("/user/onecall/audio/orderCheck")
    @FormUrlEncoded
    fun checkAudioOrder(@Field("targetUid") targetUid: String): Single<ServiceResult<OcCheckBean>>

    @FormUrlEncoded
    @POST("user/onecall/status")
    fun setOneCallStatus(@Field("status") status: Int): Single<ServiceResult<Any>>

    @FormUrlEncoded
    @POST("/user/onecall/audio/orderFail")
    fun failAudioOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean>>

    @POST("/headwear/use")
    fun useHeadwear(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    /**
     * Update posts prodId with orderId and no target uid; the two updates are the only order calls
     * that pair a product with an existing order id.
     */
    @FormUrlEncoded
    @POST("/user/onecall/audio/orderUpdate")
    fun updateAudioOrder(@Field("prodId") prodId: String, @Field("orderId") orderId: String): Single<ServiceResult<OcOrderBean?>>

    @GET("/user/v2/propertyAll")
    fun getAllProperties(@QueryMap params: Map<String, String>): Single<ServiceResult<PropertyAllBean?>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderAccept")
    fun acceptVideoOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean?>>

    @POST("/room/pk/create")
    fun createRoomPk(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    @POST("/room/pk/pkHall")
    fun getRoomPkHall(@QueryMap params: Map<String, String>): Single<ServiceResult<RoomPkListBean>>

    @GET("user/onecall/audio/orderGet")
    fun getAudioOrder(@QueryMap params: Map<String, String>): Single<ServiceResult<OcOrderBean>>

    /**
     * Create posts prodId with the target uid and declares a non-null OcOrderBean, as
     * createVideoOrder, getAudioOrder and failAudioOrder also do; every other OcOrderBean result
     * is nullable.
     */
    @POST("/user/onecall/audio/order")
    @FormUrlEncoded
    fun createAudioOrder(@Field("prodId") prodId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean>>

    @POST("/index/v2/getDiscoverRoomsByTag")
    fun getDiscoverRoomsByTag(@QueryMap params: Map<String, String>): Single<ServiceResult<List<HomeRoom>>>

    @POST("/index/v2/getRegionRooms")
    fun getRegionRooms(@QueryMap params: Map<String, String>): Single<ServiceResult<List<HomeRoom>>>

    @GET("/userroom/get")
    fun getRoomInfo(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<RoomInfo>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderUpdate")
    fun updateVideoOrder(@Field("prodId") prodId: String, @Field("orderId") orderId: String): Single<ServiceResult<OcOrderBean?>>

    @POST("user/saveOnLineStatus")
    fun saveOnlineStatus(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    /**
     * Approach calls: purse returns a ValidityInfoBen, the two list calls return ApproachBean
     * lists, and use and give decode into a nullable Any.
     */
    @POST("/approach/purse")
    fun getApproachPurse(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<ValidityInfoBen>>

    @POST("user/onecall/video/orderException")
    @FormUrlEncoded
    fun reportVideoOrderException(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean?>>

    /**
     * The broadcast board, hot recommend, heat info and heat rooms calls each return their own
     * bean, unlike the room-list calls, which return HomeRoom lists.
     */
    @POST("/index/getBroadcast")
    fun getBroadcastBoard(@QueryMap params: Map<String, String>): Single<ServiceResult<HomeBoardData>>

    @POST("room/hotRecommend")
    fun getHotRecommendRooms(@QueryMap params: Map<String, String>): Single<ServiceResult<HomeInfo>>

    /**
     * This is the only method whose ServiceResult itself is declared nullable.
     */
    @POST("/approach/use")
    fun useApproach(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<Any?>?>

    @GET("/index/v4/heatInfo")
    fun getHeatInfo(@QueryMap params: Map<String, String>): Single<ServiceResult<HomeDataBean>>

    @POST("/user/onecall/video/order")
    @FormUrlEncoded
    fun createVideoOrder(@Field("prodId") prodId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean>>

    @FormUrlEncoded
    @POST("/user/onecall/audio/orderFinish")
    fun finishAudioOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<Any?>>

    @POST("/index/getDiscoverHotListRooms")
    fun getDiscoverHotRooms(@QueryMap params: Map<String, String>): Single<ServiceResult<List<HomeRoom>>>

    @POST("/approach/user/list")
    fun getApproachUsers(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<List<ApproachBean>>>

    @POST("/couple/restoreCouple")
    fun restoreCouple(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    @GET("/room/tag/live")
    fun getLiveTags(@QueryMap params: Map<String, String>): Single<ServiceResult<List<TabInfo>>>

    @POST("/approach/give")
    fun giveApproach(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<Any?>>

    @POST("/approach/list")
    fun getApproachList(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<List<ApproachBean>>>

    /**
     * Both searches return HomeRoom lists, so user search results use the same type as room
     * results.
     */
    @GET("/search/user")
    fun searchUsers(@QueryMap params: Map<String, String>): Single<ServiceResult<List<HomeRoom>>>

    @POST("/user/onecall/video/orderCheck")
    @FormUrlEncoded
    fun checkVideoOrder(@Field("targetUid") targetUid: String): Single<ServiceResult<OcVideoCheckBean>>

    @POST("/room/pk/recive")
    fun receivePk(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    @FormUrlEncoded
    @POST("user/onecall/audio/orderException")
    fun reportAudioOrderException(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean?>>

    @FormUrlEncoded
    @POST("/user/onecall/video/orderFail")
    fun failVideoOrder(@Field("orderId") orderId: String, @Field("targetUid") targetUid: String): Single<ServiceResult<OcOrderBean?>>

    @POST("/couple/setCoupleRemark")
    fun setCoupleRemark(@QueryMap params: Map<String, String>): Single<ServiceResult<Any>>

    @GET("/footprintRoom/getList")
    fun getFootprintRooms(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<ServiceResult<List<HomeRoom>>>

    @GET("/search/room")
    fun searchRooms(@QueryMap params: Map<String, String>): Single<ServiceResult<List<HomeRoom>>>
}
