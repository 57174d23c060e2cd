/*
 * Builds the two daily sign-in server calls: one records today's sign-in and one fetches the
 * sign-in mission data. Each hands back the Single from the shared API object as it is, leaving
 * subscription, threading and result checks to the caller.
 */
package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.DaySignBean;
import com.renlabex.live.data.bean.DaySignResultBean;

import java.util.Map;

import io.reactivex.Single;

/**
 * Day Sign Server Request
 */
public class DaySignRequest {
    /**
     * Both calls send only the common parameters built by CommonParams.getDefaultParams.
     */
    public Single<ServiceResult<DaySignResultBean>> signIn() {
        Map<String, String> params = CommonParams.getDefaultParams();

        return ApiRepository.getInstance().getApi().achieveSign(params);
    }

    public Single<ServiceResult<DaySignBean>> fetchSignInfo() {
        Map<String, String> params = CommonParams.getDefaultParams();

        return ApiRepository.getInstance().getApi().getSignMission(params);
    }
}
