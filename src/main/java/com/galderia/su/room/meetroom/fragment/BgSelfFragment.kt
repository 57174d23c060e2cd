/*
 * Shows the user's own room backgrounds in a three-column grid, with an "upload" placeholder tile
 * at the end while the count is below a configured cap. Tapping a tile does one of three things:
 * in edit mode it deletes the item after confirmation, otherwise it hands the item to the host
 * activity or starts the upload flow. The upload flow first checks member level or gold balance,
 * then offers camera, gallery or MP4. Photos go through TakePhoto and FileServiceImpl with a
 * listener, while videos return through onActivityResult and upload via IFileService, whose
 * results arrive as CoreEvent callbacks. Both paths end in createRoomBg, which splices the created
 * item into bgList.
 */
package com.galderia.su.room.meetroom.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.file.FileServiceImpl
import com.torsabex.file.IFileService
import com.torsabex.file.IFileServiceClient
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.pay.IPayService
import com.torsabex.room.bean.ChatSelectBgBean
import com.torsabex.user.IUserService
import com.torsabex.user.VersionsService
import com.galderia.su.room.meetroom.activity.MeetBgSelActivity
import com.galderia.su.ui.moment.LocalMediaData
import com.galderia.su.ui.moment.media.MediaSelActivity
import com.galderia.su.utils.ActivityNavigator
import com.blankj.utilcode.util.UriUtils
import com.galderia.su.utils.UserLevelUtils
import com.wsph.takephoto.app.TakePhoto
import com.wsph.takephoto.app.TakePhotoImpl
import com.wsph.takephoto.compress.CompressConfig
import com.wsph.takephoto.model.InvokeParam
import com.wsph.takephoto.model.TContextWrap
import com.wsph.takephoto.model.TResult
import com.wsph.takephoto.permission.InvokeListener
import com.wsph.takephoto.permission.PermissionManager
import com.wsph.takephoto.permission.TakePhotoInvocationHandler
import app.room.bg.RoomBgAdapter
import app.device.CommonParams
import app.binding.RecyclerBinding as FragmentBgSelfBinding
import menu.ChatMenuItem
import media.MediaTypeUtil
import utils.CollectionUtils
import java.io.File

/**
 * Implements TakeResultListener to receive camera and gallery results, and InvokeListener so
 * TakePhoto's permission checks are routed through invoke below.
 */
class BgSelfFragment : BaseFragment(), TakePhoto.TakeResultListener, InvokeListener {

    private lateinit var fragmentBinding: FragmentBgSelfBinding
    private lateinit var adapter: RoomBgAdapter
    /**
     * Cap on tiles, placeholder included, read from config in initViews with a default of 6; it
     * stays 0 until initViews runs.
     */
    private var maxUploadNum: Int = 0
    /**
     * Backing field for the lazy takePhoto getter; code reads takePhoto, not this field.
     */
    private var takePhotoField: TakePhoto? = null
    /**
     * Kept when a permission check answers WAIT, so onRequestPermissionsResult can resume that
     * same TakePhoto call.
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * Created on the first photo upload and reused afterwards; its listener is replaced on every
     * upload.
     */
    private var fileService: FileServiceImpl? = null

