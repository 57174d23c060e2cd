/*
 * Shows a clan's profile page and the list of its rooms, loading both through ClanViewModel and
 * drawing the results into a data-binding layout. Each onResume shows a loading dialog and
 * requests page 1 as an entry load (type 1000). Refresh (2000) and next page (3000) come from
 * ClickHandler, which the layout calls through BR.proxy. Four LiveData observers hide the loading
 * dialog and then fill the header, show errors or toasts, or finish the refresh layout based on
 * the request type. The adapter is created in getBindingConfig, and onCreate sets its click
 * listener, so the binding config must be built before that listener is set.
 */
package com.galderia.su.ui.me.clan.view

import app.clan2.ClanRoomAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.galderia.su.RenlaBexApplication
import com.galderia.su.model.CountryFlagManager
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.ResourceImageUtil
import app.binding.ClanActivityBinding
import dialog.ClanDetailDialog
import dialog.ClanRankDialog
import utils.CollectionUtils
import app.clan.ClanViewModel

class ClanActivity : BaseActivity() {
    private lateinit var viewModel:ClanViewModel
    /**
     * Read from the "ID" extra in onCreate. It stays 0 when the extra is absent, which start
     * refuses to send.
     */
    private var clanId: Long = 0
    /**
     * The last page number requested through requestClanData. onNextPageClick asks for page + 1.
     */
    private var page = 1
    private val tag = ClanActivity::class.java.simpleName
    private lateinit var mBind:ClanActivityBinding
    private lateinit var adapter:ClanRoomAdapter

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 333 closes this page. Any other result leaves it
        // open.
        when (resultCode) {
            Activity.RESULT_OK-> when (requestCode) {
                333 -> {
                    finish()
                }
            }
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        // The adapter is assigned here rather than in a field initializer, so this must run before
        // onCreate sets the item click listener, or the lateinit access throws.
        adapter = ClanRoomAdapter(this)
        // Uses viewModel, so initViews must already have run when the binding config is built.
        return DataBindingConfig(R.layout.activity_clan, viewModel)
            .addBindingParam(1, adapter)
            .addBindingParam(BR.proxy, ClickHandler())
    }

