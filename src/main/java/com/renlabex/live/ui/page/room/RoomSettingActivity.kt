/*
 * Shows and applies the settings of the current voice room. It builds a list of switch rows and
 * icon rows, and every toggle or tap in that list goes through RoomSettingAdapter's listener into
 * handleItemClick, which picks the action by item id. Those actions include view-model updates,
 * other screens, local storage and dialogs. onCreate fills the view model's adHolder from the
 * cached RoomInfo. Seat-layout changes go through SubTypeSwitcher or updateGameUrl; on a
 * successful response each stores the returned RoomInfo, then calls kickUsersOffMics and then
 * setMicSeatsEnabled with the subType read before the request. exchangeMic shows the layout panel
 * and switchSubType hides it.
 */
package com.renlabex.live.ui.page.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import viewmodel.SecondaryViewModel
import app.binding.RoomSettingBinding3 as FragmentRoomSettingBinding
import app.binding.RoomSettingItemBinding
import app.device.CommonParams
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.utils.CommonInfoProvider
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.NumberUtils
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.data.bean.room.RoomSettingItemBean
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.im.avroom.IAVRoomService
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.SocketNetEaseManager
import com.torsabex.room.bean.RoomInfo
import com.torsabex.user.IUserService
import com.galderia.su.RenlaBexApplication
import com.galderia.su.room.meetroom.activity.MeetBlackListActivity
import com.galderia.su.room.meetroom.activity.MeetManagerListActivity
import com.galderia.su.utils.ShareDataStore
import com.galderia.su.utils.TaskToast

class RoomSettingActivity : BaseActivity() {

    companion object {}

    lateinit var mBinding: FragmentRoomSettingBinding
    /**
     * Created in getBindingConfig and handed to the layout as binding parameter 1.
     */
    private var adapter: RoomSettingAdapter? = null
    private val tag = RoomSettingActivity::class.java.simpleName
    /**
     * Set only in initViews. Every use goes through a safe call, so those calls do nothing while
     * it is still null.
     */
    var viewModel: SecondaryViewModel? = null
        private set

    override fun getBindingConfig(): DataBindingConfig {
        // Every row toggle or icon tap ends in handleItemClick with the row's id and checked
        // state.
        adapter = RoomSettingAdapter(this).apply {

            setItemClickListener(object : RoomSettingAdapter.ItemClickListener {
                override fun onItemClick(itemId: String, check: Boolean) {
                    handleItemClick(itemId, check)
                }
            })
        }

        // The layout gets the adapter under raw parameter 1 and a fresh SubTypeSwitcher under
        // BR.proxy, so the layout can call switchSubType directly.
        return DataBindingConfig(R.layout.fragment_room_setting, viewModel)
            .addBindingParam(1, adapter)
            .addBindingParam(BR.proxy, SubTypeSwitcher())
    }

