/*
 * Holds the wallet balance screen's views: a toolbar, three rows each with a background, a label,
 * a value and a button, and a Group view. No variables or expressions are bound: setVariable
 * accepts any id, onFieldChange reports no change, and executeBindings only resets the dirty flag,
 * so nothing in this class writes to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RTextView;
import com.renlabex.library_ui.widget.AppToolBar;

public class WalletBalanceBinding extends ToolbarGroupBinding {

    /**
     * Slots 1–14 are found by id. Slot 0 is the root ConstraintLayout, kept in mboundView0 because
     * the superclass is not given it.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.bgCoin, 2);
        VIEW_IDS.put(R.id.tvCoinLabel, 3);
        VIEW_IDS.put(R.id.tvCoin, 4);
        VIEW_IDS.put(R.id.tvRecharge, 5);
        VIEW_IDS.put(R.id.bgDiamond, 6);
        VIEW_IDS.put(R.id.tvDiamondLabel, 7);
        VIEW_IDS.put(R.id.tvDiamond, 8);
        VIEW_IDS.put(R.id.tvDiamondBtn, 9);
        VIEW_IDS.put(R.id.bgMoney, 10);
        VIEW_IDS.put(R.id.tvCashLabel, 11);
        VIEW_IDS.put(R.id.tvCash, 12);
        VIEW_IDS.put(R.id.tvCashBtn, 13);
        VIEW_IDS.put(R.id.groupMoney, 14);
    }
    // views
    private final ConstraintLayout mboundView0;

    public WalletBalanceBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 15 slots, one for each index 0–14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }
    private WalletBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from the slot order. For example, tvCash is slot
        // 12 but the sixth view argument.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[6]
            , (View) bindings[10]
            , (Group) bindings[14]
            , (AppToolBar) bindings[1]
            , (TextView) bindings[12]
            , (RTextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (RTextView) bindings[9]
            , (TextView) bindings[7]
            , (RTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, although no variable is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks a pass as pending, and executeBindings clears it without writing
            // to any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
