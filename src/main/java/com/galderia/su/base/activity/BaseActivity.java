/*
 * Abstract base activity that gives every screen the same plumbing. It wraps the context for
 * language, locks portrait, sets the status-bar icon colour, creates a disposable container in
 * onCreate and disposes it in onDestroy, and registers with ServiceManager in onCreate and
 * unregisters in onDestroy. Loading, empty and network-error screens are shown by replacing the
 * view with id status_layout with a fragment tagged STATUS_TAG, and hideStatus removes it again.
 * Key presses, the Home menu item and activity results are passed to the visible BaseFragment
 * found by getTopFragment, and permission results reach the callback stored by checkPermission
 * through PermissionUtils.
 */
package com.galderia.su.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.glide.GlideApp;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.NetworkUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.framework.util.util.ActivityUtils;
import com.renlabex.framework.util.util.log.AppLog;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.base.fragment.BaseFragment;
import com.galderia.su.reciever.ConnectiveChangedReceiver;
import com.galderia.su.ui.common.permission.PermissionActivity.PermissionCallback;
import com.galderia.su.ui.common.permission.PermissionUtils;
import com.galderia.su.utils.AppUtils;

import app.titleview.TitleToolbar;
import app.widget.DialogManager;
import callbacks.DisposableOwner;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import mf.EmptyStateFactory;
import mf.EmptyStateFragment;
import mf.LoadingFragment;
import mf.NetworkErrorFragment;

import java.lang.reflect.Method;
import java.util.List;

/**
 * <p> 基础Activity </p>
 *
 */
public abstract class BaseActivity extends UI implements ConnectiveChangedReceiver.ConnectivityListener, PermissionUtils.PermissionCallback, View.OnClickListener, DisposableOwner {

    /**
     * Request code for every permission request made here; results come back through
     * onRequestPermissionsResult and are handed to PermissionUtils.
     */
    protected static final int RC_PERM = 123;

    /**
     * One tag shared by the loading, empty and network-error fragments, so showing any of them
     * replaces the previous one and hideStatus can find whichever is current.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    /**
     * Exists only between onCreate and onDestroy; outside that window it is null.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected TitleToolbar mToolBar;

    /**
     * Holds only the callback from the latest checkPermission call; a second call before the first
     * finishes overwrites it.
     */
    private PermissionCallback mListener;

    /**
     * Created lazily by getDialogManager and reused for the activity's lifetime.
     */
    private DialogManager mDialogManager;

    @Override
    public void addDisposable(Disposable disposable) {
        // Before onCreate or after onDestroy the container is null, so the disposable is not added
        // and this class will not dispose it.
        if (null != mCompositeDisposable && null != disposable) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before super so that resources resolved by this activity use the
        // configured language.
        newBase = LanguageUtils.wrapContext(newBase);
        super.attachBaseContext(newBase);
    }

    protected void back(AppToolBar toolBar) {
        // The method reference resolves to the back(View) overload, so the toolbar's back button
        // finishes the activity.
        toolBar.setOnBackBtnListener(this::back);
    }

    protected void back(final View backIcon) {
        finish();
    }

    @Override
    public void change2NoConnection() {
        isTopActive();
    }

    protected boolean checkActivityValid() {
        return ActivityUtils.isActivityValid(this);
    }

