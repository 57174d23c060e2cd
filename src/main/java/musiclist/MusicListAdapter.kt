/*
 * Keeps the song list in musicList, which setList replaces and addAll extends, and binds each row
 * from one MusicInfo. The tick state is kept on the MusicInfo objects themselves, so any holder of
 * the same objects sees the changes. The onSelectedChanged callback tells the owner after each
 * flip. Neither setList nor addAll notifies the adapter, so the caller has to call a notify method
 * for the rows to update.
 */
package musiclist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.DateUtil
import com.torsabex.player.bean.MusicInfo

/**
 * The online music list: one row a song, ticked when picked (tagSel) or already in the player
 * list. A tap on a song not yet in the player list flips its tick and reports the change.
 */
class MusicListAdapter(private val context: Context) :
    RecyclerView.Adapter<MusicListAdapter.MusicViewHolder>() {

    /**
     * This list is public and mutable, so the owner can read the picked songs from it.
     */
    val musicList: MutableList<MusicInfo> = ArrayList()
    private var onSelectedChanged: (() -> Unit)? = null

    fun setOnSelectedChanged(listener: () -> Unit) {
        onSelectedChanged = listener
    }

    fun setList(list: List<MusicInfo>) {
        musicList.clear()
        musicList.addAll(list)
    }

    fun addAll(list: List<MusicInfo>) {
        musicList.addAll(list)
    }

    override fun getItemCount(): Int = musicList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_online_music, parent, false)
        return MusicViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        val music = musicList[position]
        holder.musicName.text = music.musicName
        holder.artistName.text = music.musicAuthor
        holder.duration.text = DateUtil.format(music.musicTime, "min:sec")
        // A song already in the player list shows the purple tick whatever its tagSel is.
        holder.selIcon.setImageResource(
            if (music.isInPlayerList || music.tagSel) R.mipmap.ic_purple_point else R.mipmap.ic_empty_point
        )
        holder.itemView.setOnClickListener {
            // Taps on songs already in the player list are ignored, so they can't be unticked or
            // picked again here.
            if (music.isInPlayerList) return@setOnClickListener
            music.tagSel = !music.tagSel
            // A song without a keyId gets one from the current time plus its position. For
            // example, at time 1000 ms and position 3 it gets 1003, so rows at different positions
            // tapped in the same millisecond still get different ids.
            if (music.keyId == 0L) music.keyId = System.currentTimeMillis() + position
            // Redraws only this row to show the new tick before the owner is told of the change.
            notifyItemChanged(position)
            onSelectedChanged?.invoke()
        }
    }

    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selIcon: ImageView = itemView.findViewById(R.id.iv_sel)
        val musicName: TextView = itemView.findViewById(R.id.music_name)
        val artistName: TextView = itemView.findViewById(R.id.artist_name)
        val duration: TextView = itemView.findViewById(R.id.duration)
    }
}
