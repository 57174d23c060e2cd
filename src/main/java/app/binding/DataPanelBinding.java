/*
 * Abstract data-binding base that keeps two icons, two linear layouts and six text views of a data
 * panel as public final fields. A subclass maps the views and passes them in, and the constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DataPanelBinding extends ViewDataBinding {

    public final ImageView icon1;
    public final ImageView icon2;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;

    /**
     * The parameters are taken and stored in the same order as the fields are declared.
     */
    protected DataPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon1
        , ImageView icon2
        , LinearLayout layout1
        , LinearLayout layout2
        , TextView text1
        , TextView text2
        , TextView text3
        , TextView text4
        , TextView text5
        , TextView text6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }
}
