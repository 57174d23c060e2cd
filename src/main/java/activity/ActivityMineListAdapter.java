/*
 * Binds the user's own room activities into cards, sizing the image area from the screen width.
 * Each card is labelled with its start time, the live text or the ended text. Only the label text
 * changes, not its colour or icon.
 */
package activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import app.binding.ProfileCardBinding2;

import com.renlabex.framework.util.util.DensityUtil;

public class ActivityMineListAdapter extends BaseBindingAdapter<RoomActivityBean, ProfileCardBinding2> {

    public ActivityMineListAdapter(@NonNull Context context, boolean isCreate) {
        super(context, R.layout.adapter_activity_mine_list_item_layout, new DiffUtil.ItemCallback<RoomActivityBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull RoomActivityBean oldItem, @NonNull RoomActivityBean newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull RoomActivityBean oldItem,
                                              @NonNull RoomActivityBean newItem) {
                return oldItem.getId() == newItem.getId();
            }
        });
    }

    @Override
    protected void onBindItem(ProfileCardBinding2 binding, RoomActivityBean item, RecyclerView.ViewHolder holder) {
        binding.setUserInfo(item);

        // Card width is the screen width less 15dp on each side. For example, a 1080 px screen at
        // density 3 gives 1080 − 90 = 990, and a height of (int)(990 × 0.47 × 0.55) = 255 px.
        int cardWidth = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 15 * 2);
        ViewGroup.LayoutParams layoutParams = binding.avatarView.getLayoutParams();
        // A zero width leaves the layout's own height in place.
        if (cardWidth != 0) {
            layoutParams.height = (int) (cardWidth * 0.47 * 0.55);
            binding.avatarView.setLayoutParams(layoutParams);
        }

        if (item.getStartTime() != null) {
            binding.levelView.setVisibility(View.VISIBLE);
            binding.levelView.setText(DateUtil.formatTime(item.getStartTime(), "yyyy-MM-dd HH:mm"));
            if (item.getStartTime() <= System.currentTimeMillis() + 2000L) {
                binding.levelView.setText(mContext.getString(R.string.info_event_live));
            }
        } else {
            binding.levelView.setVisibility(View.GONE);
        }

        // Runs last so the ended text replaces the live text once start plus duration hours has
        // passed.
        if (item.getStartTime() != null && item.getDuration() != 0 && item.getStartTime() + item.getDuration() * 1000L * 3600L <= System.currentTimeMillis()) {
            binding.levelView.setText(mContext.getString(R.string.info_event_end));
        }
    }
}
