/*
 * Abstract binding holder that keeps an icon ImageView and a LinearLayout container supplied by a
 * concrete subclass; it binds no data and offers no inflate helpers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding 
{
    
    
    // views
    public final ImageView mIvIcon;
    public final LinearLayout mLlContainer;
    
    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivIcon,
        LinearLayout llContainer
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mIvIcon = ivIcon;
        this.mLlContainer = llContainer;
    }

}
