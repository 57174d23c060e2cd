/*
 * Shows a side panel dialog that lists hot rooms from HotRoomViewModel over a blurred screenshot
 * of the host screen. Pull-to-refresh and load-more call loadRooms, and observers on the view
 * model's LiveData feed the adapter and drive the refresh layout. The page counter is shared by
 * three pieces of code: refresh resets it, load-more increments it, and the exception observer
 * rolls it back when a type 3000 request fails. In onViewCreated the binding and adapter are set
 * up before the observers, and observeViewModel relies on both being present.
 */
package com.renlabex.live.ui.page.room.hot

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.linkedaudio.channel.R
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.DensityUtil
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.ScreenUtils
import com.renlabex.live.utils.ViewHelper
import com.torsabex.home.HomeRoom
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.utils.AvatarLoader
import app.binding.HotRoomBinding

class RoomHotFragment : BaseDialogFragment() {
    fun getLogTag(): String {
        return tag
    }

    private val tag = "RoomHotFragment"
    private var viewModel : HotRoomViewModel? = null
    private var binding : HotRoomBinding? = null
    private var adapter: RoomHotWithHeaderAdapter? = null
     /**
      * One-based page index of the last requested page. For example, if a load-more from page 2
      * raises it to 3 and that request fails with type 3000, it drops back to 2, so the next
      * load-more asks for page 3 again.
      */
     private var page = 1

