/*
 * Binds MedalActivity's pager, indicator and toolbar from the inflated layout when constructed,
 * and clears those fields on unbind. findRequiredViewAsType throws if a view is missing or of
 * another type.
 */
package com.galderia.su.ui.me.medal.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'indicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.toolbar, "field 'toolbar'", AppToolBar.class);
  }

  @Override
  public void unbind() {
    MedalActivity target = this.target;
    // Unbinding is allowed once. Target is cleared before the fields, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicator = null;
    target.toolbar = null;
  }
}
