/*
 * Binds a ViewPager2, an indicator and a toolbar from a UserGradeRuleActivity layout into the
 * activity's fields, and nulls them on unbind, which may be called only once.
 */
package com.galderia.su.ui.rank.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public class UserGradeRuleActivity_ViewBinding implements Unbinder {
    private UserGradeRuleActivity target;

    public UserGradeRuleActivity_ViewBinding(UserGradeRuleActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        // The toolbar id comes from another package's R class, so the inflated layout must include
        // a view with that library id, not an app-level one.
        target.toolbar = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.toolbar, "field 'toolbar'", AppToolBar.class);
    }

    @Override
    public void unbind() {
        UserGradeRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
        target.toolbar = null;
    }
}
