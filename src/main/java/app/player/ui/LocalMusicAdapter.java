/*
 * Shows local tracks in a RecyclerView, each row with name, duration, comma-joined artists and
 * either an add icon or an already-added icon. The adapter itself is the click listener for every
 * add icon. Each row's LocalMusicInfo is stored as the icon's tag at bind time and read back on
 * click to add that track to the player list through the player service. setMusicList only swaps
 * the list reference and does not itself notify the RecyclerView.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DateUtil;
import com.torsabex.player.IPlayerService;
import com.torsabex.player.bean.LocalMusicInfo;

import java.util.List;

public class LocalMusicAdapter extends RecyclerView.Adapter<LocalMusicAdapter.LocalMusicViewHolder> implements View.OnClickListener {

    private List<LocalMusicInfo> musicList;

    private Context context;

    public LocalMusicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LocalMusicViewHolder holder, int position) {
        LocalMusicInfo info = musicList.get(position);
        holder.musicName.setText(info.getSongName());
        holder.duration.setText(DateUtil.format(info.getDuration(), "min:sec"));
        if (info.getArtistNames() != null && info.getArtistNames().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < info.getArtistNames().size(); i++) {
                buffer.append(info.getArtistNames().get(i)).append(",");
            }
            // The size check above guarantees at least one trailing comma: [A, B] builds "A,B,"
            // and ends as "A,B".
            buffer.deleteCharAt(buffer.length() - 1);
            holder.artistName.setText(buffer.toString());
        } else {
            holder.artistName.setText("");
        }
        // Rows are recycled, so both branches set both icons; setting only one would leave the
        // other in the state of a previously shown track.
        if (info.isInPlayerList()) {
            holder.addButton.setVisibility(View.GONE);
            holder.okButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.okButton.setVisibility(View.GONE);
        }
        holder.addButton.setTag(info);
        holder.addButton.setOnClickListener(this);
    }

    @Override
    public LocalMusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.list_item_local_music, parent, false);
        return new LocalMusicViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no row is bound before setMusicList.
        return (this.musicList == null) ? 0 : this.musicList.size();
    }

    public void setMusicList(List<LocalMusicInfo> musicList) {
        this.musicList = musicList;
    }

    @Override
    public void onClick(View v) {
        // The tag was set to this row's track in onBindViewHolder, so the click acts on whatever
        // track the recycled view currently shows.
        LocalMusicInfo info = (LocalMusicInfo) v.getTag();
        ServiceManager.getService(IPlayerService.class).addMusicToPlayerList(info);
    }

    static class LocalMusicViewHolder extends RecyclerView.ViewHolder {
        ImageView okButton;
        ImageView addButton;
        TextView musicName;
        TextView artistName;
        TextView duration;

        public LocalMusicViewHolder(View itemView) {
            super(itemView);
            this.okButton = (ImageView) itemView.findViewById(R.id.ok_btn);
            this.addButton = (ImageView) itemView.findViewById(R.id.add_btn);
            this.musicName = (TextView) itemView.findViewById(R.id.music_name);
            this.artistName = (TextView) itemView.findViewById(R.id.artist_name);
            this.duration = (TextView) itemView.findViewById(R.id.duration);
        }
    }
}
