/*
 * Declares the views of a clan row item and the ClanData shown in it. setClanData is left to the
 * concrete subclass, and getClanData reads back the shared mClanData field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.me.clan.ClanData;
import com.galderia.su.utils.CustomRoundAngleImageView;

public abstract class ClanItemBinding extends ViewDataBinding {
  /**
   * Returned as is by getClanData; it stays null until something assigns it, so callers must
   * handle a null result.
   */
  protected ClanData mClanData;

  @NonNull
  public final CustomRoundAngleImageView clanAvatar;

  @NonNull
  public final ImageView clanIcon;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView noticeText;

  protected ClanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRoundAngleImageView clanAvatar, ImageView clanIcon, ImageView arrowImage,
      TextView nameText, TextView idText, TextView memberText, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clanAvatar = clanAvatar;
    this.clanIcon = clanIcon;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.idText = idText;
    this.memberText = memberText;
    this.noticeText = noticeText;
  }

  /**
   * Per the annotation, implementations must accept null as a value.
   */
  public abstract void setClanData(@Nullable ClanData clanData);

  @Nullable
  public ClanData getClanData() {
    return mClanData;
  }
}
