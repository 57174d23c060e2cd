/*
 * Shows one billboard page on the home screen: a highlighted top entry plus a refreshable list,
 * both fed by the fragment's HomeViewModel2. newInstance stores the board type in the arguments,
 * onViewCreated reads it back and asks the view model's repository for the first page, and the
 * repository fills three LiveData objects that the observers here render. The request type passed
 * to loadBoard decides how the list observer treats each result: full status handling for the
 * first load, finishing the pull-to-refresh for reloads, and finishing load-more for later pages.
 */
package com.renlabex.live.ui.page.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.adapter.BillboardAdapter
import app.binding.HomeItemBoardBinding
import app.viewmodel2.HomeViewModel2
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.ViewHelper
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.ResourceImageUtil
import com.torsabex.auth.IAuthService

class HomeItemBoardFragment : BaseFragment() {

    companion object {
        /**
         * The type is kept only in the arguments bundle under "type", so it survives re-creation
         * of the fragment; onViewCreated picks the gift background when it is 1 and the lottery
         * background otherwise.
         */
        fun newInstance(type: Int): HomeItemBoardFragment {
            val boardFragment = HomeItemBoardFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            boardFragment.arguments = bundle
            return boardFragment
        }
    }

    private lateinit var mViewModel: HomeViewModel2
    private lateinit var mBinding: HomeItemBoardBinding
    /**
     * Starts at 1 and is overwritten from the arguments in onViewCreated; the retry callback and
     * ReloadListener both reuse it, so every later request asks for the same board.
     */
    private var boardType = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        // This reads mViewModel, so initData must already have run; otherwise the lateinit access
        // throws UninitializedPropertyAccessException.
        val adapter = BillboardAdapter(requireContext())
        // data binding variable ids: 5 = listener, 1 = adapter
        return DataBindingConfig(R.layout.fragment_home_item_board, mViewModel)
            .addBindingParam(BR.proxy, ReloadListener())
            .addBindingParam(1, adapter)
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class builds the binding from getDataBindingConfig, so it can only be cast to
        // the concrete binding here, after super.onViewCreated.
        mBinding = binding as HomeItemBoardBinding

        mViewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            dialogManager.dismissLoading()
            when (result.requestType) {
                1000 -> {
                    when (result.resultType) {
                        100 -> {
                            // For the first load, result 100 shows the empty icon, 200 hides the
                            // status views, 300 also stops load-more, and any other value shows an
                            // error whose retry repeats the first load.
                            showNoDataIcon(R.mipmap.icon_content_empty_mailbox, null)
                        }
                        200 -> {
                            hideStatusViews()
                        }
                        300 -> {
                            hideStatusViews()
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        else -> {
                            showFetchError {
                                loadBoard(boardType, 1000)
                            }
                        }
                    }
                }
                2000 -> {
                    // For request 2000 the refresh spinner is always finished; result 300
                    // additionally stops further load-more.
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBinding.refreshLayout.finishRefresh()
                }
                3000 -> {
                    // For request 3000, result 300 ends paging for good, and any other result just
                    // closes the current load-more.
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }

        mViewModel.billboardTop.observe(viewLifecycleOwner) {
            // A null top entry leaves the header as it was. Each branch sets every view it touches
            // because the same views are reused between emissions, so a branch that skipped a view
            // would keep the previous entry's state.
            it?.let { bean ->
                AvatarLoader.loadImage(mBinding.ivAvatar.context, bean.avatar ?: "", mBinding.ivAvatar, true)

                when {
                    // Branches are checked in order, so type 1 with subType 2 and type 2 with
                    // subType 13 must stay ahead of the plain type 1 and type 2 cases that would
                    // otherwise catch them.
                    bean.type == 1 && bean.subType == 2 -> {
                        mBinding.tvAction.text = mBinding.tvAction.context.getString(R.string.shop_send)

                        mBinding.ivTargetAvatar.visibility = View.GONE
                        mBinding.nick2.visibility = View.GONE
                        (mBinding.nick1.layoutParams as RelativeLayout.LayoutParams).marginStart = ScreenUtil.dip2px(8f)
                        ViewHelper.setTextWithMaxWidth(mBinding.nick1, bean.nick, 80)

                        mBinding.ivGame.visibility = View.GONE
                        mBinding.tvRound.visibility = View.GONE

                        mBinding.ivPrize.layoutParams.width = ScreenUtil.dip2px(26f)
                        mBinding.ivPrize.layoutParams.height = ScreenUtil.dip2px(26f)
                        mBinding.ivPrize.scaleType = ImageView.ScaleType.FIT_CENTER
                        mBinding.ivPrize.visibility = View.VISIBLE
                        // A null image URL is passed as an empty string, so the placeholder circle
                        // is what shows.
                        AvatarLoader.loadWithPlaceholder(mBinding.ivPrize.context, bean.imgUrl ?: "", mBinding.ivPrize, R.drawable.ic_place_holder_circle)

                        mBinding.tvNum.visibility = View.VISIBLE
                        // For example, num 5 shows "x5" and luckyRate 10 shows "x10"; a null value
                        // would show as "xnull".
                        mBinding.tvNum.text = "x" + bean.num

                        mBinding.tvAmount.visibility = View.GONE

                        mBinding.ivLucky.visibility = View.VISIBLE
                        mBinding.layoutLucky.visibility = View.VISIBLE
                        mBinding.tvLuckyRate.text = "x" + bean.luckyRate
                    }
                    bean.type == 2 && bean.subType == 13 -> {
                        mBinding.ivLucky.visibility = View.GONE
                        mBinding.layoutLucky.visibility = View.GONE

                        mBinding.tvAction.text = mBinding.tvAction.context.getString(R.string.room_game_get)

                        mBinding.ivTargetAvatar.visibility = View.GONE
                        mBinding.nick2.visibility = View.GONE
                        (mBinding.nick1.layoutParams as RelativeLayout.LayoutParams).marginStart = ScreenUtil.dip2px(8f)
                        ViewHelper.setTextWithMaxWidth(mBinding.nick1, bean.nick, 80)

                        mBinding.ivGame.visibility = View.VISIBLE
                        // The game icon is chosen from subType, here always 13.
                        ViewHelper.setGiftMachineIcon(mBinding.ivGame, bean.subType)

                        /*-循环次数-*/
                        mBinding.tvRound.visibility = View.GONE
                        mBinding.tvRound.text = bean.round.toString()
                        /*-循环次数 end-*/

                        mBinding.ivPrize.layoutParams.width = ScreenUtil.dip2px(26f)
                        mBinding.ivPrize.layoutParams.height = ScreenUtil.dip2px(26f)
                        mBinding.ivPrize.scaleType = ImageView.ScaleType.FIT_CENTER
                        mBinding.tvNum.visibility = View.VISIBLE
                        mBinding.ivPrize.visibility = View.VISIBLE
                        AvatarLoader.loadWithPlaceholder(mBinding.ivPrize.context, bean.imgUrl ?: "", mBinding.ivPrize, R.drawable.ic_place_holder_circle)

                        /*-gold幣-*/
                        mBinding.tvAmount.visibility = View.VISIBLE
                        // The gold count is shown with a gold icon on the start side.
                        mBinding.tvAmount.text = bean.gold.toString()
                        val drawable = ContextCompat.getDrawable(mBinding.tvAmount.context, R.mipmap.ic_gold_66)
                        if (null != drawable) {
                            // setCompoundDrawablesRelative draws using the drawable's own bounds,
                            // so without setting them to the intrinsic size the icon would not
                            // appear; a null drawable just leaves no icon.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        }
                        mBinding.tvAmount.setCompoundDrawablesRelative(drawable, null, null, null)
                        /*-gold幣 end-*/
                    }
                    bean.type == 2 -> {
                        mBinding.ivLucky.visibility = View.GONE
                        mBinding.layoutLucky.visibility = View.GONE

                        mBinding.tvAction.text = mBinding.tvAction.context.getString(R.string.room_game_get)

                        mBinding.ivTargetAvatar.visibility = View.GONE
                        mBinding.nick2.visibility = View.GONE
                        (mBinding.nick1.layoutParams as RelativeLayout.LayoutParams).marginStart = ScreenUtil.dip2px(8f)
                        ViewHelper.setTextWithMaxWidth(mBinding.nick1, bean.nick, 80)

                        mBinding.ivGame.visibility = View.VISIBLE
                        ViewHelper.setGiftMachineIcon(mBinding.ivGame, bean.subType)

                        /*-循环次数-*/
                        if (bean.round ?: 0 != 0 && (bean.subType == null || bean.subType != 13)) {
                            // A null round counts as 0, so the count shows only for a non-zero
                            // round, for example round 3 with subType 5 shows "3", while round 0
                            // or null hides it.
                            mBinding.tvRound.visibility = View.VISIBLE
                        } else {
                            mBinding.tvRound.visibility = View.GONE
                        }
                        mBinding.tvRound.text = bean.round.toString()
                        /*-循环次数 end-*/

                        mBinding.ivPrize.layoutParams.width = ScreenUtil.dip2px(26f)
                        mBinding.ivPrize.layoutParams.height = ScreenUtil.dip2px(26f)
                        mBinding.ivPrize.scaleType = ImageView.ScaleType.FIT_CENTER
                        mBinding.tvNum.visibility = View.VISIBLE
                        mBinding.ivPrize.visibility = View.VISIBLE
                        AvatarLoader.loadWithPlaceholder(mBinding.ivPrize.context, bean.imgUrl ?: "", mBinding.ivPrize, R.drawable.ic_place_holder_circle)

                        /*-gold幣-*/
                        mBinding.tvAmount.visibility = View.VISIBLE
                        mBinding.tvAmount.text = bean.gold.toString()
                        val drawable = ContextCompat.getDrawable(mBinding.tvAmount.context, R.mipmap.ic_gold_66)
                        if (null != drawable) {
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        }
                        mBinding.tvAmount.setCompoundDrawablesRelative(drawable, null, null, null)
                        /*-gold幣 end-*/
                    }
                    // Plain gift entry: the prize grows to 42dp, the amount shows the quantity
                    // instead of gold, and the gold icon left over from a type 2 entry is cleared.
                    bean.type == 1 -> {
                        mBinding.ivLucky.visibility = View.GONE
                        mBinding.layoutLucky.visibility = View.GONE

                        mBinding.tvNum.visibility = View.GONE
                        mBinding.ivGame.visibility = View.GONE
                        mBinding.tvRound.visibility = View.GONE

                        /*-禮物-*/
                        mBinding.ivPrize.layoutParams.width = ScreenUtil.dip2px(42f)
                        mBinding.ivPrize.layoutParams.height = ScreenUtil.dip2px(42f)
                        mBinding.ivPrize.visibility = View.VISIBLE
                        AvatarLoader.loadImage(mBinding.ivPrize.context, bean.imgUrl ?: "", mBinding.ivPrize, true)
                        /*-禮物 end-*/

                        mBinding.tvAmount.visibility = View.VISIBLE
                        mBinding.tvAmount.text = "x" + bean.num
                        mBinding.tvAmount.setCompoundDrawablesRelative(null, null, null, null)

                        /*-贈送給-*/
                        mBinding.tvAction.text = mBinding.tvAction.context.getString(R.string.shop_send)
                        // Both nicknames are capped at 50 here instead of 80, since the sender and
                        // the receiver share the row.
                        ViewHelper.setTextWithMaxWidth(mBinding.nick2, bean.targetNick, 50)
                        AvatarLoader.loadImage(mBinding.ivTargetAvatar.context, bean.targetAvatar ?: "", mBinding.ivTargetAvatar, true)
                        mBinding.ivTargetAvatar.visibility = View.VISIBLE
                        mBinding.nick2.visibility = View.VISIBLE
                        (mBinding.nick1.layoutParams as RelativeLayout.LayoutParams).marginStart = ScreenUtil.dip2px(44f)
                        ViewHelper.setTextWithMaxWidth(mBinding.nick1, bean.nick, 50)
                        /*-贈送給 end-*/
                    }
                }
            }
        }

        // With no arguments nothing is loaded and boardType stays 1.
        arguments?.let {
            // getInt returns 0 when the key is missing, and 0 would select the lottery background.
            boardType = it.getInt("type")
            mBinding.layoutBg.setBackgroundResource(
                if (boardType == 1) R.mipmap.broadcast_bg_gift else R.mipmap.broadcast_bg_lottery
            )
            ResourceImageUtil.setImageByName(
                mBinding.ivNotify.context,
                "ic_notify_purple",
                "mipmap",
                mBinding.ivNotify
            )


            // The first load uses request type 1000, which drives the full status handling in the
            // list observer.
            loadBoard(boardType, 1000)
        }
    }

    private fun loadBoard(type: Int, apiType: Int) {
        val uid = ServiceManager.getService(IAuthService::class.java).getCurrentUid()
        // Without a logged-in user with a positive uid the method returns before calling the
        // repository.
        if (uid <= 0) return
        // The repository receives the view model's LiveData objects and fills them itself; the
        // observers set up in onViewCreated then render the top entry and the list results.
        mViewModel.repository.loadBillboard(
            type, apiType,
            mViewModel.billboardTop,
            mViewModel.billboardList,
            mViewModel.listLiveData
        )
    }

    /**
     * Bound into the layout as the proxy variable; it is an inner class so that onReload can reach
     * boardType and loadBoard, and it asks for request type 2000 so the list observer finishes the
     * refresh spinner.
     */
    inner class ReloadListener {
        fun onReload() {
            loadBoard(boardType, 2000)
        }
    }

}
