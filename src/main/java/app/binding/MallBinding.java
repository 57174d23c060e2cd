/*
 * Holds typed references to a mall page's views and a ViewStubProxy for its empty state. It also
 * holds an ApproachViewModel and a MallFragment.ActionHandler, which the constructor leaves null
 * for a subclass to set.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.mall.ApproachViewModel;
import com.renlabex.live.ui.page.mall.MallFragment;

public abstract class MallBinding extends ViewDataBinding {
    public final ProgressBar loadingBar;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final DrawableTextView buyButton;
    public final Group contentGroup;
    public final DrawableTextView giveButton;
    public final TextView priceText;
    protected ApproachViewModel viewModel;
    protected MallFragment.ActionHandler handler;
    public final ViewStubProxy emptyStub;

    /**
     * The constructor takes contentGroup first, ahead of loadingBar, which differs from the field
     * order. buyButton and giveButton share a type, as do titleText and priceText, so swapping
     * either pair still type-checks but wires the wrong view.
     */
    protected MallBinding(final Object bindingComponent, final View view, final int localFieldCount, final Group contentGroup, final ProgressBar loadingBar, final MaterialCardView cardView, final RecyclerView recyclerView, final TextView titleText, final DrawableTextView buyButton, final DrawableTextView giveButton, final TextView priceText, final ViewStubProxy emptyStub) {
        super(bindingComponent, view, localFieldCount);
        this.contentGroup = contentGroup;
        this.loadingBar = loadingBar;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.buyButton = buyButton;
        this.giveButton = giveButton;
        this.priceText = priceText;
        this.emptyStub = emptyStub;
    }
}
