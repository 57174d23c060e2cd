/*
 * Fetches room activity data from the server and holds public LiveData fields that the view
 * observes and writes. Each fetch method builds a parameter map from CommonParams defaults and
 * returns an RxJava Single. The two room-list fetchers wrap a lower API call in Single.create,
 * unwrap the ServiceResult and emit only the list; the other fetchers hand back the API's Single
 * as it is, so callers check the ServiceResult themselves. Where ticket and uid are needed, they
 * are read from the auth service when the method is called, not when the Single is subscribed.
 */
package app.magic;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.ui.page.activity.bean.ActivityAttentionBean;
import com.renlabex.live.ui.page.activity.bean.ActivityUserBean;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import api.ApiRepository;
import app.device.CommonParams;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

public class RoomActivityViewModel extends ViewModel {
    /**
     * Tag passed to every LogUtil.warn call in this class, including those inside the anonymous
     * observers.
     */
    private String logTag = "RoomActivityViewModel";
    public final MutableLiveData<java.util.List<RoomActivityBean>> countryRooms = new MutableLiveData<>();
    public final MutableLiveData<java.util.List<RoomActivityBean>> userRooms = new MutableLiveData<>();
    public final MutableLiveData<java.util.List<RoomActivityBean>> followedRooms = new MutableLiveData<>();
    public final MutableLiveData<RoomActivityBean> currentRoom = new MutableLiveData<>();
    public final MutableLiveData<java.util.List<ActivityUserBean>> activities = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public final MutableLiveData<Integer> totalPages = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<String> remarkText = new MutableLiveData<>();
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>();
    public final MutableLiveData<Long> startTime = new MutableLiveData<>();
    public final MutableLiveData<Integer> durationMinutes = new MutableLiveData<>();
    public final MutableLiveData<String> ticketText = new MutableLiveData<>();
    public final MutableLiveData<String> uidText = new MutableLiveData<>();
    public final MutableLiveData<String> nameText = new MutableLiveData<>();
    public final MutableLiveData<String> coverUrl = new MutableLiveData<>();
    public final MutableLiveData<String> descriptionText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>();

