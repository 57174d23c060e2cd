/*
 * Hosts AttentionListFragment in a single screen. onCreate inflates the layout, makes the toolbar
 * back button finish the activity, and adds the fragment to fragment_container under its
 * class-name tag, but only on a fresh start.
 */
package com.galderia.su.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.message.fragment.AttentionListFragment;

public class AttentionListActivity extends BaseActivity {

    private AppToolBar toolbar;

    private void onBackBtnClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_attention);
        toolbar = (AppToolBar) findView(R.id.toolbar);
        toolbar.setOnBackBtnListener(this::onBackBtnClick);
        // On recreation the fragment manager restores the earlier fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, AttentionListFragment.newInstance(), AttentionListFragment.class.getSimpleName())
                    .commit();
        }
    }
}
