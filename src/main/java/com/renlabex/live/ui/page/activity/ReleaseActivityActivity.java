/*
 * Collects the details for releasing a room activity and submits them through
 * RoomActivityViewModel. Text fields, a date picker, a duration picker and a photo capture-or-pick
 * flow each write into LiveData fields on the view model. Observers and picker callbacks then call
 * updateSubmitState to recolour the submit button. Photos go through TakePhoto with crop and
 * compression, then FileServiceImpl uploads them, and the returned URL is stored and shown as the
 * cover. Submitting sends the stored values as one Rx Single request and closes the screen when
 * the server reports success.
 */
package com.renlabex.live.ui.page.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.file.TempFiles;
import com.renlabex.live.ui.base.BaseActivity;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.torsabex.file.FileServiceImpl;
import com.torsabex.user.VersionsService;
import com.galderia.su.ui.common.permission.PermissionActivity;
import com.galderia.su.utils.AvatarLoader;
import com.wsph.takephoto.app.TakePhoto;
import com.wsph.takephoto.app.TakePhotoImpl;
import com.wsph.takephoto.compress.CompressConfig;
import com.wsph.takephoto.model.CropOptions;
import com.wsph.takephoto.model.InvokeParam;
import com.wsph.takephoto.model.TContextWrap;
import com.wsph.takephoto.model.TResult;
import com.wsph.takephoto.permission.InvokeListener;
import com.wsph.takephoto.permission.PermissionManager;
import com.wsph.takephoto.permission.TakePhotoInvocationHandler;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.disposables.Disposable;

import app.magic.RoomActivityViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.ReleaseActivityBinding;

import menu.ChatMenuItem;

import io.reactivex.SingleObserver;

