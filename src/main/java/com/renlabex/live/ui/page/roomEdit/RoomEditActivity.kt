/*
 * Runs one screen that either creates a new voice room or edits the one the current user owns,
 * depending on whether the room manager reports ownership and current room info. Text fields, tag,
 * room type, cover and background all feed LiveData on RoomEditViewModel, and submitRoom reads
 * those values back to call either updateRoom or openRoom on the nested room view model. Results
 * from that view model come back through the observers set up in onCreate, which match the loaded
 * tag and background lists against the bound room and react to save or create outcomes. The cover
 * is taken from camera or gallery through a proxied TakePhoto instance whose permission waits are
 * resumed from onRequestPermissionsResult. The image is then uploaded, and the returned URL
 * becomes the room avatar.
 */
package com.renlabex.live.ui.page.roomEdit

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.netease.nim.uikit.common.util.string.StringUtil
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.file.FileServiceImpl
import com.torsabex.home.TabInfo
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.bean.ChatSelectBgBean
import com.torsabex.room.bean.RoomInfo
import com.renlabex.framework.util.util.StringUtils2
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.room.meetroom.activity.MeetBgSelActivity
import com.galderia.su.ui.common.permission.PermissionActivity
import com.wsph.takephoto.app.TakePhoto
import com.wsph.takephoto.app.TakePhotoImpl
import com.wsph.takephoto.compress.CompressConfig
import com.wsph.takephoto.model.InvokeParam
import com.wsph.takephoto.model.TContextWrap
import com.wsph.takephoto.model.TResult
import com.wsph.takephoto.permission.InvokeListener
import com.wsph.takephoto.permission.PermissionManager
import com.wsph.takephoto.permission.TakePhotoInvocationHandler
import menu.ChatMenuItem
import background.BgImageHelper
import java.io.File
import app.binding.RoomEditBinding as ActivityEditRoomBinding
import td.RoomTagAdapter
import roomedit.RoomEditViewModel

/**
 * 房间编辑/创建页面
 *
 * 核心功能：
 *  - 创建新房间 或 编辑已有房间
 *  - 选择标签、设置背景、上传封面、填写房间名称/公告/玩法
 */
class RoomEditActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {

    // ===== 视图绑定相关 =====
    lateinit var roomEditVM: RoomEditViewModel
    /**
     * Both lateinit properties throw UninitializedPropertyAccessException if read before they are
     * assigned. roomEditVM is assigned in initViews and mBinding in onCreate, so every helper
     * below relies on those having run first.
     */
    lateinit var mBinding: ActivityEditRoomBinding

    // ===== 标签列表 =====
    private lateinit var tagAdapter: RoomTagAdapter
    /**
     * Set by taps on the tag list and mirrored into roomEditVM.tagId and tagName, which are what
     * submitRoom actually sends.
     */
    private var selectedTagId: String? = null
    private var selectedTagName: String? = null
    private var selectedTagPosition = -1

    // ===== 背景相关 =====
    private var selectedUrl: String? = null
    /**
     * Background id returned by the background picker. Other classes can read it, but only
     * onActivityResult assigns it. selectBackground prefers it over the room's stored backPic once
     * it is non-empty.
     */
    var selectedIndex: String? = null
        private set
    private var selectedBgPosition = -1
    private var selectedPicType = -1

    // ===== 封面相关 =====
    private var takePhoto: TakePhoto? = null
    /**
     * Holds the pending call when the permission check answers WAIT, so onRequestPermissionsResult
     * can hand it back to PermissionManager.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Created lazily on the first successful pick and reused for later uploads.
     */
    private var fileService: FileServiceImpl? = null

    // ===== 数据相关 =====
    private var roomInfo: RoomInfo? = null
    /**
     * Read from the intent extra keyed by fromCreateKey; when true, onCreate forces room type 3
     * and loads the room tab list.
     */
    private var fromCreate = false
    private var matchGameType = 0
    private var userType = 0

    /**
     * Class simple name captured once as a string.
     */
    private val tag: String = RoomEditActivity::class.java.simpleName

    /**
     * checkPermission invokes this only after the camera permission is available, so launchCamera
     * never starts without it.
     */
    private val cameraPermissionCallback = PermissionActivity.PermissionCallback { launchCamera() }