    override fun initViews() {
        viewModel = getViewModel<SecondaryViewModel>(SecondaryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a cached current room, onCreate stops here, so the adHolder load, the message
        // observer, the mBinding assignment and the back listener below are all skipped.
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        // setRoomPrompt writes this value as "1" or "0"; when nothing is stored, the default "0"
        // reads as off.
        val promptSwitch = ShareDataStore.getShareStore().decodeString("roomVoiceSwitch", "0")
        // The server flags use different polarities. For example, publicChatSwitch 0 gives true,
        // but serverRedenvelopeSwitch gives true only when it is 1.
        viewModel?.adHolder?.loadSettings(
            roomInfo.publicChatSwitch == 0,
            roomInfo.giftCardSwitch == 0,
            roomInfo.giftEffectSwitch == 0,
            roomInfo.serverRedenvelopeSwitch == 1,
            AvRoomDataManager.get().isHasCharm,
            promptSwitch == "1"
        )
        // Messages posted by stateHolder during room updates are shown as toasts for as long as
        // this activity is alive.
        viewModel?.stateHolder?.getMessageLiveData()?.observe(this, Observer<String> { message ->
            ToastUtil.show(message)
        })
        mBinding = getBinding() as FragmentRoomSettingBinding
        mBinding.ivBack.setOnClickListener { finish() }
    }

    /**
     * 修改游戏房间配置
     *
     * @param isOwner 房主设置
     *                管理员设置
     */
    fun updateGameUrl(gameUrl: String, isOwner: Boolean) {
        // Always requests subType "4" for the given game URL. Owners use the updateRoomInfo
        // endpoint and everyone else uses the admin endpoint.
        val info = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        val params = CommonParams.getDefaultParams()!!
        params.put("roomUid", "${info.uid}")
        params.put("subType", "4")
        params.put("gameUrl", gameUrl)

        val roomSettingType = if (isOwner) UriProvider.updateRoomInfo() else UriProvider.updateByAdimin()
        // Read before the request, so setMicSeatsEnabled compares against the layout that was in
        // place before the change.
        val oldSubType = info.subType
        RxNetClient.getInstance().request(roomSettingType,
            params,
            object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
                override fun onError(e: Exception) {
                    LogUtil.debug("exchangeMic", "==onError=${e.message}")
                    ToastUtil.show(e.message)
                }

                override fun onResponse(response: ServiceResult<RoomInfo>?) {
                    if (response != null && response.isSuccess()) {
                        LogUtil.debug("exchangeMic", "response=${response?.data}")
                        // With type 4, kickUsersOffMics returns at once, because it acts only on 1
                        // or 2. setMicSeatsEnabled takes its else branch: an old subType of 1
                        // toggles seats 5..9 with 0, an old subType of 4 toggles seats 8..9 with
                        // 0, and any other old subType toggles seats 10..14 with 1.
                        AvRoomDataManager.get().setmCurrentRoomInfo(response.data)

                        //踢麦上人员下麦
                        kickUsersOffMics(4)

                        //设置麦位是否可用
                        setMicSeatsEnabled(oldSubType, 4)

                        ToastUtil.show(
                            RenlaBexApplication.getAppContext().getString(R.string.operate_success)
                        )
                    } else {
                        ToastUtil.show(
                            RenlaBexApplication.getAppContext().getString(R.string.operate_fail)
                        )
                    }
                }
            })

    }

    /**
     * Type 1 scans seats 5..14 and type 2 scans seats 10..14. For each occupied seat it lowers the
     * mic through the SDK and then kicks the member, whose account string is parsed as a long. Any
     * other type does nothing.
     */
    private fun kickUsersOffMics(type: Int) {
        if (type !in 1..2) return

        val startPos = if (type == 1) 5 else 10
        for (position in startPos until 15) {
            val micMember =
                AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
            if (micMember != null && micMember.mChatRoomMember != null) {
                val roomMember = micMember.mChatRoomMember
                SocketNetEaseManager.get().downMicroPhoneBySdk(position, null)
                // Re-read on each pass, so it picks up the RoomInfo that the caller stored just
                // before.
                val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo
                roomInfo?.let {
                    SocketNetEaseManager.get().kickMicro(NumberUtils.parseLong(roomMember.account), it.roomId, position
                    )
                }
            }
        }
    }

    /**
     * Chooses which seats to toggle from the new type and the old subType. Type 1 toggles seats
     * 5..14 with 1. For type 3, an old subType of 1 starts at seat 5, an old subType of 4 starts
     * at seat 8 and anything else starts at seat 10, each running up to 14 with 0. For example,
     * moving from 2 to 3 toggles seats 10..14 with 0.
     */
    private fun setMicSeatsEnabled(oldSubType: Int, type: Int) {
        when (type) {
            1 -> {
                for (position in 5 until 15) {
                    viewModel?.stateHolder?.toggleMicrophone(position, 1)
                }
            }

            3 -> {
                val start = when (oldSubType) {
                    1 -> 5
                    4 -> 8
                    else -> 10
                }
                for (position in start until 15) {
                    viewModel?.stateHolder?.toggleMicrophone(position, 0)
                }
            }

            else -> {
                // Reached for types 2 and 4. For example, moving from 1 to 2 toggles seats 5..9
                // with 0, and moving from 3 to 2 toggles seats 10..14 with 1.
                if (oldSubType == 1 || oldSubType == 4) {
                    val start = if (oldSubType == 1) 5 else 8
                    for (position in start until 10) {
                        viewModel?.stateHolder?.toggleMicrophone(position, 0)
                    }
                } else {
                    for (position in 10 until 15) {
                        viewModel?.stateHolder?.toggleMicrophone(position, 1)
                    }
                }
            }
        }
    }



