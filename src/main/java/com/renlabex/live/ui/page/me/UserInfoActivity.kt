/*
 * Shows a user's profile page, either the viewer's own or another user's, and drives follow, chat,
 * blacklist, block and report actions for other users. onCreate reads the user id and decides
 * isSelf. initData wires the header to the view model's user LiveData and sets up the two-page
 * pager, and onResume reloads the user each time the page returns. Follow state lives in
 * isFollowed: loadFollowStatus and requestFollow set it, and refreshFollowButton draws it. The
 * app-bar listener reads the cached userInfo to title the collapsed toolbar and fades the toolbar
 * background with blendToolbarColor.
 */
package com.renlabex.live.ui.page.me

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.linkedaudio.channel.R
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.SafeJson
import com.renlabex.framework.util.util.StringUtils2
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.footprint.FootprintActivity
import com.renlabex.live.ui.page.report.ReportActivity
import com.renlabex.live.utils.PAGUtil
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.UriProvider
import com.torsabex.WebUrl
import com.torsabex.auth.IAuthService
import com.torsabex.bean.ChatRoomMessage
import com.torsabex.im.custom.bean.RoomTipAttachment
import com.torsabex.im.friend.IIMFriendService
import com.torsabex.im.room.IIMRoomService
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.user.IUserService
import com.torsabex.user.bean.UserInfo
import com.galderia.su.RenlaBexApplication
import com.galderia.su.ui.me.clan.view.ClanActivity
import com.galderia.su.ui.me.visitors.activity.VisitorsActivity
import com.galderia.su.ui.message.activity.AttentionListActivity
import com.galderia.su.ui.message.activity.FansListActivity
import com.galderia.su.ui.moment.fragment.MineMomentFragment
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.FollowMessageHelper
import com.galderia.su.utils.ImSessionUtil
import com.galderia.su.utils.TaskToast
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import com.galderia.su.model.CountryFlagManager
import com.renlabex.live.utils.ViewHelper
import com.renlabex.live.utils.DrawableUriLoader
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.live.ui.page.onechat.OneChatAction
import io.reactivex.disposables.Disposable
import menu.ChatMenuBuilder
import menu.ChatMenuItem
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import app.tabs.TabNavigatorAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.widget.DialogManager
import app.binding.UserInfoActivityBinding
import io.reactivex.SingleObserver
import app.device.CommonParams
import byc.imagewatcher.ImageWatcherHelper
import kotlin.math.abs
import kotlin.math.roundToInt

class UserInfoActivity : BaseActivity() {

    /**
     * Obtained in initViews. Its helper issues the follow, block and visitor requests, and its
     * userInfoLiveData feeds the header.
     */
    private var viewModel: MeInfoViewModel? = null
    /**
     * Read from the "userId" extra in onCreate and 0 when the extra is absent; Starter never
     * launches with a value of 0 or less.
     */
    private var userId: Long = 0
    private var userInfo: UserInfo? = null
    /**
     * True when userId equals the signed-in uid. It hides the follow bar and more button, and it
     * gates the ProfileNavigator list pages and the charm and visitor badges.
     */
    private var isSelf = false

    /**
     * Tracks whether the follow bar has been slid away, so setHeaderHidden starts each animation
     * only once per direction.
     */
    private var headerHidden = false
    lateinit var mBinding: UserInfoActivityBinding
    /**
     * Cached follow state; the llFans click reads it to choose between following directly and
     * asking to unfollow.
     */
    private var isFollowed = false

    /**
     * Holds the in-flight follow request so a new requestFollow can dispose the previous one
     * first; blockDisposable does the same for blockUser.
     */
    private var followDisposable: Disposable? = null
    private var blockDisposable: Disposable? = null
    private var defaultTab = 1
    override fun getBindingConfig(): DataBindingConfig {
        // Hands a ProfileNavigator to the layout under binding id 5 so the layout can call its
        // methods.
        return DataBindingConfig(R.layout.activity_user_info, viewModel).addBindingParam(
            5,
            ProfileNavigator()
        )
    }

    override fun initViews() {
        viewModel = getViewModel(MeInfoViewModel::class.java)
    }

