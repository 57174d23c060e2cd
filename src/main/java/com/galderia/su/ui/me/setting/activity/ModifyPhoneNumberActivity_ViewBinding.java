/*
 * Connects ModifyPhoneNumberActivity's view fields to the views inside the given source view, and
 * routes clicks on four views to its single onViewClicked method. The constructor looks up each
 * view by id, with a description string used in the lookup's error if the view is missing or of
 * the wrong type. It then assigns the field and installs a debouncing click listener. The clicked
 * views are kept in this object's own fields so that unbind can later remove their listeners.
 * unbind nulls the activity's fields, and a second call throws.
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
 * The binding keeps its own references, separate from the activity's fields.
 */
public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberActivity target;

  /**
   * These four fields hold the views given click listeners, so unbind can clear each listener
   * without looking the views up again.
   */
  private View viewLlCountry;

  private View viewBtnGetCode;

  private View viewAccountBindPhoneBox;

  private View viewLlBalck;

  public ModifyPhoneNumberActivity_ViewBinding(final ModifyPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
    target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    viewLlCountry = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on get-code or submit
    // reaches onViewClicked once. The clicked view is passed on, and its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are typed lookups only and get no listener.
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
    // The back view has no activity field. Only its listener is wired, and the view is kept in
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
   * Setting target to null first makes any later call hit the IllegalStateException below.
   */
  @Override
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCountry = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.accountBindPhoneBox = null;
    target.tvForgetCountryName = null;
    target.ivLoginAreaCode = null;

    // Removing the listeners stops clicks after unbinding from reaching the activity through the
    // old target.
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
