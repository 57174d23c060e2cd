/*
 * Shows the signed-in user's own profile page and sends its menu taps to other screens. Each time
 * the fragment resumes or is shown again, it asks the view model to load the current uid's info.
 * The observer set up in onViewCreated then caches that info, refreshes the wallet and fills in
 * the headwear, ID, badges, counters and agent panels. Click handlers live in MenuActions, which
 * the layout reaches through the proxy binding variable. The clan entry first asks the server for
 * the user's clan record, then opens either that clan or the clan list.
 */
package com.galderia.su.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import app.binding.ProfileBinding as FragmentMeNewBlueBinding
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.config.BasicConfig
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.footprint.FootprintActivity
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.renlabex.live.ui.page.me.MeInfoViewModel as UserInfoViewModel
import com.renlabex.live.ui.page.member.MemberActivity
import com.renlabex.live.utils.PAGUtil
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.UriProvider
import com.torsabex.WebUrl
import com.torsabex.auth.IAuthService
import com.torsabex.pay.IPayService
import com.torsabex.user.IUserService
import com.torsabex.user.VersionsService
import com.galderia.su.RenlaBexApplication
import com.galderia.su.model.CountryFlagManager
import com.galderia.su.ui.MainActivity
import com.galderia.su.ui.invite.InviteActivity
import com.galderia.su.ui.me.clan.IdentifyInClan
import com.galderia.su.ui.me.clan.view.ClanActivity
import com.galderia.su.ui.me.clan.view.ClanListActivity
import com.galderia.su.ui.me.medal.MedalActivity
import com.galderia.su.ui.me.setting.activity.FeedbackActivity
import com.galderia.su.ui.me.setting.activity.SettingActivity
import com.galderia.su.ui.me.shopping.activity.ShopMallActivity
import com.galderia.su.ui.me.visitors.activity.VisitorsActivity
import com.galderia.su.ui.message.activity.AttentionListActivity
import com.galderia.su.ui.message.activity.FansListActivity
import com.galderia.su.ui.rank.activity.UserGradeRuleActivity
import com.galderia.su.ui.sign.TaskCenterActivity
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.ActivityNavigator
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import menu.ChatMenuItem
import app.device.CommonParams

class MeFragment : BaseFragment() {

