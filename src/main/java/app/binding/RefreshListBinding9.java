/*
 * Binds a refresh list layout that has no variables and no observed fields. The constructor hands
 * the refresh layout, the recycler view and a ViewStub to the base class. executeBindings only
 * clears the dirty bits and runs any pending bindings of the stub's inflated layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListBinding9 extends RefreshListBinding8
{

    private static final SparseIntArray sViewsWithIds;

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 3);
    }

    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public RefreshListBinding9(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private RefreshListBinding9(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        // The stub is wrapped in a ViewStubProxy so that its layout can be inflated later.
        super(bindingComponent, view, 0, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1], new ViewStubProxy((ViewStub)bindings[3]));
        dirtyFlags = -1L;
        rootLayout = (FrameLayout)bindings[0];
        rootLayout.setTag(null);
        // Links the proxy to this binding so that the stub's layout, once inflated, is bound
        // together with this one.
        emptyView.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 1 is the only bit this class sets, and executeBindings does not test it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // No variable ids are handled, and every id is reported as set.
        return true;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
        // getBinding stays null until the stub is inflated; after that, its pending bindings run
        // in this pass.
        if (emptyView.getBinding() != null)
        {
            ViewDataBinding.executeBindingsOn(emptyView.getBinding());
        }
    }
}
