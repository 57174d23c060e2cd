/*
 * Data-binding subclass for a user statistics panel that binds no data. All ten child views are
 * found by id and passed to DataPanelBinding, and executeBindings only clears the dirty flag. The
 * class declares no variables, so invalidateAll and the rebind it schedules just reset
 * mDirtyFlags. hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserStatsBinding extends DataPanelBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.avatar, 1);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.nick, 2);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_age, 3);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_op, 4);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.total_charm, 5);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.total_diamond, 6);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.ll_times, 7);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.total_mic_time, 8);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.ll_days, 9);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.total_mic_day, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, so hasPendingBindings is true until executeBindings runs; invalidateAll later
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public UserStatsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private UserStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 1 (avatar) comes
        // first, then slot 4 (iv_op), then 9 (ll_days), then 7 (ll_times), and so on.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything; this class has no variable fields to
        // set.
        boolean variableSet = true;
        return variableSet;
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
