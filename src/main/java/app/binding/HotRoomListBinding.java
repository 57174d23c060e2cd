/*
 * Concrete binding for a layout with an image, a refresh container, a list, a progress bar and two
 * view stubs. It maps seven views, wraps the stubs in ViewStubProxy objects and registers itself
 * as their containing binding. Once a stub is inflated with a binding, executeBindings here also
 * runs that nested binding. The class has no bound expressions of its own: dirty flags only drive
 * hasPendingBindings, and the view model passed through setVariable id 24 is stored without a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.room.hot.HotRoomViewModel;

public class HotRoomListBinding extends HotRoomBinding 
{
    
    
    /**
     * Slot 0, the root, is found by its binding tag; slots 1-6 come from these ids, and slots 5
     * and 6 hold ViewStub objects that are wrapped in the constructor.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_container, 1);
        VIEWS_WITH_IDS.put(R.id.srf_container, 2);
        VIEWS_WITH_IDS.put(R.id.rl_list, 3);
        VIEWS_WITH_IDS.put(R.id.loading_progress, 4);
        VIEWS_WITH_IDS.put(R.id.vs_error_or_no_data_container, 5);
        VIEWS_WITH_IDS.put(R.id.vs_no_content_container, 6);
    }
    
    private final ConstraintLayout mRootLayout;
    
    /**
     * Holds -1 until invalidateAll sets it to 2; any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;
        
    public HotRoomListBinding(DataBindingComponent bindingComponent, View root) 
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings()
    {
        // Clears the flags before running the nested bindings, since there are no own expressions
        // to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated with a binding, so stubs that were
        // never shown are skipped.
        if(this.emptyStubProxy.getBinding() != null) {
            executeBindingsOn(this.emptyStubProxy.getBinding());
        }
        if(this.loadingStubProxy.getBinding() != null) {
            executeBindingsOn(this.loadingStubProxy.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) 
        {
            if(mDirtyFlags != 0)
                return true;
            return false;
        }
    }
    @Override
    public void invalidateAll() 
    {
        synchronized(this) 
        {
            // executeBindings tests no bits, so this value only has to be non-zero for
            // hasPendingBindings.
            mDirtyFlags = 2;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered (local field count 0), so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) 
    {
        // Only id 24 is accepted; the cast throws if the value is not a HotRoomViewModel.
        boolean variableSet =  true;
        if (24 == variableId) 
        {
            setViewModel((HotRoomViewModel) variable);
        }
        else
            variableSet = false;
        return variableSet;
    }

    /**
     * Stores the model in the superclass field; nothing is marked dirty or rebound.
     */
    public void setViewModel(HotRoomViewModel viewModel) 
    { this.mHotRoomHandler = viewModel; }
    
    
    private HotRoomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
    {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , new ViewStubProxy((ViewStub)bindings[5])
            , new ViewStubProxy((ViewStub)bindings[6])
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
         // Lets both proxies hand this binding to the nested binding they create when their stub
         // inflates.
         this.emptyStubProxy.setContainingBinding(this);
         this.loadingStubProxy.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }


}
