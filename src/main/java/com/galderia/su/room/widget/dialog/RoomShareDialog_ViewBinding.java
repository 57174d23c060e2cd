/*
 * Finds the three share views of RoomShareDialog, assigns them to its fields and routes their
 * clicks to onViewClicked through debouncing listeners that drop rapid repeat taps. The views are
 * kept so that unbind can detach the listeners, and unbind may run only once.
 */
package com.galderia.su.room.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class RoomShareDialog_ViewBinding implements Unbinder {
  private RoomShareDialog target;

  private View viewDownload;

  private View viewFb;

  private View viewWhatsApp;

  /**
   * findRequiredView throws if an id is missing from the layout, with the description naming the
   * field and method; castView checks that the view is a TextView.
   */
  public RoomShareDialog_ViewBinding(RoomShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_room_share_download, "field 'ivRoomShareDownload' and method 'onViewClicked'");
    target.ivRoomShareDownload = Utils.castView(view, R.id.iv_room_share_download, "field 'ivRoomShareDownload'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_share_fb, "field 'ivRoomShareFb' and method 'onViewClicked'");
    target.ivRoomShareFb = Utils.castView(view, R.id.iv_room_share_fb, "field 'ivRoomShareFb'", TextView.class);
    viewFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_share_whatsApp, "field 'ivRoomShareWhatsApp' and method 'onViewClicked'");
    target.ivRoomShareWhatsApp = Utils.castView(view, R.id.iv_room_share_whatsApp, "field 'ivRoomShareWhatsApp'", TextView.class);
    viewWhatsApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RoomShareDialog target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that repeat calls are detected and the dialog is no longer referenced from
    // here.
    this.target = null;

    target.ivRoomShareDownload = null;
    target.ivRoomShareFb = null;
    target.ivRoomShareWhatsApp = null;

    // Each listener holds a reference back to target, so the listeners are removed along with the
    // stored views.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewWhatsApp.setOnClickListener(null);
    viewWhatsApp = null;
  }
}
