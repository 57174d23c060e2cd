/*
 * Data binding for the CP list screen, with three variables and one observed LiveData. setAdapter
 * and setViewModel each raise a dirty bit and request a pass, a LiveData change raises 0x1 through
 * onFieldChange, and invalidateAll raises all four bits. executeBindings takes a snapshot of the
 * bits. When any of the low three is set, it reads the list again and re-observes it. It attaches
 * the back click listener only on a full invalidation, then runs the bindings of the stub's layout
 * once that layout is inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.me.cp.CpInfoBean;
import com.renlabex.live.ui.page.me.cp.CpListActivity;
import com.renlabex.live.ui.page.me.cp.CpViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Binding of the activity_cp_list layout: finds its views by id, shows the view model's CP list
 * (binding variable 24) through the adapter (variable 1) in the list tagged binding_7, and sends
 * the back arrow (binding_8) to the handler (variable 5).
 */
public class ActivityCpListBinding extends CpListBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmpty, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
        sViewsWithIds.put(R.id.stubProxy, 6);
    }

    private final RecyclerView cpList;
    private final ImageView backImage;

    public ActivityCpListBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root in 0, the six table ids in 1 to 6 and the two tagged views in 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityCpListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // one observed field: the view model's CP list
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        ((View) bindings[0]).setTag(null);
        // Clearing the tag removes the lookup tag once mapBindings has found the view.
        this.cpList = (RecyclerView) bindings[7];
        this.cpList.setTag(null);
        this.backImage = (ImageView) bindings[8];
        this.backImage.setTag(null);
        // Lets the stub's layout, once inflated, be bound as part of this binding.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0xf sets all four bits: 0x1 the list changed, 0x2 the adapter, 0x4 the view model,
            // 0x8 a full refresh.
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        } else if (5 == variableId) {
            setPresenter((CpListActivity.NavigationHandler) variable);
        } else if (24 == variableId) {
            setViewModel((CpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setPresenter(CpListActivity.NavigationHandler presenter) {
        // read when the back arrow is tapped, so no rebind is needed
        this.presenter = presenter;
    }

    public void setViewModel(CpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; returning true makes the
        // base class request a pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a bit raised while the pass
            // runs stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setAdapter leaves 0x2. Since 0x2 & 0x7 is nonzero the list is bound again, and
        // since 0x2 & 0x8 is zero the click listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<List<CpInfoBean>> list = viewModel == null ? null : viewModel.getCpListLiveData();
            // Registering under id 0 stops observing any previous LiveData held there, and a null
            // list leaves nothing observed.
            updateLiveDataRegistration(0, list);
            // Nothing is bound until both the adapter and the LiveData exist; the current value is
            // passed as it is, and getValue is null before anything has been set.
            if (adapter != null && list != null) {
                RecyclerViewBindingAdapters.bindRecyclerList(cpList, adapter, list.getValue(), false, false);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            backImage.setOnClickListener(v -> {
                if (presenter != null) {
                    presenter.onBackClick();
                }
            });
        }
        // The stub's binding is null until the stub is inflated.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }

    /**
     * Replaced by the 0xf from invalidateAll in the constructor, which runs after this
     * initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
