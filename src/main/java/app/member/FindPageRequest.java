/*
 * Requests a page of rooms for a country, and an activity ranking, adding the auth ticket and the
 * current uid to the common parameters. The room call is wrapped in Single.create. Its emitter
 * goes to RoomsObserver, which unwraps the ServiceResult and emits either the room list or an
 * error. The ranking call returns the raw ServiceResult Single instead.
 */
package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;
import com.torsabex.auth.IAuthService;
import com.torsabex.home.HomeRoom;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 *  获取国家的房间
 */
public class FindPageRequest {

    //私有的请求方法
    private void requestRooms(Map map, SingleEmitter callback) throws Exception {
        // Subscribing here starts the region-room call, and RoomsObserver forwards its outcome to
        // the emitter, so the outer Single can only finish through that observer.
        ApiRepository.getInstance().getApi()
                .getRegionRooms(map).subscribe(new RoomsObserver(this, callback));
    }


    /**
     * The ticket and uid are read here, at call time. The network call itself runs only inside the
     * lambda given to Single.create.
     */
    public Single<List<HomeRoom>> fetchCountryRooms(int pageNum, String countryCode, int pageSize) {
        Map<String, String> params = CommonParams.getDefaultParams();

        params.put("pageNum", "" + pageNum);
        params.put("countryCode", countryCode);
        params.put("pageSize", "" + pageSize);
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));

        LogUtil.warn("FindPageRequest", ": fetchCountryRooms");
        // Each subscription to the returned Single sends a new request with this same parameter
        // map.
        return Single.create(callback -> requestRooms(params, callback));
    }


    /**
     *  获取活动排行
     *
     */
    public Single<ServiceResult<RoomRecordBean>> fetchActivityRank(int aid,int type) {
        Map<String, String> params = CommonParams.getDefaultParams();

        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("aid", ""+aid);
        params.put("type", ""+type);
        // Unlike fetchCountryRooms, nothing is unwrapped here, so callers must check the
        // ServiceResult themselves.
        return ApiRepository.getInstance().getApi().subscriptionActivity(params);
    }

}