    /**
     * requestCode is read as a string resource id for the rationale text, not as the request code;
     * the system request always uses RC_PERM.
     */
    public void checkPermission(PermissionCallback listener, int requestCode, String... permissions) {
        mListener = listener;
        // When every permission is already held no dialog is shown and the callback runs at once,
        // on the caller's thread.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.requestPermissions(this, getString(requestCode), RC_PERM, permissions);
        } else {
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
        }
    }

    @Override
    public void connectiveMobileData() {
        isTopActive();
    }

    @Override
    public void connectiveWifi() {
        isTopActive();
    }

    @Override
    public void onClick(View v) {
    }

    public DialogManager getDialogManager() {
        if (mDialogManager == null) {
            // Made non-cancelable only here, on first creation; later callers get the same
            // configured instance.
            mDialogManager = new DialogManager(this);
            mDialogManager.setCancelable(false);
        }
        return mDialogManager;
    }

    /**
     * 加载失败点击事件
     */
    public View.OnClickListener getLoadListener() {
        // Reload clicks go to onReloadDate, which is empty here and meant to be overridden by
        // subclasses.
        return v -> BaseActivity.this.onReloadDate();
    }

    /**
     * 加载更多点击事件
     */
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    /**
     * 获取顶层的Fragment
     */
    public Fragment getTopFragment() {
        // Returns the first visible fragment in FragmentManager list order, or null when none is
        // visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    return fragment;
                }
            }
        }

        return null;
    }

    public void hideIME() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to use, so the keyboard is left alone.
        if (view != null) {
            hideIME(view);
        }
    }

    public void hideStatus() {
        Fragment statusFragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (statusFragment != null) {
            // commit() is asynchronous, so the fragment is still attached until the transaction
            // runs.
            getSupportFragmentManager().beginTransaction().remove(statusFragment).commit();
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(this);
    }

    /**
     * True only when this activity is on top and has no added fragment: an empty list gives true,
     * a single added fragment gives false.
     */
    public boolean isTopActive() {
        if (isTopActivity()) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null || fragments.size() == 0) {
                return true;
            }
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                if (fragments.get(i) != null && fragments.get(i).isAdded()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isTopActivity() {
        return ActivityUtils.isTopActivity(this);
    }

    @Override
    public void mobileDataChange2Wifi() {
    }

    /**
     * True gives the status bar dark icons, for screens with a light top.
     */
    protected boolean blackStatusBar() {
        return false;
    }

    @Deprecated
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment topFragment = getTopFragment();
        // Fragments of other types are skipped; after forwarding, super still delivers the result
        // as usual.
        if (topFragment != null && topFragment instanceof BaseFragment) {
            topFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first; any exception thrown by the default back handling is
        // logged instead of crashing the app.
        hideIME();
        try {
            super.onBackPressed();
        } catch (Exception e) {
            AppLog.logException(this, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it acts before the framework restores state.
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
        // A value above zero is treated as a drawable or colour resource id; 0, the default,
        // leaves the theme background.
        if (setBgColor() > 0) {
            getWindow().setBackgroundDrawableResource(setBgColor());
        }

        // 固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Passing true asks for dark status-bar icons; the value comes from blackStatusBar, which
        // is false unless a subclass overrides it.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(blackStatusBar());
        }

        ServiceManager.register(this);
    }

    @Override
    protected void onDestroy() {
        // 自动取消订阅者
        if (mCompositeDisposable != null) {
            // Disposing cancels every subscription added so far; nulling the field then turns
            // later addDisposable calls into no-ops.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroy();
        ServiceManager.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getTopFragment();
        // A BaseFragment that returns true consumes the key and the activity's default handling is
        // skipped.
        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onLeftClickListener() {
        finish();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            // The internal menu class is matched by simple name and setOptionalIconsVisible(true)
            // is called through reflection so overflow items show their icons; any failure is
            // ignored and the menu opens without icons.
            if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理Home键的事件，如果fragment有需要进行拦截，则优先交由fragment处理
        if (item.getItemId() == android.R.id.home) {
            Fragment topFragment = getTopFragment();
            if (topFragment != null && topFragment instanceof BaseFragment) {
                boolean result = topFragment.onOptionsItemSelected(item);
                if (result) {
                    return true;
                }
            }
            // If the fragment does not consume Home, it acts as back, and the item is always
            // reported as handled.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Image loads stop while paused and restart in onResume, so off-screen activities do no
        // image work.
        GlideApp.with(this).pauseRequests();
    }

    @Override
    public void onPermissionsAllGranted() {
        // Reached through PermissionUtils after the user grants every requested permission.
        if (mListener != null) {
            mListener.onPermissionGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows a dialog with settings and cancel buttons; the stored callback is not
        // notified.
        PermissionUtils.showPermissionDeniedDialog(this, getString(R.string.perm_tip),
                R.string.setting,
                R.string.loading_cancel, null, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    public void onReloadDate() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils sorts the results and calls back into this activity's PermissionCallback
        // methods.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideApp.with(this).resumeRequests();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 设置Activity的背景，返回大于0的资源id时作为窗口背景，返回0则不设置
     */
    protected int setBgColor() {
        return 0;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 显示loading的提示框
     *
     * @param rootView
     * @param drawablePic
     * @param textId
     */
    public void showLoading(View rootView, int drawablePic, int textId) {

    }

    /**
     * 网络加载错误的界面
     */
    public void showNetworkErr() {
        // Skips the fragment transaction when the activity is no longer valid, for example while
        // it is finishing.
        if (!checkActivityValid()) {
            return;
        }

        View statusLayout = findViewById(R.id.status_layout);
        // getId() > 0 rules out View.NO_ID; a layout without status_layout only gets a log message
        // and no status screen.
        if (statusLayout != null && statusLayout.getId() > 0) {
            // The error screen's retry uses the same reload listener as the empty screen.
            EmptyStateFragment fragment = new NetworkErrorFragment();
            fragment.setLoadListener(getLoadListener());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(statusLayout.getId(), fragment, STATUS_TAG)
                    .commit();
        } else {
            AppLog.logMessage(this, "jdoe, had not set layout id ");
        }
    }

    /**
     * 显示无数据的提示
     *
     * @param rootView
     * @param imgId
     * @param text
     */
    public void showNoData(View rootView, int imgId, CharSequence text) {

    }

    public void toast(int tipId) {
        toast(tipId, Toast.LENGTH_SHORT);
    }

    @Override
    public void wifiChange2MobileData() {
    }

    public void showLoading() {
        // Zero for both arguments lets LoadingFragment use whatever it does with no image and no
        // text.
        showLoading(0, 0);
    }


    public void showNoData() {
        // Zero image and empty text.
        showNoData(0, "");
    }

    public void toast(String str) {
        toast(str, Toast.LENGTH_SHORT);
    }

    /**
     * 隐藏软键盘
     *
     * @param parent
     */
    public void hideIME(View parent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
    }

    /**
     * 显示loading的提示框
     *
     * @param rootView
     */
    public void showLoading(View rootView) {
        showLoading(rootView, 0, 0);
    }

    /**
     * 显示无数据的提示
     *
     * @param resId
     */
    public void showNoData(CharSequence resId) {
        showNoData(0, resId);
    }

    public void toast(int tipId, int length) {
        // Uses the application context so the toast is not tied to this activity's lifetime.
        ToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(), tipId, length);
    }

    public void showLoading(int drawablePic, int textId) {
        if (!checkActivityValid()) {
            return;
        }
        View statusLayout = findViewById(R.id.status_layout);
        if (statusLayout != null && statusLayout.getId() > 0) {
            // Unlike the empty and error screens, the loading fragment gets no reload listener.
            LoadingFragment fragment = LoadingFragment.newInstance(drawablePic, textId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(statusLayout.getId(), fragment, STATUS_TAG)
                    .commit();
        } else {
            AppLog.logMessage(this, "jdoe, had not set layout id ");
        }
    }

    /**
     * 显示无数据的提示
     *
     * @param imgId  图片资源
     * @param resId  文本
     */
    public void showNoData(int imgId, CharSequence resId) {

        if (!checkActivityValid()) {
            return;
        }

        View statusLayout = findViewById(R.id.status_layout);
        if (statusLayout != null && statusLayout.getId() > 0) {
            // The factory picks the empty-state fragment from the image id and text; it gets the
            // reload listener so a tap can retry.
            EmptyStateFragment fragment = EmptyStateFactory.newInstance(imgId, resId);
            fragment.setLoadListener(getLoadListener());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(statusLayout.getId(), fragment, STATUS_TAG)
                    .commit();

        } else {
            AppLog.logMessage(this, "jdoe, had not set layout id ");
        }
    }

    public void toast(String str, int length) {
        // Same as the resource-id overload, but with ready-made text.
        ToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(), str, length);
    }
}
