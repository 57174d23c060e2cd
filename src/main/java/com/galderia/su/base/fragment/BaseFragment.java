/*
 * Base of the older fragments. It makes the content view from a layout id, runs the setup hooks
 * once the view exists, and fires a one-time lazy load on the first resume after each view
 * creation. It swaps loading, empty and network-error child fragments into a status container. It
 * is registered with ServiceManager from onCreate to onDestroy, and it uses the host's
 * DialogManager when the host is a BaseActivity. Each hook does nothing by default, so subclasses
 * override only the ones they need.
 */
package com.galderia.su.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.ToastUtil;
import com.galderia.su.base.activity.BaseActivity;

import app.widget.DialogManager;
import mf.EmptyStateFactory;
import mf.EmptyStateFragment;
import mf.LoadingFragment;
import mf.NetworkErrorFragment;

/**
 * Fragment base of the older screens: inflates getRootLayoutId() (or the view of
 * createContentView), then runs bindView, onFindViews, onSetListener and initiate in that order.
 * A lazy fragment gets onLazyLoad() the first time it is resumed. Loading, empty and network-error
 * states are shown as child fragments in the view with id status_layout.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * One tag for every status fragment, so each new state replaces the last and hideStatus can
     * find it.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    /**
     * mView and rootView always hold the same view, and mContext and context the same context.
     */
    protected View mView;
    protected View rootView;
    protected Context mContext;
    protected Context context;

    /**
     * Reset in onDestroyView, so a fragment whose view is recreated lazy-loads again on its next
     * resume.
     */
    private boolean lazyLoaded;
    private DialogManager mDialogManager;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses always get a bundle, which is empty when no arguments were set.
        onInitArguments(getArguments() != null ? getArguments() : new Bundle());
        // Its @CoreEvent methods receive the services' notifications while it lives.
        ServiceManager.addClient(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with addClient in onCreate and runs before super.
        ServiceManager.removeClient(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When getRootLayoutId returns 0 and createContentView is not overridden, the fragment has
        // no view, and the framework then skips onViewCreated and every hook it runs.
        mView = createContentView(inflater, container, savedInstanceState);
        rootView = mView;
        return mView;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getRootLayoutId() != 0 ? inflater.inflate(getRootLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView();
        onFindViews();
        onSetListener();
        initiate();
        // initData runs last, after views and listeners are set up.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a fragment resumed, paused and resumed again with the same view runs onLazyLoad
        // only on the first resume.
        if (isLazyLoad() && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }

    public int getRootLayoutId() {
        return 0;
    }

    protected void onInitArguments(Bundle bundle) {
    }

    public void bindView() {
    }

    public void onFindViews() {
    }

    public void onSetListener() {
    }

    public void initiate() {
    }

    protected void initData() {
    }

    protected boolean isLazyLoad() {
        return false;
    }

    public void onLazyLoad() {
    }

    /** Retry clicks on the network-error and empty states land here. */
    public void onReloadData() {
    }

    @Override
    public void onClick(View v) {
    }

    /** A new intent of the host activity, handed on by it. */
    public void onNewIntent(Intent intent) {
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /** Keys that the host BaseActivity hands to its top fragment; true consumes the key. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** A centred line of text to show in place of an empty list. */
    protected View getEmptyView(ViewGroup parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public DialogManager getDialogManager() {
        // A BaseActivity host's manager is shared, so a dialog shown here and one shown by the
        // activity replace each other.
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getDialogManager();
        }
        // Otherwise the fragment makes its own manager on first use, with the stored cancelable
        // setting turned off.
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(getActivity());
            mDialogManager.setCancelable(false);
        }
        return mDialogManager;
    }

    public void toast(int tipId) {
        // Both toasts use the application context from BasicConfig rather than the fragment's
        // context.
        ToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(), tipId, Toast.LENGTH_SHORT);
    }

    public void toast(String str) {
        ToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(), str, Toast.LENGTH_SHORT);
    }

    public void showLoading() {
        showStatus(LoadingFragment.newInstance(0, 0));
    }

    public void showNoData() {
        // Shows image 0 with empty text.
        showNoData(0, "");
    }

    public void showNoData(CharSequence text) {
        showNoData(0, text);
    }

    public void showNoData(int imgId, CharSequence text) {
        EmptyStateFragment fragment = EmptyStateFactory.newInstance(imgId, text);
        fragment.setLoadListener(v -> onReloadData());
        showStatus(fragment);
    }

    public void showNetworkErr() {
        EmptyStateFragment fragment = new NetworkErrorFragment();
        fragment.setLoadListener(v -> onReloadData());
        showStatus(fragment);
    }

    public void hideStatus() {
        // getChildFragmentManager throws when the fragment is not attached, so both status methods
        // stop early then.
        if (!isAdded()) {
            return;
        }
        Fragment statusFragment = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (statusFragment != null) {
            // commitAllowingStateLoss lets this run after the state has been saved; the change may
            // then be lost if the fragment is restored.
            getChildFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
    }

    private void showStatus(Fragment fragment) {
        // A layout without a status_layout view shows no states, and the call does nothing.
        View statusLayout = mView != null ? mView.findViewById(R.id.status_layout) : null;
        if (!isAdded() || statusLayout == null) {
            return;
        }
        // replace removes whatever the container held, including any earlier status fragment.
        getChildFragmentManager().beginTransaction()
                .replace(statusLayout.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }
}
