/*
 * Binds PoundExchangeDialog's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls every field once.
 */
package com.galderia.su.room.egg.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

public class PoundExchangeDialog_ViewBinding implements Unbinder {
  private PoundExchangeDialog target;

  public PoundExchangeDialog_ViewBinding(PoundExchangeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type. A layout change that drops one of these ids therefore breaks dialog
    // creation.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.bubble_exchange1 = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.bubble_exchange1, "field 'bubble_exchange1'", LinearLayout.class);
    target.bubble_exchange2 = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.bubble_exchange2, "field 'bubble_exchange2'", LinearLayout.class);
    target.bubble_exchange3 = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.bubble_exchange3, "field 'bubble_exchange3'", LinearLayout.class);
    target.etBubble = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.et_bubble, "field 'etBubble'", EditText.class);
    target.etGold = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.et_bubble_gold, "field 'etGold'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.tv_bubble_buy, "field 'tvBuy'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.tv_bubble_gold, "field 'tvGold'", TextView.class);
    target.tvMagic = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.tv_bubble_magic, "field 'tvMagic'", TextView.class);
  }

  @Override
  public void unbind() {
    PoundExchangeDialog target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed views, so the dialog must not touch
    // them after onDestroyView.
    target.tvTitle = null;
    target.ivClose = null;
    target.bubble_exchange1 = null;
    target.bubble_exchange2 = null;
    target.bubble_exchange3 = null;
    target.etBubble = null;
    target.etGold = null;
    target.tvBuy = null;
    target.tvGold = null;
    target.tvMagic = null;

  }
}
