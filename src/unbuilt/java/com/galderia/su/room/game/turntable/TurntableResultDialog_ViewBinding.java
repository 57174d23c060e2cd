/*
 * Connects TurntableResultDialog's bound fields to the views of an inflated layout and routes taps
 * on its relive and close buttons to onViewClicked. Every lookup is required, so a missing id or a
 * wrong view class throws inside the constructor. unbind reverses all of this and works once per
 * instance.
 */
package com.galderia.su.room.game.Turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class TurntableResultDialog_ViewBinding implements Unbinder {
  private TurntableResultDialog target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View reliveView;

  private View closeView;

  public TurntableResultDialog_ViewBinding(TurntableResultDialog target, View source) {
    this.target = target;

    View view;
    target.ivResultHeader = Utils.findRequiredViewAsType(source, R.id.iv_result_header, "field 'ivResultHeader'", ImageView.class);
    target.tvResultName = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tvResultName'", TextView.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tv_result_tips, "field 'tvResultTips'", TextView.class);
    target.tvResultWinGold = Utils.findRequiredViewAsType(source, R.id.tv_result_win_gold, "field 'tvResultWinGold'", TextView.class);
    target.tvResultReliveGold = Utils.findRequiredViewAsType(source, R.id.tv_result_relive_gold, "field 'tvResultReliveGold'", TextView.class);
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", TextView.class);
    // The relive view is looked up once, cast into the field, kept and given a listener.
    // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
    // taps do not call onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.tv_result_relive, "field 'tvResultRelive' and method 'onViewClicked'");
    target.tvResultRelive = Utils.castView(view, R.id.tv_result_relive, "field 'tvResultRelive'", TextView.class);
    reliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_close, "field 'tvResultClose' and method 'onViewClicked'");
    target.tvResultClose = Utils.castView(view, R.id.tv_result_close, "field 'tvResultClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivResultBg = Utils.findRequiredViewAsType(source, R.id.iv_result_bg, "field 'ivResultBg'", ImageView.class);
    target.ivResultLose = Utils.findRequiredViewAsType(source, R.id.iv_result_lose, "field 'ivResultLose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TurntableResultDialog target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultHeader = null;
    target.tvResultName = null;
    target.tvResultTips = null;
    target.tvResultWinGold = null;
    target.tvResultReliveGold = null;
    target.tvResultTime = null;
    target.tvResultRelive = null;
    target.tvResultClose = null;
    target.ivResultBg = null;
    target.ivResultLose = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the dialog.
    reliveView.setOnClickListener(null);
    reliveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
