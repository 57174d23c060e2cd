/*
 * Inflates or wraps the phone number change screen and exposes its views as typed final fields.
 * inflate creates the view tree from the layout and delegates to bind. bind looks up each required
 * child by ID and either builds the binding or throws, naming the first view it could not find.
 * The instance keeps the LinearLayout root returned by getRoot alongside the child views, so every
 * field refers to the same tree.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;


/**
 * Final, and built only through inflate or bind because the constructor is private.
 */
public final class ModifyPhoneNumberBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountBindPhone;

  @NonNull
  public final DrawableTextView btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout flOne;

  @NonNull
  public final ImageView ivForgetCode;

  @NonNull
  public final ImageView ivForgetPhone;

  @NonNull
  public final TextView tvLoginAreaCode;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvForgetCountryName;

  private ModifyPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountBindPhone, @NonNull DrawableTextView btnGetCode,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull LinearLayout flOne,
      @NonNull ImageView ivForgetCode, @NonNull ImageView ivForgetPhone,
      @NonNull TextView tvLoginAreaCode, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llCountry, @NonNull LinearLayout llLogin,
      @NonNull TextView tvForgetCountryName) {
    this.rootView = rootView;
    this.tvAccountBindPhone = tvAccountBindPhone;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flOne = flOne;
    this.ivForgetCode = ivForgetCode;
    this.ivForgetPhone = ivForgetPhone;
    this.tvLoginAreaCode = tvLoginAreaCode;
    this.llBlack = llBlack;
    this.llCountry = llCountry;
    this.llLogin = llLogin;
    this.tvForgetCountryName = tvForgetCountryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_modify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each lookup sets id before searching, so breaking out of the labeled block leaves id naming
    // the missing view. Lookups run in a fixed order and stop at the first gap: with both et_code
    // and fl_one absent, only et_code is reported.
    missingId: {
      id = R.id.account_bind_phone_box;
      TextView tvAccountBindPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBindPhone == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      DrawableTextView btnGetCode = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_one;
      LinearLayout flOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.iv_forget_code;
      ImageView ivForgetCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivForgetCode == null) {
        break missingId;
      }

      id = R.id.iv_forget_phone;
      ImageView ivForgetPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivForgetPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_area_code;
      TextView tvLoginAreaCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_balck;
      LinearLayout llBlack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_country_name;
      TextView tvForgetCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetCountryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails with
      // ClassCastException even when all children are present.
      return new ModifyPhoneNumberBinding((LinearLayout) rootView, tvAccountBindPhone, btnGetCode,
          etCode, etPhone, flOne, ivForgetCode, ivForgetPhone, tvLoginAreaCode, llBlack, llCountry,
          llLogin, tvForgetCountryName);
    }
    // Reached only through a break. The recorded ID is resolved to its resource name, so the
    // exception message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
