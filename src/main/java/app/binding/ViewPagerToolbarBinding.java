/*
 * Concrete data binding for a layout with a toolbar, a container, two text views, an image and a
 * ViewPager2. The constructor maps seven slots, passes six to the superclass and keeps slot 0 as
 * the root ConstraintLayout. The only variable accepted is the view model, under id 24.
 * setViewModel just stores it, and executeBindings only clears the dirty flag, so no view content
 * is bound here.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

@SuppressLint({"RestrictedApi"})
public class ViewPagerToolbarBinding extends ToolbarPagerBinding {
    // Gives each view id its slot in the mapped array. Slot 0, the root, has no entry.
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.iv_show_msg, 4);
        sViewsWithIds.put(R.id.t2, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Starts as -1 so the binding counts as pending from construction; invalidateAll then narrows
    // it to 2.
    private long dirtyFlags = -1;
    public ViewPagerToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewPagerToolbarBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slots follow the superclass's parameter order: 4, 2, 3, 5, 1, 6.
        super(bindingComponent, root, 0,
            (ImageView) bindings[4],
            (RelativeLayout) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (AppToolBar) bindings[1],
            (ViewPager2) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root once mapping is done with it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted. Other ids return false, and a value that is not a ClanViewModel
        // throws ClassCastException.
        if (24 == variableId) {
            setViewModel((app.clan.ClanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stores the reference without setting a dirty bit or requesting a rebind, and nothing in
    // executeBindings reads it.
    public void setViewModel(@Nullable app.clan.ClanViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; none of the mapped views are written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
