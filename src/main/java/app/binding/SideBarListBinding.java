/*
 * Holds the views of a list with an index side bar, namely a RecyclerView, a SideBar and a
 * TextView overlay, as final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.regionpick.SideBar;

public abstract class SideBarListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SideBar sideBar;

    public final TextView overlayText;

    protected SideBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SideBar sideBar
        , TextView overlayText
    ) {
        // The views are stored exactly as the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.overlayText = overlayText;
    }

}
