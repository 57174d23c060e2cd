/*
 * Keeps typed references to the views of a room layout in public final fields, set once by the
 * constructor after ViewDataBinding receives the binding component, root view and local field
 * count; no data variables or binding logic are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.ui.moment.SelfGSYVideoPlayer;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

import pl.droidsonroids.gif.GifImageView;

public abstract class AbstractRoomBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final ImageView ivBack;

  public final GifImageView ivCover;

  public final SVGAImageView ivSvgaBg;

  public final MagicIndicator magicIndicator;

  public final LinearLayout llContainer;

  public final RelativeLayout rlTop;

  public final RelativeLayout rlBottom;

  public final TextView tvDesc;

  public final TextView tvCount;

  public final SelfGSYVideoPlayer videoPlayer;

  public final RtlViewPager viewPager;

  /**
   * Arguments are stored by position, not by parameter name: the ImageView passed as ivCover ends
   * up in ivBack, the GifImageView passed as gifEmoji in ivCover, and the SVGAImageView passed as
   * svgaGift in ivSvgaBg.
   */
  protected AbstractRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageView ivCover, GifImageView gifEmoji, SVGAImageView svgaGift,
      MagicIndicator magicIndicator, LinearLayout llContainer, RelativeLayout rlTop,
      RelativeLayout rlBottom, TextView tvDesc, TextView tvCount, SelfGSYVideoPlayer videoPlayer,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivBack = ivCover;
    this.ivCover = gifEmoji;
    this.ivSvgaBg = svgaGift;
    this.magicIndicator = magicIndicator;
    this.llContainer = llContainer;
    this.rlTop = rlTop;
    this.rlBottom = rlBottom;
    this.tvDesc = tvDesc;
    this.tvCount = tvCount;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

}
