/*
 * Binds a room activity card to a RoomActivityBean set through variable id 3. setUserInfo stores
 * it, sets bit 0x1 and asks for a rebind. executeBindings then reads the bean's title, room title,
 * image and user count and writes them into the avatar and three text views. Bit 0x2 marks a full
 * invalidate and leads to the same update.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.linkedaudio.channel.R;

public class RoomTimeBinding extends ProfileCardBinding2  {

    /**
     * Maps the guideline and the time view to slots 5 and 6; slots 0 to 4 come from binding tags
     * and hold the ConstraintLayout, the RoundedImageView and three TextViews. The time view
     * receives no value here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    private long mDirtyFlags = -1L;
    public RoomTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RoomTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.cardLayout.setTag(null);
        this.nameView.setTag(null);
        this.ageView.setTag(null);
        this.genderView.setTag(null);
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
        // Only id 3 is accepted; any other returns false and changes nothing.
        if (3 == variableId) {
            setUserInfo((com.renlabex.live.ui.page.activity.bean.RoomActivityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(com.renlabex.live.ui.page.activity.bean.RoomActivityBean Room) {
        this.userInfo = Room;
        // Uses the same lock under which executeBindings copies and zeroes mDirtyFlags, so a bean
        // set during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.lang.String roomUserNum = null;
        java.lang.String roomTitle = null;
        int roomUserNumJavaLangObjectNull = 0;
        java.lang.String roomImage = null;
        com.renlabex.live.ui.page.activity.bean.RoomActivityBean room = userInfo;
        java.lang.String roomRoomTitle = null;

        // The user count is turned into text with String.valueOf, so 37 becomes "37". With a null
        // bean the count stays 0 and shows as "0", while the three other values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (room != null) {
                    // read room.title
                    roomTitle = room.getTitle();
                    // read room.roomTitle
                    roomRoomTitle = room.getRoomTitle();
                    // read room.image
                    roomImage = room.getImage();
                    // read room.userNum
                    roomUserNumJavaLangObjectNull = room.getUserNum();
                }


                // read String.valueOf(room.userNum)
                roomUserNum = java.lang.String.valueOf(roomUserNumJavaLangObjectNull);
        }
        // Reads and writes share mask 0x3, so the views update when the bean changes and on any
        // full invalidate, including the constructor's first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // nameView shows getRoomTitle, ageView the user count text and genderView getTitle.
            // The image URL goes to loadAvatar with false as its last argument.
            app.binding.adapter.ImageBindingAdapters.loadAvatar(this.avatarView, roomImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, roomRoomTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, roomUserNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderView, roomTitle);
        }
    }
    // dirty count: 2
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}
