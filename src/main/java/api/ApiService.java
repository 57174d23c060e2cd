/*
 * Declares server endpoints for Retrofit, which builds the implementation from these annotations;
 * ApiRepository calls some methods with prepared maps and exposes the rest through getApi(). Each
 * method turns its @QueryMap entries and @Query values into URL query parameters, for POST as well
 * as GET, and @HeaderMap entries into request headers. Results come back as an RxJava Single, or
 * an Observable for createTurntable, wrapping a ServiceResult whose type argument is the expected
 * data; a raw ServiceResult is used where no data is read. Methods with a header map are given
 * headers built for their own path in ApiRepository.
 */
package api;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.ContentMessageBean;
import com.renlabex.live.data.bean.DaySignBean;
import com.renlabex.live.data.bean.DaySignResultBean;
import com.renlabex.live.data.bean.FindFriendsBean;
import com.renlabex.live.data.bean.FootPrintBean;
import com.renlabex.live.data.bean.RoomActivity;
import com.renlabex.live.data.bean.mall.MallNumberLibBean;
import com.renlabex.live.data.bean.member.MemberBean;
import com.renlabex.live.data.bean.member.ValidityInfoBen;
import com.renlabex.live.ui.page.activity.bean.ActivityAttentionBean;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;
import com.torsabex.bean.RankingInfo;
import com.torsabex.bean.RankingResultInfo;
import com.torsabex.home.HomeRoom;
import com.torsabex.home.TabInfo;
import com.torsabex.redpacket.bean.ActionDialogInfo;
import com.torsabex.room.bean.ChatSelectBgBean;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.bean.response.OrderBean;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.bean.response.TurntableOverBean;
import com.galderia.su.bean.response.TurntableState;
import com.galderia.su.model.InviteInfoBean;
import com.galderia.su.room.jewelbox.model.ReceiveTreasureRewardModel;
import com.galderia.su.room.jewelbox.model.TreasureRewardModel;
import com.galderia.su.room.model.RedPackConfig;
import com.galderia.su.room.model.RedPackRecordReceive;
import com.galderia.su.room.model.RedPackRecordSend;
import com.galderia.su.ui.me.clan.RankClanData;
import com.galderia.su.ui.me.medal.model.Medal;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Paths beginning with a slash resolve against the root of the base URL's host, while paths
 * without one, such as overseasCharge/payCreate or mcoin/achieve, are appended to the base URL's
 * own path; the two only coincide when the base URL has no path of its own.
 */
public interface ApiService {

    /**
     * 是否可以赠送会员
     */
    @POST("/userMember/canSendMember")
    Single<ServiceResult> canSendMember(@QueryMap Map<String, String> param);

    /**
     * Opening a room uses GET with both a parameter map and a header map; no wrapper exists in
     * ApiRepository, so the caller supplies both maps.
     */
    @GET("/room/v2/open")
    Single<ServiceResult<RoomInfo>> openRoom(
            @QueryMap Map<String, String> param, @HeaderMap Map<String, String> postheaders);


    /**
     * Returns the room activities released by a user; none of the roomActivity calls declare a
     * header map, unlike the footprint and visitor calls.
     */
    @POST("/roomActivity/findUserRelease")
    Single<ServiceResult<List<RoomActivityBean>>> findUserReleases(@QueryMap Map<String, String> param);

    /**
     * 购买靓号
     */
    @POST("/prettyErbanNo/buyErbanNo")
    Single<ServiceResult<ContentMessageBean>> buyErbanNo(@QueryMap Map<String, String> param);

    /**
     * 会员信息
     */
    @POST("/userMember/findUserMember")
    Single<ServiceResult<MemberBean>> findUserMember(@QueryMap Map<String, String> param);

    /**
     * All query values come from the caller's map; the method adds no fixed parameters of its own.
     */
    @POST("/index/getRegionRooms")
    Single<ServiceResult<List<HomeRoom>>> getRegionRooms(
            @QueryMap Map<String, String> param);

    /**
     * This path has no leading slash, so it resolves relative to the base URL path, unlike
     * /index/getRegionRooms above.
     */
    @POST("room/v2/getActivity")
    Single<ServiceResult<RoomActivity>> getRoomActivity(
            @QueryMap Map<String, String> param);


    /**
     * 好友列表
     */
    @POST("/fans/findFriends")
    Single<ServiceResult<List<FindFriendsBean>>> findFriends(@QueryMap Map<String, String> param);


    /**
     * 创建充值订单
     */
    @POST("overseasCharge/payCreate")
    Single<ServiceResult<OrderBean>> createPayOrder(@QueryMap Map<String, String> param);

    /**
     * 充值失败
     */
    @POST("overseasCharge/payFail")
    Single<ServiceResult> payFail(@Query("chargeRecordId") String chargeRecordId, @QueryMap Map<String, String> param);

