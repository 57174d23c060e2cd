/*
 * Abstract binding holder for a layout with a root LinearLayout, two side images, top and bottom
 * RelativeLayouts, a bottom LinearLayout, a RecyclerView and three text labels. It stores these
 * ten views in public final fields, set once by the constructor. It declares no variables, so the
 * views are filled from outside this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileListBinding extends ViewDataBinding 
{
    
    
    // views
    public final LinearLayout mLlRoot;
    public final ImageView mIvLeft;
    public final ImageView mIvRight;
    public final LinearLayout mLlBottom;
    public final RecyclerView mRvList;
    public final RelativeLayout mRlTop;
    public final RelativeLayout mRlBottom;
    public final TextView mTvOne;
    public final TextView mTvTwo;
    public final TextView mTvThree;
    
    /**
     * Argument order must match the order in which the concrete subclass casts its binding slots;
     * views of the same type could be swapped without any compile error.
     */
    protected ProfileListBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout llRoot,
        ImageView ivLeft,
        ImageView ivRight,
        LinearLayout llBottom,
        RecyclerView rvList,
        RelativeLayout rlTop,
        RelativeLayout rlBottom,
        TextView tvOne,
        TextView tvTwo,
        TextView tvThree
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mLlRoot = llRoot;
        this.mIvLeft = ivLeft;
        this.mIvRight = ivRight;
        this.mLlBottom = llBottom;
        this.mRvList = rvList;
        this.mRlTop = rlTop;
        this.mRlBottom = rlBottom;
        this.mTvOne = tvOne;
        this.mTvTwo = tvTwo;
        this.mTvThree = tvThree;
    }

}
