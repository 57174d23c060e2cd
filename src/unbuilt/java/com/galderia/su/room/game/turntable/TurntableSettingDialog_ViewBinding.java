/*
 * Binds TurntableSettingDialog's RecyclerView, count text and start button from an inflated
 * layout, and sends start-button taps to the dialog's no-argument onViewClicked. Required lookups
 * throw in the constructor if an id is missing or has the wrong class. unbind nulls the three
 * fields, removes the listener, and throws if called a second time.
 */
package com.galderia.su.room.game.turntable;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class TurntableSettingDialog_ViewBinding implements Unbinder {
  private TurntableSettingDialog target;

  private View startView;

  public TurntableSettingDialog_ViewBinding(TurntableSettingDialog target, View source) {
    this.target = target;

    View view;
    target.rvTurntable = Utils.findRequiredViewAsType(source, R.id.rv_turntable, "field 'rvTurntable'", RecyclerView.class);
    target.tvTurntableNum = Utils.findRequiredViewAsType(source, R.id.tv_turntable_num, "field 'tvTurntableNum'", TextView.class);
    // The start view is stored both in the field and in startView, because unbind nulls the field
    // before it detaches the listener.
    view = Utils.findRequiredView(source, R.id.tv_turntable_start, "field 'tvTurntableStart' and method 'onViewClicked'");
    target.tvTurntableStart = Utils.castView(view, R.id.tv_turntable_start, "field 'tvTurntableStart'", TextView.class);
    startView = view;
    // The debouncing listener drops a tap that follows another too closely, so one quick double
    // tap triggers the start handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TurntableSettingDialog target = this.target;
    // A cleared target marks the bindings as already released, so repeated unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTurntable = null;
    target.tvTurntableNum = null;
    target.tvTurntableStart = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
