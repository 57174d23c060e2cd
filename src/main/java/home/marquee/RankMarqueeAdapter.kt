/*
 * Builds one ranking marquee card per RankDataBean. The background is picked from item.type, the
 * three CircleImageViews are filled from avatar1 to avatar3, and three PAG animations are started
 * in the matching views. Every call inflates a new layout and loads all three .pag files from
 * assets again, so each card owns its own animation files.
 */
package home.marquee

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.linkedaudio.channel.R
import com.widget.marqueeview.BaseMarqueeAdapter
import com.renlabex.live.data.bean.RankDataBean
import com.renlabex.live.ui.widget.CusPAGImageView
import com.renlabex.live.utils.PAGUtil
import de.hdodenhof.circleimageview.CircleImageView
import com.galderia.su.utils.AvatarLoader

import org.libpag.PAGFile

class RankMarqueeAdapter(mContext: Context) :
    BaseMarqueeAdapter<ConstraintLayout, RankDataBean>(mContext) {
    override fun createView(item: RankDataBean): ConstraintLayout {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.marqueen_layout_home_rank_item, null) as ConstraintLayout
        val bgRank = root.findViewById<ConstraintLayout>(R.id.bg_rank)
        // Types 1–4 map to wealth, charm, room and clan; any other value falls back to wealth.
        val backgroundRes = when (item.type) {
            1 -> R.drawable.bg_rank_home_wealth
            2 -> R.drawable.bg_rank_home_charm
            3 -> R.drawable.bg_rank_home_room
            4 -> R.drawable.bg_rank_home_clan
            else -> R.drawable.bg_rank_home_wealth
        }
        // The background is applied before the avatars load, so it is set even if an avatar URL is
        // empty.
        bgRank.setBackgroundResource(backgroundRes)
        val roomRankAvatar1 = root.findViewById<CircleImageView>(R.id.room_rank_avatar1)
        // Each null avatar URL is replaced with an empty string before loading; the same pattern
        // applies to avatar2 and avatar3.
        AvatarLoader.loadImage(roomRankAvatar1.context, item.avatar1 ?: "", roomRankAvatar1, true)
        val roomRankAvatar2 = root.findViewById<CircleImageView>(R.id.room_rank_avatar2)
        AvatarLoader.loadImage(roomRankAvatar2.context, item.avatar2 ?: "", roomRankAvatar2, true)
        val roomRankAvatar3 = root.findViewById<CircleImageView>(R.id.room_rank_avatar3)
        AvatarLoader.loadImage(roomRankAvatar3.context, item.avatar3 ?: "", roomRankAvatar3, true)

        val rankPag1 = root.findViewById<CusPAGImageView>(R.id.rank_pag1)
        val rankPag2 = root.findViewById<CusPAGImageView>(R.id.rank_pag2)
        val rankPag3 = root.findViewById<CusPAGImageView>(R.id.rank_pag3)
        // The asset names are fixed, so every card plays the same three animations whatever the
        // item holds; only the background and avatars vary between items.
        val normalFile1: PAGFile = PAGFile.Load(rankPag1.context.assets, "home_rank_top1.pag")
        // The same arguments (0, null, false) are passed to playImagePag for all three views, so
        // they are configured identically.
        PAGUtil.instance.playImagePag(normalFile1, rankPag1, 0, null, false)
        val normalFile2: PAGFile = PAGFile.Load(rankPag2.context.assets, "home_rank_top2.pag")
        PAGUtil.instance.playImagePag(normalFile2, rankPag2, 0, null, false)
        val normalFile3: PAGFile = PAGFile.Load(rankPag3.context.assets, "home_rank_top3.pag")
        PAGUtil.instance.playImagePag(normalFile3, rankPag3, 0, null, false)
        return root
    }
}
