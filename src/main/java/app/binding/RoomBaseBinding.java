/*
 * Abstract binding base for a room screen layout, holding references to its views. A subclass maps
 * the views, then passes them to the constructor in one fixed order, and each ends up in a public
 * final field. Besides plain views, the layout includes banners, gift views, microphone views, a
 * message box, several SVGA animation views, a PAG animation view and a view stub. The only
 * variable is a click listener in a protected field, and subclasses must implement
 * setClickListener to store and bind it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RTextView;
import com.widget.AvatarAndDecorationView;
import com.galderia.su.room.meetroom.widget.BottomView;
import com.galderia.su.room.meetroom.widget.GiftV2View;
import com.galderia.su.room.meetroom.widget.MicroBroadcastView;
import com.galderia.su.room.meetroom.widget.MicroView;
import com.galderia.su.room.meetroom.widget.RoomMessageBoxView;
import com.galderia.su.room.meetroom.widget.gift.GiftDCView;
import com.galderia.su.ui.widget.banner.Banner2;

import org.libpag.PAGView;

public abstract class RoomBaseBinding extends ViewDataBinding {

    /**
     * Holds whatever a subclass's setClickListener stores; nothing in this class reads or applies
     * it.
     */
    protected View.OnClickListener clickListener;
    /**
     * Both banner slots have the same type, so only the constructor's argument order tells them
     * apart.
     */
    public final Banner2 banner;
    public final Banner2 banner2;
    public final BottomView bottomView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final ConstraintLayout constraintLayout2;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final RelativeLayout relativeLayout;
    public final GiftDCView giftDCView;
    public final GiftV2View giftV2View;
    /**
     * These four Guideline fields are ConstraintLayout helpers that position other views and are
     * not drawn.
     */
    public final Guideline guideline;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final ImageView imageView2;
    /**
     * The only editable text field held by this binding.
     */
    public final EditText editText;
    public final ImageView imageView3;
    public final LinearLayout linearLayout;
    public final ImageView imageView4;
    /**
     * Two AvatarAndDecorationView slots exist, this one and avatarView2, and like the banners they
     * are told apart only by position.
     */
    public final AvatarAndDecorationView avatarView;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final AvatarAndDecorationView avatarView2;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    /**
     * SVGAImageView comes from the SVGA player library and plays SVGA animations; svgaImage2 to
     * svgaImage9 further down have the same type.
     */
    public final SVGAImageView svgaImage;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final ImageView imageView17;
    public final ImageView imageView18;
    public final LinearLayout linearLayout2;
    public final FrameLayout frameLayout2;
    public final RelativeLayout relativeLayout2;
    public final ConstraintLayout constraintLayout3;
    public final LinearLayout linearLayout3;
    public final RoomMessageBoxView messageBoxView;
    public final MicroBroadcastView microBroadcastView;
    public final ConstraintLayout constraintLayout4;
    public final MicroView microView;
    public final RelativeLayout relativeLayout3;
    /**
     * PAGView comes from libpag and renders PAG animation files.
     */
    public final PAGView pagView;
    public final ProgressBar progressBar2;
    /**
     * The single RecyclerView in this layout; its adapter is not set here.
     */
    public final RecyclerView recyclerView;
    public final ConstraintLayout constraintLayout5;
    public final TextView textView2;
    public final LinearLayout linearLayout4;
    public final SVGAImageView svgaImage2;
    public final SVGAImageView svgaImage3;
    public final SVGAImageView svgaImage4;
    public final SVGAImageView svgaImage5;
    public final SVGAImageView svgaImage6;
    public final SVGAImageView svgaImage7;
    public final SVGAImageView svgaImage8;
    public final SVGAImageView svgaImage9;
    public final TextView textView3;
    public final ConstraintLayout constraintLayout6;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    /**
     * RTextView comes from the ruffian widget library; it is kept separate from the plain TextView
     * fields and passed in its own positions.
     */
    public final RTextView rTextView;
    public final RTextView rTextView2;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final ImageView imageView19;
    public final TextView textView22;
    public final FrameLayout frameLayout3;
    /**
     * The proxy wraps a ViewStub; the layout it inflates can only be reached through the proxy
     * once the stub has been inflated.
     */
    public final ViewStubProxy viewStub;
    public final ImageView imageView20;
    public final FrameLayout frameLayout4;
    public final RelativeLayout relativeLayout4;
    public final ProgressBar progressBar3;

    /**
     * The 92 view arguments must come in exactly the order the subclass passes them. Many share a
     * type, for example ImageView, TextView and SVGAImageView, so swapping two of them still
     * compiles but wires each field to the wrong view.
     */
    protected RoomBaseBinding(Object bindingComponent, View root, int localFieldCount, Banner2 banner,
                              Banner2 banner2, BottomView bottomView, ConstraintLayout constraintLayout, TextView textView,
                              ConstraintLayout constraintLayout2, ProgressBar progressBar, ImageView imageView,
                              FrameLayout frameLayout, RelativeLayout relativeLayout, GiftDCView giftDCView, GiftV2View giftV2View,
                              Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView2,
                              EditText editText, ImageView imageView3, LinearLayout linearLayout, ImageView imageView4,
                              AvatarAndDecorationView avatarView, ImageView imageView5, ImageView imageView6, ImageView imageView7,
                              ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
                              AvatarAndDecorationView avatarView2, ImageView imageView12, ImageView imageView13, ImageView imageView14,
                              SVGAImageView svgaImage, ImageView imageView15, ImageView imageView16, ImageView imageView17,
                              ImageView imageView18, LinearLayout linearLayout2, FrameLayout frameLayout2, RelativeLayout relativeLayout2,
                              ConstraintLayout constraintLayout3, LinearLayout linearLayout3, RoomMessageBoxView messageBoxView,
                              MicroBroadcastView microBroadcastView, ConstraintLayout constraintLayout4, MicroView microView,
                              RelativeLayout relativeLayout3, PAGView pagView, ProgressBar progressBar2, RecyclerView recyclerView,
                              ConstraintLayout constraintLayout5, TextView textView2, LinearLayout linearLayout4,
                              SVGAImageView svgaImage2, SVGAImageView svgaImage3, SVGAImageView svgaImage4, SVGAImageView svgaImage5,
                              SVGAImageView svgaImage6, SVGAImageView svgaImage7, SVGAImageView svgaImage8, SVGAImageView svgaImage9,
                              TextView textView3, ConstraintLayout constraintLayout6, TextView textView4, TextView textView5,
                              TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10,
                              TextView textView11, RTextView rTextView, RTextView rTextView2, TextView textView12, TextView textView13,
                              TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18,
                              TextView textView19, TextView textView20, TextView textView21, ImageView imageView19,
                              TextView textView22, FrameLayout frameLayout3, ViewStubProxy viewStub, ImageView imageView20,
                              FrameLayout frameLayout4, RelativeLayout relativeLayout4, ProgressBar progressBar3) {
        // The parent constructor runs first, so the final view fields are only set once
        // ViewDataBinding holds the root.
        super(bindingComponent, root, localFieldCount);

        // Each argument goes to the field with the same name, in parameter order; 92 fields are
        // assigned, and none is checked for null.
        this.banner = banner;
        this.banner2 = banner2;
        this.bottomView = bottomView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.constraintLayout2 = constraintLayout2;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.giftDCView = giftDCView;
        this.giftV2View = giftV2View;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.imageView2 = imageView2;
        this.editText = editText;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.imageView4 = imageView4;
        this.avatarView = avatarView;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.avatarView2 = avatarView2;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.svgaImage = svgaImage;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.linearLayout2 = linearLayout2;
        this.frameLayout2 = frameLayout2;
        this.relativeLayout2 = relativeLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout3 = linearLayout3;
        this.messageBoxView = messageBoxView;
        this.microBroadcastView = microBroadcastView;
        this.constraintLayout4 = constraintLayout4;
        this.microView = microView;
        this.relativeLayout3 = relativeLayout3;
        this.pagView = pagView;
        this.progressBar2 = progressBar2;
        this.recyclerView = recyclerView;
        this.constraintLayout5 = constraintLayout5;
        this.textView2 = textView2;
        this.linearLayout4 = linearLayout4;
        this.svgaImage2 = svgaImage2;
        this.svgaImage3 = svgaImage3;
        this.svgaImage4 = svgaImage4;
        this.svgaImage5 = svgaImage5;
        this.svgaImage6 = svgaImage6;
        this.svgaImage7 = svgaImage7;
        this.svgaImage8 = svgaImage8;
        this.svgaImage9 = svgaImage9;
        this.textView3 = textView3;
        this.constraintLayout6 = constraintLayout6;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.rTextView = rTextView;
        this.rTextView2 = rTextView2;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.imageView19 = imageView19;
        this.textView22 = textView22;
        this.frameLayout3 = frameLayout3;
        this.viewStub = viewStub;
        this.imageView20 = imageView20;
        this.frameLayout4 = frameLayout4;
        this.relativeLayout4 = relativeLayout4;
        this.progressBar3 = progressBar3;
    }

    /** 事件绑定的点击监听 */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
