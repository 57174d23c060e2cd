/*
 * Holds references to the views of a chat background list item: a card, a name text, a rounded
 * avatar, GIF and SVGA animation views, four images, a description text and a container. It also
 * has a protected mSelectBg slot for the bound ChatSelectBgBean. The class is abstract, so a
 * subclass does the view lookup and any binding; this level only stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.torsabex.room.bean.ChatSelectBgBean;

import pl.droidsonroids.gif.GifImageView;

public abstract class ChatBackgroundItemBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;
    public final TextView nameText;
    public final RoundedImageView avatarImage;
    public final GifImageView gifImage;
    public final SVGAImageView svgaImage;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView descText;
    public final LinearLayout container;
    public final ImageView imageFour;

    /**
     * Starts as null; nothing in this class reads or writes it, so any value comes from a
     * subclass.
     */
    protected ChatSelectBgBean mSelectBg;

    /**
     * Passes the component, the root and the count of observed local fields to ViewDataBinding,
     * then stores each view exactly as passed, with no null checks.
     */
    protected ChatBackgroundItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView nameText
        , RoundedImageView avatarImage
        , GifImageView gifImage
        , SVGAImageView svgaImage
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , TextView descText
        , LinearLayout container
        , ImageView imageFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.gifImage = gifImage;
        this.svgaImage = svgaImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.descText = descText;
        this.container = container;
        this.imageFour = imageFour;
    }

}
