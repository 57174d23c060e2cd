/*
 * Lets the user browse room backgrounds on three swipeable tabs, preview one full screen, and then
 * apply it or first buy or unlock it. Tabs and pages are built once in onCreate, and a
 * MagicIndicator navigator is kept in step with the ViewPager through click and page-change
 * callbacks. Pages call bindBgItem to open the preview overlay (rlTop), whose visibility decides
 * what the back actions do. A chosen or bought background is sent back to the caller as result
 * code 2, carrying its id, URL and type.
 */
package com.galderia.su.room.meetroom.activity

import adapter.PageAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.UriProvider
import com.torsabex.home.TabInfo
import com.torsabex.room.bean.ChatSelectBgBean
import com.galderia.su.room.meetroom.fragment.BgOfficialRoomFragment
import com.galderia.su.room.meetroom.fragment.BgSelfFragment
import com.galderia.su.ui.moment.ServiceRegistrar
import com.galderia.su.utils.AvatarLoader
import app.binding.AbstractRoomBinding as ActivityMeetBgSelBinding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.device.CommonParams
import app.tab.TabNavigatorAdapter
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class MeetBgSelActivity : BaseActivity() {

    /**
     * Callback for the page that supports editing, which is told whenever the edit/save toggle or
     * a tab change turns edit mode on or off.
     */
    interface OnEditModeListener {
        fun onEditModeChanged(isEditMode: Boolean)
    }

    private lateinit var mBinding: ActivityMeetBgSelBinding
    /**
     * Stays "0" when the launching intent has no backPic extra or an empty one, and is then handed
     * to every page fragment.
     */
    private var backPic = "0"
    /**
     * After onCreate these are never null; they hold -1 when the extra is missing, and buyBg only
     * sends values above zero.
     */
    private var roomUid: Long? = null
    private var roomId: Long? = null
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Only one listener is held, so each setListener call replaces the one before.
     */
    private var listener: OnEditModeListener? = null
    private val TAG = MeetBgSelActivity::class.java.simpleName
    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_meet_bg_sel, null)
    }

    override fun initViews() {
    }

    /**
     * While the preview overlay is showing, back closes only the overlay: video callbacks are
     * detached, playback is paused and the normal header comes back. Only when the overlay is
     * hidden does back close the activity.
     */
    override fun onBackPressed() {
        if (mBinding.rlTop.visibility == View.VISIBLE) {
            mBinding.videoPlayer.setVideoAllCallBack(null)
            mBinding.videoPlayer.onVideoPause()
            mBinding.rlTop.visibility = View.GONE
            setHeaderMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var intentBackPic = intent.getStringExtra("backPic")
        if (!intentBackPic.isNullOrEmpty()) {
            backPic = intentBackPic
        }
        // If start was given a null id, no usable long is stored, so the -1 default is returned
        // here.
        roomUid = intent.getLongExtra("roomUid", -1)
        roomId = intent.getLongExtra("roomId", -1)

        // The binding must be in place before init and initTabs, because both wire listeners onto
        // its views.
        mBinding = getBinding() as ActivityMeetBgSelBinding
        ServiceRegistrar.registerDefaultService()
        init()
        initTabs()
    }


    private fun init() {
        // The on-screen back arrow hides the overlay and restores the header, or finishes the
        // activity when no preview is open.
        mBinding.ivBack.setOnClickListener {
            if (mBinding.rlTop.visibility == View.VISIBLE) {
                mBinding.rlTop.visibility = View.GONE
                setHeaderMode(false)
            } else {
                finish()
            }
        }

        // The label doubles as a mode flag: "edit" switches to "save" in the accent colour and
        // enables edit mode, while "save" switches back and disables it. Any other text, such as
        // the empty label on the first two tabs, does nothing.
        mBinding.tvCount.setOnClickListener {
            var text = mBinding.tvCount.text.toString()
            if (text == getString(R.string.edit)) {
                mBinding.tvCount.setText(getString(R.string.save))
                mBinding.tvCount.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvCount.context,
                        R.color.color_8561ff
                    )
                )
                listener?.onEditModeChanged(true)
            } else if (text == getString(R.string.save)) {
                mBinding.tvCount.setText(getString(R.string.edit))
                mBinding.tvCount.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvCount.context,
                        R.color.color_333333
                    )
                )
                listener?.onEditModeChanged(false)
            }
        }
    }


    private fun initTabs() {
        var tabs = mutableListOf<TabInfo>()
        // TabInfo ids run 1 to 3, while pager positions and updateTabColors use 0 to 2.
        tabs.add(TabInfo(1, "${getString(R.string.bg_inner)}"))
        tabs.add(TabInfo(2, "${getString(R.string.bg_live)}"))
        tabs.add(TabInfo(3, "${getString(R.string.bg_self)}"))
        val tabAdapter = TabNavigatorAdapter(this, tabs)
        tabAdapter.setTabClickListener {
            selectTab(it)
        }
        tabAdapter.setTextSize(16)
        tabAdapter.setMinScale(1.0f)
        tabAdapter.setNormalColorRes(R.color.color_999999)
        tabAdapter.setSelectedColorRes(R.color.color_333333)
        tabAdapter.setSelectedColor("#FF8561ff")
        commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = tabAdapter
        mBinding.magicIndicator.navigator = commonNavigator
        // Colours the first title and sets the edit label before the pager exists, so the screen
        // starts on tab 0 with an empty tvCount.
        updateTabColors(0)

        mBinding.viewPager.adapter = PageAdapter(supportFragmentManager, createFragments())
        // A limit of 2 with three pages keeps every page fragment alive, so switching tabs does
        // not rebuild them.
        mBinding.viewPager.offscreenPageLimit = 2

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
        // Forwards every pager event to the navigator and recolours titles on selection, so
        // swiping and tapping both end up in updateTabColors.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                commonNavigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                commonNavigator.onPageSelected(position)
                updateTabColors(position)
            }
        })
    }

    private fun selectTab(position: Int) {
        mBinding.viewPager.currentItem = position
        updateTabColors(position)
    }


    /**
     * Only position 2, the self tab, shows the edit label. Any other position clears it and tells
     * the listener edit mode is off. Every title child is cast to TextView, and only the selected
     * one turns dark. For example, position 1 makes title 1 dark and titles 0 and 2 grey.
     */
    private fun updateTabColors(position: Int) {
        if (position == 2) {
            mBinding.tvCount.setText(getString(R.string.edit))
        } else {
            mBinding.tvCount.setText("")
            listener?.onEditModeChanged(false)
        }

        val parent = commonNavigator.titleContainer
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // The cast assumes the navigator's title container holds only TextView children.
            val child = parent.getChildAt(i) as TextView
            if (position == i) {
                child.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            } else {
                child.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            }
        }
    }

    /**
     * The order must match the tab titles: official backgrounds of kinds 1 and 2, then the user's
     * own, each given the current backPic.
     */
    private fun createFragments(): MutableList<Fragment> {
        val list = mutableListOf<Fragment>()
        list.add(BgOfficialRoomFragment.newInstance(backPic, 1))
        list.add(BgOfficialRoomFragment.newInstance(backPic, 2))
        list.add(BgSelfFragment.newInstance(backPic))
        return list
    }

    /**
     * Each call replaces the container's click handler, so tapping it always acts on the most
     * recently previewed bean. A bean that is already owned (isPurse not 0) or has no price above
     * zero is applied at once. Otherwise a confirm dialog asks before buying, and gold wins over
     * silver. For example, isPurse 0, gold 0, silver 50 shows the unlock tip with 50.
     */
    fun bindBgItem(itemAction: ChatSelectBgBean) {
        mBinding.llContainer.setOnClickListener {
            if (itemAction.isPurse != 0 || (itemAction.gold <= 0 && itemAction.silver <= 0)) {
                selectAndReturn(itemAction)
                return@setOnClickListener
            }
            val tip: String
            if (itemAction.gold > 0) {
                tip = String.format(getString(R.string.info_bg_room_buy), itemAction.gold)
            } else {
                tip = String.format(getString(R.string.info_bg_room_unlock), itemAction.silver)
            }
            dialogManager.showConfirmDialog(
                    getString(R.string.tip_tips),
                    tip,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    1
            ) {
                buyBg(itemAction)
            }
        }
        showBgPreview(itemAction)
    }

    private fun showBgPreview(chatBgBean: ChatSelectBgBean) {
        mBinding.rlTop.visibility = View.VISIBLE
        setHeaderMode(true)

        // Uses the same priced test as bindBgItem, so the title shows a price with a coin icon
        // exactly when applying the background would start a purchase.
        if (chatBgBean.isPurse == 0 && (chatBgBean.gold > 0 || chatBgBean.silver > 0)) {
            var drawable: Drawable?
            if (chatBgBean.gold > 0) {
                mBinding.tvTitle.text = chatBgBean.gold.toString()
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_gold_66)
            } else {
                mBinding.tvTitle.text = chatBgBean.silver.toString()
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_coin_silver_66)
            }
            if (drawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they
                // are set to its intrinsic size first.
                drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                )
            }
            mBinding.tvTitle.setCompoundDrawablesRelative(drawable, null, null, null)
            mBinding.tvTitle.setPaddingRelative(ScreenUtil.dip2px(8f), 0, 0, 0)
        } else {
            mBinding.tvTitle.setCompoundDrawablesRelative(null, null, null, null)
            mBinding.tvTitle.setPaddingRelative(0, 0, 0, 0)
            mBinding.tvTitle.text = getString(R.string.apply_bg)
        }
        // picType 3 is an SVGA animation, 4 a looping video, 2 a GIF, anything else a still image
        chatBgBean.picUrl?.let {
            // A null or empty URL leaves the media views as the last preview set them.
            if (!TextUtils.isEmpty(it)) {
                if (chatBgBean.picType == 3) {
                    mBinding.ivSvgaBg.visibility = View.VISIBLE
                    // The cover is reset to the default background before being hidden, so a later
                    // image preview does not show the old picture.
                    mBinding.ivCover.setImageResource(R.mipmap.bg_live_room_new)
                    mBinding.ivCover.visibility = View.GONE
                    mBinding.videoPlayer.visibility = View.GONE
                    SvgaUtil.playSvga(
                                    mBinding.ivSvgaBg,
                                    it,
                                    null,
                                    1,
                                    0,
                                    null,
                                    true
                            )
                } else if (chatBgBean.picType == 4) {
                    mBinding.ivSvgaBg.visibility = View.GONE
                    mBinding.ivCover.visibility = View.GONE
                    mBinding.videoPlayer.visibility = View.VISIBLE
                    val video = mBinding.videoPlayer
                    video.setUp(it, true, "")
                    video.titleTextView.visibility = View.GONE
                    video.backButton.visibility = View.GONE
                    video.fullscreenButton.visibility = View.GONE
                    // Mute and show type are set through static calls on the player library, not
                    // on this player instance.
                    GSYVideoManager.instance().setNeedMute(true)
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                    video.setReleaseWhenLossAudio(false)
                    video.setAutoFullWithSize(false)
                    video.setIsTouchWiget(false)
                    video.setIfCurrentIsFullscreen(false)
                    video.isLooping = true
                    // Playback starts 200 ms after setUp instead of at once.
                    video.postDelayed({
                        video.startPlayLogic()
                    }, 200)
                } else if (chatBgBean.picType == 2) {
                    mBinding.ivSvgaBg.visibility = View.GONE
                    mBinding.videoPlayer.visibility = View.GONE
                    mBinding.ivCover.visibility = View.VISIBLE
                    AvatarLoader.loadGifFile(this, it, mBinding.ivCover)
                } else {
                    mBinding.ivSvgaBg.visibility = View.GONE
                    mBinding.videoPlayer.visibility = View.GONE
                    mBinding.ivCover.visibility = View.VISIBLE
                    AvatarLoader.loadCenterCrop(this, it, mBinding.ivCover, R.mipmap.bg_live_room_new)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Video playback pauses and resumes with the activity through the shared GSYVideoManager.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        // The player is released before the base class tears the activity down.
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    /**
     * With header true, the overlay look is used: white back icon, preview title, and the
     * edit/save toggle hidden. With false, any SVGA animation is stopped and the normal header
     * comes back; video is paused only in onBackPressed.
     */
    private fun setHeaderMode(header: Boolean) {
        if (header) {
            mBinding.ivBack.setImageResource(R.mipmap.ic_back_white)
            mBinding.tvDesc.setText(getString(R.string.pre_bg))
            mBinding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.tvCount.visibility = View.GONE
        } else {
            mBinding.ivSvgaBg.stopAnimation()
            mBinding.ivBack.setImageResource(R.mipmap.ic_back_black_arrow)
            mBinding.tvDesc.setText(getString(R.string.room_bg))
            mBinding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mBinding.tvCount.visibility = View.VISIBLE
        }
    }

    private fun buyBg(bean: ChatSelectBgBean) {
        // The default params are asserted non-null. Room ids are added only when positive, so the
        // -1 default leaves them out.
        val params = CommonParams.getDefaultParams()
        if (roomUid != null && roomUid!! > 0) {
            params!!.put("roomUid", roomUid.toString())
        }
        if (roomId != null && roomId!! > 0) {
            params!!.put("roomId", roomId.toString())
        }
        params!!.put("id", bean.id)
        RxNetClient
                .getInstance()
                .post(
                        UriProvider.buyRoomBg(),
                        params,
                        object : RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                            // Either way the loading indicator is hidden and the error or server
                            // message is shown. The background is applied only when the result
                            // reports success.
                            override fun onError(e: Exception?) {
                                dialogManager.hideLoading()
                                ToastUtil.showToast(e?.message)
                            }

                            override fun onResponse(res: ServiceResult<Any>?) {
                                dialogManager.hideLoading()
                                ToastUtil.showToast(res?.message)
                                if (res != null && res.isSuccess) {
                                    selectAndReturn(bean)
                                }
                            }
                        }
                )
    }

    /**
     * Result code 2 is used instead of RESULT_OK, so the caller must check for 2 to read
     * selectIndex, selectUrl and selectType.
     */
    private fun selectAndReturn(bean: ChatSelectBgBean) {
         val data = Intent()
        data.putExtra("selectIndex", bean.id)
        data.putExtra("selectUrl", bean.picUrl)
        data.putExtra("selectType", bean.picType)
        setResult(2, data)
        finish()
    }

    fun getRoomUid(): Long? {
        return roomUid
    }

    fun getRoomId(): Long? {
        return roomId
    }

    fun setListener(listener: OnEditModeListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Opens the picker for a result. A finished selection comes back to the caller's
         * onActivityResult under requestCode with result code 2.
         */
        fun start(
            context: Activity, backPic: String?,
            roomUid: Long?, roomId: Long?, requestCode: Int
        ) {
            val intent = Intent(
                context,
                MeetBgSelActivity::class.java
            )
            intent.putExtra("backPic", backPic)
            intent.putExtra("roomUid", roomUid)
            intent.putExtra("roomId", roomId)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
