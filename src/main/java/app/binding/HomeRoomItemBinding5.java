/*
 * Binds a HomeRoom to a room list item. It maps 17 view slots into the fields of RoomUserBinding
 * and writes two texts: the room's nick into mTvName and its title into mTvFirst. setHomeRoom sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings rewrites both texts whenever either bit
 * is present and leaves them alone otherwise.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeRoomItemBinding5 extends RoomUserBinding 
{
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    
    static {
        // Slots 3 to 16 are mapped by ID. Slot 0 is the root, and slots 1 and 2 are mTvName and
        // mTvFirst, the two bound text views whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_room_img, 3);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.v_gradient, 4);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_room_bg, 5);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.room_tag_layout, 6);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.tv_room_tag, 7);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.hot_layout, 8);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.pag_hot, 9);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.room_hot, 10);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_game, 11);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_pk, 12);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_a1, 13);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_ap, 14);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.ivPkTag, 15);
        HomeRoomItemBinding5.VIEW_IDS.put(R.id.iv_country, 16);
    }
    
    public HomeRoomItemBinding5(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 17 is the slot count, covering indices 0 to 16.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, null, HomeRoomItemBinding5.VIEW_IDS));
    }
    
    private HomeRoomItemBinding5(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // Slots are passed in the order of the superclass parameters; for example hot_layout from
        // slot 8 comes first.
        super(dataBindingComponent, view, 0, (LinearLayout)array[8], (CircleImageView)array[13], (ImageView)array[14], (ImageView)array[16], (ImageView)array[11], (ImageView)array[12], (ImageView)array[15], (ImageView)array[5], (RoundedImageView)array[3], (CusPAGImageView)array[9], (ConstraintLayout)array[0], (TextView)array[10], (FrameLayout)array[6], (TextView)array[1], (TextView)array[7], (TextView)array[2], (View)array[4]);
        this.mDirtyFlags = -1L;
        this.mClRoot.setTag(null);
        this.mTvName.setTag(null);
        this.mTvFirst.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        // 13 is the only variable id this binding accepts; any other id returns false.
        if (13 == variableId) {
            this.setHomeRoom((HomeRoom)variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Property id 13 matches the id in setVariable, and bit 0x1 makes the next pass rewrite both
     * texts.
     */
    public void setHomeRoom(@Nullable final HomeRoom mRoom) {
        this.mRoom = mRoom;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeRoom mRoom = this.mRoom;
        String s = null;
        String title = null;
        // A dirty pass with a null room falls to the else branch, so both texts are written as
        // null.
        if ((mDirtyFlags & 0x3L) != 0x0L && mRoom != null) {
            title = mRoom.getNick();
            s = mRoom.title;
        }
        else {
            // This branch also runs when no bit in 0x3 is set; the nulls are not used then,
            // because the check below skips the writes.
            title = (s = null);
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mTvName, title);
            TextViewBindingAdapter.setText(this.mTvFirst, s);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; it lies inside the 0x3 mask, so the first pass writes both
            // texts.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
