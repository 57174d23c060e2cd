/*
 * Abstract binding for a list layout. It holds top, middle, bottom, left, right and footer
 * LinearLayouts, an icon, an arrow, four TextViews and two divider Views. It declares no variables
 * or observable fields of its own. A subclass passes every view to the constructor, which stores
 * each one in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract ViewDataBinding base class.
 */
public abstract class ListLayoutBinding2 extends ViewDataBinding {

    public final LinearLayout llTop;

    public final LinearLayout llMid;

    public final LinearLayout llBottom;

    public final ImageView ivIcon;

    public final LinearLayout llLeft;

    public final LinearLayout llRight;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvCount;

    public final TextView tvAction;

    /**
     * divider and divider2 are plain Views with the same type, so nothing but argument position
     * tells them apart.
     */
    public final View divider;

    public final View divider2;

    public final LinearLayout llFooter;

    public final ImageView ivArrow;

    /**
     * All parameters are positional and share a few types. A subclass that swaps two LinearLayouts
     * or two TextViews compiles, but the wrong view lands in the field.
     */
    protected ListLayoutBinding2(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout llTop, LinearLayout llMid, LinearLayout llBottom, ImageView ivIcon,
                                 LinearLayout llLeft, LinearLayout llRight, TextView tvTitle, TextView tvSubtitle,
                                 TextView tvCount, TextView tvAction, View divider, View divider2,
                                 LinearLayout llFooter, ImageView ivArrow) {
        // localFieldCount goes to ViewDataBinding before any view field is set, as Java requires
        // the super call first.
        super(bindingComponent, root, localFieldCount);
        this.llTop = llTop;
        this.llMid = llMid;
        this.llBottom = llBottom;
        this.ivIcon = ivIcon;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.tvAction = tvAction;
        this.divider = divider;
        this.divider2 = divider2;
        this.llFooter = llFooter;
        this.ivArrow = ivArrow;
    }
}
