/*
 * Binds the eight view fields of SetPasswordActivity to views in the layout and clears them again
 * on unbind. Each lookup is required, so a missing view or wrong type fails at bind time with the
 * field name in the message. The toolbar id comes from the uikit R class imported here and the
 * rest from the app's R.
 */
package com.galderia.su.ui.me.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'",   AppToolBar.class);
        target.forget = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.forget, "field 'forget'", TextView.class);
        target.oldPassword = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.oldPw, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.newPw, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.confirmNewPw, "field 'confirmPassword'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.btnSave, "field 'btnSave'", TextView.class);
        target.ivShow = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.iv_is_show, "field 'ivShow'", ImageView.class);
        target.ivShowAgain = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.iv_is_show_again, "field 'ivShowAgain'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is nulled first, so a second unbind throws instead of clearing the fields
        // twice; afterwards the activity holds no view references.
        SetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolBar = null;
        target.forget = null;
        target.oldPassword = null;
        target.newPassword = null;
        target.confirmPassword = null;
        target.btnSave = null;
        target.ivShow = null;
        target.ivShowAgain = null;
    }
}
