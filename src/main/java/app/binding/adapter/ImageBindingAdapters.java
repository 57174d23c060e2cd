/*
 * Static helpers that put images into ImageView instances: URL strings are loaded through Glide or
 * the avatar loader, flag codes and resource names are turned into local resource ids, and views
 * with nothing to show are hidden.
 */
package app.binding.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.linkedaudio.channel.R;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.utils.AvatarLoader;

public class ImageBindingAdapters {

    /**
     * Same as loadAvatar with the round flag fixed to true.
     */
    public static void loadRoundAvatar(ImageView view, String url) {
        AvatarLoader.loadImage(view.getContext(), url,view, true);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .into(view);
    }

    /**
     * The banner, square and circle loaders differ only in the placeholder shown while Glide
     * fetches the URL.
     */
    public static void loadBannerImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.ic_place_holder_banner)
                .into(view);
    }

    public static void loadSquareImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.ic_place_holder_square)
                .into(view);
    }

    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.ic_place_holder_circle)
                .into(view);
    }

    /**
     * The url string is the lookup key for the flag manager. An id of zero or below hides the
     * view; otherwise the flag is set and the view is made visible again, so a reused view
     * recovers from an earlier GONE.
     */
    public static void loadDecorationImage(ImageView view, String url) {
        int resId = CountryFlagManager.getInstance().getFlagResId(RenlaBexApplication.getAppContext(), url);
        if (resId <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(resId);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * resType only gates the lookup, and any value of zero or below hides the view. The name is
     * looked up both as a drawable and as a mipmap, and the drawable wins when both exist; for
     * example, drawable id 0 and mipmap id 5 shows the mipmap, and 0 and 0 hides the view.
     */
    public static void loadResourceImage(ImageView view, String url, int resType) {
        if (resType > 0) {
            int drawbleId = view.getResources().getIdentifier(url, "drawable", view.getContext().getPackageName());
            int mipmapId = view.getResources().getIdentifier(url, "mipmap", view.getContext().getPackageName());
            if (drawbleId > 0 || mipmapId > 0) {
                if (drawbleId <= 0) {
                    view.setImageResource(mipmapId);
                } else {
                    view.setImageResource(drawbleId);
                }
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }

    }


    public static void loadAvatar(ImageView view, String url,boolean isRound) {
        AvatarLoader.loadImage(view.getContext(), url,view, isRound);
    }

}
