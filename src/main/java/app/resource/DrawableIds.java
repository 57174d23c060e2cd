/*
 * Holds the game background drawable ID, assigned once in a static initializer.
 */
package app.resource;

import com.linkedaudio.channel.R;

public final class DrawableIds {

    public static final int BACKGROUND_RES_ID;

    static {
        BACKGROUND_RES_ID = R.drawable.img_game_bg;
    }
}
