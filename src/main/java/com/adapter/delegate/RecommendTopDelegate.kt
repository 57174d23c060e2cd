/*
 * Binds the single header row of a home list: a flipping marquee of action entries that open a web
 * page, a count of game players whose area opens a match-game dialog, and, when the bean carries
 * one, a featured room card with PAG animations. getViewHolder inflates the binding and wraps it
 * in ItemVH, and show must then be given that holder together with a RecommendTopBean. show wires
 * the marquee and game area itself and passes the featured HomeRoom to bindYesTopData, which fills
 * its avatar, hot value, game icon, PK marker, nick and title.
 */
package com.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomePageTopBinding
import com.linkedaudio.channel.R
import com.renlabex.framework.extentions.loadImageWhenLaidOut
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.extentions.show
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.MyBaseUtils
import com.renlabex.live.data.bean.ActionDataBean
import com.renlabex.live.data.bean.RecommendTopBean
import com.renlabex.live.utils.PAGUtil
import com.torsabex.UriProvider
import com.torsabex.home.HomeRoom
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.room.game.MatchGameDialog
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import home.marquee.ActionMarqueeAdapter
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import utils.CollectionUtils

// The names this delegate gives the views of delegate_home_page_top, joined to the binding's fields.
private val HomePageTopBinding.marqueeView get() = simpleMarqueeView
private val HomePageTopBinding.roomTypeText get() = tvMemberNum
private val HomePageTopBinding.gameLayout get() = llTypePic
private val HomePageTopBinding.ivRoomImg get() = s8
private val HomePageTopBinding.pagRoom get() = ssvgaViewLive
private val HomePageTopBinding.avatarImage get() = rlMember2
private val HomePageTopBinding.pagHot get() = ssvgaViewHot
private val HomePageTopBinding.titleText get() = tvMicNum
private val HomePageTopBinding.micLayout get() = tvHotLayout
private val HomePageTopBinding.micImage2 get() = s9
private val HomePageTopBinding.micImage3 get() = s1
private val HomePageTopBinding.micNumText get() = tvMember313
private val HomePageTopBinding.levelText get() = tvChannelTitle

/**
 * Keeps no state of its own; each call works only on the holder and item it is given.
 */
object RecommendTopDelegate {


    /**
     * The binding is inflated with attachToParent false, so the RecyclerView adds the root view
     * itself.
     */
    fun getViewHolder(context: Context, parent: ViewGroup): ItemVH {
        val viewBinding = HomePageTopBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }


    /**
     * Any non-null item is cast to RecommendTopBean, so an item of another type throws
     * ClassCastException here.
     */
    fun show(h: ItemVH, item: Any?) {
        // 避免 item 为 null 导致崩溃
        if (item == null) {
            return
        }
        val binding = h.binding
        val data = item as RecommendTopBean
        // A new marquee adapter is created and flipping is restarted on every call, so each rebind
        // replaces the entries shown before.
        val adapter = ActionMarqueeAdapter(binding.marqueeView.context)
        adapter.setData(data.actionTop)
        binding.marqueeView.setMarqueeFactory(adapter)
        binding.marqueeView.startFlipping()
        // Inside this lambda, data is the clicked marquee entry and shadows the bean; only
        // ActionDataBean entries react, and their actionUrl is appended to UriProvider.H5_URL to
        // form the page address.
        binding.marqueeView.setOnItemClickListener { view1, data, position ->
            when (data) {
                is ActionDataBean -> {
                    WSWebViewActivity.start(view1.context, UriProvider.H5_URL + data.actionUrl)
                }
            }

        }

        binding.roomTypeText.setText(data.gamePeopleNum.toString())

        binding.gameLayout.setSafeClick {
            MatchGameDialog().show(
                MyBaseUtils.getTopFragmentManager()!!,
                "togetherGame"
            )
        }

        //热度房
        if (data.yesRoomTop == null) {
            // With no featured room, only a debug line is logged; the card views are not reset
            // here, so they keep whatever an earlier bind set on this holder.
            LogUtil.debug("PageTop", "===null==")
        } else {
            binding.ivRoomImg.setSafeClick {
                MeetRoomActivity.start(binding.ivRoomImg.context, data.yesRoomTop!!.uid)
            }
            // The hot_value_top.pag file is loaded from the app assets again on each bind that has
            // a featured room.
            PAGUtil.instance.playImagePag(
                PAGFile.Load(
                    binding.pagRoom.context.assets,
                    "hot_value_top.pag"
                ),
                binding.pagRoom,
                0,
                null,
                false
            )
            // LetterBox fits the animation inside the view while keeping its aspect ratio.
            binding.pagRoom.setScaleMode(PAGScaleMode.LetterBox)
            bindYesTopData(binding, data.yesRoomTop!!)
        }
    }

    /**
     * 绑定置顶房间的数据
     */
    private fun bindYesTopData(binding: HomePageTopBinding, item: HomeRoom) {
        // ic_place_holder_circle is passed as the placeholder for the room avatar.
        binding.ivRoomImg.loadImageWhenLaidOut(item.avatar, R.drawable.ic_place_holder_circle)

        val data = item.wealthRankTop
        // Only the first entry of wealthRankTop is shown; an empty list leaves avatarImage as it
        // was.
        if (!CollectionUtils.isEmpty(data)) {
            binding.avatarImage.context.let {
                val top = data[0]
                AvatarLoader.loadImage(it, top.avatar, binding.avatarImage, true)
            }
        }

        // A hot value above zero plays hot_value_room.pag and shows the formatted number; zero or
        // less hides micLayout with INVISIBLE, which unlike GONE keeps its space in the layout.
        if (item.hotValue > 0) {
            PAGUtil.instance.playImagePag(
                PAGFile.Load(
                    binding.pagHot.context.assets,
                    "hot_value_room.pag"
                ),
                binding.pagHot,
                0,
                null,
                false
            )
            binding.titleText.setText(NumberFormatUtils.getLongFormatNumberLabel(item.hotValue))
            binding.micLayout.visibility = View.VISIBLE
        } else {
            binding.micLayout.visibility = View.INVISIBLE
        }

        // inGameType 1, 2 and 3 pick the ludo, uno and billiard icons; any other value removes
        // micImage2 with GONE.
        when (item.inGameType) {
            1 -> {
                binding.micImage2.show()
                binding.micImage2.setImageResource(R.mipmap.ic_room_item_ludo)
            }

            2 -> {
                binding.micImage2.show()
                binding.micImage2.setImageResource(R.mipmap.ic_room_item_uno)
            }

            3 -> {
                binding.micImage2.show()
                binding.micImage2.setImageResource(R.mipmap.ic_room_item_billiard)
            }

            else -> binding.micImage2.visibility = View.GONE
        }
        // micImage3 is shown only when isPKing is exactly 1; every other value hides it with GONE.
        if (item.isPKing == 1) {
            binding.micImage3.visibility = View.VISIBLE
        } else
            binding.micImage3.visibility = View.GONE

        binding.micNumText.setText(item.nick)
        binding.levelText.setText(item.title)
    }

    /**
     * Holds the binding so show can reach every view directly.
     */
    class ItemVH(val binding: HomePageTopBinding) : RecyclerView.ViewHolder(binding.root)


}
