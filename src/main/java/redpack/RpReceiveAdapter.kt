/*
 * Lists received red-packet records, one adapter_rp_receive_list_item row each, by handing every
 * record to the row's data binding.
 */
package redpack

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRedPackReceiveBinding
import com.galderia.su.room.model.RedPackRecordReceive
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter

/** The rows of the received red packets (RpReceiveFragment): one adapter_rp_receive_list_item each. */
class RpReceiveAdapter(context: Context?) : BaseBindingAdapter<RedPackRecordReceive, ItemRedPackReceiveBinding>(
    context, R.layout.adapter_rp_receive_list_item, object : DiffUtil.ItemCallback<RedPackRecordReceive>() {
        /**
         * Rows count as the same item only when they are the same object, so an equal record in a
         * newly fetched list is still treated as a new row; contents are then compared with
         * equals.
         */
        override fun areItemsTheSame(oldItem: RedPackRecordReceive, newItem: RedPackRecordReceive) = oldItem === newItem
        override fun areContentsTheSame(oldItem: RedPackRecordReceive, newItem: RedPackRecordReceive) = oldItem == newItem
    }) {

    override fun onBindItem(binding: ItemRedPackReceiveBinding, item: RedPackRecordReceive, holder: RecyclerView.ViewHolder) {
        binding.setRedPackRecord(item)
    }
}
