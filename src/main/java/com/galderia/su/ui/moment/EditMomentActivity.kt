/*
 * Composes a moment post: editor text with topic prefixes, plus one kind of media (up to nine
 * pictures, one voice clip or one video). mediaType decides which buttons are enabled and what
 * submitMoment sends. Text alone switches it between 0 and 1 as the editor fills or empties, while
 * pictures, voice and video set 2, 3 or 4. Pictures upload one at a time through FileServiceImpl
 * with a per-call listener. Voice and video go through IFileService and come back via
 * onUpload/onUploadFail, and isVideoUpload decides which record the returned URL goes into. Video
 * is first compressed on a worker thread, which reports to ResultHandler on the main thread.
 */
package com.galderia.su.ui.moment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.valueIterator
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import app.binding.EditMomentActivityBinding as ActivityEditMomentBinding
import app.binding.LinearRecyclerBinding as LayoutMomentPicBinding
import app.binding.RoundImageItemBinding as LayoutMomentVideoBinding
import app.binding.SvgaTimerBinding as LayoutMomentVoiceBinding
import app.binding.LoadingBinding as LayoutPageProgressLoadingBinding
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.file.FileServiceImpl
import com.torsabex.file.IFileService
import com.torsabex.file.IFileServiceClient
import com.galderia.su.RenlaBexApplication
import com.galderia.su.ui.common.permission.PermissionActivity
import com.galderia.su.ui.moment.act.MomentPlayerActivity
import com.galderia.su.ui.moment.adapter.PicAdapter
import com.galderia.su.ui.moment.media.MediaSelActivity
import com.blankj.utilcode.util.UriUtils
import com.galderia.su.utils.AvatarLoader
import com.wsph.takephoto.app.TakePhoto
import com.wsph.takephoto.app.TakePhotoImpl
import com.wsph.takephoto.compress.CompressConfig
import com.wsph.takephoto.model.InvokeParam
import com.wsph.takephoto.model.TContextWrap
import com.wsph.takephoto.model.TResult
import com.wsph.takephoto.permission.InvokeListener
import com.wsph.takephoto.permission.PermissionManager
import com.wsph.takephoto.permission.TakePhotoInvocationHandler
import media.MediaTypeUtil
import menu.ChatMenuItem
import app.device.CommonParams
import com.hw.videoprocessor.VideoProcessor
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

// The editor's views under the names this screen gives them.
private val ActivityEditMomentBinding.et get() = etContent
private val ActivityEditMomentBinding.btnPreview get() = btnVoice

class EditMomentActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener,IAudioRecordCallback, TopicSelecDialog.TopicListener {

    private val logTag = EditMomentActivity::class.java.simpleName
    /**
     * Built lazily by getTakePhoto. Use that getter rather than this field, since the field stays
     * null until the first call.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Held only while a permission check answers WAIT, so that onRequestPermissionsResult can pass
     * the pending call back to PermissionManager.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Created on the first picture upload and reused. Each uploadCover call replaces its listener,
     * so only the most recent call's callbacks are active.
     */
    private var fileService: FileServiceImpl? = null
    private var audioRecorder: AudioRecorder?=null
    /**
     * Set true by the recorder's onRecordStart callback, not by startRecording. Stop paths
     * therefore check this flag to know whether the recorder is really running.
     */
    private var isRecording:Boolean=false
    /**
     * Set before a cancelling stop so onRecordSuccess ignores any file the recorder still
     * delivers.
     */
    private var isCancelled:Boolean=false
    /**
     * Toggled by each tap on the record button. While it is true, submitting and the toolbar back
     * button are ignored.
     */
    private var isRecordPressed:Boolean = false
    private lateinit var viewModel: MomentViewModel
    private lateinit var binding: ActivityEditMomentBinding
    private var mediaType = 0//0无，1仅文字，2图片，3音频，4视频
    @Volatile
    private var editPosition = 0
    /**
     * Routes the shared onUpload callback: true stores the URL in the "video" record, false in the
     * "voice" record.
     */
    private var isVideoUpload = false

    private var voiceView: View? = null
    private var videoView: View? = null
    private var picView: View? = null
    private var progressView: View? = null
    private lateinit var picAdapter: PicAdapter
    /**
     * Remote URLs of uploaded pictures, in upload order. The photo button stops accepting more
     * once this holds 9.
     */
    private val picUrls = arrayListOf<String>()
    //允许句子最大长度
    private val maxContentLength = 500
    /**
     * Key is the topic slot index (0 to 4, contiguous from 0); value is the topic id that
     * submitMoment sends. The text watcher relies on size() - 1 being the last key.
     */
    private val topicPositions = SparseIntArray()
    /**
     * One slot per topic, aligned with the keys of topicPositions. An empty slot means no topic;
     * onTopicsSelected stops filling at the first empty one.
     */
    private val topicTexts = arrayOf("", "", "", "", "")
    //上传音频，视频集合
    private val uploadRecords = ConcurrentHashMap<String,FUploadRecordData>()
    /**
     * Message codes for ResultHandler. A compression failure is sent with what = 1, which differs
     * from both of these.
     */
    private val progressWhat = 991
    private val successWhat = 993
    private val mediaRequestCode = 999
    private val photoRequestCode = 888
    private val maxRecordSeconds = 60

