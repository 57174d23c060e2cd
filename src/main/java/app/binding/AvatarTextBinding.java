/*
 * Abstract data-binding holder for a layout with a root ConstraintLayout, an avatar image, an
 * animated avatar view and a text label. It stores the four views a concrete subclass passes in.
 * Its static inflate helpers build the binding from the banner_common_avatar_text layout resource
 * without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class AvatarTextBinding extends ViewDataBinding 
{
    
    
    // views
    public final ConstraintLayout mClRoot;
    public final RImageView mIvAvatar;
    public final CusPAGImageView mPagAvatar;
    public final TextView mTvText;
    
    /**
     * Receives views already located by the concrete subclass; the superclass keeps the binding
     * component, the root and the count of observed local fields.
     */
    protected AvatarTextBinding(Object bindingComponent, View root, int localFieldCount,
        ConstraintLayout clRoot,
        RImageView ivAvatar,
        CusPAGImageView pagAvatar,
        TextView tvText
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mClRoot = clRoot;
        this.mIvAvatar = ivAvatar;
        this.mPagAvatar = pagAvatar;
        this.mTvText = tvText;
    }


    /**
     * Uses the default binding component, so callers without a custom component get the same
     * result as the deprecated overload.
     */
    public static AvatarTextBinding inflate(LayoutInflater inflater)
    { return inflate(inflater, DataBindingUtil.getDefaultComponent()); } 

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root view is detached
     * and the caller must add it to a container.
     */
    @Deprecated
    public static AvatarTextBinding inflate(LayoutInflater inflater, Object bindingComponent) 
    { return (AvatarTextBinding) inflateInternal(inflater, R.layout.banner_common_avatar_text, null, false, bindingComponent ); }
}
