package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.DaySignBean;
import com.renlabex.live.data.bean.DaySignResultBean;

import java.util.Map;

import ui.s_2;

/**
 * Day Sign Server Request
 */
public class DaySignRequest {
    /**
     * Both calls send only the common parameters built by CommonParams.buildParams.
     */
    public s_2<ServiceResult<DaySignResultBean>> signIn() {
        Map<String, String> params = CommonParams.buildParams();

        return ApiRepository.getInstance().getApi().signIn(params);
    }

    public s_2<ServiceResult<DaySignBean>> fetchSignInfo() {
        Map<String, String> params = CommonParams.buildParams();

        return ApiRepository.getInstance().getApi().getSignInfo(params);
    }
}
