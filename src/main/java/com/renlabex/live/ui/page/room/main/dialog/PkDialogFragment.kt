/*
 * Shows a one-to-one PK panel near the top of the room screen, driven by PkBattleViewModel. On
 * each resume it recomputes the progress split, restarts a one-second countdown toward the PK end
 * time and looks up the gift image. The LiveData observers are added once per view and reset in
 * onDestroyView. The dialog closes when the countdown runs out, when pkInfo reports status 3, or
 * after jumping to another room whose uid was clicked.
 */
package com.renlabex.live.ui.page.room.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.DurationUtil
import com.renlabex.live.utils.ScreenUtils
import com.renlabex.live.utils.ViewHelper
import com.torsabex.gift.IGiftService
import com.torsabex.manager.AvRoomDataManager
import com.galderia.su.room.MeetRoomActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.titleview.ScreenUtil2
import viewmodel.PkBattleViewModel

/**
 * PK双方弹框展示
 * <p>
 * - 目前只支持一对一
 */
class PkDialogFragment : BaseDialogFragment() {
    val TAG = "PKDialogFragment"

    private var currentUid: Long? = 0

    override fun getBindingConfig(): DataBindingConfig {
        // roomMainVm must already be assigned by initView here, since reading an unset lateinit
        // property throws.
        return DataBindingConfig(R.layout.fragment_pk_dialog, roomMainVm)
            .addBindingParam(BR.proxy, PkDialogPresenter())
    }

    override fun loadData() {
        // The panel sits 200dp down from the top, as wide as the screen minus 44dp, full height
        // and transparent, and cannot be dismissed by touching outside.
        dialog?.setCanceledOnTouchOutside(false)
        val win = dialog?.window
        val params = win?.attributes
        params?.y = ScreenUtil2.dp2px(200)
        win?.attributes = params

        params?.dimAmount = 0f
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setLayout(ScreenUtils.getScreenWidth() - ViewHelper.dpToPx(requireContext(), 44f), ViewGroup.LayoutParams.MATCH_PARENT)
        win?.setGravity(Gravity.TOP)
    }

    override fun initView() {
        roomMainVm = getActivityViewModel(PkBattleViewModel::class.java)
    }

    inner class PkDialogPresenter

    private var timerDisposable: Disposable? = null

    /**
     * Keeps the pkInfo and clickRoomUid observers from being registered again on every resume; it
     * is cleared in onDestroyView so a new view gets fresh observers.
     */
    private var observersAdded = false


    /**
     * 更新PK进度
     */
    private fun updateProgress(pkInfo: RoomPkInfoBean) {
        // With both scores zero the bar sits at the midpoint 50; otherwise it is creatorScore over
        // the combined score times 100, truncated by toInt.
        if (pkInfo.receiverScore.toInt() == 0 && pkInfo.creatorScore.toInt() == 0) {
            roomMainVm.pkProgress.value = 50
        } else {
            roomMainVm.pkProgress.value = (pkInfo.creatorScore /
                    (pkInfo.creatorScore + pkInfo.receiverScore) * 100).toInt()

            LogUtil.info(
                TAG,
                ":receiverScore= ${pkInfo.receiverScore},creatorScore=${pkInfo.creatorScore},pogress=${roomMainVm.pkProgress.value}"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val pkInfo = roomMainVm.pkInfo.value
        if (pkInfo != null) {
            updateProgress(pkInfo)
            //计时器
            timerDisposable?.dispose()
            timerDisposable =
                    Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // interval with a zero initial delay fires at once, so the countdown
                            // appears without waiting a second.
                            val leftTime = pkInfo.endTime - System.currentTimeMillis()
                            if (leftTime <= 0) {
                                //关闭弹窗
                                dismiss()
                            }
                            roomMainVm.pkCountdown.value =  DurationUtil.formatDuration(leftTime)
            }

            //礼物签名地址
            val giftInfo = ServiceManager
                .getService(IGiftService::class.java).findGiftInfoById(pkInfo.giftId)
            if (giftInfo != null) {
                roomMainVm.giftUrl.value = giftInfo.giftUrl
            }

        }

        if (observersAdded) return
        observersAdded = true

        // LiveData replays its latest value to a new observer, so this also runs once on
        // registration; status 3 closes the panel.
        roomMainVm.pkInfo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                //更新进度
                updateProgress(it)
                if (it.pkStatus == 3) dismiss()
            }
        })

        //监听房间点击从新跳到新直播间
        roomMainVm.clickRoomUid.observe(viewLifecycleOwner, Observer<String> {
            LogUtil.info(TAG, ": it=$it")
            if (it == null) {
                return@Observer
            }
            val pkInfo = roomMainVm.pkInfo.value
            LogUtil.info(TAG, ": pkInfo= c=${pkInfo?.creatorUid},r=${pkInfo?.receiverUid}")
            //是发起者直播间,或者被邀请直播间
            if (AvRoomDataManager.get().mCurrentRoomInfo.uid.toString() == it) {
                if (pkInfo != null) {
                    if (pkInfo.creatorUid == currentUid) {

                        return@Observer
                    }

                    if (pkInfo.receiverUid == currentUid) {

                        return@Observer
                    }
                }

            } else {
                //跳转其他直播间
                MeetRoomActivity.start(activity, it.toLong())
                //关闭弹框
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (timerDisposable != null && !timerDisposable!!.isDisposed()) {
            timerDisposable!!.dispose()
        }
        // Clearing the clicked uid stops LiveData from replaying the old click to the observer
        // added for the next view, which would otherwise jump rooms again.
        roomMainVm.clickRoomUid.value = null
        observersAdded = false
    }

    lateinit var roomMainVm: PkBattleViewModel


    interface PkDialogListener {

    }

    companion object
}
