/*
 * Shows one moment: it loads the moment through MomentViewModel, using the id from the launching
 * intent, then renders the header, the topic links and a picture, voice or video attachment, and
 * hosts a three-page pager of comment and item fragments. Views change only in response to
 * LiveData. Each user action in ClickHandler records a pendingAction code and calls the view
 * model, and the statusLiveData observer reads that code to update the moment locally or to
 * finish. Gift and praise results arrive through the @CoreEvent methods, which edit the moment and
 * republish it. On leaving, finishWithResult hands the possibly changed moment back to the caller,
 * with a flag saying whether it was removed.
 */
package com.galderia.su.ui.moment.act

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.torsabex.auth.IAuthService
import com.torsabex.file.FileServiceImpl
import com.torsabex.gift.GiftInfo
import com.torsabex.gift.GiftReceiveInfo
import com.torsabex.gift.IGiftService
import com.torsabex.gift.IGiftServiceClient
import com.torsabex.praise.IPraiseClient
import com.torsabex.praise.IPraiseService
import com.torsabex.user.IUserService
import com.galderia.su.ui.me.wallet.activity.WalletActivity
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.CommentMomentEntity
import com.galderia.su.ui.moment.MomentEntity
import com.galderia.su.ui.moment.MomentViewModel
import com.galderia.su.ui.moment.fragment.MomentCommentFragment
import com.galderia.su.ui.moment.fragment.MomentDetailItemFragment
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import utils.CollectionUtils
import menu.ChatMenuBuilder
import menu.ChatMenuItem
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import app.tabs.TabNavigatorAdapter
import app.binding.MomentDetailBinding2
import app.binding.PicGridBinding2
import app.binding.RoundImageItemBinding
import app.binding.SvgaTimerBinding
import gift.GiftPanelDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.properties.Delegates

class MomentDetailActivity : BaseActivity() {

    /**
     * Set in initViews. As a lateinit it throws if read before then, and getBindingConfig reads
     * it.
     */
    internal lateinit var mViewModel: MomentViewModel
    /**
     * Assigned in onCreate from the base class binding. TopicClickSpan reads nameText through it.
     */
    internal lateinit var mBind: MomentDetailBinding2

    /**
     * Holds the sort value last passed to loadComments.
     */
    private var sortType = 0
    /**
     * The comment being replied to. Null means the next sendComment posts a top-level comment. It
     * is cleared when the keyboard closes with empty input, and after every status or error
     * result.
     */
    private var replyTarget: CommentMomentEntity? = null
    /**
     * Visible window height from the first layout pass, used as the keyboard-closed baseline. 0
     * means it has not been measured yet.
     */
    private var lastRootHeight = 0
    /**
     * Created lazily by showGiftDialog and reset to null on dismiss, so each opening after a
     * dismiss builds a fresh panel.
     */
    private var giftDialog : GiftPanelDialog? = null
    private val tag = MomentDetailActivity::class.java.simpleName
    /**
     * Read from the intent in onCreate before anything uses it. Delegates.notNull throws on any
     * read before that assignment.
     */
    private var mId by Delegates.notNull<Long>()
    /**
     * One of the action constants at the end of the file, set just before a view model call so
     * that statusLiveData knows which request a 200 code confirms. -1 means no action is pending.
     */
    private var pendingAction = -1
    private var pendingPosition = -1
    /**
     * Keyboard state: -1 unknown, 1 shown, 2 hidden.
     */
    private var keyboardState = -1

