/*
 * Hosts a four-page shop screen (profile card, two SyviNexFragment lists and the mall) in a
 * ViewPager2 tied to a tab indicator, and plays car entrance animations pushed by room-service
 * events. onCreate wires the views, loads the signed-in user, builds the pager and then subscribes
 * to decoration previews. The title bar switches between a store mode and a "my items" mode.
 * notifyMallPage records that mode in isMyPage, tells the registered MallPageListeners and posts a
 * bus event. The animating flag lets only one car animation play at a time.
 */
package com.galderia.su.ui.me.shopping.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.linkedaudio.channel.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.framework.util.util.StringUtils2
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.mall.MallFragment
import com.renlabex.live.utils.Mp4Utils
import com.renlabex.live.utils.PAGUtil
import com.torsabex.auth.IAuthService
import com.torsabex.room.IRoomServiceClient
import com.torsabex.user.IUserService
import com.torsabex.user.bean.SyviNexBean
import com.torsabex.user.bean.UserInfo
import com.galderia.su.ui.me.shopping.fragment.ProfileCardFragment
import com.galderia.su.ui.me.shopping.fragment.SyviNexFragment
import com.galderia.su.utils.AvatarLoader
import app.tabs.TabNavigatorAdapter
import app.lifecycle.ViewCallback
import app.binding.HomeTabsBinding as ActivityShopMallBinding
import xd.MallViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import org.libpag.PAGView
import java.net.URL
import java.util.HashSet

open class ShopMallActivity : BaseActivity(){
    private val simpleName = javaClass .simpleName
    private lateinit var binding: ActivityShopMallBinding
    /**
     * Set when playback starts and cleared by the player's finish, error or create/resume
     * callback; while it is set, new car events are dropped.
     */
    private var animating = false
    private var userInfo: UserInfo? = null
    /**
     * Starts as pageType == 2 in setupViewPager, then is overwritten by notifyMallPage: true for
     * flag 4, false otherwise.
     */
    private var isMyPage = false
    /**
     * Stays 0 unless the auth service returns a uid; 0 means no user info or avatar is loaded.
     */
    private var currentUid: Long = 0L
    /**
     * Read from the intent and is -1 when the extra is absent, as with startWithoutArgs.
     */
    private var pageType = 0

    interface MallPageListener {
        fun onMallPageChanged(isMyPage: Boolean)
    }

