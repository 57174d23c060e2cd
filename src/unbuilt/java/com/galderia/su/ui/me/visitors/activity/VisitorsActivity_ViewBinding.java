/*
 * Binds VisitorsActivity's views. Six fields are filled from the root view by id and expected
 * type, and two views, tb_visitors_list and btn_open_vip, are clickable. Both clickable views send
 * taps through debouncing listeners to one onViewClicked method, which tells them apart by view
 * id. The constructor throws at once if any id is missing or has the wrong type. unbind clears the
 * fields and listeners, and it can succeed only once.
 */
package com.galderia.su.ui.me.visitors.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorsActivity_ViewBinding implements Unbinder {
    private VisitorsActivity target;

    private View visitorsListView;

    private View openVipView;

    public VisitorsActivity_ViewBinding(final VisitorsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType casts to the given class and throws if the view is absent or of
        // another type; the quoted name appears in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_visitors, "field 'rv'", RecyclerView.class);
        target.srlBlack = Utils.findRequiredViewAsType(source, R.id.srl_black, "field 'srlBlack'", SmartRefreshLayout.class);
        target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
        target.ll_no_member_level = Utils.findRequiredViewAsType(source, R.id.ll_no_member_level, "field 'll_no_member_level'", LinearLayout.class);
        target.rl_no_member_level = Utils.findRequiredViewAsType(source, R.id.rl_no_member_level, "field 'rl_no_member_level'", RecyclerView.class);
        target.tv_no_member_level = Utils.findRequiredViewAsType(source, R.id.tv_no_member_level, "field 'tv_no_member_level'", TextView.class);
        // Both clickable views share onViewClicked, so the activity must switch on the view id.
        view = Utils.findRequiredView(source, R.id.tb_visitors_list, "method 'onViewClicked'");
        visitorsListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'onViewClicked'");
        openVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is nulled, which
        // marks the binding as spent.
        VisitorsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srlBlack = null;
        target.ll_vip = null;
        target.ll_no_member_level = null;
        target.rl_no_member_level = null;
        target.tv_no_member_level = null;

        // Detaching the listeners keeps the views from holding a reference to the activity after
        // unbind.
        visitorsListView.setOnClickListener(null);
        visitorsListView = null;
        openVipView.setOnClickListener(null);
        openVipView = null;
    }
}
