/*
 * Drives room-settings actions for the room held in AvRoomDataManager's current room: charm
 * clearing, refresh and toggling, clearing chat, the room sub-type, the microphone, the
 * red-envelope switch, and the password or permission fields. Each method reads the current room
 * first, and most return or show a toast if it is absent. They then call RoomSettingModel or
 * RxNetClient with a callback. On success, callbacks show a toast and may update the cached room,
 * push a RoomEvent to the local chat-room observable, send a custom IM message, or send a system
 * notification. No state is shared between calls except the model instance and the global
 * managers.
 */
package app.member

import androidx.lifecycle.MutableLiveData
import app.device.CommonParams
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.SafeJson
import com.renlabex.framework.util.util.ToastUtil
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.bean.ChatRoomMessage
import com.torsabex.im.custom.bean.IMCustomAttachment
import com.torsabex.im.custom.bean.RoomClearChatAttachment
import com.torsabex.im.room.IIMRoomService
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.RoomEvent
import com.torsabex.manager.SocketNetEaseManager
import com.torsabex.room.bean.RoomInfo
import com.torsabex.room.model.RoomSettingModel
import com.torsabex.user.IUserService
import com.galderia.su.RenlaBexApplication

class RoomSettingController {

    /**
     * One model instance serves every request this controller makes.
     */
    private val settingModel = RoomSettingModel()
    private val messageLiveData = MutableLiveData<String>()


