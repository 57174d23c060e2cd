/*
 * Routes taps on the dialog's ll_determine view to its onViewClicked method. It keeps the dialog
 * and the view so unbind can detach the listener. findRequiredView throws if the inflated root
 * lacks that id, and unbind may run only once.
 */
package com.galderia.su.ui.me.user.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class AlterAreaDialog_ViewBinding implements Unbinder {
    private AlterAreaDialog target;

    private View determineView;

    public AlterAreaDialog_ViewBinding(AlterAreaDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_determine, "method 'onViewClicked'");
        determineView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // reset, so a double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A cleared target marks an earlier unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        determineView.setOnClickListener(null);
        determineView = null;
    }
}
