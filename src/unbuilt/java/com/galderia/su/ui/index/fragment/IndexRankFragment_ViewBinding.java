/*
 * Fills IndexRankFragment's seven view fields from the layout and clears them again in unbind.
 * Each lookup requires the view to exist with the given type, and the quoted field description
 * identifies it in the error if it does not. No click listeners are set here.
 */
package com.galderia.su.ui.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public class IndexRankFragment_ViewBinding implements Unbinder {
  private IndexRankFragment target;

  public IndexRankFragment_ViewBinding(IndexRankFragment target, View source) {
    this.target = target;

    // Ids and field names pair one to one; renaming a field or a layout id means changing the
    // matching lookup here.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llMyData = Utils.findRequiredViewAsType(source, R.id.ll_my_data, "field 'llMyData'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexRankFragment target = this.target;
    // The first call nulls target, so a second call throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
    target.llMyData = null;
    target.ivUserHead = null;
    target.tvValue = null;
    target.ivIcon = null;
    target.ivBack = null;
  }
}
