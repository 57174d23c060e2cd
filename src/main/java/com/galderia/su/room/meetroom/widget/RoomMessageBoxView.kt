/*
 * A vertical layout with a tab strip above a two-page ViewPager2, one page for room messages and
 * one for world messages, plus a registry of listeners for message events. The pages and tabs are
 * built only once a host Fragment reaches setupTabs. That fragment is then kept, so
 * onAttachedToWindow can rebuild the pages after the view is detached and attached again.
 * Listeners sit in a HashSet locked on itself. The notify methods pass an int code to
 * notifyListeners, which calls the matching callback on each listener.
 */
package com.galderia.su.room.meetroom.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.linkedaudio.channel.R
import com.torsabex.home.TabInfo
import com.galderia.su.room.meetroom.fragment.BrabeZaMsgBoxFragment
import com.galderia.su.room.meetroom.fragment.WorldMsgBoxFragment
import com.galderia.su.ui.widget.magicindicator.MagicIndicator
import com.renlabex.framework.util.util.DensityUtil
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.tabs.TabNavigatorAdapter

class RoomMessageBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val TAG = RoomMessageBoxView::class.java.simpleName
    private lateinit var mgTab: MagicIndicator
    private lateinit var vp: ViewPager2
    private lateinit var mContext: Context



    /**
     * Host fragment that owns the pager adapter; it stays null until setupTabs receives a non-null
     * one.
     */
    private var fragment: Fragment? = null
    /**
     * Nullable so that detaching can switch registration off; every access locks on the set
     * itself.
     */
    private var listeners: HashSet<CommonBridgeListener>? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        inflate(mContext, R.layout.layout_message_box_view, this)
        orientation = VERTICAL
        mgTab = findViewById(R.id.tabs)
        vp = findViewById(R.id.box_page)
        listeners = HashSet()

        // The fragment is always null at this point, so this call returns at once; the tabs appear
        // only after an outside call passes a fragment.
        setupTabs(fragment)
    }

    interface CommonBridgeListener {
        fun onRoomMessage()
        fun onWorldMessage()
        fun onCleared()
    }



    fun addListener(listener: CommonBridgeListener) {
        listeners?.let {
            synchronized(it) { it.add(listener) }
        }
    }

    /**
     * The tab list sets only the page count: position 0 gives the room page and every other
     * position gives the world page, so two tabs give one page of each kind.
     */
    class TabPagerAdapter(
        fragment: Fragment,
        private val tabs: List<TabInfo>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                BrabeZaMsgBoxFragment.newInstance(1)
            } else {
                WorldMsgBoxFragment.newInstance(2)
            }
        }
    }

    fun removeListener(listener: CommonBridgeListener) {
        listeners?.let {
            synchronized(it) { it.remove(listener) }
        }
    }

    /**
     * Codes are 1 for room, 2 for world and 3 for cleared; any other value makes the loop call
     * nothing.
     */
    private fun notifyListeners(type: Int){
        // Copy the listeners under the lock, then notify outside of it
        val current = listeners
        val set: HashSet<CommonBridgeListener> = if (current != null) {
            synchronized(current) { HashSet(current) }
        } else {
            HashSet()
        }
        for (listener in set) {
            when (type) {
                1 -> listener.onRoomMessage()
                2 -> listener.onWorldMessage()
                3 -> listener.onCleared()
            }
        }
    }

    fun setupTabs(fragment: Fragment?) {
        // A null fragment leaves any pages and tabs already built unchanged.
        if (fragment == null) return
        this.fragment = fragment

        val tabs = listOf(
            TabInfo(0, vp.context.getString(R.string.info_msg_room)),
            TabInfo(0, vp.context.getString(R.string.info_msg_world))
        )

        vp.adapter = TabPagerAdapter(fragment, tabs)
        // With two pages, a limit of 2 keeps both fragments alive while the other page is shown.
        vp.offscreenPageLimit = 2

        val adapter = TabNavigatorAdapter(context, tabs, 0).apply {
            setSelectedColor(R.color.white)
            setNormalColor(R.color.color_gray_d9d9d9)
            setIndicatorColor(R.color.white)
            setTextSize(14)
            setMinScale(0.9f)
            // Tapping a tab moves the pager to the page at the same index.
            setOnTabClickListener { position ->
                selectPage(this@RoomMessageBoxView, position)
            }
        }

        val commonNavigator = CommonNavigator(context).apply {
            isAdjustMode = false
            setAdapter(adapter)
        }

        mgTab.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color set is transparent, so this divider only puts 10dp of
        // space between the tab titles.
        commonNavigator.titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int = DensityUtil.dp2px(context, 10.0)
        }

        ViewPagerHelper.bind(mgTab, vp)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (listeners == null) listeners = HashSet()
        // Every attach builds a new pager adapter and navigator from the stored fragment; this
        // does nothing until setupTabs has received a fragment.
        setupTabs(this.fragment)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, add, remove and notify are no-ops until attaching again creates a new
        // set.
        listeners = null
    }

    fun notifyCleared() {
        notifyListeners(3)
    }
    fun notifyRoomMessage() {
        notifyListeners(1)
    }

    fun notifyWorldMessage() {
        notifyListeners(2)
    }

    companion object {
        /**
         * Being inside the class's companion, this can reach the private vp field of the passed
         * view.
         */
        private fun selectPage(view: RoomMessageBoxView, pos: Int) {
            view.vp.setCurrentItem(pos)
        }
    }
}
