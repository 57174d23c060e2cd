/*
 * Holds the views of a media overlay layout, namely a guideline, two image views and MP4 and PAG
 * animation views, as final fields for subclasses and callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class MediaOverlayBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final CusMP4ImageView mp4Image;

    public final CusPAGImageView pagImage;

    /**
     * Stores each view as given; the parent receives the component, the root and the count of
     * observable fields.
     */
    protected MediaOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView imageLeft
        , ImageView imageRight
        , CusMP4ImageView mp4Image
        , CusPAGImageView pagImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.mp4Image = mp4Image;
        this.pagImage = pagImage;
    }

}