    /**
     * Both animations are finished because a status or error can answer either a refresh or a
     * load-more.
     */
    fun stopRefreshing() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_room_hot,viewModel)
    }

    override fun loadData() {
    }

    override fun initView() {
    viewModel = getFragmentViewModel(HotRoomViewModel::class.java)
    }



    fun observeViewModel() {
        viewModel?.getRooms()?.observe(viewLifecycleOwner) {  hotList ->
            LogUtil.info(tag, ": hotList" )
            // Each emission replaces the adapter's whole list rather than appending to it.
            adapter?.setNewData(hotList)
        }
        viewModel?.getBanners()?.observe(viewLifecycleOwner) {
            LogUtil.info("TAG", "resultLiveData it: " )
        }
        // Status codes: 200 re-enables load-more, 300 and any unknown code mark the list as
        // exhausted, and 100 shows the empty view only when no banner data has arrived.
        viewModel?.statusLiveData?.observe(viewLifecycleOwner) {
            stopRefreshing()
            hideLoadingProgress()
            when (it) {
                200 -> binding?.refreshLayout?.resetNoMoreData()
                300 -> binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                100 -> {
                    val isLoaded = viewModel?.getBanners()?.value != null
                    if (!isLoaded) {
                        // banner加载失败
                        showEmptyView()
                    }
                }
                else -> binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel?.exceptionLiveData?.observe(viewLifecycleOwner) {
            stopRefreshing()
            // Request type 1000 shows a network error view whose retry restores the content and
            // reloads page 1; type 3000 is the load-more type and undoes the page increment.
            when (it.requestType) {
                1000 -> {
                    showNetworkError {
                        showContent()
                        viewModel?.loadRooms(page = 1)
                    }

                }
                3000 -> page--
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.loadRooms(page = 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as HotRoomBinding
        showContent()
        // The adapter is created and attached to the recycler view in one step.
        // setHeaderAndEmpty(true) keeps the header visible while the empty view is showing.
        adapter = binding?.recyclerView.let {
            RoomHotWithHeaderAdapter().apply {
                it?.adapter = this
            }
        }.apply {
            setHeaderAndEmpty(true)
        }
        // Observers are registered after the adapter exists so that the first room list has
        // somewhere to go.
        observeViewModel()
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            page = 1
            viewModel?.loadRooms(page = 1)
        }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            viewModel?.loadRooms(page = ++page, type = 3000)
        }
       
        // Load blur background
        loadBlurBackground()
        
        // Set up the dialog window
        setupWindow(savedInstanceState)
    }

    private fun loadBlurBackground() {
        // The host activity's screen is captured and blurred into coverImage; when the capture
        // returns null the cover keeps its default image.
        val bitmap = DensityUtil.captureScreen(context as Activity?)
        if (bitmap != null) {
            AvatarLoader.loadBlurredBitmap(context, bitmap, binding?.coverImage!!)
        }
    }

    private fun setupWindow(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.attributes = window.attributes

            // The panel is anchored to the start edge in the reading direction, which is the right
            // side for RTL languages.
            if (LanguageUtils.isRtlLanguage()) {
                window.setGravity(Gravity.END)
            } else {
                window.setGravity(Gravity.START)
            }

            // Set background to transparent
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Width is the screen width minus 90dp, height is full screen
            val screenWidth = ScreenUtils.getScreenWidth()
            // For example, a 1080 px wide screen at density 3 gives 1080 - 270 = 810 px of panel
            // width.
            window.setLayout(screenWidth - ViewHelper.dpToPx(requireContext(), 90f), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): RoomHotFragment {
            return RoomHotFragment()
        }
    }

    /**
     * Binds a HomeRoom into each row, showing the avatar, type icon, title, tag, online count,
     * rank icon, turntable marker and nickname colour, and opens the room on tap.
     */
    class RoomHotWithHeaderAdapter : BaseQuickAdapter<HomeRoom, BaseViewHolder>(R.layout.layout_room_hot_item) {
        override fun convert(helper: BaseViewHolder, item: HomeRoom) {
            val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
            // The avatar is drawn with 8 dp rounded corners, converted to pixels for the image
            // view's context.
            AvatarLoader.loadRoundedWithSize(ivAvatar.context, item.avatar, ivAvatar,ViewHelper.dpToPx(ivAvatar.context,8f))


            val ivUserType = helper.getView<View>(R.id.iv_user_type) as ImageView
            // The icon resource name is built from defUser; for example, defUser 2 gives
            // "ic_user_type_2".
            ViewHelper.setMipmapByNameIfPositive(ivUserType, "ic_user_type_" + item.defUser, item.defUser)

            // Set nickname
            helper.setText(R.id.tv_nick, item.title)

            // Set room type and styling
            val roomType = helper.getView<View>(R.id.tv_room_type) as TextView
            ViewHelper.setRoomTagStyle(
                roomType,
                mContext,
                item.tagId,
                item.roomTag,
                item.defUser
            )

            // Set room user count
            helper.setText(R.id.tv_room_count, item.onlineNum.toString())

            // Set room ranking
            val ivUserTop = helper.getView<View>(R.id.iv_user_top) as ImageView
            ViewHelper.setRoomIcon(ivUserTop, item.rankTag, item.ranking)

            // Set turnplate visibility
            val ivTurnplate = helper.getView<ImageView>(R.id.iv_turntable)
            // The turntable icon shows only when turnplateStatus equals exactly 1; every other
            // value hides it.
            ivTurnplate.visibility = if (item.turnplateStatus == 1) View.VISIBLE else View.GONE

            // Set click listener
            helper.getView<View>(R.id.cl_container).setOnClickListener {
                // Opens MeetRoomActivity for the room's uid, using the container's own context.
                MeetRoomActivity.start(helper.getView<View>(R.id.cl_container).context, item.uid)
            }
            val image = helper.getView<ImageView>(R.id.iv_online_anim)
             AvatarLoader.loadResourceCached(image.context,R.drawable.ic_new_online, image)

            val nickTv = helper.getView<TextView>(R.id.tv_nick)
            // Members at level 0 get a white nickname, and every other level uses the color_FFC059
            // resource.
            if(item.memberLevel == 0){
                nickTv.setTextColor(mContext.resources.getColor(R.color.white))
            }else{
                nickTv.setTextColor(mContext.resources.getColor(R.color.color_FFC059))
            }
        }
    }
}
