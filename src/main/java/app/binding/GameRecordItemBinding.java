/*
 * Abstract data-binding holder for a record row: an avatar with a badge, a progress bar, a tag
 * strip, a scrolling name, title, time, price, count and result texts, plus three extra and five
 * footer texts. A generated subclass passes every view in constructor parameter order, and the
 * public final fields expose them. No binding variables are declared here, so nothing in this
 * class feeds data into those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galderia.su.ui.widget.MarqueeTextView;

public abstract class GameRecordItemBinding extends ViewDataBinding {
  public final LinearLayout llContainer;
  public final ConstraintLayout clRoot;
  public final ProgressBar pbProgress;
  public final LinearLayout llInfo;
  public final RoundedImageView ivAvatar;
  public final ImageView ivBadge;
  public final LinearLayout llTags;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvTime;
  public final MarqueeTextView marqueeName;
  public final TextView tvPrice;
  public final TextView tvCount;
  public final TextView tvResult;
  public final TextView tvExtraX;
  public final TextView tvExtraY;
  public final TextView tvExtraZ;
  public final TextView tvFootA;
  public final TextView tvFootB;
  public final TextView tvFootC;
  public final TextView tvFootD;
  public final TextView tvFootE;
  protected GameRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, ConstraintLayout clRoot, ProgressBar pbProgress,
      LinearLayout llInfo, RoundedImageView ivAvatar, ImageView ivBadge, LinearLayout llTags,
      TextView tvTitle, TextView tvSubtitle, TextView tvTime, MarqueeTextView marqueeName,
      TextView tvPrice, TextView tvCount, TextView tvResult, TextView tvExtraX, TextView tvExtraY,
      TextView tvExtraZ, TextView tvFootA, TextView tvFootB, TextView tvFootC, TextView tvFootD,
      TextView tvFootE) {
    // _localFieldCount goes straight to ViewDataBinding; all 22 view fields are then copied from
    // parameters of the same name, so adding a view means adding both a field and a parameter at
    // the matching position.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.clRoot = clRoot;
    this.pbProgress = pbProgress;
    this.llInfo = llInfo;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.llTags = llTags;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.marqueeName = marqueeName;
    this.tvPrice = tvPrice;
    this.tvCount = tvCount;
    this.tvResult = tvResult;
    this.tvExtraX = tvExtraX;
    this.tvExtraY = tvExtraY;
    this.tvExtraZ = tvExtraZ;
    this.tvFootA = tvFootA;
    this.tvFootB = tvFootB;
    this.tvFootC = tvFootC;
    this.tvFootD = tvFootD;
    this.tvFootE = tvFootE;
  }
}
