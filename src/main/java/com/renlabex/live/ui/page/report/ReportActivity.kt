/*
 * Runs a report screen where the user picks one reason from a list, writes a note with a character
 * counter against 200, and attaches uploaded photos before submitting through ReportViewModel.
 * Photos come from the camera or the gallery through a TakePhoto instance wrapped so its calls
 * pass the activity's permission check. Each successful result is uploaded with FileServiceImpl
 * before its URL joins reportVm.imagePaths. That list is also the photo grid's data and may carry
 * an "add" tile at index 0, which is dropped when four photos are present and restored when one is
 * deleted. Observers on the reason, hint text and photo list restyle the submit button, and submit
 * checks every field again before sending.
 */
package com.renlabex.live.ui.page.report

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportContentBinding as ActivityReportBinding
import app.binding.AvatarPairBinding
import app.binding.ReportInfoBinding
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.netease.nim.uikit.common.util.string.StringUtil
import com.renlabex.framework.util.util.SafeJson
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.file.FileServiceImpl
import com.galderia.su.ui.common.permission.PermissionActivity
import com.galderia.su.ui.me.user.activity.ShowPhotoActivity
import com.galderia.su.utils.AvatarLoader
import com.blankj.utilcode.util.SizeUtils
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
import java.io.File

/**
 * Acts as its own TakePhoto result listener and permission InvokeListener, so camera and gallery
 * outcomes arrive in takeSuccess, takeFail and takeCancel, and permission checks arrive in invoke.
 */
class ReportActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Assigned only in initViews; getBindingConfig and onCreate both read it, so each depends on
     * initViews having run first or the lateinit access throws.
     */
    private lateinit var reportVm: ReportViewModel
    /**
     * Created on the first successful photo in takeSuccess and reused for every later upload.
     */
    private var fileUpload: FileServiceImpl? = null
    private var takePhoto: TakePhoto? = null
    /**
     * Holds the TakePhoto call that PermissionManager reported as WAIT, so
     * onRequestPermissionsResult can hand it back once the user answers.
     */
    private var invokeParam: InvokeParam? = null
    lateinit var mBinding: ActivityReportBinding
    private lateinit var picAdapter: ReportPicAdapter
    /**
     * Read from the "ROOM_UID" extra in onCreate; submit refuses to send while it is null.
     */
    private var roomUid: String? = null
    /**
     * Sent with the report. Bundle.getLong returns 0 when "mId" is absent, so this is null only
     * when the intent carries no extras at all.
     */
    private var messageId: Long? = null;

    // 权限请求相关
    private val cameraPermissionCallback = PermissionActivity.PermissionCallback {
        // Passed to checkPermission as its callback, so the capture starts from there rather than
        // straight from the menu entry.
        captureImage()
    }

    /**
     * Routes the camera menu choice through checkPermission with cameraPermissionCallback, which
     * then calls captureImage.
     */
    private fun requestCameraPermission() {
        checkPermission(
            cameraPermissionCallback,
            R.string.ask_camera,
            Manifest.permission.CAMERA
        )
    }

    private val TAG = "ReportActivity"
    private var selectedPosition = -1
    private var lastSelectedPosition = -1

    /**
     * Attaches a CounterTextWatcher so num shows the field's length over maxLength after each
     * edit; onCreate binds the note field with 200.
     */
    fun bindCounter(etv: EditText, num: MutableLiveData<String>, maxLength: Int) {
        etv.addTextChangedListener(CounterTextWatcher(num, maxLength))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomUid: String) {
            // @JvmStatic lets Java call this on the class directly; it opens the screen without a
            // message id.
            startReport(context, roomUid)
        }

        fun startReport(context: Context, otherUid: String) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putString("ROOM_UID", otherUid)
                }
            )
            context.startActivity(intent)
        }

        fun startReportWithId(context: Context, otherUid: String, mId: Long) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putString("ROOM_UID", otherUid)
                    // Ids of 0 or below are left out, so the activity sees no "mId" key and its
                    // getLong yields 0.
                    if(mId>0){
                        putLong("mId", mId)
                    }
                }
            )
            context.startActivity(intent)
        }
    }
    /**
     * 拍照
     */
    private fun captureImage() {
// 使用 TempFiles 创建拍照文件
        val photoFile = com.renlabex.framework.util.util.file.TempFiles.getTempFile("picture_${System.currentTimeMillis()}.jpg")
        // 确保目录存在
        if (!photoFile.parentFile.exists()) {
            photoFile.parentFile.mkdirs()
        }
        // The capture writes to this file URI, named with the current time in milliseconds so
        // repeated shots do not share a name.
        val uri = Uri.fromFile(photoFile)
        val config = CompressConfig.Builder().create()
        // Capture and gallery use the same compression limit, and the compressed path is what
        // takeSuccess uploads.
        config.setMaxSize(512000)
        getTakePhoto().onEnableCompress(config, false)
        getTakePhoto().onPickFromCapture(uri)
    }

    /**
     * Builds both adapters and their click handlers, then gives the layout the view model, an
     * ActionHandler and the two adapters as binding variables; it reads reportVm, so initViews
     * must already have set it.
     */
    override fun getBindingConfig(): DataBindingConfig {
        val reportItemAdapter = ReportItemAdapter(this)
        // Keeps a single selection in the reason list. Tapping 2 and then 5 marks item 5, clears
        // item 2, refreshes both rows, stores 5 as lastSelectedPosition and publishes item 5 as
        // selectedReason. Tapping the row already selected returns early, so a selection can't be
        // cleared here.
        reportItemAdapter.setOnItemClickListener { item, position ->
            selectedPosition = position
            
            // 如果点击的是同一个位置，不执行任何操作
            if (position == lastSelectedPosition) {
                return@setOnItemClickListener
            }
            
            // Selection state lives on the ReportInfoBean objects inside reportVm.reportTypes; if
            // that list is null the tap changes nothing.
            val currentList = reportVm.reportTypes.value
            if (currentList != null) {
                // 先设置新选中项为true
                currentList[position].isSelect = true
                
                // 再设置上一个选中项为false刷新UI
                if (lastSelectedPosition != -1 && lastSelectedPosition < currentList.size) {
                    currentList[lastSelectedPosition].isSelect = false
                    reportItemAdapter.notifyItemChanged(lastSelectedPosition)
                }
                // 刷新新选中项
                reportItemAdapter.notifyItemChanged(position)
                
                // 更新上一个选中项的位置
                lastSelectedPosition = position
                
                // 设置选中的原因
                reportVm.selectedReason.value = item
            }
        }
        picAdapter = ReportPicAdapter(this)
        // The "add" tile opens a two-entry menu (camera, gallery); any other tile opens
        // ShowPhotoActivity over all photos.
        picAdapter.setOnItemClickListener { item, position ->
            var photoPosition = 0
            if(item=="add"){
                val mFirstMenuItem = ChatMenuItem(
                     getString(R.string.photo_upload)
                ) {
                    // Camera goes through the permission check first, while the gallery entry
                    // calls pickFromGallery directly.
                    requestCameraPermission()
                }
                val mSecondMenuItem = ChatMenuItem(
                    getString(R.string.photo_local)
                ) {
                    pickFromGallery()
                }
                val listMenuItems: MutableList<ChatMenuItem> = ArrayList()
                listMenuItems.add(mFirstMenuItem)
                listMenuItems.add(mSecondMenuItem)
                dialogManager.showListDialog(listMenuItems, getString(R.string.cancel), false)
            }else{
                // photoPosition ends up as the photo's position with "add" tiles not counted. For
                // example, ["add", a, b] with b tapped gives 2 - 1 = 1. The JSON keys, however,
                // are the raw list indices, so here a and b are keyed "1" and "2".
                val mImageInfos = reportVm.imagePaths.value

                var photoIndex = 0
                val mJsonData: SafeJson = SafeJson()
                if(mImageInfos!=null){
                     // indexOf gives -1 when the tapped path is no longer in the list; subtracting
                     // "add" tiles only lowers it further, so the check below opens nothing in
                     // that case.
                     photoIndex = mImageInfos.indexOf(item)
                    for (index in mImageInfos.indices) {
                        if(mImageInfos[index]=="add"){
                            photoIndex -= 1
                        }else{
                            val localUrl: SafeJson = SafeJson()
                            localUrl.putString(
                                "photoUrl",
                                mImageInfos[index]
                            )
                            // Each photo is stored as the string form of its own {"photoUrl":
                            // path} object, so the values are nested JSON text.
                            mJsonData.putString(index.toString(), localUrl.toString())
                        }
                    }
                    photoPosition =  photoIndex
                }
                if(photoPosition>-1){
                    val intent = Intent(this, ShowPhotoActivity::class.java)
                    intent.putExtra("position", photoPosition)
                    intent.putExtra("photoJsonData", mJsonData.toString())
                    startActivity(intent)

                }

            }

        }
        // Handles the delete badge (child type 1 from ReportPicAdapter). position is the adapter
        // position, which counts the "add" tile, so it indexes reportVm.imagePaths directly.
        // Dropping from four photos to three brings the tile back: [a, b, c, d] minus b gives [a,
        // c, d], then ["add", a, c, d].
        picAdapter.setOnItemChildListener { item, position, child, type ->
            val mImageInfos = reportVm.imagePaths.value
            mImageInfos?.removeAt(position)
            if(mImageInfos!=null&&mImageInfos.size==3){
                  if(mImageInfos[0]!="add"){
                     mImageInfos.add(0,"add")
                }

            }
            // Reassigning the same list is what notifies the imagePaths observer; changing its
            // contents alone would not.
            reportVm.imagePaths.value = mImageInfos
        }
        // The integer keys are binding variable ids used as they stand; the ActionHandler goes in
        // as proxy.
        return DataBindingConfig(R.layout.activity_report, reportVm)
            .addBindingParam(BR.proxy, ActionHandler())
            .addBindingParam(1, reportItemAdapter)
            .addBindingParam(16, picAdapter)
    }

    /**
     * 从相册选择
     */
    private fun pickFromGallery() {
        val config = CompressConfig.Builder().create()
        config.setMaxSize(512000)
        // Same limit as captureImage; a picked image also ends in takeSuccess.
        getTakePhoto().onEnableCompress(config, true)
        getTakePhoto().onPickFromGallery()
    }

    override fun initViews() {
        // Must run before getBindingConfig and before the reportVm calls in onCreate, both of
        // which read this lateinit.
        reportVm = getActivityViewModel(ReportViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    /**
     * Bound to the layout as proxy, so its methods are reached from the layout's bindings.
     */
    inner class ActionHandler {
        fun onBack() {
            finish()
        }

        /**
         * Checks in a fixed order and stops at the first failure with its own toast: room uid,
         * reason, note text, then at least one photo. Only then does it call submitReport, whose
         * outcome comes back through submitResult in onCreate.
         */
        fun submit() {
            // 验证参数
            if (getRoomUid() == null) {
                ToastUtil.showToast(getString(R.string.submit_report_01))
                return
            }

            // 验证是否选择了举报原因
            if (reportVm.selectedReason.value == null) {
                ToastUtil.showToast(getString(R.string.submit_report_type))
                return
            }

            // 验证是否输入了备注内容
            if (TextUtils.isEmpty(mBinding.etContent.text)) {
                ToastUtil.showToast(getString(R.string.submit_report_content))
                return
            }
            // A photo counts as present when the list holds anything besides a leading "add" tile:
            // ["add"] has none, ["add", a] has one, and [a, b, c, d] with the tile dropped has
            // four. Only index 0 is checked for the tile.
            val mImageInfos = reportVm.imagePaths.value
            var hasPhoto = false
            if(mImageInfos!=null){
                if(mImageInfos[0]=="add"){
                    if(mImageInfos.size>1){
                        hasPhoto = true
                    }

                }else{
                    if(mImageInfos.size>0){
                        hasPhoto = true
                    }

                }
            }
            // 验证是否有上传图片
            if (!hasPhoto) {
                ToastUtil.showToast(getString(R.string.submit_report_pic))
                return
            }
            // messageId may be null or 0 here, depending on how the screen was started.
            reportVm.submitReport(getRoomUid()!!, mBinding.etContent.text.toString(),messageId)
        }
    }

    fun getRoomUid(): String? {
        return roomUid
    }

    /**
     * areItemsTheSame always returns false, so DiffUtil never pairs an old row with a new one;
     * selection changes are pushed with notifyItemChanged instead.
     */
    class ReportItemAdapter(private val context: Context) :
        BaseBindingAdapter<ReportInfoBean, ReportInfoBinding>(
            context,
            R.layout.adapter_report_item,
            object : DiffUtil.ItemCallback<ReportInfoBean>() {
                override fun areItemsTheSame(
                    oldItem: ReportInfoBean,
                    newItem: ReportInfoBean
                ): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: ReportInfoBean,
                    newItem: ReportInfoBean
                ): Boolean {
                    return true
                }

            }
        ) {

        override fun onBindItem(
            binding: ReportInfoBinding,
            item: ReportInfoBean,
            holder: RecyclerView.ViewHolder,
        ) {
            binding.setReportInfo(item)
            // Only the icon changes with isSelect; both branches set the same text colour.
            if (item.isSelect) {
                binding.reasonText.setTextColor(context.resources.getColor(R.color.color_FF262626))
                binding.iconImage.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.ic_report_selete
                    )
                )
            } else {

                binding.reasonText.setTextColor(context.resources.getColor(R.color.color_FF262626))
                binding.iconImage.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.ic_report_unselete
                    )
                )
            }

        }
    }


    /**
     * Shows each entry of reportVm.imagePaths: the "add" string draws the add-photo tile, anything
     * else is a URL loaded with 5dp rounded corners.
     */
    class ReportPicAdapter(private val context: Context) :
        BaseBindingAdapter<String, AvatarPairBinding>(
            context,
            R.layout.adapter_report_pic_item,
            object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                    return false
                }

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem.equals(newItem)
                }

            }
        ) {

        override fun onBindItem(
            binding: AvatarPairBinding,
            item: String,
            holder: RecyclerView.ViewHolder,
        ) {
            if(item=="add"){
                // ivFirst serves as the delete badge and is hidden on the add tile.
                binding.ivFirst.visibility = View.GONE
                binding.ivSecond.setImageResource(R.mipmap.ic_report_add_photo)

            }else{
                binding.ivFirst.visibility = View.VISIBLE
                AvatarLoader.loadRoundedCorners(
                    mContext,
                    item,
                    binding.ivSecond,
                    SizeUtils.dp2px(5f)
                )
            }
            // bindingAdapterPosition is read at click time, not at bind time, so rows shifted by
            // later removals still report their current index.
            binding.ivFirst.setOnClickListener { view ->
                mOnItemChildListener?.onItemChildClick(
                    item,
                    holder.bindingAdapterPosition,
                    view,
                    1
                )
            }
        }
    }

    /**************************************************拍照权限检测 start *************************************************************/
    /**
     * 获取TakePhoto实例
     */
    fun getTakePhoto(): TakePhoto {
        // Built once on first use. The implementation is wrapped by TakePhotoInvocationHandler
        // bound to this activity, so calls on the returned TakePhoto pass through invoke for
        // permission checks.
        if (takePhoto == null) {
            val takePhotoImpl = TakePhotoImpl(this, this)
            takePhotoImpl.setCorrectImage(true)
            val instance = TakePhotoInvocationHandler.of(this)
            takePhoto = instance.bind(takePhotoImpl) as TakePhoto
        }
        return takePhoto!!
    }

    /**
     * 设置TakePhoto Intent结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result so TakePhoto can finish a capture or pick and report it to
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 设置TakePhoto 保存实例
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Lets TakePhoto save its own state in the same bundle as the activity's.
        getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * 设置TakePhoto 创建实例
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // TakePhoto restores its saved state before super.onCreate; getTakePhoto creates the
        // instance here if it does not exist yet.
        getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so submit and the observers below need this assignment first.
        mBinding = binding as ActivityReportBinding

        reportVm.loadReportTypes()
        
        // 接收传递的参数
        val bundle = intent.extras
        roomUid = bundle?.getString("ROOM_UID")
        messageId = bundle?.getLong("mId")
        // Writes "n/200" into reportVm.wordCountText after each edit of the note field.
        bindCounter(mBinding.etContent,reportVm.wordCountText,200)

        // Here the button style follows the reason alone: any non-null reason makes it active,
        // whatever the note or photos.
        reportVm.selectedReason.observe(this){


            val mImageInfos = reportVm.imagePaths.value
            var hasPhoto = false
            if(mImageInfos!=null){
                if(mImageInfos[0]=="add"){
                    if(mImageInfos.size>1){
                        hasPhoto = true
                    }

                }else{
                    if(mImageInfos.size>0){
                        hasPhoto = true
                    }

                }

            }
            if(it != null ){
                mBinding.btnAction.setBackgroundResource(R.drawable.bg_8561ff_corner25)
                mBinding.btnAction.setTextColor(ContextCompat.getColor(this,R.color.white))
            } else {
                mBinding.btnAction.setBackgroundResource(R.drawable.shape_report_submit_normal)
                mBinding.btnAction.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            }
        }
        // The active style needs a reason, non-empty hint text and at least one photo; otherwise
        // the normal style is shown.
        reportVm.hintText.observe(this){
            val mImageInfos = reportVm.imagePaths.value
            var hasPhoto = false
            if(mImageInfos!=null){
                if(mImageInfos[0]=="add"){
                    if(mImageInfos.size>1){
                        hasPhoto = true
                    }

                }else{
                    if(mImageInfos.size>0){
                        hasPhoto = true
                    }

                }
            }
            if(reportVm.selectedReason.value != null&&!TextUtils.isEmpty(it)&&hasPhoto){
                mBinding.btnAction.setBackgroundResource(R.drawable.bg_8561ff_corner25)
                mBinding.btnAction.setTextColor(ContextCompat.getColor(this,R.color.white))
            }else{
                mBinding.btnAction.setBackgroundResource(R.drawable.shape_report_submit_normal)
                mBinding.btnAction.setTextColor(ContextCompat.getColor(this,R.color.color_666666))
            }

        }
        // Same rule as above, but hintText only has to be non-null. Each observer reads the other
        // values at call time, so whichever LiveData changed last decides the button's look.
        reportVm.imagePaths.observe(this){


            val mImageInfos = reportVm.imagePaths.value
            var hasPhoto = false
            if(mImageInfos!=null){
                if(mImageInfos[0]=="add"){
                    if(mImageInfos.size>1){
                        hasPhoto = true
                    }

                }else{
                    if(mImageInfos.size>0){
                        hasPhoto = true
                    }

                }
                
            }

            if(reportVm.selectedReason.value != null&&reportVm.hintText.value != null&&hasPhoto){
                mBinding.btnAction.setBackgroundResource(R.drawable.bg_8561ff_corner25)
                mBinding.btnAction.setTextColor(ContextCompat.getColor(this,R.color.white))
            }else{
                mBinding.btnAction.setBackgroundResource(R.drawable.shape_report_submit_normal)
                mBinding.btnAction.setTextColor(ContextCompat.getColor(this,R.color.color_666666))

            }
        }
        
        // 观察提交结果
        reportVm.submitResult.observe(this) { result ->
            when (result) {
                // 200 closes the screen after a success toast, -100 shows an error toast, and any
                // other value is ignored.
                200 -> {
                    ToastUtil.showToast(getString(R.string.report_result_01))
                    finish()
                }
                -100 -> ToastUtil.showToast(getString(R.string.report_result_error))
            }
        }
    }

    /**
     * 拍照权限检测
     */
    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type: PermissionManager.TPermissionType =
            PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        // WAIT means a permission request is now pending, so the call is kept in invokeParam; the
        // type is returned either way for the proxy to act on.
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    /**
     * 权限请求结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type: PermissionManager.TPermissionType =
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the outcome and the kept call to PermissionManager, which can resume the pending
        // TakePhoto action; invokeParam stays null if invoke never returned WAIT.
        PermissionManager.handlePermissionsResult(
            this,
            type,
            invokeParam,
            this
        )
    }

    override fun takeSuccess(result: TResult?) {

        // The progress dialog stays up until the path check fails or the upload reports back.
        dialogManager.showProgressDialog(this, getString(R.string.loading))
        val path = result?.image?.getCompressPath()

        // Only the compressed path is used; a missing or empty one ends the flow with a toast.
        if (path == null || StringUtil.isEmpty(path)) {
            ToastUtil.showToast(getString(R.string.photo_uri_error))
            dialogManager.dismissDialog()
            return
        }
        if (fileUpload == null) {
            fileUpload = FileServiceImpl()
        }
        // 上传文件
        fileUpload?.uploadPhoto(File(path), false)
        // A new listener object is registered on the shared fileUpload for each photo.
        fileUpload?.setUploadSateListener(object :FileServiceImpl.onUploadSateListener{
            override fun uploadFail() {
                ToastUtil.showToast(getString(R.string.load_fail))
                dialogManager.dismissDialog()
            }

            override fun uploadSuccess(url: String) {
                dialogManager.dismissDialog()
                val mImageInfos = reportVm.imagePaths.value
                mImageInfos?.add(url)
                // Adding the fourth photo to ["add", a, b, c] makes five entries, so the tile at
                // index 0 is removed and the grid shows [a, b, c, d]; the delete handler brings
                // the tile back.
                if(mImageInfos!=null&&mImageInfos.size==5) {
                    mImageInfos.removeAt(0) // 删除 "add" 项
                }
                // Reassigning notifies the imagePaths observer, which restyles the submit button.
                reportVm.imagePaths.value = mImageInfos
            }

        })
    }

    /**
     * Failures and cancels from TakePhoto leave the photo list unchanged and show nothing.
     */
    override fun takeFail(result: TResult?, msg: String?) {
    }

    override fun takeCancel() {
    }
/**************************************************拍照权限检测 end *************************************************************/
}
