/*
 * Binds ContactUsActivity's toolbar, loading ProgressBar and WebView fields to views in its
 * layout. The toolbar id comes from com.netease.nim.uikit.R, and the other two come from
 * com.linkedaudio.channel.R. No click listeners are installed, so unbind only clears the target
 * and the three fields, and it throws IllegalStateException if called twice.
 */
package com.galderia.su.ui.me.setting.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", AppToolBar.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        target.mWvContent = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.wv_content, "field 'mWvContent'", WebView.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mPbLoading = null;
        target.mWvContent = null;
    }
}
