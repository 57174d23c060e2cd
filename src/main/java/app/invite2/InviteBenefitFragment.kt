/*
 * Shows a paged list of invite rewards, each row with an avatar, a first-recharge tag, an ID, a
 * time and a gold amount. initData gets the activity-scoped InviteViewModel, and
 * getDataBindingConfig passes it to the layout together with a RewardAdapter and a
 * LoadMoreHandler. onViewCreated then observes the reward loading and empty LiveData and requests
 * page 1. Later pages come through LoadMoreHandler, which shares the pageIndex counter with that
 * first load.
 */
package app.invite2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.invite.InviteReward
import com.galderia.su.ui.invite.InviteViewModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.galderia.su.utils.AvatarLoader
import app.binding.RefreshRecyclerBinding
import app.binding.UserAvatarBinding

//收益
class InviteBenefitFragment : BaseFragment() {

    /**
     * Assigned in initData; getDataBindingConfig reads it, so initData must run first or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: InviteViewModel
    private lateinit var mbinding:RefreshRecyclerBinding


    /**
     * Number of the last requested page: starts at 1 and grows by one per load-more, so after two
     * calls it is 3; nothing here resets it.
     */
    private var pageIndex = 1
    private fun observeViewModel() {

        viewModel.rewardLoadingLiveData.observe(viewLifecycleOwner) { this.onRefreshChanged(it) };
        viewModel.rewardEmptyLiveData.observe(viewLifecycleOwner) { this.onEmptyChanged(it) }
    }

    /**
     * Every emission, whether true, false or null, ends the refresh animation; the value itself is
     * not checked.
     */
    private fun onRefreshChanged(isLoading: Boolean?) {
        mbinding.refreshLayout.finishRefresh()
    }

    private fun onEmptyChanged(isEmpty: Boolean?) {
        // Only a true value shows the placeholder; false or null leaves the view unchanged.
        if (isEmpty != null && isEmpty) {
            val emptyInfo = getString(R.string.invite_empty_info)
            showErrorOrNoContent(
                R.mipmap.icon_content_empty_purple,
                "",
                false,
                emptyInfo,
                true,
                false,
                null
            )
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val adapter = RewardAdapter(requireContext())
        // data binding variable ids for the adapter and the load-more handler
        return DataBindingConfig(R.layout.fragment_invite_benefit, viewModel)
            .addBindingParam(14, adapter)
            .addBindingParam(BR.proxy, LoadMoreHandler())

    }

    override fun initData() {
        viewModel = getActivityViewModel(InviteViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mbinding = binding as RefreshRecyclerBinding
        mbinding.refreshLayout.setRefreshHeader(ClassicsHeader(context).setPrimaryColor(Color.WHITE))
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        observeViewModel()
        viewModel.loadInviteRewards(pageIndex)

    }

    class RewardAdapter(private val context: Context) :
        BaseBindingAdapter<InviteReward, UserAvatarBinding>(
            context,
            R.layout.reward_list_item, object : DiffUtil.ItemCallback<InviteReward>() {
                override fun areItemsTheSame(
                    oldBean: InviteReward,
                    newBean: InviteReward
                ): Boolean {
                    return true
                }

                override fun areContentsTheSame(
                    oldBean: InviteReward,
                    newBean: InviteReward
                ): Boolean {
                    // Contents count as equal when createTime matches; avatar, type and gold are
                    // not compared.
                    return oldBean.createTime == newBean.createTime
                }
            }
        ) {
        override fun onBindItem(
            binding: UserAvatarBinding,
            item: InviteReward,
            holder: RecyclerView.ViewHolder
        ) {

                AvatarLoader.loadImage(
                    binding.avatarImage.context,
                    item.avatar,
                    binding.avatarImage,
                    true
                )
                // Type "4" gets the first-recharge label; any other value, null included, gets the
                // other label.
                binding.tagText.text = if (item.type == "4")
                    binding.tagText.context.getString(R.string.first_recharge)
                else
                    binding.tagText.context.getString(R.string.not_first_recharge)
                binding.signText.text = "(ID:${item.erbanNo})"
                // The row's name and status views are reused here for the time, shown to the
                // minute, and for the gold amount, so gold 50 shows "+50"; ageText is hidden.
                binding.nickText.text = DateUtil.format(item.createTime, "yyyy-MM-dd HH:mm")
                binding.statusText.text = "+" + item.gold
                binding.ageText.visibility = View.GONE

        }

    }

    inner class LoadMoreHandler {
        /**
         * Called from the layout through the proxy binding variable; it increments before loading,
         * so the first call fetches page 2.
         */
        fun loadNextPage(){
            pageIndex+=1
            viewModel.loadInviteRewards(pageIndex)
        }
    }

}
