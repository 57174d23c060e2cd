/*
 * Holds the views of a profile badge and two bindable slots, a close handler from
 * VipBuySuccessFragment and a MemberRightsViewModel. The views are an avatar, a VIP tag, a level
 * image, name, age and tag texts, and a CusPAGImageView for an effect. The constructor stores the
 * views a concrete subclass passes; binding the two slots is left to that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.ui.widget.VipTagView;

import app.viewmodel3.MemberRightsViewModel;
import app.vip.VipBuySuccessFragment;

public abstract class ProfileBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final VipTagView vipTag;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final CusPAGImageView effectView;

  @Bindable
  protected VipBuySuccessFragment.CloseHandler mBadgeHandler;

  @Bindable
  protected MemberRightsViewModel mBadgeViewModel;

  /**
   * Views must be passed in field order, avatar first and effect view last.
   */
  protected ProfileBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, VipTagView vipTag, ImageView levelImage, TextView nameText,
      TextView ageText, TextView tagText, CusPAGImageView effectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.vipTag = vipTag;
    this.levelImage = levelImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.tagText = tagText;
    this.effectView = effectView;
  }
}