    /**
     * Local paths of selected pictures waiting for upload. uploadNextVideo drains it one entry at
     * a time.
     */
    private val pendingVideos = ConcurrentLinkedDeque<String>()

    companion object {
        // Launches the editor with no extras. Each launch starts empty because initData clears all
        // state.
        fun start(context: Context) {
            val intent = Intent(context, EditMomentActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Passed to the layout as a binding variable by getBindingConfig, so the layout's click
     * handlers call into these methods.
     */
    inner class ClickActions {

        fun onTopicClick() {//话题
            hideRecordHint()
            dismissLoading()
            // The dialog gets the current topic ids and texts so it can show them as selected. Its
            // result returns through onTopicsSelected.
            TopicSelecDialog.newInstance(topicPositions,topicTexts).apply {
                setTopicListener(this@EditMomentActivity)
            }.show(supportFragmentManager, "topicDialog")
        }

        fun onVideoClick() {//视频
            // do video select
            if (mediaType == 0 || mediaType == 1) {//多张图片、音频、视频不可添加
                dismissLoading()
                hideRecordHint()
                openMediaSelector()
            }

        }

        fun onVoiceClick() {//音频
            // do voice select
            if (mediaType == 0 || mediaType == 1) {
                dismissLoading()
                // Only reveals the recording panel. Recording itself starts from the record button
                // wired in bindListeners.
                showRecordingTimer()
            }
        }

        fun onPhotoClick() {//图片
            // do photo select
            if (picUrls.size >= 9) {
                return
            }
            if (mediaType == 0 || mediaType == 1 || mediaType == 2) {
                hideRecordHint()
                // The selector's limit is the remaining room: with 4 pictures already uploaded it
                // allows 5 more.
                showPhotoSourceDialog(9 - picUrls.size)
            }
        }
    }

    fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // Wrapped by TakePhotoInvocationHandler bound to this activity. Because this activity
            // is the InvokeListener, permission checks go through invoke().
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        // Registering with ServiceManager lets the @CoreEvent methods onUpload and onUploadFail
        // receive file-service results. onDestroy unregisters.
        ServiceManager.addClient(this)
    }

    override fun onDestroy() {
        // Cancels a running recording before teardown, so the recorder is stopped and its late
        // success is ignored.
        finishRecordingIfNeeded()
        super.onDestroy()
        ServiceManager.removeClient(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        initRecorder()
        // A touch on the divider cancels any running recording and hides the panel. Returning true
        // consumes the touch.
        binding.divider.setOnTouchListener{ _, _ ->
            finishRecordingIfNeeded()
            hideRecordHint()
            true
        }

        binding.ivClose.setOnClickListener {
            // A first tap starts recording. A second tap stops it and keeps the file, but only if
            // the recorder has reported a start.
            isRecordPressed = !isRecordPressed
            if (isRecordPressed)
                startRecording()
            else if(isRecording)
                stopRecording(false)
        }

        binding.ivAddImage.setOnClickListener {
            // Cleared so the upload result is treated as voice in showUploadedMedia.
            isVideoUpload = false
            // The voice record exists only after onRecordSuccess. Without it, the toast is shown
            // and nothing is uploaded.
            val filePath = uploadRecords["voice"]?.filePath ?: ""
            if (filePath.isEmpty()){
                ToastUtil.showMessage(getString(R.string.data_error))
                return@setOnClickListener
            }
            dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
            ServiceManager.getService(IFileService::class.java).upload(File(filePath))
        }

        binding.ivCover.setOnClickListener {
            // Discards the recorded clip, hides its upload and delete buttons, and returns the
            // panel to its idle state.
            uploadRecords.remove("voice")
            binding.ivCover.visibility = View.GONE
            binding.ivAddImage.visibility = View.GONE
            resetRecordingUi()
        }
    }

    private fun initRecorder() {
        if (audioRecorder == null) {
            // One recorder per screen, AAC, capped at maxRecordSeconds (60). When the cap is hit
            // it calls onRecordReachedMaxTime.
            audioRecorder = AudioRecorder(this, RecordType.AAC, maxRecordSeconds, this)
        }
    }

    private fun startRecording() {
        // Keeps the screen on while recording; stopRecording and onRecordReachedMaxTime clear the
        // flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        audioRecorder?.startRecord()
        // A fresh recording must not inherit a cancel from an earlier one, or its onRecordSuccess
        // would be dropped.
        isCancelled = false
    }

    private fun stopRecording(isCanceled:Boolean){
        isRecording = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The flag says whether to discard the file. With true, onRecordSuccess is also blocked by
        // isCancelled, set just before by finishRecordingIfNeeded.
        audioRecorder?.completeRecord(isCanceled)
        stopRecordingUi()
    }

    private fun finishRecordingIfNeeded() {
        if (!isRecording) return

        isCancelled = true
        stopRecording(true)
    }

    private fun stopRecordingUi() {
        binding.ivClose.setImageResource(R.drawable.ic_voice_start_bg)
        binding.chronoRecord.stop()
    }

    private fun resetRecordingUi() {
        // Resetting base to now makes the chronometer read zero the next time it is shown.
        binding.chronoRecord.base = SystemClock.elapsedRealtime()
        binding.tvCount.text = getString(R.string.moment_audio_record_info1)
        isRecording = false
        isCancelled = false
        isRecordPressed = false
    }

    private fun submitMoment() {

        // Blocks publishing while the record button is in its pressed state.
        if(isRecordPressed)
            return

        // Default request params, to which the post fields are added. "type" carries mediaType as
        // a string.
        val params = CommonParams.getDefaultParams()!!
        params["type"] = mediaType.toString()
        val inputText = binding.et.text.toString()
        if (inputText.isNotEmpty()) {
            val topic = StringBuilder()
            topicTexts.forEach { topic.append(it) }
            val length = topic.toString().length
            // topics are inserted at the start of the text, so the content follows them
            val content = inputText.substring(length,inputText.length)
            if (content.isNotEmpty()) {
                params["content"] = content
            }
        }
        val topicBuilder = StringBuilder()
        // SparseIntArray iterates in key order, so ids follow slot order. Values 12 and 40 build
        // "12,40,", and the trailing comma is dropped to give "12,40".
        val iterator = topicPositions.valueIterator()
        while (iterator.hasNext()){
            val topicId = iterator.next()
            topicBuilder.append(topicId)
            topicBuilder.append(",")
        }
        val mixedTopics = topicBuilder.toString()
        if (mixedTopics.isNotEmpty()) {
            params["topicIds"] = mixedTopics.substring(0,mixedTopics.length-1)
        }

        when (mediaType) {
            2 -> {
                val picsBuilder = StringBuilder()
                picUrls.forEach {
                    picsBuilder.append(it)
                    picsBuilder.append(",")
                }
                val mixedPics = picsBuilder.toString()
                if (mixedPics.isNotEmpty()) {
                    // Same join as topicIds: picture URLs in upload order, comma-separated, with
                    // no trailing comma.
                    params["picUrls"] = mixedPics.substring(0,mixedPics.length-1)
                }
            }

            3 -> {
                val upload = uploadRecords["voice"]
                if (upload != null) {
                    params["tape"] = upload.url ?: ""
                    // Durations are stored in milliseconds and sent in whole seconds: 15300
                    // becomes "15".
                    params["tapeDuration"] = ((upload.duration ?: 0L) / 1000).toString()
                }
            }

            4 -> {
                val upload = uploadRecords["video"]
                if (upload != null) {
                    // The cover is the URL written by the video cover upload callback, or "" if
                    // that upload failed.
                    params["videoCover"] = upload.cover
                    params["videoUrl"] = upload.url ?: ""
                    params["videoDuration"] = ((upload.duration ?: 0L) / 1000).toString()
                }
            }

            else -> {
            }
        }

        viewModel.publishMoment(params)
    }

    private fun onBackRequested() {
        // Any content (text or media) asks for confirmation before leaving. An empty editor closes
        // at once.
        if (mediaType in 1..4) {
            dialogManager.showOkCancelDialog(
                getString(R.string.tip_tips),
                getString(R.string.edit_exit_moment), getString(R.string.ok),
                getString(R.string.cancel),
                false, 1
            ) { finish() }
        } else {
            dialogManager.dismissDialog()
            finish()
        }
    }

    private fun initData() {
        // Starts from empty topic, media and picture state, then wires the recorder and its
        // buttons.
        topicPositions.clear()
        uploadRecords.clear()
        picUrls.clear()
        bindListeners()
    }

    private fun observeViewModel() {
        viewModel.statusLiveData.observe(this) {
            dialogManager.dismissDialog()
            // The status arrives as a string. "200" closes the screen after a success toast; any
            // other code is only logged.
            if (it?.toInt() == 200) {
                ToastUtil.show(getString(R.string.moment_release_success))
                finish()
            } else {
                LogUtil.debug(logTag, "==submit result code=$it")
            }
        }
        viewModel.exceptionLiveData.observe(this) {
            dialogManager.dismissDialog()
            it?.let {
                ToastUtil.show(it.errorMessage)
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.setOnBackBtnListener {
            // The toolbar back button is ignored while recording is pressed; the system back
            // button goes to onBackRequested directly.
            if(!isRecordPressed)
                onBackRequested()
        }
        binding.toolbar.setOnRightTitleClickListener {
            // Publishing is allowed only when there is content, which the right-title colour from
            // updateTitleColor also reflects.
            if (mediaType in 1..4) {
                submitMoment()//发布
            }
        }
        updateTitleColor(mediaType in 1..4)

        // The length filter caps input at 500 characters, so the watcher's "reached the limit"
        // branch fires at exactly 500.
        binding.et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxContentLength))
        bindTextWatcher(binding.et, viewModel.inputCountLiveData, maxContentLength)

        binding.et.setOnClickListener {
            // A tap that lands inside the topic prefix puts the cursor back after it.
            restoreCursor()
        }

    }

    // keeps the cursor behind the inserted topics
    private fun restoreCursor(){
        // Only moves the cursor forward. A position already after the topics is left as it is.
        if (binding.et.selectionStart< editPosition)
            Selection.setSelection(binding.et.text, editPosition)
    }

    /**
     * 监听输入文字
     * @param etInput
     * @param data
     * @param maxLength
     */
    private fun bindTextWatcher(
        etInput: EditText,
        data: MutableLiveData<String>,
        maxLength: Int
    ) {
        // On every edit this listener updates the counter, the counter colour, the text-only media
        // type, and removes a topic the user has started to erase.
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val count = s?.length ?: 0
                // Publishes a label such as "37/500" to the view model for the counter.
                data.setValue("$count/$maxLength")
                if (s != null && s.length == maxContentLength) {
                    binding.et.takeIf { true }?.let {
                        binding.tvPublish.setTextColor(
                            ContextCompat.getColor(
                                this@EditMomentActivity,
                                R.color.color_red_ccfa3c55
                            )
                        )
                    }
                } else {
                    binding.tvPublish.setTextColor(
                        ContextCompat.getColor(
                            this@EditMomentActivity,
                            R.color.color_FF9594A2
                        )
                    )
                }
                // Only the text states move here: 1 becomes 0 when emptied, and 0 becomes 1 when
                // typed into. Media types 2 to 4 are left alone.
                if (s != null && s.isEmpty()) {// 没有内容
                    if (mediaType == 1) {
                        setMediaType(0)
                    }
                } else {
                    if (mediaType <= 0) {
                        setMediaType(1)
                    }
                }

                // the cursor moved into the topics: remove the last topic
                if(binding.et.selectionStart<editPosition) {
                    val size = topicPositions.size() - 1
                    if (size <0)
                        return
                    val end = editPosition - 1
                    editPosition -= topicTexts[size].length
                    topicTexts[size] = ""
                    topicPositions.delete(size)
                    binding.et.editableText.delete(editPosition, end)
                }
            }
        })
    }

