/*
 * Abstract binding for a user-info item: the constructor assigns the item's image, level, text and
 * card views once as final fields, the bean sits in a protected userInfo field, and setUserInfo is
 * left abstract for subclasses to implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.data.bean.UserInfoBean;
import com.galderia.su.ui.widget.LevelView;

public abstract class UserInfoItemBinding extends ViewDataBinding {

  public final ImageView ivAvatarFrame;

  public final ImageView ivSupportRank;

  public final ImageView ivUserAvatar;

  public final CardView cardRoot;

  public final ImageView ivVip;

  public final LevelView levelView;

  public final TextView tvNickname;

  public final TextView tvAge;

  public final TextView tvId;

  public final TextView tvSign;

  protected UserInfoBean userInfo;

  protected UserInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatarFrame, ImageView ivBadge, ImageView ivCover, CardView cardRoot,
      ImageView ivVip, LevelView levelView, TextView tvNickname, TextView tvAge, TextView tvId,
      TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarFrame = ivAvatarFrame;
    // Parameter and field names differ here: ivBadge is stored as ivSupportRank and ivCover as
    // ivUserAvatar, so callers must pass views by position, not by name.
    this.ivSupportRank = ivBadge;
    this.ivUserAvatar = ivCover;
    this.cardRoot = cardRoot;
    this.ivVip = ivVip;
    this.levelView = levelView;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.tvId = tvId;
    this.tvSign = tvSign;
  }

  public abstract void setUserInfo(UserInfoBean userInfo);
}
