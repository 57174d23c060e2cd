/*
 * Abstract binding holder for a layout with an avatar, a frame and a badge, plus text fields for
 * name, age, gender, city, description, tag and status. Besides storing the eleven views, it
 * declares a room activity bean variable and an abstract setter. Each concrete subclass therefore
 * decides how setting the bean updates the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

public abstract class RoundedAvatarBinding extends ViewDataBinding 
{
    
    
    // views
    public final RoundedImageView mIvAvatar;
    public final ConstraintLayout mClRoot;
    public final RoundedImageView mIvFrame;
    public final ImageView mIvBadge;
    public final TextView mTvName;
    public final TextView mTvAge;
    public final TextView mTvGender;
    public final TextView mTvCity;
    public final TextView mTvDesc;
    public final TextView mTvTag;
    public final TextView mTvStatus;
    
    // variables
    protected RoomActivityBean mViewModel;
    
    protected RoundedAvatarBinding(Object bindingComponent, View root, int localFieldCount,
        RoundedImageView ivAvatar,
        ConstraintLayout clRoot,
        RoundedImageView ivFrame,
        ImageView ivBadge,
        TextView tvName,
        TextView tvAge,
        TextView tvGender,
        TextView tvCity,
        TextView tvDesc,
        TextView tvTag,
        TextView tvStatus
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mIvAvatar = ivAvatar;
        this.mClRoot = clRoot;
        this.mIvFrame = ivFrame;
        this.mIvBadge = ivBadge;
        this.mTvName = tvName;
        this.mTvAge = tvAge;
        this.mTvGender = tvGender;
        this.mTvCity = tvCity;
        this.mTvDesc = tvDesc;
        this.mTvTag = tvTag;
        this.mTvStatus = tvStatus;
    }

    /**
     * Abstract, so the data-to-view logic lives in the concrete subclass; this base class binds
     * nothing itself.
     */
    public abstract void setRoomBean(RoomActivityBean viewModel);
}
