/*
 * Abstract data-binding holder for a list layout. Six views reach public final fields through the
 * constructor. A protected click listener variable is set through an abstract setter that each
 * concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final ImageView emptyIcon;

    public final LinearLayout contentLayout;

    public final ImageView backIcon;

    public final RecyclerView itemList;

    public final ImageView moreIcon;

    public final RelativeLayout headerLayout;

    /**
     * Defaults to null; nothing in this class assigns it.
     */
    protected View.OnClickListener clickListener;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView emptyIcon, LinearLayout contentLayout, ImageView backIcon,
        RecyclerView itemList, ImageView moreIcon, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.contentLayout = contentLayout;
        this.backIcon = backIcon;
        this.itemList = itemList;
        this.moreIcon = moreIcon;
        this.headerLayout = headerLayout;
    }

    /**
     * Declared abstract, so each concrete binding decides how the listener is stored and applied.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
