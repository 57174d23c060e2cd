/*
 * Abstract binding holder that stores a LinearLayout container and a RecyclerView located by a
 * concrete subclass. It declares no variables and binds no data.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearRecyclerBinding extends ViewDataBinding 
{
    
    
    // views
    public final LinearLayout mLlContainer;
    public final RecyclerView mRvList;
    
    protected LinearRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout llContainer,
        RecyclerView rvList
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mLlContainer = llContainer;
        this.mRvList = rvList;
    }

}