    private fun compressVideo(resource: Any) {
        // Only a Uri or a String path can be fed to the video processor; anything else is rejected
        // with a toast.
        if (resource !is Uri && resource !is String) {
            Toast.makeText(this, "the resource is empty", Toast.LENGTH_SHORT).show()
            return
        }
        // Compression blocks, so it runs on its own thread. Results reach the UI only through
        // messages to handler.
        Thread {
            // Each run writes to a new timestamped temp file. Its parent directory is created
            // first so the processor can write there.
            val outputVideo = TempFiles.getTempFile("video_${System.currentTimeMillis()}.mp4")
            outputVideo?.parentFile?.mkdirs()
            try {
                val request = if (resource is Uri) {
                    VideoProcessor.processor(this).input(resource)
                } else {
                    VideoProcessor.processor(this).input(resource as String)
                }
                request
                    .output(outputVideo.path)
                    .bitrate(3584_000) // 3.5M左右
                    .frameRate(24) //压缩帧数
                    .progressListener { i ->
                        val handlerMsg = handler.obtainMessage()
                        // Progress update handler
                         if (i >= 1.0f) {
                             handlerMsg.what = successWhat
                             handlerMsg.obj = outputVideo
                        } else {
                            handlerMsg.what = progressWhat
                            handlerMsg.arg1 = (i * 100).toInt()
                        }
                        handler.sendMessage(handlerMsg)
                    }
                    .process()
            } catch (e: Exception) {
                LogUtil.debug(logTag,"compressVideo exception msg="+e.message)
                // Code 1 makes ResultHandler close the dialog and hide the progress overlay.
                handler.sendEmptyMessage(1)
            }
        }.start()
    }

