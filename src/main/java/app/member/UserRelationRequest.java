/*
 * Sends the user-relation calls: removing a block, liking a user, checking whether a user is
 * liked, and recording a profile visit. Each one builds the common parameters, derives headers
 * from its endpoint URL and those parameters through RxNetClient, and passes both to the API. The
 * first three return the Single to the caller. recordVisitor subscribes by itself and ignores the
 * outcome.
 */
package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * 用户关系类接口请求
 */
public class UserRelationRequest {

    /**
     * 解除拉黑
     */
    public Single<ServiceResult> unblockUser(long uid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("blockUid", uid + "");
        // Only unblockUser adds the current uid explicitly; the user being unblocked goes under
        // blockUid.
        final long myUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        params.put("uid", myUid + "");
        String authUrl = UriProvider.IM_SERVER_URL.concat("/user/cancelBlock");
        // The headers are computed from the finished parameter map, so every parameter must be in
        // place before buildHeaders runs.
        Map<String, String> headers = RxNetClient.getInstance().buildHeaders(authUrl, null, params);

        return ApiRepository.getInstance().getApi().cancelBlock(params, headers);
    }

    /**
     * 喜欢用户
     */
    public Single<ServiceResult> likeUser(long uid, int action) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // action is sent as its decimal string under the key type, so action 1 becomes "1".
        params.put("type", String.valueOf(action));
        params.put("likedUid", uid + "");
        String authUrl = UriProvider.IM_SERVER_URL.concat("/fans/like");
        Map<String, String> headers = RxNetClient.getInstance().buildHeaders(authUrl, null, params);

        return ApiRepository.getInstance().getApi().likeUser(params, headers);
    }

    /**
    * 是否喜欢用户
    */
    public Single<ServiceResult<Boolean>> isLiked(long uid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("isLikeUid", String.valueOf(uid));
        String authUrl = UriProvider.IM_SERVER_URL.concat("/fans/islike");
        Map<String, String> headers = RxNetClient.getInstance().buildHeaders(authUrl, null, params);

        return ApiRepository.getInstance().getApi().isLiked(params, headers);
    }

    /**
     * 记录访客
     */
    public void recordVisitor(long uid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("beVisitorUid", uid + "");
        String authUrl = UriProvider.IM_SERVER_URL.concat("/visitor/save");
        Map<String, String> headers = RxNetClient.getInstance().buildHeaders(authUrl, null, params);

        // subscribeOn(Schedulers.io()) starts the request on a background thread, so this method
        // returns at once. The observer's callbacks are all empty, so both success and failure are
        // dropped, and no Disposable is kept for cancelling.
        ApiRepository.getInstance().getApi().saveVisitor(params, headers)
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ServiceResult>() {
                    @Override
                    public void onSuccess(ServiceResult serviceResult) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }
}
