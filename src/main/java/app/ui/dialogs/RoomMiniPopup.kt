/*
 * Shows a small floating avatar window for the current room, which the user can drag, tap or
 * close. `showForCurrentRoom` is the entry point. It does nothing without current room info.
 * Otherwise it calls `showPopup`, which dismisses any earlier window, builds a new `PopupWindow`
 * stored in `popupWindow`, looks up the child views, and places the window near the bottom-end
 * corner of the activity. It then loads the avatar from one of three sources. Drag, tap and close
 * events go to the `RoomMiniListener` set through `setRoomMiniListener`. `dismissPopup` and
 * `isPopupShowing` act on the same stored window. The lateinit image views exist only once
 * `showPopup` has run.
 */
package app.ui.dialogs

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.linkedaudio.channel.R
import com.netease.nim.uikit.cache.NimUserInfoCache
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.user.IUserService
import com.galderia.su.RenlaBexApplication
import com.galderia.su.utils.AvatarLoader

/**
 * 以悬浮小窗的形式显示当前房间的头像，可拖动、点击或关闭
 */

class RoomMiniPopup(val context: Activity) : PopupWindow() {

    private val TAG = "CusRoomMiniPop"
    /**
     * The window that is shown, moved and dismissed is this separate instance, which is replaced
     * on every `showPopup` call.
     */
    private var popupWindow: PopupWindow? = null
    private var listener: RoomMiniListener? = null
    private var avatarLayout: RelativeLayout?= null
    private lateinit var ivClose: ImageView
    private lateinit var avatarImage: ImageView

    companion object {
        fun create(context: Activity): RoomMiniPopup {
            return RoomMiniPopup(context)
        }
    }

