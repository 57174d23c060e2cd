/*
 * Binds the seventeen views of the PK battle layout into the superclass fields, with no variables
 * or observed data. The constructor fills an 18-slot array through the id map, passes each view to
 * the superclass by slot, and requests one pass. executeBindings only clears the dirty bits, so
 * the views stay as inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RTextView;
import com.widget.AvatarAndDecorationView;

public class PkBattleBinding extends UserAvatarListBinding  {

    /**
     * Maps each view id to its slot, 1 to 17; slot 0 is the root.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    //Highest Id =  17

    private long mDirtyFlags;

    {
        // All bits stay set until invalidateAll in the constructor replaces them with 0x1.
        mDirtyFlags = -1;
    }

    static {
        sViewIds.put(R.id.ivBg, 1);
        sViewIds.put(R.id.ivTextResult, 2);
        sViewIds.put(R.id.ivCenterIcon, 3);
        sViewIds.put(R.id.tvRedFlag, 4);
        sViewIds.put(R.id.ivBlueFlag, 5);
        sViewIds.put(R.id.avatarRedTop, 6);
        sViewIds.put(R.id.tvNicknameRed, 7);
        sViewIds.put(R.id.tvGiftValueRed, 8);
        sViewIds.put(R.id.guidelineVerticalCenter, 9);
        sViewIds.put(R.id.svgaRedWin, 10);
        sViewIds.put(R.id.rvRed, 11);
        sViewIds.put(R.id.avatarBlueTop, 12);
        sViewIds.put(R.id.tvNicknameBlue, 13);
        sViewIds.put(R.id.tvGiftValueBlue, 14);
        sViewIds.put(R.id.svgaBlueWin, 15);
        sViewIds.put(R.id.rvBlue, 16);
        sViewIds.put(R.id.ivClose, 17);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bits; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public PkBattleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds));
    }

    private PkBattleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 12 comes
        // first, slot 6 second and slot 4 last. The local field count is 0.
        super(bindingComponent, root, 0, (AvatarAndDecorationView) bindings[12], (AvatarAndDecorationView) bindings[6], (Guideline) bindings[9], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[17], (ImageView) bindings[2], (RecyclerView) bindings[16], (RecyclerView) bindings[11], (SVGAImageView) bindings[15], (SVGAImageView) bindings[10], (RTextView) bindings[14], (RTextView) bindings[8], (TextView) bindings[13], (TextView) bindings[7], (ImageView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used so mapBindings could find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
