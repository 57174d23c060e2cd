/*
 * Lists sent red-packet records, one adapter_rp_send_list_item row each, with every record set on
 * the row's binding.
 */
package redpack

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RedPackRecordBinding4
import com.galderia.su.room.model.RedPackRecordSend
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter

/** The rows of the sent red packets (RpSendFragment): one adapter_rp_send_list_item each. */
class RpSendAdapter(context: Context?) : BaseBindingAdapter<RedPackRecordSend, RedPackRecordBinding4>(
    context, R.layout.adapter_rp_send_list_item, object : DiffUtil.ItemCallback<RedPackRecordSend>() {
        /**
         * Identity decides whether two rows are the same item, so a list of new objects is diffed
         * as all rows removed and inserted; equals then decides whether a kept row needs
         * rebinding.
         */
        override fun areItemsTheSame(oldItem: RedPackRecordSend, newItem: RedPackRecordSend) = oldItem === newItem
        override fun areContentsTheSame(oldItem: RedPackRecordSend, newItem: RedPackRecordSend) = oldItem == newItem
    }) {

    override fun onBindItem(binding: RedPackRecordBinding4, item: RedPackRecordSend, holder: RecyclerView.ViewHolder) {
        binding.setRedPackRecord(item)
    }
}
