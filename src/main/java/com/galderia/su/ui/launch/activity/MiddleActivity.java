/*
 * Runs the base activity's creation steps and then finishes immediately, so it never stays on
 * screen.
 */
package com.galderia.su.ui.launch.activity;

import android.os.Bundle;

import com.galderia.su.base.activity.BaseActivity;

public class MiddleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
