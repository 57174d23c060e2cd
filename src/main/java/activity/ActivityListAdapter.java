/*
 * Shows room activities as cards with a language tag, an online count, a start-time label and a
 * status button, and handles taps on that button. The button label and its tap share one test.
 * Once the activity status is 2 or the start time has passed, the label reads the second status
 * text and a tap opens the meeting room by the bean's room uid. Before that, the label reads the
 * first status text, styled by attention, and a tap may send a request whose result
 * SubscribeCallback applies to the bean and this row's binding.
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
import com.galderia.su.room.MeetRoomActivity;

import app.binding.RoundedAvatarBinding;

import app.member.FindPageRequest;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import com.renlabex.framework.util.util.DensityUtil;

public class ActivityListAdapter extends BaseBindingAdapter<RoomActivityBean, RoundedAvatarBinding> {

    public ActivityListAdapter(@NonNull Context context, boolean isCreate) {
        super(context, R.layout.adapter_activity_list_item_layout, new DiffUtil.ItemCallback<RoomActivityBean>() {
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
    protected void onBindItem(RoundedAvatarBinding binding, RoomActivityBean item,
                              RecyclerView.ViewHolder holder) {
        binding.setRoomBean(item);

        binding.mTvDesc.setText(item.getLanguageTag());
        // A missing online count shows as 0 rather than the text null.
        if (item.getOnlineNum() == null) {
            binding.mTvAge.setText("0");
        } else {
            binding.mTvAge.setText(String.valueOf(item.getOnlineNum()));
        }

        if (item.getStartTime() != null) {
            binding.mTvTag.setVisibility(View.VISIBLE);
            binding.mTvTag.setText(DateUtil.formatTime(item.getStartTime(), "yyyy-MM-dd HH:mm"));
            binding.mTvTag.setTextColor(Color.WHITE);
            // A start within two seconds from now counts as live. Rows are recycled, so this
            // branch clears any clock icon left from an upcoming entry.
            if (item.getStartTime() <= System.currentTimeMillis() + 2000L) {
                binding.mTvTag.setText(mContext.getString(R.string.info_event_live));
                binding.mTvTag.setTextColor(Color.parseColor("#FF6cfffc"));
                binding.mTvTag.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_room_pk_time);
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set to
                    // the intrinsic size first. With empty bounds the icon would draw nothing.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                binding.mTvTag.setCompoundDrawables(drawable, null, null, null);
                binding.mTvTag.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));
            }
        } else {
            binding.mTvTag.setVisibility(View.GONE);
        }

        // This is the negation of the first test in onStatusClick, so the label and the tap action
        // follow the same rule.
        if (item.getActivityStatus() == 2 || (item.getStartTime() != null && item.getStartTime() <= System.currentTimeMillis())) {
            binding.mTvGender.setText(binding.mTvGender.getContext().getString(R.string.action_status_2));
            binding.mTvGender.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_pink);
            binding.mTvGender.setTextColor(Color.parseColor("#FF961010"));
        } else {
            binding.mTvGender.setText(binding.mTvGender.getContext().getString(R.string.action_status_1));
            if (item.getAttention() == 1) {
                binding.mTvGender.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_grey);
                binding.mTvGender.setTextColor(Color.parseColor("#FF333333"));
            } else {
                binding.mTvGender.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_purple);
                binding.mTvGender.setTextColor(Color.parseColor("#FF466CD5"));
            }
        }

        // Checked after the live label so an ended event overrides it. Duration counts hours:
        // start 10:00 with duration 2 reads ended from 12:00. The 1000L keeps the product in long
        // arithmetic.
        if (item.getStartTime() != null && item.getDuration() != 0 && item.getStartTime() + item.getDuration() * 1000L * 3600L <= System.currentTimeMillis()) {
            binding.mTvTag.setText(mContext.getString(R.string.info_event_end));
            binding.mTvTag.setTextColor(Color.WHITE);
        }

        // Listeners are set on every bind so a recycled row acts on its current bean.
        binding.mTvGender.setOnClickListener(v -> onStatusClick(item, binding, v));
        binding.mIvBadge.setOnClickListener(v -> notifyChildClick(item, v));
    }

    private void onStatusClick(RoomActivityBean item, RoundedAvatarBinding binding, View view) {
        // Only a bean whose attention is 2 sends the request, so the second argument is always 1
        // here, and other attention values do nothing. The call runs on the io scheduler and
        // delivers on the main thread because the callback touches views.
        if (item.getActivityStatus() != 2 && (item.getStartTime() == null || item.getStartTime() > System.currentTimeMillis())) {
            if (item.getAttention() != 2) return;

            new FindPageRequest().fetchActivityRank(item.getId(), item.getAttention() == 2 ? 1 : 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscribeCallback(this, item, binding));

        } else {
            MeetRoomActivity.start(mContext, item.getRoomUid());
        }
    }

    private void notifyChildClick(RoomActivityBean item, View view) {
        if (mOnItemChildListener != null) {
            // Both positions are passed as -1; the listener identifies the row by the bean and the
            // tapped view.
            mOnItemChildListener.onItemChildClick(item, -1, view, -1);
        }
    }
}
