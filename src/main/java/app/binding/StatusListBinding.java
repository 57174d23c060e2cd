/*
 * Abstract binding holder for a list page with left and right images, a RecyclerView, a
 * StatusLayout, and title and subtitle labels. The constructor stores the six views passed by a
 * concrete subclass in public final fields; no variables or inflate helpers are declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.common.widget.StatusLayout;

public abstract class StatusListBinding extends ViewDataBinding 
{
    
    
    // views
    public final ImageView mIvLeft;
    public final ImageView mIvRight;
    public final RecyclerView mRvList;
    public final StatusLayout mStatusLayout;
    public final TextView mTvTitle;
    public final TextView mTvSubtitle;
    
    protected StatusListBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivLeft,
        ImageView ivRight,
        RecyclerView rvList,
        StatusLayout statusLayout,
        TextView tvTitle,
        TextView tvSubtitle
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mIvLeft = ivLeft;
        this.mIvRight = ivRight;
        this.mRvList = rvList;
        this.mStatusLayout = statusLayout;
        this.mTvTitle = tvTitle;
        this.mTvSubtitle = tvSubtitle;
    }

}
