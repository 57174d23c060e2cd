/*
 * Connects CreateMeetModeDialog to its layout: the constructor stores the RecyclerView in
 * rvRoomMode and routes debounced clicks on ll_create to onViewClicked. unbind reverses both and
 * may run only once.
 */
package com.galderia.su.ui.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class CreateMeetModeDialog_ViewBinding implements Unbinder {
  private CreateMeetModeDialog target;

  private View viewLlCreate;

  public CreateMeetModeDialog_ViewBinding(final CreateMeetModeDialog target, View source) {
    this.target = target;

    View view;
    target.rvRoomMode = Utils.findRequiredViewAsType(source, R.id.rv_room_mode, "field 'rvRoomMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onViewClicked'");
    viewLlCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateMeetModeDialog target = this.target;
    // A second unbind finds target null and throws, so each bind must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomMode = null;

    viewLlCreate.setOnClickListener(null);
    viewLlCreate = null;
  }
}
