/*
 * Binds the user's own room backgrounds, including an entry with id "upload" that shows the apply
 * cost, or a free label with a level badge for VIP members. Every other row chooses its preview
 * view from picType, or loads a bundled default from BgImageHelper when picUrl is empty. The host
 * supplies selectedId and one callback that receives every click, including clicks on the
 * edit-mode icon ivx. Toggling isEditMode rebinds the whole list so that icon shows or hides.
 */
package app.room.bg

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatBackgroundItemBinding
import background.BgImageHelper
import kotlin.Function1 as Action1
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.auth.IAuthService
import com.torsabex.room.bean.ChatSelectBgBean
import com.torsabex.user.IUserService
import com.torsabex.user.VersionsService
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.UserLevelUtils

/**
 * Rows match only when both id and picUrl are equal, so a row whose picUrl changes under the same
 * id is replaced rather than updated.
 */
class RoomBgAdapter(context: Context) :
    BaseBindingAdapter<ChatSelectBgBean, ChatBackgroundItemBinding>(
        context,
        R.layout.item_select_chat_room_bg,
        object : DiffUtil.ItemCallback<ChatSelectBgBean>() {
            override fun areItemsTheSame(oldItem: ChatSelectBgBean, newItem: ChatSelectBgBean): Boolean {
                return oldItem.id == newItem.id && oldItem.picUrl == newItem.picUrl
            }

            override fun areContentsTheSame(oldItem: ChatSelectBgBean, newItem: ChatSelectBgBean): Boolean {
                return oldItem.id == newItem.id && oldItem.picUrl == newItem.picUrl
            }
        }
    ) {

    private val tag = RoomBgAdapter::class.java.simpleName


    // Read only in onBindItem to show imageOne on the row with an equal id. Setting it does not
    // notify the adapter, so the caller must trigger a rebind.
    private var selectedId = "0"

    fun setSelectedId(id: String) {
        selectedId = id
    }
    
    private var itemAction: Action1<ChatSelectBgBean, Unit>? = null
    
    fun setItemAction(action: Action1<ChatSelectBgBean, Unit>) {
        this.itemAction = action
    }
    
    // Edit mode decides whether imageThree is visible on every row, so a real change rebinds the
    // full list. Assigning the current value again does nothing.
    var isEditMode = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    
    override fun onBindItem(binding: ChatBackgroundItemBinding, item: ChatSelectBgBean, holder: RecyclerView.ViewHolder) {
        binding.imageOne.visibility = if (selectedId == item.id) View.VISIBLE else View.GONE
        
        // Without a name, fall back to the review status or the list position
        binding.descText.text = if (item.backName.isNullOrEmpty()) {
            if (item.status == 3) {
                item.backName = binding.descText.context.getString(R.string.under_review)
            } else if (item.status == 4) {
                item.backName = binding.descText.context.getString(R.string.under_review_reject)
            } else {
                item.backName = String.format(binding.descText.context.getString(R.string.room_bg_self_index), holder.absoluteAdapterPosition + 1)
            }
            item.backName
        } else {
            item.backName
        }
        

        val ivx = binding.imageThree
        ivx.setOnClickListener {
            itemAction?.invoke(item)
        }
        // Shown only in edit mode, although the upload branch below hides it again in any case.
        ivx.visibility = if (isEditMode) View.VISIBLE else View.GONE
        
        val ivSelectBg = binding.avatarImage
        val ivSelectBgGif = binding.gifImage
        val ivSelectBgSvga = binding.svgaImage
        val playVideo = binding.imageFour
        
        // Upload entry shows the apply price, or "Free" with the VIP badge
        if (item.id == "upload") {
            ivSelectBgSvga.visibility = View.GONE
            ivSelectBgGif.visibility = View.GONE
            ivSelectBg.visibility = View.GONE
            playVideo.visibility = View.GONE
            ivx.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            
            val context = binding.nameText.context
            // The cached user info may be null, in which case memberLevel falls back to 0 for the
            // VIP check.
            val userInfo = ServiceManager.getService(IUserService::class.java)
                .getCacheUserInfoByUid(ServiceManager.getService(IAuthService::class.java).currentUid)
            
            if (UserLevelUtils.isVip(userInfo?.memberLevel ?: 0)) {
                binding.imageTwo.visibility = View.VISIBLE
                // The badge resource is looked up by a name built from memberLevel, for example
                // level 3 resolves ic_vip_3.
                val iconId = context.resources.getIdentifier("ic_vip_${userInfo?.memberLevel}", "drawable", context.packageName)
                binding.imageTwo.setImageResource(iconId)
                binding.nameText.text = "Free"
                binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_8561ff))
                binding.nameText.compoundDrawablePadding = 0
                binding.nameText.setCompoundDrawablesRelative(null, null, null, null)
            } else {
                binding.imageTwo.visibility = View.GONE
                // Non-VIP users see the roomBgApplyGold value from the version config, with 1000
                // passed as the default.
                binding.nameText.text = ServiceManager.getService(VersionsService::class.java)
                    .configData
                    .getIntOrDefault("roomBgApplyGold", 1000).toString()
            }
            
            binding.container.setOnClickListener {
                itemAction?.invoke(item)
            }
        } else {
            // Ordinary rows hide the upload container and the VIP badge, which a recycled view may
            // still be showing.
            binding.container.visibility = View.GONE
            binding.imageTwo.visibility = View.GONE
            

            ivSelectBg.setOnClickListener {
                itemAction?.invoke(item)
            }
            ivSelectBgGif.setOnClickListener {
                itemAction?.invoke(item)
            }
            ivSelectBgSvga.setOnClickListener {
                itemAction?.invoke(item)
            }
            playVideo.setOnClickListener {
                itemAction?.invoke(item)
            }

            // An empty picUrl marks a built-in background, whose image comes from BgImageHelper
            // keyed by the item id rather than from a URL.
            if (StringUtil.isEmpty(item.picUrl)) {
                ivSelectBg.visibility = View.VISIBLE
                ivSelectBgSvga.visibility = View.GONE
                ivSelectBgGif.visibility = View.GONE
                playVideo.visibility = View.GONE
                val defaultRes = BgImageHelper.getDefaultRes(item.id)
                AvatarLoader.loadResourceWithPlaceholder(mContext, defaultRes, ivSelectBg, R.drawable.ic_place_holder_square)
            } else {
                // picType 3 plays through the SVGA view, 2 loads into the GIF view, 4 shows the
                // static image plus the imageFour overlay, and any other value shows the static
                // image alone. Each branch sets all four visibilities because views are recycled.
                when (item.picType) {
                    3 -> {
                        ivSelectBgSvga.visibility = View.VISIBLE
                        ivSelectBgGif.visibility = View.GONE
                        ivSelectBg.visibility = View.GONE
                        playVideo.visibility = View.GONE
                        SvgaUtil.playSvga(ivSelectBgSvga, item.picUrl, null, 1, 0, null, true)
                    }
                    2 -> {
                        ivSelectBgGif.visibility = View.VISIBLE
                        ivSelectBgSvga.visibility = View.GONE
                        ivSelectBg.visibility = View.GONE
                        playVideo.visibility = View.GONE
                        AvatarLoader.loadGifCached(mContext, item.picUrl, ivSelectBgGif)
                    }
                    4 -> {
                        ivSelectBgSvga.visibility = View.GONE
                        ivSelectBgGif.visibility = View.GONE
                        ivSelectBg.visibility = View.VISIBLE
                        playVideo.visibility = View.VISIBLE
                        AvatarLoader.loadCenterCropWithPlaceholder(mContext, item.picUrl, ivSelectBg, R.drawable.ic_place_holder_square, R.drawable.ic_place_holder_square)
                    }
                    else -> {
                        ivSelectBg.visibility = View.VISIBLE
                        ivSelectBgSvga.visibility = View.GONE
                        ivSelectBgGif.visibility = View.GONE
                        playVideo.visibility = View.GONE
                        AvatarLoader.loadCenterCropWithPlaceholder(mContext, item.picUrl, ivSelectBg, R.drawable.ic_place_holder_square, R.drawable.ic_place_holder_square)
                    }
                }
            }
        }
    }
}
