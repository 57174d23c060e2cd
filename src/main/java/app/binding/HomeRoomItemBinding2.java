/*
 * Binds one HomeRoom to a list item. setRoom stores the room and sets flag 0x1, and the framework
 * later calls executeBindings. executeBindings copies the title, online count, default-user number
 * and tag into three text views and two resource images. The constructor maps nine views, clears
 * their binding tags and calls invalidateAll, so the first pass binds even before a room is set.
 * mDirtyFlags is shared between the setter and executeBindings and is only touched under the
 * object lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

public class HomeRoomItemBinding2  extends HomeRoomItemBinding    {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_avatar, 6);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_turntable, 7);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_online_anim, 8);
    }

    // flag 0x1: room, flag 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public HomeRoomItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots. Slots 0 to 5 are found through the layout's binding tags, and
        // slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private HomeRoomItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free for other code.
        this.rootLayout.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 24 is the room variable. Any other id returns false, telling the caller this
            // layout has no such variable.
            if (24 == variableId) {
                setRoom((com.torsabex.home.HomeRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoom(@Nullable com.torsabex.home.HomeRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 24 that the room changed, then schedules a rebind.
        notifyPropertyChanged(24);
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
            // Reads and clears the flags in one locked step. A setRoom call made during binding
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomTitle = null;
        java.lang.String roomTag = null;
        int roomDefUser = 0;
        java.lang.String javaLangStringRoomOnlineNum = null;
        java.lang.String roomBackPic = null;
        java.lang.String javaLangStringMBinding1IvRoomBackBackGroundDrawableRoomBack = null;
        com.torsabex.home.HomeRoom room = mRoom;
        int roomOnlineNum = 0;

        // The mask 0x3 covers both the room bit and the rebind-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null room the values keep their defaults: null title and tag, defUser 0
                // and online count 0. The count text then shows "0", and the image names become
                // "ic_room_10" and "ic_user_type_0".
                if (room != null) {
                    // read room.onlineNum
                    roomOnlineNum = room.onlineNum;
                    // read room.title
                    roomTitle = room.title;
                    // read room.defUser
                    roomDefUser = room.getDefUser();
                    // read room.roomTag
                    roomTag = room.getRoomTag();
                }


                // read (room.onlineNum) + ""
                javaLangStringRoomOnlineNum = java.lang.String.valueOf(roomOnlineNum);
                // read "ic_room_1" + (room.defUser)
                javaLangStringMBinding1IvRoomBackBackGroundDrawableRoomBack = "ic_room_1" + roomDefUser;
                // read "ic_user_type_" + (room.defUser)
                roomBackPic = "ic_user_type_" + roomDefUser;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image call receives both the built resource name and the raw defUser number.
            ImageBindingAdapters.loadResourceImage(this.imageFour, javaLangStringMBinding1IvRoomBackBackGroundDrawableRoomBack, roomDefUser);
            ImageBindingAdapters.loadResourceImage(this.imageFive, roomBackPic, roomDefUser);
            TextViewBindingAdapter.setText(this.textOne, roomTitle);
            TextViewBindingAdapter.setText(this.textTwo, javaLangStringRoomOnlineNum);
            ViewBindingAdapters.setTagBackground(this.textThree, roomTag);
        }
    }
}
