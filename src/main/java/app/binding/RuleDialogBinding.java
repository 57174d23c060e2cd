/*
 * Binds a rule dialog layout by id lookup. The root LinearLayout also serves as the content
 * layout, and bind then finds the close image, the rule text and the title text in that order. A
 * missing child ends the labeled block and is reported by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

public final class RuleDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView ruleContentText;

  @NonNull
  public final TextView titleText;

  private RuleDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView closeImage, @NonNull TextView ruleContentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.ruleContentText = ruleContentText;
    this.titleText = titleText;
  }

  @NonNull
  public static RuleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, not a child, so rootView and contentLayout end up as the
      // same view. The cast fails with ClassCastException before any lookup if the root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView ruleContentText = ViewBindings.findChildViewById(rootView, id);
      if (ruleContentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RuleDialogBinding((LinearLayout) rootView, contentLayout, closeImage,
          ruleContentText, titleText);
    }
    // id is the last one tried; when only the title is absent it is R.id.tv_title, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
