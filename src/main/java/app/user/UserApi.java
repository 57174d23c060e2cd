/*
 * Keeps the current API, H5 and socket hosts in static fields and builds user requests on top of
 * them. Each request method starts from CommonParams.getDefaultParams, adds its own fields and
 * passes URL, params and callback to RxNetClient. setEnvironment must run first, because every URL
 * here is apiHost with a path appended.
 */
package app.user;

import android.util.Log;

import app.device.CommonParams;

import com.renlabex.client.libcommon.Model.UserInfo;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;

import java.util.Map;

public class UserApi {

    /**
     * Created eagerly. The host fields are static, so every caller uses the same hosts whichever
     * reference it holds.
     */
    private static final UserApi instance = new UserApi();

    public static String apiHost;
    public static String h5Host;
    public static String socketHost;

    public static UserApi getInstance() {
        return instance;
    }

    /**
     * 获取用户信息
     */
    public static String getUserInfoUrl() {
        return apiHost.concat("/user/v3/get");
    }

    /**
     * 粉丝检查
     */
    public static String getFansCheckUrl() {
        return apiHost.concat("/fans/checkIsFd");
    }

    /**
     * Logs all three hosts at error level, then replaces them; URLs built after this use the new
     * apiHost.
     */
    public static void setEnvironment(String apiHost, String h5Host, String socketHost) {
        Log.e("CommonNetwork", "当前环境" + apiHost + "\n" + h5Host + "\n" + socketHost);
        UserApi.apiHost = apiHost;
        UserApi.h5Host = h5Host;
        UserApi.socketHost = socketHost;
    }

    /**
     * 粉丝检查
     * @param type 检查类型
     * @param uid 用户uid
     * @param fdUid 对方uid
     * @param callback RxNetClient.ResponseCallback回调
     */
    public void checkFans(String type, String uid, String fdUid, RxNetClient.ResponseCallback callback) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // Added on top of the default params, so a default with the same key is overwritten by
        // this value.
        params.put("type", type);
        params.put("uid", uid);
        params.put("fdUid", fdUid);
        RxNetClient.getInstance().request(getFansCheckUrl(), params, callback);
    }

    /**
     * 获取用户信息
     * @param queryUid 被查询用户信息的uid
     */
    public void getUserInfo(String queryUid, RxNetClient.ResponseCallback<UserInfo> callback) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // The only field added is queryUid; the result comes back through the typed UserInfo
        // callback.
        params.put("queryUid", queryUid);
        RxNetClient.getInstance().request(getUserInfoUrl(), params, callback);
    }

    /**
     * 用户订阅/取消订阅主播房间
     * @param uid 用户id
     * @param followUid 订阅/取消 主播id
     * @param followRoomUid 订阅/取消 直播房间id
     */
    public void followRoom(String uid, String followUid, long followRoomUid, RxNetClient.ResponseCallback callback) {
        Map<String, String> params =CommonParams.getDefaultParams();
        params.put("uid", uid);
        params.put("followUid", followUid);
        // The long id is sent as its decimal string, e.g. 1024 becomes "1024".
        params.put("followRoomUid", "" + followRoomUid);
        // The URL is built inline rather than through a getter, but it is still apiHost plus a
        // fixed path.
        RxNetClient.getInstance().request(apiHost.concat("/user/followRoom"), params, callback);
    }
}
