/*
 * Animates gift images flying across the screen, one per entry in a list of gift receipts. For
 * each entry, a coroutine on the default dispatcher looks up the gift and the mic points of the
 * sender and receiver from AvRoomDataManager, and builds an ImageView placed at the sender point.
 * It then switches to the main thread to attach the view to the given RelativeLayout and load its
 * image. A keyframed ObjectAnimator moves the image to the screen centre, enlarges it there, then
 * carries it to the receiver point over four seconds, after which a listener detaches the view.
 * Horizontal motion is mirrored when the language is right-to-left.
 */
package com.galderia.su.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.renlabex.framework.extentions.dpToPx
import com.renlabex.framework.extentions.loadGifImage
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.MyBaseUtils
import com.renlabex.framework.util.util.LanguageUtils
import com.torsabex.gift.GiftInfo
import com.torsabex.gift.GiftReceiveInfo
import com.torsabex.gift.IGiftService
import com.torsabex.manager.AvRoomDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GiftAnimationUtils {
    /**
     * The context must be an AppCompatActivity, because its lifecycleScope runs the work; the cast
     * throws otherwise, and the coroutine is cancelled when that lifecycle ends. giftWidth sets
     * both sides of each image view, while giftHeight only enters the vertical centring offset.
     */
    fun showGiftFromSenderToReceiver(context: Context, giftReceiveInfos: MutableList<GiftReceiveInfo>, giftWidth: Int, giftHeight: Int, flSend: RelativeLayout) {
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Default) {
            // Entries are handled in list order. The loop suspends only for the main-thread hops
            // and not for earlier animations, so several gifts can be in flight at once.
            for (i in giftReceiveInfos.indices) {

                val receiveInfo = giftReceiveInfos[i]
                val mMicPointMap = AvRoomDataManager.get().mMicPointMap
                // If the gift id is not found, return@launch ends the whole coroutine, so later
                // entries in the list are not handled either.
                val giftInfo: GiftInfo = ServiceManager.getService(IGiftService::class.java)
                    .findGiftInfoById(receiveInfo.giftId) ?: return@launch
                // A null point map or an unmapped mic position yields a null point for sender or
                // receiver, and both cases are handled below.
                val uidPosition = AvRoomDataManager.get().getMicPosition(receiveInfo.uid)
                val targetUidPosition = AvRoomDataManager.get().getMicPosition(receiveInfo.targetUid)
                val send = mMicPointMap?.get(uidPosition)
                val receive = mMicPointMap?.get(targetUidPosition)
                // Fall back to a fixed point when the receiver has no mic position
                val endPoint = receive ?: Point(10.dpToPx(), 20.dpToPx())
                val startPoint: Point
                val layoutParams: RelativeLayout.LayoutParams
                // Get full screen center (adjusting for gift size is handled later in offsets)
                val screenCenter = Point(MyBaseUtils.getScreenWidth() / 2, MyBaseUtils.getScreenHeight() / 2)
                val flGiftChild = ImageView(context)
                if (send == null) {
                    // Start from top center if sender position is unknown
                    startPoint = Point(MyBaseUtils.getScreenWidth() / 2 - giftWidth / 2, MyBaseUtils.scaleInt(10))
                    layoutParams = RelativeLayout.LayoutParams(giftWidth, giftWidth)
                    if (LanguageUtils.isRtlLanguage()) {
                        // RTL: Set UI margin for right positioning
                        layoutParams.rightMargin = MyBaseUtils.getScreenWidth() / 2 - giftWidth / 2
                    } else {
                        // LTR: Set UI margin for left positioning
                        layoutParams.leftMargin = MyBaseUtils.getScreenWidth() / 2 - giftWidth / 2
                    }
                    layoutParams.topMargin = MyBaseUtils.scaleInt(10)
                } else {
                    // The sender's mic point is used as the image's top-left corner, through the
                    // margins set below.
                    startPoint = send
                    layoutParams = RelativeLayout.LayoutParams(giftWidth, giftWidth)
                    if (LanguageUtils.isRtlLanguage()) {
                        // RTL: Set UI margin for right positioning
                        layoutParams.rightMargin = send.x
                    } else {
                        // LTR: Set UI margin for left positioning
                        layoutParams.leftMargin = send.x
                    }
                    layoutParams.topMargin = send.y
                }
                flGiftChild.layoutParams = layoutParams
                flGiftChild.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                // The animated gift URL is preferred, and picUrl is used only when giftUrl is
                // null.
                val url = giftInfo.giftUrl ?: giftInfo.picUrl
                // View-tree changes must happen on the main thread, so attaching and image loading
                // hop there; the loop then resumes on the default dispatcher.
                withContext(Dispatchers.Main) {
                    flSend.addView(flGiftChild)
                    flGiftChild.loadGifImage(url)
                }
                // Always use full screen center as reference point
                val centerPoint = screenCenter
                // Calculate offset to center gift at full screen center
                val center_x = (centerPoint.x - startPoint.x - giftWidth / 2).toFloat()
                val center_y = (centerPoint.y - startPoint.y - giftHeight / 2).toFloat()
                // Keyframe fractions are parts of the 4000 ms run. The image reaches the centre at
                // 800 ms, holds there until 3200 ms, and arrives at the receiver at 4000 ms.
                val interpolator = AccelerateDecelerateInterpolator()
                val translationXPropertyValuesHolder: PropertyValuesHolder
                // In right-to-left layouts every horizontal offset is negated, so the path is
                // mirrored.
                if (LanguageUtils.isRtlLanguage()) {
                    val keyframe_tran_rtl_start = Keyframe.ofFloat(0f, 0f)
                    val keyframe_tran_rtl_center_start = Keyframe.ofFloat(0.2f, -center_x)
                    val keyframe_tran_rtl_center_stop = Keyframe.ofFloat(0.4f, -center_x)
                    // A keyframe's interpolator shapes the segment that leads into it. Here the
                    // final leg to the receiver eases in and out, while the hold segments keep a
                    // single value.
                    keyframe_tran_rtl_center_stop.interpolator = interpolator
                    val keyframe_tran_rtl_stop = Keyframe.ofFloat(0.8f, -center_x)
                    keyframe_tran_rtl_stop.interpolator = interpolator
                    val keyframe_tran_rtl_end = Keyframe.ofFloat(1f, (endPoint.x - startPoint.x).toFloat() * -1)
                    keyframe_tran_rtl_end.interpolator = interpolator
                    translationXPropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                        "translationX", keyframe_tran_rtl_start, keyframe_tran_rtl_center_start,
                        keyframe_tran_rtl_center_stop, keyframe_tran_rtl_stop, keyframe_tran_rtl_end
                    )
                } else {
                    val keyframe_tran_start = Keyframe.ofFloat(0f, 0f)
                    val keyframe_tran_center_start = Keyframe.ofFloat(0.2f, center_x)
                    val keyframe_tran_center_stop = Keyframe.ofFloat(0.4f, center_x)
                    keyframe_tran_center_stop.interpolator = interpolator
                    val keyframe_tran_stop = Keyframe.ofFloat(0.8f, center_x)
                    keyframe_tran_stop.interpolator = interpolator
                    // The final offset is the distance from start to receiver. For example, a
                    // receiver at x 800 from a start at x 100 gives 700.
                    val keyframe_tran_end = Keyframe.ofFloat(1f, (endPoint.x - startPoint.x).toFloat())
                    keyframe_tran_end.interpolator = interpolator
                    translationXPropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                        "translationX", keyframe_tran_start, keyframe_tran_center_start,
                        keyframe_tran_center_stop, keyframe_tran_stop, keyframe_tran_end
                    )
                }
                // Y-axis animation
                val keyframe_tran_y_start = Keyframe.ofFloat(0f, 0f)
                val keyframe_tran_y_center_start = Keyframe.ofFloat(0.2f, center_y)
                val keyframe_tran_y_center_stop = Keyframe.ofFloat(0.4f, center_y)
                keyframe_tran_y_center_stop.interpolator = interpolator
                val keyframe_tran_y_stop = Keyframe.ofFloat(0.8f, center_y)
                keyframe_tran_y_stop.interpolator = interpolator
                val keyframe_tran_y_end = Keyframe.ofFloat(1f, (endPoint.y - startPoint.y).toFloat())
                keyframe_tran_y_end.interpolator = interpolator
                // The scaleX and scaleY holders share these keyframes. Scale is 0.8 at the start,
                // 1 on arrival at the centre (800 ms), 1.5 at 1600 ms, and 2 from 2400 to 3200 ms,
                // then it shrinks back to 0.8 at the receiver.
                val keyframe_scale_start = Keyframe.ofFloat(0f, 0.8f)
                val keyframe_scale_bank_start = Keyframe.ofFloat(0.2f, 1f)
                val keyframe_scale_shawl_stop = Keyframe.ofFloat(0.4f, 1.5f)
                val keyframe_scale_center_stop = Keyframe.ofFloat(0.6f, 2f)
                val keyframe_scale_stop = Keyframe.ofFloat(0.8f, 2f)
                val keyframe_scale_end = Keyframe.ofFloat(1f, 0.8f)
                val translationYPropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                    "translationY", keyframe_tran_y_start, keyframe_tran_y_center_start,
                    keyframe_tran_y_center_stop, keyframe_tran_y_stop, keyframe_tran_y_end
                )
                val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    flGiftChild,
                    PropertyValuesHolder.ofKeyframe(
                        "scaleX",
                        keyframe_scale_start, keyframe_scale_bank_start, keyframe_scale_shawl_stop,
                        keyframe_scale_center_stop, keyframe_scale_stop, keyframe_scale_end
                    ),
                    PropertyValuesHolder.ofKeyframe(
                        "scaleY",
                        keyframe_scale_start, keyframe_scale_bank_start, keyframe_scale_shawl_stop,
                        keyframe_scale_center_stop, keyframe_scale_stop, keyframe_scale_end
                    ),
                    translationYPropertyValuesHolder,
                    translationXPropertyValuesHolder
                )
                objectAnimator.setDuration(4000)
                // Starting the animator is done on the main thread that owns the view.
                withContext(Dispatchers.Main) {
                    objectAnimator.start()
                }
                // When the run ends, the view removes itself from its parent, so finished gift
                // views do not pile up in flSend.
                objectAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        val viewGroup = flGiftChild.getParent() as ViewGroup
                        viewGroup.removeView(flGiftChild)
                    }
                })
            }
        }
    }



}
