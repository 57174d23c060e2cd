/*
 * Hosts the message area as a four-page ViewPager2 with a tab strip above it. onViewCreated builds
 * a FragmentStateAdapter whose pages are NewMsgFragment, FriendListFragment, AttentionListFragment
 * and FansFragment, and sets it on the pager. Then initIndicator builds the tab navigator from a
 * pipe-joined title string and links it to the pager. Tab clicks return through selectPage to move
 * the pager, so the title order must match the page order in createFragment.
 */
package ui.home.message

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.message.fragment.AttentionListFragment
import com.galderia.su.ui.message.fragment.FansFragment
import com.galderia.su.ui.message.fragment.FriendListFragment
import com.galderia.su.ui.message.fragment.NewMsgFragment
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.tabs.TabNavigatorAdapter
import app.binding.PagerIndicatorBinding

class HomeMessageFragment : BaseFragment() {
    private lateinit var mMsgIndicatorAdapter: TabNavigatorAdapter
    private lateinit var mBinding: PagerIndicatorBinding

    /**
     * Needs mBinding to be set and the pager adapter attached, because it binds the indicator to
     * mBinding.viewPager; onViewCreated calls it last.
     */
    private fun initIndicator(titleList: String) {
        mMsgIndicatorAdapter = TabNavigatorAdapter(context, titleList, 0)
        mMsgIndicatorAdapter.setSelectedColor(R.color.color_FF361150)
        mMsgIndicatorAdapter.setNormalColor(R.color.color_80000000)
        mMsgIndicatorAdapter.setIndicatorColor(R.color.color_FF361150)
        mMsgIndicatorAdapter.setTextSize(20)
        mMsgIndicatorAdapter.setMinScale(0.8f)
        mMsgIndicatorAdapter.setOnTabClickListener(this::selectPage)

        var commonNavigator = CommonNavigator(context)
        // With adjust mode off, the tabs keep their own widths instead of being spread across the
        // full width.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(mMsgIndicatorAdapter)
        mBinding.indicator.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.getTitleContainer()
        // Dividers go only between tabs, not before the first or after the last, when the
        // container has a divider drawable.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        // The pager does not save its own view state, so after recreation it does not restore its
        // last page by itself.
        mBinding.viewPager.setSaveEnabled(false)
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }

    private fun selectPage(position: Int) {
        mBinding.viewPager.setCurrentItem(position)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home_message, null)
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as PagerIndicatorBinding
        // Only its size is used, as the page count; it has to stay in step with the four titles in
        // titleList and the cases in createFragment.
        val tabTitles = arrayOf<String>(
            getString(R.string.home_tab_msg),
            getString(R.string.msg_tab_friend),
            getString(R.string.msg_tab_focus),
            getString(R.string.msg_tab_fans)
        )
        val titleList =
            getString(R.string.home_tab_msg) + "|" + getString(R.string.msg_tab_friend) + "|" + getString(
                R.string.msg_tab_focus
            ) + "|" + getString(R.string.msg_tab_fans)

        // Passing this fragment ties the pages to its child fragment manager and lifecycle.
        val adapter = object : FragmentStateAdapter(this@HomeMessageFragment) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Positions 0 to 2 map to their own lists; 3 and any other value return
                // FansFragment.
                when (position) {
                    0 -> return NewMsgFragment()
                    1 -> return FriendListFragment()
                    2 -> return AttentionListFragment()
                    else -> return FansFragment()
                }
            }
        }
        mBinding.viewPager.setAdapter(adapter)
        initIndicator(titleList)
    }

    companion object {
        private const val TAG = "NewMsgFragment"

        /**
         * Java callers reach this as getTag1 because of the JvmName annotation, while Kotlin
         * callers use getTag().
         */
        @JvmName("getTag1")
        fun getTag(): String {
            return TAG
        }

    }

}
