/*
 * Binds a CP info bean to a card layout, sending its two avatar URLs to two image views and its
 * two nicknames to two text views. setCpInfo stores the bean and sets a dirty bit, and
 * executeBindings reads the bean's four getters and writes them in one block. The layout observes
 * no fields, so only setCpInfo or invalidateAll lead to a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.adapter.ImageBindingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.me.cp.CpInfoBean;

public class CpLoveBinding extends CpInfoBinding {

    /**
     * Views without binding expressions get slots 5 to 8; slots 0 to 4 hold the card root and the
     * four bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCpLove, 5);
        sViewsWithIds.put(R.id.tv_cp_love_level, 6);
        sViewsWithIds.put(R.id.v_cp, 7);
        sViewsWithIds.put(R.id.tv_cp_level_tips, 8);
    }
    /**
     * Bit 0x1 marks a new cpInfo and 0x2 a full rebind. The constructor's invalidateAll sets 0x2,
     * and the 0x3 mask covers both bits.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView mCardView;

    public CpLoveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CpLoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why the switch in onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.ivRight.setTag(null);
        this.ivBadge.setTag(null);
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (24 == variableId) {
            setCpInfo((CpInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCpInfo(CpInfoBean CpInfo) {
        this.mCpInfo = CpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarLeft = null;
        CpInfoBean cpInfo = this.mCpInfo;
        java.lang.String nickRight = null;
        java.lang.String avatarRight = null;
        java.lang.String nickLeft = null;

        // With a null bean, all four strings stay null and are still written out below, so both
        // avatars get null URLs and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cpInfo != null) {
                    // read cpInfo.nickRight
                    nickRight = cpInfo.getNickRight();
                    // read cpInfo.avatarLeft
                    avatarLeft = cpInfo.getAvatarLeft();
                    // read cpInfo.nickLeft
                    nickLeft = cpInfo.getNickLeft();
                    // read cpInfo.avatarRight
                    avatarRight = cpInfo.getAvatarRight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The left avatar goes to ivRight and the right avatar to ivBadge; the left nickname
            // goes to tvName and the right one to tvStatus.
            ImageBindingAdapters.loadAvatar(this.ivRight, avatarLeft, true);
            ImageBindingAdapters.loadAvatar(this.ivBadge, avatarRight, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nickLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, nickRight);
        }
    }
}
