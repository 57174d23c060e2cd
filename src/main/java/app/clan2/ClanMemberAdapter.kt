/*
 * Binds one clan member row for three screens, chosen by mode. Every bind first fills the shared
 * header: avatar, nick, gender icon, flag, ID, wealth and charm levels, and up to five medal
 * images. The mode branch then sets which action views show and wires their clicks. Each click
 * goes to mOnItemChildListener with the row's item, its current adapter position and one of the
 * action constants, so the host tells the buttons apart by that code. Each bind reads mode and
 * actionLabel, so they should be set before rows are bound.
 */
package app.clan2

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LevelGridBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.RenlaBexApplication
import com.galderia.su.model.CountryFlagManager
import com.galderia.su.ui.me.clan.ClanRecord
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.SpanUtil

class ClanMemberAdapter(context: Context) : BaseBindingAdapter<ClanRecord, LevelGridBinding>(
    context, R.layout.adapter_item_clan_member,
    object : DiffUtil.ItemCallback<ClanRecord>() {
        override fun areContentsTheSame(oldItem: ClanRecord, newItem: ClanRecord): Boolean {
            return false
        }

        /**
         * Both callbacks answer false, so DiffUtil never matches an old row with a new one, and
         * every list update rebinds all rows.
         */
        override fun areItemsTheSame(oldItem: ClanRecord, newItem: ClanRecord): Boolean {
            return false
        }
    }
) {

    // The action codes are passed as the last argument of onItemChildClick, and the mode values go
    // in the mode field; the two sets are separate even though both use the numbers 1 to 3.
    companion object {
        val actionPrimary = 1
        val actionSecondary = 2
        val actionTertiary = 3
        val actionAccept = 4
        val actionReject = 5
        val modeMembers = 1
        val modeApply = 2
        val modeRole = 3
    }

    // The default, 0, matches none of the three modes, so onBindItem then leaves iconCrown,
    // textScore, textLevel and textRank as the layout or an earlier bind left them.
    var mode: Int = 0

    // The label of both buttons of a modeMembers row when both open one action, as the member
    // list's removal; 0 keeps the layout's Agree and Reject, which the clan's applications use.
    var actionLabel: Int = 0


    override fun onBindItem(binding: LevelGridBinding, item: ClanRecord, holder: RecyclerView.ViewHolder) {
        AvatarLoader.loadImage(binding.iconBadge.context, item.avatar, binding.iconBadge, true)
        binding.textName.text = item.nick
        binding.iconMedal.setImageResource(if (item.gender == 1) R.mipmap.ic_gender_1 else R.mipmap.ic_gender_2)


        if (!TextUtils.isEmpty(item.countryCode)) {

            val resId = CountryFlagManager.getInstance().getFlagResId(RenlaBexApplication.getAppContext(), item.countryCode)
            binding.iconFrame.setImageResource(resId)
        }

        binding.textTime.text = "ID:${item.erbanNo}"

        binding.levelNormal.setExperLevel(item.wealthLevel)
        binding.levelVip.setCharmLevel(item.charmLevel)


        val medalUrl = StringBuilder()
        // Joins at most the first five medal image URLs with ';' for SpanUtil to render as images;
        // for three medals a, b and c the text is "a;b;c".
        for (i in 0 until (if (item.medalList.size < 5) item.medalList.size else 5)) {
            medalUrl.append(item.medalList[i].imageUrl)
            if (i != item.medalList.size - 1) {
                medalUrl.append(";")
            }
        }
        SpanUtil.setImageSpanText(binding.textCoin, medalUrl.toString())


        // Hidden on every bind because rows are recycled; only a modeRole row whose member has
        // unionRole 1 shows it again.
        binding.textGold.visibility = View.GONE


        if (mode == modeMembers) {
            binding.iconCrown.visibility = View.GONE
            binding.textScore.visibility = View.GONE
            binding.textLevel.visibility = View.VISIBLE
            binding.textRank.visibility = View.VISIBLE
            if (actionLabel != 0) {
                // setText with an Int looks the value up as a string resource, so actionLabel must
                // be a string resource ID.
                binding.textLevel.setText(actionLabel)
                binding.textRank.setText(actionLabel)
            }
            binding.textLevel.setOnClickListener {
                // The position is read at click time, not bind time, so it follows moves. It is
                // negative (NO_POSITION) once the row is gone, and the click is then dropped.
                val absPosition = holder.bindingAdapterPosition
                mOnItemChildListener?.apply {
                    if (absPosition >= 0) onItemChildClick(item, absPosition, binding.textLevel, actionPrimary)
                }
            }

            binding.textRank.setOnClickListener {
                val absPosition = holder.bindingAdapterPosition
                mOnItemChildListener?.apply {
                    if (absPosition >= 0) onItemChildClick(item, absPosition, binding.textRank, actionSecondary)
                }
            }
        } else if (mode == modeApply) {
            binding.iconCrown.visibility = View.GONE
            // Type -1 gets Accept and Reject buttons that send actionAccept and actionReject;
            // every other type hides both buttons and shows the textScore status line instead.
            if (item.type == -1) {
                binding.textScore.visibility = View.GONE
                binding.textLevel.visibility = View.VISIBLE
                binding.textRank.visibility = View.VISIBLE

                binding.textLevel.setOnClickListener {
                    val absPosition = holder.bindingAdapterPosition
                    mOnItemChildListener?.apply {
                        if (absPosition >= 0) {
                            onItemChildClick(item, absPosition, binding.textLevel, actionAccept)
                        }
                    }
                }

                binding.textRank.setOnClickListener {
                    val absPosition = holder.bindingAdapterPosition
                    mOnItemChildListener?.apply {
                        if (absPosition >= 0) onItemChildClick(item, absPosition, binding.textRank, actionReject)
                    }
                }
            } else {
                binding.textScore.visibility = View.VISIBLE
                binding.textLevel.visibility = View.GONE
                binding.textRank.visibility = View.GONE
                // Type 2 takes the notify_info_remove string and type 3 takes notify_info_exit.
                if (item.type == 2) {
                    binding.textScore.text = binding.textScore.context.getString(R.string.notify_info_remove)
                } else if (item.type == 3) {
                    binding.textScore.text = binding.textScore.context.getString(R.string.notify_info_exit)
                }
            }
        } else if (mode == modeRole) {
            binding.textScore.visibility = View.GONE
            binding.textLevel.visibility = View.GONE
            binding.textRank.visibility = View.GONE
            // unionRole 1 shows textGold and no crown, so no crown click is wired; every other
            // role gets a crown that sends actionTertiary.
            if (item.unionRole == 1) {
                binding.textGold.visibility = View.VISIBLE
                binding.iconCrown.visibility = View.GONE
            } else {
                binding.iconCrown.visibility = View.VISIBLE
                binding.iconCrown.setOnClickListener {
                    val absPosition = holder.bindingAdapterPosition
                    mOnItemChildListener?.apply {
                        if (absPosition >= 0) {
                            onItemChildClick(item, absPosition, binding.iconCrown, actionTertiary)
                        }
                    }
                }
            }

        }


    }


}