    /**
     * Slides the follow bar 500 px below its place over 200 ms when dy is positive, and back when
     * dy is negative. Repeated calls in the same direction do nothing because of headerHidden, and
     * a dy of 0 changes nothing. It is skipped on the viewer's own profile, where the bar is gone
     * anyway.
     */
    fun setHeaderHidden(dy: Int) {
        if (!this.isSelf) {
            if (dy > 0 && !this.headerHidden) {
                this.headerHidden = true
                ObjectAnimator.ofFloat(mBinding.llFollow, "translationY", 0.0f, 500.0f).setDuration(200).start()
            } else if (dy < 0 && this.headerHidden) {
                this.headerHidden = false
                ObjectAnimator.ofFloat(mBinding.llFollow, "translationY", 500.0f, 0.0f).setDuration(200).start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id and isSelf are settled before super.onCreate, so they are already in place while
        // the base class builds the page.
        userId = intent.getLongExtra("userId", 0)

        if (ServiceManager.get(IAuthService::class.java).currentUid == userId) {
            isSelf = true
        }

        super.onCreate(savedInstanceState)

        LogUtil.info("UserInfoActivity", "onCreate: userId=$userId")

        // initData needs the binding, so it can only run after super.onCreate.
        initData()

        // The listener reads userInfo, which stays null until the first LiveData update, so the
        // collapsed toolbar has no title before then.
        mBinding.appBar.addOnOffsetChangedListener(onAppBarOffsetChanged())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens reach the header; the observer
        // set in initData redraws on each new value.
        loadUserInfo()
    }

    private fun initData() {
        mBinding = getBinding() as UserInfoActivityBinding

        // Only another user's profile gets the follow bar, the follow-state query, the click
        // handlers, a visitor record and the more-options button.
        if(!isSelf){
            mBinding.llFollow.visibility = View.VISIBLE
            loadFollowStatus()
            setupClickListeners()
            // 记录访客
            viewModel?.helper?.recordVisitor(userId)
            mBinding.toolbar.ivRight.visibility = View.VISIBLE
            // The right toolbar button opens the more-options menu through onRightButtonClick.
            mBinding.toolbar.setOnRightImgBtnClickListener { onRightButtonClick() }
        } else {
            mBinding.llFollow.visibility = View.GONE
            mBinding.toolbar.ivRight.visibility = View.GONE
        }
        mBinding.toolbar.setOnBackBtnListener { v -> onBackClick(v) }

        // Each emitted UserInfo redraws the whole header. A null emission is ignored and leaves
        // the last drawing in place.
        viewModel?.userInfoLiveData?.observe(this) {
            if(it == null) return@observe
            // Kept so the app-bar listener can title the collapsed toolbar with the nick.
            userInfo = it

            // A level of 0 shows "ID:" plus the number in white at 14sp with no drawable. Any
            // other level shows the bare number in color_FFFFA600 at 16sp, with the drawable that
            // ViewHelper picks for that level.
            if (it.getErbanNoLevel() == 0) {
                mBinding.tvUserId.text = "ID:" + it.erbanNo
                mBinding.tvUserId.setTextColor(ContextCompat.getColor(this, R.color.white))
                mBinding.tvUserId.setCompoundDrawables(null, null, null, null)
                mBinding.tvUserId.textSize = 14f
            } else {
                mBinding.tvUserId.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
                mBinding.tvUserId.text = "" + it.getErbanNo()
                val levelRes = it.getErbanNoLevel()
                val view: TextView = mBinding.tvUserId
                ViewHelper.setLevelDrawable(levelRes, view)
                mBinding.tvUserId.textSize = 16f
            }

            // A member level of 0 keeps the nick white; any other level switches it to
            // color_FFFFA600.
            if (it.getMemberLevel() == 0) {
                mBinding.tvNick.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                mBinding.tvNick.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
            }

            // The clan view is filled only when unionId is non-zero; with 0 it keeps whatever it
            // showed before.
            if(it.unionId != 0L){
                mBinding.clanView.setClanName(it.unionName)
                mBinding.clanView.setClanLevel(it.unionLevel)
            }

            // tvNickname and tvId both get the gender background (one drawable for gender 1, the
            // other for any other value) and the age computed from birth.
            mBinding.tvNickname.setBackgroundResource(
                if (it.getGender() == 1) R.drawable.ic_gender_1 else R.drawable.ic_gender_2
            )
            mBinding.tvNickname.setText("" + ViewHelper.getAge(it.birth))
            mBinding.tvId.setBackgroundResource(if (it.getGender() == 1) R.drawable.ic_gender_1 else R.drawable.ic_gender_2)
            mBinding.tvId.text = "" + ViewHelper.getAge(it.birth)

            val type = it.defUser
            // defUser values 2 through 11 get a type icon in tvBirthday; for example, 5 shows it,
            // while 1 or 12 hides the view.
            if (2 <= type && type < 12) {
                val userTypeIcon =
                    CountryFlagManager.getUserTypeIcon(this, it.countryCode, it.defUser)
                mBinding.tvBirthday.setImageResource(userTypeIcon)

                mBinding.tvBirthday.visibility = View.VISIBLE
            } else {
                mBinding.tvBirthday.visibility = View.GONE
            }

            // The flag is set only for a non-empty country code; an empty code leaves ivGender as
            // it was.
            if (!TextUtils.isEmpty(it.countryCode)) {
                val imgFlag =
                    CountryFlagManager.getInstance().getFlagResId(RenlaBexApplication.getAppContext(), it.countryCode)


                mBinding.ivGender.setImageResource(imgFlag)
            }


            if (StringUtils2.isNotEmpty(it.userDesc)) {
                mBinding.tvDesc.text = it.userDesc
            } else {
                mBinding.tvDesc.text = getString(R.string.user_info_desc_empty)
            }

            // Statuses 1 and 2 get their own text and background. 4 and 5/6 reuse background 01
            // with the call texts, and any other value hides tvName.
            when (it.onlineStatus) {
                1 -> {
                    mBinding.tvName.visibility = View.VISIBLE
                    mBinding.tvName.text = baseContext.getString(R.string.online_status_01)
                    mBinding.tvName.setBackgroundResource(R.drawable.bg_online_status_01)
                }
                2 -> {
                    mBinding.tvName.visibility = View.VISIBLE
                    mBinding.tvName.text = baseContext.getString(R.string.online_status_02)
                    mBinding.tvName.setBackgroundResource(R.drawable.bg_online_status_02)
                }

                4 -> {
                    mBinding.tvName.visibility = View.VISIBLE
                    mBinding.tvName.text = baseContext.getString(R.string.one_call_empty)
                    mBinding.tvName.setBackgroundResource(R.drawable.bg_online_status_01)
                }
                5, 6 -> {
                    mBinding.tvName.visibility = View.VISIBLE
                    mBinding.tvName.text = baseContext.getString(R.string.one_call_ing)
                    mBinding.tvName.setBackgroundResource(R.drawable.bg_online_status_01)
                }

                else -> {
                    mBinding.tvName.visibility = View.GONE
                }
            }

            // Follow and fan counts use the total-count label formatter, while visitor and
            // footprint counts use getLabelNumber.
            mBinding.tvFollowNum.text = NumberFormatUtils.getTotalCountNumberLabel(it.followNum)
            mBinding.tvCity.text = NumberFormatUtils.getTotalCountNumberLabel(it.fansNum)

            // fansData is split on "_" into two integers. For example, "120_7" gives todayCharm
            // 120, which shows as 99 on the viewer's own profile. A 0 for today, or another user's
            // profile, hides tvRank, and a null fansData leaves tvRank untouched.
            it.fansData?.let { data ->
                val strings = "_".toRegex().split(data, 0).toTypedArray()
                val todayCharm = Integer.parseInt(strings[0])
                val lastDayCharm = Integer.parseInt(strings[1])
                if (todayCharm != 0 && isSelf) {
                    mBinding.tvRank.visibility = View.VISIBLE
                    val fansShow = if (todayCharm > 99) 99 else todayCharm
                    mBinding.tvRank.text = NumberFormatUtils.getLabelNumber(fansShow)
                } else {
                    mBinding.tvRank.visibility = View.GONE
                }
            }

            // Reset to 0 first, so a user without visitorData shows 0 rather than the previous
            // user's value.
            mBinding.tvJob.text = "0"
            // visitorData uses the same "_" format. For example, "3_45" puts 45, the second part,
            // in tvJob and, on the viewer's own profile, 3 in tvOnline. Values over 99 show as 99.
            it.visitorData?.let { data ->
                val visitors = "_".toRegex().split(data, 0).toTypedArray()
                val todayVisitor = Integer.parseInt(visitors[0])
                val sevenDays = Integer.parseInt(visitors[1])
                mBinding.tvJob.text = NumberFormatUtils.getLabelNumber( sevenDays)
                if (todayVisitor != 0 && isSelf) {
                    mBinding.tvOnline.visibility = View.VISIBLE
                    val todayShow = if (todayVisitor > 99) 99 else todayVisitor
                    mBinding.tvOnline.text = NumberFormatUtils.getLabelNumber(todayShow)
                } else {
                    mBinding.tvOnline.visibility = View.GONE
                }
            }

            mBinding.tvCharm.text =
                NumberFormatUtils.getLabelNumber(it.getFootprintNum())
            // Headwear order: an SVGA url first, then a PAG url, then a headwear url loaded into
            // ivAvatar, and otherwise all three views hidden. Each branch hides the views that the
            // other branches use.
            if (!TextUtils.isEmpty(it.getVggUrl())) {
                SvgaUtil.playSvga(mBinding.svgaHeadwear, it.getVggUrl(), null, 0, -1, centerCrop = false)
                mBinding.ivAvatar.visibility = View.INVISIBLE
                mBinding.pagHeadwear.visibility = View.GONE
            } else if (!TextUtils.isEmpty(it.pagHeadwearUrl)) {
                mBinding.pagHeadwear.visibility = View.VISIBLE
                PAGUtil.instance
                    .showPag(mBinding.pagHeadwear, it.pagHeadwearUrl)
                mBinding.svgaHeadwear.visibility = View.INVISIBLE
                mBinding.ivAvatar.visibility = View.INVISIBLE
            } else if (!TextUtils.isEmpty(it.headwearUrl)) {
                AvatarLoader.loadGifWithFallback(
                    mBinding.ivAvatar.context,
                    it.headwearUrl,
                    mBinding.ivAvatar
                )
                mBinding.ivAvatar.visibility = View.VISIBLE
                mBinding.svgaHeadwear.visibility = View.INVISIBLE
                mBinding.pagHeadwear.visibility = View.GONE
            } else {
                mBinding.ivAvatar.visibility = View.INVISIBLE
                mBinding.svgaHeadwear.visibility = View.INVISIBLE
                mBinding.pagHeadwear.visibility = View.GONE
            }
        }

        // The pager is set up once here and does not wait for user data.
        initViewPager()
    }

    private fun loadFollowStatus() {
        // Asks whether the viewer follows userId. Errors are ignored and the subscription isn't
        // kept, so a failure leaves the button as the layout first drew it.
        this.viewModel!!.helper.isLiked(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Boolean>> {
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(result: ServiceResult<Boolean>) {
                    // The envelope is decoded with the Boolean token before isSuccess and data are
                    // read. Only a successful, non-null answer updates isFollowed and the button.
                    result.decryptEnvelope(ServiceResultBooleanTypeToken().type)
                    if (result.isSuccess && result.data != null) {
                        setFollowed(result.data)
                        refreshFollowButton()
                    }
                }
            })
    }

    /**
     * Only stores the flag; callers must call refreshFollowButton afterwards to redraw.
     */
    fun setFollowed(followed: Boolean) {
        this.isFollowed = followed
    }

    private fun initViewPager() {
        // Titles are joined with "|" for TabNavigatorAdapter, and their order must match the pages
        // that createFragment returns.
        val tabTitles : String = getString(R.string.user_info) + "|" + getString(R.string.user_moment)
        mBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Page 0 is the profile fragment; page 1 is the moments fragment for userId, which
                // also receives the signed-in uid.
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    UserInfoFragment.newInstance(userId, isSelf)
                } else {
                    MineMomentFragment.newInstance(userId, ServiceManager.get(IAuthService::class.java).currentUid)
                }
            }
        }

