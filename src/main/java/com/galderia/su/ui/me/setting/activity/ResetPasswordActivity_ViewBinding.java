/*
 * Connects ResetPasswordActivity's annotated fields to views in its layout and routes clicks on
 * four views to its onViewClicked. The constructor looks up each id and casts it to the field's
 * type. For clickable views it also keeps the view, so unbind can detach that view's listener.
 * unbind clears the activity's fields and those listeners and may run only once: a second call
 * throws.
 */
package com.galderia.su.ui.me.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * The four click targets are kept only so unbind can remove their listeners.
   */
  private View llCountryView;

  private View btnGetCodeView;

  private View llBalckView;

  private View accountBindPhoneBoxView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message includes
    // this description of the field and method.
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
    target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    llCountryView = view;
    // The debouncing listener ignores further clicks until the next frame, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", DrawableTextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind_phone_box, "field 'accountBindPhoneBox' and method 'onViewClicked'");
    target.accountBindPhoneBox = Utils.castView(view, R.id.account_bind_phone_box, "field 'accountBindPhoneBox'", TextView.class);
    accountBindPhoneBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForgetCountryName = Utils.findRequiredViewAsType(source, R.id.tv_forget_country_name, "field 'tvForgetCountryName'", TextView.class);
    target.ivLoginAreaCode = Utils.findRequiredViewAsType(source, R.id.iv_login_area_code, "field 'ivLoginAreaCode'", TextView.class);
    // The back area has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.ll_balck, "method 'onViewClicked'");
    llBalckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCountry = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.accountBindPhoneBox = null;
    target.tvForgetCountryName = null;
    target.ivLoginAreaCode = null;

    llCountryView.setOnClickListener(null);
    llCountryView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    accountBindPhoneBoxView.setOnClickListener(null);
    accountBindPhoneBoxView = null;
    llBalckView.setOnClickListener(null);
    llBalckView = null;
  }
}
