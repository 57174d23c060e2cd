/*
 * Shows a paged list of invite records, each row with the invitee's avatar, nickname, ID and
 * invite time. It follows the same flow as the rewards list. initData gets the activity-scoped
 * InviteViewModel, and getDataBindingConfig binds it with a RecordAdapter and a LoadMoreHandler.
 * onViewCreated observes the record loading and empty LiveData before requesting page 1. pageIndex
 * is the only state shared between that first load and LoadMoreHandler.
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
import com.torsabex.invite.InviteRecord
import com.galderia.su.ui.invite.InviteViewModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.galderia.su.utils.AvatarLoader
import app.binding.InviteListBinding2
import app.binding.UserAvatarBinding

//记录
class InviteRecordFragment : BaseFragment() {

    /**
     * Assigned in initData; getDataBindingConfig reads it, so initData must run first or the
     * lateinit access throws.
     */
    private lateinit var viewModel: InviteViewModel
    private lateinit var mbinding:InviteListBinding2


    /**
     * Starts at 1 for the first load; each load-more adds one, so after three calls it is 4.
     */
    private var pageIndex = 1
    private fun observeViewModel() {

        viewModel.recordLoadingLiveData.observe(viewLifecycleOwner) { this.onRefreshChanged(it) };
        viewModel.recordEmptyLiveData.observe(viewLifecycleOwner) { this.onEmptyChanged(it) }
    }

    /**
     * Any emission, true, false or null, ends the refresh animation.
     */
    private fun onRefreshChanged(isLoading: Boolean?) {
        mbinding.refreshLayout.finishRefresh()
    }

    private fun onEmptyChanged(isEmpty: Boolean?) {
        // Only true shows the empty placeholder; false or null does nothing.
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
        val adapter = RecordAdapter(requireContext())
        // data binding variable ids for the adapter and the load-more handler
        return DataBindingConfig(R.layout.fragment_invite_record, viewModel)
            .addBindingParam(14, adapter)
            .addBindingParam(BR.proxy, LoadMoreHandler())

    }

    override fun initData() {
        viewModel = getActivityViewModel(InviteViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mbinding = binding as InviteListBinding2
        mbinding.refreshLayout.setRefreshHeader(ClassicsHeader(context).setPrimaryColor(Color.WHITE))
        // The observers follow viewLifecycleOwner and are added again each time the view is
        // recreated.
        observeViewModel()
        viewModel.loadInviteRecords(pageIndex)

    }

    /**
     * Uses the same row layout as the reward list but fills different views in it.
     */
    class RecordAdapter(private val context: Context) :
        BaseBindingAdapter<InviteRecord, UserAvatarBinding>(
            context,
            R.layout.reward_list_item, object : DiffUtil.ItemCallback<InviteRecord>() {
                override fun areItemsTheSame(
                    oldBean: InviteRecord,
                    newBean: InviteRecord
                ): Boolean {
                    return true
                }

                override fun areContentsTheSame(
                    oldBean: InviteRecord,
                    newBean: InviteRecord
                ): Boolean {
                    // Contents count as equal when beInviteUid matches; nickname, avatar and time
                    // are not compared.
                    return oldBean.beInviteUid == newBean.beInviteUid
                }
            }
        ) {
        override fun onBindItem(
            binding: UserAvatarBinding,
            item: InviteRecord,
            holder: RecyclerView.ViewHolder
        ) {
            AvatarLoader.loadImage(
                binding.avatarImage.context,
                item.beAvatar,
                binding.avatarImage,
                true
            )
            binding.signText.text = "(ID:${item.beErbanNo})"
            binding.tagText.text=item.beNick
            // tagText carries the nickname and ageText the time to the minute, while nickText and
            // statusText are hidden, the reverse of the reward rows.
            binding.ageText.text =DateUtil.format(item.createTime,"yyyy-MM-dd HH:mm")
            binding.nickText.visibility = View.GONE
            binding.statusText.visibility = View.GONE
        }

    }

    inner class LoadMoreHandler {
      /**
       * Increments before loading, so the first call requests page 2.
       */
      fun loadNextPage(){
          pageIndex+=1
          viewModel.loadInviteRecords(pageIndex)
      }
    }

}
