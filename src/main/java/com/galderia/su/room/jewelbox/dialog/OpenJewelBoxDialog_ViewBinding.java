/*
 * Binds the open-box dialog's single SVGA view field to the view with that id in the given root,
 * throwing if it is missing or of another type. unbind clears the field again and throws
 * IllegalStateException if it is called a second time.
 */
package com.galderia.su.room.jewelbox.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;

public class OpenJewelBoxDialog_ViewBinding implements Unbinder {
    private OpenJewelBoxDialog target;

    public OpenJewelBoxDialog_ViewBinding(OpenJewelBoxDialog target, View source) {
        this.target = target;

        target.svga_open_box = Utils.findRequiredViewAsType(source, R.id.svga_open_box, "field 'svga_open_box'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        OpenJewelBoxDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so any repeat call fails the null check above.
        this.target = null;

        target.svga_open_box = null;
    }
}
