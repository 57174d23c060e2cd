/*
 * Binds the turntable dialog's views to its fields and routes taps on the close, mini and rule
 * buttons to its onViewClicked method. The constructor does every lookup against the inflated view
 * and keeps the clickable views so unbind can detach their listeners. unbind clears the dialog's
 * fields and listeners and may run only once.
 */
package com.galderia.su.room.game.Turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.room.game.Turntable.view.WheelSurfView;

public class TurntableDialog_ViewBinding implements Unbinder {
  private TurntableDialog target;

  /**
   * Holds the views that received a listener, so unbind can remove the listeners after it has
   * nulled the dialog's own fields.
   */
  private View ivCloseView;

  private View ivMiniView;

  /**
   * The rule button has no field on the dialog; this reference is the only way unbind can reach
   * it.
   */
  private View ruleView;

  /**
   * A missing id or wrong widget type throws IllegalStateException during this constructor, with
   * the quoted field or method description in the message.
   */
  public TurntableDialog_ViewBinding(final TurntableDialog target, View source) {
    this.target = target;

    View view;
    target.tvTurntableTotal = Utils.findRequiredViewAsType(source, R.id.tv_turntable_total, "field 'tvTurntableTotal'", TextView.class);
    target.tvTurntablePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_turntable_person_num, "field 'tvTurntablePersonNum'", TextView.class);
    target.wsvTurntable = Utils.findRequiredViewAsType(source, R.id.wsv_turntable, "field 'wsvTurntable'", WheelSurfView.class);
    view = Utils.findRequiredView(source, R.id.iv_turntable_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_turntable_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_turntable_mini, "field 'ivMini' and method 'onViewClicked'");
    target.ivMini = Utils.castView(view, R.id.iv_turntable_mini, "field 'ivMini'", ImageView.class);
    ivMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.svga_turntable = Utils.findRequiredViewAsType(source, R.id.svga_turntable, "field 'svga_turntable'", SVGAImageView.class);
    target.ivTurntableBg = Utils.findRequiredViewAsType(source, R.id.iv_turntable_bg, "field 'ivTurntableBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_turntable_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    TurntableDialog target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing listeners that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTurntableTotal = null;
    target.tvTurntablePersonNum = null;
    target.wsvTurntable = null;
    target.ivClose = null;
    target.ivMini = null;
    target.svga_turntable = null;
    target.ivTurntableBg = null;

    // Listeners capture the dialog, so each one is removed before its view reference is dropped to
    // stop the views from keeping the dialog alive.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMiniView.setOnClickListener(null);
    ivMiniView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
