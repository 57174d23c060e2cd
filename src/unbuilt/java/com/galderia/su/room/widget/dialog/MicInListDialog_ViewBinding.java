/*
 * Binds the title, the swipe-menu list and the submit button of a MicInListDialog to views found
 * by id under the source view. unbind later nulls the same three fields and throws if called
 * again.
 */
package com.galderia.su.room.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MicInListDialog_ViewBinding implements Unbinder {
  private MicInListDialog target;

  public MicInListDialog_ViewBinding(MicInListDialog target, View source) {
    this.target = target;

    target.tvMicInListDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_mic_in_list_dialog_title, "field 'tvMicInListDialogTitle'", TextView.class);
    // The list is looked up as SwipeMenuRecyclerView, so the layout must declare that exact view
    // type or binding fails.
    target.rvMicInListDialog = Utils.findRequiredViewAsType(source, R.id.rv_mic_in_list_dialog, "field 'rvMicInListDialog'", SwipeMenuRecyclerView.class);
    target.buMicInListDialogSubmit = Utils.findRequiredViewAsType(source, R.id.bu_mic_in_list_dialog_submit, "field 'buMicInListDialogSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    MicInListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so any later unbind call hits the check above.
    this.target = null;

    target.tvMicInListDialogTitle = null;
    target.rvMicInListDialog = null;
    target.buMicInListDialogSubmit = null;
  }
}
