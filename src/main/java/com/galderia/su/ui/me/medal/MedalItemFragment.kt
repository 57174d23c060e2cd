/*
 * Shows one page of medals from the activity-scoped MedalViewModel, choosing the list by the
 * pageType argument and passing pageType and dataType to MedalAdapter. When the page has medals
 * and the host is MyMedalActivity, the fragment registers as that activity's DataChangeListener so
 * the activity can make it redraw. It unregisters in onStop and re-registers in onStart only if it
 * registered before. Item clicks open a medal detail screen when dataType is 1; otherwise they ask
 * MyMedalActivity to show its adorn dialog.
 */
package com.galderia.su.ui.me.medal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import adapters.MedalAdapter
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.me.medal.model.Medal
import com.galderia.su.ui.me.medal.model.MedalViewModel
import app.binding.RecyclerContentBinding as FragmentItemMedalBinding
import utils.CollectionUtils

class MedalItemFragment : BaseFragment(), MyMedalActivity.DataChangeListener {

    private lateinit var mViewModel: MedalViewModel
    private lateinit var mBinding: FragmentItemMedalBinding
    private lateinit var adapter: MedalAdapter
    private var pageType = 1
    private var dataType = 1
    /**
     * True only after setupList has found a non-empty list and registered with MyMedalActivity;
     * onStart checks it so that empty pages never start listening.
     */
    private var listensForChanges = false

    companion object {
        fun newInstance(
            pageType: Int,
            dataType: Int,
        ): MedalItemFragment {
            val fragment = MedalItemFragment()
            val args = Bundle()
            args.putInt("page_type", pageType)
            args.putInt("data_type", dataType)
            fragment.arguments = args
            return fragment
        }
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_item_medal, null)
    }

    override fun initData() {
        // setupList reads this view model's lists, so it must be assigned before onViewCreated
        // runs.
        mViewModel = getActivityViewModel(MedalViewModel::class.java)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onDataChanged(type: Int) {
        // type is used as the adapter position for notifyItemChanged, and the notifyDataSetChanged
        // that follows then redraws every row.
        adapter.notifyItemChanged(type)
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        if (listensForChanges && activity is MyMedalActivity && isAdded) {
            val medalActivity: MyMedalActivity = activity as MyMedalActivity
            // Removing first keeps a single registration, since setupList may already have added
            // this fragment before the first onStart.
            medalActivity.removeDataChangeListener(this)
            medalActivity.addDataChangeListener(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (activity is MyMedalActivity && isAdded) {
            val medalActivity: MyMedalActivity = activity as MyMedalActivity
            medalActivity.removeDataChangeListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentItemMedalBinding
        arguments?.let {
            // Missing arguments fall back to 1, which means the achievement page with
            // detail-screen clicks.
            pageType = it.getInt("page_type", 1)
            dataType = it.getInt("data_type", 1)
        }
        setupList()
    }


    private fun setupList() {
        listensForChanges = false
        val context = mBinding.recyclerView.context
        adapter = MedalAdapter(context, pageType = pageType, dataType = dataType)
        adapter.setOnItemChildListener { item, resType, view, viewType ->
            dispatchItemClick(item, resType, view, viewType)
        }
        mBinding.recyclerView.adapter = adapter
        // The current value is read once here, not observed. pageType 4 maps to specialMedals, and
        // any value outside 1 to 4 gives null, which shows the empty state.
        val medalList = when (pageType) {
            1 -> mViewModel.achievementMedals.value
            2 -> mViewModel.activityMedals.value
            3 -> mViewModel.honorMedals.value
            4 -> mViewModel.specialMedals.value
            else -> null
        }
        if (CollectionUtils.isEmpty(medalList)) {
            showEmptyGreyState()
        } else {
            adapter.submitList(medalList)
            if (activity is MyMedalActivity && isAdded) {
                val medalChangeListener = activity as MyMedalActivity
                medalChangeListener.addDataChangeListener(this)
                listensForChanges = true
            }
        }
    }

    private fun dispatchItemClick(item: Medal, resType: Int, view: View, viewType: Int) {
        // MedalActivity always creates pages with dataType 1, so clicks on its pages open
        // MedalDetailActivity with the medal's id. Any other dataType acts only when the host is
        // MyMedalActivity and does nothing under any other host.
        when (dataType) {
            1 ->
                MedalDetailActivity.start(view.context, item.medalId)

            else -> {
                if (activity is MyMedalActivity && isAdded) {
                    val medalActivity: MyMedalActivity = activity as MyMedalActivity
                    medalActivity.showAdornDialog(item, resType, viewType)
                }
            }
        }
    }
}
