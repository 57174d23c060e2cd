/*
 * Drives a room's team PK panel and its game and music entry points, as a fragment base that
 * subclasses call with their RoomBaseBinding. Event-bus messages (PK start, result, headwear
 * updates, game requests) and the BrabeZaStore info LiveData feed the views; renderPkInfo draws
 * the scoreboard and, for statuses 2 and 3, posts a START_TEAM_PK_COUNT_DOWN pair, while
 * updatePkTime redraws the timer and critical-window effects from the tick values it receives. The
 * PK status is read back from CommonInfoProvider at click and tick time rather than kept in the
 * fragment. initClick, bindEvents and initObservers register listeners with this fragment as
 * lifecycle owner, so they must run once the binding's views exist.
 */
package com.galderia.su.room.meetroom.fragment

import android.view.View
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.linkedaudio.channel.R
import com.utils.CommonInfoProvider
import com.utils.TimeCountDowner
import com.vm.GameVm
import com.vm.RoomVm
import com.vm.BrabeZaVm
import com.renlabex.framework.extentions.formatMinutesSeconds
import com.renlabex.framework.extentions.hide
import com.renlabex.framework.extentions.isNotEmptyList
import com.renlabex.framework.extentions.loadSvga
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.playSvga
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.extentions.show
import com.renlabex.framework.extentions.toFloatOrZero
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.MyBaseUtils
import com.renlabex.framework.util.SvgaPlayerHelper
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.auth.IAuthService
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.bean.BeanUpdateHeadWear
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.presenter.HomePartyPresenter
import com.torsabex.room.view.IHomePartyView
import com.galderia.su.base.fragment.BaseFragment2
import com.galderia.su.room.inroompk.BrabeZaQnaDialog
import com.galderia.su.room.inroompk.BrabeZaResultDialog
import com.galderia.su.room.inroompk.BrabeZaWarKingRewardDialog
import app.binding.RoomBaseBinding
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import brabeza.BrabeZaStore
import app.turntable.TurntableDialog
import com.galderia.su.room.game.RoomGameDialog
import com.galderia.su.ui.web.WSWebViewActivity
import com.torsabex.bean.BeanGameInfo

open class MeetPartyRoomFragmentKt : BaseFragment2<IHomePartyView, HomePartyPresenter>(){

    /**
     * Sends the start and prepare requests from the timer click and computes the two score bar
     * widths in renderPkInfo.
     */
    val brabeZaVm: BrabeZaVm = BrabeZaVm()
    val roomVm: RoomVm = RoomVm()
    private val gameVm = GameVm()
    /**
     * Reset whenever renderPkInfo gets null info and by resetPkViews, which runs for statuses 0, 1
     * and 3.
     */
    val countDowner: TimeCountDowner = TimeCountDowner("TEAM_PK_COUNT_DOWN")

    /**
     * Holds the last result dialog shown, so showPkResult can skip a result whose record id was
     * already shown and dismiss the old dialog before showing a new one.
     */
    private var pkResultDialog: BrabeZaResultDialog? = null

    /**
     * The fetched list arrives through getGameListLiveData, which initObservers watches to refresh
     * the game list view.
     */
    override fun initiate() {
        gameVm.fetchGameList()
    }

    /**
     * A null binding registers nothing. The status is read fresh on each click: 1 starts the PK, 3
     * prepares a new one, and any other status leaves the click with no effect.
     */
    open fun initClick(binding: RoomBaseBinding?) {
        if (binding != null) {
            binding.tvBrabeZaTime.setSafeClick {
                val currentPkInfo = CommonInfoProvider.getBrabeZaInfo()
                when (currentPkInfo?.pkStatus) {
                    1 -> {
                        // The stored duration is sent as a string, defaulting to 0 when missing,
                        // so a 5-minute PK sends "5".
                        brabeZaVm.startPk(CommonInfoProvider.getBrabeZaInfo()!!.pkDuration.orZero().toString())
                    }

                    3 -> {
                        brabeZaVm.preparePk(
                            CommonInfoProvider.getBrabeZaInfo()?.pkDuration.orZero().toString(), null
                        )
                    }
                }
            }
            // Any of these four values is null when no PK info is stored, and the dialog receives
            // them as they are.
            binding.ivBrabeZaQna.setSafeClick {
                val currentPkInfo = CommonInfoProvider.getBrabeZaInfo()
                BrabeZaQnaDialog(
                    currentPkInfo?.criticalStartSecond,
                    currentPkInfo?.criticalEndSecond,
                    currentPkInfo?.kingSupportConfigValue,
                    currentPkInfo?.scoreRate
                ).show(childFragmentManager, "")
            }
        }
    }