public class ReleaseActivityActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Used as the log tag by every LogUtil call in this class.
     */
    public final String tag = getClass().getSimpleName();
    private ReleaseActivityBinding mBinding;
    private TimePickerView datePicker;
    private OptionsPickerView<String> optionsPicker;
    /**
     * Filled in step with goldList by loadDurationOptions, so index i of each list describes the
     * same choice; the duration picker relies on this when it reads both lists with one index.
     */
    private final ArrayList<String> durationList = new ArrayList<>();

    private final ArrayList<String> goldList = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting on a runtime permission, so
     * onRequestPermissionsResult can resume it once the user answers.
     */
    private InvokeParam invokeParam;

    RoomActivityViewModel viewModel;

    @Override
    protected DataBindingConfig getBindingConfig() {

        // Binds the layout to the view model and exposes a ClickHandler to it as the proxy
        // variable, whose methods the layout calls.
        return new DataBindingConfig(R.layout.activity_release_activity, viewModel)
                .addBindingParam(BR.proxy, new ClickHandler());
    }

    public class ClickHandler {
        public void onClose() {
            finish();
        }

        /**
         * Submits only when all five values are set; titleText, the uploaded photo URL, is part of
         * this check although updateSubmitState does not look at it.
         */
        public void onSubmitClick() {
            if (viewModel.remarkText.getValue() != null
                    && viewModel.titleText.getValue() != null
                    && viewModel.imageUrl.getValue() != null
                    && viewModel.startTime.getValue() != null
                    && viewModel.durationMinutes.getValue() != null) {
                ReleaseActivityActivity.this.submitRelease();
            }
        }

        public void onPhotoClick() {
            showPhotoDialog();
        }
        public void onDateClick() {
            // The picker is built once on first use and then reused, so the range computed in
            // showDatePicker stays fixed at the day of the first tap.
            if (datePicker == null) {
                ReleaseActivityActivity.this.showDatePicker();
            }
            datePicker.show(mBinding.classLabel);
        }

        public void onDurationClick() {
            // loadDurationOptions has already filled durationList in onCreate, so the picker built
            // here has its options.
            if (optionsPicker == null) {
                showDurationPicker();
            }
            optionsPicker.show(mBinding.reminderText);
        }

    }

    @Override
    protected void initViews() {

        viewModel = getViewModel(RoomActivityViewModel.class);
    }

    @Override
    protected boolean blackStatusBar() {
        return true;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built lazily, and the implementation is wrapped by TakePhotoInvocationHandler bound
            // to this activity, so its calls pass through invoke for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private FileServiceImpl fileService;

    private String formatDate(Date date) {
        // A new formatter on each call with Locale.US keeps the digits ASCII; the pattern gives a
        // 24-hour time to the minute, with no seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return format.format(date);
    }

    public void showDatePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        int baseYear = endDate.get(Calendar.YEAR);
        int baseMonth = endDate.get(Calendar.MONTH);
        int baseDay = endDate.get(Calendar.DAY_OF_MONTH);
        // set(year, month, day) changes only those fields, so the start keeps the current hour and
        // minute.
        startDate.set(baseYear, baseMonth, baseDay);
        // Calendar is lenient by default, so a day past the end of the month rolls forward; adding
        // 105 days to any date lands about three and a half months later.
        endDate.set(baseYear, baseMonth, baseDay + 105);
        defaultDate.set(baseYear, baseMonth, baseDay);
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted text is for display and the epoch milliseconds are the value that
                // submitRelease sends.
                viewModel.ticketText.setValue(formatDate(date));
                viewModel.startTime.setValue(date.getTime());
                updateSubmitState();
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(true)
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, endDate)
                .setDate(defaultDate)
                .setSubmitColor(0xFF0BDDCE)
                .setSubCalSize(15)
                .setTitleSize(Gravity.CENTER)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(0xFFffffff)
                .setBgColor(0xFFf8f8f8).setTitleText(getString(R.string.date)).build();
        // Only a picker built with isDialog(true) has a dialog, hence the null check before the
        // container is pinned full-width to the bottom.
        final Dialog pickerDialog = datePicker.getDialog();
        if (pickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window window = pickerDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
        }
    }

    private void showDurationPicker() {
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                viewModel.uidText.setValue(durationList.get(options1));
                // Strips the "h" suffix and keeps the number, so the option "2h" stores 2; an
                // option that is not a number once "h" is removed would make parseInt throw.
                viewModel.durationMinutes.setValue(Integer.parseInt(durationList.get(options1).replace("h", "")));

                // The gold value at the same index fills the format string, so with the default
                // lists any choice shows 100.
                viewModel.descriptionText.setValue(String.format(ReleaseActivityActivity.this.getString(R.string.info_activity_rel), goldList.get(options1)));
                updateSubmitState();

            }
        }).setItemVisibleCount(5)
                .setSubmitColor(0xFF0BDDCE)
                .setSubCalSize(15)
                .setTitleSize(Gravity.CENTER)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(0xFFffffff)
                .setBgColor(0xFFf8f8f8)
                .setTitleText(getString(R.string.duration))
                .build();

        optionsPicker.setPicker(durationList);
        // Preselects the first option so the wheel does not start on an empty position.
        optionsPicker.setSelectOptions(0);

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means the permission request is now pending; the call is kept so
        // onRequestPermissionsResult can replay it, and the same type is returned so TakePhoto
        // holds off for now.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results are handed to TakePhoto first, which reports back
        // through takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below read mBinding and viewModel, so they run after super.onCreate.
        // loadDurationOptions must run before the duration picker is first opened.
        mBinding = (ReleaseActivityBinding) getBinding();
        setupInputFilters();
        loadDurationOptions();
        observeInputs();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a TakePhoto permission type and resumes or drops the
        // saved invokeParam.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    private void onContentChanged(String content) {
        // An empty value only greys the button; a non-empty one recomputes the state from all
        // required fields instead of setting it directly.
        if (TextUtils.isEmpty(content)) {
            mBinding.modeText.setBackgroundResource(R.drawable.bg_d8d8d8_corner25);
        } else {
            updateSubmitState();
        }
    }

    private void onTitleChanged(String content) {
        if (TextUtils.isEmpty(content)) {
            mBinding.modeText.setBackgroundResource(R.drawable.bg_d8d8d8_corner25);
        } else {
            updateSubmitState();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The progress dialog opens before the path check so both branches, as well as the upload
        // callbacks, dismiss it.
        getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02));
        // Only the compressed path is used, which exists because compression is turned on before
        // each capture or pick.
        if (result.getImage() != null && !StringUtil.isEmpty(result.getImage().getCompressPath())) {
            if (fileService == null) {
                fileService = new FileServiceImpl();
            }
            // The listener is replaced on each photo, so only the latest callbacks act on a shared
            // fileService.
            fileService.setUploadSateListener(new FileServiceImpl.onUploadSateListener() {


                @Override
                public void uploadFail() {
                    getDialogManager().dismissDialog();
                }

                @Override
                public void uploadSuccess(String fileUrl) {
                    getDialogManager().dismissDialog();
                    // The uploaded URL goes into titleText, which observeInputs wires to
                    // showCover, so the cover preview refreshes on its own.
                    viewModel.titleText.setValue(fileUrl);
                    ReleaseActivityActivity.this.updateSubmitState();
                    Log.e("uploadSuccess======>>", fileUrl);
                }
            });
            fileService.uploadPhoto(new File(result.getImage().getCompressPath()), false);

        } else {
            showToast(getString(R.string.photo_uri_error));
            getDialogManager().dismissDialog();
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtil.debug(tag, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtil.debug(tag, "takeCancel");
    }

    private void requestCameraPermission() {

        checkPermission(cameraCallback, R.string.ask_camera, Manifest.permission.CAMERA);
    }

    private PermissionActivity.PermissionCallback cameraCallback = new PermissionActivity.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            // The current time in the file name gives each capture its own temp file, and the
            // parent folder is created first so the camera has somewhere to write.
            File file = TempFiles.getTempFile("picture_" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            CompressConfig compressConfig = new CompressConfig.Builder().create();
            getTakePhoto().onEnableCompress(compressConfig, true);
            // Crops to a fixed 688 by 380 ratio, the same ratio pickFromGallery uses, so both
            // sources produce covers of the same shape.
            CropOptions cropOptions = new CropOptions.Builder().setAspectX(688)
                    .setAspectY(380)
                    .setWithOwnCrop(true).create();
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
        }
    };

    private void pickFromGallery() {
        CompressConfig compressConfig = new CompressConfig.Builder().create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(688)
                .setAspectY(380)
                .setWithOwnCrop(true).create();
        File file = TempFiles.getTempFile("picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
    }

    private void submitRelease() {
        // The request runs on the io scheduler and its callbacks on the main thread, since they
        // touch views and show toasts.
        viewModel.releaseActivity(viewModel.remarkText.getValue(), viewModel.imageUrl.getValue(), viewModel.titleText.getValue(), viewModel.startTime.getValue(), viewModel.durationMinutes.getValue()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ServiceResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The button is disabled while the request runs and made clickable again in each
                // result callback, so no outcome leaves it stuck.
                mBinding.modeText.setClickable(false);
                LogUtil.warn(tag, ":onSubscribe ");
                // The Disposable is stored on the activity so the pending request can be reached
                // from outside this observer.
                ReleaseActivityActivity.this.disposable = d;
            }

            @Override
            public void onSuccess(ServiceResult responseBody) {

                mBinding.modeText.setClickable(true);
                // The envelope is decrypted before isSuccess and getMessage are read, so both see
                // the decoded result.
                responseBody.decryptEnvelope(new TypeToken<ServiceResult>() {
                }.getType());
                if (responseBody.isSuccess()) {

                    showToast(getString(R.string.operate_success));
                    // Closes the screen only on success; a failure leaves the inputs in place and
                    // shows the server message.
                    finish();

                } else {
                    showToast(responseBody.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mBinding.modeText.setClickable(true);
                showToast(getString(R.string.load_failed));
            }
        });
    }

    private void observeInputs() {
        // Each observer runs once with the current value when first attached and again on every
        // change.
        viewModel.remarkText.observe(this, this::onTitleChanged);
        viewModel.imageUrl.observe(this, this::onContentChanged);
        viewModel.titleText.observe(this, this::showCover);

    }

    private void showCover(String url) {
        AvatarLoader.loadDefault(this, url, mBinding.playIcon);
    }

    private void loadDurationOptions() {
        // Reads the roomActivityGold entry from the shared config; a null config, or an empty
        // value, falls through to the fixed defaults.
        SafeJson safeJson = ServiceManager.getService(VersionsService.class).getConfigData();
        String strGolds = null;
        if (safeJson != null) {
            strGolds = safeJson.getStringOrEmpty("roomActivityGold");
            LogUtil.debug(tag, "----->" + strGolds);
        }
        if (strGolds != null && !strGolds.equals("")) {
            String[] arrays = strGolds.split(",");
            LogUtil.debug(tag, "strGolds-----> " + arrays.length);
            LogUtil.debug(tag, "strGolds-----> " + arrays.toString());
            for (int i = 0; i < arrays.length; i++) {
                // Each comma-separated entry is split at its first underscore, so "2_300" adds
                // "2h" to durationList and "300" to goldList; an entry with no underscore makes
                // substring(0, -1) throw.
                durationList.add(arrays[i].substring(0, arrays[i].indexOf("_")) + "h");
                goldList.add("" + arrays[i].substring(arrays[i].indexOf("_") + 1));
            }
        } else {
            // Three one-, two- and three-hour options, each priced at 100, are used when the
            // config gives nothing.
            durationList.add("1h");
            durationList.add("2h");
            durationList.add("3h");

            goldList.add("100");
            goldList.add("100");
            goldList.add("100");
        }
        LogUtil.debug(tag, "time------>" + durationList.toString());
        LogUtil.debug(tag, "golds------>" + goldList.toString());


    }

    private void setupInputFilters() {
        // Sets the starting value of descriptionText, which is later replaced by the duration
        // picker's formatted text.
        viewModel.descriptionText.setValue(getString(R.string.release_activity));
        // The length filters cap input at the same maximum that bindCounter shows, so a typed
        // count cannot pass it.
        mBinding.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mBinding.noticeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});

        // Counters start at zero because the watchers below only fire on the first change of text.
        viewModel.nameText.setValue("0/30");
        viewModel.coverUrl.setValue("0/150");

        bindCounter(mBinding.nameInput, viewModel.nameText, 30);
        bindCounter(mBinding.noticeInput, viewModel.coverUrl, 150);
    }

    /**
     * 提交状态
     */
    public void updateSubmitState() {
        // Only changes the background; the button's clickable state is handled by submitRelease,
        // and the final check is in ClickHandler.onSubmitClick.
        if (viewModel.remarkText.getValue() != null
                && viewModel.imageUrl.getValue() != null
                && viewModel.startTime.getValue() != null
                && viewModel.durationMinutes.getValue() != null) {
            mBinding.modeText.setBackgroundResource(R.drawable.bg_8561ff_corner25);
        } else {
            mBinding.modeText.setBackgroundResource(R.drawable.bg_d8d8d8_corner25);
        }
    }

    /**
     * Shows "length/max" after each edit, so 12 characters in a field capped at 30 gives "12/30".
     */
    public void bindCounter(EditText edit, MutableLiveData<String> counterLive, int maxLength) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable counts as zero characters.
                int length = (s != null) ? s.toString().length() : 0;
                counterLive.setValue(length + "/" + maxLength);
            }
        });
    }

    private void showPhotoDialog() {
        // The first item asks for camera permission before capturing, while the second opens the
        // gallery directly.
        ChatMenuItem chatPhoto = new ChatMenuItem(getString(R.string.photo_upload), () -> {
            requestCameraPermission();
        });
        ChatMenuItem chatVideo = new ChatMenuItem(getString(R.string.photo_local), () -> {
            pickFromGallery();
        });


        List<ChatMenuItem> lists = new ArrayList<>();
        lists.add(chatPhoto);
        lists.add(chatVideo);

        getDialogManager().showMenuDialog(lists, getString(R.string.cancel), false);
    }

    /**
     * Opens this screen from any Context with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReleaseActivityActivity.class);
        context.startActivity(intent);
    }
}
