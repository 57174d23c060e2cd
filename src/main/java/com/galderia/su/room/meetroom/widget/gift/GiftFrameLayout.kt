package com.galderia.su.room.meetroom.widget.gift

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galderia.su.utils.AvatarLoader
import com.linkedaudio.channel.R

/**
 * One frame of the room's gift queue: the sender's avatar and name, the gift's picture and its
 * count. It slides in, stays [STAY_MILLIS] after the last count change and then tells its
 * [giftAnimationListener], which fades it out and frees the slot for the next gift.
 */
abstract class GiftFrameLayout(context: Context) : FrameLayout(context) {

    interface GiftAnimationListener {
        fun onGiftFrameFinished(giftFrameLayout: GiftFrameLayout)
    }

    var index = 0
    var giftAnimationListener: GiftAnimationListener? = null
    var hideMode = false
    var recycled = false
    var currentShowStatus = false
    lateinit var gift: PkWinItemAdapter
        private set
    var sendGiftTime = 0L

    private val avatarView: ImageView
    private val giftView: ImageView
    protected val nickView: TextView
    protected val countView: TextView

    private val finishRunnable = Runnable { giftAnimationListener?.onGiftFrameFinished(this) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_frame, this, true)
        avatarView = findViewById(R.id.iv_gift_frame_avatar)
        giftView = findViewById(R.id.iv_gift_frame_gift)
        nickView = findViewById(R.id.tv_gift_frame_nick)
        countView = findViewById(R.id.tv_gift_frame_count)
    }

    val isShowing: Boolean
        get() = currentShowStatus

    /** A new count shows at once and keeps the frame up for another [STAY_MILLIS]. */
    var giftCount: Int = 0
        set(value) {
            field = value
            post {
                countView.text = countText(value)
                if (currentShowStatus) restartStay()
            }
        }

    protected open fun countText(count: Int): String = "x$count"

    /** Takes the gift's data; false when there is nothing to show. */
    open fun bindGift(gift: PkWinItemAdapter): Boolean {
        this.gift = gift
        sendGiftTime = gift.sendTime
        nickView.text = gift.senderNick
        giftCount = gift.count
        return gift.giftIdText.isNotEmpty() && gift.count > 0
    }

    fun playEntrance(listener: Animator.AnimatorListener?): Animator {
        currentShowStatus = true
        AvatarLoader.loadImage(context, gift.senderAvatar, avatarView, true)
        AvatarLoader.loadImage(context, gift.giftPicUrl, giftView, false)
        val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -resources.displayMetrics.widthPixels / 2f, 0f)
        animator.duration = ENTER_MILLIS
        listener?.let { animator.addListener(it) }
        animator.start()
        restartStay()
        return animator
    }

    fun exitAnimator(listener: Animator.AnimatorListener?): Animator? {
        removeCallbacks(finishRunnable)
        val animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
        animator.duration = EXIT_MILLIS
        listener?.let { animator.addListener(it) }
        animator.start()
        return animator
    }

    private fun restartStay() {
        removeCallbacks(finishRunnable)
        postDelayed(finishRunnable, if (hideMode) STAY_MILLIS / 2 else STAY_MILLIS)
    }

    /** Hides the frame's content once it leaves with no other gift waiting. */
    fun setGiftViewEndVisibility(queueEmpty: Boolean) {
        if (queueEmpty) visibility = View.INVISIBLE
    }

    fun reset() {
        removeCallbacks(finishRunnable)
        animate().cancel()
        currentShowStatus = false
    }

    fun clearFrame() {
        avatarView.setImageDrawable(null)
        giftView.setImageDrawable(null)
        nickView.text = ""
        countView.text = ""
    }

    companion object {
        const val ENTER_MILLIS = 300L
        const val EXIT_MILLIS = 300L
        const val STAY_MILLIS = 3000L
    }
}