    private fun showPopup() {
        LogUtil.info(TAG, ": initPop")

        val factory = LayoutInflater.from(context)
        val contentView =
            factory.inflate(R.layout.layout_room_mini_popupwindow, null, false)

        // Dismissing the previous window first keeps repeated calls from leaving several windows
        // on screen.
        popupWindow?.dismiss()
        val popup = PopupWindow(contentView, ScreenUtil.dip2px(96f), ScreenUtil.dip2px(70f), true)
        popupWindow = popup
        // The window is not focusable and does not take outside touches, so keys and touches
        // elsewhere still reach the activity.
        popup.isFocusable = false
        popup.isOutsideTouchable = false
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isClippingEnabled = true
        
        avatarLayout = contentView.findViewById(R.id.avatar_image_layout)
        ivClose = contentView.findViewById(R.id.iv_close_floating_window)
        avatarImage = contentView.findViewById(R.id.avatar_image)
        
        // 按下时记录组件内坐标；移动超过阈值时按原始坐标更新窗口位置；抬起时未移动则视为点击
        contentView.setOnTouchListener(object : View.OnTouchListener {
            private var x: Int = 0
            private var y: Int = 0
            private var rawX: Int = 0
            private var rawY: Int = 0
            private var downX: Int = 0
            private var downY: Int = 0
            private var downRawX: Int = 0
            private var downRawY: Int = 0
            // Every event is consumed by returning true, so this listener alone decides between a
            // drag and a tap on the content view.
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x.toInt()
                        downY = event.y.toInt()
                        downRawX = event.rawX.toInt()
                        downRawY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        x = event.x.toInt()
                        y = event.y.toInt()
                        // Moves under 15 px from the down point are treated as jitter and do not
                        // move the window.
                        if (Math.abs(downX - x) < 15 && Math.abs(downY - y) < 15) {
                            return true
                        }
                        rawX = event.rawX.toInt()
                        rawY = event.rawY.toInt()

                        val screenHeight = ScreenUtil.getScreenHeight(RenlaBexApplication.getAppContext())
                        // Dragging is limited to a vertical band; for example, with a 2000 px
                        // screen and 80 dp = 240 px, only rawY from 240 to 1760 moves the window.
                        if (rawY < ScreenUtil.dip2px(80f) || rawY > (screenHeight - ScreenUtil.dip2px(80f))) {
                            return true //小球拉动的活动区域
                        }
                            
                        val screenWidth = ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext())
                        //更新浮动窗口位置参数
                        val x = screenWidth - rawX - ScreenUtil.dip2px(96f) / 2
                        val y = screenHeight - rawY - ScreenUtil.dip2px(50f) / 2
                        // A width and height of -1 keep the current size, so only the position
                        // changes.
                        popupWindow?.update(x, y, -1, -1, true)
                    }
                    MotionEvent.ACTION_UP -> {
                        x = event.x.toInt()
                        y = event.y.toInt()
                        // A tap is decided by comparing raw screen up and down coordinates against
                        // the same 15 px threshold.
                        if (Math.abs(downRawX - event.rawX.toInt()) < 15 && Math.abs(downRawY - event.rawY.toInt()) < 15) {
                            listener?.onPopupClick()
                        }
                    }
                }
                return true
            }
        })
        
        ivClose.setOnClickListener {
            listener?.onCloseClick()
        }
        
        //窗口位置显示
        popupWindow?.showAtLocation(context.window.decorView, Gravity.END or Gravity.BOTTOM, ScreenUtil.dip2px(20f), ScreenUtil.dip2px(140f))
    }

    /**
     * The window reference is kept after dismissing, so `isPopupShowing` then reports false
     * instead of null.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        avatarLayout?.clearAnimation()
    }

    fun getActivity(): Activity {
        return context
    }

    fun setRoomMiniListener(listener: RoomMiniListener?) {
        this.listener = listener
    }

    fun isPopupShowing(): Boolean {
        // Reports false before the first `showPopup` call as well.
        return this.popupWindow?.isShowing ?: false
    }

    /**
     * The window appears before the avatar is ready; the spinning avatar is filled in afterwards
     * by whichever branch finds user info.
     */
    public fun showForCurrentRoom() {
        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo
        if (currentRoomInfo != null) {
            showPopup()

            // If `IUserService` already caches the room owner, the room's own avatar URL is loaded
            // at once.
            val userInfo = ServiceManager.getService(IUserService::class.java).getCacheUserInfoByUid(currentRoomInfo.uid)
            if (userInfo != null) {
                avatarLayout?.clearAnimation()
                avatarLayout?.visibility = View.VISIBLE
                // A linear interpolator gives the rotation a constant speed, with no easing at the
                // start or end of each turn.
                val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                val lin = LinearInterpolator() //设置插值器
                anim.interpolator = lin
                avatarImage.startAnimation(anim) //添加动画;
                AvatarLoader.loadDefault(context, currentRoomInfo.avatar, avatarImage)
            } else {
                // The uid is turned into a string for the NIM cache; on a cache miss, the user is
                // fetched remotely and nothing is drawn if the result is null.
                if (NimUserInfoCache.getInstance().getUserInfo("" + currentRoomInfo.uid) == null) {
                    NimUserInfoCache.getInstance().getUserInfoFromRemote("" + currentRoomInfo.uid, object : RequestCallbackWrapper<NimUserInfo>() {
                        override fun onResult(code: Int, userInfo: NimUserInfo?, throwable: Throwable?) {
                            if (userInfo != null) {
                                avatarLayout?.clearAnimation()
                                avatarLayout?.visibility = View.VISIBLE
                                val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                                val lin = LinearInterpolator() //设置插值器
                                anim.interpolator = lin
                                avatarImage.startAnimation(anim) //添加动画;
                                // In this branch the avatar comes from the fetched NIM user, not
                                // from the room info.
                                AvatarLoader.loadDefault(context, userInfo.avatar, avatarImage)
                            }

                        }
                    })
                } else {
                    avatarLayout?.clearAnimation()
                    avatarLayout?.visibility = View.VISIBLE
                    val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                    val lin = LinearInterpolator() //设置插值器
                    anim.interpolator = lin
                    avatarImage.startAnimation(anim) //添加动画;
                    AvatarLoader.loadDefault(context, currentRoomInfo.avatar, avatarImage)
                }
            }
        }
    }

    /**
     * `onCloseClick` fires from the close icon, and `onPopupClick` fires when a touch ends within
     * 15 px of where it started.
     */
    interface RoomMiniListener {
        fun onCloseClick()
        fun onPopupClick()
    }
    
}
