/*
 * Builds the room's function menu as one flat, ordered list and publishes it through funItems, and
 * separately loads activity entries into actionDialogs. The menu depends on the type argument, on
 * current room state from AvRoomDataManager (game room, password, whether the current user is on
 * mic), on remote config switches from VersionsService, and on a locally stored modeType. Neither
 * method returns anything, so callers observe the two LiveData fields for results.
 */
package com.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.WsApiRepository
import app.room.extras.StatusCodes
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.utils.CommonInfoProvider
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.nextWithData
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.redpacket.bean.ActionDialogInfo
import com.torsabex.user.VersionsService
import com.galderia.su.room.model.BeanRoomFunItem
import com.galderia.su.utils.ShareDataStore

class RoomVm : BaseViewModel() {
    val funItems = MutableLiveData<List<Any>>()
    val actionDialogs = MutableLiveData<List<ActionDialogInfo>>()

    /** 房间功能菜单列表 */
    fun loadFunItems(type: Int) {
        // Type is checked against two status codes; any other value drops every permission-gated
        // entry, leaving only the section titles, red pack, PK, effect and event items.
        val isEnabled = type == StatusCodes.ENABLED_VALUE
        val isDefaultPermission = type == StatusCodes.DEFAULT_VALUE
        val isGameRoom = AvRoomDataManager.get().isGameRoom
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo
        val onMic = AvRoomDataManager.get().isOnMic(CommonInfoProvider.getCurrentUid2())
        // With no current room info hasPwd stays false, so a caller with default permission gets
        // the lock entry rather than unlock.
        var hasPwd = false
        if (roomInfo != null) {
            hasPwd = !TextUtils.isEmpty(roomInfo.roomPwd)
        }
        // The list mixes plain String section titles with BeanRoomFunItem entries, so whatever
        // observes funItems must handle both types; insertion order is display order.
        val list = mutableListOf<Any>()
        list.add(StringUtils.getString(R.string.interactive_gameplay))

        val versionsService = ServiceManager.getService(VersionsService::class.java)
        val configData = versionsService.configData

        list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_game_lucky_money), "ROOM_ITEM_RED_PACK", R.mipmap.ic_room_item_redpack))
        // Every config switch must equal 1 to show its item; a missing key defaults to 0, which
        // hides the feature.
        if (configData.getIntOrDefault("brabeZaSwitch", 0) == 1 && isDefaultPermission) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.team_pk), "ROOM_ITEM_TEAM_PK", R.mipmap.ic_room_item_in_room_pk))
        }
        list.add(BeanRoomFunItem(StringUtils.getString(R.string.pk_action_game), "ROOM_ITEM_PK", R.mipmap.ic_room_item_pk_new))

        if (isDefaultPermission && configData.getIntOrDefault("diceEntranceSwitch", 0) == 1) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.dice), "ROOM_ITEM_DICE", R.mipmap.ic_room_item_dice_mic))
        }

        if (isDefaultPermission || isEnabled) {
            if (configData.getIntOrDefault("peopleTurntableSwitch", 0) == 1) {
                list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_item_turantable), "ROOM_ITEM_TURNTABLE", R.mipmap.ic_room_item_turntable))
                // Mora is nested under the turntable switch, so it appears only when both switches
                // are 1 and the type passes the permission check.
                if (configData.getIntOrDefault("moraEntranceSwitch", 0) == 1) {
                    list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_game_finger), "ROOM_ITEM_MORA", R.mipmap.ic_room_item_mora))
                }
            }
        }

        list.add(StringUtils.getString(R.string.room_game_t3))
        // Music needs a permitted type, the current user on mic and a room that is not a game
        // room; failing any one hides it.
        if ((isDefaultPermission || isEnabled) && onMic) {
            if (!isGameRoom) {
                list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_music_voice_music), "ROOM_ITEM_MUSIC", R.mipmap.ic_room_item_music, 0))
            }
        }

        if (isDefaultPermission) {
            // Exactly one of unlock or lock is added for default permission, picked by whether the
            // room currently has a password.
            if (hasPwd) {
                list.add(BeanRoomFunItem(
                    StringUtils.getString(R.string.room_item_unlock),
                    "ROOM_ITEM_UNLOCK",
                    R.mipmap.ic_room_item_unlock,
                    0
                ))
            } else {
                list.add(BeanRoomFunItem(
                    StringUtils.getString(R.string.room_item_lock),
                    "ROOM_ITEM_LOCK",
                    R.mipmap.ic_room_item_locked,
                    0
                ))
            }
        }

        if (isDefaultPermission) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_setting_black_list), "ROOM_ITEM_BLACK_LIST", R.drawable.ic_room_item_blacklist, 0))
        }

        if (isDefaultPermission) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_setting_admin_list), "ROOM_ITEM_ADMIN_LIST", R.drawable.ic_room_item_admin_list, 0))
        }

        if (isDefaultPermission) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_function_charm_clear), "ROOM_ITEM_CLEAR_CHARM", R.drawable.ic_room_item_clear_charm, 0))
        }

        if (isDefaultPermission || isEnabled) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_function_message_clear), "ROOM_ITEM_CLEAR_SCREEN", R.drawable.ic_room_item_clear_screen, 0))
        }

        //音效开关
        val modeType = ShareDataStore.getShareStore().decodeInt("modeType", 1)
        // modeType defaults to 1 when nothing is stored; 1 picks the off icon and any other value
        // the on icon, with the same ROOM_ITEM_EFFECT key either way.
        if (modeType != 1) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_effects), "ROOM_ITEM_EFFECT", R.drawable.ic_room_item_effect_on, 0))
        } else {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_effects), "ROOM_ITEM_EFFECT", R.drawable.ic_room_item_effect_off, 0))
        }

        list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_activity), "ROOM_ITEM_EVENT", R.drawable.ic_room_item_activity, 0))

        if (isDefaultPermission) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_item_edit), "ROOM_ITEM_EDIT_ROOM", R.drawable.ic_room_item_edit_room, 0))
        }

        if (isDefaultPermission) {
            list.add(BeanRoomFunItem(StringUtils.getString(R.string.room_setting), "ROOM_ITEM_SETTING", R.drawable.ic_room_item_setting, 0))
        }

        // setValue must run on the main thread, unlike the postValue used for the wallet data.
        this.funItems.value = list
    }

    /**
     * Requests activities of type 7 and stores them in actionDialogs.
     */
    fun fetchSquareBannerList() {
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.getActivitiesByType(7)
            }.nextWithData {
                // An empty result leaves the previous value in place, so observers are not
                // notified with an empty list.
                if (it.data.isEmpty()) return@nextWithData
                actionDialogs.value = it.data
            }
        }
    }


}
