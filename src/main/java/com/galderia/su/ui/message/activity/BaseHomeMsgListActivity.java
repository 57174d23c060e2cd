/*
 * Shows one of four list fragments, chosen by the "type" extra that start puts in the intent.
 * onCreate sets the layout, then setupTabs reads the extra, picks the matching fragment and title,
 * makes the close area finish the activity and adds the fragment.
 */
package com.galderia.su.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.linkedaudio.channel.R;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.ui.message.fragment.AttentionListFragment;
import com.galderia.su.ui.message.fragment.BlackListFragment;
import com.galderia.su.ui.message.fragment.FansFragment;
import com.galderia.su.ui.message.fragment.FriendListFragment;

public class BaseHomeMsgListActivity extends BaseActivity {

    private TextView titleView;
    private LinearLayout closeContainer;
    /**
     * setupTabs overwrites this with the intent's extra, so the default holds only until onCreate
     * runs.
     */
    private String type = "friend";

    private void setupTabs() {
        titleView = findView(R.id.tv_title);
        closeContainer = findView(R.id.ll_balck);
        BaseFragment2 fragment = null;
        type = getIntent().getStringExtra("type");
        // The accepted keys are "friend", "follow", "fans" and "black_list", and each one picks
        // both the fragment class and its title string resource.
        switch (type) {
            case "friend":
                fragment = new FriendListFragment();
                titleView.setText(getString(R.string.msg_tab_friend));
                break;
            case "follow":
                fragment = new AttentionListFragment();
                titleView.setText(getString(R.string.msg_tab_focus));
                break;
            case "fans":
                fragment = new FansFragment();
                titleView.setText(getString(R.string.msg_tab_fans));
                break;
            case "black_list":
                fragment = new BlackListFragment();
                titleView.setText(getString(R.string.msg_tab_black_list));
                break;
        }
        closeContainer.setOnClickListener(this::onCloseClick);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, fragment);
        transaction.show(fragment);
        transaction.commit();

    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Callers pass one of the keys that setupTabs handles; the value travels as the "type" extra.
     */
    public static void start(Activity context, String type) {
        Intent intent = new Intent(context, BaseHomeMsgListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupTabs, because its findView calls look up tv_title and
        // ll_balck in it.
        setContentView(R.layout.activity_base_home_msg_list);
        setupTabs();
    }

}
