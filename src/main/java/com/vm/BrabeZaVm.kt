/*
 * Drives the team PK flow for a room: it fetches the PK config and keeps its record id, and it
 * sends prepare, start, cancel and end requests through WsApiRepository. Each request runs in the
 * view-model scope. On success it sets one of the signal LiveData fields for the UI and writes or
 * clears the shared BrabeZaStore.brabeZaInfo. fetchRoomBrabeZaConfig must succeed before
 * cancelPrepare or endPk, because both send the record id that fetch stores.
 * calculateScoreProgress turns the current red and blue scores into progress-bar widths measured
 * against the screen width.
 */
package com.vm

import androidx.lifecycle.MutableLiveData
import api.WsApiRepository
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.utils.CommonInfoProvider
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.next
import com.renlabex.framework.util.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.bean.BeanRoomBrabeZaConfigRsp
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.bean.RoomInfo
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import brabeza.BrabeZaStore

/**
 * 组队pk
 */
class BrabeZaVm : BaseViewModel() {

    /**
     * The value is set only by fetchRoomBrabeZaConfig. endPk reads its pkRecordId, so that fetch
     * must have succeeded before endPk is called.
     */
    private val roomPkConfig = MutableLiveData<BeanRoomBrabeZaConfigRsp>()//获取房间的组队pk配置信息
    /**
     * Like cancelPrepareState, startPkState and endPkState, this only ever receives an empty
     * string after a successful request, so observers should treat each emission as an event and
     * not read its value.
     */
    private val preparePkState = MutableLiveData<Any>()//进入准备界面
    private val roomInfo = MutableLiveData<RoomInfo>()
    private var pkDuration = 0//pk时长
    /**
     * This stays 0 until fetchRoomBrabeZaConfig succeeds. cancelPrepare sends whatever value it
     * holds at that moment.
     */
    private var pkRecordId = 0L//pk记录id
    private var pkSessionId = 0L
    private val cancelPrepareState = MutableLiveData<Any>()//取消准备状态
    private val startPkState = MutableLiveData<Any>()//开始pk状态
    private val endPkState = MutableLiveData<Any>()//结束pk

    fun setPkSessionId(id: Long) {
        pkSessionId = id
    }

    fun getCurrentUserId(): Long {
        return CommonInfoProvider.getUserId()
    }

    fun getCancelPrepareState(): MutableLiveData<Any> {
        return cancelPrepareState
    }

    fun getEndPkState(): MutableLiveData<Any> {
        return endPkState
    }

    fun getRoomPkConfig(): MutableLiveData<BeanRoomBrabeZaConfigRsp> {
        return roomPkConfig
    }

    fun getStartPkState(): MutableLiveData<Any> {
        return startPkState
    }

    fun getPreparePkState(): MutableLiveData<Any> {
        return preparePkState
    }

    fun getPkRecordId(): Long {
        return pkRecordId
    }

    /**
     * Splits the full screen width between red and blue in proportion to their scores. Neither
     * side gets less than 20% of the width. The result is returned as (redWidth, blueWidth).
     */
    fun calculateScoreProgress(brabeZaInfo: BeanBrabeZaInfo): Pair<Int, Int> {
        val maxWidth = ScreenUtils.getScreenWidth()
        val redScore = brabeZaInfo.redScore
        val blueScore = brabeZaInfo.blueScore
        val totalScore = (redScore + blueScore).toFloat()
        val minRatio = 0.2f
        var redRatio: Float
        var blueRatio: Float

        if (totalScore != 0f) {
            redRatio = redScore / totalScore
            blueRatio = blueScore / totalScore

            // Clamps a losing red side to 0.2/0.8. Example: red 10 and blue 90 on a 1000px screen
            // gives red ratio 0.1, so the widths become 200 and 800 instead of 100 and 900.
            if (redRatio < minRatio) {
                redRatio = minRatio
                blueRatio = 1 - minRatio
            }

            // For non-negative scores the two ratios sum to 1, so at most one of these two clamps
            // can apply.
            if (blueRatio < minRatio) {
                redRatio = 1 - minRatio
                blueRatio = minRatio
            }
        } else {
            // When both scores are 0 the bar is split evenly, which also avoids dividing by zero.
            redRatio = 0.5f
            blueRatio = 0.5f
        }

        // Each width is truncated by toInt(), so the two widths can total less than the screen
        // width. Example: 1081 * 0.5 = 540.5 becomes 540 on both sides, a total of 1080.
        val redWidth = (maxWidth * redRatio).toInt()
        val blueWidth = (maxWidth * blueRatio).toInt()

        LogUtil.logWithDefaultTag("pk进度条 $redWidth $blueWidth 原始值：$redScore $blueScore")
        return redWidth to blueWidth
    }

