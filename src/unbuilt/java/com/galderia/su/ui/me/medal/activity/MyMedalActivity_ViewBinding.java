/*
 * Wires MyMedalActivity's views when constructed. The five plus icons and five medal views go into
 * its fields, and the save, back and five slot frames get click listeners that forward to onClick.
 * Each clickable view is kept in a field so unbind can detach its listener. unbind nulls the
 * activity's fields, drops the listeners and throws if called again. The findRequired calls throw
 * when an id is missing, so the layout must contain every one.
 */
package com.galderia.su.ui.me.medal.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class MyMedalActivity_ViewBinding implements Unbinder {
  private MyMedalActivity target;

  /**
   * Held only so unbind can remove its listener; each clickable view has one such field.
   */
  private View viewSave;

  private View viewBack;

  private View viewFrame1;

  private View viewFrame2;

  private View viewFrame3;

  private View viewFrame4;

  private View viewFrame5;

  public MyMedalActivity_ViewBinding(MyMedalActivity target, View source) {
    this.target = target;

    target.ic_plus_1 = Utils.findRequiredViewAsType(source, R.id.ic_plus_1, "field 'ic_plus_1'", ImageView.class);
    target.ic_plus_2 = Utils.findRequiredViewAsType(source, R.id.ic_plus_2, "field 'ic_plus_2'", ImageView.class);
    target.ic_plus_3 = Utils.findRequiredViewAsType(source, R.id.ic_plus_3, "field 'ic_plus_3'", ImageView.class);
    target.ic_plus_4 = Utils.findRequiredViewAsType(source, R.id.ic_plus_4, "field 'ic_plus_4'", ImageView.class);
    target.ic_plus_5 = Utils.findRequiredViewAsType(source, R.id.ic_plus_5, "field 'ic_plus_5'", ImageView.class);
    target.im_my_selete_medal_1 = Utils.findRequiredViewAsType(source, R.id.im_my_selete_medal_1, "field 'im_my_selete_medal_1'", ImageView.class);
    target.im_my_selete_medal_2 = Utils.findRequiredViewAsType(source, R.id.im_my_selete_medal_2, "field 'im_my_selete_medal_2'", ImageView.class);
    target.im_my_selete_medal_3 = Utils.findRequiredViewAsType(source, R.id.im_my_selete_medal_3, "field 'im_my_selete_medal_3'", ImageView.class);
    target.im_my_selete_medal_4 = Utils.findRequiredViewAsType(source, R.id.im_my_selete_medal_4, "field 'im_my_selete_medal_4'", ImageView.class);
    target.im_my_selete_medal_5 = Utils.findRequiredViewAsType(source, R.id.im_my_selete_medal_5, "field 'im_my_selete_medal_5'", ImageView.class);
    // One local is reused for each clickable view and copied into its own field before the
    // listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    // DebouncingClickListener ignores a click that arrives before the previous one's reset, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_1, "method 'onClick'");
    viewFrame1 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_2, "method 'onClick'");
    viewFrame2 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_3, "method 'onClick'");
    viewFrame3 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_4, "method 'onClick'");
    viewFrame4 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_5, "method 'onClick'");
    viewFrame5 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyMedalActivity target = this.target;
    // Unbinding is allowed once; the guard makes a second call throw instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_plus_1 = null;
    target.ic_plus_2 = null;
    target.ic_plus_3 = null;
    target.ic_plus_4 = null;
    target.ic_plus_5 = null;
    target.im_my_selete_medal_1 = null;
    target.im_my_selete_medal_2 = null;
    target.im_my_selete_medal_3 = null;
    target.im_my_selete_medal_4 = null;
    target.im_my_selete_medal_5 = null;

    // Listeners are removed before the fields are dropped, so the views stop holding the listeners
    // that reference the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFrame1.setOnClickListener(null);
    viewFrame1 = null;
    viewFrame2.setOnClickListener(null);
    viewFrame2 = null;
    viewFrame3.setOnClickListener(null);
    viewFrame3 = null;
    viewFrame4.setOnClickListener(null);
    viewFrame4 = null;
    viewFrame5.setOnClickListener(null);
    viewFrame5 = null;
  }
}
