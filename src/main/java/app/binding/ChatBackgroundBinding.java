/*
 * Declares an abstract data-binding base that exposes nine views of a chat background item as
 * public final fields and keeps a ChatSelectBgBean slot for subclasses. The constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores each view once.
 * Field order and parameter order differ, so subclasses must pass views in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.torsabex.room.bean.ChatSelectBgBean;

import pl.droidsonroids.gif.GifImageView;

public abstract class ChatBackgroundBinding extends ViewDataBinding {

    public final ImageView previewImage;
    public final CardView cardView;
    public final TextView titleText;
    public final LinearLayout container;
    public final TextView nameText;
    public final TextView descText;
    public final RoundedImageView avatarImage;
    public final GifImageView gifImage;
    public final SVGAImageView svgaImage;

    /**
     * This class never assigns it, so it stays null until a subclass stores a bean.
     */
    protected ChatSelectBgBean chatSelectBg;

    protected ChatBackgroundBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, CardView cardView, TextView titleText, LinearLayout container, RoundedImageView avatarImage, GifImageView gifImage, SVGAImageView svgaImage, ImageView previewImage, TextView nameText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.container = container;
        this.avatarImage = avatarImage;
        this.gifImage = gifImage;
        this.svgaImage = svgaImage;
        this.previewImage = previewImage;
        this.nameText = nameText;
        this.descText = descText;
    }
}
