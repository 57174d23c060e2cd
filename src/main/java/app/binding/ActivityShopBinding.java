/*
 * Data binding for the activity_car layout of the shop screen, and it only locates views. The id
 * table maps thirteen ids to slots 1 to 13, mapBindings fills a fourteen-slot array from the root,
 * and the constructor casts each slot into its public field. Each cast must match the view type in
 * the layout, or construction throws ClassCastException. There are no variables, no observed
 * fields and no expressions, so binding passes only reset the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * Binding of the activity_car layout: the title bar, the car, headwear and entry-effect tabs with their indicators, the preview views and the pager.
 */
public class ActivityShopBinding extends ViewDataBinding {
    public final AppToolBar titleBar;

    public final TextView carList;

    public final View carIndicator;

    public final TextView headwearList;

    public final View headwearIndicator;

    public final TextView intoList;

    public final View intoIndicator;

    public final TextView tvTabType;

    public final ImageView ivAvatar;

    public final ImageView ivHeadwear;

    public final SVGAImageView svgaCar;

    public final SVGAImageView svgaHeadwear;

    public final ViewPager2 viewPager;

    /**
     * Each value is the slot index that the constructor reads; slot 0 is the root, so these run
     * from 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.carList, 2);
        sViewsWithIds.put(R.id.carIndicator, 3);
        sViewsWithIds.put(R.id.headwearList, 4);
        sViewsWithIds.put(R.id.headwearIndicator, 5);
        sViewsWithIds.put(R.id.intoList, 6);
        sViewsWithIds.put(R.id.intoIndicator, 7);
        sViewsWithIds.put(R.id.tvTabType, 8);
        sViewsWithIds.put(R.id.ivAvatar, 9);
        sViewsWithIds.put(R.id.ivHeadwear, 10);
        sViewsWithIds.put(R.id.svgaCar, 11);
        sViewsWithIds.put(R.id.svgaHeadwear, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }

    public ActivityShopBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (AppToolBar) bindings[1];
        this.carList = (TextView) bindings[2];
        // The indicators are read as plain View, so any view type in the layout passes this cast.
        this.carIndicator = (View) bindings[3];
        this.headwearList = (TextView) bindings[4];
        this.headwearIndicator = (View) bindings[5];
        this.intoList = (TextView) bindings[6];
        this.intoIndicator = (View) bindings[7];
        this.tvTabType = (TextView) bindings[8];
        this.ivAvatar = (ImageView) bindings[9];
        this.ivHeadwear = (ImageView) bindings[10];
        // Both preview animations are typed as SVGAImageView, so the layout must declare that
        // class for them.
        this.svgaCar = (SVGAImageView) bindings[11];
        this.svgaHeadwear = (SVGAImageView) bindings[12];
        this.viewPager = (ViewPager2) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The requested pass only clears the flags, since nothing here is bound.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns false, so setting any variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll in the constructor overwrites this value, and it is zero after the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
