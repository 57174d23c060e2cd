/*
 * Declares the view fields of a user info dialog's data binding and provides inflate methods that
 * build the concrete binding from R.layout.dialog_user_info. The fields include an
 * avatar-with-decoration view, a clan badge, VIP and level views, MP4 and PAG animation views, a
 * scroll view and several numbered image, text and container views. This class has no bindable
 * variables, so callers fill the views directly through these public fields after inflating.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.widget.AvatarAndDecorationView;
import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

public abstract class DialogUserInfoBinding extends ViewDataBinding {
   /**
    * Is the view that shows the avatar together with its decoration.
    */
   public final AvatarAndDecorationView avatarDecoration;
   public final ClanView clanView;
   /**
    * The guideline is held so that code can move it at runtime, for example with
    * setGuidelinePercent.
    */
   public final Guideline guideline;
   public final LinearLayout container;
   public final ImageView imageView1;
   public final ImageView imageView2;
   public final ImageView imageView3;
   public final ImageView imageView4;
   public final ImageView imageView5;
   public final VipTagView vipTag;
   public final ImageView imageView6;
   public final ImageView imageView7;
   public final ImageView imageView8;
   public final ImageView imageView9;
   public final LevelView levelView1;
   public final LevelView levelView2;
   public final LinearLayout container2;
   /**
    * The MP4 and PAG views are separate fields, so callers choose which one to use for each effect
    * type.
    */
   public final CusMP4ImageView mp4Image;
   public final TextView nameText;
   public final LinearLayout container3;
   public final CusPAGImageView pagImage;
   /**
    * Is the only scroll container; the content views inside it are reached through the other
    * fields.
    */
   public final ScrollView scrollView;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   public final LinearLayout container4;

   /**
    * Stores each view in the parameter order that the concrete binding passes; the parameter list
    * and this field list must change together.
    */
   protected DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AvatarAndDecorationView avatarDecoration, ClanView clanView,
                                   Guideline guideline, LinearLayout container, ImageView imageView1,
                                   ImageView imageView2, ImageView imageView3, ImageView imageView4,
                                   ImageView imageView5, VipTagView vipTag, ImageView imageView6,
                                   ImageView imageView7, ImageView imageView8, ImageView imageView9,
                                   LevelView levelView1, LevelView levelView2, LinearLayout container2,
                                   CusMP4ImageView mp4Image, TextView nameText, LinearLayout container3,
                                   CusPAGImageView pagImage, ScrollView scrollView, TextView textView1,
                                   TextView textView2, TextView textView3, TextView textView4,
                                   LinearLayout container4) {
      super(_bindingComponent, _root, _localFieldCount);
      this.avatarDecoration = avatarDecoration;
      this.clanView = clanView;
      this.guideline = guideline;
      this.container = container;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
      this.imageView5 = imageView5;
      this.vipTag = vipTag;
      this.imageView6 = imageView6;
      this.imageView7 = imageView7;
      this.imageView8 = imageView8;
      this.imageView9 = imageView9;
      this.levelView1 = levelView1;
      this.levelView2 = levelView2;
      this.container2 = container2;
      this.mp4Image = mp4Image;
      this.nameText = nameText;
      this.container3 = container3;
      this.pagImage = pagImage;
      this.scrollView = scrollView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.container4 = container4;
   }

   /**
    * Uses the default component that DataBindingUtil holds, which may be null if none was set.
    */
   public static DialogUserInfoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogUserInfoBinding inflate(LayoutInflater inflater,
                                               Object component) {
      // Passes a null parent and no attach, so the root is not in any hierarchy; a dialog would
      // set it as its content view.
      return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_info, null, false, component);
   }

}
