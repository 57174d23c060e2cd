/*
 * Binds the Medal items of each submitted list into data-binding rows. Each row gets the medal as
 * a binding variable, its name and its image, and on the user's own wall its worn-slot text. One
 * callback, set through setOnItemChildListener, receives every row tap together with the adapter's
 * pageType.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MedalItemBinding
import com.galderia.su.ui.me.medal.model.Medal
import com.galderia.su.utils.AvatarLoader
import com.linkedaudio.channel.R

/**
 * The medals of one page of the medal wall (pageType = the tab's category). dataType 2 is the
 * user's own wall, where a worn medal shows its slot. A click reports the medal, its position,
 * the view and the pageType.
 */
class MedalAdapter(
    private val context: Context,
    private val pageType: Int,
    private val dataType: Int
) : ListAdapter<Medal, MedalAdapter.Holder>(DIFF) {

    /**
     * Null until set, so taps made before then do nothing.
     */
    private var listener: ((Medal, Int, View, Int) -> Unit)? = null

    fun setOnItemChildListener(listener: (item: Medal, resType: Int, view: View, viewType: Int) -> Unit) {
        this.listener = listener
    }

    class Holder(val binding: MedalItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: MedalItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.adapter_list_item_medal, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val medal = getItem(position)
        holder.binding.setMedal(medal)
        holder.binding.nameText.text = medal.getName()
        AvatarLoader.loadDefault(context, medal.imageUrl, holder.binding.iconView)
        val seq = medal.adornSeq
        // Both branches set visibility because holders are reused; without the GONE branch a
        // recycled row could keep another medal's slot text.
        if (dataType == 2 && !seq.isNullOrEmpty()) {
            holder.binding.priceText.visibility = View.VISIBLE
            holder.binding.priceText.text = seq
        } else {
            holder.binding.priceText.visibility = View.GONE
        }
        // The position is read at tap time, so it follows moves made since binding and is
        // RecyclerView.NO_POSITION (-1) once the row is removed.
        holder.itemView.setOnClickListener { v ->
            listener?.invoke(medal, holder.bindingAdapterPosition, v, pageType)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Medal>() {
            // Rows match by medal id; content equality is left to Medal's own equals.
            override fun areItemsTheSame(oldItem: Medal, newItem: Medal) = oldItem.medalId == newItem.medalId
            override fun areContentsTheSame(oldItem: Medal, newItem: Medal) = oldItem == newItem
        }
    }
}
