/*
 * Lets the user pick a server environment with a radio group. onCreate pre-checks the button whose
 * address fragment appears in UriProvider.JAVA_WEB_URL and leaves all buttons unchecked when none
 * matches. A checked change re-initialises the application's core modules, logs the user out
 * through the auth service and closes the screen.
 */
package com.galderia.su.ui.me.setting.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.linkedaudio.channel.R;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.renlabex.framework.service.ServiceManager;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.activity.BaseActivity;

public class LabActivity extends BaseActivity {
    private void onEnvChanged(RadioGroup group, int checkedId) {
        RenlaBexApplication app = (RenlaBexApplication) getApplication();
        // The test button passes 1 and the product button passes 2. Any other id, product18
        // included, passes 3.
        if (checkedId == R.id.test) {
            app.initCoreModules(1);
        } else if (checkedId == R.id.product) {
            app.initCoreModules(2);
        } else {
            app.initCoreModules(3);
        }
        ServiceManager.getService(IAuthService.class).logout();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        RadioButton testButton = findViewById(R.id.test);
        RadioButton productButton = findViewById(R.id.product);
        RadioButton product18Button = findViewById(R.id.product18);
        if (UriProvider.JAVA_WEB_URL.contains("http://test-server.example")) {
            testButton.setChecked(true);
            productButton.setChecked(false);
            product18Button.setChecked(false);

        } else if (UriProvider.JAVA_WEB_URL.contains("https://prod-server.example")) {
            testButton.setChecked(false);
            productButton.setChecked(true);
            product18Button.setChecked(false);
        } else if (UriProvider.JAVA_WEB_URL.contains("http://preview-server.example")) {
            testButton.setChecked(false);
            productButton.setChecked(false);
            product18Button.setChecked(true);
        }
        // Registered after the setChecked calls, so pre-selecting the current button does not
        // re-initialise modules or log out.
        radioGroup.setOnCheckedChangeListener(this::onEnvChanged);
    }
}
