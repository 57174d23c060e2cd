/*
 * Offers one shared access point for call-link features: a chat event stream plus thin wrappers
 * over ChatMediaManager.get() for mic, speaker, camera, video quality and leaving the channel.
 * Subscribers attach through subscribeChatEventObservable to a single PublishProcessor that is
 * created lazily. The media methods keep no state of their own, and each one reads or writes what
 * ChatMediaManager holds.
 */
package com.torsabex.manager.OneChatEngine

import android.content.Context
import android.view.ViewGroup
import callbacks.DisposableOwner
import io.reactivex.processors.PublishProcessor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 聊天连麦事件管理
 */
open class ChatLinkEventManager {


    interface linkEventListener {
        fun linkVovStart()

        //加入成功
        fun joinSuccess()

        fun linkEnd()

        fun linkFail()

        fun linkInfoShow()

        fun linkNetworkChange()
    }


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ChatLinkEventManager()
        }

    }



    /**
     * Null until chatEventObservable is first read, then the one processor that every subscriber
     * shares.
     */
    private var roomProcessor: PublishProcessor<ChatEvent>? = null
    val chatEventObservable: PublishProcessor<ChatEvent>
        get() {
            // Double-checked locking so that threads racing on the first read cannot each create a
            // processor.
            if (roomProcessor == null) {
                synchronized(ChatLinkEventManager::class.java) {
                    if (roomProcessor == null) {
                        roomProcessor = PublishProcessor.create()
                        roomProcessor!!.apply {
                            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        }
                    }
                }
            }
            return roomProcessor!!
        }


    fun subscribeChatEventObservable(observer: Consumer<ChatEvent>?, disposableOwner: DisposableOwner?) {
        // A PublishProcessor does not replay, so only events emitted after this call arrive here.
        // The buffer lets emitters outpace the main-thread consumer without a backpressure error.
        val dispose = chatEventObservable.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        // With a null owner, nothing here disposes the subscription.
        disposableOwner?.addDisposable(dispose)

    }

    val micStatus: Boolean
        get() = ChatMediaManager.get().micOpen

    val speakerStatus: Boolean
        get() = ChatMediaManager.get().speakerOpen

    val videoQuality: Boolean
        get() = ChatMediaManager.get().isHighImage

    val mediaChatStatus: Boolean
        get() = ChatMediaManager.get().getChatStatus()

    /**
     * 设置本地view
     */
    fun setupLocalVideo(uid: Long, localView: ViewGroup, context: Context) {
        // Converting Long to Int keeps only the low 32 bits, so a uid of 4294967297 becomes 1.
        ChatMediaManager.get().setupLocalVideo(uid.toInt(), localView, context)
    }

    /**
     * 设置远程view
     */
    fun setupRemoteVideo(uid: Long, remoteView: ViewGroup, context: Context) {
        ChatMediaManager.get().setupRemoteVideo(uid.toInt(), remoteView, context)
    }

    fun switchMic() {
        // Toggles by reading the current state and then writing its inverse, in two separate
        // calls.
        ChatMediaManager.get().setMicOpen(!micStatus)
    }

    fun switchSpeaker() {
        ChatMediaManager.get().setSpeakerOpen(!speakerStatus)
    }

    fun openMic() {
        ChatMediaManager.get().setMicOpen(true)
    }

    fun closeMic() {
        ChatMediaManager.get().setMicOpen(false)
    }

    fun openSpeaker() {
        ChatMediaManager.get().setSpeakerOpen(true)
    }

    fun closeSpeaker() {
        ChatMediaManager.get().setSpeakerOpen(false)
    }

    fun switchCamera() {
        ChatMediaManager.get().changeCamera()
    }

    fun switchVideoQuality() {
        if (ChatMediaManager.get().isHighImage) {
            setLowVideoImage()
        } else {
            setHighVideoImage()
        }
    }

    fun setHighVideoImage() {
        ChatMediaManager.get().setHighVideoConfiguration()
    }

    fun setLowVideoImage() {
        ChatMediaManager.get().setLowVideoConfiguration()
    }

    fun leaveChannel(): Int {
        return ChatMediaManager.get().leaveChannel()
    }


}