    /**
     * The map is filled once, at call time, and the lambda captures it. So every subscription to
     * the returned Single sends the same page values, and only subscribing starts the request,
     * through loadCountryRooms.
     */
    public Single<java.util.List<RoomActivityBean>> fetchCountryRooms(int pageNum, int pageSize) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        LogUtil.warn(this.logTag, ": fetchCountryRooms");
        return Single.create(callback -> loadCountryRooms(params, callback));
    }

    /**
     * Same pattern as fetchCountryRooms, with roomUid added. For example, roomUid 123, pageNum 1
     * and pageSize 20 go out as the strings "123", "1" and "20". Unlike the fetchers below, no
     * ticket or uid is added.
     */
    public Single<java.util.List<RoomActivityBean>> fetchUserRooms(long roomUid, int pageNum, int pageSize) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("roomUid", "" + roomUid);
        LogUtil.warn(this.logTag, ": fetchUerRooms");
        return Single.create(callback -> loadUserRooms(params, callback));
    }

    /**
     * Pages through one activity's detail with a fixed page size of 10. Ticket and uid come from
     * the auth service at call time, so a Single built before login carries the values held then.
     */
    public Single<ServiceResult<ActivityAttentionBean>> fetchActivities(int activityId, int pageNum) {
        Map<String, String> requestMap = CommonParams.getDefaultParams();
        requestMap.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        requestMap.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        requestMap.put("aid", "" + activityId);
        requestMap.put("pageNum", "" + pageNum);
        requestMap.put("pageSize", "10");
        return ApiRepository.getInstance().getApi().getActivityDetail(requestMap);
    }

    /**
     * Unlike the neighbouring fetchers, it adds no ticket or uid. The paging size is fixed at 10,
     * as in the other ServiceResult fetchers.
     */
    public Single<ServiceResult<java.util.List<RoomActivityBean>>> fetchActivityRooms(int pageNum) {
        Map<String, String> requestMap = CommonParams.getDefaultParams();
        requestMap.put("pageNum", "" + pageNum);
        requestMap.put("pageSize", "10");
        return ApiRepository.getInstance().getApi().findUserAttention(requestMap);
    }

    /**
     * Returns the API Single without unwrapping it, so a caller must test isSuccess and getData
     * itself. The list wrappers further down do that check for the two Single.create fetchers.
     */
    public Single<ServiceResult<java.util.List<RoomActivityBean>>> fetchRooms(int pageNum) {
        Map<String, String> requestMap = CommonParams.getDefaultParams();
        requestMap.put("pageNum", "" + pageNum);
        requestMap.put("pageSize", "10");
        requestMap.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        requestMap.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        return ApiRepository.getInstance().getApi().findUserReleases(requestMap);
    }

    /**
     * startTime and duration are sent as given, with no conversion of units. The headers returned
     * by buildHeaders() travel together with the same map.
     */
    public Single<ServiceResult> releaseActivity(String title, String remark, String image, long startTime, int duration) {
        Map<String, String> signParams = CommonParams.getDefaultParams();
        signParams.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        signParams.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        signParams.put("title", title);
        signParams.put("remark", remark);
        signParams.put("image", image);
        signParams.put("startTime", "" + startTime);
        signParams.put("duration", "" + duration);
        // buildHeaders() sees signParams as filled up to this line. Keep every request parameter above
        // this call so that it is part of what gets signed.
        Map<String, String> headers = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL.concat("/roomActivity/releaseRoomActivity"), null, signParams);
        return ApiRepository.getInstance().getApi().releaseRoomActivity(signParams, headers);
    }

    /**
     * Both activityId and type are sent as decimal strings, unchanged. What a given type value
     * means is left to the server.
     */
    public Single<ServiceResult<RoomRecordBean>> fetchActivityStatus(int activityId, int type) {
        Map<String, String> requestMap = CommonParams.getDefaultParams();
        requestMap.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        requestMap.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        requestMap.put("aid", "" + activityId);
        requestMap.put("type", "" + type);
        return ApiRepository.getInstance().getApi().subscriptionActivity(requestMap);
    }

    /**
     * The throws clause is accepted because this runs inside the Single.create lambda, whose
     * subscribe method may throw. Any error there reaches the emitter as onError.
     */
    private void loadCountryRooms(Map<String, String> params, SingleEmitter<java.util.List<RoomActivityBean>> callback) throws Exception {
        ApiRepository.getInstance().getApi().findAllRoomActivities(params)
                .subscribe(new SingleObserver<ServiceResult<java.util.List<RoomActivityBean>>>() {
                    @Override
                    public void onSuccess(ServiceResult<java.util.List<RoomActivityBean>> listServiceResult) {
                        LogUtil.warn(logTag, "listServiceResult: ");
                        // The decrypt call runs before isSuccess and getData are read, so both
                        // checks see the result after decryption.
                        listServiceResult.decryptEnvelope(new TypeToken<ServiceResult<java.util.List<RoomActivityBean>>>() {
                        }.getType());
                        // Two cases fail here: a result that is not successful, and a successful
                        // result with null data. Both emit a bare Throwable with no message, so a
                        // caller cannot tell them apart from each other. It can only tell them
                        // from a network error, which arrives with its own exception.
                        if (listServiceResult.isSuccess() && listServiceResult.getData() != null) {
                            callback.onSuccess(listServiceResult.getData());
                        } else {
                            callback.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.warn(logTag, "e: " + e);
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.warn(logTag, ":Disposable ");
                        // Hands the inner request's Disposable to the emitter. Disposing the outer
                        // Single then also disposes the inner API call instead of leaving it
                        // running.
                        callback.setDisposable(disposable);
                    }
                });
    }

    /**
     * Mirrors loadCountryRooms step for step, except that it calls findRoomReleases. A change to
     * the success check or the error handling has to be made in both methods.
     */
    private void loadUserRooms(Map<String, String> params, SingleEmitter<java.util.List<RoomActivityBean>> callback) throws Exception {
        ApiRepository.getInstance().getApi().findRoomReleases(params)
                .subscribe(new SingleObserver<ServiceResult<java.util.List<RoomActivityBean>>>() {
                    @Override
                    public void onSuccess(ServiceResult<java.util.List<RoomActivityBean>> listServiceResult) {
                        LogUtil.warn(logTag, "listServiceResult: ");
                        listServiceResult.decryptEnvelope(new TypeToken<ServiceResult<java.util.List<RoomActivityBean>>>() {
                        }.getType());
                        // As in loadCountryRooms, an empty but non-null list counts as success and
                        // is emitted.
                        if (listServiceResult.isSuccess() && listServiceResult.getData() != null) {
                            callback.onSuccess(listServiceResult.getData());
                        } else {
                            callback.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.warn(logTag, "e: " + e);
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.warn(logTag, ":Disposable ");
                        callback.setDisposable(disposable);
                    }
                });
    }

    /**
     * Sets visible to true, so an observer that attaches first sees true. All other LiveData
     * fields start with no value.
     */
    public RoomActivityViewModel() {
        this.visible.setValue(true);
    }
}
