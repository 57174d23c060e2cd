/*
 * Fetches one page of footprint entries of a given type, with the page size fixed at 20. Headers
 * are built from the footprint list URL and the same parameter map, and both are passed to the API
 * call.
 */
package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.FootPrintBean;
import com.torsabex.UriProvider;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * FootPrint Server Request
 */
public class FootprintRequest {
    public Single<ServiceResult<List<FootPrintBean>>> fetchFootprints(String type, int pageNum) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("footprintType", type);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "20");

        String authUrl = UriProvider.IM_SERVER_URL.concat("/footprintRoom/getList");
        // The headers are derived from the finished parameter map, so any new parameter must be
        // put in before this line.
        Map<String, String> headers = RxNetClient.getInstance().buildHeaders(authUrl, null, params);

        return ApiRepository.getInstance().getApi().getFootprintList(params, headers);
    }
}
