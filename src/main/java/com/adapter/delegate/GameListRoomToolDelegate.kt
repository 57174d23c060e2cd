/*
 * Binds one room tool entry per grid cell for a multi-type adapter, and turns a tap on that entry
 * into the matching room action. onCreate inflates the item layout into a Holder. onBind fills the
 * icon and title from a BeanRoomFunItem and wires the click. handleClick switches on the item's
 * key string to open screens, show dialogs, post bus events or call the shared AdViewModel's state
 * holder. After each tap the delegate posts DISMISS_ROOM_MORE_DIALOG so the hosting panel can
 * close, and the effect-mode entry goes through changeEffectMode, which stores the choice and
 * restarts the process.
 */
package com.adapter.delegate

import android.content.Context
import android.os.Handler
import android.os.Process
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.redpacket.RedPacketRoomDialog
import app.widget.DialogManager
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.page.room.pk.RoomPKActivity
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.face.IFaceService
import com.galderia.su.room.inroompk.BrabeZaSelectTimeDialog
import com.galderia.su.room.model.BeanRoomFunItem
import com.galderia.su.utils.ActivityNavigator
import com.galderia.su.utils.ShareDataStore
import app.binding.RoomGameItemBinding
import dialog.FingerGuessingGameDialog
import menu.ChatMenuItem
import viewmodel.AdViewModel

