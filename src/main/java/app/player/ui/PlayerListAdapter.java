/*
 * Shows the player's queue in a RecyclerView. Each row gets name, duration and comma-joined
 * artists, and the row whose local id matches the player service's current track is tinted with a
 * highlight colour. Tapping the delete icon removes that track from the player list, and tapping
 * the row plays it, both through the player service. New listeners that capture the row's track
 * are created on every bind, and setMusicList only swaps the list reference.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DateUtil;
import com.torsabex.player.IPlayerService;
import com.torsabex.player.bean.LocalMusicInfo;

import java.util.List;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.PlayerListViewHolder> {

    private List<LocalMusicInfo> musicList;

    private Context context;

    public PlayerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final PlayerListViewHolder holder, int position) {
        final LocalMusicInfo info = musicList.get(position);
        // The current track is fetched for every bound row, so the highlight reflects the track
        // current at bind time; rows already on screen change colour only when they are rebound.
        LocalMusicInfo current = ServiceManager.getService(IPlayerService.class).getCurrent();
        holder.musicName.setText(info.getSongName());
        // The current track is matched by its local id, not by the LocalMusicInfo object.
        if (current != null && current.getLocalId() == info.getLocalId()) {
            holder.musicName.setTextColor(Color.parseColor("#FFFFA900"));
        } else {
            holder.musicName.setTextColor(Color.parseColor("#FF262626"));
        }
        holder.duration.setText(DateUtil.format(info.getDuration(), "min:sec"));
        if (info.getArtistNames() != null && info.getArtistNames().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < info.getArtistNames().size(); i++) {
                buffer.append(info.getArtistNames().get(i)).append(",");
            }
            // The size check above ensures there is a trailing comma to delete, e.g. [A] gives
            // "A," and then "A".
            buffer.deleteCharAt(buffer.length() - 1);
            holder.artistName.setText(buffer.toString());
        } else {
            holder.artistName.setText("");
        }
        // The tag is set, but the listener below uses the captured info instead of reading the tag
        // back.
        holder.deleteButton.setTag(info);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceManager.getService(IPlayerService.class).deleteMusicFromPlayerList(info);
            }
        });


        // The whole row container is the play target, separate from the delete icon inside it.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceManager.getService(IPlayerService.class).play(info);
            }
        });
    }

    @Override
    public PlayerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.list_item_add_music, parent, false);
        return new PlayerListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return (this.musicList == null) ? 0 : this.musicList.size();
    }

    public void setMusicList(List<LocalMusicInfo> musicList) {
        this.musicList = musicList;
    }

    static class PlayerListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView deleteButton;
        TextView musicName;
        TextView artistName;
        TextView duration;

        public PlayerListViewHolder(View itemView) {
            super(itemView);
            this.container = (RelativeLayout) itemView.findViewById(R.id.container);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.delete_btn);
            this.musicName = (TextView) itemView.findViewById(R.id.music_name);
            this.artistName = (TextView) itemView.findViewById(R.id.artist_name);
            this.duration = (TextView) itemView.findViewById(R.id.duration);
        }
    }
}
