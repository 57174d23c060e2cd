/*
 * Abstract binding for a user profile screen. It holds a collapsing app bar header, an avatar and
 * two headwear animation views, two LevelViews, stat and action containers, many TextViews, and a
 * ViewPager2 with a MagicIndicator. The constructor only copies its arguments into public final
 * fields. No setters are declared, so a subclass must assign viewModel and clickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

/**
 * ViewDataBinding 基类
 */
public abstract class UserInfoActivityBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final LinearLayout llHeader;

    public final ConstraintLayout clInfo;

    public final ClanView clanView;

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    public final DrawableTextView tvName;

    public final LinearLayout llTags;

    public final ConstraintLayout clStats;

    public final LinearLayout llFollow;

    public final LinearLayout llMessage;

    public final LinearLayout llChat;
    /** The follow button of the bottom bar. */
    public final LinearLayout llFans;

    public final View vLine;

    public final ImageView ivAvatar;

    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    public final androidx.appcompat.widget.AppCompatImageView ivMore;

    public final ImageView ivGender;

    public final ImageView ivVip;

    public final ImageView ivLevelBg;

    public final LinearLayout llLevel;

    /**
     * Two LevelView fields of the same type; only constructor position tells them apart.
     */
    public final LevelView levelView;

    public final LevelView levelViewCharm;

    public final MagicIndicator indicator;

    /**
     * One headwear view is a CusPAGImageView and the other an SVGAImageView from the SVGA player
     * library; this class only holds them.
     */
    public final CusPAGImageView pagHeadwear;

    public final SVGAImageView svgaHeadwear;

    public final AppToolBar toolbar;

    public final View vStatus;

    public final TextView tvNickname;

    public final TextView tvId;

    public final TextView tvSign;

    public final TextView tvFollow;

    public final TextView tvFans;

    public final TextView tvGift;

    public final TextView tvAge;

    public final TextView tvCity;

    public final TextView tvLevel;

    public final TextView tvCharm;

    public final TextView tvRank;

    public final TextView tvGenderText;

    public final TextView tvUserId;

    public final TextView tvDesc;

    public final ImageView tvBirthday;

    public final TextView tvJob;

    public final TextView tvRoom;

    public final TextView tvOnline;

    public final View vDivider2;

    /**
     * Holds the ViewPager2 and, separately, the MagicIndicator; nothing here links the two or sets
     * an adapter.
     */
    public final ViewPager2 pager;

    /**
     * A ViewStubProxy: its getRoot() returns null until the stub is inflated.
     */
    public final ViewStubProxy viewData;

    public final TextView tvNick;

    public final TextView tvFollowNum;

    /**
     * Null until a subclass assigns it, together with clickHandler below.
     */
    protected MeInfoViewModel viewModel;

    protected UserInfoActivity.ProfileNavigator clickHandler;

    /**
     * Parameters are positional; the body below shows which field each one fills. For llMessage,
     * llChat, pagHeadwear, svgaHeadwear, tvUserId and llFans, the parameter name differs from the
     * field name.
     */
    protected UserInfoActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                      com.google.android.material.appbar.AppBarLayout appBar, LinearLayout llHeader, ConstraintLayout clInfo,
                                      ClanView clanView, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
                                      DrawableTextView tvName, LinearLayout llTags, ConstraintLayout clStats, LinearLayout llFollow,
                                      LinearLayout llFans, LinearLayout llGift, View vLine, ImageView ivAvatar,
                                      androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatImageView ivMore,
                                      ImageView ivGender, ImageView ivVip, ImageView ivLevelBg, LinearLayout llLevel,
                                      LevelView levelView, LevelView levelViewCharm, MagicIndicator indicator, CusPAGImageView pagAvatar,
                                      SVGAImageView svgaGift, AppToolBar toolbar, View vStatus, TextView tvNickname, TextView tvId,
                                      TextView tvSign, TextView tvFollow, TextView tvFans, TextView tvGift, TextView tvAge, TextView tvCity,
                                      TextView tvLevel, TextView tvCharm, TextView tvRank, TextView tvGenderText, TextView tvTag,
                                      TextView tvDesc, ImageView tvBirthday, TextView tvJob, TextView tvRoom, TextView tvOnline,
                                      View vDivider2, ViewPager2 pager, ViewStubProxy viewData, TextView tvNick, TextView tvFollowNum,
                                      LinearLayout llFollowButton) {
        // Java requires the super call first; localFieldCount goes to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.llHeader = llHeader;
        this.clInfo = clInfo;
        this.clanView = clanView;
        this.collapsingToolbar = collapsingToolbar;
        this.tvName = tvName;
        this.llTags = llTags;
        this.clStats = clStats;
        this.llFollow = llFollow;
        this.llMessage = llFans;
        this.llChat = llGift;
        this.vLine = vLine;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivGender = ivGender;
        this.ivVip = ivVip;
        this.ivLevelBg = ivLevelBg;
        this.llLevel = llLevel;
        this.levelView = levelView;
        this.levelViewCharm = levelViewCharm;
        this.indicator = indicator;
        this.pagHeadwear = pagAvatar;
        this.svgaHeadwear = svgaGift;
        this.toolbar = toolbar;
        this.vStatus = vStatus;
        this.tvNickname = tvNickname;
        this.tvId = tvId;
        this.tvSign = tvSign;
        this.tvFollow = tvFollow;
        this.tvFans = tvFans;
        this.tvGift = tvGift;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvLevel = tvLevel;
        this.tvCharm = tvCharm;
        this.tvRank = tvRank;
        this.tvGenderText = tvGenderText;
        this.tvUserId = tvTag;
        this.tvDesc = tvDesc;
        this.tvBirthday = tvBirthday;
        this.tvJob = tvJob;
        this.tvRoom = tvRoom;
        this.tvOnline = tvOnline;
        this.vDivider2 = vDivider2;
        this.pager = pager;
        this.viewData = viewData;
        this.tvNick = tvNick;
        this.tvFollowNum = tvFollowNum;
        // llFans is filled last, from the final parameter llFollowButton.
        this.llFans = llFollowButton;
    }
}
