/*
 * Binds one row of a member's income detail: the date, the formatted total gold, the mic time and
 * a valid-day mark. DiffUtil compares rows by equality both for identity and for contents.
 */
package app.clan2

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleItemBinding
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.ui.me.clan.IncomeMemberDetail
import com.galderia.su.utils.NumberFormatUtils

class IncomeMemberAdapter(context: Context) : BaseBindingAdapter<IncomeMemberDetail, SimpleItemBinding>(
    context, R.layout.adapter_item_member_all_data,
    object : DiffUtil.ItemCallback<IncomeMemberDetail>() {
        override fun areContentsTheSame(oldItem: IncomeMemberDetail, newItem: IncomeMemberDetail): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: IncomeMemberDetail, newItem: IncomeMemberDetail): Boolean {
            return oldItem == newItem
        }
    }
) {


    override fun onBindItem(binding: SimpleItemBinding, item: IncomeMemberDetail, holder: RecyclerView.ViewHolder) {
        binding.valueText.text = DateUtil.format(item.time, "yyyy-MM-dd")
        binding.titleText.text = NumberFormatUtils.formatTotalCountNumberLabel(item.totalGold)
        // micMinutes is split by integer division into hours and remaining minutes, so 135 becomes
        // "2H 15Min".
        binding.subtitleText.text = "${item.micMinutes / 60}H ${item.micMinutes % 60}Min"
        // Any positive validDay shows the green track icon; zero or a negative value shows
        // ic_track_no.
        binding.iconImage.setImageResource(if (item.validDay > 0) R.drawable.ic_track_green else R.drawable.ic_track_no)

    }


}
