package app.resourceids;

/**
 * The overlay that LoadingOverlayUtils lays over a view: a message over the view's content.
 */
public final class LoadingIds {

    public static final int firstDrawableResId;

    static {
        firstDrawableResId = com.linkedaudio.channel.R.layout.layout_loading_overlay;
    }
}
