/*
 * Holds the eight views of the dialog_buy_info_card_success layout in the fields of
 * MediaGiftBinding: two images, three animated gift views and three texts. mapBindings fills a
 * nine-slot array from the root, and the private constructor casts each slot to the exact type the
 * base class expects. The class declares no variables of its own. It keeps one dirty-flag long,
 * guarded by synchronized(this), so hasPendingBindings can report a rebind scheduled by
 * invalidateAll until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

/**
 * Binding of the dialog_buy_info_card_success layout: finds its views by id and keeps the variables that its owner sets.
 */
public class DialogBuyInfoCardSuccessBinding extends MediaGiftBinding {

    /**
     * Keys are view ids and values are array slots 1 to 8; the order must match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 1);
        sViewsWithIds.put(R.id.ivBottom, 2);
        sViewsWithIds.put(R.id.mp4Gift, 3);
        sViewsWithIds.put(R.id.pagGift, 4);
        sViewsWithIds.put(R.id.svgaGift, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
    }

    public DialogBuyInfoCardSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold indexes 0 to 8, so the highest mapped slot, 8, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBuyInfoCardSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view class, for example slot 3 must be a
        // CusMP4ImageView and slot 5 an SVGAImageView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (CusMP4ImageView) bindings[3]
            , (CusPAGImageView) bindings[4]
            , (SVGAImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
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
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects every variable id, since this binding declares none.
        return false;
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

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; nonzero means a rebind is still
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
