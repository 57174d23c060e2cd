/*
 * Holds typed references to the views of an account logoff screen, so callers reach them as fields
 * instead of looking them up by ID. A concrete subclass passes the already-located views into the
 * protected constructor. Its setListener implementation stores the handler in mListener for its
 * bindings to use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.setting.activity.AccountLogoffActivity;

/**
 * Every view field is final and assigned once in the constructor, so the set of views is fixed for
 * the life of the binding.
 */
public abstract class AccountLogoffBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogoffTip;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The proxy wraps a stub whose inner view does not exist until it is inflated, so code using
   * vsEmpty must handle the uninflated case before touching that view.
   */
  @NonNull
  public final ViewStubProxy vsEmpty;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * Set only through the subclass's setListener and null until then, so any use must allow for a
   * missing handler.
   */
  protected AccountLogoffActivity.LogoffHandler mListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields. Each view argument is stored into the field of the same name, in the order given.
   */
  protected AccountLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccountName, TextView tvPhone, TextView tvEmail, TextView tvLogoffTip,
      TextView tvReason1, TextView tvReason2, TextView tvReason3, TextView tvReason4,
      TextView tvConfirm, TextView tvCancel, TextView tvTimeLeft, TextView tvHint,
      TextView tvCountdown, ImageView ivBack, ConstraintLayout clRoot, ViewStubProxy vsEmpty,
      TextView tvFooter, TextView tvSubmit, TextView tvWarning, TextView tvNotice,
      AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccountName = tvAccountName;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
    this.tvLogoffTip = tvLogoffTip;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
    this.tvTimeLeft = tvTimeLeft;
    this.tvHint = tvHint;
    this.tvCountdown = tvCountdown;
    this.ivBack = ivBack;
    this.clRoot = clRoot;
    this.vsEmpty = vsEmpty;
    this.tvFooter = tvFooter;
    this.tvSubmit = tvSubmit;
    this.tvWarning = tvWarning;
    this.tvNotice = tvNotice;
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable AccountLogoffActivity.LogoffHandler listener);
}