    override fun initViews() {
        viewModel = getViewModel(ClanViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = binding as ClanActivityBinding
        clanId = intent.getLongExtra("ID", 0L)

        ResourceImageUtil.setBackgroundByName(this, "ic_notify_green", "mipmap", mBind.iconSevenImage)

        // Tapping a room opens it by the room's uid. The position is not used.
        adapter.setOnItemClickListener { room, position ->
            MeetRoomActivity.start(this@ClanActivity, room.uid)
        }

        observeViewModel()
    }

    //请求界面数据
    private fun requestClanData(nextPage: Int, type: Int) {
        // 第一页的首次加载且已有列表数据时，不更新页码
        if (!(nextPage == 1 && type == 1000 && !CollectionUtils.isEmpty(viewModel.unionRooms.value))) {
            // Page moves to nextPage only when the request is not a repeat entry load over a list
            // that already has rooms. Example: after paging to 3 and returning to this page,
            // onResume asks for page 1 with type 1000. Page stays 3, so the next load-more asks
            // for page 4.
            page = nextPage
            if (page == 1) {
                // Re-enables load-more whenever paging restarts at page 1, undoing an earlier
                // finishLoadMoreWithNoMoreData.
                mBind.refreshLayout.setNoMoreData(false)
            }
        }
        // nextPage is always sent, even when the page field was left unchanged.
        viewModel.loadClanData(clanId.toString(), nextPage, type)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, not just the first, so the header and first page
        // reload each time. Every observer below hides this dialog.
        dialogManager.showLoading(this, this.getString(R.string.loading_toast_02))
        requestClanData(1, 1000)
    }


    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // 请求界面数据的结果观察者
        viewModel.clanAllData.observe(this, { clanInfo ->
            dialogManager.hideLoading()
            if (clanInfo != null) {
                //设置数据
                val clan = clanInfo.unionInfo
                // The adapter receives the clan level, name and remark, with null text turned into
                // empty strings.
                adapter.clanLevel = clan.expLevel
                adapter.clanName = clan.unionName ?: ""
                adapter.subtitle = clan.remark ?: ""

                mBind.scoreText.text = "ID:" + clan.unionErbanNo
                mBind.tipText.text = clan.unionName
                mBind.actionText.text = "${clan.unionNum}/${clan.totalNum}"

                val level = clan.expLevel
                mBind.clanView.setClanName(clan.unionName)
                // Levels outside 1..3 skip all level styling and the experience bar, so those
                // views keep whatever they showed before.
                if (level in 1..3) {
                    mBind.clanView.setClanLevel(level)
                    val defType = "mipmap"
                    // Resource names are built from the level, e.g. level 2 gives
                    // "ic_clan_pad_level2".
                    var id = resources.getIdentifier("ic_clan_pad_level$level", defType, packageName)
                    mBind.iconTwoImage.setImageResource(id)

                    id = resources.getIdentifier("bg_clan_level$level", defType, packageName)
                    mBind.bottomLayout.setBackgroundResource(id)

                    id = resources.getIdentifier("ic_clan_level$level", defType, packageName)
                    mBind.iconFiveImage.setImageResource(id)

                    when (level) {
                        1 -> {
                            val color = Color.parseColor("#ff33845d")
                            mBind.levelText.setTextColor(color)
                            mBind.levelText.text = this.getString(R.string.info_clan_level1)
                            mBind.noticeText.setTextColor(color)
                            mBind.progressBar.progressDrawable =
                                ContextCompat.getDrawable(this, R.drawable.bg_progress_clan1)
                        }
                        2 -> {
                            val color = Color.parseColor("#ff5F74C4")
                            mBind.levelText.setTextColor(color)
                            mBind.levelText.text = this.getString(R.string.info_clan_level2)
                            mBind.noticeText.setTextColor(color)
                            mBind.progressBar.progressDrawable =
                                ContextCompat.getDrawable(this, R.drawable.bg_progress_clan2)
                        }
                        3 -> {
                            val color = Color.parseColor("#ff873800")
                            mBind.levelText.setTextColor(color)
                            mBind.levelText.text = this.getString(R.string.info_clan_level3)
                            mBind.noticeText.setTextColor(color)
                            mBind.progressBar.progressDrawable =
                                ContextCompat.getDrawable(this, R.drawable.bg_progress_clan3)
                        }
                    }

                    //经验信息
                    mBind.noticeText.text = "Exp：${clan.exp}/${clan.totalExp}"
                    // The percentage is clamped to 1..100. For example, exp 30 of totalExp 120
                    // gives 25, and exp 0 gives 0, raised to 1. Because the division is done in
                    // double, a totalExp of 0 gives Infinity, raised to 100, or NaN, which becomes
                    // 0 and is raised to 1.
                    var progress: Int = (clan.exp.toDouble() / clan.totalExp * 100).toInt()
                    if (progress <= 0)
                        progress = 1
                    else if (progress >= 100)
                        progress = 100
                    // Only the secondary progress is set.
                    mBind.progressBar.secondaryProgress = progress
                }

                // Compares the viewer's clan id with the shown clan's id to choose between the two
                // views below.
                if (clanInfo.mineUnionId != clan.id) {//不是自己的部落
                    mBind.iconEightImage.setVisibility(View.GONE)
                    mBind.titleText.setVisibility(View.VISIBLE)
                } else {//自己的部落
                    mBind.iconEightImage.setVisibility(View.VISIBLE)
                    mBind.titleText.setVisibility(View.GONE)
                    // Only role 1 changes the unread badge. For any other role, iconNineImage
                    // keeps its previous visibility.
                    if (clanInfo.mineUnionRole == 1) {
                        mBind.iconNineImage.visibility =
                            if (clan.unreadCount > 0) View.VISIBLE else View.GONE
                    }
                }

                val topUserInfo = clanInfo.unionWealthTop //富豪
                // A missing top user falls back to the placeholder avatar and the "no user"
                // string.
                AvatarLoader.loadCircle(this, topUserInfo?.avatar, mBind.coverImage, R.drawable.ic_place_holder_circle)
                mBind.rankText.text = topUserInfo?.nick ?: this.getString(R.string.rank_no_user)

                val topLoveInfo = clanInfo.unionCharmTop  //最受喜爱
                AvatarLoader.loadCircle(this, topLoveInfo?.avatar, mBind.avatarImage, R.drawable.ic_place_holder_circle)
                mBind.idText.text = topLoveInfo?.nick ?: this.getString(R.string.rank_no_user)

                val ownerInfo = clanInfo.owerInfo //部落长
                // Owner level 0 shows a plain "ID:" number at 14sp with no icon. Any other level
                // shows the bare number at 16sp with a level icon on its left.
                if (ownerInfo.erbanNoLevel == 0) {
                    mBind.emptyText.text = "ID:" + ownerInfo.erbanNo
                    mBind.emptyText.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                    mBind.emptyText.setCompoundDrawables(null, null, null, null)
                    mBind.emptyText.textSize = 14f
                } else {
                    mBind.emptyText.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
                    mBind.emptyText.text = ownerInfo.erbanNo.toString()
                    setErbanLevelIcon(ownerInfo.erbanNoLevel, mBind.emptyText)
                    mBind.emptyText.textSize = 16f
                }

                if (ownerInfo.memberLevel == 0) {
                    mBind.footerText.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                } else {
                    mBind.footerText.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
                }

                mBind.moreImage.setImageResource(if (ownerInfo.gender == 1) R.mipmap.ic_gender_1 else R.mipmap.ic_gender_2)
                // The flag is set only when a country code exists. Otherwise levelImage keeps its
                // previous image.
                if (!TextUtils.isEmpty(ownerInfo.countryCode)) {
                    val flagResId = CountryFlagManager.getInstance().getFlagResId(RenlaBexApplication.getAppContext(), ownerInfo.countryCode)
                    mBind.levelImage.setImageResource(flagResId)
                }
            }
        })

        // 请求异常的观察者
        viewModel.exceptionLiveData.observe(this, Observer { e ->
            dialogManager.hideLoading() // 隐藏加载对话框
            // 提示异常的错误信息
            if (e != null) {
                // The toast appears only for a non-null exception. The fetch-error view is shown
                // in both cases, and its retry repeats the entry load.
                ToastUtil.show(e.errorMessage)
            }
            showFetchDataError { retryView: View? ->
                requestClanData(1, 1000)
            }
        })

        // 请求结果的toast
        viewModel.toastMessage.observe(this, Observer { toast ->
            dialogManager.hideLoading() // 隐藏加载对话框
            // Null toast values only hide the loading dialog.
            toast?.let { ToastUtil.show(it) }
        })


        // 列表请求结果的观察者
        viewModel.listLiveData.observe(this, Observer { result ->
            dialogManager.hideLoading()
            val requestType = result.requestType
            // Result 200 or 300 clears the empty and error views. 300 also turns off further
            // load-more.
            if (requestType == 1000) {// 进入页面时的加载
                when (result.resultType) {
                    200 -> hideEmptyAndErrorViews()
                    300 -> {
                        hideEmptyAndErrorViews()
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } else if (requestType == 2000) {// 刷新
                // After a refresh, the refresh animation is always finished, and result 300 also
                // turns off load-more.
                if (result.resultType == 300) {
                    mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBind.refreshLayout.finishRefresh()
            } else if (requestType == 3000) {// 加载下一页
                // For a next-page load, result 300 ends load-more for good. Anything else just
                // finishes the current load-more.
                if (result.resultType == 300) {
                    mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBind.refreshLayout.finishLoadMore()
                }
            }
        })
    }


    private fun setErbanLevelIcon(erbanLevel: Int, textView: TextView) {
        if (erbanLevel == 0) {
            return
        }

        var drawable: Drawable? = null
        // The name is a fixed prefix plus the level, e.g. level 3 gives "ic_id_erban_level_03".
        val id: Int = textView.getResources().getIdentifier("ic_id_erban_level_0" + erbanLevel, "mipmap", textView.getContext().getPackageName()
        )
        drawable = ContextCompat.getDrawable(this, id)
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set here to the
            // drawable's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        }
        textView.setCompoundDrawables(drawable, null, null, null)
    }


    /**
     * Bound into the layout as BR.proxy. Handlers that need clan data read the latest clanAllData
     * value and do nothing until it has loaded.
     */
    inner class ClickHandler internal constructor() {
        fun onBackClick() {
            this@ClanActivity.finish()
        }

        fun onWealthTopClick() {
            val clanDetailData = viewModel.clanAllData.value
            clanDetailData?.let { data -> data.unionWealthTop?.let { user -> UserInfoActivity.start(this@ClanActivity, user.uid)}}
        }

        fun onCharmTopClick() {
            val clanDetailData = viewModel.clanAllData.value
            clanDetailData?.let { data -> data.unionCharmTop?.let { user -> UserInfoActivity.start(this@ClanActivity, user.uid)}}
        }

        fun onOwnerClick() {
            val clanDetailData = viewModel.clanAllData.value
            clanDetailData?.let { data -> data.owerInfo?.let { user -> UserInfoActivity.start(this@ClanActivity, user.uid)}}
        }

        fun onRankClick() {
            ClanRankDialog.newInstance().show(supportFragmentManager)
        }

        fun onRefreshClick() {
            // Refresh restarts at page 1 with type 2000. Its result finishes the refresh
            // animation.
            requestClanData(1, 2000)
        }

        fun onNextPageClick() {
            // Next page asks for page + 1 with type 3000. page itself moves only when
            // requestClanData accepts it.
            requestClanData(page + 1, 3000)
        }

        fun onClanDetailClick() {
            val clanDetailData = viewModel.clanAllData.value
            clanDetailData?.unionInfo?.let {
                ClanDetailDialog.newInstance(it).show(supportFragmentManager)
            }
        }

        fun onRemarkEditClick() {
            val clanDetailData = viewModel.clanAllData.value
            // Returns early if the data or unionInfo is missing, so the !! below holds.
            if (clanDetailData?.unionInfo ==null) return

            dialogManager.showInfoDialog(getString(R.string.info_create_infomation), clanDetailData.unionInfo!!.remark,getString(R.string.ok), false, null)
        }



        fun onClanCenterClick() {
            val clanDetailData = viewModel.clanAllData.value
            clanDetailData?.unionInfo?.let {
                ClanCenterActivity.start(this@ClanActivity, it)
            }
        }

        /**
         * The apply screen opens only from the confirm action of the dialog.
         */
        fun onApplyClick() {
            val clanDetailData = viewModel.clanAllData.value
            clanDetailData?.unionInfo?.let { clan ->
                dialogManager.showConfirmDialog(this@ClanActivity.getString(R.string.info_apply_clan), this@ClanActivity.getString(R.string.info_apply_detail),
                                                this@ClanActivity.getString(R.string.ok), this@ClanActivity.getString(R.string.cancel), false, 1) {
                    ApplyClanActivity.start(this@ClanActivity, clan)
                }
            }
        }
    }

    companion object {
        fun start(context: Context, clanId: Long) {
            // A zero id returns without opening anything, so ClanActivity never starts with the
            // default id from getLongExtra.
            if (clanId == 0L) {
                return
            }
            val intent = Intent(context, ClanActivity::class.java)
            intent.putExtra("ID", clanId)
            context.startActivity(intent)
        }
    }


}
