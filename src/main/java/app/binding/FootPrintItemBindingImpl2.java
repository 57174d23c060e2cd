/*
 * Binds a FootPrintBean to a list item. Setting the bean marks a dirty bit and schedules a rebind.
 * executeBindings later reads the bean's title, online count and avatar and pushes them into two
 * text views and the avatar image. A lock on this object guards mDirtyFlags, which the setter,
 * invalidateAll, hasPendingBindings and executeBindings all read or write. That lock keeps a bit
 * set on another thread from being lost while executeBindings clears the flags.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import app.binding.adapter.ImageBindingAdapters;

public class FootPrintItemBindingImpl2 extends FootPrintItemBinding2 {

    /**
     * Views that carry no binding expression are located by resource id; each id maps to its slot
     * in the bindings array, here slots 4 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_room_type, 4);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.ll, 5);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_online_anim, 6);
    }

    public FootPrintItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a seven-slot array. Slots 0 to 3 come from the
        // layout's tags and the rest from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FootPrintItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, which is
        // why slot 6 comes first. Reordering them would put a view in the wrong field or fail the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings read to locate the bound views, leaving each view's tag
        // free for other uses.
        this.avatarView.setTag(null);
        this.layoutRoot.setTag(null);
        this.textName.setTag(null);
        this.textTime.setTag(null);
        // setRootTag lets the root view be mapped back to this binding object.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag. Assigning instead of OR-ing drops a pending 0x1,
                // which causes no harm because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 9 selects the footPrint variable. Any other id returns false, telling the caller that
        // the variable does not belong to this binding.
        if (9 == variableId) {
            setFootPrint((com.renlabex.live.data.bean.FootPrintBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFootPrint(com.renlabex.live.data.bean.FootPrintBean FootPrint) {
        this.footPrint = FootPrint;
        synchronized(this) {
            // Sets bit 0x1, the footPrint flag, without clearing other pending bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told before the rebind is scheduled; the view update itself
        // happens later, in executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // rest of this method sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renlabex.live.data.bean.FootPrintBean footPrint = this.footPrint;
        java.lang.String footPrintTitle = null;
        java.lang.String footPrintAvatar = null;
        java.lang.String footPrintOnlineNum = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // views are bound even though footPrint is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all three values stay null, so the avatar is loaded with null
                // and both texts are set to null.
                if (footPrint != null) {
                    // read footPrint.getTitle()
                    footPrintTitle = footPrint.getTitle();
                    // read footPrint.getOnlineNum()
                    footPrintOnlineNum = footPrint.getOnlineNum();
                    // read footPrint.getAvatar()
                    footPrintAvatar = footPrint.getAvatar();
                }

            ImageBindingAdapters.loadAvatar(this.avatarView, footPrintAvatar, false);
            // textName receives the online count and textTime receives the title.
            TextViewBindingAdapter.setText(this.textName, footPrintOnlineNum);
            TextViewBindingAdapter.setText(this.textTime, footPrintTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footPrint
        flag 1 (0x2L): null
    flag mapping end*/
}
