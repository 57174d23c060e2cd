/*
 * Gathers typed references to the views of a user profile header. These are avatar and frame
 * images, badges and decoration images, LevelView widgets for level and charm, two CusPAGImageView
 * and one SVGAImageView animation views, and text views for name, id, sign, city and follow. It
 * declares no variables and no binding logic, so it serves only as typed view access. A subclass
 * locates each view and passes all twenty-nine of them to the protected constructor in parameter
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final RoundedImageView imageAvatar;
    public final ClanView viewClan;
    public final LinearLayout layoutTags;
    public final ImageView imageFrame;
    public final ImageView imageMedal;
    public final ImageView imageCrown;
    public final ImageView imageBadge;
    public final ImageView imageFlag;
    public final VipTagView viewVipTag;
    public final ImageView imageNameplate;
    public final ImageView imageBubble;
    public final ImageView imageRibbon;
    public final ImageView imageWing;
    public final RelativeLayout layoutBanner;
    public final LevelView viewLevel;
    public final LevelView viewCharm;
    public final LinearLayout layoutStats;
    public final TextView textName;
    public final LinearLayout layoutAge;
    /**
     * pagEffect and pagFrame share a type and are view parameters twenty and twenty-one, so only
     * argument order decides which animation view lands in which field.
     */
    public final CusPAGImageView pagEffect;
    public final CusPAGImageView pagFrame;
    public final SVGAImageView svgaEffect;
    public final ImageView imageGender;
    public final TextView textId;
    public final TextView textSign;
    public final TextView textCity;
    public final TextView textFollow;
    public final ConstraintLayout layoutRoot;
    public final FrameLayout layoutFrame;

    /**
     * Many parameters share a type: ten ImageView, five TextView, three LinearLayout and two
     * LevelView. A swapped argument still compiles but puts the wrong view in a field, so callers
     * must keep the declared order.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                   RoundedImageView imageAvatar, ClanView viewClan,
                                   LinearLayout layoutTags, ImageView imageFrame, ImageView imageMedal,
                                   ImageView imageCrown, ImageView imageBadge, ImageView imageFlag,
                                   VipTagView viewVipTag, ImageView imageNameplate, ImageView imageBubble,
                                   ImageView imageRibbon, ImageView imageWing, RelativeLayout layoutBanner,
                                   LevelView viewLevel, LevelView viewCharm, LinearLayout layoutStats,
                                   TextView textName, LinearLayout layoutAge, CusPAGImageView pagEffect,
                                   CusPAGImageView pagFrame, SVGAImageView svgaEffect,
                                   ImageView imageGender, TextView textId, TextView textSign,
                                   TextView textCity, TextView textFollow, ConstraintLayout layoutRoot,
                                   FrameLayout layoutFrame) {
        // localFieldCount goes to ViewDataBinding unchanged; every view is then stored as given,
        // without a null check.
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.viewClan = viewClan;
        this.layoutTags = layoutTags;
        this.imageFrame = imageFrame;
        this.imageMedal = imageMedal;
        this.imageCrown = imageCrown;
        this.imageBadge = imageBadge;
        this.imageFlag = imageFlag;
        this.viewVipTag = viewVipTag;
        this.imageNameplate = imageNameplate;
        this.imageBubble = imageBubble;
        this.imageRibbon = imageRibbon;
        this.imageWing = imageWing;
        this.layoutBanner = layoutBanner;
        this.viewLevel = viewLevel;
        this.viewCharm = viewCharm;
        this.layoutStats = layoutStats;
        this.textName = textName;
        this.layoutAge = layoutAge;
        this.pagEffect = pagEffect;
        this.pagFrame = pagFrame;
        this.svgaEffect = svgaEffect;
        this.imageGender = imageGender;
        this.textId = textId;
        this.textSign = textSign;
        this.textCity = textCity;
        this.textFollow = textFollow;
        this.layoutRoot = layoutRoot;
        this.layoutFrame = layoutFrame;
    }
}
