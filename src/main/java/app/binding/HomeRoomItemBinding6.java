/*
 * Binds one home room list item to a HomeRoom. setRoom stores the room, marks it dirty and asks
 * for a rebind; executeBindings then shows or hides micIcon from the room's turnplate status and
 * puts the room title into statusView. Bit 0x1 tracks the room and 0x2 a full invalidate, and both
 * lead to the same single update step.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.linkedaudio.channel.R;

public class HomeRoomItemBinding6 extends RoomItemBinding4  {

    /**
     * Sends twelve view ids to slots 3 to 14 of the fifteen-slot array built by mapBindings; slots
     * 0 to 2 are filled from the layout's own binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_img, 3);
        sViewsWithIds.put(R.id.pag_room, 4);
        sViewsWithIds.put(R.id.tv_room_type, 5);
        sViewsWithIds.put(R.id.iv_user_type, 6);
        sViewsWithIds.put(R.id.iv_room_top, 7);
        sViewsWithIds.put(R.id.jewel_box, 8);
        sViewsWithIds.put(R.id.s_a3, 9);
        sViewsWithIds.put(R.id.s_a2, 10);
        sViewsWithIds.put(R.id.s_a1, 11);
        sViewsWithIds.put(R.id.room_online, 12);
        sViewsWithIds.put(R.id.iv_home_item_country, 13);
        sViewsWithIds.put(R.id.tv_desc, 14);
    }

    private long mDirtyFlags = -1L;
    public HomeRoomItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private HomeRoomItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.micIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which is inside the 0x3 mask, so the first rebind writes both views even
        // before any room is set.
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
        // Variable id 10 is the only one accepted; any other id returns false without touching
        // state.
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
        // The bit is set under the same lock that executeBindings uses to copy and zero
        // mDirtyFlags, so a room set during a pass is kept for the next pass.
        synchronized(this) {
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
        int roomTurnplateStatus = 0;
        boolean roomTurnplateStatusInt1 = false;
        java.lang.String roomTitle = null;
        com.torsabex.home.HomeRoom room = this.room;

        // Mask 0x3 covers both a new room and a full invalidate. With a null room the status stays
        // 0, giving false and a null title; turnplateStatus 1 gives true, and any other value such
        // as 2 gives false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (room != null) {
                    // read room.turnplateStatus
                    roomTurnplateStatus = room.getTurnplateStatus();
                    // read room.title
                    roomTitle = room.title;
                }


                // read room.turnplateStatus == 1
                roomTurnplateStatusInt1 = (roomTurnplateStatus) == (1);
        }
        // Values are computed first and written afterwards under the same mask: micIcon goes
        // through setVisibleOrGone with the status check, and statusView receives the title text.
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.adapter.ViewBindingAdapters.setVisibleOrGone(this.micIcon, roomTurnplateStatusInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, roomTitle);
        }
    }
    // dirty count: 2
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}
