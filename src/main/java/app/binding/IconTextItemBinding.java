/*
 * Abstract base that holds final references to two ImageViews and a TextView of an icon-and-text
 * item; its constructor fills them once from views a subclass has already located.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {

    protected IconTextItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView iconLeft, android.widget.ImageView iconRight, android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.title = title;
    }

    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView title;
}
