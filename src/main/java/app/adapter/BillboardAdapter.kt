/*
 * Fills one leaderboard row from a HomeBillboardTopBean and picks one of three layouts by type and
 * subType. Rows are recycled, so each branch shows or hides the same views and resizes the shared
 * icon and name views; a view left alone would keep the previous item's state. Images load through
 * AvatarLoader, capped-width text is set through ViewHelper, and dp sizes are converted through
 * ScreenUtil.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityBaseBinding
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.live.data.bean.HomeBillboardTopBean
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.utils.ViewHelper
import com.galderia.su.utils.AvatarLoader

// The names this adapter gives two views of adapter_list_item_billboard, joined to the binding's fields.
private val ActivityBaseBinding.nick2 get() = tvContent
private val ActivityBaseBinding.ivGame get() = ivIconTwo

/**
 * 排行榜适配器
 */
class BillboardAdapter(context: Context) : BaseBindingAdapter<HomeBillboardTopBean, ActivityBaseBinding>(
    context,
    R.layout.adapter_list_item_billboard,
    HomeDiffCallbacks.getInstance().billboardTopDiff
) {
    /**
     * Type 1 with subType 2 is tested before plain type 1, because reversing the order would send
     * those items into the two-name layout. Items of any other type get only the left avatar.
     */
    override fun onBindItem(
        binding: ActivityBaseBinding,
        item: HomeBillboardTopBean,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // A null avatar is passed as an empty string, so the loader is never given a null URL.
        AvatarLoader.loadImage(binding.ivAvatarLeft.context,item.avatar ?: "",binding.ivAvatarLeft,true)
        if (item.type == 1 && item.subType == 2){
            binding.tvTime.text = binding.tvTime.context.getString(R.string.shop_send)
            binding.ivAvatarRight.isVisible = false
            binding.nick2.isVisible = false
            // The cast requires tvName to sit in a RelativeLayout; any other parent throws
            // ClassCastException. The start margin is 8dp in the single-name layouts and 44dp in
            // the two-name layout.
            val layoutParams = binding.tvName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = ScreenUtil.dip2px(8f)
            ViewHelper.setTextWithMaxWidth(binding.tvName,item.nick,80)
            binding.ivGame.isVisible = false
            binding.tvAction.isVisible = false

            // The icon is set to 26dp here, while the plain type-1 branch sets it to 50dp.
            binding.ivIconOne.layoutParams.width = ScreenUtil.dip2px(26f)
            binding.ivIconOne.layoutParams.height = ScreenUtil.dip2px(26f)
            binding.ivIconOne.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.ivIconOne.isVisible = true
            AvatarLoader.loadWithPlaceholder(binding.ivIconOne.context,
                item.imgUrl ?: "",
                binding.ivIconOne,
                R.drawable.ic_place_holder_circle)
            binding.tvTag.isVisible = true
            binding.tvTag.text = "x".plus(item.num)
            binding.tvTitle.isVisible = false

            binding.ivIconThree.isVisible = true
            binding.llContainer.isVisible = true
            // luckyRate is shown with an x prefix, so a rate of 3 reads x3.
            binding.tvCount.text = "x".plus(item.luckyRate)
        }else if(item.type == 2){
            binding.ivIconThree.isVisible = false
            binding.llContainer.isVisible = false
            binding.tvTime.text = binding.tvTime.context.getString(R.string.room_game_get)
            binding.ivAvatarRight.isVisible = false
            binding.nick2.isVisible = false
            val layoutParams = binding.tvName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = ScreenUtil.dip2px(8f)
            ViewHelper.setTextWithMaxWidth(binding.tvName,item.nick,80)
            binding.ivGame.isVisible = true
            ViewHelper.setGiftMachineIcon(binding.ivGame,item.subType)
            // The round label appears only when round is non-null and non-zero and subType is not
            // 13. Round 3 with subType 5 shows it, while a null round or subType 13 hides it. The
            // text is set either way, so a null round writes "null" into the hidden view.
            binding.tvAction.isVisible = (item.round ?: 0) != 0 && item.subType != 13
            binding.tvAction.text = item.round.toString()
            binding.ivIconOne.layoutParams.width = ScreenUtil.dip2px(26f)
            binding.ivIconOne.layoutParams.height = ScreenUtil.dip2px(26f)
            binding.ivIconOne.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.tvTag.isVisible = true
            binding.ivIconOne.isVisible = true
            AvatarLoader.loadWithPlaceholder(binding.ivIconOne.context,
                item.imgUrl ?: "",
                binding.ivIconOne,
                R.drawable.ic_place_holder_circle)
            binding.tvTitle.isVisible = true
            binding.tvTitle.text = item.gold.toString()
            val drawable = ContextCompat.getDrawable(binding.tvTitle.context, R.mipmap.ic_gold_66)
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so without
            // setBounds the coin icon would have zero size. If the lookup returns null, no icon is
            // set.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvTitle.setCompoundDrawablesRelative(drawable, null, null, null)
        }else if (item.type == 1){
            binding.ivIconThree.isVisible = false
            binding.llContainer.isVisible = false
            binding.tvTag.isVisible = false
            binding.ivGame.isVisible = false
            binding.tvAction.isVisible = false
            binding.ivIconOne.layoutParams.width = ScreenUtil.dip2px(50f)
            binding.ivIconOne.layoutParams.height = ScreenUtil.dip2px(50f)
            binding.ivIconOne.isVisible = true
            AvatarLoader.loadImage(binding.ivIconOne.context,item.imgUrl ?: "",binding.ivIconOne,true)
            binding.tvTitle.isVisible = true
            binding.tvTitle.text = "x".plus(item.num)
            // Clears the coin drawable that a recycled type-2 row may have left on tvTitle.
            binding.tvTitle.setCompoundDrawablesRelative(null,null,null,null)

            binding.tvTime.text = binding.tvTime.context.getString(R.string.shop_send)
            // Both names are capped at 50 here instead of 80, in the layout that shows sender and
            // target side by side.
            ViewHelper.setTextWithMaxWidth(binding.nick2,item.targetNick,50)
            AvatarLoader.loadImage(binding.ivAvatarRight.context,item.targetAvatar ?: "",binding.ivAvatarRight,true)
            binding.ivAvatarRight.isVisible = true
            binding.nick2.isVisible = true
            val layoutParams = binding.tvName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = ScreenUtil.dip2px(44f)
            ViewHelper.setTextWithMaxWidth(binding.tvName,item.nick,50)
        }
    }

}
