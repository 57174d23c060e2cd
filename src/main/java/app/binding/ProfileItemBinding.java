/*
 * Holds the container, rounded avatar and name views of a profile item layout, passed in by a
 * subclass; it declares no binding variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {

    //field
    public final LinearLayout container;
    public final RoundedImageView avatarImage;
    public final TextView nameText;

    /**
     * ll becomes container and roundedImage becomes avatarImage.
     */
    protected ProfileItemBinding(Object _bindingComponent, View _root, int localFieldCount,
        LinearLayout ll, RoundedImageView roundedImage, TextView nameText) {
        super(_bindingComponent, _root, localFieldCount);

        this.container = ll;
        this.avatarImage = roundedImage;
        this.nameText = nameText;
    }
}
