package com.galderia.su.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.home.CountryListFragment;
import com.renlabex.live.ui.page.home.CountryRoomListFragment;
import com.renlabex.live.ui.page.home.Home2Fragment;
import com.renlabex.live.ui.page.home.HomeBillboardFragment;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.home.presenter.MainPresenter;
import com.torsabex.home.view.IMainView;
import com.galderia.su.ui.login.dialog.SetPswAlertDialog;
import com.galderia.su.ui.me.MeFragment;
import com.galderia.su.ui.moment.MomentFragment;
import com.galderia.su.ui.widget.MainTabLayout;
import com.galderia.su.utils.ActivityNavigator;

import app.presenter.CreatePresenter;
import ui.home.message.HomeMessageFragment;

/**
 * The main screen: the tab bar with Home (0), Moments (1), Messages (2) and Me (3), and the pages
 * that the home tab opens in the same place: the country list (4), a country's rooms (5) and the
 * billboard (7). Each page is created when it is first shown and then hidden and shown again.
 * When no user is logged in, or the auth service reports that a log-in is needed, the log-in
 * screen opens.
 */
@CreatePresenter(MainPresenter.class)
public class MainActivity extends MainActivityKt implements IMainView, MainTabLayout.TabClickListener {

    private static final String EXTRA_TAB = "tab";

    /** The page shown before the current one; -1 before the second page is shown. */
    public int previousFragment = -1;

    private int currentFragment = -1;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private MainTabLayout tabLayout;

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.main_tab_layout);
        tabLayout.setOnTabClickListener(this);
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));
        observeNewUserPromotion();
        getViewModel().queryClientConfig();
        getViewModel().queryNewUserRechargePromotion();
        // With no saved account the user is sent to log in, as when the auth service asks for it.
        if (!ServiceManager.getService(IAuthService.class).isLogin()) {
            onNeedLogin();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_TAB, 0));
        }
    }

    /** Selects a tab of the bar, which shows its page; an index past 3 shows a page with no tab. */
    public void selectTab(int index) {
        tabLayout.selectTab(index);
    }

    @Override
    public void onTabSelected(int index) {
        showFragment(index);
    }

    /** Shows page index in place of the current one, keeping the tab bar as it is. */
    public void showFragment(int index) {
        if (index == currentFragment) {
            return;
        }
        String tag = "main_fragment_" + index;
        Fragment target = fragments.get(index);
        if (target == null) {
            // After a re-creation the manager already holds the pages shown before.
            target = getSupportFragmentManager().findFragmentByTag(tag);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (target == null) {
            target = createFragment(index);
            if (target == null) {
                return;
            }
            transaction.add(R.id.main_fragment_container, target, tag);
        } else {
            transaction.show(target);
        }
        fragments.put(index, target);
        Fragment current = fragments.get(currentFragment);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.commitAllowingStateLoss();
        previousFragment = currentFragment;
        currentFragment = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new Home2Fragment();
            case 1:
                return new MomentFragment();
            case 2:
                return new HomeMessageFragment();
            case 3:
                return MeFragment.Companion.newInstance(this, ServiceManager.getService(IAuthService.class).getCurrentUid());
            case 4:
                return new CountryListFragment();
            case 5:
                return new CountryRoomListFragment();
            case 7:
                return new HomeBillboardFragment();
            default:
                return null;
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onNeedLogin() {
        ActivityNavigator.openLogin();
    }

    /**
     * An account without a password is asked to set one; the prompt closes once it is set. The
     * new-user offer is asked for the account now logged in, as the start does for a saved one.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        getViewModel().queryNewUserRechargePromotion();
        if (accountInfo.getSetPwd() == 0) {
            new SetPswAlertDialog().show(getSupportFragmentManager(), "SetPswAlertDialog");
        }
    }

    @Override
    public void showErrorMsg(int errCode, String errStr) {
        toast(errStr);
    }

    @Override
    public void exitRoom() {
        getMvpPresenter().exitRoom();
    }
}
