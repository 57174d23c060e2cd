/*
 * Binds a five-view gift banner layout that has no variables and no bound expressions; it only
 * maps the views and passes them to the parent. Its dirty flag lets hasPendingBindings report true
 * until the first binding pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.widget.CusPAGImageView;

public class GiftPagItemBinding extends BannerGiftBinding  {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids fill slots 1 to 4; slot 0, the root ConstraintLayout, comes from its binding tag.
        viewIdMap.put(R.id.pagView, 1);
        viewIdMap.put(R.id.ivAvatar, 2);
        viewIdMap.put(R.id.tv, 3);
        viewIdMap.put(R.id.ivGift, 4);
    }

    private long dirtyFlags = -1;
    public GiftPagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private GiftPagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (CusPAGImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing the value, and returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass and ends the
            // pending state.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending again and schedules a pass that changes no view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
