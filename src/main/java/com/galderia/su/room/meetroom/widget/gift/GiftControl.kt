/*
 * Queues gift items and shows each one as an animated frame inside a LinearLayout, with no more
 * frames on screen than the count given to attachLayout. sendGift first tries to update a frame
 * already showing the same giftKey; otherwise addGift queues the item, merging it into an active
 * queued entry with that key. showNextGift pops the queue head, builds and binds a frame, and adds
 * it on the main thread. When a frame reports it has finished, it plays its exit animation, is
 * removed, and showNextGift fills the freed slot. Until attachLayout runs, frameCount stays 0, so
 * nothing is ever shown.
 */
package com.galderia.su.room.meetroom.widget.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.extentions.getValidActivity
import com.renlabex.framework.extentions.launchDefault
import com.renlabex.framework.extentions.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftControl(mContext: Context) : GiftFrameLayout.GiftAnimationListener {

    var context: Context = mContext
        private set

    private var giftLayout: LinearLayout? = null
    /**
     * Pending gifts, oldest first; nextGift takes from index 0, and entries may be changed in
     * place when counts are merged.
     */
    private val giftQueue: ArrayList<PkWinItemAdapter> = arrayListOf()
    private var frameCount = 0
    private var hideMode = false
    // 1 inserts new frames at the top, anything else appends them
    private var layoutMode = 0

    @Synchronized
    private fun addGift(giftBean: PkWinItemAdapter, forceAdd: Boolean) {
        // When the queue was empty, display starts at once; if every slot is busy, showNextGift
        // returns and the item waits for recycleFrame.
        if (giftQueue.isEmpty()) {
            giftQueue.add(giftBean)
            showNextGift()
            return
        }

        // Example: a queued active entry with key "a" and count 2, plus a new "a" with count 3,
        // becomes count 5 with the new sendTime, and nothing is appended. Only the first active
        // match is merged; an inactive entry with the same key does not stop a new entry being
        // appended.
        if (forceAdd) {
            // 查找队列里是否有相同key并且在有效期内的礼物
            var found = false
            for (queuedGift in giftQueue) {
                if (TextUtils.equals(queuedGift.giftKey, giftBean.giftKey) && queuedGift.isActive) {
                    // 找到了，增加数量
                    queuedGift.count += giftBean.count
                    queuedGift.sendTime = giftBean.sendTime
                    found = true
                    break
                }
            }
            if (!found) {
                giftQueue.add(giftBean)
            }
        } else {
            giftQueue.add(giftBean)
        }
    }

    /**
     * The frame is marked recycled and removed before showNextGift runs, so the child count
     * already reflects the freed slot.
     */
    private fun recycleFrame(view: GiftFrameLayout) {
        view.recycled = true
        view.setGiftViewEndVisibility(isQueueEmpty)
        giftLayout?.removeView(view)
        showNextGift()
    }

    /**
     * Each read removes the head of the queue, so it must be read only when that gift is going to
     * be shown; it gives null when the queue is empty.
     */
    private val nextGift: PkWinItemAdapter?
        @Synchronized
        get() {
            var giftBean: PkWinItemAdapter? = null
            if (giftQueue.isNotEmpty()) {
                giftBean = giftQueue[0]
                giftQueue.removeAt(0)
            }
            return giftBean
        }

    private fun fadeOutFrame(giftFrameLayout: GiftFrameLayout, index: Int) {
        giftFrameLayout.currentShowStatus = false
        // The frame is recycled only when the exit animation ends, so its slot stays taken until
        // then.
        giftFrameLayout.exitAnimator(null)?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                recycleFrame(giftFrameLayout)
            }
        })

    }

    override fun onGiftFrameFinished(giftFrameLayout: GiftFrameLayout) {
        fadeOutFrame(giftFrameLayout, giftFrameLayout.index)
    }

    @Synchronized
    fun clearGifts() {
        // The queue is emptied first so that removing the frames cannot pull queued gifts back on
        // screen.
        giftQueue.clear()
        val childCount = giftLayout?.childCount.orZero()
        for (i in 0 until childCount) {
            val giftFrameLayout = giftLayout!!.getChildAt(i) as GiftFrameLayout
            giftFrameLayout.reset()
            giftFrameLayout.clearFrame()
        }
        giftLayout?.removeAllViews()
    }

    val isQueueEmpty: Boolean
        @Synchronized
        get() {
            return giftQueue.isEmpty()
        }

    fun sendGift(gift: PkWinItemAdapter, forceAdd: Boolean = true) {
        if (forceAdd) {
            val childCount = giftLayout?.childCount.orZero()
            for (i in 0 until childCount) {
                val giftFrameLayout = giftLayout!!.getChildAt(i) as GiftFrameLayout
                if (giftFrameLayout.isShowing) {
                    // For a matching frame, giftCount is replaced rather than added to, and
                    // comboCount wins when positive. Example: comboCount 4 and count 1 give 4;
                    // comboCount 0 and count 3 give 3.
                    if (TextUtils.equals(giftFrameLayout.gift.giftKey, gift.giftKey)) {
                        if(gift.comboCount > 0)
                        {
                            giftFrameLayout.giftCount = gift.comboCount
                        }else{
                            giftFrameLayout.giftCount = gift.count
                        }
                        giftFrameLayout.sendGiftTime = gift.sendTime
                        return
                    }
                }
            }
        }
        addGift(gift, forceAdd)
    }

    fun attachLayout(giftLayoutParent: LinearLayout, giftFrameCount: Int): GiftControl {
        if (giftFrameCount <= 0) throw IllegalArgumentException("GiftFrameLayout数量必须大于0")
        val childCount = giftLayoutParent.childCount
        // A parent that already has children is left unattached, and frameCount keeps its old
        // value.
        if (childCount > 0) return this
        this.giftLayout = giftLayoutParent
        this.frameCount = giftFrameCount
        val mCurAnimator = LayoutTransition()
        val mEnterAnimator = mCurAnimator.getAnimator(LayoutTransition.CHANGE_APPEARING)
        mCurAnimator.setAnimator(LayoutTransition.CHANGE_APPEARING, mEnterAnimator)
        val mExitAnimator = mCurAnimator.getAnimator(LayoutTransition.APPEARING)
        mCurAnimator.setAnimator(LayoutTransition.APPEARING, mExitAnimator)
        val mAppearingDelAnimator = mCurAnimator.getAnimator(LayoutTransition.CHANGE_APPEARING)
        // getAnimator returns what was last set, so after this line the DISAPPEARING slot holds
        // the CHANGE_APPEARING animator, and the next line copies that same animator into
        // CHANGE_DISAPPEARING.
        mCurAnimator.setAnimator(LayoutTransition.DISAPPEARING, mAppearingDelAnimator)
        val mChangeAnimator = mCurAnimator.getAnimator(LayoutTransition.DISAPPEARING)
        mCurAnimator.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, mChangeAnimator)
        giftLayout?.layoutTransition = mCurAnimator
        return this
    }


    fun setHideMode(hideMode: Boolean): GiftControl {
        this.hideMode = hideMode
        return this
    }

    @Synchronized
    fun showNextGift() {
        if (isQueueEmpty) return

        launchDefault(context.getValidActivity()) {

            val childCount = giftLayout?.childCount.orZero()
            // The capacity check comes before popping, so a gift that cannot be shown yet stays
            // queued.
            if (childCount >= frameCount) return@launchDefault

            val gift = nextGift ?: return@launchDefault
            // giftType 2 builds an ApiService frame; any other value builds a PresenterBinding
            // frame.
            val giftFrameLayout: GiftFrameLayout = if (gift.giftType == 2) {
                ApiService(context)
            } else {
                PresenterBinding(context)
            }

            giftFrameLayout.index = 0
            giftFrameLayout.giftAnimationListener = this@GiftControl
            giftFrameLayout.hideMode = hideMode

            val margin = ScreenUtil.dip2px(6f)
            val lParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Binding happens before the frame is added. A failed bind recycles the frame at once,
            // which moves on to the next queued gift.
            val success = giftFrameLayout.bindGift(gift)
            withContext(Dispatchers.Main) {
                lParams.topMargin = margin
                // Views are added only on the main thread; layoutMode 1 puts the newest frame at
                // the top.
                if (layoutMode == 1) {
                    giftLayout?.addView(giftFrameLayout, 0, lParams)
                } else {
                    giftLayout?.addView(giftFrameLayout, lParams)
                }
                if (success) {
                    giftFrameLayout.playEntrance(null)
                } else {
                    recycleFrame(giftFrameLayout)
                }
            }
        }
    }

    companion object
}
