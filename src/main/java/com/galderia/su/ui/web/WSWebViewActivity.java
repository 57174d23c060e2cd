/*
 * Is opened through the static start methods, which pick the target activity by type and pass url
 * and type as extras. onCreate reads them back, hides the toolbar for the full-screen type and
 * loads the URL. The WebChromeClient ties the page to the chrome: progress drives the bar, and the
 * page title becomes the toolbar's title. Back and destroy both act on the WebView first.
 */
package com.galderia.su.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.base.activity.BaseActivity;

/**
 * The in-app web page: loads the given URL in a WebView under a title bar that shows the page's
 * title, with a progress line while it loads. Back goes back in the page's history first. Type 1
 * opens the page full screen, without the title bar, in WebViewActivityFullScreenWithStatusBar.
 */
public class WSWebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by start and onCreate.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TYPE = "type";
    public static final int TYPE_FULL_SCREEN = 1;

    /** Space of the status bar's height above the page, used by the full-screen page. */
    protected View statusBarView;
    protected AppToolBar toolBar;
    protected WebView webView;
    private ProgressBar progressBar;

    public static void start(Context context, String url) {
        // Type 0 means the normal page with a title bar.
        start(context, url, 0);
    }

    public static void start(Context context, String url, int type) {
        // A null context or an empty URL starts nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Class<?> target = type == TYPE_FULL_SCREEN ? WebViewActivityFullScreenWithStatusBar.class : WSWebViewActivity.class;
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application context,
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_web_view);
        statusBarView = findViewById(R.id.status_bar_view);
        toolBar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);

        // The type extra defaults to 0, so an intent without it gets the normal layout.
        if (getIntent().getIntExtra(EXTRA_TYPE, 0) == TYPE_FULL_SCREEN) {
            toolBar.setVisibility(View.GONE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Lets the page draw under the transparent status bar; LAYOUT_STABLE keeps the insets
            // fixed as the system bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The toolbar's back button goes through onBackPressed, so it also steps back through the
        // page history.
        toolBar.setOnBackBtnListener(v -> onBackPressed());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible until progress reaches 100, then hides.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolBar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
