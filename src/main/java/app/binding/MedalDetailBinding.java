/*
 * Stores the views of a medal detail screen and two bindable slots, a click handler and a
 * MedalViewModel. The medal has three views: a static image, a PAG animation view and an SVGA
 * animation view. The rest are two lists, a toolbar, several text views, a banner, a frame and a
 * lazily inflated stub. A concrete subclass passes the views in constructor order and binds the
 * slots.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.medal.MedalDetailActivity;
import com.galderia.su.ui.me.medal.model.MedalViewModel;

import org.libpag.PAGView;

public abstract class MedalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group medalGroup;

  @NonNull
  public final ImageView medalImage;

  /**
   * Filled from the effectView constructor argument, whose name differs from this field's.
   */
  @NonNull
  public final PAGView medalPag;

  /**
   * Filled from the svgaView constructor argument.
   */
  @NonNull
  public final SVGAImageView medalSvga;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final RecyclerView wallList;

  @NonNull
  public final AppToolBar toolBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewStubProxy stubProxy;

  @Bindable
  protected MedalDetailActivity.ClickHandler mMedalHandler;

  @Bindable
  protected MedalViewModel mMedalModel;

  /**
   * Parameters map to fields by position. Among the view arguments the PAGView must come fourth
   * and the SVGAImageView fifth, right after contentLayout, medalGroup and medalImage. They are
   * stored as medalPag and medalSvga.
   */
  protected MedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, Group medalGroup, ImageView medalImage, PAGView effectView,
      SVGAImageView svgaView, ProgressBar loadingBar, RecyclerView medalList,
      RecyclerView wallList, AppToolBar toolBar, TextView nameText, TextView levelText,
      TextView descText, TextView timeText, TextView countText, TextView statusText,
      TextView actionText, RelativeLayout bannerLayout, FrameLayout frameLayout,
      ViewStubProxy stubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.medalGroup = medalGroup;
    this.medalImage = medalImage;
    this.medalPag = effectView;
    this.medalSvga = svgaView;
    this.loadingBar = loadingBar;
    this.medalList = medalList;
    this.wallList = wallList;
    this.toolBar = toolBar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.descText = descText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.bannerLayout = bannerLayout;
    this.frameLayout = frameLayout;
    this.stubProxy = stubProxy;
  }
}
