/*
 * Abstract data-binding base for the moment player screen. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores thirteen views, among them
 * the video player, a pager for further moments and a Group. viewModel and clickHandler are
 * protected slots with no setters here, so only subclasses can fill them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.SelfGSYVideoPlayer;
import com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class MomentPlayerBinding extends ViewDataBinding {
  /**
   * Starts null; only code in a subclass can assign it.
   */
  protected MomentViewModel viewModel;

  /**
   * Like viewModel it starts null and is written only by subclasses; it holds the screen's action
   * callbacks.
   */
  protected MomentActions clickHandler;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final RtlViewPager moreViewPager;

  @NonNull
  public final TextView momentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together; it does
   * not contain them.
   */
  @NonNull
  public final Group momentGroup;

  @NonNull
  public final ImageView followImg;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout momentContainer;

  @NonNull
  public final SelfGSYVideoPlayer momentVideoView;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected MomentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImg, TextView bottomTv, RtlViewPager moreViewPager,
      TextView momentTv, TextView nameTv, TextView timeTv, Group momentGroup,
      ImageView followImg, ImageView moreImage, TextView contentTv,
      RelativeLayout momentContainer, SelfGSYVideoPlayer momentVideoView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.bottomTv = bottomTv;
    this.moreViewPager = moreViewPager;
    this.momentTv = momentTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.momentGroup = momentGroup;
    this.followImg = followImg;
    this.moreImage = moreImage;
    this.contentTv = contentTv;
    this.momentContainer = momentContainer;
    this.momentVideoView = momentVideoView;
    this.rootLayout = rootLayout;
  }
}
