/*
 * Binds five views of a login options layout into LoginOptionFragment's fields by id and widget
 * type, with no click handlers attached. unbind nulls those fields again and succeeds only once.
 */
package com.galderia.su.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class LoginOptionFragment_ViewBinding implements Unbinder {
    private LoginOptionFragment optionFragment;

    /**
     * Each lookup throws if its id is absent under view or the widget has another type, so the
     * layout must hold all five views.
     */
    public LoginOptionFragment_ViewBinding(LoginOptionFragment optionFragment, View view) {
        this.optionFragment = optionFragment;
        optionFragment.tvPhoneLogin = Utils.findRequiredViewAsType(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
        optionFragment.tvUserProtocol = Utils.findRequiredViewAsType(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        optionFragment.tvWechatLogin = Utils.findRequiredViewAsType(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
        optionFragment.tvQqLogin = Utils.findRequiredViewAsType(view, R.id.tv_qq_login, "field 'tvQqLogin'", TextView.class);
        optionFragment.cb = Utils.findRequiredViewAsType(view, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginOptionFragment loginOptionFragment = this.optionFragment;
        // A second unbind throws, because the stored fragment was already set to null by the first
        // call.
        if (loginOptionFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.optionFragment = null;
        loginOptionFragment.tvPhoneLogin = null;
        loginOptionFragment.tvUserProtocol = null;
        loginOptionFragment.tvWechatLogin = null;
        loginOptionFragment.tvQqLogin = null;
        loginOptionFragment.cb = null;
    }
}
