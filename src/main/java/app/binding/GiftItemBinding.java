/*
 * Declares the image, root and two text views of a gift item, together with an abstract setter for
 * the GiftInfo shown in it. A concrete subclass supplies the views through the constructor and
 * implements the setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torsabex.gift.GiftInfo;

public abstract class GiftItemBinding extends ViewDataBinding {

    public final ImageView imageGift;
    public final ConstraintLayout layoutRoot;
    public final TextView textName;
    public final TextView textPrice;

    /**
     * Protected slot where a subclass may keep the bound GiftInfo; it is null until a setter
     * stores one.
     */
    protected GiftInfo giftInfo;

    protected GiftItemBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView imageGift, ConstraintLayout layoutRoot, TextView textName,
                              TextView textPrice) {
        super(bindingComponent, root, localFieldCount);
        this.imageGift = imageGift;
        this.layoutRoot = layoutRoot;
        this.textName = textName;
        this.textPrice = textPrice;
    }

    public abstract void setGiftInfo(GiftInfo giftInfo);
}
