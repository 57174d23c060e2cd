/*
 * Shows and edits the medals a user wears in five slots. Medals loaded through MedalViewModel fill
 * showMap (slot number to medal id) and the slot images. Opening a slot's panel builds a four-tab
 * pager of medal lists. Confirming a medal there goes through showAdornDialog, which cancels,
 * replaces or adds it by changing the Medal's adornSeq, showMap and the slot image, then notifies
 * registered DataChangeListeners. The toolbar's right title sends showMap to the view model, and a
 * 200 result closes the screen.
 */
package com.galderia.su.ui.me.medal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.home.TabInfo
import com.galderia.su.ui.me.medal.model.Medal
import com.galderia.su.ui.me.medal.model.MedalViewModel
import com.galderia.su.utils.AvatarLoader
import app.binding.ActivityMedalBinding as ActivityMyMedalBinding
import app.tabs.TabNavigatorAdapter
import pager.TabPagerAdapter
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import utils.CollectionUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 我的勋章界面
 */
class MyMedalActivity : BaseActivity() {
    /**
     * Must be assigned in initViews before getBindingConfig reads it, or the lateinit access
     * throws.
     */
    private lateinit var viewModel: MedalViewModel
    /**
     * Slot number "1".."5" to medal id as text; an empty value marks a slot emptied in this
     * session. It is created in setupViews, and every read or write here depends on that.
     */
    private lateinit var showMap: ConcurrentHashMap<String, String>
    /**
     * Stays 0 until showPanel accepts a slot, and keeps the last slot chosen after the panel
     * hides.
     */
    private var selectedSlot: Int = 0 // 当前选中的卡槽(1-5)

    /**
     * Receives the list position of a medal whose adornSeq changed here, so that list can redraw
     * that item.
     */
    interface DataChangeListener {
        fun onDataChanged(position: Int)
    }

