/*
 * Collects 22 child views, which sIdMap places in slots 1 to 22 of the bindings array, and hands
 * them to GameRecordItemBinding; the FrameLayout root sits in slot 0. No variables or observed
 * fields exist, so executeBindings only clears dirtyFlags. hasPendingBindings is therefore true
 * only between a rebind request and the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galderia.su.ui.widget.MarqueeTextView;

public class ProfileBinding2 extends GameRecordItemBinding  {

  private static final SparseIntArray sIdMap;
  static {
    sIdMap =  new SparseIntArray();
    sIdMap.put(R.id.iv_avatar, 1);
    sIdMap.put(R.id.tv_name, 2);
    sIdMap.put(R.id.tv_id, 3);
    sIdMap.put(R.id.data_layout, 4);
    sIdMap.put(R.id.tv_follow, 5);
    sIdMap.put(R.id.tv_vip, 6);
    sIdMap.put(R.id.tv_today_heat, 7);
    sIdMap.put(R.id.exp_layout, 8);
    sIdMap.put(R.id.tv_exp, 9);
    sIdMap.put(R.id.tv_exp_level, 10);
    sIdMap.put(R.id.iv_exp, 11);
    sIdMap.put(R.id.exp_pro, 12);
    sIdMap.put(R.id.tv_show_exp, 13);
    sIdMap.put(R.id.owner_user_layout, 14);
    sIdMap.put(R.id.t_owner, 15);
    sIdMap.put(R.id.t_owner_id, 16);
    sIdMap.put(R.id.t_language, 17);
    sIdMap.put(R.id.t_country, 18);
    sIdMap.put(R.id.t_tag, 19);
    sIdMap.put(R.id.t_announce, 20);
    sIdMap.put(R.id.item_follow, 21);
    sIdMap.put(R.id.tv_follow_status, 22);
  }

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public ProfileBinding2(DataBindingComponent bindingComponent, View contentView) {
    // 23 slots: the root plus the 22 ids of sIdMap.
    this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 23, null, sIdMap));
  }

  private ProfileBinding2(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
    // Arguments follow the superclass's parameter order: slot 4 (data_layout) is first and slot 1
    // (iv_avatar) fifth. Each cast must match the view class at its slot, or construction fails
    // with ClassCastException.
    super(bindingComponent, contentView, 0, (LinearLayout) bindings[4], (ConstraintLayout) bindings[8], (ProgressBar) bindings[12], (LinearLayout) bindings[21], (RoundedImageView) bindings[1], (ImageView) bindings[11], (LinearLayout) bindings[14], (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[17], (MarqueeTextView) bindings[15], (TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[22], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[6]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on contentView, after the root's own tag was cleared above.
    setRootTag(contentView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts any id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
