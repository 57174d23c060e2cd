/*
 * Wraps an already inflated red packet dialog view and exposes its buttons, image, text and
 * container views as typed final fields. The only entry point is bind, which looks up each
 * required child by ID and either builds the binding or throws, naming the first missing view.
 * There is no inflate method, so the caller must create the view tree first.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.linkedaudio.channel.R;


public final class RedPacketBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final ImageView ivVipResultItem;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPacketBg;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPacketPercentage;

  @NonNull
  public final TextView tvPacketTop;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private RedPacketBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOpenVip, @NonNull ImageView ivVipResultItem,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlPacketBg,
      @NonNull TextView tvDetails, @NonNull TextView tvPacketPercentage,
      @NonNull TextView tvPacketTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpenVip = btnOpenVip;
    this.ivVipResultItem = ivVipResultItem;
    this.llContent = llContent;
    this.rlPacketBg = rlPacketBg;
    this.tvDetails = tvDetails;
    this.tvPacketPercentage = tvPacketPercentage;
    this.tvPacketTop = tvPacketTop;
  }

  @NonNull
  public static RedPacketBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each lookup stores its ID in id before searching, so a break out of the labeled block leaves
    // id pointing at the missing view. For example, if btn_open_vip is absent, btn_cancel has
    // already been found and the exception names btn_open_vip.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      TextView btnOpenVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_result_item;
      ImageView ivVipResultItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipResultItem == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_packet_bg;
      RelativeLayout rlPacketBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPacketBg == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_packet_percentage;
      TextView tvPacketPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPacketPercentage == null) {
        break missingId;
      }

      id = R.id.tv_packet_top;
      TextView tvPacketTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPacketTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the view passed in must be of that type even when
      // every child is present.
      return new RedPacketBinding((RelativeLayout) rootView, btnCancel, btnOpenVip, ivVipResultItem,
          llContent, rlPacketBg, tvDetails, tvPacketPercentage, tvPacketTop);
    }
    // Reached only through a break. The recorded ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