    private val useAuthUid = true
    /**
     * A set, so adding the same listener twice keeps one entry; every access locks on the set
     * itself.
     */
    private val listeners = HashSet<MallPageListener>()

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_shop_mall, null)
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        // Paired with unregister in onDestroy; showCarAnim and showHeadWear are the @CoreEvent
        // methods on this registered instance.
        ServiceManager.register(this)
        // Missing extras fall back to sendUid -1, pageType -1 and a null sendNick; the values are
        // handed to MallViewModel for other screens to read.
        val sendUid = intent.getLongExtra("sendUid", -1L)
        pageType = intent.getIntExtra("pageType", -1)
        val sendNick = intent.getStringExtra("sendNick")
        val viewModel = getViewModel(MallViewModel::class.java)
        viewModel.sendNick.setValue(sendNick)
        viewModel.sendUid.setValue(sendUid)
    }

    override fun initViews() {
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    fun addMallPageListener(listener: MallPageListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeMallPageListener(listener: MallPageListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun isMyPage(): Boolean {
        return isMyPage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding() as ActivityShopMallBinding
        // loadUserAvatar runs before setupViewPager, so currentUid is already set when the adapter
        // passes it to SyviNexFragment.
        setupViews()
        loadUserAvatar()
        setupViewPager()
        observeDecorationPreview()
    }

    /**
     * 监听装扮预览事件。
     */
    private fun observeDecorationPreview() {
        LiveEventBus.get()
            .with("PREVIEW_DECORATION")
            .observe(this) { data ->
                val pair = data as Pair<*, *>
                // The cast on the previous line throws if the bus payload is not a Pair, and the
                // next line throws unless the second element is a SyviNexBean.
                val source = pair.first
                val syviNex = pair.second as SyviNexBean

                // 仅处理来源为 0 的预览
                if (source == 0) {
                    // Binds the user's avatar with the previewed decoration URLs; if userInfo is
                    // null, the avatar argument is null.
                    binding.avatarView.bind(
                        userInfo?.avatar,
                        syviNex.getPicUrl(),
                        syviNex.getPagUrl(),
                        syviNex.getVggUrl(),
                        0
                    )
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.unregister(this)
    }

    private fun setupViewPager() {
        // createFragment reads this field when each page is built, not when the adapter is
        // created, so pages built after a mode change get the newer value.
        isMyPage = pageType == 2
        // The titles are joined with "|" and must stay in the same order as the positions in
        // createFragment below.
        val titles = getString(R.string.profile_card) + "|" + getString(R.string.goods_car) + "|" + getString(R.string.goods_head_wear) + "|" + getString(R.string.mall_into_tab)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 4
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ProfileCardFragment.newInstance(isMyPage)
                    // Position 1 gets type 1 and position 2 gets type 0; the !! throws if
                    // newInstance returns null.
                    1 -> SyviNexFragment.newInstance(1, useAuthUid, currentUid, isMyPage)!!
                    2 -> SyviNexFragment.newInstance(0, useAuthUid, currentUid, isMyPage)!!
                    3 -> MallFragment.newInstance(isMyPage)
                    else -> MallFragment.newInstance(isMyPage)
                }
            }
        }
        val adapter = TabNavigatorAdapter(this, titles, 0).apply {
            setSelectedColor(R.color.color_333333)
            setNormalColor(R.color.color_999999)
            setIndicatorColor(R.color.color_8561ff)
            setTextSize(16)
            setMinScale(1.0f)
            // A tab click sets the pager item; onPageSelected then calls selectTab again with the
            // same position.
            setOnTabClickListener { position -> selectTab(position) }
        }
        val commonNavigator = (CommonNavigator(this)).apply {
            setAdjustMode(true)
            setAdapter(adapter)
        }
        binding.magicIndicator.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = 2
        // Stops ViewPager2 from saving and restoring its own state, so a recreated activity starts
        // again from pageType.
        binding.viewPager.isSaveEnabled = false
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // With four pages, a limit of 3 keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 3
        // pageType 0 opens on page 1 (SyviNexFragment type 1); 2 opens home mode. Any other value,
        // including the -1 default, stays on page 0.
        when (pageType) {
            0 -> selectTab(1)
            2 -> showMallHome()
        }
    }

    private fun loadUserAvatar() {
        if (useAuthUid) {
            currentUid = ServiceManager.getService(IAuthService::class.java).getCurrentUid()
        }
        // With no uid, userInfo stays null, so later avatar binds and PAG playback get a null
        // avatar and nick.
        if (currentUid == 0L) return
        userInfo = ServiceManager.getService(IUserService::class.java).getCacheUserInfoByUid(currentUid, true)
        AvatarLoader.loadCircle(
            binding.avatarView.context,
            userInfo?.avatar,
            binding.avatarView.ivAvatar,
            R.drawable.ic_place_holder_square
        )
    }

    private fun setupViews() {
        binding.titleBar.setOnBackBtnListener { v -> handleBack(false) }
        binding.titleBar.setOnRightTitleClickListener { showMallHome() }
        binding.svgaImageview.visibility = View.GONE
        // Plays once and clears the frame when it stops; onFinished then hides the view and
        // releases animating.
        binding.svgaImageview.setClearsAfterStop(true)
        binding.svgaImageview.loops = 1
        binding.svgaImageview.setCallback(object : SVGACallback {
            override fun onFinished() {
                binding.svgaImageview.stopAnimation()
                animating = false
                binding.svgaImageview.visibility = View.GONE
                binding.svgaImageview.clearAnimation()
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }
        })
    }

    private fun handleBack(isSystemBack: Boolean) {
        // The right button is hidden only in my-items mode. Unless the screen was opened with
        // pageType 2, the first back press returns to store mode and the next one exits. Example:
        // pageType 0, tap the right title, then back, then back again: store mode, then exit.
        if (binding.titleBar.rightTitleBtnVisibility != View.VISIBLE && pageType != 2) {
            notifyMallPage(0)
            binding.titleBar.rightTitleBtnVisibility = View.VISIBLE
            binding.titleBar.title = getString(R.string.me_mall)
        } else if (isSystemBack) {
            // The system back press goes to the platform's handling, while the title-bar back
            // button calls finish directly.
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        handleBack(true)
    }

    private fun showMallHome() {
        // Enters my-items mode: the hidden right button is what handleBack checks, and flag 4
        // makes isMyPage true.
        binding.titleBar.title = getString(R.string.home_tab_me)
        binding.titleBar.rightTitleBtnVisibility = View.GONE
        binding.svgaImageview.visibility = View.GONE
        binding.svgaImageview.clearAnimation()
        selectTab(0)
        notifyMallPage(4)
    }

    private fun selectTab(index: Int) {
        binding.viewPager.currentItem = index
        binding.tvTabTitle.text = getString(R.string.tab_type_hear)
    }

    @CoreEvent(coreClientClass = IRoomServiceClient::class)
    fun showCarAnim(carUrl: String, viewType: Int, type: Int) {
        // Exceptions from playCarAnim, for example a failed view cast in playPag, are printed here
        // instead of ending event delivery.
        try {
            playCarAnim(carUrl, viewType, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @CoreEvent(coreClientClass = IRoomServiceClient::class)
    fun showHeadWear(dressLvL: String?, vggurl: String, addFlag: Boolean) {
        System.err.println("dasdfa")
    }

    private fun playCarAnim(url: String, viewType: Int, type: Int) {
        // While another animation is playing, types 1 and 2 show a toast and any other type is
        // dropped silently.
        if (animating) {
            if (type == 1) {
                ToastUtil.show(getString(R.string.txt_dress_up_car_try))
            } else if (type == 2) {
                ToastUtil.show(getString(R.string.show_into_tips))
            }
            return
        }
        // An empty URL does nothing and leaves animating unchanged.
        if (StringUtils2.isNotEmpty(url)) {
            if (binding.svgaImageview == null) return
            animating = true
            // viewType 2 uses PAG, 3 uses the MP4 view, and every other value uses SVGA.
            when (viewType) {
                2 -> playPag(url, binding.pagViewAll)
                3 -> playMp4(url, binding.vapViewAll, 1)
                else -> playSvga(url, binding.svgaImageview)
            }
        }
    }

    private fun playSvga(url: String, view: SVGAImageView) {
        val parser = SVGAParser(this)
        try {
            // The result comes back through the callback. On success, animating stays set until
            // SVGACallback.onFinished clears it. A malformed URL throws from URL(url) and is
            // logged in the catch below.
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dra = SVGADrawable(videoItem)
                    view.setImageDrawable(dra)
                    view.startAnimation()
                    view.visibility = View.VISIBLE

                    // Fades the view in over 800 ms after playback has started.
                    val alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 2.0f).apply {
                        duration = 800
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    alphaAnimation.start()
                }

                override fun onError() {
                    animating = false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.debug(simpleName, "showSvga exception e=" + e.message)
        }
    }

    private fun playPag(url: String, view: View) {
        // Throws ClassCastException unless the view is a PAGView. animating is released on the
        // player's create or resume callback, not when playback ends.
        PAGUtil.instance.loadPagWithScale(view as PAGView,url,userInfo?.avatar, userInfo?.nick, 1, false, object: ViewCallback {
            override fun onCreate() {
                animating = false
            }

            override fun onResume() {
                animating = false
            }

            override fun onDestroy() {
            }

            override fun onPause() {
            }

        })
    }

    private fun playMp4(url: String, view: View, type: Int) {
        // Follows the same pattern as playPag: the flag is released on the player's create or
        // resume callback, and type arrives as 1 from playCarAnim.
        Mp4Utils.instance.loadVap(view,url, type , object :ViewCallback {
            override fun onCreate() {
                animating = false
            }

            override fun onResume() {
                animating = false
            }

            override fun onDestroy() {
            }

            override fun onPause() {
            }

        })
    }

    private fun notifyMallPage(flag: Int) {
        // Only flag 4 means my-items mode; 0 and any other value mean store mode.
        isMyPage = flag == 4
        val snapshot: Set<MallPageListener>
        // Listeners are called on a copy made under the lock, so they can add or remove themselves
        // during the callback without a concurrent modification error.
        synchronized(listeners) { snapshot = HashSet(listeners) }
        for (listener in snapshot) {
            listener.onMallPageChanged(isMyPage)
        }
        if (isMyPage) {
            // The payload is empty; the event name alone carries the meaning.
            LiveEventBus.get().with("SHOW_MY_PROPERTY_IN_SHOP").post("")
        } else {
            LiveEventBus.get().with("SHOW_MALL_PROPERTY_IN_SHOP").post("")
        }
    }

    companion object {
        /**
         * The extras are read back in applyStatusBar: type 2 opens in my-items mode, 0 opens on
         * tab 1, and any other value opens on tab 0.
         */
        fun start(context: Context, uid: Long, type: Int, nick: String?) {
            val starter = Intent(context, ShopMallActivity::class.java).apply {
                putExtra("sendUid", uid)
                putExtra("pageType", type)
                putExtra("sendNick", nick)
            }
            context.startActivity(starter)
        }

        /**
         * Without extras, pageType is -1, so the screen opens on tab 0 in store mode.
         */
        fun startWithoutArgs(context: Context) {
            context.startActivity(Intent(context, ShopMallActivity::class.java))
        }
    }
}
