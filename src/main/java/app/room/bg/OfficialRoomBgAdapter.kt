/*
 * Binds official chat-room background cards: unpurchased paid entries show a name, a price and a
 * buy label, and all other entries show an apply label. The preview is drawn by one of three
 * views, chosen from picType. The host supplies selectedId and a single callback, and every click
 * target on a card passes the bound item to that callback. Selection is read only while a row
 * binds, so a new selected id shows only once the affected rows are rebound.
 */
package app.room.bg

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatBackgroundBinding
import kotlin.Function1 as Action1
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.room.bean.ChatSelectBgBean
import com.galderia.su.utils.AvatarLoader

/**
 * Rows match only when both id and picUrl match, so a new picUrl under the same id is handled by
 * the diff as a removal plus an insertion rather than an in-place update.
 */
class OfficialRoomBgAdapter(context: Context) :
    BaseBindingAdapter<ChatSelectBgBean, ChatBackgroundBinding>(
        context,
        R.layout.item_room_bg_official,
        object : DiffUtil.ItemCallback<ChatSelectBgBean>() {
            override fun areItemsTheSame(oldItem: ChatSelectBgBean, newItem: ChatSelectBgBean): Boolean {
                return oldItem.id == newItem.id && oldItem.picUrl == newItem.picUrl
            }

            override fun areContentsTheSame(oldItem: ChatSelectBgBean, newItem: ChatSelectBgBean): Boolean {
                return oldItem.id == newItem.id && oldItem.picUrl == newItem.picUrl
            }
        }
    ) {

    // Compared by string equality with each item's id while binding. Setting it does not notify
    // the adapter, so the marker moves only after the caller triggers a rebind.
    private var selectedId = "0"

    fun setSelectedId(id: String) {
        selectedId = id
    }
    
    // Stays null until setItemAction is called. Until then every click does nothing, because each
    // listener invokes it with a safe call.
    private var itemAction: Action1<ChatSelectBgBean, Unit>? = null
    
    fun setItemAction(action: Action1<ChatSelectBgBean, Unit>) {
        this.itemAction = action
    }
    
    override fun onBindItem(binding: ChatBackgroundBinding, item: ChatSelectBgBean, holder: RecyclerView.ViewHolder) {
        binding.previewImage.visibility = if (selectedId == item.id) View.VISIBLE else View.GONE
        
        // Unpurchased paid backgrounds show their price in gold or silver
        if (item.isPurse == 0 && (item.gold > 0 || item.silver > 0)) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = item.backName
            binding.descText.text = binding.descText.context.getString(R.string.shop_buy)
            binding.titleText.visibility = View.VISIBLE
            
            val drawable: Drawable?
            if (item.gold > 0) {
                binding.titleText.text = item.gold.toString()
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.color_FFCD00))
                drawable = ContextCompat.getDrawable(binding.titleText.context, R.mipmap.ic_gold_42)
            } else {
                binding.titleText.text = item.silver.toString()
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.white))
                drawable = ContextCompat.getDrawable(binding.titleText.context, R.mipmap.ic_coin_silver_42)
            }
            

            // setCompoundDrawablesRelative draws drawables at their existing bounds, so the icon
            // needs its intrinsic size set first or it would have no size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            

            binding.titleText.setPaddingRelative(ScreenUtil.dip2px(5f), 0, 0, 0)
            binding.titleText.setCompoundDrawablesRelative(drawable, null, null, null)
        } else {
            // These resets are needed because views are recycled and this row may previously have
            // shown a price.
            binding.nameText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.descText.text = binding.descText.context.getString(R.string.apply_bg)
        }
        

        binding.descText.setOnClickListener {
            itemAction?.invoke(item)
        }
        
        val ivSelectBg = binding.avatarImage
        val ivSelectBgGif = binding.gifImage
        val ivSelectBgSvga = binding.svgaImage
        

        ivSelectBg.setOnClickListener {
            itemAction?.invoke(item)
        }
        ivSelectBgGif.setOnClickListener {
            itemAction?.invoke(item)
        }
        ivSelectBgSvga.setOnClickListener {
            itemAction?.invoke(item)
        }
        

        // Exactly one preview view is shown per row. In the SVGA and GIF cases the static image is
        // INVISIBLE rather than GONE, so it keeps its layout space.
        when (item.picType) {
            3 -> {
                ivSelectBgSvga.visibility = View.VISIBLE
                ivSelectBgGif.visibility = View.GONE
                ivSelectBg.visibility = View.INVISIBLE
                SvgaUtil.playSvga(ivSelectBgSvga, item.picUrl, null, 1, 0, null, true)
            }
            2 -> {
                ivSelectBgSvga.visibility = View.GONE
                ivSelectBgGif.visibility = View.VISIBLE
                ivSelectBg.visibility = View.INVISIBLE
                AvatarLoader.loadGifCached(mContext, item.picUrl, ivSelectBgGif)
            }
            else -> {
                ivSelectBgSvga.visibility = View.GONE
                ivSelectBgGif.visibility = View.GONE
                ivSelectBg.visibility = View.VISIBLE
                AvatarLoader.loadCenterCropWithPlaceholder(mContext, item.picUrl, ivSelectBg, R.drawable.ic_place_holder_square, R.drawable.ic_place_holder_square)
            }
        }
    }
}
