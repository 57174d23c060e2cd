/*
 * Abstract binding for a screen with a toolbar row (title plus left and right icons), a
 * pull-to-refresh list inside a content layout, an empty-state text and a stub for an empty view.
 * It declares no variables and only stores the views supplied by a subclass constructor, so any
 * binding behaviour has to come from subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout contentLayout;
    public final RelativeLayout toolbarLayout;
    public final TextView emptyText;
    /**
     * Wrapped in ViewStubProxy so the stub's view, and the binding of its layout, can be reached
     * after it is inflated.
     */
    public final ViewStubProxy stubEmpty;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed slots; every other
     * argument is stored unchanged in the matching final field.
     */
    protected RefreshListBinding4(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView leftIcon, ImageView rightIcon, RecyclerView listView, SmartRefreshLayout refreshLayout, LinearLayout contentLayout, RelativeLayout toolbarLayout, TextView emptyText, ViewStubProxy stubEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.emptyText = emptyText;
        this.stubEmpty = stubEmpty;
    }
}
