/*
 * Inflates or binds the room share panel and exposes its title and four share targets as final
 * TextView fields, in view-binding style. inflate always inflates without attaching, adds the root
 * to parent itself when asked, then runs bind on it. bind looks up each child id in order and
 * throws a NullPointerException naming the first id it cannot find. getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linkedaudio.channel.R;


public final class RoomShareBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareDownload;

  @NonNull
  public final TextView shareFacebook;

  @NonNull
  public final TextView shareIm;

  @NonNull
  public final TextView shareWhatsapp;

  @NonNull
  public final TextView title;

  private RoomShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareDownload,
      @NonNull TextView shareFacebook, @NonNull TextView shareIm,
      @NonNull TextView shareWhatsapp, @NonNull TextView title) {
    this.rootView = rootView;
    this.shareDownload = shareDownload;
    this.shareFacebook = shareFacebook;
    this.shareIm = shareIm;
    this.shareWhatsapp = shareWhatsapp;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only a complete set of five views reaches the return; any failed lookup breaks out with id
    // still naming the missing view.
    missingId: {
      id = R.id.iv_room_share_download;
      TextView shareDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDownload == null) {
        break missingId;
      }

      id = R.id.iv_room_share_fb;
      TextView shareFacebook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_room_share_im;
      TextView shareIm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareIm == null) {
        break missingId;
      }

      id = R.id.iv_room_share_whatsApp;
      TextView shareWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RoomShareBinding((ConstraintLayout) rootView, shareDownload, shareFacebook,
          shareIm, shareWhatsapp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