    companion object {
        /**
         * Stores userId in the arguments bundle under "userId", the same key onViewCreated reads
         * back.
         */
        fun newInstance(context: Context, userId: Long): Fragment {
            val fragment = MeFragment()
            val args = Bundle()
            args.putLong("userId", userId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until initData assigns it; every use goes through ?. so calls made before then do
     * nothing.
     */
    private var viewModel: UserInfoViewModel? = null

    /**
     * Read from the arguments in onViewCreated, and 0 when none was given; loading never uses it,
     * because the uid always comes from the auth service.
     */
    private var userId: Long = 0

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and the observer in observeUserInfo is its only reader.
     */
    private lateinit var mBinding: FragmentMeNewBlueBinding

    /**
     * Asks the pay service for the wallet of the current signed-in uid; the return value is not
     * read here.
     */
    private fun loadWalletInfo() {
        ServiceManager.getService(IPayService::class.java).getWalletInfo(ServiceManager.getService(IAuthService::class.java).getCurrentUid())
    }

    /**
     * Binds the layout with viewModel as it stands at the time of this call, and registers a new
     * MenuActions instance under BR.proxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // binding variable 5 holds the click handlers
        return DataBindingConfig(R.layout.fragment_me_new_blue, viewModel)
            .addBindingParam(BR.proxy, MenuActions())
    }

    override fun initData() {
        viewModel = getFragmentViewModel(UserInfoViewModel::class.java)
    }

    /**
     * Fragment hide/show transactions do not trigger onResume, so reappearing after being hidden
     * reloads here instead; isAdded skips the load for a fragment that is no longer attached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            requestUserInfo()
        }
    }

    /**
     * Reloads on every resume, so coming back from any screen opened by MenuActions refreshes the
     * counters.
     */
    override fun onResume() {
        super.onResume()
        requestUserInfo()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getLong already returns 0 for a missing key; the elvis only covers a null
        // arguments bundle.
        userId = arguments?.getLong("userId") ?: 0
        LogUtil.info("MeFragment", "onCreate: userId=" + userId)
        mBinding = binding as FragmentMeNewBlueBinding
        // Must come after the mBinding assignment, because the observer writes to mBinding and
        // LiveData hands a stored value to a new observer once it is started.
        observeUserInfo()
    }

    private fun requestUserInfo() {
        // Always loads the current signed-in uid from the auth service, not the userId argument.
        viewModel?.loadUserInfo(ServiceManager.getService(IAuthService::class.java).getCurrentUid())
    }

    private fun observeUserInfo() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and a recreated view registers a fresh one instead of stacking them.
        viewModel?.userInfoLiveData?.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo == null) return@observe

            // Redirect to profile completion if nickname or avatar is missing
            if ((TextUtils.isEmpty(userInfo.nick) || TextUtils.isEmpty(userInfo.avatar)) && isAdded) {
                // Runs on every emission that lacks either field, not just the first one, and only
                // while the fragment is attached.
                ActivityNavigator.openAddUserInfo(requireContext())
            }

            // 保存到缓存
            ServiceManager.getService(IUserService::class.java).saveCache(userInfo.uid, userInfo)

            // Refresh wallet balance
            loadWalletInfo()

            // VGGUrl > PAGUrl > headwearUrl > 空白
            if (!TextUtils.isEmpty(userInfo.vggUrl)){
                // SVGA wins: the static image is hidden with INVISIBLE, which keeps its layout
                // space, and the PAG view is removed with GONE.
                SvgaUtil.playSvga(mBinding.svgaHeadwear,userInfo.vggUrl, null,0, -1, null, false)
                mBinding.ivHeadwear.visibility = View.INVISIBLE
                mBinding.pagHeadwear.visibility = View.GONE

            }else if (!TextUtils.isEmpty(userInfo.pagHeadwearUrl)) {
                mBinding.pagHeadwear.visibility = View.VISIBLE
                PAGUtil.instance.showPag(mBinding.pagHeadwear, userInfo.pagHeadwearUrl)
                mBinding.svgaHeadwear.visibility = View.INVISIBLE

            } else if (!TextUtils.isEmpty(userInfo.headwearUrl)) {
                // Static or GIF headwear is used only when both animated URLs are empty.
                AvatarLoader.loadGifWithFallback(mBinding.ivHeadwear.context, userInfo.headwearUrl, mBinding.ivHeadwear)
                mBinding.ivHeadwear.visibility = View.VISIBLE
                mBinding.svgaHeadwear.visibility = View.INVISIBLE

                mBinding.pagHeadwear.visibility = View.GONE
            }else{
                // With no headwear URL at all, every headwear view is hidden, so headwear from an
                // earlier emission does not stay on screen.
                mBinding.ivHeadwear.visibility  = View.INVISIBLE
                mBinding.svgaHeadwear.visibility  = View.INVISIBLE
                mBinding.pagHeadwear.visibility = View.GONE
            }

            // 1 号码等级 如果等级为0 不显示图标
            if (userInfo.erbanNoLevel == 0) {
                // 用户ID显示
                mBinding.tvUserId.text = "ID:" + userInfo.erbanNo
                mBinding.tvUserId.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                mBinding.tvUserId.setCompoundDrawables(null, null, null, null)
                mBinding.tvUserId.textSize = 14f
            } else {
                // Any non-zero level gives gold text, the bare number with no ID prefix, the level
                // icon and a 16sp size; the zero branch clears the drawable, so dropping back to 0
                // removes the icon.
                mBinding.tvUserId.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFA600))
                mBinding.tvUserId.text = userInfo.erbanNo.toString()
                setErbanLevelIcon(userInfo.erbanNoLevel, mBinding.tvUserId)
                mBinding.tvUserId.textSize = 16f
            }

