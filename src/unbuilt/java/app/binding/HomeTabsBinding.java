package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.widget.AvatarAndDecorationView;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import org.libpag.PAGView;

/**
 * Base for the home tabs screen; alongside the avatar and pager it holds three animation views,
 * PAG, SVGA and MP4.
 */
public abstract class HomeTabsBinding  extends ViewDataBinding {
    @NonNull
    public final AvatarAndDecorationView avatarView;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CusMP4ImageView mp4View;

    @NonNull
    public final ViewPager2 viewPager;


    protected HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarAndDecorationView avatarView, MagicIndicator indicator, PAGView pagView, SVGAImageView svgaView, AppToolBar toolbar, TextView titleText, CusMP4ImageView mp4View,ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.indicator = indicator;
        this.pagView = pagView;
        this.svgaView = svgaView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.mp4View = mp4View;
        this.viewPager = viewPager;
    }
}