    /**
     * Every observer is tied to this fragment's lifecycle, so calling this again on the same
     * fragment adds a second set of observers.
     */
    open fun bindEvents(binding: RoomBaseBinding) {
        LiveEventBus.get().with("ON_TEAM_PK_START", BeanBrabeZaInfo::class.java).observe(this) { info ->
            run {
                playPkStartAnim(binding, info)
            }
        }
        // The payload is handed on as it is; only the enter animation is played from it.
        LiveEventBus.get().with("SHOW_TEAM_PK_ANIMATION").observe(this) {
            playPkNewEnterAnim(this, binding, it)
        }
        LiveEventBus.get().with("ON_TEAM_PK_RESULT", BeanBrabeZaInfo::class.java)
            .observe(this) { info -> showPkResult(this, info) }

        // Any CLICK_GAME message hides both side game views, whatever its payload.
        LiveEventBus.get().with("CLICK_GAME").observe(this) { hideGameViews(binding, it) }
        // The room's game list and tool menu ask for these; the room opens them.
        LiveEventBus.get().with("OPEN_ROOM_GAME_WEBVIEW", BeanGameInfo::class.java).observe(this) {
            WSWebViewActivity.start(requireActivity(), it.gameUrl, 1)
        }
        LiveEventBus.get().with("SHOW_GAME_TURNTABLE").observe(this) { TurntableDialog.showForRoom(childFragmentManager) }
        LiveEventBus.get().with("ROOM_ITEM_MUSIC").observe(this) { showMusicPlayer() }
        // The dialog gets 1 when the current room has a non-empty password and 0 otherwise,
        // including when there is no current room info.
        binding.gameListView.container.setSafeClick {
            val roomIfLock = if (AvRoomDataManager.get().mCurrentRoomInfo?.roomPwd.isNullOrEmpty()) 0 else 1
            RoomGameDialog.newInstance(roomIfLock).show(childFragmentManager, "roomGame")
        }
        // updateHeadWear casts the payload to BeanUpdateHeadWear, so a message of another type
        // throws ClassCastException there.
        LiveEventBus.get().with("UPDATE_HEAD_WEAR").observe(this) {
            run {
                updateHeadWear(binding, it)
            }
        }
    }

    /** The room's music player, made from its stub the first time the tool menu asks for it. */
    private fun showMusicPlayer() {
        // Does nothing when the fragment has no view yet or has lost it.
        val root = view ?: return
        // A ViewStub leaves the hierarchy once inflated, so only the first call finds it and
        // inflates the player; later calls skip straight to making the layouts visible.
        root.findViewById<android.view.ViewStub>(R.id.vs_music_player)?.let {
            it.layoutResource = R.layout.layout_room_music_player
            it.inflate()
        }
        root.findViewById<View>(R.id.music_box_layout)?.visibility = View.VISIBLE
        root.findViewById<View>(R.id.fl_root)?.visibility = View.VISIBLE
    }

    open fun initObservers(binding: RoomBaseBinding) {
        BrabeZaStore.brabeZaInfo.observe(this) { info ->
            if (info == null) return@observe
            renderPkInfo(binding, info)
            binding.rvBrabeZa.adapter.notifyDataSetChanged()
        }

        gameVm.getGameListLiveData().observe(this) { games ->
            if (games.isNotEmptyList()) {
                binding.gameListView.refresh()
            }
        }
    }

