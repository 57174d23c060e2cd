/*
 * Shows a ranked list of clans, one row per ClanData, through a data-binding adapter. Each bind
 * puts the 1-based position into a text using a font from the assets, picks a level icon from the
 * item's expLevel, and styles the row. The highlightTop flag decides the styling: while it is
 * false, the first three rows get rank colours and arrow icons; otherwise every row gets the grey
 * style with no arrow.
 */
package app.clan2

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClanItemBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.ui.me.clan.ClanData

class ClanAdapter(context: Context) : BaseBindingAdapter<ClanData, ClanItemBinding>(context,
    R.layout.adapter_item_clan, object : DiffUtil.ItemCallback<ClanData>() {
        override fun areContentsTheSame(oldItem: ClanData, newItem: ClanData): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.unionErbanNo == newItem.unionErbanNo
        }

        override fun areItemsTheSame(oldItem: ClanData, newItem: ClanData): Boolean {
            return oldItem == newItem
        }
    },
) {
    // False by default, so the first three rows get rank styling until setHighlightTop(true) is
    // called.
    private var highlightTop = false

    override fun onBindItem(
        binding: ClanItemBinding,
        item: ClanData,
        holder: RecyclerView.ViewHolder
    ) {
        binding.clanData = item
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        // The typeface is loaded from the asset file again on every bind.
        val font = Typeface.createFromAsset(
            binding.noticeText.context.resources.assets,
            "font_rank_index.otf"
        )
        binding.noticeText.typeface = font
        binding.noticeText.text = (absoluteAdapterPosition + 1).toString()

        //加载家族等级图片
        val resources: Resources = binding.clanIcon.context.resources
        // The resource name is built from the level, e.g. expLevel 5 looks up "ic_clan_level5" in
        // mipmap. getIdentifier returns 0 when no resource has that name.
        val resId: Int = resources.getIdentifier("ic_clan_level" + item.expLevel, "mipmap",
            binding.clanIcon.getContext().getPackageName())
        binding.clanIcon.setImageResource(resId)


        // Positions 0 to 2 map to ranks 1 to 3, e.g. position 1 gives rank 2 with its own colour
        // and ic_clan_rank2.
        if (!highlightTop && absoluteAdapterPosition <= 2) {
            when (absoluteAdapterPosition + 1) {
                2 -> {
                    binding.noticeText.setTextColor(Color.parseColor("#ff77C2FF"));
                    binding.arrowImage.setImageResource(R.mipmap.ic_clan_rank2);
                }

                3 -> {
                    binding.noticeText.setTextColor(Color.parseColor("#ffFFAD98"));
                    binding.arrowImage.setImageResource(R.mipmap.ic_clan_rank3);
                }

                else -> {
                    binding.noticeText.setTextColor(Color.parseColor("#ffFFC500"));
                    binding.arrowImage.setImageResource(R.mipmap.ic_clan_rank1);
                }
            }
            binding.arrowImage.visibility = View.VISIBLE
        } else {
            // Recycled rows can still carry rank colours and a visible arrow from an earlier bind,
            // so this branch resets both.
            binding.noticeText.setTextColor(Color.parseColor("#ffc6c9d5"))
            binding.arrowImage.visibility = View.GONE
        }
    }

    // This does not trigger a rebind, so only rows bound after the call use the new value.
    fun setHighlightTop(highlightTop: Boolean) {
        this.highlightTop = highlightTop
    }
}
