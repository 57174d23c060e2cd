/*
 * Lets the user create a new clan or edit an existing one, using a form whose field values live in
 * ClanViewModel LiveData. It also offers a photo picker for the clan image, a country picker and,
 * when editing, a horizontal strip of member avatars. onCreate reads the CREATE extra, subscribes
 * to the view model's LiveData, and then runs init, which caps input lengths, copies any DATA
 * extra into the view model and sets the create or edit labels. The layout calls ActionHandler
 * through BR.proxy, and submit asks the view model to create or update the clan. The listLiveData
 * observer then either opens the new clan or returns the edited ClanData with RESULT_OK. Images
 * flow from TakePhoto through compression and cropping to takeSuccess, which uploads the file and
 * stores the returned URL in unionImage.
 */
package com.galderia.su.ui.me.clan.view

import com.zhy.adapter.recyclerview.CommonAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.regionpick.PickActivity
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.file.FileServiceImpl
import com.torsabex.user.VersionsService
import com.galderia.su.RenlaBexApplication
import com.galderia.su.model.CountryFlagManager
import com.galderia.su.ui.common.permission.PermissionActivity
import de.hdodenhof.circleimageview.CircleImageView
import com.galderia.su.ui.me.clan.ClanData
import com.galderia.su.ui.me.clan.ClanRecord
import com.galderia.su.utils.AvatarLoader
import com.wsph.takephoto.app.TakePhoto
import com.wsph.takephoto.app.TakePhotoImpl
import com.wsph.takephoto.compress.CompressConfig
import com.wsph.takephoto.model.CropOptions
import com.wsph.takephoto.model.InvokeParam
import com.wsph.takephoto.model.TContextWrap
import com.wsph.takephoto.model.TResult
import com.wsph.takephoto.permission.InvokeListener
import com.wsph.takephoto.permission.PermissionManager
import com.wsph.takephoto.permission.TakePhotoInvocationHandler
import app.binding.EditClanBinding
import app.widget.DialogManager
import com.zhy.adapter.recyclerview.base.ViewHolder
import menu.ChatMenuItem
import countrylist.CountryCode
import app.clan.ClanViewModel
import app.titleview.SimpleTextWatcher
import java.io.File

/**
 * Implements TakeResultListener to receive the outcome of camera and gallery picks, and
 * InvokeListener so the TakePhoto proxy can ask this activity to check permissions.
 */
class EditClanActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Set in initViews rather than at declaration. getBindingConfig, observeViewModel and init all
     * read it, so initViews has to run before any of them.
     */
    private lateinit var viewModel: ClanViewModel

    /**
     * Cast from the base class binding in onCreate, and it must be assigned before init or
     * bindClanData touch any view.
     */
    private lateinit var clanBinding: EditClanBinding
    /**
     * True only when the CREATE extra is true, and start passes true exactly when no ClanData is
     * given. It picks the labels, the default country and the branch that submit takes.
     */
    private var createMode = false
    /**
     * The clan being edited, read from the DATA extra, and it stays null in create mode.
     * applyInputsToClan writes the form values into it before it is handed back to the caller.
     */
    private var clan: ClanData? = null
    private var cachedTakePhoto: TakePhoto? = null
    /**
     * Holds a TakePhoto request whose permission check answered WAIT. onRequestPermissionsResult
     * hands it back to PermissionManager so the request can resume.
     */
    private var invokeParam: InvokeParam? = null

    private val tag = EditClanActivity::class.java.simpleName

    /**
     * Builds the TakePhoto instance on first read and returns the same cached object after that.
     * TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so its calls pass through invoke for
     * a permission check first. The activity serves both as the context and as the result
     * listener.
     */
    val takePhoto: TakePhoto?
        get() {
            if (cachedTakePhoto == null) {
                cachedTakePhoto = TakePhotoInvocationHandler.of(this).bind(
                    TakePhotoImpl(
                        this,
                        this
                    )
                ) as TakePhoto
            }

            return cachedTakePhoto
        }


    /**
     * Given to checkPermission with the CAMERA permission. When it fires, it starts the camera
     * capture.
     */
    private val cameraPermissionCallback = PermissionActivity.PermissionCallback {
        launchCamera()
    }

    /**
     * Copies each non-null form value from the view model onto clan, so the ClanData sent back to
     * the caller matches what was just saved. A null LiveData value leaves the old field
     * untouched, and nothing happens when clan is null. It is called only from the update-success
     * branch of the listLiveData observer.
     */
    private fun applyInputsToClan() {
        // 1) 名称
        viewModel.unionName.value?.let { clan?.unionName = it }

        // 2) 封面/头像
        viewModel.unionImage.value?.let { clan?.unionImage = it }

        // 3) 详情文案
        viewModel.remark.value?.let { clan?.remark = it }

        // 4) 国家码
        viewModel.countryCode.value?.let { clan?.countryCode = it }

        // 5) 联系详情
        viewModel.concatDetail.value?.let { clan?.concatDetail = it }
    }

    companion object {
        /**
         * With data, the activity opens in edit mode: CREATE is false, the ClanData goes in DATA,
         * and startActivityForResult uses request code 666 so the caller can receive the updated
         * clan. Without data, it opens in create mode through plain startActivity, so no result
         * comes back.
         */
        fun start(context: Activity, data: ClanData? = null) {
            val intent = Intent(context, EditClanActivity::class.java)
            if (data != null) {
                intent.putExtra("CREATE", false)
                intent.putExtra("DATA", data)
                context.startActivityForResult(intent, 666)
            } else {
                intent.putExtra("CREATE", true)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Makes a timestamped temporary JPEG path and creates its parent directory. It then asks
     * TakePhoto to capture with the camera and crop into that path using TakePhoto's own cropper,
     * with compression enabled under the default config and false as the second argument. The
     * outcome arrives in takeSuccess, takeFail or takeCancel.
     */
    private fun launchCamera() {
        val file = TempFiles.getTempFile("picture_" + System.currentTimeMillis() + ".jpg")
        file?.parentFile?.mkdirs()
        val imageUri = Uri.fromFile(file)
        val compressConfig = CompressConfig.Builder().create()
        takePhoto?.onEnableCompress(compressConfig, false)
        val cropOptions = CropOptions.Builder().setWithOwnCrop(true).create()
        if (imageUri != null) {
            takePhoto?.onPickFromCaptureWithCrop(imageUri, cropOptions)
        }
    }

    /**
     * 返回上一层
     */
    private fun finishOnBack(view: View) {
        finish()
    }

    /**
     * 填充展示数据
     */
    private fun bindClanData() {
        // DATA is present only in edit mode. In create mode the cast yields null and the method
        // returns before touching the form.
        clan = intent.getSerializableExtra("DATA") as ClanData?
        if (clan == null) {
            return
        }
        viewModel.unionName.value = clan?.unionName
        viewModel.remark.value = clan?.remark
        // unionNameCount holds the remark length over the 150 limit, so a 42-character remark
        // gives "42/150". The introEdit watcher set up in init keeps the same LiveData updated
        // afterwards.
        viewModel.unionNameCount.value = if (clan?.remark != null) "${clan?.remark?.length}/150" else "0/150"

        viewModel.concatDetail.value = clan?.concatDetail
        // In edit mode the name field loses focus and becomes unfocusable, so it cannot be typed
        // into.
        clanBinding.nameEdit.clearFocus()
        clanBinding.nameEdit.isFocusable = false

        viewModel.countryCode.value = clan?.countryCode
        // Only a non-empty code is resolved. The flag becomes the start drawable of saveText and a
        // right arrow, auto-mirrored for RTL languages, becomes the end drawable, with the country
        // name as the text.
        if (!TextUtils.isEmpty(clan?.countryCode)) {
            val info = CountryFlagManager.getInstance().getCountryInfo(
                RenlaBexApplication.getAppContext(), clan?.countryCode
            )

            val flagDrawable = ContextCompat.getDrawable(this, info.countryIcon!!)
            flagDrawable?.setBounds(0, 0, flagDrawable.intrinsicWidth, flagDrawable.intrinsicHeight)

            val arrowDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_arrow_right_white)
            arrowDrawable?.apply {
                if (LanguageUtils.isRtlLanguage()) {
                    isAutoMirrored = true
                }
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            // The relative variant places drawables by start and end, so in an RTL layout the flag
            // sits on the right.
            clanBinding.saveText.setCompoundDrawablesRelative(flagDrawable, null, arrowDrawable, null)
            clanBinding.saveText.text = info.country
        }

        viewModel.unionImage.value = clan?.unionImage
        AvatarLoader.loadNoAnimation(this, clan?.unionImage, clanBinding.avatarImage)

        // The result arrives in the clanMemberList observer, which shows or hides the member
        // strip.
        viewModel.loadMemberList(clan?.id.toString(), 1, 1000, 10)
    }

    /**
     * 监听数据加载结果
     */
    private fun observeViewModel() {
        // 监听请求异常
        viewModel.exceptionLiveData.observe(this, ObserverAdapter {
            // Hides the loading dialog shown by submit or takeSuccess, then shows the exception's
            // message; a null value only hides the dialog.
            dialogManager.hideLoading()
            it?.let { ToastUtil.showToast(it.errorMessage) }
        })
        // Receives the outcome of createClan or updateClan. A resultType of 200 with a ClanData
        // payload means creation succeeded, and the new clan's page opens. A 200 with a String
        // payload means the update succeeded: the message is shown, the form is written into clan,
        // and clan is returned in DATA with RESULT_OK. In both cases finish runs, but only when
        // data is non-null; a 200 with null data leaves the page open.
        viewModel.listLiveData.observe(this, ObserverAdapter {
            dialogManager.hideLoading()
            // 动作状态
            when {
                it != null && it.resultType == 200 -> {
                    if (it.data != null) {
                        if (it.data is ClanData) {
                            ClanActivity.start(this, it.data.id)
                        }
                        if (it.data is String) {
                            ToastUtil.showToast(it.data)
                            // 把当前页面的表单写回 clan（含国家码等）
                            applyInputsToClan()
                            clan?.let {
                                val result = Intent().apply {
                                    putExtra("DATA", it)
                                }
                                setResult(Activity.RESULT_OK, result)
                            }
                        }
                        finish()
                    }
                }

                // Any other non-null result shows its String payload and its exception message if
                // present, and the page stays open so the user can retry.
                it != null -> {
                    if (it.data is String) {
                        ToastUtil.showToast(it.data.toString())
                    }
                    it.exception?.let { ToastUtil.showToast(it.errorMessage) }
                }
            }
        })
        // A non-null list shows the footer and member list and replaces the saveText drawables
        // with only a support arrow at the end, which removes any flag set earlier. It then lays
        // the members out horizontally. A null list hides both views.
        viewModel.clanMemberList.observe(this, ObserverAdapter {
            dialogManager.hideLoading()
            if (it != null) {
                clanBinding.footerLayout.visibility = View.VISIBLE
                clanBinding.memberList.visibility = View.VISIBLE
                val arrowDrawable =
                    ContextCompat.getDrawable(this, R.mipmap.ic_user_support_arrow)
                arrowDrawable?.apply {
                    if (LanguageUtils.isRtlLanguage()) {
                        isAutoMirrored = true
                    }
                }
                arrowDrawable?.setBounds(
                    0,
                    0,
                    arrowDrawable.intrinsicWidth,
                    arrowDrawable.intrinsicHeight
                )
                clanBinding.saveText.setCompoundDrawablesRelative(null, null, arrowDrawable, null)

                val smLayout = LinearLayoutManager(this)
                smLayout.orientation = LinearLayoutManager.HORIZONTAL
                clanBinding.memberList.layoutManager = smLayout
                // getDimension returns pixels as a float, and MemberAdapter truncates it to an int
                // for each avatar's width and height.
                val itemWidth = resources.getDimension(R.dimen.dp_40)
                clanBinding.memberList.adapter = MemberAdapter(this, it, itemWidth)
            } else {
                clanBinding.footerLayout.visibility = View.GONE
                clanBinding.memberList.visibility = View.GONE
            }
        })
    }

    /**
     * 绑定输入长度监听
     */
    private fun addLengthWatcher(text: EditText, f: MutableLiveData<String>, i: Int) {
        // After every edit, writes "length/limit" into f, so 12 characters with a limit of 150
        // give "12/150", and a null Editable counts as 0. The watcher only reports; the limit
        // itself is enforced by the LengthFilter set in init.
        text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                f.value = "${editable?.length ?: 0}/$i"
            }
        })
    }

    /**
     * 弹出头像上传菜单
     */
    private fun showAvatarDialog() {
        // The camera entry goes through the permission request before capture, while the gallery
        // entry opens the picker directly. dialogManager supplies the cancel button.
        val cameraItem = ChatMenuItem(getString(R.string.photo_upload)) {
            requestCameraPermission()
        }
        val galleryItem = ChatMenuItem(getString(R.string.photo_local)) { pickFromGallery() }
        val list = ArrayList<ChatMenuItem>()
        list.add(cameraItem)
        list.add(galleryItem)
        dialogManager.showMenu(list, getString(R.string.cancel), false)
    }

    private fun requestCameraPermission() {
        checkPermission(
            cameraPermissionCallback,
            R.string.ask_camera,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Uses the same temporary-file setup as launchCamera, but picks an existing image from the
     * gallery and crops it. Compression is enabled with true as the second argument.
     */
    private fun pickFromGallery() {
        val config = CompressConfig.Builder().create()
        val file = TempFiles.getTempFile("picture_" + System.currentTimeMillis() + ".jpg")
        file?.parentFile?.mkdirs()
        val imageUri = Uri.fromFile(file)
        takePhoto?.onEnableCompress(config, true)
        val cropOptions = CropOptions.Builder().setWithOwnCrop(true).create()
        takePhoto!!.onPickFromGalleryWithCrop(imageUri, cropOptions)
    }

    /**
     * 初始化控件与数据
     */
    private fun init() {
        clanBinding.toolbar.setOnBackBtnListener { finishOnBack(it) }
        // noticeEdit is capped at 15 characters and introEdit at 150. Only introEdit gets a
        // counter, which matches the "/150" format used in bindClanData.
        clanBinding.noticeEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        clanBinding.introEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
        addLengthWatcher(clanBinding.introEdit, viewModel.unionNameCount, 150)
        // 填充展示数据
        bindClanData()

        // bindClanData has already run by this point and returned early in create mode. Create
        // mode shows the creation cost from the unionCreateGold config key (3000 when absent),
        // hiding it when it is zero or negative. It also sets the create labels and preselects the
        // country for code "SA", storing its countryCode so submit's country check passes without
        // the user picking one. Edit mode hides the cost and uses the save and edit labels,
        // keeping the country shown by bindClanData.
        if (createMode) {
            val versionsService = ServiceManager.getService(VersionsService::class.java)
            val configData = versionsService.configData
            val amount =
                configData.getIntOrDefault("unionCreateGold", 3000)
            if (amount <= 0) {
                clanBinding.fieldText.visibility = View.GONE
            } else {
                clanBinding.fieldText.visibility = View.VISIBLE
                clanBinding.fieldText.text = amount.toString()
            }
            clanBinding.cancelText.text = getString(R.string.txt_create)
            clanBinding.levelText.text = getString(R.string.info_service_create)
            clanBinding.toolbar.setTitle(getString(R.string.clan_create))
            val info =
                CountryFlagManager.getInstance().getCountryInfo(this, "SA")
            val drawable = ContextCompat.getDrawable(this, info.countryIcon!!)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val arrowDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_arrow_right_white)
            arrowDrawable?.apply {
                if (LanguageUtils.isRtlLanguage()) {
                    isAutoMirrored = true
                }
            }
            arrowDrawable?.setBounds(
                0,
                0,
                arrowDrawable.intrinsicWidth,
                arrowDrawable.intrinsicHeight
            )
            clanBinding.saveText.setCompoundDrawablesRelative(drawable, null, arrowDrawable, null)
            clanBinding.saveText.text = info.country
            viewModel.countryCode.value = info.countryCode
        } else {
            clanBinding.fieldText.visibility = View.GONE
            clanBinding.cancelText.text = getString(R.string.txt_save)
            clanBinding.levelText.text = getString(R.string.info_service_edit)
            clanBinding.toolbar.setTitle(getString(R.string.clan_edit))
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        // The viewModel property is lateinit, so initViews must have run before this method, or
        // reading it throws. The layout calls the ActionHandler methods through binding parameter
        // BR.proxy.
        return DataBindingConfig(R.layout.activity_edit_clan, viewModel)
            .addBindingParam(BR.proxy, ActionHandler())
    }

    /**
     * Registers this activity with ServiceManager, and onDestroy unregisters it.
     */
    override fun applyStatusBar() {
        super.applyStatusBar()
        ServiceManager.register(this)
    }

    override fun initViews() {
        // The view model is activity-scoped and holds every form field the layout binds to.
        viewModel = getActivityViewModel(ClanViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    /**
     * Called through the TakePhoto proxy before each photo operation to ask PermissionManager
     * about the method about to run. When the answer is WAIT, the request is stored so
     * onRequestPermissionsResult can resume it.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(
            TContextWrap.of(this),
            invokeParam!!.getMethod()
        )
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TakePhoto sees every result first so capture, crop and gallery results reach it. Request
        // code 111 comes from openCountryPicker; the country parsed from the "country" extra sets
        // the text and countryCode. The flag and arrow are replaced only when flagResId is
        // non-zero, otherwise the previous drawables stay.
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val country = CountryCode.parse(data!!.getStringExtra("country"))
            LogUtil.debug(tag, "======country=$country")
            if (country.flagResId != 0) {
                val leftDrawable = ContextCompat.getDrawable(this, country.flagResId)
                leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
                val rightDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_arrow_right_white)
                rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.intrinsicHeight)
                clanBinding.saveText.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
            }
            clanBinding.saveText.text = country.countryName
            viewModel.countryCode.value = country.countryCode
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Once super.onCreate has run, clanBinding is cast from the base binding. createMode must
        // be read before init because init branches on it. The observers are attached before init
        // so the member-list request made in bindClanData has a listener.
        super.onCreate(savedInstanceState)
        // 绑定初始化
        clanBinding = binding as EditClanBinding

        // 初始化数据
        createMode = intent.getBooleanExtra("CREATE", false)
        // 监听数据变化
        observeViewModel()
        // 控件绑定
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionManager interprets the grant results. handlePermissionsResult then uses them
        // with the stored invokeParam to continue or drop the pending TakePhoto call.
        val callback = PermissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        PermissionManager.handlePermissionsResult(
            this,
            callback,
            invokeParam,
            this
        )
    }

    override fun takeCancel() {
        // A cancelled pick is only logged and leaves the form unchanged.
        LogUtil.debug(tag, "==takeCancel==")
    }

    override fun takeFail(result: TResult?, msg: String?) {
        ToastUtil.showToast(msg)
    }

    /**
     * Created on the first successful pick and reused for later uploads.
     */
    private var fileService: FileServiceImpl? = null
    /**
     * Shows the loading dialog first. A result without a compressed path is rejected with a toast
     * and the dialog is hidden; compression is enabled before every pick. On upload success the
     * URL goes into unionImage, which create mode requires, and the avatar is shown. On failure a
     * toast appears, and both outcomes hide the dialog.
     */
    override fun takeSuccess(result: TResult?) {
        dialogManager.showLoading(this, getString(R.string.loading))

        if (result == null || result.image == null || StringUtil.isEmpty(result.image.compressPath)) {
            ToastUtil.showToast(getString(R.string.photo_uri_error))
            dialogManager.hideLoading()
            return
        }
        if (fileService == null) {
            fileService = FileServiceImpl()
        }
        fileService?.uploadPhoto(File(result.image.compressPath), false)
        fileService?.setUploadSateListener(object : FileServiceImpl.onUploadSateListener {
            override fun uploadFail() {
                ToastUtil.showToast(getString(R.string.load_fail))
                dialogManager.hideLoading()
            }

            override fun uploadSuccess(url: String) {
                viewModel.unionImage.value = url
                AvatarLoader.loadNoAnimation(
                    this@EditClanActivity,
                    url,
                    clanBinding.avatarImage
                )
                dialogManager.hideLoading()
            }
        })
    }

    /**
     * Bound as BR.proxy, so its methods are the layout's action targets. Being inner, it can reach
     * the activity's state and dialogManager.
     */
    inner class ActionHandler { // 提交操作
        /**
         * In edit mode it proceeds only when clan exists. A changed name or country first shows a
         * confirm dialog, and ConfirmListener.onOk sends the update; otherwise the update is sent
         * at once. Edit mode always returns here. In create mode the image, name, remark, contact
         * details and country must all be non-empty, checked in that order, and the first empty
         * one shows the same toast without sending a request.
         */
        fun submit() {
            if (!createMode) {// 修改
                if (clan != null && clan?.id.toString().isNotEmpty()) {
                    val unionName = viewModel?.unionName?.value
                    val countryCode = viewModel?.countryCode?.value
                    if (clan?.unionName != unionName
                        || clan?.countryCode != countryCode) {
                        dialogManager?.showConfirm(
                            getString(R.string.clan_edit),
                            getString(R.string.info_rule_edit),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            false,
                            1,
                            ConfirmListener()
                        )
                    } else {
                        dialogManager?.showLoading(
                            this@EditClanActivity,
                            getString(R.string.loading_toast_02)
                        )
                        // The view model's reply arrives in the listLiveData observer.
                        viewModel?.updateClan(clan?.id.toString())
                    }
                }
                return
            }

            if (TextUtils.isEmpty(viewModel?.unionImage?.value)) {
                ToastUtil.showToast(getString(R.string.info_complete_create))
                return
            }
            if (TextUtils.isEmpty(viewModel?.unionName?.value)) {
                ToastUtil.showToast(getString(R.string.info_complete_create))
                return
            }
            if (TextUtils.isEmpty(viewModel?.remark?.value)) {
                ToastUtil.showToast(getString(R.string.info_complete_create))
                return
            }
            if (TextUtils.isEmpty(viewModel?.concatDetail?.value)) {
                ToastUtil.showToast(getString(R.string.info_complete_create))
                return
            }
            if (TextUtils.isEmpty(viewModel?.countryCode?.value)) {
                ToastUtil.showToast(getString(R.string.info_complete_create))
                return
            }
            dialogManager?.showLoading(
                this@EditClanActivity,
                getString(R.string.loading_toast_02)
            )
            // The reply arrives in the listLiveData observer, where a ClanData payload opens the
            // new clan's page.
            viewModel?.createClan()
        }

        fun openMemberList() {
            // Opens the member list only for an existing clan, passing 0 when the id is null.
            clan?.let {
                it.id
                MemberListActivity.start(this@EditClanActivity, clan?.id ?: 0L)
            }
        }

        fun onAvatarClick() {
            showAvatarDialog()
        }

        fun openCountryPicker() {
            // Request code 111 is the one onActivityResult handles for the chosen country.
            val intent = Intent(applicationContext, PickActivity::class.java)
            startActivityForResult(intent, 111)
        }

        /**
         * Cancel leaves the form as it is. OK shows the loading dialog and sends the same update
         * as the unchanged-fields path.
         */
        inner class ConfirmListener : DialogManager.ConfirmDialogListener {
            override fun onCancel() {
            }

            override fun onOk() {
                dialogManager?.showLoading(
                    this@EditClanActivity,
                    getString(R.string.loading_toast_02)
                )
                viewModel?.updateClan(clan?.id.toString())
            }
        }
    }

    //////////////////////////////////////////////////////////////
    // 局部类型
    //////////////////////////////////////////////////////////////
    /**
     * 值监听
     */
    private class ObserverAdapter<T>(val function: (t: T?) -> Unit) : Observer<T> {
        /**
         * Forwards every emitted value, null included, to the lambda, which is why each observer
         * above checks for null itself.
         */
        override fun onChanged(value: T) {
            function(value)
        }
    }

    /**
     * Binds each ClanRecord into item_online_people. It sizes the avatar to sizePt, truncated to
     * whole pixels in both dimensions, then loads a circular avatar with a placeholder and a
     * transparent border.
     */
    private class MemberAdapter(
        activity: Context, list: List<ClanRecord>, private val sizePt: Float
    ) :
        CommonAdapter<ClanRecord>(activity, R.layout.item_online_people, list) {
        override fun convert(holder: ViewHolder, member: ClanRecord, position: Int) {
            val iv_img = holder.getView<CircleImageView>(R.id.iv_img)
            val layoutParams = iv_img.layoutParams
            // Width and height are set on every bind, so recycled item views keep the same square
            // size.
            layoutParams.width = sizePt.toInt()
            layoutParams.height = sizePt.toInt()
            AvatarLoader.loadCircle(iv_img.context, member.avatar, iv_img, R.drawable.ic_place_holder_circle)
            iv_img.setBorderColor(Color.TRANSPARENT)
        }
    }
}
