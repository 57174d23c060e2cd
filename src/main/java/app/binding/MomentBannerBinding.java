/*
 * Binds a moment banner whose cover image opens the editor through a MomentCreateHandler.
 * setMomentHelper stores the handler and marks flag 0x1, while the click listener is attached to
 * the cover only when invalidateAll sets flag 0x2. Because onClick reads mMomentHelper at click
 * time, swapping the handler needs no rebind to take effect.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;

import com.linkedaudio.channel.R;

public class MomentBannerBinding extends RtlPagerBinding implements ClickHandler.ClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the indicator and pager need id lookups; slot 0 (root) and slot 1 (cover image) are
        // found by their tags.
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.home_page_item, 3);
    }

    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public MomentBannerBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MomentBannerBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[3]
            , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag mapBindings used to find the cover image.
        this.coverImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
            // Created before invalidateAll so that executeBindings can attach it, and as a final
            // field it has to be set here. It is built with this object and id 1; onClick ignores
            // sourceId, since there is only one clickable view.
            mCallback = new ClickHandler(this, 1);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 5 is accepted, as the moment helper; anything else returns false.
            if (5 == variableId) {
                setMomentHelper((com.galderia.su.ui.moment.MomentFragment.MomentCreateHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMomentHelper(com.galderia.su.ui.moment.MomentFragment.MomentCreateHandler momentHelper) {
        this.mMomentHelper = momentHelper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galderia.su.ui.moment.MomentFragment.MomentCreateHandler momentHelper = this.mMomentHelper;
        // momentHelper != null
        boolean momentHelperJavaLangObjectNull = false;

        // With a null helper, a click does nothing rather than throw.
        momentHelperJavaLangObjectNull = (momentHelper) != (null);
        if (momentHelperJavaLangObjectNull) {

            momentHelper.openEditor();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches the listener. A helper change (0x1) skips this
        // step, and the listener still sees the new helper because it reads it when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.coverImage.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private final android.view.View.OnClickListener mCallback;
    /* flag mapping
        flag 0 (0x1L): momentHelper
        flag 1 (0x2L): null
    flag mapping end*/
}
