package app.binding.adapter;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.framework.util.SvgaPlayerHelper;

/**
 * Binding adapter that plays an SVGA animation from its url, or stops the view when there is none.
 */
public class SvgaBindingAdapters {

    /**
     * Plays url in view. A loop count of 0 repeats the animation without end; placeholder is not
     * shown by this adapter and is kept for the bindings' call form.
     */
    public static void loadSvga(SVGAImageView view, String url, String placeholder, int loops, int delay) {
        if (TextUtils.isEmpty(url)) {
            SvgaPlayerHelper.stopSvga(view);
            return;
        }
        SvgaPlayerHelper.getInstance(view.getContext()).playFromUrl(view.getContext(), view, url, loops);
    }
}
