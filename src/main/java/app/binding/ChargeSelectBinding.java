/*
 * Binds a layout that has cancel and OK buttons, a selection image and a tips area, using plain id
 * lookups without data binding. bind finds five required child views in a fixed order inside a
 * labeled block and wraps them with the root in an immutable holder. The first view that is absent
 * ends the block, and its id is turned into a readable error.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;

public final class ChargeSelectBinding {
  /**
   * Same object as the View given to bind, cast to LinearLayout; this class has no accessor for
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView cancelButton;

  @NonNull
  public final DrawableTextView okButton;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView chargeTipsText;

  private ChargeSelectBinding(@NonNull LinearLayout rootView, @NonNull DrawableTextView cancelButton,
      @NonNull DrawableTextView okButton, @NonNull ImageView selectImage,
      @NonNull LinearLayout tipsLayout, @NonNull TextView chargeTipsText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.selectImage = selectImage;
    this.tipsLayout = tipsLayout;
    this.chargeTipsText = chargeTipsText;
  }

  @NonNull
  public static ChargeSelectBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_chager_cancel;
      // findChildViewById searches only the children of rootView, never rootView itself, and
      // returns null rather than throwing when nothing matches.
      DrawableTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_chager_ok;
      DrawableTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iv_select_btn;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ll_select_tips_container;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_charge_tips;
      TextView chargeTipsText = ViewBindings.findChildViewById(rootView, id);
      if (chargeTipsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ChargeSelectBinding((LinearLayout) rootView, cancelButton, okButton, selectImage,
          tipsLayout, chargeTipsText);
    }
    // Reached only through a break; getResourceName gives the full entry name, so a layout without
    // tv_charge_tips produces a message ending in id/tv_charge_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