    companion object {
        /**
         * Key for the create-mode boolean extra. Callers that launch this screen get it through
         * getFromCreateKey so both sides use the same string.
         */
        private val fromCreateKey = "from_create"

        fun getFromCreateKey(): String = fromCreateKey

    }

    /**
     * Builds the adapter before handing it to data binding, so clicks route to onTagSelected.
     * userType is whatever applyStatusBar has stored by the time this runs, and it defaults to 0
     * otherwise.
     */
    override fun getBindingConfig(): DataBindingConfig {
        tagAdapter = RoomTagAdapter(this, userType)
        tagAdapter.setOnItemClickListener { info, i -> onTagSelected(info, i) }
        return DataBindingConfig(com.linkedaudio.channel.R.layout.activity_edit_room, roomEditVM)
            .addBindingParam(21, tagAdapter)
            .addBindingParam(com.linkedaudio.channel.BR.proxy, ClickHandler())
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        // Each extra has a default: match game type 0, user type 1 and create mode false. A launch
        // without extras therefore opens a non-create screen.
        matchGameType = this.intent.getIntExtra("ROOM_MATCH_GAME_TYPE", 0)
        userType = this.intent.getIntExtra("usertype", 1)
        fromCreate = this.intent.getBooleanExtra(fromCreateKey, false)
        ServiceManager.register(this)
    }

    override fun initViews() {
        // Shares the activity-scoped view model, so the binding config and the rest of this class
        // see the same LiveData instances.
        roomEditVM = getActivityViewModel(RoomEditViewModel::class.java)
    }

    /**
     * 处理标签选中
     */
    private fun onTagSelected(info: TabInfo, position: Int) {
        // The adapter highlight is updated unconditionally. The view model only receives the tag
        // when the id string is non-empty, and since it comes from toString() on the tab id, it is
        // normally non-empty.
        tagAdapter.setSelectedPosition(position)
        selectedTagId = info.id.toString()
        selectedTagName = info.name
        if (!TextUtils.isEmpty(selectedTagId)) {
            roomEditVM.tagId.setValue(selectedTagId)
            roomEditVM.tagName.setValue(selectedTagName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initPageData runs before setupObservers, so in edit mode roomInfo is already set when
        // the tab and background lists arrive and are matched against it.
        mBinding = getBinding() as ActivityEditRoomBinding

        // 初始化页面数据
        initPageData()
        // 配置输入限制
        configureInputs()
        // 设置观察者
        setupObservers()
        // 加载数据
        roomEditVM.roomViewModel.loadAllTabs()
        // Background list is requested for the current room id. selectBackgroundFromList picks the
        // room's own background in edit mode, or the first entry when roomInfo is null.
        roomEditVM.roomViewModel.loadChatBackgrounds(roomInfo?.roomId.toString())

        // 如果是创建模式
        if (fromCreate) {
            // Setting type 3 fires the roomType observer, which clears the tag and calls
            // loadAllTabs. loadRoomTabs is then requested as well, so both tab loads are issued in
            // create mode.
            roomEditVM.roomType.setValue(3)
            roomEditVM.roomViewModel.loadRoomTabs()
        }
    }

    /**
     * 配置输入限制
     */
    private fun configureInputs() {
        // The label strings follow the same "length/max" shape that LengthWatcher writes, so empty
        // fields start at 0 of each cap.
        roomEditVM.roomNameCount.setValue("0/50")
        roomEditVM.roomNoticeCount.setValue("0/200")
        roomEditVM.playInfoCount.setValue("0/100")

        // LengthFilter caps typed and pasted input at the same maximum that the counter shows, so
        // the counter's left number never exceeds its right one.
        mBinding.roomName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        mBinding.etRoomNotice.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        mBinding.etRoomReminder.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))

        bindCounter(mBinding.roomName, roomEditVM.roomNameCount, 50)
        bindCounter(mBinding.etRoomNotice, roomEditVM.roomNoticeCount, 200)
        bindCounter(mBinding.etRoomReminder, roomEditVM.playInfoCount, 100)
    }

