/*
 * Shows the app's version and three rows. The contact row opens ContactUsActivity, and the terms
 * and privacy rows open WSWebViewActivity on their WebUrl entries. onCreate sets the layout first,
 * then initViews looks up views and attaches listeners, then initData fills the version text,
 * which needs versionText to have been found already.
 */
package com.galderia.su.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.WebUrl;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.web.WSWebViewActivity;

import java.util.Locale;

public class AboutActivity extends BaseActivity {

    TextView versionText;
    AppToolBar toolBar;

    private void initViews() {
        versionText = (TextView) findViewById(R.id.versions);
        toolBar = findViewById(R.id.toolbar);
        // Each method reference routes a row's click to a private handler that ignores the clicked
        // view.
        findViewById(R.id.rly_contact_us).setOnClickListener(this::onContactUsClick);
        findViewById(R.id.rly_terms_policy).setOnClickListener(this::onTermsClick);
        findViewById(R.id.rly_privacy_policy).setOnClickListener(this::onPrivacyClick);
        back(toolBar);
    }

    private void onContactUsClick(View v) {
        Intent intent = new Intent(getApplicationContext(), ContactUsActivity.class);
        startActivity(intent);
    }

    private void onTermsClick(View v) {
        WSWebViewActivity.start(this, WebUrl.Termsofservice);
    }

    private void onPrivacyClick(View v) {
        WSWebViewActivity.start(this, WebUrl.USER_AGREEMENT);
    }

    private void initData() {
        // The version name from BasicConfig fills the placeholder in the about_version_name
        // string, formatted with the device's default locale.
        versionText.setText(String.format(Locale.getDefault(),
                getString(R.string.about_version_name),
                BasicConfig.getLocalVersionName(getApplication())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, since findViewById finds nothing before the layout is set.
        initViews();
        initData();
    }
}
