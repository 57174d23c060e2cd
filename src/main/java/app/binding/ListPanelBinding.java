/*
 * Holds typed references to a panel layout's five views, assigned by the constructor in parameter
 * order; it declares no binding variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
    public final ImageView recyclerView;
    public final LinearLayout panel;
    public final ImageView iconView;
    public final RecyclerView list;
    public final TextView titleText;

    /**
     * Parameters are matched by position. recyclerView and iconView are both ImageViews, so
     * swapping them still type-checks but fills the wrong field.
     */
    protected ListPanelBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView recyclerView, final LinearLayout panel, final ImageView iconView, final RecyclerView list, final TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.panel = panel;
        this.iconView = iconView;
        this.list = list;
        this.titleText = titleText;
    }
}
