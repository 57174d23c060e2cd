/*
 * Binds a chat-background selection item whose two image views are passed up to
 * AbstractChatBgBinding by position. The public constructor resolves views through VIEW_ID_MAP
 * into a three-slot array, and the private one unpacks it, with slot 0 as the ConstraintLayout
 * root. A bean arrives through setVariable or setBean and is kept in the inherited selectedBg
 * field. executeBindings only clears the dirty flags and writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.torsabex.room.bean.ChatSelectBgBean;

public class ChatSelectBgBinding extends AbstractChatBgBinding {

    /**
     * Maps the two image view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is
     * the root.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.iv_room_theme, 1);
        VIEW_ID_MAP.put(R.id.iv_theme_select, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ChatSelectBgBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }
    private ChatSelectBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts at -1, with every bit set, until the constructor's call here
            // replaces it with 0x2; any non-zero value keeps hasPendingBindings true until
            // executeBindings resets it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the only variable id accepted; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (18 == variableId) {
            setBean((ChatSelectBgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(ChatSelectBgBean Bean) {
        this.selectedBg = Bean;
    }

    // dirty bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;
}
