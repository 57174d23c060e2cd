/*
 * Shows the contact page in a WebView with a progress bar that appears when a page starts, follows
 * load progress and hides when the page finishes. onCreate inflates the binding, then initData
 * loads CONTACT_URL and wires the toolbar's back button. initWebView then sets the settings,
 * clients and key handling on the same WebView. A back key press steps back through the WebView's
 * history while there is any.
 */
package com.galderia.su.ui.me.setting.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsabex.WebUrl;
import com.galderia.su.base.activity.BaseActivity;

import app.binding.ContactUsBinding;

public class ContactUsActivity extends BaseActivity {
    /**
     * Fixed when the class loads, from the same WebUrl entry that initData logs.
     */
    public static final String CONTACT_URL = WebUrl.Contact_Official;
    private ContactUsBinding binding;

    public void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        //启用js脚本
        webSettings.setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports newProgress from 0 to 100, which matches the progress
                // bar's default range.
                binding.progressBar.setProgress(newProgress);
            }
        });

        // Only the key-down of back is consumed, and only while the WebView can go back. Every
        // other event returns false, so the activity's normal key handling goes on.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void initData() {
        Log.e("initData=============>>", WebUrl.Contact_Official);

        binding.webView.loadUrl(CONTACT_URL);

        back(binding.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initWebView();
    }
}
