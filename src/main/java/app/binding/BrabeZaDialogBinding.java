/*
 * Data-binding class that spreads the views of an inflated layout into the fields of
 * BrabeZaBinding. mapBindings fills a 13-slot array: slot 0 is the ConstraintLayout root and slots
 * 1 to 12 come from VIEW_IDS. mDirtyFlags starts at -1 and is then set to 4 by invalidateAll, so
 * hasPendingBindings stays true until the first executeBindings call clears it. setVariable routes
 * variable id 24 and id 5 to the two setters and rejects any other id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.vm.BrabeZaVm;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;

/**
 * Binding for the team PK dialog. It accepts a BrabeZaVm and a dismiss handler but writes nothing
 * to its views.
 */
public class BrabeZaDialogBinding extends BrabeZaBinding 
{
    /**
     * Maps each view ID to the index of its slot in the array that mapBindings fills. Slot 0 is
     * not listed here because it holds the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    static {
        VIEW_IDS = new SparseIntArray();
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvTitle, 1);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.ivQna, 2);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.ivClose, 3);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvPKTime, 4);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.rv, 5);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvStartPkMode, 6);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvStartPk, 7);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvCancelPrepare, 8);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvRestart, 9);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvEndOnRestartDialog, 10);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.tvEndPk, 11);
        BrabeZaDialogBinding.VIEW_IDS.put(R.id.guidelineHorizontalCenter, 12);
    }
    
    public BrabeZaDialogBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 13 is the slot count: the root at index 0 plus indices 1 to 12 from VIEW_IDS.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, null, BrabeZaDialogBinding.VIEW_IDS));
    }
    
    private BrabeZaDialogBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // Slots are passed in the order of the superclass parameters, not in index order; for
        // example the guideline from slot 12 comes first and the title from slot 1 comes last.
        super(dataBindingComponent, view, 0, (Guideline)array[12], (ImageView)array[3], (ImageView)array[2], (RecyclerView)array[5], (TextView)array[8], (TextView)array[10], (TextView)array[11], (TextView)array[4], (TextView)array[9], (TextView)array[7], (TextView)array[6], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is ever registered here, so every change report is answered as
        // unhandled.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // A false result tells the caller that this layout has no variable with that id.
        if (24 == variableId) {
            this.setVm((BrabeZaVm)variable);
        }
        else {
            if (5 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setDismissHandler((BuySuccessDialog.DismissHandler)variable);
        }
        return variableSet;
    }
    
    /**
     * Unlike other setters in this package, neither this nor setVm sets a dirty bit or requests a
     * rebind.
     */
    public void setDismissHandler(@Nullable final BuySuccessDialog.DismissHandler mallClickHandler) {
        this.mallClickHandler = mallClickHandler;
    }
    
    public void setVm(@Nullable final BrabeZaVm brabeZaViewModel) {
        this.brabeZaViewModel = brabeZaViewModel;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads any variable here, so a binding pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit used; it makes hasPendingBindings true until the next
            // executeBindings call.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
