/*
 * Shows the current room's details and lets users other than the owner collect or uncollect the
 * room. onViewCreated takes the room from AvRoomDataManager and fills the views through
 * bindRoomInfo. For someone else's room, it also wires the collect button and asks IRoomService
 * for the collect status. Results come back through the CoreEvent callbacks onRoomCollect and
 * onRoomCollectFail, which redraw the button through updateCollectView. isCollected is the state
 * these paths share. It stays false until a status answer arrives, and toggleCollect reads it to
 * choose between collecting and uncollecting.
 */
package app.roominfo

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.GameRecordItemBinding as FragmentRoomInfoBinding
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ClipboardUtil
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.IRoomService
import com.torsabex.room.IRoomServiceClient
import com.torsabex.room.bean.RoomInfo
import com.galderia.su.model.CountryFlagManager
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils

/**
 * 房间信息 Fragment
 * 负责显示房间的详细信息,包括:
 * - 房间基本信息(房间号、名称、公告等)
 * - 房间等级和经验值
 * - 房间收藏功能
 * - 房间统计数据(粉丝数、到访数、被赠送数)
 * - 房间标签和语言设置
 */
class RoomInfoFragment : BaseFragment() {

    // 日志标签
    private val TAG = RoomInfoFragment::class.java.simpleName

    // 房间信息界面的 Binding 对象
    private lateinit var roomBinding: FragmentRoomInfoBinding

    // 房间收藏状态
    private var isCollected:Boolean = false

    /**
     * 根据语言代码获取对应的语言显示名称
     * @param code 语言代码
     * @return 对应的语言显示名称
     */
    private fun getLanguageName(code: String?): String {
        // The Chinese label is the fallback, so null and any code not listed below, such as "de",
        // return it. The checks are independent, but the codes differ, so at most one overrides
        // it. "in" is the code Java's Locale has long used for Indonesian, which is why it maps to
        // the id label.
        var keyId: String = getString(R.string.me_lauguage_zh)
        if (code == "en") {
            keyId = getString(R.string.me_lauguage_en)
        }
        if (code == "fa") {
            keyId = getString(R.string.me_lauguage_fa)
        }
        if(code=="ar"){
            keyId = getString(R.string.me_lauguage_ar)
        }
        if(code=="ur"){
            keyId = getString(R.string.me_lauguage_ur)
        }
        if(code=="tr"){
            keyId = getString(R.string.me_lauguage_tr)
        }
        if(code=="in"){
            keyId = getString(R.string.me_lauguage_id)
        }
        if(code=="hi"){
            keyId = getString(R.string.me_lauguage_hi)
        }
        return keyId
    }

