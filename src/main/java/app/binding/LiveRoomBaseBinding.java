/*
 * Abstract data-binding base for a live room layout that exposes twelve final view references:
 * eight constraint guidelines, an avatar, and three gift views (a plain image, a PAG view and an
 * SVGA view). A subclass supplies every view through the constructor, which forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class LiveRoomBaseBinding extends ViewDataBinding {

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final Guideline guidelineCenterX;

    public final Guideline guidelineCenterY;

    public final Guideline guidelineInsetStart;

    public final Guideline guidelineInsetEnd;

    public final RImageView ivAvatar;

    public final ImageView ivGift;

    public final CusPAGImageView pagGift;

    public final SVGAImageView svgaGift;

    /**
     * Arguments are stored in parameter order, so a subclass must pass views in exactly this
     * sequence. Swapping two guidelines would still compile but would bind the wrong view.
     */
    protected LiveRoomBaseBinding(Object bb, View root, int localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenterX, Guideline guidelineCenterY, Guideline guidelineInsetStart, Guideline guidelineInsetEnd, RImageView ivAvatar, ImageView ivGift, CusPAGImageView pagGift, SVGAImageView svgaGift) {
        super(bb, root, localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenterX = guidelineCenterX;
        this.guidelineCenterY = guidelineCenterY;
        this.guidelineInsetStart = guidelineInsetStart;
        this.guidelineInsetEnd = guidelineInsetEnd;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.pagGift = pagGift;
        this.svgaGift = svgaGift;
    }

}
