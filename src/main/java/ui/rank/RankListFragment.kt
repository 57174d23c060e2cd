/*
 * Shows one ranking category as a pager of three period tabs, styled by an integer type passed in
 * the fragment arguments. newInstance stores the type under the "type" key, and onViewCreated
 * reads it into rankType before building the pager. setupPager creates the pages as
 * RankingListFragment instances keyed by that type and the tab position, then passes the shared
 * title array to setupIndicator. setupIndicator picks the divider background, icon and selected
 * title color from the type, then attaches a CommonNavigator with clickable titles to the
 * indicator view.
 */
package ui.rank

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.IndicatorPagerBinding as FragmentRankListBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.renlabex.framework.util.util.DensityUtil
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.rank.RankingListFragment

class RankListFragment : BaseFragment() {

    private lateinit var mBinding: FragmentRankListBinding

    /**
     * Stays 0 when the arguments are missing, so the first style branch and type 0 pages are used.
     */
    private var rankType = 0

    companion object {
        @JvmStatic
        fun newInstance(type: Int): RankListFragment {
            val fragment = RankListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_rank_list, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The generic binding is cast to the layout's binding class so the pager, indicator,
        // divider and icon views can be reached by name.
        mBinding = binding as FragmentRankListBinding
        // This must run before setupPager, because both the page factory and the styling read
        // rankType.
        arguments?.let {
            rankType = it.getInt("type", 0)
        }
        setupPager()
    }

    override fun initData() = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding when the fragment is destroyed; mBinding must already be
        // initialised by onViewCreated at this point.
        mBinding.unbind()
    }

    private fun setupPager() {
        val titles =
            arrayOf(getString(R.string.rank_day_title), getString(R.string.rank_week_title), getString(R.string.rank_month_title))
        // Each tab position from 0 to 2 becomes a RankingListFragment created with rankType and
        // that position. For example, the second tab in a type 1 list gets (1, 1).
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment =
                RankingListFragment.newInstance(rankType, position)
        }
        mBinding.viewPager.adapter = adapter
        setupIndicator(titles)
        mBinding.viewPager.setCurrentItem(0)
    }

    private fun setupIndicator(titles: Array<String>) {
        // Types 0, 1 and 2 each get their own divider, icon and color. Any other value, such as 5,
        // falls to the else style, which sets the same three things.
        val selectedColor = when (rankType) {
            0 -> {
                mBinding.dividerView.setBackgroundResource(R.drawable.bg_rank_top8_712fdb)
                mBinding.ivIcon.setImageResource(R.mipmap.bg_rank_charm)
                ContextCompat.getColor(mBinding.indicator.context, R.color.color_a65df2)
            }
            1 -> {
                mBinding.dividerView.setBackgroundResource(R.drawable.bg_rank_top8_c9731a)
                mBinding.ivIcon.setImageResource(R.mipmap.bg_rank_wealth)
                ContextCompat.getColor(mBinding.indicator.context, R.color.color_ffb400)
            }
            2 -> {
                mBinding.dividerView.setBackgroundResource(R.drawable.bg_rank_top8_4678ec)
                mBinding.ivIcon.setImageResource(R.mipmap.bg_rank_room)
                ContextCompat.getColor(mBinding.indicator.context, R.color.color_458bff)
            }
            else -> {
                mBinding.dividerView.setBackgroundResource(R.drawable.bg_rank_top8_c44664)
                mBinding.ivIcon.setImageResource(R.mipmap.bg_rank_clan)
                ContextCompat.getColor(mBinding.indicator.context, R.color.color_e24448)
            }
        }
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the three titles across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                // Titles are white until selected, then switch to the type's color chosen above.
                titleView.setSelectedColor(selectedColor)
                titleView.text = titles[index]
                titleView.setTextSize(16f)
                // Tapping a title moves the pager to the page with the same index.
                titleView.setOnClickListener { v -> mBinding.viewPager.setCurrentItem(index) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 15 dp width set next. Because its color
                // is transparent, no line shows, and the selected tab is marked only by its title
                // color.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineWidth(DensityUtil.dp2px(context, 15.0).toFloat())
                indicator.setColors(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.transparent
                    )
                )
                return indicator
            }
        })
        mBinding.indicator.setNavigator(commonNavigator)
        // The pager does not save its own state, so the fragment rebuilds its page state from
        // setupPager each time.
        mBinding.viewPager.isSaveEnabled = false
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }
}
