/*
 * Wires NewLoginActivity's thirteen view fields to its layout and detaches them later. Seven
 * fields are only looked up; six more also get click listeners that all call the same
 * onViewClicked with the tapped view. References to those six views are kept in private fields so
 * unbind can remove their listeners after the activity fields are nulled. unbind may run once; a
 * second call throws.
 */
package com.galderia.su.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * One retained reference per clickable view; because unbind nulls the activity's own fields
   * first, these are the only way left to reach the views and drop their listeners.
   */
  private View viewTvAreaCode;

  private View viewTvCodeTips;

  private View viewTvLoginCode;

  private View viewIvForgetPhone;

  private View viewIvForgetPwd;

  private View viewIvCountyIcon;

  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so layout mismatches surface at bind time.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.ivIsShow = Utils.findRequiredViewAsType(source, R.id.iv_is_show, "field 'ivIsShow'", ImageView.class);
    target.tbLoginPwd = Utils.findRequiredViewAsType(source, R.id.tb_login_pwd, "field 'tbLoginPwd'", AppToolBar.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    // For views that are both a field and a click target, the view is looked up once, cast into
    // the field and then given the listener, so the field and the listener always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewTvAreaCode = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names need not match ids: tvCodeTime comes from tv_code_tips, tvLoginTypeChange from
    // tv_login_code and ivCountryIcon from iv_county_icon; keep these pairs intact when renaming
    // either side.
    view = Utils.findRequiredView(source, R.id.tv_code_tips, "field 'tvCodeTime' and method 'onViewClicked'");
    target.tvCodeTime = Utils.castView(view, R.id.tv_code_tips, "field 'tvCodeTime'", TextView.class);
    viewTvCodeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginTypeChange' and method 'onViewClicked'");
    target.tvLoginTypeChange = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginTypeChange'", TextView.class);
    viewTvLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_phone, "field 'ivForgetPhone' and method 'onViewClicked'");
    target.ivForgetPhone = Utils.castView(view, R.id.iv_forget_phone, "field 'ivForgetPhone'", ImageView.class);
    viewIvForgetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd, "field 'ivForgetPwd' and method 'onViewClicked'");
    target.ivForgetPwd = Utils.castView(view, R.id.iv_forget_pwd, "field 'ivForgetPwd'", ImageView.class);
    viewIvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_county_icon, "field 'ivCountryIcon' and method 'onViewClicked'");
    target.ivCountryIcon = Utils.castView(view, R.id.iv_county_icon, "field 'ivCountryIcon'", ImageView.class);
    viewIvCountyIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvForgetPw = null;
    target.etPhone = null;
    target.etPw = null;
    target.ivIsShow = null;
    target.tbLoginPwd = null;
    target.tvCountryName = null;
    target.tvAreaCode = null;
    target.tvCodeTime = null;
    target.tvLoginTypeChange = null;
    target.ivForgetPhone = null;
    target.ivForgetPwd = null;
    target.ivCountryIcon = null;

    // Listeners are removed through the retained views because the activity fields above have
    // already been set to null.
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewTvCodeTips.setOnClickListener(null);
    viewTvCodeTips = null;
    viewTvLoginCode.setOnClickListener(null);
    viewTvLoginCode = null;
    viewIvForgetPhone.setOnClickListener(null);
    viewIvForgetPhone = null;
    viewIvForgetPwd.setOnClickListener(null);
    viewIvForgetPwd = null;
    viewIvCountyIcon.setOnClickListener(null);
    viewIvCountyIcon = null;
  }
}