    /**
     * pair.first is milliseconds turned into whole seconds for the critical-window test, and
     * pair.second is the remaining milliseconds; for example (95_400, 24_600) gives leftSecond 95
     * and remainSecond 24. Only statuses 2 and 3 update views.
     */
    fun updatePkTime(binding: RoomBaseBinding, pair: Pair<Long, Long>) {
        val leftSecond = (pair.first / 1000).toInt()
        val remainTime = pair.second
        val currentPkInfo = CommonInfoProvider.getBrabeZaInfo()
        when (currentPkInfo?.pkStatus) {
            2 -> {
                binding.tvBrabeZaTime.text = TimeUtils.millis2String(remainTime, "mm:ss")
                val criticalStartSecond = currentPkInfo?.criticalStartSecond.orZero()
                val criticalEndSecond = currentPkInfo?.criticalEndSecond.orZero()
                // Both bounds must be non-zero and the window is half-open; with start 60 and end
                // 90, leftSecond 60 through 89 shows the strike effect and 90 does not.
                val showProgressStrike =
                    criticalStartSecond != 0 && criticalEndSecond != 0 && criticalStartSecond <= leftSecond && leftSecond < criticalEndSecond
                if (showProgressStrike) {
                    // Visibility doubles as the "already playing" flag, so the two animations
                    // start only on the first tick inside the window and are not restarted each
                    // second.
                    if (binding.svgaBrabeZaProgressStrike.visibility != View.VISIBLE) {
                        SvgaUtil.playSvga(
                            binding.svgaBrabeZaProgressStrike, "", "anim_team_pk_progress_strike.svga",
                            1, -1, null, false
                        )
                        binding.svgaBrabeZaStrikeCountdown.playSvga(
                            "anim_team_pk_stirke_countdown.svga", true
                        )
                    }
                    // This reduces to criticalEndSecond - leftSecond - 1; with end 90 and
                    // leftSecond 70 it shows 19.
                    val elapseStrikeTime =
                        criticalEndSecond - criticalStartSecond - (leftSecond - criticalStartSecond) - 1
                    binding.tvStrikeCountdown.text = elapseStrikeTime.toString()
                    val criticalRate = currentPkInfo?.criticalRate.toFloatOrZero()
                    // The rate is shown as a whole percent, so a criticalRate of 1.5 gives 150 and
                    // a missing rate gives 0.
                    val pkValue = (criticalRate * 100).toInt()
                    binding.tvPkValue.text = getString(R.string.pk_value_200, pkValue)

                    binding.svgaBrabeZaProgressStrike.visibility = View.VISIBLE
                    binding.svgaBrabeZaStrikeCountdown.visibility = View.VISIBLE
                    binding.tvStrikeCountdown.visibility = View.VISIBLE
                    binding.tvPkValue.show()
                } else {
                    binding.svgaBrabeZaProgressStrike.stopAnimation()
                    binding.svgaBrabeZaStrikeCountdown.stopAnimation()
                    binding.svgaBrabeZaProgressStrike.visibility = View.GONE
                    binding.svgaBrabeZaStrikeCountdown.visibility = View.GONE
                    binding.tvStrikeCountdown.visibility = View.GONE
                    binding.tvPkValue.hide()
                }
                // Integer division drops the fraction, so the overlay shows for remainSecond 15
                // down to 1, and a remainder under one second counts as 0 and falls to the else
                // branch.
                val remainSecond = remainTime / 1000
                if (remainSecond in 1..15) {
                    // As with the strike effect, the countdown animation starts only when its view
                    // is not yet visible.
                    if (binding.svgaBrabeZaCountdown.visibility != View.VISIBLE) {
                        SvgaUtil.playSvga(
                            binding.svgaBrabeZaCountdown, "", "anim_team_pk_countdown.svga",
                            1, -1, null, false
                        )
                    }
                    binding.tvCountdown.visibility = View.VISIBLE
                    binding.svgaBrabeZaCountdown.visibility = View.VISIBLE
                    binding.tvCountdown.text = remainSecond.toString()
                } else {
                    // Outside the last 15 seconds the countdown views are cleared only while the
                    // strike effect is not showing; while the strike view is visible they are left
                    // as they are.
                    if (binding.svgaBrabeZaProgressStrike.visibility != View.VISIBLE) {
                        binding.tvCountdown.hide()

                        binding.svgaBrabeZaCountdown.stopAnimation()
                        binding.svgaBrabeZaCountdown.hide()
                        binding.svgaBrabeZaProgressStrike.stopAnimation()
                        binding.svgaBrabeZaProgressStrike.hide()
                    }
                }
            }

            3 -> {
                // Status 3 shows the play-again label followed by the remaining time as mm:ss.
                binding.tvBrabeZaTime.text =
                    getString(R.string.play_again) + " " + TimeUtils.millis2String(
                        remainTime, "mm:ss"
                    )
            }
        }
    }