    /**
     * 绑定房间信息到界面
     * 设置房间的各项信息,包括基本信息、等级、统计数据等
     * @param info 房间信息对象
     */
    private fun bindRoomInfo(info: RoomInfo) {
        // 设置房主头像
        AvatarLoader.loadNoAnimation(roomBinding.ivAvatar.context,info.avatar, roomBinding.ivAvatar)
        
        // 设置房间标题
        roomBinding.tvFootB.text=info.title

        // 设置房主昵称
        roomBinding.marqueeName.text=info.nick

        // 设置房间ERBAN号
        roomBinding.tvPrice.text="ID: ("+info.erbanNo.toString()+")"

        // 设置用户信息点击事件
        roomBinding.llTags.setOnClickListener {
            // Tapping the tags row opens the room owner's profile by the owner's uid, not the room
            // number.
            UserInfoActivity.start(roomBinding.llTags.context,info.uid)
        }

        // 设置房间号并添加复制功能
        roomBinding.tvFootA.text="ID: "+info.roomNo.toString();
        roomBinding.tvFootA.setOnClickListener {
            // Copies only the bare room number, without the "ID: " prefix shown in the text. The
            // message_copy string is used as the clip label.
            ClipboardUtil.clipboardCopyText(
                roomBinding.tvFootA.context,
                roomBinding.tvFootA.context.getString(R.string.message_copy),
                "${info.roomNo}"
            )
            if (ClipboardUtil.showClipToast()) ToastUtil.show(
                roomBinding.tvFootA.context.getString(
                    R.string.message_copy
                )
            )
        }

        // 设置房间统计数据
        roomBinding.tvExtraY.text = NumberFormatUtils.getTotalCountNumberLabel(info.roomFans)  // 房间粉丝数
        roomBinding.tvFootE.text = NumberFormatUtils.getTotalCountNumberLabel(info.sendUidNum)  // 房间被赠送数
        roomBinding.tvFootD.text = NumberFormatUtils.getTotalCountNumberLabel(info.userInroomNum)  // 房间到访数

        // 设置房间等级信息
        roomBinding.clRoot.setOnClickListener {
            openRoomLevelPage(it)  // 点击打开房间等级页面
        }

        // 设置房间等级字体
        roomBinding.tvExtraX.typeface = Typeface.createFromAsset(resources.assets, "font_room_level.ttf")
        // With expLevel 5 the text reads "Lv.5". The custom font is loaded from assets on every
        // bind.
        roomBinding.tvExtraX.text = "Lv." + info.expLevel  // 显示房间等级

        // 设置房间经验值进度条
        val progress = ((info.exp.toDouble() / info.totalExp.toDouble()) * 100).toInt()
        // Example: exp 30 and totalExp 120 give 25. The value is clamped to 1..100, so zero or
        // negative progress still shows a sliver. If totalExp is 0, the double division gives
        // Infinity, which toInt turns into Int.MAX_VALUE and then 100, or NaN for 0/0, which
        // becomes 0 and then 1. Only secondaryProgress is set.
        roomBinding.pbProgress.secondaryProgress = if (progress <= 0) 1 else if (progress >= 100) 100 else progress

        // 设置经验值文本(带高亮效果)
        var content = getString(R.string.info_room_level_show) + " " +
                info.exp.toString() + "/" +
                info.totalExp.toString()
        // Highlights the first occurrence of the exp digits. With the label "Level", exp 30 and
        // totalExp 120, content is "Level 30/120" and the span covers indices 6 to 8. If the label
        // text itself contained those digits, the earlier match would be coloured instead.
        var highlightText = info.exp.toString()
        val start = content.indexOf(highlightText, 0, false)
        val spannableString = SpannableString(content)
        val span = ForegroundColorSpan(ContextCompat.getColor(roomBinding.tvFootC.context, R.color.color_8561ff))
        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the span's end would take the
        // highlight colour too.
        spannableString.setSpan(span, start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        roomBinding.tvFootC.setText(spannableString, TextView.BufferType.SPANNABLE)

        // 设置语言信息,未设置时按英语显示
        roomBinding.tvTime.text=getLanguageName(info.language ?: "en")

        // 设置国家信息
        roomBinding.tvSubtitle.text=if (info?.countryCode.isNullOrEmpty()) "----" else CountryFlagManager.getInstance().getCountryInfo(roomBinding.tvSubtitle.context, info?.countryCode).country

        // 设置房间标签
        roomBinding.tvCount.text=info.roomTag

        // 设置房间公告
        roomBinding.tvTitle.text=if(info.roomNotice!=null)info.roomNotice else roomBinding.tvTitle.context.getString(R.string.room_info_no_notice)

    }

    /**
     * 房间收藏服务回调
     * @param success 是否显示提示信息
     * @param isCollect 是否收藏状态
     */
    @CoreEvent(coreClientClass = IRoomServiceClient::class)
    fun onRoomCollect(success: Boolean, isCollect: Boolean) {
        // Stores the server-reported state before redrawing, so the next tap on the button sends
        // the opposite operation.
        isCollected = isCollect
        updateCollectView(success)
    }

    /**
     * 房间收藏失败回调
     * @param success 是否显示提示信息
     * @param errorMessage 错误信息
     */
    @CoreEvent(coreClientClass = IRoomServiceClient::class)
    fun onRoomCollectFail(success: Boolean, errorMessage: String) {
        // On failure isCollected keeps its old value. Only the button is redrawn and the error is
        // optionally shown.
        updateCollectView(false)
        // Here the success flag only controls the error toast. updateCollectView gets false, so it
        // shows no success message of its own.
        if (success) {
            ToastUtil.show(errorMessage)
        }
    }

    /**
     * 更新房间收藏按钮状态
     * @param showToast 是否显示提示信息
     */
    private fun updateCollectView(showToast: Boolean) {
        // The toast text follows the new state: collected shows collect_success, and not collected
        // shows cancel_collect_success.
        if (isCollected) {
            // 已收藏状态
            roomBinding.tvExtraZ.setText(R.string.collected)
            roomBinding.tvExtraZ.setBackgroundResource(R.drawable.bg_d9d9d9_corner20)
            if (showToast) {
                ToastUtil.show(getString(R.string.collect_success))
            }
        } else {
            // 未收藏状态
            roomBinding.tvExtraZ.setText(R.string.collect)
            roomBinding.tvExtraZ.setBackgroundResource(R.drawable.bg_8561ff_corner20)
            if (showToast) {
                ToastUtil.show(getString(R.string.cancel_collect_success))
            }
        }
    }
    /**
     * 打开房间等级页面
     * 跳转到房间等级详情页面
     * @param view 点击的视图
     */
    private fun openRoomLevelPage(view: View) {
        // The page opens only when this fragment is hosted by a RoomMoreInfoDialog. Otherwise
        // the click does nothing.
        var url = UriProvider.H5_URL + "/roomLevel/index.html"
        // The URL is always the H5 room-level page under UriProvider.H5_URL; the view argument is
        // not used.
        if (parentFragment is RoomMoreInfoDialog) {
            (parentFragment as RoomMoreInfoDialog).show(url)
        }
    }

    /**
     * 切换房间收藏状态
     * @param roomInfo 房间信息
     * @param view 点击的视图
     */
    private fun toggleCollect(roomInfo: RoomInfo, view: View) {
        // Sends operation 0 to uncollect when collected, and 1 to collect otherwise. isCollected
        // changes only when onRoomCollect arrives, so repeated taps before the reply send the same
        // operation again.
        if (isCollected) {
            // 取消收藏操作
            ServiceManager.getService(IRoomService::class.java).opRoomCollect(0, roomInfo.uid)
        } else {
            // 收藏操作
            ServiceManager.getService(IRoomService::class.java).opRoomCollect(1, roomInfo.uid)
        }
    }

    /**
     * Fragment 数据绑定配置
     * @return 返回数据绑定配置对象
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // No view model is passed to the binding config, only the layout.
        return DataBindingConfig(R.layout.fragment_room_info, null)
    }

    /**
     * 初始化数据
     * 空实现
     */
    override fun initData() {
    }

    /**
     * Fragment 创建完成后的初始化
     * 设置房间信息和收藏状态
     * @param view Fragment 的根视图
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // roomBinding must be set here before bindRoomInfo or updateCollectView touch any view,
        // since both read it.
        roomBinding = binding as FragmentRoomInfoBinding
        // With no current room the method stops here, so the views stay unfilled, no click
        // listener is set and no collect status is requested.
        val roomInfo: RoomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        bindRoomInfo(roomInfo)

        // 判断是否是用户自己的房间
        if (ServiceManager.getService(IAuthService::class.java).currentUid == roomInfo.uid) {
            // The owner cannot collect their own room, so this branch sets no collect listener and
            // sends no status query, and isCollected stays false.
            roomBinding.llInfo.visibility = View.GONE  // 隐藏收藏按钮
        } else {
            roomBinding.llInfo.visibility = View.VISIBLE  // 显示收藏按钮
            // 设置收藏按钮点击事件
            roomBinding.tvExtraZ.setOnClickListener { v -> toggleCollect(roomInfo, v) }
            // 查询房间收藏状态
            ServiceManager.getService(IRoomService::class.java).queryRoomCollectStatus(roomInfo.uid)
        }
    }
}
