/*
 * Shows one footprint entry: an avatar image, a title line built as "ID:" plus the room number,
 * and a subtitle holding the entry's title. A FootPrintBean arrives through setFootPrint, or
 * through setVariable with id 9. The setter stores it, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes the flags and clears them under the
 * lock. When either bit is set, it reads the bean's title, room number and avatar and pushes them
 * into the three views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.ImageBindingAdapters;

import com.linkedaudio.channel.R;

public class FootPrintItemBindingImpl extends FootPrintItemBinding  {

    /**
     * Maps the two views that are passed to the parent but never bound to slots 4 and 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_room1, 4);
        sViewsWithIds.put(R.id.tv_room_type, 5);
    }

    // views
    private final android.widget.FrameLayout flRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FootPrintItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private FootPrintItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags only on the views this class binds and on the root.
        this.avatarImage.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it falls inside the 0x3 mask that
                // executeBindings tests.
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
        // 9 is the same id that setFootPrint passes to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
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
        // A null bean is accepted; the next pass then binds a null avatar, a null subtitle and the
        // title "ID:null".
        this.footPrint = FootPrint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change made during the pass
            // sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renlabex.live.data.bean.FootPrintBean footPrint = this.footPrint;
        java.lang.String titleID = null;
        java.lang.String subtitleTitle = null;
        java.lang.String footPrintAvatar = null;
        java.lang.Long footPrintRoomNo = null;

        // 0x3 covers both a new bean (0x1) and a full invalidate (0x2). Example: roomNo 1024
        // yields "ID:1024", while a null bean or a null roomNo yields "ID:null", because Java
        // string concatenation renders a null Long as "null".
        if ((dirtyFlags & 0x3L) != 0) {

                if (footPrint != null) {
                    // read footPrint.title
                    subtitleTitle = footPrint.getTitle();
                    // read footPrint.roomNo
                    footPrintRoomNo = footPrint.getRoomNo();
                    // read footPrint.avatar
                    footPrintAvatar = footPrint.getAvatar();
                }

                // read ("ID:") + (footPrint.roomNo)
                titleID = ("ID:") + (footPrintRoomNo);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask guards the view updates, so the views are written only in passes where
            // the values above were computed.
            ImageBindingAdapters.loadAvatar(this.avatarImage, footPrintAvatar, false);
            TextViewBindingAdapter.setText(this.titleText, titleID);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): footPrint
        flag 1 (0x2L): null
    flag mapping end*/
}
