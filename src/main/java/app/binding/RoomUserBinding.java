/*
 * Abstract binding holder for a card layout that keeps seventeen views: an avatar, six small
 * icons, a rounded image, an animation view, a name, three text labels, a divider and several
 * containers. It also declares a protected room variable for subclasses. The constructor only
 * copies the located views into public final fields, and any binding of the room to these views
 * happens in a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RoomUserBinding extends ViewDataBinding 
{
    
    
    // views
    public final LinearLayout mLlRoot;
    public final CircleImageView mIvAvatar;
    public final ImageView mIvFirst;
    public final ImageView mIvSecond;
    public final ImageView mIvThird;
    public final ImageView mIvFourth;
    public final ImageView mIvFifth;
    public final ImageView mIvSixth;
    public final RoundedImageView mRivImage;
    public final CusPAGImageView mPagImage;
    public final ConstraintLayout mClRoot;
    public final TextView mTvName;
    public final FrameLayout mFlContainer;
    public final TextView mTvFirst;
    public final TextView mTvSecond;
    public final TextView mTvThird;
    public final View mDivider;
    
    // variables
    protected HomeRoom mRoom;
    
    /**
     * A subclass must pass the views in this exact order; the six ImageView parameters could be
     * swapped without a compile error.
     */
    protected RoomUserBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout llRoot,
        CircleImageView ivAvatar,
        ImageView ivFirst,
        ImageView ivSecond,
        ImageView ivThird,
        ImageView ivFourth,
        ImageView ivFifth,
        ImageView ivSixth,
        RoundedImageView rivImage,
        CusPAGImageView pagImage,
        ConstraintLayout clRoot,
        TextView tvName,
        FrameLayout flContainer,
        TextView tvFirst,
        TextView tvSecond,
        TextView tvThird,
        View divider
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mLlRoot = llRoot;
        this.mIvAvatar = ivAvatar;
        this.mIvFirst = ivFirst;
        this.mIvSecond = ivSecond;
        this.mIvThird = ivThird;
        this.mIvFourth = ivFourth;
        this.mIvFifth = ivFifth;
        this.mIvSixth = ivSixth;
        this.mRivImage = rivImage;
        this.mPagImage = pagImage;
        this.mClRoot = clRoot;
        this.mTvName = tvName;
        this.mFlContainer = flContainer;
        this.mTvFirst = tvFirst;
        this.mTvSecond = tvSecond;
        this.mTvThird = tvThird;
        this.mDivider = divider;
    }

}
