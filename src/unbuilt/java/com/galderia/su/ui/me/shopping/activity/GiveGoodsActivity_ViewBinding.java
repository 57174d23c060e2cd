/*
 * Looks up GiveGoodsActivity's toolbar and ViewPager2 under a source root and assigns them to its
 * fields. Both lookups throw if their id is missing. unbind nulls both fields and throws if called
 * a second time.
 */
package com.galderia.su.ui.me.shopping.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class GiveGoodsActivity_ViewBinding implements Unbinder {
  private GiveGoodsActivity target;

  public GiveGoodsActivity_ViewBinding(GiveGoodsActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", AppToolBar.class);
    // Uses the full name of a second R class for this id, because the imported R is the library
    // one that supplies the toolbar id.
    target.vpGiveGoods = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.vp_give_goods, "field 'vpGiveGoods'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    GiveGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.vpGiveGoods = null;
  }
}
