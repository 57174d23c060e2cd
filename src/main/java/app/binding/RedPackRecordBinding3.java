/*
 * Binds one received red-packet record row. setRedPackRecord stores the record and marks it dirty,
 * and executeBindings reads the sender's nick, avatar, send count and ID number plus the received
 * gold amount, turns the numbers into strings, and writes them to the row's views. Besides the
 * superclass's views, the binding keeps its own private tvTime taken from slot 4.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.galderia.su.room.model.RedPackRecordReceive;

import app.binding.adapter.ImageBindingAdapters;

public class RedPackRecordBinding3 extends ItemRedPackReceiveBinding {

  /**
   * Only slot 6 has an ID entry; slots 0 to 5 are the root and the views the private constructor
   * reads directly.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  private final TextView tvTime;
  /**
   * Bit 0x1 marks a new record and 0x2 a full invalidation; executeBindings acts on either (mask
   * 0x3).
   */
  private long mDirtyFlags = -1L;

  static {
    VIEW_ID_MAP.put(R.id.tv_time, 6);
  }

  public RedPackRecordBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  private RedPackRecordBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is not passed to the superclass; it becomes the private tvTime field below.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
    );
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.tvTime = (TextView) bindings[4];
    this.tvTime.setTag(null);
    this.nameText.setTag(null);
    this.amountText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ID 3 is the record; any other ID returns false.
    if (3 == variableId) {
      setRedPackRecord((RedPackRecordReceive) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRedPackRecord(RedPackRecordReceive Record) {
    this.redPackRecord = Record;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String recordSendNick = null;
    java.lang.String recordSendAvatar = null;
    com.galderia.su.room.model.RedPackRecordReceive record = this.redPackRecord;
    java.lang.String recordReceiveGoldNum = null;
    java.lang.String recordSendNum = null;
    java.lang.String recordSendErbanNo = null;
    int recordSendNum100001 = 0;
    int recordReceiveGoldNum1 = 0;
    long recordSendErbanNo100001 = 0;

    // Example: a record with sendNum 3, sendErbanNo 1234 and receiveGoldNum 50 gives the strings
    // "3", "ID:1234" and "50".
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null record the numbers stay 0 and the nick and avatar stay null, so the texts
        // become "0", "ID:0" and "0".
        if (record != null) {
          // read record.sendNick
          recordSendNick = record.getSendNick();
          // read record.sendNum
          recordSendNum100001 = record.getSendNum();
          // read record.sendAvatar
          recordSendAvatar = record.getSendAvatar();
          // read record.sendErbanNo
          recordSendErbanNo100001 = record.getSendErbanNo();
          // read record.receiveGoldNum
          recordReceiveGoldNum1 = record.getReceiveGoldNum();
        }
        // read (record.sendNum) + ""
        recordSendNum = (recordSendNum100001) + ("");
        // read ("ID:") + (record.sendErbanNo)
        recordSendErbanNo = ("ID:") + (recordSendErbanNo100001);
        // read (record.receiveGoldNum) + ""
        recordReceiveGoldNum = (recordReceiveGoldNum1) + ("");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Targets as written: tvTime gets the send count, nameText the received gold, amountText the
      // "ID:" string and timeText the sender's nick, while the avatar URL goes to avatarImage.
      ImageBindingAdapters.loadAvatar(this.avatarImage, recordSendAvatar, false);
      TextViewBindingAdapter.setText(this.tvTime, recordSendNum);
      TextViewBindingAdapter.setText(this.nameText, recordReceiveGoldNum);
      TextViewBindingAdapter.setText(this.amountText, recordSendErbanNo);
      TextViewBindingAdapter.setText(this.timeText, recordSendNick);
    }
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
      // Setting 0x2 from the constructor makes the first pass fill every view, even with no record
      // set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