    /**
     * 初始化页面数据（编辑模式）
     */
    private fun initPageData() {
        // Non-owners, or owners with no current room info, keep the create-mode defaults: no
        // roomInfo, and the save label is not the edit string that submitRoom checks for.
        if (!AvRoomDataManager.get().isRoomOwner) return
        val info = AvRoomDataManager.get().mCurrentRoomInfo ?: return

        bindRoomInfo(info)
        // This label is the switch submitRoom uses to choose update over create, so it must be set
        // only in edit mode.
        roomEditVM.saveLabel.setValue(getString(com.linkedaudio.channel.R.string.room_edit_save))
        roomEditVM.titleText.setValue(getString(com.linkedaudio.channel.R.string.edit_room_title))
        roomEditVM.coverLabel.setValue(getString(com.linkedaudio.channel.R.string.change_room_cover))
        // Edit mode hides the bottom container, but onRoomTypeChanged sets it visible again for
        // any type other than 5.
        mBinding.bottomContainer.setVisibility(View.GONE)
    }

    /**
     * 处理头像点击
     */
    private fun onAvatarClick() {
        showPhotoOptions()
    }

    /**
     * 显示照片选项（拍照/相册）
     */
    private fun showPhotoOptions() {
        // The first entry goes through the camera permission check; the gallery entry calls
        // TakePhoto directly and relies on its own InvokeListener check.
        val uploadItem = ChatMenuItem(getString(com.linkedaudio.channel.R.string.photo_upload)) { requestCameraPermission() }
        val localItem = ChatMenuItem(getString(com.linkedaudio.channel.R.string.photo_local)) { launchGallery() }
        val items = ArrayList<ChatMenuItem>()
        items.add(uploadItem)
        items.add(localItem)
        dialogManager.showMenu(items, getString(com.linkedaudio.channel.R.string.cancel), false)
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        checkPermission(cameraPermissionCallback, com.linkedaudio.channel.R.string.ask_camera, Manifest.permission.CAMERA)
    }

    /**
     * 启动相机
     */
    private fun launchCamera() {
        // A timestamp-based name gives each capture its own temp file. mkdirs creates the parent
        // folder if it does not exist yet.
        val file = TempFiles.getTempFile("picture_" + System.currentTimeMillis() + ".jpg")
        file?.parentFile?.mkdirs()
        val photoUri = Uri.fromFile(file)
        val config = CompressConfig.Builder().create()
        // 500 * 1024 gives a 512000-byte target for the compressed image that takeSuccess later
        // uploads.
        config.setMaxSize(500 * 1024)
        // Compression is enabled before the pick call so the result arrives with a compressPath,
        // which takeSuccess requires.
        getTakePhoto()?.onEnableCompress(config, false)
        getTakePhoto()?.onPickFromCapture(photoUri)
    }

    /**
     * 启动相册
     */
    private fun launchGallery() {
        val config = CompressConfig.Builder().create()
        config.setMaxSize(500 * 1024)
        getTakePhoto()?.onEnableCompress(config, true)
        getTakePhoto()?.onPickFromGallery()
    }

