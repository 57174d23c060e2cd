/*
 * Wires ModifyPhoneNumberConfirmActivity's view fields to views found in the given source view,
 * and sends clicks on four views to its onViewClicked method. The constructor looks up each id,
 * with a description string reported in the lookup's error if a view is missing or of the wrong
 * type. It assigns the activity field and sets a debouncing click listener. The clicked views are
 * also held here so unbind can strip their listeners. unbind nulls the activity's fields and works
 * once; a second call throws.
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

/**
 * The ids are the same as in the first step's binding, since both activities inflate the same
 * layout.
 */
public class ModifyPhoneNumberConfirmActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberConfirmActivity target;

  /**
   * Each of these four holds a view given a click listener, so unbind can detach the listener
   * directly.
   */
  private View viewLlCountry;

  private View viewBtnGetCode;

  private View viewAccountBindPhoneBox;

  private View viewLlBalck;

  public ModifyPhoneNumberConfirmActivity_ViewBinding(
      final ModifyPhoneNumberConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
    target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    viewLlCountry = view;
    // The debouncing listener ignores rapid repeat taps, so one tap on submit or get-code triggers
    // a single onViewClicked call, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code fields are looked up by type only and get no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", DrawableTextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind_phone_box, "field 'accountBindPhoneBox' and method 'onViewClicked'");
    target.accountBindPhoneBox = Utils.castView(view, R.id.account_bind_phone_box, "field 'accountBindPhoneBox'", TextView.class);
    viewAccountBindPhoneBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForgetCountryName = Utils.findRequiredViewAsType(source, R.id.tv_forget_country_name, "field 'tvForgetCountryName'", TextView.class);
    target.ivLoginAreaCode = Utils.findRequiredViewAsType(source, R.id.iv_login_area_code, "field 'ivLoginAreaCode'", TextView.class);
    // The back view is bound only for its click. It has no activity field and is kept in
    // viewLlBalck for unbind.
    view = Utils.findRequiredView(source, R.id.ll_balck, "method 'onViewClicked'");
    viewLlBalck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target before anything else makes a repeated unbind fail fast with the exception
   * below.
   */
  @Override
  public void unbind() {
    ModifyPhoneNumberConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCountry = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.accountBindPhoneBox = null;
    target.tvForgetCountryName = null;
    target.ivLoginAreaCode = null;

    // Removing each listener means a late click can no longer call into the activity.
    viewLlCountry.setOnClickListener(null);
    viewLlCountry = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewAccountBindPhoneBox.setOnClickListener(null);
    viewAccountBindPhoneBox = null;
    viewLlBalck.setOnClickListener(null);
    viewLlBalck = null;
  }
}
