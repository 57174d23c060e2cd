package app.device;

import android.content.Context;
import android.os.Build;

import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.auth.IAuthService;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every request carries: the signed-in user, the ticket and the device. Callers get
 * a new map each time and add their own keys to it.
 */
public class CommonParams {

    public static Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        // Retrofit refuses null @QueryMap values, so a missing ticket goes out empty.
        params.put("uid", auth != null ? String.valueOf(auth.getCurrentUid()) : "0");
        String ticket = auth != null ? auth.getTicket() : null;
        params.put("ticket", ticket != null ? ticket : "");
        params.put("os", "android");
        params.put("osVersion", Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "");
        Context context = BasicConfig.INSTANCE.getAppContext();
        if (context != null) {
            params.put("appVersion", String.valueOf(BasicConfig.getLocalVersionName(context)));
            params.put("deviceId", String.valueOf(DeviceUuid.getDeviceId(context)));
        }
        String channel = BasicConfig.INSTANCE.getChannel();
        if (channel != null) {
            params.put("channel", channel);
        }
        return params;
    }

    /**
     * The common parameters with the caller's keys put over them, so a key of the same name
     * replaces the common value.
     */
    public static Map<String, String> buildParams(Map<String, String> params) {
        Map<String, String> result = getDefaultParams();
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }
}
