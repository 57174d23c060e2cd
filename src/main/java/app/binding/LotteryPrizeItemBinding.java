/*
 * View binding for a lottery prize item whose root is a RelativeLayout. bind looks up five child
 * views by id and returns them in one object, or throws when one is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

public final class LotteryPrizeItemBinding {
    private final RelativeLayout mRootView;

    public final ImageView ivGiftIcon;

    public final View rlPrizeItem;

    public final TextView tvGiftInfo;

    public final TextView tvGiftName;

    public final TextView tvLotteryNum;

    private LotteryPrizeItemBinding(RelativeLayout rootView, ImageView ivGiftIcon,
        View rlPrizeItem, TextView tvGiftInfo, TextView tvGiftName,
        TextView tvLotteryNum) {
        this.mRootView = rootView;
        this.ivGiftIcon = ivGiftIcon;
        this.rlPrizeItem = rlPrizeItem;
        this.tvGiftInfo = tvGiftInfo;
        this.tvGiftName = tvGiftName;
        this.tvLotteryNum = tvLotteryNum;
    }

    /**
     * Looks up each child in turn, storing its id before the lookup. A null result can then break
     * out of the labelled block with id naming the view that was missing.
     */
    public static LotteryPrizeItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_lottery_dialog_gift_icon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.rl_prize_item;
            View rlPrizeItem = ViewBindings.findChildViewById(rootView, id);
            if (rlPrizeItem == null) {
                break missingId;
            }

            id = R.id.tv_lottery_dialog_gift_info;
            TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftInfo == null) {
                break missingId;
            }

            id = R.id.tv_lottery_dialog_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_lottery_num;
            TextView tvLotteryNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryNum == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a RelativeLayout fails with
            // ClassCastException.
            return new LotteryPrizeItemBinding((RelativeLayout) rootView, ivGiftIcon, rlPrizeItem,
                    tvGiftInfo, tvGiftName, tvLotteryNum);
        }
        // Reached only by a break; the resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
