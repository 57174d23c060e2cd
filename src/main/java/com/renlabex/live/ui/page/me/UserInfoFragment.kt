package com.renlabex.live.ui.page.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserInfoBinding2
import com.galderia.su.ui.me.medal.MedalActivity
import com.galderia.su.ui.me.shopping.activity.ShopMallActivity
import com.galderia.su.ui.me.user.activity.ShowPhotoActivity
import com.galderia.su.utils.ActivityNavigator
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.cp.CpListActivity
import com.renlabex.live.ui.page.me.support.SupportActivity
import com.renlabex.live.utils.PAGUtil
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.user.bean.UserPhoto

/**
 * The "info" tab of a profile: photos, CP card, supporters, medals, cars and the gift wall of one
 * user, from /user/v2/propertyAll once the page has the user, page by page (statusLiveData 300
 * marks the last gift page).
 * Tapping a row opens the page it stands for; tapping a car or a medal plays its animation.
 */
class UserInfoFragment : BaseFragment() {

    private var viewModel: MeInfoViewModel? = null
    private var userId: Long = 0
    private var isSelf = false
    private var pageNum = 1
    private var adapter: UserInfoAdapter? = null
    private var mBinding: UserInfoBinding2? = null
    private var loaded = false

    override fun initData() {
        userId = arguments?.getLong("userId") ?: 0
        isSelf = arguments?.getBoolean("isSelf") ?: false
        // the profile page's own view model: its user (loaded by the page) heads the rows
        viewModel = getActivityViewModel(MeInfoViewModel::class.java)
        adapter = UserInfoAdapter(requireContext(), isSelf)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // variable 14 is the list adapter and 5 the event handler of fragment_user_info
        return DataBindingConfig(R.layout.fragment_user_info, viewModel)
            .addBindingParam(14, adapter)
            .addBindingParam(BR.proxy, UserInfoActions())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as UserInfoBinding2
        adapter?.setOnItemChildListener(ItemChildListener())
        adapter?.setOnItemClickListener { item, _ -> playAnimation(item) }
        mBinding?.refreshLayout?.setOnLoadMoreListener { loadNextPage() }
        viewModel?.statusLiveData?.observe(viewLifecycleOwner) {
            mBinding?.refreshLayout?.finishRefresh()
            if (it == 300) {
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
            }
        }
        // the rows show the user's photos, so the first page waits for the user
        viewModel?.userInfoLiveData?.observe(viewLifecycleOwner) {
            if (it != null && !loaded) {
                loaded = true
                reload()
            }
        }
    }

    private fun loadNextPage() {
        pageNum++
        viewModel?.loadPropertyList(userId, pageNum, isSelf)
    }

    private fun reload() {
        pageNum = 1
        mBinding?.refreshLayout?.resetNoMoreData()
        viewModel?.loadPropertyList(userId, pageNum, isSelf)
    }

    private fun playAnimation(item: MeInfoItem) {
        val binding = mBinding ?: return
        if (item.itemType != MeInfoItem.TYPE_CAR && item.itemType != MeInfoItem.TYPE_MEDAL) return
        if (!TextUtils.isEmpty(item.vggUrl)) {
            SvgaUtil.playSvga(binding.giftAnimView, item.vggUrl, null, 0, 1)
        } else if (!TextUtils.isEmpty(item.pagUrl)) {
            PAGUtil.instance.showPag(binding.pagView, item.pagUrl!!, 1)
        }
    }

    /**
     * The codes come from UserInfoAdapter: -1 supporters, 1 CP badge, 3 and 4 the two CP avatars,
     * 7 cars, 8 photos, 9 medals, 10 the room the user is in.
     */
    inner class ItemChildListener : BaseBindingAdapter.OnItemChildListener<MeInfoItem> {
        override fun onItemChildClick(item: MeInfoItem, position: Int, view: View, code: Int) {
            if (!isAdded) return
            val context = requireContext()
            when (code) {
                -1 -> SupportActivity.start(context, userId)
                1 -> startActivity(Intent(context, CpListActivity::class.java))
                3 -> UserInfoActivity.start(context, item.itemId.toLong())
                4 -> UserInfoActivity.start(context, item.targetUid.toLong())
                7 -> if (isSelf) {
                    ShopMallActivity.startWithoutArgs(context)
                } else {
                    ShopMallActivity.start(context, userId, 2, viewModel?.userInfoLiveData?.value?.nick)
                }
                8 -> if (view is RecyclerView) {
                    openPhoto(item)
                } else {
                    ActivityNavigator.openModifyPhotos(activity, userId)
                }
                9 -> MedalActivity.launch(context)
                10 -> ActivityNavigator.openMeetRoom(item.uid)
            }
        }
    }

    private fun openPhoto(item: MeInfoItem) {
        val photos = item.photos ?: return
        val position = photos.indexOfFirst { it.photoUrl == item.imageUrl }
        val intent = Intent(requireContext(), ShowPhotoActivity::class.java)
        intent.putExtra("position", if (position < 0) 0 else position)
        intent.putExtra("photoList", ArrayList<UserPhoto>(photos))
        startActivity(intent)
    }

    /** Reached from the layout: a pull up on the list asks for the next page. */
    inner class UserInfoActions {
        fun onCardClick() {
            loadNextPage()
        }
    }

    companion object {
        fun newInstance(userId: Long, isSelf: Boolean): UserInfoFragment {
            val fragment = UserInfoFragment()
            val args = Bundle()
            args.putLong("userId", userId)
            args.putBoolean("isSelf", isSelf)
            fragment.arguments = args
            return fragment
        }
    }
}
