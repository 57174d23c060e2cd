/*
 * Fills the dialog's recycler field and sends taps on the create button to onViewClicked; unbind
 * clears the field and removes the click listener.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class EditRoomModeDialog_ViewBinding implements Unbinder {
  private EditRoomModeDialog target;

  private View viewLlCreate;

  @UiThread
  public EditRoomModeDialog_ViewBinding(final EditRoomModeDialog target, View source) {
    this.target = target;

    View view;
    target.rvRoomMode = Utils.findRequiredViewAsType(source, R.id.rv_room_mode, "field 'rvRoomMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onViewClicked'");
    viewLlCreate = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one double tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditRoomModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomMode = null;

    // Removing the listener stops the button from holding a reference to the dialog.
    viewLlCreate.setOnClickListener(null);
    viewLlCreate = null;
  }
}
