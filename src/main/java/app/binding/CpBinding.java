/*
 * Stores references to a layout's views and to two variables for layout expressions: a
 * MyCpDialogFragment dialog click handler and a CpViewModel. The views are a ConstraintLayout
 * Group plus image and text views. A subclass supplies the views to the constructor, which assigns
 * each one to a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.me.cp.CpViewModel;
import com.renlabex.live.ui.page.me.cp.MyCpDialogFragment;

public abstract class CpBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * toggling it affects several of the fields below together.
   */
  public final Group group;

  public final ImageView ivCover;

  public final ImageView ivLevel;

  public final ImageView ivGender;

  public final ImageView ivAvatar;

  public final ImageView ivAction;

  public final TextView tvName;

  public final TextView tvDesc;

  public final TextView tvDays;

  public final TextView tvScore;

  public final TextView tvRank;

  public final TextView tvStatus;

  public final TextView tvTip;

  /**
   * The handler and the view model both start null and are read by the layout's expressions once
   * something sets them.
   */
  protected MyCpDialogFragment.DialogClickHandler mCpHandler;

  protected CpViewModel mCpViewModel;

  protected CpBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group,
      ImageView ivCover, ImageView ivLevel, ImageView ivGender, ImageView ivAvatar,
      ImageView ivAction, TextView tvName, TextView tvDesc, TextView tvDays, TextView tvScore,
      TextView tvRank, TextView tvStatus, TextView tvTip) {
    // The superclass takes the binding component, the root view and the observed local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivCover = ivCover;
    this.ivLevel = ivLevel;
    this.ivGender = ivGender;
    this.ivAvatar = ivAvatar;
    this.ivAction = ivAction;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvDays = tvDays;
    this.tvScore = tvScore;
    this.tvRank = tvRank;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
  }
}