    /**
     * Both launchers pass the moment id and the FOR_COMMENT flag and start for a result. The
     * result comes back with the "data", "remove" and "uid_remove" extras set in finishWithResult.
     */
    companion object Launcher {

        fun startFromActivity(act: Activity, mId: Long, requestCode: Int, forComment: Boolean) {
            val intent = Intent(act, MomentDetailActivity::class.java)
            intent.putExtra("MOMENTID", mId)
            intent.putExtra("FOR_COMMENT", forComment)
            act.startActivityForResult(intent, requestCode)
        }

        fun startFromFragment(frag: Fragment, mId: Long, requestCode: Int, forComment: Boolean = false) {
            val intent = Intent(frag.requireContext(), MomentDetailActivity::class.java)
            intent.putExtra("MOMENTID", mId)
            intent.putExtra("FOR_COMMENT", forComment)
            frag.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Returns the current moment to the caller. If no moment is loaded yet, no result is set and
     * the caller receives the default cancelled result. uidRemove carries the author's uid only
     * when a block succeeds.
     */
    private fun finishWithResult(remove: Boolean = false, uidRemove: Long? = null){
        val entity = mViewModel.momentLiveData.value
        if (entity != null){
            val data = Intent()
            data.putExtra("data", entity)
            data.putExtra("remove", remove)
            data.putExtra("uid_remove", uidRemove)
            setResult(RESULT_OK, data)
        }
        finish()
    }


    /**
     * Records the sort value and asks the view model to fetch the moment. Results arrive through
     * momentLiveData, whose observer onCreate registers before calling this.
     */
    private fun loadComments(n: Int, i: Int) {
        sortType = n
        mViewModel.fetchMomentDetail(this.mId, n, i)
    }

    private fun setupViewPager() {
        // Page 0 is the comment list, and pages 1 and 2 are MomentDetailItemFragment with
        // arguments 2 and 1. Each page reads mId, so mId must be set before the pager is attached.
        mBind.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int  = 3

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> {
                        MomentDetailItemFragment.newInstance(this@MomentDetailActivity.mId, 2)
                    }

                    2 -> {
                        MomentDetailItemFragment.newInstance(this@MomentDetailActivity.mId, 1)
                    }

                    else -> {
                        MomentCommentFragment.newInstance(this@MomentDetailActivity.mId)
                    }
                }
            }

        }
        val adapter = TabNavigatorAdapter(
            this, "xxxxxx|xxxxxx|xxxxxx"
            , 0
        )
        // Title colours are transparent both selected and unselected, so only the indicator in
        // color_8561ff shows. The three count labels are styled per tab by updateTabStyles.
        adapter.apply {
            setSelectedColor(R.color.transparent)
            setNormalColor(R.color.transparent)
            setIndicatorColor(R.color.color_8561ff)
            setTextSize(18)
            setMinScale(1f)
            // A tab tap only moves the pager. The page callback below restyles the count labels.
            setOnTabClickListener {
                selectPage(it)
            }
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(adapter)
        mBind.magicIndicator.navigator = commonNavigator
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        mBind.viewPager?.let {
            ViewPagerHelper.bind(
                mBind.magicIndicator ,
                it
            )
        }
        // Runs on every page change, whether it comes from a swipe, a tab tap or switchTab, and
        // restyles the three count labels.
        mBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }
        })

    }

    private fun setupInputListeners() {
        mBind.inputEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as non-empty here, because null == 0 is false.
                val isEmptyInput = editable?.length == 0
                // The send label's alpha doubles as its enabled flag: sendComment ignores taps
                // while the alpha is exactly 0.6.
                if (!isEmptyInput) {
                    mBind.moreText.alpha = 1f
                }else{
                    mBind.moreText.alpha = 0.6f
                }
            }

        })
        // The listener fires on every global layout of the decor view, so keyboard checks run
        // whenever the window resizes.
        val rootView = window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardLayoutChanged(rootView)
        }

    }

    // Tracks keyboard visibility by comparing the visible frame height to the first one measured
    private fun onKeyboardLayoutChanged(rootView: View) {
        // Example: the first pass measures 2000 px and stores it. A later 1200 counts as keyboard
        // shown (state 1), and a return to 2000 counts as hidden (state 2). Any other height also
        // reads as shown, since the test is only inequality.
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.height()
        if (lastRootHeight == 0) {
            lastRootHeight = visibleHeight
            return
        }
        val isKeyboardVisible = visibleHeight != lastRootHeight
        // Acts only on the first reading after the baseline or on a change of state, so repeated
        // layouts in the same state do nothing.
        if (keyboardState == -1 || keyboardState == 1 && !isKeyboardVisible || keyboardState == 2 && isKeyboardVisible) {
            if (isKeyboardVisible) {
                keyboardState = 1
            } else {
                // Closing the keyboard with nothing typed drops a pending reply and restores the
                // default hint. If text was typed, the reply target is kept.
                if (mBind.inputEdit.text.isNullOrEmpty()) {
                    mBind.inputEdit.hint = getString(R.string.moment_comment_hint)
                    replyTarget = null
                }
                keyboardState = 2
            }
        }
    }

    private fun observeViewModel() {

        // Runs on every republish of the moment, including the local edits made after likes,
        // comments, gifts and praise, so all header fields are rebuilt from the entity each time.
        mViewModel.momentLiveData.observe(this) { entity ->
            entity ?: return@observe
            AvatarLoader.loadDefault(
                mBind.avatar.context ,
                entity.avatar ,
                mBind.avatar
            )
            mBind.titleText.text = entity.nick
            // Each count label goes with a tab: contentText (tab 0) shows comments, commentText
            // (tab 1) shows likes and likeText (tab 2) shows gift value.
            mBind.commentText.text = NumberFormatUtils.formatTotalCountNumberLabel(entity.likes)
            mBind.contentText.text = NumberFormatUtils.formatTotalCountNumberLabel(entity.comments)
            mBind.likeText.text = NumberFormatUtils.formatTotalCountNumberLabel(entity.giftValue)
            mBind.icon3.setImageResource(
                if (entity.isLike == 1) R.mipmap.ic_heart_red_84 else R.mipmap.ic_heart_grey_empty_84
            )
            // timeText shows only when the viewer has no fans relation to the author and is not
            // the author. onPraise sets fansRelation to 1, which hides it.
            mBind.timeText.visibility =
                if (entity.fansRelation == 0 &&
                    ServiceManager.getService(IAuthService::class.java).currentUid !=
                    entity.uid) View.VISIBLE else View.GONE

            if (CollectionUtils.isEmpty(entity.topicList)){
                mBind.nameText.text = entity.content ?: ""
            }else{
                // Topic names are prefixed to the content, each followed by one space, and
                // countArray keeps each segment's length so the spans can be placed. Example:
                // topics "ab" and "c" give "ab c " followed by the content. Span 0 covers 0 to 3
                // and span 1 covers 3 to 5, each including its trailing space.
                var all = StringBuilder()
                var countArray = SparseIntArray()
                for ((i, value) in entity.topicList!!.withIndex()) {
                    val str = value.localName + " "
                    all.append(str)
                    countArray.put(i , str.length)
                }
                var start = 0
                val span = SpannableString("${all.toString()}${entity.content ?: ""}")
                entity.topicList!!.forEachIndexed { index, topicData ->
                    val currentCount = start + countArray.get(index)
                    span.setSpan(
                        TopicClickSpan(
                            this,
                            entity,
                            index
                        ) ,
                        start ,
                        currentCount ,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    start = currentCount
                 }
                mBind.nameText.setText(span ,TextView.BufferType.SPANNABLE)
                // LinkMovementMethod routes taps on nameText to TopicClickSpan.onClick.
                mBind.nameText.movementMethod = LinkMovementMethod.getInstance()
            }

            // Cleared first so that repeated emissions replace the attachment instead of stacking
            // views. Types 0 and 1 hide the area.
            mBind.layout1.removeAllViews()
            mBind.layout1.visibility = if (entity.type > 1) View.VISIBLE else View.GONE

            // Type 2 shows a picture grid, 3 a voice player and 4 a video cover. Any other value
            // leaves the area empty.
            when(entity.type){
                2 -> {
                    entity.picArray?.apply {
                        // An empty or null picture list adds nothing, even though the area is
                        // visible.
                        if (!CollectionUtils.isEmpty(this)){
                            val inflater =
                                LayoutInflater.from(mBind.layout1.context)
                            val picBinding = DataBindingUtil.inflate<PicGridBinding2>(
                                inflater ,
                                R.layout.layout_moment_pic_grid ,
                                mBind.layout1 ,
                                true
                            )
                            // Tapping a picture opens MomentPlayerActivity at that index with
                            // request code 901.
                            picBinding.picGrid.layoutPics(entity , this.size)
                            picBinding.picGrid.clickChildListener = PicClickListener(this@MomentDetailActivity , entity)
                        }
                    }
                }
                3 -> {
                    val inflater = LayoutInflater.from(mBind.layout1.context)
                    val voiceBind = DataBindingUtil.inflate<SvgaTimerBinding>(
                        inflater ,
                        R.layout.layout_moment_voice ,
                        mBind.layout1 ,
                        true
                    )
                    (voiceBind.layoutRoot.layoutParams as LinearLayout.LayoutParams).let {
                        // Margins are zeroed. The cast requires layout1 to hand out LinearLayout
                        // params.
                        it.marginStart = 0
                        it.setMargins(0, 0, 0, 0)
                        voiceBind.layoutRoot.layoutParams = it
                    }
                    // The stored duration is multiplied by 1000 before formatting. A null duration
                    // counts as zero.
                    voiceBind.textCount?.text = DateUtil.formatDuration(
                        (entity.tapeDuration ?: 0L) * 1000L)
                    // Each tap either plays a cached file or downloads it first; see playVoice.
                    voiceBind.layoutRoot?.setOnClickListener(View.OnClickListener {
                        playVoice(entity, voiceBind)
                    })
                }
                4 -> {
                    val inflater = LayoutInflater.from(mBind.layout1.context)
                    val videoBinding = DataBindingUtil.inflate<RoundImageItemBinding>(
                        inflater ,
                        R.layout.layout_moment_video ,
                        mBind.layout1 ,
                        true
                    )
                    (videoBinding.contentLayout.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.marginStart = 0
                        lp.setMargins(0, 0, 0, 0)
                        // The cover is 60% of the screen width less 28 dp wide, and 1.2 times that
                        // high. Example: a 1080 px screen at density 3 gives (1080 − 84) × 0.6 =
                        // 597 px wide and 716 px high.
                        lp.width = ((ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(28f)) * 0.6f).toInt()
                        lp.height = (lp.width * 1.2f).toInt()
                        videoBinding.contentLayout.layoutParams = lp
                    }
                    // A null cover URL is passed as an empty string, together with a square
                    // placeholder.
                    AvatarLoader.loadCenterCrop(
                        mBind.layout1.context ,
                        entity.videoCover ?: "" ,
                        videoBinding.avatarImage ,
                        R.drawable.ic_place_holder_square
                    )
                    // Request code 901 brings updated counts or a removal back through
                    // onActivityResult.
                    videoBinding.contentLayout.setOnClickListener {
                        MomentPlayerActivity.startForResult(this , entity, 901)
                    }
                 }
            }

        }


        // Every emission counts as a successful post: loading is dismissed, a toast is shown, and
        // the keyboard is hidden with the input cleared. Only non-null data bumps the local
        // comment count. Re-posting the same entity makes the moment observer redraw the counts.
        mViewModel.commentLiveData.observe(this) { data ->
            dialogManager.dismissLoading()
            ToastUtil.show(getString(R.string.comment_reback_success))
            toggleInput(false)
            if (data != null){
                // Assumes the moment is loaded, since sendComment returns early when it is not.
                val entity = mViewModel.momentLiveData.value!!
                entity.comments += 1L
                mViewModel.momentLiveData.value = entity
            }
        }

        mViewModel.messageLiveData.observe(this) { msg ->
            dialogManager.dismissLoading()
            msg?.apply {
                ToastUtil.show(this)
            }
        }

        // An error cancels the pending action so that a later status is not misread, and it drops
        // the reply target.
        mViewModel.exceptionLiveData.observe(this) { e ->
            dialogManager.dismissLoading()
            e?.apply {
                ToastUtil.show(this.errorMessage)
            }
            pendingAction = -1
            pendingPosition = -1
            replyTarget = null
        }

        // Only code 200 applies the pending action. Every status code then clears the pending
        // state, so each action consumes exactly one status result.
        mViewModel.statusLiveData.observe(this) { code ->
            dialogManager.dismissLoading()
            code?.takeIf {
                it == 200
            }?.apply {
                when(pendingAction){

                    // A like result flips the local state instead of refetching. A liked moment
                    // becomes unliked with one like fewer, otherwise it becomes liked with one
                    // more. The entity is then republished.
                    PICK_LIKE_ACTION ->{
                        val entity = mViewModel.momentLiveData.value
                        entity?.apply {
                            if (isLike == 1){
                                isLike = 0
                                likes = likes - 1L
                            }else{
                                isLike = 1
                                likes = likes + 1L
                                ToastUtil.show(getString(R.string.info_zan_has))
                            }
                            mViewModel.momentLiveData.value = this
                        }
                    }

                    // Recommend-decrease, delete and hide all close the screen with remove set.
                    MESSAGE_ACTION_RECOMMEND -> {
                        ToastUtil.show(getString(R.string.comment_back_recommend_decrease))
                        finishWithResult(true)
                    }

                    MESSAGE_ACTION_DELETE->{
                        ToastUtil.show(getString(R.string.comment_delete_success))
                        finishWithResult(true)
                    }

                    // Block also passes the author's uid, or 0 if no moment is loaded.
                    MESSAGE_ACTION_BLOCK -> {
                        ToastUtil.show(getString(R.string.comment_back_add_blacklist))
                        val entity = mViewModel.momentLiveData.value
                        finishWithResult(true, entity?.uid ?: 0L)
                    }

                    MESSAGE_ACTION_HIDE -> {
                        ToastUtil.show(getString(R.string.operate_success))
                        finishWithResult(true)
                    }

                }
            }
            pendingAction = -1
            pendingPosition = -1
            replyTarget = null
        }

    }

    /**
     * Plays the local copy when it holds more than 10 bytes and is readable. Otherwise it shows a
     * loading dialog and downloads into that same file, and VoiceDownloadListener takes over when
     * the download ends. Each tap makes a new FileServiceImpl that carries its own listener.
     */
    private fun playVoice(entity: MomentEntity, voiceBind: SvgaTimerBinding) {
        val service = FileServiceImpl()
        service.setDownloadStateListener(VoiceDownloadListener(this, voiceBind, entity))
        val audio = AudioUtils.getInstance()
        val file = audio.getAudioFile(this, entity)
        if (file.length() > 10 && file.canRead()){
            audio.play(voiceBind , file.path ?: "" , entity.tapeDuration ?: 0L)
        }else{
            dialogManager.showLoading(this , getString(R.string.loading_toast_02))
            service.download(file , entity.tape)
        }
    }

    /**
     * Needs a loaded moment. The panel targets the moment's author and is built only when none
     * exists.
     */
    private fun showGiftDialog() {
        if (giftDialog == null){
            val entity = mViewModel.momentLiveData.value
            entity ?: return
            giftDialog =
                GiftPanelDialog(this , entity.uid , entity.nick , entity.avatar)
            giftDialog!!.setListener(object : GiftPanelDialog.GiftPanelListener {

                override fun onLuckyPoolClick() {

                }

                override fun onRechargeBtnClick() {
                    WalletActivity.start(this@MomentDetailActivity)
                }

                override fun onSendGiftBtnClick(
                    giftInfo: GiftInfo? , num: Long , batterValue: Int , specialId: Int) {
                    // A null gift sends nothing.
                    giftInfo?.also {
                        val service = ServiceManager.getService(IGiftService::class.java)
                        // The outcome arrives through onSendGiftSuc or onSendPersonalGiftFail.
                        // The panel hands the receiver's uid second and the count third.
                        service.sendPersonalGiftInMoment(
                            it.giftId ,
                            batterValue.toLong() ,
                            batterValue ,
                            it.goldPrice ,
                            specialId ,
                            this@MomentDetailActivity.mId
                        )
                    }
                }

            })
            // Dismissal discards the panel, so the next open builds a new one.
            giftDialog?.setOnDismissListener{
                onGiftDialogDismissed(it)
            }
        }
        // Avoids calling show on a panel that is already on screen.
        if (!giftDialog!!.isShowing){
            giftDialog?.show()
        }
    }

    private fun onGiftDialogDismissed(dialog: DialogInterface?) {
        giftDialog = null
    }

    /**
     * Binds ClickHandler as the layout's proxy variable, which is how layout clicks reach
     * ClickHandler. Reads mViewModel, so initViews must have run first.
     */
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_moment_detail , mViewModel)
            .addBindingParam(BR.proxy, ClickHandler())
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        ServiceManager.register(this)
    }

    override fun initViews() {
        this.mViewModel = getActivityViewModel(MomentViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean = true

    /**
     * Both branches also clear the text, which drops the send label back to 0.6 alpha through the
     * text watcher.
     */
    fun toggleInput(show: Boolean = true) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            imm.showSoftInput(mBind.inputEdit , InputMethodManager.SHOW_FORCED)
        } else {
            imm.hideSoftInputFromWindow(mBind.inputEdit.windowToken , 0)
        }
        mBind.inputEdit.setText("")
    }

    /**
     * 901 is the request code for MomentPlayerActivity from both the video cover and the picture
     * grid. A removal there is passed on to this screen's caller. Otherwise five counters from the
     * returned moment are copied into the current one, which is then republished.
     */
    override fun onActivityResult(requestCode: Int , resultCode: Int , data: Intent?) {
        super.onActivityResult(requestCode , resultCode , data)
        if (requestCode == 901 && resultCode == RESULT_OK && data != null){
            val entity = data.getSerializableExtra("data") as MomentEntity?
            if (data.getBooleanExtra("remove", false)){
                // uid_remove defaults to -1 when the player did not set it.
                finishWithResult(true, data.getLongExtra("uid_remove", -1))
            }else{
                entity ?: return
                // If no moment is loaded, null is posted and the moment observer ignores it.
                val current = mViewModel.momentLiveData.value
                current?.apply {
                    this.fansRelation = entity.fansRelation
                    this.comments = entity.comments
                    this.giftValue = entity.giftValue
                    this.likes = entity.likes
                    this.isLike = entity.isLike
                }
                mViewModel.momentLiveData.value = current
            }
        }
    }

    /**
     * Dismisses any loading dialog and returns the moment to the caller before the default back
     * handling.
     */
    override fun onBackPressed() {
        dialogManager.dismissLoading()
        finishWithResult()
        super.onBackPressed()
    }

    /**
     * The order matters. The binding and mId must exist before the listeners, observers and pager
     * use them, and the observers are registered before the first fetch so that its result is
     * seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = getBinding() as MomentDetailBinding2
        // A missing extra gives id 0.
        mId = intent.getLongExtra("MOMENTID", 0L)
        setupInputListeners()
        observeViewModel()
        setupViewPager()
        loadComments(1, 1000)
    }

    /**
     * Exposed to the layout as BR.proxy. Actions that change server state show loading and set
     * pendingAction before calling the view model, and statusLiveData finishes them.
     */
    inner class ClickHandler {

        fun goBack(){
            onBackPressed()
        }

        /**
         * The result arrives through onPraise or onPraiseFaith.
         */
        fun praiseAuthor() {
            val entity = mViewModel.momentLiveData.value
            entity ?: return
            ServiceManager.getService(IPraiseService::class.java).praise(entity.uid)
        }

        fun openGiftDialog() {
            showGiftDialog()
        }

        /**
         * pendingAction is set before the request so that the status observer treats the next 200
         * as this toggle. isLike 0 sends a like, and any other value cancels it.
         */
        fun toggleLike() {
            val entity = mViewModel.momentLiveData.value
            entity ?: return
            pendingAction = PICK_LIKE_ACTION
            if (entity.isLike == 0){
                mViewModel.likeMoment(mId)
            }else{
                mViewModel.cancelMomentLike(mId)
            }
        }

        /**
         * The author sees only Delete. Anyone else gets report, decrease-recommend and block, plus
         * hide when the viewer's cached user info has defUser 9.
         */
        fun showMoreMenu(){
            mViewModel.momentLiveData.value ?: return
            val current = ServiceManager.getService(IAuthService::class.java).currentUid
            val act = this@MomentDetailActivity
            if (mViewModel.momentLiveData.value != null && mViewModel.momentLiveData.value!!.uid == current){
                dialogManager.showMenu(
                    arrayListOf(
                        ChatMenuBuilder.deleteItem { deleteMoment(act)}
                    ),
                    getString(R.string.loading_cancel)
                )
                return
            }
            val items = ArrayList<ChatMenuItem>()
            items.add(ChatMenuBuilder.reportItem(act ,
                act.mViewModel.momentLiveData.value))
            items.add(ChatMenuBuilder.decreaseItem{ decreaseRecommend(act)})
            items.add(ChatMenuBuilder.blockItem{ blockUser(act)})
            val userInfo = ServiceManager.getService(
                IUserService::class.java
            ).getCacheUserInfoByUid(current)
            if (userInfo != null && userInfo.defUser == 9){
                items.add(ChatMenuBuilder.hideItem{hideMoment(act)})
            }
            dialogManager.showMenu(items ,getString(R.string.loading_cancel))

        }

        private fun deleteMoment(act: MomentDetailActivity) {
            act.dialogManager.showLoading(act , act.getString(R.string.loading_toast_02))
            act.pendingAction = MESSAGE_ACTION_DELETE
            act.mViewModel.deleteMoment(act.mId)
        }

        private fun decreaseRecommend(act : MomentDetailActivity){
            act.dialogManager.showLoading(act , act.getString(R.string.loading_toast_02))
            act.pendingAction = MESSAGE_ACTION_RECOMMEND
            act.mViewModel.unlikeMoment(act.mId)
        }

        private fun blockUser(act : MomentDetailActivity){
            act.dialogManager.showLoading(act , act.getString(R.string.loading_toast_02))
            act.pendingAction = MESSAGE_ACTION_BLOCK
            // Asserts that the moment is loaded, since showMoreMenu returned early otherwise.
            val entity = act.mViewModel.momentLiveData.value!!
            act.mViewModel.hideMomentFromUser(entity.uid)
        }

        private fun hideMoment(act: MomentDetailActivity){
            act.dialogManager.showLoading(act , act.getString(R.string.loading_toast_02))
            act.pendingAction = MESSAGE_ACTION_HIDE
            act.mViewModel.banMoment(act.mId)
        }

        /**
         * Posts nothing while the send label is at 0.6 alpha or the text is empty. A reply is sent
         * with 2 and the target's id and uid, each -1 when absent. Success comes back through
         * commentLiveData.
         */
        fun sendComment() {
            mViewModel.momentLiveData.value ?: return
            val isAbled = mBind.moreText.alpha == 0.6f
            if (isAbled) return
            val comment = mBind.inputEdit.text.toString()
            if (comment.isNotEmpty()) {
                if (replyTarget == null){
                    mViewModel.applyComment(mId , comment)
                }else{
                    val id = replyTarget?.id ?: -1
                    val uid = replyTarget?.uid ?: -1L
                    mViewModel.applyComment(mId , comment , 2 ,id , uid)
                }
            }
        }

        fun openKeyboard() {
            toggleInput()
        }


        /**
         * Indices outside 0 to 2 are ignored.
         */
        fun switchTab(i: Int) {
           if (i < 0 || i > 2) return
            mBind.viewPager.currentItem = i
            updateTabStyles(i)
        }

        fun openUserProfile() {
            val entity = mViewModel.momentLiveData.value
            entity ?: return
            UserInfoActivity.start(this@MomentDetailActivity , entity.uid)
        }

    }


    /**
     * The selected index gets the dark colour and the black icon, and the other two labels go
     * grey. Out-of-range indices change nothing.
     */
    private fun updateTabStyles(index: Int){
        if (index < 0 || index > 2) return
        var dra: Drawable?
        if (index == 0){
            mBind.contentText.setTextColor(ContextCompat.getColor(this@MomentDetailActivity , R.color.color_333333))
            dra = ContextCompat.getDrawable(mBind.contentText.context , R.mipmap.ic_comment_black)
        }else{
            mBind.contentText.setTextColor(ContextCompat.getColor(this@MomentDetailActivity , R.color.color_FF9594A2))
            dra = ContextCompat.getDrawable(mBind.contentText.context , R.mipmap.ic_comment_grey)
        }
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so the bounds are
        // set to its intrinsic size first.
        dra?.apply {
            setBounds(0 , 0 , intrinsicWidth , intrinsicHeight)
        }
        mBind.contentText.setCompoundDrawablesRelative(dra , null , null , null)



        if (index == 1){
            mBind.commentText.setTextColor(ContextCompat.getColor(this@MomentDetailActivity , R.color.color_333333))
            dra = ContextCompat.getDrawable(mBind.commentText.context , R.mipmap.ic_heart_black_empty)
        }else{
            mBind.commentText.setTextColor(ContextCompat.getColor(this@MomentDetailActivity , R.color.color_FF9594A2))
            dra = ContextCompat.getDrawable(mBind.commentText.context , R.mipmap.ic_heart_grey_empty)
        }
        dra?.apply {
            setBounds(0 , 0 , intrinsicWidth , intrinsicHeight)
        }
        mBind.commentText.setCompoundDrawablesRelative(dra , null , null , null)

        if (index == 2){
            mBind.likeText.setTextColor(ContextCompat.getColor(this@MomentDetailActivity , R.color.color_333333))
            dra = ContextCompat.getDrawable(mBind.likeText.context , R.mipmap.ic_gift_black)
        }else{
            mBind.likeText.setTextColor(ContextCompat.getColor(this@MomentDetailActivity , R.color.color_FF9594A2))
            dra = ContextCompat.getDrawable(mBind.likeText.context , R.mipmap.ic_gift_grey)
        }

        dra?.apply {
            setBounds(0 , 0 , intrinsicWidth , intrinsicHeight)
        }
        mBind.likeText.setCompoundDrawablesRelative(dra , null , null , null)

    }


    private fun selectPage(i: Int) {
        mBind.viewPager.currentItem = i
    }


    /**
     * Marks the viewer as a fan of the author and republishes the moment, which hides timeText.
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid : Long){
        dialogManager.dismissLoading()
        val entity = mViewModel.momentLiveData.value
        entity ?: return
        entity.fansRelation = 1
        mViewModel.momentLiveData.value = entity
        ToastUtil.show(getString(R.string.suc_observe_anchor))
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraiseFaith(errorStr: String?) {
        dialogManager.dismissLoading()
        ToastUtil.show(getString(R.string.fail_observe_anchor))
    }

    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onSendGiftSuc(giftReceiveInfo : GiftReceiveInfo){
        dialogManager.dismissLoading()
        val entity = mViewModel.momentLiveData.value
        entity ?: return
        // Adds the gift's goldPrice to the moment's gift value, and the republish redraws the
        // count.
        entity.giftValue += giftReceiveInfo.goldPrice
        mViewModel.momentLiveData.value = entity
        ToastUtil.show(getString(R.string.send_gift_suc))
    }

    @CoreEvent(coreClientClass = IGiftServiceClient::class)
    fun onSendPersonalGiftFail(code : Int){
        dialogManager.dismissLoading()
        ToastUtil.show(getString(R.string.send_gift_fail))
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Stops shared audio playback whenever the screen leaves the foreground.
        AudioUtils.getInstance().release()
    }

    /**
     * Sets or clears the reply target and shows the reply label plus the nickname as the hint,
     * then focuses the input and opens the keyboard, which also clears any typed text. The
     * keyboard listener drops the target if the keyboard later closes with empty input.
     */
    fun replyToComment(
        entity: CommentMomentEntity?,
        position: Int
    ) {
        replyTarget = entity
        if (entity != null){
            mBind.inputEdit.hint = "${getString(R.string.comment_reback)} ${entity.nick}"
        }else{
            mBind.inputEdit.hint = getString(R.string.moment_comment_hint)
        }
        mBind.inputEdit.isFocusableInTouchMode = true
        mBind.inputEdit.requestFocus()
        toggleInput()
    }
}

/**
 * Codes stored in pendingAction, so that statusLiveData knows which request a 200 status confirms.
 */
private const val MESSAGE_ACTION_RECOMMEND = 5
private const val MESSAGE_ACTION_DELETE = 6
private const val MESSAGE_ACTION_BLOCK = 7
private const val MESSAGE_ACTION_HIDE = 8
private const val PICK_LIKE_ACTION = 4