    /**
     * 清空魅力值
     */
    fun clearCharm() {
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        val currentRoom = AvRoomDataManager.get().mCurrentRoomInfo
        if (currentRoom == null) {
            ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_info_empty))
            return
        }

        // Errors produce no toast or event here; feedback comes only from the success branch of
        // onResponse.
        settingModel.clearCharm(currentRoom, object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo?>?>() {
            override fun onError(e: Exception) {

            }

            override fun onResponse(response: ServiceResult<RoomInfo?>?) {
                if (response != null && response.isSuccess) {
                    ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_clear_success_toast))
                    // This uses the same event 53 / attachment 35 pair that updateCharm sends,
                    // with the value fixed at 3. Local subscribers are updated through the
                    // observable, and other room members are updated through the IM message.
                    SocketNetEaseManager.get().getChatRoomEventObservable().onNext(RoomEvent().setEvent(53).setRoomCharmSwitch(3))
                    val clearCharmAttachment = IMCustomAttachment(35, 3)
                    val customMessage = ChatRoomMessage()
                    customMessage.room_id = "" + currentRoom.getRoomId()
                    customMessage.attachment = clearCharmAttachment
                    ServiceManager.getService(IIMRoomService::class.java).sendMessage(customMessage)
                }
            }
        })
    }

    /**
     * 房间清屏
     */
    fun clearRoomChat() {
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        // The `info!!` below throws if the user cache has no entry for the current uid.
        val info = ServiceManager.getService(IUserService::class.java).getCacheUserInfoByUid(currentUid)
        val currentRoom = AvRoomDataManager.get().mCurrentRoomInfo ?: run {
            ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_info_empty))
            return
        }

        val clearChatAttachment = RoomClearChatAttachment(75, 751)
        clearChatAttachment.uid = currentUid
        clearChatAttachment.nick = info!!.getNick()

        val customMessage = ChatRoomMessage().apply {
            room_id = "${currentRoom.getRoomId()}"
            attachment = clearChatAttachment
        }
        ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_clear_success_toast))
        // The message is pushed to local subscribers in the same call, so they receive it
        // regardless of how sendMessage later fares. The success toast above is shown before
        // either step, not after a server reply.
        SocketNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(117).setChatRoomMessage(customMessage))
        ServiceManager.getService(IIMRoomService::class.java).sendMessage(customMessage)
    }

    /**
     * 更新房间子类型
     */
    fun updateRoomSubType(subType: String, isBtnType: Boolean, myCallBack: RxNetClient.ResponseCallback<*>) {
        // If there is no current room, the method returns silently and myCallBack is never
        // invoked.
        val room = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        if (isBtnType) {
            // The arguments are positional, so order matters. In updateRoomInfo, subType sits in
            // the ninth slot, and no room uid is passed. In updateByAdmin below, the room's uid
            // leads and subType sits in the tenth slot.
            settingModel.updateRoomInfo(
                null, null, null, null, null,
                null, null, null, subType, myCallBack
            )
        } else {
            settingModel.updateByAdmin(
                room.getUid(), null, null, null, null,
                null, null, null, null, subType, myCallBack
            )
        }

    }

    fun getMessageLiveData(): MutableLiveData<String> {
        return messageLiveData
    }

    fun toggleMicrophone(status: Int, type: Int) {
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        // The room's uid, not getRoomId(), is sent as the identifier. The server response is
        // ignored in both callbacks.
        val roomId = roomInfo.getUid()

        settingModel.openOrCloseMicroPhone(roomId, status, type, object : RxNetClient.ResponseCallback<ServiceResult<String?>?>() {
            override fun onResponse(response: ServiceResult<String?>?) {

            }

            override fun onError(e: Exception) {
            }
        })
    }

    /**
     * 开启或者关闭红包
     */
    fun setRedEnvelopeSwitch(isOpen: Boolean) {
        val param = CommonParams.getDefaultParams()
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        // For example, isOpen=true sends type "1", and isOpen=false sends "2".
        param["type"] = if (isOpen) "1" else "2"
        param["uid"] = currentUid.toString()
        param["roomId"] = roomInfo.roomId.toString()
        param["ticket"] = ServiceManager.getService(IAuthService::class.java).ticket
        RxNetClient.getInstance().post(UriProvider.JAVA_WEB_URL + "/redenvelope/uptRedenvelopeSwitch", param, object : RxNetClient.ResponseCallback<SafeJson?>() {
            override fun onError(e: Exception) {

            }
            override fun onResponse(h: SafeJson?) {
                if (h == null) return

                // Only code 200 counts as success. Any other code, including the fallback value
                // when "code" is absent, shows the server's "message" field instead.
                val code = h.getIntOrMinusOne("code")
                if (code == 200) {
                    if (isOpen) {
                        ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_start_success_toast))
                    } else {
                        ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_close_success_toast))
                    }
                } else {
                    ToastUtil.show(h.getStringOrEmpty("message"))
                }

            }
        })
    }

    fun refreshCharm(isClear: Boolean) {
        val currentRoom = AvRoomDataManager.get().mCurrentRoomInfo
        if (currentRoom == null) {
            ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_info_empty))
            return
        }
        settingModel.refreshCharm(currentRoom, object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo?>?>() {
            override fun onError(e: Exception) {

            }

            override fun onResponse(result: ServiceResult<RoomInfo?>?) {
                // When isClear is true, every toast is suppressed. A null result shows nothing in
                // either mode.
                if (!isClear) {
                    if (result != null && result.isSuccess) {
                        ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_refresh_success_toast))
                    } else if(result!=null){
                        ToastUtil.show(result.message)
                    }
                }

            }
        })

    }

    fun updateCharm(charmOpen: Int) {
        val currentRoom = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        settingModel.updateCharm(charmOpen, currentRoom, object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo?>?>() {
            override fun onError(e: Exception) {

            }

            override fun onResponse(response: ServiceResult<RoomInfo?>?) {

                // A null or failed response leaves the cached charm flag, local subscribers and
                // other members untouched.
                if (response == null || !response.isSuccess) return
                LogUtil.info("charmOpen", "" + charmOpen)
                // Here is how charmOpen is traced. charmOpen=1 sets hasCharm false and shows the
                // close toast. charmOpen=2 sets hasCharm true and shows the start toast.
                // charmOpen=0 sets hasCharm false yet shows the start toast, because only 1
                // selects the close message.
                AvRoomDataManager.get().setHasCharm(charmOpen > 1)
                SocketNetEaseManager.get().getChatRoomEventObservable().onNext(RoomEvent().setEvent(53).setRoomCharmSwitch(charmOpen))
                if (charmOpen == 1) {
                    ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_close_success_toast))
                } else {
                    ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_start_success_toast))
                }
                val charmAttachment = IMCustomAttachment(35, charmOpen)
                val customMessage = ChatRoomMessage().apply {
                    room_id = "${currentRoom.getRoomId()}"
                    attachment = charmAttachment
                }
                ServiceManager.getService(IIMRoomService::class.java).sendMessage(customMessage)
            }
        })
    }

    /**
     * 更新房间密码
     */
    fun updateRoomByAdmin(isOpen: Boolean, roomPurview: String?, type: String?, pwd: String?) {
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return

        // The room's uid leads the arguments. pwd is the fourth argument, roomPurview the eighth
        // and type the ninth; every other field is passed as null.
        settingModel.updateByAdmin(
            roomInfo.getUid(), null, null, pwd, null, null, null,
            roomPurview, type, null, object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo?>?>() {
                override fun onError(e: Exception) {

                }

                override fun onResponse(response: ServiceResult<RoomInfo?>?) {
                    if (response == null || !response.isSuccess) {
                        ToastUtil.show(response?.message)
                        return
                    }
                    // The cached current room is replaced with response.data, which the type
                    // allows to be null. Later methods that start with `mCurrentRoomInfo ?:
                    // return` would then do nothing.
                    AvRoomDataManager.get().setmCurrentRoomInfo(response.data)
                    if (isOpen) {
                        val cmdMessage = SocketNetEaseManager.get()
                        // Integer.parseInt throws NumberFormatException on non-numeric input, here
                        // inside onResponse. For example, type "1" sends notification 157 with the
                        // close toast, while type "2" or null sends 158 with the start toast.
                        cmdMessage.systemNotificationBySdk(currentUid, if(type != null && Integer.parseInt(type) === 1) 157 else 158, -1)
                        val isClose = type != null && Integer.parseInt(type) === 1
                        ToastUtil.show(
                            if (isClose) RenlaBexApplication.getAppContext().getString(R.string.room_close_success_toast) else RenlaBexApplication.getAppContext().getString(R.string.room_start_success_toast)
                        )
                    } else if (roomPurview != null) {
                        val cmdMessage = SocketNetEaseManager.get()
                        // The isOpen flag takes priority. roomPurview is only consulted when
                        // isOpen is false. For example, roomPurview "1" sends 155 with the close
                        // toast, and any other number sends 156 with the start toast.
                        cmdMessage.systemNotificationBySdk(currentUid, if(roomPurview != null && Integer.parseInt(roomPurview) === 1) 155 else 156, -1)
                        val isClose = roomPurview != null && Integer.parseInt(roomPurview) === 1
                        ToastUtil.show(
                            if (isClose) RenlaBexApplication.getAppContext().getString(R.string.room_close_success_toast) else RenlaBexApplication.getAppContext().getString(R.string.room_start_success_toast)
                        )
                    }

                }
            })

    }

    /**
     * 更新房间密码
     */
    fun updateRoomInfo(isOpen: Boolean, roomPurview: String?, type: String?, pwd: String?) {
        // The raw value is logged only when pwd is null or empty; any other value is logged as
        // "***".
        LogUtil.info("RoomSettingRequest", "pwd==${if (pwd.isNullOrEmpty()) pwd else "***"}: ")
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        // No room uid or current-room check is involved here. pwd is the third argument,
        // roomPurview the seventh and type the eighth, which is one slot earlier than in
        // updateByAdmin.
        settingModel.updateRoomInfo(null, null, pwd, null ,null, null, roomPurview, type, null,
            object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo?>?>() {
                override fun onError(e: Exception) {

                }

                override fun onResponse(response: ServiceResult<RoomInfo?>?) {
                    // On failure, the server message (or null when the response itself is null) is
                    // shown as a toast.
                    if (response == null || !response.isSuccess) {
                        ToastUtil.show(response?.message)
                        return
                    }

                    AvRoomDataManager.get().setmCurrentRoomInfo(response.data)
                    // The branch order matches updateRoomByAdmin: isOpen first, then a non-null
                    // roomPurview, and only then the password case below.
                    if (isOpen) {
                        val cmdMessage = SocketNetEaseManager.get()
                        cmdMessage.systemNotificationBySdk(currentUid, if(type != null && Integer.parseInt(type) === 1) 157 else 158, -1)
                        val isClose = type != null && Integer.parseInt(type) === 1
                        ToastUtil.show(
                            if (isClose) RenlaBexApplication.getAppContext().getString(R.string.room_close_success_toast) else RenlaBexApplication.getAppContext().getString(R.string.room_start_success_toast)
                        )
                    } else if (roomPurview != null) {
                        val cmdMessage = SocketNetEaseManager.get()
                        cmdMessage.systemNotificationBySdk(currentUid, if (roomPurview != null && Integer.parseInt(roomPurview) === 1) 155 else 156, -1)
                        val isClose = roomPurview != null && Integer.parseInt(roomPurview) === 1
                        ToastUtil.show(
                            if (isClose) RenlaBexApplication.getAppContext().getString(R.string.room_close_success_toast) else RenlaBexApplication.getAppContext().getString(R.string.room_start_success_toast)
                        )
                    } else {
                        // This condition holds whenever pwd is non-null, including the empty
                        // string. A null pwd with isOpen false and a null roomPurview shows no
                        // toast, although the cached room was still replaced above.
                        if (pwd == "" || pwd != null) {
                            ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.room_uptate_success))
                        }
                    }
                }
            })
    }
}
