/*
 * Shows one moment full screen, either as a looping video or as a swipeable picture pager, with
 * like, comment and gift counts and a follow control, or plays a bare video URL with no moment
 * attached. onCreate picks the mode from the launch extras. User taps go through MomentActions,
 * which either open other screens or show a loading dialog, record a pendingAction code and call
 * MomentViewModel. The statusLiveData observer later reads that code to decide how to apply the
 * result. Every exit goes through setResultAndFinish, which hands the possibly updated moment, a
 * remove flag and an optional uid back to the caller.
 */
package com.galderia.su.ui.moment.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.torsabex.auth.IAuthService
import com.torsabex.praise.IPraiseClient
import com.torsabex.praise.IPraiseService
import com.torsabex.user.IUserService
import com.galderia.su.ui.moment.MomentEntity
import com.galderia.su.ui.moment.MomentViewModel
import com.galderia.su.ui.moment.ServiceRegistrar
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import app.binding.MomentPlayerBinding as ActivityMomentPlayerBinding
import mediapager.MediaPagerAdapter
import menu.ChatMenuBuilder
import menu.ChatMenuItem
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoType


// The player's views under the names this screen gives them.
private val ActivityMomentPlayerBinding.videoPlayer get() = momentVideoView
private val ActivityMomentPlayerBinding.mediaGroup get() = momentGroup
private val ActivityMomentPlayerBinding.mediaPager get() = moreViewPager
private val ActivityMomentPlayerBinding.playerContainer get() = momentContainer
private val ActivityMomentPlayerBinding.avatarImage get() = avatarImg
private val ActivityMomentPlayerBinding.nameText get() = bottomTv
/**
 * bindMomentInfo writes the comment count into likeText, the gift value into timeText, and the
 * like count with its heart icon into commentText.
 */
private val ActivityMomentPlayerBinding.likeText get() = momentTv
private val ActivityMomentPlayerBinding.timeText get() = nameTv
private val ActivityMomentPlayerBinding.commentText get() = timeTv
private val ActivityMomentPlayerBinding.contentText get() = contentTv

class MomentPlayerActivity : BaseActivity() {

