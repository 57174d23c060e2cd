/*
 * Binds room activity beans into rows of a find list, filling in the language tag and a time label
 * for each entry. The label shows the formatted start time with a clock icon. It switches to the
 * live text once the start is reached and to the ended text once the duration has passed, and it
 * is hidden when no start time exists. Each branch sets text, colour and icon again, because rows
 * are reused for different beans.
 */
package activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import app.binding.LiveRoomItemBinding;

import com.renlabex.framework.util.util.DensityUtil;

/**
 * activity adapter
 */
public class ActivityFindListAdapter extends BaseBindingAdapter<RoomActivityBean, LiveRoomItemBinding> {

    public ActivityFindListAdapter(Context context) {
        // Both diff callbacks return false, so the differ matches no old item to a new one and
        // treats every new list as removals plus insertions.
        super(context, R.layout.adapter_find_activity_list_item_layout, new DiffUtil.ItemCallback<RoomActivityBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull RoomActivityBean oldItem, @NonNull RoomActivityBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull RoomActivityBean oldItem, @NonNull RoomActivityBean newItem) {
                return false;
            }
        });
    }

    @Override
    protected void onBindItem(LiveRoomItemBinding binding, RoomActivityBean item, RecyclerView.ViewHolder holder) {
        binding.setItem(item);
        binding.rankTv.setText(item.getLanguageTag());
        if (item.getStartTime() != null) {
            binding.onLiveTv.setVisibility(View.VISIBLE);
            binding.onLiveTv.setText(DateUtil.formatTime(item.getStartTime(), "yyyy-MM-dd HH:mm"));
            binding.onLiveTv.setTextColor(Color.WHITE);
            // A start up to two seconds in the future already counts as live. This branch clears
            // any clock icon a reused row may still carry from the upcoming branch.
            if (item.getStartTime() <= System.currentTimeMillis() + 2000L) {
                binding.onLiveTv.setText(mContext.getString(R.string.info_event_live));
                binding.onLiveTv.setTextColor(Color.parseColor("#FF6cfffc"));
                binding.onLiveTv.setCompoundDrawablesRelative(null, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_room_pk_time);
                if (drawable != null) {
                    // Bounds are set to the intrinsic size because setCompoundDrawablesRelative
                    // draws with the drawable's own bounds. A null drawable simply leaves no icon.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                binding.onLiveTv.setCompoundDrawablesRelative(drawable, null, null, null);
                binding.onLiveTv.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));
            }

        } else {
            binding.onLiveTv.setVisibility(View.GONE);
        }

        // Runs after the live check so the ended text overrides it. Duration counts hours: a start
        // at 10:00 with duration 2 reads ended from 12:00, since 2 × 1000 × 3600 = 7,200,000 ms.
        if (item.getStartTime() != null && item.getDuration() != 0 && item.getStartTime() + item.getDuration() * 1000L * 3600L <= System.currentTimeMillis()) {
            binding.onLiveTv.setText(mContext.getString(R.string.info_event_end));
            binding.onLiveTv.setTextColor(Color.WHITE);
        }
    }
}
