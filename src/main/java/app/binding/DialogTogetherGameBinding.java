/*
 * View binding for a dialog layout with three game icons, a foreground section, a close icon,
 * title texts and an options row with again and create actions. inflate creates the layout and
 * hands it to bind. bind finds each required child by id and builds the immutable holder. If a
 * child is absent, bind throws NullPointerException naming that resource. The root must itself be
 * a LinearLayout, and it is exposed both through getRoot and as rootContainer.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;


public final class DialogTogetherGameBinding {
  /**
   * Same object as rootContainer; it is kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fgLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView g1Icon;

  @NonNull
  public final ImageView g2Icon;

  @NonNull
  public final ImageView g3Icon;

  @NonNull
  public final LinearLayout gameLayout;

  @NonNull
  public final ImageView fgIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView againText;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView fgText;

  private DialogTogetherGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fgLayout, @NonNull LinearLayout rootContainer,
      @NonNull ImageView g1Icon, @NonNull ImageView g2Icon, @NonNull ImageView g3Icon,
      @NonNull LinearLayout gameLayout, @NonNull ImageView fgIcon, @NonNull ImageView closeIcon,
      @NonNull TextView againText, @NonNull TextView createText,
      @NonNull LinearLayout opLayout, @NonNull TextView subTitleText,
      @NonNull TextView titleText, @NonNull TextView fgText) {
    this.rootView = rootView;
    this.fgLayout = fgLayout;
    this.rootContainer = rootContainer;
    this.g1Icon = g1Icon;
    this.g2Icon = g2Icon;
    this.g3Icon = g3Icon;
    this.gameLayout = gameLayout;
    this.fgIcon = fgIcon;
    this.closeIcon = closeIcon;
    this.againText = againText;
    this.createText = createText;
    this.opLayout = opLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.fgText = fgText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTogetherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, but attachToRoot is false,
    // so attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_together_game, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTogetherGameBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Labeled block: each break jumps past the return to the error path, and id still holds the
    // resource whose lookup failed.
    missingId: {
      // id is assigned before each lookup so the error path names the right view. For example, if
      // g2 is absent, the message ends with the name getResourceName returns for R.id.g2.
      id = R.id.fg_layout;
      LinearLayout fgLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fgLayout == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.g1;
      ImageView g1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (g1Icon == null) {
        break missingId;
      }

      id = R.id.g2;
      ImageView g2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (g2Icon == null) {
        break missingId;
      }

      id = R.id.g3;
      ImageView g3Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (g3Icon == null) {
        break missingId;
      }

      id = R.id.game_layout;
      LinearLayout gameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      ImageView fgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fgIcon == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.op_again;
      TextView againText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (againText == null) {
        break missingId;
      }

      id = R.id.op_create;
      TextView createText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.op_layout;
      LinearLayout opLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // This id comes from com.galbetro.aes.R rather than the app's R, so the title view must
      // carry that id in the layout.
      id = com.galbetro.aes.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_fg;
      TextView fgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fgText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same rootView object is passed once as
      // rootView and again as rootContainer.
      return new DialogTogetherGameBinding((LinearLayout) rootView, fgLayout, rootContainer,
          g1Icon, g2Icon, g3Icon, gameLayout, fgIcon, closeIcon, againText, createText,
          opLayout, subTitleText, titleText, fgText);
    }
    // getResourceName turns the failing numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
