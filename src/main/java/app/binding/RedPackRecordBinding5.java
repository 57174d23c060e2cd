/*
 * Concrete binding for a row that shows one RedPackRecordSend. The constructor maps seven views,
 * passes six to the RedPackRecordBinding4 constructor and keeps one as timeText, then clears their
 * binding tags and schedules a first bind. setRedPackRecord, or setVariable with id 3, stores the
 * record and sets dirty bit 0x1, while invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings turns the record's numbers, avatar and title into strings and writes them to the
 * avatar image and four text views.
 */
package app.binding;

import android.view.View;

import com.linkedaudio.channel.R;

import app.binding.adapter.ImageBindingAdapters;

public class RedPackRecordBinding5 extends RedPackRecordBinding4  {

    /**
     * Only R.id.tv_time is mapped by id, to slot 6; mapBindings fills slots 0 to 5 from the
     * layout's binding tags.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_time, 6);
    }
    // views
    private final android.widget.TextView timeText;

    public RedPackRecordBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 for the tagged views and 6 for tv_time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private RedPackRecordBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is not passed to the parent; it becomes the private timeText below. Slot 6
        // (tv_time) is the parent's last argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galderia.su.utils.CustomRoundAngleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags set during inflation so they no longer remain on the views.
        this.rootLayout.setTag(null);
        this.ivCover.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.tvName.setTag(null);
        this.tvAmount.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets a fresh flag and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galderia.su.room.model.RedPackRecordSend record = mRedPackRecord;
        java.lang.String ivCoverAvatar = null;
        java.lang.String stringValueOfGoldNum = null;
        java.lang.String stringValueOfSendNum = null;
        java.lang.String stringValueOfSendNum2 = null;
        java.lang.String stringValueOfId = null;
        java.lang.String recordRoomTitle = null;
        int recordGoldNum = 0;
        long recordRoomNo = 0;
        int recordSendNum = 0;

        // Mask 0x3 covers both the record bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null record the numbers stay 0 and the strings stay null. The texts
                    // then become 0, 0 and ID:0, and the avatar and title are null.
                    if (record != null) {
                        // read record.goldNum
                        recordGoldNum = record.getGoldNum();
                        // read record.sendNum
                        recordSendNum = record.getSendNum();
                        // read record.roomAvatar
                        ivCoverAvatar = record.getRoomAvatar();
                        // read record.roomTitle
                        recordRoomTitle = record.getRoomTitle();
                        // read record.roomNo
                        recordRoomNo = record.getRoomNo();
                    }


                    // read String.valueOf(record.goldNum)
                    stringValueOfGoldNum = java.lang.String.valueOf(recordGoldNum);
                    // read String.valueOf(record.sendNum)
                    stringValueOfSendNum2 = java.lang.String.valueOf(recordSendNum);
                    // read String.valueOf(record.roomNo)
                    stringValueOfId = java.lang.String.valueOf(recordRoomNo);
                    // read ("ID:") + (String.valueOf(record.roomNo))
                    stringValueOfSendNum = ("ID:") + (stringValueOfId);
        }
        // timeText gets sendNum and tvName gets goldNum. tvAmount gets ID: followed by roomNo, so
        // roomNo 1024 shows ID:1024. tvTime gets the room title, and ivCover loads the room
        // avatar.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadAvatar(this.ivCover, ivCoverAvatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringValueOfSendNum2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringValueOfGoldNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, stringValueOfSendNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, recordRoomTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setRedPackRecord(com.galderia.su.room.model.RedPackRecordSend Record) {
        // Stores the record before setting the flag, so executeBindings reads the new value.
        this.mRedPackRecord = Record;
        synchronized(this) {
            // Bit 0x1 marks the record as changed. It is ORed in, so a pending invalidate-all bit
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts for the record.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, but 0x2 alone is enough to trigger both branches of
            // executeBindings, since they test mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the record variable. The cast throws ClassCastException for any non-null value
        // of another type.
        if (3 == variableId) {
            setRedPackRecord((com.galderia.su.room.model.RedPackRecordSend) variable);
        }
        else {
            // Other ids are left alone and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The record is not observed, so changes inside it show only after setRedPackRecord or
        // invalidateAll is called.
        return false;
    }
}
