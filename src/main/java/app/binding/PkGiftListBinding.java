/*
 * Holds the back image, title and empty-text views of a PK gift list layout, plus a handler, view
 * model and adapter that the constructor leaves null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.renlabex.live.ui.page.room.pk.PkGiftListFragment;
import com.renlabex.live.ui.page.room.pk.PkViewModel2;

public abstract class PkGiftListBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final TextView emptyText;
    protected PkGiftListFragment.BackClickHandler handler;
    protected PkViewModel2 viewModel;
    public final TextView titleText;
    protected ListAdapter adapter;

    /**
     * titleText and emptyText are both TextViews, so only their position tells them apart.
     */
    protected PkGiftListBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView backImage, final TextView titleText, final TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
}
