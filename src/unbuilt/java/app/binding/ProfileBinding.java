package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.ui.me.MeFragment;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

/**
 * Abstract holder for the profile page views, including PAG and SVGA animation views and a lazily
 * inflated stub. The concrete subclass binds MeInfoViewModel and MeFragment.MenuActions.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  public final ImageView imageA;

  public final ImageView imageB;

  public final ImageView imageC;

  public final ImageView imageD;

  public final ImageView imageE;

  public final ImageView imageF;

  public final ImageView imageG;

  public final ImageView imageH;

  public final RoundedImageView avatarI;

  public final VipTagView vipTagJ;

  public final ImageView imageK;

  public final ImageView imageL;

  public final ImageView imageM;

  public final ImageView imageN;

  public final ImageView imageX;

  public final LinearLayout layoutY;

  public final LevelView levelZ;

  public final LevelView levelH0;

  public final ConstraintLayout layoutI0;

  public final LinearLayout layoutJ0;

  public final LinearLayout layoutK0;

  public final LinearLayout layoutL0;

  public final CusPAGImageView customImageM0;

  public final SVGAImageView svgaN0;

  public final TextView textO0;

  public final TextView textP0;

  public final TextView textQ0;

  public final TextView textR0;

  public final TextView textS0;

  public final TextView textT0;

  public final TextView textU0;

  public final TextView textV0;

  public final TextView textW0;

  public final TextView textX0;

  public final TextView textY0;

  public final TextView textZ0;

  public final TextView textA0;

  public final TextView textB0;

  public final TextView textC0;

  public final TextView textD0;

  public final TextView textE0;

  public final TextView textF0;

  public final TextView textG0;

  public final TextView textH0;

  public final TextView textI0;

  public final TextView textJ0;

  public final TextView textK0;

  public final TextView textL0;

  public final TextView textM0;

  public final TextView textN0;

  public final TextView textO0b;

  public final TextView textP0b;

  public final View viewQ0;

  public final RelativeLayout layoutR0;

  public final RelativeLayout layoutS0;

  public final LinearLayout layoutT0;

  public final RelativeLayout layoutU0;

  public final ViewStubProxy contentV0;

  /**
   * The view model and the menu listener stay null until the subclass sets them.
   */
  protected MeInfoViewModel mMeViewModel;

  protected MeFragment.MenuActions mMeListener;

  /**
   * The parameter order must match the subclass's call exactly. Long runs of TextView and
   * ImageView mean a swapped pair compiles but binds the wrong view. textO0 and textO0b, and
   * textP0 and textP0b, differ only by a suffix, so check both when editing.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE,
      ImageView imageF, ImageView imageG, ImageView imageH, RoundedImageView avatarI,
      VipTagView vipTagJ, ImageView imageK, ImageView imageL, ImageView imageM, ImageView imageN,
      ImageView imageX, LinearLayout layoutY, LevelView levelZ, LevelView levelH0,
      ConstraintLayout layoutI0, LinearLayout layoutJ0, LinearLayout layoutK0,
      LinearLayout layoutL0, CusPAGImageView customImageM0, SVGAImageView svgaN0, TextView textO0,
      TextView textP0, TextView textQ0, TextView textR0, TextView textS0, TextView textT0,
      TextView textU0, TextView textV0, TextView textW0, TextView textX0, TextView textY0,
      TextView textZ0, TextView textA0, TextView textB0, TextView textC0, TextView textD0,
      TextView textE0, TextView textF0, TextView textG0, TextView textH0, TextView textI0,
      TextView textJ0, TextView textK0, TextView textL0, TextView textM0, TextView textN0,
      TextView textO0b, TextView textP0b, View viewQ0, RelativeLayout layoutR0,
      RelativeLayout layoutS0, LinearLayout layoutT0, RelativeLayout layoutU0,
      ViewStubProxy contentV0) {
    // super must run first. _localFieldCount sizes the parent's array of observed-field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.imageG = imageG;
    this.imageH = imageH;
    this.avatarI = avatarI;
    this.vipTagJ = vipTagJ;
    this.imageK = imageK;
    this.imageL = imageL;
    this.imageM = imageM;
    this.imageN = imageN;
    this.imageX = imageX;
    this.layoutY = layoutY;
    this.levelZ = levelZ;
    this.levelH0 = levelH0;
    this.layoutI0 = layoutI0;
    this.layoutJ0 = layoutJ0;
    this.layoutK0 = layoutK0;
    this.layoutL0 = layoutL0;
    this.customImageM0 = customImageM0;
    this.svgaN0 = svgaN0;
    this.textO0 = textO0;
    this.textP0 = textP0;
    this.textQ0 = textQ0;
    this.textR0 = textR0;
    this.textS0 = textS0;
    this.textT0 = textT0;
    this.textU0 = textU0;
    this.textV0 = textV0;
    this.textW0 = textW0;
    this.textX0 = textX0;
    this.textY0 = textY0;
    this.textZ0 = textZ0;
    this.textA0 = textA0;
    this.textB0 = textB0;
    this.textC0 = textC0;
    this.textD0 = textD0;
    this.textE0 = textE0;
    this.textF0 = textF0;
    this.textG0 = textG0;
    this.textH0 = textH0;
    this.textI0 = textI0;
    this.textJ0 = textJ0;
    this.textK0 = textK0;
    this.textL0 = textL0;
    this.textM0 = textM0;
    this.textN0 = textN0;
    this.textO0b = textO0b;
    this.textP0b = textP0b;
    this.viewQ0 = viewQ0;
    this.layoutR0 = layoutR0;
    this.layoutS0 = layoutS0;
    this.layoutT0 = layoutT0;
    this.layoutU0 = layoutU0;
    // contentV0 wraps a ViewStub. Its root stays null until the stub is inflated, so read it
    // through the proxy each time.
    this.contentV0 = contentV0;
  }
}
