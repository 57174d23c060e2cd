/*
 * Binds a RoomActivityBean to a share list item. Two images are loaded through
 * ImageBindingAdapters and four text views are written, among them an "ID:" label and a user
 * count. The view in slot 3 is kept in this class's own field tvErbanNo because the superclass
 * constructor is not given that slot. setRoomBean sets bit 0x1 and invalidateAll sets 0x2;
 * executeBindings reads the bean and writes all six views whenever either bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.ImageBindingAdapters;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

public class RoomShareItemBinding extends RoundedAvatarBinding 
{
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    private final TextView tvErbanNo;
    
    static {
        // Slots 7 to 11 are mapped by ID. Slots 1 to 6 are the bound views whose tags the
        // constructor clears, and slot 0 is the root.
        VIEW_IDS = new SparseIntArray();
        RoomShareItemBinding.VIEW_IDS.put(R.id.tv_num, 7);
        RoomShareItemBinding.VIEW_IDS.put(R.id.tv_tag, 8);
        RoomShareItemBinding.VIEW_IDS.put(R.id.tv_time, 9);
        RoomShareItemBinding.VIEW_IDS.put(R.id.tv_op, 10);
        RoomShareItemBinding.VIEW_IDS.put(R.id.iv_share, 11);
    }
    
    public RoomShareItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, null, RoomShareItemBinding.VIEW_IDS));
    }
    
    private RoomShareItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // Slots are passed in the order of the superclass parameters; slot 3 is left out and held
        // here instead.
        super(dataBindingComponent, view, 0, (RoundedImageView)array[4], (ConstraintLayout)array[0], (RoundedImageView)array[1], (ImageView)array[11], (TextView)array[2], (TextView)array[7], (TextView)array[10], (TextView)array[5], (TextView)array[8], (TextView)array[9], (TextView)array[6]);
        this.mDirtyFlags = -1L;
        this.mIvAvatar.setTag(null);
        this.mClRoot.setTag(null);
        this.mIvFrame.setTag(null);
        this.tvErbanNo = (TextView)array[3];
        this.tvErbanNo.setTag(null);
        this.mTvName.setTag(null);
        this.mTvCity.setTag(null);
        this.mTvStatus.setTag(null);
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
        if (3 == variableId) {
            this.setRoomBean((RoomActivityBean)variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Overrides the superclass setter; property id 3 matches the id that setVariable accepts.
     */
    @Override
    public void setRoomBean(@Nullable final RoomActivityBean mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RoomActivityBean mViewModel = this.mViewModel;
        // 0x3 covers the setter bit 0x1 and the full-rebind bit 0x2.
        final long changed = mDirtyFlags & 0x3L;
        String image = null;
        String roomImage = null;
        String erbanNoText = null;
        String roomTitle = null;
        String userNumText = null;
        String title = null;
        if (changed != 0x0L) {
            int erbanNo = 0;
            int userNum = 0;
            // With a null bean the strings stay null and both counters stay 0, so the labels
            // become "ID:0" and "0".
            if (mViewModel != null) {
                roomImage = mViewModel.getRoomImage();
                roomTitle = mViewModel.getRoomTitle();
                title = mViewModel.getTitle();
                erbanNo = mViewModel.getErbanNo();
                image = mViewModel.getImage();
                userNum = mViewModel.getUserNum();
            }
            // For example, erbanNo 1234 gives "ID:1234", and userNum 5 gives "5" through string
            // concatenation.
            erbanNoText = "ID:" + erbanNo;
            userNumText = "" + userNum;
        }
        if (changed != 0x0L) {
            // mIvAvatar loads getImage and mIvFrame loads getRoomImage, which passes through
            // loadAvatar with false as its third argument.
            ImageBindingAdapters.loadImage(this.mIvAvatar, image);
            ImageBindingAdapters.loadAvatar(this.mIvFrame, roomImage, false);
            TextViewBindingAdapter.setText(this.tvErbanNo, erbanNoText);
            // mTvName shows the room title, mTvCity the user count and mTvStatus the title.
            TextViewBindingAdapter.setText(this.mTvName, roomTitle);
            TextViewBindingAdapter.setText(this.mTvCity, userNumText);
            TextViewBindingAdapter.setText(this.mTvStatus, title);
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
            // 2 lies inside the 0x3 mask, so the first pass writes all six views.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
