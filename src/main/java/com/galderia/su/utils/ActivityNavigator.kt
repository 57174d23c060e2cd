/*
 * Puts page launches and dialog displays behind one singleton, so callers need no Activity of
 * their own. Most methods get the current top Activity from ActivityUtils, build an explicit
 * Intent from it and add string-keyed extras for the target screen. Others use the Context,
 * Activity or FragmentManager the caller passes in. Methods taking a nullable id return early when
 * isNullOrZero reports true, and only then apply !!. No state is kept between calls, so each
 * launch uses whichever Activity is on top at that moment.
 */
package com.galderia.su.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.renlabex.framework.extentions.isNullOrZero
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.page.activity.ActionEventActivity
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.renlabex.live.ui.page.room.RoomSettingActivity
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity
import com.torsabex.WebUrl
import com.torsabex.auth.IAuthService
import com.torsabex.user.IUserService
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.room.game.RoomMoreDialog
import com.galderia.su.room.meetroom.activity.MeetBlackListActivity
import com.galderia.su.room.meetroom.activity.MeetManagerListActivity
import com.galderia.su.ui.MainActivity
import com.galderia.su.ui.login.activity.AddUserInfoActivity
import com.galderia.su.ui.login.activity.LoginActivity
import com.galderia.su.ui.login.activity.SetPasswordActivity
import com.galderia.su.ui.me.user.activity.ModifyInfoActivity
import com.galderia.su.ui.me.user.activity.UserInfoModifyActivity
import com.galderia.su.ui.me.user.activity.UserModifyPhotosActivity
import com.galderia.su.ui.me.wallet.activity.WalletActivity
import com.galderia.su.ui.me.wallet.activity.WalletActivity2
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.ui.web.WebViewActivityFullScreenWithStatusBar
import app.room.dialog.UserInfoDialog

/**
 * Activity跳转工具类
 * 封装常用的页面跳转逻辑，提供简洁易用的API
 */
object ActivityNavigator {

    /**
     * 跳转到登录界面
     */
    @JvmStatic
    fun openLogin() {
        // The ?.let skips the launch without any error when there is no top Activity, so the call
        // then does nothing.
        ActivityUtils.getTopActivity()?.let {
            it.startActivity(Intent(it, LoginActivity::class.java))
        }
    }