    private val logTag = BgSelfFragment::class.java.simpleName
    private val bgList = mutableListOf<ChatSelectBgBean>()
    private var picId = ""
    /**
     * Request code for the MediaSelActivity video pick; onActivityResult handles a video only when
     * this code comes back.
     */
    private val bgRequestCode = 999
    private val picturePrefix = "picture_"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_bg_self, null)
    }

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = binding as FragmentBgSelfBinding

        if (arguments != null) {
            // Falls back to "0" when the arguments lack the "DATA" key; the value becomes the
            // adapter's selected id.
            picId = requireArguments().getString("DATA", "0")
        }

        initViews()
    }

    private fun initViews() {
        val rankConfig = ServiceManager.getService(VersionsService::class.java).getConfigData()
        // Default 1000; the item action closure captures this value for both the confirm text and
        // the balance comparison.
        val applyBgGold = rankConfig.getIntOrDefault("roomBgApplyGold", 1000)
        maxUploadNum = rankConfig.getIntOrDefault("roomBgUploadNum", 6)
        fragmentBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = RoomBgAdapter(requireContext())
        fragmentBinding.recyclerView.adapter = adapter
        adapter.setSelectedId(picId)

        adapter.setItemAction { item ->
            if (adapter.isEditMode && item.id != "upload") {
                dialogManager.showConfirmDialog(
                    getString(R.string.room_bg_delete),
                    getString(R.string.delete_bg_info),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    1
                ) {
                    deleteBg(item)
                }
                return@setItemAction
            }
            // Edit mode blocks the upload tile too, and items with status 3 or 4 react to no tap
            // at all.
            if (adapter.isEditMode || item.status == 3 || item.status == 4) {
                return@setItemAction
            }

            // The upload tile starts the level and gold check; any other tile goes to the host,
            // and the cast assumes the host is MeetBgSelActivity.
            if (item.id == "upload") {
                checkUploadPermission(applyBgGold)
            } else {
                (activity as MeetBgSelActivity).bindBgItem(item)
            }
        }

        (activity as MeetBgSelActivity).setListener(object : MeetBgSelActivity.OnEditModeListener {
            override fun onEditModeChanged(isEdit: Boolean) {
                // A successful load always leaves at least one tile in bgList, so this refusal
                // mostly applies before loading finishes or after a failed load.
                if (bgList.size < 1) {
                    if (isEdit) {
                        ToastUtil.show(getString(R.string.no_data))
                    }
                    return
                }
                adapter.isEditMode = isEdit
            }
        })

        // The wallet request result is not read here; checkUploadPermission later reads the
        // balance through getCurrentWalletInfo.
        loadSelfRoomBgList()
        loadWalletInfo()
    }

    private val takePhoto: TakePhoto?
        get() {
            // Built on first access by wrapping TakePhotoImpl in TakePhotoInvocationHandler bound
            // to this fragment, so TakePhoto calls pass through invoke for permission checks.
            if (takePhotoField == null) {
                takePhotoField =
                    TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
            }
            return takePhotoField
        }

    private fun showUploadDialog() {
        val menuItemList = arrayListOf<ChatMenuItem>()

        val cameraItem = ChatMenuItem(
            getString(R.string.photo_upload)
        ) {
            // Each capture writes to a new temp file named with the current millisecond time, and
            // the parent directory is created if it is missing.
            val file = TempFiles.getTempFile(picturePrefix + System.currentTimeMillis() + ".jpg")
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val imageUri = Uri.fromFile(file)
            val config = CompressConfig.Builder().create()
            // Compression target of 500 * 1024 = 512000 bytes; the same limit applies to gallery
            // picks.
            config.setMaxSize(500 * 1024)
            takePhoto!!.onEnableCompress(config, false)
            takePhoto!!.onPickFromCapture(imageUri)
        }
        menuItemList.add(cameraItem)

        val galleryItem = ChatMenuItem(getString(R.string.photo_local)) {
            val config = CompressConfig.Builder().create()
            config.setMaxSize(500 * 1024)
            takePhoto!!.onEnableCompress(config, true)
            takePhoto!!.onPickFromGallery()
        }
        menuItemList.add(galleryItem)

        val videoItem = ChatMenuItem("MP4") {
            MediaSelActivity.startFromFragment(
                this@BgSelfFragment, bgRequestCode,
                30, isVideo = true
            )
        }
        menuItemList.add(videoItem)

        dialogManager.showActionDialog(menuItemList, getString(R.string.cancel), false)
    }

    /**
     * 加载自定义房间背景列表
     */
    private fun loadSelfRoomBgList() {
        // The response goes to setBgList; on error a retry prompt calls this method again with
        // fresh params.
        val param = CommonParams.getDefaultParams()
        RxNetClient.getInstance().request(
            UriProvider.getSelfRoomBgList(),
            param,
            object :
                RxNetClient.ResponseCallback<ServiceResult<List<ChatSelectBgBean>>>() {
                override fun onError(e: Exception) {
                    dialogManager.dismissLoading()
                    LogUtil.debug(logTag, "createRoomBg fail=>>" + e.message)
                    showFetchError {
                        loadSelfRoomBgList()
                    }
                }

                override fun onResponse(resp: ServiceResult<List<ChatSelectBgBean>>?) {
                    dialogManager.dismissLoading()
                    if (resp?.isSuccess == true) {
                        setBgList(resp.data)
                    } else {
                        ToastUtil.show(resp?.message)
                    }
                }
            })
    }

    /**
     * 删除背景
     */
    private fun deleteBg(bean: ChatSelectBgBean) {
        dialogManager.showLoading(context, getString(R.string.loading_toast_02))
        val param = CommonParams.getDefaultParams()
        // Sends "0" when there is no current room.
        param["roomId"] =
            if (AvRoomDataManager.get()
                    .mCurrentRoomInfo == null
            ) "0" else AvRoomDataManager.get().mCurrentRoomInfo.roomId.toString()
        param["id"] = bean.id
        RxNetClient.getInstance().request(UriProvider.deleteSelfBg(), param,
            object : RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                override fun onError(e: Exception) {
                    dialogManager.dismissLoading()
                    ToastUtil.show(getString(R.string.room_fail_and_retry_toast))
                    LogUtil.debug(logTag, "deleteBg fail=>>" + e.message)
                }

                override fun onResponse(response: ServiceResult<Any>?) {
                    dialogManager.dismissLoading()
                    if (response?.isSuccess == true) {
                        ToastUtil.show(getString(R.string.operate_success))
                        // The local list is edited in place instead of being reloaded from the
                        // server.
                        updateBgList(bean, true)
                    } else {
                        ToastUtil.show(response?.message)
                    }
                }
            })
    }

    /**
     * 创建房间背景
     */
    private fun createRoomBg(url: String, picType: Int) {
        val param = CommonParams.getDefaultParams()
        param["picUrl"] = url
        // Sent as a string; takeSuccess passes 1 or 2 and onUpload passes 4.
        param["picType"] = "$picType"
        RxNetClient.getInstance().request(UriProvider.createRoomBg(), param,
            object : RxNetClient.ResponseCallback<ServiceResult<ChatSelectBgBean>>() {
                override fun onError(e: Exception) {
                    dialogManager.dismissLoading()
                    ToastUtil.show(getString(R.string.room_fail_and_retry_toast))
                    LogUtil.debug(logTag, "createRoomBg fail=>>" + e.message)
                }

                override fun onResponse(response: ServiceResult<ChatSelectBgBean>?) {
                    dialogManager.dismissLoading()
                    if (response?.isSuccess == true) {
                        val data = response.data
                        // A success with no data body leaves the list and wallet unchanged and
                        // shows no toast.
                        if (data != null) {
                            ToastUtil.show(getString(R.string.operate_success))
                            LogUtil.debug(logTag, "createRoomBg suc=>>$data")
                            updateBgList(data, false)
                            loadWalletInfo()
                        }
                    } else {
                        ToastUtil.show(response?.message)
                    }
                }
            })
    }

    private fun updateBgList(chatSelectBgBean: ChatSelectBgBean, isDelete: Boolean) {
        // Scans for the placeholder so a delete never adds a second one.
        var hasUpload = false
        for (item in bgList) {
            if (item.id == "upload") {
                hasUpload = true
                break
            }
        }
        if (isDelete) {
            bgList.remove(chatSelectBgBean)
            // The placeholder comes back only when the list drops to exactly maxUploadNum - 1.
            // Example: with max 6, six real items and no placeholder, deleting one leaves five, so
            // "upload" is appended and the grid again shows six tiles.
            if (bgList.size == maxUploadNum - 1 && !hasUpload) {
                bgList.add(
                    ChatSelectBgBean(
                        "upload",
                        false,
                        "",
                        getString(R.string.room_bg_self)
                    )
                )
            }
            adapter.submitList(bgList)
        } else {
            // 将新添加的背景插入到最后一项之前
            val insertPosition = if (bgList.size - 1 >= 0) bgList.size - 1 else 0
            bgList.add(insertPosition, chatSelectBgBean)
            // Trims back to the cap by removing index maxUploadNum. Example: with max 6, [a..e,
            // upload] plus f gives seven items; index 6 is upload, so removing it leaves six real
            // tiles and no upload tile.
            if (bgList.size > maxUploadNum) {
                bgList.removeAt(maxUploadNum)
            }
            adapter.submitList(bgList)
        }
    }

    private fun setBgList(bgListInfo: List<ChatSelectBgBean>?) {
        // Only a non-empty response replaces the current contents; a null or empty response keeps
        // whatever bgList already holds.
        if (!CollectionUtils.isEmpty(bgListInfo)) {
            bgList.clear()
            bgList.addAll(bgListInfo!!)
        }

        // Appends the placeholder when the server list is empty or shorter than the cap. Example:
        // with max 6, four items give five tiles, while six items give no upload tile.
        if (CollectionUtils.isEmpty(bgListInfo) || bgListInfo!!.size < maxUploadNum) {
            bgList.add(
                ChatSelectBgBean(
                    "upload",
                    false,
                    "",
                    getString(R.string.room_bg_self)
                )
            )
        }
        adapter.submitList(bgList)
    }


    private fun loadWalletInfo() {
        val uid = ServiceManager.getService(IAuthService::class.java).currentUid
        ServiceManager.getService(IPayService::class.java).getWalletInfo(uid)
    }

    /**
     * 检查权限并显示上传弹窗
     */
    private fun checkUploadPermission(applyBgGold: Int) {
        val user = ServiceManager.getService(IUserService::class.java)
            .getCacheUserInfoByUid(
                ServiceManager.getService(IAuthService::class.java).currentUid
            )

        // Users whose memberLevel passes isLevelAtLeastFour go straight to the upload menu without
        // the gold confirmation; a missing user counts as level 0.
        if (UserLevelUtils.isLevelAtLeastFour(user?.memberLevel ?: 0)) {
            showUploadDialog()
            return
        }

        // The balance is read once, before the dialog opens, and the confirm callback compares
        // against this snapshot.
        val localwalletInfo = ServiceManager.getService(IPayService::class.java).getCurrentWalletInfo()
        val info = getString(R.string.upload_bg_info)
        // Inserts applyBgGold into the format placeholder of the upload_bg_info string.
        val realinfo = String.format(info, applyBgGold)
        dialogManager.showConfirmDialog(
            getString(R.string.room_bg_upload),
            realinfo,
            getString(R.string.ok),
            getString(R.string.cancel),
            false,
            1
        ) {
            // A null wallet counts as not enough, and an equal amount is enough. Example: 1000
            // gold against a price of 1000 passes.
            val hasEnoughGold = localwalletInfo != null && localwalletInfo.goldNum >= applyBgGold

            if (hasEnoughGold) {
                showUploadDialog()
            } else {
                // 余额不足，提示充值
                dialogManager.showConfirmDialog(
                    getString(R.string.no_enough_gold_title),
                    getString(R.string.recharge_gold_tips),
                    getString(R.string.balance_tips4),
                    getString(R.string.cancel),
                    false,
                    1
                ) {
                    ActivityNavigator.openWallet(activity)
                }
            }
        }
    }

    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        // Answers with the permission state for the TakePhoto method being called; on WAIT the
        // call is parked until the permission result arrives.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to TakePhoto first so camera and gallery returns reach
        // takeSuccess; the video branch runs only for bgRequestCode with RESULT_OK and non-null
        // data.
        takePhoto!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == bgRequestCode) {
                //处理视频
                val video = data.getParcelableExtra<LocalMediaData>(MediaSelActivity.videoExtraKey)
                if (video == null) {
                    Toast.makeText(requireContext(), "fail", Toast.LENGTH_SHORT).show()
                    return
                }
                // Content URIs are turned into a file path through UriUtils, with an empty string
                // if that fails; plain paths are used unchanged.
                val realPath = if (MediaTypeUtil.isContentUri(video.path)) {
                    UriUtils.uri2File(Uri.parse(video.path))?.absolutePath ?: ""
                } else {
                    video.path
                }
                LogUtil.debug(logTag, "video uploading=path=>>$realPath")
                uploadVideo(File(realPath))
            }
        }
    }

    /**
     * Returns right away; the outcome arrives later as the onUpload or onUploadFail event, and the
     * loading dialog stays up until then.
     */
    private fun uploadVideo(file: File) {
        dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
        LogUtil.debug(logTag, "upload Video")
        val fileService = ServiceManager.getService(IFileService::class.java)
        fileService.upload(file)
    }

    /**
     * Event from IFileServiceClient after the video upload; it creates the background with picType
     * 4.
     */
    @CoreEvent(coreClientClass = IFileServiceClient::class)
    fun onUpload(url: String) {
        LogUtil.debug(logTag, "video UploadSuc=url=>>$url")
        createRoomBg(url, 4)
    }

    @CoreEvent(coreClientClass = IFileServiceClient::class)
    fun onUploadFail() {
        dialogManager.dismissLoading()
        Toast.makeText(requireContext(), getString(R.string.upload_fail), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type =
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resumes or abandons the parked TakePhoto call, depending on what the user granted.
        PermissionManager.handlePermissionsResult(activity, type, pendingInvokeParam, this)
    }

    override fun takeSuccess(result: TResult?) {
        dialogManager.showLoading(context, getString(R.string.loading_toast_02))
        // Rejects a missing result or image, a blank original path, or an image marked compressed
        // that has no compressed path, and closes the loading dialog it just opened.
        if (result == null || result.image == null || StringUtil.isEmpty(result.image.originalPath) || (result.image.isCompressed && StringUtil.isEmpty(
                result.image.compressPath
            ))
        ) {
            ToastUtil.show(getString(R.string.photo_uri_error))
            dialogManager.dismissLoading()
            LogUtil.debug(logTag, "takeSuccess =Img error=>>")
            return
        }
        // Compressed images upload compressPath and are created with picType 1; uncompressed ones
        // upload originalPath with picType 2.
        val isNotGif = result.image.isCompressed
        val sendImgPath =
            if (isNotGif) result.image.compressPath else result.image.originalPath
        LogUtil.debug(logTag, "takeSuccess uploading===Img=>>$sendImgPath")
        if (fileService == null) {
            fileService = FileServiceImpl()
        }
        // Setting the listener again on the shared service means only the most recent photo
        // upload's callbacks are handled here.
        fileService!!.setUploadSateListener(object : FileServiceImpl.onUploadSateListener {
            override fun uploadFail() {
                dialogManager.dismissLoading()
            }

            override fun uploadSuccess(url: String) {
                LogUtil.debug(logTag, "uploadSuccess===send Img=>>$url,isNotGif=$isNotGif")
                createRoomBg(url, if (!isNotGif) 2 else 1)
            }

        })
        fileService!!.uploadPhoto(File(sendImgPath), false)
    }

    /**
     * Only logged; the loading dialog opens in takeSuccess, so there is nothing to dismiss here.
     */
    override fun takeFail(result: TResult?, msg: String) {
        LogUtil.debug(logTag, "takeFail:$msg")
    }

    /**
     * Only logged; cancelling a pick leaves the list and the dialogs untouched.
     */
    override fun takeCancel() {
        LogUtil.debug(logTag, "takeCancel")
    }

    companion object {
        /**
         * Stores picId under "DATA", the key that onViewCreated reads back.
         */
        fun newInstance(picId: String): BgSelfFragment {
            return BgSelfFragment().apply {
                val args = Bundle()
                args.putString("DATA", picId)
                arguments = args
            }
        }
    }
}
