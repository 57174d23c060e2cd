/*
 * Wires a MeetTopicActivity's toolbar and two text fields from a root view into that activity's
 * fields, and clears them again on unbind, which may run once only.
 */
package com.galderia.su.room.meetroom.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class MeetTopicActivity_ViewBinding implements Unbinder {
    private MeetTopicActivity target;

    /**
     * Each lookup fails, with the quoted field name in its message, if the view is missing or has
     * another type.
     */
    public MeetTopicActivity_ViewBinding(MeetTopicActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", AppToolBar.class);
        target.edtTopicTitle = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.edt_topic_title, "field 'edtTopicTitle'", EditText.class);
        target.edtTopicContent = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.edt_topic_content, "field 'edtTopicContent'", EditText.class);
    }

    @Override
    public void unbind() {
        MeetTopicActivity target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtTopicTitle = null;
        target.edtTopicContent = null;
    }
}
