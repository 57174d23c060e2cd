/*
 * Turns gift events delivered through ServiceManager into display models and shows them one after
 * another through a GiftControl. Each event handler funnels its gift into addQueen, which emits it
 * on a shared flow from the main dispatcher. A single collector started in init takes items in
 * order and calls showDc. Registration follows attach and detach, and detaching also clears the
 * GiftControl and drops it, so the next gift builds a new one.
 */
package com.galderia.su.room.meetroom.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renlabex.framework.extentions.getValidActivity
import com.renlabex.framework.extentions.launchIO
import com.renlabex.framework.extentions.launchMain
import com.renlabex.framework.extentions.withMain
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.torsabex.gift.GiftReceiveInfo
import com.torsabex.gift.IGiftService
import com.torsabex.gift.IGiftServiceClient
import com.torsabex.gift.MultiGiftReceiveInfo
import com.torsabex.user.VersionsService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shows received gifts, queued through a shared flow and displayed one after another.
 */
class GiftDCView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mGiftControl: GiftControl? = null
    /**
     * With no replay or buffer, emit suspends until the collector takes the item. The Int is the
     * display type: 1 by default, 2 for lucky-rate free gifts.
     */
    private val giftFlow = MutableSharedFlow<Pair<GiftReceiveInfo, Int>>()
    /**
     * Lets onAttachedToWindow re-register only after a detach; the first attach skips it because
     * init has already registered.
     */
    private var mUnregistered = false

    init {
        orientation = VERTICAL
        ServiceManager.register(this)

        launchIO(context) {
            giftFlow
                .asSharedFlow()
                .collect { pair ->
                    val (info, giftType) = pair
                    showDc(info, giftType)
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mUnregistered) {
            ServiceManager.register(this)
            mUnregistered = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ServiceManager.unregister(this)
        mUnregistered = true
        mGiftControl?.apply {
            clearGifts()
            mGiftControl = null
        }
    }

    /**
     * Folds a gift sent to several targets into one entry whose count is the per-target count
     * times the number of targets, for example giftNum 3 sent to 4 uids shows 12. A null info
     * queues nothing.
     */
    private fun handleMultiGift(info: MultiGiftReceiveInfo?) {
        info?.let {
            val ids = info.targetUids
            val messageBuilder = GiftReceiveInfo().apply {
                uid = info.uid
                giftNum = (info.giftNum * ids.size)
                nick = info.nick
                giftId = info.giftId
                avatar = info.avatar
            }
            addQueen(messageBuilder)
        }
    }

    private fun addQueen(gift: GiftReceiveInfo?, type: Int = 1) {
        // Drops null gifts, gift id 0 and uids of 0 or below; nothing is queued either when the
        // context yields no valid activity.
        if (gift != null && gift.giftId != 0 && gift.uid > 0) {
            context.getValidActivity()?.let {
                launchMain(it) {
                    giftFlow.emit(gift to type)
                }
            }
        }
    }

    private suspend fun showDc(info: GiftReceiveInfo, type: Int) {
        val giftModel = PkWinItemAdapter.obtain()
        giftModel.setType(type)
        giftModel.setUid(info.uid.toString())
        giftModel.setNick(info.nick.toString())
        giftModel.setAvatar(info.avatar)
        giftModel.setGiftId(info.giftId.toString())

        // Type 2 takes its sign number and picture from the event itself; other types look the
        // picture up by gift id and leave it unset when the lookup returns null.
        if (type == 2) {
            giftModel.setSignNum(info.signNum)
            giftModel.setGiftPic(info.giftPic)
        } else {
            val giftInfo = ServiceManager.getService(IGiftService::class.java).findGiftInfoById(info.giftId)
            if (giftInfo != null) {
                giftModel.setGiftPic(giftInfo.giftUrl)
            }
        }

        giftModel.setTime(System.currentTimeMillis())
        giftModel.setGiftNum(info.giftNum)

        // The GiftControl is created lazily on the main thread because detaching sets it back to
        // null.
        withMain {
            if (mGiftControl == null) {
                mGiftControl = GiftControl(context)
                // Attach to position 3
                mGiftControl?.attachLayout(this@GiftDCView, 3)?.setHideMode(false)
            }

            if (type == 2) {
                mGiftControl?.sendGift(giftModel, false)
            } else {
                mGiftControl?.sendGift(giftModel)
            }
        }
    }

    @Throws(Exception::class)
    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onRecieveGiftMsg(info: GiftReceiveInfo?) {
        info?.let {
            // Blanks the room id on the incoming object itself before it is queued.
            it.roomId = ""
        }
        addQueen(info)
    }

    @Throws(Exception::class)
    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onReceiveAllInRoomGiftMsg(info: MultiGiftReceiveInfo?) {
        handleMultiGift(info)
    }

    @Throws(Exception::class)
    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onRecieveMultiGiftMsg(info: MultiGiftReceiveInfo?) {
        handleMultiGift(info)
    }

    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onGiftLuckyRateFree(giftReceiveInfo: GiftReceiveInfo) {
        val versionsService = ServiceManager.getService(VersionsService::class.java)
        // Lucky-rate free gifts are queued as type 2 only while showGameStatus is true, and are
        // otherwise ignored.
        if (versionsService.showGameStatus) {
            addQueen(giftReceiveInfo, 2)
        }
    }

    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onSuperGiftMsg(info: GiftReceiveInfo?) {
        addQueen(info)
    }
}
