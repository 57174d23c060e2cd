/*
 * Holds typed references to the views of one home-board item layout, plus three protected
 * variables for a subclass to bind: a HomeViewModel2, a ListAdapter and a
 * HomeItemBoardFragment.ReloadListener. The constructor only assigns views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.HomeViewModel2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.home.HomeItemBoardFragment;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeItemBoardBinding extends ViewDataBinding {
    public final RelativeLayout layoutBg;
    public final TextView tvNum;
    public final ImageView ivNotify;
    public final CircleImageView ivAvatar;
    public final CircleImageView ivTargetAvatar;
    public final ImageView ivPrize;
    public final ImageView ivGame;
    public final ImageView ivLucky;
    public final ImageView tagIcon;
    public final TextView nick1;
    public final TextView nick2;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final DrawableTextView tvRound;
    public final TextView tvAction;
    public final TextView tvLuckyRate;
    public final TextView tvAmount;
    public final LinearLayout layoutLucky;
    /**
     * These are protected and not set by the constructor, so each stays null until a subclass
     * assigns it.
     */
    protected HomeViewModel2 viewModel;
    protected ListAdapter adapter;
    protected HomeItemBoardFragment.ReloadListener handler;
    public final ViewStubProxy emptyStub;

    /**
     * Views are taken by position, and several parameter names differ from the fields they fill:
     * title becomes tvNum, icon becomes ivNotify, statusIcon becomes ivPrize, followButton becomes
     * tvRound, and footerLayout becomes layoutLucky. Callers must pass views in this order;
     * swapping two views of the same type, such as two ImageViews, still type-checks but fills the
     * wrong field.
     */
    protected HomeItemBoardBinding(final Object bindingComponent, final View view, final int localFieldCount,
                                   final RelativeLayout container, final TextView title, final ImageView icon,
                                   final CircleImageView avatar, final CircleImageView badgeAvatar, final ImageView statusIcon,
                                   final ImageView arrowIcon, final ImageView hotIcon, final ImageView tagIcon,
                                   final TextView subtitleText, final TextView countText, final RecyclerView recyclerView,
                                   final SmartRefreshLayout refreshLayout, final TextView emptyText, final DrawableTextView followButton,
                                   final TextView timeText, final TextView nameText, final TextView priceText,
                                   final LinearLayout footerLayout, final ViewStubProxy emptyStub) {
        // localFieldCount tells the base class how many observed slots to reserve.
        super(bindingComponent, view, localFieldCount);
        this.layoutBg = container;
        this.tvNum = title;
        this.ivNotify = icon;
        this.ivAvatar = avatar;
        this.ivTargetAvatar = badgeAvatar;
        this.ivPrize = statusIcon;
        this.ivGame = arrowIcon;
        this.ivLucky = hotIcon;
        this.tagIcon = tagIcon;
        this.nick1 = subtitleText;
        this.nick2 = countText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.tvRound = followButton;
        this.tvAction = timeText;
        this.tvLuckyRate = nameText;
        this.tvAmount = priceText;
        this.layoutLucky = footerLayout;
        this.emptyStub = emptyStub;
    }
}