    /**
     * Creates the TakePhoto once, wrapped by TakePhotoInvocationHandler so its calls pass through
     * invoke for permission checks, then returns the cached instance.
     */
    fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }

    /**
     * Called by the TakePhoto proxy before each operation. On WAIT the parameters are kept so the
     * operation can resume after the system permission dialog.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val wrap = TContextWrap.of(this)
        val type = invokeParam!!.method
        val permissionType = PermissionManager.checkPermission(wrap, type)
        if (PermissionManager.TPermissionType.WAIT == permissionType) {
            this.invokeParam = invokeParam
        }
        return permissionType!!
    }

    /**
     * Stores the room as the edit target, shows its avatar and background, and copies title,
     * notice and play info into the view model and text fields.
     */
    private fun bindRoomInfo(info: RoomInfo?) {
        roomInfo = info

        // The avatar only loads when a URL is present; otherwise giftIcon keeps its layout image.
        if (!TextUtils.isEmpty(info?.avatar)) {
            com.galderia.su.utils.AvatarLoader.loadNoAnimation(this, info?.avatar, mBinding.giftIcon)
        }

        // 根据 backPicType 加载对应资源
        if (!TextUtils.isEmpty(info?.backPicUrl)) {
            // backPicType selects the renderer. Type 4 shows a still image plus coverIcon, 3 plays
            // SVGA, 2 loads as GIF, and any other value loads a still image. A blank URL falls
            // back to default resource "0".
            if (info?.backPicType == 4) {
                mBinding.ivRoomThemeSvga.visibility = View.GONE
                mBinding.gifView.visibility = View.VISIBLE
                mBinding.coverIcon.visibility = View.VISIBLE
                com.galderia.su.utils.AvatarLoader.loadNoAnimation(this, info?.backPicUrl, mBinding.gifView)
            } else if (info?.backPicType == 3) {
                mBinding.ivRoomThemeSvga.visibility = View.VISIBLE
                mBinding.gifView.visibility = View.GONE
                mBinding.coverIcon.visibility = View.GONE
                SvgaUtil.playSvga(mBinding.ivRoomThemeSvga, info?.backPicUrl, null, 1, 0, null, true)
            } else if (info?.backPicType == 2) {
                mBinding.coverIcon.visibility = View.GONE
                mBinding.ivRoomThemeSvga.visibility = View.GONE
                mBinding.gifView.visibility = View.VISIBLE
                com.galderia.su.utils.AvatarLoader.loadGifCached(this, info?.backPicUrl, mBinding.gifView)
            } else {
                mBinding.coverIcon.visibility = View.GONE
                mBinding.ivRoomThemeSvga.visibility = View.GONE
                mBinding.gifView.visibility = View.VISIBLE
                com.galderia.su.utils.AvatarLoader.loadNoAnimation(this, info?.backPicUrl, mBinding.gifView)
            }
        } else {
            com.galderia.su.utils.AvatarLoader.loadResourceCached(this, BgImageHelper.getDefaultRes("0"), mBinding.gifView)
        }

        // 绑定到 ViewModel
        roomEditVM.roomName.setValue(info?.title)
        // When the title is null the count reads 0, giving "0/30".
        roomEditVM.roomNameCount.setValue("${info?.title?.length ?: 0}/30")
        roomEditVM.roomNotice.setValue(info?.roomNotice)
        roomEditVM.roomNoticeCount.setValue("${info?.roomNotice?.length ?: 0}/50")
        roomEditVM.roomAvatar.setValue(info?.avatar)
        roomEditVM.playInfo.setValue(info?.playInfo)
        roomEditVM.playInfoCount.setValue("${info?.playInfo?.length ?: 0}/50")

        // 绑定到 EditText
        mBinding.etRoomNotice.setText(info?.roomNotice)
        // Notice and play info are written into their EditTexts here, and no roomName text is set
        // at this point.
        mBinding.etRoomReminder.setText(info?.playInfo)

        // 设置房间类型
        roomEditVM.roomType.setValue(3)
        // Type 3 here also reaches the roomType observer once it is attached and active. That
        // clears the tag, and selectTagFromList then restores the room's own tag when the tab list
        // arrives.
        roomEditVM.roomViewModel.loadAllTabs()
    }

    /**
     * 设置观察者
     */
    private fun setupObservers() {
        // 创建房间结果观察者
        roomEditVM.roomViewModel.roomInfoResult.observe(this) { result ->
            handleCreateResult(result)
        }

        // 更新房间结果观察者
        roomEditVM.roomViewModel.updateRoomResult.observe(this) { result ->
            handleSaveResult(result)
        }

        // 标签列表加载结果
        roomEditVM.roomViewModel.tabsResult.observe(this) { list ->
            selectTagFromList(list)
        }

        // 背景加载结果
        roomEditVM.roomViewModel.chatBgResult.observe(this) { list ->
            selectBackgroundFromList(list)
        }

        // 监听房间类型变化
        roomEditVM.roomType.observe(this) { type ->
            onRoomTypeChanged(type)
        }
    }

    /**
     * 处理创建房间结果
     */
    private fun handleCreateResult(result: ServiceResult<*>?) {
        // Success with data opens the new room and closes this page. Success without data, or
        // failure, shows the server message when present, and falls back to a generic failure
        // string otherwise.
        if (result != null && result.isSuccess()) {
            if (result.data != null) {
                val roomInfo: RoomInfo? = result.data as RoomInfo?
                var intent = Intent(this, MeetRoomActivity::class.java)
                val bundle = Bundle()
                // The uid is added only when the data casts to a non-null RoomInfo. The match game
                // type from the launching intent is passed along.
                roomInfo?.let { bundle.putLong("ROOM_UID", it.uid) }
                intent.putExtra("from", "edit")
                bundle.putInt("ROOM_MATCH_GAME_TYPE", matchGameType)
                intent.putExtras(bundle)
                // NEW_TASK is set before the room screen is launched, and finish removes this page
                // from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                MeetRoomActivity.launch(this, intent)
                finish()
            } else {
                ToastUtil.showToast(result.message)
            }
        } else if (result != null && result.message != null) {
            ToastUtil.showToast(result.message)
        } else {
            ToastUtil.showToast(getString(com.linkedaudio.channel.R.string.create_room_fail))
        }
    }

    /**
     * 处理保存结果
     */
    private fun handleSaveResult(result: ServiceResult<*>?) {
        // A successful save only toasts and finishes; the edited values are not re-read here.
        if (result != null && result.isSuccess()) {
            ToastUtil.showToast(getString(com.linkedaudio.channel.R.string.room_save_success))
            finish()
        } else if (result != null && result.message != null) {
            ToastUtil.showToast(result.message)
        } else {
            ToastUtil.showToast(getString(com.linkedaudio.channel.R.string.room_save_fail_again))
        }
    }

    /**
     * 从标签列表中选中已有标签
     */
    private fun selectTagFromList(list: List<TabInfo>) {
        // Only edit mode has a tag to restore, so create mode leaves the selection empty.
        if (roomInfo == null) return
        var i = 0
        for (tabInfo in list) {
            roomInfo?.let {
                // The first tab whose id equals the room's tagId wins. For ids [5, 8, 12] and
                // tagId 8, i ends at 1, and that position is highlighted.
                if (tabInfo.id == it.tagId) {
                    roomEditVM.tagId.setValue(roomInfo?.tagId.toString())
                    roomEditVM.tagName.setValue(list[i].name)
                    selectedTagPosition = i
                    val position = i
                    // Selection is posted 500 ms later on the main thread, which gives the adapter
                    // time to receive the list before the highlight is applied.
                    Handler(Looper.getMainLooper()).postDelayed({
                        tagAdapter.setSelectedPosition(position)
                    }, 500L)
                    return
                }
            }
            i++
        }
    }

    /**
     * 从背景列表中选中已有背景
     */
    private fun selectBackgroundFromList(list: List<ChatSelectBgBean>?) {
        // In create mode the first background becomes the default. An empty list leaves it
        // unset.
        if (roomInfo == null || list == null) {
            // Null roomInfo with a non-empty list defaults backPic to the first entry's id. A null
            // list returns without changes.
            if (list != null && list.isNotEmpty()) {
                roomEditVM.backPic.setValue(list[0].id)
            }
            return
        }

        var j = 0
        for (chatSelectBgBean in list) {
            val backPic = chatSelectBgBean.id
            roomInfo?.let {
                // The match compares ids with the room's backPic. The matched URL and type are
                // cached so the picker and later logic start from the current background.
                if (backPic == it.backPic) {
                    roomEditVM.backPic.setValue(roomInfo?.getBackPic())
                    selectedBgPosition = j
                    selectedUrl = chatSelectBgBean.picUrl
                    selectedPicType = chatSelectBgBean.picType
                    return
                }
            }
            j++
        }
    }

    /**
     * 执行保存/创建
     */
    private fun submitRoom() {
        // Validation order is cover, then name, then, in create mode, type and tag. The first
        // missing value shows its own message and stops submission.
        if (TextUtils.isEmpty(roomEditVM.roomAvatar.value)) {
            ToastUtil.showMessage(getString(com.linkedaudio.channel.R.string.room_cover_empty_tips))
            return
        }

        var roomName = roomEditVM.roomName.value
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.showMessage(getString(com.linkedaudio.channel.R.string.room_name_empty_tips))
            return
        }

        var roomNotice = roomEditVM.roomNotice.value
        if (TextUtils.isEmpty(roomNotice)) {
            // An empty notice is replaced by the default notice text for the update call.
            roomNotice = getString(com.linkedaudio.channel.R.string.room_notice_tips)
        }

        val saveLabel: String? = roomEditVM.saveLabel.value
        val roomId = roomInfo?.roomId

        // Mode is chosen by comparing the current save label with the edit-save string set only in
        // initPageData, not by checking roomInfo.
        if (saveLabel.equals(getString(com.linkedaudio.channel.R.string.room_edit_save))) {
            // 保存模式（编辑已有房间）
            roomEditVM.roomViewModel.updateRoom(
                roomEditVM.roomAvatar.value,
                roomName,
                roomNotice,
                roomEditVM.playInfo.value,
                roomEditVM.backPic.value,
                roomEditVM.tagId.value,
                roomEditVM.tagName.value,
                roomId
            )
        } else {
            // 创建模式
            val roomType: Any = roomEditVM.roomType.value ?: ""
            // roomType is empty only when the LiveData holds null; any stored Int, such as 3,
            // turns into a non-empty string.
            if (TextUtils.isEmpty(roomType.toString())) {
                ToastUtil.showMessage(getString(com.linkedaudio.channel.R.string.room_type_empty_tips))
                return
            }
            if (TextUtils.isEmpty(roomEditVM.tagId.value)) {
                ToastUtil.showMessage(getString(com.linkedaudio.channel.R.string.room_tag_empty_tips))
                return
            }

            roomEditVM.roomViewModel.openRoom(
                roomType.toString(),
                roomEditVM.roomAvatar.value,
                roomName,
                roomEditVM.roomNotice.value,
                roomEditVM.playInfo.value,
                roomEditVM.backPic.value,
                roomEditVM.tagId.value,
                roomEditVM.tagName.value
            )
        }
    }

    /**
     * 选择背景图片
     */
    private fun selectBackground() {
        // Picks the freshly chosen background id if there is one, else the room's saved backPic.
        // Request code 2 is the value onActivityResult checks for this picker's reply.
        var bgPosition: String? = null
        bgPosition =
            if (selectedIndex != null && !TextUtils.isEmpty(selectedIndex)) selectedIndex else roomInfo?.backPic

        MeetBgSelActivity.start(this@RoomEditActivity,
            bgPosition,
            roomInfo?.uid,
            roomInfo?.roomId,
            2)
    }

    /**
     * 房间类型变化时刷新标签列表
     */
    private fun onRoomTypeChanged(roomType: Int?) {
        // Any type change drops the current tag, so a tag from the previous list cannot be
        // submitted with the new type.
        tagAdapter.clearSelection()
        roomEditVM.tagId.setValue("")
        roomEditVM.tagName.setValue("")
        // Type 3 loads all tabs, 6 loads home tabs and anything else, including null, loads room
        // tabs. The container is hidden only for type 5.
        if (roomType != null && roomType == 3) {
            roomEditVM.roomViewModel.loadAllTabs()
        } else if (roomType != null && roomType == 6) {
            roomEditVM.roomViewModel.loadHomeTabs()
        } else {
            roomEditVM.roomViewModel.loadRoomTabs()
        }
        if (roomType != null && roomType == 5) {
            mBinding.bottomContainer.setVisibility(View.GONE)
        } else {
            mBinding.bottomContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 点击关闭页面
     */
    private fun closePage() {
        finish()
    }

    /**
     * 内部 ClickHandler，供 DataBinding onClick 使用
     */
    inner class ClickHandler {
        /**
         * Each method is a data-binding entry point exposed through the proxy variable.
         * onRoomTypeSelected goes through the LiveData, so the observer refreshes tags.
         */
        fun onSubmit() { submitRoom() }
        fun onBackgroundClick() { selectBackground() }
        fun onRoomTypeSelected(type: Int) {
            roomEditVM.roomType.setValue(type)
        }
        fun onAvatarClick() { this@RoomEditActivity.onAvatarClick() }
        fun onCloseClick() { closePage() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TakePhoto handles the camera and gallery results first. The background picker's reply is
        // recognised by both request and result code equal to 2.
        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // 来自背景选择页面的结果
        if (requestCode == 2 && resultCode == 2 && data != null) {
            selectedIndex = data.getStringExtra("selectIndex")
            selectedUrl = data.getStringExtra("selectUrl")
            selectedPicType = data.getIntExtra("selectType", 0)
            if (!TextUtils.isEmpty(selectedUrl)) {
                // Same type mapping as bindRoomInfo: 3 plays through SvgaUtil, 2 through the gif
                // loader, and 4 and anything else load a still image. Only 4 shows coverIcon.
                if (selectedPicType == 3) {
                    mBinding.ivRoomThemeSvga.visibility = View.VISIBLE
                    mBinding.gifView.visibility = View.GONE
                    mBinding.coverIcon.visibility = View.GONE
                    SvgaUtil.playSvga(mBinding.ivRoomThemeSvga, selectedUrl, null, 1, 0, null, true)
                } else if (selectedPicType == 4) {
                    mBinding.ivRoomThemeSvga.visibility = View.GONE
                    mBinding.gifView.visibility = View.VISIBLE
                    mBinding.coverIcon.visibility = View.VISIBLE
                    com.galderia.su.utils.AvatarLoader.loadNoAnimation(this, selectedUrl, mBinding.gifView)
                } else if (selectedPicType == 2) {
                    mBinding.coverIcon.visibility = View.GONE
                    mBinding.ivRoomThemeSvga.visibility = View.GONE
                    mBinding.gifView.visibility = View.VISIBLE
                    com.galderia.su.utils.AvatarLoader.loadGifCached(this, selectedUrl, mBinding.gifView)
                } else {
                    mBinding.coverIcon.visibility = View.GONE
                    mBinding.ivRoomThemeSvga.visibility = View.GONE
                    mBinding.gifView.visibility = View.VISIBLE
                    com.galderia.su.utils.AvatarLoader.loadNoAnimation(this, selectedUrl, mBinding.gifView)
                }
            } else {
                com.galderia.su.utils.AvatarLoader.loadResourceCached(this, BgImageHelper.getDefaultRes("0"), mBinding.gifView)
            }
            // An empty index is stored as "0", which matches the default resource shown when the
            // URL is blank.
            roomEditVM.backPic.setValue(if (StringUtils2.isEmpty(selectedIndex)) "0" else selectedIndex)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets PermissionManager finish or drop the operation held in invokeParam, based on the
        // user's answer.
        PermissionManager.handlePermissionsResult(this,
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }

    override fun takeCancel() {
        // 取消上传，无需处理
    }

    /**
     * Shows whatever message TakePhoto supplies for the failed pick.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        ToastUtil.showMessage(msg)
    }

    override fun takeSuccess(result: TResult?) {
        // The loading dialog opens first, and each of the three outcomes below (upload failure,
        // upload success, bad result) dismisses it.
        dialogManager.showLoading(this, getString(com.linkedaudio.channel.R.string.loading))
        if (result != null && result.image != null && !StringUtil.isEmpty(result.image.compressPath)) {
            if (fileService == null) {
                fileService = FileServiceImpl()
            }

            fileService?.uploadPhoto(File(result.image.compressPath), false)
            // The listener is attached to the shared fileService on every pick, so a later pick
            // replaces the previous callbacks.
            fileService?.setUploadSateListener(object : FileServiceImpl.onUploadSateListener {
                override fun uploadFail() {
                    ToastUtil.showMessage(getString(com.linkedaudio.channel.R.string.load_fail))
                    this@RoomEditActivity.dialogManager.dismissLoading()
                }

                override fun uploadSuccess(url: String) {
                    // The uploaded URL becomes the avatar that submitRoom requires. In edit mode
                    // it is also pushed to appViewModel so other observers of the room see the new
                    // cover.
                    roomEditVM.roomAvatar.setValue(url)
                    roomEditVM.roomAvatar.value
                    com.galderia.su.utils.AvatarLoader.loadNoAnimation(this@RoomEditActivity, url, mBinding.giftIcon)
                    this@RoomEditActivity.dialogManager.dismissLoading()
                    if (roomInfo != null) {
                        roomInfo?.avatar = url
                        appViewModel.roomInfo.setValue(roomInfo)
                    }
                }
            })
        } else {
            ToastUtil.showMessage(getString(com.linkedaudio.channel.R.string.photo_uri_error))
            this@RoomEditActivity.dialogManager.dismissLoading()
        }
    }

    /**
     * 轻量字符计数 TextWatcher，绑定 EditText 到 ViewModel 计数 LiveData
     *  用于监听 EditText 文本变化并更新 ViewModel 中对应的计数 LiveData
     */
    private class LengthWatcher(
        private val counter: MutableLiveData<String>,
        private val maxLength: Int
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        /**
         * Reports the current length against the cap. Twelve characters with maxLength 50 produce
         * "12/50".
         */
        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            counter.setValue("$length/$maxLength")
        }
    }

    /**
     * 绑定计数 TextWatcher 到指定 EditText 和 ViewModel LiveData
     */
    private fun bindCounter(editText: EditText, counter: MutableLiveData<String>, maxLength: Int) {
        // Each call adds a new watcher, so calling it twice for the same field would update the
        // counter twice per edit.
        editText.addTextChangedListener(LengthWatcher(counter, maxLength))
    }
}
