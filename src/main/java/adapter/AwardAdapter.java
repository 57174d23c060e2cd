/*
 * A RecyclerView list adapter for the sign-in week. DiffUtil compares each submitted list of
 * GalvoVanBean items, and onBindViewHolder fills a cell from its item. setVipAward stores a VIP
 * award that only the last cell can show. Binding reads these VIP fields, so they must be set
 * before the last cell binds, or be set again to refresh it.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.torsabex.galvovan.GalvoVanBean;
import com.galderia.su.utils.AvatarLoader;

/**
 * The week's sign-in rewards in the sign-in dialog, one cell a day: the day, its reward image and
 * amount; a day already signed is dimmed. With showVip, the last day shows the VIP award when one
 * is set.
 */
public class AwardAdapter extends ListAdapter<GalvoVanBean, AwardAdapter.Holder> {

    /**
     * Mission status that dims a cell to half opacity; any other status draws the cell fully
     * opaque.
     */
    private static final int STATUS_SIGNED = 1;

    private final Context context;
    private final boolean showVip;
    private String vipAwardUrl;
    private int vipAwardLevel;
    private int vipAwardDay;

    public AwardAdapter(Context context, boolean showVip) {
        super(new DiffUtil.ItemCallback<GalvoVanBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull GalvoVanBean oldItem, @NonNull GalvoVanBean newItem) {
                // Items match by mission id, so a reordered list moves cells instead of recreating
                // them.
                return oldItem.getMissionId() == newItem.getMissionId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull GalvoVanBean oldItem, @NonNull GalvoVanBean newItem) {
                // Only status and coin amount count as content, so a change to the mission name
                // alone does not rebind the cell.
                return oldItem.getMissionStatus() == newItem.getMissionStatus()
                        && oldItem.getMcoinAmount() == newItem.getMcoinAmount();
            }
        });
        this.context = context;
        this.showVip = showVip;
    }

    public void setVipAward(String url, int level, int day) {
        vipAwardUrl = url;
        vipAwardLevel = level;
        vipAwardDay = day;
        // An empty list has no last cell to refresh; the stored values are read once cells are
        // bound.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_day_sign_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GalvoVanBean item = getItem(position);
        holder.day.setText(item.getMissionName());
        // Example: with seven items, showVip true and a non-empty URL, only position 6 takes the
        // VIP branch; a null or empty URL falls back to the coin.
        boolean vip = showVip && position == getItemCount() - 1 && !TextUtils.isEmpty(vipAwardUrl);
        if (vip) {
            AvatarLoader.loadNoAnimation(context, vipAwardUrl, holder.icon);
            // Level 3 and day 7 give "VIP3/7d".
            holder.amount.setText("VIP" + vipAwardLevel + "/" + vipAwardDay + "d");
        } else {
            holder.icon.setImageResource(R.mipmap.ic_coin_silver_156);
            holder.amount.setText("x" + item.getMcoinAmount());
        }
        // Alpha is set on every bind because holders are reused; without it a recycled dimmed cell
        // would stay dimmed.
        holder.itemView.setAlpha(item.getMissionStatus() == STATUS_SIGNED ? 0.5f : 1f);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView day;
        final ImageView icon;
        final TextView amount;

        Holder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_award_day);
            icon = itemView.findViewById(R.id.iv_award_icon);
            amount = itemView.findViewById(R.id.tv_award_amount);
        }
    }
}
