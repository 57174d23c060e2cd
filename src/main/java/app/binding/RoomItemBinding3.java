/*
 * Binds a HomeRoom to a room list item, writing its nick into tvSecond and its title into
 * tvFourth. setRoom stores the room, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings treats either bit as a reason to rewrite both texts. The other
 * mapped views are only handed to the superclass and are not written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomItemBinding3 extends HomeRoomItemBinding4 {

    /**
     * Slots 3–15 are found by id. Slots 0–2 are the root, tvSecond and tvFourth, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iv_room_img, 3);
        VIEW_IDS.put(R.id.v_gradient, 4);
        VIEW_IDS.put(R.id.iv_room_bg, 5);
        VIEW_IDS.put(R.id.tv_room_tag, 6);
        VIEW_IDS.put(R.id.hot_layout, 7);
        VIEW_IDS.put(R.id.pag_hot, 8);
        VIEW_IDS.put(R.id.room_hot, 9);
        VIEW_IDS.put(R.id.iv_game, 10);
        VIEW_IDS.put(R.id.iv_pk, 11);
        VIEW_IDS.put(R.id.iv_a1, 12);
        VIEW_IDS.put(R.id.iv_ap, 13);
        VIEW_IDS.put(R.id.ivPkTag, 14);
        VIEW_IDS.put(R.id.iv_country, 15);
    }

    public RoomItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Asks for 16 slots, one for each index 0–15 used by VIEW_IDS and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }
    private RoomItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (CircleImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[5]
            , (RoundedImageView) bindings[3]
            , (CusPAGImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.layoutItem.setTag(null);
        this.tvSecond.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 13 is the room variable id, the same id setRoom passes to notifyPropertyChanged. Any
        // other id returns false.
        if (13 == variableId) {
            setRoom((HomeRoom) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setRoom(HomeRoom Room) {
        this.room = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeRoom room = this.room;
        // 0x3 combines the setRoom bit 0x1 and the invalidateAll bit 0x2. For example, right after
        // construction dirtyFlags is 0x2, so both texts are written even if no room has been set.
        long roomDirty = dirtyFlags & 0x3L;
        String roomNick;
        String roomTitle;

        // When room is null, null is passed to both texts instead of leaving the previous room's
        // values.
        if (roomDirty != 0L && room != null) {
            roomNick = room.getNick();
            // The title is read straight from the field, while the nick goes through getNick.
            roomTitle = room.title;
        } else {
            roomNick = null;
            roomTitle = null;
        }
        if (roomDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvSecond, roomNick);
            TextViewBindingAdapter.setText(this.tvFourth, roomTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 with 0x2. This is harmless, because 0x3 in
            // executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