    private fun openMediaSelector() {
        // Returns to onActivityResult under mediaRequestCode with a single video.
        MediaSelActivity.startActivity(this, mediaRequestCode,0,true)
    }

    private fun showRecordingTimer(){
        binding.rlBottom.visibility = View.VISIBLE
        // A "%s" format shows the chronometer's plain elapsed time.
        binding.chronoRecord.format = "%s"
        resetRecordingUi()
    }

    private fun hideRecordHint(){
        binding.rlBottom.visibility = View.GONE
    }

    private fun dismissLoading() {
        dialogManager.dismissDialog()
    }

    override fun takeSuccess(result: TResult?) {
        dialogManager.showProgressDialog(this, getString(R.string.loading_toast_01))
        // Without an image or a compressed path, the dialog opened just above is closed again and
        // nothing is uploaded.
        val imgPath = if (result?.image == null || StringUtil.isEmpty(result.image.compressPath)) {
            ToastUtil.show(getString(R.string.photo_uri_error))
            dialogManager.dismissDialog()
            return
        } else {
            result.image.compressPath
        }
        // A camera capture uploads as a single picture, so success closes the dialog instead of
        // moving to a queue.
        uploadCover(imgPath)
    }

    override fun takeCancel() {
        LogUtil.debug(logTag, "==takeCancel==")
    }

