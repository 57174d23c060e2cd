/*
 * Abstract data-binding holder for a layout with a LinearLayout container, a RecyclerView, a
 * FrameLayout for a fragment and a blank View. It also keeps an optional AdViewModel for a
 * subclass to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.AdViewModel;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viewBlankClose;

    @NonNull
    public final FrameLayout fragmentContainer;



    /**
     * fragmentContainer comes before viewBlankClose here, the opposite of the field order; arguments
     * are positional.
     */
    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView recyclerView, FrameLayout fragmentContainer, View viewBlankClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.fragmentContainer = fragmentContainer;
        this.viewBlankClose = viewBlankClose;
    }

    /**
     * Marked nullable and never set in this class, so code that reads presenter must handle null
     * until a subclass assigns it.
     */
    @Nullable
    protected AdViewModel presenter;
}
