/*
 * Binds an action dialog item layout. It hands three views from the root to the parent class and
 * accepts an ActionDialogInfo through variable id 24, but no view is ever written from that value.
 * Dirty state lives in mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.view.View;

import com.linkedaudio.channel.R;

public class ActionDialogItemBinding extends ActionDialogBinding  {

    /**
     * Sends the icon and name view ids to slots 1 and 2 of the array that mapBindings fills; slot
     * 0 comes from the layout's own binding tags and is passed on as the LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_more_item, 1);
        sViewsWithIds.put(R.id.tv_room_more_item_name, 2);
    }

    private long mDirtyFlags = -1L;
    public ActionDialogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActionDialogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set here, and executeBindings reads no bits, so a rebind
            // just resets the state to clean.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (24 == variableId) {
            setActionInfo((com.torsabex.redpacket.bean.ActionDialogInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionInfo(com.torsabex.redpacket.bean.ActionDialogInfo Info) {
        // Only stores the value; no dirty bit, notifyPropertyChanged or rebind follows, so setting
        // it leaves every view as it was.
        this.actionInfo = Info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
