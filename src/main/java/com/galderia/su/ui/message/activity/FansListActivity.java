/*
 * Hosts a FansFragment in a single screen. onCreate inflates the layout and makes the toolbar back
 * button finish the activity. On a fresh start only, it adds the fragment, built with the argument
 * 101, under its class-name tag.
 */
package com.galderia.su.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.message.fragment.FansFragment;

public class FansListActivity extends BaseActivity {

    private AppToolBar toolbar;

    private void onBackBtnClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        toolbar = (AppToolBar) findView(R.id.toolbar);
        toolbar.setOnBackBtnListener(this::onBackBtnClick);
        // Skipped on recreation, because the fragment comes back from saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FansFragment.newInstance(101), FansFragment.class.getSimpleName())
                    .commit();
        }
    }
}
