/*
 * Binds one clan room row. The room object goes to the data binding layout, and the clan level,
 * clan name and subtitle come from adapter fields shared by every row. Each bind also shows the
 * room's fans count, its country flag when a country code is present, and up to five medal images
 * joined for SpanUtil.
 */
package app.clan2

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClanRoomBinding2
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.model.CountryFlagManager
import com.galderia.su.ui.me.clan.ClanSimpleRoom
import com.galderia.su.utils.SpanUtil

class ClanRoomAdapter(context: Context) : BaseBindingAdapter<ClanSimpleRoom, ClanRoomBinding2>(
    context, R.layout.adapter_item_clan_room,
    object : DiffUtil.ItemCallback<ClanSimpleRoom>() {
        override fun areContentsTheSame(oldItem: ClanSimpleRoom, newItem: ClanSimpleRoom): Boolean {
            // Items match only when they are fully equal, while their contents count as the same
            // when roomId and roomNo agree.
            return oldItem.roomId == newItem.roomId && oldItem.roomNo == newItem.roomNo
        }

        override fun areItemsTheSame(oldItem: ClanSimpleRoom, newItem: ClanSimpleRoom): Boolean {
            return oldItem == newItem
        }
    }
) {


    // These are read on each bind, so a change reaches a row only when that row is bound again.
    var clanLevel = 0
    var clanName = ""
    var subtitle = ""

    override fun onBindItem(binding: ClanRoomBinding2, item: ClanSimpleRoom, holder: RecyclerView.ViewHolder) {

        binding.setRoom(item)
        binding.clanView.setClanLevel(clanLevel)
        binding.clanView.setClanName(clanName)


        binding.tagText.text = item.fansNum.toString()
        binding.nameText.text = subtitle


        if (!TextUtils.isEmpty(item.countryCode)) {
            val resId = CountryFlagManager.getInstance().getFlagResId(binding.avatarImage.context, item.countryCode)
            binding.avatarImage.setImageResource(resId)
        }


        val medalUrl = StringBuilder()
        // This is the same medal join as the member rows use: at most the first five URLs, with
        // ';' between them.
        for (i in 0 until (if (item.medalList.size < 5) item.medalList.size else 5)) {
            medalUrl.append(item.medalList[i].imageUrl)
            if (i != item.medalList.size - 1) {
                medalUrl.append(";")
            }
        }
        SpanUtil.setImageSpanText(binding.countText, medalUrl.toString())


    }


}
