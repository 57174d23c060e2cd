/*
 * Looks up five views in a dialog's layout by resource id, stores them in the dialog's fields, and
 * clears those fields again on unbind. The target field is the only state kept here: set by the
 * constructor, and cleared on unbind.
 */
package com.galderia.su.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

/**
 * Binds five views and no click handlers. Any field added here must also be nulled in unbind.
 */
public class ExchangeAwardsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which is how a repeated unbind is
   * detected.
   */
  private ExchangeAwardsDialog target;

  /**
   * Each lookup throws if source lacks the id or the view is not of the given class, naming the
   * quoted field in the message.
   */
  public ExchangeAwardsDialog_ViewBinding(ExchangeAwardsDialog target, View source) {
    this.target = target;

    target.ivAwards = Utils.findRequiredViewAsType(source, R.id.iv_awards, "field 'ivAwards'", ImageView.class);
    target.tvAwardsContent = Utils.findRequiredViewAsType(source, R.id.tv_awards_content, "field 'tvAwardsContent'", TextView.class);
    target.buAwardsOk = Utils.findRequiredViewAsType(source, R.id.bu_awards_ok, "field 'buAwardsOk'", Button.class);
    target.tvAwardsTitle = Utils.findRequiredViewAsType(source, R.id.tv_awards_title, "field 'tvAwardsTitle'", TextView.class);
    target.ivAwardsClose = Utils.findRequiredViewAsType(source, R.id.iv_awards_close, "field 'ivAwardsClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeAwardsDialog target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the dialog's references to its views after unbind.
    target.ivAwards = null;
    target.tvAwardsContent = null;
    target.buAwardsOk = null;
    target.tvAwardsTitle = null;
    target.ivAwardsClose = null;
  }
}
