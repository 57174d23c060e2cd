/*
 * Connects ResetPasswordConfirmActivity's two view fields and its click handler to views found
 * under a source root. The submit box and the back view each get a debouncing listener that calls
 * onViewClicked. unbind nulls the fields and removes both listeners.
 */
package com.galderia.su.ui.me.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class ResetPasswordConfirmActivity_ViewBinding implements Unbinder {
  private ResetPasswordConfirmActivity target;

  /**
   * Kept only so unbind can remove the listener, because the back view has no field on the
   * activity.
   */
  private View accountBindPhoneBoxView;

  private View llBalckView;

  public ResetPasswordConfirmActivity_ViewBinding(ResetPasswordConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.newPw = Utils.findRequiredViewAsType(source, R.id.newPw, "field 'newPw'", EditText.class);
    // Throws if the view is absent, so the layout must contain this id.
    view = Utils.findRequiredView(source, R.id.account_bind_phone_box, "field 'accountBindPhoneBox' and method 'onViewClicked'");
    target.accountBindPhoneBox = Utils.castView(view, R.id.account_bind_phone_box, "field 'accountBindPhoneBox'", TextView.class);
    accountBindPhoneBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balck, "method 'onViewClicked'");
    llBalckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordConfirmActivity target = this.target;
    // target is cleared before the views, so a second unbind throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPw = null;
    target.accountBindPhoneBox = null;

    accountBindPhoneBoxView.setOnClickListener(null);
    accountBindPhoneBoxView = null;
    llBalckView.setOnClickListener(null);
    llBalckView = null;
  }
}
