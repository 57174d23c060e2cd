/*
 * Shows one topic's moments in two swipeable tabs and lets the user follow or unfollow the topic.
 * onCreate reads the topic id from the launch intent, builds the tab strip and pager, then
 * subscribes to the view model. Both pages are MomentItemFragment instances for the same topic id.
 * Follow state lives in `following`: updateTopicInfo seeds it, ClickHandler.toggleFollow sends the
 * matching request, and a status of 200 from the view model inverts it. Changing page releases the
 * shared AudioUtils player.
 */
package com.galderia.su.ui.moment.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.linkedaudio.channel.R
import app.binding.TopicMomentBinding as ActivityTopicMomentBinding
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.ViewHelper
import com.torsabex.home.TabInfo
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.MomentViewModel
import com.galderia.su.ui.moment.TopicData
import com.galderia.su.ui.moment.fragment.MomentItemFragment
import com.galderia.su.utils.NumberFormatUtils
import app.tabs.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import adapter.PageAdapter
import kotlin.properties.Delegates

class TopicMomentActivity : BaseActivity() {
    private val TAG = TopicMomentActivity::class.java.simpleName

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it from the intent.
     */
    private var topicId: Int by Delegates.notNull()
    private lateinit var mBind: ActivityTopicMomentBinding
    private lateinit var mViewModel: MomentViewModel
    /**
     * Last selected pager index, used to tell a real page change from a repeated selection.
     */
    private var currentPage: Int = 0
    private var following: Boolean = false

    companion object {
        fun start(context: Context, topicId: Int) {
            val intent = Intent(context, TopicMomentActivity::class.java)
            // The extra key must match the one onCreate reads back.
            intent.putExtra("TOPICID", topicId)
            context.startActivity(intent)
        }
    }

    private fun setupTabs() {

        // Tab ids 1 and 2 match the first arguments given to MomentItemFragment.newInstance below,
        // so tab order and page order line up.
        val tabInfos = ArrayList<TabInfo>().apply {
            add(TabInfo(1, getString(R.string.fun_tab_recommend)))
            add(TabInfo(2, getString(R.string.fun_tab_last)))
        }
        val navigatorAdapter = TabNavigatorAdapter(this, tabInfos, 0).apply {
            setSelectedColor(R.color.color_333333)
            setNormalColor(R.color.color_8C8C8C)
            setIndicatorColor(R.color.transparent)
            setTextSize(18)
            setMinScale(0.9f)
            setOnTabClickListener { position ->
                selectTab(
                    position
                )
            }
        }
        mBind.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Tapping tab 1 while on page 0 releases audio twice: once in selectTab and once
                // here, because currentPage is still 0.
                if (currentPage != position) {
                    AudioUtils.getInstance().release()
                }
                currentPage = position
            }
        })
        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = navigatorAdapter
        }
        mBind.tabIndicator.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        ViewPagerHelper.bind(mBind.tabIndicator, mBind.pager)
        val fragments = listOf(
            MomentItemFragment.newInstance(1, topicId),
            MomentItemFragment.newInstance(2, topicId)
        )
        val fragmentAdapter = PageAdapter(supportFragmentManager, fragments)
        mBind.pager.adapter = fragmentAdapter
        // With only two pages, a limit of 2 keeps both fragments alive, so swiping never recreates
        // either page.
        mBind.pager.offscreenPageLimit = 2
    }

    private fun selectTab(position: Int) {
        AudioUtils.getInstance().release()
        mBind.pager.currentItem = position
    }

    private fun observeViewModel() {
        // Each of the three observers dismisses the loading dialog that toggleFollow shows, so
        // whichever result arrives first closes it. Null values are ignored.
        mViewModel.messageLiveData.observe(this, Observer<String> { message ->
            dialogManager.dismissLoading()
            message?.let { ToastUtil.showToast(it) }
        })
        mViewModel.exceptionLiveData.observe(this, Observer<ApiException> { exception ->
            dialogManager.dismissLoading()
            exception?.let { ToastUtil.showToast(it.errorMessage) }
        })
        mViewModel.statusLiveData.observe(this, Observer<Int> { status ->
            dialogManager.dismissLoading()
            // Status 200 flips the follow state
            if (status != null && status == 200) {
                // The state is inverted rather than read from the response. Worked case:
                // `following` is false, attentionTopic returns 200, and it becomes true. A status
                // other than 200 leaves it unchanged.
                following = !following
                ViewHelper.setFollowButton(following, mBind.titleText)
            }
        })
    }

    override fun getBindingConfig(): DataBindingConfig {
        // Exposes a new ClickHandler to the layout binding under variable id 5.
        return DataBindingConfig(R.layout.activity_topic_moment, mViewModel).addBindingParam(
            5,
            ClickHandler()
        )
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        ServiceManager.register(this)
    }

    override fun initViews() {
        mViewModel = getActivityViewModel(MomentViewModel::class.java)
    }

    /**
     * A follow value of exactly 1 means following; null or any other value means not. A null topic
     * leaves the header untouched.
     */
    fun updateTopicInfo(data: TopicData?, follow: Int?) {
        if (data == null) return
        mBind.countText.text = data.localName
        following = (follow ?: 0) == 1
        ViewHelper.setFollowButton(following, mBind.titleText)
        var likes = NumberFormatUtils.getLongFormatNumberLabel(data.likes)
        var publishs = NumberFormatUtils.getLongFormatNumberLabel(data.publishs)
        // The likes label fills the first placeholder of topic_info_show, and the publish label
        // fills the second.
        var subTitle = String.format(getString(R.string.topic_info_show), likes, publishs)
        mBind.subtitleText.text = subTitle
    }

    inner class ClickHandler {
        fun close() {
            finish()
        }

        fun toggleFollow() {
            // The request depends on the current state: cancelTopicAttention when following,
            // attentionTopic otherwise. The reply reaches statusLiveData or one of the other
            // observers.
            dialogManager.showLoading(this@TopicMomentActivity, getString(R.string.loading_toast_02))
            if (following) {
                mViewModel.cancelTopicAttention(topicId)
            } else {
                mViewModel.attentionTopic(topicId)
            }
        }

    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = getBinding() as ActivityTopicMomentBinding
        // A missing extra gives 0. This assignment must come before setupTabs, because the
        // fragments are created with topicId.
        topicId = intent.getIntExtra("TOPICID", 0)
        setupTabs()
        observeViewModel()
    }
}
