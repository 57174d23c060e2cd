/*
 * Abstract data-binding base for a layout with a top and a bottom ConstraintLayout, five icons and
 * four amount texts, plus a GalvoVanBean variable. The constructor hands the binding component,
 * root and observed-field count to ViewDataBinding and stores the views. Pushing the bean into
 * those views is left to the subclass's setGalvoVan.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torsabex.galvovan.GalvoVanBean;

public abstract class GalvoVanBinding extends ViewDataBinding {

    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final TextView tvAmount1;
    public final TextView tvAmount2;
    public final TextView tvAmount3;
    public final TextView tvAmount4;
    /**
     * Protected so that the subclass's setter and its binding code can read it.
     */
    protected GalvoVanBean galvoVan;

    /**
     * The views are stored in parameter order, which matches the field order above.
     */
    protected GalvoVanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutTop
        , ConstraintLayout layoutBottom
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , ImageView icon4
        , ImageView icon5
        , TextView tvAmount1
        , TextView tvAmount2
        , TextView tvAmount3
        , TextView tvAmount4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.tvAmount1 = tvAmount1;
        this.tvAmount2 = tvAmount2;
        this.tvAmount3 = tvAmount3;
        this.tvAmount4 = tvAmount4;
    }

    /**
     * The subclass decides how galvoVan reaches the views. The field is null until this is called.
     */
    public abstract void setGalvoVan(GalvoVanBean galvoVan);
}