    /**
     * Guarded by synchronized blocks in add, remove and notify; being a set, the same listener is
     * held once.
     */
    private val listeners = hashSetOf<DataChangeListener>()
    private lateinit var mBinding: ActivityMyMedalBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is read before the helpers below, because they reach views through mBinding.
        mBinding = binding as ActivityMyMedalBinding
        observeData()
        setupViews()
    }

    /**
     * The layout gets the view model and a PanelController as its proxy, so layout clicks can open
     * or close the medal panel.
     */
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_medal, viewModel)
            .addBindingParam(BR.proxy, PanelController())
    }

    override fun initViews() {
        viewModel = getActivityViewModel(MedalViewModel::class.java)
    }

    private fun observeData() {
        // Each worn medal with a non-null adornSeq is recorded under that slot and drawn there; a
        // null list shows the error view with a retry that reloads all medals.
        viewModel.userAdornMedals.observe(this) {
            if (it != null) {
                hideEmptyAndErrorViews()
                for (medal in it) {
                    val adornSeq = medal.adornSeq
                    if (adornSeq != null) {
                        showMap[adornSeq] = medal.medalId.toString()
                        updateSlotImage(adornSeq, medal.imageUrl)
                    }
                }
            } else {
                showFetchDataError(View.OnClickListener { viewModel.loadAllMedals() })
            }
        }

        // Result of the save request. Loading is dismissed first; -200 shows the error message,
        // other codes show the data, and only 200 closes the screen.
        viewModel.listLiveData.observe(this) {
            dialogManager.dismissLoading()
            it?.let {
                if (it.resultType == -200) {
                    ToastUtil.debug(it.exception?.errorMessage)
                } else {
                    ToastUtil.debug(it.data?.toString())
                }
                if (it.resultType == 200) {
                    finish()
                }
            }
        }
    }

    private fun setupViews() {
        showMap = ConcurrentHashMap()
        mBinding.toolbar.setOnBackBtnListener { finish() }
        mBinding.toolbar.setOnRightTitleClickListener { saveMedals() }
        mBinding.titleText.setBackgroundResource(
            if (LanguageUtils.isRtlLanguage())
                R.drawable.bg_ffd38a_gradient_rtlb
            else
                R.drawable.bg_ffd38a_gradient_ltrb
        )
        // Loading starts only after showMap exists, because the observer above writes into it.
        viewModel.loadAllMedals()
    }

    /**
     * 更新卡槽上勋章的图片
     * @param slot 目前展示，属于五个卡槽中的哪一个
     * @param url 勋章图片的url地址
     * @param isRemove 是否是撤销操作
     */
    private fun updateSlotImage(
        slot: String?,
        url: String?,
        isRemove: Boolean = false
    ) {
        // Slot text picks an image view: "1" to imageMedal1, "2" to imageMedal3, "3" to
        // imageMedal5, "4" to imageMedal7, "5" to imageMedal9. Any other value, null included,
        // leaves the slots unchanged.
        var imageView: ImageView? =
            when (slot) {
                "1" -> mBinding.imageMedal1
                "2" -> mBinding.imageMedal3
                "3" -> mBinding.imageMedal5
                "4" -> mBinding.imageMedal7
                "5" -> mBinding.imageMedal9
                else -> null
            }
        if (imageView == null) {
            return
        }
        // Removing hides the view instead of loading an empty url.
        if (isRemove) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            AvatarLoader.loadWithPlaceholder(
                imageView.context,
                url,
                imageView,
                R.drawable.ic_place_holder_square
            )
        }
    }

    /** 用来控制卡槽选择勋章列表Panel区域的显示和隐藏   */
    inner class PanelController {
        /**
         * Slots outside 1..5 are ignored. The pager adapter is built only when absent, so
         * reopening after hidePanel rebuilds the tabs.
         */
        fun showPanel(slot: Int) {
            if (slot in 1..5) {
                selectedSlot = slot
                mBinding.layoutMedalList.visibility = View.VISIBLE
                if (mBinding.medalPager.adapter == null) {
                    setupTabs()
                }
            }
        }

        fun hidePanel() {
            mBinding.layoutMedalList.visibility = View.GONE
            // Dropping the adapter makes the next showPanel call setupTabs again.
            mBinding.medalPager.adapter = null
        }
    }

    override fun onBackPressed() {
        // Back first closes an open panel; a new PanelController works because, as an inner class,
        // it acts on this activity's binding.
        if (mBinding.layoutMedalList.visibility == View.VISIBLE) {
            PanelController().hidePanel()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 卡槽选择框确认按钮点击后的展示情况,针对已经存在的勋章，取消，替换。不存在的勋章进行添加
     *
     * @param medal 点击的某个勋章对象
     * @param position 某个勋章对象位置
     * @param mediaType 勋章所属的tab类型(1-4)
     */
    fun showAdornDialog(
        medal: Medal?,
        position: Int,
        mediaType: Int
    ) {
        // mediaType 1..4 matches the tab types built in setupTabs and picks which view-model list
        // position indexes into; other types yield null, and the empty check below then does
        // nothing.
        if (medal == null || position < 0) {
            return
        }
        val medals =
            when (mediaType) {
                1 -> {
                    viewModel?.achievementMedals?.value
                }

                2 -> {
                    viewModel?.activityMedals?.value
                }

                3 -> {
                    viewModel?.honorMedals?.value
                }

                4 -> {
                    viewModel?.specialMedals?.value
                }

                else -> {
                    null
                }
            }
        if (!CollectionUtils.isEmpty(medals)) {
            // A null adornSeq becomes "" so the slot check below treats it as not worn.
            val adornSeq = medal.adornSeq ?: ""
            // The medal already in the currently selected slot, if any.
            val medalId = showMap[selectedSlot.toString()]
            // Cancel takes priority: a medal worn in any slot is removed from that slot, even if
            // it is not the selected one.
            if (listOf("1", "2", "3", "4", "5").contains(adornSeq)) {
                // 目前列表上展示的勋章已经戴在了卡槽上,需要撤销
                val op1Msg = getString(R.string.info_sel_medal_op1)
                val op1_1Msg = getString(R.string.info_sel_medal_op1_1)
                dialogManager.showConfirmDialog(
                    op1Msg,
                    op1_1Msg,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    true,
                    1
                ) { cancelMedalAdorn(medals, position, this, adornSeq) }
            } else if (!TextUtils.isEmpty(medalId)) {
                // 当前有戴过的勋章，查看当前目前选择卡槽是否已经存在自定义勋章，替换
                val op2Msg = getString(R.string.info_sel_medal_op2)
                val op2_1Msg = getString(R.string.info_sel_medal_op2_1)
                dialogManager.showConfirmDialog(
                    op2Msg,
                    op2_1Msg,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    true,
                    1
                ) { replaceMedalAdorn(medalId, this, medals, position, medal) }
            } else {
                // 添加一枚自定义勋章
                val op3Msg = getString(R.string.info_sel_medal_op3)
                val op3_1Msg = getString(R.string.info_sel_medal_op3_1)
                dialogManager.showConfirmDialog(
                    op3Msg,
                    op3_1Msg,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    true,
                    1
                ) { addMedalAdorn(medals, position, this, medal) }
            }
        }
    }

    /**
     * Built each time the panel opens with an empty pager.
     */
    private fun setupTabs() {
        // 定义 Fragment 列表
        val fragments =
            listOf(
                // 成就 type
                MedalItemFragment.newInstance(1, 2),
                // 现有活动获得type
                MedalItemFragment.newInstance(2, 2),
                // 荣誉type
                MedalItemFragment.newInstance(3, 2),
                // 特殊type
                MedalItemFragment.newInstance(4, 2)
            )

        // 设置 ViewPager Adapter
        val adapter = TabPagerAdapter(this, fragments)
        // A limit of 4 keeps all four pages alive while switching tabs.
        mBinding.medalPager.offscreenPageLimit = 4
        mBinding.medalPager.adapter = adapter

        // 定义 Tabs 数据列表
        val tabs =
            ArrayList<TabInfo>().apply {
                add(TabInfo(1, getString(R.string.medal_achievement)))
                add(TabInfo(2, getString(R.string.medal_activity)))
                add(TabInfo(3, getString(R.string.medal_honor)))
                add(TabInfo(4, getString(R.string.medal_special)))
            }

        // 设置 TabNavigatorAdapter
        val tabNavigatorAdapter =
            TabNavigatorAdapter(this, tabs, 0)
        tabNavigatorAdapter.setSelectedColor(R.color.color_FF361150)
        tabNavigatorAdapter.setNormalColor(R.color.color_B7ADC6)
        tabNavigatorAdapter.setIndicatorColor(R.color.color_FF361150)
        tabNavigatorAdapter.setTextSize(18)
        tabNavigatorAdapter.setMinScale(0.8f)
        tabNavigatorAdapter.setHorizontalPadding(ScreenUtil.dip2px(5f))
        // A tab click moves the pager to the same index, since tabs and fragments share the order
        // 1..4.
        tabNavigatorAdapter.setOnTabClickListener { position -> selectTab(this, position) }

        // 初始化 CommonNavigator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = tabNavigatorAdapter
        mBinding.medalIndicator.navigator = commonNavigator
        val titleContainer = commonNavigator.getTitleContainer()
        // Puts dividers only between tab titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        // 绑定 ViewPager 和 MagicIndicator
        ViewPagerHelper.bind(mBinding.medalIndicator, mBinding.medalPager)
        // 默认选择第一个 Tab
        mBinding.medalPager.setCurrentItem(0)
    }

    private fun selectTab(
        activity: MyMedalActivity,
        position: Int
    ) {
        activity.mBinding.medalPager.currentItem = position
    }

    /**
     * 卡槽选择框确认按钮点击后的展示情况,针对已经存在的勋章，取消勋章。
     */
    private fun cancelMedalAdorn(
        medals: List<Medal>?,
        position: Int,
        activity: MyMedalActivity,
        adornSeq: String
    ) {
        // An out-of-range position or a null list throws here and is only logged, leaving the
        // state unchanged.
        try {
            medals!![position].adornSeq = ""
            // The slot keeps its key with an empty value, so saveMedals skips it.
            activity.showMap[adornSeq] = ""
            activity.updateSlotImage(adornSeq, "", true)
            activity.notifyDataChanged(position)
        } catch (e: Exception) {
            LogUtil.debug("MyMedalActivity", "cancel=" + e.message)
            e.printStackTrace()
        }
    }

    private fun replaceMedalAdorn(
        medalId: String?,
        activity: MyMedalActivity,
        medals: List<Medal>?,
        position: Int,
        medal: Medal
    ) {
        try {
            // The stored id must parse as an Int. Its old medal is found by id and unmarked first,
            // so one medal never shows two slots.
            activity.clearMedalSlot(medalId!!.toInt())
            medals!![position].adornSeq = activity.selectedSlot.toString()

            // Overwrites the selected slot's entry, so the old medal's id drops out of showMap.
            activity.showMap[activity.selectedSlot.toString()] = medal.medalId.toString()
            activity.updateSlotImage(
                activity.selectedSlot.toString(),
                medal.imageUrl
            )
            activity.notifyDataChanged(position)
        } catch (e: Exception) {
            LogUtil.debug("MyMedalActivity", "replace=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 添加一枚新的勋章
     */
    private fun addMedalAdorn(
        medals: List<Medal>?,
        position: Int,
        activity: MyMedalActivity,
        medal: Medal
    ) {
        try {
            // Same steps as the last part of replace, without clearing a previous medal.
            medals!![position].adornSeq = activity.selectedSlot.toString()
            activity.showMap[activity.selectedSlot.toString()] = medal.medalId.toString()
            activity.updateSlotImage(activity.selectedSlot.toString(), medal.imageUrl)
            activity.notifyDataChanged(position)
        } catch (e: Exception) {
            LogUtil.debug("MyMedalActivity", "add=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 清除某个勋章，防止同一枚勋章重复添加到不同的卡槽上
     */
    private fun clearMedalSlot(medalId: Int) {
        // Lists are searched in the order achievement, activity, honor, special, and only the
        // first match is cleared.
        val achievementMedals = viewModel?.achievementMedals?.value
        val achievementMedalId =
            achievementMedals?.indexOfFirst { medalId == it.medalId } ?: -1
        if (achievementMedals != null && achievementMedalId != -1) {
            achievementMedals[achievementMedalId].adornSeq = ""
            return
        }
        val activityMedals = viewModel?.activityMedals?.value
        val activityMedalId = activityMedals?.indexOfFirst { medalId == it.medalId } ?: -1
        if (activityMedals != null && activityMedalId != -1) {
            activityMedals[activityMedalId].adornSeq = ""
            return
        }
        val honorMedals = viewModel?.honorMedals?.value
        val honorMedalId = honorMedals?.indexOfFirst { medalId == it.medalId } ?: -1
        if (honorMedals != null && honorMedalId != -1) {
            honorMedals[honorMedalId].adornSeq = ""
            return
        }
        val specialMedals = viewModel?.specialMedals?.value
        val specialMedalId = specialMedals?.indexOfFirst { medalId == it.medalId } ?: -1
        if (specialMedals != null && specialMedalId != -1) {
            specialMedals[specialMedalId].adornSeq = ""
            return
        }
        // Reached only when no loaded list holds the id.
        ToastUtil.debug("not find the medal(id=$medalId),please check!")
    }

    fun addDataChangeListener(listener: DataChangeListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeDataChangeListener(listener: DataChangeListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun notifyDataChanged(position: Int) {
        val itemCopy: HashSet<DataChangeListener>
        // Listeners are called on a copy taken under the lock, so a listener may add or remove
        // listeners during its callback.
        synchronized(listeners) { itemCopy = listeners.clone() as HashSet<DataChangeListener> }
        for (listener in itemCopy) {
            listener.onDataChanged(position)
        }
    }

    /**
     * 点击确认按钮保存勋章信息
     */
    private fun saveMedals() {
        // Each slot with a medal adds ",slot_id"; for example slot 1 with id 12 and slot 3 with id
        // 40 give ",1_12,3_40", and substring(1) drops the leading comma. Pairs follow showMap's
        // iteration order, not slot order.
        val builder = StringBuilder()
        for ((key, value) in showMap) {
            if (!TextUtils.isEmpty(value)) {
                builder.append(",").append(key)
                    .append("_").append(value)
            }
        }
        val seqJson = builder.toString()
        // When every slot is empty, an empty list is sent so the worn medals are cleared.
        val params = if (TextUtils.isEmpty(seqJson)) "" else seqJson.substring(1)
        // The loading dialog stays until listLiveData delivers a result.
        dialogManager.showLoading(this, getString(R.string.loading_toast_02))
        viewModel?.removeMedals(params)
    }

    companion object {
        // 启动页面
        fun start(context: Context) {
            // Needs no extras, since all data is loaded by the view model.
            val intent = Intent(context, MyMedalActivity::class.java)
            context.startActivity(intent)
        }
    }
}
