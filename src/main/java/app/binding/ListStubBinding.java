/*
 * Holds a RecyclerView and a ViewStubProxy for an empty-state stub, each set once by the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListStubBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * Unlike list, this field has no NonNull mark; the proxy wraps a ViewStub whose own view only
     * exists after inflation.
     */
    public final ViewStubProxy emptyStub;

    protected ListStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , ViewStubProxy emptyStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyStub = emptyStub;
    }
}