    /**
     * The two bars hide only for status 0 or null info, and the middle progress animation is
     * started on every call, including when info is null.
     */
    open fun renderPkInfo(binding: RoomBaseBinding, info: BeanBrabeZaInfo?) {
        val pkStatus = info?.pkStatus ?: 0
        binding.viewPkBarMain.visibility =
            if (pkStatus == 0) View.GONE else View.VISIBLE
        binding.viewPkBarSub.visibility =
            if (pkStatus == 0) View.GONE else View.VISIBLE
        binding.svgaProgressMiddle.playSvga("anim_team_pk_progress_middle.svga", true)
        // Everything below assumes non-null info; a null update only resets the countdown.
        if (info == null) {
            countDowner.reset()
            return
        }

        // win 1 marks red and 2 marks blue; INVISIBLE keeps the badge's layout space for the other
        // cases.
        binding.ivRedWin.visibility =
            if (info?.win.orZero() == 1) View.VISIBLE else View.INVISIBLE
        binding.ivBlueWin.visibility =
            if (info?.win.orZero() == 2) View.VISIBLE else View.INVISIBLE
        // The gift tip shows only during a running PK while both scores are still 0. Its percent
        // comes from firstRate, so 0.5 shows 50.
        binding.tvGiftTip.visibility =
            if (info?.pkStatus == 2 && info?.blueScore == 0 && info?.redScore == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvGiftTip.text =
            StringUtils.getString(R.string.team_pk_gift_tip, (info?.firstRate.toFloatOrZero() * 100).toInt())
        when (info?.pkStatus) {
            1, 3 -> {
                // For statuses 1 and 3 the start tip shows only when getUserId matches
                // getCurrentUid2. The shake animation starts only if the tip was not already
                // visible, so repeated renders don't restart it.
                if (CommonInfoProvider.getUserId() == CommonInfoProvider.getCurrentUid2()) {
                    if (binding.ivBrabeZaStartTip.visibility != View.VISIBLE) {
                        MyBaseUtils.logBase("播放开始提示动画")
                        val shake =
                            AnimationUtils.loadAnimation(context, R.anim.up_down_animation)
                        binding.ivBrabeZaStartTip.startAnimation(shake)
                    }
                    binding.ivBrabeZaStartTip.show()
                } else {
                    binding.ivBrabeZaStartTip.hide()
                    binding.ivBrabeZaStartTip.clearAnimation()
                }
            }

            else -> {
                binding.ivBrabeZaStartTip.hide()
                binding.ivBrabeZaStartTip.clearAnimation()
            }
        }
        when (info?.pkStatus) {
            0 -> resetPkViews(binding, this)
            1 -> {
                resetPkViews(binding, this)
                binding.tvBrabeZaTime.text = getString(R.string.start_pk)
            }

            2 -> {
                // The label is drawn once from endTime minus now; the posted (createTime, endTime)
                // pair is what keeps the countdown running.
                binding.tvBrabeZaTime.text = info?.endTime!!.minus(System.currentTimeMillis())
                    .formatMinutesSeconds()
                LiveEventBus.get().with("START_TEAM_PK_COUNT_DOWN").post(
                    Pair(info.createTime, info.endTime)
                )
            }

            3 -> {
                resetPkViews(binding, this)
                // The duration is padded to two digits, so 5 shows as "05:00".
                val pkDuration = info?.pkDuration.orZero().toString().padStart(2, '0')
                binding.tvBrabeZaTime.text = getString(R.string.play_again) + " $pkDuration:00"
                // The countdown runs from now until endTime plus endToReadyTime converted from
                // seconds; an endToReadyTime of 30 adds 30_000 ms.
                LiveEventBus.get().with("START_TEAM_PK_COUNT_DOWN").post(
                    Pair(
                        System.currentTimeMillis(),
                        info.endTime.orZero() + info.endToReadyTime.orZero() * 1000
                    )
                )
            }
        }

        // Status 1 is still matching, so both sides show the matching label; every other status
        // shows the raw scores, which read "null" when a score is missing.
        if (info?.pkStatus != 1) {
            binding.tvRedScore.text = info?.redScore.toString()
            binding.tvBlueScore.text = info?.blueScore.toString()
        } else {
            binding.tvRedScore.text = getString(R.string.matching)
            binding.tvBlueScore.text = getString(R.string.matching)
        }

        // The widths from the view model replace the score labels' widths, which is how the two
        // bars are sized against each other.
        val (redWidth, blueWidth) = brabeZaVm.calculateScoreProgress(info)
        binding.tvRedScore.layoutParams = binding.tvRedScore.layoutParams.apply { width = redWidth }
        binding.tvBlueScore.layoutParams =
            binding.tvBlueScore.layoutParams.apply { width = blueWidth }

        binding.ivRedMvp.bind(
            avatar = info?.topRedSupportAvatar,
            headwearPic = info?.topRedSupportHeadwearUrl,
            headwearPagUrl = info?.topRedSupportHeadwearPagUrl,
            headwearVggUrl = info?.topRedSupportHeadwearVggUrl,
            defaultDrawable = R.mipmap.ic_team_pk_mvp_red
        )
        binding.ivBlueMvp.bind(
            avatar = info?.topBlueSupportAvatar,
            headwearPic = info?.topBlueSupportHeadwearUrl,
            headwearPagUrl = info?.topBlueSupportHeadwearPagUrl,
            headwearVggUrl = info?.topBlueSupportHeadwearVggUrl,
            defaultDrawable = R.mipmap.ic_team_pk_mvp_red
        )
        binding.tvRedNick.text = info?.topRedSupportNick ?: ""
        binding.tvBlueNick.text = info?.topBlueSupportNick ?: ""
    }

    /**
     * Writes the new headwear into the queue member's room data when that member is found,
     * refreshes the PK list, and rebinds either MVP badge whose top supporter uid matches the
     * event, passing a null avatar.
     */
    private fun updateHeadWear(binding: RoomBaseBinding, it: Any) {
        (it as BeanUpdateHeadWear).also { event ->
            AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(event.uid.orZero().toString()).run {
                this?.mChatRoomMember?.vggUrl = event.vggUrl
                this?.mChatRoomMember?.headwear_url = event.picUrl
                this?.mChatRoomMember?.pagHeadwearUrl = event.pagUrl
            }
            binding.rvBrabeZa.adapter.notifyDataSetChanged()
            if (CommonInfoProvider.getBrabeZaInfo()?.topRedSupportUid == event.uid) {
                binding.ivRedMvp.bind(
                    avatar = null,
                    headwearPic = event.picUrl,
                    headwearPagUrl = event.pagUrl,
                    headwearVggUrl = event.vggUrl
                )
            }
            if (CommonInfoProvider.getBrabeZaInfo()?.topBlueSupportUid == event.uid) {
                binding.ivBlueMvp.bind(
                    avatar = null,
                    headwearPic = event.picUrl,
                    headwearPagUrl = event.pagUrl,
                    headwearVggUrl = event.vggUrl
                )
            }
        }
    }

    /**
     * Loads the start animation into the shared animation view that the enter animation also uses.
     */
    private fun playPkStartAnim(
        binding: RoomBaseBinding, info: BeanBrabeZaInfo
    ) {
        binding.svgaBrabeZaAnim.loadSvga("anim_team_pk_start.svga")
    }

    private fun playPkNewEnterAnim(
        fragment: MeetPartyRoomFragmentKt, binding: RoomBaseBinding, it: Any
    ) {
        SvgaPlayerHelper.getInstance(fragment.context)
            .playSvga(
                binding.svgaBrabeZaAnim, "anim_team_pk_new_enter.svga", 1
            )
    }

    /**
     * A result dialog appears only when win is set and the same record is not already showing. The
     * king reward dialog is checked separately and shows when kingSupportUid is non-zero and
     * equals the current user's uid, even when win is null.
     */
    private fun showPkResult(fragment: MeetPartyRoomFragmentKt, info: BeanBrabeZaInfo) {
        info.apply {
            if (win != null) {
                val showedTheSamePkResult =
                    fragment.pkResultDialog != null && BrabeZaResultDialog.getPkRecordId() == pkRecordId
                if (!showedTheSamePkResult) {
                    fragment.pkResultDialog?.dismissAllowingStateLoss()
                    fragment.pkResultDialog = BrabeZaResultDialog(this)
                    fragment.pkResultDialog?.show(fragment.childFragmentManager, "")
                }
            }
        }
        if (info.kingSupportUid != 0L && info.kingSupportUid == ServiceManager.getService(IAuthService::class.java).currentUid) {
            BrabeZaWarKingRewardDialog(info).show(fragment.childFragmentManager, "")
        }
    }

    private fun hideGameViews(binding: RoomBaseBinding, it: Any) {
        binding.viewGameLeft.hide()
        binding.viewGameRight.hide()
    }

    /**
     * Hides the countdown and strike views and resets the countdown for statuses 0, 1 and 3.
     */
    private fun resetPkViews(
        binding: RoomBaseBinding,
        fragment: MeetPartyRoomFragmentKt
    ) {
        binding.svgaBrabeZaCountdown.hide()
        binding.tvCountdown.hide()
        binding.svgaBrabeZaStrikeCountdown.hide()
        binding.tvStrikeCountdown.hide()
        binding. svgaBrabeZaProgressStrike.hide()
        fragment.countDowner.reset()
    }
}
