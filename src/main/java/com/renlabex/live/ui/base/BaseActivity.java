/*
 * Abstract base screen that styles the system bars, sets up a data-binding layout with its view
 * models, and offers loading, error and empty-state views plus a runtime-permission flow. In
 * onCreate the bars are styled and the subclass's initViews runs first. Then the layout from
 * getBindingConfig is inflated, its view model is bound to BR.vm, the extra parameters are bound,
 * and the RoomViewModel and an optional loading_progress bar are looked up. The error or empty
 * view is inflated from a ViewStub on first use and reused after that. Permission results pass
 * through PermissionUtils back to the callback stored by checkPermission, and resources are
 * rescaled by screen orientation.
 */
package com.renlabex.live.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.netease.nim.uikit.StatusBarUtil;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.live.LiveApplication;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.renlabex.live.utils.ScreenUtils;
import com.galderia.su.ui.common.permission.PermissionActivity;
import com.galderia.su.ui.common.permission.PermissionUtils;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.widget.DialogManager;
import app.viewmodel.RoomViewModel;

public abstract class BaseActivity extends AppCompatActivity implements PermissionUtils.PermissionCallback {
    /**
     * Created on the first getViewModel call and scoped to this activity, so asking again for the
     * same class returns the same instance.
     */
    private ViewModelProvider viewModelProvider;
    /**
     * Assigned only near the end of onCreate, so showStatusView must not be called before onCreate
     * has finished.
     */
    private ViewDataBinding binding;
    private RoomViewModel appViewModel;
    private View emptyView;
    /**
     * Kept after the first inflation because a ViewStub can be inflated only once; later calls
     * reuse this view.
     */
    private View errorView;
    /**
     * Stays null when the layout has no ProgressBar with id loading_progress, and then
     * showProgressBar and hideProgressBar leave the bar untouched.
     */
    private ProgressBar progressBar;
    public Disposable disposable;
    /**
     * Each checkPermission call replaces this, so only the latest caller is told when permissions
     * are granted.
     */
    private PermissionActivity.PermissionCallback permissionCallback;
    private DialogManager dialogManager;

    public ViewDataBinding getBinding() {
        return binding;
    }

    public RoomViewModel getAppViewModel() {
        return appViewModel;
    }

    /**
     * Runs in onCreate before the content view is set, so binding, progressBar and appViewModel
     * are still null inside it.
     */
    protected abstract void initViews();

    /**
     * Read once per onCreate to get the layout id, the view model bound to BR.vm and the extra
     * binding variables.
     */
    protected abstract DataBindingConfig getBindingConfig();

    /**
     * Returning true requests dark status-bar icons on both the legacy path and the
     * insets-controller path.
     */
    protected boolean blackStatusBar() {
        return false;
    }


    public void hideProgressBar() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    public void hideEmptyAndErrorViews() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * On the legacy path nothing changes unless blackStatusBar() is true, while the other path
     * always runs realStatusBarChange and goes edge-to-edge.
     */
    public void applyStatusBar() {
        if (StatusBarUtil.noApplyNewApi()) {
            if (blackStatusBar()) {
                setStatusBar();
                StatusBarUtil.StatusBarLightMode(this);
            }
        } else {
            realStatusBarChange();
        }
    }

    protected void showFetchDataError(View.OnClickListener listener) {
        showStatusView(
                R.mipmap.ic_fetch_data_error,
                getString(R.string.fetch_data_error_tips_01),
                true,
                getString(R.string.fetch_data_error_tips_02),
                true,
                true,
                listener
        );
    }

