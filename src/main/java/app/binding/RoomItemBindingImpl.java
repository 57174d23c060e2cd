/*
 * Binds a HomeRoom to a room item, loading the room's avatar into avatarView. The content layout,
 * avatar frame, nickname, id text and room type text are only looked up, never set. setRoom sets
 * dirty bit 0x1 and schedules a rebind. executeBindings copies and clears the flags under a lock
 * on this object before reading the avatar URL.
 */
package app.binding;

import android.view.View;

import app.binding.adapter.ImageBindingAdapters;

public class RoomItemBindingImpl extends RoomInfoBinding {

    /**
     * Five ids map to slots 2 to 6. Slot 0 is the root, and slot 1, the avatar, is found by its
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.ll_content, 2);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.fr_avatar, 3);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.nickname, 4);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_erban_id, 5);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_room_type, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public RoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow RoomInfoBinding's parameter order: avatar frame 3, avatar 1, content 2,
        // then nickname 4, id 5 and room type 6.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the two tag-found views, the avatar and the root, have their lookup tags cleared.
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding and on its own passes the 0x3 test.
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
        // Id 10 selects the room variable; other ids return false.
        if (10 == variableId) {
            setRoom((com.torsabex.home.HomeRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(com.torsabex.home.HomeRoom Room) {
        this.room = Room;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomAvatar = null;
        com.torsabex.home.HomeRoom room = this.room;

        // Either a new room (0x1) or a full rebind (0x2) causes the avatar load. For example,
        // right after construction the flags are 0x2, so the avatar loads with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

                if (room != null) {
                    // read room.getAvatar()
                    roomAvatar = room.getAvatar();
                }

            // Only the avatar depends on the room; the nickname and the other texts are not set
            // here.
            ImageBindingAdapters.loadAvatar(this.avatarView, roomAvatar, false);
        }
    }
    /**
     * All bits stay set until the constructor assigns 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}
