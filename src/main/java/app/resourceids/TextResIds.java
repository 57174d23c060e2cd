package app.resourceids;

public final class TextResIds {

    // 资源引用 ID。
    public static final int firstResId;
    public static final int secondResId;
    /** The message of the loading overlay (LoadingOverlayUtils). */
    public static final int loadingText;

    static {
        // Set in the static initializer, so callers read these at run time instead of inlining
        // them.
        firstResId = 2131298600;
        secondResId = 2131299083;
        loadingText = com.linkedaudio.channel.R.id.loading_overlay_text;
    }
}