    /**
     * The ids match RoomSettingItemBean.id, and unknown ids are ignored. check carries meaning
     * only for switch rows, because icon rows always pass false. For example, open_charm sends 2
     * when switched on and 1 when switched off.
     */
    fun handleItemClick(itemId: String, check: Boolean) {
        LogUtil.info("handleItemClick", "itemId=${itemId}, check=${check}")
        when (itemId) {
            "prompt" -> setRoomPrompt(check)
            "admin_list" -> MeetManagerListActivity.start(this)
            "black_list" -> MeetBlackListActivity.start(this)
            "clear_charm" -> viewModel?.stateHolder?.clearCharm()
            "refresh_charm" -> viewModel?.stateHolder?.refreshCharm(false)
            "open_charm" -> viewModel?.stateHolder?.updateCharm(if (check) 2 else 1)
            "room_edit" -> startRoomEditActivity()
            "chat" -> updateRoomMessageCategories(check)
            "gift_ef" -> updateGiftEffectSwitch(check)
            "car_ef" -> updateCarEntrySwitch(check)
            "redpack" -> setRedEnvelopeSwitch(check)
            "exchange_mic" -> exchangeMic()
            "exchange_game" -> exchangeGame()
        }
    }

    /**
     * Only stores the flag locally, with no server call; onCreate reads it back as promptSwitch.
     */
    private fun setRoomPrompt(check: Boolean) {
        ShareDataStore.getShareStore().encode("roomVoiceSwitch", if (check) "1" else "0")
        if (check) {
            TaskToast.getInstance()
                .showTaskToast(this, getString(R.string.room_start_success_toast))
        } else {
            TaskToast.getInstance()
                .showTaskToast(this, getString(R.string.room_close_success_toast))
        }
    }

    private fun startRoomEditActivity() {
        // If no user info comes back for the current uid, the edit screen is not opened.
        val userInfo = ServiceManager.getService(IUserService::class.java)
            .getUserInfoByUid(ServiceManager.getService(IAuthService::class.java).currentUid) ?: return
        val intent = Intent(this, RoomEditActivity::class.java)
        intent.putExtra("usertype", userInfo.defUser)
        startActivity(intent)
    }

    private fun exchangeGame() {
        // orZero turns a null info or status into 0, so the action is blocked only when a non-zero
        // pkStatus is present.
        val brabeZaInfo = CommonInfoProvider.getBrabeZaInfo()
        if (brabeZaInfo?.pkStatus.orZero() == 0) {
            val dialog = RoomGameModeDialogFragment.newInstance()
            dialog.setSkipListener(object : RoomGameModeDialogFragment.OnSkipUrlListener {
                override fun onSkipUrl(gameUrl: String) {
                    // The owner flag is read when the user picks a URL, not when the dialog opens.
                    updateGameUrl(gameUrl, AvRoomDataManager.get().isRoomOwner)
                }
            })
            dialog.show(supportFragmentManager, "gameMode")
        } else {
            ToastUtil.showLong(getString(R.string.pk_ongoing_cannot_operate))
        }
    }

