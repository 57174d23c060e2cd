package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer of the room screen that gift effects are drawn in.
 */
public class GiftV2View extends FrameLayout {

    public GiftV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
