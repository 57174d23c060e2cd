/*
 * Copies four views from a layout root onto a SquareFragment's fields, then clears them. The
 * constructor fills the fields and unbind nulls them, which is allowed once per binding.
 */
package com.galderia.su.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is another type; the quoted text names the field in
    // that error.
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'mMessageView'", PublicMessageView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mInputEdit'", EditText.class);
    target.mInputSend = Utils.findRequiredViewAsType(source, R.id.input_send, "field 'mInputSend'", TextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite_friends, "field 'ivInvite'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // A second call lands here, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageView = null;
    target.mInputEdit = null;
    target.mInputSend = null;
    target.ivInvite = null;
  }
}
