/*
 * Builds request parameters for a subset of the server endpoints and passes them to the ApiService
 * interface, returning its RxJava Single or Observable unchanged so callers subscribe and handle
 * errors themselves. Every method starts from CommonParams.getDefaultParams() and adds its own
 * keys; several also read the current user id from IAuthService and the current room from
 * AvRoomDataManager at call time. Where an endpoint takes a header map, headers come from
 * RxNetClient.buildHeaders, given the same server path as the matching ApiService annotation plus
 * the finished parameter map. One instance, created up front, is shared through getInstance().
 */
package api;

import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.RankingInfo;
import com.torsabex.bean.RankingResultInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.redpacket.bean.ActionDialogInfo;
import com.galderia.su.bean.response.OrderBean;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.bean.response.TurntableOverBean;
import com.galderia.su.bean.response.TurntableState;
import com.galderia.su.model.InviteInfoBean;
import com.galderia.su.room.jewelbox.model.ReceiveTreasureRewardModel;
import com.galderia.su.room.jewelbox.model.TreasureRewardModel;
import com.galderia.su.ui.me.clan.RankClanData;
import com.galderia.su.ui.me.medal.model.Medal;

import app.device.CommonParams;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ApiRepository {

    /**
     * Created when the class is initialised, so getInstance() never returns null and needs no
     * locking; the private constructor keeps this the only instance.
     */
    private static final ApiRepository instance = new ApiRepository();

    /**
     * Service implementation obtained once from RetrofitFactory in the constructor and reused by
     * every request method and by getApi().
     */
    private final ApiService api;

    private ApiRepository() {
        api = RetrofitFactory.create(ApiService.class);
    }

    public static ApiRepository getInstance() {
        return instance;
    }

    public Single<ServiceResult<TreasureRewardModel>> getTreasureReward(int boxLevel) {
        Map<String, String> map = CommonParams.getDefaultParams();
        // Without a current room the value sent is an empty string rather than the key being left
        // out, so the server always receives a roomId key.
        map.put("roomId", "" + (AvRoomDataManager.get().mCurrentRoomInfo != null ?
                AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() : ""));
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("boxLevel", String.valueOf(boxLevel));//宝箱等级
        // Called after uid, roomId and boxLevel are all in the map and with the same path as
        // ApiService.findTreasureReward, so buildHeaders receives exactly the parameters the
        // request carries.
        Map<String, String> postheaders = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL.concat("/treasureBox/findTreasureReward"), null, map);
        return api.findTreasureReward(map, postheaders);
    }

    /**
     * 接收宝箱奖励
     */
    public Single<ServiceResult<List<ReceiveTreasureRewardModel>>> receiveTreasureReward(int boxLevel) {
        Map<String, String> map = CommonParams.getDefaultParams();
        map.put("roomId", "" + (AvRoomDataManager.get().mCurrentRoomInfo != null ?
                AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() : ""));
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("boxLevel", String.valueOf(boxLevel));
        // Same parameter set as getTreasureReward; only the path differs, and it matches the @POST
        // path of ApiService.receiveTreasureReward.
        Map<String, String> postheaders = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL.concat("/treasureBox/receiveTreasureReward"), null, map);

        return api.receiveTreasureReward(map, postheaders);
    }

    /**
     * 激活奖章
     */
    public Single<ServiceResult<Medal>> activateMedal(String medalId) {
        Map<String, String> map = CommonParams.getDefaultParams();
        // No room id is sent here, unlike the treasure box calls; only uid and medalId are added
        // to the defaults.
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("medalId", medalId);
        Map<String, String> postheaders = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL.concat("/medal/use/activate"), null, map);

        return api.activateMedal(map, postheaders);
    }

    /**
     * 创建抽奖
     */
    public Observable<ServiceResult<TurntableBean>> createTurntable(long roomUid, int goldNum) {
        // roomUid and goldNum travel as separate @Query values rather than map entries, and the
        // result is an Observable rather than a Single, unlike the other turntable calls.
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.createTurntable(param, roomUid, goldNum);
    }

    /**
     * 获取隐藏的地区
     */
    public Single<ServiceResult<String>> getHideRegions() {
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.getHideRegions(param);
    }

    /**
     * 获取排行H5
     *
     * @param type     从 0 开始的榜单类型，提交时加 1
     * @param dateType 从 0 开始的时间类型，提交时加 1
     */
    public Single<ServiceResult<RankingResultInfo>> getRankingH5(int type, int dateType) {
        Map<String, String> param = CommonParams.getDefaultParams();
        // For example type 0 and dateType 2 are sent as type=1 and datetype=3; the key is spelled
        // datetype in lower case.
        param.put("type", "" + (type + 1));
        param.put("datetype", "" + (dateType + 1));
        return api.getRankingH5(param);
    }

    /**
     * 获取邀请页面的信息
     */
    public Single<ServiceResult<InviteInfoBean>> getInviteInfo() {
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.getInviteInfo(param);
    }

    /**
     * Get clan ranking information
     * @param type zero-based ranking type, sent as type + 1
     */
    public Single<ServiceResult<RankClanData>> getClanRank(int type) {
        Map<String, String> param = CommonParams.getDefaultParams();
        // Goes to the /union/rank endpoint through ApiService.getUnionRank; for example type 1 is
        // sent as type=2.
        param.put("type", "" + (type + 1));
        return api.getUnionRank(param);
    }

    /**
     * 获取抽奖状态
     */
    public Single<ServiceResult<TurntableState>> getTurntableState(String roomUid) {
        Map<String, String> param = CommonParams.getDefaultParams();
        // roomUid is a String here while the other turntable calls take a long; Retrofit leaves a
        // null @Query value out of the request.
        return api.getTurntableState(param, roomUid);
    }

    /**
     * 获取抽奖结果
     */
    public Single<ServiceResult<TurntableOverBean>> getTurntableInfo(long roomUid) {
        Map<String, String> param = CommonParams.getDefaultParams();
        // Unlike the other turntable calls, roomUid is put into the map so that buildHeaders sees
        // it along with the defaults.
        param.put("roomUid", roomUid + "");
        Map<String, String> postheaders = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL.concat("/turnplate/getInfo"), null, param);
        return api.getTurntableInfo(param, postheaders);
    }

    /**
     * 活动相关
     */
    public Single<ServiceResult<List<ActionDialogInfo>>> getTopUsers() {
        Map<String, String> param = CommonParams.getDefaultParams();
        Map<String, String> postheaders = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL.concat("/activity/getActivityTopUser"), null, param);
        return api.getActivityTopUsers(param, postheaders);
    }

    /**
     * Gives callers the raw service for endpoints that have no wrapper here, such as openRoom or
     * the red envelope calls; such callers assemble their own parameters and headers.
     */
    public ApiService getApi() {
        return api;
    }

    /**
     * 获取我的排行
     *
     * @param type     从 0 开始的榜单类型，提交时加 1
     * @param dateType 从 0 开始的时间类型，提交时加 1
     */
    public Single<ServiceResult<RankingInfo>> getMyRank(int type, int dateType) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("type", "" + (type + 1));
        param.put("datetype", "" + (dateType + 1));
        // The uid is read at call time, so the request follows whichever user is logged in when it
        // is built.
        param.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));

        return api.getMeRankH5(param);
    }

    /**
     * 创建充值订单
     */
    public Single<ServiceResult<OrderBean>> createOrder(String prodId, String payChannel) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("prodId", prodId);
        param.put("payChannel", payChannel);
        return api.createPayOrder(param);
    }

    public Single<ServiceResult<List<TurntableBean>>> joinTurntable(long roomUid) {
        // The primitive roomUid is boxed to the Long that ApiService expects, so it is never null
        // and is always sent.
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.joinTurntable(param, roomUid);
    }

    public Single<ServiceResult<TurntableBean>> endTurntable(long roomUid) {
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.endTurntable(param, roomUid);
    }

    public Single<ServiceResult> saveLanguage(String language) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("language", language);
        return api.saveUserLanguage(param);
    }

    public Single<ServiceResult> notifyGooglePay(String prodId, String orderId, String purchaseToken, String googleOrderId) {
        // The four purchase values are passed as named @Query parameters, separate from the
        // default map.
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.notifyGooglePay(prodId, orderId, purchaseToken, googleOrderId, param);
    }

    public Single<ServiceResult> payFail(String chargeRecordId) {
        // chargeRecordId is sent as its own @Query parameter next to the defaults.
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.payFail(chargeRecordId, param);
    }

    /**
     * 复活抽奖
     */
    public Single<ServiceResult<TurntableBean>> resurgeTurntable(long roomUid, long resurgenceGoldNum) {
        // resurgenceGoldNum is boxed to Long the same way as roomUid.
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.resurgenceTurntable(param, roomUid, resurgenceGoldNum);
    }

    /**
     * 启动抽奖
     */
    public Single<ServiceResult> startTurntable(long roomUid) {
        // A raw ServiceResult is returned, so the caller only learns success or failure, with no
        // typed data.
        Map<String, String> param = CommonParams.getDefaultParams();
        return api.startTurntable(param, roomUid);
    }
}