    /**
     * 跳转到设置密码界面
     */
    @JvmStatic
    fun openSetPassword(isSetPassword: Boolean) {
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, SetPasswordActivity::class.java)
            // Extra keys are case-sensitive, so this one must be read with exactly this spelling,
            // capital W included.
            intent.putExtra("isSetPassWord", isSetPassword)
            it.startActivity(intent)
        }
    }

    /**
     * 打开普通WebView
     */
    @JvmStatic
    fun openWebView(url: String?) {
        // Here the top Activity, which may be null, is passed straight to WSWebViewActivity.start,
        // so that method decides what happens when there is none.
        WSWebViewActivity.start(ActivityUtils.getTopActivity(), url)
    }

    /**
     * 打开全屏WebView
     */
    @JvmStatic
    fun openFullScreenWebView(url: String?) {
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, WebViewActivityFullScreenWithStatusBar::class.java)
            intent.putExtra("url", url)
            it.startActivity(intent)
        }
    }

    /**
     * 打开添加用户信息界面
     */
    @JvmStatic
    fun openAddUserInfo(context: Context) {
        context.startActivity(Intent(context, AddUserInfoActivity::class.java))
    }

    /**
     * 打开修改信息界面（带结果返回）
     */
    @JvmStatic
    fun openModifyInfoForResult(activity: Activity, requestCode: Int, title: String?) {
        val intent = Intent(activity, ModifyInfoActivity::class.java)
        intent.putExtra("title", title)
        // The result comes back to this activity's onActivityResult with requestCode, which is how
        // the caller tells such results apart; title travels as the "title" extra.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 打开用户照片修改界面
     */
    @JvmStatic
    fun openModifyPhotos(activity: Activity?, userId: Long) {
        // A null activity makes the call do nothing.
        activity?.let {
            val intent = Intent(it, UserModifyPhotosActivity::class.java)
            intent.putExtra("userId", userId)
            it.startActivity(intent)
        }
    }

    /**
     * 打开用户信息编辑界面
     */
    @JvmStatic
    fun openUserInfoModify(context: Context, userId: Long) {
        val intent = Intent(context, UserInfoModifyActivity::class.java)
        intent.putExtra("userId", userId)
        context.startActivity(intent)
    }

    /**
     * 打开帮助中心
     */
    @JvmStatic
    fun openHelp(context: Context?) {
        WSWebViewActivity.start(context, WebUrl.HELP)
    }

    /**
     * 打开钱包界面
     */
    @JvmStatic
    fun openWallet(context: Context?) {
        // With a null context nothing is started; a non-null one is used both to build the Intent
        // and to start it.
        context?.startActivity(Intent(context, WalletActivity::class.java))
    }

    /**
     * 获取当前顶层Activity
     */
    fun requireTopActivity(): Activity {
        // The methods below use this result directly, both to build the Intent and to start it,
        // with no ?.let guard like the launches above.
        return ActivityUtils.getTopActivity()
    }

    /**
     * 跳转到主界面，清空原有任务栈
     */
    fun openMain() {
        val activity = requireTopActivity()
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK finishes every Activity in the existing task before
        // MainActivity starts, so Back from the main screen cannot return to earlier pages.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * 打开会议房间
     */
    fun openMeetRoom(roomId: Long?) {
        // For example, a null or 0 roomId returns here, while 42 reaches start and is unwrapped to
        // 42.
        if (roomId.isNullOrZero()) {
            return
        }
        val activity = requireTopActivity()
        MeetRoomActivity.start(activity, roomId!!)
    }

    /**
     * 打开会议管理员列表
     */
    fun openMeetManagerList() {
        val activity = requireTopActivity()
        activity.startActivity(Intent(activity, MeetManagerListActivity::class.java))
    }

    /**
     * 打开会议黑名单
     */
    fun openMeetBlackList() {
        val activity = requireTopActivity()
        activity.startActivity(Intent(activity, MeetBlackListActivity::class.java))
    }

    /**
     * 打开房间编辑界面
     */
    fun openRoomEdit() {
        val activity = requireTopActivity()
        // The user record is looked up by the auth service's current uid; if getUserInfoByUid
        // returns null, no screen opens.
        val userInfo = ServiceManager
            .getService(IUserService::class.java)
            .getUserInfoByUid(ServiceManager.getService(IAuthService::class.java).currentUid)
        userInfo?.let {
            val intent = Intent(activity, RoomEditActivity::class.java)
            // The user's defUser value is sent under the key "usertype".
            intent.putExtra("usertype", it.defUser)
            activity?.startActivity(intent)
        }
    }

    /**
     * 打开活动事件界面
     */
    fun openActionEvent() {
        val activity = requireTopActivity()
        activity.startActivity(Intent(activity, ActionEventActivity::class.java))
    }

    /**
     * 打开房间设置界面
     */
    fun openRoomSetting() {
        val activity = requireTopActivity()
        activity.startActivity(Intent(activity, RoomSettingActivity::class.java))
    }

    /**
     * 打开用户信息界面
     */
    fun openUserInfo(userId: Long?) {
        // Same guard as openMeetRoom: an id for which isNullOrZero is true opens nothing.
        if (userId.isNullOrZero()) {
            return
        }
        val activity = requireTopActivity()
        UserInfoActivity.start(activity, userId!!)
    }

    /**
     * 打开钱包界面2
     */
    fun openWallet2(context: Context?) {
        context?.startActivity(Intent(context, WalletActivity2::class.java))
    }

    /**
     * 打开钱包界面并指定Tab
     * @param context 上下文
     * @param tabPosition Tab位置
     */
    fun openWalletTab(context: Context, tabPosition: Int) {
        val intent = Intent(context, WalletActivity::class.java)
        // The tab index travels under "TAB_POSITION"; openWallet starts the same screen without
        // this extra.
        intent.putExtra("TAB_POSITION", tabPosition)
        context.startActivity(intent)
    }

    /**
     * 显示房间更多对话框
     */
    fun showRoomMoreDialog(fragmentManager: FragmentManager, roomIfLock: Int) {
        val dialog = RoomMoreDialog()
        val bundle = Bundle()
        // roomIfLock goes through the dialog's arguments Bundle rather than a constructor, so it
        // is still there when the FragmentManager recreates the fragment.
        bundle.putInt("roomIfLock", roomIfLock)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "")
    }

    /**
     * 显示用户名片对话框
     */
    fun showUserCardDialog(userId: Long?) {
        if (userId.isNullOrZero()) {
            return
        }
        val activity = requireTopActivity()
        // The dialog is built on the top Activity and shown at once. Null or zero ids never get
        // this far because of the guard above.
        UserInfoDialog(activity, userId!!).show()
    }
}
