/*
 * Binds seven views from a RankingListActivity layout into the activity's fields by id, and clears
 * them again on unbind; no listeners are attached.
 */
package com.galderia.su.ui.rank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public class RankingListActivity_ViewBinding implements Unbinder {
    private RankingListActivity target;

    /**
     * Each lookup throws if its id is missing from the source view or the view is not of the
     * requested class. A layout change that drops one of these ids therefore fails here at bind
     * time rather than later.
     */
    public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", RtlViewPager.class);
        target.mArrowBack = Utils.findRequiredViewAsType(source, R.id.arrow_back, "field 'mArrowBack'", ImageView.class);
        target.llMyData = Utils.findRequiredViewAsType(source, R.id.ll_my_data, "field 'llMyData'", LinearLayout.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        RankingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields so a second call hits the IllegalStateException
        // instead of repeating the work. Afterwards the activity's view fields are null and must
        // not be used.
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.mArrowBack = null;
        target.llMyData = null;
        target.ivUserHead = null;
        target.tvValue = null;
        target.ivIcon = null;
    }
}
