/*
 * Binds the password-reset screen's views onto the fragment's fields: the confirm and get-code
 * text views, the phone, code, password and repeated-password inputs, and one visibility toggle
 * for each password input. unbind nulls every field that the constructor set, so the fragment
 * keeps no references to these views. A binding can be unbound only once.
 */
package com.galderia.su.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class ResetPwFragment_ViewBinding implements Unbinder {
  private ResetPwFragment target;

  public ResetPwFragment_ViewBinding(ResetPwFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so the first id missing from the layout stops the constructor and
    // leaves the later fields unset.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etRepeatPw = Utils.findRequiredViewAsType(source, R.id.et_repeat_pw, "field 'etRepeatPw'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.ivPwIsShow = Utils.findRequiredViewAsType(source, R.id.iv_pw_is_show, "field 'ivPwIsShow'", ImageView.class);
    target.ivPwIsShowRepeat = Utils.findRequiredViewAsType(source, R.id.iv_pw_is_show_repeat, "field 'ivPwIsShowRepeat'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResetPwFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference before the fields makes any second unbind throw at the
    // check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so a newly bound view needs a matching
    // line in both methods.
    target.tvConfirm = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.etPw = null;
    target.etRepeatPw = null;
    target.tvGetCode = null;
    target.ivPwIsShow = null;
    target.ivPwIsShowRepeat = null;
  }
}
