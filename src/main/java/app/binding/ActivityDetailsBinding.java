/*
 * Holds typed references to the views of one layout for Android data binding, along with three
 * protected slots: a RoomActivityViewModel, an ActivityDetailsActivity.ActivityDetailsClickHandler
 * and a ListAdapter. The class is abstract, so a subclass finds the views and passes them to the
 * protected constructor. That constructor stores each view in a public final field, which lets
 * callers reach the views without looking them up by id. Nothing in this class reads the views or
 * the slots; it only keeps what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.RoomActivityViewModel;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;

public abstract class ActivityDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    /**
     * A ViewStubProxy wraps a ViewStub, so the view it stands for exists only after the stub is
     * inflated; check the proxy before assuming that view is present.
     */
    @NonNull
    public final ViewStubProxy swipeRefresh;

    /**
     * No code here assigns these three, so each starts null; they are protected so that a subclass
     * can set and read them.
     */
    protected RoomActivityViewModel item;

    protected ActivityDetailsActivity.ActivityDetailsClickHandler clickHandler;

    protected ListAdapter adapter;

    /**
     * _localFieldCount is the number of observable local fields the subclass will track, and it
     * goes straight to ViewDataBinding; the remaining arguments arrive in the same order as the
     * fields they fill.
     */
    protected ActivityDetailsBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    CircleImageView avatarImage,
                                    TextView titleText,
                                    TextView subtitleText,
                                    ImageView firstIcon,
                                    ImageView secondIcon,
                                    ImageView thirdIcon,
                                    ImageView fourthIcon,
                                    LinearLayout topLayout,
                                    LinearLayout bottomLayout,
                                    TextView descText,
                                    LinearLayout contentLayout,
                                    RecyclerView itemList,
                                    TextView countText,
                                    TextView statusText,
                                    TextView timeText,
                                    TextView rewardText,
                                    TextView amountText,
                                    TextView label1,
                                    TextView label2,
                                    ViewStubProxy swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull only annotates and runs no check, so a subclass that passes null leaves null in
        // a field that callers treat as non-null.
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.descText = descText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.countText = countText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.rewardText = rewardText;
        this.amountText = amountText;
        this.label1 = label1;
        this.label2 = label2;
        this.swipeRefresh = swipeRefresh;
    }
}
