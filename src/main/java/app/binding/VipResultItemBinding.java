/*
 * Looks up seven child views of a RelativeLayout root by id and wraps them in one holder with
 * final fields. bind searches for each view in a fixed order and stops at the first one that is
 * not found. The id variable always names the view being searched, so the failure message reports
 * exactly that view. Only bind can create an instance, because the constructor is private.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;

public final class VipResultItemBinding  {

    /**
     * Keeps the RelativeLayout passed to bind; the other fields are public final references to the
     * children that were found.
     */
    private final RelativeLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOpenVip;
    public final ImageView ivVipResult;
    public final LinearLayout layoutLl;
    public final RelativeLayout layoutPacketBg;
    public final TextView tvDetails;
    public final TextView tvPacketTop;

    private VipResultItemBinding(RelativeLayout rootView, TextView btnCancel, TextView btnOpenVip, ImageView ivVipResult, LinearLayout layoutLl, RelativeLayout layoutPacketBg, TextView tvDetails, TextView tvPacketTop) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOpenVip = btnOpenVip;
        this.ivVipResult = ivVipResult;
        this.layoutLl = layoutLl;
        this.layoutPacketBg = layoutPacketBg;
        this.tvDetails = tvDetails;
        this.tvPacketTop = tvPacketTop;
    }

    public static VipResultItemBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup returns null it still holds that
        // view's id for the message below. Example: if btn_cancel is found but btn_open_vip is
        // not, id is R.id.btn_open_vip when the nested ifs fall through.
        int id = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_open_vip;
            TextView btnOpenVip = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_open_vip);
            if (btnOpenVip != null) {
                id = R.id.iv_vip_result_item;
                ImageView ivVipResult = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip_result_item);
                if (ivVipResult != null) {
                    id = R.id.ll;
                    LinearLayout layoutLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll);
                    if (layoutLl != null) {
                        id = R.id.rl_packet_bg;
                        RelativeLayout layoutPacketBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_packet_bg);
                        if (layoutPacketBg != null) {
                            id = R.id.tv_details;
                            TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_details);
                            if (tvDetails != null) {
                                id = R.id.tv_packet_top;
                                TextView tvPacketTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_packet_top);
                                if (tvPacketTop != null) {
                                    // The root itself must be a RelativeLayout; otherwise this
                                    // cast throws ClassCastException even after every child was
                                    // found.
                                    return new VipResultItemBinding((RelativeLayout) rootView, btnCancel, btnOpenVip, ivVipResult, layoutLl, layoutPacketBg, tvDetails, tvPacketTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the error text.
        // The thrown NullPointerException signals a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