    /**
     * 获取隐藏的地区
     */
    @GET("/index/getHideRegions")
    Single<ServiceResult<String>> getHideRegions(@QueryMap Map<String, String> param);

    /**
     * 谷歌支付成功通知
     */
    @POST("overseasCharge/googlePayNotify")
    Single<ServiceResult> notifyGooglePay(@Query("prodId") String prodId,
                                                 @Query("orderId") String orderId,
                                                 @Query("purchaseToken") String purchaseToken,
                                                 @Query("googleOrderId") String googleOrderId,
                                                 @QueryMap Map<String, String> param);

    /**
     * 获取房间的背景
     */
    @GET("/room/bg/list")
    Single<ServiceResult<List<ChatSelectBgBean>>> getRoomBackgrounds(@QueryMap Map<String, String> param);

    /**
     * 靓号库
     */
    @POST("/prettyErbanNo/getPrettyErbanNoLibrary")
    Single<ServiceResult<MallNumberLibBean>> getErbanNoLibrary(@QueryMap Map<String, String> param);

    /**
     * 获取我的排行榜
     */
    @GET("/allrank/getMeH5Rank")
    Single<ServiceResult<RankingInfo>> getMeRankH5(
            @QueryMap Map<String, String> param
    );

    /**
     * 取消屏蔽用户信息
     */
    @POST("/user/cancelBlock")
    Single<ServiceResult> cancelBlock(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);


    /**
     * 获取排行榜
     */
    @GET("/allrank/geth5")
    Single<ServiceResult<RankingResultInfo>> getRankingH5(
            @QueryMap Map<String, String> param
    );


    /**
     * 保存用户语言
     */
    @GET("acc/saveUserLanguage")
    Single<ServiceResult> saveUserLanguage(
            @QueryMap Map<String, String> param
    );


    /**
     * 用户举报
     */
    @GET("/user/report/v3/save")
    Single<ServiceResult> saveUserReport(
            @QueryMap Map<String, String> param
    );

    /**
     * Recording a visit sends headers along with the parameters; the raw ServiceResult carries no
     * data back, so subscribers see only success or an error.
     */
    @GET("/visitor/save")
    Single<ServiceResult> saveVisitor(
            @QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers
    );

    @POST("/fans/like")
    Single<ServiceResult> likeUser(
            @QueryMap Map<String, String> param,
            @HeaderMap Map<String, String> postheaders
    );

    /**
     * The like status comes back as ServiceResult<Boolean>, with the same header-map pattern as
     * likeUser but over GET.
     */
    @GET("/fans/islike")
    Single<ServiceResult<Boolean>> isLiked(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);

    /**
     * Saving a footprint, reading its status and listing footprints all take a header map, so each
     * footprint call here follows the same header pattern.
     */
    @GET("/footprintRoom/save")
    Single<ServiceResult> saveFootprint(
            @QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers
    );

    /**
     * 公会排行榜
     */
    @GET("/union/rank")
    Single<ServiceResult<RankClanData>> getUnionRank(@QueryMap Map<String, String> param);

    /**
     * 获取分组
     */
    @POST("/room/tag/all")
    Single<ServiceResult<List<TabInfo>>> getRoomTags(@QueryMap Map<String, String> param);

    /**
     * Status comes back as ServiceResult<Boolean>; the path segment cellectStatus is sent exactly
     * as written, so it matches the server route only character for character.
     */
    @GET("/footprintRoom/cellectStatus")
    Single<ServiceResult<Boolean>> getFootprintStatus(
            @QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers
    );


    /**
     * 获取发红包的必要条件
     */
    @GET("redenvelope/v2/getRedenvelopeMoney")
    Single<ServiceResult<RedPackConfig>> getRedEnvelopeMoney(@QueryMap Map<String, String> param);

    /**
     * 发起发红包请求
     */
    @POST("/redenvelope/sendredenvelope")
    Single<ServiceResult> sendRedEnvelope(@QueryMap Map<String, String> param);


    /**
     * 收到的红包记录
     */
    @GET("/redenvelope/receiveRecord")
    Single<ServiceResult<List<RedPackRecordReceive>>> getRedPackReceiveRecords(@QueryMap Map<String, String> param);


    /**
     * 发出的红包记录
     */
    @GET("/redenvelope/sendRecord")
    Single<ServiceResult<List<RedPackRecordSend>>> getRedPackSendRecords(@QueryMap Map<String, String> param);


    /**
     * 足迹房间列表
     */
    @GET("/footprintRoom/getList")
    Single<ServiceResult<List<FootPrintBean>>> getFootprintList(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);

    /**
     * 获取所有房间活动
     */
    @POST("/roomActivity/findAllRoomActivitys")
    Single<ServiceResult<List<RoomActivityBean>>> findAllRoomActivities(@QueryMap Map<String, String> param);


