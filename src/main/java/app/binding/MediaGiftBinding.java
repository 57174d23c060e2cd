/*
 * Abstract binding holder for a gift display layout with top and bottom images, three animation
 * views of different kinds and three text labels. A concrete subclass locates the views and passes
 * them to the constructor, which stores them in public final fields; no data is bound here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class MediaGiftBinding extends ViewDataBinding 
{
    
    
    // views
    public final ImageView mIvTop;
    public final ImageView mIvBottom;
    public final CusMP4ImageView mMp4Gift;
    public final CusPAGImageView mPagGift;
    public final SVGAImageView mSvgaGift;
    public final TextView mTvName;
    /**
     * Holds the view passed as the tvCount constructor argument, so the field name and the
     * argument name differ.
     */
    public final TextView tvOk;
    public final TextView mTvDesc;
    
    protected MediaGiftBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivTop,
        ImageView ivBottom,
        CusMP4ImageView mp4Gift,
        CusPAGImageView pagGift,
        SVGAImageView svgaGift,
        TextView tvName,
        TextView tvCount,
        TextView tvDesc
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mIvTop = ivTop;
        this.mIvBottom = ivBottom;
        this.mMp4Gift = mp4Gift;
        this.mPagGift = pagGift;
        this.mSvgaGift = svgaGift;
        this.mTvName = tvName;
        this.tvOk = tvCount;
        this.mTvDesc = tvDesc;
    }

}
