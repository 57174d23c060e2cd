/*
 * Concrete data-binding class for a card layout that declares no variables. The constructor has
 * mapBindings collect five views under root into an array: slots 1 to 4 come from the id table and
 * go to the superclass, and slot 0 is kept as this class's root LinearLayout. dirtyFlags records
 * only whether a full rebind is pending, and executeBindings just clears it without touching any
 * view.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

@SuppressLint({"RestrictedApi"})
public class GameCardBinding extends CardItemBinding {
    // Maps each view id to its slot in the array mapBindings returns. Slot 0, the root, is not
    // listed here.
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_layout, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.iv_sel, 3);
        sViewsWithIds.put(R.id.tv_video, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // Starts as -1, all bits set, so the binding already counts as pending before the
    // constructor's invalidateAll narrows it to 1.
    private long dirtyFlags = -1;
    public GameCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GameCardBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0,
            (CardView) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3],
            (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root once mapping has finished with it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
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

    // Returns true for any variable id without storing anything, because the layout declares no
    // variables to set.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending flag; with no variables, there is nothing to write into the
        // views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
