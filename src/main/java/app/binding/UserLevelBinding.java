/*
 * Declares the views of a user level card: an avatar, a name, VIP and gender images, three
 * LevelViews, a progress bar and three texts. It also declares three data variables whose setters
 * are abstract and left to the concrete subclass. Each setter has a protected field of the same
 * type, and this class declares no getters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torsabex.bean.UserLevelInfo;
import com.galderia.su.ui.widget.LevelView;

public abstract class UserLevelBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so null is a third state beside true and false; unboxing it without a null
   * check throws NullPointerException.
   */
  protected Boolean mShowLevel;

  protected UserLevelInfo mUserLevelInfo;

  /**
   * Starts null, and setClickListener's annotation allows null.
   */
  protected View.OnClickListener mClickListener;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LevelView charmLevelView;

  @NonNull
  public final LevelView wealthLevelView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView rankText;

  /**
   * Every view comes from the caller and is stored as is; the three variables start null.
   */
  protected UserLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, TextView nameText, ImageView vipImage, ImageView genderImage,
      LevelView levelView, LevelView charmLevelView, LevelView wealthLevelView,
      ProgressBar progressBar, TextView expText, TextView levelText, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.vipImage = vipImage;
    this.genderImage = genderImage;
    this.levelView = levelView;
    this.charmLevelView = charmLevelView;
    this.wealthLevelView = wealthLevelView;
    this.progressBar = progressBar;
    this.expText = expText;
    this.levelText = levelText;
    this.rankText = rankText;
  }

  public abstract void setShowLevel(@Nullable Boolean showLevel);

  public abstract void setUserLevelInfo(@Nullable UserLevelInfo userLevelInfo);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
