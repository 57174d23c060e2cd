/*
 * Fetches ranking lists and the user's level data from the server, adding the common request
 * parameters and the current user's uid. getRankingList unwraps the server envelope into just the
 * ranking list and turns every failure into an error callback with a message. getUserLevel passes
 * the raw result straight to its caller.
 */
package ranking;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.RankingInfo;
import com.torsabex.bean.RankingResultInfo;
import com.torsabex.bean.UserLevelInfo;
import com.torsabex.manager.BaseMvpModel;
import com.galderia.su.RenlaBexApplication;
import com.linkedaudio.channel.R;
import app.device.CommonParams;

import java.util.List;
import java.util.Map;

public class RankingModel extends BaseMvpModel {

    public void getRankingList(int type, int datetype, final RxNetClient.ResponseCallback<List<RankingInfo>> callback) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // type and datetype are sent one higher than given, so index 0 goes out as "1".
        params.put("type", "" + (type + 1));
        params.put("datetype", "" + (datetype + 1));
        params.put("ticket", String.valueOf(ServiceManager.get(IAuthService.class).getTicket()));
        params.put("uid", String.valueOf(ServiceManager.get(IAuthService.class).getCurrentUid()));
        getRequest(UriProvider.getRankingList(), params, new RxNetClient.ResponseCallback<ServiceResult<RankingResultInfo>>() {
            @Override
            public void onResponse(ServiceResult<RankingResultInfo> response) {
                // A null or unsuccessful response reports the server's message, or the generic
                // retry text when there is no response at all.
                if (response == null || !response.isSuccess()) {
                    if (callback != null) {
                        callback.onError(new Exception(response != null ? response.getMessage() : RenlaBexApplication.getAppContext().getString(R.string.room_fail_and_retry_toast)));
                    }
                } else {
                    if (callback != null) {
                        // Success with no data yields null, not an empty list.
                        callback.onResponse(response.getData() == null ? null : response.getData().rankVoList);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) {
                    // Transport errors drop the original exception and report only the generic
                    // retry text.
                    callback.onError(new Exception(RenlaBexApplication.getAppContext().getString(R.string.room_fail_and_retry_toast)));
                }
            }
        });
    }

    public void getUserLevel(String url, RxNetClient.ResponseCallback<ServiceResult<UserLevelInfo>> callback) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(ServiceManager.get(IAuthService.class).getCurrentUid()));
        // Adds only the uid to the common parameters; no ticket is sent here.
        getRequest(url, params, callback);
    }
}