    override fun takeFail(result: TResult?, msg: String?) {
        ToastUtil.show(msg)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // A WAIT result means a runtime permission request is pending. The call is kept so
        // onRequestPermissionsResult can resume it.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TakePhoto gets every result first, so camera captures reach takeSuccess. The selector's
        // own request codes are handled below.
        val takePhoto = getTakePhoto()
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null)
            if (requestCode == photoRequestCode) {
                val paths = data.getParcelableArrayListExtra<LocalMediaData>(MediaSelActivity.imagesExtraKey)
                if (paths == null) {
                    Toast.makeText(this, "fail", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only pictures that have a compressed path are queued; the others are logged and
                // skipped.
                paths.indices.forEach {
                    if(paths[it].compressPath.isNotEmpty()){
                        pendingVideos.offer(paths[it].compressPath)
                    }else{
                        LogUtil.debug(logTag, "==存在未压缩或压缩失败的数据name="+paths[it].name+",realPath="+paths[it].realPath)
                    }
                }
                dialogManager.showLoadingDialog(this,getString(R.string.loading_toast_01))
                // Starts the sequential upload chain. Each finished upload, successful or not,
                // pulls the next path until the queue is empty.
                uploadNextVideo()
            } else if (requestCode == mediaRequestCode) {
                val mediaData = data.getParcelableExtra<LocalMediaData>(MediaSelActivity.videoExtraKey)
                if (mediaData == null) {
                    Toast.makeText(this, "fail", Toast.LENGTH_SHORT).show()
                    return
                }
                // A video without a thumbnail is refused, because the thumbnail is uploaded as the
                // post's cover.
                if (mediaData.videoThumbPath.isEmpty()) {
                    Toast.makeText(this, "video thumbImg is empty", Toast.LENGTH_SHORT).show()
                    return
                }
                val uploadRecordData = FUploadRecordData(
                    mediaData.path,
                    mediaData.duration,
                    "",
                    true,
                    "",
                    mediaData.size
                )
                // The cover callback writes its URL into whichever "video" record is stored when
                // the callback runs; the record is put a few lines below.
                uploadCover(
                    mediaData.videoThumbPath,
                    isVideo = true
                )
                // A content URI is converted to a file path so the original can still be uploaded
                // if compression produces a larger file.
                val absolute = MediaTypeUtil.isUri(mediaData.path)
                val outputVideo = if (absolute) Uri.parse(mediaData.path) else mediaData.path
                if(absolute) {
                    val videoAbsolutePath = UriUtils.uri2File(outputVideo as Uri)?.absolutePath ?: ""
                    uploadRecordData.filePath = videoAbsolutePath
                    LogUtil.debug(logTag, "====videoAbsolutePath=$videoAbsolutePath")
                }
                putUploadRecord(2, uploadRecordData)
                // Compression hands over to ResultHandler, which calls uploadVideo with either the
                // compressed or the original file.
                compressVideo(outputVideo!!)
            }
    }

    private fun showPhotoSourceDialog(maxLength:Int) {
        // Two entries: camera capture, which is gated by the CAMERA permission, and the local
        // picture selector limited to maxLength.
        val items = arrayListOf(
            ChatMenuItem(getString(R.string.photo_upload)) {
                //system camera
                checkPermission(cameraCallback, R.string.ask_camera, Manifest.permission.CAMERA)
            },
            ChatMenuItem(getString(R.string.photo_local)) {
                MediaSelActivity.startActivity(this, photoRequestCode,maxLength)
            }
        )
        dialogManager.showMenuDialog(items, getString(R.string.cancel), false)
    }

    private val cameraCallback = PermissionActivity.PermissionCallback {
        // A fresh temp JPEG is the capture target for each shot; TakePhoto compresses it and
        // reports the result to takeSuccess.
        val path = TempFiles.getTempFile("picture_${System.currentTimeMillis()}.jpg")
        path?.parentFile?.mkdirs()
        val imageUri = Uri.fromFile(path)
        val compressConfig = CompressConfig.Builder().create()
        getTakePhoto()?.onEnableCompress(compressConfig, false)
        if (imageUri != null) {
            getTakePhoto()?.onPickFromCapture(imageUri)
        }
    }

    private fun insertTopic(topic: String){
        // The topic's last character gets a second colour span, separate from the body. This keeps
        // the trailing separator apart from the coloured topic.
        val spannable = SpannableString(topic)
        val length = topic.length
        val color = Color.parseColor("#FF28AAFF")
        spannable.setSpan(ForegroundColorSpan(color), 0, length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF333333")), length - 1,length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Inserting at editPosition and then advancing it keeps topics in selection order: "#a "
        // then "#bc " moves editPosition 0 → 3 → 7.
        binding.et.editableText.insert(editPosition,spannable)
        editPosition += (length)
    }

    /**
     * isVideo sends the resulting URL to the video cover. mutil marks a picture that belongs to
     * the queued batch, so either outcome moves on to the next path instead of closing the dialog.
     */
    private fun uploadCover(path: String, isVideo: Boolean = false, mutil: Boolean = false) {
        if (fileService == null)
            fileService = FileServiceImpl()
        fileService?.uploadPhoto(File(path), false)
        fileService?.setUploadSateListener(object : FileServiceImpl.onUploadSateListener {
            override fun uploadSuccess(url: String) {
                if (isVideo) {
                    uploadRecords["video"]?.cover = url
                } else {
                    // Each picture URL is appended and the grid is refreshed, which also sets
                    // mediaType to 2.
                    picUrls.add(url)
                    showPicList()
                    if (mutil) {
                        uploadNextVideo()
                    } else {
                        dialogManager.dismissDialog()
                    }
                }
            }

            override fun uploadFail() {
                // A failed cover leaves "" in the record, which submitMoment then sends as
                // videoCover.
                if (isVideo) uploadRecords["video"]?.cover = ""
                if (mutil) {
                    LogUtil.debug(logTag, "==uploadPic=multi=fail==+1")
                    uploadNextVideo()
                } else {
                    ToastUtil.show(getString(R.string.load_fail))
                    dialogManager.dismissDialog()
                }
            }
        })
    }

    private fun uploadNextVideo() {
        // Despite the name, this drains the picture queue, uploading each path as a picture in
        // batch mode. An empty queue closes the loading dialog.
        val filePath = pendingVideos.poll()
        if (filePath != null) {
            uploadCover(
                filePath,
                mutil = true
            )
        } else {
            dialogManager.dismissDialog()
        }
    }

    private fun putUploadRecord(type: Int, data: FUploadRecordData) {
        when (type) {
            // Type 1 stores the voice record and type 2 the video record. Any other type is
            // ignored.
            1 -> uploadRecords["voice"] = data
            2 -> uploadRecords["video"] = data
            else -> {}
        }
    }

    /**
     * 更改标题颜色
     * @param enable
     */
    private fun updateTitleColor(enable: Boolean) {
        if (enable) {
            // Darker title colour when there is something to publish, lighter otherwise, matching
            // the check in the right-title click handler.
            binding.toolbar.setRightBtnTitleColor(ContextCompat.getColor(this@EditMomentActivity, R.color.color_333333))
        } else {
            binding.toolbar.setRightBtnTitleColor(ContextCompat.getColor(this@EditMomentActivity, R.color.color_8C8C8C))
        }
    }

    private fun showCompressProgress(progress: Int) {
        if (progressView == null) {
            // The overlay is inflated from its stub only once and then shown or hidden.
            progressView = binding.ivVideo.viewStub?.inflate()
        }
        // Values outside 0..100, such as the -1 ResultHandler sends, hide the overlay.
        if (progress in 0..100) {
            progressView?.visibility = View.VISIBLE
            val progressBinding = binding.ivVideo.binding as LayoutPageProgressLoadingBinding
            progressBinding.messageText.text =
                getString(R.string.loading_compress_progress) + progress + "%"
            // The listener consumes every touch, so the overlay blocks taps on the editor while
            // compression runs.
            progressBinding.contentLayout.setOnTouchListener { _, _ -> true }
        } else {
            progressView?.visibility = View.GONE
        }
    }

    /**
     * ResultHandler keeps only a weak reference, so the worker thread's messages do not keep a
     * finished activity alive.
     */
    private val handler = ResultHandler(this)
    private fun setMediaType(type: Int) {
        mediaType = type
        // The button bound as btnLocation stays enabled for text and picture states only while
        // fewer than 9 pictures exist. The other two buttons are enabled only in text states.
        binding.btnLocation.setEnable(((type == 2 || type == 1 || type == 0)&&picUrls.size!=9))
        binding.btnDraft.setEnable(type == 1 || type == 0)
        binding.btnPreview.setEnable(type == 1 || type == 0)
        updateTitleColor(mediaType in 1..4)
    }

    private fun showUploadedMedia(url: String) {
        if (isVideoUpload) {
            // The URL is kept only if the matching record exists; otherwise the result is dropped
            // without changing the screen.
            val upload = uploadRecords["video"]?:return
            upload.url = url
            setMediaType(4)
            if (videoView == null) {
                videoView = binding.ivTag.viewStub?.inflate()
            }
            videoView?.visibility = View.VISIBLE
            val ivBinding = binding.ivTag.binding as LayoutMomentVideoBinding
            AvatarLoader.loadNoAnimation(this@EditMomentActivity, upload.cover, ivBinding.avatarImage)
            ivBinding.rightImage.visibility = View.VISIBLE
            // Removing the video returns to the text state, 1 or 0, depending on whether the
            // editor has non-blank text.
            ivBinding.rightImage.setOnClickListener {
                uploadRecords.remove("video")
                if (binding.et.text.isNullOrBlank()) {
                    setMediaType(0)
                } else {
                    setMediaType(1)
                }
                videoView?.visibility = View.GONE
            }
            ivBinding.contentLayout.setOnClickListener {
                MomentPlayerActivity.startVideo(this@EditMomentActivity, url)
            }
        } else {
            val upload = uploadRecords["voice"]?:return//不存在，数据有误
            upload.url = url
            hideRecordHint()
            setMediaType(3)
            if (voiceView == null)
                voiceView = binding.ivEmoji.viewStub?.inflate()
            voiceView?.visibility = View.VISIBLE
            val bind = binding.ivEmoji.binding as LayoutMomentVoiceBinding
            bind.textCount.text = DateUtil.formatDuration(upload.duration ?: 0L)
            bind.layoutRoot.setOnClickListener {
                // Plays the local recording, not the uploaded URL, and passes its length in
                // seconds.
                AudioUtils.INSTANCE.play(
                    bind,
                    upload.filePath?:"",
                    (upload.duration ?: 0L) / 1000
                )
            }
        }
    }

    private fun showPicList() {
        setMediaType(2)
        // The grid is inflated and its adapter created only once. Later calls only resubmit
        // picUrls.
        if (picView == null) {
            picView = binding.ivPhoto.viewStub?.inflate()
            picView?.visibility = View.VISIBLE
            val layoutManagerBinding = binding.ivPhoto.binding as LayoutMomentPicBinding
            layoutManagerBinding.mRvList.layoutManager = GridLayoutManager(this@EditMomentActivity, 4)
            picAdapter = PicAdapter(this@EditMomentActivity)
            layoutManagerBinding.mRvList.adapter = picAdapter
        }
        picAdapter.submitList(picUrls)
    }

    override fun initViews() {
        // getBindingConfig reads viewModel, so this has to run before the binding is built.
        viewModel = getActivityViewModel(MomentViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    /**
     * ClickActions is attached as an extra binding variable so the layout's click attributes reach
     * it.
     */
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_edit_moment, viewModel).addBindingParam(
            5,
            ClickActions()
        )
    }

    private fun uploadVideo(videoPath:File){
        val upload = uploadRecords["video"]
        // The record's path becomes the file actually uploaded.
        upload?.filePath = videoPath.path
        dialogManager.showProgressDialog(this@EditMomentActivity, getString(R.string.loading_toast_02))
        // Set before the upload starts so the onUpload callback stores the URL on the video
        // record.
        isVideoUpload = true
        LogUtil.debug(logTag,"upload Video")
        ServiceManager.getService(IFileService::class.java).upload(videoPath)
    }

    override fun onBackPressed() {
        onBackRequested()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode,  permissions, grantResults)
        // Forwards the result together with the saved invokeParam, so a TakePhoto call waiting on
        // a permission can continue.
        PermissionManager.handlePermissionsResult(
            this,
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
            invokeParam,
            this
        )
    }

    override fun onStop() {
        super.onStop()
        // Stops and releases voice playback started from the voice preview whenever the screen
        // leaves view.
        AudioUtils.INSTANCE.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews; the view model is already set from initViews.
        binding = getBinding() as ActivityEditMomentBinding
        setupViews()
        initData()
        observeViewModel()
    }

    override fun onTopicsSelected(
        positions: SparseIntArray,
        topics: Array<String>
    ) {
        // Earlier topics are deleted from the editor first, so choosing again replaces the prefix
        // instead of adding to it.
        clearTopics()
        for (i in topics.indices){
            // Slots fill from index 0 up to the first empty topic. This keeps topicPositions keys
            // contiguous for the text watcher.
            if (topics[i].isNotEmpty()) {
                topicPositions.put(i,  positions.get(i))
                topicTexts[i] = topics[i]
                insertTopic(topics[i])
            }else
                break
        }
    }

    private fun clearTopics() {
        topicPositions.clear()
        topicTexts[0]=""
        topicTexts[1]=""
        topicTexts[2]=""
        topicTexts[3]=""
        topicTexts[4]=""
        // Removes the whole topic prefix from the editor text, then resets the insertion point to
        // the start.
        binding.et.editableText.delete(0,editPosition)
        editPosition = 0
    }

    override fun onRecordReady() {
        //准备录音
    }

    override fun onRecordStart(p0: File?, p1: RecordType?) {
        // Marking the recorder as running comes first, so a later stop or cancel reaches it even
        // if the UI update is skipped.
        isRecording = true
        //开始录音
        if (!isRecordPressed) {//未启动
            return
        }
        binding.tvCount.text = getString(R.string.moment_audio_record_info2)
        binding.ivClose.setImageResource(R.drawable.ic_voice_img_bg)
        binding.chronoRecord.base = SystemClock.elapsedRealtime()
        binding.chronoRecord.start()
    }

    override fun onRecordSuccess(p0: File?, p1: Long, p2: RecordType?) {
        //录音成功
        if (p0 == null || isCancelled) {
            return
        }
        binding.ivCover.visibility = View.VISIBLE
        binding.ivAddImage.visibility = View.VISIBLE
        binding.tvCount.text = getString(R.string.moment_ok_audio_record)
        // The voice record holds the local file and its length in milliseconds. The upload button
        // sends that file and fills in the URL later.
        putUploadRecord(1, FUploadRecordData(p0.path, p1, ""))
        isVideoUpload = false
    }

    override fun onRecordFail() {
        Toast.makeText(this, RenlaBexApplication.getContext().getString(R.string.recording_error), Toast.LENGTH_SHORT).show()
        // A failure resets the recording UI and both recording flags.
        resetRecordingUi()
        //录音失败
    }

    override fun onRecordCancel() {
        //取消录音
        ToastUtil.show(getString(R.string.cancel_voice))
    }

    override fun onRecordReachedMaxTime(p0: Int) {
        //达到最大录音时长
        isRecordPressed = false
        isRecording = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopRecordingUi()
        // Ends the recording through the recorder's own handling, passing its argument through
        // unchanged.
        audioRecorder?.handleEndRecord(true, p0)
    }

    private class ResultHandler(act: EditMomentActivity) : Handler() {
        private val activityRef: WeakReference<EditMomentActivity> = WeakReference(act)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            // Any message closes the open dialog before being handled.
            activity?.dialogManager!!.dismissDialog()
            if (msg.what == 1) {
                activity.dialogManager?.dismissDialog()
                // Compression failed: the progress overlay is hidden and no upload starts.
                activity.showCompressProgress(-1)
            } else if (msg.what == activity.successWhat) {
                val outputVideo = msg.obj as File
                if (outputVideo.isFile) {
                    val uploadRecordData = activity.uploadRecords["video"]
                    LogUtil.debug("MediaThingsHandler","compress 后路径："+outputVideo.path+"，大小="+outputVideo.length() +
                            ",originLength="+uploadRecordData?.size)
                    // upload the original file when compressing made it larger
                    if (uploadRecordData?.filePath.isNullOrEmpty() || outputVideo.length()<=(uploadRecordData?.size?:0))
                        activity.uploadVideo(outputVideo)
                    else
                        activity.uploadVideo(File(uploadRecordData?.filePath!!))
                }
                activity.showCompressProgress(-1)
            } else if (msg.what == activity.progressWhat) {
                // arg1 carries the percentage, from 0 to 99, computed in compressVideo.
                activity.showCompressProgress(msg.arg1)
            }
        }

    }

    /**
     * Receives the URL for a voice or video upload sent through IFileService. showUploadedMedia
     * chooses the record by isVideoUpload.
     */
    @CoreEvent(coreClientClass = IFileServiceClient::class)
    fun onUpload(url:String){
        dialogManager.dismissDialog()
        showUploadedMedia(url)
    }

    @CoreEvent(coreClientClass = IFileServiceClient::class)
    fun onUploadFail(){
        dialogManager.dismissDialog()
        Toast.makeText(this@EditMomentActivity,getString(R.string.upload_fail),Toast.LENGTH_SHORT).show()
    }
}
