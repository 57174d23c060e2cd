/*
 * Abstract data-binding holder for an account form with phone, mail, code, password, confirm and
 * extra entry fields, plus the clear, show, country and code-request controls around them. A
 * generated subclass inflates the layout, finds each view and hands them to the protected
 * constructor in its fixed parameter order. Callers then reach the views through the public final
 * fields, and the one binding variable is a click listener.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;

public abstract class AccountEditBinding extends ViewDataBinding {
  public final TextView tvTitle;
  public final TextView tvSubmit;
  public final EditText etPhone;
  public final EditText etMail;
  public final EditText etCode;
  public final EditText etPassword;
  public final EditText etConfirm;
  public final ImageView ivClearPhone;
  public final ImageView ivCountyIcon;
  public final ImageView ivForgetPhone;
  public final ImageView ivClearMail;
  public final TextView tvCodeButton;
  public final ImageView ivShowPassword;
  public final ImageView ivShowCode;
  public final LinearLayout llPhone;
  public final LinearLayout llMail;
  public final LinearLayout llCode;
  public final EditText etExtra;
  public final TextView tvExtra;
  public final AppToolBar toolBar;
  /**
   * Binding variable for a click handler; this constructor never assigns it, so it stays null
   * until a subclass sets it, and any code reading it must allow for that.
   */
  protected View.OnClickListener clickListener;
  protected AccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvSubmit, EditText etPhone, EditText etMail, EditText etCode,
      EditText etPassword, EditText etConfirm, ImageView ivClearPhone, ImageView ivCountyIcon,
      ImageView ivForgetPhone, ImageView ivClearMail, TextView tvCodeButton,
      ImageView ivShowPassword, ImageView ivShowCode, LinearLayout llPhone, LinearLayout llMail,
      LinearLayout llCode, EditText etExtra, TextView tvExtra, AppToolBar toolBar) {
    // Java requires the super call first; ViewDataBinding takes the root view and the count of
    // observable local fields before any view field here is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubmit = tvSubmit;
    this.etPhone = etPhone;
    this.etMail = etMail;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etConfirm = etConfirm;
    this.ivClearPhone = ivClearPhone;
    this.ivCountyIcon = ivCountyIcon;
    this.ivForgetPhone = ivForgetPhone;
    this.ivClearMail = ivClearMail;
    this.tvCodeButton = tvCodeButton;
    this.ivShowPassword = ivShowPassword;
    this.ivShowCode = ivShowCode;
    this.llPhone = llPhone;
    this.llMail = llMail;
    this.llCode = llCode;
    this.etExtra = etExtra;
    this.tvExtra = tvExtra;
    this.toolBar = toolBar;
  }
}
