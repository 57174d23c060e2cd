/*
 * Holds final references to an icon, an SVGAImageView, a Chronometer, a count text and the
 * LinearLayout root, with no variables or binding logic of its own. A subclass passes the five
 * views to the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaTimerBinding extends ViewDataBinding {

    public final ImageView imageIcon;
    public final SVGAImageView svgaView;
    public final Chronometer timer;
    public final TextView textCount;
    public final LinearLayout layoutRoot;

    protected SvgaTimerBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageIcon, SVGAImageView svgaView, Chronometer timer,
                               TextView textCount, LinearLayout layoutRoot) {
        // localFieldCount is forwarded to ViewDataBinding, and the views are kept exactly as
        // passed.
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.svgaView = svgaView;
        this.timer = timer;
        this.textCount = textCount;
        this.layoutRoot = layoutRoot;
    }
}