    private fun exchangeMic() {
        val brabeZaInfo = CommonInfoProvider.getBrabeZaInfo()
        // Uses the same PK gate as exchangeGame.
        if (brabeZaInfo?.pkStatus.orZero() == 0) {
            mBinding.layout.visibility = View.VISIBLE
            // Highlights the option that matches the current layout: subType 1 highlights tvTitle,
            // 2 highlights tvSubtitle and 3 highlights tvValue. Any other subType, such as 4,
            // leaves all three grey.
            val subType = AvRoomDataManager.get().mCurrentRoomInfo.subType
            if (subType == 1) {
                mBinding.tvTitle.setBackgroundResource(R.drawable.bg_8561ff_corner8)
                mBinding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvTitle.context, R.color.white
                    )
                )
            } else {
                mBinding.tvTitle.setBackgroundResource(R.drawable.bg_d9d9d9_corner8)
                mBinding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvTitle.context, R.color.color_333333
                    )
                )
            }
            if (subType == 2) {
                mBinding.tvSubtitle.setBackgroundResource(R.drawable.bg_8561ff_corner8)
                mBinding.tvSubtitle.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvTitle.context, R.color.white
                    )
                )
            } else {
                mBinding.tvSubtitle.setBackgroundResource(R.drawable.bg_d9d9d9_corner8)
                mBinding.tvSubtitle.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvTitle.context, R.color.color_333333
                    )
                )
            }
            if (subType == 3) {
                mBinding.tvValue.setBackgroundResource(R.drawable.bg_8561ff_corner8)
                mBinding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvTitle.context, R.color.white
                    )
                )
            } else {
                mBinding.tvValue.setBackgroundResource(R.drawable.bg_d9d9d9_corner8)
                mBinding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvTitle.context, R.color.color_333333
                    )
                )
            }
        } else {
            ToastUtil.showLong(getString(R.string.pk_ongoing_cannot_operate))
        }
    }

    private fun updateCarEntrySwitch(check: Boolean) {
        // A checked switch sends "0", which the gift-effect comment below gives as "on", in the
        // third argument slot. Users who are neither owner nor admin trigger no request.
        if (AvRoomDataManager.get().isRoomOwner) {
            //房主
            viewModel?.stateHolder
                ?.updateRoomInfo(true, null, if (check) "0" else "1", null)
        } else if (AvRoomDataManager.get().isRoomAdmin) {
            //管理员
            viewModel?.stateHolder
                ?.updateRoomByAdmin(true, null, if (check) "0" else "1", null)
        }
    }

    /**
     * 开启/关闭礼物特效, 0:开启
     */
    private fun updateGiftEffectSwitch(check: Boolean) {
        // Uses the same "0" for checked and the same owner/admin split as the car-entry switch,
        // but sends the value in the second slot and passes false as the first argument.
        if (AvRoomDataManager.get().isRoomOwner) {
            //房主
            viewModel?.stateHolder
                ?.updateRoomInfo(false, if (check) "0" else "1", null, null)
        } else if (AvRoomDataManager.get().isRoomAdmin) {
            //管理员
            viewModel?.stateHolder
                ?.updateRoomByAdmin(false, if (check) "0" else "1", null, null)
        }
    }

    private fun updateRoomMessageCategories(check: Boolean) {
        // The toast below is shown before the filter request is sent, so it appears whatever the
        // outcome. A checked switch sends filter value 0.
        val userService = ServiceManager.getService(IAuthService::class.java) ?: return
        val ticket = userService.ticket
        val currentUid = userService.currentUid
        if (check) {
            TaskToast.getInstance()
                .showTaskToast(this, getString(R.string.room_start_success_toast))
        } else {
            TaskToast.getInstance()
                .showTaskToast(this, getString(R.string.room_close_success_toast))
        }
        ServiceManager.getService(IAVRoomService::class.java).changeRoomMsgFilter(
            AvRoomDataManager.get().isRoomOwner, if (check) 0 else 1, ticket, currentUid
        )
    }

    /* ===================== 红包 ===================== */

    /**
     * 关闭/开启红包
     */
    private fun setRedEnvelopeSwitch(isOpen: Boolean) {
        // Unlike the other switches, the boolean is passed on unchanged.
        viewModel?.stateHolder?.setRedEnvelopeSwitch(isOpen)
    }


    /**
     * An inner class, so it can reach viewModel, tag, mBinding and the seat helpers of the
     * enclosing activity.
     */
    inner class SubTypeSwitcher {
        /**
         * 房间类型
         *
         * @param type  房间配置
         */
        fun switchSubType(type: Int) {
            // Values outside 1..3 return before the panel is hidden, so the panel stays visible.
            if (type !in 1..3) return

            // Captured before the request so setMicSeatsEnabled knows the previous layout.
            val currentSubType = AvRoomDataManager.get().mCurrentRoomInfo.subType
            // Choosing the current type sends no request, and the panel is still hidden below.
            if (currentSubType != type) {
                viewModel?.stateHolder
                    ?.updateRoomSubType(type.toString(), AvRoomDataManager.get().isRoomOwner,
                        object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
                            override fun onError(e: Exception) {
                                LogUtil.debug(tag, "==onError=${e.message}")
                                ToastUtil.show(e.message)
                            }

                            override fun onResponse(response: ServiceResult<RoomInfo>?) {
                                if (response != null && response.isSuccess) {
                                    AvRoomDataManager.get().setmCurrentRoomInfo(response.data)

                                    //踢麦上人员下麦
                                    kickUsersOffMics(type)

                                    //设置麦位是否可用
                                    setMicSeatsEnabled(currentSubType, type)

                                    ToastUtil.show(
                                        RenlaBexApplication.getAppContext().getString(R.string.operate_success)
                                    )
                                } else {
                                    ToastUtil.show(
                                        RenlaBexApplication.getAppContext().getString(R.string.operate_fail)
                                    )
                                }
                            }
                        })
            }
            // Runs as soon as the request is sent, without waiting for the response.
            mBinding.layout.visibility = View.GONE
        }
    }

    class RoomSettingAdapter(context: Context) :
        BaseBindingAdapter<RoomSettingItemBean, RoomSettingItemBinding>(context,
            R.layout.adapter_room_setting_item,
            object : DiffUtil.ItemCallback<RoomSettingItemBean>() {
                /**
                 * Uses the bean's own equals, so two beans count as the same item only when that
                 * equality holds.
                 */
                override fun areItemsTheSame(oldItem: RoomSettingItemBean, newItem: RoomSettingItemBean): Boolean {
                    return newItem == oldItem
                }

                /**
                 * Only the checked state and the title decide whether a row is redrawn; changes to
                 * other fields do not trigger a rebind.
                 */
                override fun areContentsTheSame(oldItem: RoomSettingItemBean, newItem: RoomSettingItemBean): Boolean {
                    return oldItem.isSelect == newItem.isSelect && oldItem.title == newItem.title
                }
            }) {

        override fun onBindItem(
            binding: RoomSettingItemBinding, item: RoomSettingItemBean, holder: RecyclerView.ViewHolder
        ) {
            binding.setItem(item)

            // Type 0 marks a switch row, and every other type shows the icon.
            if (item.type == 0) {
                binding.switchButton.visibility = View.VISIBLE
                // The old listener is removed before the bound state is restored, so a recycled
                // view does not report that restore as a user click.
                binding.switchButton.setOnCheckedChangeListener(null)
                binding.switchButton.isChecked = item.isSelect
                binding.iconImage.visibility = View.GONE
            } else {
                binding.switchButton.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
            }

            // Attached even when the switch is hidden, and each toggle reports the new checked
            // state.
            binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                itemClickListener?.onItemClick(item.id, isChecked)
            }

            binding.iconImage.setOnClickListener {
                itemClickListener?.onItemClick(item.id, false)
            }

        }

        // Only one listener is kept, and while it is null clicks are dropped.
        private var itemClickListener: ItemClickListener? = null

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        interface ItemClickListener {
            fun onItemClick(itemId: String, check: Boolean)
        }

    }

}
