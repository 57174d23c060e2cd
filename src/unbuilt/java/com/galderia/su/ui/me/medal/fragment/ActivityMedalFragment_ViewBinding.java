/*
 * Binds the recycler view and the empty-state layout of an activity-medal fragment from its root
 * view, and nulls both fields on unbind.
 */
package com.galderia.su.ui.me.medal.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class ActivityMedalFragment_ViewBinding implements Unbinder {
    private ActivityMedalFragment target;

    public ActivityMedalFragment_ViewBinding(ActivityMedalFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, with the field
        // name in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_no_medal = Utils.findRequiredViewAsType(source,R.id.rl_no_medal, "field 'rl_no_medal'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityMedalFragment target = this.target;
        // A second unbind is rejected with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.rl_no_medal = null;
    }
}
