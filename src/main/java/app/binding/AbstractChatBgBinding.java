/*
 * Abstract data-binding base for a layout with two ImageViews, which the subclass constructor
 * supplies and this class exposes as final fields, plus a protected selected-background bean.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torsabex.room.bean.ChatSelectBgBean;

public abstract class AbstractChatBgBinding extends ViewDataBinding {

    public final ImageView imageViewFirst;
    public final ImageView imageViewSecond;
    /**
     * Not assigned by this class's constructor, so it starts as null.
     */
    protected ChatSelectBgBean selectedBg;

    protected AbstractChatBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ImageView 
        imageViewFirst,
    ImageView 
        imageViewSecond) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;

    }
}
