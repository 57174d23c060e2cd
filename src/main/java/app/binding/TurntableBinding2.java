/*
 * Concrete data binding for a turntable layout that declares no variables. The constructor has
 * mapBindings collect eleven views under root. Slots 1 to 10 come from the id table and are handed
 * to the superclass, and slot 0 is kept as the root ConstraintLayout. dirtyFlags only records that
 * a full rebind is pending, and executeBindings clears it without changing any view, so the views
 * are left for other code to configure.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.room.game.turntable.view.WheelSurfView;

@SuppressLint({"RestrictedApi"})
public class TurntableBinding2 extends TurntableBinding {
    // Maps each view id to its slot in the mapped array. Slot 0, the root, has no entry.
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_turntable_person, 1);
        sViewsWithIds.put(R.id.iv_turntable_person, 2);
        sViewsWithIds.put(R.id.tv_turntable_person_num, 3);
        sViewsWithIds.put(R.id.tv_turntable_total, 4);
        sViewsWithIds.put(R.id.iv_turntable_rule, 5);
        sViewsWithIds.put(R.id.iv_turntable_close, 6);
        sViewsWithIds.put(R.id.iv_turntable_mini, 7);
        sViewsWithIds.put(R.id.svga_turntable, 8);
        sViewsWithIds.put(R.id.iv_turntable_bg, 9);
        sViewsWithIds.put(R.id.wsv_turntable, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout3;
    // Starts at -1, all bits set, so the binding reports pending work until the first
    // executeBindings, even before invalidateAll sets it to 1.
    private long dirtyFlags = -1;
    public TurntableBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TurntableBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: 1, 9, 6, 7, 2, 5, 8, 3, 4,
        // 10. Changing the id table means rechecking each cast, since a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[1],
            (ImageView) bindings[9],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[2],
            (ImageView) bindings[5],
            (SVGAImageView) bindings[8],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (WheelSurfView) bindings[10]
        );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root once mapping is done with it.
        this.rootLayout3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole binding step, which makes hasPendingBindings false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