            // The nickname turns gold for any non-zero member level and stays grey at 0.
            if (userInfo.memberLevel == 0) {
                mBinding.tvNick.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            } else {
                mBinding.tvNick.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFA600))
            }

            // 3 性别 用户类型图标
            mBinding.ivGender.setImageResource(if (userInfo.gender == 1) R.mipmap.ic_gender_1 else R.mipmap.ic_gender_2)
            // A type icon shows only for defUser values 2 through 11 inclusive, and its resource
            // depends on the country code as well.
            if (userInfo.defUser in 2..11) {
                val bgId = CountryFlagManager.getUserTypeIcon(context, userInfo.countryCode, userInfo.defUser)
                mBinding.ivUserType.setImageResource(bgId)
                mBinding.ivUserType.visibility = View.VISIBLE
            } else {
                mBinding.ivUserType.visibility = View.GONE
            }

            // 4 国家国旗
            if (!TextUtils.isEmpty(userInfo.countryCode)) {
                // With an empty country code the flag image is left as it was.
                val icon = CountryFlagManager.getInstance().getFlagResId(RenlaBexApplication.getAppContext(), userInfo.countryCode)
                mBinding.ivCountry.setImageResource(icon)
            }

            // 用户信息
            mBinding.tvFollowNum.text = NumberFormatUtils.getTotalCountNumberLabel(userInfo.followNum)
            // Both counters are first filled from followNum and fansNum; the fans text may be
            // replaced below when fansData is present.
            mBinding.tvFansNum.text = NumberFormatUtils.getTotalCountNumberLabel(userInfo.fansNum)

            // Red dot count for fans (new followers) — 99 max
            val fansData = userInfo.fansData
            if (fansData != null) {
                // fansData is read as "new_total": "3_120" gives 3 new followers and a total of
                // 120, and that total replaces the fansNum label set above. Fewer than two parts
                // throws from arr[1], and a part that is not an integer makes parseInt throw
                // NumberFormatException.
                val arr = fansData.split(Regex("_")).toTypedArray()
                val newFollowers = Integer.parseInt(arr[0])
                val totalFollowers = Integer.parseInt(arr[1])
                mBinding.tvFansNum.text = NumberFormatUtils.getLabelNumber(totalFollowers)
                if (newFollowers != 0) {
                    mBinding.tvFansUnread.visibility = View.VISIBLE
                    // The badge is capped, so 150 new followers shows 99 while 7 shows 7. When
                    // fansData is null, the badge keeps whatever visibility it had.
                    mBinding.tvFansUnread.text = NumberFormatUtils.getLabelNumber(if (newFollowers > 99) 99 else newFollowers)
                } else {
                    mBinding.tvFansUnread.visibility = View.GONE
                }
            }
            // The visitor total resets to "0" on each emission and is overwritten only when
            // visitorData is present.
            mBinding.tvVisitorNum.text = "0"

            // Red dot count for visitors (new visitors) — 99 max
            val visitorData = userInfo.visitorData
            if (visitorData != null) {
                // Same "new_total" format as fansData: "0_45" shows a total of 45 and hides the
                // unread badge.
                val arr = visitorData.split(Regex("_")).toTypedArray()
                val newVisitors = Integer.parseInt(arr[0])
                val totalVisitors = Integer.parseInt(arr[1])
                mBinding.tvVisitorNum.text = NumberFormatUtils.getLabelNumber(totalVisitors)
                if (newVisitors != 0) {
                    mBinding.tvVisitorUnread.visibility = View.VISIBLE
                    mBinding.tvVisitorUnread.text = NumberFormatUtils.getLabelNumber(if (newVisitors > 99) 99 else newVisitors)
                } else {
                    mBinding.tvVisitorUnread.visibility = View.GONE
                }
            }

            // Footprint count
            mBinding.tvFootprintNum.text = NumberFormatUtils.getLabelNumber(userInfo.footprintNum)

            // Proxy agent tag
            mBinding.proxyTag.visibility = if (userInfo.isProxy == 1) View.VISIBLE else View.GONE

            // BD center feature flag
            val bdCenterSwitch = ServiceManager.getService(VersionsService::class.java).getConfigData().getIntOrDefault("bdCenterSwitch", 0) == 1
            // 如果全局配置打开，则不需要判断具体用户
            val useBdCenter = bdCenterSwitch || userInfo.bdUser == 1
            // The BD data panel shows when the global config switch equals 1 or when this user's
            // bdUser is 1; the config default of 0 leaves it to the user flag.
            mBinding.layoutBdData.visibility = if (useBdCenter) View.VISIBLE else View.GONE
            // The agent block shows when the user is a proxy or the BD center applies, so either
            // condition alone is enough.
            mBinding.layoutAgent.visibility = if (userInfo.isProxy == 1 || useBdCenter) View.VISIBLE else View.GONE

            // Achievement + Activity + Honor progress
            mBinding.tvAchievement.text = "" + userInfo.achievementNum + "/" + userInfo.achievementTotalNum
            // Each counter reads done/total, so 5 achievements out of 20 shows "5/20".
            mBinding.tvActivity.text = "" + userInfo.activityNum + "/" + userInfo.activityTotalNum
            mBinding.tvHonor.text = "" + userInfo.honorNum + "/" + userInfo.honorTotalNum

            // Official recruitment entry, shown only when a URL is set
            val recruitUrl = viewModel?.userInfoLiveData?.value?.officialRecruitUrl
            // The recruitment entry is hidden when the URL is null or empty.
            mBinding.layoutOfficialRecruit.visibility = if (recruitUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Handlers reached through the proxy binding variable. Most start with an isAdded check
     * because requireContext throws once the fragment is detached.
     */
    inner class MenuActions {
        fun openMedal() {
            if (!isAdded) return
            MedalActivity.launch(requireContext())
        }
        fun openOfficialRecruit() {
            val url = viewModel?.userInfoLiveData?.value?.officialRecruitUrl
            // Opens the stored recruitment URL in the web view, passing the nullable context.
            WSWebViewActivity.start(context, url)
        }
        fun openFans() {
            if (!isAdded) return
            startActivity(Intent(requireContext(), FansListActivity::class.java))
        }
        fun openFeedback() {
            if (!isAdded) return
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }
        fun openAttentionList() {
            if (!isAdded) return
            startActivity(Intent(requireContext(), AttentionListActivity::class.java))
        }

        fun openFootprint() {
            if (!isAdded) return
            startActivity(Intent(requireContext(), FootprintActivity::class.java))
        }

        fun openClan() {
            if (!isAdded) return
            // Opens no screen directly; which clan screen opens is decided after the server reply
            // in requestClanStatus.
            requestClanStatus()
        }

        fun openInvite() {
            if (!isAdded) return
            InviteActivity.start(requireContext())
        }

        fun openGradeRule() {
            if (!isAdded) return
            UserGradeRuleActivity.start(activity)
        }

        fun openSetting() {
            if (!isAdded) return
            SettingActivity.start(activity)
        }

        fun openShopMall() {
            if (!isAdded) return
            ShopMallActivity.startWithoutArgs(requireContext())
        }

        fun openTaskCenter() {
            if (!isAdded) return
            TaskCenterActivity.start(activity)
        }

        fun openUserInfo() {
            if (!isAdded) return
            UserInfoActivity.start(requireContext(), ServiceManager.getService(IAuthService::class.java).getCurrentUid())
        }

        fun openMember() {
            if (!isAdded) return
            startActivity(Intent(activity, MemberActivity::class.java))
        }

        fun openVisitors() {
            if (!isAdded) return
            startActivity(Intent(requireContext(), VisitorsActivity::class.java))
        }

        fun openFamilyPage() {
            if (!isAdded) return
            ActivityNavigator.openWallet2(requireContext())
        }

        fun openChargeManager() {
            if (!isAdded) return
            // Builds the query from the current uid, the loaded erbanNo (an empty string before
            // user info has loaded), the auth ticket and the app language code, joined as they
            // are.
            val chargeManagerUrl = WebUrl.CHARGE_MANAGER + "?uid=" + ServiceManager.getService(IAuthService::class.java).getCurrentUid() + "&erbanNo=" + (viewModel?.userInfoLiveData?.value?.erbanNo ?: "") + "&ticket=" + ServiceManager.getService(IAuthService::class.java).getTicket() + "&language=" + LanguageUtils.getLanguageCode()
            WSWebViewActivity.start(context, chargeManagerUrl)
        }

        fun openBdData() {
            if (!isAdded) return
            // Uses the same query layout as the charge manager page, aimed at the BD data URL.
            val chargeManagerUrl = WebUrl.BD_DATA + "?uid=" + ServiceManager.getService(IAuthService::class.java).getCurrentUid() + "&erbanNo=" + (viewModel?.userInfoLiveData?.value?.erbanNo ?: "") + "&ticket=" + ServiceManager.getService(IAuthService::class.java).getTicket() + "&language=" + LanguageUtils.getLanguageCode()
            WSWebViewActivity.start(context, chargeManagerUrl)
        }

        fun chooseLanguage() {
            // Lists every language except the current one, so release builds get at most nine
            // entries; Chinese is added only in debuggable builds. Indonesian is both matched and
            // set with the code "in".
            val items = ArrayList<ChatMenuItem>()
            val current = LanguageUtils.getLanguageCode()
            if (!"en".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_en)) { this.switchToEnglish() })
            if (!"fa".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_fa)) { this.switchToFarsi() })
            if (!"ar".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_ar)) { this.switchToArabic() })
            if (!"ur".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_ur)) { this.switchToUrdu() })
            if (!"tr".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_tr)) { this.switchToTurkish() })
            if (!"in".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_id)) { this.switchToIndonesian() })
            if (!"hi".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_hi)) { this.switchToHindi() })
            if (!"th".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_th)) { this.switchToThai() })
            if (!"pt".equals(current)) items.add(ChatMenuItem(getString(R.string.portuguese)) { this.switchToPortuguese() })
            if (BasicConfig.INSTANCE.isDebuggable()) {
                if (!"zh".equals(current)) items.add(ChatMenuItem(getString(R.string.me_lauguage_zh)) { this.switchToChinese() })
            }
            // Shows the items with a cancel label; tapping an item runs its lambda.
            dialogManager.showMenu(items, getString(R.string.charge_cancel), false)
        }

        /**
         * Each switch passes the same code twice to restartWithLanguage, along with the
         * application context and MainActivity as the target class.
         */
        private fun switchToEnglish() { LanguageUtils.restartWithLanguage("en", "en", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToFarsi() { LanguageUtils.restartWithLanguage("fa", "fa", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToArabic() { LanguageUtils.restartWithLanguage("ar", "ar", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToUrdu() { LanguageUtils.restartWithLanguage("ur", "ur", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToTurkish() { LanguageUtils.restartWithLanguage("tr", "tr", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToIndonesian() { LanguageUtils.restartWithLanguage("in", "in", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToHindi() { LanguageUtils.restartWithLanguage("hi", "hi", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToThai() { LanguageUtils.restartWithLanguage("th", "th", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToPortuguese() { LanguageUtils.restartWithLanguage("pt", "pt", RenlaBexApplication.getAppContext(), MainActivity::class.java) }
        private fun switchToChinese() { LanguageUtils.restartWithLanguage("zh", "zh", RenlaBexApplication.getAppContext(), MainActivity::class.java) }


        fun openShopWithNick() {
            if (!isAdded) return
            // The only use of userId; it is passed with 2 and the loaded nickname, which is null
            // before user info arrives.
            ShopMallActivity.start(requireContext(), userId, 2,  viewModel?.userInfoLiveData?.value?.nick)
        }

        fun openSpecialPage() {
            if (!isAdded) return
            ActivityNavigator.openUserInfoModify(requireContext(), ServiceManager.getService(IAuthService::class.java).getCurrentUid())
        }
    }

    private fun setErbanLevelIcon(level: Int, view: TextView) {
        // Level 0 leaves the current drawable untouched; the observer calls this only for non-zero
        // levels.
        if (0 == level) return
        // The icon is looked up by name, with a 0 always placed before the level: level 3 builds
        // "ic_id_erban_level_03".
        val resName = "ic_id_erban_level_0$level"
        val resId = view.resources.getIdentifier(resName, "mipmap", view.context.packageName)
        val drawable = ContextCompat.getDrawable(requireContext(), resId)
        // setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Shows a loading dialog, posts the ticket and uid on top of the default params, and dismisses
     * the dialog on both error and response.
     */
    fun requestClanStatus() {
        dialogManager.showLoading(requireContext(), getString(R.string.check_loadding_tips))
        // The !! throws NullPointerException if no default params are available.
        val params = CommonParams.getDefaultParams()!!
        params.put("ticket", ServiceManager.getService(IAuthService::class.java).getTicket())
        params.put("uid", ServiceManager.getService(IAuthService::class.java).getCurrentUid().toString())

        RxNetClient.getInstance().request(
                UriProvider.getAnchorApplyRecord(),
                params,
                object : RxNetClient.ResponseCallback<ServiceResult<IdentifyInClan>>() {
                    override fun onError(e: Exception) {
                        dialogManager.dismissLoading()
                        showToast(e.message)
                    }

                    override fun onResponse(response: com.renlabex.framework.http_image.result.ServiceResult<IdentifyInClan>) {
                        dialogManager.dismissLoading()
                        // Checked after dismissing the dialog, so the dialog closes even when the
                        // fragment has been detached.
                        if (!isAdded) return
                        if (response.code == 200) {
                            // A 200 reply with null data opens nothing; a unionId of 0 opens the
                            // clan list, and any other value opens that clan.
                            response.data?.let {
                                if (it.unionId != 0L) {
                                    ClanActivity.start(requireContext(), it.unionId)
                                } else {
                                    ClanListActivity.start(requireContext())
                                }
                            }
                        } else {
                            // A reply code other than 200 shows the server's message as a toast.
                            showToast(response.message)
                        }
                    }
                }
        )
    }


}
