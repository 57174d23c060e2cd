/*
 * Data binding for a layout holding a RecyclerView and a ViewStub wrapped in a ViewStubProxy. It
 * has no variables. executeBindings only clears its own dirty flags and then runs pending bindings
 * on the stub's layout binding, if one has been inflated.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class RecyclerStubBinding2 extends ListStubBinding {
	private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

	private long dirtyFlags = -1L;

	private final android.widget.FrameLayout viewContainer;

	static {
		viewIdMap.put(R.id.recycler, 1);
		viewIdMap.put(R.id.vs_error_or_no_data_container, 2);
	}

    public RecyclerStubBinding2(DataBindingComponent bindingComponent, View initialView) {
         this(bindingComponent, initialView, ViewDataBinding.mapBindings(bindingComponent, initialView, 3, null, viewIdMap));
    }

    private RecyclerStubBinding2(DataBindingComponent bindingComponent, View initialView, Object[] bindings) {
		// Slot 1 is the RecyclerView and slot 2 the raw ViewStub, which is wrapped in a
		// ViewStubProxy so it can be inflated later and its binding reached through emptyStub.
		super(bindingComponent, initialView, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[1] //recycler
			, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]) //vs_error_or_no_data_container
		);

		this.viewContainer = (android.widget.FrameLayout) bindings[0];
        this.viewContainer.setTag(null);
        // Links the proxy to this binding so that a binding inflated from the stub is tied to this
        // one.
        emptyStub.setContainingBinding(this);
        setRootTag(initialView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId while storing nothing.
        return true;
    }

    @Override

    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, and the call is skipped until then.
        if (emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
        }
    }
	
    /**
        * 无效所有变量并重新执行相应的节点绑定表达式
        */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
