/*
 * Abstract data binding for a room entry: a cover, a rounded avatar, four status icons, a PAG
 * animation, a title, three circular avatars, and count, status and time texts inside a
 * ConstraintLayout. It is fed by one bindable HomeRoom through setRoom, which a subclass
 * implements; nothing in this class reads the room.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RoomItemBinding4 extends ViewDataBinding {

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final CusPAGImageView pagView;

  /**
   * rootLayout is passed in like the other views, so it is not necessarily the binding root. The
   * base class's getRoot returns the view given as _root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CircleImageView ownerAvatar;

  @NonNull
  public final CircleImageView hostAvatar;

  @NonNull
  public final CircleImageView guestAvatar;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  /**
   * Not assigned in this class; it keeps Java's default null until setRoom's implementation or
   * package code sets it.
   */
  @Bindable
  protected HomeRoom room;

  protected RoomItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView coverView, RoundedImageView avatarView, ImageView liveIcon,
                             ImageView micIcon, ImageView giftIcon, ImageView tagIcon,
                             CusPAGImageView pagView, ConstraintLayout rootLayout,
                             TextView titleView, CircleImageView ownerAvatar,
                             CircleImageView hostAvatar, CircleImageView guestAvatar,
                             TextView countView, TextView statusView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.avatarView = avatarView;
    this.liveIcon = liveIcon;
    this.micIcon = micIcon;
    this.giftIcon = giftIcon;
    this.tagIcon = tagIcon;
    this.pagView = pagView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.ownerAvatar = ownerAvatar;
    this.hostAvatar = hostAvatar;
    this.guestAvatar = guestAvatar;
    this.countView = countView;
    this.statusView = statusView;
    this.timeView = timeView;
  }

  /**
   * Accepts null, so the implementing subclass has to handle an absent room.
   */
  public abstract void setRoom(@Nullable HomeRoom room);
}
