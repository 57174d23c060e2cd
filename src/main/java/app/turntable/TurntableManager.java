/*
 * Process-wide holder of a room's turntable: the entry list, the current turntable, the pond, a
 * string state and the last finished-turntable record. TurntableDialog reads and writes its public
 * fields directly. The state strings "null", "create", "start", "over" and "close" feed canJoin
 * and isIdle. pollTurnplateOver waits, asks the server for the turntable info and, when the reply
 * is newer than overBean, hands it to the socket manager as an IM message. closeTurntable and
 * fetchState wrap the other server calls.
 */
package app.turntable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.bean.response.TurntableOverBean;
import com.galderia.su.bean.response.TurntableState;

import api.ApiRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TurntableManager {
    public static final String TAG = "TurntableManager";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final TurntableManager INSTANCE = new TurntableManager();

    /**
     * Replaced wholesale by setTurntables; getTurntables returns this same list, not a copy.
     */
    private List<TurntableBean> turntables = new ArrayList<>();
    public TurntableBean current;
    public int pond;
    /**
     * Read only by pollTurnplateOver, which returns at once while it is true.
     */
    public boolean syncing;
    public String resultTag = "result";
    /**
     * Holds one of the literal state words. It starts as the word "null", not a null reference, so
     * the equals calls below do not throw on a fresh instance.
     */
    public String state = "null";
    /**
     * Baseline for the staleness check in pollTurnplateOver; set through setOverBean.
     */
    private TurntableOverBean overBean;

    private TurntableManager() {

    }

    public static TurntableManager getInstance() {
        return INSTANCE;
    }

    public boolean canJoin() {
        // True for "create" and for any state isIdle does not list, such as "start"; "over",
        // "close" and "null" give false.
        return state.equals("create") || !isIdle();
    }
    //正在进行，还是待机
    public boolean isIdle() {
        return state.equals("null") || state.equals("over") || state.equals("close");
    }

    public void pollTurnplateOver() {
        // Returns while syncing is set or when no room is current.
        if (syncing) return;

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        // Waits 5 seconds, then requests the room's turntable info; the reply is handled on the
        // main thread.
        Single.timer(5L, TimeUnit.SECONDS)
                .flatMap(new Function<Long, Single<ServiceResult<TurntableOverBean>>>() {
                    @Override
                    public Single<ServiceResult<TurntableOverBean>> apply(Long aLong) throws Exception {
                        return ApiRepository.getInstance().getTurntableInfo(roomInfo.getUid());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<TurntableOverBean>>() {

                    @Override
                    public void onSuccess(ServiceResult<TurntableOverBean> responseResult) {
                        responseResult.decryptEnvelope(new TypeToken<ServiceResult<TurntableOverBean>>() {
                        }.getType());
                        if (responseResult.isSuccess() && responseResult.getData() != null) {// 操作成功处理
                            LogUtil.info(TAG, ": " + responseResult);

                            TurntableOverBean newTurntable = responseResult.getData();
                            // Keeps the reply only when it has overBean's turnplate id and a
                            // strictly later start time. For example, a stored start of 100 drops
                            // a reply with 100 and keeps one with 120.
                            if (newTurntable == null || !overBean.getTurnplateId().equals(newTurntable.getTurnplateId())
                                    || overBean.getStartTime() >= newTurntable.getStartTime()) {
                                return;
                            }

                            LogUtil.info(TAG, "newTurntable=: " + newTurntable.toString());

                            JSONObject jsonObject = new JSONObject();
                            JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(newTurntable.getResultList()));

                            // Status 1 nests start time, id, status and result list under "data";
                            // any other status puts only the result list there. Each branch sets
                            // its own "second" value.
                            if (newTurntable.getTurnplateStatus() == 1) {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("startTime", newTurntable.getStartTime());
                                jsonObject1.put("turnplateId", newTurntable.getTurnplateId());
                                jsonObject1.put("turnplateStatus", newTurntable.getTurnplateStatus());
                                jsonObject1.put("resultList", jsonArray);
                                jsonObject.put("data", jsonObject1);
                                jsonObject.put("second", 5720);
                            } else {
                                jsonObject.put("data", jsonArray);
                                jsonObject.put("second", 5750);
                            }
                            // The JSON goes to notifyImMsg as message type 57 with a null third
                            // argument.
                            SocketNetEaseManager.get().notifyImMsg(57, JSON.toJSONString(jsonObject), null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.info(TAG, "e: " + throwable);

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });

    }


    public Single<ServiceResult<TurntableState>> fetchState(String roomId) {
        // Returns the request unsubscribed; callers choose schedulers and decrypt the reply.
        return ApiRepository.getInstance().getTurntableState(roomId);
    }

    public int indexOfCurrent() {
        if (turntables.size() < 0) {
            return -1;
        }
        // Index of current by equals, or -1 when it is not in the list.
        return turntables.indexOf(current);
    }

    public TurntableBean getCurrent() {
        return current;
    }

    public List<TurntableBean> getTurntables() {
        return turntables;
    }
    //我是不是发起方
    public boolean isSponsor() {
        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        // Decided by the first entry's sponsor uid; a null or empty list means not the sponsor.
        return turntables != null && turntables.size() != 0 && turntables.get(0).getSponsorUid() == uid;
    }

    public void closeTurntable(Long roomId) {
        // Subscribes on the IO scheduler without switching back, so on success the state is reset
        // to "null" from a background thread.
        ApiRepository.getInstance().endTurntable(roomId).subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ServiceResult<TurntableBean>>() {

                    @Override
                    public void onSuccess(ServiceResult<TurntableBean> responseResult) {

                        responseResult.decryptEnvelope(new TypeToken<ServiceResult<TurntableBean>>() {
                        }.getType());

                        LogUtil.warn(TAG, ":" + "code= " + responseResult.getCode() + ",msg=" + responseResult.getMessage());
                        if (responseResult.isSuccess()) {
                            TurntableManager.getInstance().state = "null";
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.warn(TAG, ": " + "e=" + throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    public void setCurrent(TurntableBean current) {
         this.current = current;
    }

    public void setTurntables(List<TurntableBean> turntables) {
        this.turntables = turntables;
    }

    public void setOverBean(TurntableOverBean turntableOverBean) {
        this.overBean = turntableOverBean;
    }
}
