/*
 * Abstract data-binding base for the delegate_home_page_top layout. Its constructor stores each
 * header view in a public final field, and the static inflate methods create a binding by
 * inflating that layout. The three-argument inflate fills in the default binding component and
 * forwards to the four-argument one, which calls ViewDataBinding.inflateInternal; the concrete
 * subclass returned is chosen there. There are no variables or dirty flags here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.widget.marqueeview.MyMarqueeView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomePageTopBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView homePageTopBack;
    @NonNull
    public final ImageView ivChannelSearch;
    @NonNull
    public final ImageView ivChannelSelcet;
    @NonNull
    public final ConstraintLayout llTypePic;
    /**
     * A Guideline is an invisible anchor that other views in the ConstraintLayout are positioned
     * against.
     */
    @NonNull
    public final Guideline lyGuideLine6;
    @NonNull
    public final LinearLayout rlMicPosition;
    @NonNull
    public final CircleImageView rlMember2;
    @NonNull
    public final ImageView s1;
    @NonNull
    public final ImageView s2;
    @NonNull
    public final ImageView s3;
    @NonNull
    public final RoundedImageView s8;
    @NonNull
    public final ImageView s9;
    @NonNull
    public final MyMarqueeView simpleMarqueeView;
    @NonNull
    public final CusPAGImageView ssvgaViewHot;
    @NonNull
    public final CusPAGImageView ssvgaViewLive;
    @NonNull
    public final TextView tvChannelTitle;
    @NonNull
    public final FrameLayout tvHotLayout;
    @NonNull
    public final TextView tvMember313;
    @NonNull
    public final TextView tvMemberNum;
    @NonNull
    public final TextView tvMicNum;
    @NonNull
    public final TextView tvNoble5;
    @NonNull
    public final TextView tvRoomTag;
    /**
     * Typed as a plain View, so only View methods apply to it.
     */
    @NonNull
    public final View viewGary;

    /**
     * Views are matched to fields by position, and many share ImageView or TextView, so swapping
     * two still compiles. super must run first, as Java requires, and receives the component, root
     * and local field count unchanged.
     */
    protected HomePageTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clHeader, ImageView homePageTopBack, ImageView ivChannelSearch,
        ImageView ivChannelSelcet, ConstraintLayout llTypePic, Guideline lyGuideLine6,
        LinearLayout rlMicPosition, CircleImageView rlMember2, ImageView s1, ImageView s2,
        ImageView s3, RoundedImageView s8, ImageView s9, MyMarqueeView simpleMarqueeView,
        CusPAGImageView ssvgaViewHot, CusPAGImageView ssvgaViewLive, TextView tvChannelTitle,
        FrameLayout tvHotLayout, TextView tvMember313, TextView tvMemberNum, TextView tvMicNum,
        TextView tvNoble5, TextView tvRoomTag, View viewGary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.homePageTopBack = homePageTopBack;
        this.ivChannelSearch = ivChannelSearch;
        this.ivChannelSelcet = ivChannelSelcet;
        this.llTypePic = llTypePic;
        this.lyGuideLine6 = lyGuideLine6;
        this.rlMicPosition = rlMicPosition;
        this.rlMember2 = rlMember2;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s8 = s8;
        this.s9 = s9;
        this.simpleMarqueeView = simpleMarqueeView;
        this.ssvgaViewHot = ssvgaViewHot;
        this.ssvgaViewLive = ssvgaViewLive;
        this.tvChannelTitle = tvChannelTitle;
        this.tvHotLayout = tvHotLayout;
        this.tvMember313 = tvMember313;
        this.tvMemberNum = tvMemberNum;
        this.tvMicNum = tvMicNum;
        this.tvNoble5 = tvNoble5;
        this.tvRoomTag = tvRoomTag;
        this.viewGary = viewGary;
    }

    @NonNull
    public static HomePageTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns the component set app-wide with
        // setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.delegate_home_page_top into root, attaching it only
        // when attachToRoot is true, and returns the resulting binding typed as
        // HomePageTopBinding.
        return ViewDataBinding.<HomePageTopBinding>inflateInternal(inflater, R.layout.delegate_home_page_top, root, attachToRoot, component);
    }
}