    /**
     * 取消准备
     */
    fun cancelPrepare() {
        // Sends the pkRecordId field. That field is 0 until fetchRoomBrabeZaConfig has stored a
        // value.
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.cancelBrabeZa(pkRecordId, getCurrentUserId())
            }.next {
                if (it.isSuccess) {
                    cancelPrepareState.value = ""
                    // Clearing the shared store after a successful cancel lets views observing it
                    // drop the current PK display.
                    BrabeZaStore.brabeZaInfo.value = null
                }
            }
        }
    }

    fun endPk() {
        launchInViewModelScope {
            httpFlow {
                // Reads the record id from the config LiveData rather than the pkRecordId field.
                // Both are set in the same success branch of fetchRoomBrabeZaConfig, so they hold
                // the same value.
                WsApiRepository.endBrabeZa(roomPkConfig.value!!.pkRecordId, getCurrentUserId())
            }.next {
                if (it.isSuccess) {
                    endPkState.value = ""
                    BrabeZaStore.brabeZaInfo.value = null
                }
            }
        }
    }

    /**
     * @param isFirstTime 是否首次进入房间
     */
    fun fetchPkInfo(isFirstTime: Boolean) {
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.getBrabeZaInfo(getCurrentUserId())
            }.next {
                if (it.isSuccess) {
                    BrabeZaStore.brabeZaInfo.value = it.data
                    // The animation event is posted only on the first fetch, so later calls with
                    // isFirstTime false update the store without replaying it.
                    if (isFirstTime && it.data?.pkStatus == 2) {//首次获取且pk状态为2时显示动画
                        LiveEventBus.get().with("SHOW_TEAM_PK_ANIMATION").post("")
                    }
                }
            }
        }
    }

    fun fetchRoomInfo() {
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.getRoom(getCurrentUserId())
            }.next {

            }
        }
    }

    fun fetchRoomBrabeZaConfig() {
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.getBrabeZaConfig(getCurrentUserId())
            }.next {
                // If the request fails or returns no data, the config, duration and record id all
                // keep their previous values.
                if (it.isSuccess && it.data != null) {
                    roomPkConfig.value = it.data!!
                    setPkDuration(it.data!!.pkDuration)
                    setPkRecordId(it.data!!.pkRecordId)
                }
            }
        }
    }

    /**
     * 开始pk
     */
    fun startPk(duration: String) {
        // Only a user whose id equals getCurrentUid2() may start. Any other user gets the
        // only_the_room_owner_to_open toast and no request is sent.
        if (CommonInfoProvider.getUserId() != CommonInfoProvider.getCurrentUid2()) {
            ToastUtil.showToast(StringUtils.getString(R.string.only_the_room_owner_to_open))
        } else {
            //需要带完整的队伍成员信息
            launchInViewModelScope {
                val redUids = ArrayList<Long>()
                val blueUids = ArrayList<Long>()
                // Loop index i runs 1..10 and maps to mic position i - 1. Seats 1, 2, 3, 6 and 7
                // form red, and seats 4, 5, 8, 9 and 10 form blue. Example: uids on seats 1 and 4
                // give red [uid1] and blue [uid4].
                for (i in 1..10) {
                    val member = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(i - 1)?.mChatRoomMember
                    // An empty seat or a missing member yields 0 and is skipped, so only occupied
                    // seats are sent.
                    val uid = member?.uid ?: 0L//1-10号麦位
                    if (uid != 0L) {
                        if (i == 1 || i == 2 || i == 3 || i == 6|| i==7) {
                            redUids.add(uid)
                        }
                        if (i == 4 || i == 5 || i in 8..10) {
                            blueUids.add(uid)
                        }
                    }
                }

                // Each team needs at least one occupied seat. Otherwise a toast is shown and
                // nothing is requested.
                if (redUids.isEmpty() || blueUids.isEmpty()) {
                    ToastUtil.showToast(StringUtils.getString(R.string.please_on_mic_first))
                } else {
                    httpFlow {
                        WsApiRepository.launchBrabeZa(duration, getCurrentUserId(), redUids, blueUids)
                    }.next {
                        if (it.isSuccess) {
                            startPkState.value = ""
                            if (it.data != null) {
                                // The store is updated only when data is present, so a successful
                                // response without data leaves the previous info in place.
                                BrabeZaStore.brabeZaInfo.postValue(it.data)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 准备pk
     */
    fun preparePk(duration: String, pkInfoBean: RoomPkInfoBean?) {
        if (CommonInfoProvider.getUserId() != CommonInfoProvider.getCurrentUid2()) {
            ToastUtil.showToast(StringUtils.getString(R.string.only_the_room_owner_to_open))
        } else {
            // The checks run in order: owner check, then an active 1v1 PK (non-null pkInfoBean),
            // then the room's subType. Only after all three pass is the request sent.
            if (pkInfoBean != null) {//1v1进行中
                ToastUtil.showToast(StringUtils.getString(R.string.team_pk_model_1v1_tip))
            } else {
                val controlMicType = AvRoomDataManager.get().mCurrentRoomInfo.subType
                // Room subTypes 1 and 3 get the 10-seat tip and subType 4 gets the game tip. Every
                // other subType goes on to the request.
                if (controlMicType == 1 || controlMicType == 3) {
                    ToastUtil.showToast(StringUtils.getString(R.string.team_pk_10_seat_tip))
                } else if (controlMicType == 4) {
                    ToastUtil.showToast(StringUtils.getString(R.string.team_pk_model_game_tip))
                } else {
                    launchInViewModelScope {
                        httpFlow {
                            // Unlike the other calls, this one passes the user id as a String.
                            WsApiRepository.startBrabeZa(duration, getCurrentUserId().toString())
                        }.next {
                            if (it.isSuccess) {
                                BrabeZaStore.brabeZaInfo.value = it.data
                                preparePkState.value = ""
                            }
                        }
                    }
                }
            }
        }
    }

    fun setPkDuration(duration: Int) {
        pkDuration = duration
    }

    fun setPkRecordId(id: Long) {
        pkRecordId = id
    }
}
