/*
 * Binds ten views of a phone login layout into PhoneLoginFragment's fields, looking each one up by
 * id in the root view and checking its widget type. It attaches no listeners, so any click
 * handling is left to the fragment itself. unbind nulls the fields and the stored fragment, and a
 * second call throws.
 */
package com.galderia.su.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
    private PhoneLoginFragment phoneLoginFragment;

    /**
     * Any missing id or wrong widget type throws here with the field named in the message. Fields
     * assigned before the failing lookup stay set, and the ones after it stay unset.
     */
    public PhoneLoginFragment_ViewBinding(PhoneLoginFragment phoneLoginFragment, View view) {
        this.phoneLoginFragment = phoneLoginFragment;
        phoneLoginFragment.tvLogin = Utils.findRequiredViewAsType(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        // tvRegister is read from id tv_register_new, which does not match the field name, so
        // renaming that layout id means changing this lookup.
        phoneLoginFragment.tvRegister = Utils.findRequiredViewAsType(view, R.id.tv_register_new, "field 'tvRegister'", TextView.class);
        phoneLoginFragment.tvForgetPw = Utils.findRequiredViewAsType(view, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
        phoneLoginFragment.tvWechatLogin = Utils.findRequiredViewAsType(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
        phoneLoginFragment.tvQQLogin = Utils.findRequiredViewAsType(view, R.id.tv_qq_login, "field 'tvQQLogin'", TextView.class);
        phoneLoginFragment.tvUserProtocol = Utils.findRequiredViewAsType(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        phoneLoginFragment.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        phoneLoginFragment.etPw = Utils.findRequiredViewAsType(view, R.id.et_pw, "field 'etPw'", EditText.class);
        phoneLoginFragment.ivIsShow = Utils.findRequiredViewAsType(view, R.id.iv_is_show, "field 'ivIsShow'", ImageView.class);
        phoneLoginFragment.cb = Utils.findRequiredViewAsType(view, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable after the field below is cleared.
        PhoneLoginFragment phoneLoginFragment = this.phoneLoginFragment;
        if (phoneLoginFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.phoneLoginFragment = null;
        // Clearing these references lets the fragment outlive its view hierarchy without holding
        // on to it.
        phoneLoginFragment.tvLogin = null;
        phoneLoginFragment.tvRegister = null;
        phoneLoginFragment.tvForgetPw = null;
        phoneLoginFragment.tvWechatLogin = null;
        phoneLoginFragment.tvQQLogin = null;
        phoneLoginFragment.tvUserProtocol = null;
        phoneLoginFragment.etPhone = null;
        phoneLoginFragment.etPw = null;
        phoneLoginFragment.ivIsShow = null;
        phoneLoginFragment.cb = null;
    }
}
