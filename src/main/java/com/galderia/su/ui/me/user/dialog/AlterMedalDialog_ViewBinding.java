/*
 * Binds the dialog's confirm area to its onViewClicked method through a debouncing click listener.
 * It keeps the target and the view so that unbind can detach them.
 */
package com.galderia.su.ui.me.user.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class AlterMedalDialog_ViewBinding implements Unbinder {
  private AlterMedalDialog target;

  private View determineView;

  @UiThread
  public AlterMedalDialog_ViewBinding(final AlterMedalDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_determine, "method 'onViewClicked'");
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterMedalDialog target = this.target;
    // target doubles as the bound flag: it is nulled next, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
