/*
 * Looks up the record dialog's refresh layout, list and close button by ID and assigns them to its
 * fields. unbind later sets those fields back to null.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoraGameRecordDialog_ViewBinding implements Unbinder {
    private MoraGameRecordDialog target;

    public MoraGameRecordDialog_ViewBinding(MoraGameRecordDialog target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the layout or the view has a different
        // type. The quoted field name is used in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoraGameRecordDialog target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ivClose = null;
    }
}
