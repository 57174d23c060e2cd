/*
 * Abstract holder for a profile screen layout, with every view exposed as a public final field.
 * The protected constructor receives the views in a fixed order under short positional names such
 * as imageA, textO0 and layoutR0, and stores each under a descriptive field name. The last ten
 * parameters already carry their field names. No setters are declared, though mMeViewModel and
 * mMeListener are protected slots for a view model and a menu action handler that a subclass
 * supplies.
 */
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

public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * Declaration order does not follow the numbers in the names; for example, imageView21 precedes
   * imageView20. Fields are matched to parameters only by the constructor's assignments.
   */
  public final ImageView ivCountry;

  public final ImageView imageView21;

  public final ImageView ivGender;

  public final ImageView ivHeadwear;

  public final ImageView ivMAchieve;

  public final ImageView ivMAction;

  public final ImageView ivMHonor;

  public final ImageView imageView20;

  /**
   * Typed as RoundedImageView and VipTagView, so the arguments at these positions must be those
   * classes, not plain views.
   */
  public final RoundedImageView avatarImage;

  public final VipTagView vipTagView;

  public final ImageView ivUserNumLevel;

  public final ImageView ivUserType;

  public final ImageView imageView3;

  public final ImageView imageView19;

  public final ImageView imageView18;

  public final LinearLayout llLv;

  /**
   * Two LevelView fields: the first parameter of that type becomes charmLevelView and the second
   * becomes experLevelView.
   */
  public final LevelView charmLevelView;

  public final LevelView experLevelView;

  public final ConstraintLayout meLayout1;

  public final LinearLayout meLayout2;

  public final LinearLayout meLayout3;

  public final LinearLayout meLayout4;

  public final CusPAGImageView pagHeadwear;

  /**
   * Two headwear views of different kinds, a CusPAGImageView and an SVGAImageView, sit beside
   * ivHeadwear.
   */
  public final SVGAImageView svgaHeadwear;

  public final TextView textView24;

  public final TextView textView17;

  public final TextView textView30;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView27;

  public final TextView textView28;

  public final TextView textView31;

  public final TextView textView26;

  /**
   * The pairs tvMAchieve/tvAchievement, tvMAction/tvActivity and tvMHonor/tvHonor are separate
   * TextViews, fed by the consecutive parameters textX0 through textC0.
   */
  public final TextView tvMAchieve;

  public final TextView tvAchievement;

  public final TextView tvMAction;

  public final TextView tvActivity;

  public final TextView tvMHonor;

  public final TextView tvHonor;

  public final TextView textView22;

  public final TextView textView29;

  public final TextView textView32;

  public final TextView textView25;

  public final TextView textView9;

  public final TextView textView8;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView tvUserId;

  public final TextView tvNick;

  public final TextView textView12;

  public final TextView textView16;

  public final TextView textView13;

  /**
   * Declared as a plain View, so any view type from the layout fits here.
   */
  public final View badgeView;

  public final RelativeLayout vgAchieve;

  public final RelativeLayout vgAction;

  public final LinearLayout linearLayout23;

  public final RelativeLayout vgHonor;

  /**
   * A ViewStubProxy, so the view it wraps exists only after inflation.
   */
  public final ViewStubProxy vsErrorOrNoDataContainer;

  public final TextView tvFansNum;

  public final TextView tvFansUnread;

  public final TextView tvFollowNum;

  public final TextView tvFootprintNum;

  public final TextView tvVisitorNum;

  public final TextView tvVisitorUnread;

  public final TextView proxyTag;

  public final LinearLayout layoutAgent;

  public final LinearLayout layoutBdData;

  public final LinearLayout layoutOfficialRecruit;


  /**
   * Protected and never assigned here; it stays null until subclass code sets it.
   */
  protected MeInfoViewModel mMeViewModel;

  protected MeFragment.MenuActions mMeListener;

  /**
   * textO0 and textO0b are distinct parameters, as are textP0 and textP0b. The first pair feeds
   * textView24 and textView16, and the second feeds textView17 and textView13.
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
      ViewStubProxy contentV0, TextView tvFansNum, TextView tvFansUnread, TextView tvFollowNum, TextView tvFootprintNum, TextView tvVisitorNum, TextView tvVisitorUnread, TextView proxyTag, LinearLayout layoutAgent, LinearLayout layoutBdData, LinearLayout layoutOfficialRecruit) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment pairs a positional parameter with its field, for example imageA to ivCountry
    // and textH0 to textView9. Reordering the parameter list means changing every caller to match.
    this.ivCountry = imageA;
    this.imageView21 = imageB;
    this.ivGender = imageC;
    this.ivHeadwear = imageD;
    this.ivMAchieve = imageE;
    this.ivMAction = imageF;
    this.ivMHonor = imageG;
    this.imageView20 = imageH;
    this.avatarImage = avatarI;
    this.vipTagView = vipTagJ;
    this.ivUserNumLevel = imageK;
    this.ivUserType = imageL;
    this.imageView3 = imageM;
    this.imageView19 = imageN;
    this.imageView18 = imageX;
    this.llLv = layoutY;
    this.charmLevelView = levelZ;
    this.experLevelView = levelH0;
    this.meLayout1 = layoutI0;
    this.meLayout2 = layoutJ0;
    this.meLayout3 = layoutK0;
    this.meLayout4 = layoutL0;
    this.pagHeadwear = customImageM0;
    this.svgaHeadwear = svgaN0;
    this.textView24 = textO0;
    this.textView17 = textP0;
    this.textView30 = textQ0;
    this.textView14 = textR0;
    this.textView15 = textS0;
    this.textView27 = textT0;
    this.textView28 = textU0;
    this.textView31 = textV0;
    this.textView26 = textW0;
    this.tvMAchieve = textX0;
    this.tvAchievement = textY0;
    this.tvMAction = textZ0;
    this.tvActivity = textA0;
    this.tvMHonor = textB0;
    this.tvHonor = textC0;
    this.textView22 = textD0;
    this.textView29 = textE0;
    this.textView32 = textF0;
    this.textView25 = textG0;
    this.textView9 = textH0;
    this.textView8 = textI0;
    this.textView10 = textJ0;
    this.textView11 = textK0;
    this.tvUserId = textL0;
    this.tvNick = textM0;
    this.textView12 = textN0;
    this.textView16 = textO0b;
    this.textView13 = textP0b;
    this.badgeView = viewQ0;
    this.vgAchieve = layoutR0;
    this.vgAction = layoutS0;
    this.linearLayout23 = layoutT0;
    this.vgHonor = layoutU0;
    this.vsErrorOrNoDataContainer = contentV0;
    this.tvFansNum = tvFansNum;
    this.tvFansUnread = tvFansUnread;
    this.tvFollowNum = tvFollowNum;
    this.tvFootprintNum = tvFootprintNum;
    this.tvVisitorNum = tvVisitorNum;
    this.tvVisitorUnread = tvVisitorUnread;
    this.proxyTag = proxyTag;
    this.layoutAgent = layoutAgent;
    this.layoutBdData = layoutBdData;
    this.layoutOfficialRecruit = layoutOfficialRecruit;
  }
}
