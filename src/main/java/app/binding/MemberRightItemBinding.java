/*
 * Shows one member-right entry. setMemberRight stores the bean and marks flag 0x1, and
 * executeBindings reads three strings from it and pushes them into the icon and two text views.
 * The layout has no id-only views, so sViewsWithIds stays null and mapBindings finds all four
 * slots by their tags. Views are written only when flag 0x1 (new bean) or 0x2 (full invalidate) is
 * set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class MemberRightItemBinding extends MemberRightBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means mapBindings needs no id lookups; every slot from 0 (the root) to 3 is found
        // by its binding tag.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public MemberRightItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MemberRightItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 24 is the only one handled. Any other id returns false, so the caller
            // knows it was not consumed.
            if (24 == variableId) {
                setMemberRight((com.renlabex.live.data.bean.member.MemberRightBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMemberRight(com.renlabex.live.data.bean.member.MemberRightBean MemberRight) {
        this.mMemberRight = MemberRight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 24 and queues a rebind, so the views update on a later
        // binding pass rather than inside this call.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberRightDesc = null;
        java.lang.String memberRightIconGrayImage = null;
        java.lang.String memberRightDetailDesc = null;
        com.renlabex.live.data.bean.member.MemberRightBean memberRight = this.mMemberRight;

        // Mask 0x3 covers both flags: a new bean (0x1) or invalidateAll (0x2). With a null bean,
        // all three strings stay null and are still passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (memberRight != null) {
                    // read memberRight.rightDesc
                    memberRightDesc = memberRight.getRightDesc();
                    // read memberRight.iconGrayImage
                    memberRightIconGrayImage = memberRight.getIconGrayImage();
                    // read memberRight.detailDesc
                    memberRightDetailDesc = memberRight.getDetailDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.adapter.ImageBindingAdapters.loadCircleImage(this.icon, memberRightIconGrayImage);
            // Note the pairing: nameText shows detailDesc and descText shows rightDesc, while the
            // icon gets the gray image string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, memberRightDetailDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, memberRightDesc);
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
            // Sets only the 0x2 bit, which executeBindings treats the same as a bean change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): memberRight
        flag 1 (0x2L): null
    flag mapping end*/
}
