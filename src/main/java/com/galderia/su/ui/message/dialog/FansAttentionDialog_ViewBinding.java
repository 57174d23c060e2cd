/*
 * Connects a FansAttentionDialog to its inflated view. The constructor looks up each required
 * view, casts it into the dialog's fields and gives both buttons click listeners that forward to
 * the dialog's onClick. unbind reverses this by clearing the dialog's view fields and detaching
 * the listeners, and it may run only once.
 */
package com.galderia.su.ui.message.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class FansAttentionDialog_ViewBinding implements Unbinder {
    private FansAttentionDialog target;

    /**
     * The button views are kept here so unbind can still detach their listeners after the dialog's
     * own fields are cleared.
     */
    private View openVipView;
    private View cancelView;

    public FansAttentionDialog_ViewBinding(FansAttentionDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has the wrong
        // type, so the layout must contain all six ids.
        target.ivVipResultItem = Utils.findRequiredViewAsType(source, R.id.iv_vip_result_item, "field 'ivVipResultItem'", ImageView.class);
        target.tvPacketTop = Utils.findRequiredViewAsType(source, R.id.tv_packet_top, "field 'tvPacketTop'", TextView.class);
        target.tv_packet_percentage = Utils.findRequiredViewAsType(source, R.id.tv_packet_percentage, "field 'tv_packet_percentage'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onClick'");
        target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
        openVipView = view;
        // The debouncing listener drops a repeated click that arrives before it re-enables on the
        // main thread, then calls the dialog's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FansAttentionDialog target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVipResultItem = null;
        target.tvPacketTop = null;
        target.tv_packet_percentage = null;
        target.tvDetails = null;
        target.btnOpenVip = null;
        target.btnCancel = null;

        openVipView.setOnClickListener(null);
        openVipView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
