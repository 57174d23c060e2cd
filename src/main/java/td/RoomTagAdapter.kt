/*
 * Lists room tags, one row each, and shows a background only behind the row whose adapter position
 * equals the selected position. The selection is a single index; setting it, or clearing it to -1,
 * redraws every row. Rows are the same item when their ids match and unchanged when the names
 * match too.
 */
package td

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabItemBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.torsabex.home.TabInfo

/**
 * The room tags of the room create/edit page (room_edit_tabinfo_item_layout): one tag a row, the
 * selected one marked. userType is the kind of user the page was opened for.
 */
class RoomTagAdapter(context: Context, private val userType: Int) :
    BaseBindingAdapter<TabInfo, TabItemBinding>(
        context,
        R.layout.room_edit_tabinfo_item_layout,
        object : DiffUtil.ItemCallback<TabInfo>() {
            override fun areItemsTheSame(oldItem: TabInfo, newItem: TabInfo): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TabInfo, newItem: TabInfo): Boolean =
                oldItem.id == newItem.id && oldItem.name == newItem.name
        }
    ) {

    // -1 matches no row position, so no tag is marked until setSelectedPosition is called.
    private var selectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because both the previously selected row and the new one change
        // their background.
        notifyDataSetChanged()
    }

    fun clearSelection() {
        setSelectedPosition(-1)
    }

    override fun onBindItem(binding: TabItemBinding, item: TabInfo, holder: RecyclerView.ViewHolder) {
        binding.setVariable(20, item)
        binding.ivBackground.visibility =
            if (holder.bindingAdapterPosition == selectedPosition) View.VISIBLE else View.GONE
    }
}