    /**
     * 获取用户关注的活动
     */
    @POST("/roomActivity/findUserAttention")
    Single<ServiceResult<List<RoomActivityBean>>> findUserAttention(@QueryMap Map<String, String> param);


    /**
     * 获取房间发布的活动
     */
    @POST("/roomActivity/findRoomRelease")
    Single<ServiceResult<List<RoomActivityBean>>> findRoomReleases(@QueryMap Map<String, String> param);


    /**
     * 订阅活动
     */
    @POST("/roomActivity/subscriptionActivity")
    Single<ServiceResult<RoomRecordBean>> subscriptionActivity(@QueryMap Map<String, String> param);


    /**
     * 查看活动详情
     */
    @POST("/roomActivity/findActivityDetail")
    Single<ServiceResult<ActivityAttentionBean>> getActivityDetail(@QueryMap Map<String, String> param);

    /**
     * 发布房间活动
     */
    @POST("/roomActivity/releaseRoomActivity")
    Single<ServiceResult> releaseRoomActivity(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);


    /**
     * 启动抽奖
     */
    @POST("/turnplate/start")
    Single<ServiceResult> startTurntable(@QueryMap Map<String, String> param, @Query("roomUid") Long roomUid);

    /**
     * 获取抽奖状态
     */
    @GET("/turnplate/getState")
    Single<ServiceResult<TurntableState>> getTurntableState(@QueryMap Map<String, String> param, @Query("roomUid") String roomUid);


    /**
     * 创建抽奖
     */
    @POST("/turnplate/create")
    Observable<ServiceResult<TurntableBean>> createTurntable(@QueryMap Map<String, String> param, @Query("roomUid") Long roomUid, @Query("goldNum") int goldNum);

    /**
     * 加入抽奖
     */
    @POST("/turnplate/join")
    Single<ServiceResult<List<TurntableBean>>> joinTurntable(@QueryMap Map<String, String> param, @Query("roomUid") Long roomUid);

    /**
     * 结束抽奖
     */
    @POST("/turnplate/end")
    Single<ServiceResult<TurntableBean>> endTurntable(@QueryMap Map<String, String> param, @Query("roomUid") Long roomUid);

    /**
     * 复活抽奖
     */
    @POST("/turnplate/resurgence")
    Single<ServiceResult<TurntableBean>> resurgenceTurntable(@QueryMap Map<String, String> param, @Query("roomUid") Long roomUid, @Query("resurgenceGoldNum") Long resurgenceGoldNum);

    /**
     * 获取抽奖结果
     */
    @GET("/turnplate/getInfo")
    Single<ServiceResult<TurntableOverBean>> getTurntableInfo(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);


    /**
     * 开通会员
     */

    @POST("/userMember/buyMember")
    Single<ServiceResult<ValidityInfoBen>> buyMember(@QueryMap Map<String, String> param);

    /**
     * 获取签到信息
     */
    @POST("/mcoin/getSignMission")
    Single<ServiceResult<DaySignBean>> getSignMission(@QueryMap Map<String, String> param);

    /**
     * ApiRepository.getTopUsers builds the headers from /activity/getActivityTopUser, the same
     * path as this annotation, with only the default parameters in the map.
     */
    @GET("/activity/getActivityTopUser")
    Single<ServiceResult<List<ActionDialogInfo>>> getActivityTopUsers(
            @QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers
    );


    /**
     * 获取用户信息
     */
    @GET("/user/v3/get")
    Single<ServiceResult<UserInfo>> getUserInfo(
            @QueryMap Map<String, String> param
            , @HeaderMap Map<String, String> headers
    );

    /**
     * 获取宝箱奖励
     */
    @POST("/treasureBox/findTreasureReward")
    Single<ServiceResult<TreasureRewardModel>> findTreasureReward(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);

    /**
     * 接收宝箱奖励
     */
    @POST("/treasureBox/receiveTreasureReward")
    Single<ServiceResult<List<ReceiveTreasureRewardModel>>> receiveTreasureReward(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);

    /**
     * 激活奖章
     */
    @POST("/medal/use/activate")
    Single<ServiceResult<Medal>> activateMedal(@QueryMap Map<String, String> param, @HeaderMap Map<String, String> headers);


    /**
     * 执行签到
     */
    @POST("mcoin/achieve")
    Single<ServiceResult<DaySignResultBean>> achieveSign(
            @QueryMap Map<String, String> param
    );


    /**
     * Called by ApiRepository.getInviteInfo with only the default parameters; unlike the treasure
     * box calls, no header map is declared.
     */
    @GET("/user/invite/getInfo")
    Single<ServiceResult<InviteInfoBean>> getInviteInfo(
            @QueryMap Map<String, String> param
    );

}
