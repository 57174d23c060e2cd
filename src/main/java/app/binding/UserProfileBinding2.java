/*
 * Holds the view references of a user profile layout and one bindable slot for a MeInfoItem. The
 * views include an avatar, nickname, gender, verify, card, VIP and crown images, sixteen ornament
 * images and seventeen stat texts. There are also a gift list, a decoration layout and text, a
 * status image, a divider and eight Group views. setUserInfo is the only setter declared, and a
 * concrete subclass implements it to do the binding. The constructor copies each argument into the
 * field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.live.ui.page.me.MeInfoItem;
import com.galderia.su.utils.CustomRoundAngleImageView;

public abstract class UserProfileBinding2 extends ViewDataBinding {
  /**
   * The avatar is a CustomRoundAngleImageView rather than a plain ImageView, so the view passed
   * here must have that type for the constructor to accept it.
   */
  @NonNull
  public final CustomRoundAngleImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   * Visibility set on a Group overrides visibility set directly on its members, so toggling a
   * member alone may not stick.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final Group frameGroup;

  @NonNull
  public final Group giftGroup;

  @NonNull
  public final Group followGroup;

  @NonNull
  public final Group fansGroup;

  @NonNull
  public final Group medalGroup;

  @NonNull
  public final Group levelGroup;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView verifyImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView crownImage;

  /**
   * The sixteen ornament images are separate fields with no array or list collecting them, so code
   * that updates all of them must name each one.
   */
  @NonNull
  public final ImageView ornamentImage1;

  @NonNull
  public final ImageView ornamentImage2;

  @NonNull
  public final ImageView ornamentImage3;

  @NonNull
  public final ImageView ornamentImage4;

  @NonNull
  public final ImageView ornamentImage5;

  @NonNull
  public final ImageView ornamentImage6;

  @NonNull
  public final ImageView ornamentImage7;

  @NonNull
  public final ImageView ornamentImage8;

  @NonNull
  public final ImageView ornamentImage9;

  @NonNull
  public final ImageView ornamentImage10;

  @NonNull
  public final ImageView ornamentImage11;

  @NonNull
  public final ImageView ornamentImage12;

  @NonNull
  public final ImageView ornamentImage13;

  @NonNull
  public final ImageView ornamentImage14;

  @NonNull
  public final ImageView ornamentImage15;

  @NonNull
  public final ImageView ornamentImage16;

  @NonNull
  public final ConstraintLayout decorLayout;

  @NonNull
  public final TextView decorText;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView statusImage;

  /**
   * The seventeen stat texts follow the same pattern, numbered 1 to 17 in constructor order.
   */
  @NonNull
  public final TextView statText1;

  @NonNull
  public final TextView statText2;

  @NonNull
  public final TextView statText3;

  @NonNull
  public final TextView statText4;

  @NonNull
  public final TextView statText5;

  @NonNull
  public final TextView statText6;

  @NonNull
  public final TextView statText7;

  @NonNull
  public final TextView statText8;

  @NonNull
  public final TextView statText9;

  @NonNull
  public final TextView statText10;

  @NonNull
  public final TextView statText11;

  @NonNull
  public final TextView statText12;

  @NonNull
  public final TextView statText13;

  @NonNull
  public final TextView statText14;

  @NonNull
  public final TextView statText15;

  @NonNull
  public final TextView statText16;

  @NonNull
  public final TextView statText17;

  @NonNull
  public final View dividerView;

  /**
   * The MeInfoItem is kept under a handler name; setUserInfo takes the same type.
   */
  @Bindable
  protected MeInfoItem mUserHandler;

  /**
   * Fifty-five view arguments follow the three framework arguments, each matched to a field purely
   * by position. Adding or removing a view means changing this signature, the assignments and the
   * subclass's super call together.
   */
  protected UserProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRoundAngleImageView avatarImage, ConstraintLayout contentLayout,
      ConstraintLayout infoLayout, Group vipGroup, Group badgeGroup, Group frameGroup,
      Group giftGroup, Group followGroup, Group fansGroup, Group medalGroup, Group levelGroup,
      TextView nickText, ImageView genderImage, ImageView verifyImage, ImageView cardImage,
      ImageView vipImage, ImageView crownImage, ImageView ornamentImage1,
      ImageView ornamentImage2, ImageView ornamentImage3, ImageView ornamentImage4,
      ImageView ornamentImage5, ImageView ornamentImage6, ImageView ornamentImage7,
      ImageView ornamentImage8, ImageView ornamentImage9, ImageView ornamentImage10,
      ImageView ornamentImage11, ImageView ornamentImage12, ImageView ornamentImage13,
      ImageView ornamentImage14, ImageView ornamentImage15, ImageView ornamentImage16,
      ConstraintLayout decorLayout, TextView decorText, RecyclerView giftList, ImageView statusImage,
      TextView statText1, TextView statText2, TextView statText3, TextView statText4,
      TextView statText5, TextView statText6, TextView statText7, TextView statText8,
      TextView statText9, TextView statText10, TextView statText11, TextView statText12,
      TextView statText13, TextView statText14, TextView statText15, TextView statText16,
      TextView statText17, View dividerView) {
    // The framework arguments must reach ViewDataBinding first, because Java requires the
    // superclass constructor to run before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.vipGroup = vipGroup;
    this.badgeGroup = badgeGroup;
    this.frameGroup = frameGroup;
    this.giftGroup = giftGroup;
    this.followGroup = followGroup;
    this.fansGroup = fansGroup;
    this.medalGroup = medalGroup;
    this.levelGroup = levelGroup;
    this.nickText = nickText;
    this.genderImage = genderImage;
    this.verifyImage = verifyImage;
    this.cardImage = cardImage;
    this.vipImage = vipImage;
    this.crownImage = crownImage;
    this.ornamentImage1 = ornamentImage1;
    this.ornamentImage2 = ornamentImage2;
    this.ornamentImage3 = ornamentImage3;
    this.ornamentImage4 = ornamentImage4;
    this.ornamentImage5 = ornamentImage5;
    this.ornamentImage6 = ornamentImage6;
    this.ornamentImage7 = ornamentImage7;
    this.ornamentImage8 = ornamentImage8;
    this.ornamentImage9 = ornamentImage9;
    this.ornamentImage10 = ornamentImage10;
    this.ornamentImage11 = ornamentImage11;
    this.ornamentImage12 = ornamentImage12;
    this.ornamentImage13 = ornamentImage13;
    this.ornamentImage14 = ornamentImage14;
    this.ornamentImage15 = ornamentImage15;
    this.ornamentImage16 = ornamentImage16;
    this.decorLayout = decorLayout;
    this.decorText = decorText;
    this.giftList = giftList;
    this.statusImage = statusImage;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.statText3 = statText3;
    this.statText4 = statText4;
    this.statText5 = statText5;
    this.statText6 = statText6;
    this.statText7 = statText7;
    this.statText8 = statText8;
    this.statText9 = statText9;
    this.statText10 = statText10;
    this.statText11 = statText11;
    this.statText12 = statText12;
    this.statText13 = statText13;
    this.statText14 = statText14;
    this.statText15 = statText15;
    this.statText16 = statText16;
    this.statText17 = statText17;
    // dividerView is typed as plain View, so any view type in the layout fits this slot.
    this.dividerView = dividerView;
  }

  public abstract void setUserInfo(@Nullable MeInfoItem userHandler);
}
