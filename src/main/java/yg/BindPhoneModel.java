package yg;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import app.device.CommonParams;

/**
 * Sends the account requests of the signed-in user: its uid and ticket go with every request.
 */
public class BindPhoneModel {

    public Map<String, String> userParams() {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        return params;
    }

    public <T> void post(String url, Map<String, String> params, RxNetClient.ResponseCallback<T> callback) {
        RxNetClient.getInstance().request(url, params, callback);
    }
}
