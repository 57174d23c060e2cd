/*
 * Shows a clan's center screen: earnings and mic-time figures for today, this month and a
 * selectable time range, plus banners, the remark tag and actions that depend on ownership.
 * onCreate reads the ClanData extra, registers the ClanViewModel observers and then calls init,
 * which works out ownership and starts the first load. Each request (initial load, remark update,
 * exit, range change) goes through the view model, and the observers dismiss any progress dialog
 * when a result, exception or toast arrives. Layout clicks reach ClickHandler through the binding
 * proxy, and results from child screens update data, the tag text and the unread marker.
 */
package com.galderia.su.ui.me.clan.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import app.binding.ClanCenterBinding as ActivityClanCenterBinding
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.WebUrl
import com.torsabex.auth.IAuthService
import com.torsabex.home.BannerInfo
import com.torsabex.home.IHomeServiceClient
import com.galderia.su.ui.me.clan.ClanData
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import com.galderia.su.utils.ResourceImageUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BannerViewHolder
import app.widget.DialogManager
import menu.ChatMenuItem
import sheet.ClanExitDialog
import app.clan.ClanViewModel
import kotlin.properties.Delegates

/**
 * 宗族中心
 */
class ClanCenterActivity : BaseActivity() {
    /**
     * Assigned only in initViews; getBindingConfig, the observers and every click path read it.
     */
    private lateinit var mViewModel: ClanViewModel
    /**
     * Taken from getBinding in onCreate right after super.onCreate, before the observers or init
     * touch any view.
     */
    private lateinit var mBind: ActivityClanCenterBinding
    /**
     * Comes from the "DATA" extra and is replaced when request 666 returns a ClanData, so later
     * uses of data.id or data see the returned object.
     */
    private lateinit var data: ClanData
    /**
     * Set once in init; with Delegates.notNull, any read before that throws IllegalStateException.
     */
    private var isOwer: Boolean by Delegates.notNull()

    /**
     * Index into clanCenterData.timeList for the range shown in the range block. It resets to 0
     * when new center data arrives, changes in the picker, and selects the start and end times
     * passed to the income screens.
     */
    private var selectedIndex = 0
    /**
     * Holds the last submitted remark so the listLiveData observer can show it once the update
     * succeeds; a ClanData returned for request 666 also overwrites it.
     */
    private var remark = ""
    private val TAG = ClanCenterActivity::class.java.simpleName

    companion object {
        /**
         * Starts the screen for a result with request code 333 and the clan under "DATA". The
         * statusLiveData observer sets RESULT_OK before finishing.
         */
        fun start(context: Activity, data: ClanData) {
            val intent = Intent(context, ClanCenterActivity::class.java)
            intent.putExtra("DATA", data)
            context.startActivityForResult(intent, 333)
        }
    }

    // 提交备注
    private fun submitRemark(remark: String) {
        // Only the "remark" key is sent. The text is saved in this.remark before the request so
        // the success branch can put it into the tag.
        val params = hashMapOf<String, String>()
        this.remark = remark
        params["remark"] = remark
        dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
        mViewModel.updateClan(data.id.toString(), params)
    }

    // 展示退出弹窗
    private fun showExitDialog() {
        val uid = ServiceManager
            .getService(IAuthService::class.java)
            .currentUid
        // The uid is read before the dialog opens. Only confirming sends the exit request for that
        // uid and this clan id, with a progress dialog shown first.
        dialogManager.showOkCancelDialog(
            getString(R.string.info_apply_exit),
            getString(R.string.info_exit_detail),
            getString(R.string.ok),
            getString(R.string.cancel),
            false,
            1
        ) {
            dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
            mViewModel.applyOutUnion(data.id.toString(), uid)
        }
    }

