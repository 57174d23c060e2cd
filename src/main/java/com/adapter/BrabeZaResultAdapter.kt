/*
 * Binds one row of a result list: a circular avatar, the nick, the score and a rank cell that
 * shows either a badge image or a number. The row's adapter position decides the rank, and the
 * badge appears only when isWinner is true, so one layout serves both outcomes.
 */
package com.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.torsabex.bean.BeanBrabeZaUserInfo
import app.binding.BaseViewBinding

class BrabeZaResultAdapter(
    context: Context?,
) : BaseBindingAdapter<BeanBrabeZaUserInfo, BaseViewBinding>(
    context,
    R.layout.item_team_pk_result, object : DiffUtil.ItemCallback<BeanBrabeZaUserInfo>() {
        override fun areContentsTheSame(
            oldItem: BeanBrabeZaUserInfo,
            newItem: BeanBrabeZaUserInfo,
        ): Boolean {
            // Rows always rebind, since score, nick and the position-based rank can change for
            // the same uid.
            return false
        }

        override fun areItemsTheSame(
            oldItem: BeanBrabeZaUserInfo,
            newItem: BeanBrabeZaUserInfo,
        ): Boolean {
            return oldItem.uid == newItem.uid
        }
    }
) {

    // Read on every bind; changing it does not rebind anything by itself, so rows already on
    // screen keep their old rank cell until they are bound again.
    var isWinner = false
    override fun onBindItem(
        binding: BaseViewBinding?,
        info: BeanBrabeZaUserInfo?,
        holder: RecyclerView.ViewHolder?,
    ) {
        if (holder == null) return
        binding?.apply {
            ivAvatar.loadCircleImage(info?.avatar)
            // Only positions 0 and 1 can get a badge, and only when isWinner is true; every other
            // row falls back to the number.
            ivRank.visibility = if (isWinner && holder.bindingAdapterPosition <= 1) View.VISIBLE else View.GONE
            if (isWinner && holder.bindingAdapterPosition == 0){
                ivRank.setImageResource(R.mipmap.ic_team_pk_result_rank2)
            }else if (isWinner && holder.bindingAdapterPosition == 1){
                ivRank.setImageResource(R.mipmap.ic_team_pk_result_rank3)
            }else{
                // Clearing the image matters because holders are recycled, and one could otherwise
                // keep a badge from an earlier position.
                ivRank.setImageResource(0)
            }
            tvAction.visibility = if (ivRank.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            // The number is the position plus two, so position 0 gives "2" and position 3 gives
            // "5"; it is set even when a badge hides it.
            tvAction.text = (holder.bindingAdapterPosition + 2).toString()
            tvContent.text = info?.nick
            tvTitle.text = info?.score.toString()
        }
    }

}
