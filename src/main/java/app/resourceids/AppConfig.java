package app.resourceids;

import android.content.Context;

import com.renlabex.framework.bean.BeanClientConfigure;
import com.torsabex.UriProvider;

/**
 * Network settings of the running app: the API base address, the context that FooTools reads the
 * answer key with, the key that ends the signed parameter string, and the last client
 * configuration the server sent.
 */
public class AppConfig {

    public static final AppConfig instance = new AppConfig();

    /** The context FooTools reads the AES key and IV with; set by init. */
    public static Context aesKey;

    private static String baseUrl;

    private static BeanClientConfigure clientConfigure;

    private String decryptKey;

    public void init(Context context) {
        aesKey = context.getApplicationContext();
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    /** The decrypt key from FooTools; "" while there is none. */
    public String getSignSuffix() {
        return decryptKey != null ? decryptKey : "";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** True when the app talks to the debug server. */
    public static boolean isDebugMode() {
        return UriProvider.DEBUG.equals(baseUrl);
    }

    public static BeanClientConfigure getClientConfigure() {
        return clientConfigure;
    }

    public static void setClientConfigure(BeanClientConfigure configure) {
        clientConfigure = configure;
    }
}
