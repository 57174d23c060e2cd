/*
 * Abstract data-binding holder for a tabbed home screen. It holds a toolbar, a title text, an
 * avatar view, a tab indicator, a ViewPager2 and three animation views (PAG, SVGA and MP4). The
 * constructor stores each view on a final public field, and the class has no variables or binding
 * logic of its own.
 */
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

public abstract class HomeTabsBinding  extends ViewDataBinding {
    @NonNull
    public final AvatarAndDecorationView avatarView;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final PAGView pagViewAll;
    @NonNull
    public final SVGAImageView svgaImageview;
    @NonNull
    public final AppToolBar titleBar;
    @NonNull
    public final TextView tvTabTitle;
    @NonNull
    public final CusMP4ImageView vapViewAll;

    @NonNull
    public final ViewPager2 viewPager;


    /**
     * Arguments are positional and their names differ from the fields. indicator becomes
     * magicIndicator, pagView becomes pagViewAll, svgaView becomes svgaImageview, toolbar becomes
     * titleBar, titleText becomes tvTabTitle and mp4View becomes vapViewAll.
     */
    protected HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarAndDecorationView avatarView, MagicIndicator indicator, PAGView pagView, SVGAImageView svgaView, AppToolBar toolbar, TextView titleText, CusMP4ImageView mp4View,ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.magicIndicator = indicator;
        this.pagViewAll = pagView;
        this.svgaImageview = svgaView;
        this.titleBar = toolbar;
        this.tvTabTitle = titleText;
        this.vapViewAll = mp4View;
        this.viewPager = viewPager;
    }
}
