/*
 * Shows team PK results and plain-text room notifications in the room's message box. onViewCreated
 * binds the view, reads the type argument and subscribes to two LiveEventBus channels tied to the
 * view lifecycle. Each event becomes one or more ChatRoomMessage objects tagged with a route and
 * appended to messageView. While started, the fragment is registered with the parent
 * MeetPartyRoomFragment's messageBoxView, which calls back onRoomMessage and onWorldMessage to
 * refresh the list and onCleared to trim it.
 */
package com.galderia.su.room.meetroom.fragment

import android.os.Bundle
import android.view.View
import app.binding.MeetRoomMessageBinding as FragmentMsgBoxItemBinding
import com.google.gson.Gson
import com.linkedaudio.channel.R
import com.renlabex.framework.extentions.isNotNullOrZero
import com.renlabex.framework.extentions.orZero
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.bean.BeanPlainTextRoomNotification
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.bean.ChatRoomMessage
import com.torsabex.manager.AvRoomDataManager
import com.galderia.su.room.meetroom.widget.RoomMessageBoxView
import com.renlabex.framework.util.liveeventbus.LiveEventBus

/**
 * 在房间内的消息弹窗
 */
class BrabeZaMsgBoxFragment : BaseFragment(), RoomMessageBoxView.CommonBridgeListener {
    /**
     * Defaults to 1 and is replaced by the "type" argument in onViewCreated; getInt returns 0 if
     * the bundle has no such key.
     */
    private var msgType = 1
    private lateinit var mBinding: FragmentMsgBoxItemBinding

    companion object {
        /**
         * The type travels in the arguments bundle, so it survives fragment recreation;
         * onViewCreated reads it back.
         */
        fun newInstance(type: Int): BrabeZaMsgBoxFragment {
            val fragment = BrabeZaMsgBoxFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is lateinit, so it must be assigned here before any observer or listener
        // callback touches messageView.
        mBinding = binding as FragmentMsgBoxItemBinding
        arguments?.let {
            msgType = it.getInt("type")
        }

        subscribeEvents()
    }

    private fun subscribeEvents() {
        // Results for other rooms are dropped: only a reply whose creatorRoomUid equals the
        // current room's uid produces messages.
        LiveEventBus.get().with("ON_TEAM_PK_RESULT", BeanBrabeZaInfo::class.java).observe(viewLifecycleOwner) { reply ->
            if (reply.creatorRoomUid == AvRoomDataManager.get().mCurrentRoomInfo.uid) {
                var mvpMessage: ChatRoomMessage? = null
                // win 3 yields no MVP entry; win 1 picks the red top user and any other value the
                // blue one, e.g. win 2 uses topBlueUid and topBlueNick, with a null uid stored as
                // 0.
                if (reply.win != 3) {
                    // Built from an empty JSON object, so fields start unset and only those
                    // assigned below carry data.
                    val message = Gson().fromJson("{}", ChatRoomMessage::class.java)
                    message.route = "brabeZaMvp"
                    if (reply.win != 1) {
                        message.mvpUid = reply.topBlueUid ?: 0L
                        message.mvpNickname = reply.topBlueNick
                    } else {
                        message.mvpUid = reply.topRedUid ?: 0L
                        message.mvpNickname = reply.topRedNick
                    }
                    message.win = reply.win.orZero()
                    mvpMessage = message
                }
                var warKingMessage: ChatRoomMessage? = null
                // A war-king entry is made only when kingSupportUid is neither null nor zero,
                // independently of the MVP entry.
                if (reply.kingSupportUid.isNotNullOrZero()) {
                    val message = Gson().fromJson("{}", ChatRoomMessage::class.java)
                    message.route = "brabeZaWarKing"
                    message.kingSupportUid = reply.kingSupportUid
                    message.kingSupportNick = reply.kingSupportNick
                    message.kingSupportHeadWearUrl = reply.kingSupportHeadwearPicUrl
                    message.win = reply.win.orZero()
                    warKingMessage = message
                }
                // The MVP entry goes first, then war king; the list can hold zero, one or two
                // messages and is passed on even when empty.
                val tempList = mutableListOf<ChatRoomMessage>()
                mvpMessage?.let {
                    tempList.add(it)
                }
                warKingMessage?.let {
                    tempList.add(it)
                }
                mBinding.messageView.addMessages(tempList)
            }
        }

        LiveEventBus.get().with("PLAIN_TEXT_ROOM_NOTIFICATION").observe(viewLifecycleOwner) { data ->
            val data = data as BeanPlainTextRoomNotification
            val message = Gson().fromJson("{}", ChatRoomMessage::class.java)
            message.route = "plainText"
            message.content = data.translatedContent
            val tempList = mutableListOf<ChatRoomMessage>()
            tempList.add(message)
            mBinding.messageView.addMessages(tempList)
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_msg_box_item, null)
    }

    override fun initData() {}

    override fun onRoomMessage() {
        mBinding.messageView.refresh()
    }


    override fun onWorldMessage() {
        mBinding.messageView.refresh()
    }

    /**
     * Registration happens only while started and only under a MeetPartyRoomFragment parent;
     * onStop removes it, so the parent stops calling back into a stopped fragment and repeated
     * starts do not stack listeners.
     */
    override fun onStart() {
        super.onStart()
        parentFragment?.let {
            if (isAdded && it is MeetPartyRoomFragment) {
                it.messageBoxView.addListener(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        parentFragment?.let {
            if (isAdded && it is MeetPartyRoomFragment) {
                it.messageBoxView.removeListener(this)
            }
        }
    }

    override fun onCleared() {
        // When the box is cleared, the view keeps only its top messages.
        mBinding.messageView.keepTopMessages()
    }
}