    // 初始化
    private fun init() {
        // 返回按钮
        mBind.toolbar.setOnBackBtnListener { finish() }
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        // Ownership is decided by comparing the clan's createUid with the signed-in uid. It
        // controls the right button, the unread marker, remark editing and which income screen
        // opens.
        isOwer = data.createUid == currentUid

        // 右上角按钮
        mBind.toolbar.setOnRightImgBtnClickListener {
            // Owners open the edit screen. Other members get a sheet whose exit action leads to
            // the confirm dialog in showExitDialog.
            if (isOwer) {
                EditClanActivity.start(this, data)
            } else {
                ClanExitDialog.newInstance().also { it.showDialog(supportFragmentManager); it.setOnExitClickListener { showExitDialog() } }
            }
        }

        // The unread marker is shown only to an owner whose unreadCount is above zero; request 999
        // returning RESULT_OK hides it.
        mBind.ivBackground.visibility = if (data.unreadCount > 0 && isOwer) View.VISIBLE else View.GONE
        mBind.layoutRight.visibility = if (isOwer) View.VISIBLE else View.GONE

        ResourceImageUtil.setBackgroundByName(this, "ic_notify_black", "drawable", mBind.ivAvatar)
        mBind.tvTag.text = data.remark
        // The response arrives in the clanCenterData observer, which fills all three stat blocks.
        mViewModel.fetchClanCenterData(data.id.toString(), currentUid)
    }

