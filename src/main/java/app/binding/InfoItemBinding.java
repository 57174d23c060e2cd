/*
 * Abstract data-binding base that holds three image views and seven text views of an item layout
 * as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding extends ViewDataBinding {
    public final ImageView ivOne;
    public final ImageView ivTwo;
    public final ImageView ivThree;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
    public final TextView tvSeven;

    /**
     * A subclass passes the views it mapped from the layout, and each is stored as given. The
     * binding component, root and local field count go to ViewDataBinding.
     */
    protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivOne, ImageView ivTwo, ImageView ivThree, TextView tvOne, TextView tvTwo,
        TextView tvThree, TextView tvFour, TextView tvFive, TextView tvSix, TextView tvSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
    }
}