class GameListRoomToolDelegate :

    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, GameListRoomToolDelegate.Holder> {

    /**
     * One AdViewModel is created per delegate and shared by every bound item, so all charm, chat
     * and password requests from this list go through the same state holder.
     */
    val roomMoreViewModel: AdViewModel = AdViewModel()

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView attaches item
     * views itself. viewType is ignored, so every view type routed here gets the same layout.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GameListRoomToolDelegate.Holder {
        val itemRoot = RoomGameItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(itemRoot)
    }


    /**
     * A null item is skipped silently, so the holder keeps whatever it showed before. Any non-null
     * item is cast unchecked to BeanRoomFunItem, and another type throws ClassCastException.
     */
    override fun onBind(holder: Holder, position: Int, item: Any?) {
        if (item == null) return
        val itemData = item as BeanRoomFunItem

        val itemRoot = holder.binding

        itemRoot.mIvIcon.setImageResource(itemData.iconId)
        itemRoot.mTvName.setText(itemData.title)

        // The click listener is replaced on every bind, so a recycled holder always acts on its
        // current item's key. The dismiss event is posted after handleClick returns, even when the
        // red packet branch returned early with a toast.
        holder.itemView.setSafeClick {
            handleClick(itemData.key)
            LiveEventBus.get().with("DISMISS_ROOM_MORE_DIALOG").post("")
        }
    }

    /**
     * The top activity is read once and cast to AppCompatActivity, whose fragment manager hosts
     * the dialog fragments below. The cast runs before the key is checked, so it applies to every
     * key. Keys not listed in the when do nothing.
     */
    private fun handleClick(keyValue: String) {

        val activty = ActivityUtils.getTopActivity() as AppCompatActivity
        val mFragmentManager = activty.supportFragmentManager


        when (keyValue) {
            "ROOM_ITEM_MUSIC" -> {
                // The key is forwarded as an event of the same name with an empty payload, so
                // whoever subscribes to it handles the music action.
                LiveEventBus.get().with("ROOM_ITEM_MUSIC").post("")
            }
            "ROOM_ITEM_SETTING" -> {
                ActivityNavigator.openRoomSetting()
            }
            "ROOM_ITEM_EDIT_ROOM" -> {
                ActivityNavigator.openRoomEdit()
            }
            "ROOM_ITEM_ADMIN_LIST" -> {
                ActivityNavigator.openMeetManagerList()
            }
            "ROOM_ITEM_BLACK_LIST" -> {
                ActivityNavigator.openMeetBlackList()
            }
            "ROOM_ITEM_EVENT" -> {
                ActivityNavigator.openActionEvent()
            }
            "ROOM_ITEM_CLEAR_CHARM" -> {
                // Clearing charm and clearing the chat both go straight to the shared state
                // holder, and neither asks for confirmation here.
                roomMoreViewModel.stateHolder.clearCharm()
            }
            "ROOM_ITEM_CLEAR_SCREEN" -> roomMoreViewModel.stateHolder.clearRoomChat()
            "ROOM_ITEM_RED_PACK" -> {
                // Red packets cannot be sent in a password-protected room
                if (!StringUtil.isEmpty(AvRoomDataManager.get().mCurrentRoomInfo.getRoomPwd())) {
                    activty?.let {
                        ToastUtil.show(it, StringUtils.getString(R.string.room_Lock))
                    }
                    return
                }

                // This is reached only when the room has no password. The tag names the dialog
                // fragment inside the fragment manager.
                var redPacketDialog = RedPacketRoomDialog.newInstance()
                redPacketDialog.show(mFragmentManager, "redPacketDialog")
            }
            "ROOM_ITEM_LOCK" -> {
                // Locking asks for a password and sends the confirmed input according to role.
                // Owners use updateRoomInfo, admins use updateRoomByAdmin, and any other user
                // sends no request.
                DialogManager(ActivityUtils.getTopActivity()).showEditDialog(
                    StringUtils.getString(R.string.set_room_pwd), null, StringUtils.getString(R.string.ok),
                    0, 6,
                    object : DialogManager.EditConfirmListener() {
                        override fun onConfirm(input: String?) {

                            if (AvRoomDataManager.get().isRoomOwner) {
                                roomMoreViewModel?.stateHolder?.updateRoomInfo(false, null, null, input)
                            } else if (AvRoomDataManager.get().isRoomAdmin) {
                                roomMoreViewModel?.stateHolder?.updateRoomByAdmin(false, null, null, input)
                            }
                        }
                    }
                )
            }
            "ROOM_ITEM_UNLOCK" -> {
                // Unlocking offers two popup choices. One changes the password, with the edit box
                // prefilled with the current one. The other removes the password after an
                // OK/Cancel confirmation. Both go through this one dialogManager.
                val dialogManager = DialogManager(ActivityUtils.getTopActivity())
                val popMenuList = mutableListOf(
                    ChatMenuItem(
                        StringUtils.getString(R.string.change_room_pwd),
                        ChatMenuItem.PopupItemClickListener {
                            // The stored password prefills the edit box, and the role check on
                            // confirm is the same as in the lock branch.
                            val pwd = AvRoomDataManager.get().mCurrentRoomInfo?.roomPwd
                            dialogManager.showEditDialog(
                                StringUtils.getString(R.string.set_room_pwd),
                                pwd, StringUtils.getString(R.string.ok),
                                0, 6,
                                object : DialogManager.EditConfirmListener() {
                                    override fun onConfirm(input: String?) {

                                        if (AvRoomDataManager.get().isRoomOwner) {
                                            roomMoreViewModel?.stateHolder?.updateRoomInfo(
                                                false,
                                                null,
                                                null,
                                                input
                                            )
                                        } else if (AvRoomDataManager.get().isRoomAdmin) {
                                            roomMoreViewModel?.stateHolder?.updateRoomByAdmin(
                                                false,
                                                null,
                                                null,
                                                input
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    ),
                    ChatMenuItem(
                        StringUtils.getString(R.string.room_item_unlock),
                        ChatMenuItem.PopupItemClickListener {
                            dialogManager.showOkCancelDialog(
                                StringUtils.getString(R.string.room_item_unlock_tips),
                                true,
                                1,
                                object : DialogManager.DialogCallback() {
                                    // Removing the lock sends an empty string in the position
                                    // where the lock branch sends the new password. The same
                                    // owner/admin split decides which call runs.
                                    override fun onOk() {
                                        if (AvRoomDataManager.get().isRoomOwner) {
                                            roomMoreViewModel?.stateHolder?.updateRoomInfo(
                                                false,
                                                null,
                                                null,
                                                ""
                                            )
                                        } else if (AvRoomDataManager.get().isRoomAdmin) {
                                            roomMoreViewModel?.stateHolder?.updateRoomByAdmin(
                                                false,
                                                null,
                                                null,
                                                ""
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    ),
                )

                // The popup shows the two entries above a cancel entry. Only the chosen entry's
                // listener opens the follow-up dialog.
                dialogManager.showPopupDialog(
                    popMenuList,
                    StringUtils.getString(R.string.charge_cancel), false
                )
            }
            "ROOM_ITEM_DICE" -> {
                // The face service is looked up from ServiceManager at tap time, then
                // sendMicDiceFace is called on it.
                ServiceManager.get(IFaceService::class.java).sendMicDiceFace()
            }
            "ROOM_ITEM_MORA" -> {
                val gameDialog = FingerGuessingGameDialog()
                // The dialog is shown with an empty tag, so the fragment manager cannot later find
                // it by tag.
                gameDialog.show(mFragmentManager, "")
            }
            "ROOM_ITEM_TURNTABLE" -> {
                // Like the music key, this only posts an event with an empty payload, and the
                // subscriber shows the turntable.
                LiveEventBus.get().with("SHOW_GAME_TURNTABLE").post("")
            }
            "ROOM_ITEM_TEAM_PK" -> {
                var inRoomPkSelectTimeDialog = BrabeZaSelectTimeDialog()
                // Picking a duration in this dialog happens before the in-room PK starts. The
                // dialog is hosted by the top activity's fragment manager.
                inRoomPkSelectTimeDialog.show(mFragmentManager, "InRoomPkSelectTimeDialog")
            }
            "ROOM_ITEM_PK" -> {
                // This starts RoomPKActivity from the top activity resolved at the start of
                // handleClick.
                RoomPKActivity.start(activty)
            }

            "ROOM_ITEM_EFFECT" -> {
                changeEffectMode()
            }
        }
    }

    // Saves the chosen mode, then reopens the main screen and kills the process so the mode takes effect
    private fun changeEffectMode() {
        val popMenuList: MutableList<ChatMenuItem> = mutableListOf()
        // The popup offers only the mode that is not stored. A stored 2 offers switching to 1. Any
        // other value offers switching to 2, including the default 1 used when nothing is stored.
        val mode = ShareDataStore.getShareStore().decodeInt("modeType", 1)
        if (mode == 2) {
            popMenuList.add(
                ChatMenuItem(
                    StringUtils.getString(R.string.change_mode_title1),
                    ChatMenuItem.PopupItemClickListener {
                        ShareDataStore.getShareStore().encode("modeType", 1)
                        // After the new mode is written, a Handler on the calling thread's looper
                        // waits 1000 ms. It then calls openMain and kills the process in that
                        // order, so the main screen launch is requested before the process ends.
                        Handler().postDelayed({
                            ActivityNavigator.openMain()
                            Process.killProcess(Process.myPid())
                        }, 1000)

                    }
                )
            )
        } else {
            popMenuList.add(
                ChatMenuItem(
                    StringUtils.getString(R.string.change_mode_title2),
                    ChatMenuItem.PopupItemClickListener {
                        ShareDataStore.getShareStore().encode("modeType", 2)
                        Handler().postDelayed({
                            ActivityNavigator.openMain()
                            Process.killProcess(Process.myPid())
                        }, 1000)

                    }
                )
            )
        }
        // Taps outside are turned off, so the dialog closes only through the mode entry or the
        // cancel entry.
        val dialogManager = DialogManager(ActivityUtils.getTopActivity())
        dialogManager.setCanceledOnClickOutside(false)
        dialogManager.showTitlePopupDialog(
            StringUtils.getString(R.string.change_mode_title),
            StringUtils.getString(R.string.change_mode_tips),
            popMenuList,
            StringUtils.getString(R.string.cancel)
        )
    }


    /**
     * The holder keeps the generated binding so onBind can reach mIvIcon and mTvName without view
     * lookups.
     */
    class Holder(val binding: RoomGameItemBinding) :

        RecyclerView.ViewHolder(binding.root)

}
