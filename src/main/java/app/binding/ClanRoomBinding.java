/*
 * Binds one clan room row, putting a ClanSimpleRoom's avatar into a rounded image and its title
 * into a text view. setRoom stores the room, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings first takes and clears all flags under the instance
 * lock, then does its work when either bit is set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

import app.binding.adapter.ImageBindingAdapters;

public class ClanRoomBinding extends ClanRoomBinding2 {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Holds slots 3 to 7 only. Slot 0 is the root, and slots 1 and 2 (the image and the name) are
 * found through layout tags, giving 8 slots in all.
 */
private static final android.util.SparseIntArray sViewIdMap;
static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.clan_name, 3);
    sViewIdMap.put(R.id.tv_online_num, 4);
    sViewIdMap.put(R.id.iv_country, 5);
    sViewIdMap.put(R.id.tv_medal, 6);
    sViewIdMap.put(R.id.tv_info, 7);
}
// views
@androidx.annotation.NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public ClanRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            sIncludes, sViewIdMap));
}
private ClanRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galderia.su.ui.widget.ClanView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.galderia.su.utils.CustomRoundAngleImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.roundImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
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
    // Only one variable ID is recognized; any other is reported as not set.
    if (2 == variableId) {
        setRoom((com.galderia.su.ui.me.clan.ClanSimpleRoom) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setRoom(@Nullable com.galderia.su.ui.me.clan.ClanSimpleRoom Room) {
    this.mRoom = Room;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
        // Both values default to null, so a null room still reaches the adapters below, as a null
        // avatar and a null title.
        java.lang.String roomTitle = null;
        java.lang.String roomAvatar = null;
        com.galderia.su.ui.me.clan.ClanSimpleRoom room = this.mRoom;

        // The mask 0x3 covers both bits, so both the first bind after invalidateAll and a room
        // change read the room. For example, flags 0x2 give 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (room != null) {
                    roomTitle = room.getTitle();
                    roomAvatar = room.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadAvatar(this.roundImage, roomAvatar, false);
            TextViewBindingAdapter.setText(this.nameText, roomTitle);
        }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