        val adapter = TabNavigatorAdapter(this, tabTitles, 0)
        adapter.setNormalColor(R.color.color_333333)
        adapter.setSelectedColor(R.color.color_8C8C8C)
        adapter.setIndicatorColor(R.color.color_8561ff)
        adapter.setTextSize(18)
        adapter.setMinScale(0.8f)
        // Tab clicks move the pager, and ViewPagerHelper.bind below keeps the indicator in step
        // with pager swipes.
        adapter.setOnTabClickListener { v -> selectTab(v) }
        val navigator = CommonNavigator(this)
        navigator.setAdjustMode(false)
        navigator.adapter = adapter
        mBinding.indicator.setNavigator(navigator)
        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager)
    }

    private fun showChatOptions() {
        // The video item passes 2 and the voice item passes 1 to OneChatAction, and the cancel
        // label closes the list.
        val menuItems = ArrayList<ChatMenuItem>()
        menuItems.add(ChatMenuItem(getString(R.string.chat_video_action)) { startVideoChat() })
        menuItems.add(ChatMenuItem(getString(R.string.chat_voice_action)) { this.startVoiceChat() })
        getDialogManager().showListDialog(menuItems, getString(R.string.loading_cancel))
    }

    private fun startVideoChat() {
        OneChatAction(this, userId, 2).startChat()
    }

    private fun startVoiceChat() {
        OneChatAction(this, userId, 1).startChat()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRightButtonClick() {
        // Only for the user whose id equals the IM app id does the menu first fetch the
        // follow-message switch for the signed-in uid; for anyone else the menu opens at once
        // without the extra item.
        if (userId == ImSessionUtil.getImAppId()) {
            val params = CommonParams.getDefaultParams()!!
            params.put("queryUid", "" + ServiceManager.get(IAuthService::class.java).currentUid)
            params.put("uid", "" + ServiceManager.get(IAuthService::class.java).currentUid)
            RxNetClient.getInstance()[UriProvider.getFocusMsgSwitch(), params, object :
                RxNetClient.ResponseCallback<SafeJson?>() {
                override fun onError(e: Exception) {
                    // A network failure still opens the menu, just without the switch item.
                    createUserMoreOperate(null)
                }

                override fun onResponse(response: SafeJson?) {
                    if (response != null && response.getIntOrMinusOne("code") == 200) {
                        val data = response.getJsonObjectOrNull("data")
                        if (data != null) {
                            // likedSend 1 adds a close item that sets state 2, and likedSend 2
                            // adds an open item that sets state 1. Any other likedSend value, or a
                            // missing data object, opens no menu.
                            val likedSend = data.getIntOrMinusOne("likedSend")
                            if (likedSend == 1 || likedSend == 2) {
                                createUserMoreOperate(
                                    ChatMenuItem(getString(if (likedSend == 1) R.string.user_info_close_msg else R.string.user_info_open_msg)) {
                                        FollowMessageHelper.setLikeState(
                                            ServiceManager.get(
                                                IAuthService::class.java
                                            ).currentUid, if (likedSend == 1) 2 else 1
                                        )
                                    }
                                )
                            }
                        }
                    } else {
                        createUserMoreOperate(null)
                    }
                }
            }]
        } else {
            createUserMoreOperate(null)
        }
    }

    /**
     * Draws the followed or follow label and background from isFollowed; call it after each
     * setFollowed.
     */
    private fun refreshFollowButton() {
        if (this.isFollowed) {
            mBinding.tvFollow.setText(R.string.user_followed)
            mBinding.llFans.setBackgroundResource(R.drawable.bg_d9d9d9_corner20)
        } else {
            mBinding.tvFollow.setText(R.string.userinfo_tab_follow)
            mBinding.llFans.setBackgroundResource(R.drawable.bg_8561ff_corner20)
        }
    }


    /**
     * Builds the more-options list from the loaded user: report, then block or unblock when
     * allowed, then the blacklist toggle, then menuItem if one is given. If no user data is loaded
     * yet, it shows a toast instead.
     */
    private fun createUserMoreOperate(menuItem: ChatMenuItem?) {
        val info = viewModel!!.userInfoLiveData.value
        if (info != null) {
            val item: MutableList<ChatMenuItem> = ArrayList()
            // The label follows the current blacklist state: more_01 when the user is not
            // blacklisted, more_02 when they are. showDefriendDialog checks the state again when
            // tapped.
            val blacklistItemRes = if (!ServiceManager.get(IIMFriendService::class.java).isUserInBlackList("" + this@UserInfoActivity.userId))
                R.string.user_info_more_01 else R.string.user_info_more_02


            val curItem = ChatMenuBuilder.createItem(
                getString(blacklistItemRes)
            ) { showDefriendDialog() }
            item.add(
                ChatMenuItem(
                    getString(R.string.user_info_more_03)
                ) {
                    onReportClick(
                        this@UserInfoActivity,
                        info
                    )
                }
            )

            val currentUid = ServiceManager.get(IAuthService::class.java).currentUid
            val selfInfo = ServiceManager.get(IUserService::class.java).getCacheUserInfoByUid(currentUid)

            // Block options appear only when the target's defUser is neither 9 nor 10 and the
            // viewer's cached defUser is 9 or 10; missing cached self info hides them. block == 1
            // offers unblock, and any other value offers the block page.
            if (info.defUser != 9 && info.defUser != 10 && (selfInfo?.defUser == 9 || selfInfo?.defUser == 10)) {
                if (info.block == 1) {
                    item.add(
                        ChatMenuItem(
                            getString(R.string.user_block_cancel)
                        ) { onUnblockClick(this@UserInfoActivity) }
                    )
                } else {
                    item.add(
                        ChatMenuItem(
                            getString(R.string.user_block)
                        ) { onBlockClick(this@UserInfoActivity) }
                    )
                }

            }
            item.add(curItem)
            if (menuItem != null) {
                item.add(menuItem)
            }

            getDialogManager().showListDialog(item, getString(R.string.loading_cancel))
        } else {
            TaskToast.getInstance().showTaskToast(
                RenlaBexApplication.getAppContext(),
                getString(R.string.user_info_more_04)
            )
        }
    }

    private fun showDefriendDialog() {
        // Both branches ask for confirmation first. OK then removes the user from, or adds them
        // to, the blacklist, depending on the state at tap time.
        if (ServiceManager.get(IIMFriendService::class.java).isUserInBlackList("" + userId)) {
            getDialogManager().showOkCancelDialog(
                getString(R.string.user_info_more_05), true,
                object : DialogManager.DialogCallback() {
                    override fun onOk() {
                        ServiceManager.get(IIMFriendService::class.java)
                            .removeFromBlackList("" + userId)
                    }
                }
            )
        } else {
            getDialogManager().showOkCancelDialog(
                getString(R.string.user_info_more_06), true,
                object : DialogManager.DialogCallback() {
                    override fun onOk() {
                        ServiceManager.get(IIMFriendService::class.java).addToBlackList("" + userId)
                    }
                }
            )
        }
    }

    /**
     * Runs the helper's unblockUser request for userId, after disposing any earlier request still
     * in flight.
     */
    private fun blockUser() {
        if (blockDisposable != null) {
            if (!blockDisposable!!.isDisposed()) {
                blockDisposable!!.dispose()
            }
        }
        viewModel!!.helper.unblockUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<*>> {
                override fun onError(e: Throwable) {
                    blockDisposable!!.dispose()
                    getDialogManager().dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    // Stored here so onSuccess and onError can dispose it; both also dismiss the
                    // loading dialog.
                    blockDisposable = d
                }

                override fun onSuccess(result: ServiceResult<*>) {
                    blockDisposable!!.dispose()
                    getDialogManager().dismiss()
                    // The envelope is decoded before isSuccess and message are read.
                    result.decryptEnvelope(ServiceResultAnyTypeToken().type)
                    if (result.isSuccess) {
                        val info = viewModel!!.userInfoLiveData.value
                        if (info != null) {
                            // Clears the block flag on the current LiveData value so the next menu
                            // offers the block page instead of unblock. No new value is posted, so
                            // observers are not notified.
                            info.block = 0
                        }
                        TaskToast.getInstance().showTaskToast(
                            this@UserInfoActivity, getString(R.string.operate_success)
                        )
                    } else if (!TextUtils.isEmpty(result.message)) {
                        // Reached only on failure with a non-empty message; an empty message shows
                        // nothing.
                        TaskToast.getInstance().showTaskToast(
                            this@UserInfoActivity, result.message
                        )
                    }
                }
            })
    }

    private fun onReportClick(activity: UserInfoActivity, userInfo: UserInfo) {
        // The report screen receives the uid as a string.
        ReportActivity.start(activity, "" + userInfo.uid)
    }

    private fun onUnblockClick(activity: UserInfoActivity) {
        activity.blockUser()
    }

    private fun onBlockClick(activity: UserInfoActivity) {
        activity.openBlockPage()
    }

    private fun checkChatPermission() {
        // Friends go straight to the call options; everyone else needs the server's chatPermission
        // answer first.
        if (ServiceManager.get(IIMFriendService::class.java).isMyFriend("" + userId)) {
            showChatOptions()
        } else {
            val params = CommonParams.getDefaultParams()!!
            params.put("queryUid", "" + userId)
            params.put("uid", "" + ServiceManager.get(IAuthService::class.java).currentUid)
            params.put("ticket", ServiceManager.get(IAuthService::class.java).ticket)
            RxNetClient.getInstance()[UriProvider.getFocusMsgSwitch(), params, object :
                RxNetClient.ResponseCallback<SafeJson?>() {
                override fun onError(e: Exception) {
                    ToastUtil.show(getString(R.string.network_error_reload))
                }

                override fun onResponse(response: SafeJson?) {
                    if (response != null && response.getIntOrMinusOne("code") == 200) {
                        val data = response.getJsonObjectOrNull("data")
                        if (data != null) {
                            // chatPermission 1 always refuses. 2 refuses unless the cached login
                            // user has experLevel of at least 10 (9 refuses, 10 passes), and any
                            // other value allows. A 200 reply with no data object shows nothing.
                            val chatPermission = data.getIntOrMinusOne("chatPermission")
                            if (chatPermission == 1) {
                                ToastUtil.show(getString(R.string.info_message_disturbance))
                                return
                            }
                            if (chatPermission == 2) {
                                val loginInfo =
                                    ServiceManager.get(IUserService::class.java).cacheLoginUserInfo
                                if (loginInfo == null || loginInfo.experLevel < 10) {
                                    ToastUtil.show(getString(R.string.info_message_disturbance))
                                    return
                                }
                            }
                            showChatOptions()
                        }
                    } else {
                        // Reached for a null reply or any code other than 200.
                        ToastUtil.show(getString(R.string.message_chat_fail))
                    }
                }
            }]
        }
    }

    private fun setupClickListeners() {
        // llMessage goes through the permission check before offering calls, while llChat opens
        // the chat directly with the friend flag.
        mBinding.llMessage.setOnClickListener {
            checkChatPermission()
        }

        mBinding.llChat.setOnClickListener {
            FollowMessageHelper.openChat(
                this,
                ServiceManager.get(IIMFriendService::class.java).isMyFriend("" + userId),
                userId
            )
        }

        mBinding.llFans.setOnClickListener {
            // When already following, a confirmation opens whose wording depends on friendship,
            // and its OK reaches requestFollow(2) through FollowDialogListener. When not
            // following, the loading dialog shows and requestFollow(1) runs directly.
            if (isFollowed) {
                val msgId = if (ServiceManager.get(IIMFriendService::class.java).isMyFriend("" + userId))
                    R.string.user_info_cancel_focus_01 else R.string.user_info_cancel_focus_02

                getDialogManager().showConfirmDialog(
                    getString(msgId),
                    true,
                    1,
                    FollowDialogListener(this)
                )
            } else {
                getDialogManager().showLoading(
                    this,
                    getString(R.string.loading_toast_02)
                )

                requestFollow(1)
            }
        }
    }

    /**
     * Internal so FollowDialogListener can call it. like 1 marks the user followed on success, and
     * any other value, such as the 2 from the unfollow dialog, marks them unfollowed. A previous
     * request still running is disposed first, and the callers' loading dialog is dismissed on
     * both success and error.
     */
    internal fun requestFollow(like: Int) {
        if (followDisposable != null) {
            if (!followDisposable!!.isDisposed()) {
                followDisposable!!.dispose()
            }
        }
        viewModel!!.helper.likeUser(userId, like)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<*>> {
                override fun onError(e: Throwable) {
                    followDisposable!!.dispose()
                    getDialogManager().dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    followDisposable = d
                }

                override fun onSuccess(result: ServiceResult<*>) {
                    followDisposable!!.dispose()
                    getDialogManager().dismiss()
                    // Decoded with the second any-payload token before isSuccess and message are
                    // read.
                    result.decryptEnvelope(ServiceResultAnyTypeToken2().type)
                    if (result.isSuccess) {
                        setFollowed(like == 1)
                        refreshFollowButton()
                        val currentRoom = AvRoomDataManager.get().mCurrentRoomInfo
                        // When the viewer is in a room owned by the followed user, a tip message
                        // is sent to that room. Sending needs both the room info and the target's
                        // cached UserInfo.
                        if (currentRoom != null && currentRoom.uid == userId) {
                            val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo
                            val targetUser = ServiceManager.get(IUserService::class.java)
                                .getCacheUserInfoByUid(userId)
                            if (roomInfo != null && targetUser != null) {
                                val myUid = ServiceManager.get(IAuthService::class.java).currentUid
                                val myInfo = ServiceManager.get(IUserService::class.java)
                                    .getCacheUserInfoByUid(myUid)
                                // The tip names the viewer as sender and the followed user as
                                // target, and it carries the target's charm and experience levels.
                                val followMsg = RoomTipAttachment(2, 22)
                                followMsg.uid = myUid
                                followMsg.nick = myInfo!!.nick
                                followMsg.targetUid = userId
                                followMsg.targetNick = targetUser.nick
                                followMsg.charmLevel = targetUser.charmLevel
                                followMsg.experLevel = targetUser.experLevel
                                val imChatRoomMessage = ChatRoomMessage()
                                imChatRoomMessage.attachment = followMsg
                                imChatRoomMessage.room_id = "" + roomInfo.roomId
                                ServiceManager.get(IIMRoomService::class.java).sendMessage(imChatRoomMessage)
                            }
                        }
                    } else if (!TextUtils.isEmpty(result.message)) {
                        TaskToast.getInstance().showTaskToast(
                            this@UserInfoActivity, result.message
                        )
                    }
                }
            })
    }

    private fun loadUserInfo() {
        // The result arrives through userInfoLiveData at the observer set up in initData.
        viewModel?.loadUserInfo(userId)
    }

    private fun openBlockPage() {
        // The block page is a web page with the target's uid appended as the blockUid query
        // parameter.
        WSWebViewActivity.start(this, WebUrl.WEB_BAN_URL + "?blockUid=" + userId)
    }

    private fun onAppBarOffsetChanged(): AppBarLayout.OnOffsetChangedListener {
        return AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 计算折叠比例（完全展开为 0，完全折叠为 1）
            val totalScrollRange = appBarLayout.totalScrollRange - 10
            // With a totalScrollRange of 310 the divisor is 300, so an offset of -150 gives 0.5;
            // any offset at or past -300 counts as fully collapsed.
            val fraction = abs(verticalOffset) * 1f / totalScrollRange

            // The same 10 px margin switches the title on slightly before the bar is completely
            // collapsed.
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange - 10) {
                // 完全折叠时显示标题
                if (userInfo != null) {
                    // The nick comes from userInfo, which the LiveData observer sets; before the
                    // first load the toolbar stays untitled.
                    mBinding.toolbar.setTitle(userInfo?.nick)
                    mBinding.toolbar.setTitleColor(ContextCompat.getColor(this, R.color.white))
                }
                mBinding.llTags.visibility = View.VISIBLE
                mBinding.vStatus.visibility = View.GONE
            } else {
                // 未完全折叠时隐藏标题
                mBinding.toolbar.setTitle("")
                mBinding.llTags.visibility = View.GONE
                mBinding.vStatus.visibility = View.VISIBLE
            }
            // 根据折叠比例从透明渐变到 R.color.color_8561ff
            val color = blendToolbarColor(fraction.coerceAtMost(1f))
            // fraction is capped at 1 before blending, so the fully collapsed bar ends at the
            // target color.
            mBinding.toolbar.setBackgroundColor(color)
        }
    }

    /**
     * Blends from transparent to color_8561ff, with RGB interpolated in a gamma-2.2 linear space
     * and alpha interpolated linearly. Because every start component is 0, each channel reduces to
     * (end^2.2 × fraction)^(1/2.2) × 255. For example, an end channel of 255 at fraction 0.5 gives
     * 0.5^(1/2.2) ≈ 0.73, about 186, and an opaque target alpha gives round(127.5) = 128.
     */
    private fun blendToolbarColor(fraction: Float): Int {
        // 目标颜色：从资源中获取
        val targetColor = ContextCompat.getColor(this, R.color.color_8561ff)

        // 当 fraction 超过 1 时，直接返回目标颜色
        if (fraction > 1f) {
            return targetColor
        }
        // 当 fraction 小于等于 0 时，返回透明
        if (fraction <= 0f) {
            return Color.TRANSPARENT
        }

        // 起始颜色使用透明：RGB 均为 0，Alpha 为 0（完全透明）
        // RGB 分量先按 gamma 2.2 转到线性空间再插值
        val startA = 0 / 255.0f
        val startR = Math.pow((0 / 255.0f).toDouble(), 2.2).toFloat()
        val startG = Math.pow((0 / 255.0f).toDouble(), 2.2).toFloat()
        val startB = Math.pow((0 / 255.0f).toDouble(), 2.2).toFloat()

        // 目标颜色分解
        val endR = Math.pow(((targetColor shr 16 and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
        val endG = Math.pow(((targetColor shr 8 and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
        val endB = Math.pow(((targetColor and 0xff) / 255.0f).toDouble(), 2.2).toFloat()

        // 计算渐变后的各分量
        val red = Math.pow((startR + (endR - startR) * fraction).toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        val green = Math.pow((startG + (endG - startG) * fraction).toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        val blue = Math.pow((startB + fraction * (endB - startB)).toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        // Alpha is shifted into the top byte here; red, green and blue are rounded and shifted
        // into the lower three bytes on return.
        val alpha = ((startA + ((targetColor shr 24 and 0xff) / 255.0f - startA) * fraction) * 255.0f).roundToInt() shl 24

        // 组合成 ARGB 颜色值
        return (red.roundToInt() shl 16) or alpha or (green.roundToInt() shl 8) or blue.roundToInt()
    }


    private fun selectTab(index: Int) {
        mBinding.pager.currentItem = index
    }

    /**
     * Bound to the layout through getBindingConfig. The follow, fan, visitor and footprint list
     * screens open only on the viewer's own profile, so those taps do nothing on another user's
     * profile.
     */
    inner class ProfileNavigator {

        fun openAttention() {
            if (isSelf) {

                startActivity(Intent(this@UserInfoActivity, AttentionListActivity::class.java))
            }
        }

        fun openFans() {

            if (isSelf) {

                startActivity(Intent(this@UserInfoActivity, FansListActivity::class.java))
            }
        }

        fun openVisitors() {
            if (isSelf) {

                startActivity(Intent(this@UserInfoActivity, VisitorsActivity::class.java))
            }
        }

        fun openFootprint() {
            if (isSelf) {

                startActivity(Intent(this@UserInfoActivity, FootprintActivity::class.java))
            }
        }

        /**
         * Opens the avatar in ImageWatcherHelper with ivBack as the source view at index 0 and the
         * parsed avatar string as the only Uri. Nothing happens before user data is loaded.
         */
        fun showAvatarPreview() {
            val imagePreviewer = ImageWatcherHelper.with(this@UserInfoActivity, DrawableUriLoader())
            val avatars = SparseArray<ImageView>().apply {
                put(0, mBinding.ivBack)
            }

            viewModel!!.userInfoLiveData.value?.apply {
                val uri = Uri.parse(avatar)
                val arr = arrayListOf<Uri>(uri)
                imagePreviewer.show(mBinding.ivBack, avatars, arr)
            }
        }

        fun openClan() {
            // Opens the clan page only for a loaded user whose unionId is non-zero.
            viewModel?.userInfoLiveData?.value?.apply {
                var clanId = unionId
                if (clanId != null) {
                    if (clanId != 0L) {
                        ClanActivity.start(this@UserInfoActivity, clanId)
                    }
                }
            }
        }
    }

    companion object Starter {
        @JvmStatic
        fun start(context: Context, userId: Long) {
            // Ids of 0 or less are dropped without starting anything.
            if (userId <= 0) return

            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }

        /** The same start, under the name the Java list screens call. */
        @JvmStatic
        fun launch(context: Context, userId: Long) = start(context, userId)

        /**
         * Same as start, but also adds a "type" extra when deliveryType is non-null.
         */
        fun startWithType(context: Context, userId: Long, deliveryType: String?) {
            if (userId <= 0) return

            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            if (deliveryType != null) {
                intent.putExtra("type", deliveryType)
            }
            context.startActivity(intent)
        }
    }


}
