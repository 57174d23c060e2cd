/*
 * Connects the reward dialog's annotated fields and close button to views found in the given root
 * view, and undoes that in unbind. The constructor looks up each view by id, taking the loading
 * progress id from the uikit R and the rest from the channel R. It casts each view to the field's
 * type and registers a click listener that forwards to onViewClicked.
 */
package com.galderia.su.room.jewelbox.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

public class GetJewelBoxDialog_ViewBinding implements Unbinder {
    private GetJewelBoxDialog target;
    private View closeView;

    public GetJewelBoxDialog_ViewBinding(GetJewelBoxDialog target, View source) {
        this.target = target;

        // Butterknife's required lookups throw if the id is missing or the view has another type,
        // so a layout without any of these views fails here.
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.iv_top, "field 'ivTop'", ImageView.class);
        closeView = Utils.findRequiredView(source, com.linkedaudio.channel.R.id.iv_close_box, "method 'onViewClicked'");
        // The debouncing listener drops repeat taps in quick succession before forwarding the
        // click.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    }

    @Override
    public void unbind() {
        GetJewelBoxDialog target = this.target;
        // The target is cleared first, so a second unbind is detected and throws instead of
        // nulling fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingProgress = null;
        target.recyclerView = null;
        target.llEmpty = null;
        target.ivTop = null;

        // Removing the listener and nulling the fields drop the references between the views and
        // the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
