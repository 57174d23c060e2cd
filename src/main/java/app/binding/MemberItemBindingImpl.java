/*
 * Supplies LevelGridBinding with the views of a member row. These are avatar, nickname, gender,
 * country and operation images, two LevelView badges, and owner, id, medal, agree, reject and
 * status texts. Thirteen views are found by resource id and the root ConstraintLayout by its tag.
 * No expressions are bound, so the dirty flags only make hasPendingBindings report the first pass,
 * and executeBindings just clears them.
 */
package app.binding;

import android.view.View;

public class MemberItemBindingImpl extends LevelGridBinding {

    /**
     * Each id gets a fixed slot, 1 to 13, in the array that mapBindings fills; the constructor
     * below reads the same slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.avatar, 1);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.nick, 2);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_gender, 3);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_country, 4);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_owner, 5);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_id, 6);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.level_1, 7);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.level_2, 8);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_medal, 9);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_agree, 10);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_reject, 11);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_status, 12);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_op, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: slot 0 for the root and one slot per id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow LevelGridBinding's parameter order, so the slots appear out of order.
        // The order is avatar 1, country 4, gender 3, op 13, the two levels 7 and 8, then nick 2,
        // agree 10, id 6, medal 9, owner 5, reject 11 and status 12.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.galderia.su.ui.widget.LevelView) bindings[7]
            , (com.galderia.su.ui.widget.LevelView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root is held in a private field and its lookup tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, marking the whole binding.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as accepted although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work, and it ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor reduces the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
