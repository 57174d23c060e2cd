/*
 * Binds four views from an inflated layout onto a TeenagerModeActivity's fields and later releases
 * them. The constructor looks up each ID under source, checks its type and stores it on the
 * target; unbind first drops its own reference, then nulls those same four fields, so it only
 * works after construction.
 */
package com.galderia.su.ui.me.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

/**
 * All four views are required. Binding fails if any ID is missing from the layout.
 */
public class TeenagerModeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private TeenagerModeActivity target;

  public TeenagerModeActivity_ViewBinding(TeenagerModeActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when this lookup fails.
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvIKnown = Utils.findRequiredViewAsType(source, R.id.tv_i_known, "field 'tvIKnown'", TextView.class);
    target.tvCloseTeenagerModel = Utils.findRequiredViewAsType(source, R.id.tv_close_teenager_model, "field 'tvCloseTeenagerModel'", TextView.class);
    target.tvOpenText = Utils.findRequiredViewAsType(source, R.id.tv_open_text, "field 'tvOpenText'", TextView.class);
  }

  /**
   * Valid once only. The null check makes a second call throw.
   */
  @Override
  public void unbind() {
    TeenagerModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    target.ivOpen = null;
    target.tvIKnown = null;
    target.tvCloseTeenagerModel = null;
    target.tvOpenText = null;
  }
}
