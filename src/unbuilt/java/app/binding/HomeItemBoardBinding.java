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
import com.galderia.su.ui.common.widget.CircleImageView;

/**
 * Holds the board's views plus an empty-state stub. viewModel, adapter and handler are not set
 * here and stay null until a subclass assigns them.
 */
public abstract class HomeItemBoardBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView title;
    public final ImageView icon;
    public final CircleImageView avatar;
    public final CircleImageView badgeAvatar;
    public final ImageView statusIcon;
    public final ImageView arrowIcon;
    public final ImageView hotIcon;
    public final ImageView tagIcon;
    public final TextView subtitleText;
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final DrawableTextView followButton;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView priceText;
    public final LinearLayout footerLayout;
    protected HomeViewModel2 viewModel;
    protected ListAdapter adapter;
    protected HomeItemBoardFragment.ReloadListener handler;
    public final ViewStubProxy emptyStub;

    /**
     * Takes nineteen views and the stub in a fixed order. Seven parameters are TextViews, five are
     * ImageViews and two are CircleImageViews. A swapped argument still compiles and binds the
     * wrong view, so the subclass call must follow this exact order.
     */
    protected HomeItemBoardBinding(final Object o, final View view, final int n,
                                   final RelativeLayout container, final TextView title, final ImageView icon,
                                   final CircleImageView avatar, final CircleImageView badgeAvatar, final ImageView statusIcon,
                                   final ImageView arrowIcon, final ImageView hotIcon, final ImageView tagIcon,
                                   final TextView subtitleText, final TextView countText, final RecyclerView recyclerView,
                                   final SmartRefreshLayout refreshLayout, final TextView emptyText, final DrawableTextView followButton,
                                   final TextView timeText, final TextView nameText, final TextView priceText,
                                   final LinearLayout footerLayout, final ViewStubProxy emptyStub) {
        super(o, view, n);
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.avatar = avatar;
        this.badgeAvatar = badgeAvatar;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.hotIcon = hotIcon;
        this.tagIcon = tagIcon;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.followButton = followButton;
        this.timeText = timeText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.emptyStub = emptyStub;
    }
}
