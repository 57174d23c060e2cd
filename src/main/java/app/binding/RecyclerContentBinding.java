/*
 * Abstract binding whose layout exposes one RecyclerView through a public final field set in the
 * constructor. It declares no variables, so a subclass supplies only that view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewDataBinding 基类
 */
public abstract class RecyclerContentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerContentBinding(Object bindingComponent, View root, int localFieldCount,
                                     RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
