/*
 * Assigns WalletActivity's pager, indicator and toolbar fields from the layout and nulls them on
 * unbind, which may run only once. Each lookup is required, so a missing or mistyped view fails
 * during binding with the field name.
 */
package com.galderia.su.ui.me.wallet.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public class WalletActivity_ViewBinding implements Unbinder {

    private WalletActivity target;

    public WalletActivity_ViewBinding(WalletActivity walletActivity, View view) {
        target = walletActivity;
        walletActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", RtlViewPager.class);
        walletActivity.indicator = Utils.findRequiredViewAsType(view, R.id.magicIndicator, "field 'indicator'", MagicIndicator.class);
        // The toolbar id comes from the uikit R class, unlike the other two ids.
        walletActivity.toolbar = Utils.findRequiredViewAsType(view, com.netease.nim.uikit.R.id.toolbar, "field 'toolbar'",  AppToolBar.class);
    }

    @Override
    public void unbind() {
        WalletActivity walletActivity = target;
        if (walletActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind hits the exception above.
        target = null;
        walletActivity.mViewPager = null;
        walletActivity.indicator = null;
        walletActivity.toolbar = null;
    }
}
