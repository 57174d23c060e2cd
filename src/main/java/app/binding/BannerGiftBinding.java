/*
 * Holds typed references to the views of the banner_common_gift layout and inflates that layout
 * through the data binding library. Callers use the static inflate, which passes the default
 * binding component to the inflating overload. Subclasses fill the five final view fields through
 * the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class BannerGiftBinding extends ViewDataBinding {

    public final ConstraintLayout layoutRoot;
    public final RImageView imageAvatar;
    public final ImageView imageBadge;
    public final CusPAGImageView pagView;
    public final TextView textGiftName;

    /**
     * Delegates to the two-argument overload with whatever component DataBindingUtil currently
     * holds as its default.
     */
    public static BannerGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerGiftBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a container. The cast relies on the layout yielding a
        // BannerGiftBinding subclass.
        return (BannerGiftBinding)inflateInternal(inflater,
                R.layout.banner_common_gift, null, false, component);
    }

    protected BannerGiftBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout layoutRoot, RImageView imageAvatar,
                                ImageView imageBadge, CusPAGImageView pagView,
                                TextView textGiftName) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imageAvatar = imageAvatar;
        this.imageBadge = imageBadge;
        this.pagView = pagView;
        this.textGiftName = textGiftName;
    }
}