    /**
     * If the layout has no view with id vs_error_or_no_data_container, or that view is not a
     * ViewStub, nothing is shown.
     */
    protected void showStatusView(@DrawableRes int statusImage,
                                  @Nullable String errorTips, boolean showErrorTips,
                                  @Nullable String noDataTips, boolean showNoDataTips,
                                  boolean showRefresh,
                                  View.OnClickListener refreshListener) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            updateErrorView(statusImage, errorTips, showErrorTips, noDataTips, showNoDataTips, showRefresh, refreshListener);
        } else {
            View viewStub = binding.getRoot().findViewById(R.id.vs_error_or_no_data_container);
            if (viewStub instanceof ViewStub) {
                errorView = ((ViewStub) viewStub).inflate();
                updateErrorView(statusImage, errorTips, showErrorTips, noDataTips, showNoDataTips, showRefresh, refreshListener);
            }
        }
    }

    /**
     * Expects the inflated view to contain all four ids. A tip shows only when its flag is true
     * and its text is non-empty, so showEmptyData's null error tip stays hidden.
     */
    private void updateErrorView(int statusImage,
                                 @Nullable String errorTips, boolean showErrorTips,
                                 @Nullable String noDataTips, boolean showNoDataTips,
                                 boolean showRefresh,
                                 View.OnClickListener refreshListener
    ) {
        ImageView img = errorView.findViewById(R.id.noContentImage);
        TextView errorTipsTv = errorView.findViewById(R.id.tv_error_tips);
        TextView noDataTipsTv = errorView.findViewById(R.id.tv_no_data_tips);
        TextView refreshTv = errorView.findViewById(R.id.btn_refresh);
        img.setImageResource(statusImage);
        if (!TextUtils.isEmpty(errorTips) && showErrorTips) {
            errorTipsTv.setVisibility(View.VISIBLE);
            errorTipsTv.setText(errorTips);
        } else {
            errorTipsTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(noDataTips) && showNoDataTips) {
            noDataTipsTv.setVisibility(View.VISIBLE);
            noDataTipsTv.setText(noDataTips);
        } else {
            noDataTipsTv.setVisibility(View.GONE);
        }

        if (showRefresh) {
            refreshTv.setVisibility(View.VISIBLE);
            // When the refresh button is hidden later, the listener set here stays attached.
            refreshTv.setOnClickListener(refreshListener);
        } else {
            refreshTv.setVisibility(View.GONE);
        }
    }

    /**
     * Differs from showContentEmpty only in the image, and neither of them shows a refresh button.
     */
    protected void showEmptyData() {
        showStatusView(
                R.mipmap.ic_fetch_data_empty,
                null,
                false,
                getString(R.string.fetch_data_empty_tips), true,
                false,
                null
        );
    }

    protected void showContentEmpty() {
        showStatusView(
                R.mipmap.icon_content_empty_grey,
                null,
                false,
                getString(R.string.fetch_data_empty_tips), true,
                false,
                null
        );
    }

    protected void showToast(String tips) {
        Toast.makeText(getApplicationContext(), tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * Showing the bar also hides any error or empty view, so a retry from the refresh button
     * clears the status view.
     */
    public void showProgressBar() {
        LogUtil.info("BaseActivityKt", "progressBar: " + progressBar);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        hideEmptyAndErrorViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource this activity loads goes through the context returned by
        // LanguageUtils.wrapContext.
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the window and decor view are touched here, so this works before any content view
        // exists.
        applyStatusBar();
        initViews();
        DataBindingConfig config = getBindingConfig();
        ViewDataBinding bind = DataBindingUtil.setContentView(this, config.getLayoutId());
        bind.setLifecycleOwner(this);
        bind.setVariable(BR.vm, config.getViewModel());
        SparseArray<Object> params = config.getBindingParams();
        // Each key is a BR variable id. These run after BR.vm, so a key equal to BR.vm replaces
        // the view model set above.
        for (int i = 0, length = params.size(); i < length; i++) {
            bind.setVariable(params.keyAt(i), params.valueAt(i));
        }
        binding = bind;
        // Taken from the provider LiveApplication returns, unlike getViewModel, which uses this
        // activity's own provider.
        appViewModel = ((LiveApplication) getApplicationContext()).getViewModelProvider(this).get(RoomViewModel.class);
        View progress = binding.getRoot().findViewById(R.id.loading_progress);
        if (progress instanceof ProgressBar) {
            progressBar = (ProgressBar) progress;
        }
    }

    /**
     * 请求权限
     */
    public void checkPermission(PermissionActivity.PermissionCallback callback, int showtipsID, String... permissions) {
        // Stored before the check because a later onPermissionsAllGranted reads it. When
        // everything is already held, the callback runs at once.
        permissionCallback = callback;
        if (PermissionUtils.hasPermissions(this, permissions)) {
            LogUtil.info("BaseActivityKt", "hasPermissions: " + permissionCallback);
            if (null != permissionCallback) {
                permissionCallback.onPermissionGranted();
            }
        } else {
            LogUtil.info("BaseActivityKt", "noPermissions: to request permissions");
            // Every request uses code 123, and the result handlers below ignore the code.
            PermissionUtils.requestPermissions(BaseActivity.this, getString(showtipsID), 123, permissions);
        }
    }

    public DialogManager getDialogManager() {
        // Built on first use, not cancelable, and kept until onDestroy clears the reference.
        if (dialogManager == null) {
            dialogManager = new DialogManager(BaseActivity.this);
            dialogManager.setCancelable(false);
        }
        return dialogManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped. A getDialogManager call after this would build a new
        // manager.
        if (dialogManager != null) {
            dialogManager = null;
        }
    }

    @Override
    public void onPermissionsAllGranted() {
        if (null != permissionCallback) {
            permissionCallback.onPermissionGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows PermissionUtils' dialog with the settings and cancel labels, and the
        // stored callback is not called.
        PermissionUtils.showPermissionDeniedDialog(BaseActivity.this,
                getString(R.string.perm_tip),
                R.string.setting,
                R.string.loading_cancel,
                null,
                perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils receives this activity as its PermissionCallback and reports back
        // through the onPermissions methods above.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, BaseActivity.this);
    }

    /**
     * Painted on the decor view. With edge-to-edge layout it shows through the bottom padding
     * reserved for the navigation bar.
     */
    protected int navigationBarColor() {
        return Color.WHITE;
    }

    protected void realStatusBarChange() {
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            // Light status-bar appearance means dark icons, matching blackStatusBar().
            insetsController.setAppearanceLightStatusBars(blackStatusBar());
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Only the bottom is padded, for example by 48 px when the navigation-bar inset is 48, so
        // content still draws under the status bar. Returning CONSUMED stops children from
        // receiving the insets.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        getWindow().getDecorView().setBackgroundColor(navigationBarColor());
    }

    @Override
    public void setContentView(@SuppressLint("UnknownNullness") View view) {
        super.setContentView(view);
    }

    @Deprecated
    protected void setStatusBar() {
        // Makes the status bar transparent and tints both bars with a fully transparent colour.
        StatusBarUtil.transparencyBar(this);
        SystemBarTintManager config = new SystemBarTintManager(this);
        config.setStatusBarTintEnabled(true);
        config.setNavigationBarTintEnabled(true);
        config.setTintColor(Color.parseColor("#00000000"));
    }

    /** The activity-scoped view models of getViewModel, under the name most screens call. */
    protected <T extends ViewModel> T getActivityViewModel(Class<T> clazz) {
        return getViewModel(clazz);
    }

    /**
     * For example, getViewModel(A.class) called twice returns one A, and that A survives
     * configuration changes while the activity lives.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> clazz) {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(clazz);
    }

    @Override
    public Resources getResources() {
        // Called on every resource lookup. Portrait scales to a design width of 375 and landscape
        // to a design height of 667, so sizes follow the shorter screen axis.
        if (ScreenUtils.isPortrait()) {
            return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
        } else {
            return AdaptScreenUtils.adaptHeight(super.getResources(), 667);
        }
    }
}
