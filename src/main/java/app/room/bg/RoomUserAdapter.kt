/*
 * Binds room users as cards with an avatar, nickname, gender badge, numeric ID and an on-mic tag.
 * Each card also has a button whose label, unblock or block text, comes from the constructor's
 * blocked flag. Button taps go through the base adapter's item-child listener along with the item,
 * its current position and the button view.
 */
package app.room.bg

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserCardBinding2
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.user.bean.UserInfo
import com.galderia.su.utils.AvatarLoader

/**
 * Rows match on uid and erbanNo together, and contents compare the same two fields, so a change to
 * any other field does not cause the diff to rebind the row.
 */
class RoomUserAdapter(context: Context, private var blocked: Boolean = false) :
    BaseBindingAdapter<UserInfo, UserCardBinding2>(context, R.layout.list_item_room_broad, object : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem.uid == newItem.uid && oldItem.erbanNo == newItem.erbanNo
        }

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem.uid == newItem.uid && oldItem.erbanNo == newItem.erbanNo
        }
    }
) {

    
    override fun onBindItem(binding: UserCardBinding2, item: UserInfo, holder: RecyclerView.ViewHolder) {
        // Set avatar image
        AvatarLoader.loadDefault(binding.avatar.context, item.avatar, binding.avatar)
        binding.ageText.text = item.nick
        binding.badge.setImageResource(if (item.gender == 1) R.mipmap.ic_gender_1 else R.mipmap.ic_gender_2)
        binding.tagText.text = "ID:" + item.erbanNo

        // On-mic state is read from AvRoomDataManager at bind time, so it changes only when the
        // row is rebound.
        if (AvRoomDataManager.get().isOnMic(item.uid)) {
            binding.nickText.setText(R.string.room_person_02)
            binding.nickText.visibility = View.VISIBLE
        } else {
            binding.nickText.visibility = View.GONE
        }

        if (blocked) {
            binding.followButton.text = binding.followButton.context.getString(R.string.room_function_deblock)
        } else {
            binding.followButton.text = binding.followButton.context.getString(R.string.room_function_block_word)
        }


        binding.followButton.setOnClickListener {
            // The position is read at click time because rows can move after binding. A negative
            // value, which RecyclerView reports as NO_POSITION while a row has no current
            // position, is ignored.
            val position = holder.bindingAdapterPosition
            if (mOnItemChildListener != null && position >= 0) {
                mOnItemChildListener!!.onItemChildClick(item, position, binding.followButton, 0)
            }
        }
    }
}
