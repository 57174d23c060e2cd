/*
 * Holds direct references to the eight child views of a turntable layout whose root is a
 * ConstraintLayout. bind is the only way to get an instance: it looks up each child by id with
 * ViewFinder.findChildView and passes them all to the private constructor, or throws if any one is
 * absent. Nothing is observed or rebound, so callers use the public final fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

import views.ViewFinder;

/**
 * 转盘页面的布局
 */
@SuppressWarnings("unchecked")
public final class TurntableBinding {
  /**
   * The root is kept private, and the public fields cover only its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final RecyclerView rvTurntable;
  @NonNull
  public final TextView tvTurntableNum;
  @NonNull
  public final TextView tvTurntableNumTips;
  @NonNull
  public final TextView tvTurntableSelectGold;
  @NonNull
  public final TextView tvTurntableStart;
  @NonNull
  public final TextView tvTurntableTips;
  @NonNull
  public final TextView tvTurntableTitle;

  private TurntableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvTurntable, @NonNull TextView tvTurntableNum,
      @NonNull TextView tvTurntableNumTips, @NonNull TextView tvTurntableSelectGold,
      @NonNull TextView tvTurntableStart, @NonNull TextView tvTurntableTips,
      @NonNull TextView tvTurntableTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvTurntable = rvTurntable;
    this.tvTurntableNum = tvTurntableNum;
    this.tvTurntableNumTips = tvTurntableNumTips;
    this.tvTurntableSelectGold = tvTurntableSelectGold;
    this.tvTurntableStart = tvTurntableStart;
    this.tvTurntableTips = tvTurntableTips;
    this.tvTurntableTitle = tvTurntableTitle;
  }

  /**
   * Looks the views up in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static TurntableBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves this
    // labeled block, id still names the view that was missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_turntable;
      RecyclerView rvTurntable = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (rvTurntable == null) {
        break missingId;
      }

      id = R.id.tv_turntable_num;
      TextView tvTurntableNum = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTurntableNum == null) {
        break missingId;
      }

      id = R.id.tv_turntable_num_tips;
      TextView tvTurntableNumTips = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTurntableNumTips == null) {
        break missingId;
      }

      id = R.id.tv_turntable_select_gold;
      TextView tvTurntableSelectGold = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTurntableSelectGold == null) {
        break missingId;
      }

      id = R.id.tv_turntable_start;
      TextView tvTurntableStart = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTurntableStart == null) {
        break missingId;
      }

      id = R.id.tv_turntable_tips;
      TextView tvTurntableTips = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTurntableTips == null) {
        break missingId;
      }

      id = R.id.tv_turntable_title;
      TextView tvTurntableTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTurntableTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new TurntableBinding((ConstraintLayout) rootView, ivIcon, rvTurntable, tvTurntableNum,
          tvTurntableNumTips, tvTurntableSelectGold, tvTurntableStart, tvTurntableTips,
          tvTurntableTitle);
    }
    // Reached only through a break out of missingId. getResourceName turns the numeric id into its
    // resource name for the message, and the method throws a NullPointerException rather than
    // return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
