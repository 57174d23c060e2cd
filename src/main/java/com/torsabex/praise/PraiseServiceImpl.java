/*
 * Sends follow, unfollow and is-following requests and reports each answer to IPraiseClient
 * listeners. praise and cancelPraise post the same endpoint with type 1 or 2 and the target as
 * likedUid, signed with the current uid and ticket from authParams. Each of the two ends in either
 * a success event or a failure event, and a failure carries the server message or the exception
 * message. isPraised asks about any pair of users without a ticket and reports only a successful
 * answer.
 */
package com.torsabex.praise;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import app.device.CommonParams;

/**
 * Following users through /fans/like (type 1 follows, 2 unfollows) and /fans/islike.
 */
public class PraiseServiceImpl extends BaseService implements IPraiseService {

    /**
     * Read at each call, so the uid and ticket belong to whoever is signed in when the request is
     * built.
     */
    private static Map<String, String> authParams() {
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        return params;
    }

    private static String errorOf(ServiceResult<?> response) {
        // Without a response there is no server message, so failure listeners get an empty string
        // rather than null.
        return response == null ? "" : response.getMessage();
    }

    /**
     * likedUid is final so the callback can hand it back, which tells listeners which user was
     * followed.
     */
    @Override
    public void praise(final long likedUid) {
        Map<String, String> params = authParams();
        params.put("type", "1");
        params.put("likedUid", String.valueOf(likedUid));
        RxNetClient.getInstance().request(UriProvider.praise(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    // A success carries only likedUid; any response data is ignored.
                    notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_PRAISE, likedUid);
                } else {
                    notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_PRAISE_FAITH, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_PRAISE_FAITH, e.getMessage());
            }
        });
    }

    /**
     * isNeedTips is not sent to the server. It is held by the callback and comes back with the uid
     * in ON_CANCELED_PRAISE.
     */
    @Override
    public void cancelPraise(final long canceledUid, final boolean isNeedTips) {
        Map<String, String> params = authParams();
        params.put("type", "2");
        params.put("likedUid", String.valueOf(canceledUid));
        RxNetClient.getInstance().request(UriProvider.praise(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_CANCELED_PRAISE, canceledUid, isNeedTips);
                } else {
                    notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_CANCELED_PRAISE_FAITH, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_CANCELED_PRAISE_FAITH, e.getMessage());
            }
        });
    }

    @Override
    public void isPraised(long uid, final long isLikeUid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("isLikeUid", String.valueOf(isLikeUid));
        RxNetClient.getInstance().request(UriProvider.isLike(), params, new RxNetClient.ResponseCallback<ServiceResult<Boolean>>() {
            @Override
            public void onResponse(ServiceResult<Boolean> response) {
                if (response != null && response.isSuccess()) {
                    // Boolean.TRUE.equals turns null data into false instead of failing on
                    // unboxing. isLikeUid comes along so listeners can tell which user the answer
                    // concerns.
                    notifyClients(IPraiseClient.class, IPraiseClient.METHOD_ON_IS_LIKED, Boolean.TRUE.equals(response.getData()), isLikeUid);
                }
            }

            // A network error, like an unsuccessful response above, notifies no one, so a listener
            // waiting for ON_IS_LIKED hears nothing.
            @Override
            public void onError(Exception e) {
            }
        });
    }
}
