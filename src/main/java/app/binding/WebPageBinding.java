/*
 * Binds a layout with a ConstraintLayout root and passes its views to TabPagerBinding. One
 * RelativeLayout group holds image views, a name text, a MagicIndicator and a ViewPager2; a second
 * group holds its own title views and a FrameLayout. The public constructor collects twelve slots
 * from the id table, and the private constructor casts them in the superclass's parameter order.
 * No variables or observed fields are bound: executeBindings only clears the dirty flags under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public class WebPageBinding extends TabPagerBinding {

    // view ids of the layout mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, and the ids map to slots 1 through 11, matching the count of 12
        // passed to mapBindings.
        viewIdMap.put(R.id.top_layout, 1);
        viewIdMap.put(R.id.iv_x, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.iv_report, 4);
        viewIdMap.put(R.id.magicIndicator, 5);
        viewIdMap.put(R.id.view_pager, 6);
        viewIdMap.put(R.id.web_layout, 7);

        viewIdMap.put(R.id.web_title, 8);
        viewIdMap.put(R.id.iv_back_web, 9);
        viewIdMap.put(R.id.tv_name_web, 10);

        viewIdMap.put(R.id.web_container, 11);

    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TabPagerBinding's parameter order, not slot order: slot 9 comes first,
        // then 4, 2, 5, 1, 3, 10, 6, 11, 7 and 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (MagicIndicator) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (ViewPager2) bindings[6]
            , (FrameLayout) bindings[11]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            );
        // The root's tag is cleared, and setRootTag then stores this binding on it so the binding
        // can be found from the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
