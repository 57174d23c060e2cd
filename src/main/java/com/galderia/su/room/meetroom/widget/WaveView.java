package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple around the avatar of a seat whose user speaks.
 */
public class WaveView extends View {

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the ripple: the view is cleared and hidden. */
    public void stop() {
        clearAnimation();
        setVisibility(INVISIBLE);
    }
}
