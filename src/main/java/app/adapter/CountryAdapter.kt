/*
 * Lists countries as rows, each showing a flag icon and a name looked up from the item's country
 * code, with a fixed background and text color.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileItemBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.torsabex.home.CountryInfo
import com.galderia.su.model.CountryFlagManager

class CountryAdapter(context: Context) : BaseBindingAdapter<CountryInfo, ProfileItemBinding>(
    context,
    R.layout.adapter_tab_country_item_layout,
    object : DiffUtil.ItemCallback<CountryInfo>() {
        /**
         * Both checks compare only countryCode. Two items with the same code count as unchanged
         * even if their other fields differ, so DiffUtil will not rebind them.
         */
        override fun areItemsTheSame(oldItem: CountryInfo, newItem: CountryInfo): Boolean {
            return oldItem.countryCode == newItem.countryCode
        }

        override fun areContentsTheSame(oldItem: CountryInfo, newItem: CountryInfo): Boolean {
            return oldItem.countryCode == newItem.countryCode
        }
    }
) {

    private var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // Stores the position and rebinds every row through notifyDataSetChanged, not through a
        // targeted update.
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onBindItem(binding: ProfileItemBinding, item: CountryInfo, holder: RecyclerView.ViewHolder) {
        // With a null or empty code the lookup is skipped, and the icon and name stay as they
        // were.
        if(!item.countryCode.isNullOrEmpty()){
            val countryInfo = CountryFlagManager.getInstance().getCountryInfo(mContext,item.countryCode)
            binding.avatarImage.setImageResource(countryInfo.countryIcon)
            binding.nameText.text = countryInfo.country
        }

        binding.container.setBackgroundResource(R.drawable.bg_white_corner16)
        binding.nameText.setTextColor(ContextCompat.getColor(binding.nameText.context,R.color.color_8C8C8C))
    }
}
