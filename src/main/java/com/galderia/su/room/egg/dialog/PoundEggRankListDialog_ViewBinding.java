/*
 * Connects PoundEggRankListDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields and hooks the three tab containers and the close
 * button to the dialog's onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners. unbind clears every field it set, and a second call throws.
 */
package com.galderia.su.room.egg.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class PoundEggRankListDialog_ViewBinding implements Unbinder {
    private PoundEggRankListDialog target;
    private View viewTabDay;
    private View viewTabWeek;
    private View viewTabAll;
    private View viewClose;

    /**
     * findRequiredView fails with the quoted description when the layout lacks an id or the view
     * has the wrong type, so every id here must exist in the inflated layout.
     * DebouncingOnClickListener drops clicks that arrive in rapid succession before forwarding to
     * onViewClicked.
     */
    public PoundEggRankListDialog_ViewBinding(PoundEggRankListDialog target, View source) {
        this.target = target;

        target.rvPayIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_pay_income_list, "field 'rvPayIncomeList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.gr_tab_day, "field 'grTabDay' and method 'onViewClicked'");
        target.grTabDay = Utils.castView(view, R.id.gr_tab_day, "field 'grTabDay'", LinearLayout.class);
        viewTabDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gr_tab_week, "field 'grTabWeek' and method 'onViewClicked'");
        target.grTabWeek = Utils.castView(view, R.id.gr_tab_week, "field 'grTabWeek'", LinearLayout.class);
        viewTabWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gr_tab_all, "field 'grTabAll' and method 'onViewClicked'");
        target.grTabAll = Utils.castView(view, R.id.gr_tab_all, "field 'grTabAll'", LinearLayout.class);
        viewTabAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbTabDay = Utils.findRequiredViewAsType(source, R.id.rb_tab_day, "field 'rbTabDay'", TextView.class);
        target.rbTabWeek = Utils.findRequiredViewAsType(source, R.id.rb_tab_week, "field 'rbTabWeek'", TextView.class);
        target.rbTabAll = Utils.findRequiredViewAsType(source, R.id.rb_tab_all, "field 'rbTabAll'", TextView.class);
        // The title id comes from the uikit resource class, matching the dialog's annotation; the
        // other ids come from the app's own R.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llRankingList = Utils.findRequiredViewAsType(source, R.id.ll_ranking_list, "field 'llRankingList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is cleared first, so a repeated call hits the exception rather than clearing
     * fields again. Listeners are removed from the kept views so they no longer call into the
     * dialog.
     */
    @Override
    public void unbind() {
        PoundEggRankListDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPayIncomeList = null;
        target.grTabDay = null;
        target.grTabWeek = null;
        target.grTabAll = null;
        target.rbTabDay = null;
        target.rbTabWeek = null;
        target.rbTabAll = null;
        target.tvTitle = null;
        target.llRankingList = null;

        viewTabDay.setOnClickListener(null);
        viewTabDay = null;
        viewTabWeek.setOnClickListener(null);
        viewTabWeek = null;
        viewTabAll.setOnClickListener(null);
        viewTabAll = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
