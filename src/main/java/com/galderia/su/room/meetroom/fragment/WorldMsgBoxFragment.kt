/*
 * Shows world-channel messages in the room message box: a history fetched over HTTP for the
 * current room, plus live PK MVP, war-king and plain-text world notifications from LiveEventBus.
 * onViewCreated reads the type argument and creates the disposable container. It then subscribes
 * to chat room events so that a reconnect reloads history, fetches the history and subscribes to
 * the bus. Every path ends in showMessages, which appends to messageTypeView. Between onStart and
 * onStop the fragment is registered with the parent MeetPartyRoomFragment's messageBoxView, which
 * triggers refreshes and trimming.
 */
package com.galderia.su.room.meetroom.fragment

import android.os.Bundle
import android.view.View
import app.binding.MessageTypeBinding as FragmentMsgBoxWorldBinding
import app.device.CommonParams
import callbacks.DisposableOwner
import com.google.gson.Gson
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.UriProvider
import com.torsabex.bean.BeanNewUserRechargeKingAttachment
import com.torsabex.bean.BeanBrabeZaWordNotification
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.RoomEvent
import com.torsabex.manager.SocketNetEaseManager
import com.torsabex.room.MsgWorld
import com.galderia.su.room.meetroom.widget.RoomMessageBoxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import utils.CollectionUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 在房间内的消息弹窗-世界/房间(X)
 */
class WorldMsgBoxFragment : BaseFragment(), DisposableOwner,
    RoomMessageBoxView.CommonBridgeListener {
    private var type = 2
    /**
     * Set true when arguments exist and cleared by the first successful history load, so only that
     * load displays its list. If the first request fails through onError, the flag stays true and
     * a retry still shows the history. A reconnect reload after a success only hides the status
     * views.
     */
    private var hasArguments = false
    private lateinit var mBinding: FragmentMsgBoxWorldBinding
    /**
     * Created in onViewCreated, then disposed and set to null in onDestroy; while it is null,
     * addDisposable does nothing.
     */
    private var disposables: CompositeDisposable? = null
    private val TAG: String = WorldMsgBoxFragment::class.java.simpleName

    companion object {
        fun newInstance(type: Int): WorldMsgBoxFragment {
            val fragment = WorldMsgBoxFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentMsgBoxWorldBinding
        arguments?.let {
            type = it.getInt("type")
            hasArguments = true
        }
        disposables = CompositeDisposable()
        // This fragment is passed as the DisposableOwner, so any Disposable handed to
        // addDisposable is stored in the composite created on the line above; that is why the
        // composite must exist first.
        SocketNetEaseManager.get().subscribeChatRoomEventObservable(
            { this.handleRoomEvent(it) },
            this
        )
        loadWorldMessages()

        subscribeEvents()
    }

    private fun subscribeEvents() {
        LiveEventBus.get().with("ON_TEAM_PK_NOTIFICATION_MVP", BeanBrabeZaWordNotification::class.java)
            .observe(this) { reply ->
                val msg = Gson().fromJson("{}", MsgWorld::class.java)
                msg.type = 10
                msg.nick = reply.nick
                msg.mvpUid = reply.uid
                msg.roomTitle = reply.roomTitle
                msg.win = reply.win
                showMessages(listOf(msg))
            }

        LiveEventBus.get().with("ON_TEAM_PK_NOTIFICATION_WAR_KING", BeanBrabeZaWordNotification::class.java)
            .observe(this) { reply ->
                val msg = Gson().fromJson("{}", MsgWorld::class.java)
                msg.type = 11
                msg.kingSupportNick = reply.nick
                msg.kingSupportUid = reply.uid
                msg.kingSupportRoom = reply.roomTitle
                msg.kingSupportHeadWearUrl = reply.kingSupportHeadwearPicUrl
                msg.win = reply.win
                showMessages(listOf(msg))
            }

        LiveEventBus.get().with("PLAIN_TEXT_WORLD_NOTIFICATION").observe(this) { data ->
            val data = data as BeanNewUserRechargeKingAttachment
            val msg = Gson().fromJson("{}", MsgWorld::class.java)
            msg.type = 12
            // The four localized texts are copied from the contentTh2, contentAr2, contentEn2 and
            // contentTr2 fields.
            msg.contentTh = data.contentTh2
            msg.contentAr = data.contentAr2
            msg.contentEn = data.contentEn2
            msg.contentTr = data.contentTr2
            showMessages(listOf(msg))
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_msg_box_world, null)
    }

    override fun initData() {}

    override fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables?.add(it) }
    }

    private fun loadWorldMessages() {
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo
        // If there is no current room or its uid is null, the load stops here without a toast,
        // error view or retry.
        val roomId = roomInfo?.uid ?: return
        val params = CommonParams.getDefaultParams()
        params!!.put("roomId", roomId.toString())
        RxNetClient.getInstance().request(
            UriProvider.getRoomWorldMsg(),
            params,
            object : RxNetClient.ResponseCallback<ServiceResult<MutableList<MsgWorld>>>() {
                override fun onResponse(data: ServiceResult<MutableList<MsgWorld>>?) {
                    // A null result, or one not marked as success, only shows the server message
                    // as a toast. Only onError offers a retry.
                    if (data != null && data.isSuccess) {
                        hideStatusViews()
                        if (hasArguments) {
                            hasArguments = false
                            showMessages(data.data)
                        }
                    } else {
                        ToastUtil.show(data?.message)
                    }
                }

                override fun onError(e: Exception) {
                    scheduleRetry()
                }
            })
    }

    private fun handleRoomEvent(roomEvent: RoomEvent) {
        // Only RECONNECT triggers a reload; any other room event is ignored.
        if (roomEvent.event == RoomEvent.RECONNECT) {
            loadWorldMessages()
        }
    }

    private fun showMessages(list: List<MsgWorld>?) {
        // Null or empty input still calls addMessages, with an empty list; otherwise the items are
        // copied into a new list before being handed to the view.
        val tempList = CopyOnWriteArrayList<MsgWorld>()
        if (!CollectionUtils.isEmpty(list)) {
            tempList.addAll(list!!);
        }
        mBinding.messageTypeView.addMessages(tempList)

    }

    private fun scheduleRetry() {
        // No error view appears once the fragment is no longer added; otherwise tapping retry
        // calls loadWorldMessages again.
        if (isAdded) {
            showFetchError { onRetryClick(it) }
        }
    }

    private fun onRetryClick(view: View) {
        loadWorldMessages()
    }

    override fun onRoomMessage() {
        mBinding.messageTypeView.refreshAdapter()
    }

    override fun onWorldMessage() {
        mBinding.messageTypeView.refreshAdapter()
    }

    override fun onDestroy() {
        // Disposing the composite ends the stored subscriptions, and the view's event bus is
        // unregistered before the base class teardown runs.
        disposables?.dispose()
        disposables = null
        mBinding.messageTypeView.unregisterEventBus()
        super.onDestroy()
    }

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
        // When the box is cleared, the view keeps only its welcome messages.
        mBinding.messageTypeView.keepWelcomeMessages()
    }
}
