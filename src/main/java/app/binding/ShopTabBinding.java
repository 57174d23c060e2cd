/*
 * Data binding for the shop tab layout with no bound variables: it maps the inflated layout into a
 * nine-slot array, passes eight views up to HomeTabsBinding by slot and keeps the root. Its dirty
 * flags only report pending work. invalidateAll sets a bit and requests a rebind, executeBindings
 * clears the flags without touching any view, and hasPendingBindings tells whether that clear is
 * still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.widget.AvatarAndDecorationView;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import org.libpag.PAGView;

public class ShopTabBinding extends HomeTabsBinding {
    // Maps view ids without bindings to their slot in the bindings array.
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private final RelativeLayout rootLayout;

    /**
     * Starting at -1 makes hasPendingBindings report pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0 holds the root, read as rootLayout in the constructor; these ids fill slots 1 to
        // 8.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tv_tab_type, 2);
        viewIdMap.put(R.id.avatarView, 3);
        viewIdMap.put(R.id.indicator, 4);
        viewIdMap.put(R.id.vp_shop, 5);
        viewIdMap.put(R.id.svga_imageview, 6);
        viewIdMap.put(R.id.pag_view_all, 7);
        viewIdMap.put(R.id.vap_view_all, 8);
    }

    public ShopTabBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one past the highest slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ShopTabBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the view type at its slot, for example slot 5 a ViewPager2, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (AvatarAndDecorationView)bindings[3], (MagicIndicator)bindings[4], (PAGView)bindings[7], (SVGAImageView)bindings[6], (AppToolBar)bindings[1], (TextView)bindings[2], (CusMP4ImageView)bindings[8], (ViewPager2)bindings[5]);
        rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting bit 1 makes hasPendingBindings report pending work until the next executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int eventIndex) {
        // No observable fields are registered, so nothing ever changes.
        return false;
    }
}
