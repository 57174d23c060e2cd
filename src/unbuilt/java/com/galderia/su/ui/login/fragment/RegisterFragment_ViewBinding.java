/*
 * Looks up the registration screen's phone, code, password, password-visibility and submit views
 * under a given root view and stores them on the fragment's fields, then nulls those fields again
 * in unbind. The constructor needs a root that already contains all six ids, and unbind works only
 * once per binding.
 */
package com.galderia.su.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change fails here instead of later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCodel = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCodel'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.ivPwIsShow = Utils.findRequiredViewAsType(source, R.id.iv_pw_is_show, "field 'ivPwIsShow'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // The first call nulls the target, so any later call ends here; the local copy keeps the
    // fragment reachable so its fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etAuthCodel = null;
    target.tvGetCode = null;
    target.etPw = null;
    target.ivPwIsShow = null;
    target.tvLogin = null;
  }
}
