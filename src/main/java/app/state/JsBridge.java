package app.state;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * The object a room web page reaches as "androidJsObj": it tells the page whether it is still
 * loading, and hands it the app's messages through the page's onMessage(text) function.
 */
public class JsBridge {

    private final WebView webView;
    private final Fragment host;
    private int loadState;

    public JsBridge(WebView webView, Fragment host, int loadState) {
        this.webView = webView;
        this.host = host;
        this.loadState = loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    @JavascriptInterface
    public int getLoadState() {
        return loadState;
    }

    /** Calls the page's onMessage with message as a string. */
    public void dispatchMessage(String message) {
        if (message == null || !host.isAdded()) {
            return;
        }
        String quoted = JSONObject.quote(message);
        webView.post(() -> webView.evaluateJavascript("onMessage(" + quoted + ")", null));
    }
}