    // 监听ViewModel中的数据变化
    private fun observeViewModel() {
        // Minutes are split into whole hours and the remainder, so 135 minutes shows as "2H
        // 15Min". The range block starts out showing the first timeList label together with the
        // total figures.
        mViewModel.clanCenterData.observe(this) { data ->
            dialogManager.dismissDialog()
            data?.let {
                updateBanners(it.banner)
                mBind.tvNotice.text = NumberFormatUtils.formatTotalCountNumberLabel(it.todayCharm)
                mBind.tvIntro.text = "${it.todayMicMinutes / 60}H ${it.todayMicMinutes % 60}Min"
                mBind.ivBadge.setImageResource(if (it.todayMicDay > 0) R.drawable.ic_track_green else R.drawable.ic_track_no)
                mBind.tvFollow.text = NumberFormatUtils.formatTotalCountNumberLabel(it.thisMonthCharm)
                mBind.tvMember.text = "${it.thisMonthMicMinutes / 60}H ${it.thisMonthMicMinutes % 60}Min"
                mBind.tvRank.text = "${it.thisMonthMicDay}"
                // The reset makes the picker highlight and openIncomeDetail refer to the same
                // entry whose label is shown next.
                selectedIndex =0
                mBind.tvNickname.text = it.timeList[0].timeDesc
                mBind.tvAction.text = NumberFormatUtils.formatTotalCountNumberLabel(it.totalGold)
                mBind.tvEdit.text = "${it.totalMicMinutes / 60}H ${it.totalMicMinutes % 60}Min"
                mBind.tvCount.text = "${it.totalMicDay}"
                val desc = mBind.tvScore.context.getString(R.string.info_clan_level)
                // index is where "%d" sits in the unformatted template, and it becomes the start
                // of the colored span.
                val index = desc.indexOf("%d")
                val levelText = "LV.${it.distanceLevel}"

                // 根据语言类型调整文本拼接顺序
                val text = if (LanguageUtils.isSpecialLanguage()) {
                    // 特殊语言：等级在前
                    String.format(desc, levelText, it.distanceGold)
                } else {
                    // 普通语言：金额在前
                    String.format(desc, it.distanceGold, levelText)
                }

                // The span runs from index to index + 2 + the digit count of distanceGold; for
                // index 6 and distanceGold 350 that is 6 to 11. SPAN_EXCLUSIVE_INCLUSIVE extends
                // the color to text inserted at the end.
                val spannable = android.text.SpannableStringBuilder(text)
                spannable.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(mBind.tvScore.context, R.color.color_FFCD00)),
                    index, index + 2 + it.distanceGold.toString().length, android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                mBind.tvScore.text = spannable
            }
        }
        // Handles the result of a range change. The label is read at selectedIndex, which the
        // picker updates before it sends the request. The !! requires center data to have loaded
        // already.
        mViewModel.durationData.observe(this) { data ->
            dialogManager.dismissDialog()
            data?.let { duration ->
                val currentData = mViewModel.clanCenterData.value!!
                mBind.tvNickname.text = currentData.timeList[selectedIndex].timeDesc
                mBind.tvAction.text = NumberFormatUtils.formatTotalCountNumberLabel(duration.gold)
                mBind.tvEdit.text = "${duration.micMinutes / 60}H ${duration.micMinutes % 60}Min"
                mBind.tvCount.text = "${duration.micDay}"
            }
        }
        // Errors and plain messages also dismiss the progress dialog, so a failed request does not
        // leave it on screen.
        mViewModel.exceptionLiveData.observe(this) { error -> dialogManager.dismissDialog()
            error?.let { ToastUtil.showToast(it.errorMessage) }
        }
        mViewModel.toastMessage.observe(this) { message -> dialogManager.dismissDialog()
            message?.let { ToastUtil.showToast(it) }
        }
        // Handles the result of submitRemark. When resultType is 200 the saved remark goes into
        // the tag. A String payload is toasted in both branches, and on failure the exception
        // message is toasted as well.
        mViewModel.listLiveData.observe(this) { data ->
            dialogManager.dismissDialog()
            data?.let {
                if (it.resultType == 200) {
                    mBind.tvTag.text = remark
                    if (it.data is String) ToastUtil.showToast(it.data.toString())
                } else {
                    if (it.data is String) ToastUtil.showToast(it.data.toString())
                    it.exception?.let { error ->
                        ToastUtil.showToast(error.errorMessage)
                    }
                }
            }
        }
        // A status of 200 ends the screen with RESULT_OK so the screen that opened it can react;
        // other values are ignored.
        mViewModel.statusLiveData.observe(this) { data ->
            data?.let {
                if (it == 200) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    // 更新广告位
    private fun updateBanners(bannerList: List<BannerInfo>?) {
        // A null or empty list hides the banner. Otherwise, each time center data arrives, the
        // banner is rebuilt bound to the lifecycle with a 3000 ms auto-scroll interval. A page
        // click sends that page's BannerInfo to IHomeServiceClient through
        // ServiceManager.notifyClients under "onAutoJump".
        val isBannerListEmpty = bannerList.isNullOrEmpty()
        if (isBannerListEmpty) {
            mBind.banner.visibility = View.GONE
        } else {
            mBind.banner.visibility = View.VISIBLE
            val indicatorColor = Color.parseColor("#ffffff")
            val indicatorSelectedColor = Color.parseColor("#d6cefe")
            mBind.banner
                .setLifecycleRegistry(lifecycle)
                .setPageMargin(ScreenUtil.dip2px(5f))
                .setIndicatorSliderColor(indicatorColor, indicatorSelectedColor)
                .setScrollDuration(500)
                .setInterval(3000)
                .setAdapter(BannerAdapter())
                .setOnPageClickListener { view, position ->
                    ServiceManager.notifyClients(
                        IHomeServiceClient::class.java,
                        "onAutoJump",
                        mBind.banner.data[position] as BannerInfo
                    )
                }
                .create(bannerList)
        }
    }

    // 更换时间区间请求数据
    private fun requestTimeRange(startTime: Long, endTime: Long) {
        // The durationData observer dismisses this dialog and shows the returned gold, minutes and
        // days.
        dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
        mViewModel.loadHistoryDuration(data.id.toString(), startTime, endTime)
    }

    /**
     * Binds the layout to the view model and exposes ClickHandler to the layout as the proxy
     * variable.
     */
    override fun getBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_clan_center, mViewModel)
        .addBindingParam(BR.proxy, ClickHandler())
    /**
     * Click targets called from the layout. Each one either checks that center data has loaded or
     * checks isOwer before acting.
     */
    inner class ClickHandler {
        // Shows monthTimeDesc in an OK dialog; nothing happens until center data has loaded.
        fun showTotalDuration() {
            mViewModel.clanCenterData.value?.let {
                dialogManager.showOkDialog(
                    getString(R.string.info_data_total_duration),
                    it.monthTimeDesc,
                    getString(R.string.ok),
                    false,
                    null
                )
            }
        }

        // Builds one menu item per timeList entry and colors the current one purple, the rest
        // gray. Picking the current entry does nothing. Any other pick updates selectedIndex
        // before requesting, so the durationData observer labels the new range.
        fun showTimeDurationPicker() {
            val data = mViewModel.clanCenterData.value ?: return
            val items = ArrayList<ChatMenuItem>(6)
            data.timeList.forEachIndexed { i, it ->
                val item = ChatMenuItem(it.timeDesc) {
                    if (selectedIndex != i) {
                        selectedIndex = i
                        // 请求数据
                        requestTimeRange(it.startTime, it.endTime)
                    }
                }
                item.textColor = if (selectedIndex == i) {
                    ContextCompat.getColor(this@ClanCenterActivity, R.color.color_8561ff)
                } else {
                    ContextCompat.getColor(this@ClanCenterActivity, R.color.color_999999)
                }
                item.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                items.add(item)
            }
            dialogManager.showMenuDialog(getString(R.string.time_duration_sel), items)
        }

        // Only owners can edit. The dialog is prefilled with the current tag text, and confirming
        // an empty or unchanged text sends no request.
        fun editRemark() {
            if (isOwer) {
                val s = mBind.tvTag.text.toString()
                dialogManager.showEditDialog(
                    getString(R.string.info_edit_remark),
                    s,
                    getString(R.string.ok),
                    1,
                    150,
                    object : DialogManager.EditConfirmListener() {
                        override fun onConfirm(text: String?) {
                            if (!TextUtils.isEmpty(text) && !TextUtils.equals(s, text)) {
                                submitRemark(text ?: "")
                            }
                        }

                    }
                )
            }
        }

        fun openIncomeDetail() {
            val currentData = mViewModel.clanCenterData.value ?: return
            // Both income screens get the range at selectedIndex and that index itself.
            val startTime = currentData.timeList[selectedIndex].startTime
            val endTime = currentData.timeList[selectedIndex].endTime

            // Owners open IncomeTotalActivity for the clan. Other members open
            // IncomeMemberActivity with the clan id and their own uid.
            if (isOwer) {
                IncomeTotalActivity.start(this@ClanCenterActivity,
                    data.id,
                    selectedIndex,
                    startTime,
                    endTime
                )
            } else {
                val uid = ServiceManager
                    .getService(IAuthService::class.java)
                    .currentUid
                IncomeMemberActivity.start(
                    this@ClanCenterActivity,
                    data.id,
                    uid,
                    selectedIndex,
                    startTime,
                    endTime
                )
            }
        }

        // Only owners can open the full-screen clan detail page; for members the click does
        // nothing.
        fun openClanDetailWeb() {
            if (isOwer) {
                WSWebViewActivity.start(this@ClanCenterActivity,
                    WebUrl.CLAN_DETAIL_URL_FULL_SCREEN, 1)
            }
        }

        // Only owners can open the messages screen, which receives the current ClanData.
        fun openClanMessages() {
            if (isOwer) {
                ClanMsgActivity.start(this@ClanCenterActivity, data)
            }
        }

        // Opens policyUrl from the loaded center data and ignores the click until that data
        // exists.
        fun openPolicy() {
            if (mViewModel.clanCenterData.value == null) return
            WSWebViewActivity.start(this@ClanCenterActivity,
                mViewModel.clanCenterData.value!!.policyUrl)
        }

    }
    // 广告位适配器
    class BannerAdapter : BaseBannerAdapter<BannerInfo>() {
        /**
         * Every banner page inflates banner_page_item regardless of viewType.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.banner_page_item
        }
        override fun bindData(
            holder: BannerViewHolder<BannerInfo>,
            data: BannerInfo,
            position: Int,
            pageSize: Int
        ) {
            // The page's root view is cast to ImageView, so banner_page_item must have an
            // ImageView as its root or binding throws ClassCastException.
            val imageView = holder.itemView as android.widget.ImageView
            // 加载图片，带占位图
            AvatarLoader.loadWithPlaceholder(
                imageView.context,
                data.bannerPic,
                imageView,
                R.drawable.ic_place_holder_banner
            )
        }
    }
    /**
     * The view model is scoped to the activity.
     */
    override fun initViews() {
        mViewModel = getActivityViewModel(ClanViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean = true

    /**
     * Only RESULT_OK is handled. Request 666 delivers an updated ClanData that replaces data,
     * remark and the tag text; request 999 hides the unread marker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when(requestCode) {
                666 -> {
                    val d = data?.getSerializableExtra("DATA") as ClanData?
                    d?.let {
                        this.data = it
                        remark = it.remark
                        mBind.tvTag.text = remark
                    }
                }
                999 -> {
                    mBind.ivBackground.visibility = View.GONE
                }
            }
        }
    }

    /**
     * init reads data and starts the first load, so data must be read and the observers registered
     * before init runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = getBinding() as ActivityClanCenterBinding
        data = intent.getSerializableExtra("DATA") as ClanData
        observeViewModel()
        init()
    }

}
