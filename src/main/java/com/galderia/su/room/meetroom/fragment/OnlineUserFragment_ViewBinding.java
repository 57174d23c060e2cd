/*
 * Fills the fragment's title text and SVGA view fields from the inflated layout, and sets them
 * back to null on unbind.
 */
package com.galderia.su.room.meetroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;

public class OnlineUserFragment_ViewBinding implements Unbinder {
  private OnlineUserFragment target;

  @UiThread
  public OnlineUserFragment_ViewBinding(OnlineUserFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and names the field in the
    // message.
    target.tv_list_data_title = Utils.findRequiredViewAsType(source, R.id.tv_list_data_title, "field 'tv_list_data_title'", TextView.class);
    target.svg_content = Utils.findRequiredViewAsType(source, R.id.svg_content, "field 'svg_content'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    OnlineUserFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list_data_title = null;
    target.svg_content = null;
  }
}
