/*
 * Declares the icon, name and price views and the Medal variable for a medal item layout. A
 * subclass fills the views and implements setMedal.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.me.medal.model.Medal;

public abstract class MedalItemBinding extends ViewDataBinding {

    //field

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView priceText;

    //arg
    protected Medal medal;

    /**
     * The three views are assigned once here and exposed as public final fields.
     */
    protected MedalItemBinding(Object _bindingComponent, View _root, int localFieldCount,
        ImageView iconView, TextView nameText, TextView priceText) {
        super(_bindingComponent, _root, localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public abstract void setMedal(Medal medal);
}
