/*
 * Binds a layout with a FrameLayout root holding a MessageTypeView and a ViewStub, passing the
 * view and a ViewStubProxy wrapping the stub to MessageTypeBinding. The binding has no variables
 * of its own. executeBindings clears the dirty flags and, once the stub has been inflated and
 * given a binding, also runs that child binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.linkedaudio.channel.R;
import com.galderia.su.room.meetroom.widget.MessageTypeView;

public class MessageTypeBinding2 extends MessageTypeBinding {

    // view ids of the layout mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    static {
        viewIdMap.put(R.id.message_view, 1);
        viewIdMap.put(R.id.vs_error_or_no_data_container, 2);
    }

    public MessageTypeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so the nested layout is only rebound
        // after that.
        if (this.stubHolder.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubHolder.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MessageTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MessageTypeView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the parent of whatever the stub inflates, which lets
        // executeBindings above drive the nested binding.
        this.stubHolder.setContainingBinding(this);
        setRootTag(root);

        invalidateAll();
    }

}
