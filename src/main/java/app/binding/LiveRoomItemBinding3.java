/*
 * Abstract data-binding base for a member item layout. It holds four ConstraintLayout sections, an
 * empty-state Group, six image views, a progress bar, fifteen text views, a PAG image view and an
 * error stub. It also declares protected variables for a view model, a list adapter, an action
 * handler and a view. The constructor only stores the views; the protected variables stay null
 * here until a subclass sets and binds them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;

import app.viewmodel3.UserMemberViewModel;
import app.vip.MemberVipFragment;

import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class LiveRoomItemBinding3 extends ViewDataBinding {
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutContent;
    /**
     * A Group changes the visibility of all the views it references together.
     */
    public final Group groupEmpty;
    public final ImageView ivAvatar;
    public final ImageView ivGender;
    public final ImageView ivLevel;
    public final ImageView ivBadge;
    public final ImageView ivLive;
    public final ProgressBar progressBar;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
    public final TextView tvSeven;
    public final TextView tvEight;
    public final TextView tvNine;
    public final TextView tvTen;
    public final TextView tvEleven;
    public final TextView tvTwelve;
    public final TextView tvThirteen;
    public final TextView tvFourteen;
    public final TextView tvFifteen;
    public final ImageView ivCover;
    public final CusPAGImageView pagImage;
    /**
     * The stub's own view exists only after inflation, so access goes through this proxy.
     */
    public final ViewStubProxy errorStub;
    /**
     * Binding variables with no setters in this class; they remain null until a subclass assigns
     * them.
     */
    protected UserMemberViewModel mItemViewModel;
    protected ListAdapter mAdapter;
    protected MemberVipFragment.MemberActions mItemHandler;
    protected View mItemView;

    /**
     * Each view argument is stored unchanged in the field of the same name, so a subclass must
     * pass the views in exactly this parameter order.
     */
    protected LiveRoomItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutTop, ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom,
        ConstraintLayout layoutContent, Group groupEmpty, ImageView ivAvatar, ImageView ivGender,
        ImageView ivLevel, ImageView ivBadge, ImageView ivLive, ProgressBar progressBar,
        TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour, TextView tvFive,
        TextView tvSix, TextView tvSeven, TextView tvEight, TextView tvNine, TextView tvTen,
        TextView tvEleven, TextView tvTwelve, TextView tvThirteen, TextView tvFourteen,
        TextView tvFifteen, ImageView ivCover, CusPAGImageView pagImage,
        ViewStubProxy errorStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.groupEmpty = groupEmpty;
        this.ivAvatar = ivAvatar;
        this.ivGender = ivGender;
        this.ivLevel = ivLevel;
        this.ivBadge = ivBadge;
        this.ivLive = ivLive;
        this.progressBar = progressBar;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.tvEight = tvEight;
        this.tvNine = tvNine;
        this.tvTen = tvTen;
        this.tvEleven = tvEleven;
        this.tvTwelve = tvTwelve;
        this.tvThirteen = tvThirteen;
        this.tvFourteen = tvFourteen;
        this.tvFifteen = tvFifteen;
        this.ivCover = ivCover;
        this.pagImage = pagImage;
        this.errorStub = errorStub;
    }
}
