/*
 * Binds one row per member's income record. Each row shows the avatar, nickname, gender badge with
 * age, formatted gold total, mic time in hours and minutes, day count and a fixed arrow icon.
 */
package app.clan2

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataPanelBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.utils.ViewHelper
import com.galderia.su.ui.me.clan.MemberDataIncome
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import com.galderia.su.utils.ResourceImageUtil

class MemberIncomeAdapter(context: Context) :
    BaseBindingAdapter<MemberDataIncome, DataPanelBinding>(context,
        R.layout.adapter_item_income_member,
        object : DiffUtil.ItemCallback<MemberDataIncome>() {
            /**
             * Both callbacks return false, so DiffUtil treats every entry of a new list as a
             * different item and rebinds all rows.
             */
            override fun areContentsTheSame(
                oldItem: MemberDataIncome,
                newItem: MemberDataIncome,
            ): Boolean {
                return false
            }

            override fun areItemsTheSame(
                oldItem: MemberDataIncome,
                newItem: MemberDataIncome,
            ): Boolean {
                return false
            }

        }) {

    override fun onBindItem(
        binding: DataPanelBinding,
        item: MemberDataIncome,
        holder: RecyclerView.ViewHolder,
    ) {
        AvatarLoader.loadImage(binding.icon1.context, item.avatar, binding.icon1, true)
        binding.text1.text = item.nick
        // Only gender 1 gets ic_gender_1; any other value, including 0, gets ic_gender_2.
        binding.text6.setBackgroundResource(if (item.gender == 1) R.drawable.ic_gender_1 else R.drawable.ic_gender_2)
        binding.text6.text = ViewHelper.getAge(item.birth).toString()
        binding.text2.text = NumberFormatUtils.formatTotalCountNumberLabel(item.totalGold)
        // Integer division and remainder split the minutes, e.g. 135 gives "2H 15Min".
        binding.text5.text = "${item.micMinutes / 60}H ${item.micMinutes % 60}Min"
        binding.text4.text = item.countDay.toString()

        // The icon is looked up by name on every bind.
        ResourceImageUtil.setImageByName(binding.icon2.context,
            "ic_user_support_arrow",
            "mipmap",
            binding.icon2)
    }

}