    companion object {
        /**
         * Passes only a URL, so onCreate takes the bare-video path and no moment info or actions
         * have data to work on.
         */
        fun startVideo(context: Context, videoUrl: String) {
            val intent = Intent(context, MomentPlayerActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            context.startActivity(intent)
        }

        /**
         * Passes the moment and the starting picture index; the caller receives the RESULT_OK
         * intent built by setResultAndFinish.
         */
        fun startForResult(act: Activity, moment: MomentEntity, requestCode: Int, picIndex: Int = 0) {
            val intent = Intent(act, MomentPlayerActivity::class.java)
            intent.putExtra("MOMENT", moment)
            intent.putExtra("pic_index", picIndex)
            act.startActivityForResult(intent, requestCode)
        }

        /**
         * Same extras as startForResult, but the result is delivered to the fragment instead of an
         * activity.
         */
        fun startFromFragment(frag: androidx.fragment.app.Fragment, moment: MomentEntity, requestCode: Int, picIndex: Int) {
            val intent = Intent(frag.requireContext(), MomentPlayerActivity::class.java)
            intent.putExtra("MOMENT", moment)
            intent.putExtra("pic_index", picIndex)
            frag.startActivityForResult(intent, requestCode)
        }
    }

    private val tag: String = MomentPlayerActivity::class.java.simpleName

    private lateinit var binding: ActivityMomentPlayerBinding
    private lateinit var viewModel: MomentViewModel

    /**
     * Null only for the bare-video launch; the pager, the counts and every action read this entity
     * and update it in place.
     */
    private var moment: MomentEntity? = null
    /**
     * Holds the code of the request in flight (4 to 8, set by MomentActions); -1 means none, and
     * it is reset after any status or exception arrives.
     */
    private var pendingAction = -1
    private var picIndex = 0

    /**
     * Created in playVideo, so it stays null on the picture-pager path; onDestroy releases it with
     * a safe call.
     */
    private var orientationUtils: OrientationUtils? = null

    override fun getBindingConfig(): DataBindingConfig {
        // Reads the lateinit viewModel, so initViews must already have assigned it; otherwise
        // Kotlin throws UninitializedPropertyAccessException.
        return DataBindingConfig(R.layout.activity_moment_player, viewModel)
            .addBindingParam(BR.proxy, MomentActions())
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        // Registers this activity with ServiceManager; the matching unregister is in onDestroy,
        // and the @CoreEvent methods below are declared for IPraiseClient events.
        ServiceManager.register(this)
    }

    override fun initViews() {
        viewModel = getActivityViewModel(MomentViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 902 is the request code openDetail passes to MomentDetailActivity.
        if (requestCode == 902) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val result = data.getSerializableExtra("data") as MomentEntity?
                    if (data.getBooleanExtra("remove", false)) {
                        // The detail screen asked for removal, so this screen finishes at once and
                        // forwards the uid it got, or -1 when none was sent.
                        setResultAndFinish(true, data.getLongExtra("uid_remove", -1L))
                    } else if (result != null) {
                        // Copies only the relation and counters from the returned entity onto the
                        // current moment, then redraws. If moment is null the safe calls do
                        // nothing and bindMomentInfo shows empty values.
                        val currentMoment = moment
                        currentMoment?.fansRelation = result.fansRelation
                        currentMoment?.comments = result.comments
                        currentMoment?.giftValue = result.giftValue
                        currentMoment?.likes = result.likes
                        currentMoment?.isLike = result.isLike
                        LogUtil.debug(tag, "=====item=$currentMoment")
                        moment = currentMoment
                        bindMomentInfo()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Detaches the player callbacks before finishing so no player event reaches a closing
        // activity.
        binding.videoPlayer.setVideoAllCallBack(null)
        dialogManager.dismissLoading()
        setResultAndFinish(false, null)
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Sets the system player as the engine before any setUp call on the player view.
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
        binding = getBinding() as ActivityMomentPlayerBinding
        // A MOMENT extra takes priority over video_url; pic_index defaults to 0 when absent.
        if (intent.hasExtra("MOMENT")) {
            moment = intent.getSerializableExtra("MOMENT") as MomentEntity?
            picIndex = intent.getIntExtra("pic_index", 0)
        }
        if (moment == null) {
            val videoUrl = intent.getStringExtra("video_url") ?: ""
            // Bare-video mode shows the player, hides the moment info, and returns before
            // observeViewModel runs, so no ViewModel results are handled here.
            if (videoUrl.isNotEmpty()) {
                binding.videoPlayer.visibility = View.VISIBLE
                binding.mediaGroup.visibility = View.INVISIBLE
                try {
                    playVideo(videoUrl)
                } catch (e: Exception) {
                }
                return
            } else {
                // Neither a moment nor a URL was supplied, so the screen shows a message and
                // closes at once.
                ToastUtil.show(getString(R.string.user_info_more_04))
                finish()
                return
            }
        }
        bindMomentInfo()
        observeViewModel()
        // A moment of type 4 plays its own videoUrl (the empty argument selects it in playVideo);
        // any other type shows its pictures in the pager.
        if (moment!!.type == 4) {
            binding.videoPlayer.visibility = View.VISIBLE
            try {
                playVideo("")
            } catch (e: Exception) {
            }
        } else {
            binding.mediaPager.visibility = View.VISIBLE
            setupPager()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and orientation listener, then removes the registration made in
        // applyStatusBar.
        binding.videoPlayer.release()
        orientationUtils?.releaseListener()
        ServiceManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        dialogManager.dismissLoading()
        // Sets fansRelation to 1, so bindMomentInfo now hides the follow control because the
        // relation is no longer 0.
        moment?.fansRelation = 1
        bindMomentInfo()
        ToastUtil.show(getString(R.string.suc_observe_anchor))
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraiseFaith(reason: String) {
        dialogManager.dismissLoading()
        ToastUtil.show(getString(R.string.fail_observe_anchor))
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    /**
     * The result is always RESULT_OK; callers tell the outcomes apart by the remove flag and by
     * uid_remove, which is null when not given.
     */
    private fun setResultAndFinish(remove: Boolean, uidRemove: Long?) {
        val intent = Intent()
        LogUtil.debug(tag, "===backInfo==momentItem=$moment")
        intent.putExtra("data", moment)
        intent.putExtra("remove", remove)
        intent.putExtra("uid_remove", uidRemove)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun enterFullScreen() {
        try {
            // Turns off the player's own orientation handling before switching to full screen; the
            // two flags are passed straight to the player library.
            binding.videoPlayer.setNeedOrientationUtils(false)
            binding.videoPlayer.startWindowFullscreen(this, true, true)
        } catch (e: Exception) {
        }
    }

    private fun setupPager() {
        // A null picArray gives a null list to the adapter. The counter is 1-based: picIndex 2
        // with five pictures shows "3/5".
        val images = moment!!.picArray?.toMutableList()
        val adapter = MediaPagerAdapter(this, images, true)
        binding.mediaPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.contentText.text = (position + 1).toString() + "/" + adapter.count
            }
        })
        binding.mediaPager.adapter = adapter
        // The listener is added before currentItem is set, and the counter is also set directly so
        // it is correct even before any page change fires.
        binding.mediaPager.currentItem = picIndex
        binding.contentText.text = (picIndex + 1).toString() + "/" + adapter.count
    }

    private fun playVideo(videoUrl: String) {
        ServiceRegistrar.registerDefaultService()
        // A non-empty URL is only set up, with no cover and no auto start. An empty URL loads the
        // moment's own video, its cover, and starts playback after a delay.
        if (videoUrl.isNotEmpty()) {
            binding.videoPlayer.setUp(videoUrl, true, "")
        } else {
            binding.videoPlayer.setUp(moment?.videoUrl, true, "")
            val videoCover = ImageView(this)
            videoCover.scaleType = ImageView.ScaleType.CENTER_CROP
            // A null cover becomes an empty string so the loader always gets a String and falls
            // back to the square placeholder.
            var covers = moment?.videoCover
            if (covers == null) {
                covers = ""
            }
            AvatarLoader.loadCenterCrop(this, covers, videoCover, R.drawable.ic_place_holder_square)
            binding.videoPlayer.setThumbImageView(videoCover)
            videoCover.postDelayed({
                // After 200 ms, playback starts at once on Wi-Fi; on any other network it waits
                // for the user to confirm the mobile-data dialog.
                if (NetworkUtils.isWifiConnected(this@MomentPlayerActivity)) {
                    startPlayer()
                } else {
                    dialogManager.showConfirm(getString(R.string.tip_tips),
                        getString(R.string.network_mobile_tips), getString(R.string.ok), getString(R.string.cancel), false, 1
                    ) {
                        startPlayer()
                    }
                }
            }, 200)
        }
        // These settings apply in both modes, so both share the full-screen button and the
        // tap-to-toggle of the overlays.
        binding.videoPlayer.backButton.visibility = View.GONE
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        binding.videoPlayer.fullscreenButton.setOnClickListener { v -> enterFullScreen() }
        binding.videoPlayer.setIsTouchWiget(true)
        binding.videoPlayer.setAutoFullWithSize(false)
        // A tap on the root hides both the player container and the media group if the container
        // is visible; otherwise it shows both. In bare-video mode mediaGroup starts INVISIBLE and
        // changes only with the container.
        binding.rootLayout.setOnClickListener { v ->
            if (binding.playerContainer.visibility == View.VISIBLE) {
                binding.playerContainer.visibility = View.GONE
                binding.mediaGroup.visibility = View.GONE
            } else {
                binding.playerContainer.visibility = View.VISIBLE
                binding.mediaGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModel() {
        // Each of the three streams closes the loading dialog first, so any reply ends the wait
        // started by a MomentActions call.
        viewModel.messageLiveData.observe(
            this,
            Observer { message ->
                dialogManager.dismissLoading()
                if (message != null) {
                    ToastUtil.show(message)
                }
            }
        )
        viewModel.exceptionLiveData.observe(
            this,
            Observer { exception ->
                dialogManager.dismissLoading()
                if (exception != null) {
                    ToastUtil.show(exception.errorMessage)
                }
                // After a failure no pending code survives, so a later status cannot be applied to
                // the wrong request.
                pendingAction = -1
            }
        )
        viewModel.statusLiveData.observe(
            this,
            Observer { status ->
                dialogManager.dismissLoading()
                // Only status 200 applies the pending action; any other status just clears it
                // below.
                if (status != null && status == 200) {
                    when (pendingAction) {
                        // Code 4 flips the like locally. isLike 1 with 10 likes becomes isLike 0
                        // with 9; any other isLike becomes 1 and adds one.
                        4 -> {
                            moment!!.let {
                                if (it.isLike == 1) {
                                    it.isLike = 0
                                    it.likes = -1L + it.likes
                                } else {
                                    it.isLike = 1
                                    it.likes = it.likes + 1L
                                    ToastUtil.show(getString(R.string.info_zan_has))
                                }
                            }
                            bindMomentInfo()
                        }
                        5 -> {
                            ToastUtil.show(getString(R.string.comment_back_recommend_decrease))
                            // Codes 5, 6 and 8 finish with remove set and no uid, so the caller
                            // drops only this moment.
                            setResultAndFinish(true, null)
                        }
                        6 -> {
                            ToastUtil.show(getString(R.string.comment_delete_success))
                            setResultAndFinish(true, null)
                        }
                        7 -> {
                            ToastUtil.show(getString(R.string.comment_back_add_blacklist))
                            // Code 7 also returns the author's uid so the caller can act on all of
                            // that user's moments.
                            setResultAndFinish(true, moment!!.uid)
                        }
                        8 -> {
                            ToastUtil.show(getString(R.string.operate_success))
                            setResultAndFinish(true, null)
                        }
                        else -> {}
                    }
                }
                pendingAction = -1
            }
        )
    }

    private fun bindMomentInfo() {
        // Each count falls back to 0 when moment is null, which the formatter then turns into a
        // label.
        AvatarLoader.loadDefault(binding.avatarImage.context, moment?.avatar, binding.avatarImage)
        binding.commentText.text = NumberFormatUtils.formatTotalCountNumberLabel(moment?.likes ?: 0)
        binding.likeText.text = NumberFormatUtils.formatTotalCountNumberLabel(moment?.comments ?: 0)
        binding.timeText.text = NumberFormatUtils.formatTotalCountNumberLabel(moment?.giftValue ?:0)
        val drawable: Drawable?
        if (moment?.isLike == 1) {
            binding.commentText.setTextColor(ContextCompat.getColor(this, R.color.color_red_ccfa3c55))
            drawable = ContextCompat.getDrawable(binding.commentText.context, R.mipmap.ic_heart_red_72)
        } else {
            binding.commentText.setTextColor(ContextCompat.getColor(this, R.color.white))
            drawable = ContextCompat.getDrawable(binding.commentText.context, R.mipmap.ic_heart_white_empty)
        }
        // setCompoundDrawablesRelative needs bounds set first, so the intrinsic size is used.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.commentText.setCompoundDrawablesRelative(drawable, null, null, null)
        val currentUid = ServiceManager.get(IAuthService::class.java).getCurrentUid()
        var hideFollowButton: Boolean
        val currentMoment = moment
        // The follow control shows only when there is a moment, fansRelation is exactly 0, and the
        // author is not the current user. For example, fansRelation 0 with author 5 and current
        // user 7 shows it.
        if (currentMoment == null || currentMoment.fansRelation != 0) {
            hideFollowButton = true
        } else {
            hideFollowButton = (currentMoment.uid == currentUid)
        }
        binding.nameText.visibility = if (hideFollowButton) View.GONE else View.VISIBLE
    }

    private fun startPlayer() {
        try {
            // Turns sound on, uses the default scaling and loops the video before startPlayLogic
            // begins playback.
            GSYVideoManager.instance().setNeedMute(false)
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            binding.videoPlayer.setLooping(true)
            binding.videoPlayer.startPlayLogic()
        } catch (e: Exception) {
        }
    }

    /**
     * Bound to the layout as BR.proxy in getBindingConfig, so the layout calls these methods on
     * taps. Each one returns early when there is no moment.
     */
    inner class MomentActions {
        fun goBack() {
            onBackPressed()
        }

        fun openDetail() {
            val currentMoment = moment ?: return
            // Uses request code 902, which onActivityResult checks for.
            MomentDetailActivity.startFromActivity(this@MomentPlayerActivity, currentMoment.id, 902, true)
        }

        fun showMoreMenu() {
            val currentMoment = moment ?: return
            val currentUid = ServiceManager.get(IAuthService::class.java).getCurrentUid()
            val items = mutableListOf<ChatMenuItem>()
            // The author sees only Delete. Others see Report, Not interested and Blacklist, plus a
            // fourth item when their cached user record has defUser 9.
            if (currentMoment.uid == currentUid) {
                items.add(ChatMenuBuilder.createDeleteItem {
                    dialogManager.showLoading(this@MomentPlayerActivity, getString(R.string.loading_toast_02))
                    pendingAction = 6
                    // Each menu item sets its own pendingAction before calling the ViewModel, so
                    // the status observer knows which request the reply belongs to.
                    viewModel.deleteMoment(currentMoment.id)
                })
            } else {
                items.add(
                    ChatMenuBuilder.createReportItem(this@MomentPlayerActivity, currentMoment)
                )
                items.add(
                    ChatMenuBuilder.createNotInterestedItem {
                        dialogManager.showLoading(this@MomentPlayerActivity, getString(R.string.loading_toast_02))
                        pendingAction = 5
                        viewModel.unlikeMoment(currentMoment.id)
                    }
                )
                items.add(
                    ChatMenuBuilder.createBlacklistItem {
                        dialogManager.showLoading(this@MomentPlayerActivity, getString(R.string.loading_toast_02))
                        pendingAction = 7
                        viewModel.hideMomentFromUser(currentMoment.uid)
                    }
                )
                val cacheUser = ServiceManager.get(IUserService::class.java).getCacheUserInfoByUid(currentUid)
                if (cacheUser != null && cacheUser.defUser == 9) {
                    items.add(
                        ChatMenuBuilder.createOperateItem {
                            dialogManager.showLoading(this@MomentPlayerActivity, getString(R.string.loading_toast_02))
                            pendingAction = 8
                            viewModel.banMoment(currentMoment.id)
                        }
                    )
                }
            }
            dialogManager.showMenu(items, getString(R.string.loading_cancel))
        }

        fun toggleLike() {
            val currentMoment = moment ?: return
            dialogManager.showLoading(this@MomentPlayerActivity, getString(R.string.loading_toast_02))
            pendingAction = 4
            // Only isLike 0 sends a like request; any other value sends a cancel. The count
            // changes only when status 200 arrives under code 4.
            if (currentMoment.isLike == 0) {
                viewModel.likeMoment(currentMoment.id)
            } else {
                viewModel.cancelMomentLike(currentMoment.id)
            }
        }

        fun openUserProfile() {
            val currentMoment = moment ?: return
            UserInfoActivity.start(this@MomentPlayerActivity, currentMoment.uid)
        }

        fun praiseUser() {
            val currentMoment = moment ?: return
            dialogManager.showLoading(this@MomentPlayerActivity, getString(R.string.loading_toast_02))
            // Sends no pendingAction; the outcome arrives through onPraise or onPraiseFaith, which
            // close the loading dialog opened here.
            ServiceManager.get(IPraiseService::class.java).praise(currentMoment.uid)
        }
    }
}
