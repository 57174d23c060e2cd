/*
 * Fills eleven view fields of MoraGameParticipleDialog from its inflated layout and sets each one
 * back to null on unbind. The fields are two avatar images and two name texts, a gift image, a
 * confirm text, three choice frames named rock, scissors and paper, a close image and a count
 * text. The constructor must run after the layout is inflated, because each lookup needs its view
 * to be present.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class MoraGameParticipleDialog_ViewBinding implements Unbinder {
  private MoraGameParticipleDialog target;

  @UiThread
  public MoraGameParticipleDialog_ViewBinding(MoraGameParticipleDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type.
    target.ivUserHead1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head1, "field 'ivUserHead1'", ImageView.class);
    target.ivUserHead2 = Utils.findRequiredViewAsType(source, R.id.iv_user_head2, "field 'ivUserHead2'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    // This id comes from com.netease.nim.uikit's R class instead of the app's, and the inflated
    // layout must still contain it.
    target.ivGift = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.flRock = Utils.findRequiredViewAsType(source, R.id.fl_rock, "field 'flRock'", FrameLayout.class);
    target.flScissors = Utils.findRequiredViewAsType(source, R.id.fl_scissors, "field 'flScissors'", FrameLayout.class);
    target.flPaper = Utils.findRequiredViewAsType(source, R.id.fl_paper, "field 'flPaper'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoraGameParticipleDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to views after unbind.
    target.ivUserHead1 = null;
    target.ivUserHead2 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.ivGift = null;
    target.tvConfirm = null;
    target.flRock = null;
    target.flScissors = null;
    target.flPaper = null;
    target.ivClose = null;
    target.tvCount = null;
  }
}
