/*
 * Hosts BlackListFragment in a single screen. start launches it from any Context. onCreate
 * inflates the layout, makes the toolbar back button finish the activity, and adds the fragment
 * under its class-name tag when there is no saved state.
 */
package com.galderia.su.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.message.fragment.BlackListFragment;

public class BlackFriendActivity extends BaseActivity {

    private AppToolBar toolbar;

    private void onBackBtnClick(View v) {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_friend);
        toolbar = (AppToolBar) findViewById(R.id.toolbar);
        toolbar.setOnBackBtnListener(this::onBackBtnClick);
        // A restored activity gets the fragment back from the fragment manager, so this guard
        // keeps a duplicate from being added.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, BlackListFragment.newInstance(), BlackListFragment.class.getSimpleName())
                    .commit();
        }
    }
}
